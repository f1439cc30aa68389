/*
 * Holds one configured instance's identity, flags and classification, and derives its kind from
 * two strings, the group and the subgroup. Each classification method recomputes from the current
 * fields on every call, so changing group, subgroup, generic or active through the setters
 * immediately changes what isDeployTarget, the is*Instance checks and
 * isActiveUtilityWorkflowInstance report. Matching is exact and case-sensitive, and a null group
 * or subgroup never matches.
 */
package jaltenix.fd.model.pojos.instance;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class InstanceDetails extends BasePOJO
{
    private static final long serialVersionUID = 8648174377677951466L;
    private Long    mInstanceID;
    private String  mCode;
    private String  mName;
    private boolean mActive;
    private boolean mGeneric;
    private String  mGroup;
    private String  mSubGroup;
    /**
     * Kept as one unparsed string here, unlike TargetGroup, which holds its environments as a
     * list.
     */
    private String  mEnvironments;
    private String  mDescription;

    /**
     * This method returns <code>true</code> if this Instance Details object represents an Instance that can be
     * deploy targeted and <code>false</code> otherwise.
     */
    public boolean isDeployTarget()
    {
        // The generic flag alone is enough: a generic SCM instance is a target, while a
        // non-generic one needs its group to be exactly "TEST", so "test" or a null group gives
        // false.
        return (mGeneric || "TEST".equals(mGroup));
    }


    public void setInstanceID( Long pInstanceID )
    {
        mInstanceID = pInstanceID;
    }


    public Long getInstanceID()
    {
        return mInstanceID;
    }


    public void setCode( String pCode )
    {
        mCode = pCode;
    }


    public String getCode()
    {
        return mCode;
    }


    public void setName( String pName )
    {
        mName = pName;
    }


    public String getName()
    {
        return mName;
    }


    public void setActive( boolean pActive )
    {
        mActive = pActive;
    }


    public boolean isActive()
    {
        return mActive;
    }


    public void setGeneric( boolean pGeneric )
    {
        mGeneric = pGeneric;
    }


    public boolean isGeneric()
    {
        return mGeneric;
    }


    public void setGroup( String pGroup )
    {
        mGroup = pGroup;
    }


    public String getGroup()
    {
        return mGroup;
    }


    public void setSubGroup( String pSubGroup )
    {
        mSubGroup = pSubGroup;
    }


    public String getSubGroup()
    {
        return mSubGroup;
    }


    public boolean isSCMInstance()
    {
        // A null group yields false, so the isNot* counterparts below return true for an instance
        // with no group.
        return ((mGroup != null) && "SCM".equals(mGroup));
    }


    public boolean isTestInstance()
    {
        return ((mGroup != null) && "TEST".equals(mGroup));
    }


    public boolean isIssueTrackingSystemInstance()
    {
        return ((mGroup != null) && "ITS".equals(mGroup));
    }


    public boolean isChangeManagementSystemInstance()
    {
        return ((mGroup != null) && "CMS".equals(mGroup));
    }


    public boolean isNotSCMInstance()
    {
        return (!isSCMInstance());
    }


    public boolean isNotTestInstance()
    {
        return (!isTestInstance());
    }


    public boolean isNotIssueTrackingSystemInstance()
    {
        return (!isIssueTrackingSystemInstance());
    }


    public boolean isNotChangeManagementSystemInstance()
    {
        return (!isChangeManagementSystemInstance());
    }


    public boolean isSubVesionInstance()
    {
        // Both parts must match: the SVN subgroup constant under a group other than "SCM" gives
        // false. The Git, CVS, Perforce, ClearCase and TFS checks below follow the same rule with
        // their own constants.
        return (("SCM".equals(getGroup()))
                && (FlexDeployModelConstants.INSTANCE_SUBGROUP_SVN.equals(getSubGroup())));
    }


    public boolean isGITInstance()
    {
        return (("SCM".equals(getGroup()))
                && (FlexDeployModelConstants.INSTANCE_SUBGROUP_GIT.equals(getSubGroup())));
    }


    public boolean isCVSInstance()
    {
        return (("SCM".equals(getGroup()))
                && (FlexDeployModelConstants.INSTANCE_SUBGROUP_CVS.equals(getSubGroup())));
    }


    public boolean isPerforceInstance()
    {
        return (("SCM".equals(getGroup()))
                && (FlexDeployModelConstants.INSTANCE_SUBGROUP_PERF.equals(getSubGroup())));
    }


    /**
     * This method returns <code>true</code> if this instance represents a ClearCase UCM SCM connection.
     */
    public boolean isClearCaseInstance()
    {
        return (("SCM".equals(getGroup()))
                && (FlexDeployModelConstants.INSTANCE_SUBGROUP_CCUCM.equals(getSubGroup())));
    }


    public boolean isTFSInstance()
    {
        return (("SCM".equals(getGroup()))
                && (FlexDeployModelConstants.INSTANCE_SUBGROUP_TFVC.equals(getSubGroup())));
    }


    public boolean isDockerApiInstance()
    {
        // Uses literal strings, the same pair Instances.getDockerAccountCodes filters on, since
        // AccountTypeEnum.CONTAINERS.name() is "CONTAINERS".
        return (("CONTAINERS".equals(getGroup()))
                && ("DockerAPI".equals(getSubGroup())));
    }


    public void setEnvironments( String pEnvironments )
    {
        mEnvironments = pEnvironments;
    }


    public String getEnvironments()
    {
        return mEnvironments;
    }


    public void setDescription( String pDescription )
    {
        mDescription = pDescription;
    }


    public String getDescription()
    {
        return mDescription;
    }


    /**
     * This method returns <code>true</code> if this instance is active, and represents an instance that can be deploy target
     * and returns <code>false</code> otherwise.
     */
    public boolean isActiveUtilityWorkflowInstance()
    {
        // Example: an active generic instance gives true, an inactive TEST instance gives false,
        // and an active non-generic SCM instance gives false because it is not a deploy target.
        return (isActive() && isDeployTarget());
    }


}
