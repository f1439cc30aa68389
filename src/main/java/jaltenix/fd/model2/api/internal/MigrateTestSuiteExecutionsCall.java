/*
 * Runs the test execution migration in two phases. First it repeatedly fetches batches of up to 50
 * test run ids and migrates each batch, writing any batch failure to a migration log file and
 * moving on. Then it gathers project ids from two queries and deletes the migrated test
 * configurations of each project. The server-wide completion flag is set after both phases, even
 * when single batches or projects have failed.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.MigrateProjectTestConfigAPI;
import jaltenix.fd.model2.api.MigrateTestSuiteExecutionAPI;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Set;

/**
 * Asynchronous call to migrate test run and tcis for which test suite executions are missing,
 * then delete the migrated project test configurations.
 * 
 * @see AbstractAsyncAPICall
 */
public class MigrateTestSuiteExecutionsCall extends AbstractAsyncAPICall<Object> {

	private static final String CLZ_NAM = MigrateTestSuiteExecutionsCall.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	@Override
	public Object invokeMethod() throws Exception  {
		// Runs the migration under a user name derived from the class, here
		// "migratetestsuiteexecutionscall", instead of a real user.
		FlexContext.singleton().getUserProfile().setUserName(this.getClass().getSimpleName().toLowerCase());
		final String methodName = "invokeMethod";
		LOG.logInfoEntering(methodName);
		MigrationLogFile mLogFile = new MigrationLogFile("6.0", "TestSuiteExecutionMigration");
		mLogFile.takeBackupWithCurrentDateTimeSuffix();
		int rangeSize = 50;
		boolean iscomplete = false;
		LOG.logInfo(methodName, "------ Migration started for Test Execution Data.");
		while(!iscomplete){
			// Each pass asks for up to rangeSize ids. If every fetch returns runs still to
			// migrate, 120 pending runs give passes of 50, 50 and 20, and the 20 ends the loop.
			// Exactly 100 pending runs need a third, empty pass.
			Set<Long> testRuns = new MigrateTestSuiteExecutionAPI().getTestRunsforTestSuiteExecutionMigration(rangeSize);
			LOG.logInfo(methodName,"Migrating test run with id {0} to Test Suite Executions.", new Object[]{testRuns});
			try {
				new MigrateTestSuiteExecutionAPI().migrateTestSuiteExecutions(testRuns, mLogFile);
				LOG.logInfo(methodName,"Migration complete for test run with ids {0}.", new Object[]{testRuns});   
			} catch(Exception epr) {
				// A failed batch is recorded and skipped, so later batches still run.
				mLogFile.println(LOG,"Test execution data failed for test run ids "+testRuns, epr);
				mLogFile.printSeparator();
			}
			// a batch smaller than the range size means nothing is left to migrate
			if(testRuns.size() < rangeSize){
				iscomplete = true;
			}
		}
		LOG.logInfo(methodName, "------ Migration completed for Test Execution Data.");

		
		Set<Long> projIds = new MigrateProjectTestConfigAPI().getAllProjectsForTestConfigMigration();
		// Both queries feed one set, so a project returned by both is handled once.
		projIds.addAll(new MigrateProjectTestConfigAPI().getAllProjectsForTestSetDelete());
		for(Long projId : projIds){
			LOG.logInfo(methodName,"Delete Migrated Test Configuations for projects {0}", new Object[]{projId});
			// A failure on one project does not stop the loop over the remaining projects.
			try{
				//delete Test Configuration
				new MigrateProjectTestConfigAPI().deleteMigratedProjectTestConfig(projId);
				LOG.logInfo(methodName,"Deleted Migrated Test Configuations for projects {0}", new Object[]{projId});
			}catch(Exception fexe){
			}			
		}
		// Reached once both phases have run.
		FlexDeployServer.singleton().setTestSuiteExecutionsCompleted(true);	
		LOG.logInfoExiting(methodName);
		return null;
	}

}
