package jaltenix.fd.model2.api;

import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.MigrateVSMMeasurementsDBAccess;
import jaltenix.fd.model2.jdbc.PushCommitLeadTimeMeasurementDBAccess;
import jaltenix.fd.model2.jdbc.PushIssueLeadTimeMeasurementDBAccess;
import jaltenix.fd.model2.jdbc.PushScanResultsMeasurementDBAccess;
import jaltenix.fd.model2.jdbc.PushTestResultsMeasurementDBAccess;
import jaltenix.fd.model2.jdbc.PushVSMMeasurementsDBAccess;
import jaltenix.fd.model2.jdbc.PushWorkflowExecutionMeasurementDBAccess;
import jaltenix.fd.model2.jdbc.VSMStateMeasurementDBAccess;
import jaltenix.fd.model2.pojo.PushVSMMeasurementsResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;

public class PushVSMMeasurementsAPI extends AbstractFlexDeployAPI {
	
	private static final String CLZ_NAM = PushVSMMeasurementsAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

	public PushVSMMeasurementsAPI () {
		super ();
	}
	
	/**
	 * Read from the FD database and push measurements to InfluxDB
	 * @param pMeasurement is one of the measurements
	 * @return the results of the InfluxDB push
	 */
	public PushVSMMeasurementsResponse pushMeasurement (InfluxDBMeasurementEnum pMeasurement) {
		final String methodName = "pushMeasurement";
		// A null pMeasurement throws a NullPointerException here, before the try block, so
		// handleException never sees it.
		LOG.logInfoEntering(methodName, pMeasurement.getMeasurementName ());
		
		PushVSMMeasurementsResponse res = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// The concrete DB access class depends on the measurement. An unsupported measurement
			// throws inside the try and is passed to handleException.
			PushVSMMeasurementsDBAccess dbAccess = _createDbAccess (transaction, pMeasurement);
			// False marks a normal push. retryPushMeasurement sends true for the same measurement.
			res = dbAccess.push (pMeasurement, false);	
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, res);
		
		return res;
	}
	
	/**
	 * Retry a specific measurement
	 * @param pMeasurement is one of the measurements
	 * @return the results of the InfluxDB push
	 */
	public PushVSMMeasurementsResponse retryPushMeasurement (InfluxDBMeasurementEnum pMeasurement) {
		final String methodName = "retryPushMeasurement";
		LOG.logInfoEntering(methodName, pMeasurement.getMeasurementName());
		
		PushVSMMeasurementsResponse res = null;
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			PushVSMMeasurementsDBAccess dbAccess = _createDbAccess (transaction, pMeasurement);
			// True tells the DB access layer that this push is a retry. Apart from that flag, this
			// method matches pushMeasurement.
			res = dbAccess.push (pMeasurement, true);	
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName, res);
		
		return res;
	}	
	
	/**
	 * Create the DB Access object dynamically
	 * @param transaction is the API transaction
	 * @param pMeasurement is one of the enums
	 * @return the DB Access object dynamically
	 */
	private PushVSMMeasurementsDBAccess _createDbAccess (FlexDeployAPITransaction transaction, InfluxDBMeasurementEnum pMeasurement) {
		// Each case returns a DB access object that is bound to the caller's transaction, so the
		// push runs inside that transaction.
		PushVSMMeasurementsDBAccess dbAccess = null;
		
		switch (pMeasurement) {
		case COMMITLEADTIME:
			dbAccess = new PushCommitLeadTimeMeasurementDBAccess (transaction);
			break;
			
		case WORKITEMLEADTIME:
			dbAccess = new PushIssueLeadTimeMeasurementDBAccess (transaction);
			break;		
			
		case SCANRESULTS:
			dbAccess = new PushScanResultsMeasurementDBAccess (transaction);
			break;			
			
		case TESTRESULTS:
			dbAccess = new PushTestResultsMeasurementDBAccess (transaction);
			break;			
			
		case WORKFLOWEXECUTION:
			dbAccess = new PushWorkflowExecutionMeasurementDBAccess (transaction);
			break;
			
		// This covers any enum constant without a case above. Adding a measurement to
		// InfluxDBMeasurementEnum requires a matching case here, or pushing it fails.
		default:
			throw new FlexDeployFrameworkException ("Case not defined for measurement " + pMeasurement);
			
		}
		return dbAccess;
	}
	
	/**
	 * Create the migration files for each measurement
	 */
	public void createVSMMigrationFiles () {
		final String methodName = "createVSMMigrationFiles";
		LOG.logInfoEntering(methodName);
		
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			
			DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess  (transaction);
			
			/*
			 * Check that the migration has NOT yet been run
			 */
			boolean alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker ("vsm-measurements-6.0", "1");
			
			// The tracker key "vsm-measurements-6.0" with value "1" gates the migration. Once it
			// is recorded as loaded, later calls skip the file creation entirely.
			if (!alreadyLoaded) {				
				MigrateVSMMeasurementsDBAccess dbAccess = new MigrateVSMMeasurementsDBAccess (transaction);
				dbAccess.createVSMMigrationFiles ();	
				
				// The commit sits inside the if, so it covers both the tracker row and the created
				// files together. When the migration is already loaded, nothing is committed.
				transaction.commit();
			}
			
		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName);
	}	
	
	/**
	 * Migrate a set of measurement records from the FD database
	 * @param pMigrationFile is the migration file to read
	 */
	public void migrateVSMMeasurementFile (File pMigrationFile) {
		final String methodName = "migrateVSMMeasurementFile";
		LOG.logInfoEntering(methodName, pMigrationFile);
		
		// Each migration file gets its own transaction and commit, so the files are migrated
		// independently of one another.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			MigrateVSMMeasurementsDBAccess dbAccess = new MigrateVSMMeasurementsDBAccess (transaction);
			dbAccess.migrateVSMMeasurementFile(pMigrationFile);	
			
			transaction.commit();
			
		} catch (Exception e) {
			handleException(e);
		}
		
		LOG.logInfoExiting(methodName);		
		
	}
	
	/**
	 * Reset the retry count of VSM measurement state rows, in batches until fewer than 1000 rows are reset
	 */
	public void resetRetryCount() {
		final String methodName = "resetRetryCount";
		LOG.logInfoEntering(methodName);
		
		// Each batch runs in its own transaction and is committed before the next batch starts.
		// For example, 2500 eligible rows reset as 1000, 1000 and then 500, and the loop stops
		// after the 500 batch.
		boolean hasMore = true;
		while (hasMore) {
			try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
				VSMStateMeasurementDBAccess dbaccess = new VSMStateMeasurementDBAccess (transaction);
				int size = dbaccess.resetRetryCount();	
				// A batch of at least 1000 rows is taken to mean more rows may remain. Changing
				// the batch size in the DB access layer requires changing this threshold to match.
				hasMore = (size >= 1000);
				LOG.logInfo (methodName, "{0} rows resubmitted in VSM_MEASUREMENT_STATE table.", new Object [] { Integer.valueOf (size) });
				transaction.commit();
				
			} catch (Exception e) {
				handleException(e);
			}
		}					
		
		LOG.logInfoExiting(methodName);		
	}	
}
