/*
 * Batch-loads work item statuses by numeric id. The base loader queries all pending ids together
 * through getIN and realigns the rows to key order using the status id.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.FlxWorkItemStatusAPI;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class FlxWorkItemStatusDataLoader extends FlexGraphQLDataLoader<FlxWorkItemStatusDataObject, Long> {

    public static final String LOADER_KEY = "flxWorkItemStatusById";

    @Override
    public String getKey() {
        return LOADER_KEY;
    }

    @Override
    protected List<FlxWorkItemStatusDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new FlxWorkItemStatusAPI().getFlxWorkItemStatusesIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(FlxWorkItemStatusDataObject pItem) {
        // The status id must equal the requested Long key, or the row is logged as unrequested.
        return pItem.getStatusId();
    }
}
