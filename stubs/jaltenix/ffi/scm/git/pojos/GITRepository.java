// Stand-in for the outside SCM client library's git repository details: URL, credentials and web URL patterns.
package jaltenix.ffi.scm.git.pojos;

import java.io.Serializable;

/**
 * Connection details of a remote git repository and the URL patterns its web front end uses for
 * files and commits.
 */
public class GITRepository implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mURL;
	private String mUser;
	private String mPassword;
	private String mFileContentURL;
	private String mFileContentCommitURL;
	private String mGitCommitURL;

	public GITRepository() {
	}

	public String getURL() {
		return mURL;
	}

	public void setURL(String pURL) {
		mURL = pURL;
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

	public String getFileContentURL() {
		return mFileContentURL;
	}

	public void setFileContentURL(String pFileContentURL) {
		mFileContentURL = pFileContentURL;
	}

	public String getFileContentCommitURL() {
		return mFileContentCommitURL;
	}

	public void setFileContentCommitURL(String pFileContentCommitURL) {
		mFileContentCommitURL = pFileContentCommitURL;
	}

	public String getGitCommitURL() {
		return mGitCommitURL;
	}

	public void setGitCommitURL(String pGitCommitURL) {
		mGitCommitURL = pGitCommitURL;
	}

	/**
	 * @return whether the URL uses the git protocol (git://)
	 */
	public boolean isGitScheme() {
		return mURL != null && mURL.toLowerCase().startsWith("git://");
	}

	/**
	 * @return whether the URL reaches the repository over SSH, either ssh://... or the scp-like
	 *         user@host:path form
	 */
	public boolean isSshScheme() {
		if (mURL == null) {
			return false;
		}
		String url = mURL.toLowerCase();
		if (url.startsWith("ssh://") || url.startsWith("git+ssh://") || url.startsWith("ssh+git://")) {
			return true;
		}
		return !url.contains("://") && url.matches("^[^/@:]+@[^/:]+:.*");
	}

	@Override
	public String toString() {
		return "GITRepository[" + mURL + ", user " + mUser + ", password " + (mPassword == null ? "null" : "*****") + "]";
	}
}
