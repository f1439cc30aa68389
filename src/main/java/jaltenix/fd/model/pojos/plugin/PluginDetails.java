/*
 * Holds one plugin's identity. The id, group, subgroup and name are fixed when the object is
 * built, while display name and vendor start as null and are filled in later through their
 * setters.
 */
package jaltenix.fd.model.pojos.plugin;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * 
 * PluginDetails.java
 * 
 */
public class PluginDetails extends BasePOJO
{
    private static final long serialVersionUID = -1250339763141206355L;


    private Long   mPluginId;
    private String mGroup;
    private String mSubgroup;
    private String mPluginName;
    private String mDisplayName;
    private String mVendor;
    
    
    
    /**
     * Constructor
     * @param pId
     * @param pGroup
     * @param pSubgroup
     * @param pName
     */
    public PluginDetails(Long pId, String pGroup, String pSubgroup, String pName)
    {
        mPluginId   = pId;
        mGroup      = pGroup;
        mSubgroup   = pSubgroup;
        mPluginName = pName;
    }
    
    
    public String getGroup()
    {
        return mGroup;
    }
    
    public String getSubgroup()
    {
        return mSubgroup;
    }
    
    public String getPluginName()
    {
        return mPluginName;
    }
    
    
    /**
     * Display name and vendor are not constructor arguments, so callers that read them must allow
     * for null until these setters have run.
     */
    public void setDisplayName(String pDisplayName)
    {
        mDisplayName = pDisplayName;
    }
    
    public String getDisplayName()
    {
        return mDisplayName;
    }
    
    
    public void setVendor(String pVendor)
    {
        mVendor = pVendor;
    }
    
    public String getVendor()
    {
        return mVendor;
    }
}
