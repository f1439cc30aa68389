/*
 * Migrates CMS tickets in two phases, first for workflow requests and then for external gate
 * tasks. Each phase calls its CmsTicketAPI method repeatedly until that method reports nothing
 * pending. A failure in one phase is written to the migration log, and the next step still runs.
 * The server flag marking this migration complete is set after both phases, whatever their
 * outcome.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.CmsTicketAPI;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.Date;

/**
 * Asynchronous call to migrate CMS tickets of workflow requests and of external gate tasks.
 * 
 * @see AbstractAsyncAPICall
 */
public class MigrateWorkflowRequestCMSIssueCall extends AbstractAsyncAPICall<Object> {

	private static final String CLZ_NAM = MigrateWorkflowRequestCMSIssueCall.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	@Override
	public Object invokeMethod() throws Exception {
		// The context user becomes "migrateworkflowrequestcmsissuecall" for the duration of the
		// migration.
		FlexContext.singleton().getUserProfile().setUserName(this.getClass().getSimpleName().toLowerCase());
		final String methodName = "invokeMethod";
		LOG.logInfoEntering(methodName);
		MigrationLogFile mLogFile = new MigrationLogFile("6.0", "WorkflowRequestCMSIssueMigration");
		mLogFile.takeBackupWithCurrentDateTimeSuffix();

		try {
			LOG.logInfo(methodName, "------ Migration started for CMS Tickets.");
			// The counter only numbers iterations in the log, starting at 1.
			int counter = 1;
			CmsTicketAPI api = new CmsTicketAPI();
			boolean isMigrationPending = true;

			while (isMigrationPending) {
				LOG.logInfo(methodName, "Migration Iteration {0}", new Object[] { counter++ });
				// The loop continues while the API returns true. It ends on false or when an
				// exception leaves the try block.
				isMigrationPending = api.migrateCMSData(mLogFile);
			}
			LOG.logInfo(methodName, "------ Migration completed for CMS Tickets.");
		} catch (Exception ex) {
			// An exception ends only this phase; the external gate task phase below still runs.
			mLogFile.println("Migration failed on " + new Date(), ex);
			LOG.logInfo(methodName, "Migration failure", ex);
		}
		
		try {
			LOG.logInfo(methodName, "------ Migration started for CMS Tickets of External Gate Tasks.");
			int counter = 1;
			CmsTicketAPI api = new CmsTicketAPI();
			boolean isMigrationPending = true;

			while (isMigrationPending) {
				LOG.logInfo(methodName, "Migration Iteration {0}", new Object[] { counter++ });
				// This phase ends the same way as the first, on a false return or an exception.
				isMigrationPending = api.migrateCMSDataForExternalGateTasks(mLogFile);
			}
			LOG.logInfo(methodName, "------ Migration completed for CMS Tickets of External Gate Tasks.");
		} catch (Exception ex) {
			mLogFile.println("Migration failed on " + new Date(), ex);
			LOG.logInfo(methodName, "Migration failure", ex);
		}
		
		// Set even when one or both phases failed.
		FlexDeployServer.singleton().setWorkflowRequestCMSIssuesCompleted(true);

		LOG.logInfoExiting(methodName);
		return null;
	}

}
