/*
 * Holds an abort flag that is volatile, so a value set by one thread is seen by readers on other
 * threads without locking.
 */
package jaltenix.fd.model.pojos.workflow;

public class WorkflowExecutionData
{
    private volatile Boolean		mAbort	= false;

    public void setAbort(Boolean pAbort)
    {
        this.mAbort = pAbort;
    }

    public Boolean getAbort()
    {
        return this.mAbort;
    }
}
