/*
 * Holds a report file as raw bytes, together with its name, a list of file names and a content
 * type. It turns the bytes into text lazily. setFileBytes clears the cached text, so the next
 * getReportData decodes the new bytes.
 */
package jaltenix.fd.model.pojos.workflowexecution;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionReportData extends BasePOJO
{
    private static final long serialVersionUID = -6718061488438292706L;

    /**
     * Starts as an empty list with initial capacity 2. setFileNames can replace it with any list,
     * including null.
     */
    private List<String>      mFileNames       = new ArrayList<String>(2);

    private String            mFileName;

    private String            mContentType;
 
     
//  file bytes decoded as text, cached until the bytes change
    private String mReportData;
    
    private byte[] mFileBytes;

    /**
     * Set the fileNames
     * 
     * @param pFileNames
     */
    public void setFileNames(List<String> pFileNames)
    {
        this.mFileNames = pFileNames;
    }

    /**
     * Return the fileNames
     * 
     * @return
     */
    public List<String> getFileNames()
    {
        return this.mFileNames;
    }

    /**
     * Decodes the bytes with the platform default charset on the first call and keeps the string
     * afterwards. It throws NullPointerException if no bytes were ever set. Changing the array
     * returned by getFileBytes in place does not clear the cache, so the old text is still
     * returned.
     */
    public String getReportData()
    {
        if (mReportData == null)
            mReportData = new String(mFileBytes);
        return mReportData;
    }

    /**
     * Set the fileName
     * 
     * @param pSelectedFileName
     */
    public void setFileName(String pSelectedFileName)
    {
        this.mFileName = pSelectedFileName;
    }

    /**
     * Return the fileName
     * 
     * @return
     */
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
        // Returns "text/plain" when FlexCommonUtils judges the stored type empty, so toString
        // shows "text/plain" in that case too.
        return FlexCommonUtils.isEmpty(mContentType) ? "text/plain" : this.mContentType;
    }
    
    @Override
    public String toString()
    {
        return this.getClass().getName() + " : " + this.getFileName() + " : " + this.getContentType();
    }

    /**
     * Clearing the cached text here is what keeps getReportData in step with the bytes. Without
     * it, the text decoded from the previous bytes would still be returned.
     */
    public void setFileBytes(byte[] pFileBytes)
    {
        this.mFileBytes = pFileBytes;
        mReportData = null;
    }

    public byte[] getFileBytes()
    {
        return mFileBytes;
    }
}
