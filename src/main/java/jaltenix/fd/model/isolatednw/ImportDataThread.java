/*
 * Runs pending imports from the exports folder once the server reports auto upload complete. Each
 * run rescans the folder through ImportDataSet, unzips each entry and dispatches it by name prefix
 * to a type-specific step, and every step hands files or folders to ImportAPI. Parts are deleted
 * as their imports succeed, so what a failure leaves behind is listed again on a later run. Config
 * and snapshot imports reuse the workflows, topology and projects steps in that order and stop at
 * the first failing one.
 */
package jaltenix.fd.model.isolatednw;

import jaltenix.fd.model.integration.artifactrepository.flexdeploy.FlexDeployArtifactRepositoryIntegration;
import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.ImportAPI;
import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.fd.model2.jdbc.entities.tracker.ReleaseEventService;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexFileUtils;

import java.io.File;
import java.util.List;

public class ImportDataThread extends LongRunningAsyncAPICall
  {
  private final static String CLZ_NAM = ImportDataThread.class.getName();
  private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  /**
   * One shared instance, created when the class loads; the private constructor allows no other.
   */
  private static ImportDataThread sSingleton = new ImportDataThread();

  private ImportDataThread()
    {
    super(60000);
    }

  public static ImportDataThread singleton()
    {
    return sSingleton;
    }

  /**
   * Every Throwable is caught and logged here, so an exception from any location ends the
   * remaining locations of this run but nothing reaches the caller.
   */
  protected void invokeMethod0()
    {
    final String methodName = "invokeMethod0";
    LOG.logInfoEntering(methodName);
    try
      {
      if (FlexDeployServer.singleton().isAutoUploadComplete())
        process();
      else 
        LOG.logInfo(methodName,"Auto upload not complete, wait for import.");
      }
    catch (Throwable t)
      {
      LOG.logWarning(methodName, "Upload plugin thread failed, sleep and retry.", t);
      }
    LOG.logInfoExiting(methodName);
    }

  private void process()
    throws FlexCheckedException
    {
    String methodName = "process";
    // A new set per run picks up files added since the last run and applies the removal of older
    // duplicates.
    ImportDataSet data = new ImportDataSet();
    for (ImportLocation loc : data.getLocations())
      {
      // A .zip file is extracted and loc switches to the extracted folder, whose name keeps the
      // prefix, so the checks below see the folder; directories are left as they are.
      loc.unzip();
      LOG.logInfo(methodName,"Processing {0}", new Object[]{loc.getLocation()});
      // The list order from the comparator makes workflows run before topology, projects,
      // configExport, wfe and snapshot entries.
      if(loc.isWorkflowsImport())
        importWorkflows(loc);
      else if(loc.isTopologyImport())
        importTopology(loc);
      else if(loc.isProjectsImport())
        importProjects(loc);
      else if(loc.isConfigImport())
        importConfigs(loc);
      else if(loc.isWorkflowExecutionImport())
        importWorkflowExecution(loc);
      else if(loc.isSnapshotImport())
        importSnapshot(loc);
      else 
        LOG.logWarning(methodName, "Unknown import file {0}", new Object[]{loc.getLocation()});
      }
    }

  /**
   * Imports each subfolder as one workflow and deletes it once imported. A failing subfolder is
   * logged and kept, and it turns the result false while the loop goes on; plain files are neither
   * imported nor deleted.
   */
  private boolean importWorkflows(ImportLocation pLoc)
    {
    String methodName = "importWorkflows";//NOSONAR
    LOG.logFinestEntering(methodName, new Object[]{pLoc});
    boolean success = true;
    File[] children = pLoc.getLocation().listFiles();
    if(children != null)
      {
      for (File wfFolder : children)
        {
        try
          {
          if(wfFolder.isDirectory())
            {
            importData(ImportTypeEnum.workflows.name(),wfFolder);
            FlexFileUtils.delete(wfFolder);
            }
          }
        catch(Exception e)
          {
          success = false;
          LOG.logInfo(methodName, "Workflow import failed for " + wfFolder,e);
          }
        }
      }
    // The location goes only when nothing remains in it, so a failed subfolder keeps it for a
    // later run.
    cleanFolderIfEmpty(pLoc.getLocation());    
    LOG.logFinestExiting(methodName, success);
    return success;
    }

  private void cleanFolderIfEmpty(File pLoc)
    {
    File[] children = pLoc.listFiles();
    if(children == null || children.length == 0)
      FlexFileUtils.deleteDirectory(pLoc);    
    }

  /**
   * ENVIRONMENT.json and ISSUETRACKINGSYSTEM.json are imported before the subfolders and outside
   * any try, so an exception from them leaves this method and reaches the caller.
   */
  private boolean importTopology(ImportLocation pLoc)
    {
    String methodName = "importTopology";//NOSONAR
    LOG.logFinestEntering(methodName, new Object[]{pLoc});
    boolean success = true;
    File environmentJson = new File(pLoc.getLocation(),"ENVIRONMENT.json");
    if(environmentJson.exists())
      {
      importData(ImportTypeEnum.topology.name(),environmentJson);
      FlexFileUtils.delete(environmentJson);
      }
    File issueTrackingSystemJson = new File(pLoc.getLocation(),"ISSUETRACKINGSYSTEM.json");
    if(issueTrackingSystemJson.exists())
      {
      importData(ImportTypeEnum.topology.name(),issueTrackingSystemJson);
      // The imported file stays as ITS.json while the subfolders are imported and goes only with
      // the other JSON files once no subfolder remains.
      FlexFileUtils.copyFile(issueTrackingSystemJson, new File(pLoc.getLocation(),"ITS.json"));
      FlexFileUtils.delete(issueTrackingSystemJson);
      }
    File[] children = pLoc.getLocation().listFiles();
    if(children != null)
      {
      for (File instanceFolder : children)
        {
        try
          {
          if(instanceFolder.isDirectory())
            {
            importData(ImportTypeEnum.topology.name(),instanceFolder);
            FlexFileUtils.delete(instanceFolder);
            }
          }
        catch(Exception e)
          {
          success = false;
          LOG.logInfo(methodName, "Toplogy import failed for " + instanceFolder,e);
          }
        }
      }
    // Subfolders still present are failed imports; while any remain, the top-level JSON files stay
    // beside them.
    boolean folderFound = hasSubFolders(pLoc.getLocation());
    if(!folderFound)//No subfolders left, so remove the remaining JSON files
      deleteJsonFiles(pLoc.getLocation());
    cleanFolderIfEmpty(pLoc.getLocation());    
    LOG.logFinestExiting(methodName, success);
    return success;
    }
  
  /**
   * Imports the whole location as one wfe import. When an artifacts folder exists, the first two
   * entries of the result list are parsed as longs and passed with that folder to the artifact
   * repository; too few or non-numeric entries throw into the catch, which only logs and keeps the
   * folder.
   */
  private void importWorkflowExecution(ImportLocation pLoc)
    {
    String methodName = "importWorkflowExecution";
    LOG.logFinestEntering(methodName, new Object[]{pLoc});    
    try
      {
      String result = importData(ImportTypeEnum.wfe.name(),pLoc.getLocation());
      File artifactsFolder = new File(pLoc.getLocation(),"artifacts");
      if(artifactsFolder.exists())
        {
        List<String> parsed = FlexCommonUtils.toList(result);
        FlexDeployArtifactRepositoryIntegration service = new FlexDeployArtifactRepositoryIntegration();
        service.putFilesIntoRepository(Long.parseLong(parsed.get(0)),Long.parseLong(parsed.get(1)),artifactsFolder);
        }
      // Reached only after the import and any artifact upload succeeded.
      FlexFileUtils.delete(pLoc.getLocation());//Now Delete even the artifacts folder
      }
    catch(Exception e)
      {
      LOG.logInfo(methodName, "Workflow Execution import failed for " + pLoc.getLocation(),e);
      }
    LOG.logFinestExiting(methodName);    
    }
  
  /**
   * Imports the workflows, topology and projects subfolders first and goes on only if all succeed;
   * then REL_DEFINITION.json, then in each snapshot* folder its wfe* subfolders followed by its
   * REL_SNAPSHOT.json.
   */
  private void importSnapshot(ImportLocation pLoc)
    {
    String methodName = "importSnapshot";//NOSONAR
    LOG.logFinestEntering(methodName, new Object[]{pLoc});
    boolean configSuccess = importWorkflowsTopologyProjects(pLoc);
    if(configSuccess)
      {
      try
        {
        File relDefJson = new File(pLoc.getLocation(),"REL_DEFINITION.json");
        if(relDefJson.exists())
          {
          importData(ImportTypeEnum.snapshot.name(),relDefJson);
          FlexFileUtils.delete(relDefJson);
          File relProjectsJson = new File(pLoc.getLocation(),"REL_PROJECT.json");
          // REL_PROJECT.json gets no import of its own and is deleted only when
          // REL_DEFINITION.json was present.
          if(relProjectsJson.exists())
            FlexFileUtils.delete(relProjectsJson);
          }
        File[] childrenFiles = pLoc.getLocation().listFiles();
        if(childrenFiles != null)
          {
          for (File snapshotFolder : childrenFiles)
            {
            if(snapshotFolder.getName().startsWith("snapshot") && snapshotFolder.isDirectory())
              {
              File[] snapshotFiles = snapshotFolder.listFiles();
              if(snapshotFiles != null)
                {
                for (File snapshotFile : snapshotFiles)
                  {
                  if(snapshotFile.getName().startsWith("wfe") && snapshotFile.isDirectory())
                    {
                    ImportLocation wfeLoc = new ImportLocation(snapshotFile);
                    // This call catches its own failures, so REL_SNAPSHOT.json is still imported;
                    // a failed wfe folder stays and keeps snapshotFolder from being removed.
                    importWorkflowExecution(wfeLoc);
                    }
                  }
                File relSnapshotJson = new File(snapshotFolder,"REL_SNAPSHOT.json");
                if(relSnapshotJson.exists())
                  {
                  String status = importData(ImportTypeEnum.snapshot.name(),relSnapshotJson);
                  FlexFileUtils.delete(relSnapshotJson);
                  File relSnapshotVersionJson = new File(snapshotFolder,"REL_SNAPSHOT_VERSION.json");
                  if(relSnapshotVersionJson.exists())
                    FlexFileUtils.delete(relSnapshotVersionJson);                  
                  // Only the status COMPLETED triggers the release monitor; any other result is
                  // ignored.
                  if("COMPLETED".equals(status))  
                    ReleaseEventService.singleton().setTriggerReleaseMonitor();
                  }
                }
              cleanFolderIfEmpty(snapshotFolder);
              }
            }
          }
        cleanFolderIfEmpty(pLoc.getLocation());
        }
      catch(Exception e)
        {
        LOG.logInfo(methodName, "Snapshot import failed for " + pLoc.getLocation(),e);
        }      
      }
    LOG.logFinestExiting(methodName);
    }    

  /**
   * Imports FOLDER.json outside the try, then each project subfolder, copying the top-level
   * ISSUETRACKINGSYSTEM.json into each project just before its import. That top-level file is not
   * imported itself and stays until no subfolders remain.
   */
  private boolean importProjects(ImportLocation pLoc)
    {
    String methodName = "importProjects";//NOSONAR
    LOG.logFinestEntering(methodName, new Object[]{pLoc});
    boolean success = true;
    File folderJson = new File(pLoc.getLocation(),"FOLDER.json");
    if(folderJson.exists())
      {
      importData(ImportTypeEnum.projects.name(),folderJson);
      FlexFileUtils.delete(folderJson);
      }    
    File issueTrackingSystemJson = new File(pLoc.getLocation(),"ISSUETRACKINGSYSTEM.json");
    File[] children = pLoc.getLocation().listFiles();
    if(children != null)
      {
      for (File projectFolder : children)
        {
        try
          {
          if(projectFolder.isDirectory())
            {            
            if(issueTrackingSystemJson.exists()) //Copy the ITS to the individual projects
              FlexFileUtils.copyFile(issueTrackingSystemJson, new File(projectFolder,"ISSUETRACKINGSYSTEM.json"));
            importData(ImportTypeEnum.projects.name(),projectFolder);
            FlexFileUtils.delete(projectFolder);
            }
          }
        catch(Exception e)
          {
          success = false;
          LOG.logInfo(methodName, "Projects import failed for " + projectFolder,e);
          }
        }
      }
    boolean folderFound = hasSubFolders(pLoc.getLocation());
    if(!folderFound)//No subfolders left, so remove the remaining JSON files
      deleteJsonFiles(pLoc.getLocation());
    cleanFolderIfEmpty(pLoc.getLocation());    
    LOG.logFinestExiting(methodName, success);
    return success;
    }
  
  /**
   * Stops at the first directory; an empty folder or a null listing gives false.
   */
  private boolean hasSubFolders(File pFolder)
    {
    boolean folderFound = false;
    File[] children = pFolder.listFiles();
    if(children != null)
      {
      for (File child : children)
        {
        if(child.isDirectory())
          {
          folderFound = true;
          break;
          }
        }
      }
    return folderFound;
    }

  private void deleteJsonFiles(File pFolder)
    {
    File[] children = pFolder.listFiles();
    if(children != null)
      {
      for (File child : children)
        {
        // The match ignores case, so ENVIRONMENT.JSON goes as well; the result of delete is
        // ignored and an undeletable file stays.
        if(child.isFile() && child.getName().toLowerCase().endsWith(".json"))
          child.delete();
        }
      }
    }

  /**
   * Runs the steps in dependency order, each only when every earlier one succeeded, and a missing
   * folder counts as success. With no workflows folder and a failing topology import, projects is
   * skipped and false is returned.
   */
  private boolean importWorkflowsTopologyProjects(ImportLocation pLoc)
    {
    boolean workflowSuccess = true;
    File workflowsFolder = new File(pLoc.getLocation(),"workflows");
    if(workflowsFolder.exists())
      workflowSuccess = importWorkflows(new ImportLocation(workflowsFolder));
    
    boolean topologySuccess = true;
    if(workflowSuccess)//dont import topology if workflow import fails
      {
      File topologyFolder = new File(pLoc.getLocation(),"topology");
      if(topologyFolder.exists())
        topologySuccess = importTopology(new ImportLocation(topologyFolder));
      }

    boolean projectSuccess = true;
    if(workflowSuccess && topologySuccess)//only import projects if workflow & topology import is a success
      {
      File projectsFolder = new File(pLoc.getLocation(),"projects");
      if(projectsFolder.exists())
        projectSuccess = importProjects(new ImportLocation(projectsFolder));
      }
    if(workflowSuccess && topologySuccess && projectSuccess)
      return true;
    else 
      return false;
    }

  /**
   * On success the whole location goes, with any files the steps left; on failure it stays and is
   * picked up on a later run.
   */
  private void importConfigs(ImportLocation pLoc)
    {
    String methodName = "importConfigs";//NOSONAR
    LOG.logFinestEntering(methodName, new Object[]{pLoc});
    boolean success = importWorkflowsTopologyProjects(pLoc);
    if(success)
      pLoc.delete();
    LOG.logFinestExiting(methodName);    
    }
  
  /**
   * A new ImportAPI serves each call and its result string is returned unchanged;
   * importWorkflowExecution parses it and importSnapshot compares it with COMPLETED.
   */
  public String importData(String pImportType,File pLocation)
    {
    final String methodName = "importData";//NOSONAR
    LOG.logFinestEntering(methodName, new Object[]{pImportType,pLocation});    
    String result = new ImportAPI().importData(pImportType, pLocation);
    LOG.logFinestExiting(methodName, result);
    return result;
    }
  }
