/*
 * Wraps one workflow request data object and exposes its id, status, project version, stream,
 * project id and name, and package name, each getter described by a SuggestionMethodMeta
 * annotation. The project version and stream are loaded from the database on first use, through
 * the transaction returned by FlexDeployAPITransaction.getCurrent(), and kept in fields for later
 * calls. The project summary comes from ProjectCache once and is then reused. getStream builds on
 * getProjectVersion, and getPackageName combines the project's partial-deployment flag with the
 * project version.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.jdbc.ProjectStreamDBAccess;
import jaltenix.fd.model2.jdbc.ProjectVersionDBAccess;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.sql.SQLException;

public class NotifWorkflowRequest extends BasePOJO
{
	private static final long serialVersionUID = -9064602980857241578L;

	/**
	 * Source of every id and status this wrapper returns; set once in the constructor.
	 */
	private final WorkflowRequestDataObject mDataObject;
	/**
	 * The three fields below start null and are filled by the first getter call that needs them.
	 */
	private NotifStream mNotifStream;
	private NotifProjectVersion mProjectVersion;
	private CachedProjectSummary mCachedProjectSummary;
	
	public NotifWorkflowRequest( WorkflowRequestDataObject pDataObject )
	{
		mDataObject = pDataObject;
	}
	
	@SuggestionMethodMeta(
			description="Returns the internal identifier of the workflow request."
			, params={}
		)
	public Long getId() {
		return mDataObject.getWorkflowRequestId();
	}
	
	@SuggestionMethodMeta(
			description="Returns the status name of the workflow request."
			, params={}
		)
	public String getStatus() {
		return mDataObject.getRequestStatus();
	}

	@SuggestionMethodMeta(
			description="Returns the project version of the workflow request."
			, params={}
		)
	public NotifProjectVersion getProjectVersion() throws SQLException {
		// Queries only when nothing is cached and the request has a version id. Without a version
		// id it returns null on every call and never touches the database.
		if( mProjectVersion == null && mDataObject.getProjectVersionId() != null ) {
			ProjectVersionDBAccess prjVerDbAccess = new ProjectVersionDBAccess( FlexDeployAPITransaction.getCurrent() );
			ProjectVersionDataObject prjVerDataObject = prjVerDbAccess.getProjectVersionById( mDataObject.getProjectVersionId() );
			mProjectVersion = new NotifProjectVersion( prjVerDataObject );
		}
		
		return mProjectVersion;
	}

	@SuggestionMethodMeta(
			description="Returns the stream for the workflow request's project."
			, params={}
		)
	public NotifStream getStream() throws SQLException {
		// getProjectVersion is called up to three times here, but only the first call can reach
		// the database. The stream stays null when there is no project version or the version has
		// no stream id.
		if( mNotifStream == null && getProjectVersion() != null && getProjectVersion().getProjectStreamId() != null ) {
			// Lazy load the stream.
			ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess( FlexDeployAPITransaction.getCurrent() );
			mNotifStream = new NotifStream( dbAccess.getProjectStreamById( getProjectVersion().getProjectStreamId() ) );
		}
		return mNotifStream;
	}

	@SuggestionMethodMeta(
			description="Returns the internal identifier of the workflow request's project."
			, params={}
		)
	public Long getProjectId() {
		return getProject().getProjectId();
	}
	
	@SuggestionMethodMeta(
			description="Returns the package name associated with this workflow request. " +
					"Null if not a partial deployment project."
			, params={}
		)
	public String getPackageName() throws SQLException {
		// Only the exact string "Y" counts as partial. With "N" or null the result is null, even
		// when the project version has a package name.
		boolean isPartial = "Y".equals( getProject().getPartialDeployments() );
		return getProjectVersion() == null ? null : 
				isPartial ? getProjectVersion().getPackageName() : null;
	}

	@SuggestionMethodMeta(
			description="Returns the name of the workflow request's project."
			, params={}
		)
	public String getProjectName() {
		return getProject().getProjectName();
	}

	private CachedProjectSummary getProject() {
		// Fetched once and held, so later changes in ProjectCache are not seen by this instance.
		if( mCachedProjectSummary == null ) {
			mCachedProjectSummary = 
				ProjectCache.singleton().getProjectSummary( mDataObject.getProjectId() );
		}
		return mCachedProjectSummary;
	}

}
