import jaltenix.fd.model.integration.util.ApiException

import java.sql.Connection
import java.sql.DriverManager
import java.sql.SQLException

/*
 * Test connection of a database credential. Inputs: JDBC_URL and USERNAME (test values of the
 * credential) and CREDENTIAL (the password resolved from the credential store). Opens a JDBC
 * connection with them, checks it is usable and closes it; any failure is thrown as ApiException.
 * The JDBC driver for the URL must be on the server classpath.
 */

def testConnection(Map pProperties)
{
	String methodName = "testConnection"
	String url = pProperties?.get("JDBC_URL")
	String user = pProperties?.get("USERNAME")
	String password = pProperties?.get("CREDENTIAL")
	if (!url)
	{
		throw new ApiException("JDBC URL is required to test the database connection.", "MissingInput")
	}
	log.logInfo(methodName, "Testing database connection to {0} as {1}", url, user)

	Properties info = new Properties()
	if (user != null)
	{
		info.setProperty("user", user)
	}
	if (password != null)
	{
		info.setProperty("password", password)
	}
	try
	{
		Connection connection = DriverManager.getConnection(url, info)
		try
		{
			if (!connection.isValid(30))
			{
				throw new ApiException("Database connection to " + url + " is not valid.", "InvalidConnection")
			}
		}
		finally
		{
			connection.close()
		}
	}
	catch (SQLException e)
	{
		log.logInfo(methodName, e, "Database connection to {0} failed", url)
		throw new ApiException("Database connection failed. " + e.getMessage(), e)
	}
	log.logInfo(methodName, "Database connection to {0} succeeded", url)
	return "Connection successful."
}
