/*
 * Connects the change-management layer to a ServiceNow instance over its REST table API, creating
 * and looking up change requests and incidents and turning the JSON it gets back into CMS objects.
 * setProperties must run first, because it fills the map that getRestService hands to RestService
 * together with the auth type, base URL and login. Create and find calls build a client with a
 * path, send a POST or GET, check the status, and unwrap the "result" member before a CMS object
 * is built from it. Approval and rejection are decided by configured scripts when present,
 * otherwise by the ticket's "approval" and "active" fields.
 */
package jaltenix.fd.model.integration.cms.impl.servicenow;

import jaltenix.fd.model.enums.AuthTypeEnum;
import jaltenix.fd.model.integration.cms.api.CMSObject;
import jaltenix.fd.model.integration.cms.api.ChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.AbstractChangeManagementSystem;
import jaltenix.fd.model.integration.cms.impl.CMSObjectImpl;
import jaltenix.fd.model.integration.util.ApiException;
import jaltenix.fd.model.integration.util.RestService;
import jaltenix.fd.model2.auth.oauth.OAuthProviderEnum;
import jaltenix.fd.model2.auth.oauth.OAuthProviderFactory;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonString;
import javax.ws.rs.core.MediaType;

public class ServiceNowChangeManagementSystem extends AbstractChangeManagementSystem
{
  /**
   * Keys of configuration properties read through getProperty; when a request or navigation URL
   * key is empty, the matching built-in default below is used.
   */
  private static final String DONT_POLL = "SN_DONT_POLL";
  private static final String SN_REQUEST_GET_URL = "SN_REQUEST_GET_URL";
  private static final String SN_REQUEST_NAV_URL = "SN_REQUEST_NAV_URL";
  private static final String SN_REQUEST_POST_URL = "SN_REQUEST_POST_URL";
  private static final String SN_AUTH_TYPE = "SN_AUTH_TYPE";
  /**
   * Table API paths appended to the instance URL; the current-user path is only used by
   * checkConnection.
   */
  private static final String API_DEFAULT_REQUEST_REST_URL = "/api/now/table/change_request";
  private static final String API_INCIDENT_URL = "/api/now/table/incident";
  private static final String API_CURRENT_USER = "/api/now/ui/user/current_user";

  private static final String API_SYSPARAM_QUERY = "sysparm_query";
  /**
   * Default GET template; {SN_CHANGE_NUMBER} is replaced with the ticket number, and its '=' is
   * already percent-encoded as %3D because the whole string, query included, goes to path().
   */
  private static final String API_DEFAULT_REQUEST_GET_URL = "/api/now/table/change_request?sysparm_query=number%3D{SN_CHANGE_NUMBER}";
  /**
   * Browser navigation templates used by getTicketURL; their final query segment is URL-encoded
   * there after the number is substituted.
   */
  private static final String SN_CHANGE_REQUEST_NAVIGATION_URL = "/nav_to.do?uri=change_request.do?sysparm_query=number={SN_CHANGE_NUMBER}";
  private static final String SN_INCIDENT_NAVIGATION_URL = "/nav_to.do?uri=incident.do?sysparm_query=number={SN_CHANGE_NUMBER}";
  /**
   * Values of the ServiceNow "approval" field compared by the default approve and reject checks.
   */
  private static final String APPROVED = "approved";
  private static final String REJECTED = "rejected";

  /**
   * Property keys for optional scripts; when set, they replace the built-in approval and rejection
   * logic or supply extra ticket info.
   */
  private static final String APPROVED_SCRIPT = "SN_APPROVED_SCRIPT";
  private static final String REJECTED_SCRIPT = "SN_REJECTED_SCRIPT";
  private static final String ADDITIONAL_INFO_SCRIPT = "SN_ADDITIONAL_INFO_SCRIPT";

  private static final String CLZ_NAM = ServiceNowChangeManagementSystem.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Connection settings copied out of the generic properties; stays null until setProperties runs,
   * and is passed whole to RestService on every request.
   */
  private Map<String, String> mSNProperties;

  @Override
  public void setProperties(Map<String, Serializable> pMap)
  {
    // The parent stores the map first, so the getProperty calls below can read from it.
    super.setProperties(pMap);
    mSNProperties = new HashMap<>();
    mSNProperties.put("SN_URL", getProperty("SN_URL"));
    mSNProperties.put("SN_USER_NAME", getProperty("SN_USER_NAME"));
    mSNProperties.put("SN_PASSWORD", getProperty("SN_PASSWORD"));
    mSNProperties.put("SN_CLIENT_ID", getProperty("SN_CLIENT_ID"));
    mSNProperties.put("SN_CLIENT_SECRET", getProperty("SN_CLIENT_SECRET"));
    mSNProperties.put("SN_KEYSTORE_PATH", getProperty("SN_KEYSTORE_PATH"));
    mSNProperties.put("SN_KEYSTORE_PASS", getProperty("SN_KEYSTORE_PASS"));
    mSNProperties.put("SN_CERT_ALIAS", getProperty("SN_CERT_ALIAS"));
    mSNProperties.put("SN_CERT_PASS", getProperty("SN_CERT_PASS"));
    mSNProperties.put("SN_CERT_ALGORITHM", getProperty("SN_CERT_ALGORITHM"));
    mSNProperties.put("SN_JWT_VERIFIER_MAP_KEY_ID", getProperty("SN_JWT_VERIFIER_MAP_KEY_ID"));
    // Read from the raw map instead of getProperty; String.valueOf turns a missing entry into the
    // text "null".
    mSNProperties.put("SN_DEFAULT_REFRESH_TOKEN_LIFESPAN", String.valueOf(pMap.get("SN_DEFAULT_REFRESH_TOKEN_LIFESPAN")));
  }

  private FlexRESTClient getRestService()
  {
    // A new client is requested on every call, so property changes show up in the next request.
    return RestService.getService(OAuthProviderEnum.SERVICENOW, getSelectedAuthType(), getServiceNowURL(), getUserName(), getUserPassword(), mSNProperties);
  }

  private AuthTypeEnum getSelectedAuthType()
  {
    // An empty SN_AUTH_TYPE means basic auth; any other value must match an AuthTypeEnum constant
    // exactly, or valueOf throws IllegalArgumentException.
    AuthTypeEnum authTypeEnum = null;

    String authType = getProperty(SN_AUTH_TYPE);

    if (FlexCommonUtils.isEmpty(authType))
    {
      authTypeEnum = AuthTypeEnum.BasicAuth;
    }
    else
    {
      authTypeEnum = AuthTypeEnum.valueOf(authType);
    }

    return authTypeEnum;
  }

  private String getServiceNowURL()
  {
    return getProperty("SN_URL");
  }

  private String getUserName()
  {
    return getProperty("SN_USER_NAME");
  }

  private String getUserPassword()
  {
    return getProperty("SN_PASSWORD");
  }

  private FlexRESTClient getTicketWebResource() throws ApiException
  {
    // SN_REQUEST_POST_URL lets a deployment post tickets to a table other than change_request.
    String requestPath = getProperty(SN_REQUEST_POST_URL);

    if (FlexCommonUtils.isEmpty(requestPath))
    {
      // Fall back to the default path when the property is not set
      requestPath = API_DEFAULT_REQUEST_REST_URL;
    }

    return getRestService().path(requestPath);

  }

  /**
   * Takes a path that may already carry its query string, as built by findCMSObjectByType from the
   * GET template.
   */
  private FlexRESTClient getChangeTicketWebResource(String pRequestPath) throws ApiException
  {
    return getRestService().path(pRequestPath);
  }

  private FlexRESTClient getIncidentWebResource() throws ApiException
  {
    String requestPath = API_INCIDENT_URL;
    return getRestService().path(requestPath);
  }

  private JsonObject postCMSObject(FlexRESTClient webResource, Map<String, Serializable> pFields) throws ApiException
  {
    String methodName = "postCMSObject";
    LOG.logFinestEntering(methodName, webResource, pFields);

    // buildJsonRequest comes from the parent class and turns the field map into the JSON body.
    JsonObject jsonRequest = buildJsonRequest(pFields);

    FlexRESTClientResponse response = null;

    try
    {
      // checkResponse raises FlexCheckedException for a failed response; it is wrapped so callers
      // only deal with ApiException.
      response = RestService.checkResponse(
          webResource.mediatype(MediaType.APPLICATION_JSON_TYPE).post(jsonRequest.toString()));
    }
    catch (FlexCheckedException e)
    {
      throw new ApiException(e);
    }

    JsonObject jsonResponse = extractResult(response);

    LOG.logFinestExiting(methodName, jsonResponse);

    return jsonResponse;

  }

  @Override
  public CMSObject createTicket(Map<String, Serializable> pTicketFields) throws ApiException
  {
    final String methodName = "createTicket";
    LOG.logInfoEntering(methodName, pTicketFields);

    try
    {
      // Any failure here, including a missing "number" in the reply, is caught below and rethrown
      // with a readable reason.
      JsonObject jsonObject = postCMSObject(getTicketWebResource(), pTicketFields);

      CMSObject ticket = createTicketFromJson(jsonObject);

      LOG.logInfoExiting(methodName, ticket);

      return ticket;
    }
    catch (Exception e)
    {
      // getMessageFromError swaps known low-level messages for readable ones before they reach the
      // user.
      String reason = getMessageFromError(e);

      LOG.logWarning(methodName, String.format("Unable to create a ServiceNow Ticket due to the following reason: %s", reason), e);

      LOG.logInfoExiting(methodName, null);

      throw new ApiException("Unable to create a ServiceNow Ticket due to the following reason: [" + reason + "].");

    }

  }

  /**
   * Unlike createTicket, failures are logged and null is returned instead of an exception being
   * thrown.
   */
  @Override
  public CMSObject createIncident(Map<String, Serializable> pIncidentFields)
  {
    final String methodName = "createIncident";

    LOG.logInfoEntering(methodName, pIncidentFields);

    try
    {
      JsonObject jsonObject = postCMSObject(getIncidentWebResource(), pIncidentFields);

      CMSObject incident = createIncidentFromJson(jsonObject);

      LOG.logInfoExiting(methodName, incident);

      return incident;
    }
    catch (Exception e)
    {
      LOG.logWarning(methodName, String.format("Unable to create an incident due to the following reason: %s", e.getMessage()), e);

      LOG.logInfoExiting(methodName, null);

      return null;
    }

  }

  private JsonObject extractResult(FlexRESTClientResponse response) throws ApiException
  {
    // Table API replies wrap their payload in "result": a JSON object for an insert, an array for
    // a query. For an array only the first element is used; an empty array makes getJsonObject(0)
    // throw an index error, which getMessageFromError recognizes by its "Index: 0" prefix. A
    // missing "result" gives null.
    JsonObject jsonObject = RestService.readJsonObject(response.getResponseString());
    Object resultObject = jsonObject.get("result");
    if (resultObject != null && resultObject instanceof JsonArray)
    {
      return ((JsonArray) resultObject).getJsonObject(0);
    }
    return (JsonObject) resultObject;
  }

  private JsonObject getCMSObject(FlexRESTClient webResource) throws ApiException
  {
    String methodName = "getCMSObject";
    LOG.logFinestEntering(methodName, webResource);

    FlexRESTClientResponse response = null;

    try
    {
      // Single-argument variant: the query string is already part of the resource path.
      response = RestService.checkResponse(webResource.get());
    }
    catch (FlexCheckedException e)
    {
      throw new ApiException(e);
    }

    JsonObject jsonObject = extractResult(response);

    LOG.logFinestExiting(methodName, jsonObject);

    return jsonObject;

  }

  private JsonObject getCMSObject(FlexRESTClient webResource, String cmsObjectNumber) throws ApiException
  {
    String methodName = "getCMSObject";
    LOG.logFinestEntering(methodName, webResource, cmsObjectNumber);

    FlexRESTClientResponse response = null;

    try
    {
      // Adds the number filter as a query parameter, so the client does the encoding; for incident
      // INC0010 the filter is number=INC0010.
      response = RestService.checkResponse(webResource.addQueryParameter(API_SYSPARAM_QUERY, "number=" + cmsObjectNumber).get());
    }
    catch (FlexCheckedException e)
    {
      throw new ApiException(e);
    }

    JsonObject jsonObject = extractResult(response);

    LOG.logFinestExiting(methodName, jsonObject);

    return jsonObject;

  }

  private String toString(Object jsonString)
  {
    // Expects a JsonString or null; any other JSON value type raises ClassCastException, which the
    // approval and rejection checks catch and answer with false.
    return (jsonString != null) ? ((JsonString) jsonString).getString() : null;
  }

  private CMSObject createTicketFromJson(JsonObject pJsonObject) throws ApiException
  {
    return createTicketFromJson(pJsonObject, null);
  }

  private CMSObject createTicketFromJson(JsonObject pJsonObject, String pTicketNumber) throws ApiException
  {
    final String methodName = "createTicketFromJson";
    LOG.logFinestEntering(methodName, pJsonObject, pTicketNumber);

    String number = null;

    // A caller-supplied number takes precedence over the payload's; for example a lookup for
    // CHG0001 labels the object CHG0001 whatever the reply holds.
    if (FlexCommonUtils.isNotEmpty(pTicketNumber))
    {
      number = pTicketNumber;
    }
    else
    {
      // Without a supplied number, such as right after a POST, the created record's "number" is
      // required.
      if (pJsonObject.isNull("number"))
      {
        throw new ApiException("ServiceNow Ticket payload requires [number] attribute");
      }
      else
      {
        number = pJsonObject.getString("number");
      }
    }

    // A missing description becomes an empty string, not null.
    String description = pJsonObject.getString("description", "");

    // The full JSON reply is stored on the object, so later checks can read fields such as
    // "approval" and "active".
    CMSObject ticket = CMSObjectImpl.getInstance(number, CMSObjectType.TICKET, pJsonObject, description);

    LOG.logFinestExiting(methodName, ticket);

    return ticket;

  }

  private CMSObject createIncidentFromJson(JsonObject pJsonObject) throws ApiException
  {
    return createIncidentFromJson(pJsonObject, null);
  }

  /**
   * Same number rules as createTicketFromJson, but the object is typed INCIDENT.
   */
  private CMSObject createIncidentFromJson(JsonObject pJsonObject, String pTicketNumber) throws ApiException
  {
    final String methodName = "createIncidentFromJson";

    LOG.logFinestEntering(methodName, pJsonObject, pTicketNumber);

    String number = null;

    if (FlexCommonUtils.isNotEmpty(pTicketNumber))
    {
      number = pTicketNumber;
    }
    else
    {
      if (pJsonObject.isNull("number"))
      {
        throw new ApiException("ServiceNow Incident payload requires [number] attribute");
      }
      else
      {
        number = pJsonObject.getString("number");
      }
    }

    String description = pJsonObject.getString("description", "");

    CMSObject ticket = CMSObjectImpl.getInstance(number, CMSObjectType.INCIDENT, pJsonObject, description);

    LOG.logFinestExiting(methodName, ticket);

    return ticket;

  }

  /**
   * Find the CMS object
   *
   * @param pCMSObjectNumber the CMS object number
   * @param pCMSObjectType   the CMS object type
   * @return the CMS object
   * @throws ApiException thrown if there are issues communication with the CMS or with the CMS object (e.g. not-found)
   */
  @Override
  public CMSObject findCMSObjectByType(String pCMSObjectNumber, CMSObjectType pCMSObjectType) throws ApiException
  {
    final String methodName = "findCMSObjectByType";

    LOG.logInfoEntering(methodName, pCMSObjectNumber, pCMSObjectType);

    CMSObject cmsObject = null;

    try
    {
      JsonObject jsonObject = null;

      // Any other type falls through both branches and null is returned.
      if (CMSObjectType.TICKET == pCMSObjectType)
      {
        // With the default template and number CHG0001 the path becomes
        // /api/now/table/change_request?sysparm_query=number%3DCHG0001.
        String requestPath = getChangeRequestUrl().replaceAll("\\{SN_CHANGE_NUMBER\\}", pCMSObjectNumber);

        jsonObject = getCMSObject(getChangeTicketWebResource(requestPath));

        // A null reply means the result member was absent; null is then returned without an
        // exception.
        if (jsonObject == null)
        {
          LOG.logWarning(methodName, "Unable to find a ticket for number {0}", pCMSObjectNumber);
        }
        else
        {
          cmsObject = createTicketFromJson(jsonObject, pCMSObjectNumber);
        }
      }
      else if (CMSObjectType.INCIDENT == pCMSObjectType)
      {
        jsonObject = getCMSObject(getIncidentWebResource(), pCMSObjectNumber);

        if (jsonObject == null)
        {
          LOG.logWarning(methodName, "Unable to find a ticket for number {0}", pCMSObjectNumber);
        }
        else
        {
          cmsObject = createIncidentFromJson(jsonObject, pCMSObjectNumber);
        }
      }
    }
    catch (ApiException e)
    {
      // Both handlers log and throw a new ApiException; this one keeps the wording "due to the
      // following reason", the next reports "due to an error".
      String reason = getMessageFromError(e);

      String message = String.format("Unable to find change management object %s due to the following reason: %s", pCMSObjectNumber, reason);

      LOG.logInfo(methodName, message, e);

      throw new ApiException(
          "Unable to find change management object [" + pCMSObjectNumber + "] due to the following reason:\n" + reason);

    }
    catch (Exception e)
    {
      String reason = getMessageFromError(e);

      String message = String.format("Unable to find change management object %s due to the following reason: %s", pCMSObjectNumber, reason);

      LOG.logInfo(methodName, message, e);

      throw new ApiException(
          "Unable to find change management object [" + pCMSObjectNumber + "] due to an error.\n" + reason);

    }

    LOG.logInfoExiting(methodName, cmsObject);

    return cmsObject;
  }

  private String getApprovedScript()
  {
    // Read straight from the raw property map and cast to String; a value of another type would
    // raise ClassCastException.
    return (String) getProperties().get(APPROVED_SCRIPT);
  }

  private String getRejectedScript()
  {
    return (String) getProperties().get(REJECTED_SCRIPT);
  }

  private String getAdditionalInfoScript()
  {
    return (String) getProperties().get(ADDITIONAL_INFO_SCRIPT);
  }

  /**
   * Test if the CMS ticket represents an approved status
   *
   * @param pTicket          the ticket object
   * @param pEnvironmentCode the environment code
   * @return if the ticket is approved or not
   */
  @Override
  public Boolean isTicketApproved(CMSObject pTicket, String pEnvironmentCode)
  {
    String methodName = "isTicketApproved";

    // Returns false for a null ticket and whenever evaluation throws, so errors never count as
    // approval.
    LOG.logInfoEntering(methodName, pTicket, pEnvironmentCode);

    try
    {
      if (pTicket != null)
      {
        Boolean flag;
        String approvedScript = getApprovedScript();

        if (FlexCommonUtils.isNotEmpty(approvedScript))
        {
          // The last argument tells the shared script evaluator that this is the approval check.
          flag = evaluateCMSApproveRejectScript(approvedScript, pTicket, pEnvironmentCode, true);
        }
        else
        {
          // Built-in rule: approved only when "approval" equals "approved" exactly, case included.
          String approvalValue = toString(pTicket.getJson().get("approval"));
          flag = APPROVED.equals(approvalValue);
        }

        LOG.logInfoExiting(methodName, flag);

        return flag;
      }

      LOG.logInfoExiting(methodName, "false");
    }
    catch (Exception e)
    {
      LOG.logInfo(methodName, "Exception while Approving Ticket ", e);
    }

    return false;
  }

  /**
   * Test if the CMS ticket represents a rejected status
   *
   * @param pTicket          the ticket object
   * @param pEnvironmentCode the environment code
   * @return if the ticket is rejected or not
   */
  @Override
  public Boolean isTicketRejected(CMSObject pTicket, String pEnvironmentCode)
  {
    final String methodName = "isTicketRejected";

    LOG.logInfoEntering(methodName, pTicket, pEnvironmentCode);

    try
    {
      if (pTicket != null)
      {
        Boolean flag;
        String rejectedScript = getRejectedScript();

        if (FlexCommonUtils.isNotEmpty(rejectedScript))
        {
          // The shared evaluator is called with false for the rejection check.
          flag = evaluateCMSApproveRejectScript(rejectedScript, pTicket, pEnvironmentCode, false);
        }
        else
        {
          // A missing "active" field yields Boolean.valueOf(null), which is false. Example:
          // approval "requested" with active "false" is rejected; approval "approved" with active
          // "false" is not; approval "rejected" is rejected whatever active holds.
          boolean active = Boolean.valueOf(toString(pTicket.getJson().get("active")));
          String approvalValue = toString(pTicket.getJson().get("approval"));
          flag = ((!APPROVED.equals(approvalValue) && !active) || REJECTED.equals(approvalValue));
        }

        LOG.logInfoExiting(methodName, flag);
        return flag;
      }

      LOG.logInfoExiting(methodName, "false");
    }
    catch (Exception e)
    {
      LOG.logInfo(methodName, "Exception while Rejecting Ticket ", e);
    }

    return false;
  }

  private String getMessageFromError(Exception e)
  {
    // The two prefixes are checked one after the other; an unmatched message comes back unchanged.
    String reason = e.getMessage();

    if (reason != null)
    {
      // A reply that is not JSON, such as an HTML page, makes the JSON reader fail with a message
      // starting this way.
      if (reason.startsWith("Unexpected char"))
      {
        reason = "The CMS instance is not available.";
      }
      // Matches the index error raised by extractResult when the result array is empty.
      if (reason.startsWith("Index: 0"))
      {
        reason = "The ServiceNow User permissions are insufficient, or the ticket does not exist in ServiceNow." + " Please check the user "
            + "permissions and the ticket number.";
      }

      return reason;
    }
    else
    {
      // Falls back to the class name when the exception carries no message.
      return e.getClass().getName();
    }
  }

  /**
   * Whether polling is actually performed against the CMS or not
   *
   * @return whether polling actually takes place
   */
  @Override
  public Boolean isDoPolling()
  {
    // Polling is on unless SN_DONT_POLL is true.
    return !getBooleanProperty(DONT_POLL);
  }

  @Override
  public void checkConnection() throws ApiException
  {
    final String methodName = "checkConnection";

    try
    {
      // Remove cache'd client config to ensure that modified ServiceNow configs get recreated
      OAuthProviderFactory.singleton().removeOAuthProvider(OAuthProviderEnum.SERVICENOW, getProperty("SN_CLIENT_ID"));

      LOG.logInfo(methodName, "Checking ServiceNow connection for user {0} with path {1}", getUserName(),
                  getServiceNowURL() + API_CURRENT_USER);

      // The raw response is inspected here before checkResponse, so the common failure statuses
      // get specific messages.
      FlexRESTClientResponse clientResponse = getRestService().path(API_CURRENT_USER).get();
      LOG.logInfo(methodName, "Successfully invoked test connection {0}", clientResponse);

      int statusCode = clientResponse.getResponse().getStatusInfo().getStatusCode();

      if (statusCode == 401)
      {
        throw new ApiException("Invalid credentials.", "");
      }
      else if (statusCode == 403)
      {
        throw new ApiException("Forbidden (403), check API Permissions.", "");
      }
      else if (statusCode == 404)
      {
        throw new ApiException("Invalid URL.", "");
      }

      // Any other failing status is reported by checkResponse and wrapped by the generic handler
      // below.
      RestService.checkResponse(clientResponse);

      /*
       If system is hibernating an HTML doc is returned.  We check for this and throw a specific exception
       message.
       */
      LOG.logInfo(methodName, "Test connection response code looks valid, check content of response");
      String responseAsString = clientResponse.getResponseString();

      if (responseAsString != null)
      {
        responseAsString = responseAsString.trim();

        // A 2xx reply can still be an HTML page; only after ruling that out is the body parsed as
        // JSON, which throws if it is not valid.
        if (responseAsString.startsWith("<!DOCTYPE html>") || responseAsString.startsWith("<html>"))
        {
          if (responseAsString.contains("Instance Hibernating"))
          {
            throw new ApiException("ServiceNow Instance is Hibernating, login as admin to wake instance.", "");
          }
          else
          {
            // Probably bad URL where a SN login screen is returned
            throw new ApiException("Check URL - Invalid response received.", "");
          }
        }
      }

      // Verify that the response is valid JSON
      RestService.readJsonObject(responseAsString);

      LOG.logInfo(methodName, "Validated that JSON data was received from test connction URL invocation.");
    }
    catch (ApiException e)
    {
      LOG.logInfo(methodName, "ApiException in Test connection", e);
      // ApiExceptions raised above pass through unchanged so their specific messages survive.
      throw e;
    }
    catch (Exception e)
    {
      String message = e.getMessage();

      // Replaces messages that mention an unknown host with a hint to check the URL.
      if (message != null && message.contains("java.net.UnknownHostException"))
      {
        message = "UnknownHostException, Please check URL or server may be down.";
      }

      LOG.logInfo(methodName, "Failed in Test connection", e);

      throw new ApiException( "Connection failed. " + message, "");
    }

  }

  @Override
  public String getTicketURL(CMSObject pCMSObject) throws ApiException
  {
    String methodName = "getTicketURL";

    LOG.logFinestEntering(methodName, pCMSObject);

    StringBuilder tickerUrlBuilder = new StringBuilder();

    // The instance URL is always the prefix; the navigation path and its encoded query are
    // appended below.
    tickerUrlBuilder.append(getServiceNowURL());

    try
    {
      String navUrl = getProperty(SN_REQUEST_NAV_URL);

      if (FlexCommonUtils.isEmpty(navUrl))
      {
        navUrl = SN_CHANGE_REQUEST_NAVIGATION_URL;
      }

      // Incidents always use the incident template, overriding any configured SN_REQUEST_NAV_URL.
      if (CMSObjectType.INCIDENT.name().equals(pCMSObject.getTypeName()))
      {
        navUrl = SN_INCIDENT_NAVIGATION_URL;
      }

      navUrl = navUrl.replaceAll("\\{SN_CHANGE_NUMBER\\}", pCMSObject.getNumber());

      // Splits at the last '?' so only the innermost query is encoded. For CHG0001 with the
      // default template, the prefix /nav_to.do?uri=change_request.do? stays as is and
      // sysparm_query=number=CHG0001 becomes sysparm_query%3Dnumber%3DCHG0001. Without any '?',
      // the index is -1 and the whole path is encoded with an empty prefix.
      int index = navUrl.lastIndexOf("?");

      String queryParam = navUrl.substring(index + 1);

      queryParam = URLEncoder.encode(queryParam, StandardCharsets.UTF_8.toString());

      tickerUrlBuilder.append(navUrl.substring(0, index + 1));
      tickerUrlBuilder.append(queryParam);

    }
    catch (UnsupportedEncodingException uee)
    {
      // On an encoding error only the instance URL built so far is returned.
      LOG.logInfo(methodName, "Url encoding error {0}", uee.getMessage());
    }

    String url = tickerUrlBuilder.toString();

    LOG.logFinestExiting(methodName, url);

    return url;
  }

  private String getChangeRequestUrl()
  {
    String requestUrl = getProperty(SN_REQUEST_GET_URL);

    if (FlexCommonUtils.isEmpty(requestUrl))
    {
      // The template must contain {SN_CHANGE_NUMBER}, which findCMSObjectByType substitutes.
      requestUrl = API_DEFAULT_REQUEST_GET_URL;
    }

    return requestUrl;
  }

  /**
   * Get additional info for ticket
   *
   * @return a Map<String,String> of Additional info for ticket
   */
  @Override
  public Map<String, String> getAdditionalTicketInfo(CMSObject pTicket, String pEnvironmentCode) throws ApiException
  {
    String methodName = "getAdditionalTicketInfo";

    LOG.logFinestEntering(methodName, pTicket, pEnvironmentCode);

    // An empty map is returned when the ticket is null or no script is configured.
    Map<String, String> attributes = new HashMap<>();

    if (pTicket != null)
    {
      String additionalInfoScript = getAdditionalInfoScript();

      if (FlexCommonUtils.isNotEmpty(additionalInfoScript))
      {

        // Placeholders are filled only for settings that are present, so a missing setting leaves
        // its placeholder in the script text.
        if (FlexCommonUtils.isNotEmpty(getServiceNowURL()))
        {
          additionalInfoScript = additionalInfoScript
              .replaceAll("\\{SN_URL\\}", getServiceNowURL().trim());
        }
        if (FlexCommonUtils.isNotEmpty(getUserName()))
        {
          additionalInfoScript = additionalInfoScript
              .replaceAll("\\{SN_USER_NAME\\}", getUserName().trim());
        }
        if (FlexCommonUtils.isNotEmpty(getUserPassword()))
        {
          // quoteReplacement keeps any '$' or '\' in the password literal instead of being read as
          // a group reference or escape.
          additionalInfoScript = additionalInfoScript.replaceAll("\\{SN_PASSWORD\\}",
              Matcher.quoteReplacement(getUserPassword().trim()));
        }

        // The parent evaluates the script against the ticket and environment and returns its
        // key/value results.
        attributes = evaluateCMSAdditionalInfoScript(additionalInfoScript, pTicket, pEnvironmentCode);
      }
    }

    return attributes;
  }

}
