/*
 * Describes one file path chosen for deployment: project object id, object type code, subcomponent
 * name and type, source type, SCM revision, a selection flag and three sequence numbers. Identity
 * rests on the object path alone, and equals and hashCode are both built on it, so a set or map of
 * these entries collapses duplicates of the same path. FilePathDeploymentPOJOComparator orders
 * entries by the type and path sequence numbers.
 */
package jaltenix.fd.model.pojos.project;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class FilePathDeploymentPOJO extends BasePOJO
{
	private static final long serialVersionUID = -5410900648667910998L;

	/**
	 * Constructor without parameters.
	 */
	public FilePathDeploymentPOJO()
	{
	}

	public void setProjectObjectId(Long pProjectObjectId)
	{
		mProjectObjectId = pProjectObjectId;
	}

	public Long getProjectObjectId()
	{
		return mProjectObjectId;
	}
	
	public void setObjectTypeCode(String pObjectTypeCode)
	{
		mObjectTypeCode = pObjectTypeCode;
	}

	public String getObjectTypeCode()
	{
		return mObjectTypeCode;
	}
	
	public void setObjectPath(String pObjectPath)
	{
		mObjectPath = pObjectPath;
	}

	public String getObjectPath()
	{
		return mObjectPath;
	}

	public void setSubcomponentName(String pSubcomponentName)
	{
		mSubcomponentName = pSubcomponentName;
	}

	public String getSubcomponentName()
	{
		return mSubcomponentName;
	}
	
	public void setSubcomponentType(String pSubcomponentType)
	{
		mSubcomponentType = pSubcomponentType;
	}

	public String getSubcomponentType()
	{
		return mSubcomponentType;
	}

	public void setObjectPathSequenceNumber(Integer pObjectPathSequenceNumber)
	{
		mObjectPathSequenceNumber = pObjectPathSequenceNumber;
	}

	public Integer getObjectPathSequenceNumber()
	{
		return mObjectPathSequenceNumber;
	}

	public void setObjectTypeSequenceNumber(Integer pObjectTypeSequenceNumber)
	{
		mObjectTypeSequenceNumber = pObjectTypeSequenceNumber;
	}

	public Integer getObjectTypeSequenceNumber()
	{
		return mObjectTypeSequenceNumber;
	}	
	
	public void setSourceType(String pSourceType)
	{
		mSourceType = pSourceType;
	}

	public String getSourceType()
	{
		return mSourceType;
	}
	
	public void setPackageSequenceNumber(Integer pPackageSequenceNumber)
	{
		mPackageSequenceNumber = pPackageSequenceNumber;
	}

	public Integer getPackageSequenceNumber()
	{
		return mPackageSequenceNumber;
	}
	
	public void setSCMRevision(String pSCMRevision)
	{
		mSCMRevision = pSCMRevision;
	}

	public String getSCMRevision()
	{
		return mSCMRevision;
	}	
	
	public void setSelected(boolean pSelected)
	{
		mSelected = pSelected;
	}

	public boolean isSelected()
	{
		return mSelected;
	}	

	@Override
	public boolean equals(Object pObject)
	{
		// Only the object path is compared, so two entries with the same path but different types,
		// revisions or selection state count as equal; subclasses pass this instanceof test too.
		if (pObject instanceof FilePathDeploymentPOJO)
		{
			FilePathDeploymentPOJO other = (FilePathDeploymentPOJO) pObject;
			return (FlexCommonUtils.areEqual(mObjectPath, other.mObjectPath));
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// A null path hashes to 0; otherwise the string's own hash is used, in line with equals on
		// the path.
		return mObjectPath == null ? 0 : mObjectPath.hashCode();
	}
	
	public boolean isSCMSourceType()
	{
		// True only for a source type of exactly SCM; null or any other casing returns false.
		return "SCM".equals(mSourceType);
	}
	

	private Long mProjectObjectId;
	private String mObjectTypeCode;
	private String mSubcomponentName;
	private String mSubcomponentType;
	private String mObjectPath;
	private Integer mObjectPathSequenceNumber;
	private Integer mObjectTypeSequenceNumber;
	private String mSourceType;
	private Integer mPackageSequenceNumber;
	private String mSCMRevision;	
	/**
	 * Primitive, so an entry starts unselected until setSelected is called.
	 */
	private boolean mSelected;
	
	
}
