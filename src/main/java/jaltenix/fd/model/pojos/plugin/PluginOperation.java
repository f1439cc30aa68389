/*
 * Describes one operation of a plugin by plugin id, plugin name, operation name and the property
 * set id linked to it. Equality and hashing look only at plugin name and operation name. So two
 * instances with different plugin ids or property set ids count as the same entry in hash sets and
 * map keys.
 */
package jaltenix.fd.model.pojos.plugin;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * 
 * PluginOperation.java
 * 
 */
public class PluginOperation extends BasePOJO
{
    private static final long serialVersionUID = 883804825343066371L;


    private Long   mPropertySetId;
    private String mPluginName;
    private Long   mPluginId;
    private String mPluginOperationName;



    /**
     * Constructor
     * 
     */
    public PluginOperation()
    {
    }


    /**
     * @param pPluginName the pluginName to set
     */
    public void setPluginName(String pPluginName)
    {
        mPluginName = pPluginName;
    }
    public String getPluginName()
    {
        return mPluginName;
    }


    /**
     * @param pPluginId the pluginId to set
     */
    public void setPluginId(Long pPluginId)
    {
        mPluginId = pPluginId;
    }
    public Long getPluginId()
    {
        return mPluginId;
    }


    /**
     * 
     * @param pPluginOperationName the pluginOperationName to set
     */
    public void setPluginOperationName(String pPluginOperationName)
    {
        mPluginOperationName = pPluginOperationName;
    }
    public String getPluginOperationName()
    {
        return mPluginOperationName;
    }


    /**
     * 
     * @param pPropertySetId the propertySetId to set
     */
    public void setPropertySetId(Long pPropertySetId)
    {
        mPropertySetId = pPropertySetId;
    }
    public Long getPropertySetId()
    {
        return mPropertySetId;
    }


    /**
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object pObj)
    {
        // Any object that is not a PluginOperation, null included, is unequal, because instanceof
        // is false for null.
        if (pObj instanceof PluginOperation)
        {
            PluginOperation other = (PluginOperation) pObj;

            // Plugin id and property set id are ignored here, so they must not be relied on to
            // tell operations apart in collections.
            return FlexCommonUtils.areEqual(mPluginName, other.mPluginName) &&
            FlexCommonUtils.areEqual(mPluginOperationName, other.mPluginOperationName);
        }
        else
            return false;
    }


    /**
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Hashes the two names that equals compares, joined with "-". A null name becomes the text
        // "null" through concatenation, so this never throws on unset fields.
        return (mPluginName + "-" + mPluginOperationName).hashCode();
    }


    /**
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Includes the property set id, which equals ignores, so two equal operations can print
        // differently.
        return this.getClass().getName() + "  " + mPropertySetId + "  " +
               mPluginName + "-" + mPluginOperationName;
    }
}
