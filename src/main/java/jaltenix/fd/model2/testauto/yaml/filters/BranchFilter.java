/*
 * Includes a test when any comma-separated regular expression in the filter value matches the
 * context's whole branch name.
 */
package jaltenix.fd.model2.testauto.yaml.filters;

import jaltenix.fd.model2.testauto.TestAutomationContext;
import jaltenix.fd.model2.testauto.yaml.snake.Filter;

public class BranchFilter implements TestFilter {
    protected static final String KEY = "BRANCH";

    @Override
    public boolean includeTest(Filter pFilter, TestAutomationContext pContext) {
        String[] values = pFilter.getValue().split(",");

        for (String branch : values) {
            // The pattern must cover the full name, so "rel" rejects "release/1"; the branch name
            // must be non-null.
            if (pContext.getBranchName().matches(branch.trim())) {
                return true;
            }
        }
        return false;
    }
}
