/*
 * Describes one report attached to a workflow execution: its own id, the execution id it belongs
 * to, file name and content type, category, type and subtype labels, audit columns and a version
 * number. Every getter and setter reads or writes one field with no conversion. Every getter
 * carries GraphQueryFieldMeta nullable=true, so each field is flagged nullable in the GraphQL
 * metadata. The report's contents are not held in this class.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class WorkflowExecutionReportDataObject extends FlexDataObject
{
	/**
	 * Default Serial Version ID
	 */
	private static final long serialVersionUID = -2135227839237796293L;
	
	private Long mWorkflowExecReportId;
	private String mContentType;
	private String mFileName;
	/**
	 * Links the report to its execution by id only; no object reference or loader lookup is kept,
	 * unlike the environment and project lookups in WorkflowExecutionDataObject.
	 */
	private Long mWorkflowExecutionId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	private String mCategory;
	private String mType;
	private String mSubType;
	
	@GraphQueryFieldMeta(nullable=true)
	public Long getWorkflowExecReportId()
	{
		return mWorkflowExecReportId;
	}
	public void setWorkflowExecReportId(Long pWorkflowExecReportId)
	{
		this.mWorkflowExecReportId = pWorkflowExecReportId;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getContentType()
	{
		return mContentType;
	}
	public void setContentType(String pContentType)
	{
		this.mContentType = pContentType;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getFileName()
	{
		return mFileName;
	}
	public void setFileName(String pFileName)
	{
		this.mFileName = pFileName;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Long getWorkflowExecutionId()
	{
		return mWorkflowExecutionId;
	}
	public void setWorkflowExecutionId(Long pWorkflowExecutionId)
	{
		this.mWorkflowExecutionId = pWorkflowExecutionId;
	}
	
	/**
	 * The four audit getters combine the nullable flag with OpenAPI READ_ONLY mode, so API docs
	 * list them as response-only while the setters remain usable by server code.
	 */
	@GraphQueryFieldMeta(nullable=true)
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn()
	{
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		this.mCreatedOn = pCreatedOn;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy()
	{
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy)
	{
		this.mCreatedBy = pCreatedBy;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn()
	{
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		this.mUpdatedOn = pUpdatedOn;
	}
	
	@GraphQueryFieldMeta(nullable=true)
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
	
	/**
	 * Category, type and subtype are unchecked strings; nothing here ties a subtype to its type.
	 */
	public void setCategory(String pCategory)
	{
		mCategory = pCategory;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getCategory()
	{
		return mCategory;
	}
	
	public void setType(String pType)
	{
		mType = pType;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getType()
	{
		return mType;
	}

	public void setSubType(String pSubType)
	{
		mSubType = pSubType;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getSubType()
	{
		return mSubType;
	}
	
}
