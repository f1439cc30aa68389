// Stand-in for the outside Salesforce client library: login and calls to one org (Metadata API
// through force-wsc, REST and Tooling API over HTTP), shared by the services of this package.
package jaltenix.ffi.salesforce.v2.service;

import com.sforce.soap.metadata.AsyncResult;
import com.sforce.soap.metadata.DescribeMetadataObject;
import com.sforce.soap.metadata.FileProperties;
import com.sforce.soap.metadata.ListMetadataQuery;
import com.sforce.soap.metadata.MetadataConnection;
import com.sforce.soap.metadata.Package;
import com.sforce.soap.metadata.PackageTypeMembers;
import com.sforce.soap.metadata.RetrieveMessage;
import com.sforce.soap.metadata.RetrieveRequest;
import com.sforce.soap.metadata.RetrieveResult;
import com.sforce.soap.metadata.RetrieveStatus;
import com.sforce.ws.ConnectionException;
import com.sforce.ws.ConnectorConfig;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.salesforce.SalesforceConstants.SALESFORCE_TYPE_ENUM;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceAuthFieldsObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * A logged-in connection to one org, made on first use from the auth fields: with client id and
 * secret the OAuth username-password flow of the login URL, otherwise the SOAP login. Every remote
 * failure (no answer, refused login, API error) is thrown as FlexCheckedException naming the URL.
 * Also holds the path rules of a retrieved package ("/classes/A.cls" below "unpackaged").
 */
public class SalesforceSession {

	private static final String CLZ_NAM = SalesforceSession.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/** Folder of the retrieved files below a retrieve target. */
	public static final String ROOT_FOLDER = "unpackaged";
	/** File below a retrieve target with the last-modified details of the retrieved files. */
	static final String FILE_PROPERTIES_FILE = "file_properties.json";
	private static final double DEFAULT_API_VERSION = 58.0d;
	private static final long RETRIEVE_TIMEOUT_MS = 30L * 60L * 1000L;

	private final FlexSalesforceAuthFieldsObject mAuth;
	private HttpClient mHttpClient;
	private String mSessionId;
	private String mInstanceUrl;
	private String mMetadataUrl;
	private MetadataConnection mMetadataConnection;

	public SalesforceSession(FlexSalesforceAuthFieldsObject pAuth) {
		mAuth = pAuth == null ? new FlexSalesforceAuthFieldsObject() : pAuth;
	}

	/** The API version of the auth fields, 58.0 when not set. */
	public double getApiVersion() {
		return mAuth.getApiVersion() == null ? DEFAULT_API_VERSION : mAuth.getApiVersion().doubleValue();
	}

	private String getVersionString() {
		return String.format(java.util.Locale.ROOT, "%.1f", getApiVersion());
	}

	/** Logs in once; later calls reuse the session. */
	public synchronized void login() throws FlexCheckedException {
		if (mSessionId != null) {
			return;
		}
		String url = trimUrl(mAuth.getUrl());
		if (isEmpty(url)) {
			throw new FlexCheckedException("The Salesforce URL is not configured.");
		}
		if (!url.contains("://")) {
			url = "https://" + url;
		}
		try {
			URI.create(url).toURL();
		} catch (IllegalArgumentException | java.net.MalformedURLException e) {
			throw new FlexCheckedException("The Salesforce URL " + url + " is not valid.", e);
		}
		if (isEmpty(mAuth.getUsername()) || isEmpty(mAuth.getPassword())) {
			throw new FlexCheckedException("The Salesforce user and password are required to log in to " + url + ".");
		}
		String password = mAuth.getPassword() + (mAuth.getSecurityAccessToken() == null ? "" : mAuth.getSecurityAccessToken());
		if (!isEmpty(mAuth.getClientId()) && !isEmpty(mAuth.getClientSecret())) {
			String form = "grant_type=password&client_id=" + enc(mAuth.getClientId()) + "&client_secret=" + enc(mAuth.getClientSecret())
					+ "&username=" + enc(mAuth.getUsername()) + "&password=" + enc(password);
			HttpRequest request = HttpRequest.newBuilder(URI.create(url + "/services/oauth2/token"))
					.header("Content-Type", "application/x-www-form-urlencoded").header("Accept", "application/json")
					.POST(HttpRequest.BodyPublishers.ofString(form)).build();
			HttpResponse<String> response = send(request);
			JSONObject json = parseJson(response.body(), request);
			if (response.statusCode() != 200 || !json.has("access_token")) {
				throw new FlexCheckedException("Login to " + url + " failed: " + json.optString("error_description", response.body()));
			}
			mSessionId = json.getString("access_token");
			mInstanceUrl = trimUrl(json.optString("instance_url", url));
			mMetadataUrl = mInstanceUrl + "/services/Soap/m/" + getVersionString();
		} else {
			String envelope = "<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:urn=\"urn:partner.soap.sforce.com\">"
					+ "<env:Body><urn:login><urn:username>" + xml(mAuth.getUsername()) + "</urn:username><urn:password>" + xml(password)
					+ "</urn:password></urn:login></env:Body></env:Envelope>";
			HttpRequest request = HttpRequest.newBuilder(URI.create(url + "/services/Soap/u/" + getVersionString()))
					.header("Content-Type", "text/xml; charset=UTF-8").header("SOAPAction", "login")
					.POST(HttpRequest.BodyPublishers.ofString(envelope)).build();
			HttpResponse<String> response = send(request);
			Document document = parseXml(response.body(), request);
			String sessionId = text(document, "sessionId");
			if (response.statusCode() != 200 || sessionId == null) {
				String fault = text(document, "faultstring");
				throw new FlexCheckedException("Login to " + url + " failed: " + (fault == null ? "HTTP " + response.statusCode() : fault));
			}
			mSessionId = sessionId;
			String serverUrl = text(document, "serverUrl");
			URI server = URI.create(serverUrl == null ? url : serverUrl);
			mInstanceUrl = server.getScheme() + "://" + server.getRawAuthority();
			String metadataUrl = text(document, "metadataServerUrl");
			mMetadataUrl = metadataUrl != null ? metadataUrl : mInstanceUrl + "/services/Soap/m/" + getVersionString();
		}
		LOG.logFine("login", "Logged in to {0} as {1}", mInstanceUrl, mAuth.getUsername());
	}

	/** The Metadata API connection of the session. */
	public synchronized MetadataConnection getMetadataConnection() throws FlexCheckedException {
		if (mMetadataConnection == null) {
			login();
			ConnectorConfig config = new ConnectorConfig();
			config.setServiceEndpoint(mMetadataUrl);
			config.setSessionId(mSessionId);
			config.setConnectionTimeout(30000);
			config.setReadTimeout(300000);
			try {
				mMetadataConnection = new MetadataConnection(config);
			} catch (ConnectionException e) {
				throw failed("connect to the Metadata API", e);
			}
		}
		return mMetadataConnection;
	}

	/** GET of a REST resource of the org, e.g. "/sobjects"; the path is below /services/data/vNN.N. */
	public JSONObject restGet(String pPath) throws FlexCheckedException {
		login();
		String url = pPath.startsWith("/services/") ? mInstanceUrl + pPath : mInstanceUrl + "/services/data/v" + getVersionString() + pPath;
		return restCall(HttpRequest.newBuilder(URI.create(url)).GET());
	}

	/** POST of a JSON body to a REST resource of the org (below /services/data/vNN.N). */
	public JSONObject restPost(String pPath, JSONObject pBody) throws FlexCheckedException {
		login();
		String url = mInstanceUrl + "/services/data/v" + getVersionString() + pPath;
		return restCall(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(pBody.toString())));
	}

	/** All records of a SOQL query of the REST API, or of the Tooling API when pTooling. */
	public List<JSONObject> query(String pSoql, boolean pTooling) throws FlexCheckedException {
		List<JSONObject> records = new ArrayList<>();
		JSONObject page = restGet((pTooling ? "/tooling" : "") + "/query?q=" + enc(pSoql));
		while (true) {
			JSONArray array = page.optJSONArray("records");
			for (int i = 0; array != null && i < array.length(); i++) {
				records.add(array.getJSONObject(i));
			}
			if (page.optBoolean("done", true) || !page.has("nextRecordsUrl")) {
				return records;
			}
			page = restGet(page.getString("nextRecordsUrl"));
		}
	}

	/**
	 * Every component of the org: all types of describeMetadata listed with listMetadata (folder
	 * types by folder, the folders themselves under the type).
	 */
	public List<FileProperties> listAllMetadata() throws FlexCheckedException {
		MetadataConnection connection = getMetadataConnection();
		List<FileProperties> all = new ArrayList<>();
		try {
			List<ListMetadataQuery> queries = new ArrayList<>();
			for (DescribeMetadataObject type : connection.describeMetadata(getApiVersion()).getMetadataObjects()) {
				if (type.isInFolder()) {
					String folderType = "EmailTemplate".equals(type.getXmlName()) ? "EmailFolder" : type.getXmlName() + "Folder";
					for (FileProperties folder : list(connection, List.of(query(folderType, null)))) {
						folder.setType(type.getXmlName());
						all.add(folder);
						queries.add(query(type.getXmlName(), folder.getFullName()));
					}
				} else {
					queries.add(query(type.getXmlName(), null));
				}
			}
			for (int i = 0; i < queries.size(); i += 3) {
				all.addAll(list(connection, queries.subList(i, Math.min(i + 3, queries.size()))));
			}
		} catch (ConnectionException e) {
			throw failed("list the metadata", e);
		}
		return all;
	}

	/**
	 * Retrieves the package into the folder (files below "unpackaged") and writes the last-modified
	 * details of the retrieved files beside it.
	 */
	public void retrieve(Package pPackage, File pTargetDir) throws FlexCheckedException {
		String methodName = "retrieve";
		LOG.logFineEntering(methodName, pTargetDir);
		MetadataConnection connection = getMetadataConnection();
		RetrieveRequest request = new RetrieveRequest();
		request.setApiVersion(getApiVersion());
		request.setSinglePackage(true);
		request.setUnpackaged(pPackage);
		RetrieveResult result;
		try {
			AsyncResult async = connection.retrieve(request);
			long deadline = System.currentTimeMillis() + RETRIEVE_TIMEOUT_MS;
			do {
				Thread.sleep(2000L);
				result = connection.checkRetrieveStatus(async.getId(), true);
			} while (!result.isDone() && System.currentTimeMillis() < deadline);
		} catch (ConnectionException e) {
			throw failed("retrieve the metadata", e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new FlexCheckedException("The retrieve from " + mInstanceUrl + " was interrupted.", e);
		}
		if (!result.isDone()) {
			throw new FlexCheckedException("The retrieve from " + mInstanceUrl + " did not finish in time.");
		}
		if (result.getStatus() == RetrieveStatus.Failed || result.getZipFile() == null) {
			throw new FlexCheckedException("The retrieve from " + mInstanceUrl + " failed: " + result.getErrorMessage());
		}
		for (RetrieveMessage message : result.getMessages() == null ? new RetrieveMessage[0] : result.getMessages()) {
			LOG.logWarning(methodName, "Retrieve message for {0}: {1}", message.getFileName(), message.getProblem());
		}
		unzip(result.getZipFile(), pTargetDir);
		JSONObject properties = new JSONObject();
		for (FileProperties file : result.getFileProperties() == null ? new FileProperties[0] : result.getFileProperties()) {
			String path = file.getFileName();
			if (path != null && path.startsWith(ROOT_FOLDER + "/")) {
				JSONObject details = new JSONObject();
				details.put("lastModifiedByName", file.getLastModifiedByName());
				if (file.getLastModifiedDate() != null) {
					details.put("lastModifiedDate", file.getLastModifiedDate().getTimeInMillis());
				}
				properties.put(path.substring(ROOT_FOLDER.length()), details);
			}
		}
		try {
			Files.writeString(new File(pTargetDir, FILE_PROPERTIES_FILE).toPath(), properties.toString());
		} catch (IOException e) {
			throw new FlexCheckedException("Unable to write the file properties in " + pTargetDir + ": " + e.getMessage(), e);
		}
		LOG.logFineExiting(methodName);
	}

	/** A Metadata API package of the given type names to members (API version of the session). */
	public Package toPackage(Map<String, List<String>> pTypes) {
		Package pkg = new Package();
		List<PackageTypeMembers> types = new ArrayList<>();
		pTypes.forEach((name, members) -> {
			PackageTypeMembers type = new PackageTypeMembers();
			type.setName(name);
			type.setMembers(members.toArray(new String[0]));
			types.add(type);
		});
		pkg.setTypes(types.toArray(new PackageTypeMembers[0]));
		pkg.setVersion(getVersionString());
		return pkg;
	}

	// ---- path rules of a retrieved package ----

	/** The folder holding the package files: "unpackaged" below the path when present, else the path. */
	public static File packageRoot(String pPath) {
		File root = new File(pPath, ROOT_FOLDER);
		return root.isDirectory() ? root : new File(pPath);
	}

	/** The type of a type code or Metadata API name, null when unknown. */
	public static SALESFORCE_TYPE_ENUM typeOf(String pCodeOrName) {
		for (SALESFORCE_TYPE_ENUM type : SALESFORCE_TYPE_ENUM.values()) {
			if (type.name().equals(pCodeOrName) || type.getSoapName().equals(pCodeOrName)) {
				return type;
			}
		}
		return null;
	}

	/** The type of a compared or project object: its type, else its type name, else its path. */
	static SALESFORCE_TYPE_ENUM typeOf(jaltenix.ffi.salesforce.pojos.FlexSalesforceObject pObject) {
		if (pObject.getObject() != null) {
			return pObject.getObject();
		}
		SALESFORCE_TYPE_ENUM type = typeOf(pObject.getObjectType());
		return type != null || pObject.getObjectPath() == null ? type : typeOfPath(pObject.getObjectPath());
	}

	/** The type of an object path by its first folder, null when unknown. */
	public static SALESFORCE_TYPE_ENUM typeOfPath(String pObjectPath) {
		String folder = strip(pObjectPath).split("/")[0];
		for (SALESFORCE_TYPE_ENUM type : SALESFORCE_TYPE_ENUM.values()) {
			if (type.getDirectoryName().equals(folder)) {
				return type;
			}
		}
		return null;
	}

	/** The member name of an object path, e.g. "/classes/A.cls" gives "A", "/aura/Cmp/Cmp.cmp" gives "Cmp". */
	public static String memberName(SALESFORCE_TYPE_ENUM pType, String pObjectPath) {
		String rest = strip(pObjectPath);
		rest = rest.substring(rest.indexOf('/') + 1);
		if (pType.getSuffix() == null) {
			return rest.contains("/") && pType != SALESFORCE_TYPE_ENUM.DOCUMENT ? rest.substring(0, rest.indexOf('/')) : rest;
		}
		String suffix = "." + pType.getSuffix();
		return rest.endsWith(suffix) ? rest.substring(0, rest.length() - suffix.length()) : rest;
	}

	/** The object path of a member, e.g. ApexClass "A" gives "/classes/A.cls". */
	public static String objectPath(SALESFORCE_TYPE_ENUM pType, String pMember) {
		return "/" + pType.getDirectoryName() + "/" + pMember + (pType.getSuffix() == null ? "" : "." + pType.getSuffix());
	}

	/** The last-modified details (by name, date) of the files retrieved into the folder, by object path. */
	static Map<String, Object[]> readFileProperties(String pTargetDir) {
		Map<String, Object[]> map = new HashMap<>();
		File file = new File(pTargetDir, FILE_PROPERTIES_FILE);
		if (file.isFile()) {
			try {
				JSONObject json = new JSONObject(Files.readString(file.toPath()));
				for (String path : json.keySet()) {
					JSONObject details = json.getJSONObject(path);
					map.put(path, new Object[] { details.optString("lastModifiedByName", null),
							details.has("lastModifiedDate") ? new Date(details.getLong("lastModifiedDate")) : null });
				}
			} catch (IOException | RuntimeException e) {
				LOG.logWarning("readFileProperties", "Unable to read {0}: {1}", file, e.getMessage());
			}
		}
		return map;
	}

	// ---- internals ----

	private static String strip(String pObjectPath) {
		String path = pObjectPath.replace('\\', '/');
		return path.startsWith("/") ? path.substring(1) : path;
	}

	private static ListMetadataQuery query(String pType, String pFolder) {
		ListMetadataQuery query = new ListMetadataQuery();
		query.setType(pType);
		query.setFolder(pFolder);
		return query;
	}

	private List<FileProperties> list(MetadataConnection pConnection, List<ListMetadataQuery> pQueries) throws ConnectionException {
		FileProperties[] result = pConnection.listMetadata(pQueries.toArray(new ListMetadataQuery[0]), getApiVersion());
		return result == null ? new ArrayList<>() : new ArrayList<>(List.of(result));
	}

	private static void unzip(byte[] pZip, File pTargetDir) throws FlexCheckedException {
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pZip))) {
			Path root = pTargetDir.getCanonicalFile().toPath();
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				Path path = root.resolve(entry.getName()).normalize();
				if (!path.startsWith(root)) {
					throw new FlexCheckedException("The retrieved zip holds the entry " + entry.getName() + " outside its folder.");
				}
				if (entry.isDirectory()) {
					Files.createDirectories(path);
				} else {
					Files.createDirectories(path.getParent());
					Files.copy(zip, path, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			throw new FlexCheckedException("Unable to unzip the retrieved files into " + pTargetDir + ": " + e.getMessage(), e);
		}
	}

	private JSONObject restCall(HttpRequest.Builder pBuilder) throws FlexCheckedException {
		HttpRequest request = pBuilder.header("Authorization", "Bearer " + mSessionId).header("Accept", "application/json").build();
		HttpResponse<String> response = send(request);
		String body = response.body() == null ? "" : response.body().trim();
		if (response.statusCode() / 100 != 2) {
			throw new FlexCheckedException("Salesforce call " + request.uri() + " failed with HTTP " + response.statusCode() + ": " + body);
		}
		if (body.startsWith("[")) {
			return new JSONObject().put("records", new JSONArray(body));
		}
		return body.isEmpty() ? new JSONObject() : parseJson(body, request);
	}

	private synchronized HttpClient getHttpClient() throws FlexCheckedException {
		if (mHttpClient == null) {
			HttpClient.Builder builder = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(30));
			if (!isEmpty(mAuth.getHttpsProtocol())) {
				try {
					SSLContext context = SSLContext.getInstance(mAuth.getHttpsProtocol());
					context.init(null, null, null);
					builder.sslContext(context);
				} catch (GeneralSecurityException e) {
					throw new FlexCheckedException("The HTTPS protocol " + mAuth.getHttpsProtocol() + " can not be used: " + e.getMessage(), e);
				}
			}
			mHttpClient = builder.build();
		}
		return mHttpClient;
	}

	private HttpResponse<String> send(HttpRequest pRequest) throws FlexCheckedException {
		try {
			return getHttpClient().send(pRequest, HttpResponse.BodyHandlers.ofString());
		} catch (IOException e) {
			throw new FlexCheckedException("Salesforce at " + pRequest.uri() + " did not answer: " + e, e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new FlexCheckedException("The call to " + pRequest.uri() + " was interrupted.", e);
		}
	}

	private FlexCheckedException failed(String pWhat, ConnectionException pCause) {
		return new FlexCheckedException("Unable to " + pWhat + " of " + mInstanceUrl + ": " + pCause, pCause);
	}

	private static JSONObject parseJson(String pBody, HttpRequest pRequest) throws FlexCheckedException {
		try {
			return new JSONObject(pBody);
		} catch (RuntimeException e) {
			throw new FlexCheckedException("The answer of " + pRequest.uri() + " is not JSON: " + abbreviate(pBody), e);
		}
	}

	private static Document parseXml(String pBody, HttpRequest pRequest) throws FlexCheckedException {
		try (InputStream in = new ByteArrayInputStream(pBody.getBytes(StandardCharsets.UTF_8))) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return factory.newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new FlexCheckedException("The answer of " + pRequest.uri() + " is not XML: " + abbreviate(pBody), e);
		}
	}

	private static String text(Document pDocument, String pLocalName) {
		NodeList nodes = pDocument.getElementsByTagNameNS("*", pLocalName);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	private static String abbreviate(String pText) {
		return pText == null ? "" : (pText.length() > 300 ? pText.substring(0, 300) + "..." : pText);
	}

	private static String trimUrl(String pUrl) {
		if (pUrl == null) {
			return null;
		}
		String url = pUrl.trim();
		while (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		return url;
	}

	private static String enc(String pValue) {
		return URLEncoder.encode(pValue, StandardCharsets.UTF_8);
	}

	private static String xml(String pValue) {
		return pValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static boolean isEmpty(String pValue) {
		return pValue == null || pValue.trim().isEmpty();
	}
}
