/*
 * Holds the identifiers and settings that describe one artifact purge key: an age, environment,
 * instance, project, stream, version, workflow execution and workflow request id, plus a
 * purge-artifacts-only value. It is a mutable bean with no logic of its own. Every field starts
 * null and is set independently through its setter.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class PurgeArtifactKeyDataObject extends FlexDataObject
{
	/**
	 * Fixed serialVersionUID keeps instances serialized earlier compatible. Altering it breaks
	 * their deserialization.
	 */
	private static final long serialVersionUID = -1135994509784942768L;
	private Long mAge;
	private Long mEnvironmentId;
	private Long mInstanceId;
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
	 * GraphQueryFieldMeta(nullable = true) declares that the exposed field may be null, which
	 * matches the Long object fields left null until set.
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
	 * This getter carries no nullable marker, unlike the other getters in this class. Its field
	 * can still hold null.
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
