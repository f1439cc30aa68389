/*
 * Batch-loads workflow executions by numeric id. The base loader passes all pending ids to getIN
 * and returns results in key order, matched through the execution id.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class WorkflowExecutionDataLoader extends FlexGraphQLDataLoader<WorkflowExecutionDataObject, Long>{

    public static final String LOADER_KEY = "wfExecutionsById";

     @Override
     public String getKey() {
         return LOADER_KEY;
     }

    @Override
    protected List<WorkflowExecutionDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new WorkflowExecutionAPI().getWorkflowExecutionsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(WorkflowExecutionDataObject pItem) {
        // Must equal the requested Long id; otherwise the execution is logged as unrequested and
        // its slot stays null.
        return pItem.getWorkflowExecutionId();
    }

}
