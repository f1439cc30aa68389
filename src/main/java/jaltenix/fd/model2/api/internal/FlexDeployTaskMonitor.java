/*
 * Polls for approval and scheduled-task work on a background loop that runs every 60 seconds or
 * sooner when woken. triggerForRequestId queues request ids and wakes the loop. Each cycle takes
 * the queued ids, checks external approval for each one, then runs the project scheduled-task,
 * project external-approval and pipeline external-approval checks, and finally wakes
 * WorkflowSubmitterWorker. Each check catches and logs its own exceptions, so one failure never
 * skips the checks after it. The queue is guarded by this object's monitor, while the wait and
 * wakeup logic lives in LongRunningAsyncAPICall.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.api.TaskAPI;
import jaltenix.fd.services.workflow.execution.WorkflowSubmitterWorker;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FlexDeployTaskMonitor extends LongRunningAsyncAPICall
{
	private static final String CLZ_NAM = FlexDeployTaskMonitor.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Created eagerly when the class loads; the private constructor makes singleton() the only way
	 * to reach it.
	 */
	private static FlexDeployTaskMonitor sSingleton = new FlexDeployTaskMonitor();
	/**
	 * Ids queued by triggerForRequestId that no cycle has checked yet; getRequestIds replaces this
	 * list rather than clearing it.
	 */
	private List<Long> mRequestIds = new ArrayList<Long>();

	private FlexDeployTaskMonitor()
	{
		// 60 * 1000 = 60,000 ms between cycles when no wakeup arrives.
		super(60 * 1000);
	}

	public synchronized void triggerForRequestId(Long pRequestId)
	{
		// A null id is dropped without waking the loop; a duplicate id is kept, and each copy is
		// checked in the next cycle.
		if (pRequestId != null)
		{
			final String methodName = "triggerForRequestId";
			LOG.logInfo(methodName, "Trigger approval check for request id {0}", pRequestId);
			mRequestIds.add(pRequestId);
			// Ends the current wait early, or, if a cycle is already running, makes the loop start
			// another one right after it.
			wakeup();
		}
	}

	private synchronized List<Long> getRequestIds()
	{
		// Swapping in a new list under the lock hands the old one to this caller alone, so ids
		// added while it is being walked go to the next cycle.
		List<Long> list = mRequestIds;
		mRequestIds = new ArrayList<Long>();
		return list;
	}

	public static FlexDeployTaskMonitor singleton()
	{
		return sSingleton;
	}

	@Override
	protected void invokeMethod0()
	{
		final String methodName = "invokeMethod0";
		LOG.logFinestEntering(methodName);
		this.monitorProjectExternalApprovalForRequests(this.getRequestIds());
		this.monitorProjectScheduledTasks();
		this.monitorProjectExternalApprovals();
		this.monitorPipelineExternalApprovals();
		WorkflowSubmitterWorker.singleton().wakeup();
		LOG.logFinestExiting(methodName);
	}

	private void monitorProjectScheduledTasks()
	{
		final String methodName = "monitorProjectScheduledTasks";
		LOG.logFinestEntering(methodName);
		try
		{
			TaskAPI taska = new TaskAPI();
			taska.monitorProjectScheduledTasks();
			LOG.logFinest(methodName, "Successfully invoked monitorProjectScheduledTasks.");
		}
		catch (Exception e)
		{
			LOG.logWarning(methodName, "Ignore exception in monitorProjectScheduledTasks method", e);
		}
		LOG.logFinestExiting(methodName);
	}

	private void monitorProjectExternalApprovals()
	{
		final String methodName = "monitorProjectExternalApprovals";
		LOG.logFinestEntering(methodName);
		try
		{
			TaskAPI taska = new TaskAPI();
			taska.monitorProjectExternalApprovals();
			LOG.logFinest(methodName, "Successfully invoked monitorProjectExternalApprovals.");
		}
		catch (Exception e)
		{
			LOG.logWarning(methodName, "Ignore exception in monitorProjectExternalApprovals method", e);
		}
		LOG.logFinestExiting(methodName);
	}

	private void monitorProjectExternalApprovalForRequests(List<Long> pRequestIds)
	{
		final String methodName = "monitorProjectExternalApprovalForRequests";
		LOG.logFinestEntering(methodName);
		if (pRequestIds != null)
		{
			for (Long pRequestId : pRequestIds)
			{
				// The try sits inside the loop, so one failing id does not stop the checks for the
				// ids after it.
				try
				{
					TaskAPI taska = new TaskAPI();
					taska.monitorProjectExternalApprovalForRequest(pRequestId);
					LOG.logFinest(methodName, "Successfully invoked monitorProjectExternalApprovalForRequest for {0}", pRequestId);
				}
				catch (Exception e)
				{
					LOG.logWarning(methodName, "Ignore exception in monitorProjectExternalApprovals method", e);
				}
			}
		}
		LOG.logFinestExiting(methodName);
	}

	private void monitorPipelineExternalApprovals()
	{
		final String methodName = "monitorPipelineExternalApprovals";
		LOG.logFinestEntering(methodName);
		try
		{
			TaskAPI taska = new TaskAPI();
			taska.monitorPipelineExternalApprovals();
			LOG.logFinest(methodName, "Successfully invoked monitorPipelineExternalApprovals.");
		}
		catch (Exception e)
		{
			LOG.logWarning(methodName, "Ignore exception in monitorPipelineExternalApprovals method", e);
		}
		LOG.logFinestExiting(methodName);
	}
	
	@Override
	protected String getDefaultUserName()
	{
		// Overrides the base default of the lowercased class name, so the loop runs under this
		// user name.
		return "fd_monitor";
	}

}
