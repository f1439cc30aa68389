/*
 * Collects the settings for a signed JWT assertion, on top of the username, audience scope and
 * client credentials kept in OAuthInput. These are a keystore path and password, the alias and
 * password of a private certificate in it, an algorithm name, a key id and an issuer. Every field
 * starts null and is filled only by its setter, and nothing here validates the values or opens the
 * keystore.
 */
package jaltenix.fd.model2.auth.oauth;

public class JWTAssertionInput extends OAuthInput {

	private static final long serialVersionUID = 3514704838635603441L;
	
	private String mKeyStorePath;
	private String mKeyStorePass;
	private String mPrivateCertAlias;
	private String mPrivateCertPass;
	private String mAlgorithm;
	private String mKeyId;
	private String mIssuer;
	
	public void setKeyStorePath(String pKeyStorePath) {
		mKeyStorePath = pKeyStorePath;
	}
	
	public String getKeyStorePath() {
		return mKeyStorePath;
	}
	
	public void setKeyStorePass(String pKeyStorePass) {
		mKeyStorePass = pKeyStorePass;
	}
	
	public String getKeyStorePass() {
		return mKeyStorePass;
	}
	
	public void setPrivateCertAlias(String pPrivateCertAlias) {
		mPrivateCertAlias = pPrivateCertAlias;
	}
	
	public String getPrivateCertAlias() {
		return mPrivateCertAlias;
	}
	
	public void setPrivateCertPass(String pPrivateCertPass) {
		mPrivateCertPass = pPrivateCertPass;
	}
	
	public String getPrivateCertPass() {
		return mPrivateCertPass;
	}
	
	public void setAlgorithm(String pAlgorithm) {
		mAlgorithm = pAlgorithm;
	}
	
	public String getAlgorithm() {
		return mAlgorithm;
	}
	
	public void setKeyId(String pKeyId) {
		mKeyId = pKeyId;
	}
	
	public String getKeyId() {
		return mKeyId;
	}
	
	public void setIssuer(String pIssuer) {
		mIssuer = pIssuer;
	}
	
	public String getIssuer() {
		return mIssuer;
	}
	
	@Override
	public String toString() {
		// Both passwords are printed as *** so logging this object shows the path, alias,
		// algorithm, key id and issuer but neither secret.
		return getClass().getName() + "@" + System.identityHashCode(this) + " (" +
				mKeyStorePath + ":***:" + mPrivateCertAlias + ":***:" + mAlgorithm +
				":" + mKeyId + ":" + mIssuer + ")";
	}
}
