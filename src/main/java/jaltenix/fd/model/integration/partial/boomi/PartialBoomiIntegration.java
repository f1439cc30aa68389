/*
 * Discovers Boomi processes through the AtomSphere REST API and records each one as a project
 * object path whose attributes hold blank templates for its process overrides.
 * refreshProjectObjectPaths0 validates the connection properties and pages through Process/query
 * and Process/queryMore. For each process it fetches the component XML, builds a folder path,
 * applies include/exclude filtering and, for paths not yet known, creates an object whose override
 * attributes come from XPath queries over that XML. Every HTTP call goes through
 * requestRetryHandler, which builds a new Basic-authenticated client per attempt. The compiled
 * XPath expressions are per-instance state shared by all those queries.
 */
package jaltenix.fd.model.integration.partial.boomi;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.integration.partial.DefaultPartialDeployIntegration;
import jaltenix.fd.model.integration.util.IntegrationIncludeExclude;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectPath;
import jaltenix.fd.model.pojos.project.objects.ProjectObjectsList;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRestException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PartialBoomiIntegration extends DefaultPartialDeployIntegration
{
  private static final String CLZ_NAM = PartialBoomiIntegration.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Serves both as the SOURCE attribute written on new objects and as the source type used to pick
   * existing paths and to inactivate missing ones, so these uses must agree.
   */
  public static final String BOOMI_SOURCE_VALUE = "Boomi";

  /**
   * Compiled once in the constructor into the four expressions below, which are then reused for
   * every component document this instance parses.
   */
  private final XPath mXPath = XPathFactory.newInstance().newXPath();
  private final XPathExpression mConnectionSettingsExpression;
  private final XPathExpression mDynamicProcessPropertyExpression;
  private final XPathExpression mProcessPropertyExpression;
  private final XPathExpression mCrossReferenceExpression;

  /**
   * Each path selects one kind of override node under processOverrides, and each resulting node
   * list feeds exactly one attribute of a new process object.
   */
  private static final String CONNECTION_SETTINGS_EXPRESSION = "/Component/processOverrides/Overrides/Connections/ConnectionOverride";
  private static final String DYNAMIC_PROCESS_PROPERTY_EXPRESSION = "/Component/processOverrides/Overrides/Properties/PropertyOverride";
  private static final String PROCESS_PROPERTY_EXPRESSION = "/Component/processOverrides/Overrides/DefinedProcessPropertyOverrides/OverrideableDefinedProcessPropertyComponent";
  private static final String CROSS_REFERENCE_EXPRESSION = "/Component/processOverrides/Overrides/CrossReferenceOverrides/CrossReferenceOverride";

  /**
   * Keys looked up in the properties map; validate requires account id, username and API URL, plus
   * at least one of password or token.
   */
  public static final String FDBOOMI_ATOMSPHERE_API_URL = "FDBOOMI_ATOMSPHERE_API_URL";
  public static final String FDBOOMI_ACCOUNT_ID = "FDBOOMI_ACCOUNT_ID";
  public static final String FDBOOMI_USERNAME = "FDBOOMI_USERNAME";
  public static final String FDBOOMI_PASSWORD = "FDBOOMI_PASSWORD";
  public static final String FDBOOMI_TOKEN = "FDBOOMI_TOKEN";

  /**
   * Attribute codes set on a new object; the values returned by getAttributeByAttributeCode are
   * used without a null check, so initializeAttributes must have created every one of them.
   */
  public static final String PROCESS_ID = "PROCESS_ID";
  public static final String PROCESS_NAME = "PROCESS_NAME";
  public static final String CONNECTION_OVERRIDES = "CONNECTION_OVERRIDES";
  public static final String DYNAMIC_PROCESS_PROPERTIES = "DYNAMIC_PROCESS_PROPERTIES";
  public static final String PROCESS_PROPERTIES = "PROCESS_PROPERTIES";
  public static final String CROSS_REFERENCE_VALUES = "CROSS_REFERENCE_VALUES";
  /**
   * Body of the first query: name LIKE "%" matches every process name, and later pages come from
   * queryMore using the returned token.
   */
  public static final String PROCESS_QUERY = "{\n" +
    "  \"QueryFilter\" :\n" +
    "    {\n" +
    "      \"expression\" :\n" +
    "        {\n" +
    "          \"argument\" : [\"%\"],\n" +
    "          \"operator\" : \"LIKE\",\n" +
    "          \"property\" : \"name\"\n" +
    "        }\n" +
    "    }\n" +
    "}";

  /**
   * Counts retries, not attempts: with 5 the handler makes up to 6 requests.
   */
  public static final int MAX_REQUEST_RETRY_COUNT = 5;

  /**
   * An XPath compile failure becomes an unchecked FlexRuntimeException, so the object can never
   * exist with an expression left unset.
   */
  public PartialBoomiIntegration()
  {
    try
    {
      mConnectionSettingsExpression = mXPath.compile(CONNECTION_SETTINGS_EXPRESSION);
      mDynamicProcessPropertyExpression = mXPath.compile(DYNAMIC_PROCESS_PROPERTY_EXPRESSION);
      mProcessPropertyExpression = mXPath.compile(PROCESS_PROPERTY_EXPRESSION);
      mCrossReferenceExpression = mXPath.compile(CROSS_REFERENCE_EXPRESSION);
    }
    catch (XPathExpressionException e)
    {
      throw new FlexRuntimeException("Unable to compile xPath for Boomi integrations.", e);
    }
  }

  /**
   * Discovery reads from the Boomi account only; SCM refresh and object creation of any type are
   * reported unsupported, which is why the create-type list is empty.
   */
  @Override
  public boolean isObjectPathRefreshFromBackendSystemSupported()
  {
    return true;
  }

  @Override
  public boolean isObjectPathRefreshFromSCMSupported()
  {
    return false;
  }

  @Override
  public boolean isProjectObjectCreateSupportedForType(final String pObjectTypeCode)
  {
    return false;
  }

  @Override
  public List<String> getProjectObjectTypesCreateSupported()
  {
    return Collections.emptyList();
  }

  @Override
  public ProjectTypeEnum getIntegrationProjectType()
  {
    return ProjectTypeEnum.BOOMI;
  }

  @Override
  public String getDisplayName()
  {
    return "Dell Boomi";
  }

  @Override
  protected DiscoverFilesResponse refreshProjectObjectPaths0(final ProjectObjectsList pProjectObjects, final Map<String, Serializable> pProperties, final boolean pInactivateMissingFiles, final List<ProjectObjectPath> pNewObjects) throws FlexCheckedException {
    final String methodName = "refreshProjectObjectPaths0";

    LOG.logFinestEntering(methodName);

    // Snapshot of the Boomi paths known before discovery; each path matched during the run is
    // removed, so what is left afterwards are the paths no longer found.
    final List<String> allExisting = pProjectObjects.getAllObjectPathsForSourceType(BOOMI_SOURCE_VALUE);

    // Checked before any request, so missing credentials fail with a FlexCheckedException and no
    // network traffic.
    validate(pProperties);

    final String accountId = (String) pProperties.get(FDBOOMI_ACCOUNT_ID);
    final IntegrationIncludeExclude includeExcludeLogic = new IntegrationIncludeExclude(pProperties);

    // One map shared as the initial attributes for every object created in this run.
    final Map<String, Serializable> defaultAttributes = new HashMap<>();
    defaultAttributes.put("SOURCE", BOOMI_SOURCE_VALUE);

    JSONObject jsonObject = getProcesses(pProperties, accountId);
    JSONArray jsonArray = jsonObject.getJSONArray("result");

    String queryToken;

    // Process the current page, then fetch the next one while the response carries a non-empty
    // queryToken; optString returns null when the key is absent, which ends the loop. Example:
    // page one has a token and page two has none, so both pages are processed and two requests are
    // made.
    do
    {
      for (int i = 0; i < jsonArray.length(); i++)
      {
        try
        {
          // A FlexRestException for one process is logged and that process is skipped so the rest
          // continue; a FlexCheckedException, such as retries running out, propagates and ends the
          // whole refresh.
          initializeProjectObjectPathForProcess(pProjectObjects, pNewObjects, allExisting, includeExcludeLogic, defaultAttributes, jsonArray.getJSONObject(i), pProperties);
        }
        catch (FlexRestException fre)
        {
          LOG.logSevere(methodName, "Not populating object for " + jsonArray.getJSONObject(i).toString() + ". Please try populating again after resolving the error - " + fre.getPlainMessage());
        }
      }

      queryToken = jsonObject.optString("queryToken", null);

      if (FlexCommonUtils.isNotEmpty(queryToken))
      {
        jsonObject = retrieveMoreProcesses(pProperties, accountId, queryToken);
        jsonArray = jsonObject.getJSONArray("result");
      }
    }while (FlexCommonUtils.isNotEmpty(queryToken));

    // Sorting happens before inactivation, which uses only the leftover allExisting list.
    if (sortFileCatalogAfterDiscover())
    {
      resortAllFiles(pProjectObjects, pProperties);
    }

    int inactivatedFilesCount = 0;
    if (pInactivateMissingFiles)
    {
      inactivatedFilesCount = inactivateMissingFiles(pProjectObjects, allExisting, BOOMI_SOURCE_VALUE);
    }

    // The new-object count is the size of pNewObjects after the run, which includes anything the
    // caller had already put in that list.
    DiscoverFilesResponse discoverResponse = new DiscoverFilesResponse(pNewObjects.size(), inactivatedFilesCount);
    LOG.logFinestExiting(methodName, discoverResponse);
    return discoverResponse;
  }

  /**
   * Fetches the first page of processes with the match-all query; the returned JSON is expected to
   * hold a "result" array and possibly a "queryToken".
   */
  private JSONObject getProcesses(final Map<String, Serializable> pProperties, final String pAccountId) throws FlexRestException, FlexCheckedException
  {
    final String methodName = "getProcesses";

    // The properties map holds credentials, so only a mask is logged in its place.
    LOG.logFinestEntering(methodName, new Object[] { pProperties != null ? "*****" : null, pAccountId });

    final Map<String, Object> headers = new HashMap<>();
    headers.put("Accept", "application/json");
    headers.put("Content-Type", "application/json");

    final String path = "/" + pAccountId + "/Process/query";

    final FlexRESTClientResponse response = requestRetryHandler(pProperties, path, headers, "POST", PROCESS_QUERY, MAX_REQUEST_RETRY_COUNT);

    JSONObject object = new JSONObject(response.getResponseString());

    LOG.logFinestExiting(methodName, object);

    return object;
  }

  /**
   * The raw token string itself is posted as the body to queryMore, and the response has the same
   * shape as the first page.
   */
  private JSONObject retrieveMoreProcesses(final Map<String, Serializable> pProperties, final String pAccountId, final String pQueryToken) throws FlexRestException, FlexCheckedException {
    final String methodName = "retrieveMoreProcesses";

    LOG.logFinestEntering(methodName, new Object[] { pProperties != null ? "*****" : null, pAccountId, pQueryToken });

    final String path = "/" + pAccountId + "/Process/queryMore";
    final Map<String, Object> headers = new HashMap<>();
    headers.put("Accept", "application/json");
    headers.put("Content-Type", "application/json");

    final FlexRESTClientResponse response = requestRetryHandler(pProperties, path, headers, "POST", pQueryToken, MAX_REQUEST_RETRY_COUNT);

    JSONObject jsonObject = new JSONObject(response.getResponseString());

    LOG.logFinestExiting(methodName, jsonObject);

    return jsonObject;
  }

  /**
   * Sends one request and retries until a 200 arrives; every non-200 answer leads to another
   * attempt, but only a 503 causes a pause first. Example with pRetryCount 5: attempts run with i
   * from 0 to 5, and a sixth non-200 answer throws.
   */
  private FlexRESTClientResponse requestRetryHandler(final Map<String, Serializable> pProperties, final String pPath, final Map<String, Object> pHeaders, final String pHttpMethod, final String pBody, final int pRetryCount) throws FlexCheckedException, FlexRestException
  {
    final String methodName = "requestRetryHandler";

    LOG.logFinestEntering(methodName, new Object[] { pProperties != null ? "*****" : null, pPath, pHeaders, pHttpMethod, pBody, pRetryCount });
    FlexRESTClientResponse response;

    response = null;

    // A 503 answer is retried with a growing delay until pRetryCount retries are used up
    for (int i = 0; i < pRetryCount + 1; i++)
    {
      // A fresh client is built on each attempt, carrying the Authorization header from
      // getAuthHeader plus the caller's headers.
      FlexRESTClient client = getRestClient(pProperties);

      client.path(pPath);

      for (Map.Entry<String, Object> entry : pHeaders.entrySet())
      {
        client.addHeader(entry.getKey(), entry.getValue());
      }

      client.setValidateResponse(true);
      // 503 is registered as an override code, and the check below then reads a 503 response code
      // to decide whether to wait.
      client.addOverrideCode(503);

      // Only "GET" and "POST" are handled; callers in this class pass nothing else.
      switch (pHttpMethod)
      {
        case "GET":
          response = client.get();
          break;

        case "POST":
          response = client.post(pBody);
          break;
      }

      if (response != null && response.getResponseCode() == 503)
      {
        // The delay grows linearly: i=0 waits 200 ms, i=2 waits 600 ms, and the last attempt i=5
        // still waits 1200 ms before the exception is thrown.
        int waitDuration = 200 + i * 200;
        LOG.logFinest(methodName, "Waiting for {0} milliseconds before attempting request again", new Object[] { waitDuration });
        try
        {
          Thread.sleep(waitDuration);
        }
        catch (InterruptedException e)
        {
          LOG.logWarning(methodName, "Thread interrupted during sleep - " + e.getStackTrace());
        }
      }
      if (response.getResponseCode() == 200)
      {
        break;
      }
      else
      {
        if (i == pRetryCount)
        {
          throw new FlexCheckedException("Response could not be retrieved successfully even after " + pRetryCount + " tries. Please try the populate again after some time when the API is available.");
        }
      }
    }

    LOG.logFinestExiting(methodName, response);
    return response;
  }

  /**
   * Handles one process entry from a query page. The component XML is fetched even if the path is
   * later excluded, because the path is built from it. Example: folderFullPath "Team/Orders" and
   * name "Load" give "/Team/Orders/Load". Paths that already exist are matched but left unchanged.
   */
  private void initializeProjectObjectPathForProcess(final ProjectObjectsList pProjectObjects, final List<ProjectObjectPath> pNewObjects, final List<String> pAllExisting, final IntegrationIncludeExclude pIncludeExcludeLogic, final Map<String, Serializable> pDefaulAttributes, final JSONObject pProcess, final Map<String, Serializable> pProperties) throws FlexCheckedException
  {
    final String methodName = "addProcessToObjects";

    LOG.logFinestEntering(methodName, new Object[] { pProjectObjects, pNewObjects, pAllExisting, pIncludeExcludeLogic, pDefaulAttributes, pProcess, pProperties != null ? "*****" : null });

    String id = pProcess.optString("id");
    final String name = pProcess.optString("name");

    final Document doc = getComponentXML(id, pProperties);
    final String filePath = '/' + doc.getDocumentElement().getAttribute("folderFullPath") + '/' + name;
    if (pIncludeExcludeLogic.isMatch(filePath))
    {
      // Removing the matched path keeps it out of the inactivation pass at the end of the refresh.
      pAllExisting.remove(filePath);

      final ProjectObjectPath projectObjectPath = pProjectObjects.getProjectObjectPath(filePath);
      // Only unknown paths get a new object; an existing object keeps its current attribute
      // values, including any edited overrides.
      if (projectObjectPath == null)
      {
        final ProjectObjectPath newProjectObjectPath = pProjectObjects.createProjectObjectPath("PROCESS", filePath);
        pNewObjects.add(newProjectObjectPath);
        // Attributes must be initialized before the lookups below, which assume every override
        // attribute code is present.
        newProjectObjectPath.initializeAttributes(pDefaulAttributes);

        newProjectObjectPath.getAttributeByAttributeCode(PROCESS_NAME).setAttributeValue(pProcess.optString("name"));
        newProjectObjectPath.getAttributeByAttributeCode(PROCESS_ID).setAttributeValue(id);
        newProjectObjectPath.getAttributeByAttributeCode(CONNECTION_OVERRIDES).setAttributeValue(getConnectionOverridesDefaultValue(doc, pProperties, filePath));
        newProjectObjectPath.getAttributeByAttributeCode(DYNAMIC_PROCESS_PROPERTIES).setAttributeValue(getDymamicProcessPropertyOverridesDefaultValue(doc, pProperties, filePath));
        newProjectObjectPath.getAttributeByAttributeCode(PROCESS_PROPERTIES).setAttributeValue(getProcessPropertyOverridesDefaultValue(doc, pProperties, filePath));
        newProjectObjectPath.getAttributeByAttributeCode(CROSS_REFERENCE_VALUES).setAttributeValue(getCrossReferenceDefaultValue(doc, pProperties, filePath));

        LOG.logFiner(methodName, "Added {0}", new Object[] { newProjectObjectPath });
      }
    }

    LOG.logFinestExiting(methodName);
  }

  /**
   * Casts each value to String, so a non-String value under one of these keys fails with
   * ClassCastException before the emptiness checks.
   */
  private void validate(final Map<String, Serializable> pProperties) throws FlexCheckedException
  {
    final String id = (String) pProperties.get(FDBOOMI_ACCOUNT_ID);
    final String username = (String) pProperties.get(FDBOOMI_USERNAME);
    final String password = (String) pProperties.get(FDBOOMI_PASSWORD);
    final String token = (String) pProperties.get(FDBOOMI_TOKEN);
    final String url = (String) pProperties.get(FDBOOMI_ATOMSPHERE_API_URL);

    validateProperty(id, FDBOOMI_ACCOUNT_ID);
    validateProperty(username, FDBOOMI_USERNAME);
    validateProperty(url, FDBOOMI_ATOMSPHERE_API_URL);

    // Either a password or a token is enough; getAuthHeader uses the token when both are present.
    if (FlexCommonUtils.isEmpty(token) && FlexCommonUtils.isEmpty(password))
    {
      throw new FlexCheckedException("Boomi Cloud Account properties " + FDBOOMI_PASSWORD + " and " + FDBOOMI_TOKEN + " were not provided but at least one is required.");
    }
  }

  private void validateProperty(final String pProperty, final String pPropertyName) throws FlexCheckedException
  {
    if(FlexCommonUtils.isEmpty(pProperty))
    {
      throw new FlexCheckedException("Boomi Cloud Account property " + pPropertyName + " was not provided but is required.");
    }
  }

  private FlexRESTClient getRestClient(final Map<String, Serializable> pProperties) throws FlexCheckedException
  {
    final String methodName = "getRestClient";

    LOG.logFinestEntering(methodName, new Object[] { pProperties != null ? "*****" : null });

    final String atomsphereURL = (String) pProperties.get(FDBOOMI_ATOMSPHERE_API_URL);
    final FlexRESTClient client = new FlexRESTClient(atomsphereURL);

    client.addHeader("Authorization", getAuthHeader(pProperties));

    LOG.logFinestExiting(methodName, client);

    return client;
  }

  /**
   * With a token the credentials are "BOOMI_TOKEN." + username + ":" + token, otherwise username +
   * ":" + password; the UTF-8 bytes are Base64 encoded behind "Basic ". Example: username "u" with
   * password "p" gives "u:p", which becomes "Basic dTpw".
   */
  private String getAuthHeader(final Map<String, Serializable> pProperties) throws FlexCheckedException
  {
    final String methodName = "getAuthHeader";

    LOG.logFinestEntering(methodName, new Object[] { pProperties != null ? "*****" : null });

    final String username = (String) pProperties.get(FDBOOMI_USERNAME);
    final String password = (String) pProperties.get(FDBOOMI_PASSWORD);
    final String token = (String) pProperties.get(FDBOOMI_TOKEN);

    String credentials = null;

    if (FlexCommonUtils.isNotEmpty(token))
    {
      credentials = "BOOMI_TOKEN." + username + ":" + token;
    }
    else
    {
      credentials = username + ":" + password;
    }

    String authHeader = "Basic " + DatatypeConverter.printBase64Binary(credentials.getBytes(StandardCharsets.UTF_8));

    LOG.logFinestExiting(methodName, authHeader == null ? null : "*****");

    return authHeader;
  }

  /**
   * Sends a GET with no extra headers, so only the client's Authorization header goes out, then
   * parses the body as XML. Parser setup or parse failures become unchecked FlexRuntimeExceptions,
   * not FlexCheckedExceptions.
   */
  private Document getComponentXML(final String pComponentId, final Map<String, Serializable> pProperties) throws FlexCheckedException
  {
    final String methodName = "getComponentXML";

    LOG.logFinestEntering(methodName, new Object[] { pComponentId, pProperties != null ? "*****" : null });

    final String accountId = (String) pProperties.get(FDBOOMI_ACCOUNT_ID);
    final String path = "/" + accountId + "/Component/" + pComponentId;

    final FlexRESTClientResponse response = requestRetryHandler(pProperties, path, new HashMap<>(), "GET", null, MAX_REQUEST_RETRY_COUNT);

    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    final Document doc;
    try
    {
      // With this feature on, any body containing a DOCTYPE declaration fails to parse and ends in
      // the SAXException branch below.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(response.getResponseString())));
    }
    catch (ParserConfigurationException e)
    {
      throw new FlexRuntimeException("Error occured while trying to build xml document.", e);
    }
    catch (IOException | SAXException e)
    {
      throw new FlexRuntimeException("An error occured while parsing component xml.", e);
    }

    LOG.logFinestExiting(methodName, doc);

    return doc;
  }

  /**
   * Builds the text for CONNECTION_OVERRIDES, one block per ConnectionOverride node. Each block
   * has a "ComponentName.fieldId=" line per overrideable field and ends with a blank line.
   * Example: connection "FTP" with overrideable field "host" gives "FTP.host=\n\n".
   */
  private String getConnectionOverridesDefaultValue(final Document pDoc, final Map<String, Serializable> pProperties, final String pFilePath) throws FlexCheckedException
  {
    final String methodName = "getConnectionOverridesDefaultValue";

    LOG.logFinestEntering(methodName, new Object[] { pDoc, pProperties != null ? "*****" : null, pFilePath });

    NodeList connectorOverrides;
    final StringBuilder sb = new StringBuilder();

    try
    {
      connectorOverrides = (NodeList) mConnectionSettingsExpression.evaluate(pDoc, XPathConstants.NODESET);
    }
    catch (XPathExpressionException e)
    {
      throw new FlexRuntimeException("Unable to find connections in document.", e);
    }

    LOG.logFinest(methodName, "Nodelist length: {0}", new Object[] { connectorOverrides.getLength() });

    int length = connectorOverrides.getLength();
    for (int i = 0; i < length; i++)
    {
      final Node connector = connectorOverrides.item(i);
      addConnector(pProperties, pFilePath, sb, connector);
    }

    String result = sb.toString();

    LOG.logFinestExiting(methodName, result);

    return result;
  }

  /**
   * The connection component's name is fetched at most once per node, and only if it has an
   * overrideable field. Each child node is read as an element with "overrideable" and "id"
   * attributes. The trailing blank line is appended even when no field qualifies.
   */
  private void addConnector(final Map<String, Serializable> pProperties, final String pFilePath, final StringBuilder pSb, final Node pItem) throws FlexCheckedException
  {
    final String methodName = "addConnector";

    LOG.logFinestEntering(methodName, new Object[] { pProperties != null ? "*****" : null, pFilePath, pSb, pItem });

    final String componentId = pItem.getAttributes().getNamedItem("id").getNodeValue();
    String componentName = null;
    final NodeList fields = pItem.getChildNodes();

    int fieldsLength = fields.getLength();
    for (int i = 0; i < fieldsLength; i++)
    {
      final Node field = fields.item(i);

      if (field.getAttributes().getNamedItem("overrideable").getNodeValue().equals("true"))
      {
        if (FlexCommonUtils.isEmpty(componentName))
        {
          componentName = getComponentName(componentId, pProperties, pFilePath);
        }

        pSb.append(componentName);
        pSb.append(".");
        pSb.append(field.getAttributes().getNamedItem("id").getNodeValue());
        pSb.append("=");
        pSb.append("\n");
      }
    }

    pSb.append("\n");

    LOG.logFinestExiting(methodName);
  }

  /**
   * Builds the text for PROCESS_PROPERTIES in the same block format as connection overrides, one
   * block per defined process property component.
   */
  private String getProcessPropertyOverridesDefaultValue(final Document pDoc, final Map<String, Serializable> pProperties, final String pFilePath) throws FlexCheckedException
  {
    final String methodName = "getProcessPropertyOverridesDefaultValue";

    LOG.logFinestEntering(methodName, new Object[] { pDoc, pProperties != null ? "*****" : null, pFilePath });

    NodeList processPropertyOverrides;
    final StringBuilder sb = new StringBuilder();

    try
    {
      processPropertyOverrides = (NodeList) mProcessPropertyExpression.evaluate(pDoc, XPathConstants.NODESET);
    }
    catch (XPathExpressionException e)
    {
      throw new FlexRuntimeException("Unable to find connections in document.", e);
    }

    LOG.logFinest(methodName, "Nodelist length: {0}", new Object[] { processPropertyOverrides.getLength() });

    int length = processPropertyOverrides.getLength();
    for (int i = 0; i < length; i++)
    {
      final Node processProperty = processPropertyOverrides.item(i);
      addProcessProperty(pProperties, pFilePath, sb, processProperty);
    }

    String result = sb.toString();

    LOG.logFinestExiting(methodName, result);

    return result;
  }

  /**
   * Unlike addConnector, the component id comes from the "componentId" attribute and each line
   * uses the field's "name" attribute rather than its "id".
   */
  private void addProcessProperty(final Map<String, Serializable> pProperties, final String pFilePath, final StringBuilder pSb, final Node pItem) throws FlexCheckedException
  {
    final String methodName = "addProcessProperty";

    LOG.logFinestEntering(methodName, new Object[] { pProperties != null ? "*****" : null, pFilePath, pSb, pItem });

    final String componentId = pItem.getAttributes().getNamedItem("componentId").getNodeValue();
    String componentName = null;
    final NodeList fields = pItem.getChildNodes();

    int fieldsLength = fields.getLength();
    for (int i = 0; i < fieldsLength; i++)
    {
      final Node field = fields.item(i);

      if (field.getAttributes().getNamedItem("overrideable").getNodeValue().equals("true"))
      {
        if (FlexCommonUtils.isEmpty(componentName))
        {
          componentName = getComponentName(componentId, pProperties, pFilePath);
        }

        pSb.append(componentName);
        pSb.append(".");
        pSb.append(field.getAttributes().getNamedItem("name").getNodeValue());
        pSb.append("=");
        pSb.append("\n");
      }
    }

    pSb.append("\n");

    LOG.logFinestExiting(methodName);
  }

  /**
   * One "name=" line per dynamic property override, with no component prefix and no blank line
   * between entries.
   */
  private String getDymamicProcessPropertyOverridesDefaultValue(final Document pDoc, final Map<String, Serializable> pProperties, final String pFilePath) throws FlexCheckedException
  {
    final String methodName = "getDymamicProcessPropertyOverridesDefaultValue";

    LOG.logFinestEntering(methodName, new Object[] { pDoc, pProperties != null ? "*****" : null, pFilePath });

    NodeList processPropertyOverrides;
    final StringBuilder sb = new StringBuilder();

    try
    {
      processPropertyOverrides = (NodeList) mDynamicProcessPropertyExpression.evaluate(pDoc, XPathConstants.NODESET);
    }
    catch (XPathExpressionException e)
    {
      throw new FlexRuntimeException("Unable to find connections in document.", e);
    }

    LOG.logFinest(methodName, "Nodelist length: {0}", new Object[] { processPropertyOverrides.getLength() });

    int length = processPropertyOverrides.getLength();
    for (int i = 0; i < length; i++)
    {
      final Node processProperty = processPropertyOverrides.item(i);
      sb.append(processProperty.getAttributes().getNamedItem("name").getNodeValue());
      sb.append("=\n");
    }

    String result = sb.toString();

    LOG.logFinestExiting(methodName, result);

    return result;
  }

  /**
   * One "name=" line per cross-reference override, each followed by a blank line.
   */
  private String getCrossReferenceDefaultValue(final Document pDoc, final Map<String, Serializable> pProperties, final String pFilePath) throws FlexCheckedException
  {
    final String methodName = "getDymamicProcessPropertyOverridesDefaultValue";

    LOG.logFinestEntering(methodName, new Object[] { pDoc, pProperties != null ? "*****" : null, pFilePath });

    NodeList processPropertyOverrides;
    final StringBuilder sb = new StringBuilder();

    try
    {
      processPropertyOverrides = (NodeList) mCrossReferenceExpression.evaluate(pDoc, XPathConstants.NODESET);
    }
    catch (XPathExpressionException e)
    {
      throw new FlexRuntimeException("Unable to find connections in document.", e);
    }

    LOG.logFinest(methodName, "Nodelist length: {0}", new Object[] { processPropertyOverrides.getLength() });

    int length = processPropertyOverrides.getLength();
    for (int i = 0; i < length; i++)
    {
      final Node processProperty = processPropertyOverrides.item(i);
      sb.append(processProperty.getAttributes().getNamedItem("name").getNodeValue());
      sb.append("=\n\n");
    }

    String result = sb.toString();

    LOG.logFinestExiting(methodName, result);

    return result;
  }

  /**
   * Looks up a component's display name through ComponentMetadata as JSON. It is called once for
   * each override node that has an overrideable field, so each such node adds one request.
   * org.json's getString throws if "name" is absent.
   */
  private String getComponentName(final String pComponentId, final Map<String, Serializable> pProperties, final String pFilePath) throws FlexCheckedException
  {
    final String methodName = "getComponentName";

    LOG.logFinestEntering(methodName, new Object[] { pComponentId, pProperties != null ? "*****" : null, pFilePath });

    final String accountId = (String) pProperties.get(FDBOOMI_ACCOUNT_ID);
    final String path = "/" + accountId + "/ComponentMetadata/" + pComponentId;
    final Map<String, Object> headers = new HashMap<>();
    headers.put("Accept", "application/json");

    final FlexRESTClientResponse response = requestRetryHandler(pProperties, path, headers, "GET", null, MAX_REQUEST_RETRY_COUNT);

    JSONObject object = new JSONObject(response.getResponseString());

    String componentName = object.getString("name");

    LOG.logFinestExiting(methodName, componentName);

    return componentName;
  }
}
