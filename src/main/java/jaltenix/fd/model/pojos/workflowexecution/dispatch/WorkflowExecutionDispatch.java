/*
 * Groups dispatch items by environment id, one WorkflowExecutionDispatchByEnvironment per
 * environment, and keeps the groups in the order their environments were first seen. add fills the
 * groups, sortByDeployPriority orders each group, and getList exposes them.
 */
package jaltenix.fd.model.pojos.workflowexecution.dispatch;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkflowExecutionDispatch extends BasePOJO
{
	private static final long serialVersionUID = 5546008778878914066L;

	/**
	 * mList keeps insertion order for printing and sorting, and mLookup finds a group by
	 * environment id; both hold the same group objects.
	 */
	private List<WorkflowExecutionDispatchByEnvironment> mList = new ArrayList<WorkflowExecutionDispatchByEnvironment>() ;
	private Map<Long, WorkflowExecutionDispatchByEnvironment> mLookup = new HashMap<Long, WorkflowExecutionDispatchByEnvironment>();
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(this.getClass().getSimpleName() + " - ");
		sb.append(mList.size());
		
		for (WorkflowExecutionDispatchByEnvironment byEnv: mList)
		{
			sb.append("\n");
			sb.append(byEnv);
		}
		return sb.toString();
	}

	/**
	 * The first item for an environment creates its group and fixes the group's name, and later
	 * items with the same id join it even if their name differs. A null environment id is a valid
	 * HashMap key and forms its own group.
	 */
	public void add(WorkflowExecutionDispatchItem pItem)
	{
		WorkflowExecutionDispatchByEnvironment byEnv = mLookup.get(pItem.getEnvironmentId());
		if (byEnv == null)
		{
			byEnv = new WorkflowExecutionDispatchByEnvironment();
			byEnv.setEnvironmentId(pItem.getEnvironmentId());
			byEnv.setEnvironmentName(pItem.getEnvironmentName());
			mLookup.put(pItem.getEnvironmentId(), byEnv);
			mList.add(byEnv);
		}
		byEnv.add(pItem);
	}
	
	/**
	 * Sorts the lists of each environment by deploy priority.
	 */
	public void sortByDeployPriority()
	{
		for (WorkflowExecutionDispatchByEnvironment byEnv : mList)
		{
			byEnv.sortByDeployPriority();
		}		
	}
	
	/**
	 * Returns the internal list itself, so changes made by the caller alter this dispatch.
	 */
	public List<WorkflowExecutionDispatchByEnvironment> getList()
	{
		return mList;
	}
}
