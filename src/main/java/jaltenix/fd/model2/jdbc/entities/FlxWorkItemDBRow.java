/*
 * Wraps one work item row with the lifecycle hooks that keep related data in step with it. On
 * create the id comes from a sequence, so that later steps have a key to work with. Before any
 * write it registers commit trackers and syncs the attachments referenced in the description.
 * After an insert it creates a matching work item in the FlexDeploy issue tracking instance; after
 * an update it patches that work item; before a delete it removes child rows and deletes or flags
 * that work item. Change history is recorded per changed attribute, and getEvent builds an event
 * payload from the same old and new values.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model.pojos.event.WorkItemEvent;
import jaltenix.fd.model.pojos.event.payload.EventWorkItemAssignee;
import jaltenix.fd.model.pojos.event.payload.EventWorkItemCustomField;
import jaltenix.fd.model.pojos.event.payload.EventWorkItemPayload;
import jaltenix.fd.model.pojos.event.payload.EventWorkItemStatus;
import jaltenix.fd.model.pojos.event.payload.EventWorkItemType;
import jaltenix.fd.model.pojos.event.payload.EventWorkItemUpdate;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.fd.model2.cache.WorkItemStatusDetailsCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.FlxWorkItemDBAccess;
import jaltenix.fd.model2.jdbc.IssueTrackingSystemDBAccess;
import jaltenix.fd.model2.jdbc.WorkItemDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.WorkItemCreatedTracker;
import jaltenix.fd.model2.jdbc.entities.tracker.WorkItemMentionTracker;
import jaltenix.fd.model2.jdbc.entities.tracker.WorkItemUpdatedTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemGenDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.instance.ITSInstancesQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.workitem.WorkItemTextParser;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * 
 * A custom class corresponding to row the FLX_WORK_ITEM table.
 * 
 * This class is designed to contain business logic, if any. 
 */
public class FlxWorkItemDBRow extends FlxWorkItemGenDBRow {
    
    private final static String CLZ_NAM = FlxWorkItemDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private static final long serialVersionUID = 1L;
    
    /**
     * Id of the matching work item in the issue tracking tables. It is kept only in memory: the
     * shown code sets it in createWorkItemRow after an insert, so it stays null on a loaded row
     * unless a caller uses setWorkItemId.
     */
    private Long mWorkItemId;
    
    /**
     * Copies every column, plus the in-memory mWorkItemId, into a new data object; the row itself
     * is not changed.
     */
    @Override
    public FlxWorkItemDataObject toDataObject() {
    	FlxWorkItemDataObject dobj = new FlxWorkItemDataObject();
		dobj.setFlxWorkItemId(getFlxWorkItemId());
		dobj.setWorkItemId(getWorkItemId());
		dobj.setAssignee(getAssignee());
		dobj.setDescription(getDescription());
		dobj.setStatus(getStatus());
		dobj.setTitle(getTitle());
		dobj.setType(getType());
			
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * History is written only when the delete succeeded, and after the child rows were already
	 * removed in _beforeDelete.
	 */
	@Override
    public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
    	String methodName = "_afterDelete";
		LOG.logFinerEntering(methodName, new Object[] { pTxn, pSuccess });
		super._afterDelete(pTxn, pSuccess);
		if (pSuccess) {
			new CreateChangeHistory(pTxn)
					.deleted().changeFor(SecurityObjectType.WORK_ITEM, getFlxWorkItemId(), getFlxWorkItemId().toString())
					.recordHistory();
		}
		LOG.logFinerExiting(methodName);
    }

	/**
	 * Unlike fromDataObjectPatch, null values here overwrite the row, so a null title clears the
	 * title; only the version number is kept when the data object has none.
	 */
	@Override
	public void fromDataObject(FlxWorkItemDataObject dobj) {
		setAssignee(dobj.getAssignee());
		setDescription(dobj.getDescription());
		setStatus(dobj.getStatus());
		setTitle(dobj.getTitle());
		setType(dobj.getType());
		if(null != dobj.getVersionNumber()){
			setVersionNumber(dobj.getVersionNumber());
		}	
	}
	
	/**
	 * The mirror row is created only after a successful insert, because it needs the id assigned
	 * in _initializeCalledFromCreate as its work item number.
	 */
	@Override
	public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
		String methodName = "_afterInsert";
		LOG.logFinerEntering(methodName, new Object[] { pTxn, pSuccess });
		super._afterInsert(pTxn, pSuccess);
		if (pSuccess) {
			// Create the work item row for the FlexDeploy issue tracking system.
			createWorkItemRow(pTxn);
			
			// Create change history.
			new CreateChangeHistory(pTxn)
					.created().changeFor(SecurityObjectType.WORK_ITEM, getFlxWorkItemId(), getFlxWorkItemId().toString())
					.recordHistory();
		}
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Only the type and title are pushed to the mirror row; see updateWorkItemRow.
	 */
	@Override
	public void _afterUpdate(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
		String methodName = "_afterUpdate";
		LOG.logFinerEntering(methodName, new Object[] { pTxn, pSuccess });
		super._afterUpdate(pTxn, pSuccess);
		if (pSuccess) {
			updateWorkItemRow(pTxn);
		}
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Runs before the write, while getDbAttributeValue still returns the stored value, so each
	 * changed attribute can be logged as old against new. Each of the five attributes gets its own
	 * history entry.
	 */
	@Override
    public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "_beforeUpdate";
		LOG.logFinerEntering(methodName, new Object[] { pTxn });
		super._beforeUpdate(pTxn);
		
		try {
			if(isAttributeUpdated(DESCRIPTION_INDEX)) {
				// Description history stores the parsed text, not the raw stored markup, for both
				// the old and the new value.
				String oldValue = new WorkItemTextParser((String) getDbAttributeValue(DESCRIPTION_INDEX)).getText();
				String newValue = new WorkItemTextParser(getDescription()).getText();
				
				new CreateChangeHistory(pTxn).updated()
					.changeFor(SecurityObjectType.WORK_ITEM, getFlxWorkItemId(),
							getFlxWorkItemId().toString())
					.attribute(ChangeHistoryAttributeNameEnum.DESCRIPTION).oldValue(oldValue).newValue(newValue)
					.recordHistory();
			}
			
			if(isAttributeUpdated(TITLE_INDEX)) {
				new CreateChangeHistory(pTxn).updated()
						.changeFor(SecurityObjectType.WORK_ITEM, getFlxWorkItemId(),
								getFlxWorkItemId().toString())
						.attribute(ChangeHistoryAttributeNameEnum.TITLE).oldValue((String)getDbAttributeValue(TITLE_INDEX)).newValue(getTitle())
						.recordHistory();
			}
			
			if(isAttributeUpdated(TYPE_INDEX)) {
				new CreateChangeHistory(pTxn).updated()
						.changeFor(SecurityObjectType.WORK_ITEM, getFlxWorkItemId(),
								getFlxWorkItemId().toString())
						.attribute(ChangeHistoryAttributeNameEnum.TYPE).oldValue((String)getDbAttributeValue(TYPE_INDEX)).newValue(getType())
						.recordHistory();
			}
			
			if(isAttributeUpdated(ASSIGNEE_INDEX)) {
                // Assignee ids are turned into user names through the cache; a null or unknown id
                // is recorded as null.
                String oldUser = getAssigneeName((Long) getDbAttributeValue(ASSIGNEE_INDEX));
                String newUser = getAssigneeName(getAssignee());
			    
			    new CreateChangeHistory(pTxn).updated()
                    .changeFor(SecurityObjectType.WORK_ITEM, getFlxWorkItemId(),
                            getFlxWorkItemId().toString())
                    .attribute(ChangeHistoryAttributeNameEnum.ASSIGNEE).oldValue(oldUser).newValue(newUser)
                    .recordHistory();
			}
			
			if(isAttributeUpdated(STATUS_INDEX)) {
			    WorkItemStatusDetailsCache workItemStatusDetailscache = WorkItemStatusDetailsCache.singleton();
			    String oldStatus = workItemStatusDetailscache.getStatusName((Long) getDbAttributeValue(STATUS_INDEX));
			    String newStatus = workItemStatusDetailscache.getStatusName(getStatus());
				new CreateChangeHistory(pTxn).updated()
						.changeFor(SecurityObjectType.WORK_ITEM, getFlxWorkItemId(),
								getFlxWorkItemId().toString())
						.attribute(ChangeHistoryAttributeNameEnum.STATUS).oldValue(oldStatus).newValue(newStatus)
						.recordHistory();
			}
		} catch (FlexCheckedException e) {
			// The parser throws FlexCheckedException, which the hook signature cannot declare, so
			// it is wrapped as an SQLException and aborts the update.
			throw new SQLException(e);
		}
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * The external work item is looked up first because the recently accessed and favorite rows
	 * are keyed by its id, not by this row's id. The child rows are cleared before the external
	 * item is deleted or flagged.
	 */
	@Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDelete(pTxn);
		
		WorkItemDataObject workItem = getExternalWorkItem(pTxn);
		cascadeDelete(pTxn, workItem.getWorkItemId());
		markWorkItemDeleted(pTxn);
    }
	
	/**
	 * Called for every write, with 1 for insert, 2 for update and 3 for delete. Trackers added
	 * here run at commit, so nothing they do happens if the transaction rolls back.
	 */
	@Override
	public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDML(pDMLType, pTxn);
		
		// Track mentions in a changed description, unless the row is being deleted (DML type 3).
		if (getDescription() != null && isAttributeUpdated(DESCRIPTION_INDEX)
				&& 3 != pDMLType) {
			pTxn.addCommitTracker(new WorkItemMentionTracker(getFlxWorkItemId(), getDescription(), getUpdatedBy()));
		}
		
		// If there are attachments in the work item description, save information.
		processDescriptionAttachments(pDMLType);
		
        // A work item has been created.
        if (1 == pDMLType) {
            // Writes made under the user name "webhook" (any case) register no created or updated
            // tracker; mention tracking and attachment syncing above still run.
            if (!"webhook".equalsIgnoreCase(getCurrentUserName())) {
    			WorkItemCreatedTracker workItemCreatedTracker = new WorkItemCreatedTracker(this);
    			pTxn.addCommitTracker(workItemCreatedTracker);
            }
        // A work item has been updated
		}else if(2 == pDMLType) {
			if (!"webhook".equalsIgnoreCase(getCurrentUserName())) {
    			WorkItemUpdatedTracker workItemUpdatedTracker = new WorkItemUpdatedTracker(this);
    			pTxn.addCommitTracker(workItemUpdatedTracker);
			}
		}
	}
	
	/**
	 * Method responsible for creating the WorkItem Event
	 */
    public WorkItemEvent getEvent(EventTypeEnum pEventType, boolean pIsUpdate) {
        String methodName = "getEvent";
        LOG.logFinerEntering(methodName);
        WorkItemEvent event = new WorkItemEvent();
        event.payload = new EventWorkItemPayload();
        event.payload.createdBy = getCreatedBy();
        event.payload.createdOn = FlexDateTimeUtils.dateToString(getCreatedOn(), "yyyy-MM-dd HH:mm:ss Z", TimeZone.getDefault());
        event.payload.updatedBy = getUpdatedBy();
        event.payload.updatedOn = FlexDateTimeUtils.dateToString(getUpdatedOn(), "yyyy-MM-dd HH:mm:ss Z", TimeZone.getDefault());
        event.payload.workItemNumber = getFlxWorkItemId() + "";
        event.payload.description = this.parseDescription(getDescription());
        event.payload.title = getTitle();
        event.payload.flxWorkItemId = getFlxWorkItemId();
        event.payload.type = this.mapEventWorkItemType();
        event.payload.status = this.mapEventWorkItemStatus();
        // The assignee block is added only when an assignee is set; otherwise the payload leaves
        // assignee unset.
        if (getAssignee() != null) {
            EventWorkItemAssignee assignee = new EventWorkItemAssignee();
            FdUserDataObject user = UserDetailsCache.singleton().getUserDetails(getAssignee());
            assignee.id = user.getUserId();
            assignee.userName = user.getUserName();
            assignee.email = user.getEmail();
            event.payload.assignee = assignee;
        }
        // Tags come back null when the work item has no tag assignments and as an empty list when
        // the read fails.
        event.payload.tags = this.getTags();
        event.payload.customFields = this.mapCustomFields();
        if (pIsUpdate) {
            List<EventWorkItemUpdate> workItemUpdates = new ArrayList<>();
            
            if (isAttributeUpdated(DESCRIPTION_INDEX)) {
                String oldValue = this.parseDescription((String) getDbAttributeValue(DESCRIPTION_INDEX));
                String newValue = this.parseDescription(getDescription());
                workItemUpdates.add(this.mapEventWorkItemUpdate(DESCRIPTION_NAME, oldValue, newValue));
            }
            if (isAttributeUpdated(TITLE_INDEX)) {
                workItemUpdates.add(this.mapEventWorkItemUpdate(TITLE_NAME, (String) getDbAttributeValue(TITLE_INDEX), getTitle()));
            }
            if (isAttributeUpdated(TYPE_INDEX)) {
                workItemUpdates.add(this.mapEventWorkItemUpdate(TYPE_NAME, (String) getDbAttributeValue(TYPE_INDEX), getType()));
            }
            if (isAttributeUpdated(ASSIGNEE_INDEX)) {
                String oldUser = getAssigneeName((Long) getDbAttributeValue(ASSIGNEE_INDEX));
                String newUser = getAssigneeName(getAssignee());
                workItemUpdates.add(this.mapEventWorkItemUpdate(ASSIGNEE_NAME, oldUser, newUser));
            }
            if(isAttributeUpdated(STATUS_INDEX)) {
               WorkItemStatusDetailsCache workItemStatusDetailscache = WorkItemStatusDetailsCache.singleton();
               String oldStatus = workItemStatusDetailscache.getStatusName((Long) getDbAttributeValue(STATUS_INDEX));
               String newStatus = workItemStatusDetailscache.getStatusName(getStatus());
               workItemUpdates.add(this.mapEventWorkItemUpdate(STATUS_NAME, oldStatus, newStatus));
           }
            // Custom field changes are appended after the built-in fields, so the list order is
            // description, title, type, assignee, status, then fields.
            this.mapCustomFieldsUpdate(workItemUpdates);
            event.payload.workItemUpdates = workItemUpdates;
        }
        event.eventType = pEventType.getDisplayName();
        event.object = getFlxWorkItemId() + "";
        // The actor is the row's creator, whatever the event type.
        event.actor = getCreatedBy();
        event.timestamp = FlexDateTimeUtils.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss Z", TimeZone.getDefault());
        LOG.logFinerExiting(methodName);
        return event;
    }
	
    /**
     * Method responsible for returning the type associated with a work item at runtime
     */
    private EventWorkItemType mapEventWorkItemType() {
        String methodName = "mapEventWorkItemType";
        LOG.logFinerEntering(methodName);
        EventWorkItemType workItemType = new EventWorkItemType();
        try {
            FlxWorkItemTypeDBRow typeDBRow = FlxWorkItemTypeDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getType());
            workItemType.name = typeDBRow.getName();
            workItemType.code = typeDBRow.getCode();
        }catch (SQLException e) {
            workItemType.code = getType();
            LOG.logWarning(methodName, "Failed to retrieve data from flxWorkItemType - " + e, e);
        }
        LOG.logFinerExiting(methodName);
        return workItemType;
    }
    
    /**
     * Method responsible for returning the status associated with a work item at runtime
     */
    private EventWorkItemStatus mapEventWorkItemStatus() {
        String methodName = "mapEventWorkItemStatus";
        LOG.logFinerEntering(methodName);
        EventWorkItemStatus workItemStatus = new EventWorkItemStatus();
        try {
            FlxWorkItemStatusDBRow statusDBRow = FlxWorkItemStatusDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getStatus());
            workItemStatus.name = statusDBRow.getName();
            workItemStatus.id = statusDBRow.getStatusId();
        }catch (SQLException e) {
            workItemStatus.id = getStatus();
            LOG.logWarning(methodName, "Failed to retrieve data from flxWorkItemStatus - " + e, e);
        }
        LOG.logFinerExiting(methodName);
        return workItemStatus;
    }
    
    /**
     * Method responsible for returning all of the tags associated with a work item
     */
    private List<String> getTags(){
        String methodName = "getTags";
        LOG.logFinerEntering(methodName);
        List<String> tags = null;
        try {
            if (FlexCommonUtils.isNotEmpty(getTagAssignmentDBRows())) {
                List<Long> tagIds = getTagAssignmentDBRows().stream().map(ts -> ts.getTagId()).collect(Collectors.toList());
                FlexDBQueryCriteria criteria = TagDBRow.getTableDef().createQueryCriteria();
                criteria.andIN(TagDBRow.TAGID_INDEX, tagIds);
                List<TagDBRow> rows = TagDBRow.getTableDef().selectAll(FlexDeployAPITransaction.getCurrent(), criteria);
                tags = rows.stream().map(t -> t.getTagKey()).collect(Collectors.toList());
            }
        }catch (SQLException e) {
            tags = new ArrayList<>();
            LOG.logWarning(methodName, "Failed to retrieve data from tag or tagAssignment - " + e, e);
        }
        LOG.logFinerExiting(methodName);
        return tags;
    }
    
    /**
     * Method responsible for populating the work item custom fields as well as their runtime assignment.
     */
    private List<EventWorkItemCustomField> mapCustomFields(){
        String methodName = "mapCustomFields";
        LOG.logFinerEntering(methodName);
        List<EventWorkItemCustomField> customFields = new ArrayList<>();
        try {
            if (FlexCommonUtils.isNotEmpty(getFlxWorkItemFieldDataDBRows())) {
                for(FlxWorkItemFieldDataDBRow fieldDataDBRow : getFlxWorkItemFieldDataDBRows()) {
                    EventWorkItemCustomField eventWorkItemCustomField = new EventWorkItemCustomField();
                    eventWorkItemCustomField.fieldName = fieldDataDBRow.getPropertyKeyDefinition().getPropertyKeyName();
                    eventWorkItemCustomField.fieldValue = fieldDataDBRow.getFieldDataAsString();
                    customFields.add(eventWorkItemCustomField);
                }
            }
        }catch (SQLException e) {
            customFields = new ArrayList<>();
            LOG.logWarning(methodName, "Failed to retrieve data from FlxWorkItemFieldData - " + e, e);
        }
        LOG.logFinerExiting(methodName);
        return customFields;
    }
    
    /**
     * Method responsible for  making a comparison and populating the work item custom fields updates that were made.
     */
    private void mapCustomFieldsUpdate(List<EventWorkItemUpdate> pWorkItemUpdates) {
        String methodName = "mapCustomFieldsUpdate";
        LOG.logFinerEntering(methodName);
        try {
            if (FlexCommonUtils.isNotEmpty(getFlxWorkItemFieldDataDBRows())) {
                for(FlxWorkItemFieldDataDBRow fieldDataDBRow : getFlxWorkItemFieldDataDBRows()) {
                    if(fieldDataDBRow.isFieldDataUpdated()) {
                        pWorkItemUpdates.add(this.mapEventWorkItemUpdate(fieldDataDBRow.getPropertyKeyDefinition().getPropertyKeyName(), fieldDataDBRow.getDbFieldDataAsString(), fieldDataDBRow.getFieldDataAsString()));
                    }
                }
            }
        }catch (SQLException e) {
            LOG.logWarning(methodName, "Failed to retrieve data from FlxWorkItemFieldData - " + e, e);
        }
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Method responsible for populating an Work Item Update object 
     */
    private EventWorkItemUpdate mapEventWorkItemUpdate(String pFieldName, String pOldValue, String pNewValue) {
        EventWorkItemUpdate eventWorkItemUpdate = new EventWorkItemUpdate();
        eventWorkItemUpdate.fieldName = pFieldName;
        eventWorkItemUpdate.newValue = pNewValue;
        eventWorkItemUpdate.oldValue = pOldValue;
        
        return eventWorkItemUpdate;
    }
    
    /**
     * Returns the parsed text of the description, or the description unchanged if it cannot be parsed.
     */
    private String parseDescription(String pDescription) {
        try {
            return new WorkItemTextParser(pDescription).getText();
        } catch (FlexCheckedException e) {
            return pDescription;
        }
    }
    
	/* 
	 * Deletes the attachments, comments, recently accessed entries, user favorites,
	 * tag assignments and field data belonging to this work item.
	 */
	private void cascadeDelete(FlexDeployAPITransaction pTxn, Long pExternalId) throws SQLException {
		deleteAttachments(pTxn);
		deleteComments(pTxn);
		deleteRecentlyAccessed(pTxn, pExternalId);
		deleteUserFavorites(pTxn, pExternalId);
		deleteTagAssignments(pTxn);
		deleteWorkItemFieldData(pTxn);
	}

	/**
	 * A failed delete of the external work item is logged at info level and reported as false
	 * instead of thrown, so the caller can fall back to flagging it as deleted.
	 */
	private boolean tryDeleteWorkItem(FlexDeployAPITransaction pTxn, Long pExternalId) {
		String methodName = "tryDeleteWorkItem";
		try {
			WorkItemDBAccess workItemDB = new WorkItemDBAccess(pTxn);
			workItemDB.deleteWorkItem(pExternalId);
			return true;
		} catch (SQLException e) {
			LOG.logInfo(methodName, "Tolerated exception while attempting delete of external work item {0}",
					new Object[]{pExternalId, e});
			return false;
		}
	}
	
	/**
	 * Matches both the object type WORK_ITEM and this row's id, the same pair that
	 * getTagAssignmentJoinDef uses to read the assignments.
	 */
	private void deleteTagAssignments(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "deleteTagAssignments";
		LOG.logInfo(methodName, "Deleting tag assignments for work item {0}", new Object[]{getFlxWorkItemId()});
		FlexDeleteStatement statement = new FlexDeleteStatement(pTxn, TagAssignmentDBRow.getTableDef());
		statement.andWhere(TagAssignmentDBRow.OBJECTTYPE_NAME, SecurityObjectType.WORK_ITEM.name());
		statement.andWhere(TagAssignmentDBRow.OBJECTID_NAME, this.getFlxWorkItemId());
		statement.execute();
	}

	private void deleteRecentlyAccessed(FlexDeployAPITransaction pTxn, Long pExternalId) throws SQLException {
		String methodName = "deleteRecentlyAccessed";
		LOG.logInfo(methodName, "Deleting recently accessed for work item {0}", new Object[]{getFlxWorkItemId()});
		FlexDeleteStatement statement = new FlexDeleteStatement(pTxn, UserRecentlyAccessedDBRow.getTableDef());
		statement.andWhere(UserRecentlyAccessedDBRow.OBJECTTYPE_NAME, SecurityObjectType.WORK_ITEM.name());
		statement.andWhere(UserRecentlyAccessedDBRow.OBJECTID_NAME, pExternalId);
		statement.execute();
	}
	
	private void deleteUserFavorites(FlexDeployAPITransaction pTxn, Long pExternalId) throws SQLException {
		String methodName = "deleteUserFavorites";
		LOG.logInfo(methodName, "Deleting user favorites for work item {0}", new Object[]{getFlxWorkItemId()});
		FlexDeleteStatement statement = new FlexDeleteStatement(pTxn, UserFavoriteDBRow.getTableDef());
		statement.andWhere(UserFavoriteDBRow.OBJECTTYPE_NAME, SecurityObjectType.WORK_ITEM.name());
		statement.andWhere(UserFavoriteDBRow.OBJECTID_NAME, pExternalId);
		statement.execute();
	}

	private void deleteComments(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "deleteComments";
		LOG.logInfo(methodName, "Deleting work item comments for {0}", new Object[]{getFlxWorkItemId()});
		FlexDeleteStatement statement = new FlexDeleteStatement(pTxn, FlxWorkItemCommentDBRow.getTableDef());
		statement.andWhere(FlxWorkItemCommentDBRow.FLXWORKITEMID_NAME, this.getFlxWorkItemId());
		statement.execute();
	}
	
	/**
	 * Attachment removal is handed to FlxWorkItemDBAccess, keyed by this row's id.
	 */
	private void deleteAttachments(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "deleteAttachments";
		LOG.logFineEntering(methodName, new Object[]{"Deleting work item comments for {0}",getFlxWorkItemId()});
		FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(pTxn);
		
		dbAccess.deleteFlxWorkItemAttachments(this.getFlxWorkItemId());
		LOG.logFineExiting(methodName, getFlxWorkItemId());
	}
	
	private void deleteWorkItemFieldData(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "deleteWorkItemFieldData";
		LOG.logInfo(methodName, "Deleting work item field data for {0}", new Object[]{getFlxWorkItemId()});
		FlexDeleteStatement statement = new FlexDeleteStatement(pTxn, FlxWorkItemFieldDataDBRow.getTableDef());
		statement.andWhere(FlxWorkItemFieldDataDBRow.FLXWORKITEMID_NAME, this.getFlxWorkItemId());
		statement.execute();
	}
	
	/**
	 * Tries to delete the external work item outright. If that fails, the work item is kept with
	 * its deleted flag set, so the delete of this row still goes ahead.
	 */
	private void markWorkItemDeleted(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "markWorkItemDeleted";
		LOG.logFineEntering(methodName, new Object[]{getFlxWorkItemId()});
		
		WorkItemDataObject workItem = getExternalWorkItem(pTxn);
		
		WorkItemDBAccess dbAccess = new WorkItemDBAccess(pTxn);
		boolean deleted = tryDeleteWorkItem(pTxn, workItem.getWorkItemId());
		if (!deleted) {
			workItem.setIsDeleted(true);
			dbAccess.patchWorkItem(workItem);
		}
		
		LOG.logFineExiting(methodName);
	}

	/**
	 * Tells diffAttachments which description went away and which replaces it. On insert the old
	 * value is null and the new value is the description; on delete the old value is the stored
	 * description and the new value is null; on an update that leaves the description unchanged
	 * nothing runs. It uses the current thread transaction rather than a passed-in one.
	 */
	private void processDescriptionAttachments(int pDMLType) throws SQLException {
		String methodName = "processDescriptionAttachments";
		LOG.logFineEntering(methodName, new Object[]{pDMLType});
		Boolean isDelete = 3 == pDMLType;
		
		// Nothing to do unless the description changed or the row is being deleted.
		if(!isAttributeUpdated(DESCRIPTION_INDEX) && !isDelete) {
			return;
		}
		
		// A new row has no old description; a deleted row has no new one.
		String oldDescriptionValue = isNew() ? null : (String)getDbAttributeValue(DESCRIPTION_INDEX);
		String newDescriptionValue = isDelete ? null : (String)getDescription();
		
		// Sync the attachments referenced by the description.
		FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(FlexDeployAPITransaction.getCurrent());
		dbAccess.diffAttachments(this.getFlxWorkItemId(), oldDescriptionValue, newDescriptionValue);	
		LOG.logFineExiting(methodName, this.getFlxWorkItemId());	
	}

	/**
	 * Finds the mirror work item by its work item number, which is this row's id as a string (as
	 * written in createWorkItemRow), within the FlexDeploy issue tracking instance.
	 */
	private WorkItemDataObject getExternalWorkItem(FlexDeployAPITransaction pTxn) throws SQLException {
		WorkItemDBAccess dbAccess = new WorkItemDBAccess(pTxn);
		ITSInstancesQueryResultRow itsInfo = getFlexDeployITSInfo(pTxn);
		WorkItemDataObject workItem = dbAccess.getWorkItemFromNumberAndInstanceId(this.getFlxWorkItemId().toString(), itsInfo.getInstanceId());
		return workItem;
	}
	
	/**
	 * Sends only the type, the title (stored as the description) and the id to patchWorkItem, so
	 * other fields of the mirror row are not set here.
	 */
	private void updateWorkItemRow(FlexDeployAPITransaction pTxn) throws SQLException{
		WorkItemDBAccess dbAccess = new WorkItemDBAccess(pTxn);
		WorkItemDataObject workItem = getExternalWorkItem(pTxn);
		WorkItemDataObject data = new WorkItemDataObject();
		data.setType(getType());
		data.setDescription(getTitle());
		data.setWorkItemId(workItem.getWorkItemId());
		dbAccess.patchWorkItem(data, true);
	}	

	/**
	 * Creates the mirror work item in the FlexDeploy issue tracking instance, using this row's id
	 * as its number and the title as its description. The new work item's id is then kept in
	 * mWorkItemId.
	 */
	private void createWorkItemRow(FlexDeployAPITransaction pTxn) throws SQLException{
		WorkItemDBAccess dbAccess = new WorkItemDBAccess(pTxn);
		WorkItemDataObject data = new WorkItemDataObject();
		ITSInstancesQueryResultRow itsInfo = getFlexDeployITSInfo(pTxn);
	
		data.setType(getType());
		data.setDescription(getTitle());
		data.setWorkItemNumber(this.getFlxWorkItemId().toString());
		data.setIssueTrackingSystemId(itsInfo.getIssuetrackingsystemid());
		data.setInstanceId(itsInfo.getInstanceId());
		
		WorkItemDataObject internalWorkItem = dbAccess.createWorkItem(data);
		setWorkItemId(internalWorkItem.getWorkItemId());
	}
	
	/**
	 * Resolves the issue tracking instance by the fixed code FLEXDEPLOYITS; both lookups of the
	 * mirror work item depend on it.
	 */
	private ITSInstancesQueryResultRow getFlexDeployITSInfo(FlexDeployAPITransaction pTxn) throws SQLException {
		IssueTrackingSystemDBAccess dbAccess = new IssueTrackingSystemDBAccess(pTxn);
		return dbAccess.getITSInstanceDetails("FLEXDEPLOYITS", null, null);
	}

	/**
	 * The id is drawn from FLX_WORK_ITEM_SEQ at creation, before any insert, so the hooks,
	 * trackers and child rows can use it. The field data list is set to empty so that a new row
	 * does not try to lazily read children that cannot exist yet.
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		Long id = _nextSequenceNumber("FLX_WORK_ITEM_SEQ");
		setFlxWorkItemId(id);
		setFlxWorkItemFieldDataDBRows(new ArrayList<FlxWorkItemFieldDataDBRow>());
	}
	
	public void setWorkItemId(Long pWorkItemId) {
		mWorkItemId = pWorkItemId;
	}
	
	/**
	 * @return The internal representation of work item used by the work item
	 * based ITS.
	 */
	public Long getWorkItemId() {
		return mWorkItemId;
	}
	
	/**
	 * Applies only the non-null values, so a patch can change one field. A negative assignee is
	 * the signal to clear it: -1 sets the assignee to null, while 0 or above is stored as given.
	 */
	@Override
	public void fromDataObjectPatch(FlxWorkItemDataObject dobj) throws SQLException {
		if(dobj.getType() != null)
		{
			setType(dobj.getType());
		}
		if(dobj.getDescription() != null)
		{
			setDescription(dobj.getDescription());
		}
		if(dobj.getAssignee() != null)
		{
			if(dobj.getAssignee() < 0)
			{
				setAssignee(null);
			}
			else
			{
				setAssignee(dobj.getAssignee());
			}
		}
		if(dobj.getStatus() != null)
		{
			setStatus(dobj.getStatus());
		}
		if(dobj.getTitle() != null)
		{
			setTitle(dobj.getTitle());
		}
		if(null != dobj.getVersionNumber()){
			setVersionNumber(dobj.getVersionNumber());
		}	
	}
	
	/**
	 * Joins this row's id to the tag assignment object id, limited to assignments whose object
	 * type is WORK_ITEM.
	 */
	public FlexRowJoinDef<FlxWorkItemDBRow, TagAssignmentDBRow> getTagAssignmentJoinDef() {
		return new FlexRowJoinDef<FlxWorkItemDBRow, TagAssignmentDBRow>("TagAssignmentDBRows").parent(getDef(), FlxWorkItemDBRow.FLXWORKITEMID_INDEX)
				.child(TagAssignmentDBRow.getTableDef(), TagAssignmentDBRow.OBJECTID_INDEX)
				.additionalJoin(TagAssignmentDBRow.OBJECTTYPE_INDEX, SecurityObjectType.WORK_ITEM.name());
	}
	
	public void setTagAssignmentDBRows(List<TagAssignmentDBRow> pTagAssignmentDBRows) {
		mTagAssignmentDBRows = pTagAssignmentDBRows;	
	}
	
	private List<TagAssignmentDBRow> mTagAssignmentDBRows = null;
	/**
	 * Lazily reads the tag assignment rows joined to this work item.
	 * @throws SQLException
	 */
	public List<TagAssignmentDBRow> getTagAssignmentDBRows() throws SQLException {
		if(mTagAssignmentDBRows == null) {
			ReadJoinedDBRows<FlxWorkItemDBRow, TagAssignmentDBRow> util = new ReadJoinedDBRows<FlxWorkItemDBRow, TagAssignmentDBRow>(FlexDeployAPITransaction.getCurrent(), this, getTagAssignmentJoinDef());
			util.readChildRows();
		}
		return mTagAssignmentDBRows;
	}

	/**
	 * Returns the cached user name for an id, or null when the id is null or the cache has no such
	 * user.
	 */
	private String getAssigneeName(Long pAssigneeId) {
	    String methodName = "getAssigneeName";
	    LOG.logFinerEntering(methodName, new Object[]{pAssigneeId});
	    String assigneeName = null;
	    if(pAssigneeId != null) {
	        FdUserDataObject user = UserDetailsCache.singleton().getUserDetails(pAssigneeId);
	        if(user != null) {
	            assigneeName = user.getUserName();
	        }
	    }
	    LOG.logFinerExiting(methodName, assigneeName);
	    return assigneeName;
	}
	
		public void setFlxWorkItemFieldDataDBRows(List<FlxWorkItemFieldDataDBRow> pFlxWorkItemFieldDataDBRows) {
			mFlxWorkItemFieldDataDBRows = pFlxWorkItemFieldDataDBRows;	
		}
		
		private List<FlxWorkItemFieldDataDBRow> mFlxWorkItemFieldDataDBRows = null;
		/**
		 * Lazily reads the field data rows joined to this work item.
		 * @throws SQLException
		 */
		public List<FlxWorkItemFieldDataDBRow> getFlxWorkItemFieldDataDBRows() throws SQLException {
			if(mFlxWorkItemFieldDataDBRows == null) {
				ReadJoinedDBRows<FlxWorkItemDBRow, FlxWorkItemFieldDataDBRow> util = new ReadJoinedDBRows<FlxWorkItemDBRow, FlxWorkItemFieldDataDBRow>(FlexDeployAPITransaction.getCurrent(), this, getFlxWorkItemFieldDataJoinDef());
				util.readChildRows();
			}
			return mFlxWorkItemFieldDataDBRows;
		}
	
		public FlexRowJoinDef<FlxWorkItemDBRow, FlxWorkItemFieldDataDBRow> getFlxWorkItemFieldDataJoinDef() {
			return new FlexRowJoinDef<FlxWorkItemDBRow, FlxWorkItemFieldDataDBRow>("FlxWorkItemFieldDataDBRows").parent(getDef(), FlxWorkItemDBRow.FLXWORKITEMID_INDEX)
					.child(FlxWorkItemFieldDataDBRow.getTableDef(), FlxWorkItemFieldDataDBRow.FLXWORKITEMID_INDEX);
		}
    
    /**
     * Adds a type check on top of the generated validation.
     */
    @Override
    public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException { 
       super._customValidate(pTxn);
       validateTypeCode(pTxn);
    }
    
    /**
     * A null type passes. A non-null type must match an existing type row by primary key,
     * otherwise a FlexDeployValidationException with code FDML-37412 is thrown carrying the type.
     */
    private void validateTypeCode(FlexDeployAPITransaction pTxn) throws SQLException {  
        if (getType() != null && FlxWorkItemTypeDBRow.getTableDef().selectByPrimaryKey(pTxn, getType()) == null) {
            throw new FlexDeployValidationException("FDML-37412", getType());
        }
     }
}
