package jaltenix.fd.model.utils.security;

import jaltenix.fd.model2.cache.SecurityPermissionsCache;

import java.util.ArrayList;
import java.util.List;

import org.apache.shiro.authz.Permission;

/**
 * Custom Shiro permission class maintains state corresponding to the list of user groups this permission is abstracting.
 */
public class FlexDeployGroupsPermission implements Permission {
    private List<String> mFlexDeployGroups = new ArrayList<>();

    public void setFlexDeployGroups(List<String> pGroups){
        mFlexDeployGroups = pGroups;
    }

    @Override
    public boolean implies(Permission pPermission){
        //note, this class does not implement any simplification of mFlexDeployGroups at creation time.
        if (this.mFlexDeployGroups != null){
            for (String groupName : this.mFlexDeployGroups) {
            	//lookup FlexDeployShiroConsolidatedPermissions by group name
                FlexDeployShiroConsolidatedPermissions groupPermissions = SecurityPermissionsCache.singleton().getGroupPermissions(groupName);

                //if any of a user's flexdeploy groups imply this, return true
                if (groupPermissions.implies(pPermission)){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString(){
        return super.toString() + " " + this.mFlexDeployGroups;
    }
}
