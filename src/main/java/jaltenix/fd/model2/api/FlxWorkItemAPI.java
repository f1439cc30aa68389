/*
 * Wraps calls to FlxWorkItemDBAccess, and AttachmentDBAccess for uploads, so that each call runs
 * inside its own FlexDeployAPITransaction. initiateTransaction opens that transaction and
 * try-with-resources closes it. Every write except updateWorkItemStatus first runs an access check
 * inherited from AbstractFlexDeployAPI, then calls the DB layer and commits. Read methods issue no
 * commit. Comment and attachment changes add an authorship rule: unless hasAdminAccess is true,
 * the current user name from the FlexContext profile must match the stored createdBy, and on a
 * mismatch the transaction is rolled back before a FlexDeploySecurityViolationException is thrown.
 * Any exception raised inside a transaction is passed to handleException.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.jdbc.AttachmentDBAccess;
import jaltenix.fd.model2.jdbc.FlxWorkItemDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.AttachmentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemAttachmentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemCommentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.glassfish.jersey.media.multipart.FormDataContentDisposition;

/**
 * Holds no state besides its static logger. Each public method builds a fresh FlxWorkItemDBAccess
 * bound to the transaction it has just opened, so nothing is carried between calls.
 */
public class FlxWorkItemAPI extends AbstractFlexDeployAPI {

    /**
     * Class name under which the logger is created.
     */
    private static final String CLZ_NAM = FlxWorkItemAPI.class.getName();
    /**
     * Shared by every method for the logInfoEntering and logInfoExiting pair that brackets each
     * call.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * The create/update check on the WORK_ITEM type runs before any transaction opens, so a
     * refused caller never reaches the database. The method returns whatever the DB layer returns.
     */
    public FlxWorkItemDataObject createFlxWorkItem(FlxWorkItemDataObject pInput) {
        final String methodName = "createFlxWorkItem";
        LOG.logInfoEntering(methodName, pInput);
        checkCreateUpdateAccess(SecurityObjectType.WORK_ITEM);

        FlxWorkItemDataObject output = null;
        // The transaction is closed by try-with-resources whether or not commit is reached. Output
        // is still null if createFlxWorkItem throws.
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            output = dbAccess.createFlxWorkItem(pInput);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, output);
        return output;
    }

    /**
     * Access is checked against the id carried inside pInput, so pInput must be non-null and
     * already hold the target id when the check runs.
     */
    public FlxWorkItemDataObject updateFlxWorkItem(FlxWorkItemDataObject pInput) {
        final String methodName = "updateFlxWorkItem";
        LOG.logInfoEntering(methodName, pInput);
        checkUpdateAccess(SecurityObjectType.WORK_ITEM, pInput.getFlxWorkItemId());

        FlxWorkItemDataObject output = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            output = dbAccess.updateFlxWorkItem(pInput);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, output);
        return output;
    }

    /**
     * Uses the same guard and transaction flow as updateFlxWorkItem. The only difference here is
     * which DB method receives pInput.
     */
    public FlxWorkItemDataObject patchFlxWorkItem(FlxWorkItemDataObject pInput) {
        final String methodName = "patchFlxWorkItem";
        LOG.logInfoEntering(methodName, pInput);
        checkUpdateAccess(SecurityObjectType.WORK_ITEM, pInput.getFlxWorkItemId());

        FlxWorkItemDataObject output = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            output = dbAccess.patchFlxWorkItem(pInput);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, output);
        return output;
    }

    /**
     * Delete rights are checked for the given id before the transaction opens, and the delete is
     * committed only if the DB call returns normally.
     */
    public void deleteFlxWorkItem(Long pFlxWorkItemId) {
        final String methodName = "deleteFlxWorkItem";
        LOG.logInfoEntering(methodName, pFlxWorkItemId);
        checkDeleteAccess(SecurityObjectType.WORK_ITEM, pFlxWorkItemId);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            dbAccess.deleteFlxWorkItem(pFlxWorkItemId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Read-only, so no commit is issued. The query criteria, order criteria and page input are
     * handed to the DB layer unchanged, and result stays null if the query throws.
     */
    public PaginatedResponse<FlxWorkItemDataObject> getFlxWorkItemsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput) {
        final String methodName = "getFlxWorkItemsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<FlxWorkItemDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            result = dbAccess.getFlxWorkItemsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, result);
        return result;
    }

    /**
     * Starts from an empty list rather than null, so that value is what remains if the DB call
     * throws and handleException returns. No access check is done here, unlike the write methods.
     */
    public List<FlxWorkItemDataObject> getFlxWorkItemsIN(List<Long> pIds) {
        final String methodName = "getFlxWorkItemsIN";
        LOG.logInfoEntering(methodName, pIds);
        List<FlxWorkItemDataObject> workItems = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            workItems = dbAccess.getFlxWorkItemsIN(pIds);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return workItems;
    }

    /**
     * Reads one page of comments for the work item, with no commit and no access check. Result
     * stays null on failure.
     */
    public PaginatedResponse<FlxWorkItemCommentDataObject> getFlxWorkItemComments(Long pFlxWorkItemId, FlexPageInput pPageInput) {
        final String methodName = "getFlxWorkItemComments";
        LOG.logInfoEntering(methodName, pFlxWorkItemId, pPageInput);

        PaginatedResponse<FlxWorkItemCommentDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            result = dbAccess.getFlxWorkItemComments(pFlxWorkItemId, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return result;
    }

    /**
     * Returns the attachment links of one work item. The list stays empty if the lookup throws
     * before assigning it.
     */
    public List<FlxWorkItemAttachmentDataObject> getFlxWorkItemAttachments(Long pFlxWorkItemId) {
        final String methodName = "getFlxWorkItemAttachments";
        LOG.logInfoEntering(methodName, pFlxWorkItemId);

        List<FlxWorkItemAttachmentDataObject> result = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            result = dbAccess.getFlxWorkItemAttachments(pFlxWorkItemId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return result;
    }

    /**
     * Looks up the WorkItemDataObject form of a FlxWorkItem by its id. The result is null if the
     * lookup throws.
     */
    public WorkItemDataObject getWorkItemFromFlxWorkItemId(Long pFlxWorkItemId) {
        final String methodName = "getWorkItemFromFlxWorkItemId";
        LOG.logInfoEntering(methodName, pFlxWorkItemId);

        WorkItemDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            result = dbAccess.getWorkItemFromFlxWorkItemId(pFlxWorkItemId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return result;
    }

    /**
     * Comment rights are checked on the work item named in pInput, so pInput must carry the owning
     * work item id before the insert.
     */
    public FlxWorkItemCommentDataObject createFlxWorkItemComment(FlxWorkItemCommentDataObject pInput) {
        final String methodName = "createFlxWorkItemComment";
        LOG.logInfoEntering(methodName, pInput);
        checkCommentAccess(SecurityObjectType.WORK_ITEM, pInput.getFlxWorkItemId());

        FlxWorkItemCommentDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            result = dbAccess.createFlxWorkItemComment(pInput);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return result;
    }

    /**
     * The patch is written first and authorship is judged on the returned row, so a refused edit
     * is undone by rollback rather than prevented.
     */
    public FlxWorkItemCommentDataObject patchFlxWorkItemComment(FlxWorkItemCommentDataObject pInput) {
        final String methodName = "patchFlxWorkItemComment";
        LOG.logInfoEntering(methodName, pInput);
        checkCommentAccess(SecurityObjectType.WORK_ITEM, pInput.getFlxWorkItemId());

        FlxWorkItemCommentDataObject result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            result = dbAccess.patchFlxWorkItemComment(pInput);
            // Unless the user is an admin, only the comment's author may change it
            if (!hasAdminAccess() && !result.getCreatedBy().equals(getCurrentUsername())) {
                // The rollback discards the patch already applied above. The thrown exception is
                // then caught by the enclosing catch and handed to handleException like any other
                // failure.
                transaction.rollback();
                throw new FlexDeploySecurityViolationException("FDML-98508", "Work Item", pInput.getFlxWorkItemId());
            }
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
        return result;
    }

    /**
     * Admins skip the author lookup entirely. For anyone else the comment is loaded before
     * deletion so its createdBy can be compared with the current user name.
     */
    public void deleteFlxWorkItemComment(Long pFlxWorkItemCommentId) {
        final String methodName = "deleteFlxWorkItemComment";
        LOG.logInfoEntering(methodName, pFlxWorkItemCommentId);
        checkCommentAccess(SecurityObjectType.WORK_ITEM, pFlxWorkItemCommentId);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            // Unless the user is an admin, only the comment's author may delete it
            if (!hasAdminAccess()) {
                // The current user name is the receiver of equals, so a comment with no recorded
                // author fails the comparison and is refused rather than throwing.
                String author = dbAccess.getFlxWorkItemCommentById(pFlxWorkItemCommentId).getCreatedBy();
                if (!this.getCurrentUsername().equals(author)) {
                    // Nothing has been deleted yet when this rollback runs. It ends the
                    // transaction before the refusal is thrown.
                    transaction.rollback();
                    throw new FlexDeploySecurityViolationException("FDML-98520", "Work Item", pFlxWorkItemCommentId);
                }
            }
            // Reached only by an admin or by the comment's author.
            dbAccess.deleteFlxWorkItemComment(pFlxWorkItemCommentId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName);
    }

    /**
     * Storing the file and linking it to the work item share one transaction. The single commit
     * that covers both is therefore reached only if both steps succeed.
     */
    public FlxWorkItemAttachmentDataObject uploadFlxWorkItemAttachment(Long pFlxWorkItemId, InputStream pContent, FormDataContentDisposition pDisposition) {
        final String methodName = "uploadFlxWorkItemAttachment";
        LOG.logInfoEntering(methodName, pFlxWorkItemId, pDisposition);
        // Attachment changes are guarded by comment rights on the work item, not by update rights.
        checkCommentAccess(SecurityObjectType.WORK_ITEM, pFlxWorkItemId);

        FlxWorkItemAttachmentDataObject wiAttachment = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {

            // First, upload the attachment
            AttachmentDBAccess attachmentDB = new AttachmentDBAccess(transaction);
            AttachmentDataObject attachment = attachmentDB.uploadAttachment(pContent, pDisposition);
            LOG.logInfo(methodName, "Created attachment {0}", attachment);

            // Then annotate it to work item
            FlxWorkItemDBAccess workItemDB = new FlxWorkItemDBAccess(transaction);
            // The id produced by the upload step is what ties the stored file to pFlxWorkItemId.
            // The returned link object becomes the method's result.
            wiAttachment = workItemDB.addFlxWorkItemAttachment(pFlxWorkItemId, attachment.getAttachmentId());

            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, wiAttachment);
        return wiAttachment;
    }

    /**
     * Links attachments that already exist, making one DB call per id in list order. An empty list
     * adds nothing and simply returns the current links.
     */
    public List<FlxWorkItemAttachmentDataObject> addFlxWorkItemAttachments(Long pFlxWorkItemId, List<Long> pAttachmentIds) {
        final String methodName = "addFlxWorkItemAttachments";
        LOG.logInfoEntering(methodName, pFlxWorkItemId, pAttachmentIds);
        checkCommentAccess(SecurityObjectType.WORK_ITEM, pFlxWorkItemId);

        List<FlxWorkItemAttachmentDataObject> currentAttachments = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess workItemDB = new FlxWorkItemDBAccess(transaction);
            // The result is read again after this loop, so it lists every attachment on the work
            // item, including ones linked earlier, not only those in pAttachmentIds.
            for (Long attachmentId : pAttachmentIds) {
                LOG.logFine(methodName, "Adding attachment {0} to {1}", attachmentId, pFlxWorkItemId);
                workItemDB.addFlxWorkItemAttachment(pFlxWorkItemId, attachmentId);
            }
            // Return current annotations
            currentAttachments = workItemDB.getFlxWorkItemAttachments(pFlxWorkItemId);
            // The commit comes after the re-read, so no link added in the loop becomes permanent
            // unless that read also succeeds.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, currentAttachments);
        return currentAttachments;
    }

    public List<FlxWorkItemAttachmentDataObject> removeFlxWorkItemAttachments(Long pFlxWorkItemId, List<Long> pAttachmentIds) {
        final String methodName = "removeFlxWorkItemAttachments";
        LOG.logInfoEntering(methodName, pFlxWorkItemId, pAttachmentIds);
        // Any user with comment rights may reach the loop. The per-attachment author rule below is
        // what limits which links they can remove.
        checkCommentAccess(SecurityObjectType.WORK_ITEM, pFlxWorkItemId);

        List<FlxWorkItemAttachmentDataObject> resultAttachments = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {

            FlxWorkItemDBAccess workItemDB = new FlxWorkItemDBAccess(transaction);

            // Builds a map from attachmentId to createdBy from the work item's current links, read
            // once before any deletion. Collectors.toMap throws IllegalStateException if two links
            // share an attachment id.
            Map<Long, String> attachmentAuthors = workItemDB.getFlxWorkItemAttachments(pFlxWorkItemId).stream()
                    .collect(Collectors.toMap(
                            FlxWorkItemAttachmentDataObject::getAttachmentId,
                            FlxWorkItemAttachmentDataObject::getCreatedBy));

            // Example: user alice removes [5, 7] where the map is {5=alice, 7=bob}. Link 5 is
            // deleted, then 7 fails the check, and the rollback also undoes the deletion of 5, so
            // the call succeeds or fails as a whole.
            for (Long attachmentId : pAttachmentIds) {
                // Check if user is allowed to remove attachment
                if (!hasAdminAccess() && !this.getCurrentUsername().equals(attachmentAuthors.get(attachmentId))) {
                    // An id not linked to this work item has no map entry, so get returns null,
                    // equals is false, and a non-admin is refused for that id.
                    transaction.rollback();
                    throw new FlexDeploySecurityViolationException("FDML-98520", "Work Item", attachmentId);
                }
                // Remove attachment
                LOG.logFine(methodName, "Removing attachment {0} to {1}", attachmentId, pFlxWorkItemId);
                // Each id is checked immediately before its own deletion, so ids earlier in the
                // list are already deleted within the open transaction when a later one fails.
                workItemDB.deleteFlxWorkItemAttachment(pFlxWorkItemId, attachmentId, true);
            }
            // Return current annotations
            resultAttachments = workItemDB.getFlxWorkItemAttachments(pFlxWorkItemId);
            // The re-read happens before the commit, so the returned list reflects every removal
            // made in this transaction.
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, resultAttachments);
        return resultAttachments;
    }

    /**
     * Reads the name from the profile held by the FlexContext singleton. The authorship checks
     * above compare against this value.
     */
    private String getCurrentUsername() {
        FlexUserProfile up = FlexContext.singleton().getUserProfile();
        return up.getUserName();
    }

    /**
     * Passes pFlxWorkItemId unchanged to the DB layer's getFlxWorkItemByNumber, without an access
     * check or commit. Output is null on failure.
     */
    public FlxWorkItemDataObject getFlxWorkItemByNumber(Long pFlxWorkItemId) {
        final String methodName = "getFlxWorkItemByNumber";
        LOG.logInfoEntering(methodName, pFlxWorkItemId);

        FlxWorkItemDataObject output = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            output = dbAccess.getFlxWorkItemByNumber(pFlxWorkItemId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, output);
        return output;
    }

    /**
     * pWorkflowExecStatus is passed to the query together with the snapshot and environment ids,
     * but only the two ids appear in the entry log.
     */
    public List<WorkItemDataObject> getWorkItemsForPipelineExecutions(Long pSnapshotId, Long pEnvironmentId, WorkflowExecutionStatusEnum pWorkflowExecStatus) {
        final String methodName = "getWorkItemsForPipelineExecutions";
        LOG.logInfoEntering(methodName, pSnapshotId, pEnvironmentId);

        List<WorkItemDataObject> workItemDataObjects = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            workItemDataObjects = dbAccess.getWorkItemsForPipelineExecutions(pSnapshotId, pEnvironmentId, pWorkflowExecStatus);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, workItemDataObjects);
        return workItemDataObjects;
    }

    /**
     * Addresses the work item by its number string and the target status by name, both passed
     * through as given. Unlike the other writes, it runs no access check before committing.
     */
    public FlxWorkItemDataObject updateWorkItemStatus(String pWorkItemNumber, String pStatusName) {
        final String methodName = "updateWorkItemStatus";
        LOG.logInfoEntering(methodName, pWorkItemNumber, pStatusName);

        FlxWorkItemDataObject output = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            output = dbAccess.updateWorkItemStatus(pWorkItemNumber, pStatusName);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, output);
        return output;
    }

    /**
     * Collects work items for one snapshot id in a read-only transaction. The list stays empty if
     * the query throws.
     */
    public List<WorkItemDataObject> getWorkItemsForSnapshotVersions(Long pSnapshotId) {
        final String methodName = "getWorkItemsForSnapshotVersions";
        LOG.logInfoEntering(methodName, pSnapshotId);

        List<WorkItemDataObject> workItemDataObjects = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            workItemDataObjects = dbAccess.getWorkItemsForSnapshotVersions(pSnapshotId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, workItemDataObjects);
        return workItemDataObjects;
    }

    /**
     * Searches using the fields of an example FlxWorkItemDataObject plus paging input, both handed
     * to the DB layer unchanged. No commit is issued.
     */
    public PaginatedResponse<FlxWorkItemDataObject> searchFlxWorkItems(FlxWorkItemDataObject pPojo, FlexPageInput pFlexPageInput) {

        final String methodName = "searchFlxWorkItems";
        LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);

        PaginatedResponse<FlxWorkItemDataObject> result = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);) {
            FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(transaction);
            result = dbAccess.searchFlxWorkItems(pPojo, pFlexPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting("searchWorkItems", result);
        return result;
    }

}
