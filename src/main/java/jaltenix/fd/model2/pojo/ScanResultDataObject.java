/*
 * Represents one scan run: severity counts, start and end times, status, type and subtype,
 * external scan id and URL, the ids of its environment, project, instance and workflow execution,
 * audit fields, a version number and an attached list of detail links. Plain setters store each
 * value; several getters carry GraphQL nullable metadata and the audit getters are read-only in
 * OpenAPI. The future-returning getters turn stored ids or names into related objects by queueing
 * keys on per-request DataLoaders, so fields resolved for many scan results are fetched in batches
 * rather than one at a time.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ScanResultDataObject extends FlexDataObject
{
	private static final long serialVersionUID = 4363837053035974524L;

	private Long mScanResultId;
	/**
	 * Severity counts are boxed Integers, so null means not set, which is distinct from a count of
	 * zero.
	 */
	private Integer mCriticalCount;
	private Timestamp mEndTime;
	private Long mEnvironmentId;
	private String mExtScanId;
	private String mExtScanUrl;
	private Integer mHighCount;
	/**
	 * mInstanceId is also the key that getTargetGroup uses to load the related target group.
	 */
	private Long mInstanceId;
	private Integer mLowCount;
	private Integer mMediumCount;
	private Long mProjectId;
	private String mScanStatus;
	private Timestamp mStartTime;
	private String mSubType;
	private String mType;
	private Long mWorkflowExecutionId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	/**
	 * Links to the scan details of this run; this list is not printed by toString.
	 */
	private List<ScanResultDetailDataObject> mScanResultDetailDataobjects;
	
	public Long getScanResultId() {
		return mScanResultId;
	}
	public void setScanResultId(Long pScanResultId) {
		mScanResultId = pScanResultId;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Integer getCriticalCount() {
		return mCriticalCount;
	}
	public void setCriticalCount(Integer pCriticalCount) {
		mCriticalCount = pCriticalCount;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Timestamp getEndTime() {
		return mEndTime;
	}
	public void setEndTime(Timestamp pEndTime) {
		mEndTime = pEndTime;
	}
	public Long getEnvironmentId() {
		return mEnvironmentId;
	}
	public void setEnvironmentId(Long pEnvironmentId) {
		mEnvironmentId = pEnvironmentId;
	}
	@GraphQueryFieldMeta(nullable = true)
	public String getExtScanId() {
		return mExtScanId;
	}
	public void setExtScanId(String pExtScanId) {
		mExtScanId = pExtScanId;
	}
	@GraphQueryFieldMeta(nullable = true)
	public String getExtScanUrl() {
		return mExtScanUrl;
	}
	public void setExtScanUrl(String pExtScanUrl) {
		mExtScanUrl = pExtScanUrl;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Integer getHighCount() {
		return mHighCount;
	}
	public void setHighCount(Integer pHighCount) {
		mHighCount = pHighCount;
	}
	public Long getInstanceId() {
		return mInstanceId;
	}
	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Integer getLowCount() {
		return mLowCount;
	}
	public void setLowCount(Integer pLowCount) {
		mLowCount = pLowCount;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Integer getMediumCount() {
		return mMediumCount;
	}
	public void setMediumCount(Integer pMediumCount) {
		mMediumCount = pMediumCount;
	}
	public Long getProjectId() {
		return mProjectId;
	}
	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}
	
	public String getScanStatus() {
		return mScanStatus;
	}
	public void setScanStatus(String pScanStatus) {
		mScanStatus = pScanStatus;
	}
	/**
	 * Start and end times are java.sql.Timestamp values and stay null until set.
	 */
	public Timestamp getStartTime() {
		return mStartTime;
	}
	public void setStartTime(Timestamp pStartTime) {
		mStartTime = pStartTime;
	}
	public String getSubType() {
		return mSubType;
	}
	public void setSubType(String pSubType) {
		mSubType = pSubType;
	}
	public String getType() {
		return mType;
	}
	public void setType(String pType) {
		mType = pType;
	}
	public Long getWorkflowExecutionId() {
		return mWorkflowExecutionId;
	}
	public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
		mWorkflowExecutionId = pWorkflowExecutionId;
	}
	
	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show
	 * through this object.
	 */
	public void setScanResultDetailDataobjects(List<ScanResultDetailDataObject> pScanResultDetailDataobjects) {
		this.mScanResultDetailDataobjects = pScanResultDetailDataobjects;
	}
	
	public List<ScanResultDetailDataObject> getScanResultDetailDataobjects() {
		return mScanResultDetailDataobjects;
	}
	
	@Schema(accessMode=AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}
	@Schema(accessMode=AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}
	
	/**
	 * Resolves the creator name through the usersByName loader, which must be registered for the
	 * request; the returned future completes only after the loader dispatches its batch.
	 */
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment)
	{
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), environment);
	}
	@Schema(accessMode=AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}
	@Schema(accessMode=AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}
	
	/**
	 * Same lookup as getCreatedByUser but keyed by getUpdatedBy(), so creator and updater names
	 * requested together can share one usersByName batch.
	 */
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment environment)
	{
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), environment);
	}
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
	
	/**
	 * Keys the target group loader with the instance id, not a separate target group id; the
	 * loader is found under the key that the TargetGroupGraph singleton reports.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<TargetGroupDataObject> getTargetGroup(DataFetchingEnvironment pDataFetchingEnvironment)
	{
		DataLoader<Long, TargetGroupDataObject> loader = pDataFetchingEnvironment.getDataLoader(TargetGroupGraph.singleton().getGraphKey());
		return loader.load(getInstanceId(), pDataFetchingEnvironment);
	}

	/**
	 * Loads the environment by mEnvironmentId through the loader named by EnvironmentGraph's graph
	 * key, so that key must be registered for the request.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment)
	{
		DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
		return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
	}
	
	/**
	 * Same pattern for the project, keyed by mProjectId through ProjectGraph's graph key.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<ProjectDataObject> getProject(DataFetchingEnvironment pDataFetchingEnvironment)
	{
		DataLoader<Long, ProjectDataObject> loader = pDataFetchingEnvironment.getDataLoader(ProjectGraph.singleton().getGraphKey());
		return loader.load(getProjectId(), pDataFetchingEnvironment);
	}
	
	@Override
	public String toString() 
	{
		// Starts with the runtime class name, so a subclass prints its own name; each scalar field
		// is appended as Name=value, and a null field prints as the text null, e.g.
		// "...ScanResultDataObject [ScanResultId=5, CriticalCount=null, ...]".
		StringBuilder sb = new StringBuilder(getClass().getName());
		sb.append(" [");
		sb.append("ScanResultId=");
		sb.append(mScanResultId);
		sb.append(", CriticalCount=");
		sb.append(mCriticalCount);
		sb.append(", EndTime=");
		sb.append(mEndTime);
		sb.append(", EnvironmentId=");
		sb.append(mEnvironmentId);
		sb.append(", ExtScanId=");
		sb.append(mExtScanId);
		sb.append(", ExtScanUrl=");
		sb.append(mExtScanUrl);
		sb.append(", HighCount=");
		sb.append(mHighCount);
		sb.append(", InstanceId=");
		sb.append(mInstanceId);
		sb.append(", LowCount=");
		sb.append(mLowCount);
		sb.append(", MediumCount=");
		sb.append(mMediumCount);
		sb.append(", ProjectId=");
		sb.append(mProjectId);
		sb.append(", ScanStatus=");
		sb.append(mScanStatus);
		sb.append(", StartTime=");
		sb.append(mStartTime);
		sb.append(", SubType=");
		sb.append(mSubType);
		sb.append(", Type=");
		sb.append(mType);
		sb.append(", WorkflowExecutionId=");
		sb.append(mWorkflowExecutionId);
		sb.append(", CreatedOn=");
		sb.append(mCreatedOn);
		sb.append(", CreatedBy=");
		sb.append(mCreatedBy);
		sb.append(", UpdatedOn=");
		sb.append(mUpdatedOn);
		sb.append(", UpdatedBy=");
		sb.append(mUpdatedBy);
		sb.append(", VersionNumber=");
		sb.append(mVersionNumber);
		sb.append("]");
		
		return sb.toString();
	}
}
