/*
 * Holds one purge error record: the action name, the error message and stack trace, and the folder
 * version, pipeline execution and project version ids it refers to, along with its creation time.
 * It is a mutable bean with no logic. Each field is set independently and any of them may be left
 * null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PurgeErrorDataObject extends FlexDataObject
{
	/**
	 * Fixed serialVersionUID keeps instances serialized earlier readable after the class is
	 * recompiled.
	 */
	private static final long serialVersionUID = 6924128127796597024L;
	private Long mPurgeErrorId;
	private String mAction;
	private String mErrorMessage;
	private Long mFolderVersionId;
	private Long mPipelineExecId;
	private Long mProjectVersionId;
	/**
	 * The whole stack trace is stored as one String, with no length bound applied here.
	 */
	private String mStackTrace;
	private Timestamp mCreatedOn;

	public Long getPurgeErrorId()
	{
		return mPurgeErrorId;
	}

	public void setPurgeErrorId(Long pPurgeErrorId)
	{
		mPurgeErrorId = pPurgeErrorId;
	}

	public String getAction()
	{
		return mAction;
	}

	public void setAction(String pAction)
	{
		mAction = pAction;
	}

	public String getErrorMessage()
	{
		return mErrorMessage;
	}

	public void setErrorMessage(String pErrorMessage)
	{
		mErrorMessage = pErrorMessage;
	}

	/**
	 * Only the three context ids are marked nullable, so each of them may be absent from the graph
	 * output.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getFolderVersionId()
	{
		return mFolderVersionId;
	}

	public void setFolderVersionId(Long pFolderVersionId)
	{
		mFolderVersionId = pFolderVersionId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getPipelineExecId()
	{
		return mPipelineExecId;
	}

	public void setPipelineExecId(Long pPipelineExecId)
	{
		mPipelineExecId = pPipelineExecId;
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

	public String getStackTrace()
	{
		return mStackTrace;
	}

	public void setStackTrace(String pStackTrace)
	{
		mStackTrace = pStackTrace;
	}

	/**
	 * READ_ONLY marks the creation time as output-only in the OpenAPI schema. The setter remains
	 * available to server code.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn()
	{
		return mCreatedOn;
	}

  public void setCreatedOn(final Timestamp pCreatedOn)
  {
    mCreatedOn = pCreatedOn;
  }
}
