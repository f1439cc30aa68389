/*
 * Exposes rows of ProjectLatestWorkflowExecutionQuery as a JDBC-backed graph named
 * "projectStatus", with "projectStatuses" as its plural. Only the ALL query is generated, and its
 * paged fetch goes through ProjectAPI. Rows are identified and batch-loaded by their workflow
 * execution id.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

import jaltenix.fd.model2.api.ProjectAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLatestWorkflowExecutionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectLatestWorkflowExecutionQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class ProjectStatusGraph extends BaseJDBCGraph<ProjectLatestWorkflowExecutionQueryResultRow, Long> {

	private static final ProjectStatusGraph singleton = new ProjectStatusGraph();

	/**
	 * A single query definition created once; getJDBCDef hands out this same object on every call.
	 */
	private static ProjectLatestWorkflowExecutionQuery mQueryDef = new ProjectLatestWorkflowExecutionQuery();

	public static ProjectStatusGraph singleton() {
		return singleton;
	}

	@Override
	public FlexJDBCDef getJDBCDef() {
		return mQueryDef;
	}

	@Override
	protected List<JdbcQueries> generateQueries() {
		// Asks the base class for the ALL query only; no mutations are requested here.
		return Arrays.asList(JdbcQueries.ALL);
	}

	@Override
	protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy,
			DataFetchingEnvironment pDataFetchingEnvironment) {
		// The API result is wrapped in a new PaginatedResponse. In the other graphs here, the API
		// returns the response type directly.
		return new PaginatedResponse<>(new ProjectAPI().getProjectStatusByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
	}

	@Override
	public Class getPojoClass() {
		return ProjectLatestWorkflowExecutionQueryResultRow.class;
	}

	@Override
	public String getGraphKey() {
		return "projectStatus";
	}

	@Override
	public String getPluralGraphName() {
		return "projectStatuses";
	}

	@Override
	protected List<ProjectLatestWorkflowExecutionQueryResultRow> getIN(List<Long> pKeys,
		DataFetchingEnvironment pDataFetchingEnvironment) {
		// Keys are workflow execution ids, the same values getPrimaryKey returns, so batch loads
		// match rows by that column.
		return new ProjectAPI().getProjectStatusesIN(pKeys);
	}

	@Override
	public Long getPrimaryKey(ProjectLatestWorkflowExecutionQueryResultRow pItem) {
		return pItem.getWorkflowExecutionId();
	}
}
