/*
 * Resolves credential secrets through the credential store that owns each credential. The id-based
 * getSecret looks up the credential and its store in CredentialCache, asks the store for the
 * secret using the credential's inputs, and memoises the result per id. The Credential-based
 * overload looks up only the store and does no memoising. Both wrap store failures in a
 * FlexCheckedException that names the credential and its scope.
 */
package jaltenix.fd.model.integration.credstore;

import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model2.cache.CredentialCache;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexExternalProcessFailedException;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CredentialSecretManager {

  /**
   * Per-instance memo of credential id to secret; getInstance builds a new manager on each call,
   * so secrets are reused only through the same instance.
   */
  private Map<Long, String> mSecretCache = new HashMap<>();

  private String mExecutionInstanceCode = null;

  private CredentialSecretManager() {
  }

  public static CredentialSecretManager getInstance()
  {
    // Each call returns a fresh instance with an empty cache and a null execution instance code.
    return new CredentialSecretManager();
  }

  public void setExecutionInstanceCode(String pExecutionInstanceCode)
  {
    mExecutionInstanceCode = pExecutionInstanceCode;
  }

  public String getExecutionInstanceCode()
  {
    return mExecutionInstanceCode;
  }

  /**
  * Gets the secret of a credential by id, caching it per instance.
  *
  * @param pCredentialId credential id
  * @return secret
  */
  public String getSecret(Long pCredentialId)
    throws FlexCheckedException
  {
    String secret = mSecretCache.get(pCredentialId);

    // A missing entry and a secret that the store returned as null look the same here, so both
    // trigger a fresh store lookup on every call.
    if (secret == null) {
      CredentialCache cache = CredentialCache.singleton();
      // These lookups sit outside the try, so any failure they raise reaches the caller without
      // the credential name and scope wrapping.
      Credential credential = cache.getCredential(pCredentialId);
      CredentialStore store =
        cache.getCredentialStore(credential.getCredentialStoreId());
      Map<String, Serializable> inputs = credential.getInputs();

      try {
        secret = store.getSecret(inputs);
      } catch (FlexExternalProcessFailedException fepe) {
        String errors = fepe.getErrors();
        // With no error text the process return code is used instead; for example, return code 1
        // produces a message ending in "Error - 1".
        if (FlexCommonUtils.isEmpty(errors)) {
          errors = "" + fepe.getReturnCode();
        }
        throw new FlexCheckedException("Failed to get credential ["
          + credential.getCredentialName() + "] at scope ["
          + credential.getCredentialScope() + "], Error - " + errors);
      } catch (ApiException ae) {
        String error = ae.getMessage();
        if (error != null) {
          // Removes the exception class name from the message; for example,
          // "jaltenix.fd.model.integration.util.ApiException: bad login" becomes ": bad login".
          error = error.replace("jaltenix.fd.model.integration.util.ApiException", "");
        }
        throw new FlexCheckedException("Failed to get credential ["
          + credential.getCredentialName() + "] at scope ["
          + credential.getCredentialScope() + "], Error - " + error);
      } catch (Exception e) {
        // Catch-all for any other failure, including runtime exceptions; only this branch keeps
        // the original exception as the cause.
        String error = e.getMessage();
        throw new FlexCheckedException("Failed to get credential ["
          + credential.getCredentialName() + "] at scope ["
          + credential.getCredentialScope() + "], Error - " + error, e);
      }
      // Reached only when the store call succeeds, so a failure is never cached and the next call
      // retries.
      mSecretCache.put(pCredentialId, secret);

    }
    return secret;
  }

  /**
   * Gets the secret of the given credential without caching.
   *
   * @param pCredential credential
   * @return secret
   */
  public String getSecret(Credential pCredential)
    throws FlexCheckedException
  {
    // The store lookup sits inside the try here, so its failures are wrapped like store errors.
    // The credential itself is not looked up in CredentialCache, and nothing is cached.
    String secret = null;
    try {
          CredentialCache cache = CredentialCache.singleton();
          CredentialStore store =
            cache.getCredentialStore(pCredential.getCredentialStoreId());
          Map<String, Serializable> inputs = pCredential.getInputs();

          secret = store.getSecret(inputs);
      } catch (FlexExternalProcessFailedException fepe) {
        String errors = fepe.getErrors();
        if (FlexCommonUtils.isEmpty(errors)) {
          errors = "" + fepe.getReturnCode();
        }
        throw new FlexCheckedException("Failed to get credential ["
          + pCredential.getCredentialName() + "] at scope ["
          + pCredential.getCredentialScope() + "], Error - " + errors);
      } catch (ApiException ae) {
        String error = ae.getMessage();
        if (error != null) {
          error = error.replace("jaltenix.fd.model.integration.util.ApiException", "");
        }
        throw new FlexCheckedException("Failed to get credential ["
          + pCredential.getCredentialName() + "] at scope ["
          + pCredential.getCredentialScope() + "], Error - " + error);
      } catch (Exception e) {
        String error = e.getMessage();
        throw new FlexCheckedException("Failed to get credential ["
          + pCredential.getCredentialName() + "] at scope ["
          + pCredential.getCredentialScope() + "], Error - " + error, e);
      }

    return secret;
  }
}
