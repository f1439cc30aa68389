/*
 * Gives callers access to workflow executions: reads, an abort, plugin log retrieval and download,
 * and a one-time commit and issue data migration. Each method opens its own transaction through
 * initiateTransaction, builds one or more DB access objects on it, and returns what they produce.
 * Read methods close the transaction without committing, while the abort and migration methods
 * call commit before try-with-resources closes it. Any exception goes to handleException, after
 * which the method logs its exit and returns the value it had set so far, which stays at its
 * initial null or empty value if the failure came first.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.plugin.PluginLogPojo;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.DataLoadTrackDBAccess;
import jaltenix.fd.model2.jdbc.PluginExecutionLogDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowExecutionDBAccess;
import jaltenix.fd.model2.jdbc.WorkflowExecutionVariableDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.ProjectEnvironmentStateQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionScanResultSummaryQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTasksQueryExtResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecutionTestResultSummaryQueryResultRow;
import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionVariables;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipOutputStream;

public class WorkflowExecutionAPI extends AbstractFlexDeployAPI
{
  private static final String CLZ_NAM = WorkflowExecutionAPI.class.getName();
  /**
   * One class-wide logger, named after this class, shared by every method for its entering and
   * exiting traces.
   */
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Loads the execution and its variables in one transaction and copies the outputs onto the
   * returned object. The project read-access check runs after the transaction has closed and is
   * skipped when no execution was loaded.
   */
  public WorkflowExecutionDataObject getWorkflowExecutionById(Long pId)
  {

    final String methodName = "getWorkflowExecutionById";
    LOG.logInfoEntering(methodName, pId);

    WorkflowExecutionDataObject pojo = null;
    WorkflowExecutionVariables workflowExecutionVariables = null;


    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        pojo = dbAccess.getWorkflowExecutionById(pId);

        // The variable lookup uses the same transaction as the execution lookup, so both reads
        // come from one unit of work.
        WorkflowExecutionVariableDBAccess workflowExecutionVariableDBAccess = new WorkflowExecutionVariableDBAccess(transaction);
        workflowExecutionVariables = workflowExecutionVariableDBAccess.getVariablesFromWorkflowExecutionId(pId);
        // Only the outputs are taken from the variables object. Nothing else from it reaches the
        // caller.
        pojo.setWorkflowExecutionOutputs(workflowExecutionVariables.getOutputs());
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
    if (pojo != null)
    {
      // Access is checked against the project the loaded execution belongs to, not against the
      // execution id.
      checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pojo.getProjectId());
    }
    LOG.logInfoExiting(methodName, pojo);

    return pojo;
  }

  /**
   * Passes the example object and page input straight to the DB layer, which does the filtering
   * and paging and returns one page with its metadata.
   */
  public PaginatedResponse<WorkflowExecutionDataObject> searchWorkflowExecutions(WorkflowExecutionDataObject pPojo, FlexPageInput pFlexPageInput)
  {
    final String methodName = "searchProjects";
    LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);

    PaginatedResponse<WorkflowExecutionDataObject> result = null;
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        result = dbAccess.searchWorkflowExecutions(pPojo, pFlexPageInput);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, result);
    return result;
  }

  /**
   * Aborts one execution in its own committed transaction while holding a lock keyed on the
   * execution id. The lock exists only inside this JVM, so it orders calls within one process
   * only.
   */
  public void abortWorkflowExecution(Long pExecutionId)
  {
    final String methodName = "abortWorkflowExecution";
    LOG.logInfoEntering(methodName, pExecutionId);

    // Serialize aborts of the same execution by locking on the interned id string.

    Object lockObject = Long.toString(1L).intern();

    if (pExecutionId != null)
    {
      // Interning gives every caller with the same id the same String instance. For example, two
      // threads aborting 42 both lock the single "42" instance and run one after the other, while
      // an abort of 43 locks a different instance and runs in parallel.
      lockObject = pExecutionId.toString().intern();
    }
    // The lock covers the whole transaction, commit included, so a second abort of the same id
    // starts only after the first one's transaction has been committed and closed.
    synchronized (lockObject)
    {
      try
      {
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
        {
          WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
          dbAccess.abortWorkflowExecution(pExecutionId);
          // The abort is the only write in this transaction, and the explicit commit is what
          // distinguishes this method from the read-only methods around it.
          transaction.commit();
        }
      }
      catch (Exception e)
      {
        handleException(e);
      }
    }

    LOG.logInfoExiting(methodName);

  }

  /**
   * Forwards the query criteria, ordering and page input unchanged and returns only the rows,
   * without the paging metadata that searchWorkflowExecutions returns.
   */
  public List<WorkflowExecutionDataObject> getWorkflowExecutionsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
  {

    final String methodName = "getWorkflowExecutionsByQueryAndOrderCriteria";
    LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

    List<WorkflowExecutionDataObject> pojoList = null;

    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        pojoList = dbAccess.getWorkflowExecutionsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);

    return pojoList;

  }

  /**
   * Fetches the executions whose ids are in the given key list in a single DB call. How an empty
   * or duplicated list behaves is decided by the DB layer.
   */
  public List<WorkflowExecutionDataObject> getWorkflowExecutionsIN(List<Long> keys)
  {

    final String methodName = "getWorkflowExecutionsIN";
    LOG.logInfoEntering(methodName, keys);

    List<WorkflowExecutionDataObject> pojoList = null;

    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        pojoList = dbAccess.getWorkflowExecutionsIN(keys);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);

    return pojoList;

  }

  /**
   * Returns the task rows recorded for one execution, read in a transaction that is never
   * committed.
   */
  public List<WorkflowExecutionTasksQueryExtResultRow> getWorkflowExecutionTasks(Long pWorkflowExecutionId)
  {
    final String methodName = "getWorkflowExecutionTasks";
    LOG.logInfoEntering(methodName, pWorkflowExecutionId);

    List<WorkflowExecutionTasksQueryExtResultRow> resultRows = null;
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        resultRows = dbAccess.getWorkflowExecutionTasks(pWorkflowExecutionId);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, resultRows);

    return resultRows;
  }

  /**
   * Returns every SCM commit linked to the execution, with no paging or filtering. The next method
   * is the paged, filtered form.
   */
  public List<ScmCommitDataObject> getWorkflowExecutionScmCommits(Long pWorkflowExecutionId)
  {
    final String methodName = "getWorkflowExecutionScmCommits";
    LOG.logInfoEntering(methodName, pWorkflowExecutionId);

    List<ScmCommitDataObject> scmCommits = null;
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        scmCommits = dbAccess.getWorkflowExecutionScmCommits(pWorkflowExecutionId);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, scmCommits);

    return scmCommits;
  }

  /**
   * Paged form of the commit lookup, narrowed by pFilterText. The page input, id and filter text
   * are passed through unchanged.
   */
  public PaginatedResponse<ScmCommitDataObject> getFilteredWorkflowExecutionScmCommits(FlexPageInput pPageInput, Long pWorkflowExecutionId, String pFilterText)
  {
    final String methodName = "getFilteredWorkflowExecutionScmCommits";
    LOG.logInfoEntering(methodName, pPageInput, pWorkflowExecutionId, pFilterText);

    PaginatedResponse<ScmCommitDataObject> scmCommits = null;
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        scmCommits = dbAccess.getFilteredWorkflowExecutionScmCommits(pPageInput, pWorkflowExecutionId, pFilterText);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, scmCommits);

    return scmCommits;
  }

  /**
   * Collects plugin logs for the execution together with the ids the DB layer reports as its
   * children, all read in one transaction.
   */
  public Collection<PluginLogPojo> getPluginLogsByWorkflowExecutionId(Long pWorkflowExecutionId)
  {
    String methodName = "getPluginLogsByWorkflowExecutionId";
    LOG.logFinestEntering("getPluginLogsByWorkflowExecutionId", pWorkflowExecutionId);

    // Starting from an empty list means a failure partway through returns the logs gathered so
    // far, or an empty collection, never null.
    Collection<PluginLogPojo> pojos = new ArrayList<PluginLogPojo>();

    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction("getPluginLogsByWorkflowExecutionId"))
      {
        WorkflowExecutionDBAccess workflowExecutionDBAcess = new WorkflowExecutionDBAccess(transaction);
        // This id list drives the loop below. Logs are appended in the order the ids come back,
        // with one log query per id.
        List<Long> workflowExecutionIds = workflowExecutionDBAcess.getChildAndExistingWorkflowExecutionIds(pWorkflowExecutionId);

        PluginExecutionLogDBAccess pluginLogDBAccess = new PluginExecutionLogDBAccess(transaction);
        for (Long workflowExecutionId : workflowExecutionIds)
        {
          pojos.addAll(pluginLogDBAccess.getPluginLogsByWorkflowExecutionId(workflowExecutionId));
        }
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }

    LOG.logFinestExiting("getPluginLogsByWorkflowExecutionId", pojos);

    return pojos;
  }

  /**
   * Unlike the data methods, this opens no transaction. It only delegates to the inherited check
   * with the PROJECT object type and the given project id.
   */
  public void checkViewLogsAccess(Long pProjectId)
  {
    String methodName = "checkViewLogsAccess";
    LOG.logFinestEntering("checkViewLogsAccess", pProjectId);

    super.checkViewLogsAccess(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, pProjectId);

    LOG.logFinestExiting("checkViewLogsAccess");
  }

  /**
   * Writes the plugin logs of the execution and its children into a zip archive on the caller's
   * stream, all inside one read transaction.
   */
  public void downloadPluginLogsByWorkflowExecution(Long pWorkflowExecutionId, OutputStream pOs)
  {
    String methodName = "downloadPluginLogsByWorkflowExecution";
    LOG.logFinestEntering("downloadPluginLogsByWorkflowExecution", pWorkflowExecutionId, pOs);

    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction("downloadPluginLogsByWorkflowExecution"))
      {
        WorkflowExecutionDBAccess workflowExecutionDBAcess = new WorkflowExecutionDBAccess(transaction);
        List<Long> workflowExecutionIds = workflowExecutionDBAcess.getChildAndExistingWorkflowExecutionIds(pWorkflowExecutionId);

        PluginExecutionLogDBAccess pluginLogDBAccess = new PluginExecutionLogDBAccess(transaction);
        // Closing the ZipOutputStream at the end of this block also closes pOs, so the caller
        // cannot write to that stream after this method returns.
        try (ZipOutputStream zos = new ZipOutputStream(pOs))
        {
          for (Long workflowExecutionId : workflowExecutionIds)
          {
            // Every execution id writes its entries into the same archive, so the download is a
            // single zip covering the whole execution tree.
            pluginLogDBAccess.downloadPluginLogsByWorkflowExecution(workflowExecutionId, zos);
          }
          zos.closeEntry();
        }
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }

    LOG.logFinestExiting("downloadPluginLogsByWorkflowExecution");
  }

  /**
   * Returns the single test-result summary row the DB layer computes for the execution.
   */
  public WorkflowExecutionTestResultSummaryQueryResultRow getWorkflowExecutionTestResultSummary(Long pWorkflowExecutionId)
  {
    final String methodName = "getWorkflowExecutionTestResultSummary";
    LOG.logInfoEntering(methodName, pWorkflowExecutionId);

    WorkflowExecutionTestResultSummaryQueryResultRow row = null;
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        row = dbAccess.getWorkflowExecutionTestResultSummary(pWorkflowExecutionId);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, row);

    return row;
  }

  /**
   * Returns the single scan-result summary row for the execution. It is read the same way as the
   * test summary above.
   */
  public WorkflowExecutionScanResultSummaryQueryExtResultRow getWorkflowExecutionScanResultSummary(Long pWorkflowExecutionId)
  {
    final String methodName = "getWorkflowExecutionScanResultSummary";
    LOG.logInfoEntering(methodName, pWorkflowExecutionId);

    WorkflowExecutionScanResultSummaryQueryExtResultRow row = null;
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        row = dbAccess.getWorkflowExecutionScanResultSummary(pWorkflowExecutionId);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, row);

    return row;
  }

  /**
   * Creates the commit and work-item migration files at most once, guarded by a data-load tracker
   * record under a fixed key and version.
   */
  public void createMigrationFilesForExecutionCommitAndIssues()
  {
    final String methodName = "createMigrationFilesForExecutionCommitAndIssues";
    LOG.logInfoEntering(methodName);
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
      {
        DataLoadTrackDBAccess dataload = new DataLoadTrackDBAccess(transaction);
        // The call reports whether this key and version were already recorded. The migration below
        // runs only when it returns false.
        boolean alreadyLoaded = dataload.checkAndCreateDataLoadCompleteTracker("ExecutionCommitAndIssues-Migration-6.0", "1");
        if (!alreadyLoaded)
        {
          WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
          dbAccess.createMigrationFilesForExecutionCommitAndWorkItems();
          // The commit happens only on this branch, so the tracker call and the file creation are
          // committed together. When the data was already loaded, the transaction closes without a
          // commit.
          transaction.commit();
        }
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName);
  }

  /**
   * Applies one SCM commit migration file in its own transaction and commits. Each file succeeds
   * or fails on its own.
   */
  public void migrateSCMCommitExecutionsFile(File pMigrationFile)
  {
    final String methodName = "migrateSCMCommitExecutionsFile";
    LOG.logInfoEntering(methodName, pMigrationFile);
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        dbAccess.migrateSCMCommitExecutionsFile(pMigrationFile);
        transaction.commit();
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName);
  }

  /**
   * Applies one issue migration file in its own committed transaction. The DB layer treats issues
   * as work items.
   */
  public void migrateIssueExecutionsFile(File pMigrationFile)
  {
    final String methodName = "migrateIssueExecutionsFile";
    LOG.logInfoEntering(methodName, pMigrationFile);
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        dbAccess.migrateWorkItemsExecutionsFile(pMigrationFile);
        transaction.commit();
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName);

  }

  /**
   * Returns the work items linked to one execution. The exit log records the execution id rather
   * than the list.
   */
  public List<WorkItemDataObject> getWorkflowExecutionWorkItems(Long pWorkflowExecutionId)
  {

    final String methodName = "getWorkflowExecutionWorkItems";
    LOG.logInfoEntering(methodName, pWorkflowExecutionId);

    List<WorkItemDataObject> pojoList = null;
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        pojoList = dbAccess.getWorkflowExecutionWorkItems(pWorkflowExecutionId);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, pWorkflowExecutionId);

    return pojoList;
  }

  /**
   * Returns every execution created for one workflow request, as a list, since a request can map
   * to more than one execution.
   */
  public List<WorkflowExecutionDataObject> getWorkflowExecutionByWorkflowRequestId(Long pWorkflowRequestId)
  {
    final String methodName = "getWorkflowExecutionByWorkflowRequestId";
    LOG.logInfoEntering(methodName, pWorkflowRequestId);

    List<WorkflowExecutionDataObject> pojoList = null;
    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName);)
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        pojoList = dbAccess.getWorkflowExecutionByWorkflowRequestId(pWorkflowRequestId);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }

    LOG.logInfoExiting(methodName, pWorkflowRequestId);

    return pojoList;
  }

  /**
   * Returns one page of project environment state rows, selected by the query criteria and ordered
   * by the order criteria. All three arguments go to the DB layer unchanged.
   */
  public PaginatedResponse<ProjectEnvironmentStateQueryExtResultRow> getProjectEnvironmentState(FlexDBQueryCriteria pQueryCriteria,
                                                                                                FlexDBOrderByCriteria pOrderByCriteria,
                                                                                                FlexPageInput pPageInput)
  {
    final String methodName = "getProjectEnvironmentState";
    LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

    PaginatedResponse<ProjectEnvironmentStateQueryExtResultRow> response = null;

    try
    {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName))
      {
        WorkflowExecutionDBAccess dbAccess = new WorkflowExecutionDBAccess(transaction);
        response = dbAccess.getProjectEnvironmentState(pQueryCriteria, pOrderByCriteria, pPageInput);
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }

    LOG.logInfoExiting(methodName);

    return response;
  }

}
