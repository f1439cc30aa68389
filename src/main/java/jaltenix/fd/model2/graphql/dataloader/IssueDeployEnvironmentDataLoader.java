/*
 * Batch-loads per-work-item environment rows keyed by work item id. It also overrides the
 * nested-query hooks to supply a query definition for column lookup, a type name, and a join key
 * on the work item id column.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.WorkItemAPI;
import jaltenix.fd.model2.graphql.graph.NestedJoinKey;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemHighestEnvironmentQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemHighestEnvironmentQueryResultRow;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class IssueDeployEnvironmentDataLoader extends FlexGraphQLDataLoader<WorkItemHighestEnvironmentQueryResultRow, Long> {

    public static final String LOADER_KEY = "issueDeployEnvironment";
    @Override
    public String getKey() {
        return LOADER_KEY;
    }

    @Override
    protected List<WorkItemHighestEnvironmentQueryResultRow> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        WorkItemAPI api = new WorkItemAPI();
        // Rows come back as query result rows; the base loader matches them to keys through their
        // work item id.
        return api.getWorkItemEnvironmentsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(WorkItemHighestEnvironmentQueryResultRow pItem) {
        return pItem.getWorkItemId();
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        // Builds a new query definition on every call, and the column getter calls this up to
        // three times per field lookup.
        return new WorkItemHighestEnvironmentQuery();
    }

    @Override
    public String getTypeName() {
        // Uses the simple class name of the result row type as the type name.
        return WorkItemHighestEnvironmentQueryResultRow.class.getSimpleName();
    }

    @Override
    public NestedJoinKey getJoinKey(String pSourceTypeName, String pKey) {
        // Joins on WORK_ITEM_ID on both sides, whatever source type or key is passed.
        return new NestedJoinKey("WORK_ITEM_ID", "WORK_ITEM_ID");
    }
}
