package jaltenix.fd.services.endpoint;

import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.core.workflow.WorkflowExecutionContext;
import jaltenix.fd.model.endpoint.pojos.EndPoint;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.model2.api.PluginExecutionAPI;
import jaltenix.fd.services.plugin.exec.lifecycle.PluginExecutionLifecycle;
import jaltenix.fd.services.plugin.factories.PluginExecutionLifecycleFactory;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Business methods for EndPoint - Real work gets done here
 */
public class EndPointService {

    // Constants
    private final static String CLZ_NAM = EndPointService.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // Constructors

    /**
     * Default Constructor
     */
    public EndPointService() {
        super();
    }

    /**
     * Finds resource types appropriate for specified End Point.
     * 
     * @param pContext
     * @param pEndpointId
     * @return resourceTypes
     * @throws FlexCheckedException
     */
    public String findEndpointResourceTypes(WorkflowExecutionContext pContext,
            Long pEndpointId) throws FlexCheckedException {

        final String methodName = "findEndpointResourceTypes";
        LOG.logFinestEntering(methodName, new Object[] {pContext, pEndpointId});

        String result = null;
        try {
            // Service call
            PluginExecutionAPI api = new PluginExecutionAPI();
            result = api.findEndpointResourceTypes(pContext, pEndpointId);

        } catch (Exception e) {
            throw new FlexCheckedException("FDSV-01264",
                    "Unable to find resource types for endpoint", e);
        }

        LOG.logFinestExiting(methodName, result);

        return result;
    }

    /**
     * Finds appropriate end point models for specified context
     * 
     * @param pContext
     * @return EndPointModels
     * @throws FlexCheckedException
     */
    public EndPoint[] findEndPointsByContext(WorkflowExecutionContext pContext)
            throws FlexCheckedException {
        // This placeholder is always replaced by the API result or abandoned when an exception is
        // thrown.
        EndPoint[] result = new EndPoint[1];

        try {
            // Service call
            PluginExecutionAPI api = new PluginExecutionAPI();

            result = api.findEndPointsByExecutionContext(pContext);

        } catch (Exception e) {
            throw new FlexCheckedException("FDSV-01251",
                    "Unable to find endpoints for context", e);
        }

        return result;
    }

    /**
     * Finds selected endpoints based on context and resource
     * 
     * @param pContext
     * @param pEndPoints
     * @param pResource
     * @return selected endpoints
     * @throws FlexCheckedException
     */
    public EndPoint[] findSelectedEndPoints(WorkflowExecutionContext pContext,
            EndPoint[] pEndPoints, String pResource)
            throws FlexCheckedException {

        EndPoint[] result = null;
        try {

            // Service call
            PluginExecutionAPI api = new PluginExecutionAPI();
            result = api.findSelectedEndPoints(pContext, pEndPoints, pResource);

        } catch (Throwable ex) {
            String msg = "Error selecting endpoints for resource \""
                    + pResource + "\"";
            throw new FlexCheckedException("FDSV-01250", msg, ex);
        }

        return result;
    }

    /**
     * Select and creates a plugin class and executes it
     * 
     * @param pPlan
     * @return Result
     * @throws FlexCheckedException
     * @throws IOException
     */
    public PluginResult execute(PluginExecutionPlan pPlan)
            throws FlexCheckedException, IOException {
        PluginResult result = null;
        // Zero or a negative value means no throttle, and the plan runs directly on the calling
        // thread.
        int maxConcurrent = pPlan.getPluginConcurrentThreads();

        // If we have any restrictions on the number of threads we
        // can spawn for this type of plugin or end point then we
        // will throttle the execution via the Threadpool mechanism
        // The new ThreadPool size can take care of throttling for us
        // just simply place in a worker instance that will execute
        // When a thread becomes available it will take over
        if (maxConcurrent > 0) {
            EndPointThreadpoolCache pool = EndPointThreadpoolCache
                    .singleton();
            // One pool per endpoint id and plugin name, sized by this plan's thread count when
            // first created; later plans with a different count reuse the existing size.
            ExecutorService threadpool = pool.getThreadpool(pPlan);
            Future<PluginResult> future = threadpool.submit(new EndPointPluginThrottleWorker(pPlan));
            try {
                // Blocks the caller until a pool thread is free and the plugin finishes, so the
                // throttle limits concurrency without making the call asynchronous.
                result = future.get();
            } catch (ExecutionException e) {
                //Propagate the exception thrown by the lifecycle
                if (e.getCause() instanceof FlexCheckedException) {
                    // Unwraps the worker's failure so callers see the same exception types as on
                    // the unthrottled path.
                    throw (FlexCheckedException) e.getCause();
                } else if (e.getCause() instanceof IOException) {
                    throw (IOException) e.getCause();
                } else if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                } else {
                    // Any other Throwable, such as an Error, is wrapped so it still leaves as a
                    // checked exception.
                    throw new FlexCheckedException(e.getCause());
                }
            } catch (InterruptedException e) {
                // The interrupt is logged and not rethrown or restored; the method then returns
                // null while the plugin may still be running on the pool thread.
                LOG.logWarning("execute", 
                        "Thread interrupted while waiting for plugin execution", e);
            }

        } else {
            PluginExecutionLifecycle lifecycle = PluginExecutionLifecycleFactory
                    .createPluginExecutionLifecycle(pPlan);
            result = lifecycle.execute();
        }

        return result;
    }

    /**
     * Tests connection to endpoint
     * 
     * @param pEndPoint
     * @throws FlexCheckedException
     * @throws IOException
     */
    public void testConnection(EndPoint pEndPoint) throws FlexCheckedException,
            IOException {
        final String methodName = "testConnection";
        // Reads pEndPoint before the try, so a null endpoint fails here with a runtime exception,
        // not a FlexCheckedException.
        LOG.logInfoEntering(methodName, new Object[] {
                pEndPoint.getConnectionType(), pEndPoint.getHostAddress()});

        PluginExecutionLifecycle lifecycle = null;
        try {
            PluginExecutionPlan plan = new PluginExecutionPlan();
            plan.setEndPoint(pEndPoint);
            lifecycle = PluginExecutionLifecycleFactory
                    .createPluginExecutionLifecycle(plan);
            lifecycle.testConnection();
            
        } catch (SocketTimeoutException ste) {
            throw new FlexCheckedException("Connection to the endpoint [" + pEndPoint.getName() + "] timed out.");
        } catch(UnknownHostException uhe) {
            throw new FlexCheckedException("Host for the endpoint [" + pEndPoint.getName() + "] is unknown.");
        } finally {
            // Disconnect from endpoint
            try {
                // Lifecycle is null when the factory threw, and the guard stops that from hiding
                // the original exception.
                if (lifecycle != null) {
                    lifecycle.disconnect();
                }
            } catch (Exception e) {
                LOG.logWarning(methodName,
                        "Failure disconnecting from endpoint: "
                                + pEndPoint.getName(), e);
            }
        }

        LOG.logInfoExiting(methodName);

    }

    /**
     * Uploads a public key to the endpoint, connecting with the given password
     * 
     * @param pEndPoint
     * @param pPassword
     * @param pPublicKey
     * @throws FlexCheckedException
     * @throws IOException
     */
    public void uploadPublicKey(EndPoint pEndPoint, String pPassword,
            String pPublicKey) throws FlexCheckedException, IOException {
        final String methodName = "uploadPublicKey";
        LOG.logInfoEntering(methodName, new Object[] {
                pEndPoint.getConnectionType(), pEndPoint.getHostAddress()});

        PluginExecutionLifecycle lifecycle = null;
        try {
            PluginExecutionPlan plan = new PluginExecutionPlan();
            
            // Forces password authentication for this connection; the key and passphrase on the
            // caller's EndPoint object are cleared in place and stay cleared afterward.
            pEndPoint.setPassword(pPassword);
            pEndPoint.setPrivateKey(null);
            pEndPoint.setPassPhrase(null);
            
            plan.setEndPoint(pEndPoint);
            lifecycle = PluginExecutionLifecycleFactory
                    .createPluginExecutionLifecycle(plan);
            lifecycle.uploadPublicKey(pPassword, pPublicKey);
        } finally {
            // Disconnect from endpoint
            try {
                // No null check here: if creating the lifecycle fails, the resulting
                // NullPointerException is caught and logged, and the original exception still
                // propagates.
                lifecycle.disconnect();
            } catch (Exception e) {
                LOG.logWarning(methodName,
                        "Failure disconnecting from endpoint: "
                                + pEndPoint.getName(), e);
            }
        }

        LOG.logInfoExiting(methodName);

    }
}
