/*
 * Wraps one release snapshot version row for notifications: plain fields come straight from the
 * row, while the project, stream and project version are looked up once and cached in fields. The
 * project summary comes from the shared ProjectCache singleton and needs no database call. The
 * stream and project version are read through DB access objects created on
 * FlexDeployAPITransaction.getCurrent(), so those two getters need a current transaction when
 * first called and may throw SQLException. NotifSnapshot builds one of these for each version row
 * it loads.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.utils.FlexUserUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.jdbc.ProjectStreamDBAccess;
import jaltenix.fd.model2.jdbc.ProjectVersionDBAccess;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotVersionDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.sql.SQLException;
import java.sql.Timestamp;

public class NotifSnapshotVersion extends BasePOJO
{    
    // ---------- Fields ---------- //
    
    private static final long           serialVersionUID    = -2046677502605982518L;


    // ---------- Private Instance Variables ---------- //
    
    private final RelSnapshotVersionDataObject     mDataObject;
    private       NotifStream                      mNotifStream;
    /**
     * Filled by getProject on first use and reused; getProjectName and isPartialDeployment both
     * read it.
     */
    private       CachedProjectSummary             mProject;
    private       NotifProjectVersion                    mProjectVersion;
    
    
    // ---------- Constructor ---------- //
    
    public NotifSnapshotVersion(RelSnapshotVersionDataObject pDataObject)
    {
        mDataObject = pDataObject;
    }
    
    
    // ---------- Getter Methods ---------- //
    
    /**
     * @return the dataObject
     */
    private RelSnapshotVersionDataObject getDataObject()
    {
        return mDataObject;
    }
    
    private CachedProjectSummary getProject()
    {
        if (mProject == null)
            mProject = ProjectCache.singleton().getProjectSummary( getDataObject().getProjectId() );
        return mProject;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the internal identifier of the project for the snapshot version.",
        params        = { }
    )
    public Long getProjectId()
    {
        return getDataObject().getProjectId();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the name of the project for the snapshot version.",
        params        = { }
    )
    public String getProjectName()
    {
        return getProject().getProjectName();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns whether the snapshot version project is a partial deployment project.",
        params        = { }
    )
    public boolean isPartialDeployment()
    {
        // Only the exact flag text Y counts as true; N, lowercase y or a null flag all give false,
        // and calling equals on the constant avoids a null dereference on the flag.
        return ("Y".equals(getProject().getPartialDeployments()));
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the stream associated with the snapshot version.",
        params        = { }
    )
    public NotifStream getStream() throws SQLException
    {
        if (mNotifStream == null)
        {
            ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess( FlexDeployAPITransaction.getCurrent() );
            // Reads the stream by the row's stream id and wraps it; the wrapper is what gets
            // cached, so later calls skip the query even if the stream changes.
            mNotifStream = new NotifStream(dbAccess.getProjectStreamById(getDataObject().getProjectStreamId()));            
        }
        
        return mNotifStream;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the name of the package for the snapshot version. Applicable to partial deployment projects only.  Will return null if not a partial deployment project.",
        params        = { }
    )
    public String getPackageName()
    {
        return getDataObject().getPackageName();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns whether \"all files\" is selected for the project in the snapshot version. Applicable only for Partial Deployment projects.  Will always return true if not a Partial Deployment project.",
        params        = { }
    )
    public boolean isRequestAllFiles()
    {        
        return false;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the status of the release snapshot version (PENDING, COMPLETED, FAILED, EXISTING).",
        params        = { }
    )
    public String getStatus()
    {
        // Returned as the raw status text from the row; no enum conversion is offered here, unlike
        // on NotifSnapshot.
        return getDataObject().getRelSnapshotVersionStatus();
    }

    @SuggestionMethodMeta
    (
        description   = "Returns the date and time of when the release snapshot version was created.",
        params        = { }
    )
    public Timestamp getCreatedOn()
    {
        return getDataObject().getCreatedOn();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the user who created the release snapshot version.",
        params        = { }
    )
    public String getCreatedBy()
    {
        return getDataObject().getCreatedBy();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the full name of the user who created the release snapshot version.",
        params        = { }
    )
    public String getCreatedByFullName()
    {
        return FlexUserUtils.getUserFullName( getDataObject().getCreatedBy() );
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the username(full name) of the user who created the release snapshot version.",
        params        = { }
    )
    public String getCreatedByUserAndFullName()
    {
        // Same format as on NotifSnapshot: the user name directly followed by the full name in
        // parentheses, with the full-name lookup done on every call.
        return getDataObject().getCreatedBy()
               + "("
               + FlexUserUtils.getUserFullName( getDataObject().getCreatedBy() )
               + ")";
    }

    @SuggestionMethodMeta
    (
        description   = "Returns the user who created the release snapshot version.",
        params        = { }
    )
    public NotifProjectVersion getProjectVersion() throws SQLException
    {
        if (mProjectVersion == null)
        {
            ProjectVersionDBAccess prjVerDbAccess = new ProjectVersionDBAccess(FlexDeployAPITransaction.getCurrent());
            // Fetched by the project version id stored on the snapshot version row, then wrapped
            // in NotifProjectVersion and cached for later calls.
            ProjectVersionDataObject dataObject =  prjVerDbAccess.getProjectVersionById(getDataObject().getProjectVersionId());
            mProjectVersion = new NotifProjectVersion(dataObject);
        }
        return mProjectVersion;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Whether this snapshot version has duplicate files with another snapshot version in the same snapshot.",
        params        = { }
    )
    public boolean getDuplicateFilesFlag()
    {
        // Per-version flag read from the row; NotifSnapshot has its own flag for the snapshot as a
        // whole.
        return getDataObject().getDuplicateFilesFlag();
    }

    @SuggestionMethodMeta
    (
        description   = "Returns the error message for the snapshot version if the status is FAILED. If the status is not FAILED, null is returned.",
        params        = { }
    )
    public String getErrorMessage()
    {
        // Passed straight through from the row; any rule tying it to a FAILED status lives in
        // whatever fills the row, not here.
        return getDataObject().getErrorMessage();
    }

    
}
