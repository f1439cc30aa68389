/*
 * Exposes release snapshot operations as an API over ReleaseSnapshotDBAccess: each public method
 * opens a FlexDeployAPITransaction through the inherited initiateTransaction, delegates to a fresh
 * ReleaseSnapshotDBAccess bound to it, and passes any exception to handleException. Methods that
 * change data commit explicitly before the try-with-resources closes the transaction, while the
 * read methods never call commit. The methods that change a single release first acquire an
 * APILock on that release id and free it in a finally block, so two lock-guarded calls on the same
 * release do not run their database work at the same time.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.security.ReleasePermissions;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.jdbc.ReleaseDBAccess;
import jaltenix.fd.model2.jdbc.ReleaseSnapshotDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.ReadyToCompleteSnapshotsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.snapshot.ReadyToFailSnapshotsQueryResultRow;
import jaltenix.fd.model2.pojo.ProjectTriggerSchedule;
import jaltenix.fd.model2.pojo.PromoteProjectVersionToReleaseInput;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

@SuppressWarnings("javadoc")
public class ReleaseSnapshotAPI extends AbstractFlexDeployAPI {

    /**
     * Class name used as the logger key, so entry and exit logs from every method here are grouped
     * under this class.
     */
    private static final String CLZ_NAM = ReleaseSnapshotAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);  
    
    /**
     * Promotes a project version into the release named by pdobj, taking the online release lock
     * and checking create-snapshot permission before delegating; returns the snapshot from
     * ReleaseSnapshotDBAccess, or null if an exception is handled without being rethrown.
     */
    public RelSnapshotDataObject promoteProjectVersionToRelease(PromoteProjectVersionToReleaseInput pdobj) {
        final String methodName = "promoteProjectVersionToRelease";
        LOG.logInfoEntering(methodName, pdobj);        
        RelSnapshotDataObject result = null;
         
        // Set only after the lock call returns, so if acquiring the lock throws, the finally block
        // does not try to unlock a release this call never locked.
        boolean lockSuccess = false;
        try {
            // Online lock with a timeout argument of 120, shorter than the 300 used by the
            // background methods below; the same release id must be passed to the unlock in the
            // finally block.
            new APILock(10).lockReleaseOnline(pdobj.getRelDefinitionId(), 120L);
            lockSuccess = true;          
            
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                // Security check 
                ReleaseDBAccess rdbaccess = new ReleaseDBAccess(transaction);
                // Permissions are read inside the same transaction before any snapshot work, so a
                // refused request throws before ReleaseSnapshotDBAccess is created and nothing is
                // committed.
                ReleasePermissions permissions = rdbaccess.getReleasePermissions(pdobj.getRelDefinitionId()); 
                if (!permissions.isCreateSnapshotPermitted()) { 
                    throw new FlexDeploySecurityViolationException("FDML-98514"); //$NON-NLS-1$
                }            
                
                ReleaseSnapshotDBAccess dbaccess = new ReleaseSnapshotDBAccess(transaction);
                // Commit follows the promotion, so an exception thrown by the promotion skips the
                // commit and goes to the catch below.
                result = dbaccess.promoteProjectVersionToRelease(pdobj);
                transaction.commit();
            } catch (Exception e) {  //NOSONAR
                // Catches the security violation thrown above as well as database errors; result
                // stays null here, which is what the method returns if handleException returns
                // normally.
                handleException(e);
            }
        } finally {
            // The lock is freed whether the transaction succeeded or failed, but only when
            // lockSuccess shows it was taken.
            if (lockSuccess) new APILock(10).unlockReleaseOnline(pdobj.getRelDefinitionId());
        }
                
        LOG.logInfoExiting(methodName, result);        
        return result;        
    }        

    /**
     * Runs continuous-integration processing for one release against the given trigger schedules
     * under the background release lock, committing the snapshot work and returning the resulting
     * snapshot or null on a handled failure.
     */
    public RelSnapshotDataObject processCIForRelease(Long pReleaseId, List<ProjectTriggerSchedule> pProjectTriggerSchedules) {
        final String methodName = "processCIForRelease";
        LOG.logInfoEntering(methodName, pReleaseId, pProjectTriggerSchedules);        
        RelSnapshotDataObject result = null;
        
        boolean lockSuccess = false;
        try {
            // Background lock with a timeout argument of 300 rather than the online lock used by
            // the promotion path.
            new APILock(10).lockReleaseBackground(pReleaseId, 300L);
            lockSuccess = true;
            
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                ReleaseSnapshotDBAccess dbaccess = new ReleaseSnapshotDBAccess(transaction);
                result = dbaccess.processCIForRelease(pReleaseId, pProjectTriggerSchedules);
                transaction.commit();
            } catch (Exception e) { //NOSONAR
                handleException(e);
            }
        } finally {
            if (lockSuccess) new APILock(10).unlockReleaseBackground(pReleaseId);
        }        
        
        LOG.logInfoExiting(methodName, result);        
        return result;        
    }

    /**
     * Read-only lookup of one snapshot by id; the transaction is never committed, and null is
     * returned if the lookup fails and handleException returns.
     */
    public RelSnapshotDataObject getRelSnapshotById(Long pId) {
        final String methodName = "getRelSnapshotById";
        LOG.logInfoEntering(methodName, pId);        
        RelSnapshotDataObject pojo = null;
                
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseSnapshotDBAccess dbAccess = new ReleaseSnapshotDBAccess(transaction);    
            pojo = dbAccess.getSnapshotById(pId);
        } catch (Exception e) {
            handleException(e);
        } 
        
        LOG.logInfoExiting(methodName, pojo);
        return pojo;     
    }

    /**
     * Fetches the snapshots whose keys are in pKeys in a single call to ReleaseSnapshotDBAccess;
     * the list is passed through as received, without checks for null or empty input.
     */
    public List<RelSnapshotDataObject> getRelSnapshotsIN(List<Long> pKeys) {
        final String methodName = "getRelSnapshotsIN";
        LOG.logInfoEntering(methodName, pKeys);        
        List<RelSnapshotDataObject> pojoList = null;
                
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseSnapshotDBAccess dbAccess = new ReleaseSnapshotDBAccess(transaction);    
            pojoList = dbAccess.getRelSnapshotsIN(pKeys);
        } catch (Exception e) {
            handleException(e);
        } 
        
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;     
    }

    /**
     * Passes query, ordering and page criteria straight to ReleaseSnapshotDBAccess and returns its
     * paginated response without a commit.
     */
    public PaginatedResponse<RelSnapshotDataObject> getRelSnapshotsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        final String methodName = "getRelSnapshotsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);        
        PaginatedResponse<RelSnapshotDataObject> response = null;
                
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseSnapshotDBAccess dbAccess = new ReleaseSnapshotDBAccess(transaction);    
            response = dbAccess.getRelSnapshotsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        } 
        
        LOG.logInfoExiting(methodName, response);
        return response;     
    }
    
    /**
     * Deletes build-monitor rows that ReleaseSnapshotDBAccess treats as completed and commits; no
     * release lock is taken, unlike the per-release methods.
     */
    public void purgeCompletedReleaseBuildMonitorRows() {
        final String methodName = "purgeCompletedReleaseBuildMonitorRows";
        LOG.logInfoEntering(methodName);                
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseSnapshotDBAccess dbaccess = new ReleaseSnapshotDBAccess(transaction);
            dbaccess.purgeCompletedReleaseBuildMonitorRows();
            transaction.commit();
        } catch (Exception e) { //NOSONAR
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }
    
    /**
     * Runs the snapshot build monitoring step across releases in one committed transaction, again
     * without any release lock.
     */
    @SuppressWarnings("nls")
    public void monitorSnapshotBuilds() {
        final String methodName = "monitorSnapshotBuilds";
        LOG.logInfoEntering(methodName);                
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseSnapshotDBAccess dbaccess = new ReleaseSnapshotDBAccess(transaction);
            dbaccess.monitorSnapshotBuilds();
            transaction.commit();
        } catch (Exception e) { //NOSONAR
            handleException(e);
        }
        
        LOG.logInfoExiting(methodName);        
    }
    
    /**
     * Read-only query returning rows in the form completeSnapshot accepts; null on a handled
     * failure.
     */
    public List<ReadyToCompleteSnapshotsQueryResultRow> getReadyToCompleteSnapshots() {
        final String methodName = "getReadyToCompleteSnapshots";
        LOG.logInfoEntering(methodName);                
        List<ReadyToCompleteSnapshotsQueryResultRow> rows = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseSnapshotDBAccess dbaccess = new ReleaseSnapshotDBAccess(transaction);
            rows = dbaccess.getReadyToCompleteSnapshots();
        } catch (Exception e) { //NOSONAR
            handleException(e);
        }

        LOG.logInfoExiting(methodName, rows);        
        return rows;
    }
    
    /**
     * Read-only query returning rows in the form failSnapshot accepts; null on a handled failure.
     */
    public List<ReadyToFailSnapshotsQueryResultRow> getReadyToFailSnapshots() {
        final String methodName = "getReadyToFailSnapshots";
        LOG.logInfoEntering(methodName);                
        List<ReadyToFailSnapshotsQueryResultRow> rows = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseSnapshotDBAccess dbaccess = new ReleaseSnapshotDBAccess(transaction);
            rows = dbaccess.getReadyToFailSnapshots();
        } catch (Exception e) { //NOSONAR
            handleException(e);
        }

        LOG.logInfoExiting(methodName, rows);        
        return rows;               
    }
    
    /**
     * Marks the snapshot in pRow complete under the background lock of the release that the row
     * references, committing the change.
     */
    public void completeSnapshot(ReadyToCompleteSnapshotsQueryResultRow pRow) {
        final String methodName = "completeSnapshot";
        LOG.logInfoEntering(methodName, pRow);                        
                
        boolean lockSuccess = false;
        try {
            // The lock key comes from the row's release definition id, so pRow must be non-null
            // and carry that id before any lock is attempted.
            new APILock(10).lockReleaseBackground(pRow.getRelDefinitionId(), 300L);
            lockSuccess = true;
            
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                ReleaseSnapshotDBAccess dbaccess = new ReleaseSnapshotDBAccess(transaction);
                dbaccess.completeSnapshot(pRow);
                transaction.commit();
            } catch (Exception e) { //NOSONAR
                handleException(e);
            }
        } finally {                   
            if (lockSuccess) new APILock(10).unlockReleaseBackground(pRow.getRelDefinitionId());
        }           
        LOG.logInfoExiting(methodName);        
    }
    
    
    /**
     * Mirrors completeSnapshot for a failing snapshot, with the same background lock keyed by the
     * row's release definition id.
     */
    public void failSnapshot(ReadyToFailSnapshotsQueryResultRow pRow) {
        final String methodName = "failSnapshot";
        LOG.logInfoEntering(methodName, pRow);                        
                
        boolean lockSuccess = false;
        try {
            new APILock(10).lockReleaseBackground(pRow.getRelDefinitionId(), 300L);
            lockSuccess = true;
            
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                ReleaseSnapshotDBAccess dbaccess = new ReleaseSnapshotDBAccess(transaction);
                dbaccess.failSnapshot(pRow);
                transaction.commit();
            } catch (Exception e) { //NOSONAR
                handleException(e);
            }
        } finally {                   
            if (lockSuccess) new APILock(10).unlockReleaseBackground(pRow.getRelDefinitionId());
        }           
        LOG.logInfoExiting(methodName);        
    }
            
    
    /**
     * Returns the release ids that have build-monitor rows; entry and exit are logged at finer
     * level rather than info, unlike the other methods.
     */
    public List<Long> getDistinctBuildMonitorReleases() {
        final String methodName = "getDistinctBuildMonitorReleases";
        LOG.logFinerEntering(methodName);                        
        List<Long> ids = null;
                
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            ReleaseSnapshotDBAccess dbaccess = new ReleaseSnapshotDBAccess(transaction);
            ids = dbaccess.getDistinctBuildMonitorReleases();
        } catch (Exception e) { //NOSONAR
            handleException(e);
        }
            
        LOG.logFinerExiting(methodName, ids);        
        return ids;        
    }
        
    /**
     * Processes the build-monitor rows of one release under its background lock and commits before
     * signalling the release event service.
     */
    public void processBuildMonitorRowsForRelease(Long pReleaseId) {
        final String methodName = "processBuildMonitorRowsForRelease";
        LOG.logInfoEntering(methodName, pReleaseId);                        
                                    
        boolean lockSuccess = false;
        try {
            new APILock(10).lockReleaseBackground(pReleaseId, 300L);
            lockSuccess = true;

            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                ReleaseSnapshotDBAccess dbaccess = new ReleaseSnapshotDBAccess(transaction);
                dbaccess.processBuildMonitorRowsForRelease(pReleaseId);
                transaction.commit();
                
                // Called only after commit returns, so the snapshot monitor is triggered only for
                // committed work; a failure here still reaches handleException while the release
                // lock is held.
                ReleaseEventService.singleton().setTriggerSnapshotMonitor();                
            } catch (Exception e) { //NOSONAR
                handleException(e);
            }                     
        } finally {
            // Frees the background lock taken above once the processing and the trigger call have
            // finished or failed.
            if (lockSuccess) new APILock(10).unlockReleaseBackground(pReleaseId);
        }        

        LOG.logInfoExiting(methodName);      
    }    
    
}
