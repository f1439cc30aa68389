package jaltenix.fd.model2.testauto.yaml.filters;

import jaltenix.fd.model2.testauto.TestAutomationContext;
import jaltenix.fd.model2.testauto.yaml.snake.Filter;

/**
 * Includes a test when any comma-separated regular expression in the filter value matches the
 * context's whole target group code.
 */
public class TargetGroupFilter implements TestFilter {
    protected static final String KEY = "TARGETGROUP";

    @Override
    public boolean includeTest(Filter pFilter, TestAutomationContext pContext) {
        String[] values = pFilter.getValue().split(",");

        for (String targetGroup : values) {
            // Each pattern is trimmed, so "TG1, TG2" also matches "TG2"; the target group code
            // must be non-null.
            if (pContext.getTargetGroupCode().matches(targetGroup.trim())) {
                return true;
            }
        }
        return false;
    }
}
