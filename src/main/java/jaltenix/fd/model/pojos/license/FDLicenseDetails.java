/*
 * Carries a license's version, edition, company, expiry, restrictions, licensed plugins and users,
 * along with a compliance message. The compliance field drives both isValid and getCompliance, so
 * the two must be read together.
 */
package jaltenix.fd.model.pojos.license;

import jaltenix.fd.model2.pojo.LicensedUserPojo;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Date;
import java.util.List;

public class FDLicenseDetails extends BasePOJO
{
    private static final long serialVersionUID = -7402327806545405561L;
    private String  mVersion;
    private String  mEdition;
    private String  mCompanyName;
    private Date    mExpirationDate;
    private String  mRestrictions;
    /**
     * Starts as the empty string, so a fresh object reports valid and its compliance reads "OK"
     * until a non-empty message is set.
     */
    private String  mCompliance = "";
    /**
     * Defaults to "All" until the setter replaces it.
     */
    private String  mLicensedPlugins = "All";
    private List<LicensedUserPojo> mLicensedUsers;


    public void setLicensedPlugins( String pLicensedPlugins )
    {
        mLicensedPlugins = pLicensedPlugins;
    }


    public String getLicensedPlugins()
    {
        return mLicensedPlugins;
    }


    public void setEdition( String pEdition )
    {
        mEdition = pEdition;
    }


    public String getEdition()
    {
        return mEdition;
    }


    public void setCompanyName( String pCompanyName )
    {
        mCompanyName = pCompanyName;
    }


    public String getCompanyName()
    {
        return mCompanyName;
    }


    public void setExpirationDate( Date pExpirationDate )
    {
        mExpirationDate = pExpirationDate;
    }


    public Date getExpirationDate()
    {
        return mExpirationDate;
    }


    public void setRestrictions( String pRestrictions )
    {
        mRestrictions = pRestrictions;
    }


    public String getRestrictions()
    {
        return mRestrictions;
    }


    public boolean isValid()
    {
        // Valid means no compliance message at all; any text stored through setCompliance,
        // whatever it says, makes this false.
        return FlexCommonUtils.isEmpty( mCompliance );
    }


    public void setCompliance( String pCompliance )
    {
        mCompliance = pCompliance;
    }


    public String getCompliance()
    {
        // An empty stored value is reported as "OK", so setCompliance("") followed by
        // getCompliance() returns "OK", not the empty string; a non-empty message is returned
        // unchanged.
        if ( FlexCommonUtils.isEmpty( mCompliance ) )
        {
            return "OK";
        }

        return mCompliance;
    }


    public void setLicensedUsers( List<LicensedUserPojo> pLicensedUsers )
    {
        mLicensedUsers = pLicensedUsers;
    }


    public List<LicensedUserPojo> getLicensedUsers()
    {
        return mLicensedUsers;
    }


    public void setVersion( String pVersion )
    {
        mVersion = pVersion;
    }


    public String getVersion()
    {
        return mVersion;
    }


}
