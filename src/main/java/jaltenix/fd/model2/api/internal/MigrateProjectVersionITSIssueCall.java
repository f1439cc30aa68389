/*
 * Runs a one-off migration of issue data as an async call. It backs up the migration log, then
 * calls WorkItemAPI.migrateITSData batch by batch until no work is left, and marks that step done
 * on FlexDeployServer. It then replays the workflow-execution issue files from the server working
 * directory and marks that step done too. Any failure stops the run, is written to the log file
 * and logged, and leaves the later completion flags unset.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.core.plugin.FlexFilePath;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.WorkItemAPI;
import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.Date;

public class MigrateProjectVersionITSIssueCall extends AbstractAsyncAPICall<Object>
{
  private static final String CLZ_NAM = MigrateProjectVersionITSIssueCall.class.getName();
  
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  @Override
  public Object invokeMethod() throws Exception
  {
    FlexContext.singleton().getUserProfile().setUserName(this.getClass().getSimpleName().toLowerCase());

    final String methodName = "invokeMethod";     
    LOG.logInfoEntering(methodName);
    MigrationLogFile logFile = new MigrationLogFile("6.0", "ProjectVersionITSIssueMigration");
    // The backup runs before the try, so a failure here propagates out rather than being written
    // to the log file.
    logFile.takeBackupWithCurrentDateTimeSuffix();
    try
    {
      
      LOG.logInfo(methodName,"------ Migration started for ITS Issues.");
      int iteration = 1;
      
      WorkItemAPI itsIssueAPI = new WorkItemAPI();
      boolean hasMore = true;
      // Loops until migrateITSData returns false; each pass is one batch, and iteration only
      // numbers the log lines.
      while (hasMore)
      {
        LOG.logInfo(methodName,"Migration Iteration {0}", iteration);
        hasMore = itsIssueAPI.migrateITSData(logFile);
        iteration++;
      }
      LOG.logInfo(methodName,"------ Migration completed for ITS Issues.");
      // Set only after every batch succeeds; the execution-file step runs only after this flag is
      // set.
      FlexDeployServer.singleton().setProjectVersionITSIssuesCompleted(true);

      this.migrateWorkflowExecutionIssues();
      FlexDeployServer.singleton().setExecutionIssuesCompleted(true);
    }
    catch (Throwable e)
    {
      logFile.println("Migration failed on " + new Date(), e);
      LOG.logInfo(methodName, "Migration failure", e);
    }
    LOG.logInfoExiting(methodName);

    return null;
  }
  
  public Object migrateWorkflowExecutionIssues() throws Exception 
  {
    final String methodName = "migrateWorkflowExecutionIssues";
    LOG.logInfoEntering(methodName);
    
    String workingDir = FlexDeployServer.singleton().getServerWorkingDirectory();
    File directory =  new FlexFilePath(workingDir).append("migration/6.0/executions/workitems").asFile();
    
    if (!directory.exists())
    {
      // Creating the directory when it is missing makes sure it exists before its files are
      // listed.
      directory.mkdirs();      
    }
    
    WorkflowExecutionAPI wfExecAPI = new WorkflowExecutionAPI();
    File[] files = FlexFileUtils.listFiles(directory);
    if (files != null)
    {
      LOG.logInfo(methodName,"------ Migration started for Workflow Execution Issue Data.");
      for (File file : files)
      {
        LOG.logInfo(methodName,"Processing file {0}", file);
        try
        {
          wfExecAPI.migrateIssueExecutionsFile(file);
          // Each file is deleted only after it has migrated, so after a failure the remaining
          // files, including the failing one, are still on disk for a rerun.
          FlexFileUtils.delete(file);
        }
        catch (Exception ex)
        {
          // The first failing file ends the loop; the wrapped exception reaches the catch in
          // invokeMethod, so setExecutionIssuesCompleted is not called.
          throw new FlexDeployFrameworkException(ex);
        }       
      }
      LOG.logInfo(methodName,"------ Migration completed for Workflow Execution Issue  Data.");
    }
    LOG.logInfoExiting(methodName);
    
    return null;
  }
}
