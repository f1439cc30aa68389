/*
 * Gets the DATABASE and BASIC_AUTH integrations from TestConnectionFactory by enum name. It calls
 * testConnection with a property map of a URL, USERNAME and CREDENTIAL. Success must not throw.
 * Each failure must throw an exception whose cause chain holds an ApiException, and that
 * exception's message must name the problem. The database case needs a server on the local default
 * port with the listed credentials; the HTTP case starts its own server.
 */
package jaltenix.fd.model.integration.credential.testconnection;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaltenix.fd.model.integration.util.ApiException;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Runs the DATABASE and BASIC_AUTH test connection scripts through the factory against a local
 * database and an in-process HTTP server.
 */
class TestConnectionScriptsTest {

	/**
	 * Expects a PostgreSQL server listening locally on port 5432.
	 */
	private static final String PG_URL = "jdbc:postgresql://127.0.0.1:5432/postgres";

	@Test
	void databaseConnectsAndReportsFailures() throws Exception {
		TestConnectionIntegration db = TestConnectionFactory.singleton()
			.getTestConnectionIntegration(CredentialTestConnectionTypeEnum.DATABASE.name());

		Map<String, Serializable> props = props("JDBC_URL", PG_URL, "postgres", "postgres");
		assertDoesNotThrow(() -> db.testConnection(props));

		// Same server but a database name that does not exist, so the failure comes from the
		// connect step.
		props.put("JDBC_URL", "jdbc:postgresql://127.0.0.1:5432/no_such_database_tc");
		assertTrue(failureMessage(db, props).startsWith("Database connection failed."));

		// With the URL key gone, the script itself must reject the input.
		props.remove("JDBC_URL");
		assertTrue(failureMessage(db, props).contains("JDBC URL is required"));
	}

	@Test
	void basicAuthChecksCredentialsAndStatus() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Answers 404 for /missing and 200 with an empty JSON object for any other path; the
		// authenticator runs first, so wrong credentials get 401 before this handler runs.
		server.createContext("/", exchange -> {
			byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		}).setAuthenticator(new BasicAuthenticator("test") {
			@Override
			public boolean checkCredentials(String pUser, String pPassword) {
				return "alice".equals(pUser) && "s3cret".equals(pPassword);
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			TestConnectionIntegration http = TestConnectionFactory.singleton()
				.getTestConnectionIntegration(CredentialTestConnectionTypeEnum.BASIC_AUTH.name());

			assertDoesNotThrow(() -> http.testConnection(props("HTTP_URL", base + "/api", "alice", "s3cret")));
			// With a wrong password the authenticator refuses, and the failure message must
			// include the 401 status.
			assertTrue(failureMessage(http, props("HTTP_URL", base + "/api", "alice", "wrong")).contains("401"));
			// The credentials are right but the path is /missing, so the status check fails, not
			// authentication.
			assertTrue(failureMessage(http, props("HTTP_URL", base + "/missing", "alice", "s3cret")).contains("404"));
		} finally {
			server.stop(0);
		}
	}

	/**
	 * The URL key differs by connection type, so it is passed in; the user and password keys are
	 * the same for both.
	 */
	private static Map<String, Serializable> props(String pUrlCode, String pUrl, String pUser, String pPassword) {
		Map<String, Serializable> props = new HashMap<>();
		props.put(pUrlCode, pUrl);
		props.put("USERNAME", pUser);
		props.put("CREDENTIAL", pPassword);
		return props;
	}

	/**
	 * Message of the ApiException the script threw (the Groovy runtime wraps it).
	 */
	private static String failureMessage(TestConnectionIntegration pIntegration, Map<String, Serializable> pProps) {
		// Any exception type is accepted; its cause chain is then walked until an ApiException
		// turns up or the chain ends.
		Throwable t = assertThrows(Exception.class, () -> pIntegration.testConnection(pProps));
		while (t != null && !(t instanceof ApiException)) {
			t = t.getCause();
		}
		// If the chain ends without an ApiException, t is null and this check fails before
		// getMessage is reached.
		assertTrue(t instanceof ApiException, "script failure carries an ApiException");
		return t.getMessage();
	}
}
