/*
 * Carries three request values: an execution id, a file name and a download flag. Each has a
 * getter and setter, and toString prints them on one line.
 */
package jaltenix.fd.model.pojos.workflowexecution;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class WFEReportFileRequest extends BasePOJO
{
    private static final long serialVersionUID = 1652670319802160923L;

    private String            mFileName;

    /**
     * A boxed Long, so it is null until set, and toString then prints "null" in its place.
     */
    private Long              mWorkflowExecutionId;

    /**
     * Defaults to false when setDownloadFile is never called.
     */
    private boolean           mDownloadFile;

    /**
     * Set the workflowExecutionId
     * 
     * @param pWorkflowExecutionId
     */
    public void setWorkflowExecutionId(Long pWorkflowExecutionId)
    {
        this.mWorkflowExecutionId = pWorkflowExecutionId;
    }

    /**
     * Return the workflowExecutionId
     * 
     * @return
     */
    public Long getWorkflowExecutionId()
    {
        return this.mWorkflowExecutionId;
    }

    /**
     * Set the fileName
     * 
     * @param pFileName
     */
    public void setFileName(String pFileName)
    {
        this.mFileName = pFileName;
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

    /**
     * Set the isDownloadFile
     * 
     * @param pDownloadFile
     */
    public void setDownloadFile(boolean pDownloadFile)
    {
        this.mDownloadFile = pDownloadFile;
    }

    /**
     * Return the isDownloadFile
     * 
     * @return
     */
    public boolean isDownloadFile()
    {
        return this.mDownloadFile;
    }

    /**
     * Joins the fully qualified runtime class name, the execution id and the file name with " : ",
     * then adds ", " and the flag. For example, id 42 and file report.txt give
     * "...WFEReportFileRequest : 42 : report.txt, true".
     */
    @Override
    public String toString()
    {
        return this.getClass().getName() + " : " + this.getWorkflowExecutionId() + " : " + this.getFileName() + ", "
                + this.isDownloadFile();
    }
}
