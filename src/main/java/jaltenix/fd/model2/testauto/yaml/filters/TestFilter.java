package jaltenix.fd.model2.testauto.yaml.filters;

import jaltenix.fd.model2.testauto.TestAutomationContext;
import jaltenix.fd.model2.testauto.yaml.snake.Filter;

/**
 * Contract for deciding, from one filter entry, whether a test runs for a context.
 */
public interface TestFilter {

    public boolean includeTest(Filter pFilter, TestAutomationContext pContext);

}
