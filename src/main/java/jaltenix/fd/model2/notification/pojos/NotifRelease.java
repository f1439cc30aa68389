/*
 * Read-only view of a release definition for notification templates, with simple getters reading
 * the wrapped RelDefinitionDataObject. The release's projects and properties are each loaded
 * through ReleaseDBAccess in the current FlexDeployAPITransaction on first request. They are then
 * kept for later calls on the same instance. getProperty searches the loaded properties, so
 * calling it also triggers that load.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.utils.FlexUserUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.ReleaseDBAccess;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;
import jaltenix.fd.model2.pojo.RelProjectDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class NotifRelease extends BasePOJO
{

    private static final long  serialVersionUID = -529153849218160241L;

    private final RelDefinitionDataObject mDataObject;
    /**
     * Null until getReleaseProjects first runs; then the cached list, possibly empty.
     */
    private List<NotifReleaseProject>     mProjects = null;
    /**
     * Null until getProperties first runs; then whatever ReleaseDBAccess returned.
     */
    private List<NotifReleaseProperty>    mProperties = null;

    public NotifRelease ( RelDefinitionDataObject pDataObject )
    {
        mDataObject = pDataObject;
    }

    @SuggestionMethodMeta ( description = "Returns the internal identifier of the release.", params = {} )
    public Long getId ()
    {
        return this.getDataObject().getRelDefinitionId();
    }

    @SuggestionMethodMeta ( description = "Returns the name of the release.", params = {} )
    public String getName ()
    {
        return this.getDataObject().getRelName();
    }

    @SuggestionMethodMeta ( description = "Returns the optional description for the release.", params = {} )
    public String getDescription ()
    {
        return this.getDataObject().getDescription();
    }

    @SuggestionMethodMeta ( description = "Returns the date and time of when the release was created.", params = {} )
    public Timestamp getCreatedOn ()
    {
        return this.getDataObject().getCreatedOn();
    }

    @SuggestionMethodMeta ( description = "Returns the user who created the release.", params = {} )
    public String getCreatedBy ()
    {
        return this.getDataObject().getCreatedBy();
    }
    
    @SuggestionMethodMeta ( description = "Returns the full name of the user who created the release.", params = {} )
    public String getCreatedByFullName()
    {
        return FlexUserUtils.getUserFullName(this.getDataObject().getCreatedBy());
    }

    @SuggestionMethodMeta ( description = "Returns the username(full name) of the user who created the release.", params = {} )
    public String getCreatedByUserAndFullName()
    {
        return this.getDataObject().getCreatedBy() + "(" + FlexUserUtils.getUserFullName(this.getDataObject().getCreatedBy()) + ")" ;
    }

    @SuggestionMethodMeta ( description = "Returns the date and time of when the project version was last updated.", params = {} )
    public Timestamp getUpdatedOn ()
    {
        return this.getDataObject().getUpdatedOn();
    }

    @SuggestionMethodMeta ( description = "Returns the user who last updated the release.", params = {} )
    public String getUpdatedBy ()
    {
        return this.getDataObject().getUpdatedBy();
    }

    @SuggestionMethodMeta ( description = "Returns the date and time of when the project version was last started.", params = {} )
    public Timestamp getStartDate ()
    {
        return this.getDataObject().getStartDate();
    }

    /**
     * Wraps each release-project row in a NotifReleaseProject, keeping database order, and returns
     * the same list object on later calls.
     */
    @SuggestionMethodMeta ( description = "Returns the list of projects/packages in the release.", params = {} )
    public List<NotifReleaseProject> getReleaseProjects ()
        throws SQLException
    {
        if ( mProjects == null )
        {
            // Assigned before the query, so if the query throws, this list stays cached and later
            // calls return it without querying again.
            mProjects = new ArrayList<>();
            ReleaseDBAccess dbAccess = new ReleaseDBAccess( FlexDeployAPITransaction.getCurrent() );
            List<RelProjectDataObject> dobjs = dbAccess.getReleaseProjectsByReleaseId ( this.getDataObject().getRelDefinitionId() );
            for ( RelProjectDataObject dobj : dobjs )
            {
                mProjects.add ( new NotifReleaseProject ( dobj ) );
            }
        }
        return mProjects;
    }

    /**
     * Keeps the list returned by getReleaseProperties as it is; an empty result is cached too, so
     * the query runs at most once.
     */
    @SuggestionMethodMeta ( description = "Returns the list of properties for the release.", params = {} )
    public List<NotifReleaseProperty> getProperties ()
        throws SQLException
    {
        if ( mProperties == null )
        {
            ReleaseDBAccess dbAccess = new ReleaseDBAccess( FlexDeployAPITransaction.getCurrent() );
            mProperties = dbAccess.getReleaseProperties ( this.getDataObject().getRelDefinitionId() );
        }
        return mProperties;
    }

    /**
     * Linear scan that returns the first property whose code equals the argument exactly; the
     * comparison is case-sensitive, and no match gives null.
     */
    @SuggestionMethodMeta ( description = "Returns the named properties for the release. Null if property with given name does not exist.",
                            params = "variableName" )
    public NotifReleaseProperty getProperty ( String pCode )
        throws SQLException
    {
        for ( NotifReleaseProperty property : this.getProperties() )
        {
            if ( property.getCode().equals ( pCode ) )
            {
                return property;
            }
        }
        return null;
    }

    private RelDefinitionDataObject getDataObject ()
    {
        return mDataObject;
    }

    /**
     * Returns the same fixed relative path for every release; nothing about this release is added
     * to it.
     */
    @SuggestionMethodMeta ( description = "Returns the FlexDeploy UI relative URL for the release page, which can be used to provide hyperlinks.", params = {} )
    public String getUrlPath ()
    {
        return "/flexdeploy/faces/launch";
    }

}
