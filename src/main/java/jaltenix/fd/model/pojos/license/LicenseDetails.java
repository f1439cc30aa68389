/*
 * Plain holder for a stored license record, namely its identifier, the license key text and the
 * creation date, set and read through getters and setters with no checks or derived values; the
 * identifier is a boxed Long and may be null.
 */
package jaltenix.fd.model.pojos.license;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Date;

public class LicenseDetails extends BasePOJO
{
    private static final long serialVersionUID = 2637324818640942590L;
    private Long   mLicenseID;
    private String mLicenseKey;
    private Date   mCreationDate;


    public void setLicenseID( Long pLicenseID )
    {
        mLicenseID = pLicenseID;
    }


    public Long getLicenseID()
    {
        return mLicenseID;
    }


    public void setLicenseKey( String pLicenseKey )
    {
        mLicenseKey = pLicenseKey;
    }


    public String getLicenseKey()
    {
        return mLicenseKey;
    }


    public void setCreationDate( Date pCreationDate )
    {
        mCreationDate = pCreationDate;
    }


    public Date getCreationDate()
    {
        return mCreationDate;
    }


}
