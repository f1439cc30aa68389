// Stand-in for the outside SCM client library's CVS repository details: CVSROOT and credentials.
package jaltenix.ffi.scm.cvs.pojos;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A CVS repository: its CVSROOT (e.g. ":pserver:host:/cvsroot" or "/var/lib/cvs") and the user
 * and password to reach it.
 */
public class CVSRepository implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mRepositoryURL;
	private String mUser;
	private String mPassword;

	public CVSRepository() {
	}

	public String getRepositoryURL() {
		return mRepositoryURL;
	}

	public void setRepositoryURL(String pRepositoryURL) {
		mRepositoryURL = pRepositoryURL;
	}

	public String getUser() {
		return mUser;
	}

	public void setUser(String pUser) {
		mUser = pUser;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String pPassword) {
		mPassword = pPassword;
	}

	/**
	 * @return the parts of the CVSROOT
	 */
	public CVSRoot getCVSRootObject() {
		return new CVSRoot(mRepositoryURL, mUser);
	}

	@Override
	public String toString() {
		return "CVSRepository[" + mRepositoryURL + ", user " + mUser + "]";
	}

	/**
	 * The parts of a CVSROOT string: access method, user, host, port and repository path. A root
	 * without a method is a local repository and has no host.
	 */
	public static class CVSRoot implements Serializable {
		private static final long serialVersionUID = 1L;
		private static final Pattern REMOTE = Pattern.compile("^:([a-z]+)(?:;[^:]*)?:(?:([^@:/]+)(?::[^@]*)?@)?([^:/]+)(?::(\\d*))?(/.*)$");
		private static final Pattern LOCAL = Pattern.compile("^(?::(?:local|fork):)?(/.*)$");

		private String mMethod;
		private String mUser;
		private String mHostName;
		private String mPort;
		private String mRepositoryPath;

		CVSRoot(String pRoot, String pUser) {
			String root = pRoot == null ? "" : pRoot.trim();
			Matcher remote = REMOTE.matcher(root);
			Matcher local = LOCAL.matcher(root);
			if (remote.matches()) {
				mMethod = remote.group(1);
				mUser = remote.group(2) != null ? remote.group(2) : pUser;
				mHostName = remote.group(3);
				mPort = remote.group(4) == null || remote.group(4).isEmpty() ? null : remote.group(4);
				mRepositoryPath = remote.group(5);
			} else if (local.matches()) {
				mMethod = "local";
				mRepositoryPath = local.group(1);
			} else {
				throw new IllegalArgumentException("Not a valid CVSROOT: " + pRoot);
			}
			while (mRepositoryPath.length() > 1 && mRepositoryPath.endsWith("/")) {
				mRepositoryPath = mRepositoryPath.substring(0, mRepositoryPath.length() - 1);
			}
		}

		public String getMethod() {
			return mMethod;
		}

		public String getHostName() {
			return mHostName;
		}

		public String getRepositoryPath() {
			return mRepositoryPath;
		}

		/**
		 * @return the CVSROOT for the cvs command, with the password in it for pserver
		 */
		public String toCVSRoot(String pPassword) {
			if (mHostName == null) {
				return mRepositoryPath;
			}
			StringBuilder sb = new StringBuilder(":").append(mMethod).append(':');
			if (mUser != null && !mUser.isEmpty()) {
				sb.append(mUser);
				if ("pserver".equals(mMethod) && pPassword != null && !pPassword.isEmpty()) {
					sb.append(':').append(pPassword);
				}
				sb.append('@');
			}
			sb.append(mHostName).append(':');
			if (mPort != null) {
				sb.append(mPort);
			}
			return sb.append(mRepositoryPath).toString();
		}
	}
}
