/*
 * Tracks one plugin run against an endpoint within a workflow execution, linked to both by Long
 * ids, with status, progress, error data and abort details. Each accessor reads or writes one
 * field directly, so values stay exactly as callers pass them. Abort time and abort user are two
 * separate fields with no code tying them together, so one may be set without the other.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PluginExecutionDataObject extends FlexDataObject
{
	/**
	 * Fixed serialization identifier; keep it stable so that serialized copies stay readable.
	 */
	private static final long serialVersionUID = -6326974289795245711L;
	private Long mPluginExecutionId;
	private Long mEndpointId;
	/**
	 * Progress is not bounded here: a caller could store 150 or -1, and the getter would return it
	 * unchanged.
	 */
	private Integer mPercentProgress;
	private String mPluginExecutionErrorData;
	/**
	 * Free-text status; this class checks no order of transitions between values.
	 */
	private String mPluginExecutionStatus;
	private Long mWorkflowExecutionId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	/**
	 * Null until setAbortedOn is called; no other setter in this class fills it as a side effect.
	 */
	private Timestamp mAbortedOn;
	private String mAbortedBy;
	
	public Long getPluginExecutionId()
	{
		return mPluginExecutionId;
	}
	public void setPluginExecutionId(Long pPluginExecutionId)
	{
		this.mPluginExecutionId = pPluginExecutionId;
	}
	public Long getEndpointId()
	{
		return mEndpointId;
	}
	public void setEndpointId(Long pEndpointId)
	{
		this.mEndpointId = pEndpointId;
	}
	@GraphQueryFieldMeta(nullable=true)
	public Integer getPercentProgress()
	{
		return mPercentProgress;
	}
	public void setPercentProgress(Integer pPercentProgress)
	{
		this.mPercentProgress = pPercentProgress;
	}
	@GraphQueryFieldMeta(nullable=true)
	public String getPluginExecutionErrorData()
	{
		return mPluginExecutionErrorData;
	}
	public void setPluginExecutionErrorData(String pPluginExecutionErrorData)
	{
		this.mPluginExecutionErrorData = pPluginExecutionErrorData;
	}
	public String getPluginExecutionStatus()
	{
		return mPluginExecutionStatus;
	}
	public void setPluginExecutionStatus(String pPluginExecutionStatus)
	{
		this.mPluginExecutionStatus = pPluginExecutionStatus;
	}
	public Long getWorkflowExecutionId()
	{
		return mWorkflowExecutionId;
	}
	public void setWorkflowExecutionId(Long pWorkflowExecutionId)
	{
		this.mWorkflowExecutionId = pWorkflowExecutionId;
	}
	/**
	 * READ_ONLY applies only to the OpenAPI description; the setter below still writes the field.
	 */
	@Schema(
            accessMode = Schema.AccessMode.READ_ONLY
    )
	public Timestamp getCreatedOn()
	{
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		this.mCreatedOn = pCreatedOn;
	}
	@Schema(
            accessMode = Schema.AccessMode.READ_ONLY
    )
	public String getCreatedBy()
	{
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy)
	{
		this.mCreatedBy = pCreatedBy;
	}
	@Schema(
            accessMode = Schema.AccessMode.READ_ONLY
    )
	public Timestamp getUpdatedOn()
	{
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		this.mUpdatedOn = pUpdatedOn;
	}
	@Schema(
            accessMode = Schema.AccessMode.READ_ONLY
    )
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
	public void setAbortedOn(Timestamp pAbortedOn)
	{
		this.mAbortedOn = pAbortedOn;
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
}
