/*
 * Adds presentation values and GraphQL lookups to an approval-task row. Display name and version
 * take the release form (release name with gate, and the release snapshot) when REL_NAME is
 * non-empty. Otherwise they use the folder path with the project name, and the project version.
 * Package name is shown only for projects whose cached summary has partial deployments set to "Y".
 * User and environment objects are loaded through DataLoader instances taken from the request's
 * DataFetchingEnvironment, so those lookups are returned as futures.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ReportApprovalTasksQueryExtResultRow extends ReportApprovalTasksQueryResultRow
{
  /**
   * Resolves WORKFLOW_FOLDER_ID to a path through the shared FolderPathCache; a null id is passed
   * to the cache as is.
   */
  public String getFolderPath()
  {
    String value = null;
    value = FolderPathCache.singleton().getFolderPath(getWorkflowFolderId());
    return value;
  }
 
  public String getProjectOrAppName()
  {
    String value = null;
    value = getProjectName();
    return value;
  }
 
  public String getSubmitter()
  {
    String value = null;
    value = getWorkflowSubmitter();
    return value;
  }
 
  public Timestamp getSubmittedOn()
  {
    Timestamp value = null;
    value = getWorkflowSubmittedOn();
    return value;
  }
   
  public String getDisplayName()
  {
    String name = null;
    if (name == null)
    {
      // For example, RelName "R1" and GateName "QA" give "R1 / QA". With no release name, a folder
      // path "/Apps" and project "Web" give "/Apps / Web", and a null part prints as "null".
      String relName = getRelName();
      if (FlexCommonUtils.isNotEmpty(relName))
      {
        name = relName + " / " + getGateName();
      }
      else
      {
        name = getFolderPath() + " / " + getProjectOrAppName();
      }
    }
    return name;
  }
 
  public String getDisplayVersion()
  {
    String version = null;
    
    String relName = getRelName();
    if (FlexCommonUtils.isNotEmpty(relName))
    {
      version = getRelSnapshot();
    }
    else
    {
      version = getProjectVersionName();
    }
    return version;
  }

  /**
   * Returns an empty string, not null, unless the project id is set, its cached summary allows
   * partial deployments and the raw package name is non-empty.
   */
  public String getPackageName()
  {
    String name = "";
    Long projectId = getProjectId();
    if (projectId != null)
    {
      CachedProjectSummary summary = ProjectCache.singleton().getProjectSummary(projectId);
      if (summary != null && "Y".equals(summary.getPartialDeployments()))
      {
        String packageName = super.getPackageName();
        if (FlexCommonUtils.isNotEmpty(packageName))
        {
          name = packageName; // assume it is a real version
          
          String requestAllFiles = getAllFilesRequested();
          // "(All Files)" takes precedence; otherwise a package name equal to the project version
          // name, for example both "1.4", shows as "(no name)".
          if (FlexCommonUtils.isNotEmpty(requestAllFiles) && "Y".equals(requestAllFiles))
          {
            name = "(All Files)";
          }
          else if (packageName.equals(getProjectVersionName()))
          {
            // if same, then the version did not have a real name of its own
            name = "(no name)";
          }
        }

      }
    }
    return name;
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdUserDataObject> getWorkflowSubmitterUser(DataFetchingEnvironment pEnvironment)
  {
    // Returns null instead of a future when there is no submitter name, which the nullable
    // annotation permits.
    if (getWorkflowSubmitter() == null)
    {
      return null;
    }
    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.load(getWorkflowSubmitter(), pEnvironment);
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdUserDataObject> getActionByUser(DataFetchingEnvironment pEnvironment)
  {
    if (getActionBy() == null)
    {
      return null;
    }
    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.load(getActionBy(), pEnvironment);
  }

  /**
   * The loader is looked up by the environment graph's key and keyed by ENVIRONMENT_ID.
   */
  @GraphQueryFieldMeta(skipSchema = true)
  public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment)
  {
    DataLoader<Long, EnvironmentDataObject> loader =
        pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
    return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
  }
  
}
