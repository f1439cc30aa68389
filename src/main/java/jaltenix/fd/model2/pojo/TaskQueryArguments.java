package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

/**
 * Input fields used to the tasklist from a user.
 */
public class TaskQueryArguments extends BasePOJO
{
    /** Generated serialVersionUID */
    private static final long serialVersionUID = 7551202558719596900L;

    /**
     * Used to only refine to the current user tasks.
     */
    private boolean mMyTasksOnly;

    /**
     * Represents what task types should be retrieved.
     */
    private List<String> mTaskTypes;

    /**
     * Represents what task status types for a task list.
     */
    private List<String> mTaskStatus;

    /**
     * Empty constructor.
     */
    public TaskQueryArguments()
    {
        super();

    }

    /**
     * Set the myTaskOnly flag
     * 
     * @param pShowMyTasks
     */
    public void setMyTasksOnly(boolean pShowMyTasks)
    {
        // Defaults to false, which leaves the list unrestricted to the current user.
        mMyTasksOnly = pShowMyTasks;
    }

    /**
     * Get the myTaskOnly flag
     * 
     * @return
     */
    public boolean isMyTasksOnly()
    {
        return mMyTasksOnly;
    }

    /**
     * Set task types to get for a task list.
     * 
     * @param pTaskTypes
     */
    public void setTaskTypes(List<String> pTaskTypes)
    {
        // A null list may be stored.
        this.mTaskTypes = pTaskTypes;
    }

    /**
     * Returns the list of task types to reterive for a task list.
     * 
     * @return
     */
    public List<String> getTaskTypes()
    {
        return mTaskTypes;
    }

    /**
     * Set the task status.
     * 
     * @param pTaskStatus
     */
    public void setTaskStatus(List<String> pTaskStatus)
    {
        // A null list may be stored.
        this.mTaskStatus = pTaskStatus;
    }

    /**
     * Get the task Status for the task list.
     * 
     * @return
     */
    public List<String> getTaskStatus()
    {
        return mTaskStatus;
    }

}
