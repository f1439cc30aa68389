/*
 * Batch-loads user attribute definitions by numeric id. All pending ids are fetched in one API
 * call, and the base loader orders results by definition id.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.UserAPI;
import jaltenix.fd.model2.pojo.FdUserAttrDefDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class UserAttributeDefDataLoader extends FlexGraphQLDataLoader<FdUserAttrDefDataObject, Long> {

    public static final String LOADER_KEY = "userAttributeDef";

    @Override
    public String getKey() {
        return LOADER_KEY;
    }

    @Override
    protected List<FdUserAttrDefDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new UserAPI().getUsersAttributeDefsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(FdUserAttrDefDataObject pItem) {
        // Must equal the requested Long id, or that definition is logged as unrequested.
        return pItem.getFdUserAttrDefId();
    }
}
