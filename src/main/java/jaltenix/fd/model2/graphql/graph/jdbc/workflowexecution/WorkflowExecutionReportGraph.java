/*
 * Exposes workflow execution reports as a paged GraphQL type backed by
 * WorkflowExecutionReportTableDef and keyed by report id. Listing and batch lookup both go to
 * WorkflowExecutionReportAPI. A belongs-to relationship lets each report resolve its execution
 * through ExecutionGraph, using the report's workflow execution id as the foreign key.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution;

import jaltenix.fd.model2.api.WorkflowExecutionReportAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.relationship.BelongsToRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionReportTableDef;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class WorkflowExecutionReportGraph extends BaseJDBCGraph<WorkflowExecutionReportDataObject, Long> {
    private static final WorkflowExecutionReportGraph singleton = new WorkflowExecutionReportGraph();

    public static WorkflowExecutionReportGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return WorkflowExecutionReportTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                            FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The query, ordering and page criteria pass through unchanged, and the API's
        // PaginatedResponse is returned as is.
        return new WorkflowExecutionReportAPI().getWorkflowExecutionReportsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<WorkflowExecutionReportDataObject> getPojoClass() {
        return WorkflowExecutionReportDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "workflowExecutionReport";
    }

    @Override
    public String getPluralGraphName() {
        return "workflowExecutionReports";
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        // The single relationship pairs the foreign key getter below with ExecutionGraph, whose
        // primary key is the workflow execution id; for example, a report holding execution id 42
        // relates to the execution row whose id is 42.
        return Arrays.asList(
            new BelongsToRelationship<>(getWorkflowExecutionIdGetter(), ExecutionGraph.singleton())
        );
    }

    /**
     * A fresh anonymous getter is built on each call to getRelationships; it holds no state.
     */
    private ForeignKeyGetter<WorkflowExecutionReportDataObject> getWorkflowExecutionIdGetter() {
        return new ForeignKeyGetter<WorkflowExecutionReportDataObject>() {
            @Override
            public Object get(WorkflowExecutionReportDataObject pSource) {
                // Reads the execution id from the report itself; no lookup happens here.
                return pSource.getWorkflowExecutionId();
            }
        };
    }

    @Override
    protected List<WorkflowExecutionReportDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Batch lookup by report id, the same key that getPrimaryKey returns.
        return new WorkflowExecutionReportAPI().getWorkflowExecutionReportsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(WorkflowExecutionReportDataObject pItem) {
        return pItem.getWorkflowExecReportId();
    }
}
