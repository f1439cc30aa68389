/*
 * Periodic job, run through a singleton with a fifteen-minute interval, that loads every pending
 * security permission background action and reconciles each one as the user who created it.
 * Permission change tracking is switched off for the whole batch and switched back on in a finally
 * block. There is no try around each action, so an exception ends the batch, and the remaining
 * actions wait for a later run.
 */
package jaltenix.fd.model2.jdbc.entities.worker;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.ReconcileSecurityPermissionsAPI;
import jaltenix.fd.model2.api.internal.LongRunningAsyncAPICall;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.List;

/**
 * Handle security permission reconciliation work.
 */
public class ReconcileSecurityPermissionsCall extends LongRunningAsyncAPICall
{
	private static final String CLZ_NAM = ReconcileSecurityPermissionsCall.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * 15 × 60 × 1000 = 900,000 milliseconds.
	 */
	private static final long FIFTEEN_MINUTES = 15 * 60 * 1000;

	// singleton instance
	private static ReconcileSecurityPermissionsCall sSingleton = new ReconcileSecurityPermissionsCall(FIFTEEN_MINUTES);

	private ReconcileSecurityPermissionsCall(long pIntervalMillis)
	{
		super(pIntervalMillis);
	}

	public static ReconcileSecurityPermissionsCall singleton()
	{
		return sSingleton;
	}

	private void processBackgroundActions()
	{
		final String methodName = "processBackgroundActions";
		LOG.logFinerEntering(methodName);

		try
		{
			// Set before any reconcile so none of this batch's permission changes are tracked; the
			// finally below ends it even when a reconcile throws.
			FlexDeployContext.singleton().setDoNotTrackPermissionChanges("Y");

			List<FdBgActionDataObject> allActions = new ReconcileSecurityPermissionsAPI().getAllSecurityPermissionBackgroundActions();
			for (FdBgActionDataObject action : allActions)
			{
				// Uses the action's creator when that is non-empty, otherwise the default user
				// name from the base class.
				if (FlexCommonUtils.isNotEmpty(action.getCreatedBy()))
				{
					FlexContext.singleton().getUserProfile().setUserName(action.getCreatedBy());
				}
				else
				{
					FlexContext.singleton().getUserProfile().setUserName(getDefaultUserName());
				}

				// An exception here leaves the loop and goes to the outer catch, which logs it.
				new ReconcileSecurityPermissionsAPI().reconcileSecurityPermission(action);
			}
		}
		catch (Throwable e)
		{
			LOG.logWarning(methodName, "Security permission reconcile failed, ignore and try again later.", e);
		}
		finally
		{
			FlexDeployContext.singleton().endDoNotTrackPermissionChanges();
		}

		LOG.logFinerExiting(methodName);
	}


	@Override
	protected void invokeMethod0()
	{
		processBackgroundActions();
	}
}
