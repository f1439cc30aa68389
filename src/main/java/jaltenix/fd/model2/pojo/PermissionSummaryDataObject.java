/*
 * Gathers the permissions set on one secured object: its id, its security object type and the list
 * of per-group permission actions. getFolder resolves the object as a folder through a DataLoader
 * keyed by FolderGraph, but only when the type is FOLDER.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.folder.FolderGraph;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class PermissionSummaryDataObject extends FlexDataObject
{
    private static final long serialVersionUID = 1L;

    private Long mObjectId;
    private FlexDeploySecurityConstants.SecurityObjectType mObjectType;
    private List<PermissionActionDataObject> mGroupPermissions;

    public void setObjectId(final Long pObjectId)
    {
        mObjectId = pObjectId;
    }

    public Long getObjectId()
    {
        return mObjectId;
    }

    /**
     * For any type other than FOLDER, including a null type, this returns null instead of a
     * future, so the GraphQL field is empty for non-folder objects. For folders it queues
     * mObjectId with the environment as the key context.
     */
    @GraphQueryFieldMeta(skipSchema = true, nullable = true)
    public CompletableFuture<FolderDataObject> getFolder(DataFetchingEnvironment pEnvironment)
    {
        if (getObjectType() == FlexDeploySecurityConstants.SecurityObjectType.FOLDER)
        {
            DataLoader<Long, FolderDataObject> loader = pEnvironment.<Long, FolderDataObject>getDataLoader(FolderGraph.singleton().getGraphKey());
            return loader.load(getObjectId(), pEnvironment);
        }
        return null;
    }

    public void setObjectType(final FlexDeploySecurityConstants.SecurityObjectType pObjectType)
    {
        mObjectType = pObjectType;
    }

    public FlexDeploySecurityConstants.SecurityObjectType getObjectType()
    {
        return mObjectType;
    }

    public void setGroupPermissions(List<PermissionActionDataObject> pGroupPermissions)
    {
        mGroupPermissions = pGroupPermissions;
    }

    public List<PermissionActionDataObject> getGroupPermissions()
    {
        return mGroupPermissions;
    }
}
