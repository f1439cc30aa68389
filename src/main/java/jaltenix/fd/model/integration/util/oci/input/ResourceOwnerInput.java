/*
 * Adds a password to the OAuthInput fields; toString is inherited, so the password does not appear
 * in it.
 */
package jaltenix.fd.model.integration.util.oci.input;

public class ResourceOwnerInput extends OAuthInput
  {
  private static final long serialVersionUID = 1L;
  private String mPassword;

  public ResourceOwnerInput withPassword(String pPassword)
    {
    this.mPassword = pPassword;
    return this;
    }

  public String getPassword()
    {
    return mPassword;
    }

  }
