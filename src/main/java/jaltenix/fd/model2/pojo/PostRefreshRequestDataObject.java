/*
 * Holds one post-refresh request as a mutable bean: source and target environment and instance
 * ids, a requested start time, a status string, a stop-on-error flag, project data text, a
 * submitted deploy priority, an error message, audit stamps and a version number. Beyond plain
 * accessors, four methods taking a DataFetchingEnvironment resolve related records through
 * per-request DataLoaders: the creator through usersByName, the target group through the
 * TargetGroupGraph key, and both environments through the EnvironmentGraph key. Each returns a
 * future that completes only when the loaders dispatch, and each keys on a field read at call
 * time.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class PostRefreshRequestDataObject extends FlexDataObject {

	/**
	 * Fixed serial version for Java serialization; changing it stops older serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = 4063589959082029662L;
	
	// Instance variables
    private Long mPostRefreshRequestId;
    private Timestamp mRequestedStartTime;
    private String mRequestStatus;
    private Long mSourceEnvironmentId;
    private Long mSourceInstanceId;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the wrapper-typed fields
     * around it.
     */
    private boolean mStopOnError;
    private Long mTargetEnvironmentId;
    private Long mTargetInstanceId;
    private String mProjectData;
    private Integer mDeployPrioritySubmitted;
    private String mErrorMessage;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
	
	
	/**
	 * Shows only the class name, id and status; a fresh object prints PostRefreshRequestDataObject
	 * (Id=null, Status=null), since concatenation renders unset fields as null, and a subclass
	 * prints its own simple name.
	 */
	@Override
	public String toString() {
		return getClass().getSimpleName() + " (Id=" + mPostRefreshRequestId + ", Status=" + mRequestStatus + ")";
	}
	
    public Long getPostRefreshRequestId() {
		return mPostRefreshRequestId;
	}
	public void setPostRefreshRequestId(Long pPostRefreshRequestId) {
		mPostRefreshRequestId = pPostRefreshRequestId;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Timestamp getRequestedStartTime() {
		return mRequestedStartTime;
	}
	public void setRequestedStartTime(Timestamp pRequestedStartTime) {
		mRequestedStartTime = pRequestedStartTime;
	}
	public String getRequestStatus() {
		return mRequestStatus;
	}
	public void setRequestStatus(String pRequestStatus) {
		mRequestStatus = pRequestStatus;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Long getSourceEnvironmentId() {
		return mSourceEnvironmentId;
	}
	public void setSourceEnvironmentId(Long pSourceEnvironmentId) {
		mSourceEnvironmentId = pSourceEnvironmentId;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Long getSourceInstanceId() {
		return mSourceInstanceId;
	}
	public void setSourceInstanceId(Long pSourceInstanceId) {
		mSourceInstanceId = pSourceInstanceId;
	}
	@GraphQueryFieldMeta(nullable = true)
	public boolean getStopOnError() {
		return mStopOnError;
	}
	public void setStopOnError(boolean pStopOnError) {
		mStopOnError = pStopOnError;
	}
	public Long getTargetEnvironmentId() {
		return mTargetEnvironmentId;
	}
	public void setTargetEnvironmentId(Long pTargetEnvironmentId) {
		mTargetEnvironmentId = pTargetEnvironmentId;
	}
	public Long getTargetInstanceId() {
		return mTargetInstanceId;
	}
	public void setTargetInstanceId(Long pTargetInstanceId) {
		mTargetInstanceId = pTargetInstanceId;
	}
	/**
	 * Stored as raw text; no parsing or length check is done here.
	 */
	public void setProjectData(String pProjectData) {
		mProjectData = pProjectData;
	}
	@GraphQueryFieldMeta(nullable = true)
	public String getProjectData() {
		return mProjectData;
	}
	
	public void setDeployPrioritySubmitted(Integer pDeployPrioritySubmitted) {
		mDeployPrioritySubmitted = pDeployPrioritySubmitted;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public Integer getDeployPrioritySubmitted() {
		return mDeployPrioritySubmitted;
	}
	
	public void setErrorMessage(String pErrorMessage) {
		mErrorMessage = pErrorMessage;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getErrorMessage() {
		return mErrorMessage;
	}
	
    @Schema(accessMode=Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}
    @Schema(accessMode=Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}
    @Schema(accessMode=Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}
    @Schema(accessMode=Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
 
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pDataFetchingEnvironment) {
    	// Resolves the creator's user record by name through the usersByName loader, passing the
    	// environment as key context for the batch function.
    	DataLoader<String, FdUserDataObject> loader = pDataFetchingEnvironment.getDataLoader("usersByName");
		return loader.load(this.getCreatedBy(), pDataFetchingEnvironment);
    }
    
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<TargetGroupDataObject> getTargetGroup(DataFetchingEnvironment pDataFetchingEnvironment) {
    	// Keys the target group lookup on the target instance id, not on a separate group id,
    	// using the loader registered under the TargetGroupGraph graph key.
    	DataLoader<Long, TargetGroupDataObject> loader = pDataFetchingEnvironment.getDataLoader(TargetGroupGraph.singleton().getGraphKey());
		return loader.load(this.getTargetInstanceId(), pDataFetchingEnvironment);
    }
    
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<EnvironmentDataObject> getRefreshedToEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
    	// Shares the EnvironmentGraph loader with getRefreshedFromEnvironment, so in one query
    	// target and source environment ids batch together, and an id requested twice is served
    	// from the loader's cache while caching is on, as it is by default.
    	DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
		return loader.load(this.getTargetEnvironmentId(), pDataFetchingEnvironment);
    }
    
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<EnvironmentDataObject> getRefreshedFromEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
    	// Uses the same EnvironmentGraph loader as getRefreshedToEnvironment but keys on the
    	// source environment id; when source and target ids are equal and caching is on, both
    	// futures resolve to the same loaded environment.
    	DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
		return loader.load(this.getSourceEnvironmentId(), pDataFetchingEnvironment);
    }

}
