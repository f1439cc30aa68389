/*
 * Hands out JDBC connections from one shared instance, reusing returned connections before opening
 * new ones. getConnection takes the earliest returned connection from the list, or opens a new one
 * when the list is empty; returnConnection puts a connection back for later callers. Both methods
 * synchronize on the singleton, so concurrent callers never receive the same pooled connection.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.properties.FlexProperties;
import jaltenix.ff.common.core.properties.PropertiesLoaderType;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

class FlexLocalConnectionPool {
	private static final String CLZ_NAM = FlexLocalConnectionPool.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	private static FlexLocalConnectionPool sSingleton = new FlexLocalConnectionPool();
	
	/**
	 * Optional properties file; when it exists, its url, username and password keys replace the
	 * built-in defaults.
	 */
	private File mConfig = new File("c:/temp/fdconnection.properties");
	/**
	 * Connections given back through returnConnection and waiting for reuse.
	 */
	private List<Connection> mPool = new ArrayList<>();
	
	private FlexLocalConnectionPool() {
		
	}
	
	static FlexLocalConnectionPool singleton() {
		return sSingleton;
	}
	
	synchronized Connection getConnection() {
		// remove(0) makes reuse first-in first-out: the connection returned earliest is handed out
		// first.
		if (mPool.isEmpty()) return establishConnection();
		return mPool.remove(0);
	}
	
	synchronized void returnConnection(Connection pConnection) {
		mPool.add(pConnection);
	}
	
	private Connection establishConnection() {
		final String methodName = "establishConnection";
	    LOG.logFinestEntering(methodName);
	    
	    /* Defaults used when no config file exists */
	    String url = "jdbc:oracle:thin:@localhost:1521:xe";
	    String user = "fd_admin";
	    String password = "<db-password>";
	    
	    // The file is read each time a new connection is opened, so edits apply to later
	    // connections without a restart.
	    if (mConfig.exists()) {
	    	FlexProperties p = new FlexProperties(mConfig.getAbsolutePath(), PropertiesLoaderType.FILE);
	    	url=p.getString("url");
	    	user=p.getString("username");
	    	password=p.getString("password");
	    }

	    Connection connection = null;
	    try {
	      Properties connectionProps = new Properties();
	      connectionProps.put("user", user);
	      connectionProps.put("password", password);
	      connection = DriverManager.getConnection(url, connectionProps);
	      // Auto-commit is off, so work done on these connections persists only after an explicit
	      // commit.
	      connection.setAutoCommit(false);
	    }
	    catch (Exception e) {
	      // Any failure, such as a bad URL, missing driver or rejected login, is wrapped with code
	      // FDML-99002.
	      throw new FlexDeployAPIException(e, "FDML-99002");
	    }

	    LOG.logFinestExiting(methodName);
	    return connection;
	}
}
