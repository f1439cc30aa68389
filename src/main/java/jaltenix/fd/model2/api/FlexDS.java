package jaltenix.fd.model2.api;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * The FlexDS (Flex DataSource) is a singleton to get a connection from the configured data source.
 * This is only valid for app server environments such as Tomcat.
 * The jndi name used is: java:comp/env/jdbc/flexdbDS
 */
class FlexDS {

	/**
	 * Eagerly created; the data source itself is looked up lazily on first use.
	 */
	private static FlexDS sSingleton = new FlexDS();

    private DataSource mDataSource = null;

    private FlexDS() {
    	//private
    }

    static FlexDS singleton() {
    	return sSingleton;
    }

    /**
     * Returns a connection.
     */
    Connection getConnection() throws NamingException, SQLException {
        return getDataSource().getConnection();
    }

    /**
     * Synchronized so concurrent first callers do only one JNDI lookup; a failed lookup leaves the
     * field null and is retried on the next call.
     */
    private synchronized DataSource getDataSource() throws NamingException {
    	if (mDataSource == null) {
			Context ctx = new InitialContext();

            // In Tomcat datasources are defined under java:comp/env
            mDataSource = (DataSource) ctx.lookup("java:comp/env/jdbc/flexdbDS");
    	}
    	return mDataSource;
    }
}
