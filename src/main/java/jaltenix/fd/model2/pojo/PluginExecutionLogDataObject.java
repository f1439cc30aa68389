/*
 * Holds one chunk of log text for a plugin execution, keyed by its own Long id and linked by Long
 * ids to the plugin execution and the endpoint. An Integer sequence number places the chunk among
 * the others for the same execution. The four-argument constructor fills the links, the sequence
 * and the text, leaving the log id, audit fields and version null, while the no-argument
 * constructor leaves every field null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PluginExecutionLogDataObject extends FlexDataObject
{
	/**
	 * Fixed serialization identifier; changing it stops earlier serialized instances from being
	 * read back.
	 */
	private static final long serialVersionUID = -6374740085407827477L;
	private Long mPluginExecutionLogId;
	private Long mEndpointId;
	private Long mPluginExecutionId;
	/**
	 * Log text is stored whole, and no length limit is applied here.
	 */
	private String mPluginExecutionLog;
	/**
	 * Boxed Integer; nothing here stops two log rows for one execution from sharing a sequence
	 * number.
	 */
	private Integer mSequenceNumber;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public PluginExecutionLogDataObject() { }
	
	/**
	 * Arguments come in a different order from the field declarations: execution id, then
	 * endpoint, sequence and text. For example, (7L, 3L, 1, "started") sets execution 7, endpoint
	 * 3 and sequence 1.
	 */
	public PluginExecutionLogDataObject(Long pPluginExecutionId, Long pEndpointId, Integer pSequenceNum, String pExecutionLog)
	{
		mPluginExecutionId = pPluginExecutionId;
		mEndpointId = pEndpointId;
		mSequenceNumber = pSequenceNum;
		mPluginExecutionLog = pExecutionLog;
	}
	
	public Long getPluginExecutionLogId()
	{
		return mPluginExecutionLogId;
	}
	public void setPluginExecutionLogId(Long pPluginExecutionLogId)
	{
		this.mPluginExecutionLogId = pPluginExecutionLogId;
	}
	public Long getEndpointId()
	{
		return mEndpointId;
	}
	public void setEndpointId(Long pEndpointId)
	{
		this.mEndpointId = pEndpointId;
	}
	public Long getPluginExecutionId()
	{
		return mPluginExecutionId;
	}
	public void setPluginExecutionId(Long pPluginExecutionId)
	{
		this.mPluginExecutionId = pPluginExecutionId;
	}
	public String getPluginExecutionLog()
	{
		return mPluginExecutionLog;
	}
	public void setPluginExecutionLog(String pPluginExecutionLog)
	{
		this.mPluginExecutionLog = pPluginExecutionLog;
	}
	public Integer getSequenceNumber()
	{
		return mSequenceNumber;
	}
	public void setSequenceNumber(Integer pSequenceNumber)
	{
		this.mSequenceNumber = pSequenceNumber;
	}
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

}
