package jaltenix.fd.model2.api;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.FdChangeHistoryDBAccess;
import jaltenix.fd.model2.jdbc.entities.FdChangeHistoryDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeployDatabaseType;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A transaction for API.
 *
 * There are different modes this transaction can run in:
 *
 * Transactional mode. This is the default mode where each operation in the database is written to the database but committed at the end or rolled back.
 * This essentially happens for all API invocations.
 *
 * Import mode. In this mode, the before and after commit listeners and commit trackers are not fired.
 *
 */

public class FlexDeployAPITransaction implements AutoCloseable {

	private static final String CLZ_NAM = FlexDeployAPITransaction.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final FlexLogger FW_LOGGER = FlexLogger.getLogger("flexagonfw.api.debug");

	/**
	 * Holds at most one transaction per thread; set at the end of initialize and removed in
	 * close0.
	 */
	protected static final ThreadLocal<FlexDeployAPITransaction> API_TXNS = new ThreadLocal<>();

	private String mCallerClass;
	private String mCallerMethodName;
	private long mCallerIdentity;

	protected Connection mConnection;
	private volatile boolean mClosed = false;
	private volatile boolean mDone = false;
	private boolean mImportMode = false;
	protected boolean mCommitInitiated = false; // True if commit has been initiated or is in progress.

	private FlexRowStore mRowStore = new FlexRowStore();
	private List<FlexDBRowCommitTracker> mCommitTrackers = new ArrayList<>();
	private List<FdChangeHistoryDBRow> mChangeHistoryRows = new ArrayList<>();

	/**
	 * Returns the current transaction.
	 */
	public static FlexDeployAPITransaction getCurrent() {
		FlexDeployAPITransaction txn = API_TXNS.get();

		if (txn == null)
			throw new FlexDeployFrameworkException("Invalid access to API Transaction.");

		return txn;
	}

	public static FlexDeployAPITransaction getCurrentSafely() {
		return API_TXNS.get();
	}

	protected void validateNoExistingTransaction() {
		FlexDeployAPITransaction existing = getCurrentSafely();
		if (existing != null)
			throw new FlexDeployFrameworkException("Invalid API Invocation, transaction already in progress.");
	}

	public boolean isCommitInitiated() {
		return mCommitInitiated;
	}

	FlexDeployAPITransaction(String pClassName, String pMethodName, long pCallerIdentity) {
		mCallerClass = pClassName;
		mCallerMethodName = pMethodName;
		mCallerIdentity = pCallerIdentity;

		initialize();
	}

	private void deriveDatabaseDetails() {
		if (FlexDeployDatabaseType.singleton().isNotInitialized()) {
			FlexDeployDatabaseType.singleton().deriveDatabaseDetails(mConnection);
			LOG.logInfo("deriveDatabaseDetails","FlexDeploy (Model) is configured to use {0} version {1}",
					FlexDeployDatabaseType.singleton().getDatabaseType(),FlexDeployDatabaseType.singleton().getDatabaseProductVersion());
		}
	}

	private boolean isFwDebug() {
		return FW_LOGGER.isFinest();
	}

	protected void initialize() {
		String methodName = "initialize";
		LOG.logFiner(methodName,"Init transaction for {0}.{1}.{2}",mCallerClass,mCallerMethodName,mCallerIdentity);

		// Nested transactions on one thread are rejected before a connection is taken, so no
		// connection is borrowed for a call that fails here.
		validateNoExistingTransaction();

		if (FlexCommonUtils.isTomcat() || FlexCommonUtils.isWebLogic() || FlexCommonUtils.isGlassfish())
			initializeForAppServer();
		else
			initializeLocal();

		// Database type is derived once from the first connection and shared by all later
		// transactions.
		deriveDatabaseDetails();

		try {
			boolean autoCommit = mConnection.getAutoCommit();

			if (isFwDebug())
				LOG.logFinest(methodName,"Auto commit is {0}",autoCommit);

			// Auto commit must be off so that commit and rollback below cover every statement of
			// the transaction.
			if (autoCommit) {
				mConnection.setAutoCommit(false);

				LOG.logFinest(methodName,"Auto commit now is {0}",mConnection.getAutoCommit());
			}
		} catch (SQLException e) {
			throw new FlexDeployAPIException(e,"FDML-99008");
		}

		try {
			int isolationLevel = mConnection.getTransactionIsolation();

			if (isFwDebug())
				LOG.logFinest(methodName,"Isolation level is {0}",isolationLevel + "");

			// Every transaction runs at read committed regardless of the pool's default, since
			// pooled connections may carry another level.
			if (Connection.TRANSACTION_READ_COMMITTED != isolationLevel) {
				mConnection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);

				LOG.logFinest(methodName,"Isolation level now is {0}",mConnection.getTransactionIsolation() + "");
			}
		} catch (SQLException e) {
			throw new FlexDeployAPIException(e,"FDML-99009");
		}

		// Registered only after setup succeeds; if setup throws, no transaction is left on the
		// thread, but the connection already taken is not returned here.
		API_TXNS.set(this);
	}

	/**
	 * Initialize for app servers such as Tomcat.
	 */
	private void initializeForAppServer() {
		String methodName = "initializeForAppServer";

		if (isFwDebug())
			LOG.logFinestEntering(methodName);

		// For the connection pool we obtain connections from the "datasource" associated
		// with the runtime application server.

		try {
			mConnection = FlexDS.singleton().getConnection();
		} catch (Exception e) {
			throw new FlexDeployAPIException(e,"FDML-99002");
		}

		if (isFwDebug())
			LOG.logFinestExiting(methodName);
	}

	private void initializeLocal() {
		String methodName = "initializeLocal";

		if (isFwDebug())
			LOG.logFinestEntering(methodName);

		// Local mode uses the local connection pool
		mConnection = FlexLocalConnectionPool.singleton().getConnection();

		if (isFwDebug())
			LOG.logFinestExiting(methodName);
	}

	@Override
	public void close() {
		String methodName = "close";
		LOG.logFiner(methodName,"Close transaction for {0}.{1}.{2}",mCallerClass,mCallerMethodName,mCallerIdentity);

		try {
			// Anything not committed is rolled back, so an exception before commit undoes all
			// writes.
			if (!mDone)
				rollback(); // If done, nothing is required.
		}
		finally {
			// Runs even if rollback throws, so the thread slot is cleared and the connection
			// released.
			close0();
		}
	}

	private void close0() {
		// Guards against double close returning the same connection to the pool twice.
		if (!mClosed) {
			mClosed = true;
			API_TXNS.remove();

			if (mConnection != null) {
				if (FlexCommonUtils.isTomcat() || FlexCommonUtils.isWebLogic() || FlexCommonUtils.isGlassfish())
					FlexCommonUtils.closeJDBCResource(mConnection); // The app server connection pool will manage it.
				else // Local mode
					FlexLocalConnectionPool.singleton().returnConnection(mConnection);
			}
		}
	}

	void commit() { // Package protected to have the transaction control with the API.
		String methodName = "commit";
		LOG.logFinestEntering(methodName);

		try {
			// History rows are written inside the same transaction before commit, so they are
			// committed or rolled back with the data.
			if (mChangeHistoryRows.size() > 0)
				new FdChangeHistoryDBAccess(this).createChangeHistory(mChangeHistoryRows);

			// Set before the before-commit listeners, so code they call can tell a commit is under
			// way.
			mCommitInitiated = true;

			fireBeforeCommitListeners();
			mConnection.commit();
			// Marked done only after the database commit, so a failure in the before listeners or
			// commit still leads to rollback on close.
			mDone = true;
			// Runs after the data is committed, so a failure in these listeners cannot undo the
			// commit.
			fireAfterCommitListeners();
		} catch (SQLException e) {
			throw new FlexDeployAPIException(e,"FDML-99003");
		}

		LOG.logFinestExiting(methodName);
	}

	void rollback() { // Package protected to have the transaction control with the API.
		String methodName = "rollback";
		LOG.logFinestEntering(methodName);

		try {
			mConnection.rollback();
			mDone = true;
		} catch (SQLException e) {
			throw new FlexDeployAPIException(e,"FDML-99004");
		}

		LOG.logFinestExiting(methodName);
	}

	protected void setConnection(Connection pConnection) {
		mConnection = pConnection;
	}

	public void setImportMode(boolean pImportMode) {
		mImportMode = pImportMode;
	}

	public boolean isImportMode() {
		return mImportMode;
	}

	public boolean isNotImportMode() {
		return !mImportMode;
	}

	public static final int INSERT = 1, UPDATE = 2, DELETE = 3;

	public <T extends FlexDBRow<?,T>> T getFromRowStore(Class<T> pRowClazz, FlexDBKey<T> pKey) {
		String methodName = "getFromRowStore";
		T row = null;

		row = mRowStore.getFromRowStore(pRowClazz, pKey);

		if (isFwDebug())
			LOG.logFinest(methodName,"Returning {0} from row store for {1}",row,pKey);

		return row;
	}

	public void rowSelected(FlexDBRow pRow) {
		String methodName = "rowSelected";

		if (isFwDebug())
			LOG.logFinest(methodName,"Row selected {0}",pRow); // The setting in the log itself will control the row displayed.

		mRowStore.addToRowStore(pRow);
	}

	public void rowInserted(FlexDBRow pRow) {
		String methodName = "rowInserted";

		if (isFwDebug())
			LOG.logFinest(methodName,"Row inserted {0}",pRow); // The setting in the log itself will control the row displayed.

		mRowStore.addToRowStore(pRow);
	}

	public void rowUpdated(FlexDBRow pRow) {
		String methodName = "rowUpdated";

		// Unlike the other row callbacks this logs without the debug check; the logger's own level
		// still filters it.
		LOG.logFinest(methodName,"Row updated {0}",pRow); // The setting in the log itself will control the row displayed.

		mRowStore.addToRowStore(pRow);
	}

	public void rowDeleted(FlexDBRow pRow) {
		String methodName = "rowDeleted";

		if (isFwDebug())
			LOG.logFinest(methodName,"Row deleted {0}",pRow); // The setting in the log itself will control the row displayed.

		// A deleted row is dropped from the store so later lookups in this transaction do not
		// return it.
		mRowStore.removeFromRowStore(pRow);
	}

	protected void fireBeforeCommitListeners() throws SQLException {
		String methodName = "fireBeforeCommitListeners";
		LOG.logFinestEntering(methodName);

		if (isNotImportMode()) {
			mRowStore.fireBeforeCommitListeners(this);
		}

		LOG.logFinestExiting(methodName);
	}

	protected void fireAfterCommitListeners() {
		String methodName = "fireAfterCommitListeners";
		LOG.logFinestEntering(methodName);

		if (isNotImportMode()) {
			mRowStore.fireAfterCommitListeners();

			for (FlexDBRowCommitTracker t : mCommitTrackers) {
				try {
					t.afterCommit();
				} catch (Exception e) {
					LOG.logWarning(methodName,"Ignore error in FlexDBRowCommitTracker",e);
				}
			}
		}

		LOG.logFinestExiting(methodName);
	}

	public void addCommitTracker(FlexDBRowCommitTracker pTracker) {
		boolean addTracker = true;

		// A tracker is added only if no existing tracker reports it as a duplicate, keeping one
		// per kind of work.
		for (FlexDBRowCommitTracker t : mCommitTrackers) {
			if (t.isDuplicate(pTracker)) {
				addTracker = false;
				break;
			}
		}

		if (addTracker)
			mCommitTrackers.add(pTracker);
	}

	public void recordHistory(FdChangeHistoryDBRow pObj) {
		mChangeHistoryRows.add(pObj);
	}
}
