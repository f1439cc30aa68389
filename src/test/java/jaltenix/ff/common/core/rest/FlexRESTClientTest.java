/*
 * Exercises FlexRESTClient against a JDK HttpServer on a loopback port. The echo handler answers
 * with the method, raw path, raw query, chosen headers and body as JSON, so each test asserts on
 * what really went over the wire. The server starts once before all tests and stops after them,
 * and sBaseUrl holds its root URL. The POST test uses the failing path to check error handling
 * with and without response validation.
 */
package jaltenix.ff.common.core.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import jaltenix.ff.common.core.exceptions.FlexRestException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * FlexRESTClient against a local HTTP server that echoes what it received as JSON; the path
 * "/fail" answers 500.
 */
class FlexRESTClientTest {
	private static HttpServer sServer;
	private static String sBaseUrl;

	@BeforeAll
	static void startServer() throws IOException {
		// Port 0 binds any free port. A backlog of 0 leaves the queue length to the system
		// default.
		sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		sServer.createContext("/", FlexRESTClientTest::echo);
		sServer.start();
		// The bound port is read back from the server address to build the URL the tests use.
		sBaseUrl = "http://127.0.0.1:" + sServer.getAddress().getPort();
	}

	@AfterAll
	static void stopServer() {
		sServer.stop(0);
	}

	private static void echo(HttpExchange pExchange) throws IOException {
		JSONObject json = new JSONObject();
		json.put("method", pExchange.getRequestMethod());
		json.put("path", pExchange.getRequestURI().getRawPath());
		// String.valueOf turns a missing query or header into the text "null", so every key is
		// present and the tests can compare with getString.
		json.put("query", String.valueOf(pExchange.getRequestURI().getRawQuery()));
		json.put("auth", String.valueOf(pExchange.getRequestHeaders().getFirst("Authorization")));
		json.put("custom", String.valueOf(pExchange.getRequestHeaders().getFirst("X-Custom")));
		json.put("contentType", String.valueOf(pExchange.getRequestHeaders().getFirst("Content-Type")));
		json.put("body", new String(pExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
		// The decoded path decides the status, while the JSON reports the raw path.
		int status = pExchange.getRequestURI().getPath().startsWith("/fail") ? 500 : 200;
		pExchange.getResponseHeaders().add("Content-Type", "application/json");
		// The length is the exact byte count of the JSON. Closing the body stream in
		// try-with-resources ends the exchange.
		pExchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = pExchange.getResponseBody()) {
			os.write(out);
		}
	}

	@Test
	void getSendsPathQueryAndHeaders() throws Exception {
		// The base ends in /api/ and the next segment starts with a slash, yet the echoed path is
		// /api/items/42 with a single separator. The query written inside a segment keeps its %3D
		// and is placed before the added parameters.
		FlexRESTClientResponse response = new FlexRESTClient(sBaseUrl + "/api/")
			.path("/items")
			.path("42?sysparm_query=number%3DCHG1")
			.addQueryParameter("q", "a b&c")
			.addQueryParameter("limit", 5)
			.addHeader("X-Custom", "yes")
			.bearerToken("tok")
			.setValidateResponse(true)
			.get();

		assertEquals(200, response.getResponseCode());
		JSONObject json = new JSONObject(response.getResponseString());
		assertEquals("GET", json.getString("method"));
		assertEquals("/api/items/42", json.getString("path"));
		// Added parameters are percent-encoded, so the space becomes %20 and the ampersand %26,
		// and the numeric limit is rendered as 5.
		assertEquals("sysparm_query=number%3DCHG1&q=a%20b%26c&limit=5", json.getString("query"));
		assertEquals("yes", json.getString("custom"));
		assertEquals("Bearer tok", json.getString("auth"));
		// the body stays readable after the client is closed, and more than once
		assertEquals(json.toString(), new JSONObject(response.getResponseString()).toString());
	}

	@Test
	void postSendsJsonAndErrorStatusFollowsValidation() throws Exception {
		// The two-argument constructor takes the base URL and a path separately.
		FlexRESTClientResponse ok = new FlexRESTClient(sBaseUrl, "/things")
			.mediatype(MediaType.APPLICATION_JSON_TYPE)
			.basicauth("user", "pw")
			.post("{\"name\":\"x\"}");
		JSONObject json = new JSONObject(ok.getResponseString());
		assertEquals("POST", json.getString("method"));
		assertEquals("{\"name\":\"x\"}", json.getString("body"));
		assertTrue(json.getString("contentType").startsWith("application/json"));
		// basicauth puts a Basic header built from the user and password into Authorization.
		assertEquals("Basic dXNlcjpwdw==", json.getString("auth"));

		// without validation an error status comes back as a response
		FlexRESTClientResponse failed = new FlexRESTClient(sBaseUrl).path("fail").post("{}");
		// Without validation, a 500 comes back as an ordinary response whose status family is
		// SERVER_ERROR and whose body is still readable.
		assertEquals(500, failed.getResponseCode());
		assertEquals(Response.Status.Family.SERVER_ERROR, failed.getResponse().getStatusInfo().getFamily());
		assertEquals("/fail", new JSONObject(failed.getResponseString()).getString("path"));

		// with validation it raises, unless the status is an override code
		FlexRestException e = assertThrows(FlexRestException.class,
			() -> new FlexRESTClient(sBaseUrl).path("fail").setValidateResponse(true).post("{}"));
		// The exception carries the HTTP status and a plain message that contains the error body.
		assertEquals(500, e.getHttpResponse().getStatusCode());
		assertTrue(e.getPlainMessage().contains("\"path\":\"/fail\""), e.getPlainMessage());
		// addOverrideCode(500) lets that status through validation without an exception.
		assertEquals(500, new FlexRESTClient(sBaseUrl).path("fail").setValidateResponse(true).addOverrideCode(500).post("{}")
			.getResponseCode());
	}

	/**
	 * assumeTrue skips the test, rather than failing it, when java.net is not opened to the
	 * client's module.
	 */
	@Test
	void patchGoesOutAsPatch() throws Exception {
		// Jersey sets PATCH on HttpURLConnection reflectively, which needs java.net opened to it
		assumeTrue(Object.class.getModule().isOpen("java.net", FlexRESTClient.class.getModule()),
			"run with --add-opens java.base/java.net=ALL-UNNAMED");
		// A media type given as a string reaches the Content-Type header unchanged.
		FlexRESTClientResponse response = new FlexRESTClient(sBaseUrl).path("p").mediatype("application/json-patch+json")
			.patch("[{\"op\":\"add\"}]");
		JSONObject json = new JSONObject(response.getResponseString());
		assertEquals("PATCH", json.getString("method"));
		assertEquals("[{\"op\":\"add\"}]", json.getString("body"));
		assertEquals("application/json-patch+json", json.getString("contentType"));
	}

}
