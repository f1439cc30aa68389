/*
 * Stores one row of report text with its own id, a sequence number, the id of the report it
 * belongs to, audit columns and a version number, all through plain getters and setters.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class WorkflowExecutionRptDataDataObject extends FlexDataObject
{
	/**
	 * Default Serial Version ID
	 */
	private static final long serialVersionUID = 5169022019387350645L;
	
	/**
	 * Two separate keys: mWorkflowExecRptDataId names this row, while mWorkflowExecReportId refers
	 * to a report record's id.
	 */
	private Long mWorkflowExecRptDataId;
	/**
	 * The sequence number is stored as given; nothing here assigns it, orders rows by it or checks
	 * it for gaps or duplicates.
	 */
	private Integer mSequenceNumber;
	/**
	 * The report text is a single String with no length limit or encoding applied in this class.
	 */
	private String mWorkflowExecReportData;
	private Long mWorkflowExecReportId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public Long getWorkflowExecRptDataId()
	{
		return mWorkflowExecRptDataId;
	}
	public void setWorkflowExecRptDataId(Long pWorkflowExecRptDataId)
	{
		this.mWorkflowExecRptDataId = pWorkflowExecRptDataId;
	}
	
	public Integer getSequenceNumber()
	{
		return mSequenceNumber;
	}
	public void setSequenceNumber(Integer pSequenceNumber)
	{
		this.mSequenceNumber = pSequenceNumber;
	}
	
	public String getWorkflowExecReportData()
	{
		return mWorkflowExecReportData;
	}
	public void setWorkflowExecReportData(String pWorkflowExecReportData)
	{
		this.mWorkflowExecReportData = pWorkflowExecReportData;
	}
	
	public Long getWorkflowExecReportId()
	{
		return mWorkflowExecReportId;
	}
	public void setWorkflowExecReportId(Long pWorkflowExecReportId)
	{
		this.mWorkflowExecReportId = pWorkflowExecReportId;
	}
	
	/**
	 * Only the audit getters are READ_ONLY for OpenAPI, and only getVersionNumber carries
	 * nullable=true, so the id, sequence and text getters have no GraphQueryFieldMeta marking.
	 */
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

}
