/*
 * Adds a permissions resolver to a target group, fetched through a shared "permissions" DataLoader
 * so permission checks can be batched.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Target group data object.
 */
public class TargetGroupDataObject extends InstanceDataObject
{

    private static final long serialVersionUID = 1L;

    /**
     * Target Group permissions.
     * 
     * @param environment
     * @return CompletableFuture<ObjectPermissionResponse>
     */
    @GraphQueryFieldMeta(nullable = true)
    public CompletableFuture<ObjectPermissionResponse> getPermissions(DataFetchingEnvironment environment)
    {
        // A loader named "permissions" must be registered in the environment for this field to
        // resolve.
        DataLoader<ObjectPermissionKey, ObjectPermissionResponse> loader = 
                    environment.getDataLoader("permissions");
        // The key pairs the TARGET_GROUP type with this group's id, so the loader can tell it
        // apart from other object types that share the same id.
        return loader.load(new ObjectPermissionKey(FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP,
                                                   this.getTargetGroupId()), environment);
    }

}
