/*
 * Runs API calls, locks, sequence fetches and background workers on dedicated thread pools held by
 * one eagerly created instance. The synchronous wrappers submit a call object, block on its Future
 * and turn any failure into a runtime exception through handleException. The fire-and-forget
 * methods only submit the task and return. startup must run before pipeline task actions can
 * finish, because it starts the single consumer that drains the ADF task queue; it also submits
 * the long-running workers that shutdown later stops before closing every pool.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model.isolatednw.ImportDataThread;
import jaltenix.fd.model.pojos.event.FlexEvent;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model.utils.FlexThreadFactory;
import jaltenix.fd.model2.api.CacheAPI;
import jaltenix.fd.model2.api.FdOAuthAPI;
import jaltenix.fd.model2.api.FdUserTokenAPI;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.IsolatedNetworkExportAPI;
import jaltenix.fd.model2.api.ProjectObjectAPI;
import jaltenix.fd.model2.api.PropertiesAPI;
import jaltenix.fd.model2.api.RealmsAPI;
import jaltenix.fd.model2.api.ReconcileTargetGroupPropertySetsAPI;
import jaltenix.fd.model2.api.SalesforceAPI;
import jaltenix.fd.model2.api.ScanResultAPI;
import jaltenix.fd.model2.api.TestExecutionAPI;
import jaltenix.fd.model2.api.TestSuiteExecutionAPI;
import jaltenix.fd.model2.api.UserAPI;
import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.PropertiesDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.NotifyItsIssuesTracker;
import jaltenix.fd.model2.jdbc.entities.worker.AutoUploadPluginsCall;
import jaltenix.fd.model2.jdbc.entities.worker.BlackoutWindowWorker;
import jaltenix.fd.model2.jdbc.entities.worker.PostRefreshProcessWorker;
import jaltenix.fd.model2.jdbc.entities.worker.ProcessDynamicPackageUpdatesWorker;
import jaltenix.fd.model2.jdbc.entities.worker.ProcessStreamInactivationWorker;
import jaltenix.fd.model2.jdbc.entities.worker.RecalculateEnvInstancePropertiesWorker;
import jaltenix.fd.model2.jdbc.entities.worker.RecalculateProjectPropertiesWorker;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileSecurityPermissionsCall;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileTargetGroupPropertySetsCall;
import jaltenix.fd.model2.jdbc.generated.queries.scanresult.ScanResultsForSnapshotQueryExtResultRow;
import jaltenix.fd.model2.notification.NotificationEventWorker;
import jaltenix.fd.model2.notification.worker.DailyNotificationWorker;
import jaltenix.fd.model2.pojo.DiscoverFilesInput;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.fd.model2.pojo.FdRealmDataObject;
import jaltenix.fd.model2.pojo.TestExecutionDataObject;
import jaltenix.fd.model2.pojo.TestSuiteExecutionDataObject;
import jaltenix.fd.model2.pojo.UserAccountStatus;
import jaltenix.fd.services.email.EmailApprovalMonitor;
import jaltenix.fd.services.vsm.PushVSMMeasurementCall;
import jaltenix.fd.services.vsm.util.InfluxDBConfiguration;
import jaltenix.fd.services.workflow.execution.WorkflowExecutionWorker;
import jaltenix.fd.services.workflow.execution.WorkflowSubmitterWorker;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.FlexSequenceBlock;
import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.pojo.ListKey;
import jaltenix.ff.model2.pojo.LockRequestPOJO;
import jaltenix.ffi.salesforce.pojos.SalesforceObjectColumnData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class is useful when you want to call an API method but need the call to be executed in a separate thread pool.
 */
public class AsyncAPICall {
	private static final String CLZ_NAM = AsyncAPICall.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Created when the class loads, so every pool below exists before any caller reaches
	 * singleton().
	 */
	private static AsyncAPICall sSingleton = new AsyncAPICall();
	
	/**
	 * Because the work queue is an unbounded LinkedBlockingQueue, a ThreadPoolExecutor adds
	 * threads beyond the core size only when the queue rejects a task. This one never does, so at
	 * most 10 threads run and later tasks wait in the queue. The 15-minute keep-alive applies only
	 * to threads above the core size. The same holds for the other ThreadPoolExecutor pools here.
	 */
	private ExecutorService mFFService = new ThreadPoolExecutor( 10, 100, 15, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(), new FlexThreadFactory("FFServiceCall", true));
	/**
	 * Runs the generic reflective calls from invoke, invokeBackground and invokeOnObject, plus the
	 * startup Gravatar check.
	 */
	private ExecutorService mService = new ThreadPoolExecutor( 25, 100, 15, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(), new FlexThreadFactory("AsyncAPICall", true));
	private ExecutorService mNotifyIssuesService = new ThreadPoolExecutor( 10, 25, 15, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(), new FlexThreadFactory("NotifyIssuesCall", true));
	/**
	 * The fixed pools below also queue without bound. A pool of size 1 runs its submissions one
	 * after another in the order they were submitted.
	 */
	private ExecutorService mStreamInactivationService = Executors.newFixedThreadPool(2, new FlexThreadFactory("ProcessStreamInactivation", true));
	private ExecutorService mRecalculateEnvInstancePropertiesService = Executors.newFixedThreadPool(1, new FlexThreadFactory("RecalculateEnvInstanceProperties", true));
	private ExecutorService mDynamicPackageUpdateService = Executors.newFixedThreadPool(1, new FlexThreadFactory("ProcessDynamicPackageUpdates", true));
	/**
	 * Runs the Model1 pipeline task action calls. consumeADFTaskCalls blocks on each of them, so
	 * queued ADF actions effectively run one at a time.
	 */
	private ExecutorService mModel1Service = Executors.newFixedThreadPool(2, new FlexThreadFactory("Model1Call", true));
	/**
	 * Drained by consumeADFTaskCalls once startup has run. Callers of invokePipelineTaskAction wait
	 * until the consumer completes the input.
	 */
	private LinkedBlockingQueue<ADFTaskCallInput> mADFTaskCallQueue = new LinkedBlockingQueue<ADFTaskCallInput>();
	/**
	 * One thread, started by startup, that drains mADFTaskCallQueue (see consumeADFTaskCalls).
	 */
	private ExecutorService mADFTaskCallService = Executors.newFixedThreadPool(1, new FlexThreadFactory("ADFTaskCall", true));
	/**
	 * Holds the long-running singletons that startup submits. Up to 15 of them get their own core
	 * thread at once.
	 */
	private ExecutorService mLongRunningActionService = new ThreadPoolExecutor( 15, 25, 15, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(), new FlexThreadFactory("LongRunningActions", true));
	private ExecutorService mMigrationService = Executors.newFixedThreadPool(10, new FlexThreadFactory("MigrationService", true));
	private ExecutorService mNotificationEventService = Executors.newFixedThreadPool(2, new FlexThreadFactory("NotificationEvent", true));
	/**
	 * Up to 10 workflow executions run at a time; further submissions wait in the unbounded queue.
	 */
	private ExecutorService mWorkflowExecutionService = new ThreadPoolExecutor(10, 250 , 15, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(), new FlexThreadFactory("WorkflowExecution", true));
	
	/**
	 * Private so that the eagerly built sSingleton stays the only instance and owns all the pools.
	 */
	private AsyncAPICall(){}
	
	public static AsyncAPICall singleton(){
		return sSingleton;
	}
	
	/**
	 * Call this once at application start. Submitting the same singleton workers a second time
	 * would run each of them on two threads.
	 */
	public void startup(){
		checkGravatarAccess();
		// Occupies the single ADF thread for as long as the service lives. Until this line runs,
		// nothing takes inputs from mADFTaskCallQueue.
		mADFTaskCallService.submit(this::consumeADFTaskCalls);
		mLongRunningActionService.submit(ReconcileSecurityPermissionsCall.singleton());
		mLongRunningActionService.submit(AutoUploadPluginsCall.singleton());
		mLongRunningActionService.submit(FlexDeployTaskMonitor.singleton());
		mLongRunningActionService.submit(EmailApprovalMonitor.singleton());
		// The VSM push worker is started only when InfluxDB is configured; shutdown repeats this
		// check so it stops only what was started.
		if (InfluxDBConfiguration.singleton().isConfigured()) {
			mLongRunningActionService.submit(PushVSMMeasurementCall.singleton());
		}
		// The import thread runs only on an isolated-network target server.
		if (FlexDeployServer.singleton().isIsolatedNetworkTargetServer()) {
			mLongRunningActionService.submit(ImportDataThread.singleton());
		}
		mLongRunningActionService.submit(DailyNotificationWorker.singleton());
		mLongRunningActionService.submit(BlackoutWindowWorker.singleton());
		mLongRunningActionService.submit(ReconcileTargetGroupPropertySetsCall.singleton());
		mLongRunningActionService.submit(RecalculateProjectPropertiesWorker.singleton());
		mLongRunningActionService.submit(PostRefreshProcessWorker.singleton());
		mLongRunningActionService.submit(WorkflowSubmitterWorker.singleton());
	}
	
	/**
	 * Stops each long-running worker through its own stop() first, then closes the pools.
	 * shutdown() lets already queued tasks finish but accepts no new ones, and none of these calls
	 * waits for the pools to terminate.
	 */
	public void shutdown(){
		String methodName = "shutdown";
		LOG.logFinestEntering( methodName );
		
		ReconcileSecurityPermissionsCall.singleton().stop();
		AutoUploadPluginsCall.singleton().stop();
		FlexDeployTaskMonitor.singleton().stop();
		EmailApprovalMonitor.singleton().stop();
		if (InfluxDBConfiguration.singleton().isConfigured()) {
			PushVSMMeasurementCall.singleton().stop();
		}
		if (FlexDeployServer.singleton().isIsolatedNetworkTargetServer()) {
			ImportDataThread.singleton().stop();
		}
		DailyNotificationWorker.singleton().stop();
		BlackoutWindowWorker.singleton().stop();
		ReconcileTargetGroupPropertySetsCall.singleton().stop();
		RecalculateProjectPropertiesWorker.singleton().stop();
		PostRefreshProcessWorker.singleton().stop();
		WorkflowSubmitterWorker.singleton().stop();
		mFFService.shutdown();
		mService.shutdown();
		mNotifyIssuesService.shutdown();
		mStreamInactivationService.shutdown();
		mRecalculateEnvInstancePropertiesService.shutdown();
		mDynamicPackageUpdateService.shutdown();
		mModel1Service.shutdown();
		// shutdownNow is needed here because the consumer blocks forever in take(). The interrupt
		// it sends makes take() throw InterruptedException, which ends consumeADFTaskCalls.
		mADFTaskCallService.shutdownNow();
		mLongRunningActionService.shutdown();
		mMigrationService.shutdown();
		mNotificationEventService.shutdown();
		if (mWorkflowExecutionService != null) {
			mWorkflowExecutionService.shutdown();
		}
		LOG.logFinestExiting( methodName );  
	}
	
	/**
	 * Fire-and-forget: the returned Future is dropped, so the caller never sees a failure inside
	 * the worker.
	 */
	public void submitWorkflowExecution(WorkflowExecutionWorker pWorker) {
		mWorkflowExecutionService.submit(pWorker);
	}
	/**
	 * Always throws, so callers never get past it. An ExecutionException from Future.get is
	 * unwrapped to its cause. A FlexRuntimeException is rethrown as it is, and anything else,
	 * including an InterruptedException from get, is wrapped in a FlexDeployFrameworkException.
	 */
	private void handleException(Exception e) {
		Throwable root = e;
		
		if( e instanceof ExecutionException ){
			ExecutionException ee = (ExecutionException) e;
			root = ee.getCause();
		}
		
		if( root instanceof FlexRuntimeException ){
			throw (FlexRuntimeException)root;
		}
		throw new FlexDeployFrameworkException( root );
	}
	
	/**
	 * Runs the sequence fetch on mFFService and blocks the caller until it finishes. Returns null
	 * only if the call itself returns null, since any failure throws from handleException.
	 */
	public FlexSequenceBlock fetchNextSequenceBlock( String pSequenceName, Long pBlockSize ){
		String methodName = "fetchNextSequenceBlock";
		LOG.logFinestEntering( methodName, pSequenceName, pBlockSize );
		FlexSequenceBlock block = null;
		SequenceGeneratorAPICall call = new SequenceGeneratorAPICall(pSequenceName, pBlockSize);
		Future<FlexSequenceBlock> future = mFFService.submit(call);
		try {
			block = future.get();
		} catch(Exception e){
			handleException(e);
		}
		LOG.logFinestExiting( methodName, block );
		return block;
	}
	
	/**
	 * Blocks until the loader call finishes on mFFService and returns the map that call produced.
	 */
	public Map<String, String> loadDBProperties(String pDBPropertiesName) {
		String methodName = "loadDBProperties";
		LOG.logFinestEntering( methodName, pDBPropertiesName );
		Map<String, String> map = null;
		DBPropertiesLoaderCall call = new DBPropertiesLoaderCall(pDBPropertiesName);
		Future<Map<String, String>> future = mFFService.submit(call);
		try {
			map = future.get();
		} catch(Exception e){
			handleException(e);
		}
		LOG.logFinestExiting( methodName, map );
		return map;
	}
	
	/**
	 * Blocks until the unlock call finishes. The Future's value is ignored and only failures
	 * matter.
	 */
	public void adminUnlock( String pResourceID, String pResourceType ){
		String methodName = "adminUnlock";
		LOG.logFinestEntering( methodName, pResourceID, pResourceType );
		AdminUnlockCall call = new AdminUnlockCall(pResourceID, pResourceType);
		Future<Object> future = mFFService.submit(call);
		
		try {
			future.get();
		} catch(Exception e){
			handleException(e);
		}
		LOG.logFinestExiting( methodName );
	}
	
	/**
	 * Blocks until the lock is granted or the call fails. The meaning of pTimeout is left to
	 * LockCall.
	 */
	public void lock( LockRequestPOJO pLockRequest, Long pTimeout ){
		String methodName = "lock";
		LOG.logFinestEntering( methodName, pLockRequest, pTimeout );
		LockCall call = new LockCall(pLockRequest, pTimeout);
		Future<Object> future = mFFService.submit(call);
		
		try {
			future.get();
		} catch(Exception e){
			handleException(e);
		}
		LOG.logFinestExiting( methodName );
	}
	
	/**
	 * @param pRetries
	 * @param pSleepBetweenRetries // milliseconds
	 * @param pLockRequest
	 * @param pTimeout
	 */
	public void lockWithRetry( int pRetries, long pSleepBetweenRetries, LockRequestPOJO pLockRequest, Long pTimeout ){
		// Allows 1 + pRetries attempts in total. For example, with pRetries=2 the first failure
		// sets the counter to 1 and the second to 2, each followed by a sleep; the third failure
		// sets it to 3, which is greater than 2, so it throws. With pRetries of 0 or less, the
		// first failure throws at once.
		String methodName = "lockWithRetry";
		int retryCounter = 0;
		boolean done = false;
		while( !done ){
			try{
				// lock has already passed its failure through handleException, so e here is the
				// runtime exception it threw.
				lock( pLockRequest, pTimeout );
				LOG.logInfo(methodName, "Get Lock SUCCESS.");
				done = true;
			} catch(Exception e) {
				++retryCounter;
				if( pRetries <= 0 || retryCounter > pRetries ){
					LOG.logInfo(methodName, "Get Lock FAILED.");
					// Throws, so the retry log and the sleep below run only while retries remain.
					handleException( e );
				}
				LOG.logInfo(methodName, "Failed to get Lock, Retry #" + retryCounter + " after " + pSleepBetweenRetries + " milliseconds.");
				// A pause given in milliseconds between attempts; no backoff is applied.
				FlexCommonUtils.sleep(pSleepBetweenRetries);
			}
		}
	}
	
	public void unlock( LockRequestPOJO pLockRequest ){
		String methodName = "unlock";		
		LOG.logFinestEntering( methodName, pLockRequest );
		UnlockCall call = new UnlockCall(pLockRequest);
		Future<Object> future = mFFService.submit(call);
		
		try {
			future.get();
			LOG.logInfo(methodName, "Unlock SUCCESS.");
		} catch(Exception e){
			LOG.logInfo(methodName, "Unlock FAILED.");
			handleException(e);
		}
		LOG.logFinestExiting( methodName );
	}
	
	/**
	 * Blocks until the list-of-values lookup finishes on mFFService.
	 */
	public List<ListDataPOJO> findListOfValues( ListKey pKey ){
		String methodName = "findListOfValues";
		LOG.logFinestEntering( methodName, pKey );
		List<ListDataPOJO> result = null;
		
		FindListOfValuesCall call = new FindListOfValuesCall(pKey);
		Future<List<ListDataPOJO>> future = mFFService.submit(call);
		
		try {
			result = future.get();
		} catch(Exception e){
			handleException(e);
		}
		
		LOG.logFinestExiting( methodName, result );
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T invoke( Class<?> pAPIClazz, String pMethodName, Object ... args ) {
		String methodName = "invoke";
		LOG.logFinestEntering( methodName, pAPIClazz, pMethodName, args );
		
		T result = null;
		
		GenericCall<T> call = new GenericCall<T>( pAPIClazz, pMethodName, args );

		try {
			Future<T> future = (Future<T>)mService.submit(call);
			result = future.get();
		} catch(Exception e){
			handleException(e);
		}
		
		LOG.logFinestExiting( methodName, result );
		return result;
	}

	/**
	 * Invoke a generic API function and then move on. 
	 * 
	 * @param pAPIClazz
	 * @param pMethodName
	 * @param args
	 */
	@SuppressWarnings("unchecked")
	public <T> void invokeBackground( Class<T> pAPIClazz, String pMethodName, Object ... args ) {
		String methodName = "invokeBackground";
		LOG.logFinestEntering( methodName, pAPIClazz, pMethodName, args );
		
		GenericCall<T> call = new GenericCall<T>( pAPIClazz, pMethodName, args );

		try {
			mService.submit(call);
		} catch(Exception e){
			handleException(e);
		}
		
		LOG.logFinestExiting( methodName );
	}

	/**
	 * A thin wrapper around invoke for CacheAPI, so the caller blocks in the same way.
	 */
	public Object invokeCacheAPI( String pMethodName, Object ... args ) {
		Object result = null;
		result = invoke( CacheAPI.class, pMethodName, args );
		return result;
	}

	public Object invokeFdOAuthAPI( String pMethodName, Object ... args ){
		Object result = null;
		result = invoke( FdOAuthAPI.class, pMethodName, args );
		return result;
	}
	
	/**
	 * When the calling thread has a current FlexDeployAPITransaction, the method runs in this
	 * thread on a PropertiesDBAccess built from that transaction, not on the pool. Without one, it
	 * goes through invoke on PropertiesAPI in a pool thread.
	 */
	public Object invokePropertiesAPI(String pMethodName, Object... args) {
		Object result = null;
		FlexDeployAPITransaction txn = FlexDeployAPITransaction.getCurrentSafely();

		if (txn != null) { 
			PropertiesDBAccess d = new PropertiesDBAccess(txn);
			try {
				result = new InvokeMethod().on(d).method(pMethodName, args).invokeMethod();
			} catch (Exception e) {
				handleException(e);
			}
		} else {
			result = invoke( PropertiesAPI.class, pMethodName, args );
		}
		return result;
	}
	
	/**
	 * This method can be used to call any API method on the provided object
	 * @param pAPIObject
	 * @param pMethodName
	 * @param args
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Object invokeOnObject( Object pAPIObject, String pMethodName, Object ... args ) {
		String methodName = "invokeOnObject";
		LOG.logFinestEntering( methodName, pAPIObject, pMethodName, args );
		
		Object result = null;
		
		GenericObjectCall call = new GenericObjectCall( pAPIObject, pMethodName, args );

		try {
			Future<Object> future = (Future<Object>)mService.submit(call);
			result = future.get();
		} catch(Exception e){
			handleException(e);
		}
		
		LOG.logFinestExiting( methodName, result );
		return result;
	}
	
	/**
	 * An empty user name skips the update without any error.
	 */
	public void updateLastLoginTime( String pUserName ){
		if( FlexCommonUtils.isNotEmpty(pUserName) ){
			invoke( UserAPI.class, "updateLastLoginTime", pUserName );
		}
	}

	/**
	 * Does nothing for an empty user name; otherwise it blocks until the token API records the
	 * origin and token hash.
	 */
	public void updateLastAccessedOnTimeAndOrigin( String pUserName, String pOrigin, String pTokenHash ){
		if( FlexCommonUtils.isNotEmpty(pUserName) ){
			invoke( FdUserTokenAPI.class, "updateLastAccessedOnTimeAndOrigin", pUserName, pOrigin, pTokenHash );
		}
	}

	/**
	 * Copies the groups into a new ArrayList, so a null collection is passed on as an empty list
	 * and the callee never receives the caller's collection.
	 */
	public void syncExtGroups( String pUserName, Collection<String> pExtGroups ){
		if( FlexCommonUtils.isNotEmpty(pUserName) ){
			List<String> extGroups = new ArrayList<String>();
			if( pExtGroups != null ){
				extGroups.addAll(pExtGroups);
			}
			invoke( UserAPI.class, "syncExtGroups", pUserName, extGroups );
		}
	}
	
	/**
	 * Runs stream inactivation in a worker thread pool
	 * @param pProjectId
	 * @param pBranchId
	 */
	public void processStreamInactivation( Long pProjectId, Long pBranchId ){
		// Queued on a 2-thread pool, so at most two inactivations run at once and the caller does
		// not wait.
		ProcessStreamInactivationWorker processStreamInactivationWorker = new ProcessStreamInactivationWorker( pProjectId, pBranchId );
		mStreamInactivationService.submit(processStreamInactivationWorker);
	}
	
	/**
	 * The single-thread pool means dynamic package updates for different projects run strictly one
	 * after another.
	 */
	public void processDynamicPackageUpdates(Long pProjectId) {
		ProcessDynamicPackageUpdatesWorker processDynamicPackageUpdatesWorker = new ProcessDynamicPackageUpdatesWorker(pProjectId);
		mDynamicPackageUpdateService.submit(processDynamicPackageUpdatesWorker);
	}
	
	/**
	 * Runs on a single thread, so recalculations for successive ID lists never overlap.
	 */
	public void recalculateEnvInstanceProperties(List<Long> pInstanceIDs) {
		RecalculateEnvInstancePropertiesWorker worker = new RecalculateEnvInstancePropertiesWorker(pInstanceIDs);
		mRecalculateEnvInstancePropertiesService.submit(worker);
	}
	
	public List<FdRealmDataObject> getAllRealms() {
		return invoke(RealmsAPI.class, "getAllRealms");
	}

	/**
	 * The migrate methods all share a 10-thread pool and return at once, so different migrations
	 * can run at the same time.
	 */
	public void migrateSCMCommits() {
		mMigrationService.submit(new MigrateSCMCommitsCall());
	}

	public void migrateProjectVersionItsIssues() {
		mMigrationService.submit(new MigrateProjectVersionITSIssueCall());
	}
	
	public void migrateWorkflowRequestCMSIssues() {
		mMigrationService.submit(new MigrateWorkflowRequestCMSIssueCall());
	}

	public void migrateTestSuiteExecutions() {
		mMigrationService.submit(new MigrateTestSuiteExecutionsCall());
	}

	public void migrateVSMMeasurements() {
		mMigrationService.submit(new MigrateVSMMeasurementsCall());
	}

	/**
	 * Queued on a 2-thread pool; the publisher does not wait for delivery.
	 */
	public void publishNotificationEvent(NotificationEvent pEvent) {
		mNotificationEventService.submit(new NotificationEventWorker(pEvent));
	}

	public void publishOutgoingWebhook(Long pObjectId, EventTypeEnum pEventType) {
		// Loads the tracker by class name on every call and runs it in the caller's thread, not on
		// any pool here.
		Model2EventTracker eventTracker = (Model2EventTracker) FlexCommonUtils.createInstance("jaltenix.fd.model.entities.Model2EventTrackerImpl");
		eventTracker.publishOutgoingWebhook(pObjectId, pEventType);
	}

	/**
	 * The same reflective lookup as above, used when a full event is available instead of only an
	 * object ID.
	 */
	public void publishOutgoingWebhook(FlexEvent pEvent, EventTypeEnum pEventType) {
		Model2EventTracker eventTracker = (Model2EventTracker) FlexCommonUtils.createInstance("jaltenix.fd.model.entities.Model2EventTrackerImpl");
		eventTracker.publishOutgoingWebhook(pEvent, pEventType);
	}

	/**
	 * Blocks until the SCM discovery finishes on mService.
	 */
	public DiscoverFilesResponse discoverFromSCM(Long pProjectId, Long pStreamId, DiscoverFilesInput pInput) {
		return invoke( ProjectObjectAPI.class, "discoverFromSCM", pProjectId, pStreamId, pInput );
	}

	public DiscoverFilesResponse discoverFromBackend(Long pProjectId, Long pEnvironmentId, DiscoverFilesInput pInput) {
		return invoke( ProjectObjectAPI.class, "discoverFromBackend", pProjectId, pEnvironmentId, pInput );
	}

	/**
	 * Blocks until the export call returns its File.
	 */
	public File exportConfigurations(String pExportFileName) {
		return invoke(IsolatedNetworkExportAPI.class, "exportConfigurations", pExportFileName );
	}

	public File exportSnapshots(ArrayList<Long> pSnapshotIds, String pExportFileName) {
		return invoke(IsolatedNetworkExportAPI.class, "exportSnapshots", pSnapshotIds, pExportFileName);
	}
	/**
	 * Blocks the caller until the workflow API has processed the abort.
	 */
	public void abortWorkflowExecution(Long pExecutionId) {
		invoke(WorkflowExecutionAPI.class, "abortWorkflowExecution", pExecutionId);		
	}
	
	/**
	 * Copies four values out of the tracker into a new call, so the queued task does not hold on
	 * to the tracker.
	 */
	public void notifyIssuesAsync(NotifyItsIssuesTracker pTracker) {
		NotifyWorkItemsCall call = new NotifyWorkItemsCall();
		call.setEnvironmentId(pTracker.getEnvironmentId());
		call.setWorkflowType(pTracker.getWorkflowType());
		call.setScriptDataHolder(pTracker.getScriptDataHolder());
		call.setIssueTrackingSystems(pTracker.getIssueTrackingSystems());
		mNotifyIssuesService.submit(call);
	}

	/**
	 * Runs synchronously through invoke, even though it is called a push.
	 */
	public void pushWorkflowActivationAndPropertySetChange(Long pWorkflowId) {
		invoke( ReconcileTargetGroupPropertySetsAPI.class, "pushWorkflowActivationAndPropertySetChange", pWorkflowId );		
	}
	
	/**
	 * Loads the Model1 implementation class by name for each call, runs the named method on the
	 * 2-thread Model1 pool and blocks until it finishes. Arguments are passed through unchanged.
	 */
	private Object invokeModel1PipelineTaskAction(String pMethodName, Object ...args) {
		String methodName = "invokeModel1PipelineTaskAction";
		LOG.logInfoEntering(methodName, pMethodName, args);
		Object result = null;
		
		GenericCall<Object> call = new GenericCall<Object>( FlexCommonUtils.loadClass("jaltenix.fd.model.appmodules.helpers.Model1PipelineTaskActionImpl"), pMethodName, args );

		try{
			Future<Object> future = (Future<Object>)mModel1Service.submit(call);
			result = future.get();
		} catch(Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName, result);
		return result;
	}
	
	/**
	 * Sends the action through the ADF queue instead of calling Model1 directly, so it runs on the
	 * consumer thread and the caller blocks until it is done.
	 */
	public void overrideScheduleStageGateOrStep( Long pStageExecutionId, Long pStageGateOrStepExecutionId, boolean pIsGate, String pNotes ){
		ADFTaskCallInput input = new ADFTaskCallInput();
		input.setMethodName("overrideScheduleStageGateOrStep");
		input.setStageExecutionId(pStageExecutionId);
		input.setStageGateOrStepExecutionId(pStageGateOrStepExecutionId);
		input.setIsGate( pIsGate );
		input.setNotes(pNotes);
	
		invokePipelineTaskAction(input);
	}
	
	/**
	 * Calls the Model1 pool directly with no arguments, bypassing the ADF queue and its user
	 * context setup.
	 */
	public void clearFlexfieldMetadataCache(){
		invokeModel1PipelineTaskAction("clearFlexfieldMetadataCache");
	}

	/**
	 * The literal true selects approval; the reject method below passes false to the same Model1
	 * method.
	 */
	public void approveStageApprovalGateHumanTaskModel1( Long pStageExecutionId, Long pStageGateExecutionId, String pTaskNotes ){
		invokeModel1PipelineTaskAction("completeApprovalStageGate", pStageExecutionId, pStageGateExecutionId, true, pTaskNotes );
	}
	
	public void rejectStageApprovalGateHumanTaskModel1( Long pStageExecutionId, Long pStageGateExecutionId, String pTaskNotes ){
		invokeModel1PipelineTaskAction("completeApprovalStageGate", pStageExecutionId, pStageGateExecutionId, false, pTaskNotes );
	}
	
	/**
	 * The direct Model1 route, unlike completeManualStep below, which goes through the ADF queue.
	 */
	public void completeManualStepModel1(Long pStageExecutionId, Long pStageStepExecutionId) {
		invokeModel1PipelineTaskAction("completeManualStep", pStageExecutionId, pStageStepExecutionId);
	}

	
	/**
	 * Sets only the two IDs that consumeADFTaskCalls passes for "completeManualStep"; the gate and
	 * notes fields stay unset.
	 */
	public void completeManualStep( Long pStageExecutionId, Long pStageStepExecutionId ){
		ADFTaskCallInput input = new ADFTaskCallInput();
		input.setMethodName("completeManualStep");
		input.setStageExecutionId( pStageExecutionId );
		input.setStageStepExecutionId( pStageStepExecutionId );
		
		invokePipelineTaskAction(input);
	}
	
	/**
	 * Exposes the live queue, so anything offered here is processed by the consumer the same way
	 * as inputs from invokePipelineTaskAction.
	 */
	public LinkedBlockingQueue<ADFTaskCallInput> getADFTaskCallQueue(){
		return mADFTaskCallQueue;
	}
	
	private void invokePipelineTaskAction( ADFTaskCallInput pInput ){
		String methodName = "invokePipelineTaskAction";
		LOG.logInfoEntering(methodName, pInput);
		
		// The queue has no capacity limit, so offer fails only when it already holds
		// Integer.MAX_VALUE entries.
		boolean success = mADFTaskCallQueue.offer( pInput );
		if( success == false ){
			throw new FlexDeployFrameworkException("Failed to process Task Action - " + pInput.getMethodName() );
		}
		// Blocks until the consumer calls markCompleted on this same input. If startup never ran,
		// nothing takes the input from the queue.
		pInput.waitForCompletion();
		if( !pInput.getDone() ){
			// Rethrows the exception the consumer stored, which is always a
			// FlexDeployAPIException.
			throw pInput.getException();
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Takes each queued input, runs its action by method name on the Model1 pool as the input's user
	 * (with its email reply ids), records the outcome on the input and wakes its caller. Ends when
	 * shutdown interrupts the wait.
	 */
	private void consumeADFTaskCalls() {
		try {
			while (true) {
				ADFTaskCallInput input = mADFTaskCallQueue.take();
				// The same consumer thread serves every input, so the previous input's context is
				// cleared before this input's user profile is applied.
				FlexContext.singleton().removeRootContext();
				FlexContext.singleton().setUserProfile(input.getUserProfile());
				NamedContext emailContext = FlexContext.singleton().getContext("fd.email.reply");
				// Copies each stored email-reply value into the "fd.email.reply" context under its
				// key.
				input.getEmailContextValues().forEach(emailContext::putLong);
				try {
					// Dispatch is by method name: "completeManualStep" gets two arguments, and
					// every other name gets the five-argument gate or step form.
					if ("completeManualStep".equals(input.getMethodName())) {
						invokeModel1PipelineTaskAction(input.getMethodName(), input.getStageExecutionId(), input.getStageStepExecutionId());
					} else {
						invokeModel1PipelineTaskAction(input.getMethodName(), input.getStageExecutionId(), input.getStageGateOrStepExecutionId(), input.getIsGate(), input.getNotes());
					}
					input.setDone(true);
				} catch (Exception e) {
					// Any other exception is wrapped with code "FDML-99001", so the waiting caller
					// always receives a FlexDeployAPIException.
					input.setException(e instanceof FlexDeployAPIException ? (FlexDeployAPIException) e : new FlexDeployAPIException(e, "FDML-99001"));
					input.setDone(false);
				}
				// Runs after both success and failure, so a caller waiting in
				// invokePipelineTaskAction is always released once its input is processed.
				input.markCompleted();
			}
		} catch (InterruptedException e) {
			LOG.logInfo("consumeADFTaskCalls", "Stopped");
		}
	}

	/**
	 * Blocks until the token API resolves the user. The result type is left to the callee.
	 */
	public Object getUserDetailByToken(String pUserNameOrToken, String pCredentialsOrToken) {
		Object result = null;
		result = invoke(FdUserTokenAPI.class, "getUserDetailByToken", pUserNameOrToken, pCredentialsOrToken);
		return result;
	}

	@SuppressWarnings("unchecked")
	public List<String> getSalesforceObjectsForData(Long pProjectId) {
		List<String> result = invoke(SalesforceAPI.class, "getObjectsForData", pProjectId);
		return result;
	}

	public SalesforceObjectColumnData getSalesforceObjectColumnInfo(String pObjectName, Long pProjectId) {
		SalesforceObjectColumnData result = invoke(SalesforceAPI.class, "getColumnInfo", pObjectName, pProjectId);
		return result;
	}

	/**
	 * Returns null without calling the API when the user name is empty.
	 */
	public UserAccountStatus increaseFailAttemptsAndReturnTotalFailedAttempts(String pUserName) {
		UserAccountStatus usrAccStatus = null;
		if( FlexCommonUtils.isNotEmpty(pUserName) ){
			usrAccStatus = (UserAccountStatus) invoke(UserAPI.class, "increaseFailAttemptsAndReturnTotalFailedAttempts", pUserName);
		}
		return usrAccStatus;
	}

	/**
	 * An empty user name skips the reset.
	 */
	public void resetFailAttemptsAndLastFailedLoginTime(String pUserName) {
		if( FlexCommonUtils.isNotEmpty(pUserName) ){
			invoke(UserAPI.class, "resetFailAttemptsAndLastFailedLoginTime", pUserName);
		}
	}

	 
	/**
	 * A null snapshot ID gives an empty list without a pool call; any other ID blocks on mService.
	 */
	public List<ScanResultsForSnapshotQueryExtResultRow> getScanResultsForSnapshot(Long pSnapshotId) {
		if (pSnapshotId == null) {
			return Collections.emptyList();
		}
		return invoke(ScanResultAPI.class, "getScanResultsForSnapshot", pSnapshotId);	
	}
	
	/**
	 * Fire-and-forget on mService. Only a failed submit is logged and ignored; the check itself
	 * reports nothing back here.
	 */
	void checkGravatarAccess() {
		String methodName = "checkGravatarAccess";
		try{
			mService.submit(new CheckGravatarAccess());
		} catch(Exception e){
			LOG.logWarning(methodName, "Ignore exception in " + methodName, e );
		}
	}
	
	/**
	 * Blocks until the test suite API returns the executions for the workflow execution.
	 */
	public List<TestSuiteExecutionDataObject> getTestSuiteExecutionsByWorkflowExecutionId(Long pWorkflowExecutionId) {
		return invoke(TestSuiteExecutionAPI.class, "getTestSuiteExecutionsByWorkflowExecutionId", pWorkflowExecutionId);
	}

	/**
	 * Blocks until the test execution API returns the executions in the given suite.
	 */
	public List<TestExecutionDataObject> getTestExecutions(Long pTestSuiteExecutionId) {
		return invoke(TestExecutionAPI.class, "getTestExecutions", pTestSuiteExecutionId);
	}
}
