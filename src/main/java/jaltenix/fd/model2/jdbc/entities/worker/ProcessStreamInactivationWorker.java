/*
 * Background call that hands one project id and one stream id to ProjectBranchAPI to process the
 * stream's inactivation. Any Throwable is logged as a warning and swallowed, so the caller always
 * gets null and never sees whether the inactivation worked.
 */
package jaltenix.fd.model2.jdbc.entities.worker;

import jaltenix.fd.model2.api.ProjectBranchAPI;
import jaltenix.fd.model2.api.internal.AbstractAsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Process the inactivation of a project stream in the background.
 */
public class ProcessStreamInactivationWorker extends AbstractAsyncAPICall<Object>
{
	private static final String CLZ_NAM = ProcessStreamInactivationWorker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(ProcessStreamInactivationWorker.CLZ_NAM);

    private Long mProjectId;
	private Long mStreamId;

	public ProcessStreamInactivationWorker(Long pProjectId, Long pStreamId)
	{
		mProjectId = pProjectId;
		mStreamId = pStreamId;
	}

	@Override
	public Object invokeMethod() throws Exception
	{
		final String methodName = "invokeMethod";
		LOG.logFinerEntering(methodName);
		try
		{
			// Both ids are passed unchanged; neither is checked here.
			new ProjectBranchAPI().processStreamInactivation(mProjectId, mStreamId);
		}
		catch (Throwable ex)
		{
			// this background thread cannot fail.
			LOG.logWarning(methodName, "Ignoring exception in background thread", ex);
		}
		LOG.logFinerExiting(methodName);
		return null;
	}
}
