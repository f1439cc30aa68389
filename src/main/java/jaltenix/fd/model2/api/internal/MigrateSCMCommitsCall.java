/*
 * Runs a one-off migration of SCM commit data as an async call. It backs up the migration log,
 * calls ScmCommitAPI.migrateSCMCommits in batches until it reports nothing left, and records that
 * on FlexDeployServer. It then migrates the workflow-execution commit files found in the server
 * working directory and records that as well. A failure at any point ends the run, goes to the log
 * file and the logger, and leaves the flags for the unfinished steps unset.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.core.plugin.FlexFilePath;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model.utils.MigrationLogFile;
import jaltenix.fd.model2.api.ScmCommitAPI;
import jaltenix.fd.model2.api.WorkflowExecutionAPI;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.Date;

public class MigrateSCMCommitsCall extends AbstractAsyncAPICall<Object>
{
  private static final String CLZ_NAM = MigrateSCMCommitsCall.class.getName();
  
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  @Override
  public Object invokeMethod() throws Exception
  {
    FlexContext.singleton().getUserProfile().setUserName(this.getClass().getSimpleName().toLowerCase());

    final String methodName = "invokeMethod";     
    LOG.logInfoEntering(methodName);
    MigrationLogFile logFile = new MigrationLogFile("6.0", "SCMCommitMigration");
    // Backing up happens outside the try, so an error here escapes invokeMethod instead of being
    // recorded in the log file.
    logFile.takeBackupWithCurrentDateTimeSuffix();
    try
    {
      
      LOG.logInfo(methodName,"------ Migration started for SCM Commits.");
      int iteration = 1;
      
      ScmCommitAPI scmCommitAPI = new ScmCommitAPI();
      boolean hasMore = true;
      while (hasMore)
      {
        LOG.logInfo(methodName,"Migration Iteration {0}", iteration);
        hasMore = scmCommitAPI.migrateSCMCommits(logFile);
        iteration++;
      }
      LOG.logInfo(methodName,"------ Migration completed for SCM Commits.");
      // Reached only when every batch has succeeded, and the execution-commit step below runs only
      // after it.
      FlexDeployServer.singleton().setSCMCommitsCompleted(true);


      this.migrateWorkflowExecutionCommits();
      FlexDeployServer.singleton().setExecutionCommitsCompleted(true);
    }
    catch (Throwable e)
    {
      logFile.println("Migration failed on " + new Date(), e);
      LOG.logInfo(methodName, "Migration failure", e);
    }
    LOG.logInfoExiting(methodName);

    return null;
  }
  
  public Object migrateWorkflowExecutionCommits() throws Exception 
  {
    final String methodName = "migrateWorkflowExecutionCommits";
    LOG.logInfoEntering(methodName);
    
    String workingDir = FlexDeployServer.singleton().getServerWorkingDirectory();
    File directory =  new FlexFilePath(workingDir).append("migration/6.0/executions/scmcommits").asFile();
    
    if (!directory.exists())
    {
      // Makes sure the directory exists, so the listing below has a folder to read even on a first
      // run.
      directory.mkdirs();      
    }
    
    WorkflowExecutionAPI wfExecAPI = new WorkflowExecutionAPI();
    File[] files = FlexFileUtils.listFiles(directory);
    if (files != null)
    {
      LOG.logInfo(methodName,"------ Migration started for Workflow Execution Commit Data.");
      for (File file : files)
      {
        LOG.logInfo(methodName,"Processing file {0}", file);
        try
        {
          wfExecAPI.migrateSCMCommitExecutionsFile(file);
          // A file is removed only once it has migrated, so a rerun after a failure picks up the
          // failing file and every file not yet reached.
          FlexFileUtils.delete(file);
        }
        catch (Exception ex)
        {
          // Wrapping and throwing stops at the first bad file; invokeMethod catches it, so
          // setExecutionCommitsCompleted stays uncalled.
          throw new FlexDeployFrameworkException(ex);
        }       
      }
      LOG.logInfo(methodName,"------ Migration completed for Workflow Execution Commit  Data.");
    }
    LOG.logInfoExiting(methodName);
    
    return null;
  }

}
