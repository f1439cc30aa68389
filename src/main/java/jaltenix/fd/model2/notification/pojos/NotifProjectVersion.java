/*
 * Read-only view of one project version for notification templates, with every simple getter
 * reading the wrapped ProjectVersionDataObject. Two values are loaded lazily and kept for the life
 * of the instance: the project summary from ProjectCache, and the list of version files. The file
 * list is queried only when the project is a partial-deployment project. That query runs in
 * whatever transaction FlexDeployAPITransaction.getCurrent returns at the first call, and each row
 * becomes a NotifProjectVersionFile carrying its own NotifScmLog.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexUserUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionFileDetailsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectVersionFileDetailsQueryExtResultRow;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class NotifProjectVersion extends BasePOJO
{

    private static final long  serialVersionUID       = 4455987190958433949L;

    /**
     * Row that every getter reads; set once in the constructor and never replaced.
     */
    private final ProjectVersionDataObject  mDataObject;
    /**
     * Null means not loaded yet; once getProjectVersionFiles runs, this holds a list, possibly
     * empty, that is returned on every later call.
     */
    private List<NotifProjectVersionFile>   mProjectVersionFiles = null;
    /**
     * Project summary fetched on first use by getProject and reused afterwards.
     */
    private CachedProjectSummary            mProject;

    /**
     * No query or cache lookup happens here; all loading waits until a getter needs it.
     */
    public NotifProjectVersion ( ProjectVersionDataObject pDataObject )
    {
        mDataObject = pDataObject;
    }

    @SuggestionMethodMeta ( description = "Returns the internal identifier of the project version.", params = {} )
    public Long getId ()
    {
        return this.getDataObject().getProjectVersionId();
    }

    @SuggestionMethodMeta ( description = "Returns the name of the project version (e.g. 1.0.15).", params = {} )
    public String getName ()
    {
        return this.getDataObject().getProjectVersionName();
    }

    @SuggestionMethodMeta ( description = "Returns the name of the build package. Only applicable for Partial Deployment projects.", params = {} )
    public String getPackageName ()
    {
        return this.getDataObject().getPackageName();
    }

    @SuggestionMethodMeta ( description = "Returns the id of the stream which is used to perfrom the build.", params = {} )
    public Long getProjectStreamId ()
    {
        return this.getDataObject().getProjectStreamId();
    }

    @SuggestionMethodMeta ( description = "Returns whether the build version is for \"all files\" in the project. Only applicable for Partial Deployment projects.", params = {} )
    public Boolean isRequestAllFiles ()
    {
        return this.getDataObject().getAllFilesRequested();
    }

    /**
     * The stored flag is a yes/no string; FlexDeployCommonUtils.yesNoStringToBoolean turns it into
     * the primitive result.
     */
    @SuggestionMethodMeta ( description = "Returns whether the artifacts for the project version have been purged.", params = {} )
    public boolean isArtifactsPurged ()
    {
        return FlexDeployCommonUtils.yesNoStringToBoolean(this.getDataObject().getArtifactsPurged());
    }

    @SuggestionMethodMeta ( description = "Returns whether the build represented by the project version is successful.", params = {} )
    public boolean isBuildSuccessful ()
    {
        return this.getDataObject().getBuildSuccessFlag();
    }

    @SuggestionMethodMeta ( description = "Returns whether the project version is active.", params = {} )
    public boolean getIsActive ()
    {
        return this.getDataObject().getIsActive();
    }

    @SuggestionMethodMeta ( description = "Returns the SCM revision associated with the build for this project version. Will be null for SCM type \"NONE\".", params = {} )
    public String getScmRevision ()
    {
        return this.getDataObject().getScmRevision();
    }

    @SuggestionMethodMeta ( description = "Returns the date and time of when the project version was created.", params = {} )
    public Timestamp getCreatedOn ()
    {
        return this.getDataObject().getCreatedOn();
    }

    @SuggestionMethodMeta ( description = "Returns the user who created the project version.", params = {} )
    public String getCreatedBy ()
    {
        return this.getDataObject().getCreatedBy();
    }
    
    /**
     * The full name is looked up through FlexUserUtils on every call; nothing is cached here.
     */
    @SuggestionMethodMeta ( description = "Returns the full name of the user who created the project version.", params = {} )
    public String getCreatedByFullName()
    {
        return FlexUserUtils.getUserFullName(this.getDataObject().getCreatedBy());
    }

    /**
     * Joins the user id and full name with no space, so creator u1 with full name F gives "u1(F)";
     * the full name is looked up again on each call.
     */
    @SuggestionMethodMeta ( description = "Returns the username(full name) of the user who created project version.", params = {} )
    public String getCreatedByUserAndFullName()
    {
        return this.getDataObject().getCreatedBy() + "(" + FlexUserUtils.getUserFullName(this.getDataObject().getCreatedBy()) + ")" ;
    }

    @SuggestionMethodMeta ( description = "Returns the date and time of when the project version was last updated.", params = {} )
    public Timestamp getUpdatedOn ()
    {
        return this.getDataObject().getUpdatedOn();
    }

    @SuggestionMethodMeta ( description = "Returns the user who last updated the project version.", params = {} )
    public String getUpdatedBy ()
    {
        return this.getDataObject().getUpdatedBy();
    }

    /**
     * Loads the files once per instance and afterwards returns the same list object, so a caller
     * that changes the list changes what later calls see.
     */
    @SuggestionMethodMeta ( description = "Returns the list of package files contained in the build for this project version. " +
                                          "Only applicable for Partial Deployment projects.  " + 
                                          "Will return an empty list if not a Partial Deployment project.",
                            params = {} )
    public List<NotifProjectVersionFile> getProjectVersionFiles ()
        throws SQLException
    {
        if ( mProjectVersionFiles == null )
        {
            // The list is assigned before the project check and the query run. A non-partial
            // project therefore keeps an empty list and is never queried again, and a query that
            // throws leaves this list in place for later calls.
            mProjectVersionFiles = new ArrayList<>();
            // Only the exact string "Y" counts as partial deployment; calling equals on the
            // literal means a null flag just yields false.
            if ( "Y".equals ( this.getProject().getPartialDeployments() ) )
            {
                ProjectVersionFileDetailsQuery query = new ProjectVersionFileDetailsQuery();
                FlexDBQueryCriteria criteria = query.createQueryCriteria();
                // Restricts the query to rows for this version's id, so only this version's files
                // come back.
                criteria.andEqual ( ProjectVersionFileDetailsQueryExtResultRow.PROJECTVERSIONID_INDEX, this.getDataObject().getProjectVersionId() );
                List<ProjectVersionFileDetailsQueryExtResultRow> rows = query.selectAll( FlexDeployAPITransaction.getCurrent(), -1 );
                for ( ProjectVersionFileDetailsQueryExtResultRow row : rows )
                {
                    // The sequence number is unboxed with intValue before being handed to the
                    // constructor.
                    NotifProjectVersionFile versionFile = new NotifProjectVersionFile( row.getObjectPath(),
                                                                                       row.getSequenceNumber().intValue(),
                                                                                       row.getTypeDisplayName(),
                                                                                       row.getSubComponentType(),
                                                                                       row.getSubComponentName(),
                                                                                       row.getDestructive() );
                    // The SCM details come from the same row as the file, so each file carries the
                    // revision, user, message and time of its own commit.
                    versionFile.setScmLog ( new NotifScmLog( row.getScmRevision(),
                                                             row.getCommitUser(),
                                                             row.getCommitMessage(),
                                                             row.getCommitTime() ) );
                    mProjectVersionFiles.add ( versionFile );
                }
            }
        }
        return mProjectVersionFiles;
    }

    private ProjectVersionDataObject getDataObject ()
    {
        return mDataObject;
    }

    /**
     * Resolves the summary through the ProjectCache singleton by the row's project id on first
     * call and keeps it in mProject; later calls skip the cache.
     */
    private CachedProjectSummary getProject ()
    {
        if ( mProject == null )
        {
            mProject = ProjectCache.singleton().getProjectSummary ( this.getDataObject().getProjectId() );
        }
        return mProject;
    }

}
