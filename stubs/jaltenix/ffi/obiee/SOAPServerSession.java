// Stand-in for the outside OBIEE web catalog client library's SOAP session: posts SOAP envelopes
// of the BI web services (v6) to the configured server.
package jaltenix.ffi.obiee;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.obiee.pojos.ItemData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A logged-in session with a BI server's web catalog. Items become ItemData with the object type
 * FOLDER for folders and the item signature (upper case, version digits dropped) otherwise; the
 * object path is the catalog path, or with type extensions the catalog path plus "." and the
 * lower-case type. Server errors, SOAP faults and an unreachable server are FlexCheckedException.
 */
public class SOAPServerSession implements AutoCloseable {
	private static final String CLZ_NAM = SOAPServerSession.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String NS = "urn://oracle.bi.webservices/v6";
	private static final String DEFAULT_SERVICE_PATH = "/analytics-ws/saw.dll";
	private static final String SESSION_SERVICE = "nQSessionService";
	private static final String CATALOG_SERVICE = "webCatalogService";
	private static final String FOLDER = "FOLDER";
	private static final Duration TIMEOUT = Duration.ofSeconds(120);

	private final String mServiceUrl;
	private final String mUser;
	private final String mPassword;
	private final boolean mTypeAsExtension;
	private final HttpClient mClient = HttpClient.newBuilder().connectTimeout(TIMEOUT).build();
	private String mSessionId;

	/**
	 * pHost is a host name or a full http(s) base URL (then port and SSL flag are not used);
	 * pAnalyticsWSDLPath is the analytics WSDL path (default /analytics-ws/saw.dll).
	 */
	public SOAPServerSession(String pHost, String pPort, String pUser, String pPassword, boolean pUseSSL, String pAnalyticsWSDLPath, boolean pTypeAsExtension) {
		String base = pHost == null ? "" : pHost.trim();
		if (!base.startsWith("http://") && !base.startsWith("https://")) {
			base = (pUseSSL ? "https://" : "http://") + base + (FlexCommonUtils.isNotEmpty(pPort) ? ":" + pPort.trim() : "");
		}
		if (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		mServiceUrl = base + toServicePath(pAnalyticsWSDLPath);
		mUser = pUser;
		mPassword = pPassword;
		mTypeAsExtension = pTypeAsExtension;
	}

	public void login() throws FlexCheckedException {
		String methodName = "login";
		Element result = call(SESSION_SERVICE, "logon", element("name", mUser) + element("password", mPassword));
		NodeList ids = result.getElementsByTagNameNS("*", "sessionID");
		String sessionId = ids.getLength() > 0 ? ids.item(0).getTextContent().trim() : result.getTextContent().trim();
		if (sessionId.isEmpty()) {
			throw new FlexCheckedException("BI server at " + mServiceUrl + " returned no session id for user " + mUser);
		}
		mSessionId = sessionId;
		LOG.logFine(methodName, "Logged in to {0} as {1}", mServiceUrl, mUser);
	}

	/**
	 * The item at the catalog path.
	 */
	public ItemData getItemInfo(String pPath) throws FlexCheckedException {
		Element result = call(CATALOG_SERVICE, "getItemInfo", element("path", pPath) + element("resolveLinks", "false") + element("sessionID", requireSession()));
		List<Element> infos = itemInfos(result);
		if (infos.isEmpty()) {
			throw new FlexCheckedException("BI server at " + mServiceUrl + " returned no item for " + pPath);
		}
		return toItemData(infos.get(0));
	}

	/**
	 * The items under the catalog path, recursing into folders when pRecursive. pItemTypes is a
	 * comma separated list of types (FOLDER, item signatures or their object types) to return;
	 * empty returns all.
	 */
	public List<ItemData> getSubItems(String pPath, boolean pRecursive, String pItemTypes) throws FlexCheckedException {
		List<String> types = new ArrayList<>();
		if (FlexCommonUtils.isNotEmpty(pItemTypes)) {
			for (String type : pItemTypes.split(",")) {
				if (!type.trim().isEmpty()) {
					types.add(type.trim().toUpperCase(Locale.ROOT));
				}
			}
		}
		List<ItemData> items = new ArrayList<>();
		collectSubItems(pPath, pRecursive, types, items);
		return items;
	}

	private void collectSubItems(String pPath, boolean pRecursive, List<String> pTypes, List<ItemData> pItems) throws FlexCheckedException {
		String options = "<v6:options>" + element("includeACL", "false") + element("withPermission", "0") + element("withPermissionMask", "0") + element("withAttributes", "0")
				+ element("withAttributesMask", "0") + "</v6:options>";
		Element result = call(CATALOG_SERVICE, "getSubItems",
				element("path", pPath) + element("mask", "*") + element("resolveLinks", "false") + options + element("sessionID", requireSession()));
		for (Element info : itemInfos(result)) {
			String type = childText(info, "type");
			if ("Missing".equalsIgnoreCase(type) || "NoAccess".equalsIgnoreCase(type)) {
				continue;
			}
			ItemData item = toItemData(info);
			String signature = childText(info, "signature");
			if (pTypes.isEmpty() || pTypes.contains(item.getObjectType()) || (signature != null && pTypes.contains(signature.toUpperCase(Locale.ROOT)))) {
				pItems.add(item);
			}
			if (pRecursive && FOLDER.equals(item.getObjectType())) {
				collectSubItems(childText(info, "path"), true, pTypes, pItems);
			}
		}
	}

	/**
	 * Logs off when logged in; a failing logoff is only logged.
	 */
	@Override
	public void close() {
		if (mSessionId != null) {
			try {
				call(SESSION_SERVICE, "logoff", element("sessionID", mSessionId));
			} catch (FlexCheckedException e) {
				LOG.logWarning("close", "Logoff from {0} failed: {1}", mServiceUrl, e.getMessage());
			}
			mSessionId = null;
		}
	}

	private String requireSession() throws FlexCheckedException {
		if (mSessionId == null) {
			throw new FlexCheckedException("Not logged in to BI server at " + mServiceUrl);
		}
		return mSessionId;
	}

	private ItemData toItemData(Element pInfo) {
		String path = childText(pInfo, "path");
		String type = childText(pInfo, "type");
		String signature = childText(pInfo, "signature");
		String objectType;
		if ("Folder".equalsIgnoreCase(type)) {
			objectType = FOLDER;
		} else if (FlexCommonUtils.isNotEmpty(signature)) {
			objectType = signature.replaceAll("\\d+$", "").toUpperCase(Locale.ROOT);
		} else {
			objectType = type == null ? "OBJECT" : type.toUpperCase(Locale.ROOT);
		}
		String objectPath = mTypeAsExtension ? path + "." + objectType.toLowerCase(Locale.ROOT) : path;
		return new ItemData(objectPath, objectType);
	}

	/**
	 * The item info elements of a result: elements with both a path and a type child.
	 */
	private static List<Element> itemInfos(Element pResult) {
		List<Element> infos = new ArrayList<>();
		NodeList all = pResult.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			Element element = (Element) all.item(i);
			if (childText(element, "path") != null && childText(element, "type") != null) {
				infos.add(element);
			}
		}
		return infos;
	}

	private static String childText(Element pParent, String pLocalName) {
		for (Node child = pParent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && pLocalName.equals(child.getLocalName())) {
				return child.getTextContent().trim();
			}
		}
		return null;
	}

	/**
	 * Posts the operation in a SOAP envelope and returns the body's first element; a SOAP fault
	 * or an HTTP error becomes a FlexCheckedException.
	 */
	private Element call(String pService, String pOperation, String pParameters) throws FlexCheckedException {
		String url = mServiceUrl + "?SoapImpl=" + pService;
		String envelope = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:v6=\"" + NS
				+ "\"><soapenv:Header/><soapenv:Body><v6:" + pOperation + ">" + pParameters + "</v6:" + pOperation + "></soapenv:Body></soapenv:Envelope>";
		HttpRequest request = HttpRequest.newBuilder(URI.create(url)).timeout(TIMEOUT).header("Content-Type", "text/xml; charset=UTF-8").header("SOAPAction", "\"#" + pOperation + "\"")
				.POST(HttpRequest.BodyPublishers.ofString(envelope)).build();
		HttpResponse<String> response;
		try {
			response = mClient.send(request, HttpResponse.BodyHandlers.ofString());
		} catch (IOException e) {
			throw new FlexCheckedException("BI server at " + url + " did not answer " + pOperation + ": " + e, e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new FlexCheckedException(pOperation + " call to " + url + " was interrupted", e);
		}
		Document document = parse(response.body());
		if (document != null) {
			NodeList faults = document.getElementsByTagNameNS("*", "Fault");
			if (faults.getLength() > 0) {
				String faultString = childText((Element) faults.item(0), "faultstring");
				throw new FlexCheckedException("BI server " + pOperation + " failed: " + (faultString != null ? faultString : faults.item(0).getTextContent().trim()));
			}
		}
		if (response.statusCode() < 200 || response.statusCode() > 299 || document == null) {
			throw new FlexCheckedException("BI server at " + url + " answered " + pOperation + " with HTTP " + response.statusCode() + ": " + abbreviate(response.body()));
		}
		NodeList bodies = document.getElementsByTagNameNS("*", "Body");
		if (bodies.getLength() > 0) {
			for (Node child = bodies.item(0).getFirstChild(); child != null; child = child.getNextSibling()) {
				if (child instanceof Element) {
					return (Element) child;
				}
			}
		}
		throw new FlexCheckedException("BI server at " + url + " sent no SOAP body for " + pOperation);
	}

	private static Document parse(String pXml) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			return factory.newDocumentBuilder().parse(new InputSource(new StringReader(pXml)));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The service path of the WSDL path: its query and a trailing /wsdl part cut off.
	 */
	private static String toServicePath(String pWSDLPath) {
		if (FlexCommonUtils.isEmpty(pWSDLPath) || pWSDLPath.trim().isEmpty()) {
			return DEFAULT_SERVICE_PATH;
		}
		String path = pWSDLPath.trim();
		int query = path.indexOf('?');
		if (query >= 0) {
			path = path.substring(0, query);
		}
		int wsdl = path.toLowerCase(Locale.ROOT).indexOf("/wsdl");
		if (wsdl >= 0) {
			path = path.substring(0, wsdl);
		}
		return path.startsWith("/") ? path : "/" + path;
	}

	private static String element(String pName, String pValue) {
		String value = pValue == null ? "" : pValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<v6:" + pName + ">" + value + "</v6:" + pName + ">";
	}

	private static String abbreviate(String pText) {
		if (pText == null) {
			return "";
		}
		return pText.length() > 500 ? pText.substring(0, 500) + "..." : pText;
	}
}
