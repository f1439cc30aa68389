/*
 * Describes an instance: its id, code, name, group and subgroup codes, description, and
 * deployment-target and active flags. It also holds the environments and workflows it is linked
 * to, as lists of Long, and the plugin operations it supports. It contains no logic, and each
 * accessor reads or writes one field directly. The list setters keep the caller's list by
 * reference, so later changes to that list show through this object.
 */
package jaltenix.fd.model.pojos.rest.topology;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class InstancePojo extends BasePOJO {

    private static final long  serialVersionUID = -8414685344043700448L;

    private Long               mInstanceId;

    private String             mInstanceCode;

    private String             mInstanceName;

    private String             mGroupCode;

    private String             mSubGroupCode;

    private String             mDescription;

    /**
     * This field and mIsActive are boxed Booleans, so each flag can be null as well as true or
     * false.
     */
    private Boolean            mIsDeploymentTarget;

    private Boolean            mIsActive;

    /**
     * Environment and workflow entries are Long values, not environment or workflow objects.
     */
    private List<Long>         mEnvironments;

    private List<Long>         mWorkflows;
    
    /**
     * Two entries count as equal when both the plugin id and the operation match, as
     * PluginOperationPojo.equals defines. This matters to any caller that removes duplicates from
     * this list or searches it.
     */
    private List<PluginOperationPojo>   mPluginOperations;

    public void setInstanceId(Long pInstanceId) {
        mInstanceId = pInstanceId;
    }

    public Long getInstanceId() {
        return mInstanceId;
    }

    public void setInstanceCode(String pInstanceCode) {
        mInstanceCode = pInstanceCode;
    }

    public String getInstanceCode() {
        return mInstanceCode;
    }

    public void setInstanceName(String pInstanceName) {
        mInstanceName = pInstanceName;
    }

    public String getInstanceName() {
        return mInstanceName;
    }

    public void setGroupCode(String pGroupCode) {
        mGroupCode = pGroupCode;
    }

    public String getGroupCode() {
        return mGroupCode;
    }

    public void setSubGroupCode(String pSubGroupCode) {
        mSubGroupCode = pSubGroupCode;
    }

    public String getSubGroupCode() {
        return mSubGroupCode;
    }

    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setIsDeploymentTarget(Boolean pIsDeploymentTarget) {
        mIsDeploymentTarget = pIsDeploymentTarget;
    }

    public Boolean getIsDeploymentTarget() {
        return mIsDeploymentTarget;
    }

    public void setIsActive(Boolean pIsActive) {
        mIsActive = pIsActive;
    }

    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setEnvironments(List<Long> pEnvironments) {
        mEnvironments = pEnvironments;
    }

    public List<Long> getEnvironments() {
        return mEnvironments;
    }

    public void setWorkflows(List<Long> pWorkflows) {
        mWorkflows = pWorkflows;
    }

    public List<Long> getWorkflows() {
        return mWorkflows;
    }

    public void setPluginOperations(List<PluginOperationPojo> pPluginOperations) {
        mPluginOperations = pPluginOperations;
    }

    public List<PluginOperationPojo> getPluginOperations() {
        return mPluginOperations;
    }
}
