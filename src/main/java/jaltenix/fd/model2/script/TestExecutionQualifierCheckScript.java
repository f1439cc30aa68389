package jaltenix.fd.model2.script;

import jaltenix.fd.model.script.ExecuteScript;

import groovy.lang.Script;

/**
 * Passes test execution results and a qualifier value to a Groovy script as named inputs; the
 * script reads them under the names held in the constants below.
 */
public class TestExecutionQualifierCheckScript extends ExecuteScript {

    private static final String TEST_EXECUTION_RESULTS_NAME = "TestExecutionResults";
    private static final String QUALIFER_VALUE_NAME = "QualifierValue";

    /**
     * Constructs a new action script from the given script object.
     *
     * @param pScript
     */
    public TestExecutionQualifierCheckScript(Script pScript) {
        super(pScript);
    }

    /**
     * Constructs a new action script from the given script string.
     *
     * @param pGroovyScriptString
     */
    public TestExecutionQualifierCheckScript(String pGroovyScriptString) {
        super(pGroovyScriptString);
    }

    public void setTestExecutionResults(Object pTestExecutionQualifierObject){
        // The name is the only link to the script, so renaming the constant breaks existing
        // scripts.
        setInput(TEST_EXECUTION_RESULTS_NAME, pTestExecutionQualifierObject);
    }

    public void setQualifierValue(Object pTestExecutionQualifierValue){
        setInput(QUALIFER_VALUE_NAME, pTestExecutionQualifierValue);
    }
}
