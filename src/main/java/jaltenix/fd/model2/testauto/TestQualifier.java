package jaltenix.fd.model2.testauto;

import jaltenix.fd.model.enums.TestQualifierEnum;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * Class for retrieving the expression to use as the pipeline test qualifier
 */
public class TestQualifier {
    private static final String CLZ_NAM = TestQualifier.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private TestQualifier() {
    }

    /**
     * Retrieves the expression based on the module test qualifier
     * @param pTestQualifier the module test qualifier
     * @return the test qualifier expression
     */
    public static String getExpression(String pTestQualifier) {
        String methodName = "getExpression";
        LOG.logFinestEntering(methodName, new Object[]{pTestQualifier});
        String expression = null;
        // A null or empty qualifier falls back to requiring every test case to have passed. With
        // zero test cases, 0==0 makes this default succeed.
        if (FlexCommonUtils.isEmpty(pTestQualifier)) { //default qualifier when null provided
            expression = "TestExecutionResults.getPassedCount()==TestExecutionResults.getTestCaseCount()";
        } else {
            // A non-empty qualifier must match a TestQualifierEnum constant name exactly,
            // including case. Any other text makes valueOf throw IllegalArgumentException.
            expression = TestQualifierEnum.valueOf(pTestQualifier).getExpression();
        }
        LOG.logFinestExiting(methodName, expression);
        return expression;
    }
}
