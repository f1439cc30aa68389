/*
 * Stores and reads the data behind outgoing event listeners. It selects the active listeners bound
 * to an event type, writes an event message with its JSON payload and a PENDING row per listener,
 * and later records each listener's outcome and logs against that message's id. It also builds
 * task-created or workflow-completed events from a row id. Each public method opens its own
 * transaction, commits only after all its writes, and passes any exception to handleException.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.GeneralExecutionEnum;
import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model.pojos.event.EventListener;
import jaltenix.fd.model.pojos.event.EventListenerExecutionResult;
import jaltenix.fd.model.pojos.event.EventMessage;
import jaltenix.fd.model.pojos.event.FlexEvent;
import jaltenix.fd.model.pojos.event.TaskCreatedEvent;
import jaltenix.fd.model.pojos.event.WorkflowExecutionCompleteEvent;
import jaltenix.fd.model.pojos.event.payload.EventEnvironment;
import jaltenix.fd.model.pojos.event.payload.EventProject;
import jaltenix.fd.model.pojos.event.payload.EventRelease;
import jaltenix.fd.model.pojos.event.payload.EventTask;
import jaltenix.fd.model.pojos.event.payload.EventWorkflow;
import jaltenix.fd.model.pojos.event.payload.EventWorkflowExecution;
import jaltenix.fd.model.pojos.log.LogMessage;
import jaltenix.fd.model2.jdbc.entities.EventListenerDBRow;
import jaltenix.fd.model2.jdbc.entities.EventListenerTypeDBRow;
import jaltenix.fd.model2.jdbc.entities.EventMessageDBRow;
import jaltenix.fd.model2.jdbc.entities.EventMessageListenerDBRow;
import jaltenix.fd.model2.jdbc.entities.EventMessageLogDBRow;
import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.entities.HumanTaskIdentityDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Storage side of outgoing webhooks (event listeners): finds the active listeners of an event type,
 * records an event message with its JSON payload and one row per listener, and saves each
 * listener's execution result and logs. Also builds the events that callers publish by object id.
 */
public class EventListenerAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = EventListenerAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/** Serialises an event's public fields, leaving nulls out. */
	private static final ObjectMapper sMapper = new ObjectMapper()
			.setVisibility(PropertyAccessor.ALL, Visibility.NONE)
			.setVisibility(PropertyAccessor.FIELD, Visibility.PUBLIC_ONLY)
			.setSerializationInclusion(JsonInclude.Include.NON_NULL);

	/**
	 * Active listeners subscribed to the event type, with their filter and execute script texts.
	 */
	public List<EventListener> getActiveEventListeners(EventTypeEnum pEventType) {
		String methodName = "getActiveEventListeners";
		LOG.logFinerEntering(methodName, pEventType);
		List<EventListener> result = new ArrayList<>();
		// The try-with-resources block closes the transaction on every path; this method only
		// reads, so it never commits.
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlexDBQueryCriteria criteria = EventListenerTypeDBRow.getTableDef().createQueryCriteria();
			// Matches on the enum constant name, the same form that createEventMessage stores in
			// the event message row.
			criteria.andEqual(EventListenerTypeDBRow.EVENTTYPE_INDEX, pEventType.name());
			for (EventListenerTypeDBRow typeRow : EventListenerTypeDBRow.getTableDef().selectAll(transaction, criteria)) {
				// Each type row points at one listener; a listener whose row no longer exists
				// comes back null and is skipped by the check below.
				EventListenerDBRow row = EventListenerDBRow.getTableDef().selectByPrimaryKey(transaction, typeRow.getEventListenerId());
				// Only the exact flag "Y" counts as active; null, "N" or a lowercase "y" leaves
				// the listener out.
				if (row != null && "Y".equals(row.getIsActive())) {
					EventListener listener = new EventListener();
					listener.setEventListenerId(row.getEventListenerId());
					listener.setListenerName(row.getEventListenerName());
					listener.setFilterScript(row.getEventListenerFilterText());
					listener.setExecuteScript(row.getEventListenerScriptText());
					result.add(listener);
				}
			}
		} catch (Exception e) {
			handleException(e);
		}
		// Logs only the count, not the listeners and their script texts.
		LOG.logFinerExiting(methodName, result.size());
		return result;
	}

	/**
	 * Records a PENDING event message carrying the event as JSON, and a PENDING row for each
	 * listener, and returns the message.
	 */
	public EventMessage createEventMessage(FlexEvent pEvent, EventTypeEnum pEventType, List<EventListener> pListeners) {
		String methodName = "createEventMessage";
		LOG.logFinerEntering(methodName, pEvent, pEventType);
		// Created before the transaction. If handleException returns rather than throws, the
		// caller gets this message without an id or payload.
		EventMessage message = new EventMessage();
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// Fills eventType and timestamp only when the caller left them null. It sets them on
			// the caller's own event object before serialising, so they appear in the JSON and
			// stay set on pEvent afterwards.
			if (pEvent.eventType == null) {
				pEvent.eventType = pEventType.getDisplayName();
			}
			if (pEvent.timestamp == null) {
				pEvent.timestamp = formatDate(new Date());
			}
			// The mapper writes only public fields and leaves null ones out, so every payload type
			// must expose its data as public fields.
			String payload = sMapper.writeValueAsString(pEvent);

			EventMessageDBRow row = EventMessageDBRow.getTableDef().createNewRow(transaction);
			// Actor and object name are cut to 100 characters by truncate.
			row.setActor(truncate(pEvent.actor, 100));
			row.setObjectName(truncate(pEvent.object, 100));
			// The row holds the enum constant name, while the payload carries the display name set
			// above.
			row.setEventType(pEventType.name());
			row.manageEventMessageDataText(transaction, payload);
			// Inserted before the listener rows, which copy the message id from this row.
			row.insert(transaction);
			// An empty listener list still records the message, just with no listener rows.
			for (EventListener listener : pListeners) {
				EventMessageListenerDBRow listenerRow = EventMessageListenerDBRow.getTableDef().createNewRow(transaction);
				listenerRow.setEventListenerId(listener.getEventListenerId());
				listenerRow.setEventMessageId(row.getEventMessageId());
				listenerRow.setStatus(GeneralExecutionEnum.PENDING.name());
				listenerRow.insert(transaction);
			}
			// One commit covers the message and all its listener rows; a failure before this point
			// commits none of them.
			transaction.commit();

			// The returned message is filled in only after the commit succeeds.
			message.setEventMessageId(row.getEventMessageId());
			message.setEventType(pEventType);
			message.setEventPayload(payload);
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinerExiting(methodName, message);
		return message;
	}

	/**
	 * Stores each listener's status, message and logs, and sets the event message to SUCCESS when
	 * no listener failed, FAILED otherwise.
	 */
	public void saveExecutionResults(Long pEventMessageId, List<EventListenerExecutionResult> pResults) {
		String methodName = "saveExecutionResults";
		LOG.logFinerEntering(methodName, pEventMessageId, pResults);
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// Starts false, so an empty result list marks the message SUCCESS.
			boolean failed = false;
			for (EventListenerExecutionResult result : pResults) {
				FlexDBQueryCriteria criteria = EventMessageListenerDBRow.getTableDef().createQueryCriteria();
				criteria.andEqual(EventMessageListenerDBRow.EVENTMESSAGEID_INDEX, pEventMessageId);
				criteria.andEqual(EventMessageListenerDBRow.EVENTLISTENERID_INDEX, result.getEventListenerId());
				// A result whose listener has no row for this message updates nothing and stores
				// no logs, but its status still counts toward the message status below.
				for (EventMessageListenerDBRow row : EventMessageListenerDBRow.getTableDef().selectAll(transaction, criteria)) {
					row.setStatus(result.getStatus().name());
					// The listener message and each log text are cut to 4000 characters before
					// they are stored.
					row.setMessage(truncate(result.getMessage(), 4000));
					row.update(transaction);
					for (LogMessage log : result.getLogs()) {
						EventMessageLogDBRow logRow = EventMessageLogDBRow.getTableDef().createNewRow(transaction);
						logRow.setEventMessageListenerId(row.getEventMessageListenerId());
						// A log without a date is stamped with the time of saving.
						logRow.setLogDate(new Timestamp((log.getDate() != null ? log.getDate() : new Date()).getTime()));
						logRow.setLogLevel(log.getLevel().getName());
						logRow.setLogMessage(truncate(log.getMessage(), 4000));
						logRow.insert(transaction);
					}
				}
				// Only FAILED sets the flag; any other status, PENDING included, counts as
				// success. For example, results SUCCESS, FAILED, SUCCESS leave failed true, so the
				// message becomes FAILED.
				failed |= result.getStatus() == GeneralExecutionEnum.FAILED;
			}
			// pEventMessageId must name a message row that exists; a missing row is returned as
			// null and makes the next line fail.
			EventMessageDBRow messageRow = EventMessageDBRow.getTableDef().selectByPrimaryKey(transaction, pEventMessageId);
			messageRow.setStatus((failed ? GeneralExecutionEnum.FAILED : GeneralExecutionEnum.SUCCESS).name());
			messageRow.update(transaction);
			// Listener statuses, logs and the message status are committed together.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Builds the event for an object published by id: the human task of TASK_CREATED or the workflow
	 * execution of WORKFLOW_COMPLETED.
	 */
	public FlexEvent getEvent(Long pObjectId, EventTypeEnum pEventType) {
		String methodName = "getEvent";
		LOG.logFinerEntering(methodName, pObjectId, pEventType);
		FlexEvent event = null;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			// Only these two event types can be built here; any other type throws
			// IllegalArgumentException, which the catch passes to handleException.
			if (pEventType == EventTypeEnum.TASK_CREATED) {
				// pObjectId must name an existing row of the matching table, because the builders
				// read from the row without a null check.
				event = getTaskCreatedEvent(HumanTaskDBRow.getTableDef().selectByPrimaryKey(transaction, pObjectId));
			} else if (pEventType == EventTypeEnum.WORKFLOW_COMPLETED) {
				event = getWorkflowCompletedEvent(WorkflowExecutionDBRow.getTableDef().selectByPrimaryKey(transaction, pObjectId));
			} else {
				throw new IllegalArgumentException("Events of type " + pEventType + " are not built from an object id");
			}
			// Overwrites the type and timestamp so the event carries the type's display name and
			// the time it was built.
			event.eventType = pEventType.getDisplayName();
			event.timestamp = formatDate(new Date());
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logFinerExiting(methodName, event);
		return event;
	}

	/**
	 * Copies the task row into the payload; the environment and release are given by id only, with
	 * their other fields left null.
	 */
	private TaskCreatedEvent getTaskCreatedEvent(HumanTaskDBRow pRow) throws SQLException {
		TaskCreatedEvent event = new TaskCreatedEvent();
		EventTask task = new EventTask();
		task.taskId = pRow.getTaskId();
		task.taskStatus = pRow.getTaskStatus();
		task.taskType = pRow.getTaskType();
		HumanTaskIdentityDBRow identity = pRow.getHumanTaskIdentityDBRow();
		// A task without an identity row gets a null identifier, which the mapper then leaves out
		// of the JSON.
		task.taskIdentifier = identity != null ? identity.getTaskIdentifier() : null;
		task.externalId = pRow.getExternalId();
		task.externalSystemId = pRow.getExternalSystemId();
		task.externalSystemType = pRow.getExternalSystemType();
		task.taskNotes = pRow.getTaskNotes();
		task.groupId = pRow.getGroupId();
		task.snapshotId = pRow.getRelSnapshotId();
		task.workflowRequestId = pRow.getWorkflowRequestId();
		if (pRow.getEnvironmentId() != null) {
			task.environment = new EventEnvironment(pRow.getEnvironmentId(), null, null);
		}
		if (pRow.getRelDefinitionId() != null) {
			task.release = new EventRelease(pRow.getRelDefinitionId(), null, null);
		}
		setCrud(task, pRow.getCreatedBy(), pRow.getCreatedOn(), pRow.getUpdatedBy(), pRow.getUpdatedOn());
		event.payload = task;
		// The task's creator becomes the actor, and the task id as text becomes the object name
		// that createEventMessage stores.
		event.actor = pRow.getCreatedBy();
		event.object = String.valueOf(pRow.getTaskId());
		return event;
	}

	/**
	 * Follows the same pattern for a workflow execution: start and end times go through
	 * formatDate, and the workflow, project and environment carry ids only.
	 */
	private WorkflowExecutionCompleteEvent getWorkflowCompletedEvent(WorkflowExecutionDBRow pRow) {
		WorkflowExecutionCompleteEvent event = new WorkflowExecutionCompleteEvent();
		EventWorkflowExecution execution = new EventWorkflowExecution();
		execution.workflowExecutionId = pRow.getWorkflowExecutionId();
		execution.executionStatus = pRow.getExecutionStatus();
		execution.startTime = formatDate(pRow.getStartTime());
		execution.endTime = formatDate(pRow.getEndTime());
		execution.workflow = new EventWorkflow(pRow.getWorkflowId(), null, pRow.getWorkflowType(), pRow.getWorkflowVersionId());
		// Project and environment are attached only when their ids are present; otherwise they
		// stay null and are left out of the JSON.
		if (pRow.getProjectId() != null) {
			execution.project = new EventProject(pRow.getProjectId(), null);
		}
		execution.projectVersionId = pRow.getProjectVersionId();
		if (pRow.getEnvironmentId() != null) {
			execution.environment = new EventEnvironment(pRow.getEnvironmentId(), null, null);
		}
		setCrud(execution, pRow.getCreatedBy(), pRow.getCreatedOn(), pRow.getUpdatedBy(), pRow.getUpdatedOn());
		event.payload = execution;
		event.actor = pRow.getCreatedBy();
		event.object = String.valueOf(pRow.getWorkflowExecutionId());
		return event;
	}

	/**
	 * Fills the audit fields that both payload types share; null dates stay null.
	 */
	private void setCrud(jaltenix.fd.model.pojos.event.payload.CrudPayload pPayload, String pCreatedBy, Date pCreatedOn, String pUpdatedBy, Date pUpdatedOn) {
		pPayload.createdBy = pCreatedBy;
		pPayload.createdOn = formatDate(pCreatedOn);
		pPayload.updatedBy = pUpdatedBy;
		pPayload.updatedOn = formatDate(pUpdatedOn);
	}

	/**
	 * Returns null for null, and otherwise formats the date in the server's default time zone
	 * using the event date format.
	 */
	private static String formatDate(Date pDate) {
		return pDate == null ? null : FlexDateTimeUtils.dateToString(pDate, FlexDeployModelConstants.DEFAULT_EVENT_DATE_TIME_FORMAT, TimeZone.getDefault());
	}

	/**
	 * Returns null, or any string of at most pMax chars, unchanged; a longer string keeps its
	 * first pMax chars, so a 4005-char log message with pMax 4000 keeps 4000. The limit counts
	 * chars, not bytes.
	 */
	private static String truncate(String pValue, int pMax) {
		return pValue == null || pValue.length() <= pMax ? pValue : pValue.substring(0, pMax);
	}
}
