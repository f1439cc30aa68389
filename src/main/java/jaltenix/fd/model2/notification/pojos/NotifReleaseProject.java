/*
 * Read-only view of one project inside a release, for notification templates. The release-project
 * row supplies the project id, stream id, package name, priority and groups. The id, name and
 * partial-deployment flag come from the cached project summary instead. The stream and the package
 * file list are each looked up in the current FlexDeployAPITransaction on first request and reused
 * afterwards.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.jdbc.ProjectStreamDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectPackageFilesQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectPackageFilesQueryResultRow;
import jaltenix.fd.model2.pojo.RelProjectDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotifReleaseProject extends BasePOJO
{

    private static final long  serialVersionUID = -8903437763934329343L;

    /**
     * Release-project row; final and set only by the constructor.
     */
    private final RelProjectDataObject  mDataObject;
    /**
     * Stream wrapper built on the first getStream call.
     */
    private NotifStream                 mNotifStream;
    /**
     * Summary resolved by getProject on first use.
     */
    private CachedProjectSummary        mProject;
    /**
     * Null until getPackageFiles runs; then the cached result.
     */
    private List<NotifPackageFile>      mPackageFiles = null;

    public NotifReleaseProject ( RelProjectDataObject pDataObject )
    {
        mDataObject = pDataObject;
    }

    /**
     * The id is read from the project summary rather than the row, so this also resolves the cache
     * entry.
     */
    @SuggestionMethodMeta ( description = "Returns the internal identifier of the release project.", params = {} )
    public Long getId ()
    {
        return this.getProject().getProjectId();
    }

    @SuggestionMethodMeta ( description = "Returns the project name of the release project.", params = {} )
    public String getName ()
    {
        return this.getProject().getProjectName();
    }
    
    /**
     * Looks up the stream by the row's stream id once and wraps it; later calls return the same
     * NotifStream.
     */
    @SuggestionMethodMeta ( description = "Returns the stream selected for the release project.", params = {} )
    public NotifStream getStream ()
        throws SQLException
    {
        if ( mNotifStream == null )
        {
            ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess( FlexDeployAPITransaction.getCurrent() );
            mNotifStream = new NotifStream ( dbAccess.getProjectStreamById ( this.getDataObject().getProjectStreamId() ) );
        }
        return mNotifStream;
    }
    
    /**
     * Unlike NotifProjectVersion, this method makes no partial-deployment check. The result is
     * simply every row whose project id and package name both match.
     */
    @SuggestionMethodMeta ( description = "Returns the list of files within the package for the release project. " +
                                          "Applicable only for Partial Deployment projects. " +
                                          "Will return an empty list if not a partial deployment project.",
                            params = {} )
    public List<NotifPackageFile> getPackageFiles ()
        throws SQLException
    {
        if ( mPackageFiles == null )
        {
            // The list is set before the query runs, so it is cached whether the query finds rows
            // or not.
            mPackageFiles = new ArrayList<>();
            ProjectPackageFilesQuery query = new ProjectPackageFilesQuery();
            FlexDBQueryCriteria criteria = query.createQueryCriteria();
            criteria.andEqual ( ProjectPackageFilesQueryResultRow.PROJECTID_INDEX, this.getId() );
            // Filters on this project's package name together with its project id, so packages of
            // other projects with the same name are excluded.
            criteria.andEqual ( ProjectPackageFilesQueryResultRow.PACKAGENAME_INDEX, this.getPackageName() );
            List<ProjectPackageFilesQueryResultRow> rows = query.selectAll( FlexDeployAPITransaction.getCurrent(), -1 );
            for ( ProjectPackageFilesQueryResultRow row : rows )
            {
                NotifPackageFile file = new NotifPackageFile( row.getObjectPath(),
                                                              row.getSequenceNumber(),
                                                              row.getTypeDisplayName(),
                                                              row.getSubComponentType(),
                                                              row.getSubComponentName(),
                                                              row.getDestructive() );
                mPackageFiles.add ( file );
            }
        }
        return mPackageFiles;
    }
    
    @SuggestionMethodMeta ( description = "Returns the package name for the release project. " +
                                          "Applicable only for Partial Deployment projects.  " +
                                          "Will return null if not a Partial Deployment project.",
                            params = {} )
    public String getPackageName ()
    {
        return this.getDataObject().getPackageName();
    }

    /**
     * True only when the summary flag is exactly "Y"; a null flag gives false.
     */
    @SuggestionMethodMeta ( description = "Whether the release project is a partial deployment project.", params = {} )
    public boolean isPartialDeployment ()
    {
        return "Y".equals ( this.getProject().getPartialDeployments() );
    }
    
    private RelProjectDataObject getDataObject ()
    {
        return mDataObject;
    }

    /**
     * The first call fetches the summary from the ProjectCache singleton; later calls reuse
     * mProject.
     */
    private CachedProjectSummary getProject ()
    {
        if ( mProject == null )
        {
            mProject =  ProjectCache.singleton().getProjectSummary ( this.getDataObject().getProjectId() );
        }
        return mProject;
    }

    @SuggestionMethodMeta ( description = "Returns the deploy priority for the release project.", params = {} )
    public Integer getDeployPriority ()
    {
        return getDataObject().getDeployPriority();
    }

    @SuggestionMethodMeta ( description = "Returns the optional groups selected on the release project (as a comma separated list). ", params = {} )
    public String getGroupNames ()
    {
        return this.getDataObject().getGroupName();
    }
    
    /**
     * Splits on commas without trimming, so "a, b" gives ["a", " b"]. The split result is a
     * fixed-size Arrays.asList view that rejects add and remove. A null group string instead gives
     * an empty, modifiable ArrayList.
     */
    @SuggestionMethodMeta ( description = "Returns the optional groups selected on the release project (as a comma separated list). ", params = {} )
    public List<String> getGroupNamesAsList()
    {
    	if(getGroupNames() != null) {
    		return Arrays.asList(getGroupNames().split(","));
    	}
    	return new ArrayList<String>();
    }    
}
