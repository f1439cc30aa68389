package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class ReportEnvironmentDiscrepanciesDataObject extends BasePOJO {

    /**
     * Fixed serialization id; altering it breaks deserialization of previously written instances.
     */
    private static final long serialVersionUID = 8596654504955142278L;

    /**
     * List of environments whose versions differ for the described object; it is null unless set
     * through the constructor or setter.
     */
    private List<ReportEnvironmentDiscrepanciesEnvironmentPojo> mEnvironments;
    /**
     * Parent project id of the object for which discrepancies need to be fetched.
     */
    private Long mProjectId;
    /**
     * Parent project name of the object for which discrepancies need to be fetched.
     */
    private String mProjectName;
    /**
     * Instance name of the object for which discrepancies need to be fetched.
     */
    private String mInstanceName;
    /**
     * Object path of the object for which discrepancies need to be fetched.
     */
    private String mObjectPath;
    /**
     * Object type name of the object for which discrepancies need to be fetched.
     */
    private String mObjectType;
    /**
     * Sub component name of the object for which discrepancies need to be fetched.
     */
    private String mSubComponentName;
    /**
     * Sub component type name of the object for which discrepancies need to be fetched.
     */
    private String mSubComponentType;

    /**
     * No-arg constructor leaves the environment list and every descriptive field null.
     */
    public ReportEnvironmentDiscrepanciesDataObject() {
    }
    
    /**
     * Stores the list reference without copying, so later changes by the caller show through this
     * object.
     */
    public ReportEnvironmentDiscrepanciesDataObject(
        List<ReportEnvironmentDiscrepanciesEnvironmentPojo> pEnvironments) 
    {
        mEnvironments = pEnvironments;
    }

    /**
     * Set the environments which are differed.
     * @param pEnvironments list of differed environments
     */
    public void setEnvironments(
        List<ReportEnvironmentDiscrepanciesEnvironmentPojo> pEnvironments)
    {
        // Replaces the list reference directly; a null argument is kept as null.
        mEnvironments = pEnvironments;
    }
    
    /**
     * Get the environments which are differed.
     * @return list of differed environments
     */
    public List<ReportEnvironmentDiscrepanciesEnvironmentPojo> getEnvironments() {
        // Returns the stored reference, so callers can modify this object's environments through
        // it and must handle null.
        return mEnvironments;
    }

    /**
     * Set the parent project id for the object mapped to environments.
     * @param pProjectId Id of parent project to which the object belongs
     */
    public void setProjectId(Long pProjectId) {
        mProjectId = pProjectId;
    }

    /**
     * Get the parent project id for the object mapped to environments.
     * @return Id of parent project to which the object belongs
     */
    public Long getProjectId() {
        return mProjectId;
    }

    /**
     * Set the project name for the object mapped to environments.
     * @param pProjectName name of parent project to which the object belongs
     */
    public void setProjectName(String pProjectName) {
        mProjectName = pProjectName;
    }

    /**
     * Get the project name for the object mapped to environments.
     * @return name of parent project to which the object belongs
     */
    public String getProjectName() {
        return mProjectName;
    }

    /**
     * Set the instance name for the object mapped to environments.
     * @param pInstanceName name of the instance
     */
    public void setInstanceName(String pInstanceName) {
        mInstanceName = pInstanceName;
    }

    /**
     * Get the instance name for the object mapped to environments.
     * @return name of the instance
     */
    public String getInstanceName() {
        return mInstanceName;
    }

    /**
     * Set the object path for the object mapped to environments.
     * @param pObjectPath object path
     */
    public void setObjectPath(String pObjectPath) {
        mObjectPath = pObjectPath;
    }

    /**
     * Get the object path for the object mapped to environments.
     * @return object path
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getObjectPath() {
        return mObjectPath;
    }

    /**
     * Set the object type for the object mapped to environments.
     * @param pObjectType object type
     */
    public void setObjectType(String pObjectType) {
        mObjectType = pObjectType;
    }

    /**
     * Get the object type for the object mapped to environments.
     * @return object type
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getObjectType() {
        return mObjectType;
    }

    /**
     * Set the sub component name for the object mapped to environments.
     * @param pSubComponentName sub component name
     */
    public void setSubComponentName(String pSubComponentName) {
        mSubComponentName = pSubComponentName;
    }

    /**
     * Get the sub component name for the object mapped to environments.
     * @return sub component name
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getSubComponentName() {
        return mSubComponentName;
    }

    /**
     * Set the sub component type for the object mapped to environments.
     * @param pSubComponentType sub component type
     */
    public void setSubComponentType(String pSubComponentType) {
        mSubComponentType = pSubComponentType;
    }

    /**
     * Get the sub component type for the object mapped to environments.
     * @return sub component type
     */
    @GraphQueryFieldMeta(nullable = true)
    public String getSubComponentType() {
        return mSubComponentType;
    }
}
