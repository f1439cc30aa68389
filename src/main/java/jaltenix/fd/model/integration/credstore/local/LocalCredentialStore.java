package jaltenix.fd.model.integration.credstore.local;

import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.utils.PropertyEncryption;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * Provides basic functionality to securely store sensitive data. 
 * 
 *  <BR>
 *  This Credential Store provides support for an encrypted Secret Text passed in the inputs. 
 *  <BR>
 *  The Secret Text is stored encrypted and only decrypted on demand. 
 */
public class LocalCredentialStore extends CredentialStore 
    {

    public static final String SECRET_TEXT = "FDCS_LOCAL_VAULT_SECRET_TEXT";

    @Override
    public String getSecret(Map<String, Serializable> pInputs) throws ApiException
        {
        String plainText = null;
        String secretText = (String) pInputs.get(SECRET_TEXT);
        if (FlexCommonUtils.isNotEmpty(secretText))
            {
            PropertyEncryption pe = new PropertyEncryption();
            plainText = pe.decrypt(secretText);
            }

        return plainText;
        }
    }
