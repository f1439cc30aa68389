package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.Project;
import jaltenix.fd.core.plugin.FlexFilePath;
import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.VsmMeasurementStateDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.framework.impl.RowsCollector;
import jaltenix.fd.model2.jdbc.generated.entities.VsmMeasurementStateTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionTableDef;
import jaltenix.fd.model2.pojo.VsmMeasurementStateDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class handles all of the database access for the data migration required to make older version
 * data work in FlexDeploy 6.0.
 *
 */
public class MigrateVSMMeasurementsDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = MigrateVSMMeasurementsDBAccess.class.getName();
	
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	private static final int LINES_PER_FILE = 500;

	public MigrateVSMMeasurementsDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Converts each data object into a new VSM_MEASUREMENT_STATE row and inserts them in batches
	 * of 1000. An empty list still reaches batchInsert with no rows.
	 */
	private void batchInsertMeasurements(List<VsmMeasurementStateDataObject> pPojoList) throws SQLException {
		final String methodName = "batchInsertMeasurements";
		LOG.logFinerEntering(methodName);
		
		List<VsmMeasurementStateDBRow> rows = new ArrayList<VsmMeasurementStateDBRow>();
		for(VsmMeasurementStateDataObject data: pPojoList) {
			VsmMeasurementStateDBRow row = VsmMeasurementStateDBRow.getTableDef().createNewRow(getTransaction());
			row.fromDataObject(data);
			rows.add(row);
		}
		
		LOG.logInfo(methodName, "Inserting {0} rows into VSM_MEASUREMENT_STATE", new Object[] { rows.size() });
		// save all the new measurement rows in batch
		batchInsert(rows, 1000); // insert 1000 per batch
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * This method creates a directory "vsm" in the FlexDeploy server's migration directory and writes all the workflowExecutionIds
	 * for workflow executions that are eligible for VSM Measurements metadata.  This info is needed to begin the actual migration
	 * so all the IDs are written to the migration directory and will be easily fetched in the next step.
	 * 
	 * @throws IOException
	 * @throws SQLException
	 */
	public void createVSMMigrationFiles() throws IOException, SQLException {
		final String methodName = "createVSMMigrationFiles";
		LOG.logFinerEntering(methodName);
		
		// Create base directory for VSM migration files
		String workingDir = FlexDeployServer.singleton().getServerWorkingDirectory();
		File vsmDirectory = new FlexFilePath(workingDir).append("migration/6.0/vsm").asFile();
		FlexFileUtils.ensureDirectory(vsmDirectory);
		
		// Query workflow executions
		// Start writing the output to files in chunks of 500 lines
		final Integer[] fileIndex = new Integer[] { Integer.valueOf(1) };
		// Mirrors the collector's buffer so the last partial chunk can be written after the query
		// ends. Both lists are cleared together, so they always hold the same ids.
		final List<String> leftOverLines = new ArrayList<String>();
		RowsCollector<WorkflowExecutionDBRow> rc = new RowsCollector<WorkflowExecutionDBRow>() {
			List<String> lines = new ArrayList<String>();
			
			@Override
			public int add(WorkflowExecutionDBRow pRow) {
				lines.add(String.valueOf(pRow.getWorkflowExecutionId()));
				leftOverLines.add(String.valueOf(pRow.getWorkflowExecutionId()));
				// Writes a file every 500 ids. For 1,234 ids this gives 1.txt and 2.txt with 500
				// each, and 3.txt with the remaining 234 written after the query.
				if(lines.size() == LINES_PER_FILE) {
					// Write the lines to a file.
					File migrationFile = new FlexFilePath(vsmDirectory.getAbsolutePath()).append(fileIndex[0] + ".txt").asFile();
					FlexFileUtils.write(migrationFile, lines);
					
					// Reset the lines and increment the index
					lines.clear();
					leftOverLines.clear();
					Integer currentIndex = fileIndex[0];
					fileIndex[0] = ++currentIndex;
				}
				// The return value of the collector is not used by this method; 0 is returned for
				// every row.
				return 0;
			}
		};
		WorkflowExecutionTableDef wkExecTableDef = WorkflowExecutionTableDef.singleton();
		FlexSelectPartialStatement<WorkflowExecutionDBRow> stmt = new FlexSelectPartialStatement<WorkflowExecutionDBRow>(getTransaction(), wkExecTableDef, -1);
		stmt.select(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_NAME);
		FlexDBQueryCriteria queryCriteria = WorkflowExecutionTableDef.singleton().createQueryCriteria();
		// Only executions in a finished status (Failure, Success, Aborted) are listed for
		// migration.
		queryCriteria.andIN(WorkflowExecutionDBRow.EXECUTIONSTATUS_INDEX, WorkflowExecutionStatusEnum.Failure.name(), WorkflowExecutionStatusEnum.Success.name(), WorkflowExecutionStatusEnum.Aborted.name());
		
		// Only migrate data for workflow executions less than 2 years old
		Timestamp ts2YearsAgo = Timestamp.from(ZonedDateTime.now().minusYears(2).toInstant());
		// The cutoff is relative to the server clock at run time, so running again later can drop
		// executions that have aged past two years.
		queryCriteria.andOnOrAfter(WorkflowExecutionDBRow.CREATEDON_INDEX, ts2YearsAgo);
		
		FlexDBOrderByCriteria orderByCriteria = WorkflowExecutionTableDef.singleton().createOrderByCriteria();
		// Ascending id order makes each file hold a contiguous, increasing run of ids, and a rerun
		// produces the same split for the same data.
		orderByCriteria.ascending(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_INDEX);
		stmt.setQueryCriteria(queryCriteria);
		stmt.setOrderByCriteria(orderByCriteria);
		stmt.setRowsCollector(rc);
		stmt.execute();
		
		// Write any left over lines to a file
		if(FlexCommonUtils.isNotEmpty(leftOverLines)) {
			File migrationFile = new FlexFilePath(vsmDirectory.getAbsolutePath()).append(fileIndex[0] + ".txt").asFile();
			FlexFileUtils.write(migrationFile, leftOverLines);
			leftOverLines.clear();
		}
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * To support the new Dashboard in FlexDeploy 6.0 we must migrate the data of the previous versions and populate VSM Measurements into the database.
	 * 
	 * We do not migrate the measurements into Influx.
	 * 
	 * @param pMigrationFile
	 * @throws SQLException
	 */
	public void migrateVSMMeasurementFile(File pMigrationFile) throws SQLException {
		final String methodName = "migrateVSMMeasurementFile";
		LOG.logFinerEntering(methodName, new Object[] { pMigrationFile });

		final List<VsmMeasurementStateDataObject> rowsToInsert = new ArrayList<VsmMeasurementStateDataObject>();
		
		// Create the array of primary keys of the Workflow Executions in this file
		List<Long> pks = new ArrayList<Long>();
		final Map<Long,List<String>> existingMeasurements = new HashMap<Long,List<String>>();
		// Blank lines are skipped. A line that is not a number makes Long.parseLong throw
		// NumberFormatException and aborts this file.
		for(String workflowExecutionId : FlexFileUtils.read(pMigrationFile)) {
			if(FlexCommonUtils.isNotEmpty(workflowExecutionId)) {
				Long id = Long.parseLong(workflowExecutionId);
				pks.add(id);
				// Every id starts with an empty list so later lookups by id never return null for
				// ids read from this file.
				existingMeasurements.put(id, new ArrayList<String>());
			}
		}
		
		// Look up existing VSM consolidated measurements for this Workflow Execution
		FlexDBQueryCriteria criteria = VsmMeasurementStateTableDef.singleton().createQueryCriteria();
		// The measurement state key is the execution id plus the measurement name, so each
		// returned key names one measurement that already exists for an execution.
		criteria.andIN(VsmMeasurementStateDBRow.ID_INDEX, pks);
		List<FlexDBKey<VsmMeasurementStateDBRow>> rows = VsmMeasurementStateTableDef.singleton().selectAllPrimaryKeys(getTransaction(), criteria);
		// For each measurement name that already exists, put it in the existingMeasurements Map
		for(FlexDBKey<VsmMeasurementStateDBRow> k : rows) {
			Long id = (Long) k.getPrimaryKeyValue(VsmMeasurementStateDBRow.ID_INDEX);
			String measurementName = (String) k.getPrimaryKeyValue(VsmMeasurementStateDBRow.MEASUREMENTNAME_INDEX);
			// Ids come only from the pks filter, so the map always holds an entry for them.
			existingMeasurements.get(id).add(measurementName);
		}
		
		// Now, for each of the Workflow Executions in this file, collect rows and insert appropriate VSM measurements
		// Find out the workflow type
		
		RowsCollector<WorkflowExecutionDBRow> rc = new RowsCollector<WorkflowExecutionDBRow>() {
	
			@Override
			public int add(WorkflowExecutionDBRow pRow) {
				Long workflowExecutionId = pRow.getWorkflowExecutionId();
				// Commit and work item lead time rows are created only for deploy project workflow
				// types. Test results and workflow execution rows are created for every type.
				if(Project.ProjectWFTypeEnum.isDeployProjectWFType(pRow.getWorkflowType())) {
					// Commit lead time
					if(!existingMeasurements.get(workflowExecutionId).contains(InfluxDBMeasurementEnum.COMMITLEADTIME.getMeasurementName())) {
						// New rows are built with false and 0L. Measurements already present are
						// skipped, so rerunning the same file adds nothing twice.
						rowsToInsert.add(new VsmMeasurementStateDataObject(InfluxDBMeasurementEnum.COMMITLEADTIME.getMeasurementName(), pRow.getWorkflowExecutionId(), false, 0L));
					}
					
					// Work Item Lead time
					if(!existingMeasurements.get(workflowExecutionId).contains(InfluxDBMeasurementEnum.WORKITEMLEADTIME.getMeasurementName())) {
						rowsToInsert.add(new VsmMeasurementStateDataObject(InfluxDBMeasurementEnum.WORKITEMLEADTIME.getMeasurementName(), pRow.getWorkflowExecutionId(), false, 0L));
					}
				}
				
				// Test Results Measurement
				if(!existingMeasurements.get(workflowExecutionId).contains(InfluxDBMeasurementEnum.TESTRESULTS.getMeasurementName())) {
					rowsToInsert.add(new VsmMeasurementStateDataObject(InfluxDBMeasurementEnum.TESTRESULTS.getMeasurementName(), pRow.getWorkflowExecutionId(), false, 0L));
				}
				
				// Workflow Execution Measurement
				if(!existingMeasurements.get(workflowExecutionId).contains(InfluxDBMeasurementEnum.WORKFLOWEXECUTION.getMeasurementName())) {
					rowsToInsert.add(new VsmMeasurementStateDataObject(InfluxDBMeasurementEnum.WORKFLOWEXECUTION.getMeasurementName(), pRow.getWorkflowExecutionId(), false, 0L));
				}
				
				return 0;
			}
		};
		
		FlexSelectPartialStatement<WorkflowExecutionDBRow> stmt = new FlexSelectPartialStatement<WorkflowExecutionDBRow>(getTransaction(), WorkflowExecutionTableDef.singleton(), -1);
		stmt.select(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_NAME);
		stmt.select(WorkflowExecutionDBRow.WORKFLOWTYPE_NAME);
		FlexDBQueryCriteria queryCriteria = WorkflowExecutionTableDef.singleton().createQueryCriteria();
		// Ids in the file with no matching workflow execution produce no rows, because the
		// collector only sees executions that exist.
		queryCriteria.andIN(WorkflowExecutionDBRow.WORKFLOWEXECUTIONID_INDEX, pks);
		stmt.setQueryCriteria(queryCriteria);
		stmt.setRowsCollector(rc);
		stmt.execute();
		
		// Batch Insert the records
		batchInsertMeasurements(rowsToInsert);
		
		LOG.logFinerExiting(methodName);
	}
	
}
