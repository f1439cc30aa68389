/*
 * Periodic job, run through a singleton with a ten-minute interval, that works through the target
 * group workflow update background actions. For each action it reconciles the target group's
 * property sets, unless this server is an isolated network target. It then recalculates
 * environment instance properties for the action's object id. Each action runs as "fdauto" inside
 * its own try, so one failure does not stop the others.
 */
package jaltenix.fd.model2.jdbc.entities.worker;

import jaltenix.fd.model.utils.FlexDeployServer;
import jaltenix.fd.model2.api.EnvironmentInstancePropertyAPI;
import jaltenix.fd.model2.api.ReconcileTargetGroupPropertySetsAPI;
import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * Handle workflow changes for target group.
 */
public class ReconcileTargetGroupPropertySetsCall extends LongRunningAsyncAPICall
{
	private static final String CLZ_NAM = ReconcileTargetGroupPropertySetsCall.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * 10 × 60 × 1000 = 600,000 milliseconds.
	 */
	private static final long TEN_MINUTES = 10 * 60 * 1000;

	// singleton instance
	private static ReconcileTargetGroupPropertySetsCall sSingleton =
			new ReconcileTargetGroupPropertySetsCall(TEN_MINUTES);

	private ReconcileTargetGroupPropertySetsCall(long pIntervalMillis)
	{
		super(pIntervalMillis);
	}

	public static ReconcileTargetGroupPropertySetsCall singleton()
	{
		return sSingleton;
	}

	private void processBackgroundActions()
	{
		final String methodName = "processBackgroundActions";
		LOG.logFinerEntering(methodName);

		try
		{
			// A failure while loading the actions is caught by the outer catch and logged; no
			// action is processed in that run.
			List<FdBgActionDataObject> allActions =
					new ReconcileTargetGroupPropertySetsAPI().getAllTargetGroupWorkflowUpdatesBackgroundActions();
			for (FdBgActionDataObject action : allActions)
			{
				// background processes
				FlexContext.singleton().getUserProfile().setUserName("fdauto");

				try
				{
					// On an isolated network target server the reconcile is skipped, but the
					// recalculation below still runs.
					if (!FlexDeployServer.singleton().isIsolatedNetworkTargetServer())
					{
						new ReconcileTargetGroupPropertySetsAPI().reconcileTargetGroupPropertySets(action);
					}
					// recalculate the instances of the target group assuming any property sets added elsewhere
					// were linked to the target group.
					new EnvironmentInstancePropertyAPI().recalculateEnvironmentInstanceProperties(action.getObjectId());
				}
				catch (Throwable ex)
				{
					// this background thread cannot fail.
					LOG.logWarning(methodName, "Ignoring exception in background thread", ex);
				}
			}
		}
		catch (Throwable e)
		{
			LOG.logWarning(methodName, "Workflow changes for target group failed, ignore and try again later.", e);
		}

		LOG.logFinerExiting(methodName);
	}


	@Override
	protected void invokeMethod0()
	{
		processBackgroundActions();
	}
}
