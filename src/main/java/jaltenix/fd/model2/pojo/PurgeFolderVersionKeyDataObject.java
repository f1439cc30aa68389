/*
 * Holds the identifiers that describe one folder version purge key: an age, environment, folder,
 * folder request, folder version, predeploy workflow execution, project stream, project version,
 * workflow execution and workflow request id, plus a snapshot membership flag. It is a mutable
 * bean with no logic. The Long fields start null and the flag starts false, and each field is set
 * independently.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class PurgeFolderVersionKeyDataObject extends FlexDataObject
{
	/**
	 * Fixed serialVersionUID keeps instances serialized earlier compatible.
	 */
	private static final long serialVersionUID = 4985940767313308479L;
	private Long mAge;
	private Long mEnvironmentId;
	private Long mFolderId;
	private Long mFolderRequestId;
	private Long mFolderVersionId;
	/**
	 * This primitive boolean defaults to false, so snapshot membership is never null, unlike the
	 * Long ids.
	 */
	private boolean mIsInSnapshot;
	private Long mPredeployWorkflowExecId;
	private Long mProjectStreamId;
	private Long mProjectVersionId;
	private Long mWorkflowExecutionId;
	private Long mWorkflowRequestId;

	/**
	 * Every Long getter in this class is marked nullable, matching fields that stay null until
	 * set.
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
	public Long getFolderId()
	{
		return mFolderId;
	}

	public void setFolderId(Long pFolderId)
	{
		mFolderId = pFolderId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getFolderRequestId()
	{
		return mFolderRequestId;
	}

	public void setFolderRequestId(Long pFolderRequestId)
	{
		mFolderRequestId = pFolderRequestId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getFolderVersionId()
	{
		return mFolderVersionId;
	}

	public void setFolderVersionId(Long pFolderVersionId)
	{
		mFolderVersionId = pFolderVersionId;
	}

	/**
	 * Under JavaBeans naming, the get prefix makes the property name "isInSnapshot". An
	 * isInSnapshot() accessor would instead yield "inSnapshot" to reflective mappers.
	 */
	public boolean getIsInSnapshot()
	{
		return mIsInSnapshot;
	}

	public void setIsInSnapshot(boolean pIsInSnapshot)
	{
		mIsInSnapshot = pIsInSnapshot;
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
	public Long getWorkflowExecutionId()
	{
		return mWorkflowExecutionId;
	}

	public void setWorkflowExecutionId(Long pWorkflowExecutionId)
	{
		mWorkflowExecutionId = pWorkflowExecutionId;
	}

	/**
	 * The workflow request id is marked nullable here, like every other Long getter in this class.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getWorkflowRequestId()
	{
		return mWorkflowRequestId;
	}

	public void setWorkflowRequestId(Long pWorkflowRequestId)
	{
		mWorkflowRequestId = pWorkflowRequestId;
	}
}
