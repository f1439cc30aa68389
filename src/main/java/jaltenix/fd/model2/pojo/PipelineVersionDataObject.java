/*
 * Describes one version of a pipeline definition, tied to it by the Long mPipelineDefinitionId,
 * with the version label kept as a String. Each getter and setter reads or writes one field
 * directly, with no validation. The audit getters are marked read-only in the OpenAPI schema.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PipelineVersionDataObject extends FlexDataObject
{
	/**
	 * Fixed serialization identifier; keep it unchanged as long as serialized copies must stay
	 * readable.
	 */
	private static final long serialVersionUID = -5054245951920701474L;
	private Long mPipelineVersionId;
	/**
	 * Primitive boolean, so it can never be null and stays false until setActiveCopy(true) is
	 * called. This class does not enforce that at most one version is active.
	 */
	private boolean mActiveCopy;
	private String mDescription;
	private Long mPipelineDefinitionId;
	/**
	 * A free-text version label, separate from the numeric mVersionNumber audit field below.
	 */
	private String mPipelineVersion;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public Long getPipelineVersionId()
	{
		return mPipelineVersionId;
	}

	public void setPipelineVersionId(Long pPipelineVersionId)
	{
		this.mPipelineVersionId = pPipelineVersionId;
	}

	/**
	 * Uses the get prefix for a boolean, which JavaBeans introspection still accepts as the
	 * property reader.
	 */
	public boolean getActiveCopy()
	{
		return mActiveCopy;
	}

	public void setActiveCopy(boolean pActiveCopy)
	{
		this.mActiveCopy = pActiveCopy;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDescription()
	{
		return mDescription;
	}

	public void setDescription(String pDescription)
	{
		this.mDescription = pDescription;
	}

	public Long getPipelineDefinitionId()
	{
		return mPipelineDefinitionId;
	}

	public void setPipelineDefinitionId(Long pPipelineDefinitionId)
	{
		this.mPipelineDefinitionId = pPipelineDefinitionId;
	}

	public String getPipelineVersion()
	{
		return mPipelineVersion;
	}

	public void setPipelineVersion(String pPipelineVersion)
	{
		this.mPipelineVersion = pPipelineVersion;
	}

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

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber()
	{
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber)
	{
		this.mVersionNumber = pVersionNumber;
	}
}
