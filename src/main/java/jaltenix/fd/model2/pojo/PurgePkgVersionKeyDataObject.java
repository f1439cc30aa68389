/*
 * Holds one package version purge key. It carries three separate status strings, a hash, the
 * package object and package object execution ids, the plugin execution id, a predeploy workflow
 * execution id, project object, stream and version ids, a sequence number and a workflow execution
 * id. It is a mutable bean with no logic. Every field is an object type that starts null and is
 * set independently.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

public class PurgePkgVersionKeyDataObject extends FlexDataObject
{
	/**
	 * Fixed serialVersionUID keeps instances serialized earlier compatible.
	 */
	private static final long serialVersionUID = 1212027375579079277L;
	/**
	 * The execution, plugin execution and poe execution statuses are kept as independent Strings.
	 * Nothing here derives one from another.
	 */
	private String mExecutionStatus;
	private String mHash;
	private Long mPackageObjectExecutionId;
	private Long mPackageObjectId;
	private Long mPluginExecutionId;
	private String mPluginExecutionStatus;
	private String mPoeExecutionStatus;
	private Long mPredeployWorkflowExecId;
	private Long mProjectObjectId;
	private Long mProjectStreamId;
	private Long mProjectVersionId;
	/**
	 * Held as an Integer, so an unset sequence number is null rather than 0.
	 */
	private Integer mSequenceNumber;
	private Long mWorkflowExecutionId;

	public String getExecutionStatus()
	{
		return mExecutionStatus;
	}

	public void setExecutionStatus(String pExecutionStatus)
	{
		mExecutionStatus = pExecutionStatus;
	}

	/**
	 * Only four getters are marked nullable: hash, package object id, predeploy workflow execution
	 * id and project stream id. The remaining getters carry no marker, although their fields can
	 * also hold null.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getHash()
	{
		return mHash;
	}

	public void setHash(String pHash)
	{
		mHash = pHash;
	}

	/**
	 * This getter is not marked nullable, yet its Long field stays null until
	 * setPackageObjectExecutionId is called.
	 */
	public Long getPackageObjectExecutionId()
	{
		return mPackageObjectExecutionId;
	}

	public void setPackageObjectExecutionId(Long pPackageObjectExecutionId)
	{
		mPackageObjectExecutionId = pPackageObjectExecutionId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Long getPackageObjectId()
	{
		return mPackageObjectId;
	}

	public void setPackageObjectId(Long pPackageObjectId)
	{
		mPackageObjectId = pPackageObjectId;
	}

	public Long getPluginExecutionId()
	{
		return mPluginExecutionId;
	}

	public void setPluginExecutionId(Long pPluginExecutionId)
	{
		mPluginExecutionId = pPluginExecutionId;
	}

	public String getPluginExecutionStatus()
	{
		return mPluginExecutionStatus;
	}

	public void setPluginExecutionStatus(String pPluginExecutionStatus)
	{
		mPluginExecutionStatus = pPluginExecutionStatus;
	}

	public String getPoeExecutionStatus()
	{
		return mPoeExecutionStatus;
	}

	public void setPoeExecutionStatus(String pPoeExecutionStatus)
	{
		mPoeExecutionStatus = pPoeExecutionStatus;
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

	public Long getProjectObjectId()
	{
		return mProjectObjectId;
	}

	public void setProjectObjectId(Long pProjectObjectId)
	{
		mProjectObjectId = pProjectObjectId;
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

	public Long getProjectVersionId()
	{
		return mProjectVersionId;
	}

	public void setProjectVersionId(Long pProjectVersionId)
	{
		mProjectVersionId = pProjectVersionId;
	}

	/**
	 * Not marked nullable. A caller that reads an unset value gets null and must check for it
	 * before unboxing to int.
	 */
	public Integer getSequenceNumber()
	{
		return mSequenceNumber;
	}

	public void setSequenceNumber(Integer pSequenceNumber)
	{
		mSequenceNumber = pSequenceNumber;
	}

	public Long getWorkflowExecutionId()
	{
		return mWorkflowExecutionId;
	}

	public void setWorkflowExecutionId(Long pWorkflowExecutionId)
	{
		mWorkflowExecutionId = pWorkflowExecutionId;
	}
}
