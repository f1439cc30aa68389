/*
 * Reads and writes rows of the scheduled task table, converting between ScheduledTaskDBRow and
 * ScheduledTaskDataObject. Every query and write here goes through getTransaction(), so all of
 * them share the transaction passed to the constructor. Lookups go by primary key, by workflow or
 * folder request id, by a list of task ids, or by caller-built criteria with paging. The override,
 * reject, void and reschedule methods take a row the caller has already loaded, set fields on it
 * in memory, then write it with update.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.ScheduledTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ScheduledTaskTableDef;
import jaltenix.fd.model2.pojo.ScheduledTaskDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class ScheduledTaskDBAccess extends AbstractDBAccess {
	
    private static final String CLZ_NAM = ScheduledTaskDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

    /**
     * The transaction is handed to the base class, and every method below reaches it again through
     * getTransaction().
     */
    public ScheduledTaskDBAccess (FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super (pFlexDeployAPITransaction);
    }
	
    /*
     *	Gets a scheduled task by it task id
     */
    public ScheduledTaskDataObject getScheduledTaskByTaskId (Long pTaskId) throws SQLException {
        String methodName = "getScheduledTaskByTaskId";
        LOG.logFinerEntering (methodName, pTaskId);
        // Stays null, and is returned as null, when the row lookup for the id yields null.
        ScheduledTaskDataObject scheduledTask = null;
        ScheduledTaskDBRow scheduledTaskRow = getScheduledTaskRowById (pTaskId);
        if (scheduledTaskRow != null) {
            scheduledTask = scheduledTaskRow.toDataObject();
        }
        LOG.logFinerExiting (methodName, scheduledTask);
        return scheduledTask;
    }
    
    /*
     * Returns the task comments for the scheduled task 
     * 
     */
    public List<String> getTaskComments(Long pWokflowRequestId) throws SQLException{
        String methodName = "getTaskComments";
        LOG.logFinerEntering(methodName,pWokflowRequestId);
        List<String> notes = new ArrayList<>();
        // Only the notes column is selected, since the loop below reads nothing else from the
        // rows.
        FlexSelectPartialStatement<ScheduledTaskDBRow> stmt = new FlexSelectPartialStatement<ScheduledTaskDBRow> (getTransaction(), ScheduledTaskDBRow.getTableDef(), -1);
        stmt.select (ScheduledTaskDBRow.TASKNOTES_NAME);
        // Matches every task of the workflow request, whatever its status.
        stmt.andWhere (ScheduledTaskDBRow.WORKFLOWREQUESTID_NAME, pWokflowRequestId);
        stmt.execute();
        List<ScheduledTaskDBRow> rows = stmt.getRows();
        // Rows whose notes fail FlexCommonUtils.isNotEmpty are skipped. For example, three tasks
        // with notes "ok", null and "" give a one-item list. With no matching rows the result is
        // an empty list, not null.
        for(ScheduledTaskDBRow row : rows){
            if(FlexCommonUtils.isNotEmpty(row.getTaskNotes()))
                notes.add(row.getTaskNotes());
	}
        LOG.logFinerExiting(methodName,notes);
        return notes;
    }

    
    /*
     * Returns the task comments for the scheduled task
     *
     */
    public List<String> getApplicationTaskComments(Long pFolderRequestId) throws SQLException{
        String methodName = "getApplicationTaskComments";
        LOG.logFinerEntering(methodName,pFolderRequestId);
        List<String> notes = new ArrayList<>();
        FlexSelectPartialStatement<ScheduledTaskDBRow> stmt = new FlexSelectPartialStatement<ScheduledTaskDBRow> (getTransaction(), ScheduledTaskDBRow.getTableDef(), -1);
        stmt.select (ScheduledTaskDBRow.TASKNOTES_NAME);
        // Same query as getTaskComments, but filtered on the folder request id instead of the
        // workflow request id.
        stmt.andWhere (ScheduledTaskDBRow.FOLDERREQUESTID_NAME, pFolderRequestId);
        stmt.execute();
        List<ScheduledTaskDBRow> rows = stmt.getRows();
        for(ScheduledTaskDBRow row : rows){
            if(FlexCommonUtils.isNotEmpty(row.getTaskNotes()))
                notes.add(row.getTaskNotes());
	}
        LOG.logFinerExiting(methodName,notes);
        return notes;
    }
    
    /*
     * Creates the specified ScheduledTask
     */
    public ScheduledTaskDataObject createScheduledTask(ScheduledTaskDataObject pPojo) throws SQLException {
        String methodName = "createScheduledTask";        
        LOG.logFinerEntering(methodName, pPojo);
        // The new row is created against the same transaction it is inserted with two lines below.
        ScheduledTaskDBRow row = ScheduledTaskDBRow.getTableDef().createNewRow(getTransaction());
        row.fromDataObject(pPojo);
        row.insert(getTransaction());        
        // The result is converted from the row after insert rather than echoing pPojo, so it
        // reflects the row as written.
        ScheduledTaskDataObject result =  row.toDataObject();
        LOG.logFinerExiting (methodName, result);
        return result;
    }

    /*
     * Updates the specified ScheduledTask
     */
    public ScheduledTaskDataObject updateScheduledTask(ScheduledTaskDataObject pPojo) throws SQLException {
        String methodName = "updateScheduledTask";        
        LOG.logFinerEntering(methodName, pPojo);
        // The row is located by pPojo's task id, and every field copied by fromDataObject then
        // overwrites it before the update.
        ScheduledTaskDBRow row = ScheduledTaskDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getTaskId());
        row.fromDataObject(pPojo);
        row.update(getTransaction());
        ScheduledTaskDataObject result =  row.toDataObject();
        LOG.logFinerExiting (methodName, result);
        return result;
    }
    

    /*
     * Gets all ScheduledTask by Query Criteria
     */
    public PaginatedResponse<ScheduledTaskDataObject> getScheduledTasksByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        String methodName = "getScheduledTasksByQueryAndOrderCriteria";
        LOG.logFinerEntering (methodName);
        PaginatedResponse<ScheduledTaskDBRow> rowResponse = ScheduledTaskTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        // Built from the row response, then given converted items, so the returned page holds data
        // objects instead of rows.
        PaginatedResponse<ScheduledTaskDataObject> objectResponse = new PaginatedResponse<>(rowResponse);
        objectResponse.setItems(toDataObjects(rowResponse.getItems()));
        LOG.logFinerExiting (methodName, objectResponse);
        return objectResponse;
    }
        
    /*
     * Get Scheduled Task by Task Id IN 
     */
    public List<ScheduledTaskDataObject> getScheduledTasksIN(List<Long> pKeys) throws SQLException{
        String methodName = "getScheduledTasksIN";
        LOG.logFinerEntering (methodName);
        FlexDBQueryCriteria criteria = ScheduledTaskDBRow.getTableDef().createQueryCriteria();
	// Each id in pKeys becomes one value of an IN condition on the task id column. The result has
	// one data object per matching row, in the order selectAll returns them.
	criteria.andIN(ScheduledTaskDBRow.TASKID_INDEX,pKeys);
        List<ScheduledTaskDBRow> rows = ScheduledTaskDBRow.getTableDef().selectAll(getTransaction(), criteria);
        List<ScheduledTaskDataObject> pojoList = new ArrayList<>();
        for (ScheduledTaskDBRow row: rows) {            
            pojoList.add(row.toDataObject());
        }
        LOG.logFinerExiting (methodName, pojoList);
        return pojoList;
    }
    
    /**
     * Overrides the Scheduled Task, can be overriden only once
     */
    public void overrideScheduledTask(ScheduledTaskDBRow pRow, String pTaskNotes) throws SQLException {
        String methodName = "overrideScheduledTask";
        LOG.logFinerEntering (methodName, pRow, pTaskNotes);
        // The notes are set before the override check, so a call that throws here still leaves
        // pRow changed in memory, though nothing is written by this method.
        pRow.setTaskNotes(pTaskNotes);
        // A row can be overridden once. A second call finds the flag "Y" and throws, naming the
        // task and the user who overrode it.
        if("Y".equals(pRow.getOverrideFlag())) {
            throw new FlexDeployValidationException("FDML-05521",pRow.getTaskId(),pRow.getOverrideBy());
        }
        pRow.setOverrideFlag("Y");
        // The current user from FlexContext is recorded as the overrider.
        pRow.setOverrideBy(FlexContext.singleton().getUserProfile().getUserName());
        Timestamp currentTimeStamp = new Timestamp(System.currentTimeMillis());
        pRow.setOverrideOn(currentTimeStamp);
        // The same timestamp is used for the override time and the new scheduled time, so the task
        // is due at the moment of the override.
        pRow.setScheduledTime(currentTimeStamp);
        pRow.update(getTransaction());
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Rejects the Scheduled Task
    */
    public void rejectTask(ScheduledTaskDBRow pRow, String pTaskNotes) throws SQLException{
        String methodName = "rejectTask";
        LOG.logFinerEntering (methodName, pRow, pTaskNotes);
	// Only the status and the notes change; the override fields and the scheduled time keep their
	// current values.
	pRow.setTaskStatus(TaskStatusEnum.REJECTED.name());
        pRow.setTaskNotes(pTaskNotes);
        pRow.update(getTransaction());
        LOG.logFinerExiting(methodName);
    }
    
    /**
     * Voids the Scheduled Task
    */
    public void voidTask(ScheduledTaskDBRow pRow) throws SQLException{
        String methodName = "voidTask";
        LOG.logFinerEntering (methodName, pRow);
        // Unlike overrideScheduledTask, this does not check an existing override flag, and the
        // task notes and scheduled time are left as they are.
        pRow.setTaskStatus(TaskStatusEnum.VOIDED.name());
        // Voiding stamps the same override flag, user and time fields as an override does.
        pRow.setOverrideFlag("Y");
        pRow.setOverrideBy(FlexContext.singleton().getUserProfile().getUserName());
        pRow.setOverrideOn(new Timestamp (System.currentTimeMillis()));            
        pRow.update(getTransaction());        
        LOG.logFinerExiting(methodName);
    }

    /**
     * Returns the list of all pending task rows associated with a workflow request id
     */
    public List<ScheduledTaskDBRow> getPendingWorkflowRequestTaskRows(Long pWorkflowRequestId) throws SQLException {
        // Both conditions must hold: status PENDING and the given workflow request id. Tasks in
        // any other status are left out. This method does no entry or exit logging.
        FlexDBQueryCriteria criteria2 = ScheduledTaskDBRow.getTableDef().createQueryCriteria();
        criteria2.andEqual(ScheduledTaskDBRow.TASKSTATUS_INDEX,TaskStatusEnum.PENDING.name());
        criteria2.andEqual(ScheduledTaskDBRow.WORKFLOWREQUESTID_INDEX,pWorkflowRequestId);
        List<ScheduledTaskDBRow> scheduledTaskRows = ScheduledTaskDBRow.getTableDef().selectAll(getTransaction(),criteria2);
        return scheduledTaskRows;
    }
    
      /**
     * Returns the scheduled task row for the given task id
     */
    public ScheduledTaskDBRow getScheduledTaskRowById(Long pTaskId) throws SQLException {
        String methodName = "getScheduledTaskRowById";
        LOG.logFinerEntering(methodName, pTaskId);        
        // Looks the row up by primary key on the shared transaction and returns whatever
        // selectByPrimaryKey gives back, so getScheduledTaskByTaskId depends on it for its null
        // case.
        ScheduledTaskDBRow taskRow = ScheduledTaskDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTaskId);
        LOG.logFinerExiting(methodName, taskRow);
        return taskRow;
    }
    
    /**
     * "Update the scheduledTaskRow with the new scheduledTime and taskNotes"
     */
    public ScheduledTaskDataObject updateScheduledTask(ScheduledTaskDBRow pRow, Timestamp pTimestamp, String pNotes) throws SQLException {
        String methodName = "updateScheduledTask";
        LOG.logFinestEntering (methodName, pRow);
        // Reschedules the task: the status comes from the row's own reschedule-window method, the
        // time from pTimestamp.
        pRow.setStatusAsPendingForRescheduleWindow();
        pRow.setScheduledTime(pTimestamp);
        // Resetting the flag to "N" and clearing the overrider and time lets overrideScheduledTask
        // succeed on this row again, because its check only rejects a flag of "Y".
        pRow.setOverrideFlag("N");
        pRow.setOverrideBy(null);
        pRow.setOverrideOn(null);
        pRow.setTaskNotes(pNotes);
        pRow.update(getTransaction());
        // The caller's row object is modified in place and also returned in converted form.
        ScheduledTaskDataObject result = pRow.toDataObject();
        LOG.logFinestExiting (methodName, result);
        return result;
    }
    
}
