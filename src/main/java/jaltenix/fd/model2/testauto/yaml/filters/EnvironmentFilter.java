/*
 * Includes a test when any comma-separated regular expression in the filter value matches the
 * context's whole environment code.
 */
package jaltenix.fd.model2.testauto.yaml.filters;

import jaltenix.fd.model2.testauto.TestAutomationContext;
import jaltenix.fd.model2.testauto.yaml.snake.Filter;

public class EnvironmentFilter implements TestFilter {
    protected static final String KEY = "ENV";

    @Override
    public boolean includeTest(Filter pFilter, TestAutomationContext pContext) {
        String[] values = pFilter.getValue().split(",");

        for (String env : values) {
            // With a value of "DEV, QA.*", the trimmed pattern "QA.*" includes "QA2"; the
            // environment code must be non-null.
            if (pContext.getEnvironmentCode().matches(env.trim())) {
                return true;
            }
        }
        return false;
    }
}
