/*
 * Runs a validation script for a work-item field and reports a Boolean verdict plus an error
 * message. isValid binds the shared environment and an empty message variable, then runs the
 * script. isValidSafely wraps isValid and keeps any exception message, which
 * getValidationErrorMessage prefers over the script's own output.
 */
package jaltenix.fd.model.script;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.Script;

import java.util.ArrayList;
import java.util.List;

public class WorkItemFieldValidatorScript extends WorkItemFieldBaseScript {
    private static final String CLZ_NAM = WorkItemFieldValidatorScript.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private String mScriptFailureMessage;

    public WorkItemFieldValidatorScript(String pString) {
        super(pString);
    }

    public WorkItemFieldValidatorScript(Script pScript) {
        super(pScript);
    }

    public String getValidationErrorMessage() {
        // Once a failed isValidSafely has stored a message, nothing here clears it, so it wins
        // over the script output on every later call.
        if (FlexCommonUtils.isNotEmpty(mScriptFailureMessage)) {
            return mScriptFailureMessage;
        }

        return (String) super.getOutput(VALIDATION_ERROR_MESSAGE_VAR.getName());
    }

    public Boolean isValid() {
        setupGroovyEnvironment();
        setupValidationErrorMessage();
        // The script's return value is cast to Boolean, so a non-Boolean result throws
        // ClassCastException and a null result comes back as null.
        return (Boolean) super.eval();
    }

    private void setupValidationErrorMessage() {
        super.setInput(VALIDATION_ERROR_MESSAGE_VAR.getName(), "");
    }

    /*
     * This was implemented to handle the failures during groovy
     * execution, Please use this when you don't need exceptions to
     * be thrown during validation
     */
    public boolean isValidSafely() {
        String methodName = "isValidSafely";
        boolean valid = false;
        try {
            valid = isValid();
        } catch (Exception e) {
            valid = false;
            // Concatenation turns a null exception message into the text "null". A null verdict
            // from isValid also lands here, because unboxing it into valid throws
            // NullPointerException.
            mScriptFailureMessage = "" + e.getMessage();
            LOG.logWarning(methodName, "Ignoring exception ", e);
        }
        return valid;
    }

    @Override
    public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
        List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();

        predefinedScriptVars.add(FORM_VAR);
        predefinedScriptVars.add(CURRENT_USER_VAR);
        predefinedScriptVars.add(VALIDATION_ERROR_MESSAGE_VAR);

        predefinedScriptVars.add(REST_FUNCTION_VAR);
        predefinedScriptVars.add(FLEXDEPLOY_FUNCTION_VAR);
        predefinedScriptVars.add(EMAIL_FUNCTION_VAR);
        predefinedScriptVars.add(TOPOLOGY_FUNCTIONS_VAR);

        return predefinedScriptVars;
    }

}
