/*
 * Extends the generated report row with derived display values and GraphQL field resolvers. The
 * folder path, package name and SCM revision getters replace raw column values, using the
 * partial-deployment and all-files flags of the same row. getPackageName produces the "(All
 * Files)" label that the criteria class recognises in filters. Resolvers that take a
 * DataFetchingEnvironment return futures from DataLoaders, so users and environments referenced by
 * many rows can be fetched in batches.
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

public class ReportEnvironmentHistoryNoFileDetailsQueryExtResultRow  extends ReportEnvironmentHistoryNoFileDetailsQueryResultRow
{

	private static final long serialVersionUID = 7204444750625427495L;


	/**
	 * Resolves the path from the folder id through the shared FolderPathCache instead of returning
	 * a stored column value.
	 */
	@Override
	public String getFolderPath()
	{
		String folderPath;
		folderPath = FolderPathCache.singleton().getFolderPath(this.getFolderId());		
		return folderPath;
	}


	
	
	/**
	 * Returns "" unless the row has a project id, is a partial deployment and has a non-empty
	 * package name. Otherwise all-files requests show "(All Files)", and a package named exactly
	 * like the project version shows "(no name)"; for example, package "1.2" in version "1.2"
	 * gives "(no name)". Any other package shows its stored name.
	 */
	@Override
	public String getPackageName()
	{
		String name = "";
		Long projectId = getProjectId();
		if (projectId != null) {
			if ("Y".equals(getPartialDeployments()))
			{
				String packageName = super.getPackageName();
				if(FlexCommonUtils.isNotEmpty(packageName)){
					name = packageName;
					String requestAllFiles = getAllFilesRequested();
					if(FlexCommonUtils.isNotEmpty(requestAllFiles) && "Y".equals(requestAllFiles)){
						name = "(All Files)";
					} else  if (packageName.equals(getProjectVersionName())){
						name = "(no name)";
					}	
				}
			}
		}
		return name;
	}



	/**
	 * With no object path, the row's revision is shown for full deployments and for partial ones
	 * that requested all files, and "" for any other flag value. With an object path, the revision
	 * stored for that object is used, with empty mapped to "".
	 */
	@Override
	public String getScmRevision()
	{
		String scmRevision = "";
		String objectPath = getObjectPath();
		if (FlexCommonUtils.isEmpty(objectPath)) 
		{
			if ("N".equals(getPartialDeployments()))
			{
				scmRevision = super.getScmRevision();
			} else 
			{
				
				if ("Y".equals(getAllFilesRequested()))
				{
					scmRevision = super.getScmRevision();
				} else 
				{
					scmRevision = "";
				}				
			}
		} else
		{
			scmRevision = super.getPoScmRevision();
			if (FlexCommonUtils.isEmpty(scmRevision))
			{
				scmRevision = "";
			}
		}
		return scmRevision;
	}

	
	/**
	 * Milliseconds from start to end as computed by FlexDateTimeUtils.diff. Returns 0 when either
	 * time is missing, so the result is never null.
	 */
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public Long getDuration() {
		long difference_In_Time = 0;	
		if(getStartTime()!=null && getEndTime()!=null){
			difference_In_Time = FlexDateTimeUtils.diff(getStartTime(), getEndTime(), TimeUnit.MILLISECONDS);
		}
	    return difference_In_Time;
	}
	
	
	/**
	 * Loads the requesting user by name through the usersByName DataLoader, passing the
	 * environment as the key context.
	 */
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public CompletableFuture<FdUserDataObject> getRequestedByUser(DataFetchingEnvironment pEnvironment)
	{
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getRequestedBy(), pEnvironment);
	}
	
	
	@Override
	@GraphQueryFieldMeta(nullable = true)
	public String getApprovedByUsernames()
	{
		// Splits the stored value with FlexCommonUtils.toList, drops repeated names while keeping
		// first-occurrence order, and rejoins with ", ". For example, if toList yields a, b, a,
		// the result is "a, b".
		String userNames = (String) this.getAttributeValue(APPROVEDBYUSERNAMES_INDEX);
		return FlexCommonUtils.toList(userNames).stream().distinct().collect(Collectors.joining(", "));
	}
	
	
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public CompletableFuture<List<FdUserDataObject>> getApprovedByUsers(DataFetchingEnvironment pEnvironment)
	{
		// Returns null rather than a future when no approvers are stored; otherwise each distinct
		// name is loaded once through usersByName.
		if(FlexCommonUtils.isEmpty(getApprovedByUsernames())) {
			return null;
		}
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.loadMany(FlexCommonUtils.toList(getApprovedByUsernames()).stream().distinct().collect(Collectors.toList()));
	}
	
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public CompletableFuture<FdUserDataObject> getSnapshotSubmittedByUser(DataFetchingEnvironment pEnvironment)
	{
		// An empty submitter returns null without calling the loader.
		if(FlexCommonUtils.isEmpty(getSnapshotSubmittedBy())) {
			return null;
		}
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getSnapshotSubmittedBy(), pEnvironment);
	}
	
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public CompletableFuture<FdUserDataObject> getPackageCreatedByUser(DataFetchingEnvironment pEnvironment)
	{
		// An empty creator returns null without calling the loader.
		if(FlexCommonUtils.isEmpty(getPackageCreatedBy())) {
			return null;
		}
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getPackageCreatedBy(), pEnvironment);
	}
	
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public CompletableFuture<FdUserDataObject> getPackageUpdatedByUser(DataFetchingEnvironment pEnvironment)
	{
		// An empty updater returns null without calling the loader.
		if(FlexCommonUtils.isEmpty(getPackageUpdatedBy())) {
			return null;
		}
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getPackageUpdatedBy(), pEnvironment);
	}
	
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment)
	{
		// Loads the environment by id through the loader registered under the environment graph's
		// key.
		DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());		
		return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
	}
}
