/*
 * Extends the generated file-details result row with derived display values and GraphQL field
 * resolvers. The folder path comes from a shared cache keyed by folder id. Package name and SCM
 * revision are chosen from the partial-deployment, all-files and object-path columns, and duration
 * is computed from the start and end times. User and environment fields return CompletableFutures
 * from DataLoaders that the DataFetchingEnvironment registers under "usersByName" and the
 * environment graph key, so the GraphQL runtime can batch the lookups.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.pojo.EnvironmentDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.dataloader.DataLoader;

public class ReportEnvironmentHistoryFileDetailsQueryExtResultRow
extends ReportEnvironmentHistoryFileDetailsQueryResultRow
{
  private static final long serialVersionUID = -3741610614799664592L;

  /**
   * Replaces the base getter with a lookup in FolderPathCache by this row's folder id.
   */
  @Override
  public String getFolderPath()
  {
    String   folderPath      = FolderPathCache.singleton().getFolderPath(getFolderId());
    return folderPath;
  }
  
  /**
   * Returns "" unless a project id is set, partial deployments is "Y" and the stored name is
   * non-empty. The all-files flag then takes precedence, giving "(All Files)", the same text the
   * criteria match on. Example: flag "N", package "1.2" and project version "1.2" give "(no
   * name)".
   */
  @Override
  public String getPackageName()
  {
    String name = "";
    
    Long projectId = getProjectId();
    if(projectId != null && "Y".equals(getPartialDeployments()))
    {
      String packageName = super.getPackageName();
      if(FlexCommonUtils.isNotEmpty(packageName))
      {
        name = packageName;
        String requestAllFiles = getAllFilesRequested();
        if(FlexCommonUtils.isNotEmpty(requestAllFiles) && "Y".equals(requestAllFiles))
        {
          name = "(All Files)";
        }
        else if(packageName.equals(getProjectVersionName()))
        {
          name = "(no name)";
        }
      } 
    }
    
    return name;
  }

  /**
   * Without an object path, the row revision shows only for non-partial or all-files deployments,
   * otherwise "". With an object path, the PO revision is used, and an empty value becomes "".
   */
  @Override
  public String getScmRevision()
  {
    String scmRevision = "";
    String objectPath = getObjectPath();
    if(FlexCommonUtils.isEmpty(objectPath))
    {
      if("N".equals(getPartialDeployments()))  //no package
      {
        scmRevision = super.getScmRevision();
      }
      else if("Y".equals(getAllFilesRequested())) 
      {
        scmRevision = super.getScmRevision();
      }
      else
      {
        scmRevision = "";
      }
    }
    else
    {
      scmRevision = super.getPoScmRevision();
      if(FlexCommonUtils.isEmpty(scmRevision))
      {
        scmRevision = "";
      }
    }
    return scmRevision;
  }

  /**
   * Returns 0 rather than null when either time is missing; otherwise the difference in
   * milliseconds.
   */
  @GraphQueryFieldMeta(skipSchema= true,nullable=true)
  public Long getDuration()
  {
    long difference_In_Time = 0L;
    if(getStartTime() != null && getEndTime() != null)
    {
      difference_In_Time = FlexDateTimeUtils.diff(getStartTime(),getEndTime(),TimeUnit.MILLISECONDS);
    }
    return difference_In_Time;
  }

  /**
   * Unlike the other user resolvers, this one does not check the name for emptiness before
   * loading.
   */
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdUserDataObject> getRequestedByUser(DataFetchingEnvironment pEnvironment)
  {
    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.load(getRequestedBy(), pEnvironment);
  }
  
  /**
   * Duplicates are removed in first-seen order, so a list [a, b, a] is returned as "a, b".
   */
  @Override
  @GraphQueryFieldMeta(nullable = true)
  public String getApprovedByUsernames()
  {
    String userNames = (String) getAttributeValue(APPROVEDBYUSERNAMES_INDEX);
    return FlexCommonUtils.toList(userNames).stream().distinct().collect(Collectors.joining(", "));
  }

  /**
   * Returns null rather than a future when there are no approvers; otherwise it re-splits the
   * joined names and loads each distinct one.
   */
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<List<FdUserDataObject>> getApprovedByUsers(DataFetchingEnvironment pEnvironment)
  {
    if(FlexCommonUtils.isEmpty(getApprovedByUsernames()))
    {
      return null;
    }

    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.loadMany(
        FlexCommonUtils.toList(getApprovedByUsernames()).stream().distinct().collect(Collectors.toList()));
  }

  /**
   * An empty submitter yields null without touching the loader, so the field resolves to null; the
   * next three resolvers follow the same pattern.
   */
  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdUserDataObject> getSnapshotSubmittedByUser(DataFetchingEnvironment pEnvironment)
  {
    if(FlexCommonUtils.isEmpty(getSnapshotSubmittedBy()))
    {
      return null;
    }

    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.load(getSnapshotSubmittedBy(), pEnvironment);
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdUserDataObject> getPackageCreatedByUser(DataFetchingEnvironment pEnvironment)
  {
    if(FlexCommonUtils.isEmpty(getPackageCreatedBy()))
    {
      return null;
    }

    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.load(getPackageCreatedBy(), pEnvironment);
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdUserDataObject> getPackageUpdatedByUser(DataFetchingEnvironment pEnvironment)
  {
    if(FlexCommonUtils.isEmpty(getPackageUpdatedBy()))
    {
      return null;
    }

    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.load(getPackageUpdatedBy(), pEnvironment);
  }

  @GraphQueryFieldMeta(skipSchema = true, nullable = true)
  public CompletableFuture<FdUserDataObject> getFileCommittedByUser(DataFetchingEnvironment pEnvironment)
  {
    if(FlexCommonUtils.isEmpty(getCommitUser()))
    {
      return null;
    }

    DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
    return loader.load(getCommitUser(), pEnvironment);
  }

  /**
   * The loader is looked up by the environment graph's key and keyed by this row's environment id.
   */
  @GraphQueryFieldMeta(skipSchema = true)
  public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment)
  {
    DataLoader<Long, EnvironmentDataObject> loader =
        pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
    return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
  }
}
