/*
 * Models a project trigger as a mutable bean and also resolves its related records for GraphQL
 * queries. Scalar getters and setters carry schedule settings (cron expression, interval in
 * minutes, active flag), related-record ids, audit fields, last and next execution data, and two
 * lists of code/value inputs. getTriggerType and getWorkflowType derive strings from the
 * classification enum. Each method that takes a DataFetchingEnvironment fetches a named DataLoader
 * from it and queues one id, so the related environment, project, branch, release, target group or
 * user comes back as a future that the DataLoader fills when it dispatches.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.enums.MessageSeverityEnum;
import jaltenix.fd.model.enums.ProjectTriggerClassificationEnum;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectBranchGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.release.ReleaseGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.TargetGroupGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * GraphInputFieldMeta marks on setters shape input and GraphQueryFieldMeta marks on getters shape
 * query output: the id setter is marked ignore = true, while environment, project, branch and
 * active flag are marked required = true.
 */
public class ProjectTriggerDataObject extends FlexDataObject {
	private static final long serialVersionUID = -8098105879590946565L;

	private Long mProjectTriggerId;
	
	private String mCronExpression;

	private Long mEnvironmentId;
	
	private Long mInstanceId;

	private Integer mIntervalMins;

	private Boolean mIsActive;
	
	private String mPackageName;

	private Long mProjectId;
	
	private Long mProjectStreamId;

	private Long mRelDefinitionId;

	private Timestamp mCreatedOn;
	
	private String mCreatedBy;

	private Timestamp mUpdatedOn;

	private String mUpdatedBy;
	
	private Integer mVersionNumber;

	private Boolean mReadOnly;

	private String mLastExecMessage;

	private Timestamp mLastExecOn;

	private String mAccountCode;

	/**
	 * Source of both getTriggerType and getWorkflowType; those getters and the classification
	 * checks in ProjectTriggerSchedule all dereference it, so it must be set before they are
	 * called.
	 */
	private ProjectTriggerClassificationEnum mProjectTriggerClassification;

	private Timestamp mNextExecOn;

	private MessageSeverityEnum mMessageSeverity;

	private Boolean mInactivateMissingFiles;

	/**
	 * Both lists are stored by reference: setInputs and setFlexFields keep the caller's list and
	 * the getters hand back that same list, so a change made on either side shows on the other.
	 */
	private List<CodeValueInputPOJO> mInputs;

	private List<CodeValueInputPOJO> mFlexFields;

	public Long getProjectTriggerId() {
		return mProjectTriggerId;
	}
	
	@GraphInputFieldMeta(ignore = true)
	public void setProjectTriggerId(Long pProjectTriggerId) {
		mProjectTriggerId = pProjectTriggerId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getCronExpression() {
		return mCronExpression;
	}

	public void setCronExpression(String pCronExpression) {
		mCronExpression = pCronExpression;
	}

	public Long getEnvironmentId() {
		return mEnvironmentId;
	}
	
	@GraphInputFieldMeta(required = true)
	public void setEnvironmentId(Long pEnvironmentId) {
		mEnvironmentId = pEnvironmentId;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public Long getInstanceId() {
		return mInstanceId;
	}

	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getIntervalMins() {
		return mIntervalMins;
	}

	public void setIntervalMins(Integer pIntervalMins) {
		mIntervalMins = pIntervalMins;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	@GraphInputFieldMeta(required = true)
	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getPackageName() {
		return mPackageName;
	}

	public void setPackageName(String pPackageName) {
		mPackageName = pPackageName;
	}

	public Long getProjectId() {
		return mProjectId;
	}

	@GraphInputFieldMeta(required = true)
	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}

	public Long getProjectStreamId() {
		return mProjectStreamId;
	}

	@GraphInputFieldMeta(required = true)
	public void setProjectStreamId(Long pProjectStreamId) {
		mProjectStreamId = pProjectStreamId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getRelDefinitionId() {
		return mRelDefinitionId;
	}

	public void setRelDefinitionId(Long pRelDefinitionId) {
		mRelDefinitionId = pRelDefinitionId;
	}

	/**
	 * Returns the name of the classification's trigger type as a string, so a constant named
	 * POLL_SCM yields "POLL_SCM", the same form ProjectTriggerSchedule compares against
	 * TriggerTypeEnum names; a null classification throws NullPointerException.
	 */
	public String getTriggerType() {
		return getProjectTriggerClassification().getTriggerType().name();
	}

	/**
	 * Same derivation as getTriggerType but from the workflow type, giving the same name string
	 * that ProjectTriggerSchedule's isDeploy, isBuild and isUtility compare with
	 * Project.ProjectWFTypeEnum names.
	 */
	public String getWorkflowType() {
		return getProjectTriggerClassification().getWorkflowType().name();
	}
	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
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

	/**
	 * Carried only as data; nothing in this class reads it or blocks any setter when it is true.
	 */
	public void setReadOnly(Boolean pReadOnly) {
		mReadOnly = pReadOnly;
	}

	public Boolean getReadOnly() {
		return mReadOnly;
	}

	public void setInputs(List<CodeValueInputPOJO> pInputs) {
		mInputs = pInputs;
	}

	public List<CodeValueInputPOJO> getInputs() {
		return mInputs;
	}

	public void setFlexFields(List<CodeValueInputPOJO> pFlexFields) {
		mFlexFields = pFlexFields;
	}

	public List<CodeValueInputPOJO> getFlexFields() {
		return mFlexFields;
	}

	/**
	 * The last-execution message, time and severity are written together by
	 * ProjectTriggerSchedule.setLastExecutionInformation and cleared together by
	 * clearLastExecInformation.
	 */
	public void setLastExecMessage(String pLastExecMessage) {
		mLastExecMessage = pLastExecMessage;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getLastExecMessage() {
		return mLastExecMessage;
	}

	public void setLastExecOn(Timestamp pLastExecOn) {
		mLastExecOn = pLastExecOn;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Timestamp getLastExecOn() {
		return mLastExecOn;
	}

	public void setProjectTriggerClassification(ProjectTriggerClassificationEnum pProjectTriggerClassification) {
		mProjectTriggerClassification = pProjectTriggerClassification;
	}

	@GraphQueryFieldMeta(nullable = true)
	public ProjectTriggerClassificationEnum getProjectTriggerClassification() {
		return mProjectTriggerClassification;
	}

	/**
	 * Stored as given; nothing in this class computes it from the cron expression or the interval.
	 */
	public void setNextExecOn(Timestamp pNextExecOn) {
		mNextExecOn = pNextExecOn;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Timestamp getNextExecOn() {
		return mNextExecOn;
	}

	/**
	 * Resolves the release through the DataLoader registered under ReleaseGraph's graph key,
	 * passing the fetching environment as key context. With no release id it returns null rather
	 * than a future, which matches the nullable = true mark.
	 */
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public CompletableFuture<RelDefinitionDataObject> getRelease(DataFetchingEnvironment pDataFetchingEnvironment) {
		if (getRelDefinitionId() == null) {
			return null;
		}
		
		// The loader is looked up from the fetching environment on each call, so one must be
		// registered for the current request under exactly this key.
		DataLoader<Long, RelDefinitionDataObject> loader = pDataFetchingEnvironment.getDataLoader(ReleaseGraph.singleton().getGraphKey());
		return loader.load(getRelDefinitionId(), pDataFetchingEnvironment);
	}

	/**
	 * Queues the environment id with no null check, so the id is expected to be set; the matching
	 * setter is a required input field.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
		DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
		return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
	}

	/**
	 * Same pattern as getRelease, keyed by the instance id: a trigger with no instance id has no
	 * target group and gets null instead of a future.
	 */
	@GraphQueryFieldMeta(skipSchema = true, nullable = true)
	public CompletableFuture<TargetGroupDataObject> getTargetGroup(DataFetchingEnvironment pDataFetchingEnvironment) {
		if (getInstanceId() == null) {
			return null;
		}
		
		DataLoader<Long, TargetGroupDataObject> loader = pDataFetchingEnvironment.getDataLoader(TargetGroupGraph.singleton().getGraphKey());
		return loader.load(getInstanceId(), pDataFetchingEnvironment);
	}

	/**
	 * Project and branch are loaded by their required ids without a null check; the branch comes
	 * from the project stream id through ProjectBranchGraph's loader.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<ProjectDataObject> getProject(DataFetchingEnvironment pDataFetchingEnvironment) {
		DataLoader<Long, ProjectDataObject> loader = pDataFetchingEnvironment.getDataLoader(ProjectGraph.singleton().getGraphKey());
		return loader.load(getProjectId(), pDataFetchingEnvironment);
	}

	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<ProjectStreamDataObject> getBranch(DataFetchingEnvironment pDataFetchingEnvironment) {
		DataLoader<Long, ProjectStreamDataObject> loader = pDataFetchingEnvironment.getDataLoader(ProjectBranchGraph.singleton().getGraphKey());
		return loader.load(getProjectStreamId(), pDataFetchingEnvironment);
	}

	/**
	 * User lookups use the loader registered under the literal name "usersByName" and are keyed by
	 * the createdBy string, not a numeric id; getUpdatedByUser does the same with updatedBy.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), pEnvironment);
	}

	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), pEnvironment);
	}

	public void setAccountCode(String pAccountCode) {
		mAccountCode = pAccountCode;
	}

	public void setMessageSeverity(MessageSeverityEnum pMessageSeverity) {
		mMessageSeverity = pMessageSeverity;
	}

	@GraphQueryFieldMeta(nullable = true)
	public MessageSeverityEnum getMessageSeverity() {
		return mMessageSeverity;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getAccountCode() {
		return mAccountCode;
	}

	/**
	 * Boxed, so null stays distinct from false, and it is queried as nullable.
	 */
	public void setInactivateMissingFiles(Boolean pInactivateMissingFiles) {
		mInactivateMissingFiles = pInactivateMissingFiles;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Boolean getInactivateMissingFiles() {
		return mInactivateMissingFiles;
	}
}
