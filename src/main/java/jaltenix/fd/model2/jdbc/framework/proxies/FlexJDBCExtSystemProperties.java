/*
 * Reads the jaltenix.fd.jdbc.debug system property once at class load; only "true", in any letter
 * case, turns debug on.
 */
package jaltenix.fd.model2.jdbc.framework.proxies;

public class FlexJDBCExtSystemProperties {
    private static final String FLEX_JDBC_DEBUG_KEY = "jaltenix.fd.jdbc.debug";
    public static final boolean FLEX_JDBC_DEBUG = Boolean.parseBoolean(System.getProperty(FLEX_JDBC_DEBUG_KEY, "false"));

    private FlexJDBCExtSystemProperties() {}

    public static boolean isJdbcDebug() {
        return FLEX_JDBC_DEBUG;
    }
}
