/*
 * Batch-loads groups by name strings through the base loader. Ignore-case is not overridden, so
 * names must match exactly.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.GroupAPI;
import jaltenix.fd.model2.pojo.FdGroupDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class GroupNameDataLoader extends FlexGraphQLDataLoader<FdGroupDataObject, String> {

    public static final String LOADER_KEY = "groupsByName";

    @Override
    public String getKey() {
        return LOADER_KEY;
    }

    @Override
    protected List<FdGroupDataObject> getIN(List<String> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new GroupAPI().getGroupsINByName(pKeys);
    }

    @Override
    public String getPrimaryKey(FdGroupDataObject pItem) {
        // Compared with the requested name by exact string equality when results are slotted.
        return pItem.getGroupName();
    }
}
