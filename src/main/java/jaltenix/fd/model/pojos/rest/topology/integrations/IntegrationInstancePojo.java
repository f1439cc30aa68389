package jaltenix.fd.model.pojos.rest.topology.integrations;

import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * Represents a generic integration instance.
 */
public class IntegrationInstancePojo extends BasePOJO
{
    /**
     * Integration instance models are serializable through BasePOJO, so this value must stay fixed
     * for stored or sent forms to load.
     */
    private static final long serialVersionUID = 7153538460293520548L;

    /** Unique ID of the integration instance. */
    private Long mInstanceId;

    /**
     * Unique ID of the integration instance. NOTE: this property is case-sensitive.
     */
    private String mInstanceCode;

    /** Name of the integration instance. */
    private String mInstanceName;

    /**
     * Instance Type, for this instance. Depending on the type different providers may be available.
     */
    private String mType;

    /**
     * Provider for this instance. Depending on the type different types may be available.
     */
    private String mProvider;

    /** Optional instance description. */
    private String mDescription;

    /** Indicates if the instance is active. */
    private Boolean mIsActive;

    /** This instance properties. Can be empty. */
    private List<PropertyValuePojo> mProperties;

    /**
     * Set the instance ID.
     * 
     * @param pInstanceId
     *            the instance Id.
     */
    public void setInstanceId(Long pInstanceId)
    {
        this.mInstanceId = pInstanceId;
    }

    /**
     * Get the integration instance ID.
     * 
     * @return the instance id.
     */
    public Long getInstanceId()
    {
        return this.mInstanceId;
    }

    /**
     * The code is case-sensitive, so "ABC" and "abc" are distinct instances.
     */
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

    public void setType(String pType)
    {
        mType = pType;
    }

    public String getType()
    {
        return mType;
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

    public void setProperties(List<PropertyValuePojo> pProperties)
    {
        this.mProperties = pProperties;
    }

    public List<PropertyValuePojo> getProperties()
    {
        return this.mProperties;
    }

    /**
     * Same value as getInstanceCode; SCMInstancePojo's copy constructor reads the code and name
     * through these short getters.
     */
    public String getCode()
    {
        return this.mInstanceCode;
    }

    public String getName()
    {
        return this.mInstanceName;
    }

    /**
     * Copying into SCMInstancePojo takes the provider, not the type, as the SCM type.
     */
    public void setProvider(String pProvider)
    {
        mProvider = pProvider;
    }

    public String getProvider()
    {
        return mProvider;
    }

}
