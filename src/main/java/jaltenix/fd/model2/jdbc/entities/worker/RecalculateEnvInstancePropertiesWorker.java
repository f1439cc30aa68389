/*
 * Background call that recalculates environment instance properties for one or more instance ids,
 * in the order given, using a single API object. Each id is guarded on its own, so a failure is
 * logged and the next id is still processed; the call always returns null.
 */
package jaltenix.fd.model2.jdbc.entities.worker;

import jaltenix.fd.model2.api.EnvironmentInstancePropertyAPI;
import jaltenix.fd.model2.api.internal.AbstractAsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class RecalculateEnvInstancePropertiesWorker extends AbstractAsyncAPICall<Object>
{
	private static final String CLZ_NAM = RecalculateEnvInstancePropertiesWorker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * A list, so an id supplied twice is recalculated twice.
     */
    private List<Long> mInstanceIDs = new ArrayList<>();

	public RecalculateEnvInstancePropertiesWorker(Long pInstanceID)
	{
        mInstanceIDs.add(pInstanceID);
	}

    public RecalculateEnvInstancePropertiesWorker(List<Long> pInstanceIDs)
    {
        // Copies the elements into this worker's own list, so later changes to the caller's list
        // do not change what is processed.
        mInstanceIDs.addAll(pInstanceIDs);
    }

	@Override
	public Object invokeMethod() throws Exception
	{
		final String methodName = "invokeMethod";

		EnvironmentInstancePropertyAPI api = new EnvironmentInstancePropertyAPI();
        for (Long instance : mInstanceIDs)
        {
            // The try sits inside the loop so one bad instance does not skip the rest.
            try
            {
                api.recalculateEnvironmentInstanceProperties(instance);
            }
            catch (Throwable ex)
            {
                // this background thread cannot fail.
                LOG.logWarning(methodName, "Ignoring exception in background thread", ex);
            }
        }
		LOG.logFinerExiting(methodName);
		return null;
	}
}
