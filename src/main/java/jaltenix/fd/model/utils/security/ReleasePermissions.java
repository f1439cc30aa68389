/*
 * Answers release permission questions from one of three sources: an administrator flag, an
 * explicit set of action names, or the global release permissions looked up through
 * FlexDeploySecurityUtil. The constructor used picks the source, and nothing changes it
 * afterwards. The administrator flag wins over everything. Otherwise a non-null permission set
 * replaces the global lookup entirely. The no-argument constructor leaves both unset, so every
 * check falls through to the global lookup.
 */
package jaltenix.fd.model.utils.security;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityActionType;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Set;

public class ReleasePermissions extends BasePOJO
{
    private static final long serialVersionUID = 4392287909311261685L;
    /**
     * When true, every is*Permitted method returns true without looking at the permission set or
     * the global permissions.
     */
    private boolean mAdministrator = false;
    /**
     * Holds action names, compared against SecurityActionType.name(). Null means the global
     * permissions decide. Any non-null set, even an empty one, means only its contents count.
     */
    private Set<String> mReleasePermissions;
    
    /**
     * Leaves the flag false and the set null, so every check goes to the global release
     * permissions.
     */
    public ReleasePermissions(){}
    
    /**
     * Passing false behaves exactly like the no-argument constructor.
     */
    public ReleasePermissions(boolean pAdmin)
    {
        mAdministrator = pAdmin;
    }
    
    /**
     * The reference is stored, so later changes the caller makes to the same set are seen by the
     * checks. Passing null behaves like the no-argument constructor.
     */
    public ReleasePermissions(Set<String> pPermissions)
    {
        mReleasePermissions = pPermissions;
    }

    /**
     * A present set overrides the global lookup even when it is empty.
     */
    private boolean isSecurityOverridden()
    {
        return mReleasePermissions!=null;
    }
    
    public boolean isReleaseReadPermitted()
    {
        if(mAdministrator == true)
        {
            return true;
        }
        return isSecurityOverridden() ? mReleasePermissions.contains(SecurityActionType.UPDATE.name()) : hasGlobalReadReleasePermission();
    }
    
    /**
     * The same order holds in each check: administrator first, then the set or the global lookup.
     * For example, a set of {"UPDATE"} gives true here, while an empty set gives false even if the
     * user holds the global update permission.
     */
    public boolean isReleaseUpdatePermitted()
    {
        if(mAdministrator == true)
        {
            return true;
        }
        return isSecurityOverridden() ? mReleasePermissions.contains(SecurityActionType.UPDATE.name()) : hasGlobalUpdateReleasePermission();
    }
    
    public boolean isCreateSnapshotPermitted()
    {
        if(mAdministrator == true)
        {
            return true;
        }
        // A set that lacks "CREATESNAPSHOT" denies this action even when update is in the set,
        // because each action is matched by its own name.
        return isSecurityOverridden() ? mReleasePermissions.contains(SecurityActionType.CREATESNAPSHOT.name()) : hasGlobalCreateSnapshotPermission();
    }
    
    public boolean isConfigurePipelinePermitted()
    {
        if(mAdministrator == true)
        {
            return true;
        }
        return isSecurityOverridden() ? mReleasePermissions.contains(SecurityActionType.CONFIGUREPIPELINE.name()) : hasGlobalConfigurePipelinePermission();
    }
    
    public boolean isConfigureProjectListPermitted()
    {
        if(mAdministrator == true)
        {
            return true;
        }
        return isSecurityOverridden() ? mReleasePermissions.contains(SecurityActionType.CONFIGUREPROJECTLIST.name()) : hasGlobalConfigureProjectListPermission();
    }
    
    public boolean isGrantPermissionsPermitted()
    {
        if(mAdministrator == true)
        {
            return true;
        }
        return isSecurityOverridden() ? mReleasePermissions.contains(SecurityActionType.GRANTPERMISSIONS.name()) : hasGlobalGrantPermissionPermission();
    }
    
    public boolean isManageLifecyclePermitted()
    {
        if(mAdministrator == true)
        {
            return true;
        }
        return isSecurityOverridden() ? mReleasePermissions.contains(SecurityActionType.MANAGELIFECYCLE.name()) : hasGlobalManageLifecyclePermission();
    }

    /**
     * The global checks pass null as the object id, so they ask about releases in general rather
     * than one specific release.
     */
    private boolean hasGlobalReadReleasePermission()
    {
        return FlexDeploySecurityUtil.isPermitted(SecurityObjectType.RELEASE.name(), SecurityActionType.READ.name(), null);
    }
    
    private boolean hasGlobalUpdateReleasePermission()
    {
        return FlexDeploySecurityUtil.isPermitted(SecurityObjectType.RELEASE.name(), SecurityActionType.UPDATE.name(), null);
    }
    
    private boolean hasGlobalCreateSnapshotPermission()
    {
        return FlexDeploySecurityUtil.isPermitted(SecurityObjectType.RELEASE.name(), SecurityActionType.CREATESNAPSHOT.name(), null);
    }
    
    private boolean hasGlobalConfigurePipelinePermission()
    {
        return FlexDeploySecurityUtil.isPermitted(SecurityObjectType.RELEASE.name(), SecurityActionType.CONFIGUREPIPELINE.name(), null);
    }
    
    private boolean hasGlobalConfigureProjectListPermission()
    {
        return FlexDeploySecurityUtil.isPermitted(SecurityObjectType.RELEASE.name(), SecurityActionType.CONFIGUREPROJECTLIST.name(), null);
    }
    
    private boolean hasGlobalGrantPermissionPermission()
    {
        return FlexDeploySecurityUtil.isPermitted(SecurityObjectType.RELEASE.name(), SecurityActionType.GRANTPERMISSIONS.name(), null);
    }
    
    private boolean hasGlobalManageLifecyclePermission()
    {
        return FlexDeploySecurityUtil.isPermitted(SecurityObjectType.RELEASE.name(), SecurityActionType.MANAGELIFECYCLE.name(), null);
    }
}
