package jaltenix.fd.model.pojos.webhook;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.pojos.BasePOJO;

import groovy.json.JsonSlurper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.MediaType;

/**
 *
 * JAVA BEAN
 *
 * Models an incoming webhook message
 *
 */
public class Webhook extends BasePOJO {

    static {
        /* allow up to 512 entries (a power of 2) in a map before using alternative hashing */
        System.setProperty("jdk.map.althashing.threshold", "512");
    }

    private static final long serialVersionUID = -7617906956596156867L;
    private static final String CLZ_NAM = Webhook.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private String mPayload;
    private transient Object mWorkingPayload;
    private Map<String, String> mHeaders = new HashMap<String, String>();
    private Map<String, String> mQueryParams = new HashMap<String, String>();
    private String mWebhookPath;
    private Map<String, String> mProperties = new HashMap<String, String>();

    /* These are the values that are passed into the groovy function scripts */
    public final static String PAYLOAD_GROOVY_VAR = "PAYLOAD";
    public final static String HTTP_HEADERS_GROOVY_VAR = "HTTP_HEADERS";
    public final static String QUERY_PARAMS_GROOVY_VAR = "QUERY_PARAMS";
    public final static String HTTP_REMOTE_ADDR_GROOVY_VAR = "FLX_REMOTE_ADDR";
    public final static String HTTP_REMOTE_HOST_GROOVY_VAR = "FLX_REMOTE_HOST";
    public final static String MESSAGE_ID_GROOVY_VAR = "FLX_MESSAGE_ID";
    public final static String PRISTINE_PAYLOAD_GROOVY_VAR = "FLX_PRISTINE_PAYLOAD";


    /**
     * Sets the raw webhook payload as a string
     *
     * @param pPayload The payload
     */
    public void setPayload(final String pPayload) {
        mPayload = pPayload;
    }

    /**
     * Gets the raw webhook payload as a string
     *
     * @return The payload
     */
    public String getPristinePayload() {
        return mPayload;
    }

    /**
     * Gets a parsed object view of the webhook payload
     *
     * @return An object view of webhook payload
     */
    public Object getWorkingPayload() {
        // Parses once and caches the result. Later changes to the payload or headers are not seen
        // until mWorkingPayload is cleared.
        final String methodName = "getWorkingPayload";
        LOG.logFinestEntering(methodName);

        if (mWorkingPayload == null) {
            try {
                /* assume json as it is the most common */
                LOG.logInfo(methodName, "Attempting to convert native payload to json object");
                mWorkingPayload = new JsonSlurper().parseText(getJsonString());

            } catch (Exception e) {
                LOG.logInfo(methodName, "Failed converting payload to json object {0}", new Object[]{e.getMessage(),e});
                mWorkingPayload = mPayload;
            }
        }

        return mWorkingPayload;
    }

    /**
     * Sets the http headers from the webhook
     *
     * @param pHeaders The headers
     */
    public void setHeaders(final Map<String, String> pHeaders) {
        // The caller's map is kept as given, so later addHeader calls write into it, and a null
        // map makes addHeader and the header lookup throw.
        mHeaders = pHeaders;
    }

    /**
     * Sets the individual http headers from the webhook
     * @param key The key
     * @param value The value
     */
    public void addHeader(final String key, final String value) {
        mHeaders.put(key, value);
    }

    /**
     * Gets the http headers from the webhook
     *
     * @return The headers
     */
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * Sets the query params from the webhook
     *
     * @param pQueryParams The query params
     */
    public void setQueryParams(final Map<String, String> pQueryParams) {
        // The caller's map is kept as given, so addQueryParam writes into it, and null makes
        // addQueryParam throw.
        mQueryParams = pQueryParams;
    }

    /**
     * Sets the individual query params from the webhook
     * @param key The key
     * @param value The value
     */
    public void addQueryParam(final String key, final String value) {
        mQueryParams.put(key, value);
    }

    /**
     * Gets the query params from the webhook
     *
     * @return The query params
     */
    public Map<String, String> getQueryParams() {
        return mQueryParams;
    }

    /**
     * Set additional properties
     *
     * @param pProperties the additional properties
     */
    public void setProperties(final Map<String, String> pProperties) {
        mProperties = pProperties;
    }

    /**
     * Add an additional property
     *
     * @param key The key
     * @param value The value
     */
    public void addProperty(final String key, final String value) {
        mProperties.put(key, value);
    }

    /**
     * Get the additional properties
     *
     * @return The additional properties
     */
    public Map<String, String> getProperties() {
        return mProperties;
    }

    /**
     * Set the webhook path
     *
     * @param pWebhookPath the webhook path
     */
    public void setWebhookPath(final String pWebhookPath) {
        mWebhookPath = pWebhookPath;
    }

    /**
     * Get the webhook path
     * @return the webhook path
     */
    public String getWebhookPath() {
        return mWebhookPath;
    }

    private MediaType getMediaType() {
        final String methodName = "getMediaType";

        // Only the exact spellings "Content-Type" and "content-type" are checked. Other casings
        // are treated as missing and default to JSON.
        String contentType = mHeaders.get("Content-Type");
        if(contentType == null) {
            contentType = mHeaders.get("content-type");
        }

        if(contentType == null) {
            LOG.logWarning(methodName, "Couldn't find content-type in headers. Defaulting to application/json");
            contentType = "application/json";
        }
        // The header value is parsed as given, so a malformed content type throws here.
        // getWorkingPayload catches that and falls back to the raw payload.
        return MediaType.valueOf(contentType);
    }

    private String getJsonString() throws UnsupportedEncodingException {
        final String methodName = "getJsonString";

        String jsonString = mPayload;
        // Only form-urlencoded bodies are changed. Other media types pass through as is, even if
        // they are not JSON.
        if(getMediaType().isCompatible(MediaType.APPLICATION_FORM_URLENCODED_TYPE)) {

            LOG.logInfo(methodName, "Content type is url encoded, decoding...");
            jsonString = URLDecoder.decode(mPayload, "UTF-8");

            // Trims any text around the outermost braces. For example, "payload={"a":1}" becomes
            // "{"a":1}" after decoding.
            if (!jsonString.startsWith("{") && jsonString.contains("{")) {
                jsonString = jsonString.substring(jsonString.indexOf("{"));
            }

            if (!jsonString.endsWith("}") && jsonString.contains("}")) {
                jsonString = jsonString.substring(0, jsonString.lastIndexOf("}") + 1);
            }
        }

        return jsonString;
    }

    /**
     * The properties are added last, so a property named PAYLOAD or HTTP_HEADERS replaces the
     * built-in value of the same name.
     */
    public Map<String, Object> getBindingVariables() {
        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put(PAYLOAD_GROOVY_VAR, this.getWorkingPayload());
        vars.put(PRISTINE_PAYLOAD_GROOVY_VAR, this.getPristinePayload());
        vars.put(HTTP_HEADERS_GROOVY_VAR, this.getHeaders());
        vars.put(QUERY_PARAMS_GROOVY_VAR, this.getQueryParams());
        // A null map from setProperties makes this throw a NullPointerException.
        vars.putAll(this.getProperties());
        return vars;
    }

    /**
     * Returns object as string.
     * @return the object as string
     */
    @Override
    public String toString() {
        return this.getClass().getName()
                + " - with payload \n" +  mPayload;      }

}
