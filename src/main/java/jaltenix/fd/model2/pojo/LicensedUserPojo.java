package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.Timestamp;

/**
 * This is the pojo used to send to the client.
 */
public class LicensedUserPojo extends BasePOJO
{
    private static final long serialVersionUID = -5858019475424642689L;

    public LicensedUserPojo()
    {

    }

    public LicensedUserPojo(String pUserName, String pEmail, Timestamp pLastActivity, String pUserType)
    {
        mUserName = pUserName;
        mEmail = pEmail;
        mLastActivityOn = pLastActivity;
        mUserType = pUserType;
    }

    public void setUserName(String pUserName)
    {
        mUserName = pUserName;
    }

    public String getUserName()
    {
        return mUserName;
    }

    public void setEmail(String pEmail)
    {
        mEmail = pEmail;
    }

    public String getEmail()
    {
        return mEmail;
    }

    public void setLastActivityOn(Timestamp pLastActivityOn)
    {
        mLastActivityOn = pLastActivityOn;
    }

    public Timestamp getLastActivityOn()
    {
        return mLastActivityOn;
    }

    /**
     * Get lower case string of the given string.
     * @param str string to lower - if null, returns empty string
     * @return lowered string
     */
    private String _lower(String str)
    {
        if ( str != null ) {
            return str.trim().toLowerCase();
        }
        return "";
    }

    /**
     * Compare lower strings from the two given.
     * @param str1 top string
     * @param str2 bottom string
     * @return true if lowered values are equal false other wise
     */
    private boolean _equals(String str1, String str2)
    {
        return FlexCommonUtils.areEqual(_lower(str1), _lower(str2));
    }

    /**
     * Method compares this with another object and returns true if they are equal, meaning the email address
     * or the user name matches (ignoring case and surrounding whitespace).
     * @param pOther Object to compare with this
     * @return true if the email or the user name is equal, false otherwise
     */
    @Override
    public boolean equals(Object pOther)
    {
        if ( pOther instanceof LicensedUserPojo )
        {
            LicensedUserPojo other = (LicensedUserPojo) pOther;
            //start with the email
            if ( _equals(mEmail, other.mEmail) ) {
                return true;
            }
            //finish with the name
            return _equals(mUserName, other.mUserName);
        }
        return false; //not same class so no
    }

    /**
     * Compute hashcode.
     * @return the integer value
     */
    @Override
    public int hashCode()
    {
        return _lower(mEmail).hashCode();
    }

    public void setUserType(String pUserType)
    {
        mUserType = pUserType;
    }

    public String getUserType()
    {
        return mUserType;
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + " - " + mUserName + ", " + mEmail + ", " + mLastActivityOn + ", " + mUserType;
    }

    //ivars
    private String mUserName;
    private String mEmail;
    private Timestamp mLastActivityOn;
    private String mUserType;
}
