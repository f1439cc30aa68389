/*
 * Backfills missing PACKAGE_OBJ_CURRENT_STATUS rows from the latest package-based project
 * executions. It loads those executions, then loads the existing status rows for the same projects
 * into a map keyed by project, environment, instance and project object. For each execution with
 * no matching key, it looks up the object's execution details. It builds a new row only when that
 * lookup returns a non-destructive object. All new rows are written in one batch insert at the
 * end, inside the caller's transaction.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PackageObjCurrentStatusDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectWfCurrentStatusDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectexecution.LatestPackageBasedProjectExecutionsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectexecution.LatestPackageBasedProjectExecutionsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectexecution.PackageObjectExecutionDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectexecution.PackageObjectExecutionDetailsQueryResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectObjectCurrentStatusDBAccess extends AbstractDBAccess {
	private static final String CLZ_NAM = ProjectObjectCurrentStatusDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public ProjectObjectCurrentStatusDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Inserts the PACKAGE_OBJ_CURRENT_STATUS rows that are missing for the latest
	 * package based project executions of non-destructive objects.
	 * 
	 * @throws SQLException
	 */
	public void fixMissingProjectObjectCurrentStatusRows() throws SQLException {
		String methodName = "fixMissingProjectObjectCurrentStatusRows";
		LOG.logFinerEntering(methodName);

		LatestPackageBasedProjectExecutionsQuery query = new LatestPackageBasedProjectExecutionsQuery();
		List<LatestPackageBasedProjectExecutionsQueryResultRow> rows = query.selectAll(getTransaction(), -1);
		// A null result skips the whole backfill, including the final log line and the insert.
		if (rows != null) {
			List<Long> projectIDs = new ArrayList<Long>();
			Map<String, PackageObjCurrentStatusDBRow> packageObjCurrentStatusDBRowsMap = new HashMap<String, PackageObjCurrentStatusDBRow>();
			ArrayList<PackageObjCurrentStatusDBRow> newPackageObjCurrentStatusDBRowList = new ArrayList<PackageObjCurrentStatusDBRow>();

			for (LatestPackageBasedProjectExecutionsQueryResultRow row : rows) {
				// Project ids are collected once per execution row, so duplicates are kept. The
				// list only serves as the IN-list for loading existing status rows.
				projectIDs.add(row.getProjectId());
			}

			List<PackageObjCurrentStatusDBRow> packageObjCurrentStatusDBRows = getINRows(
					PackageObjCurrentStatusDBRow.getTableDef(), ProjectWfCurrentStatusDBRow.PROJECTID_INDEX,
					projectIDs);

			// Builds the existing rows into a map so each execution row costs one map lookup, not
			// one query per combination.
			for (PackageObjCurrentStatusDBRow row : packageObjCurrentStatusDBRows) {
				String key = row.getProjectId() + "-" + row.getEnvironmentId() + "-" + row.getInstanceId() + "-"
						+ row.getProjectObjectId();
				packageObjCurrentStatusDBRowsMap.put(key, row);
			}

			for (LatestPackageBasedProjectExecutionsQueryResultRow row : rows) {
				String key = row.getProjectId() + "-" + row.getEnvironmentId() + "-" + row.getInstanceId() + "-"
						+ row.getProjectObjectId();
				if (packageObjCurrentStatusDBRowsMap.containsKey(key) == false) {
					PackageObjectExecutionDetailsQuery packageObjectExecutionDetailsQuery = new PackageObjectExecutionDetailsQuery();
					packageObjectExecutionDetailsQuery.setBindProjectObjectID(row.getProjectObjectId());
					packageObjectExecutionDetailsQuery.setBindWorkflowExecutionId(row.getWorkflowExecutionId());

					PackageObjectExecutionDetailsQueryResultRow packageObjectExecutionDetailsQueryRow = packageObjectExecutionDetailsQuery
							.selectOne(getTransaction());

					// A null or "N" destructive flag counts as non-destructive. Any other value,
					// or no details row at all, creates nothing for that execution.
					if (packageObjectExecutionDetailsQueryRow != null
							&& (packageObjectExecutionDetailsQueryRow.getDestructive() == null
									|| "N".equals(packageObjectExecutionDetailsQueryRow.getDestructive()))) {
						PackageObjCurrentStatusDBRow newPackageObjCurrentStatusRow = PackageObjCurrentStatusDBRow
								.getTableDef().createNewRow(getTransaction());
						newPackageObjCurrentStatusRow.setInstanceId(row.getInstanceId());
						newPackageObjCurrentStatusRow.setEnvironmentId(row.getEnvironmentId());
						newPackageObjCurrentStatusRow.setProjectId(row.getProjectId());
						newPackageObjCurrentStatusRow.setProjectObjectId(row.getProjectObjectId());
						newPackageObjCurrentStatusRow.setWorkflowExecutionId(row.getWorkflowExecutionId());
						// The new row starts with its current and last attempted workflow
						// execution set to the same execution.
						newPackageObjCurrentStatusRow.setLastAttemptedWfExecId(row.getWorkflowExecutionId());
						newPackageObjCurrentStatusDBRowList.add(newPackageObjCurrentStatusRow);

						// Recording the new row under its key keeps a later execution row with the
						// same four ids from producing a second insert.
						packageObjCurrentStatusDBRowsMap.put(key, newPackageObjCurrentStatusRow);
						LOG.logInfo(methodName,
								"A new row will be created for PACKAGE_OBJ_CURRENT_STATUS with the following details: "
										+ "Instance Id{0} , Environment Id {1} ,Project Id {2} , Project Object Id {3} , and Workflow Execution Id {4}",
								row.getInstanceId(), row.getEnvironmentId(), row.getProjectId(),
								row.getProjectObjectId(), row.getWorkflowExecutionId());
					}
				}
			}
			LOG.logInfo(methodName, "Inserting {0} rows into PACKAGE_OBJ_CURRENT_STATUS",
					newPackageObjCurrentStatusDBRowList.size());
			// The insert runs in chunks of 500 rows. It is also called when the list is empty.
			batchInsert(newPackageObjCurrentStatusDBRowList, 500);
		}

		LOG.logFinerExiting(methodName);
	}
}
