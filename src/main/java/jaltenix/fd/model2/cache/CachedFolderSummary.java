/*
 * Holds one folder's cached summary as public read-only getters over package-private fields, so
 * only code in this package can fill it in, since there are no setters and no constructor with
 * arguments.
 */
package jaltenix.fd.model2.cache;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class CachedFolderSummary extends BasePOJO
{
    private static final long serialVersionUID = -6818511218714109210L;
    /**
     * These fields have no access modifier, so classes in this package assign them directly, and
     * each object reference stays null until assigned.
     */
    Long mFolderID;
    String mFolderName;
    String mDescription;
    Long mParentFolderID;
    boolean mApplication;
    boolean mActive;
    /**
     * Each override flag is kept apart, and its getter returns it as is, with no combining.
     */
    boolean mSecurityOverridden;
    boolean mApprovalOverridden;
    boolean mNotifOverridden;
    boolean mWindowOverridden;
    boolean mItsOverridden;
    
    /**
     * Leaves every reference field null and every flag false.
     */
    public CachedFolderSummary(){}

    /**
     * @return Long
     */
    public Long getFolderID()
    {
        return mFolderID;
    }


    /**
     * @return String
     */
    public String getFolderName()
    {
        return mFolderName;
    }



    /**
     * @return Long
     */
    public Long getParentFolderID()
    {
        // Returns null when no parent id was ever assigned.
        return mParentFolderID;
    }

    /**
     * @return boolean
     */
    public boolean isApplication()
    {
        return mApplication;
    }
    
    /**
     * @return boolean
     */
    public boolean isActive()
    {
        return mActive;
    }

    /**
     * @return String
     */
    public String getDescription()
    {
        return mDescription;
    }

    /**
     * @return boolean
     */
    public boolean isSecurityOverridden()
    {
        return mSecurityOverridden;
    }

    /**
     * @return boolean
     */
    public boolean isApprovalOverridden()
    {
        return mApprovalOverridden;
    }

    /**
     * @return boolean
     */
    public boolean isNotifOverridden()
    {
        return mNotifOverridden;
    }

    /**
     * @return boolean
     */
    public boolean isWindowOverridden()
    {
        return mWindowOverridden;
    }

    /**
     * @return boolean
     */
    public boolean isItsOverridden()
    {
        return mItsOverridden;
    }       
  
}
