// Stand-in for the outside Salesforce client library: the connection settings of a Salesforce org.
package jaltenix.ffi.salesforce.pojos;

import java.io.Serializable;

/**
 * How to reach and log in to one Salesforce org: login URL, user, password and security token, the
 * connected app's client id and secret, and the API version.
 */
public class FlexSalesforceAuthFieldsObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mUrl;
	private String mUsername;
	private String mPassword;
	private String mSecurityAccessToken;
	private String mClientId;
	private String mClientSecret;
	private String mJwtKeyFilePath;
	private String mHttpsProtocol;
	private String mSandboxName;
	private Double mApiVersion;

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

	public String getSecurityAccessToken() {
		return mSecurityAccessToken;
	}

	public void setSecurityAccessToken(String pSecurityAccessToken) {
		mSecurityAccessToken = pSecurityAccessToken;
	}

	public String getClientId() {
		return mClientId;
	}

	public void setClientId(String pClientId) {
		mClientId = pClientId;
	}

	public String getClientSecret() {
		return mClientSecret;
	}

	public void setClientSecret(String pClientSecret) {
		mClientSecret = pClientSecret;
	}

	public String getJwtKeyFilePath() {
		return mJwtKeyFilePath;
	}

	public void setJwtKeyFilePath(String pJwtKeyFilePath) {
		mJwtKeyFilePath = pJwtKeyFilePath;
	}

	/** TLS protocol for the HTTPS connections, e.g. "TLSv1.2"; null for the JVM default. */
	public String getHttpsProtocol() {
		return mHttpsProtocol;
	}

	public void setHttpsProtocol(String pHttpsProtocol) {
		mHttpsProtocol = pHttpsProtocol;
	}

	public String getSandboxName() {
		return mSandboxName;
	}

	public void setSandboxName(String pSandboxName) {
		mSandboxName = pSandboxName;
	}

	public Double getApiVersion() {
		return mApiVersion;
	}

	public void setApiVersion(Double pApiVersion) {
		mApiVersion = pApiVersion;
	}

	@Override
	public String toString() {
		// The password, token and secret are left out on purpose.
		return "FlexSalesforceAuthFieldsObject[url=" + mUrl + ", username=" + mUsername + ", apiVersion=" + mApiVersion + "]";
	}
}
