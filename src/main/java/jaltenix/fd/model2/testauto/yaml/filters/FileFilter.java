/*
 * Includes a test when any package object path fully matches any comma-separated regular
 * expression in the filter value; patterns are tried in order, each against every path.
 */
package jaltenix.fd.model2.testauto.yaml.filters;

import jaltenix.fd.model2.testauto.TestAutomationContext;
import jaltenix.fd.model2.testauto.yaml.snake.Filter;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.List;

public class FileFilter implements TestFilter {
    protected static final String KEY = "FILE";

    @Override
    public boolean includeTest(Filter pFilter, TestAutomationContext pContext) {
        String[] values = pFilter.getValue().split(",");
        List<String> objectPaths = pContext.getPackageObjectPaths();

        for (String file : values) {
            // With no object paths the inner loop is skipped for every pattern, so the result is
            // false.
            if (FlexCommonUtils.isNotEmpty(objectPaths)) {
                for (String path : objectPaths) {
                    // A pattern such as ".*\.cls" matches any path ending in ".cls".
                    if (path.matches(file.trim())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
