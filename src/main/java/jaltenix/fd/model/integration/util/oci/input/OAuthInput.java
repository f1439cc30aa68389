/*
 * Abstract base for OAuth request inputs holding username, audience scope, client id and client
 * secret, each set by a with-method that returns this for chaining; subclasses add their own
 * credential fields.
 */
package jaltenix.fd.model.integration.util.oci.input;

import jaltenix.ff.common.core.pojos.BasePOJO;

public abstract class OAuthInput extends BasePOJO
  {
  private static final long serialVersionUID = 1L;

  private String mUsername;
  private String mAudienceScope;
  private String mClientId;
  private String mClientSecret;

  /**
   * Protected, so only subclasses are created; every field stays null until its with-method is
   * called.
   */
  protected OAuthInput()
    {
    }

  public OAuthInput withUsername(String pUsername)
    {
    this.mUsername = pUsername;
    return this;
    }

  public String getUsername()
    {
    return mUsername;
    }

  public OAuthInput withAudienceScope(String pAudienceScope)
    {
    this.mAudienceScope = pAudienceScope;
    return this;
    }

  public String getAudienceScope()
    {
    return mAudienceScope;
    }

  public OAuthInput withClientId(String pClientId)
    {
    this.mClientId = pClientId;
    return this;
    }

  public String getClientId()
    {
    return mClientId;
    }

  public OAuthInput withClientSecret(String pClientSecret)
    {
    this.mClientSecret = pClientSecret;
    return this;
    }

  public String getClientSecret()
    {
    return mClientSecret;
    }

  @Override
  public String toString()
    {
    // The client secret is not part of this text, and subclasses build on it through
    // super.toString().
    return String.format("user: %s, clientId: %s, audience: %s", getUsername(), getClientId(), getAudienceScope());
    }
  }
