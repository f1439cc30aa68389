package jaltenix.fd.services.endpoint;

import jaltenix.fd.core.plugin.PluginResult;
import jaltenix.fd.model.plugin.PluginExecutionPlan;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.services.plugin.exec.lifecycle.PluginExecutionLifecycle;
import jaltenix.fd.services.plugin.factories.PluginExecutionLifecycleFactory;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import java.util.concurrent.Callable;

/**
 * 
 * Executing plugin action that plugs into the Threadpool framework so that 
 * we can control the number of plugins that are allowed to execute 
 * concurrently on a single end point
 *
 */
public class EndPointPluginThrottleWorker implements Callable<PluginResult> {

    // Members
    private PluginExecutionPlan mPluginExecutionPlan;

    /**
     * Constructor
     */
    public EndPointPluginThrottleWorker(PluginExecutionPlan pPlan) {
        mPluginExecutionPlan = pPlan;
    }

    /**
     * Overrides call
     * 
     * @see java.util.concurrent.Callable#call()
     */
    @Override
    public PluginResult call() throws Exception {
        // Runs on a pool thread, so the user profile and contexts here belong to that thread
        // rather than the caller; the name is set before any plugin work so that work is
        // attributed to "FDeploy".
        FlexUserProfile userProfile = FlexContext.singleton().getUserProfile();
        userProfile.setUserName("FDeploy");
        PluginResult result = null;
        try {
            // Internal execution is opened inside the try so the finally always ends it, even if
            // building or running the lifecycle throws.
            FlexDeployContext.singleton().initiateInternalExecution();
            PluginExecutionLifecycle lifecycle = PluginExecutionLifecycleFactory
                    .createPluginExecutionLifecycle(getPlan());
            result = lifecycle.execute();
        } finally {
            // Pool threads are reused, so the root context and internal-execution state are
            // cleared after every task to keep them from leaking into the next plugin run on this
            // thread.
            FlexContext.singleton().removeRootContext();
            FlexDeployContext.singleton().endInternalExecution();
        }

        // Stays null only if the lifecycle returned null; exceptions propagate to the Future and
        // surface as ExecutionException.
        return result;
    }

    /**
     * Sets the plugin execution plan
     * 
     * @param pPlan
     */
    public void setPlan(PluginExecutionPlan pPlan) {
        mPluginExecutionPlan = pPlan;
    }

    /**
     * Gets the plugin execution plan
     * 
     * @return PluginExecutionPlan
     */
    public PluginExecutionPlan getPlan() {
        return mPluginExecutionPlan;
    }
}
