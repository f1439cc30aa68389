package jaltenix.fd.model.script;

import java.io.Serializable;

/**
 * Abstraction for evaluating and validating scripts against inputs supplied through updateInput.
 */
public interface ScriptEvaluator {

    /**
     * Evaluates the given script and returns the result.
     * @param pScript - script to evaluate
     * @return - result of the the script execution
     */
    public Object evaluate(String pScript);

    /**
     * Validates the given script and returns the error message or null
     * @param pScript
     * @return error message or null
     */
    public String validateScript(String pScript);

    /**
     * Update the script input used in evaluate
     * @param pKey
     * @param pValue
     */
    public void updateInput(String pKey, Serializable pValue);
}
