/*
 * Shiro realm over the local user tables that accepts both username/password tokens and API
 * tokens. Authentication first reads the user's failed-attempt count and refuses an account at
 * five or more. It then either looks up an active token by user and hash, or leaves the password
 * lookup to JdbcRealm. assertCredentialsMatch finishes the check: API tokens are tested for expiry
 * and have their last access recorded, while password results reset or raise the failed-attempt
 * count through AsyncAPICall. Authorization comes from JdbcRealm, with the roles wrapped into one
 * FlexDeployGroupsPermission.
 */
package jaltenix.fd.model.security;

import jaltenix.fd.model.utils.security.FlexDeployGroupsPermission;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.cache.UserLastTokenAccessCache;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.pojo.UserAccountStatus;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.IncorrectCredentialsException;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.Permission;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.jdbc.JdbcRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.util.JdbcUtils;

public class FlexJdbcRealm extends JdbcRealm {

	private static final String CLZ_NAM = FlexJdbcRealm.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Matches the name without regard to case and only for active local users; no row means the
	 * user is treated as unknown.
	 */
	private static final String userLastAttemptQuery = "SELECT LOGIN_FAILED_ATTEMPTS FROM FD.FD_USER WHERE " + "UPPER(USER_NAME) = UPPER(?) AND IS_ACTIVE = 'Y' AND LOCAL_USER='Y'";
	/**
	 * Finds an active token by exact hash for an active user and returns its name and expiry; the
	 * hash comparison happens here in SQL, not in a credentials matcher.
	 */
	private static final String tokenAuthenticationQuery = "SELECT UT.TOKEN_NAME, UT.TOKEN_EXPIRATION_DATE FROM FD.FD_USER_TOKEN UT, FD.FD_USER USR WHERE UT.USER_ID = USR.USER_ID AND " + "UPPER(USER_NAME) = UPPER(?) AND USR.IS_ACTIVE = 'Y' AND UT.TOKEN_HASH = ? AND UT.IS_ACTIVE = 'Y'";


	@Override
	protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken pToken) throws AuthenticationException {
		final String methodName = "doGetAuthenticationInfo";
		LOG.logFinerEntering(methodName, pToken);

		AuthenticationInfo authInfo = null;

		try {
			/* if user if locked then dont go further */
			if (isAccountLocked(pToken)) {
				throw new FlexDeployUserLockedException(pToken.getPrincipal().toString());
			}

			if (pToken instanceof FlexAPIToken) {
				authInfo = doGetFlexAPITokenAuthenticationInfo(pToken);
			} else {
				authInfo = super.doGetAuthenticationInfo(pToken);
			}
		} catch (AuthenticationException ae) {
			LOG.logWarning(methodName, "Authentication failed in Local realm for " + pToken + " - " + ae);
			throw ae;
		}
		LOG.logFinerExiting(methodName, authInfo);

		return authInfo;
	}

	@Override
	protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection pPrincipals) {
		final String methodName = "doGetAuthorizationInfo";
		LOG.logFinerEntering(methodName, pPrincipals);

		// JdbcRealm resolves the roles for the name that getAvailablePrincipal returns.
		AuthorizationInfo authorizationInfo = super.doGetAuthorizationInfo(pPrincipals);

		if (authorizationInfo != null) {
			LOG.logInfo(methodName, "FlexDeploy groups {0} from [Local] realm", authorizationInfo.getRoles());
		}

		LOG.logFinerExiting(methodName, authorizationInfo);
		return authorizationInfo;
	}

	@Override
	public AuthorizationInfo getAuthorizationInfo(PrincipalCollection pPrincipals) {
		// Widens the inherited protected method to public so code outside the realm hierarchy can
		// fetch authorization info; the behaviour is unchanged.
		return super.getAuthorizationInfo(pPrincipals);
	}

	@Override
	public String toString() {
		// This text, the simple class name plus " - (Local)", is what log lines such as the one in
		// getPermissions print for this realm.
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName());
		sb.append(" - (Local)");
		return sb.toString();
	}

	@Override
	protected Object getAvailablePrincipal(PrincipalCollection pPrincipals) {
		final String methodName = "getAvailablePrincipal";
		LOG.logFinerEntering(methodName, pPrincipals);

		// Reduces the principals to the user name, which is the key JdbcRealm uses for its role
		// query.
		Object primary = FlexShiroSubjectUtils.getUserName(pPrincipals);

		LOG.logFinerExiting(methodName, primary);
		return primary;
	}

	protected Collection<Permission> getPermissions(AuthorizationInfo pAuthorizationInfo) {
		final String methodName = "getPermissions";
		if (pAuthorizationInfo != null) {
			// The cast expects the info from JdbcRealm, which builds a SimpleAuthorizationInfo.
			SimpleAuthorizationInfo authInfo = (SimpleAuthorizationInfo) pAuthorizationInfo;
			Set<Permission> objectPermissions = authInfo.getObjectPermissions();
			// The permission set is built once and stored back on the info, so later calls on the
			// same info return it without rebuilding. Example: roles {A, B} give one permission
			// holding [A, B], and no roles give one permission with an empty list.
			if (FlexCommonUtils.isEmpty(objectPermissions)) {
				objectPermissions = new HashSet<Permission>();
				FlexDeployGroupsPermission permission = new FlexDeployGroupsPermission();
				permission.setFlexDeployGroups(new ArrayList<String>(authInfo.getRoles()));
				LOG.logInfo(methodName, "Permission {0} on {1}", permission, this);
				objectPermissions.add(permission);

				authInfo.setObjectPermissions(Collections.unmodifiableSet(objectPermissions));
			}

			return objectPermissions;
		} else {
			// Missing authorization info grants nothing.
			return Collections.emptySet();
		}
	}

	private FlexAPITokenAuthenticationInfo doGetFlexAPITokenAuthenticationInfo(AuthenticationToken pToken) {
		final String methodName = "doGetFlexAPITokenAuthenticationInfo";
		LOG.logFinerEntering(methodName);

		FlexAPITokenAuthenticationInfo authInfo = null;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			FlexAPIToken upToken = (FlexAPIToken) pToken;
			String apiTokenHash = upToken.getTokenHash();
			conn = this.dataSource.getConnection();

			ps = conn.prepareStatement(tokenAuthenticationQuery);
			ps.setString(1, upToken.getUsername());
			ps.setString(2, apiTokenHash);

			rs = ps.executeQuery();

			// The info's credentials are the token hash itself, because the query has already
			// matched it; the row supplies only the token name and expiry.
			if (rs.next()) {
				authInfo = new FlexAPITokenAuthenticationInfo(upToken.getUsername(), upToken.getTokenHash(), getName());
				authInfo.setTokenName(rs.getString(1));
				authInfo.setTokenExpiry(rs.getTimestamp(2));
			} else {
				// A wrong hash, an inactive token and an inactive user all end here with the same
				// message.
				throw new UnknownAccountException("No account found for user [" + upToken.getUsername() + "]");
			}
		} catch (SQLException e) {
			// A database error is logged and not rethrown, so the method returns null.
			LOG.logWarning(methodName, "Failed to retrieve token details in Local realm for " + pToken + " - " + e, e);
		} finally {
			JdbcUtils.closeResultSet(rs);
			JdbcUtils.closeStatement(ps);
			JdbcUtils.closeConnection(conn);
		}
		LOG.logFinerExiting(methodName);
		return authInfo;
	}

	@Override
	protected void assertCredentialsMatch(AuthenticationToken pToken, AuthenticationInfo pInfo) throws AuthenticationException {
		final String methodName = "assertCredentialsMatch";
		LOG.logFinerEntering(methodName);
		// Token info is only created from a FlexAPIToken, which is why the cast of pToken holds.
		if (pInfo instanceof FlexAPITokenAuthenticationInfo) {
			FlexAPIToken apiToken = (FlexAPIToken) pToken;
			String userName = apiToken.getUsername();

			FlexAPITokenAuthenticationInfo apiTokenInfo = (FlexAPITokenAuthenticationInfo) pInfo;
			String tokenName = apiTokenInfo.getTokenName();

			// A null expiry means the token never expires; otherwise the Timestamp is turned into
			// a Date and the token is rejected once that date is past.
			Date expiryDate = (apiTokenInfo.getTokenExpiry() != null) ? new Date(apiTokenInfo.getTokenExpiry().getTime()) : null;
			if ((expiryDate != null) && (FlexDateTimeUtils.inPast(expiryDate))) {
				String msg = "Token [" + tokenName + "] for user [" + userName + "] has expired.";

				throw new IncorrectCredentialsException(msg);
			}

			LOG.logFiner(methodName, "Authenticating using {0} token for user {1}", tokenName, userName);

			// The cache says whether the last-access time for this hash is already current; only
			// when it is not is the update, with the token's origin, sent through AsyncAPICall.
			if (UserLastTokenAccessCache.singleton().isUpdatedTokenLastAccessedOn(apiToken.getTokenHash()) == false) {
				AsyncAPICall.singleton().updateLastAccessedOnTimeAndOrigin(pToken.getPrincipal().toString(), apiToken.getOrigin(), apiToken.getTokenHash());
			}
		} else {
			try {
				super.assertCredentialsMatch(pToken, pInfo);

				// A password match clears the failed-attempt count and the last failed login time.
				AsyncAPICall.singleton().resetFailAttemptsAndLastFailedLoginTime(pToken.getPrincipal().toString());
			} catch (AuthenticationException ae) {
				if (ae instanceof IncorrectCredentialsException) {
					String userName = pToken.getPrincipal().toString();

					// Only a wrong password counts as a failed attempt. If the returned status is
					// locked, the lock exception replaces the original one, so the caller sees the
					// lock on the very attempt that caused it.
					UserAccountStatus usrAccStatus = AsyncAPICall.singleton().increaseFailAttemptsAndReturnTotalFailedAttempts(userName);

					if (usrAccStatus.isLocked()) {
						throw new FlexDeployUserLockedException(userName);
					}
				}

				// Other authentication errors, and wrong passwords that did not lock the account,
				// propagate unchanged.
				throw ae;
			}
		}
		LOG.logFinerExiting(methodName);
	}

	/**
	 * supports metod will call chain of realms so first will do flex api token
	 * supports and it check fails and will check supports of super class
	 */
	@Override
	public boolean supports(AuthenticationToken pToken) {
		// A null token is rejected, and any token that is not a FlexAPIToken follows JdbcRealm's
		// rule.
		return (pToken != null) && ((pToken instanceof FlexAPIToken) || super.supports(pToken));
	}

	private Integer getUserLoginAttemps(String pUserName) {
		final String methodName = "getUserLoginAttemps";
		LOG.logFinerEntering(methodName, pUserName);

		Integer attempts = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			try (Connection dbConn = this.dataSource.getConnection()) {
				ps = dbConn.prepareStatement(userLastAttemptQuery);
				ps.setString(1, pUserName);

				rs = ps.executeQuery();

				if (rs.next()) {
					attempts = FlexIntegerDBColumn.getIntegerValueOfNumeric(rs, 1);
				} else {
					// UnknownAccountException is not an SQLException, so it leaves this method
					// once finally has closed the result set and statement; try-with-resources
					// closes the connection.
					throw new UnknownAccountException("No account found for user [" + pUserName + "]");
				}
			}
		} catch (SQLException e) {
			// On a database error the count stays null, which isAccountLocked reads as not locked.
			LOG.logWarning(methodName, "Failed to retrieve user details in Local realm for " + pUserName + " - " + e, e);
		} finally {
			JdbcUtils.closeResultSet(rs);
			JdbcUtils.closeStatement(ps);
		}

		LOG.logFinerExiting(methodName, attempts);
		return attempts;
	}

	private boolean isAccountLocked(AuthenticationToken pToken) {
		final String methodName = "isAccountLocked";
		LOG.logFinerEntering(methodName, pToken);

		boolean locked = false;
		String userName = null;

		if (pToken instanceof FlexAPIToken) {
			userName = ((FlexAPIToken) pToken).getUsername();
		} else {
			// Any token that is not a FlexAPIToken is cast to UsernamePasswordToken to read its
			// name.
			userName = ((UsernamePasswordToken) pToken).getUsername();
		}

		Integer attempts = this.getUserLoginAttemps(userName);
		// Five or more failed attempts lock the account: a count of 4 passes, 5 is locked, and
		// null counts as unlocked.
		locked = (attempts != null) && (attempts >= 5);

		LOG.logFinerExiting(methodName, locked);

		return locked;
	}
}
