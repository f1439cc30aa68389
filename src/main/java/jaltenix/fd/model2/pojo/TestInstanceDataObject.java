/*
 * Presents a stored instance record as a test instance without keeping a copy of its values:
 * almost every accessor forwards to the wrapped InstanceDataObject and renames its target group
 * fields as instance fields. The only state held on the wrapper itself is the list of instance
 * endpoints. Callers build the wrapper either empty or around a record from the database, edit it
 * through the setters, and take the record back with toInstanceDataObject. Two DataLoader-backed
 * getters resolve the creating and updating users by name for GraphQL.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Wrapper around an InstanceDataObject, with only test related fields exposed
 */
public class TestInstanceDataObject extends FlexDataObject
{
    private static final long serialVersionUID = 1L;
    /**
     * Shared by reference with whoever passed it to the constructor, so writes made through this
     * wrapper change that object directly.
     */
    private InstanceDataObject mInstanceDataObject;
    
    /**
     * Held only on the wrapper. toInstanceDataObject does not copy it into the wrapped record, so
     * callers that need the endpoints must read them from here.
     */
    private List<InstEndpointDataObject> mInstEndpoints;
    
    /**
     * Create a new empty instance
     */
    public TestInstanceDataObject()
    {
        // A fresh record lets the setters be called at once on a new wrapper.
        mInstanceDataObject = new InstanceDataObject();
    }

    /**
     * Constructor where the wrapped instance is provided
     * 
     * @param pDataObject an instance from the database
     */
    public TestInstanceDataObject(InstanceDataObject pDataObject)
    {
        // The record is stored as given, not copied. If it is null, every delegating accessor
        // throws NullPointerException.
        mInstanceDataObject = pDataObject;
    }

    /**
     * Returns the wrapped instance, with security override cleared
     * 
     * @return the wrapped instance
     */
    public InstanceDataObject toInstanceDataObject()
    {
        // Clears the flag on the wrapped record itself. The returned reference is the same object
        // the wrapper keeps using, so the cleared flag persists on both.
        mInstanceDataObject.setSecurityOverridden(false);
        return mInstanceDataObject;
    }

    public Long getInstanceId()
    {
        // Instance id is the record's target group id. Instance code and instance name below map
        // to target group code and target group name in the same way.
        return mInstanceDataObject.getTargetGroupId();
    }

    @GraphInputFieldMeta(ignore = true)
    public void setInstanceId(Long pInstanceId)
    {
        mInstanceDataObject.setTargetGroupId(pInstanceId);
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getDescription()
    {
        return mInstanceDataObject.getDescription();
    }

    public void setDescription(String pDescription)
    {
        mInstanceDataObject.setDescription(pDescription);
    }

    public IntegrationInstanceTypeEnum getGroupCode()
    {
        // Returning early keeps null away from valueOf, which would throw on it.
        if (mInstanceDataObject.getGroupCode() == null)
            return null;

        // valueOf needs the stored string to match a constant name exactly, such as a value
        // written by setGroupCode. Any other string throws IllegalArgumentException.
        return IntegrationInstanceTypeEnum.valueOf(mInstanceDataObject.getGroupCode());
    }

    public void setGroupCode(IntegrationInstanceTypeEnum pGroupCode)
    {
        // Stores the constant's name, so getGroupCode reads the same constant back. A null
        // argument throws NullPointerException here.
        mInstanceDataObject.setGroupCode(pGroupCode.name());
    }

    public String getInstanceCode()
    {
        return mInstanceDataObject.getTargetGroupCode();
    }

    public void setInstanceCode(String pInstanceCode)
    {
        mInstanceDataObject.setTargetGroupCode(pInstanceCode);
    }

    public String getInstanceName()
    {
        return mInstanceDataObject.getTargetGroupName();
    }

    @GraphInputFieldMeta(required = true)
    public void setInstanceName(String pInstanceName)
    {
        mInstanceDataObject.setTargetGroupName(pInstanceName);
    }

    public Boolean getIsActive()
    {
        return mInstanceDataObject.getIsActive();
    }

    public void setIsActive(Boolean pIsActive)
    {
        mInstanceDataObject.setIsActive(pIsActive);
    }

    public String getSubGroupCode()
    {
        return mInstanceDataObject.getSubGroupCode();
    }

    @GraphInputFieldMeta(required = true)
    public void setSubGroupCode(String pSubGroupCode)
    {
        mInstanceDataObject.setSubGroupCode(pSubGroupCode);
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn()
    {
        return mInstanceDataObject.getCreatedOn();
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        mInstanceDataObject.setCreatedOn(pCreatedOn);
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy()
    {
        return mInstanceDataObject.getCreatedBy();
    }

    public void setCreatedBy(String pCreatedBy)
    {
        mInstanceDataObject.setCreatedBy(pCreatedBy);
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn()
    {
        return mInstanceDataObject.getUpdatedOn();
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        mInstanceDataObject.setUpdatedOn(pUpdatedOn);
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy()
    {
        return mInstanceDataObject.getUpdatedBy();
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        mInstanceDataObject.setUpdatedBy(pUpdatedBy);
    }


    public Integer getVersionNumber()
    {
        return mInstanceDataObject.getVersionNumber();
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        mInstanceDataObject.setVersionNumber(pVersionNumber);
    }

    /**
     * @param pInstEndpoints the Instance Endpoints to set
     */
    @GraphInputFieldMeta(required = true)
    public void setInstEndpoints(List<InstEndpointDataObject> pInstEndpoints)
    {
        mInstEndpoints = pInstEndpoints;
    }
    
    /**
     * @return the Instance Endpoints
     */
    public List<InstEndpointDataObject> getInstEndpoints()
    {
        return mInstEndpoints;
    }
    
    // ----- GraphQL dataloader functions ------------------------------------------
    
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // Looks up the loader registered as "usersByName" and queues the updating user's name as
        // the key. The future completes when the loader dispatches, so the users for many
        // instances in one query are fetched together.
        DataLoader<String, FdUserDataObject> loader = pDataFetchingEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pDataFetchingEnvironment);
    }

    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pDataFetchingEnvironment)
    {
        DataLoader<String, FdUserDataObject> loader = pDataFetchingEnvironment.getDataLoader("usersByName");
        // Uses the same loader keyed by the creating user's name. With DataLoader's default
        // caching, a user who both created and updated the instance is requested only once.
        return loader.load(getCreatedBy(), pDataFetchingEnvironment);
    }
}
