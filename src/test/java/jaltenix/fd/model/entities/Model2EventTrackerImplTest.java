/*
 * Publishes a snapshot-completed event through Model2EventTrackerImpl to two listeners stored in
 * the test database. One forwards to a local HTTP server; the other has a filter script that
 * returns false. The local server puts request bodies on a queue, and the test waits on that queue
 * for the forwarded body. It then polls the event tables until the message leaves PENDING and
 * checks each listener's recorded status and message. Listener ids are fixed, high values so their
 * rows can be looked up directly.
 */
package jaltenix.fd.model.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model.pojos.event.SnapshotCompletedEvent;
import jaltenix.fd.model.pojos.event.payload.EventSnapshot;
import jaltenix.fd.model.pojos.event.payload.EventSnapshotComplete;
import jaltenix.fd.model2.api.TestDatabase;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Outgoing webhooks against the test database: a subscribed listener forwards the event to a local
 * HTTP server, a listener whose filter returns false is skipped, and both outcomes are recorded.
 */
class Model2EventTrackerImplTest {

	@Test
	void publishesEventToSubscribedListenersAndRecordsOutcome() throws Exception {
		// Sets up the test database that the listener rows are written to; it runs before
		// connecting and publishing.
		TestDatabase.setUp();
		BlockingQueue<String> received = new ArrayBlockingQueue<>(10);
		// Port 0 lets the system choose a free port; the URL below reads it back from the server
		// address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/hook", exchange -> {
			received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// Status 202 with length -1 sends no body; the first listener's script logs this code,
			// which gives "sent 202".
			exchange.sendResponseHeaders(202, -1);
			exchange.close();
		});
		server.start();
		try (Connection c = TestDatabase.connect()) {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hook";
			// This listener has no filter row. Its script forwards EVENT and puts the response
			// code in its log message.
			addListener(c, 990001, "forwarder", null, "def code = REST.forward('" + url + "', EVENT)\nLOG.setMessage(\"sent ${code}\")");
			// The filter returns true only when the snapshot name is not S1; the event below is
			// named S1, so this listener is filtered out.
			addListener(c, 990002, "skipped", "return EVENT.payload.snapshot.snapshotName != 'S1'", "REST.forward('" + url + "', EVENT)");

			SnapshotCompletedEvent event = new SnapshotCompletedEvent();
			event.actor = "admin";
			event.object = "S1";
			event.payload = new EventSnapshotComplete();
			event.payload.snapshot = new EventSnapshot();
			event.payload.snapshot.snapshotId = 77L;
			event.payload.snapshot.snapshotName = "S1";
			new Model2EventTrackerImpl().publishOutgoingWebhook(event, EventTypeEnum.SNAPSHOT_COMPLETED);

			// The POST arrives on the server's thread, so the queue is polled with a timeout; a
			// null result means nothing arrived within 30 seconds.
			String body = received.poll(30, TimeUnit.SECONDS);
			assertNotNull(body, "listener script did not POST the event");
			// The body must carry the snapshot name from the payload and the event type as display
			// text.
			assertTrue(body.contains("\"snapshotName\":\"S1\"") && body.contains("\"eventType\":\"Snapshot Completed\""), body);

			Map<Long, String[]> outcome = waitForOutcome(c);
			assertEquals("SUCCESS", outcome.get(990001L)[0]);
			assertEquals("sent 202", outcome.get(990001L)[1]);
			assertEquals("FILTERED", outcome.get(990002L)[0]);
			// poll removed the one body that arrived, so anything still queued would have come
			// from the filtered listener.
			assertEquals(0, received.size(), "filtered listener must not send");
		} finally {
			server.stop(0);
		}
	}

	/**
	 * Inserts a listener subscribed to SNAPSHOT_COMPLETED together with its script, and a filter
	 * row only when a filter is given; one id is used as the key in every table. The inserts list
	 * no column names, so each VALUES order must match that table's column order. audit supplies
	 * the trailing columns shared by all four inserts.
	 */
	private static void addListener(Connection pConn, long pId, String pName, String pFilter, String pScript) throws Exception {
		String audit = ", now(), 'test', now(), 'test', 1)";
		exec(pConn, "INSERT INTO fd.event_listener VALUES (?, null, ?, 'Y'" + audit, pId, pName);
		exec(pConn, "INSERT INTO fd.event_listener_type VALUES (?, ?, 'SNAPSHOT_COMPLETED'" + audit, pId, pId);
		exec(pConn, "INSERT INTO fd.event_listener_script VALUES (?, ?, ?, 1" + audit, pId, pId, pScript);
		if (pFilter != null) {
			exec(pConn, "INSERT INTO fd.event_listener_filter VALUES (?, ?, ?, 1" + audit, pId, pId, pFilter);
		}
	}

	private static void exec(Connection pConn, String pSql, Object... pArgs) throws Exception {
		try (PreparedStatement ps = pConn.prepareStatement(pSql)) {
			for (int i = 0; i < pArgs.length; i++) {
				// JDBC placeholders are 1-based, so argument i binds to placeholder i + 1.
				ps.setObject(i + 1, pArgs[i]);
			}
			ps.executeUpdate();
		}
	}

	/** Listener id to {status, message} once the event message is no longer PENDING. */
	private static Map<Long, String[]> waitForOutcome(Connection pConn) throws Exception {
		// Tries up to 100 times, 200 ms apart, which is about 20 seconds before it gives up.
		for (int i = 0; i < 100; i++) {
			try (PreparedStatement ps = pConn.prepareStatement("SELECT l.event_listener_id, l.status, l.message FROM fd.event_message m "
					+ "JOIN fd.event_message_listener l ON l.event_message_id = m.event_message_id WHERE m.event_type = 'SNAPSHOT_COMPLETED' AND m.status <> 'PENDING'");
					ResultSet rs = ps.executeQuery()) {
				Map<Long, String[]> result = new HashMap<>();
				while (rs.next()) {
					result.put(rs.getLong(1), new String[] { rs.getString(2), rs.getString(3) });
				}
				// Returns on the first non-empty result; rows are only selected once the message
				// status has left PENDING.
				if (!result.isEmpty()) {
					return result;
				}
			}
			Thread.sleep(200);
		}
		throw new AssertionError("event message was not completed");
	}
}
