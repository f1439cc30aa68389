/*
 * Starts an embedded FlexServer once for the class and sends GraphQL requests to it over HTTP with
 * Basic authentication. Configuration reaches the server through system properties set before it
 * is built: port 0, the URL of a database created for this class, and install and Tomcat base
 * folders under a new temporary directory. Both tests share the running server and whatever data
 * the other has written. stopServer shuts it down after all tests.
 */
package jaltenix.fd.services.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import jaltenix.fd.model2.api.TestDatabase;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the server on a free port against a fresh database (schema.sql and seed.sql) and talks GraphQL to it over
 * HTTP as the seeded administrator.
 */
public class FlexServerTest {

	/**
	 * The same name is used to create the database and to build DB_URL_PROP, so the server
	 * connects to the database this class just created.
	 */
	private static final String DB = "jaltenix_test_server";
	private static final HttpClient HTTP = HttpClient.newHttpClient();

	/**
	 * Shared by both tests. post reads the port actually in use from it.
	 */
	private static FlexServer sServer;

	@BeforeAll
	static void startServer() throws Exception {
		TestDatabase.create(DB);
		Path work = Files.createTempDirectory("flexserver");
		// Port 0 leaves the choice of a free port to the server, so no fixed port can clash. post
		// later asks getPort for the real one.
		System.setProperty(FlexServer.PORT_PROP, "0");
		System.setProperty(FlexServer.DB_URL_PROP, TestDatabase.SERVER + DB);
		System.setProperty(FlexServer.INSTALL_ROOT_PROP, work.resolve("server").toString());
		System.setProperty(FlexServer.CATALINA_BASE_PROP, work.resolve("tomcat").toString());
		// All four properties are set before the server is created and started.
		sServer = new FlexServer();
		sServer.start();
	}

	@AfterAll
	static void stopServer() {
		// JUnit runs @AfterAll even when @BeforeAll fails. If startup failed before the
		// assignment, the field is still null and stop is skipped.
		if (sServer != null) {
			sServer.stop();
		}
	}

	@Test
	void adminCreatesAndListsAnEnvironment() throws Exception {
		// The environment is passed as the GraphQL variable $in of type
		// EnvironmentDataObjectInput, and the mutation selects back the id and name.
		HttpResponse<String> created = post("admin", "ChangeMe-1", "{\"query\":\"mutation($in: EnvironmentDataObjectInput!) "
				+ "{ createEnvironment(input: $in) { environmentId environmentName } }\",\"variables\":{\"in\":"
				+ "{\"environmentName\":\"Server Test\",\"environmentCode\":\"SRVTEST\",\"isActive\":true,\"isBuildEnvironment\":false}}}");
		assertEquals(200, created.statusCode());
		assertTrue(created.headers().firstValue("Content-Type").orElse("").startsWith("application/json"));
		assertTrue(created.body().contains("\"environmentName\":\"Server Test\""), created.body());
		// A GraphQL reply can report errors with status 200, so the body is also checked for an
		// errors key.
		assertFalse(created.body().contains("\"errors\""), created.body());

		HttpResponse<String> listed = post("admin", "ChangeMe-1", "{\"query\":\"{ environments { items { environmentCode environmentName } } }\"}");
		assertEquals(200, listed.statusCode());
		// The list only contains SRVTEST because the mutation above ran first within the same
		// test.
		assertTrue(listed.body().contains("{\"environmentCode\":\"SRVTEST\",\"environmentName\":\"Server Test\"}"), listed.body());
	}

	@Test
	void wrongPasswordIsRefused() throws Exception {
		HttpResponse<String> response = post("admin", "wrong-password", "{\"query\":\"{ environments { items { environmentName } } }\"}");
		// A wrong password is rejected with 401 and a Basic challenge, not with a GraphQL error
		// body.
		assertEquals(401, response.statusCode());
		assertTrue(response.headers().firstValue("WWW-Authenticate").orElse("").startsWith("Basic"));
	}

	private static HttpResponse<String> post(String pUser, String pPassword, String pBody) throws Exception {
		// The credentials are joined as user:password and Base64-encoded from UTF-8 bytes, as the
		// Basic scheme expects.
		String basic = Base64.getEncoder().encodeToString((pUser + ":" + pPassword).getBytes(StandardCharsets.UTF_8));
		// Requests go to the loopback address at the server's actual port plus GRAPHQL_PATH. The
		// reply body is read as a string.
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + sServer.getPort() + FlexServer.GRAPHQL_PATH))
				.header("Authorization", "Basic " + basic).header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(pBody)).build();
		return HTTP.send(request, HttpResponse.BodyHandlers.ofString());
	}

}
