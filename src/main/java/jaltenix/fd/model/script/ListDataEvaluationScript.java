/*
 * Evaluates a script that yields list data as a single String. The constructor strips enclosing
 * brackets from the script text and binds the supplied Instances as FDInstances. If the script is
 * empty, fails validation or throws, the script text itself is used as the result.
 */
package jaltenix.fd.model.script;

import jaltenix.fd.model.pojos.instance.Instances;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.List;

public class ListDataEvaluationScript extends ExecuteScript {
    private static final String CLZ_NAM = ListDataEvaluationScript.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ListDataEvaluationScript(String pScript, Instances pInstances) {
        super(cleanScriptParam(pScript));
        this.setInstances(pInstances);
    }

    
    private static String cleanScriptParam(String pScript){
        String scriptTmp = pScript;
        
        // Outer brackets are removed for as long as both ends match. For example, "[[a,b]]"
        // becomes "[a,b]" and then "a,b", and "[]" becomes the empty string. A null script throws
        // NullPointerException.
        while((scriptTmp.startsWith("[")) && scriptTmp.endsWith("]")){
             scriptTmp = scriptTmp.substring(1, scriptTmp.length()-1);
        }
        return scriptTmp;
    }
    
    private void setInstances(Instances pInstances) {
        super.setInput("FDInstances", pInstances);
    }

    public Object eval() {
        final String methodName = "eval";
        LOG.logFinestEntering(methodName);
        String returnValue = null;
        Object scriptResult = null;
       
        // The script is evaluated only when its text is non-empty and validate(true) passes.
        if (FlexCommonUtils.isNotEmpty(this.getScriptCode()) && validate(true)) {
            try {
                scriptResult = super.eval();
            } catch (Exception e) {
                // On failure the raw script text becomes the result, so a plain literal list still
                // produces output.
                scriptResult = this.getScriptCode();
            }
        }
        else{
            scriptResult = this.getScriptCode();
        }
        
        // the output of this function must be a String
        if(scriptResult instanceof List){
            List<String> resultAsList = (List)scriptResult;
            // An empty list leaves the return value null rather than an empty string.
            if(FlexCommonUtils.isNotEmpty(resultAsList)){
                returnValue = FlexCommonUtils.toString(resultAsList);
            }
        }
        else{
                returnValue = FlexCommonUtils.toString(scriptResult);
        }
        
        
        LOG.logFinestExiting(methodName, returnValue);


        return returnValue;
        
       
    }

}
