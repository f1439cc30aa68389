/*
 * Holds one work item's stored values and exposes them to GraphQL. The plain getters return stored
 * values, while the methods taking a DataFetchingEnvironment turn a stored key into a related
 * object. Each resolver looks up a DataLoader registered by name in the environment and queues a
 * load for a key held in a field, so createdBy, updatedBy, status and assignee must be set before
 * GraphQL resolves those fields. The returned futures complete only when the loader is dispatched.
 * Tag assignments start as an empty list on first read.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.user.FdUserGraph;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.dataloader.DataLoader;

public class FlxWorkItemDataObject extends FlexDataObject {
	
	private Long mFlxWorkItemId;
	private Long mWorkItemId;
	/**
	 * Numeric user id, not a name; getAssigneeUser uses it as the key for the user loader.
	 */
	private Long mAssignee;
	private String mDescription;
	/**
	 * Status id, used by getStatusObject as the key for the "flxWorkItemStatusById" loader.
	 */
	private Long mStatus;
	private String mTitle;
	private String mType;
	private Timestamp mCreatedOn;
	/**
	 * User name string, used as the key for the "usersByName" loader in getCreatedByUser.
	 */
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	private List<TagAssignmentDataObject> mTagAssignments;

	
	public FlxWorkItemDataObject() {
		
	}
	

	@Override
	public String toString() {
		
		// Only the id, title, status and type are printed, so description, audit fields and tags
		// stay out of logs built from this string.
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		sb.append(" [");
		sb.append("mFlxWorkItemId="); sb.append(mFlxWorkItemId);
		sb.append(", mTitle="); sb.append(mTitle);
		sb.append(", mStatus="); sb.append(mStatus);
		sb.append(", mType="); sb.append(mType);
		sb.append("]");
		
		return sb.toString(); }

	public Long getFlxWorkItemId() { return mFlxWorkItemId; }

	public void setFlxWorkItemId(Long pFlxWorkItemId) {	mFlxWorkItemId = pFlxWorkItemId; }

	@GraphQueryFieldMeta(nullable=true)
	public Long getAssignee() { return mAssignee; }

	public void setAssignee(Long pAssignee) { mAssignee = pAssignee; }

	@GraphQueryFieldMeta(nullable=true)
	public String getDescription() { return mDescription; }

	public void setDescription(String pDescription) { mDescription = pDescription; }

	public Long getStatus() { return mStatus; }

	public void setStatus(Long pStatus) { mStatus = pStatus; }

	public String getTitle() { return mTitle; }

	public void setTitle(String pTitle) { mTitle = pTitle; }

	public String getType() { return mType; }

	public void setType(String pType) {	mType = pType; }

	public Timestamp getCreatedOn() { return mCreatedOn;}

	public void setCreatedOn(Timestamp pCreatedOn) { mCreatedOn = pCreatedOn; }
	
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	/**
	 * Queues a lookup keyed by the creator's name and returns the loader's pending future rather
	 * than a resolved user; the "usersByName" loader must be registered on the environment.
	 */
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment) {
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), environment);
	}

	public Timestamp getUpdatedOn() { return mUpdatedOn; }

	public void setUpdatedOn(Timestamp pUpdatedOn) { mUpdatedOn = pUpdatedOn; }

	public String getUpdatedBy() {return mUpdatedBy;}

	public void setUpdatedBy(String pUpdatedBy) {mUpdatedBy = pUpdatedBy;}

	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment environment) {
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), environment);
	}

	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber() { return mVersionNumber; }

	public void setVersionNumber(Integer pVersionNumber) { mVersionNumber = pVersionNumber; }
	
	
	public void setWorkItemId(Long pWorkItemId) {
		mWorkItemId = pWorkItemId;
	}
	
	/**
	 * Jackson skips this getter, so workItemId is left out of JSON output produced through this
	 * annotation set, while the setter still accepts it.
	 */
	@JsonIgnore
	public Long getWorkItemId() {
		return mWorkItemId;
	}
	
    /**
     * Resolves the status id to its status record by batching through the "flxWorkItemStatusById"
     * loader; the key is passed as stored, with no null check.
     */
    public CompletableFuture<FlxWorkItemStatusDataObject> getStatusObject(DataFetchingEnvironment pEnvironment) {
        DataLoader<Long, FlxWorkItemStatusDataObject> loader = pEnvironment.getDataLoader("flxWorkItemStatusById");

        return loader.load(getStatus(), pEnvironment);
    }


	@GraphQueryFieldMeta(nullable=true)
	public CompletableFuture<FdUserDataObject> getAssigneeUser(DataFetchingEnvironment environment) {
		// An unassigned item yields a null future instead of a load call, which matches the
		// nullable marking on this field.
		if (getAssignee() == null) {
			return null;
		}
		
		// The loader name comes from the user graph singleton's key, unlike the name-keyed
		// "usersByName" loader used for the audit users.
		DataLoader<Long, FdUserDataObject> loader = environment.getDataLoader(FdUserGraph.singleton().getGraphKey());
        return loader.load(getAssignee(), environment);
	}

	public void setTagAssignments(List<TagAssignmentDataObject> pTagAssignments) {
		mTagAssignments = pTagAssignments;
	}
	
	public List<TagAssignmentDataObject> getTagAssignments() {
		// Lazily replaces a null list with an empty one and stores it, so callers can add to the
		// returned list and later reads see those additions.
		if (mTagAssignments == null) {
			mTagAssignments = new ArrayList<>();
		}
		return mTagAssignments;
	}
}
