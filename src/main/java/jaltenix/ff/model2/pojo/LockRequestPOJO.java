/*
 * Describes a lock request as a resource type and ID plus an owner type and ID, with optional
 * notes and source class. Values are stored as given; nothing checks them.
 */
package jaltenix.ff.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class LockRequestPOJO extends BasePOJO {
    private static final long   serialVersionUID            = 6052080694738317759L;
    /**
     * Owner type values offered to callers; the constructors and setLockOwnerType accept any
     * string, not only these two.
     */
    public static final String  LOCK_OWNER_TYPE_ONLINE_USER = "ONLINE_USER";
    public static final String  LOCK_OWNER_TYPE_BACKGROUND_PROCESS = "BACKGROUND_PROCESS";
    
    private String 				mResourceType;
    private String 				mResourceID;
    private String 				mLockOwnerType;
    private String 				mLockOwnerID;
    private Class                mSourceClass;
    private String               mNotes;
    
    /**
     * Arguments run ID before type for both resource and owner, the reverse of the field order, so
     * swapping them still compiles but stores each in the wrong field.
     */
    public LockRequestPOJO(String pResourceID, String pResourceType, 
					String pLockOwnerID, String pLockOwnerType) {
		mResourceType 		= pResourceType;
		mResourceID 		= pResourceID;
		mLockOwnerType 		= pLockOwnerType;
		mLockOwnerID 		= pLockOwnerID;
	}

    /**
     * Same as the four-argument form plus notes; the source class is set only through
     * setSourceClass.
     */
    public LockRequestPOJO(String pResourceID, String pResourceType, 
            String pLockOwnerID, String pLockOwnerType, String pNotes) {
   mResourceType       = pResourceType;
   mResourceID         = pResourceID;
   mLockOwnerType      = pLockOwnerType;
   mLockOwnerID        = pLockOwnerID;
   mNotes         = pNotes;
}

    public void setResourceType(String pResourceType ) {
		mResourceType = pResourceType;
	}
	public String getResourceType() {
		return mResourceType;
	}
	public void setResourceID(String pResourceID ) {
		mResourceID = pResourceID;
	}
	public String getResourceID() {
		return mResourceID;
	}
	public void setLockOwnerType(String pLockOwnerType ) {
		mLockOwnerType = pLockOwnerType;
	}
	public String getLockOwnerType() {
		return mLockOwnerType;
	}
	public void setLockOwnerID(String pLockOwnerID ) {
		mLockOwnerID = pLockOwnerID;
	}
	public String getLockOwnerID() {
		return mLockOwnerID;
	}
	
	public void setSourceClass(Class pSourceClass) {
        mSourceClass = pSourceClass;
    }
	
	 public Class getSourceClass() {
	        return mSourceClass;
	    }
	 
	 public void setNotes(String pNotes) {
	        mNotes = pNotes;
	    }
	    
	    public String getNotes() {
	        return mNotes;
	    }
	
    @Override
    public String toString() {
    	// Notes and source class are left out; resource DOC with ID 42 locked by ONLINE_USER u1
    	// prints as "LockRequestPOJO DOC:42 by ONLINE_USER:u1".
    	StringBuilder sb = new StringBuilder(
    			"LockRequestPOJO ");
    	sb.append(mResourceType);
    	sb.append(':');
    	sb.append(mResourceID);
    	sb.append(" by ");
    	sb.append(mLockOwnerType);
    	sb.append(':');
    	sb.append(mLockOwnerID);
    	
    	return sb.toString();
    }
}
