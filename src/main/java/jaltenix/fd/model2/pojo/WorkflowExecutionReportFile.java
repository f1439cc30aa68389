/*
 * Holds one report file's name, content type and raw bytes, and lazily turns the bytes into text,
 * but only for content types listed as displayable.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class WorkflowExecutionReportFile
{
	private String mFileName;
	private String mContentType;
	private byte[] mFileBytes;
	
	private String mReportData;
	
	public String getReportData()
	{
		// The content type defaults to text/plain when empty; the bytes are decoded with the
		// platform default charset and the text is cached.
		if (mReportData == null && FlexDeployModelConstants.REPORT_FILE_CONTENT_TYPES_FOR_DISPLAY.contains(getContentType()))
		{
			mReportData = new String(mFileBytes);
		}
		
		return mReportData;
	}
	
	public void setFileName(String pSelectedFileName)
	{
		this.mFileName = pSelectedFileName;
	}

	public String getFileName()
	{
		return this.mFileName;
	}
	
	public void setContentType(String pContentType)
	{
		this.mContentType = pContentType;
	}
	
	public String getContentType()
	{
		return FlexCommonUtils.isEmpty(mContentType) ? "text/plain" : mContentType;
	}

	public void setFileBytes(byte[] pFileBytes)
	{
		this.mFileBytes = pFileBytes;
		// Clears the cached text so the next getReportData call decodes the new bytes.
		mReportData = null;
	}
	
	public byte[] getFileBytes()
	{
		return mFileBytes;
	}
}
