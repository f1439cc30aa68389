// Stand-in for the outside SCM client library's Surround SCM server connection details.
package jaltenix.ffi.scm.surround.pojos;

import java.io.Serializable;

/**
 * Where a Surround SCM server is (host:port) and who logs in to it.
 */
public class SurroundServer implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mUrl;
	private String mUsername;
	private String mPassword;

	public SurroundServer() {
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String pUrl) {
		mUrl = pUrl;
	}

	public String getUsername() {
		return mUsername;
	}

	public void setUsername(String pUsername) {
		mUsername = pUsername;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String pPassword) {
		mPassword = pPassword;
	}

	@Override
	public String toString() {
		return "SurroundServer[" + mUrl + ", user " + mUsername + "]";
	}
}
