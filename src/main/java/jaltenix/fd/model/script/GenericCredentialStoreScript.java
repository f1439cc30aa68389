/*
 * Runs a Groovy script after copying every entry of a caller-supplied map into it as a named
 * input. Both setters do the same thing, so a key that appears in both maps keeps the value from
 * whichever setter is called later.
 */
package jaltenix.fd.model.script;

import groovy.lang.Script;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class GenericCredentialStoreScript extends ExecuteScript{
        
    public GenericCredentialStoreScript(Script pScript) {
        super(pScript);
    }

    public GenericCredentialStoreScript(String pScript) {
        super(pScript);
    }
    
    public void setCredentialStoreProperties(Map<String, Serializable> pProperties){
        // Each key becomes a script variable holding its mapped value. A null map throws
        // NullPointerException at keySet.
        Set<String> propertyKeys = pProperties.keySet();
        for(String key: propertyKeys){
            this.setInput(key, pProperties.get(key));
        }
    }
     
    public void setCredentialStoreInputs(Map<String, Serializable> pInputs){
        Set<String> inputKeys = pInputs.keySet();
        for(String key: inputKeys){
            this.setInput(key, pInputs.get(key));
        }
    }
    
    @Override
    protected boolean usePool(){
    	return true;
    }
}
