/*
 * Contract for additional realms: a name, user search settings, a role-mapping switch, an id, and
 * authorization lookup for a principal set.
 */
package jaltenix.fd.model.security;

import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.subject.PrincipalCollection;

public interface FlexExternalRealm {

	public String getRealmName();

	public String getUserSearchBase();

	public String getUserSearchFilter();

	public Boolean getEnableRoleMapping();

	public Long getId();

	public AuthorizationInfo getAuthorizationInfo(PrincipalCollection pPrincipals);
}
