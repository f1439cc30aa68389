/*
 * Authenticates each HTTP request and runs the rest of the filter chain as that user. doFilter
 * clears the thread's root FlexContext, lets login turn a Basic or Bearer header into a Shiro
 * login on a session-less subject, builds a FlexUserProfile from the FD_USER row and the realms'
 * roles, and only then runs the chain inside subject.execute. The DataSource looked up in init is
 * shared by all requests and must be set before doFilter runs.
 */
package jaltenix.fd.services.server;

import jaltenix.fd.model.security.FlexAPIToken;
import jaltenix.fd.model.security.FlexExternalRealm;
import jaltenix.fd.model.security.FlexJdbcRealm;
import jaltenix.fd.model.security.FlexShiroSubjectUtils;
import jaltenix.fd.model2.api.FdUserTokenAPI;
import jaltenix.fd.model2.jdbc.generated.queries.user.FDUserByUserTokenQueryResultRow;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.crypto.hash.Sha256Hash;
import org.apache.shiro.mgt.RealmSecurityManager;
import org.apache.shiro.realm.Realm;
import org.apache.shiro.subject.ExecutionException;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.Subject;

/**
 * Logs the caller in on every request, by HTTP Basic (user name and password) or by an API token
 * ("Authorization: Bearer &lt;token&gt;"), and runs the rest of the chain with the user's FlexContext profile and
 * Shiro subject bound on the thread; answers 401 when the login fails.
 */
public class FlexAuthFilter implements Filter {

	private static final String CLZ_NAM = FlexAuthFilter.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String BASIC = "Basic ";
	private static final String BEARER = "Bearer ";
	/**
	 * UPPER on both sides makes the match ignore case, so a login as ALICE finds the row stored as
	 * alice.
	 */
	private static final String USER_QUERY = "SELECT USER_ID, USER_NAME, FIRST_NAME, LAST_NAME, EMAIL FROM FD.FD_USER WHERE UPPER(USER_NAME) = UPPER(?)";

	private DataSource mDataSource;

	@Override
	public void init(FilterConfig pConfig) throws ServletException {
		try {
			mDataSource = (DataSource) new InitialContext().lookup(FlexServer.DATA_SOURCE_JNDI);
		} catch (NamingException e) {
			throw new ServletException(e);
		}
	}

	@Override
	public void doFilter(ServletRequest pRequest, ServletResponse pResponse, FilterChain pChain) throws IOException, ServletException {
		String methodName = "doFilter";
		HttpServletRequest request = (HttpServletRequest) pRequest;
		HttpServletResponse response = (HttpServletResponse) pResponse;

		// Cleared first so that nothing left on a pooled thread by an earlier request is seen by
		// this one; the finally block clears it again on the way out.
		FlexContext.singleton().removeRootContext();
		try {
			Subject subject = login(request);
			if (subject == null) {
				// The challenge header asks Basic clients to retry with credentials; the chain is
				// not run for this request.
				response.setHeader("WWW-Authenticate", "Basic realm=\"jaltenix\"");
				response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
				return;
			}
			// Set only after login returns, since login clears the root context in its own finally
			// block.
			FlexContext.singleton().setUserProfile(createUserProfile(subject.getPrincipals()));
			// The chain runs with the subject bound to the thread; anything it throws comes back
			// wrapped in Shiro's ExecutionException.
			subject.execute(() -> {
				pChain.doFilter(pRequest, pResponse);
				return null;
			});
		} catch (SQLException e) {
			throw new ServletException(e);
		} catch (ExecutionException e) {
			// Unwraps the cause so that I/O, servlet and runtime errors reach the container with
			// their own type; only other checked exceptions are logged and wrapped.
			Throwable cause = e.getCause();
			if (cause instanceof IOException) {
				throw (IOException) cause;
			}
			if (cause instanceof ServletException) {
				throw (ServletException) cause;
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			LOG.logWarning(methodName, "Request failed", cause);
			throw new ServletException(cause);
		} finally {
			FlexContext.singleton().removeRootContext();
		}
	}

	/**
	 * The logged-in subject, or null when the request has no usable credentials or they are wrong.
	 */
	private Subject login(HttpServletRequest pRequest) {
		String methodName = "login";
		String header = pRequest.getHeader("Authorization");
		AuthenticationToken token = null;
		try {
			// The scheme prefix is matched ignoring case, so headers starting with basic or BEARER
			// are accepted too.
			if (header != null && header.regionMatches(true, 0, BASIC, 0, BASIC.length())) {
				// Bad Base64 throws IllegalArgumentException, which the catch below turns into a
				// failed login.
				String pair = new String(Base64.getDecoder().decode(header.substring(BASIC.length()).trim()), StandardCharsets.UTF_8);
				int colon = pair.indexOf(':');
				// Split at the first colon, so a password may contain colons: alice:pa:ss gives
				// user alice and password pa:ss. A pair with no colon, or with an empty user name,
				// yields no token.
				if (colon > 0) {
					token = new UsernamePasswordToken(pair.substring(0, colon), pair.substring(colon + 1));
				}
			} else if (header != null && header.regionMatches(true, 0, BEARER, 0, BEARER.length())) {
				String apiToken = header.substring(BEARER.length()).trim();
				FDUserByUserTokenQueryResultRow row = new FdUserTokenAPI().getUserDetailByToken(null, apiToken);
				if (row != null) {
					// The raw token is not passed on; the realm gets its SHA-256 hash and the
					// caller's address along with the user name found for it.
					token = new FlexAPIToken(row.getUserName(), new Sha256Hash(apiToken).toString(), pRequest.getRemoteAddr());
				}
			}
			if (token == null) {
				return null;
			}
			Subject subject = new Subject.Builder(SecurityUtils.getSecurityManager()).sessionCreationEnabled(false).buildSubject();
			subject.login(token);
			return subject;
		} catch (AuthenticationException | IllegalArgumentException e) {
			LOG.logInfo(methodName, "Login failed: {0}", e.toString());
			return null;
		} finally {
			// The token lookup runs an API call; nothing of it stays on the thread.
			FlexContext.singleton().removeRootContext();
		}
	}

	/**
	 * The profile of the logged-in user: name and FD_USER.USER_ID from the user row, roles = the group names the
	 * realms give.
	 */
	private FlexUserProfile createUserProfile(PrincipalCollection pPrincipals) throws SQLException {
		String userName = FlexShiroSubjectUtils.getUserName(pPrincipals);
		FlexUserProfile profile = new FlexUserProfile();
		profile.setUserName(userName);
		try (Connection connection = mDataSource.getConnection(); PreparedStatement ps = connection.prepareStatement(USER_QUERY)) {
			ps.setString(1, userName);
			try (ResultSet rs = ps.executeQuery()) {
				// Only the first row is read; with no row the profile keeps just the name from the
				// principals and gets no id, first name, last name or email.
				if (rs.next()) {
					profile.setUserInternalId(rs.getLong(1));
					profile.setUserName(rs.getString(2));
					profile.setFirstName(rs.getString(3));
					profile.setLastName(rs.getString(4));
					profile.setEmail(rs.getString(5));
				}
			}
		}

		// A LinkedHashSet drops a role named by two realms and keeps the order in which roles were
		// first seen.
		Set<String> roles = new LinkedHashSet<>();
		// The cast requires the security manager to be a RealmSecurityManager; only FlexJdbcRealm
		// and FlexExternalRealm are asked for roles, and other realms add none.
		for (Realm realm : ((RealmSecurityManager) SecurityUtils.getSecurityManager()).getRealms()) {
			AuthorizationInfo info = null;
			if (realm instanceof FlexJdbcRealm) {
				info = ((FlexJdbcRealm) realm).getAuthorizationInfo(pPrincipals);
			} else if (realm instanceof FlexExternalRealm) {
				info = ((FlexExternalRealm) realm).getAuthorizationInfo(pPrincipals);
			}
			if (info != null && info.getRoles() != null) {
				roles.addAll(info.getRoles());
			}
		}
		profile.setRoles(roles);
		return profile;
	}

	@Override
	public void destroy() {
	}
}
