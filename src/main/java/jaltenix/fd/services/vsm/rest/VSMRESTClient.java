package jaltenix.fd.services.vsm.rest;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;
import jaltenix.ff.common.core.rest.FlexRESTClientResponse;

import javax.ws.rs.client.Entity;
import javax.ws.rs.core.MediaType;

/**
 * Thin client for the InfluxDB v2 HTTP API; each call builds a fresh token-authenticated
 * FlexRESTClient, so instances hold only connection details and no open connection.
 */
public class VSMRESTClient {
    // --------------------------------------------------------------------------
    // Standard variables used for logging & tracing
    // --------------------------------------------------------------------------
    private static final String CLZ_NAM = VSMRESTClient.class.getName();
    /**
     * One logger per class, keyed by the fully qualified class name.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);
    
    
    // --------------------------------------------------------------------------
    // InfluxDB call parameters
    // --------------------------------------------------------------------------
    /**
     * Defines the precision that is being used for storing timestamps. InfluxDB allows for multiple values,
     * we only allow for one.
     * -ms  	Milliseconds
     */
    private static final String PRECISION = "ms";
    
    /**
     * Endpoint resource that uses to write data to InfluxDB via the http /api/v2/write endpoint
     */
    private static final String WRITE_ENDPOINT_RESOURCE = "/api/v2/write";
    
    /**
     * Endpoint resource that uses to execute queries against InfluxDB via the http /api/v2/query endpoint
     */
    private static final String QUERY_ENDPOINT_RESOURCE = "/api/v2/query";
    
    
    // --------------------------------------------------------------------------
    // InfluxDB connection details
    // --------------------------------------------------------------------------
    /**
     * The base URL that is used for communicating with the overall InfluxDB offering
     */
    private final String mBaseURL;
    
    /**
     * The bucket that FlexDeploy will use for its time series data
     */
    private final String mBucket;
    
    /**
     * The organization is what NEEDS to be used for communicating with the bucket
     */
    private final String mOrg;
    
    /**
     * The token value that needs to be used.
     */
    private final String mToken;
    
    
    
    // -----------------------------------------------------------------------------------------------------------
    //  Constructor
    // -----------------------------------------------------------------------------------------------------------
    public VSMRESTClient(String pURL, String pBucket, String pOrg, String pToken) {
        // Values are stored as given with no null or format checks; a bad URL or token only
        // surfaces when a request is made.
        mBaseURL = pURL;
        mBucket = pBucket;
        mToken = pToken;
        mOrg = pOrg;
    }
    
    
    // -----------------------------------------------------------------------------------------------------------
    //  Private Helper methods
    // -----------------------------------------------------------------------------------------------------------
    /***
     * Gets a {@link FlexRESTClient} that has been setup with the appropriate header requirements to authenticate
     * access to influxDB via a Token.
     * @return the configured client
     */
    private FlexRESTClient getTokenAuthFlexRestClient () throws FlexCheckedException {
        // A new client per call keeps headers, path and query parameters from one request out of
        // the next.
        FlexRESTClient client = new FlexRESTClient ();
        
        // Define the base URL
        client.url (mBaseURL);
        
        // Add the Authorization header
        client.addHeader ("Authorization", "Token " + mToken);
        
        // Add the default timeouts
        client.setConnectTimeout (300000); // 5 minutes
        // The connect timeout (300000 ms) is longer than the read timeout (100000 ms), so a slow
        // connect waits longer than a stalled response.
        client.setReadTimeout (100000);    // 1.67 minutes
        
        // Return the client we created
        return client;
    }
    
    
    // -----------------------------------------------------------------------------------------------------------
    // Public Posting Methods
    // -----------------------------------------------------------------------------------------------------------
    public void writeDataToBucket (String pRequestBody) throws FlexCheckedException {
        // Standard code to help with logging and diagnostics
        final String methodName = "writeDataToBucket";
        // The full request body is passed to entry logging at finer level, so large line-protocol
        // payloads or queries appear in logs when that level is on.
        LOG.logFinerEntering (methodName, (Object[])new Object[] {pRequestBody});
        
        // Now lets build up a flex rest client so we can make the host call
        FlexRESTClient restClient = this.getTokenAuthFlexRestClient ().path (WRITE_ENDPOINT_RESOURCE);
        // The v2 write endpoint takes org and bucket as query parameters; both must match the
        // token's permissions or the write is rejected.
        restClient.addQueryParameter ("org", mOrg);
        restClient.addQueryParameter ("bucket", mBucket);
        // Timestamps in the body must be in milliseconds to match this precision; other units
        // would be misread by InfluxDB.
        restClient.addQueryParameter ("precision", PRECISION);
        
        // Perform the post call
        restClient.mediatype (MediaType.TEXT_PLAIN).setValidateResponse (true).post(pRequestBody);
        
        // Standard closing code
        LOG.logFinestExiting (methodName);
    }
    
    /**
     * Posts a Flux query and returns the raw response; the caller must read the body, which is CSV
     * per the Accept header.
     */
    public FlexRESTClientResponse executeFluxQuery (String pRequestBody) throws FlexCheckedException {
        // Standard code to help with logging and diagnostics
        final String methodName = "executeFluxQuery";
        // The query text is logged on entry at finer level.
        LOG.logFinerEntering (methodName, (Object[])new Object[] {pRequestBody});
        
        // Now lets build up a flex rest client so we can make the host call
        FlexRESTClient restClient = this.getTokenAuthFlexRestClient ().path (QUERY_ENDPOINT_RESOURCE);
        // Queries are scoped only by org; the bucket must be named inside the Flux text itself.
        restClient.addQueryParameter ("org", mOrg);
        // The response body may come back gzip-compressed, so the reader of the response must
        // handle that encoding.
        restClient.addHeader ("Accept-Encoding", "application/gzip");
        restClient.addHeader ("Accept", "application/csv");
        
        // Perform the post call to execute the query and return the response
        FlexRESTClientResponse clientResponse =  restClient.setValidateResponse (true).post (Entity.entity (pRequestBody, "application/vnd.flux"));
        
        // Standard closing code
        LOG.logFinerExiting (methodName, clientResponse.getResponseCode ());
        // Validation is on, so an error status is expected to raise FlexCheckedException before
        // this point.
        return clientResponse;
    }
    
}
