/*
 * Exposes rows of PartialDeploymentFilesQuery as a paged GraphQL type, named
 * deployExecutionFileStatus and deployExecutionFileStatuses. Listing is the only read path: get
 * passes the query, ordering and page criteria to WorkflowDeployExecutionFilesStatusAPI. Meanwhile
 * getIN returns an empty list and getPrimaryKey returns null, so rows have no key that other
 * graphs could load them by.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workflowexecution;

import jaltenix.fd.model2.api.WorkflowDeployExecutionFilesStatusAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PartialDeploymentFilesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.PartialDeploymentFilesQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * Long is the declared key type, but no key is ever produced for a row.
 */
public class WorkflowDeployExecutionFilesStatusGraph
    extends BaseJDBCGraph<PartialDeploymentFilesQueryExtResultRow, Long> {

    private static final WorkflowDeployExecutionFilesStatusGraph singleton =
        new WorkflowDeployExecutionFilesStatusGraph();

    /**
     * A single shared query definition, returned by getJDBCDef for every request.
     */
    private static PartialDeploymentFilesQuery mQueryDef = new PartialDeploymentFilesQuery();

    public static WorkflowDeployExecutionFilesStatusGraph singleton() {
        return singleton;
    }

    @Override
    public Class<PartialDeploymentFilesQueryExtResultRow> getPojoClass() {
        return PartialDeploymentFilesQueryExtResultRow.class;
    }

    @Override
    public String getGraphKey() {
        return "deployExecutionFileStatus";
    }

    @Override
    public String getPluralGraphName() {
        return "deployExecutionFileStatuses";
    }

    /**
     * No row carries a key; every item maps to null.
     */
    @Override
    public Long getPrimaryKey(PartialDeploymentFilesQueryExtResultRow pItem) {
        return null;
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                            FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The API result is returned unchanged as the page of rows.
        return new WorkflowDeployExecutionFilesStatusAPI().
            getDeployExecutionFileStatusByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    /**
     * Any key list yields an empty result.
     */
    @Override
    protected List<PartialDeploymentFilesQueryExtResultRow> getIN(List<Long> pKeys,
                                                                  DataFetchingEnvironment pDataFetchingEnvironment) {
        return Collections.emptyList();
    }
}
