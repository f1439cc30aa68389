/*
 * Gives Groovy scripts REST helpers under the key "REST". forward posts a payload as JSON to a URL
 * and returns the HTTP status code, and getClient returns a new, unconfigured client for scripts
 * to build their own calls. No state is kept between calls.
 */
package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;

import org.json.JSONObject;

public class RestFunctions extends BaseFunctions {

    private static final String CLZ_NAM = RestFunctions.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public RestFunctions(boolean isExecute, LogFunctions pLogFunctions) {
        super(isExecute, pLogFunctions);
    }

    public RestFunctions(boolean isExecute) {
        super(isExecute);
    }

    /**
     * This no-argument form builds a non-executing instance and gives it its own non-executing
     * LogFunctions.
     */
    public RestFunctions(){
        super(false, new LogFunctions(false));
    }

    @GroovyFunctionDef(
            desc = "Forwards a FlexDeploy Event via a POST request to another url, essentially making it a webhook",
            params = {
                    "url - The url to forward the request to",
                    "payload - The payload to forward, typically just the EVENT variable"
            }
    )
    public int forward(String pUrl, Object pPayload) throws FlexCheckedException {
        final String methodName = "forward";
        LOG.logInfoEntering(methodName, new Object[]{pUrl});
        // JSONObject.wrap turns maps and beans into a JSONObject. If wrap yields another type, for
        // example a JSONArray for a collection, this cast throws ClassCastException.
        JSONObject payload = (JSONObject) JSONObject.wrap(pPayload);
        FlexRESTClientResponse response = new FlexRESTClient().url(pUrl).post(payload.toString());
        // The response body is logged at INFO, and only the status code goes back to the script.
        LOG.logInfoExiting(methodName, response.getResponseString());
        return response.getResponseCode();
    }

    @GroovyFunctionDef(
            desc = "Returns a FlexRESTClient object which can be configured to make REST calls.",
            params = {}
    )
    public FlexRESTClient getClient () {
        // Each call returns a separate client instance.
        return new FlexRESTClient();
    }

    @Override
    public String getGroovyKey() {
        return "REST";
    }

    @Override
    public void cleanup() {

    }

}
