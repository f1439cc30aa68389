/*
 * Background call that loads the non-completed dynamic package ids of one project and updates each
 * one through ProjectPackageAPI. A failure on one package is logged and the loop moves on. A
 * failure while loading the list is logged by the outer catch, and invokeMethod returns null in
 * every case.
 */
package jaltenix.fd.model2.jdbc.entities.worker;

import jaltenix.fd.model2.api.ProjectPackageAPI;
import jaltenix.fd.model2.api.internal.AbstractAsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;

/**
 * Update the non-completed dynamic packages of a project.
 */
public class ProcessDynamicPackageUpdatesWorker extends AbstractAsyncAPICall<Object>
{
	private static final String CLZ_NAM = ProcessDynamicPackageUpdatesWorker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Project whose packages are processed; fixed at construction.
	 */
	private Long mProjectId;

	public ProcessDynamicPackageUpdatesWorker(Long pProjectId)
	{
		mProjectId = pProjectId;
	}

	@Override
	public Object invokeMethod() throws Exception
	{
		final String methodName = "invokeMethod";
		LOG.logFinerEntering(methodName);
		try
		{
			List<Long> dynamicPackageIds = new ProjectPackageAPI().getNonCompletedDynamicPackageIds(mProjectId);
			for (Long pkgId : dynamicPackageIds)
			{
				// Each update catches its own Throwable, so one failing package does not stop the
				// remaining ones.
				updateDynamicPackage(pkgId);
			}
		}
		catch (Throwable ex)
		{
			// this background thread cannot fail.
			LOG.logWarning(methodName, "Ignoring exception in background thread", ex);
		}
		LOG.logFinerExiting(methodName);

			// The Object result carries nothing; callers always get null.
			return null;
	}

	private void updateDynamicPackage(Long pPackageId)
	{
		final String methodName = "updateDynamicPackage";
		LOG.logFinerEntering(methodName, pPackageId);

		try
		{
			new ProjectPackageAPI().updateDynamicPackage(pPackageId);
		}
		catch (Throwable ex)
		{
			// this background thread cannot fail.
			LOG.logWarning(methodName, "Failure updating dynamic package id {0} for project id {1}. Ignoring exception in background thread.",
					pPackageId, mProjectId, ex);
		}
		LOG.logFinerExiting(methodName, pPackageId);
	}
}
