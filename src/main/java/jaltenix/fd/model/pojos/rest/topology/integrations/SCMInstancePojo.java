/*
 * Models one SCM integration instance as a mutable bean and converts it into the two data objects
 * the persistence model uses: an IntegrationInstanceDataObject for the scalar fields and a list of
 * PropertyKeyDataObject for the properties. A second constructor fills it from a generic
 * IntegrationInstancePojo, reading that object's provider as the SCM type. validate delegates to
 * each property in turn, and toString renders all fields for logging. The property list is held by
 * reference, so changes made through the source object or the caller's list stay visible here.
 */
package jaltenix.fd.model.pojos.rest.topology.integrations;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model2.pojo.IntegrationInstanceDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SCMInstancePojo extends BasePOJO
{
    /** The class name for use by the logger. */
    private static final String CLZ_NAM = SCMInstancePojo.class.getName();

    /** Class static logger. */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Serialization version for this class; altering it breaks deserialization of instances
     * written with the current value.
     */
    private static final long serialVersionUID = 5327226109659625450L;

    /** Unique ID of the instance being modeled. */
    private Long mInstanceId;

    /**
     * Unique ID of the instance being modeled. NOTE: this property is case-sensitive.
     */
    private String mInstanceCode;

    /** Name of the instance being modeled. */
    private String mInstanceName;

    /**
     * Instance SubGroupCode, for this instance. Depending on the SubGroupCode different providers may be available.
     */
    private String mScmType;

    /** Optional instance description. */
    private String mDescription;

    /** Indicates if the instance is active. */
    private Boolean mIsActive;

    /** This SCM instances properties. Can be empty. */
    private List<PropertyValuePojo> mProperties;

    /** Default constructor. */
    public SCMInstancePojo()
    {
    }

    /**
     * Copy constructor.
     * @param pOther
     *          the IntegrationInstancePojo to copy.
     */
    public SCMInstancePojo(IntegrationInstancePojo pOther)
    {
        // pOther must not be null; every field is read from it, so a null argument throws a
        // NullPointerException on this first call.
        this.setInstanceId(pOther.getInstanceId());
        // On the source, getCode and getName return its instance code and name, so these two lines
        // copy exactly those fields.
        this.setInstanceCode(pOther.getCode());
        this.setInstanceName(pOther.getName());
        // The source's provider, not its type, becomes the SCM type; the type field of
        // IntegrationInstancePojo is not carried over at all.
        this.setScmType(pOther.getProvider());
        this.setDescription(pOther.getDescription());
        this.setIsActive(pOther.getIsActive());
        // The list reference is shared with pOther rather than copied, so adding or removing
        // entries through either object shows up in both.
        this.setProperties(pOther.getProperties());
    }

    public void setInstanceId(Long pId)
    {
        this.mInstanceId = pId;
    }

    public Long getInstanceId()
    {
        return this.mInstanceId;
    }

    public void setInstanceCode(String pCode)
    {
        this.mInstanceCode = pCode;
    }

    public String getInstanceCode()
    {
        return this.mInstanceCode;
    }

    public void setInstanceName(String pName)
    {
        this.mInstanceName = pName;
    }

    public String getInstanceName()
    {
        return this.mInstanceName;
    }

    public void setScmType(String pType)
    {
        this.mScmType = pType;
    }

    public String getScmType()
    {
        return this.mScmType;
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
     * Keeps the given reference; null is accepted and is treated by validate as having no
     * properties.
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
        // With a null list validation passes without performing any checks.
        if (this.mProperties != null)
        {
            for (PropertyValuePojo property: this.mProperties)
            {
                // The first property that throws stops the loop, and its exception propagates
                // unchanged to the caller.
                property.validate();
            }
        }
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();

        sb.append("instanceId: ");
        sb.append(this.mInstanceId);
        sb.append(", ");
        sb.append("instanceCode: ");
        sb.append(this.mInstanceCode);
        sb.append(", ");
        sb.append("instanceName: ");
        sb.append(this.mInstanceName);
        sb.append(", ");
        sb.append("scmType: ");
        sb.append(this.mScmType);
        sb.append(", ");
        sb.append("description: ");
        sb.append(this.mDescription);
        sb.append(", ");
        sb.append("isActive: ");
        sb.append(this.mIsActive);
        sb.append(", ");
        sb.append("properties: ");
        // The list is appended through its own toString, so a null list prints as "null" and
        // otherwise the text is whatever the list's toString produces.
        sb.append(this.mProperties);

        return sb.toString();
    }

    /**
     * Builds a fresh data object from the scalar fields only; properties are converted separately
     * by toIntegrationInstanceProperties, so a caller that needs both must call both methods.
     */
    public IntegrationInstanceDataObject toIntegrationInstanceDataObject()
    {
        String methodName = "toIntegrationInstanceDataObject";
        LOG.logFinerEntering(methodName);

        IntegrationInstanceDataObject integrationInstdataObject = new IntegrationInstanceDataObject();

        integrationInstdataObject.setInstanceId(getInstanceId());
        integrationInstdataObject.setInstanceCode(getInstanceCode());
        integrationInstdataObject.setInstanceName(getInstanceName());
        integrationInstdataObject.setDescription(getDescription());
        integrationInstdataObject.setIsActive(getIsActive());
        // The SCM type is stored as the subgroup code, while the group code is set to the SCM enum
        // constant regardless of any field value.
        integrationInstdataObject.setSubGroupCode(getScmType());
        integrationInstdataObject.setGroupCode(IntegrationInstanceTypeEnum.SCM);

        // Unlike the properties conversion below, the exit log here is called without the result
        // object.
        LOG.logFinerExiting(methodName);
        return integrationInstdataObject;
    }

    /**
     * Maps each property, in order, to a PropertyKeyDataObject and returns a new list; when there
     * are no properties the list is empty, never null.
     */
    public List<PropertyKeyDataObject> toIntegrationInstanceProperties()
    {
        String methodName = "toIntegrationInstanceProperties";
        LOG.logFinerEntering(methodName);

        List<PropertyValuePojo> propertiesList = getProperties();

        List<PropertyKeyDataObject> propertyKeyObjectList = new ArrayList<PropertyKeyDataObject>();

        if (FlexCommonUtils.isNotEmpty(propertiesList))
        {
            for (PropertyValuePojo propertyValuePojo: propertiesList)
            {
                PropertyKeyDataObject propertyKey = propertyValuePojo.toPropertyKeyDataObject();

                propertyKeyObjectList.add(propertyKey);
            }
        }

        LOG.logFinerExiting(methodName, propertyKeyObjectList);
        return propertyKeyObjectList;
    }
}
