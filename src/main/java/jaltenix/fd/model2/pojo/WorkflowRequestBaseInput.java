/*
 * Carries the fields common to a workflow request: the project, its workflow type, the
 * environment, an optional workflow version override, a trigger type, a force flag, and two lists
 * of code/value inputs. The setters for workflow type, project and environment carry
 * GraphInputFieldMeta(required = true), which marks them as required input fields. Values are
 * stored as given, except the force flag, which is a primitive so that a null from its setter
 * turns into false. WorkflowRequestCreatePojo reads these fields through the getters when it is
 * built from an instance of this class.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.Project;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * 
 * WorkflowRequestBaseInput
 * 
 */
public class WorkflowRequestBaseInput extends BasePOJO {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -1397339611982630234L;
    
    private Project.ProjectWFTypeEnum mProjectWorkflowType;
    private Long mProjectId;
    private Long mEnvironmentId;
    private Long mWorkflowVersionOverrideId;
    private String mTriggerType;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the boxed setter parameter.
     */
    private boolean mForce;
    /**
     * The setters store the caller's list itself, not a copy, so later changes to that list are
     * visible through the getter.
     */
    private List<CodeValueInputPOJO> mInputs;
    private List<CodeValueInputPOJO> mFlexFields;
    
    /**
     * @param pProjectWorkflowType pProjectWorkflowType
     */
    @GraphInputFieldMeta(required = true)
    public void setProjectWorkflowType(Project.ProjectWFTypeEnum pProjectWorkflowType) {
        mProjectWorkflowType = pProjectWorkflowType;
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
     * Flag to indicate if the workflow should be forced; null counts as false.
     * 
     * @param pForce pForce
     */
    public void setForce(Boolean pForce) {
        // The null check runs first and short-circuits, so a null argument stores false without
        // unboxing; Boolean.TRUE stores true, Boolean.FALSE stores false.
        mForce = pForce != null &&  pForce;
    }

    /**
     * @return boolean
     */
    public boolean isForce() {
        return mForce;
    }

    /**
     * @param pInputs pInputs
     */
    public void setInputs(List<CodeValueInputPOJO> pInputs) {
        mInputs = pInputs;
    }

    /**
     * @return List
     */
    public List<CodeValueInputPOJO> getInputs() {
        return mInputs;
    }

    /**
     * @param pFlexFields pFlexFields
     */
    public void setFlexFields(List<CodeValueInputPOJO> pFlexFields) {
        mFlexFields = pFlexFields;
    }

    /**
     * @return List
     */
    public List<CodeValueInputPOJO> getFlexFields() {
        return mFlexFields;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds a short identity string: class name, "@", the identity hash code in decimal, then
        // project id, workflow type and environment id in brackets, separated by colons; unset
        // fields print as "null", for example "(7:null:3)".
        return new StringBuilder().append(getClass().getName()).append("@").append(System.identityHashCode(this)).append(" (").append(mProjectId).append(":").append(mProjectWorkflowType).append(":").append(mEnvironmentId).append(")").toString();
    }
}
