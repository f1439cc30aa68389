package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model2.api.APILock;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

/**
 * The Database data access used to the Pipeline-related Human task
 * 
 */
public class PipelineTaskDBAccess extends AbstractDBAccess
{
	/* Reference to the class name for logging */
	private static final String CLZ_NAM = PipelineTaskDBAccess.class.getName();

	/**
	 * Logger instance to be used in the class.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Creates the instance for the given system transaction
	 * 
	 * @param pFlexDeployAPITransaction The current transaction
	 */
	public PipelineTaskDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) 
	{
		super(pFlexDeployAPITransaction);
	}
	
	/**
	 * This approved or reject approval gate human task
	 * <p>
	 * This will also take care of cancel the rest of the pending human task for
	 * this gate execution, while holding the lock on the stage execution
	 * 
	 * @param pHumanTaskRow Approval Gate Task row 
	 * @param pIsApproved The approval status
	 * @param pTaskNotes The notes received by user
	 * 
	 * @throws SQLException when it encounters error in data access
	 */
	public void approveOrRejectApprovalGateTask(HumanTaskDBRow pHumanTaskRow, boolean pIsApproved, String pTaskNotes) 
	throws SQLException
	{
		final String methodName = "approveOrRejectApprovalGateTask";
		LOG.logInfoEntering(methodName, new Object[] {pHumanTaskRow, pIsApproved, pTaskNotes});
		
		/* Extract the key attribute from the human task */
		Long stageExecutionId = pHumanTaskRow.getPipelineStageExecId();
		Long gateExecutionId = pHumanTaskRow.getPipelineStageGateExecId();

		/* Generate lock id to find our lock */
		UUID uuid = UUID.randomUUID();
		String randomUUIDString = uuid.toString();
		boolean locked = false;		
		
		try
		{
			/* Lock the stage execution now */
			new APILock(5, 2000L, randomUUIDString).lockStageExecutionBackground(stageExecutionId);
			// Set only after locking succeeds, so a failed lock attempt never triggers an unlock
			// of a lock this call does not hold.
			locked = true;

			/* Along with updating the current task as completed task cancel rest of
			 * the task for this gate execution */
			HumanTaskDBAccess taskDBAccess = new HumanTaskDBAccess(getTransaction());
			if( pIsApproved)
			{
				/* Mark the task as approved now */
				taskDBAccess.approveTask(pHumanTaskRow, pTaskNotes);
			}
			else
			{
				/* Reject now */
				taskDBAccess.rejectTask(pHumanTaskRow, pTaskNotes);
			}
			
			// Selects the other tasks of the same gate execution that are still PENDING; the
			// current task is excluded by id, so it is never voided after being approved or
			// rejected.
			FlexDBQueryCriteria queryCriteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
			queryCriteria.andEqual(HumanTaskDBRow.PIPELINESTAGEGATEEXECID_INDEX, gateExecutionId);
			queryCriteria.andNotEqual(HumanTaskDBRow.TASKID_INDEX, pHumanTaskRow.getTaskId());
			queryCriteria.andEqual(HumanTaskDBRow.TASKSTATUS_INDEX, TaskStatusEnum.PENDING.name());
			List<HumanTaskDBRow> rows = HumanTaskDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
			for(HumanTaskDBRow taskRow: rows)
			{
				/* Mark all the task as void */
				taskDBAccess.voidTask(taskRow);
			}
		}
		finally
		{
			// The unlock runs even when approving, rejecting or voiding throws, so the stage
			// execution is not left locked.
			if(locked)
			{
				/* One time, try to unlock */
				new APILock(5, 2000L, randomUUIDString).unlockStageExecutionBackground(stageExecutionId);
			}
		}
		
		LOG.logInfoExiting(methodName);
	}
	
	/**
	 * This approved or reject external approval gate human task
	 * <p>
	 * This will also take care of cancel the rest of the pending human task for
	 * this gate execution, limited to the same ticket when the task has one
	 * 
	 * @param pHumanTaskRow Approval Gate Task row 
	 * @param pIsApproved The approval status
	 * @param pTaskNotes The notes received by user
	 * 
	 * @throws SQLException when it encounters error in data access
	 */
	public void approveOrRejectExternalApprovalGateTask(HumanTaskDBRow pHumanTaskRow, boolean pIsApproved, String pTaskNotes) 
	throws SQLException
	{
		// Unlike the approval gate variant, this path takes no stage execution lock.
		final String methodName = "approveOrRejectExternalApprovalGateTask";
		LOG.logInfoEntering(methodName, new Object[] {pHumanTaskRow, pIsApproved, pTaskNotes});
		
		/* Along with updating the current task as completed task cancel rest of
		 * the task for this gate execution */
		HumanTaskDBAccess taskDBAccess = new HumanTaskDBAccess(getTransaction());
		if( pIsApproved)
		{
			/* Mark the task as approved now */
			taskDBAccess.approveTask(pHumanTaskRow, pTaskNotes);
		}
		else
		{
			/* Reject now */
			taskDBAccess.rejectTask(pHumanTaskRow, pTaskNotes);
		}
		
		FlexDBQueryCriteria queryCriteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
		queryCriteria.andEqual(HumanTaskDBRow.PIPELINESTAGEGATEEXECID_INDEX, pHumanTaskRow.getPipelineStageGateExecId());
		queryCriteria.andNotEqual(HumanTaskDBRow.TASKID_INDEX, pHumanTaskRow.getTaskId());
		queryCriteria.andEqual(HumanTaskDBRow.TASKSTATUS_INDEX, TaskStatusEnum.PENDING.name());
		
		/* Only void the pending tasks of the same ticket */
		if( pHumanTaskRow.getCmsTicketId() != null )
			queryCriteria.andEqual(HumanTaskDBRow.CMSTICKETID_INDEX, pHumanTaskRow.getCmsTicketId());
		
		List<HumanTaskDBRow> rows = HumanTaskDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
		for(HumanTaskDBRow taskRow: rows)
		{
			/* Mark all the task as void */
			taskDBAccess.voidTask(taskRow);
		}
		
		LOG.logInfoExiting(methodName);
	}
}
