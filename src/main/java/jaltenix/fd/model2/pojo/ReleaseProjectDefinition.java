/*
 * Identifies a project, stream and package combination with no version. Equality and hashing use
 * only project id, stream id and package name, so a project name added later through
 * setProjectName changes toString output but never how instances compare or group in hash
 * collections.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * Does not include Version info.
 */
public class ReleaseProjectDefinition extends BasePOJO {
    private static final long serialVersionUID = 549420970930199212L;

    private Long mProjectId;
    private Long mProjectStreamId;
    private String mPackageName;
    private String mProjectName;

    public ReleaseProjectDefinition() {
    }

    public ReleaseProjectDefinition(Long projectId, Long streamId, String packageName) {
        mProjectId = projectId;
        mProjectStreamId = streamId;
        mPackageName = packageName;
    }
    
    public void setProjectName(String pProjectName) {
        mProjectName = pProjectName;
    }
    
    
    public Long getProjectId() {
        return mProjectId;
    }
    
    public Long getProjectStreamId() {
        return mProjectStreamId;
    }
    
    public String getPackageName() {
        return mPackageName;
    }

    @Override
    public boolean equals(Object pObj) {
        if (pObj instanceof ReleaseProjectDefinition) {
            ReleaseProjectDefinition other = (ReleaseProjectDefinition)pObj;
            // Both ids must match by value and the package names must match through
            // FlexCommonUtils.areEqual; an object of any other type is never equal.
            if (mProjectId.equals(other.mProjectId) &&
                mProjectStreamId.equals(other.mProjectStreamId) &&
                FlexCommonUtils.areEqual(mPackageName, other.mPackageName))
            {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        String pkg = mPackageName;
        // A null package hashes like an empty one, so project 5, stream 7 and no package gives the
        // key "5_7_".
        if (pkg == null) {
            pkg = "";
        }
        return (mProjectId + "_" + mProjectStreamId + "_" + pkg).hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append(" [");
        sb.append("Project - ");
        // Shows the project name when one was set, otherwise the numeric project id.
        if (mProjectName != null) {
            sb.append(mProjectName);
        } else {
            sb.append(mProjectId);
        }
        sb.append(", Stream Id - ");
        sb.append(mProjectStreamId);
        sb.append(", PackageName - ");
        sb.append(mPackageName);
        sb.append("]");
        return sb.toString();
    }

}
