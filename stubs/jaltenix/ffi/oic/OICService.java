// Stand-in for the outside OIC client library's service: calls the integration REST API.
package jaltenix.ffi.oic;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.oic.pojo.ItemResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.Date;

/**
 * Reads integrations from an OIC instance (base URL, user, password) through
 * /ic/api/integration/v1 with basic authentication. Every failure, an unreachable instance
 * included, is a FlexCheckedException.
 */
public class OICService {
	private static final String CLZ_NAM = OICService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String API_PATH = "/ic/api/integration/v1/integrations";
	private static final Duration TIMEOUT = Duration.ofSeconds(60);
	private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSSSSS][.SSS][XXX][XX][X]");

	private final String mUrl;
	private final String mUser;
	private final String mPassword;

	public OICService(String pUrl, String pUser, String pPassword) {
		mUrl = pUrl;
		mUser = pUser;
		mPassword = pPassword;
	}

	/**
	 * Lists one integration to prove the URL and credentials work.
	 */
	public void testConnection() throws FlexCheckedException {
		get(API_PATH + "?limit=1");
		LOG.logFine("testConnection", "Connected to {0}", mUrl);
	}

	/**
	 * The integration with the id CODE|VERSION. Its lastUpdated time is required.
	 */
	public ItemResponse retrieveIntegration(String pIntegrationId) throws FlexCheckedException {
		if (FlexCommonUtils.isEmpty(pIntegrationId)) {
			throw new FlexCheckedException("OIC integration id is empty");
		}
		String body = get(API_PATH + "/" + URLEncoder.encode(pIntegrationId.trim(), StandardCharsets.UTF_8).replace("+", "%20"));
		try {
			JSONObject json = new JSONObject(body);
			String lastUpdated = json.optString("lastUpdated", null);
			if (lastUpdated == null) {
				throw new FlexCheckedException("OIC integration " + pIntegrationId + " has no lastUpdated time");
			}
			return new ItemResponse(json.optString("id", pIntegrationId), json.optString("status", null), toDate(lastUpdated), json.optString("lastUpdatedBy", null));
		} catch (JSONException e) {
			throw new FlexCheckedException("OIC answer for integration " + pIntegrationId + " is not valid JSON: " + e.getMessage(), e);
		}
	}

	private String get(String pPathAndQuery) throws FlexCheckedException {
		if (FlexCommonUtils.isEmpty(mUrl)) {
			throw new FlexCheckedException("OIC URL is not set");
		}
		String base = mUrl.trim().endsWith("/") ? mUrl.trim().substring(0, mUrl.trim().length() - 1) : mUrl.trim();
		String url = base + pPathAndQuery;
		String credentials = (mUser == null ? "" : mUser) + ":" + (mPassword == null ? "" : mPassword);
		HttpResponse<String> response;
		try {
			HttpRequest request = HttpRequest.newBuilder(URI.create(url)).timeout(TIMEOUT).header("Accept", "application/json")
					.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8))).GET().build();
			response = HttpClient.newBuilder().connectTimeout(TIMEOUT).build().send(request, HttpResponse.BodyHandlers.ofString());
		} catch (IllegalArgumentException e) {
			throw new FlexCheckedException("OIC URL [" + mUrl + "] is not valid: " + e.getMessage(), e);
		} catch (IOException e) {
			throw new FlexCheckedException("OIC instance at " + url + " did not answer: " + e, e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new FlexCheckedException("Call to OIC instance at " + url + " was interrupted", e);
		}
		int status = response.statusCode();
		if (status == 401 || status == 403) {
			throw new FlexCheckedException("OIC instance at " + url + " rejected user [" + mUser + "] (HTTP " + status + ")");
		}
		if (status < 200 || status > 299) {
			String body = response.body() == null ? "" : response.body();
			throw new FlexCheckedException("OIC instance at " + url + " answered HTTP " + status + ": " + (body.length() > 500 ? body.substring(0, 500) + "..." : body));
		}
		return response.body();
	}

	private static Date toDate(String pValue) throws FlexCheckedException {
		try {
			return Date.from(OffsetDateTime.parse(pValue.trim(), DATE_FORMAT).toInstant());
		} catch (DateTimeParseException e) {
			throw new FlexCheckedException("OIC time [" + pValue + "] is not an ISO-8601 date-time", e);
		}
	}
}
