package jaltenix.fd.model.integration.credstore.generic;

import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.script.GenericCredentialStoreScript;

import groovy.lang.Script;

import java.io.Serializable;
import java.util.Map;

/**
 * Provides the implementation to retrieve sensitive data from a generic credential
 * store. 
 *  <BR>
 *  This Credential Store type requires the user to provide a Groovy Script, which is
 *  parsed on first use and evaluated with the credential store properties and inputs
 *  to produce the secret.
 */
public class GenericCredentialStore extends CredentialStore 
    {
    private String mGroovyScriptSource;

    private Script mParsedScript;

    @Override
    public String getSecret(Map<String, Serializable> pInputs) 
        {
        if (mParsedScript == null)
            {
            mParsedScript = GenericCredentialStoreScript.parseScript(mGroovyScriptSource);
            }

        GenericCredentialStoreScript script = new GenericCredentialStoreScript(mParsedScript);
        script.setCredentialStoreProperties(getCSInstanceProperties());
        script.setCredentialStoreInputs(pInputs);
        Object result = script.eval();

        if (result != null)
            {
            return result.toString();
            }

        return null;
        }

    public void setGroovyScriptSource(String pGroovyScript)
        {
        mGroovyScriptSource = pGroovyScript;
        }

    public String getGroovyScriptSource() 
        {
        return mGroovyScriptSource;
        }

    public void setParsedScript(Script pParsedScript) 
        {
        mParsedScript = pParsedScript;
        }

    public Script getParsedScript() 
        {
        return mParsedScript;
        }
    }
