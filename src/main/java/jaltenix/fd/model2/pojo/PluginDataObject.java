/*
 * Describes one plugin: its names, group and subgroup, type, vendor, image, and the Long id of its
 * active plugin version, plus the shared audit fields. Each setter stores its argument unchanged
 * and each getter returns it, so no field is checked or derived. The id setter carries an
 * input-metadata ignore flag, and the audit getters are read-only in the OpenAPI schema.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PluginDataObject extends FlexDataObject
{
	/**
	 * Fixed serialization identifier; changing it stops earlier serialized instances from being
	 * read back.
	 */
	private static final long serialVersionUID = -1393200165150395642L;
	private Long mPluginId;
	/**
	 * Points at a plugin version by id only; nothing here checks that the version belongs to this
	 * plugin.
	 */
	private Long mActivePluginVersionId;
	private String mDescription;
	private String mImageName;
	/**
	 * setIsActive takes a primitive boolean, so any value it stores is true or false, never null.
	 */
	private Boolean mIsActive;
	/**
	 * The display name is kept apart from mPluginName, and this class checks neither for
	 * uniqueness.
	 */
	private String mPluginDisplayName;
	private String mPluginGroup;
	private String mPluginName;
	private String mPluginSubgroup;
	private String mPluginType;
	private String mVendorName;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	/**
	 * Boxed, so it is null until set; it has no link to mActivePluginVersionId.
	 */
	private Integer mVersionNumber;
	
	public Long getPluginId()
	{
		return mPluginId;
	}

	/**
	 * The ignore flag sits on the setter only; the matching getter has no such marker.
	 */
	@GraphInputFieldMeta(ignore=true)
	public void setPluginId(Long pPluginId)
	{
		this.mPluginId = pPluginId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Long getActivePluginVersionId()
	{
		return mActivePluginVersionId;
	}

	public void setActivePluginVersionId(Long pActivePluginVersionId)
	{
		this.mActivePluginVersionId = pActivePluginVersionId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getDescription()
	{
		return mDescription;
	}

	public void setDescription(String pDescription)
	{
		this.mDescription = pDescription;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getImageName()
	{
		return mImageName;
	}

	public void setImageName(String pImageName)
	{
		this.mImageName = pImageName;
	}

	public boolean getIsActive()
	{
		return mIsActive;
	}

	public void setIsActive(boolean pIsActive)
	{
		this.mIsActive = pIsActive;
	}

	public String getPluginDisplayName()
	{
		return mPluginDisplayName;
	}

	public void setPluginDisplayName(String pPluginDisplayName)
	{
		this.mPluginDisplayName = pPluginDisplayName;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getPluginGroup()
	{
		return mPluginGroup;
	}

	public void setPluginGroup(String pPluginGroup)
	{
		this.mPluginGroup = pPluginGroup;
	}

	public String getPluginName()
	{
		return mPluginName;
	}

	public void setPluginName(String pPluginName)
	{
		this.mPluginName = pPluginName;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getPluginSubgroup()
	{
		return mPluginSubgroup;
	}

	public void setPluginSubgroup(String pPluginSubgroup)
	{
		this.mPluginSubgroup = pPluginSubgroup;
	}

	public String getPluginType()
	{
		return mPluginType;
	}

	public void setPluginType(String pPluginType)
	{
		this.mPluginType = pPluginType;
	}

	public String getVendorName()
	{
		return mVendorName;
	}

	public void setVendorName(String pVendorName)
	{
		this.mVendorName = pVendorName;
	}

	/**
	 * READ_ONLY marks the property as response-only in the generated OpenAPI schema; setCreatedOn
	 * stays public, and the same applies to the other audit fields below.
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
}
