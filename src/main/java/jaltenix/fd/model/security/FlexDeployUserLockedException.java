/*
 * Authentication failure for a locked account, carrying the user name in its message.
 */
package jaltenix.fd.model.security;

import org.apache.shiro.authc.AuthenticationException;

public class FlexDeployUserLockedException extends AuthenticationException {

	private static final long serialVersionUID = -1975726724128799116L;

	public FlexDeployUserLockedException(String pInputName) {
		super("User account is locked for " + pInputName);
	}
}
