/*
 * Splits one environment's dispatch items into running and queued lists and answers two questions
 * from them: which deploy priority may be dispatched next, and whether a running deploy already
 * covers a new item. Call sortByDeployPriority before getAllowedDeployPriorityForDispatch, because
 * the latter reads only the first item of each list.
 */
package jaltenix.fd.model.pojos.workflowexecution.dispatch;

import jaltenix.fd.core.Project;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

public class WorkflowExecutionDispatchByEnvironment extends BasePOJO
{
	private static final long serialVersionUID = 6619627584244580797L;

	private Long mEnvironmentId;
	private String mEnvironmentName;

	/**
	 * Holds every item whose status is anything other than Queued, not only items that are
	 * actually running.
	 */
	private List<WorkflowExecutionDispatchItem> mRunning = new ArrayList<WorkflowExecutionDispatchItem>();
	private List<WorkflowExecutionDispatchItem> mDispatchItems = new ArrayList<WorkflowExecutionDispatchItem>();
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("----- " + mEnvironmentName + " -----");
		
		sb.append("\nRunning - "+ mRunning.size());
		for (WorkflowExecutionDispatchItem item: mRunning)
		{
			sb.append("\n");
			sb.append(item);
		}
		sb.append("\nQueued - "+ mDispatchItems.size());
		for (WorkflowExecutionDispatchItem item: mDispatchItems)
		{
			sb.append("\n");
			sb.append(item);
		}
		return sb.toString();
	}

	/**
	 * Compares the status text with the name of Queued, so the item's status must be non-null;
	 * every other value, including unknown ones, goes to mRunning. The method is package-private,
	 * so only code in this package, such as WorkflowExecutionDispatch.add, fills the lists.
	 */
	void add(WorkflowExecutionDispatchItem pItem)
	{
		if (pItem.getExecutionStatus().equals(WorkflowExecutionStatusEnum.Queued.toString()))
		{
			mDispatchItems.add(pItem);
		}
		else
		{
			mRunning.add(pItem);
		}
	}

	/**
	 * Sorts the running and queued items by the priority returned from
	 * {@link WorkflowExecutionDispatchItem#getDeployPriority()}.
	 */
	public void sortByDeployPriority()
	{
		FlexDeployCommonUtils.sort(mRunning, "getDeployPriority") ;
		FlexDeployCommonUtils.sort(mDispatchItems, "getDeployPriority") ;
	}

	public int getAllowedDeployPriorityForDispatch()
	{
		// Default result when both lists are empty.
		int priority = 1;
		if (mRunning.isEmpty())
		{
			// - since there are no running executions, the priority will depend on the next queued exec.
			if (mDispatchItems.size() > 0)
			{
				// e.g. with nothing running and a queued head of priority 4, the result is 4.
				priority = mDispatchItems.get(0).getDeployPriority(); 
			}
		}
		else
		{
			// - since there are running executions, use the priority from the lowest running execution.
			priority = mRunning.get(0).getDeployPriority(); 
			// e.g. a running head of 3 and a queued head of 2 give 2, while a running head of 2
			// and a queued head of 5 keep 2.
			if (mDispatchItems.size() > 0)
			{
				// - if the next queued request has a lower (better) priority, then use it
				if (mDispatchItems.get(0).getDeployPriority() < priority)
				{
					priority = mDispatchItems.get(0).getDeployPriority();
				}
			}
		}
		return priority;
	}
	public void setEnvironmentId(Long pEnvironmentId)
	{
		mEnvironmentId = pEnvironmentId;
	}
	public Long getEnvironmentId()
	{
		return mEnvironmentId;
	}
	public void setEnvironmentName(String pEnvironmentName)
	{
		mEnvironmentName = pEnvironmentName;
	}
	public String getEnvironmentName()
	{
		return mEnvironmentName;
	}
	/**
	 * Returns the queued list itself, not a copy, so changes made by the caller affect this group.
	 */
	public List<WorkflowExecutionDispatchItem> getDispatchItems()
	{
		return mDispatchItems;
	}
	/**
	 * Checks only DEPLOY items, and only against running items; queued items are never compared.
	 * Returns the first running deploy that matches, or null, and pItem must have a project set.
	 */
	public WorkflowExecutionDispatchItem checkDuplicateRunningExecution(WorkflowExecutionDispatchItem pItem)
	{
		if (Project.ProjectWFTypeEnum.DEPLOY == pItem.getProjectWorkflowType())
		{
			// Under partial deployment a duplicate must also share the project version; otherwise
			// the project and instance alone decide, so a different version on the same instance
			// still counts as a duplicate.
			if (pItem.getProject().isPartialDeployment())
			{
				for(WorkflowExecutionDispatchItem running: mRunning)
				{
					if (running.isDeployWorkflowExecution())
					{
						if (running.projectIdMatches(pItem))
						{
							if (running.projectVersionIdMatches(pItem))
							{
								if (running.instanceIdMatches(pItem))
								{
									return running;
								}
							}
						}
					}
				}
			}
			else
			{
				for(WorkflowExecutionDispatchItem running: mRunning)
				{
					if (running.isDeployWorkflowExecution())
					{
						if (running.projectIdMatches(pItem))
						{
							if (running.instanceIdMatches(pItem))
							{
								return running;
							}
						}
					}
				}
			}
		}
		return null;
	}
}
