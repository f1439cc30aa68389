/*
 * Carries one work item's stored columns, audit fields and tag assignments, and also acts as a
 * GraphQL source object. Plain setters fill the columns. Each method taking a
 * DataFetchingEnvironment asks the request for a named DataLoader and loads a key read from this
 * object at call time. So the work item id, issue tracking system id, and creator and updater
 * names must be set before those fields resolve; the returned futures let one request batch many
 * work items per loader.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.itsissue.IssueTrackingSystemGraph;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemHighestEnvironmentQueryResultRow;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class WorkItemDataObject extends FlexDataObject {

	private static final long serialVersionUID = -3073649458409076364L;
	private Long mWorkItemId;
	private String mDescription;
	private Long mInstanceId;
	private Long mIssueTrackingSystemId;
	private String mType;
	private String mWorkItemNumber;
	private String mWorkItemUrl;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	/**
	 * Boxed, so it stays null until set.
	 */
	private Boolean mIsDeleted;
	
	private List<TagAssignmentDataObject> mTagAssignments;
	
	public Long getWorkItemId() {
		return mWorkItemId;
	}
	
	@GraphInputFieldMeta(ignore = true)
	public void setWorkItemId(final Long pId) {
		mWorkItemId = pId;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return mDescription;
	}
	
	public void setDescription(final String pDescription) {
		mDescription = pDescription;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getInstanceId() {
		return mInstanceId;
	}
	
	public void setInstanceId(final Long pInstanceId) {
		mInstanceId = pInstanceId;
	}

	public String getWorkItemNumber() {
		return mWorkItemNumber;
	}
	
	/**
	 * Marked required on GraphQL input, as is the issue tracking system id that
	 * getIssueTrackingSystem uses as its loader key.
	 */
	@GraphInputFieldMeta(required = true)
	public void setWorkItemNumber(final String pNumber) {
		mWorkItemNumber = pNumber;
	}
	
	public Long getIssueTrackingSystemId() {
		return mIssueTrackingSystemId;
	}
	
	@GraphInputFieldMeta(required = true)
	public void setIssueTrackingSystemId(final Long pIssuetrackingsystemId) {
		mIssueTrackingSystemId = pIssuetrackingsystemId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getType() {
		return mType;
	}
	
	public void setType(final String pType) {
		mType = pType;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	
	public void setCreatedOn(final Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	
	public void setCreatedBy(final String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	
	public void setUpdatedOn(final Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	
	public void setUpdatedBy(final String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getWorkItemUrl() {
		return mWorkItemUrl;
	}
	
	public void setWorkItemUrl(final String pUrl) {
		mWorkItemUrl = pUrl;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	
	public void setVersionNumber(final Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

	public Boolean getIsDeleted() {
		return mIsDeleted;
	}
	
	/**
	 * Marked ignore for GraphQL input, as is the id setter.
	 */
	@GraphInputFieldMeta(ignore = true)
	public void setIsDeleted(Boolean pIsDeleted) {
		mIsDeleted = pIsDeleted;
	}
	
	// Data Loaded Field

	@GraphQueryFieldMeta(nullable = true)
	public CompletableFuture<WorkItemHighestEnvironmentQueryResultRow> getDeployEnvironment(DataFetchingEnvironment environment) {
		// Takes the loader registered under this fixed name and keys it by the work item id; the
		// environment is passed as key context so the batch loader can reach the request.
		DataLoader<Long, WorkItemHighestEnvironmentQueryResultRow> loader = environment.getDataLoader("issueDeployEnvironment");
		return loader.load(this.getWorkItemId(), environment);
	}
	public void setTagAssignments(final List<TagAssignmentDataObject> pValues) {
		mTagAssignments = pValues;
	}
	
	/**
	 * Created on first read, so callers never get null and can add to the returned list directly;
	 * a null given to the setter becomes a fresh empty list on the next read.
	 */
	public List<TagAssignmentDataObject> getTagAssignments() {
		if (mTagAssignments == null) {
			mTagAssignments = new ArrayList<TagAssignmentDataObject>();
		}

		return mTagAssignments;
	}
	
	// Related Fields
	
	@GraphQueryFieldMeta(nullable = true)
	public CompletableFuture<IssuetrackingsystemDataObject> getIssueTrackingSystem(DataFetchingEnvironment environment) {
		// The loader name comes from the issue tracking system graph singleton, and the key is
		// this object's issue tracking system id.
		DataLoader<Long, IssuetrackingsystemDataObject> loader = environment.getDataLoader(IssueTrackingSystemGraph.singleton().getGraphKey());
		return loader.load(this.getIssueTrackingSystemId(), environment);
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public CompletableFuture<WorkItemDetailsExtended> getDetails(DataFetchingEnvironment environment) {
		DataLoader<String, WorkItemDetailsExtended> loader = environment.getDataLoader("workItemDetailsByNumber");
		// Keyed by the string form of a WorkItemKey built from this object, so this loader's key
		// type is String rather than the numeric id.
		return loader.load(new WorkItemKey(this).toString(), environment);
	}
	
	// General Fields
	
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		// Both user lookups share the usersByName loader keyed by user name, so a name requested
		// twice in one request can be served from the loader's cache.
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(this.getUpdatedBy(), pEnvironment);
	}

	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		// Same loader as getUpdatedByUser, keyed by the creator's name instead.
		return loader.load(this.getCreatedBy(), pEnvironment);
	}
}
