/*
 * Maps a filter's type string, compared case-insensitively against each filter class's KEY, to a
 * new filter instance, so every call builds a fresh object.
 */
package jaltenix.fd.model2.testauto.yaml.filters;

import jaltenix.fd.model2.testauto.yaml.snake.Filter;

/**
 * Factory for retrieving TestFilter implementer classes
 */
public class TestFilterFactory {

    private TestFilterFactory() {
    }

    public static TestFilter getTestFilter(Filter pFilter) {
        TestFilter filter = null;

        // Upper-casing lets "env" or "Env" select KEY "ENV"; a null type fails here before any
        // case is chosen.
        switch (pFilter.getType().toUpperCase()) {
            case EnvironmentFilter.KEY:
                filter = new EnvironmentFilter();
                break;

            case TargetGroupFilter.KEY:
                filter = new TargetGroupFilter();
                break;

            case BranchFilter.KEY:
                filter = new BranchFilter();
                break;

            case FileFilter.KEY:
                filter = new FileFilter();
                break;

            case PackageFilter.KEY:
                filter = new PackageFilter();
                break;
            default:
                // Unknown types such as "OS" are rejected here, so callers never receive a null
                // filter.
                throw new IllegalArgumentException("Invalid filter type: " + pFilter.getType());
        }
        return filter;
    }
}
