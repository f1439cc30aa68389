/*
 * Reads and writes project object dependency rows for the caller's transaction. One path turns a
 * data object into a new table row, inserts it, and returns the stored row as a data object. The
 * other path runs a generated query bound to one package. It applies the caller's extra criteria,
 * orders the results by dependent object path, and returns one page of results.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDependenciesDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectObjectDependenciesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectObjectDependenciesQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectObjectDependenciesQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectObjectDependenciesDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class ProjectObjectDependenciesDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = ProjectObjectDependenciesDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public ProjectObjectDependenciesDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * The row is built from the given data object and inserted. The inserted row is then converted
	 * back, so the result reflects the stored row rather than the input object.
	 */
	public ProjectObjectDependenciesDataObject createProjectObjectDependency(ProjectObjectDependenciesDataObject pPojo)
			throws SQLException {
		String methodName = "createProjectObjectDependency";
		LOG.logFinerEntering(methodName, new Object[] { pPojo });

		ProjectObjectDependenciesDBRow row = createAndInsert(ProjectObjectDependenciesDBRow.getTableDef(), pPojo);
		ProjectObjectDependenciesDataObject pojo = row.toDataObject();

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	public PaginatedResponse<ProjectObjectDependenciesQueryExtResultRow> getDependenciesForPackage(Long pPackageId,
			FlexDBQueryCriteria pCriteria, FlexPageInput pPageInput) throws SQLException {
		String methodName = "getDependenciesForPackage";
		LOG.logFinerEntering(methodName, pPackageId, pCriteria, pPageInput);

		// The caller's criteria are set first. The package id is bound separately, so the results
		// stay limited to that package whatever the criteria contain.
		ProjectObjectDependenciesQuery query = new ProjectObjectDependenciesQuery();
		query.setQueryCriteria(pCriteria);
		query.setBindPackageId(pPackageId);
		FlexDBOrderByCriteria orderBy = query.createOrderByCriteria();
		// Ascending dependent object path is the only ordering applied, so the pages come out in
		// path order.
		orderBy.ascending(ProjectObjectDependenciesQueryResultRow.DEPENDENTOBJECTPATH_INDEX);
		query.setOrderByCriteria(orderBy);

		// The page size and offset come from pPageInput, and the response wraps only that page.
		PaginatedResponse<ProjectObjectDependenciesQueryExtResultRow> response = query.selectAll2(getTransaction(),
				pPageInput);

		LOG.logFinerExiting(methodName, response);
		return response;
	}

}
