/*
 * Describes one permission: an id, a description, a security object type, object and action
 * labels, the ids of the groups it applies to, update audit fields and the target object's id.
 * Plain getter/setter pairs hold the values, and because the fields are protected, subclasses can
 * also read and write them directly. getGroups turns the stored group id list into group objects
 * through a GraphQL DataLoader keyed by GroupGraph, so group lookups for many permissions are
 * batched. PermissionSummaryDataObject holds lists of these objects.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.group.GroupGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class PermissionActionDataObject extends FlexDataObject
{
    /**
     * Fixed at 1L; an explicit value is not derived from the class shape, so adding fields leaves
     * it unchanged.
     */
    private static final long serialVersionUID = 1L;

    protected Long mPermissionId;
    protected String mDescription;
    /**
     * Typed by the SecurityObjectType enum, while mActionType is a free String, so only the object
     * side is limited to known constants.
     */
    protected FlexDeploySecurityConstants.SecurityObjectType mObjectType;
    protected String mObjectDisplayName;
    protected String mActionType;
    protected String mActionDisplayName;
    /**
     * Stored and returned as the same List reference with no copy. Changes the caller makes after
     * setGroupIds, or to the list from getGroupIds, show up here and in getGroups.
     */
    protected List<Long> mGroupIds;
    protected Timestamp mUpdatedOn;
    protected String mUpdatedBy;
    protected Long mObjectId;

    public void setPermissionId(final Long pPermissionActionId)
    {
        mPermissionId = pPermissionActionId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getPermissionId()
    {
        return mPermissionId;
    }

    public void setDescription(final String pDescription)
    {
        mDescription = pDescription;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getDescription()
    {
        return mDescription;
    }

    public void setObjectType(final FlexDeploySecurityConstants.SecurityObjectType pObjectType)
    {
        mObjectType = pObjectType;
    }

    public FlexDeploySecurityConstants.SecurityObjectType getObjectType()
    {
        return mObjectType;
    }

    public void setObjectDisplayName(final String pDisplayName)
    {
        mObjectDisplayName = pDisplayName;
    }

    public String getObjectDisplayName()
    {
        return mObjectDisplayName;
    }

    public void setActionType(final String pActionType)
    {
        mActionType = pActionType;
    }

    public String getActionType()
    {
        return mActionType;
    }

    public void setActionDisplayName(final String pDisplayName)
    {
        mActionDisplayName = pDisplayName;
    }

    public String getActionDisplayName()
    {
        return mActionDisplayName;
    }

    public void setGroupIds(final List<Long> pGroupIds)
    {
        mGroupIds = pGroupIds;
    }

    public List<Long> getGroupIds()
    {
        return mGroupIds;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        mUpdatedOn = pUpdatedOn;
    }

    @GraphQueryFieldMeta(nullable = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn()
    {
        return mUpdatedOn;
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        mUpdatedBy = pUpdatedBy;
    }

    @GraphQueryFieldMeta(nullable = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy()
    {
        return mUpdatedBy;
    }

    public void setObjectId(Long pObjectId)
    {
        mObjectId = pObjectId;
    }

    @GraphQueryFieldMeta(nullable = true)
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Long getObjectId()
    {
        return mObjectId;
    }

    /**
     * Sends every id in mGroupIds to the loader in one call. The returned future yields the groups
     * in the same order as the ids, because DataLoader.loadMany keeps key order.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<List<FdGroupDataObject>> getGroups(DataFetchingEnvironment environment)
    {
        DataLoader<Long, FdGroupDataObject> loader = environment.<Long, FdGroupDataObject>getDataLoader(GroupGraph.singleton().getGraphKey());
        return loader.loadMany(getGroupIds());
    }
}
