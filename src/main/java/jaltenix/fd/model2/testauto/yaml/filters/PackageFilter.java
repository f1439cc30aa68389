/*
 * Includes a test when any comma-separated regular expression in the filter value matches the
 * context's whole package name.
 */
package jaltenix.fd.model2.testauto.yaml.filters;

import jaltenix.fd.model2.testauto.TestAutomationContext;
import jaltenix.fd.model2.testauto.yaml.snake.Filter;

public class PackageFilter implements TestFilter {
    protected static final String KEY = "PKG";

    @Override
    public boolean includeTest(Filter pFilter, TestAutomationContext pContext) {
        String[] values = pFilter.getValue().split(",");
        String pkgName = pContext.getPackageName();

        for (String pkg : values) {
            // A null package name matches nothing, so a context without a package excludes the
            // test rather than throwing.
            if ((pkgName != null) && pkgName.matches(pkg.trim())) {
                return true;
            }
        }
        return false;
    }
}
