/*
 * Carries one CMS instance's identifying and status fields plus its list of property values as a
 * mutable bean, with a plain getter and setter for each field. validate walks the property list
 * and lets each entry check itself, so the first failing property's FlexCheckedException reaches
 * the caller. toIntegrationInstanceProperties turns the same list into PropertyKeyDataObject
 * entries, and toString renders every field for logging. The property list is shared state:
 * setProperties keeps the caller's reference, so these methods see any later edits made to it.
 */
package jaltenix.fd.model.pojos.rest.topology.integrations;

import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CMSInstancePojo extends BasePOJO
{
    /**
     * Fixed serialization version; changing it makes previously serialized instances of this class
     * fail to deserialize.
     */
    private static final long serialVersionUID = 5293936266001620929L;

    /** The class name for use by the logger. */
    private static final String CLZ_NAM = CMSInstancePojo.class.getName();

    /** Class static logger. */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Unique ID of the instance being modeled.
     * <p>
     * NOTE: this property is case-sensitive.
     */
    private String mInstanceCode;

    /** Name of the instance being modeled. */
    private String mInstanceName;

    /** Unique ID of the CMS instance being modeled. */
    private Long mInstanceId;

    /** Unique ID of the CMS system the instance belongs to. */
    private Long mCmsSystemId;

    /** Optional instance description. */
    private String mDescription;

    /** Indicates if the instance is active. */
    private Boolean mIsActive;

    /** This CMS instances properties. Can be empty. */
    private List<PropertyValuePojo> mProperties;

    public void setCmsSystemId(Long pCmsSystemId)
    {
        this.mCmsSystemId = pCmsSystemId;
    }

    public Long getCmsSystemId()
    {
        return this.mCmsSystemId;
    }

    public void setInstanceCode(String pInstanceCode)
    {
        this.mInstanceCode = pInstanceCode;
    }

    public String getInstanceCode()
    {
        return this.mInstanceCode;
    }

    public void setInstanceName(String pInstanceName)
    {
        this.mInstanceName = pInstanceName;
    }

    public String getInstanceName()
    {
        return this.mInstanceName;
    }

    public void setInstanceId(Long pInstanceId)
    {
        this.mInstanceId = pInstanceId;
    }

    public Long getInstanceId()
    {
        return this.mInstanceId;
    }

    public void setDescription(String pDescription)
    {
        this.mDescription = pDescription;
    }

    public String getDescription()
    {
        return this.mDescription;
    }

    public void setIsActive(Boolean pIsActive)
    {
        this.mIsActive = pIsActive;
    }

    public Boolean getIsActive()
    {
        return this.mIsActive;
    }

    /**
     * Stores the list reference as given, without copying; null is allowed, and validate and
     * toString then treat it as having no properties.
     */
    public void setProperties(List<PropertyValuePojo> pProperties)
    {
        this.mProperties = pProperties;
    }

    public List<PropertyValuePojo> getProperties()
    {
        return this.mProperties;
    }

    /**
     * Ensure model data conformance by validating each property.
     * 
     * @throws FlexCheckedException
     *             on any data conformance violation.
     */
    public void validate() throws FlexCheckedException
    {
        // A null list counts as nothing to validate, so the method returns normally.
        if (this.mProperties != null)
        {
            for (PropertyValuePojo property: this.mProperties)
            {
                // Any exception thrown here ends the loop, so properties after the failing one are
                // not checked.
                property.validate();
            }
        }
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("instanceCode: ");
        sb.append(this.mInstanceCode);
        sb.append(", ");
        sb.append("instanceName: ");
        sb.append(this.mInstanceName);
        sb.append(", ");
        sb.append("instanceId: ");
        sb.append(this.mInstanceId);
        sb.append(", ");
        sb.append("cmsSystemId: ");
        sb.append(this.mCmsSystemId);
        sb.append(", ");
        sb.append("description: ");
        sb.append(this.mDescription);
        sb.append(", ");
        sb.append("isActive: ");
        sb.append(this.mIsActive);
        sb.append(", ");

        sb.append("properties: ");
        // The brackets are written even when the list is null, giving "properties: []"; each entry
        // is wrapped as {"text"} followed by ", ", so two entries A and B give [{"A"}, {"B"}, ].
        sb.append("[");
        if (this.mProperties != null)
        {
            for (PropertyValuePojo property: this.mProperties)
            {
                sb.append("{\"" + property + "\"}, ");
            }
        }
        sb.append("]");

        return sb.toString();
    }

    /**
     * Converts each property value into a PropertyKeyDataObject, keeping list order, and always
     * returns a new list owned by the caller; with no properties the result is empty rather than
     * null.
     */
    public List<PropertyKeyDataObject> toIntegrationInstanceProperties()
    {
        String methodName = "toIntegrationInstanceProperties";
        LOG.logFinerEntering(methodName);

        List<PropertyValuePojo> propertiesList = getProperties();

        List<PropertyKeyDataObject> propertyKeyObjectList = new ArrayList<PropertyKeyDataObject>();

        // When the helper reports the list as empty, the loop is skipped and the empty list is
        // returned.
        if (FlexCommonUtils.isNotEmpty(propertiesList))
        {
            for (PropertyValuePojo propertyValuePojo: propertiesList)
            {
                PropertyKeyDataObject propertyKey = propertyValuePojo.toPropertyKeyDataObject();

                propertyKeyObjectList.add(propertyKey);
            }
        }

        // The exit log receives the built list, so the converted result is recorded along with the
        // exit.
        LOG.logFinerExiting(methodName, propertyKeyObjectList);
        return propertyKeyObjectList;
    }
}
