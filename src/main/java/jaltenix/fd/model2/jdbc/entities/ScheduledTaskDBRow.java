/*
 * Represents a scheduled task row that can be tied to a pipeline stage, gate or step execution, or
 * otherwise counts as a project execution task. Creation gives it an id from the approval
 * sequence, PENDING status, override flag N and the SCHEDULED type. Before insert it copies the
 * current execution statuses of any linked stage, gate and step executions. Status changes go
 * through setTaskStatus, which blocks moves out of APPROVED or REJECTED into PENDING, APPROVED or
 * REJECTED and stamps override details on rejection. After commit, an approved override raises a
 * gate-completed or step-completed event.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.enums.TaskTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.generated.entities.ScheduledTaskGenDBRow;
import jaltenix.fd.model2.pojo.ScheduledTaskDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class ScheduledTaskDBRow 
     extends ScheduledTaskGenDBRow
     implements TaskRow {
    
    
    private static final long serialVersionUID = -1932855476664110980L;
	private static final String CLZ_NAM = ScheduledTaskDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(ScheduledTaskDBRow.CLZ_NAM);
    
    public ScheduledTaskDBRow() {
    }
    
    @Override
    public ScheduledTaskDataObject toDataObject() {
        ScheduledTaskDataObject dobj;
        
        dobj = new ScheduledTaskDataObject();

        dobj.setTaskId(getTaskId());
        dobj.setEnvironmentId(getEnvironmentId());
        dobj.setFolderRequestId(getFolderRequestId());
        dobj.setGateExecutionStatus(getGateExecutionStatus());
        dobj.setOverrideBy(getOverrideBy());
        // The override flag is stored as a string and converted with toBoolean for the data
        // object.
        dobj.setOverrideFlag(toBoolean(getOverrideFlag()));
        dobj.setOverrideOn(getOverrideOn());
        dobj.setPipelineStageExecId(getPipelineStageExecId());
        dobj.setPipelineStageGateExecId(getPipelineStageGateExecId());
        dobj.setPipelineStageGateId(getPipelineStageGateId());
        dobj.setPipelineStageStepExecId(getPipelineStageStepExecId());
        dobj.setPipelineStageStepId(getPipelineStageStepId());
        dobj.setRelDefinitionId(getRelDefinitionId());
        dobj.setRelSnapshotId(getRelSnapshotId());
        dobj.setScheduledTime(getScheduledTime());
        dobj.setStageExecutionStatus(getStageExecutionStatus());
        dobj.setStepExecutionStatus(getStepExecutionStatus());        
        dobj.setTaskNotes(getTaskNotes());
        dobj.setTaskStatus(getTaskStatus());
        dobj.setTaskType(getTaskType());
        dobj.setWindowId(getWindowId());
        dobj.setWorkflowRequestId(getWorkflowRequestId());
        dobj.setCronExpression(getCronExpression());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        
        return(dobj);
    }
    
    @Override
    public void fromDataObject(ScheduledTaskDataObject dobj) {
        // Linking ids, schedule, cron expression and type are accepted only for a new row. Task
        // status is accepted only for an existing row, so a new row takes no status from the data
        // object.
        if (isNew()) {
            setEnvironmentId(dobj.getEnvironmentId());
            setFolderRequestId(dobj.getFolderRequestId());
            setPipelineStageExecId(dobj.getPipelineStageExecId());
            setPipelineStageGateExecId(dobj.getPipelineStageGateExecId());
            setPipelineStageGateId(dobj.getPipelineStageGateId());
            setPipelineStageStepExecId(dobj.getPipelineStageStepExecId());
            setPipelineStageStepId(dobj.getPipelineStageStepId());
            setRelDefinitionId(dobj.getRelDefinitionId());
            setRelSnapshotId(dobj.getRelSnapshotId());
            setScheduledTime(dobj.getScheduledTime());
            setWindowId(dobj.getWindowId());
            setCronExpression(dobj.getCronExpression());
            setWorkflowRequestId(dobj.getWorkflowRequestId());
            setTaskType(dobj.getTaskType());
        }else {
            // Goes through the overridden setTaskStatus, so the transition check and the rejection
            // stamping apply, and a refused change throws FlexDeployValidationException.
            setTaskStatus(dobj.getTaskStatus());
        }
        
        setGateExecutionStatus(dobj.getGateExecutionStatus());
        setStageExecutionStatus(dobj.getStageExecutionStatus());
        setStepExecutionStatus(dobj.getStepExecutionStatus());
        setTaskNotes(dobj.getTaskNotes());
        
        if (dobj.getVersionNumber() != null)
        {
            this.setVersionNumber(dobj.getVersionNumber());        
        }
    }
    
    /**
     * Setting status as pending when record gets rescheduled 
     */
    public void setStatusAsPendingForRescheduleWindow(){
    	// Calls the parent setter directly, which skips validateForTaskStatusUpdate and the
    	// override stamping. This lets an APPROVED or REJECTED task return to PENDING, which
    	// setTaskStatus refuses.
    	super.setTaskStatus(TaskStatusEnum.PENDING.name());
    }
    
    @Override
    public void setTaskStatus(String value) {
       
        // Validation runs before the value is stored, so a refused change leaves the status
        // untouched.
        validateForTaskStatusUpdate(value);
    	super.setTaskStatus(value);
        
        // A rejection is recorded as an override: flag Y, the current user's name from
        // FlexContext, and the current time.
        if (TaskStatusEnum.REJECTED.name().equals(value))
        {
            setOverrideFlag("Y");
            setOverrideBy(FlexContext.singleton().getUserProfile().getUserName()); 			 
            Timestamp currentTimeStamp = new Timestamp(System.currentTimeMillis());
            setOverrideOn(currentTimeStamp);
        }
    }
        
    @Override
   public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    // The id is set first, so the setTaskStatus call that follows has it for any validation
    // message. That call goes through validation, which refuses changes only when the current
    // status is APPROVED or REJECTED.
    setTaskId(_nextSequenceNumber("APPROVAL_SEQ"));
    this.setTaskStatus(TaskStatusEnum.PENDING.name());
    this.setOverrideFlag("N");
    this.setTaskType(TaskTypeEnum.SCHEDULED.toString());
    }
    
    /**
     * Invoke the corresponding event for step and gate completion after any of these tasks are overridden.
     */
    @Override
    public void _afterCommit() {
        final String methodName = "afterCommit";
        LOG.logFinerEntering(methodName);
        super._afterCommit();
        
        // The gate branch takes priority whenever a gate exec id and an override time are both
        // present. If the status is then not APPROVED, nothing fires and the step branch is not
        // tried. Both branches need an override time and APPROVED status.
        if(getPipelineStageGateExecId() != null && getOverrideOn() != null ) {
            if(getTaskStatus().equals(TaskStatusEnum.APPROVED.name()) ) {
                LOG.logFine(methodName, "Task overridden for PipelineStageGateExecId {0}",
                        new Object[]{getPipelineStageGateExecId()});
                ReleaseEventService.singleton().setGateCompleted();
            }      
        } else if(getPipelineStageStepExecId() != null && getOverrideOn() != null 
        		&& getTaskStatus().equals(TaskStatusEnum.APPROVED.name())){
        	 LOG.logFine(methodName, "Task overridden for PipelineStageStepExecId {0}",
        	         new Object[]{getPipelineStageStepExecId()});
            ReleaseEventService.singleton().setStepCompleted();
         }
        LOG.logFinerExiting(methodName);
    }
    
    
    @Override
    public void _beforeInsert(FlexDeployAPITransaction pTxn) throws SQLException {
    	final String methodName = "_beforeInsert";
    	LOG.logFinerEntering(methodName, new Object[]{pTxn});
    	super._beforeInsert(pTxn);
    	
    	// Each linked execution row is read by primary key in the same transaction and its status
    	// copied, so the task holds a snapshot of the stage, gate and step states at insert time.
    	Long stageExecId = getPipelineStageExecId();
    	if (stageExecId != null) {
    	    PipelineStageExecDBRow row = PipelineStageExecDBRow.getTableDef().selectByPrimaryKey(pTxn, stageExecId);
    	    this.setStageExecutionStatus(row.getExecutionStatus());
    	}
    	
    	Long gateExecId = getPipelineStageGateExecId();
        if (gateExecId != null) {
            PipelineStageGateExecDBRow row = 
            	PipelineStageGateExecDBRow.getTableDef().selectByPrimaryKey(pTxn, gateExecId);
            this.setGateExecutionStatus(row.getGateExecStatus());
        }
        
    	Long stepExecId = getPipelineStageStepExecId();
        if (stepExecId != null) {
            PipelineStageStepExecDBRow row = 
                PipelineStageStepExecDBRow.getTableDef().selectByPrimaryKey(pTxn, stepExecId);
            this.setStepExecutionStatus(row.getStepExecStatus());
        }     
    	LOG.logFinerExiting(methodName);
    }  
    
    
    /**
     * Validates the task status which is updated
     * @param newStatus  new status of scheduled task
     */
    private void validateForTaskStatusUpdate(String newStatus) {
        final String methodName = "validateForTaskStatusUpdate";
        LOG.logFinerEntering(methodName, new Object[]{newStatus});
        
        Long taskId = this.getTaskId(); 
        String current = this.getTaskStatus();
        // Only APPROVED and REJECTED count as finished. From any other current status, including
        // null, every new status is allowed.
        boolean completed = TaskStatusEnum.APPROVED.name().equals(current) || 
                TaskStatusEnum.REJECTED.name().equals(current);
        if(completed) {
            // Repeating the same final status gets its own message code, FDML-05519 for APPROVED
            // and FDML-05520 for REJECTED, before the general check runs.
            if(TaskStatusEnum.APPROVED.name().equals(newStatus) && TaskStatusEnum.APPROVED.name().equals(current)) {
                throw new FlexDeployValidationException("FDML-05519", taskId);
            }                
            if(TaskStatusEnum.REJECTED.name().equals(newStatus)  && TaskStatusEnum.REJECTED.name().equals(current)) {
                throw new FlexDeployValidationException("FDML-05520", taskId);
            }
            // Example: a current status of APPROVED with a new status of REJECTED fails with
            // FDML-05518, which carries both statuses. A current status of APPROVED with a value
            // outside these three passes.
            if(TaskStatusEnum.PENDING.name().equals(newStatus) || 
                    TaskStatusEnum.APPROVED.name().equals(newStatus) ||
                    TaskStatusEnum.REJECTED.name().equals(newStatus) ) {
                throw new FlexDeployValidationException("FDML-05518", taskId, current, newStatus);
            }
        } 
        
        LOG.logFinerExiting(methodName);
    }
    
    @Override
    protected void _defineRowAttributeSetBehaviors(
        List<FlexRowAttributeSetBehavior<ScheduledTaskDBRow>> pRowAttributeSetBehaviors) 
    {
        super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
        // Adds the truncate set behaviour for TASKNOTES to the inherited behaviours.
        pRowAttributeSetBehaviors.add(_truncateSetAttributeBehavior(TASKNOTES_INDEX));
    }

    /**
     * Always true for this type. 
     * @return true
     */
    @Override
    public boolean isScheduledTask() {
        return true;
    }

    /**
     * Always false for this type. 
     * @return false 
     */
    @Override
    public boolean isApprovalTask() {
        return false;
    }

    /**
     * True if gate or step exec ID is provided.
     * @return boolean indicating if the task is linked to pipeline run execution
     */
    @Override
    public boolean isPipelineExecutionTask() {
        return this.getPipelineStageGateExecId() != null || this.getPipelineStageStepExecId() != null;
    }

    @Override
    public boolean isProjectExecutionTask() {

      // This is the exact opposite of isPipelineExecutionTask. A task with neither a gate exec id
      // nor a step exec id is a project execution task, even when it has a stage exec id.
      if (isPipelineExecutionTask())
        return false;

      return true;
    }
    
    /**
     * Always false for this type. 
     * @return false 
     */
    @Override
    public boolean isPredeployReviewTask() {
        return false;
    }
    
    /**
     * Always null. 
     * @return null
     */
    @Override
    public Long getWorkflowExecutionId() {
        return null;
    }

	@Override
	public boolean isManualStepTask() {
		// Fixed to false for scheduled tasks, like the approval and predeploy review checks.
		return false;
	}
    

}
