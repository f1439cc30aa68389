/*
 * Shared periodic job that batches project ids marked for property recalculation and handles them
 * whenever the LongRunningAsyncAPICall base runs invokeMethod0. Any thread may add ids through
 * markForRecalculate. Each run takes the whole pending set under the lock and recalculates outside
 * it, so adding ids is not blocked by slow work.
 */
package jaltenix.fd.model2.jdbc.entities.worker;

import jaltenix.fd.model2.api.ProjectPropertyAPI;
import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecalculateProjectPropertiesWorker extends LongRunningAsyncAPICall
{
	private static final String CLZ_NAM = RecalculateProjectPropertiesWorker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * 1 × 60 × 1000 = 60,000 milliseconds, the interval handed to the base for the singleton.
	 */
	private static final long ONE_MINUTE = 1 * 60 * 1000;

	// singleton instance
	private static RecalculateProjectPropertiesWorker sSingleton = new RecalculateProjectPropertiesWorker(ONE_MINUTE);

	/**
	 * A set, so a project marked several times between runs is recalculated once; guarded by this
	 * object's monitor.
	 */
	private Set<Long> mProjectIds = new HashSet<Long>();

    public RecalculateProjectPropertiesWorker(long pIntervalMillis)
	{
		super(pIntervalMillis);
	}

	public static RecalculateProjectPropertiesWorker singleton()
	{
		return sSingleton;
	}

	@Override
	protected void invokeMethod0()
	{
		process();
	}

	public synchronized void markForRecalculate(Long pProjectId)
	{
		mProjectIds.add(pProjectId);
	}

	public synchronized void markForRecalculate(Set<Long> pProjectIds)
	{
		mProjectIds.addAll(pProjectIds);
	}

	private synchronized List<Long> getForRecalculate()
	{
		// Copying and clearing under the same lock means an id marked at the same moment lands in
		// either this batch or the next one, not neither.
		List<Long> ids = new ArrayList<Long>(mProjectIds);
		mProjectIds.clear();

		return ids;
	}

	private void process()
	{
		final String methodName = "process";
		LOG.logFinerEntering(methodName);

		try
		{
			List<Long> projectIds = getForRecalculate();
			for (Long projectId : projectIds)
			{
				// background processes
				FlexContext.singleton().getUserProfile().setUserName("fdauto");

				try
				{
					// Per-project try: a failure is logged with the project id and the loop
					// continues.
					new ProjectPropertyAPI().recalculateProjectProperties(projectId);
				}
				catch (Throwable ex)
				{
					// this background thread cannot fail.
					LOG.logWarning(methodName, "Failed to recalculate properties for project " + projectId + ", ignoring.", ex);
				}
			}
		}
		catch (Throwable e)
		{
			// this background thread cannot fail.
			LOG.logWarning(methodName, "Ignoring exception in background thread", e);
		}
		LOG.logFinerExiting(methodName);
	}
}
