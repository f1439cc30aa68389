/*
 * Row class for human tasks that guards status and assignee changes and ties the task into
 * pipeline and workflow processing. On create it takes a key from APPROVAL_SEQ, starts the task as
 * PENDING/APPROVAL and builds a matching identity row, which is inserted only after this row's
 * insert succeeds. Before insert it fills empty stage, gate and step execution statuses from the
 * referenced exec rows. Before any DML that changed the status, it registers a TaskStatusTracker
 * with the transaction. After commit it signals gate or step completion for approved or rejected
 * tasks. Delete removes the task's identity rows first.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.enums.TaskTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.fd.model2.jdbc.entities.tracker.TaskStatusTracker;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.HumanTaskGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * See the description for HumanTaskGenDBRow.
 * This is a hand-managed subclass, where you may put custom coding.
 */
public class HumanTaskDBRow extends HumanTaskGenDBRow implements TaskRow {

    /**
     * For Serializable.
     */
    private static final long serialVersionUID = -8621655897037165842L;

    /**
     * Identity child row: created in _initializeCalledFromCreate, inserted in _afterInsert, read
     * lazily by getHumanTaskIdentityDBRow and reset to null after the cascade delete.
     */
    private HumanTaskIdentityDBRow mHumanTaskIdentityDBRow;

    /**
     * Get the fully qualified class name for use in logging.
     */
    private static final String CLZ_NAM = HumanTaskDBRow.class.getName();

    /**
     * Get the FlexLogger for use in logging.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /** {@inheritDoc} */
    @Override
    public HumanTaskDataObject toDataObject() {
        HumanTaskDataObject dobj = new HumanTaskDataObject();

        dobj.setTaskId(getTaskId());
        dobj.setActionBy(getActionBy());
        dobj.setActionOn(getActionOn());
        dobj.setAssignee(getAssignee());
        dobj.setEnvironmentId(getEnvironmentId());
        dobj.setCmsTicketId(getCmsTicketId());
        dobj.setExternalId(getExternalId());
        dobj.setExternalSystemId(getExternalSystemId());
        dobj.setExternalSystemType(getExternalSystemType());
        dobj.setFolderRequestId(getFolderRequestId());
        dobj.setGateExecutionStatus(getGateExecutionStatus());
        dobj.setGroupId(getGroupId());
        dobj.setPipelineStageExecId(getPipelineStageExecId());
        dobj.setPipelineStageGateExecId(getPipelineStageGateExecId());
        dobj.setPipelineStageGateId(getPipelineStageGateId());
        dobj.setPipelineStageStepExecId(getPipelineStageStepExecId());
        dobj.setPipelineStageStepId(getPipelineStageStepId());
        dobj.setRelDefinitionId(getRelDefinitionId());
        dobj.setRelSnapshotId(getRelSnapshotId());
        dobj.setStageExecutionStatus(getStageExecutionStatus());
        dobj.setStepExecutionStatus(getStepExecutionStatus());
        dobj.setTaskNotes(getTaskNotes());
        dobj.setTaskStatus(getTaskStatus());
        dobj.setTaskType(getTaskType());
        dobj.setWorkflowExecutionId(getWorkflowExecutionId());
        dobj.setWorkflowRequestId(getWorkflowRequestId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());

        return dobj;
    }

    /** {@inheritDoc} */
    @Override
    public void fromDataObject(HumanTaskDataObject dobj) {
        // A new row takes all its linkage ids and the task type from the data object. An existing
        // row takes only the task status, so a new row keeps whatever status it already holds,
        // such as PENDING from _initializeCalledFromCreate.
        if (isNew()) {
            // Some attributes can't be changed on an existing row.
            setEnvironmentId(dobj.getEnvironmentId());
        	setCmsTicketId(dobj.getCmsTicketId());
        	setExternalId(dobj.getExternalId());
        	setExternalSystemId(dobj.getExternalSystemId());
        	setExternalSystemType(dobj.getExternalSystemType());
        	setFolderRequestId(dobj.getFolderRequestId());
        	setWorkflowExecutionId(dobj.getWorkflowExecutionId());
        	setWorkflowRequestId(dobj.getWorkflowRequestId());
            setGroupId(dobj.getGroupId());
            setPipelineStageExecId(dobj.getPipelineStageExecId());
            setPipelineStageGateExecId(dobj.getPipelineStageGateExecId());
            setPipelineStageGateId(dobj.getPipelineStageGateId());
            setPipelineStageStepExecId(dobj.getPipelineStageStepExecId());
            setPipelineStageStepId(dobj.getPipelineStageStepId());
            setRelDefinitionId(dobj.getRelDefinitionId());
            setRelSnapshotId(dobj.getRelSnapshotId());
            setTaskType(dobj.getTaskType());
            // Do not set the action-by and action-on.
        } else {
            // However, the task status can be changed.
            setTaskStatus(dobj.getTaskStatus());
        }
        // This goes through the overridden setAssignee. On a row that already has an assignee, any
        // non-empty value throws FDML-05529, and an empty value throws FDML-05530 unless the
        // current user is the assignee.
        setAssignee(dobj.getAssignee());
        setGateExecutionStatus(dobj.getGateExecutionStatus());
        setStageExecutionStatus(dobj.getStageExecutionStatus());
        setStepExecutionStatus(dobj.getStepExecutionStatus());
        setTaskNotes(dobj.getTaskNotes());
        // A null version number keeps the row's current version.
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * {@inheritDoc} Updates the action_by and action_on row attributes when the Human Task row is moved to Approved or
     * Rejected state by the current user logged in.
     */
    @Override
    public void setTaskStatus(String value) {
        // Validation runs before the superclass setter, so a rejected transition leaves the stored
        // status unchanged.
        validateForTaskStatusUpdate(value);
        super.setTaskStatus(value);
        // Only approval or rejection records who acted and when. _afterCommit needs this action-on
        // value before it signals gate or step completion.
        if (value != null && (FlexDeployModelConstants.TASK_STATUS_APPROVED.equals(value) || FlexDeployModelConstants.TASK_STATUS_REJECTED
            .equals(value))) {
            setActionBy(FlexContext.singleton().getUserProfile().getUserName());
            setActionOn(new Timestamp(System.currentTimeMillis()));
        }
    }

    /**
     * {@inheritDoc} If an assignee has already been assigned to the task and another assignee is set, a validation
     * exception is thrown. If an assignee has already been assigned and the task is unassigned, a validation exception
     * is thrown unless the current assignee is the user logged in.
     */
    @Override
    public void setAssignee(String pAssignee) {
        // Reassignment is blocked: with assignee "userA" already set, passing "userB" throws
        // FDML-05529.
        if (FlexCommonUtils.isNotEmpty(getAssignee()) && FlexCommonUtils.isNotEmpty(pAssignee)) {
            throw new FlexDeployValidationException("FDML-05529", getTaskId());
        } else if (FlexCommonUtils.isNotEmpty(getAssignee()) && FlexCommonUtils.isEmpty(pAssignee) && (!getAssignee().equals(FlexContext
            .singleton().getUserProfile().getUserName()))) {
            // Clearing the assignee is allowed only for the user who currently holds the task; if
            // anyone else does it, FDML-05530 is thrown.
            throw new FlexDeployValidationException("FDML-05530", getTaskId());
        } else {
            // Reached when the task had no assignee, or when the current assignee clears their own
            // assignment.
            super.setAssignee(pAssignee);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // One sequence value is used as the key of both this task and its identity row, so the
        // one-to-one join on task id matches them.
        long taskId = _nextSequenceNumber("APPROVAL_SEQ");

        setTaskId(taskId);
        // The overridden setter runs its checks here, but the status is still null at this point,
        // so validation passes and no action-by or action-on is recorded.
        setTaskStatus(TaskStatusEnum.PENDING.toString());
        setTaskType(TaskTypeEnum.APPROVAL.toString());
        // The identity row is only built in this transaction here; it is written to the database
        // in _afterInsert.
        mHumanTaskIdentityDBRow = HumanTaskIdentityDBRow.getTableDef().createNewRow(pTxn);
        mHumanTaskIdentityDBRow.setTaskId(taskId);
    }

    /** {@inheritDoc} */
    @Override
    public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
        super._afterInsert(pTxn, pSuccess);
        // If the task insert failed, the identity row is not inserted.
        if (pSuccess) {
            mHumanTaskIdentityDBRow.insert(pTxn);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void _afterCommit() {
        String methodName = "_afterCommit";
        LOG.logFinerEntering(methodName);
        super._afterCommit();
        // The gate id is checked first, so a task carrying both a gate exec id and a step exec id
        // only signals gate completion. A null action-on skips both branches, even when the status
        // is APPROVED or REJECTED.
        if (getPipelineStageGateExecId() != null && getActionOn() != null) {
            // There might be approval tasks without a gate exec id - skip those
            if (getTaskStatus().equals(TaskStatusEnum.APPROVED.name()) || getTaskStatus().equals(TaskStatusEnum.REJECTED.name())) {
                // if approved or rejected set the gate completed
                LOG.logFine(methodName, "Task approved or rejected for PipelineStageGateExecId {0}", new Object[] { getPipelineStageGateExecId() });
                ReleaseEventService.singleton().setGateCompleted();
            }
        } else if (getPipelineStageStepExecId() != null && getActionOn() != null) {
            if (getTaskStatus().equals(TaskStatusEnum.APPROVED.name()) || getTaskStatus().equals(TaskStatusEnum.REJECTED.name())) {
                // if approved or rejected set the step completed
                LOG.logFine(methodName, "Task approved or rejected for PipelineStageStepExecId {0}", new Object[] { getPipelineStageStepExecId() });
                ReleaseEventService.singleton().setStepCompleted();
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /** {@inheritDoc} */
    @Override
    public void _beforeInsert(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "_beforeInsert";

        LOG.logFinerEntering(methodName, new Object[] { pTxn });
        super._beforeInsert(pTxn);

        // Each of the three blocks below copies an execution status from its exec row only when
        // this row's status is empty and the exec id is set. For example, a stage exec id of 42
        // with no stage status reads stage exec 42 and copies its execution status; if no such row
        // exists, the status stays empty.
        Long stageExecId = getPipelineStageExecId();

        if (FlexCommonUtils.isEmpty(getStageExecutionStatus()) && stageExecId != null) {
            PipelineStageExecDBRow row = PipelineStageExecDBRow.getTableDef().selectByPrimaryKey(pTxn, stageExecId);

            if (row != null) {
                LOG.logInfo(methodName, "Updating Stage Exec Status {0} on {1}", new Object[] { row.getExecutionStatus(), this });
                setStageExecutionStatus(row.getExecutionStatus());
            }
        }

        Long gateExecId = getPipelineStageGateExecId();

        if (FlexCommonUtils.isEmpty(getGateExecutionStatus()) && gateExecId != null) {
            PipelineStageGateExecDBRow row = PipelineStageGateExecDBRow.getTableDef().selectByPrimaryKey(pTxn, gateExecId);

            if (row != null) {
                LOG.logInfo(methodName, "Updating Gate Exec Status {0} on {1}", new Object[] { row.getGateExecStatus(), this });
                setGateExecutionStatus(row.getGateExecStatus());
            }
        }

        Long stepExecId = getPipelineStageStepExecId();

        if (FlexCommonUtils.isEmpty(getStepExecutionStatus()) && stepExecId != null) {
            PipelineStageStepExecDBRow row = PipelineStageStepExecDBRow.getTableDef().selectByPrimaryKey(pTxn, stepExecId);

            if (row != null) {
                LOG.logInfo(methodName, "Updating Step Exec Status {0} on {1}", new Object[] { row.getStepExecStatus(), this });
                setStepExecutionStatus(row.getStepExecStatus());
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /** {@inheritDoc} */
    @Override
    public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "_beforeDML";

        LOG.logFinerEntering(methodName, new Object[] { pDMLType, pTxn });
        super._beforeDML(pDMLType, pTxn);
        // Tracking happens only when the task status changed in this DML. PENDING is always
        // tracked. REJECTED is tracked only when a workflow execution id or a pipeline stage gate
        // id (not the gate exec id) is set. APPROVED and other statuses register no tracker here.
        if (isAttributeUpdated(HumanTaskGenDBRow.TASKSTATUS_INDEX)) {
            String status = getTaskStatus();

            if (FlexCommonUtils.isNotEmpty(status) && (status.equals(TaskStatusEnum.PENDING.name()) || (status.equals(TaskStatusEnum.REJECTED.name()) && (
                getWorkflowExecutionId() != null || getPipelineStageGateId() != null)))) {
                // Track pending tasks, and rejected tasks of a workflow execution or pipeline gate
                TaskStatusTracker tracker = new TaskStatusTracker(getTaskId());

                tracker.setWorkflowRequestId(getWorkflowRequestId());
                tracker.setWorkflowExecutionId(getWorkflowExecutionId());
                tracker.setPipelineStageGateExecId(getPipelineStageGateExecId());
                tracker.setPipelineStageStepExecId(getPipelineStageStepExecId());
                tracker.setGroupId(getGroupId());
                tracker.setStatus(getTaskStatus());
                // The tracker carries the task's workflow, pipeline exec and group ids along with
                // the new status, and the transaction holds it as a commit tracker.
                pTxn.addCommitTracker(tracker);
            }
        }
        LOG.logFinerExiting(methodName);
    }

    /**
     * Checks status transitions and only restricts tasks that are already APPROVED or REJECTED.
     * From either state, setting the same status again throws FDML-05519 or FDML-05520, and moving
     * to PENDING, APPROVED or REJECTED throws FDML-05518. For example, APPROVED to REJECTED throws
     * 05518. A PENDING or null current status permits any value, and values outside those three
     * are left to the LOV validator.
     */
    private void validateForTaskStatusUpdate(String newStatus) {
	String methodName = "validateForTaskStatusUpdate";
	LOG.logFinerEntering(methodName, new Object[] { newStatus });

	Long taskId = getTaskId();
	String current = getTaskStatus();
	boolean completed = TaskStatusEnum.APPROVED.name().equals(current) || 
				TaskStatusEnum.REJECTED.name().equals(current);

	if (completed) {
		if (TaskStatusEnum.APPROVED.name().equals(newStatus) &&
		    TaskStatusEnum.APPROVED.name().equals(current)) {
			throw new FlexDeployValidationException("FDML-05519", taskId);
		} else if (TaskStatusEnum.REJECTED.name().equals(newStatus) && 
		    TaskStatusEnum.REJECTED.name().equals(current)) {
			throw new FlexDeployValidationException("FDML-05520", taskId);
		} else if (TaskStatusEnum.PENDING.name().equals(newStatus) ||
			   TaskStatusEnum.APPROVED.name().equals(newStatus) ||
			   TaskStatusEnum.REJECTED.name().equals(newStatus)) {
			   throw new FlexDeployValidationException("FDML-05518", taskId, current, newStatus);
		}
	}
	LOG.logFinerExiting(methodName);
    }
    
    /**
     * @return The join definition between this row and its HumanTaskIdentityDBRow.
     */
    public FlexRowJoinDef<HumanTaskDBRow, HumanTaskIdentityDBRow> getHumanTaskIdentityDBRowJoinDef() {
	// A one-to-one join from this row's task id to the identity table's task id, named
	// "HumanTaskIdentityDBRow".
	return new FlexRowJoinDef<HumanTaskDBRow, HumanTaskIdentityDBRow>("HumanTaskIdentityDBRow").parent(this.getDef(), HumanTaskGenDBRow.TASKID_INDEX)
			.child(HumanTaskIdentityDBRow.getTableDef(), HumanTaskIdentityDBRow.TASKID_INDEX).oneToOne();
    }

    /**
     * @param pHumanTaskIdentityDBRow The HumanTaskIdentityDBRow for this row.
     */
    public void setHumanTaskIdentityDBRow(HumanTaskIdentityDBRow pHumanTaskIdentityDBRow) {
	mHumanTaskIdentityDBRow = pHumanTaskIdentityDBRow;
    }

    /**
     * @return The HumanTaskIdentityDBRow for this row.
     * @throws SQLException on a problem while querying for the HumanTaskIdentityDBRow.
     */
    public HumanTaskIdentityDBRow getHumanTaskIdentityDBRow() throws SQLException {
	// The identity row is loaded only on first use, through the current transaction, so a current
	// FlexDeployAPITransaction is needed. The field is returned after the read rather than any
	// value from the reader itself.
	if (mHumanTaskIdentityDBRow == null) {
		ReadJoinedDBRows<HumanTaskDBRow, HumanTaskIdentityDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getHumanTaskIdentityDBRowJoinDef());
		util.readChildRows();
	}

	return mHumanTaskIdentityDBRow;
    }

    /**
     * Set up truncate behaviors and anything else needed.
     */
    @Override
    protected void _defineRowAttributeSetBehaviors(
        List<FlexRowAttributeSetBehavior<HumanTaskDBRow>> pRowAttributeSetBehaviors) {
        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);

        // Task notes are truncated to fit the column instead of failing on overlong text.
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(HumanTaskGenDBRow.TASKNOTES_INDEX));
    }

    /**
     * Defines the LOV validation for the task status.
     */
    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<HumanTaskDBRow>> pAllValidators) {
        String methodName = "_defineAdditionalValidators";

        LOG.logFinerEntering(methodName, new Object[] { pAllValidators });
        super._defineAdditionalValidators(pAllValidators);
        // The task status must be a TaskStatusEnum value; this check adds to the transition rules
        // in validateForTaskStatusUpdate.
        pAllValidators.add(_lovValidator(HumanTaskGenDBRow.TASKSTATUS_INDEX, TaskStatusEnum.class));
        LOG.logFinerExiting(methodName);
    }

    /** {@inheritDoc} */
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        super._beforeDelete(pTxn);
        // Child identity rows are deleted after the superclass hook, within the same transaction
        // as the task delete.
        cascadeDelete(pTxn);
    }

    private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "cascadeDelete";
        LOG.logFinerEntering(methodName);
        deleteAllTaskIdentityRow(pTxn);
        LOG.logFinerExiting(methodName);
    }
    
    private void deleteAllTaskIdentityRow(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "deleteAllTaskIdentityRow";
        LOG.logFinerEntering(methodName);
        LOG.logInfo(methodName, "Deleting human task idenity row for task {0}", new Object[] { this.getTaskId() });
        FlexDeleteStatement<HumanTaskIdentityDBRow> delete = new FlexDeleteStatement<>(pTxn, HumanTaskIdentityDBRow.getTableDef());
        // Every identity row with this task id is removed, not only the one held in the field. The
        // field is then cleared, so a later getter call reads again.
        delete = delete.andWhere(TASKID_NAME, this.getTaskId());
        delete.execute();
        setHumanTaskIdentityDBRow(null);
        LOG.logFinerExiting(methodName);
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isScheduledTask() {
        return false;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isApprovalTask() {
        // A task with a workflow execution id is a predeploy review and never counts as an
        // approval task.
        if (isPredeployReviewTask()) {
            return false;
        }
        
        // Approval means either a gate task or a task with neither a gate nor a step exec id. A
        // task with only a step exec id returns false, since that is a manual step.
        if (getPipelineStageGateExecId() != null || (getPipelineStageGateExecId() == null && getPipelineStageStepExecId() == null)) {
            return true;
        }
        return false;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isPipelineExecutionTask() {
        // A task with either a gate exec id or a step exec id belongs to a pipeline execution.
        if (getPipelineStageGateExecId() != null || getPipelineStageStepExecId() != null) {
            return true;
        }
        
        return false;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isProjectExecutionTask() {
        // This is the exact complement of isPipelineExecutionTask: any task with no gate or step
        // exec id counts as a project execution task.
        if (isPipelineExecutionTask()) {
            return false;
        }
        return true;
    }

   /**{@inheritDoc}*/
    @Override
    public boolean isPredeployReviewTask() {
        if (getWorkflowExecutionId() != null) {
            return true;
        }
        return false;
    }

    /**{@inheritDoc}*/
    @Override
    public boolean isManualStepTask() {
        // Only a pipeline task that is not a predeploy review, has no gate exec id and has a step
        // exec id counts as a manual step. For example, gate null, step 7 and no workflow
        // execution gives true.
        if (isProjectExecutionTask() || isPredeployReviewTask()) {
            return false;
        } else if (getPipelineStageGateExecId() == null && getPipelineStageStepExecId() != null) {
            return true;
        }
        return false;
    }
}
