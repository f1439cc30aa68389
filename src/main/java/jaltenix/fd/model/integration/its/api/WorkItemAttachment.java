package jaltenix.fd.model.integration.its.api;

import java.io.Serializable;
import java.util.Date;

/**
 * A file attached to a work item: its description in the tracking system and the URLs through
 * which its content and thumbnail are fetched.
 */
public class WorkItemAttachment
	implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Id in the tracking system; a String or a number depending on the system. */
	private Serializable mId;
	private String mName;
	private String mMimeType;
	/** Size in bytes, null when the system does not report it. */
	private Long mSize;
	private WorkItemUser mCreatedBy;
	private Date mCreatedOn;
	private String mDownloadUrl;
	private String mThumbnailUrl;

	public Serializable getId()
	{
		return mId;
	}

	public void setId(Serializable pId)
	{
		mId = pId;
	}

	public String getName()
	{
		return mName;
	}

	public void setName(String pName)
	{
		mName = pName;
	}

	public String getMimeType()
	{
		return mMimeType;
	}

	public void setMimeType(String pMimeType)
	{
		mMimeType = pMimeType;
	}

	public Long getSize()
	{
		return mSize;
	}

	public void setSize(Long pSize)
	{
		mSize = pSize;
	}

	public WorkItemUser getCreatedBy()
	{
		return mCreatedBy;
	}

	public void setCreatedBy(WorkItemUser pCreatedBy)
	{
		mCreatedBy = pCreatedBy;
	}

	public Date getCreatedOn()
	{
		return mCreatedOn;
	}

	public void setCreatedOn(Date pCreatedOn)
	{
		mCreatedOn = pCreatedOn;
	}

	public String getDownloadUrl()
	{
		return mDownloadUrl;
	}

	public void setDownloadUrl(String pDownloadUrl)
	{
		mDownloadUrl = pDownloadUrl;
	}

	public String getThumbnailUrl()
	{
		return mThumbnailUrl;
	}

	public void setThumbnailUrl(String pThumbnailUrl)
	{
		mThumbnailUrl = pThumbnailUrl;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + " (id=" + mId + ", name=" + mName + ", size=" + mSize + ")";
	}
}
