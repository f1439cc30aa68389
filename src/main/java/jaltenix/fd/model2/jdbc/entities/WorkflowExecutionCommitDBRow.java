/*
 * Maps a row that links a workflow execution to an SCM commit to and from a data object. Both
 * fields form the whole link, so they are taken from the data object only while the row is new.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.jdbc.generated.entities.WorkflowExecutionCommitGenDBRow;
import jaltenix.fd.model2.pojo.WorkflowExecutionCommitDataObject;

/**
 * @see WorkflowExecutionCommitGenDBRow
 *
 */
public class WorkflowExecutionCommitDBRow extends WorkflowExecutionCommitGenDBRow
{
    private static final long serialVersionUID = -5608194141776259148L;
    
    /**
     * @see WorkflowExecutionCommitGenDBRow#toDataObject()
     */
    @Override
    public WorkflowExecutionCommitDataObject toDataObject()
    {
        WorkflowExecutionCommitDataObject dobj = new WorkflowExecutionCommitDataObject();
        
        dobj.setWorkflowExecutionId(getWorkflowExecutionId());
        dobj.setScmCommitId(getScmCommitId());
        
        return dobj;
    }
    
    /**
     * @see WorkflowExecutionCommitGenDBRow#fromDataObject(WorkflowExecutionCommitDataObject)
     */
    @Override
    public void fromDataObject(WorkflowExecutionCommitDataObject dobj) 
    {
        // On an existing row this method changes nothing, so a stored link cannot be redirected
        // through it.
        if (isNew())
        {
            setWorkflowExecutionId(dobj.getWorkflowExecutionId());
            setScmCommitId(dobj.getScmCommitId());
        }
    }
}
