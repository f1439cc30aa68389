/*
 * Batch-loads object permission responses keyed by ObjectPermissionKey. Keys are sent to the
 * permission API as one object type plus a list of ids. Results are matched back to keys through
 * the response's key, and any key without a result gets an empty response built from that key.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.ObjectPermissionAPI;
import jaltenix.fd.model2.pojo.ObjectPermissionKey;
import jaltenix.fd.model2.pojo.ObjectPermissionResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;
import java.util.stream.Collectors;

public class PermissionDataLoader extends FlexGraphQLDataLoader<ObjectPermissionResponse, ObjectPermissionKey> {

    public static final String LOADER_KEY = "permissions";
     @Override
     protected ObjectPermissionResponse getDefaultObject(ObjectPermissionKey pKey) {
         return new ObjectPermissionResponse(pKey);
     }

     @Override
     public String getKey() {
         return LOADER_KEY;
     }

    @Override
    protected List<ObjectPermissionResponse> getIN(List<ObjectPermissionKey> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {

         //retrieve all object permissions of same type
        FlexDeploySecurityConstants.SecurityObjectType objectType = pKeys.get(0).getObjectType();

        // Ids are collected in key order and queried under the object type of the first key, so
        // the whole batch shares that one type.
        List<Long> ids = pKeys.stream()
            .map(key -> key.getId())
            .collect(Collectors.toList());

        return new ObjectPermissionAPI().getObjectPermissionsIN(objectType, ids);
    }

    @Override
    public ObjectPermissionKey getPrimaryKey(ObjectPermissionResponse pItem) {
        // ObjectPermissionKey objects are compared with equals when finding each result's slot.
        return pItem.getId();
    }

}
