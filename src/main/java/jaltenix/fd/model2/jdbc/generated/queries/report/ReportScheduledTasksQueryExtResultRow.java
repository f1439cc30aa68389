/*
 * Extends the generated scheduled-task row with values derived for display and for GraphQL
 * resolution. Alias getters and cache lookups supply folder path, submitter and project name.
 * Name, version and package text switch between release-based and project-based forms depending on
 * which columns are filled. Submitter, overriding user and environment are resolved asynchronously
 * through data loaders held in the GraphQL fetching environment.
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

public class ReportScheduledTasksQueryExtResultRow extends ReportScheduledTasksQueryResultRow
{
	private static final long	serialVersionUID	= -7732942915474866724L;
	
	public String getFolderPath()
	{
		String value = null;
		// The folder path comes from the shared folder cache, keyed by the row's workflow folder
		// id.
		value = FolderPathCache.singleton().getFolderPath( getWorkflowFolderId() );
		return value;
	}
	
	public String getSubmitter()
	{
		String value = null;
		value = getWorkflowSubmitter();
		return value;
	}
	
	public String getProjectOrAppName()
	{
		String value = null;
		value = getProjectName();
		return value;
	}
	
	public Timestamp getSubmittedOn()
	{
		Timestamp value = null;
		value = getWorkflowSubmittedOn();
		return value;
	}
	
	@Override
	public String getDisplayName()
	{
		// A row with release name "R1" and gate "QA" shows "R1 / QA"; otherwise it shows folder
		// path and project name. A null part is concatenated as the text "null".
		String name = null;
		String relName = getRelName();
		if(FlexCommonUtils.isNotEmpty(relName))
		{
			name = relName+" / "+getGateName();
		}
		else
		{
			name = getFolderPath()+" / "+getProjectOrAppName();
		}
		return name;
	}
	
	public String getDisplayVersion()
	{
		String version = null;
		String relName = getRelName();
		if(FlexCommonUtils.isNotEmpty(relName))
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
	 * Returns "" unless the row has a project id, the cached project summary allows partial
	 * deployments ("Y"), and a package name is present. "(All Files)" takes precedence, and "(no
	 * name)" appears when the package name equals the project version name.
	 */
	@Override
	public String getPackageName()
	{
		String name = "";
		Long projectId = getProjectId();
		if(projectId != null)
		{
			CachedProjectSummary summary = ProjectCache.singleton().getProjectSummary(projectId);
			if(summary != null && "Y".equals(summary.getPartialDeployments()))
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
		}
		return name;
	}

	/**
	 * Returns null with no lookup when the row has no submitter. Otherwise it returns a future
	 * from the "usersByName" loader, keyed by the user name.
	 */
	@GraphQueryFieldMeta( skipSchema = true, nullable = true )
	public CompletableFuture<FdUserDataObject> getWorkflowSubmitterUser( DataFetchingEnvironment pEnvironment )
	{
		if( this.getWorkflowSubmitter() == null )
		{
			return null;
		}
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader( "usersByName" );
		return loader.load( this.getWorkflowSubmitter(), pEnvironment );
	}
	
	@GraphQueryFieldMeta( skipSchema = true, nullable = true )
	public CompletableFuture<FdUserDataObject> getOverrideByUser( DataFetchingEnvironment pEnvironment )
	{
		if( this.getOverrideBy() == null )
		{
			return null;
		}
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader( "usersByName" );
		return loader.load( this.getOverrideBy(), pEnvironment );
	}
	
	/**
	 * The environment loader is registered under the environment graph's key and looked up by the
	 * row's environment id.
	 */
	@GraphQueryFieldMeta( skipSchema = true )
	public CompletableFuture<EnvironmentDataObject> getEnvironment( DataFetchingEnvironment pDataFetchingEnvironment )
	{
		DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader( EnvironmentGraph.singleton().getGraphKey() );
		return loader.load( this.getEnvironmentId(), pDataFetchingEnvironment );
	}
}
