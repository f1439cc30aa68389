/*
 * Exposes workflows as a paged, filterable GraphQL type keyed by workflow id, with
 * WorkflowTableDef as its JDBC definition. List requests reach get, which hands the query,
 * ordering and page criteria unchanged to WorkflowAPI. Batch lookups by id go through getIN. Both
 * build a fresh WorkflowAPI per call, so the graph itself keeps no per-request state.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflow;

import jaltenix.fd.model2.api.WorkflowAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowTableDef;
import jaltenix.fd.model2.pojo.WorkflowDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class WorkflowGraph extends BaseJDBCGraph<WorkflowDataObject, Long> {
    private static final WorkflowGraph singleton = new WorkflowGraph();

    /**
     * Private so the static singleton is the only instance; callers use singleton().
     */
    private WorkflowGraph() {
    }

    public static WorkflowGraph singleton() {
        return singleton;
    }

    @Override
    public String getGraphKey() {
        return "workflow";
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return WorkflowTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                            FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new WorkflowAPI().getWorkflowsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public String getPluralGraphName() {
        return "workflows";
    }

    @Override
    public Class<WorkflowDataObject> getPojoClass() {
        return WorkflowDataObject.class;
    }

    @Override
    protected List<WorkflowDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new WorkflowAPI().getWorkflowsIN(pKeys);
    }

    /**
     * The id returned here must be the same key that getIN looks items up by, which is the
     * workflow id.
     */
    @Override
    public Long getPrimaryKey(WorkflowDataObject pItem) {
        return pItem.getWorkflowId();
    }
}
