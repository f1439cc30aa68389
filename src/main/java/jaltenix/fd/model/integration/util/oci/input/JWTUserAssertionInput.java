/*
 * Holds the settings for a JWT user assertion request: key store path and password, private
 * certificate alias and password, and algorithm, on top of the user and client fields it inherits
 * from OAuthInput.
 */
package jaltenix.fd.model.integration.util.oci.input;

public class JWTUserAssertionInput extends OAuthInput
  {
  private String mKeyStorePath;
  private String mKeyStorePass;
  private String mPrivateCertAlias;
  private String mPrivateCertPass;
  private String mAlgorithm;

  /**
   * These setters return JWTUserAssertionInput, but the inherited ones return OAuthInput, so in
   * one chain call these before withUsername, withClientId and the other base setters.
   */
  public JWTUserAssertionInput withKeyStorePath(String pKeyStorePath) {
    mKeyStorePath = pKeyStorePath;
    return this;
  }

  public String getKeyStorePath() {
    return mKeyStorePath;
  }
  
  public JWTUserAssertionInput withKeyStorePass(String pKeyStorePass) {
    mKeyStorePass = pKeyStorePass;
    return this;
  }

  public String getKeyStorePass() {
    return mKeyStorePass;
  }
  
  public JWTUserAssertionInput withPrivateCertAlias(String pPrivateCertAlias) {
    mPrivateCertAlias = pPrivateCertAlias;
    return this;
  }

  public String getPrivateCertAlias() {
    return mPrivateCertAlias;
  }

  public JWTUserAssertionInput withPrivateCertPass(String pPrivateCertPass) {
    mPrivateCertPass = pPrivateCertPass;
    return this;
  }

  public String getPrivateCertPass() {
    return mPrivateCertPass;
  }

  public JWTUserAssertionInput withAlgorithm(String pAlgorithm) {
    mAlgorithm = pAlgorithm;
    return this;
  }

  public String getAlgorithm() {
    return mAlgorithm;
  }

  @Override
  public String toString() {
    // Adds key store path, alias and algorithm to the base text; both passwords are left out, as
    // the base leaves out the client secret.
    return String.format("%s, keyStore: %s, alias: %s, algorithm: %s",super.toString(),getKeyStorePath(),getPrivateCertAlias(),getAlgorithm());
  }
}
