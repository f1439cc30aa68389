/*
 * Evaluates a Groovy script whose result becomes a field's default value. The package and project
 * names are bound as inputs through their setters, so those setters must run before evaluation.
 * Each evaluation first binds the REST, email, FlexDeploy and topology function variables. Two
 * variants swallow evaluation failures and return null, and one returns the raw Serializable
 * result instead of a String.
 */
package jaltenix.fd.model.script;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlexfieldDefaultValueScript  extends ExecuteScript{
    private static final String CLZ_NAM = FlexfieldDefaultValueScript.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public FlexfieldDefaultValueScript(String pString) {
        super(pString);
    }

    /**
     * Function variables are bound again on every call, then the script runs. A null result stays
     * null and anything else goes through String.valueOf, so an Integer 5 comes back as "5".
     */
    public String getDefaultValue() {
        setupGroovyEnvironment();
        Object value = super.eval();  //Return the "result"
        if (value==null) {
            return null;
        }
        return String.valueOf(value);
    }

    /**
     * Any Exception from evaluation is logged as a warning and turned into null. A caller
     * therefore cannot tell a failed script from one that returned null.
     */
    public String getDefaultValueSafely() {
        final String methodName = "getDefaultValueSafely";
        try {
            return this.getDefaultValue();
        } catch (Exception e) {
            LOG.logWarning(methodName, "Ignoring exception in getDefaultValue.",e);

            return null;
        }
    }
    
    public java.io.Serializable getDefaultSerializableValueSafely() {
        final String methodName = "getDefaultSerializableValueSafely";
        // This setup runs outside the try, so an exception here reaches the caller. A result that
        // is not Serializable fails the cast inside the try, is logged, and yields null.
        setupGroovyEnvironment();
        Serializable value = null;
        try {
            value = (Serializable)super.eval(); 
        } catch (Exception e) {
            LOG.logWarning(methodName, "Ignoring exception in getDefaultValue.", e);
        }
        return value;  //Return the "result"
    }

    @Override
    protected boolean usePool(){
    	return true;
    }
    
    public void setPackageName(String pPackageName) {
        
        final String methodName = "setPackageName";
        // A null name is bound as the empty string, so the script always finds the variable
        // defined.
        if (pPackageName==null) {
            pPackageName = "";
        }
        LOG.logFinest(methodName, "Setting {0}", pPackageName);
        super.setInput(PACKAGE_NAME_SCRIPT_VAR, pPackageName);
    }

    
    public void setProjectName (String pProjectName){
        
        final String methodName = "setProjectName";
        if (pProjectName==null) {
            pProjectName = "";
        }
        LOG.logFinest(methodName, "Setting {0}", pProjectName);
        super.setInput(PROJECT_NAME_SCRIPT_VAR, pProjectName);
    }
    
    protected void setupGroovyEnvironment() {
                
        this.addRestFunctionsVariable();
        this.addEmailFunctionsVariable();
        this.addFlexDeployFunctionsVariable();
        this.addTopologyFunctionsVariable();
    }
    
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables(){
        
        // A new list is built on each call, so callers may modify it. It lists the two name inputs
        // first, then the four function variables that setupGroovyEnvironment binds.
        List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList();
                
        predefinedScriptVars.add(PACKAGE_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(PROJECT_NAME_SCRIPT_VAR);
        predefinedScriptVars.add(REST_FUNCTION_VAR);
        predefinedScriptVars.add(EMAIL_FUNCTION_VAR);
        predefinedScriptVars.add(FLEXDEPLOY_FUNCTION_VAR);
        predefinedScriptVars.add(TOPOLOGY_FUNCTIONS_VAR);
        
        return predefinedScriptVars;
    }
}
