package jaltenix.fd.model.pojos.plugin;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PluginLogPojo extends BasePOJO {

    /**
     * Serialized form identifier; keep it unchanged unless the serialized form is meant to change.
     */
    private static final long serialVersionUID = 5170267102171960920L;
    
    private Long mPluginExecutionId;
    /**
     * Starts as an empty list so that appendPluginExecutionLog works without a prior setter call.
     */
    private List<String> mPluginExecutionLog = new ArrayList<String>();
    private Long mWorkflowExecutionId;
    private Long mProjectId;
    private Long mEnvironmentId;
    private Long mInstanceId;
    private Long mEndpointId;
    private String mPluginExecutionStatus;
    private String mPluginOperationName;
    private String mErrorData;
    
    /**
     * Constructor
     */
    public PluginLogPojo() {
    }

    /**
     * @param pPluginExecutionId the pPluginExecutionId to set
     */
    public void setPluginExecutionId(Long pPluginExecutionId) {
        mPluginExecutionId = pPluginExecutionId;
    }

    /**
     * @return the PluginExecutionId
     */
    public Long getPluginExecutionId() {
        return mPluginExecutionId;
    }

    /**
     * @param pPluginExecutionLog the pPluginExecutionLog to set
     */
    public void setPluginExecutionLog(List<String> pPluginExecutionLog) {
        // The supplied list replaces the default one, and later appends go into the caller's list.
        // Passing null makes later appends fail.
        mPluginExecutionLog = pPluginExecutionLog;
    }

    /**
     * @return the PluginExecutionLog
     */
    public String getPluginExecutionLog() {        
        // Joins the collected log entries into a single string with an empty separator, so entries
        // run together unless they carry their own line breaks.
        return FlexCommonUtils.toString(mPluginExecutionLog, "");
    }
    
    /**
     * Adds one entry to the end of the log list. Entries keep the order in which they are
     * appended.
     */
    public void appendPluginExecutionLog(String pPluginExecutionLog){
        mPluginExecutionLog.add(pPluginExecutionLog);
    }

    /**
     * @param pWorkflowExecutionId the pWorkflowExecutionId to set
     */
    public void setWorkflowExecutionId(Long pWorkflowExecutionId) {
        mWorkflowExecutionId = pWorkflowExecutionId;
    }

    /**
     * @return the WorkflowExecutionId
     */
    public Long getWorkflowExecutionId() {        
        return mWorkflowExecutionId;
    }

    /**
     * @param pProjectId the pProjectId to set
     */
    public void setProjectId(Long pProjectId) {
        mProjectId = pProjectId;
    }

    /**
     * @return the ProjectId
     */
    public Long getProjectId() {        
        return mProjectId;
    }

    /**
     * @param pEnvironmentId the pEnvironmentId to set
     */
    public void setEnvironmentId(Long pEnvironmentId) {
        mEnvironmentId = pEnvironmentId;
    }

    /**
     * @return the EnvironmentId
     */
    public Long getEnvironmentId() {        
        return mEnvironmentId;
    }

    /**
     * @param pInstanceId the pInstanceId to set
     */
    public void setInstanceId(Long pInstanceId) {
        mInstanceId = pInstanceId;
    }

    /**
     * @return the InstanceId
     */
    public Long getInstanceId() {        
        return mInstanceId;
    }

    /**
     * @param pEndpointId the pEndpointId to set
     */
    public void setEndpointId(Long pEndpointId) {
        mEndpointId = pEndpointId;
    }

    /**
     * @return the EndpointId
     */
    public Long getEndpointId() {        
        return mEndpointId;
    }

    
    /**
     * @param pPluginExecutionStatus the pPluginExecutionStatus to set
     */
    public void setPluginExecutionStatus(String pPluginExecutionStatus) {
        mPluginExecutionStatus = pPluginExecutionStatus;
    }

    /**
     * @return the PluginExecutionStatus
     */
    public String getPluginExecutionStatus() {        
        return mPluginExecutionStatus;
    }
    
    
    
    /**
     * @param pPluginOperationName the pPluginOperationName to set
     */
    public void setPluginOperationName(String pPluginOperationName) {
        mPluginOperationName = pPluginOperationName;
    }

    /**
     * @return the PluginOperationName
     */
    public String getPluginOperationName() {        
        return mPluginOperationName;
    }
    
    
    /**
     * @param pErrorData the pErrorData to set
     */
    public void setErrorData(String pErrorData) {
        mErrorData = pErrorData;
    }

    /**
     * @return the pErrorData
     */
    public String getErrorData() {        
        return mErrorData;
    }
}
