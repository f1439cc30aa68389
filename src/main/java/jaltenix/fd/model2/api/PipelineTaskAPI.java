package jaltenix.fd.model2.api;

import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.jdbc.GroupDBAccess;
import jaltenix.fd.model2.jdbc.HumanTaskDBAccess;
import jaltenix.fd.model2.jdbc.PipelineTaskDBAccess;
import jaltenix.fd.model2.jdbc.ScheduledTaskDBAccess;
import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.entities.ScheduledTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

/**
 * Completes pipeline gates and steps by acting on their pending tasks: approval gates, manual steps
 * and scheduled (overridable) gates or steps. Committing the task change signals the pipeline
 * monitors through the task rows' after-commit events.
 */
public class PipelineTaskAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = PipelineTaskAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String EMAIL_CONTEXT = "fd.email.reply";

	/**
	 * Approves or rejects the pending approval task of the gate execution that the calling user may
	 * act on (an email reply's group, when given, is preferred). Nothing is done when the gate has no
	 * pending task left.
	 */
	public void completeApprovalStageGate(Long pStageExecutionId, Long pStageGateExecutionId, boolean pIsApproved, String pTaskNotes) {
		String methodName = "completeApprovalStageGate";
		LOG.logInfoEntering(methodName, pStageExecutionId, pStageGateExecutionId, pIsApproved, pTaskNotes);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			List<HumanTaskDBRow> rows = getPendingHumanTasks(transaction, HumanTaskDBRow.PIPELINESTAGEGATEEXECID_INDEX, pStageGateExecutionId);
			HumanTaskDBRow taskRow = pickTaskForUser(transaction, rows);
			if (taskRow != null) {
				if (taskRow.getExternalId() != null) {
					new PipelineTaskDBAccess(transaction).approveOrRejectExternalApprovalGateTask(taskRow, pIsApproved, pTaskNotes);
				} else {
					new PipelineTaskDBAccess(transaction).approveOrRejectApprovalGateTask(taskRow, pIsApproved, pTaskNotes);
				}
				transaction.commit();
			} else {
				LOG.logInfo(methodName, "No pending approval task for gate execution {0}", pStageGateExecutionId);
			}
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Completes the pending manual-step task of the step execution, under the stage execution lock,
	 * and voids the step's other pending tasks.
	 */
	public void completeManualStep(Long pStageExecutionId, Long pStageStepExecutionId) {
		String methodName = "completeManualStep";
		LOG.logInfoEntering(methodName, pStageExecutionId, pStageStepExecutionId);

		String lockId = UUID.randomUUID().toString();
		boolean locked = false;
		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			List<HumanTaskDBRow> rows = getPendingHumanTasks(transaction, HumanTaskDBRow.PIPELINESTAGESTEPEXECID_INDEX, pStageStepExecutionId);
			HumanTaskDBRow taskRow = pickTaskForUser(transaction, rows);
			if (taskRow != null) {
				new APILock(5, 2000L, lockId).lockStageExecutionBackground(pStageExecutionId);
				locked = true;
				HumanTaskDBAccess taskDBAccess = new HumanTaskDBAccess(transaction);
				taskDBAccess.approveTask(taskRow, taskRow.getTaskNotes());
				for (HumanTaskDBRow other : rows) {
					if (other != taskRow) {
						taskDBAccess.voidTask(other);
					}
				}
				transaction.commit();
			} else {
				LOG.logInfo(methodName, "No pending manual step task for step execution {0}", pStageStepExecutionId);
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			if (locked) {
				new APILock(5, 2000L, lockId).unlockStageExecutionBackground(pStageExecutionId);
			}
		}
		LOG.logInfoExiting(methodName);
	}

	/**
	 * Overrides the pending scheduled task of the gate or step execution so that it runs now: the
	 * override is recorded and the task approved.
	 */
	public void overrideScheduleStageGateOrStep(Long pStageExecutionId, Long pStageGateOrStepExecutionId, boolean pIsGate, String pTaskNotes) {
		String methodName = "overrideScheduleStageGateOrStep";
		LOG.logInfoEntering(methodName, pStageExecutionId, pStageGateOrStepExecutionId, pIsGate, pTaskNotes);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FlexDBQueryCriteria criteria = ScheduledTaskDBRow.getTableDef().createQueryCriteria();
			criteria.andEqual(pIsGate ? ScheduledTaskDBRow.PIPELINESTAGEGATEEXECID_INDEX : ScheduledTaskDBRow.PIPELINESTAGESTEPEXECID_INDEX, pStageGateOrStepExecutionId);
			criteria.andEqual(ScheduledTaskDBRow.TASKSTATUS_INDEX, TaskStatusEnum.PENDING.name());
			ScheduledTaskDBAccess dbAccess = new ScheduledTaskDBAccess(transaction);
			for (ScheduledTaskDBRow row : ScheduledTaskDBRow.getTableDef().selectAll(transaction, criteria)) {
				dbAccess.overrideScheduledTask(row, pTaskNotes);
				row.setTaskStatus(TaskStatusEnum.APPROVED.name());
				row.update(transaction);
			}
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}
		LOG.logInfoExiting(methodName);
	}

	private List<HumanTaskDBRow> getPendingHumanTasks(FlexDeployAPITransaction pTxn, int pExecIdIndex, Long pExecId) throws SQLException {
		FlexDBQueryCriteria criteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(pExecIdIndex, pExecId);
		criteria.andEqual(HumanTaskDBRow.TASKSTATUS_INDEX, TaskStatusEnum.PENDING.name());
		return HumanTaskDBRow.getTableDef().selectAll(pTxn, criteria);
	}

	/**
	 * The task of the email reply's group if there is one, else the first task whose group the user
	 * belongs to (any task for an administrator). Pending tasks the user may not act on raise a
	 * security violation.
	 */
	private HumanTaskDBRow pickTaskForUser(FlexDeployAPITransaction pTxn, List<HumanTaskDBRow> pRows) throws SQLException {
		if (pRows.isEmpty()) {
			return null;
		}
		Long emailGroupId = FlexContext.singleton().getContext(EMAIL_CONTEXT).getLong("GroupId");
		GroupDBAccess groupDBAccess = new GroupDBAccess(pTxn);
		HumanTaskDBRow allowed = null;
		for (HumanTaskDBRow row : pRows) {
			boolean permitted = FlexDeploySecurityUtil.isAdminGroup() || (row.getGroupId() != null
					&& FlexDeploySecurityUtil.isUserInGroup(groupDBAccess.getGroupNameById(row.getGroupId())));
			if (permitted && emailGroupId != null && emailGroupId.equals(row.getGroupId())) {
				return row;
			}
			if (permitted && allowed == null) {
				allowed = row;
			}
		}
		if (allowed == null) {
			throw new FlexDeploySecurityViolationException("FDML-98517", pRows.get(0).getTaskId());
		}
		return allowed;
	}
}
