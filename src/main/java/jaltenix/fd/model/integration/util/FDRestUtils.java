/*
 * Sends GET, POST, PUT and PATCH calls to a REST host and parses the JSON replies, authenticating
 * either with a user name and password or with a bearer token. Each public overload gets a client
 * from RestService and hands it to a private per-verb method. That method appends the resource
 * path and query parameters, sends the request, vets the response through checkStatusAndResponse
 * and parses the body with RestService. Inside those request methods, any failure that is not
 * already an ApiException is logged and rethrown as an ApiException with a "Request failed." or
 * "Connection failed." prefix, so callers handle one exception type. Passwords and tokens are
 * logged only as asterisks, or as null when absent.
 */
package jaltenix.fd.model.integration.util;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;

import java.io.Serializable;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonReader;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class FDRestUtils {

    private static final String CLZ_NAM = FDRestUtils.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private FlexRESTClient getRestService(String pHostName, String pUserName, String pPassword)
    throws ApiException {
        return RestService.getService(pHostName, pUserName, pPassword);
    }

    private FlexRESTClient getRestService(String pHostName, String pBearerToken)
    throws ApiException {
        return RestService.getService(pHostName, pBearerToken);
    }

    /**
     * Parses the payload as a single JSON object and returns its re-serialised text, so a payload
     * that is not one JSON object fails here, before any request is sent. Callers catch that
     * failure and report it as "Request failed." followed by the parser message.
     */
    private String createJson(String pPayload) {

        JsonReader jsonReader = Json.createReader(new StringReader(pPayload));
        JsonObject jsonObject = jsonReader.readObject();
        return jsonObject.toString();
    }

    //Check HTTP status code
    private void checkStatusAndResponse(FlexRESTClientResponse restResponse)
    throws ApiException {
        final String methodName = "checkStatusAndResponse";
        LOG.logFine(methodName,"Successfully invoked the URL {0}", new Object[] {restResponse});
        Response clientResponse = restResponse.getResponse();

        int statusCode = clientResponse.getStatusInfo().getStatusCode();

        if (statusCode == 401) {
            throw new ApiException("Invalid credentials.", "");
        } else if (statusCode == 403) {
            throw new ApiException("Forbidden (403), check API Permissions.", "");

        } else if (statusCode == 404) {
            throw new ApiException("Invalid URL.", "");
        }

        // This comparison is case-sensitive: a 200 body of "  <html><body>" trims to
        // "<html><body>" and throws, while "<HTML>" passes this test. Compare
        // checkValidJsonResponse, which upper-cases the body first.
        if (restResponse.getResponse().getStatusInfo().getFamily()
                == Response.Status.Family.SUCCESSFUL) {
            String responseAsString = restResponse.getResponseString();
            if (responseAsString != null) {
                responseAsString = responseAsString.trim();
                if (((responseAsString.startsWith("<!DOCTYPE html>")
                        || responseAsString.startsWith("<html>")))) {
                    throw new ApiException(
                        "Check URL - Invalid response received.","");
                }
            }
        }
            // This line is reached by any status the three branches above did not throw for,
            // including non-2xx codes such as 500.
            RestService.checkResponse(restResponse);
        LOG.logFine(methodName,"Response code looks valid, check content of response");

    }

    /**
     * Counts a connection as good only if the GET passes checkStatusAndResponse and its body
     * parses as a JSON object; the parsed object itself is discarded. The method never returns
     * false: every failure ends in an exception. Non-ApiException errors are rethrown as
     * "Connection failed. " plus their message.
     */
    private boolean checkConnection(FlexRESTClient pClient, String pUrl) throws ApiException {
        final String methodName = "checkConnection";
        LOG.logFineEntering(methodName);
        try {
            FlexRESTClientResponse clientResponse = pClient.path(pUrl).get();
            checkStatusAndResponse(clientResponse);
            RestService.readJsonObject(clientResponse.getResponseString());
            LOG.logInfo(methodName, "Validated that JSON data was received from test connection "
                + "URL invocation.");
        } catch (ApiException e) {
            LOG.logInfo(methodName,"ApiException in Test connection", e);
            throw e;
        } catch (Exception e) {
            LOG.logInfo(methodName,"Failed in Test connection", e);
            throw new ApiException("Connection failed. " + e.getMessage(), "");
        }
        LOG.logFineExiting(methodName);
        return true;
    }

    /**
     * Basic-credential variant. pResourcePath is appended to the client built for pHostName, and
     * the result is true or an ApiException.
     */
    public boolean testConnection(String pHostName, String pResourcePath, String pUserName,
        String pPassword) throws ApiException {
        final String methodName = "testConnection";
        LOG.logFinestEntering(methodName, new Object[] {pHostName, pResourcePath, pUserName,
            ((pPassword == null) ? null : "*****")});
        FlexRESTClient restService = getRestService(pHostName, pUserName, pPassword);
        LOG.logInfo(methodName, "Checking URL connection for user {0} with "
                + "host name {1} and resource path {2}", new Object[] {pUserName, pHostName,
                        pResourcePath});
        boolean result = checkConnection(restService, pResourcePath);
        LOG.logFinestExiting(methodName, result);
        return result;
    }

    /**
     * Bearer-token variant of the connection test. Its log line shows host and path joined as one
     * string and never the token.
     */
    public boolean testConnection(String pHostName, String pResourcePath, String pBearerToken)
    throws ApiException {
        final String methodName = "testConnection";
        LOG.logFinestEntering(methodName, new Object[] {pHostName, pResourcePath,
            ((pBearerToken == null) ? null : "*****")});
        FlexRESTClient restService = getRestService(pHostName, pBearerToken);
        LOG.logInfo(methodName,"Checking URL connection with path {0} "
            + "and bearer token", new Object[] {pHostName + pResourcePath});
        boolean result = checkConnection(restService, pResourcePath);
        LOG.logFinestExiting(methodName,result);
        return result;
    }

    /**
     * Passes null query parameters, which the private getRequest skips, so no parameters are
     * added.
     */
    public JsonObject getRequest(
        String pHostName, String pResourcePath, String pUserName, String pPassword
    ) throws ApiException {
        return getRequest(pHostName, pResourcePath, null, pUserName, pPassword);
    }

    /**
     * Builds a credential client and delegates to the private getRequest, which does the path,
     * parameter, status and parsing work.
     */
    public JsonObject getRequest(String pHostName, String pResourcePath,
        Map<String, Serializable> pQueryParams, String pUserName, String pPassword)
        throws ApiException {
        final String methodName = "getRequest";
        LOG.logFineEntering(methodName,
            new Object[] {pHostName, pResourcePath, pQueryParams, pUserName,
            ((pPassword == null) ? null : "*****")});
        FlexRESTClient restService = getRestService(pHostName, pUserName, pPassword);
        JsonObject responseObject = getRequest(restService, pResourcePath, pQueryParams);
        LOG.logFineExiting(methodName);
        return responseObject;
    }

    /**
     * Unlike getRequest, this sets the path and query parameters on restService directly and does
     * not keep the values that path and queryparameters return. It then calls
     * getRequestArray(FlexRESTClient) on restService as is. The reply body must parse as a JSON
     * array, not an object.
     */
    public JsonArray getRequestArray(String pHostName, String pResourcePath,
        Map<String, Object> pQueryParams, String pUserName, String pPassword)
        throws ApiException {
        final String methodName = "getRequestArray";
        LOG.logFineEntering(methodName,
            new Object[] {pHostName, pResourcePath, pQueryParams, pUserName,
            ((pPassword == null) ? null : "*****")});
        LOG.logInfo(methodName,"Get Request with resource path {0}", new Object[] {pResourcePath});
        FlexRESTClient restService = getRestService(pHostName, pUserName, pPassword);
        restService.path(pResourcePath);

        if (pQueryParams != null) {
            restService.queryparameters(pQueryParams);
        }
        JsonArray responseArray = getRequestArray(restService);
        LOG.logFineExiting(methodName, responseArray);
        return responseArray;
    }

    /**
     * Token-based twin of the method above, with the same path and parameter handling and the same
     * array parsing.
     */
    public JsonArray getRequestArray(String pHostName, String pResourcePath,
        Map<String, Object> pQueryParams, String pAccessToken) throws ApiException {
        final String methodName = "getRequestArray";
        LOG.logFineEntering(methodName, new Object[] {pHostName, pResourcePath, pQueryParams,
            ((pAccessToken == null) ? null : "*****")});
        LOG.logInfo(methodName, "Get Request with resource path {0}", new Object[] {pResourcePath});
        FlexRESTClient restService = getRestService(pHostName, pAccessToken);
        restService.path(pResourcePath);

        if (pQueryParams != null) {
            restService.queryparameters(pQueryParams);
        }
        JsonArray responseArray = getRequestArray(restService);
        LOG.logFineExiting(methodName, responseArray);
        return responseArray;
    }

    /**
     * Passes an empty map rather than null; both lead to no query parameters being added.
     */
    public JsonObject getRequest(String pHostName, String pResourcePath, String pBearerToken)
    throws ApiException {
        return getRequest(pHostName, pResourcePath, new HashMap<String, Serializable>(),
            pBearerToken);
    }

    public JsonObject getRequest(String pHostName, String pResourcePath,
        Map<String, Serializable> pQueryParams, String pBearerToken) throws ApiException {
        final String methodName = "getRequest";
        LOG.logFineEntering(methodName, new Object[] {pHostName, pResourcePath, pQueryParams,
            ((pBearerToken == null) ? null : "*****")});
        FlexRESTClient restService = getRestService(pHostName, pBearerToken);
        JsonObject responseObject = getRequest(restService, pResourcePath, pQueryParams);
        LOG.logFineExiting(methodName);
        return responseObject;
    }

    /**
     * Shared GET path for both authentication styles. Each query parameter is added with
     * addQueryParameter, and the returned client replaces baseClient, so the request is sent from
     * the last client in that chain. Parameters are added in the map's iteration order, which a
     * HashMap does not fix.
     */
    private JsonObject getRequest(
        FlexRESTClient pClient, String pResourcePath,
        Map<String, Serializable> pQueryParams)
    throws ApiException {
        final String methodName = "getRequest";
        LOG.logFinestEntering(methodName);
        JsonObject responseObject = null;
        try {
            LOG.logInfo(methodName,"Get Request with resource path {0}",
                new Object[] {pResourcePath});
            FlexRESTClient baseClient = pClient.path(pResourcePath);

            if (pQueryParams != null) {
                for (Map.Entry<String, Serializable> queryParam : pQueryParams.entrySet()) {
                    baseClient = baseClient.addQueryParameter(queryParam.getKey(),
                        queryParam.getValue());
                }
            }
            FlexRESTClientResponse clientResponse = baseClient.get();
            checkStatusAndResponse(clientResponse);
            // Parsing comes after checkStatusAndResponse, so an HTML page or an error status is
            // reported as such and not as a JSON parse error.
            responseObject = RestService.readJsonObject(clientResponse.getResponseString());
            LOG.logFine(methodName, "JSON data was received from URL invocation " + responseObject);
        } catch (ApiException e) {
            LOG.logInfo(methodName,"ApiException while getting the request ", e);
            throw e;
        } catch (Exception e) {
            LOG.logInfo(methodName,"Failed in Get request ", e);
            throw new ApiException("Request failed. " + e.getMessage(), "");
        }
        LOG.logFinestExiting(methodName);
        return responseObject;

    }

    /**
     * Public and usable with any prepared client: it only calls get(), so the path and any query
     * parameters must already be set on pClient. A body that does not parse as a JSON array
     * becomes "Request failed. " plus the parser message.
     */
    public JsonArray getRequestArray(FlexRESTClient pClient) throws ApiException {

        final String methodName = "getRequestArray";
        LOG.logFinestEntering(methodName, new Object[] {pClient});
        JsonArray responseArray = null;

        try {
            FlexRESTClientResponse clientResponse = pClient.get();
            checkStatusAndResponse(clientResponse);
            responseArray = RestService.readJsonArray(clientResponse.getResponseString());
            LOG.logFine(methodName, "JSON data was received from URL invocation " + responseArray);
        } catch (ApiException e) {
            LOG.logInfo(methodName,"ApiException while getting the request ", e);
            throw e;
        } catch (Exception e) {
            LOG.logInfo(methodName,"Failed in Get request ", e);
            throw new ApiException("Request failed. " + e.getMessage(), "");
        }
        LOG.logFinestExiting(methodName);
        return responseArray;

    }

    /**
     * Note the argument order: credentials come before the resource path here, unlike getRequest.
     * The empty map means no query parameters are added.
     */
    public JsonObject postRequest(
        String pHostName, String pUserName, String pPassword, String pResourcePath,
        String pPayload)
    throws ApiException {
        return postRequest(pHostName, pUserName, pPassword, pResourcePath,
            new HashMap<String, Serializable>(), pPayload);
    }

    /**
     * Builds a client from user name and password and delegates to the private postRequest.
     */
    public JsonObject postRequest(
        String pHostName, String pUserName, String pPassword, String pResourcePath,
        Map<String, Serializable> pQueryParams, String pPayload)
    throws ApiException {
        final String methodName = "postRequest";
        LOG.logFineEntering(methodName, new Object[] {pHostName, pUserName,
            ((pPassword == null) ? null : "*****"), pResourcePath, pQueryParams});
        FlexRESTClient restService = getRestService(pHostName, pUserName, pPassword);
        JsonObject responseObject = postRequest(restService, pResourcePath, pQueryParams, pPayload);
        LOG.logFineExiting(methodName);
        return responseObject;
    }

    /**
     * Bearer-token form; four string arguments in the order host, token, path, payload.
     */
    public JsonObject postRequest(
        String pHostName, String pBearerToken, String pResourcePath, String pPayload)
    throws ApiException {
        return postRequest(pHostName, pBearerToken, pResourcePath,
            new HashMap<String, Serializable>(), pPayload);
    }

    public JsonObject postRequest(
        String pHostName, String pBearerToken, String pResourcePath,
        Map<String, Serializable> pQueryParams, String pPayload)
    throws ApiException {

        final String methodName = "postRequest";
        LOG.logFineEntering(methodName, new Object[] {pHostName,
            ((pBearerToken == null) ? null : "*****"), pResourcePath, pQueryParams});
        FlexRESTClient restService = getRestService(pHostName, pBearerToken);
        JsonObject responseObject = postRequest(restService, pResourcePath, pQueryParams, pPayload);
        LOG.logFineExiting(methodName);
        return responseObject;
    }

    /**
     * Shared POST path. The content type is set to application/json, and the body is the payload
     * after createJson re-serialises it. Response vetting and parsing match getRequest, so the
     * reply must also be a JSON object.
     */
    private JsonObject postRequest(
        FlexRESTClient pClient, String pResourcePath, Map<String, Serializable> pQueryParams,
        String pPayload)
        throws ApiException {
        final String methodName = "postRequest";
        LOG.logFinestEntering(methodName);
        JsonObject responseObject = null;
        try {
            LOG.logInfo(methodName,"Post Request with resource path {0}",
                new Object[] {pResourcePath});
            FlexRESTClient baseClient = pClient.path(pResourcePath);
            if (pQueryParams != null) {
                for (Map.Entry<String, Serializable> queryParam : pQueryParams.entrySet()) {
                    baseClient = baseClient.addQueryParameter(
                        queryParam.getKey(), queryParam.getValue());
                }
            }

            // createJson runs while this expression is evaluated, so an invalid payload fails
            // before post is called and no request goes out.
            FlexRESTClientResponse response = baseClient
                .mediatype(MediaType.APPLICATION_JSON_TYPE).post(createJson(pPayload));
            checkStatusAndResponse(response);
            responseObject = RestService.readJsonObject(response.getResponseString());
            LOG.logFine(methodName,"JSON data was received from URL invocation "
                + responseObject);
        } catch (ApiException e) {
            LOG.logInfo(methodName,"ApiException while getting the request ", e);
            throw e;
        } catch (Exception e) {
            LOG.logInfo(methodName,"Failed in Post request ", e);
            throw new ApiException("Request failed. " + e.getMessage(), "");
        }
        LOG.logFinestExiting(methodName);
        return responseObject;

    }

    /**
     * Same argument order as postRequest, with credentials before the path; an empty map adds no
     * parameters.
     */
    public JsonObject putRequest(
        String pHostName, String pUserName, String pPassword, String pResourcePath,
        String pPayload)
    throws ApiException {
        return putRequest(pHostName, pUserName, pPassword, pResourcePath,
            new HashMap<String, Serializable>(), pPayload);
    }

    public JsonObject putRequest(
        String pHostName, String pUserName, String pPassword, String pResourcePath,
        Map<String, Serializable> pQueryParams, String pPayload)
    throws ApiException {
        final String methodName = "putRequest";
        LOG.logFineEntering(methodName, new Object[] {pHostName, pUserName,
            ((pPassword == null) ? null : "*****"), pResourcePath, pQueryParams});
        FlexRESTClient restService = getRestService(pHostName, pUserName, pPassword);
        JsonObject responseObject = putRequest(restService, pResourcePath, pQueryParams, pPayload);
        LOG.logFineExiting(methodName);
        return responseObject;
    }

    public JsonObject putRequest(
        String pHostName, String pBearerToken, String pResourcePath, String pPayload)
    throws ApiException {
        return putRequest(pHostName, pBearerToken, pResourcePath,
            new HashMap<String, Serializable>(), pPayload);
    }

    public JsonObject putRequest(
        String pHostName, String pBearerToken, String pResourcePath,
        Map<String, Serializable> pQueryParams, String pPayload)
    throws ApiException {
        final String methodName = "putRequest";
        LOG.logFineEntering(methodName, new Object[] {pHostName,
            ((pBearerToken == null) ? null : "*****"), pResourcePath, pQueryParams});
        FlexRESTClient restService = getRestService(pHostName, pBearerToken);
        JsonObject responseObject = putRequest(restService, pResourcePath, pQueryParams, pPayload);
        LOG.logFineExiting(methodName);
        return responseObject;
    }

    /**
     * Shared PUT path. It matches postRequest except that RestService.checkResponse is called once
     * before checkStatusAndResponse, which calls it again at its end.
     */
    private JsonObject putRequest(
        FlexRESTClient pClient, String pResourcePath, Map<String, Serializable> pQueryParams,
        String pPayload)
        throws ApiException {
        final String methodName = "putRequest";
        LOG.logFinestEntering(methodName);
        JsonObject responseObject = null;
        try {
            LOG.logInfo(methodName,"Put Request with resource path {0}",
                new Object[] {pResourcePath});
            FlexRESTClient baseClient = pClient.path(pResourcePath);
            if (pQueryParams != null) {
                for (Map.Entry<String, Serializable> queryParam : pQueryParams.entrySet()) {
                    baseClient = baseClient.addQueryParameter(
                        queryParam.getKey(), queryParam.getValue());
                }
            }
            FlexRESTClientResponse response = baseClient
                .mediatype(MediaType.APPLICATION_JSON_TYPE).put(createJson(pPayload));
            // Because this call comes first, any exception it raises is thrown before the 401, 403
            // and 404 messages in checkStatusAndResponse can apply.
            RestService.checkResponse(response);
            checkStatusAndResponse(response);

            responseObject = RestService.readJsonObject(response.getResponseString());
            LOG.logFine(methodName,"Validated that JSON data was received from URL invocation. {0}",
                new Object[] {responseObject});
        } catch (ApiException e) {
            LOG.logInfo(methodName,"ApiException while getting the request ", e);
            throw e;
        } catch (Exception e) {
            LOG.logInfo(methodName,"Failed in Put request ", e);
            throw new ApiException("Request failed. " + e.getMessage(), "");
        }
        LOG.logFinestExiting(methodName);
        return responseObject;
    }

    /**
     * Delegates with an empty query-parameter map; credentials come before the resource path.
     */
    public JsonObject patchRequest(
        String pHostName, String pUserName, String pPassword, String pResourcePath,
        String pPayload)
    throws ApiException {
        return patchRequest(pHostName, pUserName, pPassword, pResourcePath,
            new HashMap<String, Serializable>(), pPayload);
    }

    public JsonObject patchRequest(
        String pHostName, String pUserName, String pPassword, String pResourcePath,
        Map<String, Serializable> pQueryParams, String pPayload)
    throws ApiException {
        final String methodName = "patchRequest";
        LOG.logFineEntering(methodName, new Object[] {pHostName, pUserName,
            ((pPassword == null) ? null : "*****"), pResourcePath, pQueryParams});
        FlexRESTClient restService = getRestService(pHostName, pUserName, pPassword);
        JsonObject responseObject = patchRequest(restService, pResourcePath, pQueryParams, pPayload);
        LOG.logFineExiting(methodName);
        return responseObject;
    }

    public JsonObject patchRequest(
        String pHostName, String pBearerToken, String pResourcePath, String pPayload)
    throws ApiException {
        return patchRequest(pHostName, pBearerToken, pResourcePath,
            new HashMap<String, Serializable>(), pPayload);
    }

    public JsonObject patchRequest(
        String pHostName, String pBearerToken, String pResourcePath,
        Map<String, Serializable> pQueryParams, String pPayload)
    throws ApiException {
        final String methodName = "patchRequest";
        LOG.logFineEntering(methodName, new Object[] {pHostName,
            ((pBearerToken == null) ? null : "*****"), pResourcePath, pQueryParams});
        FlexRESTClient restService = getRestService(pHostName, pBearerToken);
        JsonObject responseObject = patchRequest(restService, pResourcePath, pQueryParams, pPayload);
        LOG.logFineExiting(methodName);
        return responseObject;
    }

    /**
     * Shared PATCH path. Its steps and check order match putRequest: RestService.checkResponse
     * runs ahead of checkStatusAndResponse, and the reply must parse as a JSON object.
     */
    private JsonObject patchRequest(
        FlexRESTClient pClient, String pResourcePath, Map<String, Serializable> pQueryParams,
        String pPayload)
        throws ApiException {
        final String methodName = "patchRequest";
        LOG.logFinestEntering(methodName);
        JsonObject responseObject = null;
        try {
            LOG.logInfo(methodName,"Patch Request with resource path {0}",
                new Object[] {pResourcePath});
            FlexRESTClient baseClient = pClient.path(pResourcePath);
            if (pQueryParams != null) {
                for (Map.Entry<String, Serializable> queryParam : pQueryParams.entrySet()) {
                    baseClient = baseClient.addQueryParameter(
                        queryParam.getKey(), queryParam.getValue());
                }
            }
            FlexRESTClientResponse response = baseClient
                .mediatype(MediaType.APPLICATION_JSON_TYPE).patch(createJson(pPayload));
            RestService.checkResponse(response);
            checkStatusAndResponse(response);
            responseObject = RestService.readJsonObject(response.getResponseString());
            LOG.logFine(methodName, "Validated that JSON data was received from URL "
                + "invocation. {0}", new Object[] {responseObject});
        } catch (ApiException e) {
            LOG.logInfo(methodName,"ApiException while getting the request ", e);
            throw e;
        } catch (Exception e) {
            LOG.logInfo(methodName,"Failed in Patch request ", e);
            throw new ApiException("Request failed. " + e.getMessage(), "");
        }
        LOG.logFinestExiting(methodName);
        return responseObject;
    }

    /**
     * Rejects an HTML page only when the status is 2xx. It checks no status codes and does not
     * parse the body as JSON. The test is case-insensitive because the trimmed body is
     * upper-cased: "<!doctype html>" becomes "<!DOCTYPE HTML>" and throws.
     */
    public void checkValidJsonResponse(FlexRESTClientResponse pClientResponse) throws ApiException {
        final String methodName = "checkValidJsonResponse";
        LOG.logFineEntering(methodName);
        if (pClientResponse.getResponse().getStatusInfo().getFamily()
                == Response.Status.Family.SUCCESSFUL) {
            String responseAsString = pClientResponse.getResponseString();
            if (responseAsString != null) {
                responseAsString = responseAsString.trim();
                if (((responseAsString.toUpperCase().startsWith("<!DOCTYPE HTML>")
                        || responseAsString.toUpperCase().startsWith("<HTML>")))) {
                    throw new ApiException("Check URL - Invalid response received.", "");
                }
            }
        }
        LOG.logFineExiting(methodName);
    }

}
