/*
 * Reads and writes work items, their comments and their attachment links through the transaction
 * given to the constructor, turning generated table rows into data objects and back. Create,
 * update and patch write the work item row first and then its custom field data through
 * FlxWorkItemFieldDataDBAccess; create also adds tag assignments, and update and patch check
 * custom fields only when the status column changed. Reads of work items attach tag assignments
 * only when the current GraphQL request selects that field, and list reads load those tags for all
 * rows in one batch. diffAttachments compares attachment references in an old and a new text and
 * adds or removes link rows so they match the new text.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemAttachmentDBRow;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemCommentDBRow;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.TagAssignmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemAttachmentTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemCommentTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.instance.ITSInstancesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.PipelineStageExecWorkItemsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.PipelineStageExecWorkItemsQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.RelSnapshotVersionWorkItemQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.RelSnapshotVersionWorkItemQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FlxWorkItemAttachmentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemCommentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataDataObject;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.fd.model2.workitem.WorkItemTextParser;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Each helper DB access object this class creates is built on the same transaction returned by
 * getTransaction(), so its reads and writes go through that transaction too.
 */
public class FlxWorkItemDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = FlxWorkItemDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	public FlxWorkItemDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Inserts the row before writing field data and tags, because both use the id read back from
	 * the inserted row.
	 */
	public FlxWorkItemDataObject createFlxWorkItem(FlxWorkItemDataObject pInput) throws SQLException {
		String methodName = "createFlxWorkItem";
		LOG.logFinerEntering(methodName, pInput);

		FlxWorkItemDBRow row = FlxWorkItemDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pInput);
		row.insert(getTransaction());

		// The tag assignments below take their object id from this object, so it has to be built
		// after the insert.
		FlxWorkItemDataObject pojo = row.toDataObject();
		//create/update any field data in the related table.
		FlxWorkItemFieldDataDBAccess fieldDbAccess = new FlxWorkItemFieldDataDBAccess(getTransaction());
		fieldDbAccess.createOrUpdateWorkItemFieldData(pojo);

		// Create all related tagAssignments.
		if (FlexCommonUtils.isNotEmpty(pInput.getTagAssignments())) {
			TagAssignmentDBAccess tagAssignmentDBAccess = new TagAssignmentDBAccess(getTransaction());
			for (TagAssignmentDataObject tagAssignmentDataObject : pInput.getTagAssignments()) {
				// Each caller-supplied tag assignment is changed in place: any object id it
				// already had is replaced by the new work item's id.
				tagAssignmentDataObject.setObjectId(pojo.getFlxWorkItemId());
				tagAssignmentDBAccess.createTagAssignment(tagAssignmentDataObject);
			}
		}
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Locks the existing row with selectByPrimaryKeyForUpdate, copies the full input onto it,
	 * writes it, then writes the custom field data; the returned object carries tag assignments
	 * only if the request asked for them.
	 */
	public FlxWorkItemDataObject updateFlxWorkItem(FlxWorkItemDataObject pInput) throws SQLException {
		String methodName = "updateFlxWorkItem";
		LOG.logFinerEntering(methodName, pInput);

		FlxWorkItemDBRow row = FlxWorkItemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pInput.getFlxWorkItemId());
		row.fromDataObject(pInput);
		// The status-change flag is read before row.update is called, and it decides whether
		// custom field validation runs further down.
		boolean statusUpdated = row.isAttributeUpdated(FlxWorkItemDBRow.STATUS_INDEX);
		row.update(getTransaction());
		FlxWorkItemDataObject result = toFlxWorkItemDataObject(row);

		//update custom fields with values
		FlxWorkItemFieldDataDBAccess fieldDbAccess = new FlxWorkItemFieldDataDBAccess(getTransaction());
		// Field data is written from the updated result, and the list it returns is what the
		// validation step inspects.
		List<FlxWorkItemFieldDataDataObject> fields = fieldDbAccess.createOrUpdateWorkItemFieldData(result);
		
		// Validation runs only on a status change, so an edit that keeps the status is never
		// blocked by an invalid custom field.
		if (statusUpdated) {
			validateCustomFieldsOnStatusChange(fields);
		}

		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Same steps as updateFlxWorkItem, except the input is copied with fromDataObjectPatch;
	 * updateWorkItemStatus calls this with an object holding only the id and the new status.
	 */
	public FlxWorkItemDataObject patchFlxWorkItem(FlxWorkItemDataObject pInput) throws SQLException {
		String methodName = "patchFlxWorkItem";
		LOG.logFinerEntering(methodName, pInput);

		FlxWorkItemDBRow row = FlxWorkItemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pInput.getFlxWorkItemId());
		row.fromDataObjectPatch(pInput);
		boolean statusUpdated = row.isAttributeUpdated(FlxWorkItemDBRow.STATUS_INDEX);
		row.update(getTransaction());
		FlxWorkItemDataObject result = toFlxWorkItemDataObject(row);
		
		//update custom fields with values
		FlxWorkItemFieldDataDBAccess fieldDbAccess = new FlxWorkItemFieldDataDBAccess(getTransaction());
		List<FlxWorkItemFieldDataDataObject> fields = fieldDbAccess.createOrUpdateWorkItemFieldData(result);
		
		if (statusUpdated) {
			validateCustomFieldsOnStatusChange(fields);
		}
		
		LOG.logFinerExiting(methodName, result);
		return result;
	}

	/**
	 * Gathers the validation message of each field whose definition has isValid explicitly false
	 * and a non-empty message; a null isValid, or a false one with no message, adds nothing.
	 * Example: two failing fields with messages "A" and "B" throw FDML-37405 with the text "A\nB".
	 * A null or empty list returns without doing anything.
	 */
	private void validateCustomFieldsOnStatusChange(
			List<FlxWorkItemFieldDataDataObject> pFields) throws SQLException {
		if (FlexCommonUtils.isNotEmpty(pFields)) {
			List<String> errors = new ArrayList<String>();
			for (FlxWorkItemFieldDataDataObject fieldDataObject: pFields) {
			    if (fieldDataObject.getFieldDefinition().getIsValid() != null && !fieldDataObject.getFieldDefinition().getIsValid() && FlexCommonUtils.isNotEmpty(fieldDataObject.getFieldDefinition().getValidationMessage())) {
			    	errors.add(fieldDataObject.getFieldDefinition().getValidationMessage());
			    }
			}
			if (errors.size() > 0) {
				throw new FlexDeployValidationException("FDML-37405", FlexCommonUtils.toString(errors, "\n"));
			}
		}
		
	}

	/**
	 * A missing id is a silent no-op. This method deletes only the work item row; it does not call
	 * the comment, attachment or field data helpers.
	 */
	public void deleteFlxWorkItem(Long pFlxWorkItemId) throws SQLException {
		String methodName = "deleteFlxWorkItem";
		LOG.logFinerEntering(methodName, pFlxWorkItemId);
		FlxWorkItemDBRow row = FlxWorkItemDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pFlxWorkItemId);
		if (row != null) {
			row.delete(getTransaction());
		}
		LOG.logFinerExiting(methodName);		
	}

	/**
	 * Runs a paged select with the caller's criteria, converts the page's rows, builds the
	 * response from the row page and then swaps in the converted items.
	 */
	public PaginatedResponse<FlxWorkItemDataObject> getFlxWorkItemsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
		String methodName = "getFlxWorkItemsByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		
		PaginatedResponse<FlxWorkItemDataObject> response = null;
		
		PaginatedResponse<FlxWorkItemDBRow> workItems = FlxWorkItemDBRow.getTableDef().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		List<FlxWorkItemDataObject> pojoList = toFlxWorkItemDataObjects(workItems.getItems());
		response = new PaginatedResponse<FlxWorkItemDataObject>(workItems);
		response.setItems(pojoList);
		
		LOG.logFinerExiting(methodName, pojoList);
		return response;
	}

	/**
	 * Finds the issue tracking instance registered under the fixed code "FLEXDEPLOYITS", then
	 * looks up the generic work item whose number is the id in decimal within that instance.
	 * Example: id 42 searches for number "42".
	 */
	public WorkItemDataObject getWorkItemFromFlxWorkItemId(Long pFlxWorkItemId) throws SQLException {
		String methodName = "getWorkItemFromFlxWorkItemId";
		LOG.logFinerEntering(methodName, pFlxWorkItemId);
		IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(getTransaction());
		ITSInstancesQueryResultRow fdITS = dbAccess.getITSInstanceDetails("FLEXDEPLOYITS", null, null);
		WorkItemDBAccess wiDBAccess = new WorkItemDBAccess(getTransaction());
		WorkItemDataObject workItem = wiDBAccess.getWorkItemFromNumberAndInstanceId(pFlxWorkItemId.toString(), fdITS.getInstanceId());
		LOG.logFinerExiting(methodName, workItem);
		return workItem;
	}

	/**
	 * Converts a list of rows, deciding once whether tags are wanted so every row in the list gets
	 * the same treatment.
	 */
	private List<FlxWorkItemDataObject> toFlxWorkItemDataObjects(List<FlxWorkItemDBRow> pRows) throws SQLException {
		String methodName = "toFlxWorkItemDataObjects";
		LOG.logFinerEntering(methodName, pRows);
		List<FlxWorkItemDataObject> pojoList = new ArrayList<FlxWorkItemDataObject>();
		Boolean wantsTags = wantsTagAssignments();
		// The size check protects pRows.get(0), which supplies the tag join definition used for
		// the whole batch.
		if (pRows != null && pRows.size() > 0 && wantsTags) {
			// load the tag assignment rows of all work items in one read
			ReadJoinedDBRows<FlxWorkItemDBRow, TagAssignmentDBRow> readChildrenRows = new ReadJoinedDBRows<FlxWorkItemDBRow, TagAssignmentDBRow>(getTransaction(), pRows, pRows.get(0).getTagAssignmentJoinDef());
			// Once this runs, the per-row conversion below reads each row's tag rows through
			// getTagAssignmentDBRows instead of querying once per work item.
			readChildrenRows.readChildRows();
		}
		for (FlxWorkItemDBRow row: pRows) {
			pojoList.add(toFlxWorkItemDataObject(row, wantsTags));
		}
		LOG.logFinerExiting(methodName);
		return pojoList;
	}

	/**
	 * True when the current GraphQL request in the FlexDeployContext singleton selects the
	 * "tagAssignments" field.
	 */
	private Boolean wantsTagAssignments() {
		return FlexDeployContext.singleton().isGraphqlFieldRequested("tagAssignments");
	}


	/**
	 * Single-row overload that checks the request flag itself; it serves the results of update,
	 * patch and getFlxWorkItemByNumber.
	 */
	private FlxWorkItemDataObject toFlxWorkItemDataObject(FlxWorkItemDBRow pWorkItemRow) throws SQLException {
		return toFlxWorkItemDataObject(pWorkItemRow, wantsTagAssignments()); 
	}

	/**
	 * With the flag false, this method leaves tagAssignments untouched; with it true,
	 * tagAssignments is set to a list built from the row's tag rows, which is an empty list when
	 * the row has none.
	 */
	private FlxWorkItemDataObject toFlxWorkItemDataObject(FlxWorkItemDBRow pWorkItemRow, Boolean wantsTagAssignments) throws SQLException {
		String methodName = "toFlxWorkItemDataObject";
		LOG.logFinerEntering(methodName, pWorkItemRow);
		
		FlxWorkItemDataObject pojo = pWorkItemRow.toDataObject();
		List<TagAssignmentDataObject> tagObjects = new ArrayList<TagAssignmentDataObject>();
		if (wantsTagAssignments) {
			for (TagAssignmentDBRow tagRow: pWorkItemRow.getTagAssignmentDBRows()) {
				tagObjects.add(tagRow.toDataObject());
			}
			pojo.setTagAssignments(tagObjects);
		}
		
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Selects work items whose primary key is in pIds, with no order given; ids that match no row
	 * simply produce no entry.
	 */
	public List<FlxWorkItemDataObject> getFlxWorkItemsIN(List<Long> pIds) throws SQLException {
		String methodName = "getFlxWorkItemsIN";
		LOG.logFinerEntering(methodName, pIds);
		FlexDBQueryCriteria criteria = FlxWorkItemTableDef.singleton().createQueryCriteria();
		criteria.andIN(FlxWorkItemDBRow.FLXWORKITEMID_INDEX, pIds);
		List<FlxWorkItemDBRow> rows = FlxWorkItemDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<FlxWorkItemDataObject> pojos = toFlxWorkItemDataObjects(rows);
		LOG.logFinerExiting(methodName);
		return pojos;
	}

	/**
	 * Reads a comment by primary key and converts it to a data object.
	 */
	public FlxWorkItemCommentDataObject getFlxWorkItemCommentById(Long pFlxWorkItemCommentId) throws SQLException {
		String methodName = "getFlxWorkItemCommentById";
		LOG.logFinerEntering(methodName, pFlxWorkItemCommentId);
		FlxWorkItemCommentDBRow row = FlxWorkItemCommentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pFlxWorkItemCommentId);
		FlxWorkItemCommentDataObject output = row.toDataObject();
		LOG.logFinerExiting(methodName, output);
		return output;
	}

	/**
	 * Returns one page of a work item's comments, newest first by creation time.
	 */
	public PaginatedResponse<FlxWorkItemCommentDataObject> getFlxWorkItemComments(Long pFlxWorkItemId, FlexPageInput pPageInput) throws SQLException {
		String methodName = "getFlxWorkItemComments";
		LOG.logFinerEntering(methodName, pFlxWorkItemId, pPageInput);
		
		FlexDBQueryCriteria criteria = FlxWorkItemCommentTableDef.singleton().createQueryCriteria();
		criteria.andEqual(FlxWorkItemCommentDBRow.FLXWORKITEMID_INDEX, pFlxWorkItemId);
		
		FlexDBOrderByCriteria orderBy = FlxWorkItemCommentTableDef.singleton().createOrderByCriteria();
		orderBy.descending(FlxWorkItemCommentDBRow.CREATEDON_INDEX);
		
		PaginatedResponse<FlxWorkItemCommentDataObject> response = null;
		PaginatedResponse<FlxWorkItemCommentDBRow> workItemComments = FlxWorkItemCommentDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pPageInput);
		List<FlxWorkItemCommentDataObject> pojoList = workItemComments.getItems().stream().map(i -> i.toDataObject()).collect(Collectors.toList());
		response = new PaginatedResponse<FlxWorkItemCommentDataObject>(workItemComments);
		response.setItems(pojoList);		
		LOG.logFinerExiting(methodName);
		return response;
	}

	/**
	 * Writes only the comment row; attachment links named in the text are kept in step only when
	 * diffAttachments is called.
	 */
	public FlxWorkItemCommentDataObject createFlxWorkItemComment(FlxWorkItemCommentDataObject pInput) throws SQLException {
		String methodName = "createFlxWorkItemComment";
		LOG.logFinerEntering(methodName, pInput);
		
		FlxWorkItemCommentDBRow row = FlxWorkItemCommentDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pInput);
		row.insert(getTransaction());
		FlxWorkItemCommentDataObject pojo = row.toDataObject();

		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Locks the comment row, applies the patch copy of the input and writes it back.
	 */
	public FlxWorkItemCommentDataObject patchFlxWorkItemComment(FlxWorkItemCommentDataObject pInput) throws SQLException {
		String methodName = "patchFlxWorkItemComment";
		LOG.logFinerEntering(methodName, pInput);
		
		FlxWorkItemCommentDBRow row = FlxWorkItemCommentDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pInput.getFlxWorkItemCommentId());
		row.fromDataObjectPatch(pInput);
		row.update(getTransaction());
		FlxWorkItemCommentDataObject result = row.toDataObject();
		
		LOG.logFinerExiting(methodName);
		return result;
	}

	/**
	 * Reads the comment by primary key and then deletes it.
	 */
	public void deleteFlxWorkItemComment(Long pFlxWorkItemCommentId) throws SQLException {
		String methodName = "deleteFlxWorkItemComment";
		LOG.logFinerEntering(methodName, pFlxWorkItemCommentId);
		
		FlxWorkItemCommentDBRow row = FlxWorkItemCommentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pFlxWorkItemCommentId);
		row.delete(getTransaction());
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Returns all attachment links of a work item, newest first by creation time, with no paging.
	 */
	public List<FlxWorkItemAttachmentDataObject> getFlxWorkItemAttachments(Long pFlxWorkItemId) throws SQLException {
		String methodName = "getFlxWorkItemAttachments";
		LOG.logFinerEntering(methodName, pFlxWorkItemId);
		
		FlexDBQueryCriteria criteria = FlxWorkItemAttachmentTableDef.singleton().createQueryCriteria();
		criteria.andEqual(FlxWorkItemAttachmentDBRow.FLXWORKITEMID_INDEX, pFlxWorkItemId);
		
		FlexDBOrderByCriteria orderBy = FlxWorkItemAttachmentTableDef.singleton().createOrderByCriteria();
		orderBy.descending(FlxWorkItemAttachmentDBRow.CREATEDON_INDEX);

		List<FlxWorkItemAttachmentDBRow> attachmentRows = FlxWorkItemAttachmentDBRow.getTableDef().selectAll(getTransaction(), criteria, orderBy);
		List<FlxWorkItemAttachmentDataObject> pojoList = attachmentRows.stream().map(i -> i.toDataObject()).collect(Collectors.toList());
		
		LOG.logFinerExiting(methodName, pFlxWorkItemId);
		return pojoList;
	}

	/**
	 * Inserts one link row pairing the attachment with the work item; the pair of ids is the same
	 * key that deleteFlxWorkItemAttachment looks up.
	 */
	public FlxWorkItemAttachmentDataObject addFlxWorkItemAttachment(Long pFlxWorkItemId, Long pAttachmentId) throws SQLException {
		String methodName = "addFlxWorkItemAttachment";
		LOG.logFinerEntering(methodName, pFlxWorkItemId, pAttachmentId);
		
		FlxWorkItemAttachmentDataObject dataObject = new FlxWorkItemAttachmentDataObject();
		dataObject.setAttachmentId(pAttachmentId);
		dataObject.setFlxWorkItemId(pFlxWorkItemId);
		
		FlxWorkItemAttachmentDBRow row = FlxWorkItemAttachmentDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(dataObject);
		row.insert(getTransaction());
		
		dataObject = row.toDataObject();
		
		LOG.logFinerExiting(methodName, dataObject);
		return dataObject;
	}

	/**
	 * Removes the link between one attachment and a work item, and when pDeleteAttachmentContent
	 * is true also deletes the attachment through AttachmentDBAccess. If there is no such link, it
	 * only logs a warning and leaves the attachment alone even when the flag is true.
	 */
	public void deleteFlxWorkItemAttachment(Long pFlxWorkItemId, Long pAttachmentId, Boolean pDeleteAttachmentContent) throws SQLException {
		String methodName = "deleteFlxWorkItemAttachment";
		LOG.logFinerEntering(methodName, pFlxWorkItemId, pAttachmentId);
		
		FlxWorkItemAttachmentDataObject dataObject = new FlxWorkItemAttachmentDataObject();
		dataObject.setAttachmentId(pAttachmentId);
		dataObject.setFlxWorkItemId(pFlxWorkItemId);
		
		// The key values are passed to createPrimaryKey in the order attachment id, then work item
		// id.
		FlexDBKey<FlxWorkItemAttachmentDBRow> key = FlxWorkItemAttachmentDBRow.getTableDef().createPrimaryKey(Arrays.asList(new Serializable[]{pAttachmentId, pFlxWorkItemId}));
		FlxWorkItemAttachmentDBRow row = FlxWorkItemAttachmentDBRow.getTableDef().selectByPrimaryKey(getTransaction(), key);
		
		if(row != null) {
			row.delete(getTransaction());
			// The attachment is removed only after its link row is gone, and only on this branch.
			if (pDeleteAttachmentContent) {
				AttachmentDBAccess attachmentDB = new AttachmentDBAccess(getTransaction());
				attachmentDB.deleteAttachment(pAttachmentId);
			}
		} else {
			LOG.logWarning(methodName, "Attachment {0}, doesnt exist for work item {1}", pAttachmentId, pFlxWorkItemId);
		}
		
		LOG.logFinerExiting(methodName, pAttachmentId);
	}

	/**
	 * Reads the current links and deletes each one with content removal on. Example: three linked
	 * attachments lead to three link deletions and three attachment deletions.
	 */
	public void deleteFlxWorkItemAttachments(Long pFlxWorkItemId) throws SQLException {
		String methodName = "deleteFlxWorkItemAttachments";
		LOG.logFinerEntering(methodName, pFlxWorkItemId);
		
		List<FlxWorkItemAttachmentDataObject> attachments = getFlxWorkItemAttachments(pFlxWorkItemId);
		for(FlxWorkItemAttachmentDataObject attachment: attachments) {
			deleteFlxWorkItemAttachment(pFlxWorkItemId, attachment.getAttachmentId(), true);
		}
		
		LOG.logFinerExiting(methodName, pFlxWorkItemId);
	}

	/**
	 * Parses both texts for attachment ids, keeps the ids present in both, removes attachments
	 * whose references were dropped and links the ones newly referenced. Example: old {1,2,3} and
	 * new {2,3,4} give the intersection {2,3}, so attachment 1 is unlinked and deleted and
	 * attachment 4 is linked. A parse failure is turned into an SQLException, so callers handle
	 * only SQLException.
	 */
	public void diffAttachments(Long pFlexWorkItemId, String pOldTextValue, String pNewTextValue) throws SQLException {
		String methodName = "diffAttachments";
		LOG.logFinerEntering(methodName, pOldTextValue, pNewTextValue);
		WorkItemTextParser commentTextParser;
		try {
			commentTextParser = new WorkItemTextParser(pOldTextValue);
			Set<Long> oldAttachments = commentTextParser.findAttachments();
			commentTextParser = new WorkItemTextParser(pNewTextValue);
			Set<Long> newAttachments = commentTextParser.findAttachments();
			
			//find Intersection
			Set<Long> intersection = new HashSet<Long>(oldAttachments);
			intersection.retainAll(newAttachments);
			
			LOG.logFine(methodName, "Old attachments: {0}. New Attachments: {1}. Intersection: {2}", oldAttachments, newAttachments, intersection);
			// Both sets are changed in place with removeAll, so the parser has to return sets that
			// can be modified. After these two lines, the old set holds only dropped ids and the
			// new set only added ids.
			oldAttachments.removeAll(intersection);
			newAttachments.removeAll(intersection);
			
			//delete old attachments, leave exising ones, create new attachments
			for (Long attachmentId: oldAttachments) {
				LOG.logInfo(methodName, "Removing attachment {0}", attachmentId);
				deleteFlxWorkItemAttachment(pFlexWorkItemId, attachmentId, true);				
			}
			for (Long attachmentId: newAttachments) {
				LOG.logInfo(methodName, "Adding attachment {0}", attachmentId);
				addFlxWorkItemAttachment(pFlexWorkItemId, attachmentId);
			}
		} catch (FlexCheckedException e) {
			throw new SQLException("Failed parsing work item comment text");
		}

		
		LOG.logFinerExiting(methodName);
		
	}

	/**
	 * Reads rows of the given type with only the title and type columns selected; pRangeSize is
	 * passed straight to FlexSelectPartialStatement.
	 */
	public List<FlxWorkItemDBRow> getPartiallyFilledFlxWorkItemRowsForType(String pTypeCode, int pRangeSize)
			throws SQLException {
		String methodName = "getPartiallyFilledFlxWorkItemRowsForType";
		LOG.logFinerEntering(methodName, pTypeCode, pRangeSize);
		FlexSelectPartialStatement<FlxWorkItemDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), FlxWorkItemDBRow.getTableDef(), pRangeSize);
		stmt.select(FlxWorkItemDBRow.TITLE_NAME);
		stmt.select(FlxWorkItemDBRow.TYPE_NAME);
		stmt.andWhere(FlxWorkItemDBRow.TYPE_NAME, pTypeCode);
		stmt.execute();
		List<FlxWorkItemDBRow> rows = stmt.getRows();
		LOG.logFinerExiting(methodName, rows);
		return rows;
	}

	/**
	 * Same partial read as the type version, selecting title and status and filtering on status
	 * id.
	 */
	public List<FlxWorkItemDBRow> getPartiallyFilledFlxWorkItemRowsForStatus(Long pStatusId, int pRangeSize)
			throws SQLException {
		String methodName = "getPartiallyFilledFlxWorkItemRowsForStatus";
		LOG.logFinerEntering(methodName, pStatusId, pRangeSize);
		FlexSelectPartialStatement<FlxWorkItemDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), FlxWorkItemDBRow.getTableDef(), pRangeSize);
		stmt.select(FlxWorkItemDBRow.TITLE_NAME);
		stmt.select(FlxWorkItemDBRow.STATUS_NAME);
		stmt.andWhere(FlxWorkItemDBRow.STATUS_NAME, pStatusId);
		stmt.execute();
		List<FlxWorkItemDBRow> rows = stmt.getRows();
		LOG.logFinerExiting(methodName, rows);
		return rows;
	}

	/**
	 * Takes the work item id as its number and returns null when no row exists, with tags attached
	 * only if the request asks for them.
	 */
	public FlxWorkItemDataObject getFlxWorkItemByNumber(Long pFlxWorkItemId) throws SQLException {
		String methodName = "getFlxWorkItemByNumber";
		LOG.logFinerEntering(methodName, pFlxWorkItemId);
		FlxWorkItemDataObject dataObject = null;
		
		FlxWorkItemDBRow row = FlxWorkItemDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pFlxWorkItemId);
		if (row != null) {
			dataObject = toFlxWorkItemDataObject(row);
		}		

		LOG.logFinerExiting(methodName, dataObject);
		return dataObject;
	}

    /**
     * Finds the generic work items linked to pipeline stage executions for a snapshot and
     * environment, optionally filtered by execution status. It returns an empty list, not null,
     * when nothing matches.
     */
    public List<WorkItemDataObject> getWorkItemsForPipelineExecutions(Long pSnapshotId, Long pEnvironmentId, WorkflowExecutionStatusEnum pWorkflowExecStatus) throws SQLException {
    	String methodName = "getWorkItemsForPipelineExecutions";
		LOG.logFinerEntering(methodName, pSnapshotId, pEnvironmentId);
		List<WorkItemDataObject> workItemDataObjects = new ArrayList<WorkItemDataObject>();
		
        PipelineStageExecWorkItemsQuery query = new PipelineStageExecWorkItemsQuery();
        query.setBindEnvironmentId(pEnvironmentId);
        query.setBindSnapshotId(pSnapshotId);
        if (pWorkflowExecStatus != null) {
			FlexDBQueryCriteria criteria = query.createQueryCriteria();
			// The filter compares the execution status column with the enum's toString value.
			criteria.andEqual(PipelineStageExecWorkItemsQueryResultRow.EXECUTIONSTATUS_INDEX, pWorkflowExecStatus.toString());
        }

        List<PipelineStageExecWorkItemsQueryResultRow> workItemRows = query.selectAll(getTransaction(), -1);
        if (FlexCommonUtils.isNotEmpty(workItemRows)) {
        	// Collecting into a Set drops repeated ids, so a work item linked to several
        	// executions is fetched only once.
        	Set<Long> workItemIds = workItemRows.stream().map(row -> row.getWorkItemId()).collect(Collectors.toSet());
            WorkItemDBAccess workItemDBAccess = new WorkItemDBAccess(getTransaction());
            workItemDataObjects = workItemDBAccess.getWorkItemsIN(new ArrayList<Long>(workItemIds));
        }


		LOG.logFinerExiting(methodName, workItemDataObjects != null ? workItemDataObjects.size() : 0);
		return workItemDataObjects;
    } 

	/**
	 * Resolves the status name to its id, parses the work item number as a long, and patches only
	 * the status. Example: "17" and "Done" patch row 17 with Done's status id, and custom field
	 * validation runs if that changes the status. A number that is not numeric makes
	 * Long.parseLong throw NumberFormatException.
	 */
	public FlxWorkItemDataObject updateWorkItemStatus(String pWorkItemNumber, String pStatusName) throws SQLException {
		String methodName = "updateWorkItemStatus";
		LOG.logFinerEntering(methodName, pWorkItemNumber, pStatusName);
		FlxWorkItemStatusDBAccess statusDBAccess = new FlxWorkItemStatusDBAccess(getTransaction());
		Long statusId = statusDBAccess.getFlxWorkItemStatusIdByName(pStatusName);
		
		FlxWorkItemDataObject workItemDataObject = new FlxWorkItemDataObject();
		workItemDataObject.setFlxWorkItemId(Long.parseLong(pWorkItemNumber));
		workItemDataObject.setStatus(statusId);
		
		workItemDataObject = this.patchFlxWorkItem(workItemDataObject);
		
		LOG.logFinerExiting(methodName, workItemDataObject);
		return workItemDataObject;
	}

	/**
	 * Returns the generic work items linked to a snapshot's versions, or an empty list when there
	 * are none.
	 */
	public List<WorkItemDataObject> getWorkItemsForSnapshotVersions(Long pSnapshotId) throws SQLException {
		String methodName = "getWorkItemsForSnapshotVersions";
		LOG.logFinerEntering(methodName, pSnapshotId);
		List<WorkItemDataObject> workItemDataObjects = new ArrayList<WorkItemDataObject>();
		
        RelSnapshotVersionWorkItemQuery query = new RelSnapshotVersionWorkItemQuery();
        query.setBindSnapshotId(pSnapshotId);

        List<RelSnapshotVersionWorkItemQueryResultRow> workItemRows = query.selectAll(getTransaction(), -1);
        if (FlexCommonUtils.isNotEmpty(workItemRows)) {
        	// Unlike the pipeline lookup, these ids are collected into a List, so a repeated id is
        	// passed on more than once.
        	List<Long> workItemIds = workItemRows.stream().map(row -> row.getWorkItemId()).collect(Collectors.toList());
            WorkItemDBAccess workItemDBAccess = new WorkItemDBAccess(getTransaction());
            workItemDataObjects = workItemDBAccess.getWorkItemsIN(workItemIds);
        }


		LOG.logFinerExiting(methodName, workItemDataObjects != null ? workItemDataObjects.size() : 0);
		return workItemDataObjects;
	}

	/**
	 * Builds an AND filter from only the fields set on pPojo: id and status must match exactly,
	 * while title and type use a case-insensitive LIKE with the value passed as given. Example:
	 * status 5 and title "deploy" filter on status = 5 and on title like "deploy". An empty pPojo
	 * pages through every work item.
	 */
	public PaginatedResponse<FlxWorkItemDataObject> searchFlxWorkItems(FlxWorkItemDataObject pPojo,	FlexPageInput pFlexPageInput) throws SQLException {
		String methodName = "searchFlxWorkItems";
		LOG.logFinerEntering(methodName, pPojo, pFlexPageInput);
		
		FlexDBQueryCriteria criteria = FlxWorkItemDBRow.getTableDef().createQueryCriteria();
		if (pPojo.getFlxWorkItemId() != null) {
			criteria.andEqual(FlxWorkItemDBRow.FLXWORKITEMID_INDEX, pPojo.getFlxWorkItemId());
		}
		if (pPojo.getStatus() != null) {
			criteria.andEqual(FlxWorkItemDBRow.STATUS_INDEX, pPojo.getStatus());
		}
		if (FlexCommonUtils.isNotEmpty(pPojo.getTitle())) {
			criteria.andLikeIgnoreCase(FlxWorkItemDBRow.TITLE_INDEX, pPojo.getTitle());
		}
		if (FlexCommonUtils.isNotEmpty(pPojo.getType())) {
			criteria.andLikeIgnoreCase(FlxWorkItemDBRow.TYPE_INDEX, pPojo.getType());
		}
		
		FlexDBOrderByCriteria orderBy = FlxWorkItemDBRow.getTableDef().createOrderByCriteria();
		// Sorting by id in ascending order keeps the page order the same from one request to the
		// next.
		orderBy.ascending(FlxWorkItemDBRow.FLXWORKITEMID_INDEX);
		
		PaginatedResponse<FlxWorkItemDBRow> response = FlxWorkItemDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pFlexPageInput);
		

		List<FlxWorkItemDataObject> pojoList = toFlxWorkItemDataObjects(response.getItems());
		PaginatedResponse<FlxWorkItemDataObject> result = new PaginatedResponse<>(response);
		result.setItems(pojoList);
		
		LOG.logFinerExiting(methodName, result);
		return result;
	}

}
