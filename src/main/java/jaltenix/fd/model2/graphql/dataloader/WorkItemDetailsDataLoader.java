/*
 * Batch-loads extended work item details by work item key strings. Keys are wrapped as WorkItemKey
 * for the API, and each result's key is rebuilt as a string for matching. Ignore-case matching is
 * on, so key strings that differ only in letter case share one result.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.WorkItemAPI;
import jaltenix.fd.model2.pojo.WorkItemDetailsExtended;
import jaltenix.fd.model2.pojo.WorkItemKey;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;
import java.util.stream.Collectors;

public class WorkItemDetailsDataLoader extends FlexGraphQLDataLoader<WorkItemDetailsExtended, String> {

    public static final String LOADER_KEY = "workItemDetailsByNumber";

    @Override
    public String getKey() {
        return LOADER_KEY;
    }

    @Override
    protected List<WorkItemDetailsExtended> getIN(List<String> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Each requested string is wrapped as a WorkItemKey, in the same order as the keys.
        List<WorkItemKey> keys = pKeys.stream().map(key -> new WorkItemKey(key)).collect(Collectors.toList());
        List<WorkItemDetailsExtended> details = new WorkItemAPI().getWorkItemDetailsIN(keys);
        return details;
    }

    @Override
    public String getPrimaryKey(WorkItemDetailsExtended pItem) {
        // Rebuilds the key string from the item's key, instance id and tracking system id. After
        // upper-casing, it must equal the requested string for the result to be placed.
        return new WorkItemKey(pItem.getKey(), pItem.getInstanceId(), pItem.getIssueTrackingSystemId()).toString();
    }


    @Override
    public boolean isIgnoreCaseForPrimaryKey() {
        return true;
    }

}
