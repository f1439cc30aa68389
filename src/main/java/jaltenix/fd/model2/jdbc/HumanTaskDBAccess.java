/*
 * Reads and writes human task rows, along with their optional identity child row, through the
 * table definitions and the transaction given to the constructor. Reads turn rows into data
 * objects and attach the identity child. List reads first ask for child rows for the whole list
 * and then convert each row. Pre-deploy review tasks are created one per resolved group, and the
 * workflow execution is then marked pending approval. Approve, reject, void and assign calls
 * change a single row. The two status methods roll the statuses of all tasks for a step execution
 * up into a single overall status.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.enums.ProjectReviewStatusEnum;
import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.enums.TaskTypeEnum;
import jaltenix.fd.model.enums.release.ExecutionUnitStatus;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.HumanTaskDBRow;
import jaltenix.fd.model2.jdbc.entities.HumanTaskIdentityDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.HumanTaskTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.humantasks.ProjectPendingReviewHumanTaskQuery;
import jaltenix.fd.model2.jdbc.generated.queries.humantasks.ProjectPendingReviewHumanTaskQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.CreateReviewTaskInput;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.fd.model2.pojo.HumanTaskDataObject;
import jaltenix.fd.model2.pojo.HumanTaskIdentityDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * DB access layer for accessing HUMAN_TASKS table
 */
public class HumanTaskDBAccess extends AbstractDBAccess {
  /**
   * Class name used to build the logger; each method passes its own method name to the entering
   * and exiting log calls.
   */
  private static final String CLZ_NAM = HumanTaskDBAccess.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * The transaction is handed to AbstractDBAccess, and every query and update here uses it through
   * getTransaction(), except getFirstHumanTask.
   */
  public HumanTaskDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Retrieves the workflow request (human task) record corresponding to a workflow request task id
   */
  public HumanTaskDataObject getHumanTaskByTaskId(Long pTaskId) throws SQLException {
    // Returns null when the lookup yields no row, so callers must handle a missing task id; a
    // found row is converted with its identity child attached.
    String methodName = "getHumanTaskByTaskId";
    LOG.logFinerEntering(methodName, new Object[] { pTaskId });
    HumanTaskDataObject humanTask = null;
    HumanTaskDBRow humanTaskRow = getHumanTaskRowById(pTaskId);

    if (humanTaskRow != null) {
      humanTask = toHumanTaskDataObject(humanTaskRow);
    }

    LOG.logFinerExiting(methodName, humanTask);
    return humanTask;
  }

  /**
   * Retrieves a human task using query and order by criteria
   * 
   * @param pQueryCriteria
   * @param pOrderByCriteria
   * @return
   * @throws SQLException
   */
  public HumanTaskDataObject getFirstHumanTask(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria) throws SQLException {
    // Unlike the other reads here, the select runs on FlexDeployAPITransaction.getCurrent() rather
    // than getTransaction(), so it depends on a current transaction being set on the calling
    // thread.
    String methodName = "getFirstHumanTask";
    LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria });

    HumanTaskDataObject humanTask = null;

    // get the rows
    List<HumanTaskDBRow> humanTaskRows = HumanTaskDBRow.getTableDef().selectAll(FlexDeployAPITransaction.getCurrent(),
        pQueryCriteria, pOrderByCriteria, new FlexPageInput(1, 0));

    // if no rows, return null
    if (!humanTaskRows.isEmpty()) {
      // Get first
      humanTask = toHumanTaskDataObject(humanTaskRows.get(0));
    }

    LOG.logFinerExiting(methodName, humanTask);
    return humanTask;
  }

  /**
   * Creates a new HumanTaskDataObjet with the Child Data
   * 
   * @param humanTaskRow
   * @return
   */
  private HumanTaskDataObject toHumanTaskDataObject(HumanTaskDBRow humanTaskRow) throws SQLException {

    // Field conversion is done by the row itself; this method only adds the optional identity
    // child, so a task with no identity row gets no identity object rather than an empty one.
    HumanTaskDataObject humanTask = humanTaskRow.toDataObject();
    HumanTaskIdentityDBRow identityRow = humanTaskRow.getHumanTaskIdentityDBRow();
    if (identityRow != null) {
      humanTask.setHumanTaskIdentityDataObject(identityRow.toDataObject());
    }
    return humanTask;
  }

  /**
   * Retrieves the DataObject for the children rows for each HumanTaskDataObject
   */
  private List<HumanTaskDataObject> retrieveChildRowsDataForHumanTaskDataObjects(  
	      List<HumanTaskDBRow> pHumanTaskRows) throws SQLException 
	{
	  // Converts a list of rows in two phases: it first asks ReadJoinedDBRows to read the identity
	  // child rows for the whole list, then converts each row, and toHumanTaskDataObject then
	  // picks up any child that was read.
	  String methodName = "retrieveChildRowsDataForHumanTaskDataObjects";
	  LOG.logFinerEntering(methodName, new Object[]{pHumanTaskRows});
	  List<HumanTaskDataObject> result = new ArrayList<>();
	  // The join definition is taken from the first row, so this step is skipped for an empty
	  // list; the loop below then does nothing and an empty list is returned.
	  if (pHumanTaskRows.size() > 0) 
	  {
	    ReadJoinedDBRows readChildrenRows = new ReadJoinedDBRows<>(getTransaction(), pHumanTaskRows, pHumanTaskRows.get(0).getHumanTaskIdentityDBRowJoinDef());
	    readChildrenRows.readChildRows();
	  }
	   for (HumanTaskDBRow row : pHumanTaskRows)
	   {
	     HumanTaskDataObject credObj = toHumanTaskDataObject(row);
	     result.add(credObj);
	   }
	  LOG.logFinerExiting(methodName, result);
	  return result;
	}


  public List<HumanTaskDataObject> getHumanTaskByWorkflowRequestId(Long pWokflowRequestId) throws SQLException { 
	  // Selects every task linked to the workflow request, with no status filter, so voided,
	  // approved and pending tasks are all returned.
	  String methodName = "getHumanTaskByWorkflowRequestId";
	  LOG.logFinerEntering(methodName, new Object[]{pWokflowRequestId});
	  FlexDBQueryCriteria queryCriteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
	  queryCriteria.andEqual(HumanTaskDBRow.WORKFLOWREQUESTID_INDEX, pWokflowRequestId);

	  List<HumanTaskDBRow> rows = HumanTaskDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
	  List<HumanTaskDataObject> dobjs = retrieveChildRowsDataForHumanTaskDataObjects(rows);
	  LOG.logFinerExiting(methodName, dobjs);
	  return dobjs;
	  }
  
  
  /** Return all the human tasks for a folder request id */
  public List<HumanTaskDataObject> getHumanTaskByFolderRequestId(Long pFolderRequestId) throws SQLException {
    // Works like getHumanTaskByWorkflowRequestId, but filters on the folder request id column.
    String methodName = "getHumanTaskByFolderRequestId";
    LOG.logFinerEntering(methodName, new Object[] { pFolderRequestId });

    FlexDBQueryCriteria queryCriteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
    queryCriteria.andEqual(HumanTaskDBRow.FOLDERREQUESTID_INDEX, pFolderRequestId);
    List<HumanTaskDBRow> rows = HumanTaskDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
    List<HumanTaskDataObject> dobjs = retrieveChildRowsDataForHumanTaskDataObjects(rows);
    LOG.logFinerExiting(methodName, dobjs);
    return dobjs;
  }  

  public List<String> getTaskComments(Long pWokflowRequestId) throws SQLException {
    // Returns only non-empty notes, in the order the statement yields its rows; tasks whose notes
    // are empty are dropped rather than shown as blank entries.
    String methodName = "getTaskComments";
    LOG.logFinerEntering(methodName, new Object[] { pWokflowRequestId });

    // We only want the task notes, so we don't want to get the whole row.
    List<String> notes = new ArrayList<>();
    // A partial statement selects only the notes column, so the other getters on the returned rows
    // are not filled from the database.
    FlexSelectPartialStatement<HumanTaskDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), HumanTaskDBRow.getTableDef(), -1);
    stmt.select(HumanTaskDBRow.TASKNOTES_NAME);
    stmt.andWhere(HumanTaskDBRow.WORKFLOWREQUESTID_NAME, pWokflowRequestId);
    stmt.execute();
    List<HumanTaskDBRow> rows = stmt.getRows();
    for (HumanTaskDBRow row : rows) {
      if (FlexCommonUtils.isNotEmpty(row.getTaskNotes())) {
        notes.add(row.getTaskNotes());
      }
    }
    LOG.logFinerExiting(methodName, notes);
    return notes;
  }

  /** Return all task comments for the input folder request id */  
  public List<String> getApplicationTaskComments(Long pFolderRequestId) throws SQLException {
    // Same as getTaskComments, but the rows are matched by folder request id instead of workflow
    // request id.
    String methodName = "getApplicationTaskComments";
    LOG.logFinerEntering(methodName, new Object[] { pFolderRequestId });

    // We only want the task notes, so we don't want to get the whole row.
    List<String> notes = new ArrayList<>();
    FlexSelectPartialStatement<HumanTaskDBRow> stmt = new FlexSelectPartialStatement<>(getTransaction(), HumanTaskDBRow.getTableDef(), -1);
    stmt.select(HumanTaskDBRow.TASKNOTES_NAME);
    stmt.andWhere(HumanTaskDBRow.FOLDERREQUESTID_NAME, pFolderRequestId);
    stmt.execute();
    List<HumanTaskDBRow> rows = stmt.getRows();
    for (HumanTaskDBRow row : rows) {
      if (FlexCommonUtils.isNotEmpty(row.getTaskNotes())) {
        notes.add(row.getTaskNotes());
      }
    }
    LOG.logFinerExiting(methodName, notes);
    return notes;
  }    
  
  /**
   * Creates a human task
   * 
   * @param pPojo
   *          input human task POJO
   * @return
   */
  public HumanTaskDataObject createHumanTask(HumanTaskDataObject pPojo) throws SQLException {
    String methodName = "createHumanTask";
    LOG.logFinerEntering(methodName, new Object[] { pPojo });
    // The new row is created through the transaction and filled from the POJO before insert; the
    // returned object is built from the inserted row, not from the input POJO.
    HumanTaskDBRow row = HumanTaskDBRow.getTableDef().createNewRow(getTransaction());

    row.fromDataObject(pPojo);
    row.insert(getTransaction());
    HumanTaskDataObject result = toHumanTaskDataObject(row);

    LOG.logFinerExiting(methodName, result);
    return result;
  }
  
  /**
   * Updated  a human task
   * 
   * @param pPojo
   *          input human task POJO
   * @return
   */
  public HumanTaskDataObject updateHumanTask(HumanTaskDataObject pPojo) throws SQLException {
    String methodName = "updateHumanTask";
    LOG.logFinerEntering(methodName, new Object[] { pPojo });
    // The existing row is read by the POJO's task id, the POJO fields are copied over it, and only
    // then is it written back, so the POJO must carry the task id of an existing task.
    HumanTaskDBRow row = HumanTaskDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getTaskId());
    row.fromDataObject(pPojo);
    row.update(getTransaction());
    HumanTaskDataObject result = toHumanTaskDataObject(row);
    LOG.logFinerExiting(methodName, result);
    return result;
  }
  

  /**
   * Finds all the human tasks that satisfy given the query criteria and order by criteria.
   * 
   * @param pQueryCriteria
   *          the query criteria
   * @param pOrderByCriteria
   *          the order by criteria
   * @param pPageInput
   *          the page input (for paginated results)
   * @return the paginated list of the human tasks
   * @throws SQLException
   */
  public PaginatedResponse<HumanTaskDataObject> getHumanTasksByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
      FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
    String methodName = "getHumanTasksByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName);

    // HumanTaskTableDef.singleton() and HumanTaskDBRow.getTableDef() are both used in this class
    // to reach the same human task table definition.
    PaginatedResponse<HumanTaskDBRow> rowResponse = HumanTaskTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria,
        pOrderByCriteria, pPageInput);

    // The new response is built from the row response, and its items are then replaced with
    // converted data objects.
    PaginatedResponse<HumanTaskDataObject> objectResponse = new PaginatedResponse<HumanTaskDataObject>(rowResponse);
    objectResponse.setItems(retrieveChildRowsDataForHumanTaskDataObjects(rowResponse.getItems()));

    LOG.logFinerExiting(methodName, objectResponse);
    return objectResponse;
  }

  public List<HumanTaskDataObject> getHumanTasksIN(List<Long> pKeys) throws SQLException {
    // The IN filter is on the workflow request id column, not the task id, so pKeys are workflow
    // request ids and one key can match several tasks.
    String methodName = "getHumanTasksIN";
    LOG.logFinerEntering(methodName);
    FlexDBQueryCriteria crit = HumanTaskDBRow.getTableDef().createQueryCriteria();
    crit.andIN(HumanTaskDBRow.WORKFLOWREQUESTID_INDEX, pKeys);
    List<HumanTaskDBRow> rows = HumanTaskTableDef.singleton().selectAll(getTransaction(), crit);
    List<HumanTaskDataObject> pojoList = retrieveChildRowsDataForHumanTaskDataObjects(rows);
    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  public void approveTask(HumanTaskDBRow pRow, String pTaskNotes) throws SQLException {
    // Writes the status and overwrites any earlier notes on the given row. Unlike voidTask, it
    // does not set actionBy or actionOn.
    String methodName = "approveTask";
    LOG.logInfoEntering(methodName, new Object[] { pRow, pTaskNotes });
    pRow.setTaskStatus(TaskStatusEnum.APPROVED.name());
    pRow.setTaskNotes(pTaskNotes);
    pRow.update(getTransaction());
    LOG.logInfoExiting(methodName);
  }

  public void rejectTask(HumanTaskDBRow pRow, String pTaskNotes) throws SQLException {
    // Mirrors approveTask with the REJECTED status; the row passed in is updated in place and
    // written in the current transaction.
    String methodName = "rejectTask";
    LOG.logInfoEntering(methodName, new Object[] { pRow, pTaskNotes });
    pRow.setTaskStatus(TaskStatusEnum.REJECTED.name());
    pRow.setTaskNotes(pTaskNotes);
    pRow.update(getTransaction());
    LOG.logInfoExiting(methodName);
  }
  
  /**
   * Void the task row
   * 
   * @param pRow
   * @throws SQLException
   */
  public void voidTask(HumanTaskDBRow pRow) throws SQLException {
    // Records the current user from FlexContext and the current time as the voiding action; the
    // task notes are left unchanged.
    String methodName = "voidTask";
    LOG.logInfoEntering(methodName, new Object[] { pRow });
    pRow.setTaskStatus(TaskStatusEnum.VOIDED.name());
    pRow.setActionBy(FlexContext.singleton().getUserProfile().getUserName());
    pRow.setActionOn(new Timestamp(System.currentTimeMillis()));
    pRow.update(getTransaction());
    LOG.logInfoExiting(methodName);
  }

  /**
   * Get all the human tasks of pending status for a workflow request id.
   * 
   * @param pWorkflowRequestId The workflow request id
   * 
   * @return The list of human task rows
   * 
   * @throws SQLException
   */
  public List<HumanTaskDBRow> getPendingWorkflowRequestTaskRows(Long pWorkflowRequestId) throws SQLException {
    // Both conditions are ANDed, so only tasks that are still PENDING for this workflow request
    // are returned, as raw rows without the identity child.
    FlexDBQueryCriteria criteria1 = HumanTaskDBRow.getTableDef().createQueryCriteria();
    criteria1.andEqual(HumanTaskDBRow.TASKSTATUS_INDEX, TaskStatusEnum.PENDING.name());
    criteria1.andEqual(HumanTaskDBRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
    List<HumanTaskDBRow> humanTaskRows = HumanTaskDBRow.getTableDef().selectAll(getTransaction(), criteria1);
    
    return humanTaskRows;
  }
  
  /**
   * Void all the current pending project review tasks (BY PROJECT AND ENVIRONMENT AND INSTANCE)
   * 
   * @param pProjectId
   * @param pWFExecutionId
   * @throws SQLException
   */
  public void voidPreviousPendingProjectReviewHumanTasks(Long pProjectId, Long pWFExecutionId, 
		  	   Boolean pProjectPartialDeploymentFlag, String pPackageName, Long pEnvironmentId, Long pInstanceId, long pWorkflowRequestId) throws SQLException {
	    // Voids pending review tasks from earlier requests that target the same project,
	    // environment and instance, and marks each affected workflow execution as VOIDED.
	    String methodName = "voidPreviousPendingProjectReviewHumanTasks";
	    LOG.logFinerEntering(methodName, new Object[] { pProjectId, pWFExecutionId, pProjectPartialDeploymentFlag, pPackageName, pEnvironmentId, pInstanceId, pWorkflowRequestId });    
	    
	    ProjectPendingReviewHumanTaskQuery query = new ProjectPendingReviewHumanTaskQuery();
	    // The project id is a bind value of the generated query; environment, instance and package
	    // are added as extra criteria below.
	    query.setBindProjectId(pProjectId);
	    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
	    queryCriteria.andEqual(ProjectPendingReviewHumanTaskQueryResultRow.ENVIRONMENTID_INDEX, pEnvironmentId);	    
	    queryCriteria.andEqual(ProjectPendingReviewHumanTaskQueryResultRow.INSTANCEID_INDEX, pInstanceId);	    
	    // Tasks of the current workflow request are excluded, so only reviews from other, earlier
	    // requests are voided.
	    queryCriteria.andNotEqual(ProjectPendingReviewHumanTaskQueryResultRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
	    // The package name filter applies only to partial deployments; a full deployment voids
	    // matching tasks for every package. The flag is unboxed here, so it must not be null.
	    if (pProjectPartialDeploymentFlag)
	    {
	      queryCriteria.andEqual(ProjectPendingReviewHumanTaskQueryResultRow.PACKAGENAME_INDEX, pPackageName);	      
	    }
	    List<ProjectPendingReviewHumanTaskQueryResultRow> pendingReviewTasks = query.selectAll(getTransaction(),-1);
	    
	    // The user and time are captured once, so every task voided in this call gets the same
	    // actionBy and actionOn.
	    String actionBy = FlexContext.singleton().getUserProfile().getUserName();
	    Timestamp actionOn = new Timestamp(System.currentTimeMillis());
	    List<Long> processedExecutionIds = new ArrayList<>();
	    for (ProjectPendingReviewHumanTaskQueryResultRow reviewTaskRow : pendingReviewTasks)
	    {
	    	// The query returns result rows, not table rows, so each task is read again by id to
	    	// get a row that can be updated.
	    	HumanTaskDBRow humanTaskRow = getHumanTaskRowById(reviewTaskRow.getTaskId());
	      	humanTaskRow.setTaskStatus(TaskStatusEnum.VOIDED.toString());
	      	humanTaskRow.setActionBy(actionBy);
	      	humanTaskRow.setActionOn(actionOn);
	      	// For pWFExecutionId 17 the note reads "VOIDED due to new PREDEPLOY execution 17", and
	      	// it replaces any earlier note on the task.
	      	humanTaskRow.setTaskNotes(String.format("VOIDED due to new PREDEPLOY execution %d",pWFExecutionId));
	      	humanTaskRow.update(getTransaction());
	      	
	      	// Record the execution was processed, so it's not processed twice unnecessarily
	      	if (!processedExecutionIds.contains(reviewTaskRow.getWorkflowExecutionId()))
	      	{
	      		// Several tasks (one per review group) can share one workflow execution. For
	      		// example, two tasks for execution 42 are both voided, but updateReviewStatus runs
	      		// only once for 42.
	      		processedExecutionIds.add(reviewTaskRow.getWorkflowExecutionId());
	      		// Set previous pending executions to VOIDED
	      		WorkflowExecutionDBAccess workflowDataAccess = new WorkflowExecutionDBAccess(getTransaction());
	      		workflowDataAccess.updateReviewStatus(reviewTaskRow.getWorkflowExecutionId(), ProjectReviewStatusEnum.VOIDED);
	      	}	    	
	      	LOG.logInfo(methodName, "Task {0} VOIDED due to new PREDEPLOY execution {1}.", new Object[] {humanTaskRow.getTaskId(), pWFExecutionId });	    	
	    }
	    LOG.logFinerExiting(methodName);
  }   
     
  /**
   * Create the approve/reject human tasks for the pre deploy review.
   */
  public boolean createPreDeployReviewTasks(CreateReviewTaskInput pCreateReviewTaskInput)
            throws SQLException {
	  // Returns true only when at least one task was created; in that case the workflow
	  // execution's review status is also set to PENDING_APPROVAL.
	  String methodName = "createPreDeployReviewTasks";
	  LOG.logFinerEntering(methodName, new Object[] {pCreateReviewTaskInput});
	  boolean createdHumanTask = false;
	  
	  // Find all the review groups for this step
	  GroupDBAccess groupDbAccess = new GroupDBAccess(getTransaction());
	  
	  List<Long> groupIds = new ArrayList<Long>();
	  if (FlexCommonUtils.isNotEmpty(pCreateReviewTaskInput.getReviewGroup()))
	  {
		  // The review group value is a comma-separated list of group names. Each name is resolved
		  // to an active group id, and names that do not resolve are logged and skipped. For
		  // "Dev,QA,Bogus" with Bogus not active, two group ids remain.
		  List<String> groupNames = FlexCommonUtils.splitByComma(pCreateReviewTaskInput.getReviewGroup());
		  for (String grpName : groupNames)
		  {
			   Long groupId = groupDbAccess.getActiveGroupIdByName(grpName);
				// invalid group name specified, log a message and continue
			   if (groupId != null)
			   {
				groupIds.add(groupId);
			   }
			   else
			   {
			        LOG.logInfo(methodName, "Review (approval) task group{0} is not active and valid FlexDeploy group", new Object[]{grpName});
			   }
		  }
		  
	  } else
	  {
		  LOG.logWarning(methodName, "No review group set for {0}.", new Object[]{pCreateReviewTaskInput});
	  }
		// if none of the review  groups specified for this step are valid then assign task to FlexDeploy admin group if one exists.
		if (FlexCommonUtils.isEmpty(groupIds))
		{ 
			// Fallback when no named group resolved, or when none was given: only the first admin
			// group returned is used. If there are no admin groups, groupIds stays empty and no
			// task is created.
			List<FdGroupDataObject> adminGroups = groupDbAccess.getAdminGroups();
			if (FlexCommonUtils.isNotEmpty(adminGroups))
			{
				Long adminGroupId = adminGroups.get(0).getGroupId();
				LOG.logInfo(methodName, "No valid group found, creating review (approval) task using admin group {0} for {1}.", new Object[]{adminGroupId, pCreateReviewTaskInput});
				groupIds.add(adminGroupId);
			}
		}
			
		// We now have a list of valid groups
		for (Long groupId : groupIds) {
			// Create the human tasks for the pre deploy review tasks
			LOG.logInfo(methodName, "Creating review (approval) task using groupId{0} for {1}.", new Object[]{groupId, pCreateReviewTaskInput});
			// One task is created per group; any member of any of these groups can then act on
			// that group's task.
			HumanTaskDataObject taskDObj = new HumanTaskDataObject();
		    // A release definition id marks a pipeline review: the task is tied to the stage
		    // execution, step and snapshot. Otherwise it is tied to the workflow request.
		    // Environment, group, workflow execution and task type are set in both cases.
		    if (pCreateReviewTaskInput.getReleaseDefinitionId() != null ) 
		    {
		      LOG.logInfo(methodName, "creating review (approval) task for step execution id {0} and group id {1}", new Object[]{pCreateReviewTaskInput.getStepExecutionId(), groupId});
		      taskDObj.setPipelineStageExecId(pCreateReviewTaskInput.getStageExecutionId());
		      taskDObj.setPipelineStageStepId(pCreateReviewTaskInput.getStepId());
		      taskDObj.setPipelineStageStepExecId(pCreateReviewTaskInput.getStepExecutionId());
		      taskDObj.setRelDefinitionId(pCreateReviewTaskInput.getReleaseDefinitionId());
		      taskDObj.setRelSnapshotId(pCreateReviewTaskInput.getSnapshotId());
		    } else 
		    {
		      LOG.logFinest(methodName, "Creating review (approval) task for workflow execution id {0} and group id {1}", new Object[]{pCreateReviewTaskInput.getWorkflowExecutionId(), groupId} );
		      taskDObj.setWorkflowRequestId(pCreateReviewTaskInput.getWorkflowRequestId());                    
		    }
			taskDObj.setEnvironmentId(pCreateReviewTaskInput.getEnvironmentId());
			taskDObj.setGroupId(groupId);
			taskDObj.setWorkflowExecutionId(pCreateReviewTaskInput.getWorkflowExecutionId());
			taskDObj.setTaskType(TaskTypeEnum.PRE_DEPLOY_REVIEW.name());

			// create human task
			createHumanTask(taskDObj);

		}
			
		// Every id left in groupIds produced a task, because createHumanTask throws rather than
		// skipping, so a non-empty list means tasks exist.
		createdHumanTask = groupIds.size() > 0;
		
		if (createdHumanTask) {
		    // Set workflow to project status of pending review
		    WorkflowExecutionDBAccess workflowDA = new WorkflowExecutionDBAccess(getTransaction());
		    // Runs only after all tasks are inserted; when no group was found, the execution's
		    // review status is left as it was.
		    workflowDA.updateReviewStatus(pCreateReviewTaskInput.getWorkflowExecutionId(), ProjectReviewStatusEnum.PENDING_APPROVAL);
		}

		LOG.logFinerExiting(methodName, createdHumanTask);
		return createdHumanTask;
	}
   
    /**
     * For a given step execution review tasks, find the overall review step status
     * 
     * @param pPipelineStageStepExecId
     * @return
     * @throws SQLException
     */
    public ExecutionUnitStatus getStepExecutionStatusFromPreDeployReviewTasks(Long pPipelineStageStepExecId) throws SQLException
    {
    	// Rolls up all review tasks of one step execution into a single status, including voided
    	// tasks, since there is no status filter.
    	String methodName ="getStepExecutionStatusFromPreDeployReviewTasks";
    	LOG.logFinerEntering(methodName, new Object[] {pPipelineStageStepExecId});
    	 
        // Get the status of all related tasks
        FlexDBQueryCriteria criteria1 = HumanTaskDBRow.getTableDef().createQueryCriteria();
        criteria1.andEqual(HumanTaskDBRow.PIPELINESTAGESTEPEXECID_INDEX, pPipelineStageStepExecId);
        List<HumanTaskDBRow> humanTaskRows = HumanTaskDBRow.getTableDef().selectAll(getTransaction(), criteria1);
        // Stays null when no rule below matches, for example when every task has a status other
        // than the four checked here.
        ExecutionUnitStatus euStatus = null;
        int approvedCount = 0;
        for(HumanTaskDBRow task : humanTaskRows) 
        {
        	// If any are pending then step is pending
        	if (task.getTaskStatus().equals(TaskStatusEnum.PENDING.name()))
        	{
        		// Any pending task wins, whatever its position: a REJECTED seen earlier is
        		// overwritten here and the loop stops. For example, [REJECTED, PENDING] gives
        		// PENDING_REVIEW.
        		euStatus = ExecutionUnitStatus.PENDING_REVIEW;
        		break;
        	}
        	if (task.getTaskStatus().equals(TaskStatusEnum.APPROVED.name()))
        	{
        		approvedCount++;
        	} else if (task.getTaskStatus().equals(TaskStatusEnum.REJECTED.name()))
        	{
      		euStatus = ExecutionUnitStatus.REJECTED;
        	} else if (task.getTaskStatus().equals(TaskStatusEnum.VOIDED.name()))
        	{
        		// A voided task counts the same as a rejected one, and the loop continues so that
        		// a later pending task can still override it.
        		euStatus = ExecutionUnitStatus.REJECTED;
        	}
        }  
        // All tasks must be approved; [APPROVED, REJECTED] gives REJECTED and [APPROVED, APPROVED]
        // gives SUCCESSFUL. An empty task list also satisfies 0 == 0 and yields SUCCESSFUL.
        if (approvedCount == humanTaskRows.size())
        {
          euStatus = ExecutionUnitStatus.SUCCESSFUL;            		
        }
        LOG.logFinerExiting(methodName, euStatus);
        return euStatus;
    }
    
    /**
     * For a given step execution review tasks, find the overall review step status
     * 
     * @param pPipelineStageStepExecId
     * @return
     * @throws SQLException
     */
    public ProjectReviewStatusEnum getReviewStatusFromPreDeployReviewTasksForPipelineStepExecution(Long pPipelineStageStepExecId) throws SQLException
    {
    	// Same roll-up as getStepExecutionStatusFromPreDeployReviewTasks, but it returns a
    	// ProjectReviewStatusEnum and treats pending tasks differently.
    	String methodName ="getReviewStatusFromPreDeployReviewTasksForPipelineStepExecution";
    	LOG.logFinerEntering(methodName, new Object[] {pPipelineStageStepExecId});
      // Default when tasks are still open and none is rejected or voided; a pending task never
      // changes it.
      ProjectReviewStatusEnum reviewStatus = ProjectReviewStatusEnum.PENDING_APPROVAL;
      
        // Get the status of all related tasks
        FlexDBQueryCriteria criteria1 = HumanTaskDBRow.getTableDef().createQueryCriteria();
        criteria1.andEqual(HumanTaskDBRow.PIPELINESTAGESTEPEXECID_INDEX, pPipelineStageStepExecId);
        List<HumanTaskDBRow> humanTaskRows = HumanTaskDBRow.getTableDef().selectAll(getTransaction(), criteria1);

        int approvedCount = 0;
        for(HumanTaskDBRow task : humanTaskRows) {
        	// There is no early exit for pending tasks, so one REJECTED or VOIDED task makes the
        	// result REJECTED even while others are pending. For example, [PENDING, REJECTED]
        	// gives REJECTED here, but PENDING_REVIEW in the step status method.
        	if (task.getTaskStatus().equals(TaskStatusEnum.APPROVED.name()))
        	{
        		approvedCount++;
        	}else if (task.getTaskStatus().equals(TaskStatusEnum.REJECTED.name()))
        	{
          	reviewStatus = ProjectReviewStatusEnum.REJECTED;
        	} else if (task.getTaskStatus().equals(TaskStatusEnum.VOIDED.name()))
        	{
        		reviewStatus = ProjectReviewStatusEnum.REJECTED;
        	}
        }

        // Approval requires every task to be approved; an empty task list also gives APPROVED,
        // because 0 equals 0.
        if (approvedCount == humanTaskRows.size())
        {
      	  reviewStatus = ProjectReviewStatusEnum.APPROVED;
        }
        LOG.logFinerExiting(methodName, reviewStatus);
        return reviewStatus;
    }
   
    /**
    * Retrieves the workflow request (human task) record corresponding to a workflow request task id
    */
    public HumanTaskDBRow getHumanTaskRowById(Long pTaskId) throws SQLException {
      // Returns the raw table row without the identity child; getHumanTaskByTaskId and
      // voidPreviousPendingProjectReviewHumanTasks build on it.
      String methodName = "getHumanTaskRowById";
      LOG.logFinerEntering(methodName, new Object[] { pTaskId});   
      HumanTaskDBRow row = HumanTaskDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTaskId);
      LOG.logFinerExiting(methodName, row);
      return row;
     }
  
    /**
     * Retrieves the human task records for a stage gate execution id and environment id
     */
    public List<HumanTaskDBRow> getHumanTaskRowsByStageGateExecutionId(Long pStageGateExecutionId,Long pEnvironmentId) throws SQLException {
      String methodName = "getHumanTaskByStageGateExecutionId";
      LOG.logFinerEntering(methodName, new Object[] { pStageGateExecutionId,pEnvironmentId});   
      // Both filters are ANDed, so only the gate tasks for this environment are returned, as rows
      // without conversion.
      FlexDBQueryCriteria queryCriteria = HumanTaskDBRow.getTableDef().createQueryCriteria();
      queryCriteria.andEqual(HumanTaskDBRow.PIPELINESTAGEGATEEXECID_INDEX, pStageGateExecutionId);
      queryCriteria.andEqual(HumanTaskDBRow.ENVIRONMENTID_INDEX,pEnvironmentId);
      List<HumanTaskDBRow> rows = HumanTaskDBRow.getTableDef().selectAll(getTransaction(), queryCriteria);
      LOG.logFinerExiting(methodName, rows); 
      return rows;
     }
    
    /**
     * Delete the human task for the given task id
     * 
     * @param pTaskId
     * @throws SQLException
     */
    public void deleteHumanTask(Long pTaskId) throws SQLException
    {
    	String methodName = "deleteHumanTask";
    	LOG.logFinerEntering(methodName, new Object[] {pTaskId});
    	// Delegates to the row overload, so when the lookup yields null for an unknown id the call
    	// only logs and does not throw.
    	deleteHumanTask(HumanTaskDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTaskId));
    	LOG.logFinerExiting(methodName);
    }
    
    /**
     * Delete the human task for the given task row
     * 
     * @param pRow
     * @throws SQLException
     */
    public void deleteHumanTask(HumanTaskDBRow pRow) throws SQLException
    {
    	String methodName = "deleteHumanTask";
    	LOG.logFinerEntering(methodName, new Object[] {pRow});
    	// A null row is tolerated and only logged, so deleting an id that no longer exists does
    	// not fail.
    	if(pRow != null) {
    	  pRow.delete(getTransaction());
    	} else {
    	  LOG.logInfo(methodName, "Human task delete requested but row is null"); 
    	}
    	LOG.logFinerExiting(methodName);
    }
    
    public void assignTask(HumanTaskDBRow pTaskRow) throws SQLException {
      String methodName = "assignTask";
      LOG.logFinerEntering(methodName, new Object[] { pTaskRow });  
      // Assigns the task to the current user from FlexContext, replacing any existing assignee
      // without checking it.
      pTaskRow.setAssignee(FlexContext.singleton().getUserProfile().getUserName());
      pTaskRow.update(getTransaction());
      LOG.logFinerExiting(methodName);
    }
    
    public void unassignTask(HumanTaskDBRow pTaskRow) throws SQLException {
      String methodName = "unassignTask";
      LOG.logFinerEntering(methodName, new Object[] { pTaskRow });  
      // Clearing the assignee writes null to the row, so the task is no longer held by any user.
      pTaskRow.setAssignee(null);
      pTaskRow.update(getTransaction());
      LOG.logFinerExiting(methodName);
    }
    
    public HumanTaskIdentityDataObject getHumanTaskIdentityByIdentifier(String pTaskIdentifier) throws SQLException {
        String methodName = "getHumanTaskIdentity";
        LOG.logFinerEntering(methodName, new Object[] { pTaskIdentifier });
        HumanTaskIdentityDataObject taskIdentity = null;
  
        // Queries the identity table directly by its identifier column; selectOne yields at most
        // one row, and the method returns null when nothing matches.
        FlexDBQueryCriteria queryCriteria = HumanTaskIdentityDBRow.getTableDef().createQueryCriteria();
        queryCriteria.andEqual(HumanTaskIdentityDBRow.TASKIDENTIFIER_INDEX, pTaskIdentifier);
        HumanTaskIdentityDBRow TaskIdentityRow = HumanTaskIdentityDBRow.getTableDef().selectOne(getTransaction(), queryCriteria);

        if (TaskIdentityRow != null) {
          taskIdentity = TaskIdentityRow.toDataObject();
        }

        LOG.logFinerExiting(methodName);
        return taskIdentity;
    }
    
    
}
