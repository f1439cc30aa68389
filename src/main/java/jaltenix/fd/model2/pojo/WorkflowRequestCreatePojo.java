/*
 * Gathers everything used to create a workflow request: the base request fields plus priority,
 * project version and stream, release definition, instance ids, start dates, work item numbers,
 * change tickets, build file inputs keyed by id, a polling result, and ids of related pipeline
 * stage, stage step, snapshot, pre-deploy and group executions. It is either built empty and
 * filled through setters, or built from a WorkflowRequestBaseInput, which copies only the shared
 * fields and maps the force flag to forceCreate. Work item numbers and change tickets go through a
 * private trim step that drops empty entries and strips whitespace. All other setters store their
 * argument as given.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * WorkflowRequestCreatePojo
 * 
 */
public class WorkflowRequestCreatePojo extends BasePOJO {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3928100877719205716L;

    private Project.ProjectWFTypeEnum mProjectWorkflowType;
    private Long mProjectId;
    private Long mEnvironmentId;
    private Long mWorkflowVersionOverrideId;
    private String mTriggerType;
    /**
     * Primitive, so it is false unless the base input's force flag or setForceCreate sets it.
     */
    private boolean mForceCreate;
    private Integer mPriority;
    private Long mProjectVersionId;
    private Long mProjectStreamId;
    private Long mRelDefinitionId;
    private List<CodeValueInputPOJO> mInputs;
    private List<CodeValueInputPOJO> mFlexFields;
    private List<Long> mInstanceIds;
    private Date mStartDateTime;
    private Date mPredeployStartDateTime;
    private List<String> mWorkItemNumbers;
    private String mPackageName;
    /**
     * Starts as an empty HashMap so the getter returns a usable map before any setter call;
     * setBuildFileInputs replaces it outright, even with null.
     */
    private Map<Long, BuildFileInput> mBuildFileInputs = new HashMap<>();
    /**
     * Null until setChangeTickets runs; after that, always a new list produced by trim.
     */
    private List<String> mChangeTickets;
    /**
     * Primitive flag, false by default; nothing in this class reads it.
     */
    private boolean mAllFilesRequested;
    private PollingResult mPollingResult;
    private Long mPipelineStageExecId;
    private Long mStageStepExecId;
    private Long mRelSnapshotId;
    private Long mPreDeployWorkflowExecId;
    private Long mGroupRequestId;
	/**
	 * Stored and returned as given; no other member of this class uses it.
	 */
	private Long mSyncEnvironmentId;

    public WorkflowRequestCreatePojo(){
        
    }
    /**
     * pPojo must not be null. Only eight fields are copied; the rest stay null, or false, or the
     * empty build file map.
     */
    public WorkflowRequestCreatePojo(WorkflowRequestBaseInput pPojo){
        mProjectWorkflowType = pPojo.getProjectWorkflowType(); 
        mProjectId = pPojo.getProjectId(); 
        mEnvironmentId = pPojo.getEnvironmentId(); 
        mWorkflowVersionOverrideId = pPojo.getWorkflowVersionOverrideId(); 
        mTriggerType = pPojo.getTriggerType(); 
        // isForce already turns a null force value into false, so this copy is always a plain true
        // or false.
        mForceCreate = pPojo.isForce();
        // The input and flex field lists are shared with pPojo, not copied, so changes made
        // through either object show up in both.
        mInputs = pPojo.getInputs();
        mFlexFields = pPojo.getFlexFields();
    }
    
    
    
    /**
     * @param pProjectType pProjectType
     */
    @GraphInputFieldMeta(required = true)
    public void setProjectWorkflowType(Project.ProjectWFTypeEnum pProjectType) {
        mProjectWorkflowType = pProjectType;
    }
    
    /**
     * @return ProjectWFTypeEnum
     */
    public Project.ProjectWFTypeEnum getProjectWorkflowType() {
        return mProjectWorkflowType;
    }

    /**
     * @param pProjectId pProjectId
     */
    @GraphInputFieldMeta(required = true)
    public void setProjectId(Long pProjectId) {
        mProjectId = pProjectId;
    }
    
    /**
     * @return Long
     */
    public Long getProjectId() {
        return mProjectId;
    }

    /**
     * @param pEnvironmentId pEnvironmentId
     */
    @GraphInputFieldMeta(required = true)
    public void setEnvironmentId(Long pEnvironmentId) {
        mEnvironmentId = pEnvironmentId;
    }

    /**
     * @return Long
     */
    public Long getEnvironmentId() {
        return mEnvironmentId;
    }

    /**
     * The requested workflow version
     * 
     * @param pWorkflowVersionOverrideId pWorkflowVersionOverrideId
     */
    public void setWorkflowVersionOverrideId(Long pWorkflowVersionOverrideId) {
        mWorkflowVersionOverrideId = pWorkflowVersionOverrideId;
    }

    /**
     * @return Long
     */
    public Long getWorkflowVersionOverrideId() {
        return mWorkflowVersionOverrideId;
    }

    /**
     * @param pForceCreate pForceCreate
     */
    public void setForceCreate(boolean pForceCreate) {
        mForceCreate = pForceCreate;
    }

    /**
     * @return boolean
     */
    public boolean isForceCreate() {
        return mForceCreate;
    }
    
    /**
     * @param pProjectVersionId 
     */
    public void setProjectVersionId(Long pProjectVersionId) {
        mProjectVersionId = pProjectVersionId;
    }

    /**
     * @return Long
     */
    public Long getProjectVersionId() {
        return mProjectVersionId;
    }

    /**
     * @param pStreamId 
     */
    public void setProjectStreamId(Long pStreamId) {
        mProjectStreamId = pStreamId;
    }

    /**
     * @return Long
     */
    public Long getProjectStreamId() {
        return mProjectStreamId;
    }

    /**
     * @param pReleaseDefId 
     */
    public void setRelDefinitionId(Long pReleaseDefId) {
        mRelDefinitionId = pReleaseDefId;
    }

    /**
     * @return Long
     */
    public Long getRelDefinitionId() {
        return mRelDefinitionId;
    }

    /**
     * @param pInputs 
     */
    public void setInputs(List<CodeValueInputPOJO> pInputs) {
        mInputs = pInputs;
    }
    
    /**
     * @return List
     */
    public List<CodeValueInputPOJO> getInputs( ) {
        return mInputs;
    }

    /**
     * @param pFlexFields 
     */
    public void setFlexFields(List<CodeValueInputPOJO> pFlexFields) {
        mFlexFields = pFlexFields;
    }
    
    /**
     * @return List
     */
    public List<CodeValueInputPOJO> getFlexFields( ) {
        return mFlexFields;
    }

    /**
     * @param pInstanceIds 
     */
    public void setInstanceIds(List<Long> pInstanceIds) {
        mInstanceIds = pInstanceIds;
    }

    /**
     * @return List
     */
    public List<Long> getInstanceIds() {
        return mInstanceIds;
    }

    /**
     * @param pStartDateTime 
     */
    public void setStartDateTime(Date pStartDateTime) {
        mStartDateTime = pStartDateTime;
    }

    /**
     * @return  Date
     */
    public Date getStartDateTime() {
        return mStartDateTime;
    }

    /**
     * @param pPredeployStartDateTime  
     */
    public void setPredeployStartDateTime(Date pPredeployStartDateTime) {
        mPredeployStartDateTime = pPredeployStartDateTime;
    }

    /**
     * @return  Date
     */
    public Date getPredeployStartDateTime() {
        return mPredeployStartDateTime;
    }
    /**
     * @param pWorkItemNumbers  
     */
    public void setWorkItemNumbers(List<String> pWorkItemNumbers) {
        // Stores a trimmed copy: for example [" A-1 ", "B-2"] becomes ["A-1", "B-2"], and a null
        // argument stores an empty list, not null.
        mWorkItemNumbers = trim(pWorkItemNumbers);
    }


    /**
     * @return List<String>
     */
    public List<String> getWorkItemNumbers() {
        return mWorkItemNumbers;
    }
    
    /**
     * @param pPackageName 
     */
    public void setPackageName(String pPackageName) {
        mPackageName = pPackageName;
    }


    /**
     * @return String
     */
    public String getPackageName() {
        return mPackageName;
    }
    
    /**
     * Trims the given values, skipping empty ones
     * 
     * @param pInput 
     * @return List<String>
     */
    private List<String> trim(List<String> pInput) {
        // Always a new list, so the caller's list is never changed and a null input yields an
        // empty list.
        List<String> output = new ArrayList<>();
        if(pInput != null) {
            for (String strValue : pInput) {
                // The emptiness check runs on the untrimmed value, so whether a blank-only entry
                // is kept, as an empty string after trimming, depends on what
                // FlexCommonUtils.isNotEmpty accepts.
                if(FlexCommonUtils.isNotEmpty(strValue)) {
                    output.add(strValue.trim());
                }
        
            }
        }
        return output;
    }
    
    /**
     * @param pChangeTickets  
     */
    public void setChangeTickets(List<String> pChangeTickets) {
        // Same trimming as work item numbers: entries are stripped, rejected entries are dropped,
        // and a null argument gives an empty list.
        mChangeTickets = trim(pChangeTickets);
    }


    /**
     * @return List<String> 
     */
    public List<String> getChangeTickets() {
        return mChangeTickets;
    }

    /**
     * @param pAllFilesRequested 
     */
    public void setAllFilesRequested(boolean pAllFilesRequested) {
        mAllFilesRequested = pAllFilesRequested;
    }


    /**
     * @return boolean 
     */
    public boolean isAllFilesRequested() {
        return mAllFilesRequested;
    }
    
    /**
     * The Trigger Type
     * 
     * @param pTriggerType pTriggerType
     */
    public void setTriggerType(String pTriggerType) {
        mTriggerType = pTriggerType;
    }

    /**
     * @return String
     */
    public String getTriggerType() {
        return mTriggerType;
    }

    /**
     * The workflow priority number
     * 
     * @param pPriority 
     */
    public void setPriority(Integer pPriority) {
        // Stored as given with no range check; null means no priority was set.
        mPriority = pPriority;
    }

    /**
     * @return Integer
     */
    public Integer getPriority() {
        return mPriority;
    }

    /**
     * @param pStageStepExecId 
     */
    public void setStageStepExecId(Long pStageStepExecId) {
        mStageStepExecId = pStageStepExecId;
    }

    /**
     * @return Long
     */
    public Long getStageStepExecId() {
        return mStageStepExecId;
    }

    /**
     * @param pRelSnapshotId 
     */
    public void setRelSnapshotId(Long pRelSnapshotId) {
        mRelSnapshotId = pRelSnapshotId;
    }

    /**
     * @return  Long
     */
    public Long getRelSnapshotId() {
        return mRelSnapshotId;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Unlike the base input's toString, this one shows the package name where the environment
        // id would be, so the brackets read "(projectId:workflowType:packageName)".
        return new StringBuilder().append(getClass().getName()).append("@").append(System.identityHashCode(this)).append(" (").append(mProjectId).append(":").append(mProjectWorkflowType).append(":").append(mPackageName).append(")").toString();
    }
    /**
     * @param pPipelineStageExecId 
     */
    public void setPipelineStageExecId(Long pPipelineStageExecId) {
        mPipelineStageExecId = pPipelineStageExecId;
    }
    /**
     * @return  Long
     */
    public Long getPipelineStageExecId() {
        return mPipelineStageExecId;
    }
    /**
     * @param pBuildFileInputs 
     */
    public void setBuildFileInputs(Map<Long, BuildFileInput> pBuildFileInputs) {
        // Stores the caller's map itself; passing null makes getBuildFileInputs return null
        // instead of the initial empty map.
        mBuildFileInputs = pBuildFileInputs;
    }
    /**
     * @return Map
     */
    public Map<Long, BuildFileInput> getBuildFileInputs() {
        return mBuildFileInputs;
    }
    
    /**
     * @param pPollingResult pPollingResult
     */
    public void setPollingResult(PollingResult pPollingResult) {
        // Kept as given; this class never reads or changes the polling result.
        mPollingResult = pPollingResult;
    }
    
    /**
     * @return PollingResult
     */
    public PollingResult getPollingResult() {
        return mPollingResult;
    }

	/**
	 * The pre-deploy workflow execution ID
	 *
	 * @param pPreDeployWorkflowExecId pPreDeployWorkflowExecId
	 */
	public void setPreDeployWorkflowExecId(Long pPreDeployWorkflowExecId) {
		mPreDeployWorkflowExecId = pPreDeployWorkflowExecId;
	}
	
	/**
	 * @return Long
	 */
	public Long getPreDeployWorkflowExecId() {
		return mPreDeployWorkflowExecId;
	}
	
	/**
	 * @param pGroupRequestId pGroupRequestId
	 */
	public void setGroupRequestId(Long pGroupRequestId) {
		mGroupRequestId = pGroupRequestId;
	}

	/**
	 * @return Long
	 */
	public Long getGroupRequestId() {
		return mGroupRequestId;
	}

	/**
	 * @param pSyncEnvironmentId pSyncEnvironmentId
	 */
	public void setSyncEnvironmentId(Long pSyncEnvironmentId) {
		mSyncEnvironmentId = pSyncEnvironmentId;
	}

	/**
	 * @return Long
	 */
	public Long getSyncEnvironmentId() {
		return mSyncEnvironmentId;
	}

	
}
