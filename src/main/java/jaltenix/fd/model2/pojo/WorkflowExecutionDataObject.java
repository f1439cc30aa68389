/*
 * Holds the state of one workflow execution as plain properties: numeric ids linking it to its
 * environment, project, project version, workflow, request and parent or predeploy executions,
 * string status fields, start, end and abort timestamps, audit columns and a list of output
 * code/value pairs. Every plain field is private and read or written only through its own getter
 * and setter, with no checks or derived values. The three methods taking a DataFetchingEnvironment
 * turn the stored environment, project and project version ids into batched DataLoader lookups.
 * Those ids must therefore be filled in before a GraphQL query resolves the related objects.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectVersionGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class WorkflowExecutionDataObject extends FlexDataObject
{
	/**
	 * Default Serial Version ID
	 */
	private static final long serialVersionUID = 1133530397958332468L;

	/**
	 * Each id field is a boxed Long, so null stands for "not set" and the getter hands it back
	 * unchanged; nothing here rejects or defaults a missing id.
	 */
	private Long mWorkflowExecutionId;
	private String mDockerImageName;
	private Timestamp mEndTime;
	private Long mEnvironmentId;
	/**
	 * Execution status, review status, workflow type and workflow state are free strings; no
	 * allowed set of values is enforced in this class.
	 */
	private String mExecutionStatus;
	private Long mInstanceId;
	/**
	 * Parent and predeploy execution ids refer to other executions; their getters carry
	 * nullable=true in GraphQueryFieldMeta, while getWorkflowExecutionId and getEnvironmentId
	 * carry no such annotation.
	 */
	private Long mParentWorkflowExecutionId;
	private Long mPredeployWorkflowExecId;
	private Long mProjectId;
	private Long mProjectVersionId;
	private Long mProjectWorkflowId;
	private Timestamp mStartTime;
	private Long mWorkflowRequestId;
	private Long mWorkflowVersionId;
	/**
	 * Audit fields: their getters are marked READ_ONLY for OpenAPI, so generated API docs show
	 * them in responses only, yet the setters stay public for code that fills them.
	 */
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	private Long mWorkflowId;
	private String mWorkflowType;
	private String mReviewStatus;
	private String mWorkflowState;
	private Timestamp mAbortedOn;
	private String mAbortedBy;
	
	/**
	 * Stored by reference with no default list, so getWorkflowExecutionOutputs returns null until
	 * the setter is called, and the caller and this object share one list.
	 */
	private List<CodeValueInputPOJO> mWorkflowExecutionOutputs;

	public Long getWorkflowExecutionId()
	{
		return mWorkflowExecutionId;
	}

	public void setWorkflowExecutionId(Long pWorkflowExecutionId)
	{
		this.mWorkflowExecutionId = pWorkflowExecutionId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getDockerImageName()
	{
		return mDockerImageName;
	}

	public void setDockerImageName(String pDockerImageName)
	{
		this.mDockerImageName = pDockerImageName;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Timestamp getEndTime()
	{
		return mEndTime;
	}

	public void setEndTime(Timestamp pEndTime)
	{
		this.mEndTime = pEndTime;
	}

	public Long getEnvironmentId()
	{
		return mEnvironmentId;
	}

	public void setEnvironmentId(Long pEnvironmentId)
	{
		this.mEnvironmentId = pEnvironmentId;
	}

	public String getExecutionStatus()
	{
		return mExecutionStatus;
	}

	public void setExecutionStatus(String pExecutionStatus)
	{
		this.mExecutionStatus = pExecutionStatus;
	}

	public Long getInstanceId()
	{
		return mInstanceId;
	}

	public void setInstanceId(Long pInstanceId)
	{
		this.mInstanceId = pInstanceId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Long getParentWorkflowExecutionId()
	{
		return mParentWorkflowExecutionId;
	}

	public void setParentWorkflowExecutionId(Long pParentWorkflowExecutionId)
	{
		this.mParentWorkflowExecutionId = pParentWorkflowExecutionId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Long getPredeployWorkflowExecId()
	{
		return mPredeployWorkflowExecId;
	}

	public void setPredeployWorkflowExecId(Long pPredeployWorkflowExecId)
	{
		this.mPredeployWorkflowExecId = pPredeployWorkflowExecId;
	}

	public Long getProjectId()
	{
		return mProjectId;
	}

	public void setProjectId(Long pProjectId)
	{
		this.mProjectId = pProjectId;
	}

	public Long getProjectVersionId()
	{
		return mProjectVersionId;
	}

	public void setProjectVersionId(Long pProjectVersionId)
	{
		this.mProjectVersionId = pProjectVersionId;
	}

	public Long getProjectWorkflowId()
	{
		return mProjectWorkflowId;
	}

	public void setProjectWorkflowId(Long pProjectWorkflowId)
	{
		this.mProjectWorkflowId = pProjectWorkflowId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Timestamp getStartTime()
	{
		return mStartTime;
	}

	public void setStartTime(Timestamp pStartTime)
	{
		this.mStartTime = pStartTime;
	}

	public Long getWorkflowRequestId()
	{
		return mWorkflowRequestId;
	}

	public void setWorkflowRequestId(Long pWorkflowRequestId)
	{
		this.mWorkflowRequestId = pWorkflowRequestId;
	}

	public Long getWorkflowVersionId()
	{
		return mWorkflowVersionId;
	}

	public void setWorkflowVersionId(Long pWorkflowVersionId)
	{
		this.mWorkflowVersionId = pWorkflowVersionId;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn()
	{
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn)
	{
		this.mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy()
	{
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy)
	{
		this.mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn()
	{
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		this.mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy()
	{
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy)
	{
		this.mUpdatedBy = pUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber()
	{
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber)
	{
		this.mVersionNumber = pVersionNumber;
	}
	
	public void setWorkflowState(String pWorkflowState)
	{
		mWorkflowState = pWorkflowState;
	}
	
	public String getWorkflowState()
	{
		return mWorkflowState;
	}

	public void setWorkflowId(Long pWorkflowId)
	{
		this.mWorkflowId = pWorkflowId;
	}

	public Long getWorkflowId()
	{
		return mWorkflowId;
	}

	public void setWorkflowType(String pWorkflowType)
	{
		mWorkflowType = pWorkflowType;
	}

	public String getWorkflowType()
	{
		return mWorkflowType;
	}

	public void setReviewStatus(String pReviewStatus)
	{
		this.mReviewStatus = pReviewStatus;
	}

	public void setAbortedOn(Timestamp pAbortedOn)
	{
		mAbortedOn = pAbortedOn;
	}

	public void setWorkflowExecutionOutputs(List<CodeValueInputPOJO> pWorkflowExecutionOutputs)
	{
		mWorkflowExecutionOutputs = pWorkflowExecutionOutputs;
	}
	
	public List<CodeValueInputPOJO> getWorkflowExecutionOutputs()
	{
		return mWorkflowExecutionOutputs;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Timestamp getAbortedOn()
	{
		return mAbortedOn;
	}

	public void setAbortedBy(String pAbortedBy)
	{
		this.mAbortedBy = pAbortedBy;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getAbortedBy()
	{
		return mAbortedBy;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getReviewStatus()
	{
		return mReviewStatus;
	}
	
	/**
	 * Marked skipSchema=true in GraphQueryFieldMeta; the environment is not read from a field but
	 * fetched asynchronously from the id held here.
	 */
	@GraphQueryFieldMeta(skipSchema=true)
	public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pEnvironment)
	{
		DataLoader<Long, EnvironmentDataObject> loader = pEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
		// load queues the id and returns a future at once; the DataLoader library batches queued
		// keys and completes the future when the loader is dispatched, and the environment is
		// passed along as key context for the batch function.
		return loader.load(getEnvironmentId(), pEnvironment);
	}
	
	@GraphQueryFieldMeta(skipSchema=true)
	public CompletableFuture<ProjectDataObject> getProject(DataFetchingEnvironment pEnvironment)
	{
		// Same pattern as getEnvironment, keyed by getProjectId() against the loader registered
		// under ProjectGraph's graph key; with DataLoader's default caching, executions sharing a
		// project id in one request load that project once.
		DataLoader<Long, ProjectDataObject> loader = pEnvironment.getDataLoader(ProjectGraph.singleton().getGraphKey());
		return loader.load(getProjectId(), pEnvironment);
	}
	
	@GraphQueryFieldMeta(skipSchema=true)
	public CompletableFuture<ProjectVersionDataObject> getProjectVersion(DataFetchingEnvironment pEnvironment)
	{
		// Resolves the project version through ProjectVersionGraph's loader using only the project
		// version id, independent of the project id.
		DataLoader<Long, ProjectVersionDataObject> loader = pEnvironment.getDataLoader(ProjectVersionGraph.singleton().getGraphKey());
		return loader.load(getProjectVersionId(), pEnvironment);
	}
	
}
