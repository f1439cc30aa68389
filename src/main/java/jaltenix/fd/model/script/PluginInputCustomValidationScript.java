/*
 * Runs a Groovy script that decides whether a plugin input value is valid. Values are converted by
 * data type and then bound, either under VALUE_VAR or under another input's own name.
 * isValidSafely records an exception message that getValidationErrorMessage prefers over the
 * script's own error output.
 */
package jaltenix.fd.model.script;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.Script;

public class PluginInputCustomValidationScript extends ExecuteScript {
    private static final String CLZ_NAM = PluginInputCustomValidationScript.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * This field is set only when isValidSafely catches an exception, and it keeps that value on
     * later calls.
     */
    private String mScriptFailureMessage = "";

    public PluginInputCustomValidationScript(Script pScript) {
        super(pScript);
    }

    public PluginInputCustomValidationScript(String pScript) {
        super(pScript);
    }

    public void setOtherInputValue(String pPluginInputName, String pDataType, String pValue) {
        Object value = convertValue(pDataType, pValue);
        setInput(pPluginInputName, value);
    }

    public void setInputValue(String pDataType, String pValue) {
        Object value = convertValue(pDataType, pValue);
        setInput(VALUE_VAR, value);
    }

    public String getValidationErrorMessage() {
        // A caught exception message takes priority over the VALIDATION_ERROR_MESSAGE_VAR output.
        // A non-String output throws ClassCastException.
        if (FlexCommonUtils.isNotEmpty(mScriptFailureMessage)) {
            return mScriptFailureMessage;
        } else {
            return (String) super.getOutput(VALIDATION_ERROR_MESSAGE_VAR.getName());
        }
    }

    public Boolean isValid() {
        // Throws ClassCastException for a non-Boolean result and returns null when the script
        // yields null.
        return (Boolean) super.eval();
    }

    /**
     * This method won't throw an exception but it will set the error message
     * This method should be used since errors in scripts are a possibility.
     */
    public boolean isValidSafely() {
        final String methodName = "isValidSafely";
        boolean valid = false;

        try {
            // A null result fails unboxing at this line and is handled by the same catch, giving
            // false.
            valid = isValid();
        } catch (Exception e) {
            valid = false;
            // Concatenating with "" turns an exception that has no message into the text "null"
            // rather than a null reference.
            mScriptFailureMessage = "" + e.getMessage();
            LOG.logWarning(methodName, "Ignoring exception ", e);
        }
        return valid;
    }

}
