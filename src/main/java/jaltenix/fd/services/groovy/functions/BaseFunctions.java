/*
 * Shared base for the Groovy function classes. Subclasses supply a key and a cleanup step, and
 * inherit helpers for parsing dates, turning script payloads into JSON or typed objects, running
 * authenticated HTTP GETs and loading integration instances. Loading an instance fetches it by
 * code and type. It then resolves each credential-backed property into its secret, writes the
 * secret into the property, and passes it to the log functions and the script reference when those
 * are set. The script reference comes from setScriptRef or is assigned directly by subclasses in
 * this package, so it may be null.
 */
package jaltenix.fd.services.groovy.functions;

import com.fasterxml.jackson.databind.ObjectMapper;

import jaltenix.fd.model.groovy.GroovyFunctionHide;
import jaltenix.fd.model.integration.credstore.CredentialSecretManager;
import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model.pojos.rest.topology.integrations.IntegrationInstancePojo;
import jaltenix.fd.model.script.ExecuteScript;
import jaltenix.fd.model.settings.FlexDeploySettings;
import jaltenix.fd.model2.api.IntegrationInstanceAPI;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexNotFoundException;
import jaltenix.ff.common.core.logging.FlexLogger;

import groovy.json.JsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonReader;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

public abstract class BaseFunctions {
    private static final String CLZ_NAM = BaseFunctions.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Each subclass returns a fixed key, such as EMAIL, TOPOLOGY or HMAC in the classes here.
     */
    @GroovyFunctionHide
    public abstract String getGroovyKey();

    @GroovyFunctionHide
    public abstract void cleanup();

    /**
     * Receives each resolved secret value; stays null when the single-argument constructor is
     * used.
     */
    LogFunctions mFLOG;
    /**
     * Told about each resolved secret; null until set, so it is checked before use.
     */
    ExecuteScript mScriptRef;


    public BaseFunctions(boolean isExecute) {

    }

    public BaseFunctions(boolean isExecute, LogFunctions pFLOG) {
        mFLOG = pFLOG;
    }


    public void setScriptRef(ExecuteScript pScriptRef) {
        mScriptRef = pScriptRef;
    }

    @GroovyFunctionHide
    protected LogFunctions getLogFunctions(){
        return mFLOG;
    }

    /**
     * Builds a new SimpleDateFormat on each call. The zone is applied only when tz is non-null;
     * otherwise the JVM default zone is used. A ParseException is wrapped in FlexCheckedException.
     */
    @GroovyFunctionHide
    Date tryGetDate (String strDate, String format, TimeZone tz) throws FlexCheckedException {
        Date date=null;
        DateFormat formatter = new SimpleDateFormat(format);
        if(tz != null)
            formatter.setTimeZone(tz);
        try {
            date = formatter.parse(strDate);
        } catch (ParseException ex) {
            throw new FlexCheckedException(ex);
        }
        return date;
    }

    /**
     * Round-trips the Groovy payload through JSON: JsonBuilder serializes it, then Jackson binds
     * the text to pClass. Any binding failure becomes a FlexCheckedException naming the target
     * class.
     */
    @GroovyFunctionHide
    <T> T getEventPayload(Object pPayload, Class<T> pClass) throws FlexCheckedException{
        final String methodName = "getEventPayload";
        LOG.logFinestEntering("getEventPayload");

        JsonBuilder jsonBuilder = new JsonBuilder(pPayload);
        String jsonString = jsonBuilder.toString();
        ObjectMapper objectMapper = new ObjectMapper();

        T payload = null;
        try {
            payload = objectMapper.readValue(jsonString, pClass);
        } catch (Exception ex){
            throw new FlexCheckedException(String.format("Failed parsing json payload to %s. Are you sure EVENT.payload was passed?", pClass.getSimpleName()), ex);
        }

        LOG.logFinestExiting("getEventPayload");

        return payload;
    }

    /**
     * A String is read as JSON text as it stands; any other object is first serialized by
     * JsonBuilder. Because readObject is used, the text must hold a JSON object at the top level.
     */
    @GroovyFunctionHide
    JsonObject getJsonObject(Object object) {
        Reader reader;
        if (object instanceof String) {
            reader = new StringReader((String) object);
        } else {
            JsonBuilder jsonBuilder = new JsonBuilder(object);
            reader = new StringReader(jsonBuilder.toString());
        }
        try (JsonReader jsonReader = Json.createReader(reader)) {
            return jsonReader.readObject();
        }
    }

    /**
     * Reads the whole stream into a string and closes it. A null stream, which getErrorStream can
     * return, yields the placeholder text instead.
     */
    @GroovyFunctionHide
    private String getStringFromStream(InputStream stream) throws IOException {
        String result = "No Error Message";
        if(stream != null) {
            try(StringWriter writer = new StringWriter()){
                IOUtils.copy(stream, writer);
                stream.close();
                result = writer.toString();
            }
        }
        return result;
    }

    /**
     * Joins user and password with a colon, encodes the UTF-8 bytes as Base64 and prefixes Basic.
     * For user a and password b, this turns a:b into Basic YTpi.
     */
    @GroovyFunctionHide
    private String getAuthHeader(String pBitbucketUser, String pBitbucketPassword) throws UnsupportedEncodingException {
        String preEncoded = String.format("%s:%s", pBitbucketUser, pBitbucketPassword);
        String auth = Base64.encodeBase64String(preEncoded.getBytes("utf-8")).toString();
        return String.format("Basic %s", auth);
    }

    /**
     * Sends one GET with Basic auth and parses the body as a JSON object. Codes below 300 read the
     * body; any other code throws with the code and the error stream text. The connection is
     * disconnected in every case through the finally block.
     */
    @GroovyFunctionHide
    protected JsonObject doSimpleGet(String pUrl, String pUser, String pPassword) throws FlexCheckedException {
        final String methodName = "doSimpleGet";
        LOG.logInfoEntering(methodName, new Object[] {pUrl,pUser});
        String response = null;
        HttpURLConnection connection = null;
        int responseCode = 0;
        try
        {
            URL url = new URL(pUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Authorization", getAuthHeader(pUser, pPassword));
            responseCode = connection.getResponseCode();
            if (responseCode < 300) {
                response = getStringFromStream(connection.getInputStream());
            } else {
                throw new FlexCheckedException(String.format("Received Error performing http get request: %s - %s", responseCode, getStringFromStream(connection.getErrorStream())));
            }
        }
        catch(MalformedURLException ex)
        {
            throw new FlexCheckedException("Invalid url provided to bitbucket diffstat api", ex);
        }
        catch(IOException ex)
        {
            throw new FlexCheckedException(ex);
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        LOG.logInfoExiting(methodName, responseCode);
        return getJsonObject(response);
    }

    /**
     * Throws FlexNotFoundException when no instance matches the code and type. Otherwise it
     * resolves credential properties in place before returning, so callers get plain values.
     */
    @GroovyFunctionHide
    protected IntegrationInstancePojo findIntegrationInstanceByCode(String pIntegrationInstanceCode, String pType) throws FlexNotFoundException {
        final String methodName = "findIntegrationInstanceByCode";
        LOG.logFinestEntering(methodName,new Object[]{pIntegrationInstanceCode});
        IntegrationInstanceAPI integrationInstanceMgr = new IntegrationInstanceAPI();
        IntegrationInstancePojo pojo =  integrationInstanceMgr.getIntegrationInstancePojoByCode(pIntegrationInstanceCode, pType);
        if(pojo == null){
            String error = String.format("No Integration instance exists with code %s", pIntegrationInstanceCode);
            throw new FlexNotFoundException(error);
        }else{
            decryptIntegrationInstance(pojo.getProperties());
        }
        LOG.logFinestExiting(methodName,pojo);
        return pojo;
    }

    /**
     * Overwrites, in place, the value of each property that has a credential id with its secret;
     * properties without one keep their value.
     */
    @GroovyFunctionHide
    protected void decryptIntegrationInstance(List<PropertyValuePojo> properties) {
        for(PropertyValuePojo prop : properties){
            if(prop.getCredentialId() != null){
                String value = getSecret(prop.getCredentialId());
                prop.setPropertyValue(value);
                if (mFLOG != null) {
                    mFLOG.addSecureLogValues(value);
                }
                if (mScriptRef != null) {
                    mScriptRef.captureSecureValue(value);
                }
            }
        }
    }

    /**
     * A FlexDeployAPIException is rethrown as it is, keeping its own code. Any other failure is
     * wrapped with code FDML-30054 and the credential id.
     */
    private String getSecret(Long pCredentialId) {
        String secret = null;
        try {
            secret = CredentialSecretManager.getInstance().getSecret(pCredentialId);
        } catch (FlexDeployAPIException apiex){
            throw apiex;
        } catch (Exception ex) {
            throw new FlexDeployAPIException(ex, "FDML-30054", pCredentialId);
        }
        return secret;
    }

    @GroovyFunctionHide
    protected String getServerBaseUrl() {
        return FlexDeploySettings.singleton().getServerBaseURL(true);
    }

}
