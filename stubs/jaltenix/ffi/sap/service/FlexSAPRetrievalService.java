// Stand-in for the outside SAP client library's change request retrieval service: reads transport
// requests over the system's HTTP (ADT) interface.
package jaltenix.ffi.sap.service;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.sap.pojo.ChangeObject;
import jaltenix.ffi.sap.pojo.ChangeRequest;
import jaltenix.ffi.sap.pojo.ChangeRequestTask;
import jaltenix.ffi.sap.pojo.FlexSAPRetrieveObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads change requests (transport requests) with their tasks and objects from an SAP system.
 * The host is a name (then http://host:80NN with NN the instance number) or a full base URL; the
 * client number goes along as sap-client. Every failure, an unreachable system included, is a
 * FlexCheckedException.
 */
public class FlexSAPRetrievalService {
	private static final String CLZ_NAM = FlexSAPRetrievalService.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String TRANSPORTS_PATH = "/sap/bc/adt/cts/transportrequests";
	private static final Duration TIMEOUT = Duration.ofSeconds(60);

	private final String mHostName;
	private final String mInstanceNumber;
	private final String mUser;
	private final String mPassword;
	private final String mClientNumber;

	public FlexSAPRetrievalService(String pHostName, String pInstanceNumber, String pUser, String pPassword, String pClientNumber) {
		mHostName = pHostName;
		mInstanceNumber = pInstanceNumber;
		mUser = pUser;
		mPassword = pPassword;
		mClientNumber = pClientNumber;
	}

	/**
	 * The modifiable and released change requests changed at or after pFromDateTime (all when
	 * null). The discover date is the server's time of the answer, or the local time the call
	 * started when the server sends none.
	 */
	public FlexSAPRetrieveObject findChangeRequestByDateTime(Date pFromDateTime) throws FlexCheckedException {
		String methodName = "findChangeRequestByDateTime";
		LOG.logFinerEntering(methodName, pFromDateTime);
		Date startTime = new Date();
		HttpResponse<String> response = get(TRANSPORTS_PATH + "?requestType=KW&requestStatus=DR&targets=false");
		if (response.statusCode() == 404) {
			throw new FlexCheckedException("SAP system at " + getBaseUrl() + " offers no transport request service (HTTP 404 for " + TRANSPORTS_PATH + ")");
		}
		List<ChangeRequest> changeRequests = new ArrayList<>();
		for (ChangeRequest changeRequest : readChangeRequests(response.body())) {
			if (pFromDateTime == null || isChangedSince(changeRequest.getCreateDate(), changeRequest.getCreateTime(), changeRequest.getTasks(), pFromDateTime)) {
				changeRequests.add(changeRequest);
			}
		}
		Date discoverDate = serverDate(response).orElse(startTime);
		LOG.logFinerExiting(methodName, changeRequests.size());
		return new FlexSAPRetrieveObject(changeRequests, discoverDate);
	}

	/**
	 * The change requests with the given numbers; a number the system does not know is left out.
	 */
	public List<ChangeRequest> getChangeRequest(List<String> pChangeRequestNumbers) throws FlexCheckedException {
		String methodName = "getChangeRequest";
		LOG.logFinerEntering(methodName, pChangeRequestNumbers);
		List<ChangeRequest> changeRequests = new ArrayList<>();
		if (pChangeRequestNumbers != null) {
			for (String number : pChangeRequestNumbers) {
				HttpResponse<String> response = get(TRANSPORTS_PATH + "/" + URLEncoder.encode(number.trim(), StandardCharsets.UTF_8));
				if (response.statusCode() == 404) {
					LOG.logInfo(methodName, "Change request {0} not found", number);
					continue;
				}
				changeRequests.addAll(readChangeRequests(response.body()));
			}
		}
		LOG.logFinerExiting(methodName, changeRequests.size());
		return changeRequests;
	}

	private String getBaseUrl() throws FlexCheckedException {
		if (FlexCommonUtils.isEmpty(mHostName)) {
			throw new FlexCheckedException("SAP host name is not set");
		}
		String host = mHostName.trim();
		if (host.startsWith("http://") || host.startsWith("https://")) {
			return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
		}
		if (mInstanceNumber == null || !mInstanceNumber.trim().matches("\\d{1,2}")) {
			throw new FlexCheckedException("SAP instance number [" + mInstanceNumber + "] must be a number from 00 to 99");
		}
		return "http://" + host + ":" + (8000 + Integer.parseInt(mInstanceNumber.trim()));
	}

	/**
	 * GET with basic authentication; any answer other than 2xx or 404 is an error.
	 */
	private HttpResponse<String> get(String pPathAndQuery) throws FlexCheckedException {
		String url = getBaseUrl() + pPathAndQuery;
		if (FlexCommonUtils.isNotEmpty(mClientNumber) && !"null".equals(mClientNumber)) {
			url += (url.contains("?") ? "&" : "?") + "sap-client=" + URLEncoder.encode(mClientNumber.trim(), StandardCharsets.UTF_8);
		}
		HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url)).timeout(TIMEOUT).header("Accept", "application/xml, */*").GET();
		if (mUser != null) {
			String credentials = mUser + ":" + (mPassword == null ? "" : mPassword);
			builder.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
		}
		HttpResponse<String> response;
		try {
			response = HttpClient.newBuilder().connectTimeout(TIMEOUT).build().send(builder.build(), HttpResponse.BodyHandlers.ofString());
		} catch (IOException e) {
			throw new FlexCheckedException("SAP system at " + url + " did not answer: " + e, e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new FlexCheckedException("Call to SAP system at " + url + " was interrupted", e);
		}
		int status = response.statusCode();
		if (status == 401 || status == 403) {
			throw new FlexCheckedException("SAP system at " + url + " rejected user [" + mUser + "] (HTTP " + status + ")");
		}
		if ((status < 200 || status > 299) && status != 404) {
			throw new FlexCheckedException("SAP system at " + url + " answered HTTP " + status + ": " + abbreviate(response.body()));
		}
		return response;
	}

	private static Optional<Date> serverDate(HttpResponse<String> pResponse) {
		try {
			return pResponse.headers().firstValue("Date").map(d -> Date.from(ZonedDateTime.parse(d, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant()));
		} catch (RuntimeException e) {
			return Optional.empty();
		}
	}

	/**
	 * Every request element of the answer, with the task and object elements it owns. A task
	 * inside a task becomes a child task.
	 */
	private static List<ChangeRequest> readChangeRequests(String pXml) throws FlexCheckedException {
		List<ChangeRequest> changeRequests = new ArrayList<>();
		NodeList requests = parse(pXml).getElementsByTagNameNS("*", "request");
		for (int i = 0; i < requests.getLength(); i++) {
			Element request = (Element) requests.item(i);
			String[] dateTime = toDateAndTime(attribute(request, "lastchanged_timestamp"));
			String type = attribute(request, "type");
			boolean customizing = type != null && (type.equalsIgnoreCase("W") || type.toLowerCase().contains("custom"));
			ChangeRequest changeRequest = new ChangeRequest(attribute(request, "number"), attribute(request, "desc"), attribute(request, "status"), attribute(request, "owner"), dateTime[0],
					dateTime[1], customizing);
			changeRequest.getTasks().addAll(readTasks(request));
			changeRequests.add(changeRequest);
		}
		return changeRequests;
	}

	private static List<ChangeRequestTask> readTasks(Element pOwner) {
		List<ChangeRequestTask> tasks = new ArrayList<>();
		for (Element taskElement : ownedElements(pOwner, "task")) {
			String[] dateTime = toDateAndTime(attribute(taskElement, "lastchanged_timestamp"));
			ChangeRequestTask task = new ChangeRequestTask(attribute(taskElement, "number"), attribute(taskElement, "desc"), attribute(taskElement, "status"), attribute(taskElement, "owner"),
					dateTime[0], dateTime[1]);
			for (Element objectElement : ownedElements(taskElement, "abap_object")) {
				String name = attribute(objectElement, "name");
				if (FlexCommonUtils.isNotEmpty(name)) {
					task.getObjects().add(new ChangeObject(name));
				}
			}
			task.getChildTasks().addAll(readTasks(taskElement));
			tasks.add(task);
		}
		return tasks;
	}

	/**
	 * Descendants of pOwner with the local name whose nearest request or task ancestor is pOwner.
	 */
	private static List<Element> ownedElements(Element pOwner, String pLocalName) {
		List<Element> owned = new ArrayList<>();
		NodeList candidates = pOwner.getElementsByTagNameNS("*", pLocalName);
		for (int i = 0; i < candidates.getLength(); i++) {
			Element candidate = (Element) candidates.item(i);
			Node parent = candidate.getParentNode();
			while (parent instanceof Element && !"task".equals(parent.getLocalName()) && !"request".equals(parent.getLocalName())) {
				parent = parent.getParentNode();
			}
			if (parent == pOwner) {
				owned.add(candidate);
			}
		}
		return owned;
	}

	/**
	 * The attribute with this local name, whatever its namespace prefix.
	 */
	private static String attribute(Element pElement, String pLocalName) {
		NamedNodeMap attributes = pElement.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			String name = attribute.getLocalName() != null ? attribute.getLocalName() : attribute.getNodeName();
			if (pLocalName.equals(name)) {
				return attribute.getNodeValue();
			}
		}
		return null;
	}

	/**
	 * yyyyMMddHHmmss (any separators) to { "yyyy-MM-dd", "HH:mm:ss" }; nulls when not a timestamp.
	 */
	private static String[] toDateAndTime(String pTimestamp) {
		String digits = pTimestamp == null ? "" : pTimestamp.replaceAll("\\D", "");
		if (digits.length() < 14) {
			return new String[] { null, null };
		}
		return new String[] { digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6, 8),
				digits.substring(8, 10) + ":" + digits.substring(10, 12) + ":" + digits.substring(12, 14) };
	}

	private static boolean isChangedSince(String pDate, String pTime, List<ChangeRequestTask> pTasks, Date pFrom) {
		if (pDate != null) {
			try {
				if (!new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pDate + " " + pTime).before(pFrom)) {
					return true;
				}
			} catch (ParseException e) {
				return true;
			}
		}
		for (ChangeRequestTask task : pTasks) {
			if (isChangedSince(task.getCreateDate(), task.getCreateTime(), task.getChildTasks(), pFrom)) {
				return true;
			}
		}
		return false;
	}

	private static Document parse(String pXml) throws FlexCheckedException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse(new InputSource(new StringReader(pXml)));
		} catch (Exception e) {
			throw new FlexCheckedException("SAP answer is not valid XML: " + e.getMessage() + " [" + abbreviate(pXml) + "]", e);
		}
	}

	private static String abbreviate(String pText) {
		if (pText == null) {
			return "";
		}
		return pText.length() > 500 ? pText.substring(0, 500) + "..." : pText;
	}
}
