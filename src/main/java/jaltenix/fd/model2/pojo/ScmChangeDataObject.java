/*
 * Describes one changed file within a source control commit. It holds the file path, the kind of
 * change as a ChangeActionTypeEnum, and the id of the owning commit, along with its own id,
 * version and creation audit fields. The accessors store and return values as given.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class ScmChangeDataObject extends FlexDataObject
{
	private Long mScmChangeId, mScmCommitId;
	private Integer mVersionNumber;
	private String mChangeFile, mCreatedBy;
	private ChangeActionTypeEnum mChangeType;
	private Timestamp mCreatedOn;
	
	public ScmChangeDataObject()
	{
		super();
	}
	
	/**
	 * Builds a change from just its path and action type; the ids, version and audit fields all
	 * stay null.
	 */
	public ScmChangeDataObject(String pChangeFile, ChangeActionTypeEnum pChangeType)
	{
		super();
		this.mChangeFile = pChangeFile;
		this.mChangeType = pChangeType;
	}
	
	public Long getScmChangeId()
	{
		return this.mScmChangeId;
	}
	public void setScmChangeId(Long pScmChangeId)
	{
		this.mScmChangeId = pScmChangeId;
	}
	public String getChangeFile()
	{
		return this.mChangeFile;
	}
	public void setChangeFile(String pChangeFile)
	{
		this.mChangeFile = pChangeFile;
	}
	public ChangeActionTypeEnum getChangeType()
	{
		return this.mChangeType;
	}
	public void setChangeType(ChangeActionTypeEnum pChangeType)
	{
		this.mChangeType = pChangeType;
	}
	/**
	 * Links back to the owning commit by id only, and neither constructor sets it, so adding this
	 * change to a commit object leaves it null until it is set here.
	 */
	public Long getScmCommitId()
	{
		return this.mScmCommitId;
	}
	public void setScmCommitId(Long pScmCommitId)
	{
		this.mScmCommitId = pScmCommitId;
	}
	/**
	 * Only creation audit fields exist on a change, and both are READ_ONLY in the OpenAPI schema.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn()
	{
		return this.mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		this.mCreatedOn = pCreatedOn;
	}
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy()
	{
		return this.mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy)
	{
		this.mCreatedBy = pCreatedBy;
	}
	@GraphQueryFieldMeta (nullable=true)
	public Integer getVersionNumber()
	{
		return this.mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber)
	{
		this.mVersionNumber = pVersionNumber;
	}
}
