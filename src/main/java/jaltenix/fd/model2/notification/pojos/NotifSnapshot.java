/*
 * Wraps one release snapshot data row for notifications, answering scalar questions straight from
 * that row and loading related data on demand. The snapshot's versions, its release and its
 * variables are each fetched through a DB access object built on
 * FlexDeployAPITransaction.getCurrent() the first time their getter runs, then kept in a field and
 * reused. A current transaction must therefore exist when those getters are first called, not when
 * the object is built. Changes made in the database later are not seen by an instance that has
 * already loaded them.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.enums.release.ReleaseSnapshotStatusEnum;
import jaltenix.fd.model.utils.FlexUserUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.ReleaseDBAccess;
import jaltenix.fd.model2.jdbc.ReleaseSnapshotDBAccess;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.RelSnapshotVersionDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class NotifSnapshot extends BasePOJO
{
    // ---------- Fields ---------- //
    
    private static final long               serialVersionUID    = 246261104925275739L;


    // ---------- Private Instance Variables ---------- //
    
    private final RelSnapshotDataObject     mDataObject;
    /**
     * Null until getRelease first runs; after that the same NotifRelease is returned on every
     * call.
     */
    private       NotifRelease              mRelease;
    /**
     * Both lists use null to mean not yet loaded; an empty list, once loaded, is kept and does not
     * trigger another query.
     */
    private       List<NotifSnapshotVersion> mSnapshotVersions   = null;
    private       List<NotifSnapshotVariable> mSnapshotVariables = null;
    
    
    // ---------- Constructor ---------- //
    
    public NotifSnapshot(RelSnapshotDataObject pDataObject)
    {
        mDataObject = pDataObject;
    }
    
    
    // ---------- Getter Methods ---------- //
    
    @SuggestionMethodMeta
    (
        description   = "Returns the internal identifier of the release Snapshot.",
        params        = { }
    )
    public Long getId()
    {
        return getDataObject().getRelSnapshotId();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the name of the release Snapshot.",
        params        = { }
    )
    public String getName()
    {
        return getDataObject().getRelSnapshot();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the optional description of the release Snapshot.",
        params        = { }
    )
    public String getDescription()
    {
        return getDataObject().getDescription();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the status of the release Snapshot.",
        params        = { }
    )
    public ReleaseSnapshotStatusEnum getStatusEnum()
    {
        // Converts the stored status text with valueOf, so the text must match a constant name
        // exactly, including case; getStatus gives the raw text without this conversion.
        return ReleaseSnapshotStatusEnum.valueOf(getStatus());
    }

    @SuggestionMethodMeta
    (
        description   = "Returns the status name of the release Snapshot.",
        params        = { }
    )
    public String getStatus()
    {
        return getDataObject().getRelSnapshotStatus();
    }

    @SuggestionMethodMeta
    (
        description   = "Returns the date and time of when the release Snapshot was created.",
        params        = { }
    )
    public Timestamp getCreatedOn()
    {
        return getDataObject().getCreatedOn();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the user who created the release Snapshot.",
        params        = { }
    )
    public String getCreatedBy()
    {
        return getDataObject().getCreatedBy();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the full name of the user who created the release Snapshot.",
        params        = { }
    )
    public String getCreatedByFullName()
    {
        // The full name is looked up from the creator's user name on each call; nothing is cached
        // here.
        return FlexUserUtils.getUserFullName( getDataObject().getCreatedBy() );
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the username(full name) of the user who created the release Snapshot.",
        params        = { }
    )
    public String getCreatedByUserAndFullName()
    {
        // Joins the user name and the full name with no space between them, e.g. creator builder
        // with full name Build User gives builder(Build User); a null creator appears as the text
        // null through string concatenation.
        return getDataObject().getCreatedBy()
               + "("
               + FlexUserUtils.getUserFullName( getDataObject().getCreatedBy() )
               + ")";
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the list of Snapshot Versions contained in the snapshot.",
        params        = { }
    )
    public List<NotifSnapshotVersion> getSnapshotVersions() throws SQLException
    {
        // The list is created before the query runs, so if the query throws, the field already
        // holds an empty or partly filled list and later calls return it without querying again.
        if (mSnapshotVersions == null)
        {
            mSnapshotVersions = new ArrayList<>();
            ReleaseSnapshotDBAccess dbAccess = new ReleaseSnapshotDBAccess( FlexDeployAPITransaction.getCurrent() );
            List<RelSnapshotVersionDataObject> dobjs = dbAccess.getReleaseSnapshotVersionsBySnapshotId( getDataObject().getRelSnapshotId() );
            // Each row gets its own NotifSnapshotVersion in the order the query returned them, so
            // each wrapper does its own lazy lookups.
            for (RelSnapshotVersionDataObject dobj : dobjs)
            {
                mSnapshotVersions.add( new NotifSnapshotVersion(dobj) );
            }
        }
        return mSnapshotVersions;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the Release which is associated to the snapshot.",
        params        = { }
    )
    public NotifRelease getRelease() throws SQLException
    {
        if (mRelease == null)
        {
            // Looks the release up by the definition id stored on the snapshot row and wraps the
            // result in NotifRelease.
            ReleaseDBAccess dbAccess = new  ReleaseDBAccess( FlexDeployAPITransaction.getCurrent() );
            RelDefinitionDataObject release = dbAccess.getReleaseById(getDataObject().getRelDefinitionId());
            mRelease = new NotifRelease(release);
        }
        return mRelease;
    }    
    
    
    @SuggestionMethodMeta
    (
        description   = "Returns the list of snapshot variables for the snapshot.",
        params        = { }
    )
    public List<NotifSnapshotVariable> getVariables() throws SQLException
    {
        if (mSnapshotVariables == null)
        {
            ReleaseSnapshotDBAccess dbAccess = new ReleaseSnapshotDBAccess(FlexDeployAPITransaction.getCurrent());            
            // The DB access object returns the NotifSnapshotVariable list directly; if it returns
            // null, the next call queries again because null means not loaded.
            mSnapshotVariables = dbAccess.getReleaseSnapshotVariables(getDataObject().getRelSnapshotId());
        }
        return mSnapshotVariables;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the named snapshot variable for the snapshot. Null if variable with given name does not exist.",
        params        = { "variableName" }
    )
    public NotifSnapshotVariable getVariable(String pName) throws SQLException
    {
        // Linear search over the cached list, so the first call may run the variable query; names
        // are compared exactly and case-sensitively, and with duplicate names the first one in
        // list order wins.
        for(NotifSnapshotVariable var : getVariables())
        {
            if (var.getName().equals(pName))
                return var;
        }
        return null;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns whether multiple packages in the snapshot results in duplicate files.",
        params        = { }
    )
    public boolean getDuplicateFilesFlag()
    {
        return getDataObject().getDuplicateFilesFlag();
    }

    
    // ---------- Private Methods ---------- //

    /**
     * @return the dataObject
     */
    private RelSnapshotDataObject getDataObject()
    {
        return mDataObject;
    }
    
}
