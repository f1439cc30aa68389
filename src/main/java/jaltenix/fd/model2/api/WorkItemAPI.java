/*
 * Serves work items by pairing database access with calls to each item's issue tracking system.
 * Every data method opens a transaction with initiateTransaction, builds a WorkItemDBAccess (or
 * IssueTrackingSystemDBAccess / MigrateITSDataDBAccess) on it, and passes any exception to
 * handleException; if that call returns, the method hands back whatever value it held at that
 * point. Only the writing methods call commit, and they do so inside the try, before
 * try-with-resources closes the transaction. Methods that need live data load the stored row,
 * resolve an IssueTrackingSystem from the row's tracking system id and instance id, and give it an
 * adapter built by getWorkItemImpl. getWorkItemDetailsIN fans out one asynchronous call per
 * instance, and getWorkItemUpdates merges tracking-system history with stored executions before
 * paging the merged list.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model.integration.its.api.WorkItemAttachment;
import jaltenix.fd.model.integration.its.api.WorkItemComment;
import jaltenix.fd.model.integration.its.api.WorkItemDetails;
import jaltenix.fd.model.integration.its.api.WorkItemStatus;
import jaltenix.fd.model.integration.its.api.WorkItemUpdate;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.internal.AbstractAsyncSupplier;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.IssueTrackingSystemDBAccess;
import jaltenix.fd.model2.jdbc.MigrateITSDataDBAccess;
import jaltenix.fd.model2.jdbc.WorkItemDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemCommitsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemExecutionsQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemHighestEnvironmentQueryResultRow;
import jaltenix.fd.model2.pojo.WorkItemActivityEntry;
import jaltenix.fd.model2.pojo.WorkItemActivityFilters;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkItemDetailsExtended;
import jaltenix.fd.model2.pojo.WorkItemKey;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import java.io.InputStream;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Inherits initiateTransaction, handleException and checkUpdateAccess from AbstractFlexDeployAPI;
 * the class has no instance fields, so every call works only on its arguments and the transaction
 * it opens.
 */
public class WorkItemAPI extends AbstractFlexDeployAPI {

    /**
     * The class name doubles as the logger name, so entries from every method here go to one
     * logger.
     */
    private static final String CLZ_NAM = WorkItemAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    public WorkItemAPI() {
        super();
    }

    /**
     * This method is used to get ITS Issue data based on its PK
     * @param pWorkItemId
     * @return WorkItemDataObject
     */
    public WorkItemDataObject getWorkItem(Long pWorkItemId){
        String methodName = "getWorkItem";
        LOG.logInfoEntering(methodName, pWorkItemId);
        WorkItemDataObject result = null;
        // Read-only lookup: no commit is issued, and result stays null if the lookup throws and
        // handleException returns.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            // getItsIssue is the same single-row lookup that the tracking-system methods below use
            // to find the system id and instance id.
            result = dbAccess.getItsIssue(pWorkItemId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
    
    /**
     * This method is used to get ITS Issue data by work item number
     * @param pWorkItemNumber
     * @return List of ITS Issues
     */
    public List<WorkItemDataObject> getWorkItems(String pWorkItemNumber){
        String methodName = "getWorkItems";
        LOG.logInfoEntering(methodName, pWorkItemNumber);
        List<WorkItemDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            // The number is not treated as unique here; the DB layer returns a list of every
            // matching row.
            result = dbAccess.getWorkItems(pWorkItemNumber);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
    
    /**
     * This method is used to persist a new ITS Issue into DB
     * @param pItsIssueDataObject
     * @return persisted ITS Issue into DB
     */
    public WorkItemDataObject createWorkItem(WorkItemDataObject pItsIssueDataObject){
        String methodName = "createWorkItem";
        LOG.logInfoEntering(methodName, pItsIssueDataObject);
        WorkItemDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
           WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
           result = dbAccess.createWorkItem(pItsIssueDataObject);
           // The commit is reached only after the insert returns; an exception skips it, and the
           // transaction is closed by try-with-resources either way.
           transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
    
    /**
     * This method is used to update an ITS issue data into the persisted data table in DB
     * @param pItsIssueDataObject
     * @return persisted ITS Issue into DB
     */
    public WorkItemDataObject updateWorkItem(WorkItemDataObject pItsIssueDataObject){
        String methodName = "updateWorkItem";
        LOG.logInfoEntering(methodName, pItsIssueDataObject);
        WorkItemDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
           WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
           // Same flow as createWorkItem; which columns are written is decided in
           // WorkItemDBAccess.updateWorkItem.
           result = dbAccess.updateWorkItem(pItsIssueDataObject);
           transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
    
    /**
     * This method is used to patch an ITS issue data into the persisted data table in DB
     * 
     * @param pItsIssueDataObject
     * @return persisted ITS Issue into DB
     */
    public WorkItemDataObject patchWorkItem(WorkItemDataObject pItsIssueDataObject){
        String methodName = "patchWorkItem";
        LOG.logInfoEntering(methodName, pItsIssueDataObject);
        WorkItemDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
           WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
           // Differs from updateWorkItem only in delegating to patchWorkItem; how much of the
           // object is written is decided in the DB layer.
           result = dbAccess.patchWorkItem(pItsIssueDataObject);
           transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
    
    /**
     * This method is used to delete ITS Issue data based on its PK
     * @param pItsIssue
     */
    public void deleteWorkItem(Long pItsIssue) {
        String methodName = "deleteWorkItem";
        LOG.logInfoEntering(methodName, pItsIssue);
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            dbAccess.deleteWorkItem(pItsIssue);
            // Committed only if the delete call returned without throwing.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }
    
    /**
     * This method is used to search ITS Issues by search criteria
     * @param pItsIssueDataObject
     * @param pFlexPageInput
     * @return PaginatedResponse<WorkItemDataObject>
     */
    public PaginatedResponse<WorkItemDataObject> searchWorkItems(WorkItemDataObject pItsIssueDataObject, FlexPageInput pFlexPageInput) {
        String methodName = "searchWorkItems";
        LOG.logInfoEntering(methodName,pItsIssueDataObject,pFlexPageInput);
        PaginatedResponse<WorkItemDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            // The data object is passed as the search criteria and the page input goes through
            // unchanged, so paging happens in the query.
            result = dbAccess.searchWorkItems(pItsIssueDataObject, pFlexPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName,result);
        return result;
    }
    
    /**
     * This method is used to get ITS Issues by list of keys
     * @param pKeys
     * @return List<WorkItemDataObject>
     */
    public List<WorkItemDataObject> getWorkItemsIN(List<Long> pKeys) {
        String methodName = "getWorkItemsIN";
        LOG.logInfoEntering(methodName, pKeys);
        List<WorkItemDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
           WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
           // One query for the whole key list rather than one lookup per id.
           result = dbAccess.getWorkItemsIN(pKeys);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }
    
    /**
     * This method is used to get work item commits by query and order criteria
     * @param pQueryCriteria
     * @param pOrderByCriteria
     * @param pPageInput
     * @return PaginatedResponse<WorkItemCommitsQueryResultRow>
     */
    public PaginatedResponse<WorkItemCommitsQueryResultRow> getWorkItemCommitsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getWorkItemsCommitsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria,pOrderByCriteria,pPageInput);
        PaginatedResponse<WorkItemCommitsQueryResultRow> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
           WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
           // Criteria, ordering and paging are all handed to the DB layer as they are; nothing is
           // filtered or sorted here.
           result = dbAccess.getWorkItemCommitsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName,result);
        return result;
    }    
    
    /**
     * Same criteria-based search as the commits query above, but it returns work item rows;
     * read-only, so no commit.
     */
    public PaginatedResponse<WorkItemDataObject> getWorkItemsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getWorkItemsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria,pOrderByCriteria,pPageInput);
        PaginatedResponse<WorkItemDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
           WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
           result = dbAccess.getWorkItemsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName,result);
        return result;
    }
    
    /**
     * This method is used to get work item environments based on IN key list of the work items
     * @param pIssueIds
     * @return List<WorkItemHighestEnvironmentQueryResultRow> 
     */
    public List<WorkItemHighestEnvironmentQueryResultRow> getWorkItemEnvironmentsIN(List<Long> pIssueIds){
        String methodName = "getWorkItemEnvironmentsIN";
        LOG.logInfoEntering(methodName, pIssueIds);
        List<WorkItemHighestEnvironmentQueryResultRow> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            // Takes the list of work item ids and returns rows of the highest-environment query
            // for them.
            result = dbAccess.getWorkItemEnvironmentsIN(pIssueIds);
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }
    
    /**
     *  This method is used to migrate legacy ITS Issue data
     * @param pLogFile
     * @return true if there is more data to migrate
     */
    public boolean migrateITSData(MigrationLogFile pLogFile){
        String methodName = "migrateITSData";
        LOG.logInfoEntering(methodName);
        boolean hasMore = false;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            MigrateITSDataDBAccess dbAccess = new MigrateITSDataDBAccess(transaction);
            // Each call commits whatever batch the DB layer migrated before returning, so repeated
            // calls made while this returns true each run in their own transaction.
            hasMore = dbAccess.migrateITSData(pLogFile);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName,hasMore);
        return hasMore;
    }
    
    
    /**
     * This method is used to validate and create work items if they don't exist in DB
     * @param pProjectId
     * @param pWorkItemNumbers
     * @return List<WorkItemDataObject>
     */
    public List<WorkItemDataObject> validateAndCreateWorkItems(Long pProjectId, List<String> pWorkItemNumbers){
        String methodName = "validateAndCreateWorkItems";
        LOG.logInfoEntering(methodName,pProjectId,pWorkItemNumbers);
        // Starts as an empty list, so a failure handled without rethrow gives an empty list rather
        // than null.
        List<WorkItemDataObject> createdItsIssues = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            createdItsIssues = dbAccess.validateAndCreateWorkItems(pProjectId,pWorkItemNumbers);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName,createdItsIssues);
        return createdItsIssues;
    }
    
    /**
     * This method is used to update work item status
     * @param pWorkItemId
     * @param pStatus
     * @return WorkItemDetails (fetched from ITS Provider)
     */
    public WorkItemDetails updateWorkItemStatus(Long pWorkItemId, Serializable pStatus){
        String methodName = "updateWorkItemStatus";
        LOG.logInfoEntering(methodName,pWorkItemId,pStatus);
        // The update access check is made before the transaction is opened and before the item is
        // loaded.
        checkUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM,null);
        WorkItemDetails wi = new WorkItemDetails();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            WorkItemDataObject workItemObject = dbAccess.getItsIssue(pWorkItemId);
            // The tracking system is chosen from the stored row's system id and instance id, so
            // the status change goes to the instance the item was recorded against.
            IssueTrackingSystem itsImpl =  new IssueTrackingSystemDBAccess(transaction).getIssueTrackingSystem(workItemObject.getIssueTrackingSystemId(),workItemObject.getInstanceId());

            WorkItem workItemImpl = getWorkItemImpl(workItemObject);
            // The status is changed first and the item is then read back, so the returned details
            // show the tracking system's state after the change, not the stored row.
            itsImpl.changeWorkItemStatusTo(workItemImpl, pStatus);
            wi = itsImpl.getWorkItem(workItemImpl);
            // Ids are copied from the stored row onto the fetched details so callers can tie them
            // back to a configured instance.
            wi.setInstanceId(workItemObject.getInstanceId());
            wi.setIssueTrackingSystemId(workItemObject.getIssueTrackingSystemId());
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(methodName, pWorkItemId);
        return wi;
    }
    
    /**
     * This method is used to get work item details by keys, leverage Async calls to ITS Systems for performance
     * @param pKeys
     * @return List<WorkItemDetailsExtended>
     */
    
    public List<WorkItemDetailsExtended> getWorkItemDetailsIN(List<WorkItemKey> pKeys) {
        
        String methodName = "getWorkItemDetailsIN";
        LOG.logInfoEntering(methodName, pKeys);
        
        // Captured on the calling thread and handed to each AbstractAsyncSupplier together with
        // the current subject, because the suppliers' execute methods run asynchronously via
        // supplyAsync.
        final FlexUserProfile profile = FlexContext.singleton().getUserProfile();

        // Group keys by Instance ID
        Map<Long, List<WorkItemKey>> keysByInstance = new HashMap<>();
        // Builds one list per instance id. Example: keys for instances 1, 1 and 2 give two
        // entries, {1: [k1, k2], 2: [k3]}, so two asynchronous calls are made instead of three.
        pKeys.forEach(key -> {
            List<WorkItemKey> keys = keysByInstance.get(key.getInstanceId());
            if(keys == null) {
                keys = new ArrayList<>();
                keysByInstance.put(key.getInstanceId(), keys);
            }
            
            keys.add(key);
        });
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            
            List<CompletableFuture<List<WorkItemDetailsExtended>>> futures =
            keysByInstance.entrySet().stream().map(entry -> {
                // The tracking system id is read from the first key of each group, so this rests
                // on all keys of one instance sharing one tracking system id.
                Long itsId = entry.getValue().get(0).getIssueTrackingSystemId();
                
                try {
                    // Resolved inside the sequential stream on the calling thread, before the
                    // async task is created, so this database lookup uses the transaction on the
                    // thread that opened it.
                    final IssueTrackingSystem itsImpl =  new IssueTrackingSystemDBAccess(transaction).getIssueTrackingSystem(itsId, entry.getKey());
                    
                    // Each key becomes a data object holding only number, tracking system id and
                    // instance id, then an adapter; description, type, URL and internal id are
                    // left unset.
                    final List<WorkItem> wItems = entry.getValue().stream().map(key -> {
                        WorkItemDataObject wiD = new WorkItemDataObject();
                        wiD.setWorkItemNumber(key.getWorkItemNumber());
                        wiD.setIssueTrackingSystemId(key.getIssueTrackingSystemId());
                        wiD.setInstanceId(key.getInstanceId());
                        return getWorkItemImpl(wiD);
                    }).collect(Collectors.toList());

                    // One task per instance: instances are queried concurrently, while all keys of
                    // one instance go to the tracking system in a single getWorkItems call.
                    return CompletableFuture.supplyAsync(new AbstractAsyncSupplier<List<WorkItemDetailsExtended>>(profile, FlexDeployCommonUtils.getSubject()) {
                        @Override
                        protected List<WorkItemDetailsExtended> execute() {
                            try {
                                LOG.logInfo("getWorkItemDetailsIN", "Get details for {0}", new Object[] {wItems});
                                List<WorkItemDetails> detailList = itsImpl.getWorkItems(wItems);
                                // The instance id and tracking system id are stamped onto each
                                // detail before it is wrapped, so callers can tell which instance
                                // each result came from.
                                List<WorkItemDetailsExtended> extendedList = detailList.stream().map(detail -> {
                                    detail.setInstanceId(entry.getKey());
                                    detail.setIssueTrackingSystemId(itsId);
                                    return new WorkItemDetailsExtended(detail);
                                }).collect(Collectors.toList());
                                
                                detailList.forEach((Consumer<? super WorkItemDetails>) wid -> {
                                    wid.setInstanceId(entry.getKey());
                                    wid.setIssueTrackingSystemId(itsId);
                                });

                                LOG.logInfo("getWorkItemDetailsIN", "Retrieved details {0}", new Object[] {extendedList});
                                return extendedList;
                            }
                            catch(Exception e) {
                                LOG.logSevere("getWorkItemDetailsIN", e.getMessage());
                                
                                return Collections.emptyList();
                            }
                        }});
                    }
                catch(SQLException e) {
                    LOG.logSevere("getWorkItemDetailsIN", e.getMessage());
                    return null;
                }
                }).collect(Collectors.toList());
            
            // The array is built from a raw-typed CompletableFuture array because Java cannot
            // create an array of a generic type directly.
            CompletableFuture<List<WorkItemDetailsExtended>>[] futureArray = futures.toArray(new CompletableFuture[futures.size()]);
            CompletableFuture<Void> combinedFuture = CompletableFuture.allOf(futureArray);
            
            // Blocks until every per-instance task has completed; because each task catches its
            // own exceptions, the join calls below only read completed results.
            combinedFuture.get();
            
            // The order of the lists follows iteration over the HashMap, so the flattened output
            // is not guaranteed to follow the order of pKeys.
            List<List<WorkItemDetailsExtended>> combined = Stream.of(futureArray)
                                                                 .map(CompletableFuture::join)
                                                                 .collect(Collectors.toList());
            
            return combined.stream().flatMap(Collection::stream).collect(Collectors.toList());
        }
        catch(Exception e) {
            handleException(e);
        }
        
        // Reached only when an exception was passed to handleException and it returned.
        return Collections.emptyList();
    }    
    
    /**
     * A missing row becomes FlexDeployRowNotFoundException before any tracking-system call; if the
     * tracking system returns null, null is returned without setting ids.
     */
    public WorkItemDetails getWorkItemDetails(Long pWorkItemId){
        String methodName = "getWorkItemDetails";
        LOG.logInfoEntering(methodName,pWorkItemId);
        WorkItemDetails wi = new WorkItemDetails();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            WorkItemDataObject workItemObject = dbAccess.getItsIssue(pWorkItemId);
            if(workItemObject == null){
                throw new FlexDeployRowNotFoundException(pWorkItemId, "Work Item");
            }
            IssueTrackingSystem itsImpl =  new IssueTrackingSystemDBAccess(transaction).getIssueTrackingSystem(workItemObject.getIssueTrackingSystemId(),workItemObject.getInstanceId());
            wi = itsImpl.getWorkItem(getWorkItemImpl(workItemObject));
            if(wi != null) {
                wi.setInstanceId(workItemObject.getInstanceId());
                wi.setIssueTrackingSystemId(workItemObject.getIssueTrackingSystemId());
            }
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(methodName, pWorkItemId);
        return wi;
    }
    
    public List<WorkItemStatus> getWorkItemStatuses(Long pWorkItemId){
        String methodName = "getWorkItemStatuses";
        LOG.logInfoEntering(methodName,pWorkItemId);
        List<WorkItemStatus> statuses = new ArrayList<>();
        // Declared outside the try because the tracking-system call below runs after the
        // transaction has been closed.
        IssueTrackingSystem itsImpl = null;
        WorkItemDataObject workItemObject = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            workItemObject = dbAccess.getItsIssue(pWorkItemId);
            itsImpl =  new IssueTrackingSystemDBAccess(transaction).getIssueTrackingSystem(workItemObject.getIssueTrackingSystemId(),workItemObject.getInstanceId());
        } catch (Exception ex) {
            handleException(ex);
        }
        try {
            // Only this call reaches the tracking system; it runs outside the transaction, and
            // only ApiException is routed to handleException here.
            statuses = itsImpl.getAvailableWorkItemStatuses(getWorkItemImpl(workItemObject));
        } catch (ApiException ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(methodName,pWorkItemId);
        return statuses;
    }
    
    public String getWorkItemStatus(Long pWorkItemId) {
        String methodName = "getWorkItemStatus";
        LOG.logInfoEntering(methodName, pWorkItemId);
        // An empty string, not null, is what the caller gets if an exception is handled.
        String status = "";
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            WorkItemDataObject workItemObject = dbAccess.getItsIssue(pWorkItemId);
            IssueTrackingSystem itsImpl =  new IssueTrackingSystemDBAccess(transaction).getIssueTrackingSystem(workItemObject.getIssueTrackingSystemId(),workItemObject.getInstanceId());
            status = itsImpl.getWorkItemStatus(getWorkItemImpl(workItemObject));
        } catch (Exception ex) {
            handleException(ex);
        }
        LOG.logInfoExiting(methodName, status);
        return status;
    }

    
    public Collection<WorkItemComment> getWorkItemComments(Long pWorkItemId, FlexPageInput pPageInput) {
        String methodName = "getWorkItemComments";
        LOG.logInfoEntering(methodName, pWorkItemId, pPageInput);
        Collection<WorkItemComment> comments = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            WorkItemDataObject workItemObject = dbAccess.getItsIssue(pWorkItemId);
            // Checked before resolving the tracking system, so an unknown id ends in
            // FlexDeployRowNotFoundException and never reaches the remote side.
            if(workItemObject == null){
                throw new FlexDeployRowNotFoundException(pWorkItemId, "Work Item");
            }
            IssueTrackingSystem itsImpl =  new IssueTrackingSystemDBAccess(transaction).getIssueTrackingSystem(workItemObject.getIssueTrackingSystemId(),workItemObject.getInstanceId());           
            // Offset and limit are passed straight to the tracking system, so comment paging is
            // done remotely rather than over a list loaded here.
            comments = itsImpl.getWorkItemComments(getWorkItemImpl(workItemObject), pPageInput.getOffset(), pPageInput.getLimit());
        } catch (Exception ex) {
            handleException(ex);
        }

        return comments;
    }
    
    public Collection<WorkItemAttachment> getWorkItemAttachments(Long pWorkItemId) {
        
        String methodName = "getWorkItemAttachments";
        LOG.logInfoEntering(methodName, pWorkItemId);

        Collection<WorkItemAttachment> attachments = new ArrayList<>();
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            WorkItemDataObject workItemObject = dbAccess.getItsIssue(pWorkItemId);
            IssueTrackingSystem itsImpl =  new IssueTrackingSystemDBAccess(transaction).getIssueTrackingSystem(workItemObject.getIssueTrackingSystemId(),workItemObject.getInstanceId());           
            // Attachments come from the tracking system rather than the database; the initial
            // empty list is what is returned if an exception is handled.
            attachments = itsImpl.getWorkItemAttachments(getWorkItemImpl(workItemObject));
        } 
        catch(Exception e) {
            handleException(e);
        }
        
        return attachments;
    }
    
    public List<WorkItemActivityEntry> getWorkItemUpdates(Long pWorkItemId, WorkItemActivityFilters pFilters, FlexPageInput pPageInput) {
        
        String methodName = "getWorkItemUpdates";
        
        List<WorkItemActivityEntry> activity = new ArrayList<>();
        
        // Fetch everything up to the end of the requested page; paging is applied after merging
        final FlexPageInput mergedPageInput = new FlexPageInput();
        // Each source must return every entry up to the end of the requested page, because the
        // page can only be cut after the two are merged and sorted. Example: offset 20, limit 10
        // asks each source for 30 entries starting at 0.
        mergedPageInput.setLimit(pPageInput.getLimit() + pPageInput.getOffset());
        mergedPageInput.setOffset(0);
             
        try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            
            // Tracking-system history is fetched in a task built with the caller's profile and
            // subject; it shares the transaction opened above with the executions task.
            CompletableFuture<Collection<WorkItemUpdate>> workItemUpdates =
                CompletableFuture.supplyAsync(new AbstractAsyncSupplier<Collection<WorkItemUpdate>>
                ( FlexContext.singleton().getUserProfile(),
                  FlexDeployCommonUtils.getSubject()) {
                    @Override
                    public Collection<WorkItemUpdate> execute() {
                        // When the filter turns updates off, the task returns an empty list
                        // without reading the database or calling the tracking system.
                        if(!pFilters.getShowWorkItemUpdates()) {
                            return Collections.emptyList();
                        }
                        
                        try {
                            final WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
                            WorkItemDataObject workItemObject = dbAccess.getItsIssue(pWorkItemId);
                            IssueTrackingSystem itsImpl =  new IssueTrackingSystemDBAccess(transaction).getIssueTrackingSystem(workItemObject.getIssueTrackingSystemId(),workItemObject.getInstanceId());
                            // Requests at most offset + limit history entries from the start,
                            // matching the execution query, so either source alone can fill the
                            // requested page.
                            return itsImpl.getWorkItemHistory(WorkItemAPI.this.getWorkItemImpl(workItemObject), mergedPageInput.getOffset(), mergedPageInput.getLimit());
                            
                        } catch (Exception ex) {
                            WorkItemAPI.this.handleException(ex);
                            return Collections.emptyList();
                        }            
                    }
            }            
            );
            
            // Executions come from stored rows through a plain Supplier, so unlike the history
            // task no user profile or subject is handed to it.
            CompletableFuture<List<WorkItemExecutionsQueryExtResultRow>> workItemExecutions =
                CompletableFuture.supplyAsync(new Supplier<List<WorkItemExecutionsQueryExtResultRow>>() {

                    @Override
                    public List<WorkItemExecutionsQueryExtResultRow> get() {
                        // A non-null but empty workflow type list means nothing to show, so the
                        // query is skipped; a null list is passed on to the query unchanged.
                        if(pFilters.getShowWorkflowTypes() != null && pFilters.getShowWorkflowTypes().isEmpty()) {
                            return Collections.emptyList();
                        }
                        
                        try {
                            final WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
                            return dbAccess.getWorkItemExecutions(pWorkItemId, mergedPageInput, pFilters.getShowWorkflowTypes());
                        }
                        catch(Exception e) {
                            WorkItemAPI.this.handleException(e);
                            return Collections.emptyList();
                        }
                    }                
            });
            
            // thenCombine runs the merge only after both tasks have finished, and get blocks this
            // thread until the merged list is ready.
            activity = workItemUpdates.thenCombine(workItemExecutions,( _updates, _execs) -> {
                
                List<WorkItemActivityEntry> _activity = new ArrayList<>();
                
                for(WorkItemUpdate update : _updates) {
                    WorkItemActivityEntry entry = new WorkItemActivityEntry();
                    // The flag decides which of the two payloads the comparator and any later
                    // reader use for this entry.
                    entry.setIsExecution(false);
                    entry.setWorkItemUpdate(update);
                    _activity.add(entry);
                }
                
                for(WorkItemExecutionsQueryExtResultRow exec : _execs) {
                    WorkItemActivityEntry entry = new WorkItemActivityEntry();
                    entry.setIsExecution(true);
                    entry.setWorkItemExecution(exec);
                    _activity.add(entry);
                }
                
                // Newest first
                Collections.sort(_activity, new Comparator<WorkItemActivityEntry>() {
                    @Override
                    public int compare(WorkItemActivityEntry a, WorkItemActivityEntry b) {
                        // Executions are keyed by end time and updates by updatedOn, both in
                        // milliseconds. Comparing second to first puts larger times earlier: for
                        // times 100 and 200, Long.compare(200, 100) is positive, so the 200 entry
                        // comes first.
                        Long first = a.getIsExecution() ? a.getWorkItemExecution().getEndTime().getTime() : a.getWorkItemUpdate().getUpdatedOn().getTime();
                        Long second = b.getIsExecution() ? b.getWorkItemExecution().getEndTime().getTime() : b.getWorkItemUpdate().getUpdatedOn().getTime();
                       
                        return Long.compare(second, first);
                     }
                });

                return _activity;
            }).get();
            
            // Cuts the requested page from the merged list. Example: offset 20, limit 10, 35
            // entries gives subList(20, 30); with only 15 entries endIndex is 15 and startIndex is
            // clamped to 15, giving an empty page rather than an out-of-range error.
            if(activity.size() > 0) {
                int startIndex = pPageInput.getOffset();
                int endIndex = Math.min(pPageInput.getOffset() + pPageInput.getLimit(), activity.size());
                // subList is a view of the merged list, so the returned page shares storage with
                // the full sorted list.
                activity = activity.subList(Math.min(startIndex, endIndex), endIndex);
            }
        }
        catch(Exception e) {
            handleException(e);
        }
        
        return activity;
    }
    
    public InputStream getWorkItemAttachmentContent(Long pWorkItemId, Serializable pAttachmentId) {
        String methodName = "getWorkItemAttachmentContent";
        LOG.logInfoEntering(methodName, pWorkItemId, pAttachmentId);
        InputStream is = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            WorkItemDBAccess dbAccess = new WorkItemDBAccess(transaction);
            WorkItemDataObject workItemObject = dbAccess.getItsIssue(pWorkItemId);
            IssueTrackingSystem itsImpl =  new IssueTrackingSystemDBAccess(transaction).getIssueTrackingSystem(workItemObject.getIssueTrackingSystemId(),workItemObject.getInstanceId());           
            is = itsImpl.getWorkItemAttachmentContent(getWorkItemImpl(workItemObject), pAttachmentId);
        } catch (Exception ex) {
            handleException(ex);
        }

        return is;
    }

    /**
     * Builds a read-through adapter over the data object: getters read its values when called, the
     * setters, addComment and changeStatus do nothing, and getStatus always returns null.
     */
    private WorkItem getWorkItemImpl(final WorkItemDataObject pWorkItem) {
        WorkItem wi = new WorkItem(){
            @Override
            public String getNumber() {
                return pWorkItem.getWorkItemNumber();
            }
            
            @Override
            public String toString() {
                // Appends the work item number so log lines such as the one in
                // getWorkItemDetailsIN show which items were requested.
                return super.toString() + " (workItemNumber=" + this.getNumber() + ")";
            }

            @Override
            public String getDescription() {
                return pWorkItem.getDescription();
            }

            @Override
            public void setDescription(String pString) {
                //Do nothing.
            }

            @Override
            public String getType() {
                return pWorkItem.getType();
            }

            @Override
            public void setType(String pString) {
                //Do nothing.
            }

            @Override
            public String getURL() {
                return pWorkItem.getWorkItemUrl();
            }

            @Override
            public void addComment(String pString) {
                //Do nothing.
            }

            @Override
            public void changeStatus(String pString) {
                //Do nothing.
            }

            public String getStatus() {
                return null;
            }

            @Override
            public Long getInternalId() {
                // Returns the stored primary key; adapters built from keys in getWorkItemDetailsIN
                // have no id set on their data object.
                return pWorkItem.getWorkItemId();
            }
        };
        
        return wi;
    }    
}
