package jaltenix.fd.model.script;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import groovy.lang.Script;

import java.util.ArrayList;
import java.util.List;

/**
 * The script for custom validation of user entered value.  The validation
 *   script returns a boolean value.
 *
 */
public class PropertyValueCustomValidationScript extends ExecuteScript {


    private static final String CLZ_NAM = PropertyValueCustomValidationScript.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /** The validation message in case of invalid input if thrown by the script itself.
     * Use this when an exception is thrown by the validation script -
     * this replaces operation to get this from the output variable */
    private String mScriptFailureMessage;


    /**
     * Constructor for inheriting classes to cal
     * @param pScript
     */
    public PropertyValueCustomValidationScript(Script pScript) {
        super(pScript);
        mScriptFailureMessage = "";
    }

    /**
     * Constructor for inheriting classes to cal
     * @param pString
     */
    public PropertyValueCustomValidationScript(String pString) {
        super(pString);
        mScriptFailureMessage = "";
    }

    /**
     * Convert the value and store it.
     * @param pDataType
     * @param pValue
     */
    public void convertAndSetValue(String pDataType, String pValue) {
        Object value = convertValue(pDataType, pValue);
        setInput(VALUE_VAR, value);
    }

    /**
     * Get the Validation error message, if written by the user in the prescribed variable,
     *    if any.
     *
     * @return validation error message.
     */
    public String getValidationErrorMessage() {
        if (FlexCommonUtils.isNotEmpty(mScriptFailureMessage)) {
            return mScriptFailureMessage;
        }
        return (String)super.getOutput(VALIDATION_ERROR_MESSAGE_VAR.getName());
    }

    /**
     * Run the validation script and return true or false.
     *
     * @return true if valid, false otherwise
     *
     * @see ExecuteScript#eval()
     */
    public Boolean isValid() {
        return (Boolean)super.eval();
    }

    /**
     * Any exception from the script, including a non-Boolean result, counts as invalid, and its
     * message is kept for getValidationErrorMessage. A null Boolean result also throws and is
     * handled here.
     */
    public boolean isValidSafely() {
        String methodName = "isValidSafely";

        boolean valid = false;
        try {
            valid = this.isValid().booleanValue();
        }
        catch(Exception e) {
            //Swallow any exception in the script (e.g. IllegalArgumentException, NullPointerException, etc.  Do not propagate
            valid = false;
            // Concatenation stores "null" rather than null when the exception has no message, so
            // the stored message is still non-empty.
            mScriptFailureMessage = ""+e.getMessage();
            LOG.logWarning(methodName, "Ignoring exception ", e);
        }
        return valid;
    }

    /**
     * Returns the list of script variable: {@link #VALUE_VAR} and {@link #VALIDATION_ERROR_MESSAGE_VAR}.
     */
    @Override
	public List<ExecuteScriptVariableMeta> getPredefinedScriptVariables() {
        List<ExecuteScriptVariableMeta> predefinedScriptVars = new ArrayList<ExecuteScriptVariableMeta>();
        predefinedScriptVars.add(VALUE_VAR);
        predefinedScriptVars.add(VALIDATION_ERROR_MESSAGE_VAR);
        return predefinedScriptVars;
    }

    /**
     * Falls back to a fixed text when neither the script nor an exception supplied a message.
     */
    public String getClientValidationErrorMessage() {
        String errorMessage = getValidationErrorMessage();
        if (FlexCommonUtils.isEmpty(errorMessage)) {
            errorMessage = "Validation Groovy Script Failure";
        }
        return errorMessage;
    }

}
