/*
 * Holds one project version purge key: an age, environment, instance, predeploy workflow
 * execution, project, project stream, project version, workflow execution and workflow request id,
 * two flags, and a purge-artifacts-only value. It is a mutable bean with no logic. The object
 * fields start null, the two flags start false, and each field is set independently.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class PurgeProjVersionKeyDataObject extends FlexDataObject
{
	/**
	 * Fixed serialVersionUID keeps instances serialized earlier readable.
	 */
	private static final long serialVersionUID = -1188141318030724529L;
	private Long mAge;
	private Long mEnvironmentId;
	private Long mInstanceId;
	/**
	 * Both flags are primitive booleans that default to false, so they are never null and need no
	 * nullable marker.
	 */
	private boolean mIsInSnapshot;
	private boolean mIsStandAlone;
	private Long mPredeployWorkflowExecId;
	private Long mProjectId;
	private Long mProjectStreamId;
	private Long mProjectVersionId;
	/**
	 * Held as a String rather than a boolean, so callers compare text. It stays null until set.
	 */
	private String mPurgeArtifactsOnly;
	private Long mWorkflowExecutionId;
	private Long mWorkflowRequestId;

	/**
	 * All the object-typed getters are marked nullable, except getWorkflowRequestId.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getAge()
	{
		return mAge;
	}

	public void setAge(Long pAge)
	{
		mAge = pAge;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getEnvironmentId()
	{
		return mEnvironmentId;
	}

	public void setEnvironmentId(Long pEnvironmentId)
	{
		mEnvironmentId = pEnvironmentId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getInstanceId()
	{
		return mInstanceId;
	}

	public void setInstanceId(Long pInstanceId)
	{
		mInstanceId = pInstanceId;
	}

	/**
	 * Under JavaBeans naming, the get prefix makes the property name "isInSnapshot" rather than
	 * "inSnapshot".
	 */
	public boolean getIsInSnapshot()
	{
		return mIsInSnapshot;
	}

	public void setIsInSnapshot(boolean pIsInSnapshot)
	{
		mIsInSnapshot = pIsInSnapshot;
	}

	/**
	 * In the same way, this getter exposes the property as "isStandAlone".
	 */
	public boolean getIsStandAlone()
	{
		return mIsStandAlone;
	}

	public void setIsStandAlone(boolean pIsStandAlone)
	{
		mIsStandAlone = pIsStandAlone;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getPredeployWorkflowExecId()
	{
		return mPredeployWorkflowExecId;
	}

	public void setPredeployWorkflowExecId(Long pPredeployWorkflowExecId)
	{
		mPredeployWorkflowExecId = pPredeployWorkflowExecId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getProjectId()
	{
		return mProjectId;
	}

	public void setProjectId(Long pProjectId)
	{
		mProjectId = pProjectId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getProjectStreamId()
	{
		return mProjectStreamId;
	}

	public void setProjectStreamId(Long pProjectStreamId)
	{
		mProjectStreamId = pProjectStreamId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getProjectVersionId()
	{
		return mProjectVersionId;
	}

	public void setProjectVersionId(Long pProjectVersionId)
	{
		mProjectVersionId = pProjectVersionId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getPurgeArtifactsOnly()
	{
		return mPurgeArtifactsOnly;
	}

	public void setPurgeArtifactsOnly(String pPurgeArtifactsOnly)
	{
		mPurgeArtifactsOnly = pPurgeArtifactsOnly;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getWorkflowExecutionId()
	{
		return mWorkflowExecutionId;
	}

	public void setWorkflowExecutionId(Long pWorkflowExecutionId)
	{
		mWorkflowExecutionId = pWorkflowExecutionId;
	}

	/**
	 * This getter carries no nullable marker, unlike the other object getters here. Its Long field
	 * can still be null.
	 */
	public Long getWorkflowRequestId()
	{
		return mWorkflowRequestId;
	}

	public void setWorkflowRequestId(Long pWorkflowRequestId)
	{
		mWorkflowRequestId = pWorkflowRequestId;
	}
}
