// Stand-in for the outside CX Commerce client library's connection: grabs design objects through
// the admin REST API instead of the node.js grab tools.
package jaltenix.ffi.cxcommerce;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.cxcommerce.pojos.FlexCxCommerceObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

/**
 * Connection to a CX Commerce admin server (base URL and application key). A grab logs in, reads
 * widgets, themes, stacks, elements, global JavaScript and page layouts, writes them into the
 * local repository (one folder per object, one file per global script, plus .ccc/config.json)
 * and lists the objects found there. Failures, an unreachable server included, are
 * FlexCheckedException.
 */
public class CxCommerceConnection {
	private static final String CLZ_NAM = CxCommerceConnection.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final Duration TIMEOUT = Duration.ofSeconds(120);
	private static final String GLOBAL = "global";
	/** Object types with their local folder, listing resource, item array and name fields. */
	private static final String[][] TYPES = { { "widget", "/ccadmin/v1/widgetDescriptors/instances", "displayName" }, { "theme", "/ccadmin/v1/themes", "name" },
			{ "stack", "/ccadmin/v1/stackDescriptors/instances", "displayName" }, { "element", "/ccadmin/v1/elements?globals=true", "tag" },
			{ "layout", "/ccadmin/v1/layouts", "displayName" }, { GLOBAL, "/ccadmin/v1/applicationJavaScript", null } };

	private final String mBaseUrl;
	private final String mAppKey;
	private final HttpClient mClient = HttpClient.newBuilder().connectTimeout(TIMEOUT).build();

	public CxCommerceConnection(String pBaseUrl, String pAppKey) {
		mBaseUrl = pBaseUrl == null ? "" : pBaseUrl.trim().replaceAll("/+$", "");
		mAppKey = pAppKey;
	}

	/**
	 * Grabs the requested object types (all when empty; names as WIDGET, THEME, STACK, ELEMENT,
	 * LAYOUT, GLOBAL) into pLocalRepo and returns the objects. pNodePath, the node.js tools
	 * location, is not needed because the admin API is called directly.
	 */
	public List<FlexCxCommerceObject> populateFromDcuAndPlsu(File pLocalRepo, List<String> pObjectTypes, String pNodePath) throws FlexCheckedException {
		String methodName = "populateFromDcuAndPlsu";
		LOG.logFinerEntering(methodName, pLocalRepo, pObjectTypes, pNodePath);
		String token = login();
		List<FlexCxCommerceObject> objects = new ArrayList<>();
		try {
			Path cccFolder = pLocalRepo.toPath().resolve(".ccc");
			Files.createDirectories(cccFolder);
			Files.writeString(cccFolder.resolve("config.json"), new JSONObject().put("node", mBaseUrl).toString(2), StandardCharsets.UTF_8);
			for (String[] type : TYPES) {
				if (!isRequested(type[0], pObjectTypes)) {
					continue;
				}
				Path typeFolder = pLocalRepo.toPath().resolve(type[0]);
				deleteTree(typeFolder);
				Files.createDirectories(typeFolder);
				grab(token, type, typeFolder);
				try (Stream<Path> children = Files.list(typeFolder)) {
					children.sorted().forEach(child -> objects.add(new FlexCxCommerceObject("/" + type[0] + "/" + child.getFileName(), type[0].toUpperCase(Locale.ROOT))));
				}
			}
		} catch (IOException e) {
			throw new FlexCheckedException("Cannot write the grab into " + pLocalRepo + ": " + e.getMessage(), e);
		} catch (JSONException e) {
			throw new FlexCheckedException("CX Commerce server at " + mBaseUrl + " sent an answer that is not the expected JSON: " + e.getMessage(), e);
		}
		LOG.logFinerExiting(methodName, objects.size());
		return objects;
	}

	private static boolean isRequested(String pType, List<String> pObjectTypes) {
		if (FlexCommonUtils.isEmpty(pObjectTypes)) {
			return true;
		}
		for (String type : pObjectTypes) {
			if (type != null && pType.equalsIgnoreCase(type.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes one folder with the item's JSON per listed item, or for global JavaScript one file
	 * per script with its source.
	 */
	private void grab(String pToken, String[] pType, Path pTypeFolder) throws FlexCheckedException, IOException {
		JSONObject listing = new JSONObject(call(pToken, "GET", pType[1], null));
		if (GLOBAL.equals(pType[0])) {
			JSONObject scripts = listing.optJSONObject("items");
			for (String name : scripts == null ? new ArrayList<String>() : new ArrayList<>(scripts.keySet())) {
				JSONObject script = new JSONObject(call(pToken, "GET", pType[1] + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8), null));
				Files.writeString(pTypeFolder.resolve(safeName(name)), script.optString("source", script.toString(2)), StandardCharsets.UTF_8);
			}
			return;
		}
		JSONArray items = listing.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			String name = item == null ? null : item.optString(pType[2], item.optString("id", null));
			if (FlexCommonUtils.isNotEmpty(name)) {
				Path folder = pTypeFolder.resolve(safeName(name));
				Files.createDirectories(folder);
				Files.writeString(folder.resolve(pType[0] + ".json"), item.toString(2), StandardCharsets.UTF_8);
			}
		}
	}

	private String login() throws FlexCheckedException {
		if (FlexCommonUtils.isEmpty(mAppKey)) {
			throw new FlexCheckedException("CX Commerce application key is not set");
		}
		String body = call(mAppKey, "POST", "/ccadmin/v1/login", "grant_type=client_credentials");
		try {
			String token = new JSONObject(body).optString("access_token", null);
			if (token == null) {
				throw new FlexCheckedException("CX Commerce login at " + mBaseUrl + " returned no access token");
			}
			return token;
		} catch (JSONException e) {
			throw new FlexCheckedException("CX Commerce login answer is not valid JSON: " + e.getMessage(), e);
		}
	}

	private String call(String pBearer, String pMethod, String pPath, String pFormBody) throws FlexCheckedException {
		String url = mBaseUrl + pPath;
		HttpResponse<String> response;
		try {
			HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url)).timeout(TIMEOUT).header("Authorization", "Bearer " + pBearer).header("Accept", "application/json");
			if (pFormBody != null) {
				builder.header("Content-Type", "application/x-www-form-urlencoded").method(pMethod, HttpRequest.BodyPublishers.ofString(pFormBody));
			} else {
				builder.method(pMethod, HttpRequest.BodyPublishers.noBody());
			}
			response = mClient.send(builder.build(), HttpResponse.BodyHandlers.ofString());
		} catch (IllegalArgumentException e) {
			throw new FlexCheckedException("CX Commerce URL [" + url + "] is not valid: " + e.getMessage(), e);
		} catch (IOException e) {
			throw new FlexCheckedException("CX Commerce server at " + url + " did not answer: " + e, e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new FlexCheckedException("Call to CX Commerce server at " + url + " was interrupted", e);
		}
		if (response.statusCode() < 200 || response.statusCode() > 299) {
			String body = response.body() == null ? "" : response.body();
			throw new FlexCheckedException("CX Commerce server at " + url + " answered HTTP " + response.statusCode() + ": " + (body.length() > 500 ? body.substring(0, 500) + "..." : body));
		}
		return response.body();
	}

	private static String safeName(String pName) {
		String name = pName.replaceAll("[^A-Za-z0-9 ._-]", "_");
		return name.matches("\\.*") ? "_" + name : name;
	}

	private static void deleteTree(Path pFolder) throws IOException {
		if (Files.exists(pFolder)) {
			try (Stream<Path> paths = Files.walk(pFolder)) {
				for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
					Files.delete(path);
				}
			}
		}
	}
}
