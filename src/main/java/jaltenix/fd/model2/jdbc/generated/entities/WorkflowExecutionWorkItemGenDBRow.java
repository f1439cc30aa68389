/*
 * Typed access to one row of the WORKFLOW_EXECUTION_WORK_ITEM link table, which holds two Long
 * ids. Each getter and setter passes a slot number from
 * WorkflowExecutionWorkItemTableDef.AttributesEnum to the inherited getAttributeValue or
 * setAttributeValue, so that enum fixes the slot order. A row is bound to the shared table
 * definition when it is built with no argument and again after it is deserialized.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionWorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowExecutionWorkItemDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class WorkflowExecutionWorkItemGenDBRow
extends FlexDBRow<WorkflowExecutionWorkItemDataObject, WorkflowExecutionWorkItemDBRow>
{
    private static final long serialVersionUID = 1;


    protected WorkflowExecutionWorkItemGenDBRow()
    {
        // Binds the row to the shared definition, the same object that getTableDef returns.
        super (WorkflowExecutionWorkItemTableDef.singleton());
    }


    /**
     * Lets a caller bind the row to a definition other than the singleton.
     */
    protected WorkflowExecutionWorkItemGenDBRow (final FlexDBTable<WorkflowExecutionWorkItemDBRow> pDef)
    {
        super(pDef);
    }


    public static WorkflowExecutionWorkItemTableDef getTableDef() {
        return WorkflowExecutionWorkItemTableDef.singleton();
    }


    // The table definition is not serialized; restore the shared singleton after deserialization.
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException 
    {
        in.defaultReadObject();
        setDef (WorkflowExecutionWorkItemTableDef.singleton());
    }

    /**
     * Computed from the enum when the class initializes: WorkflowExecutionId has ordinal 0, so
     * this is 0, and WORKITEMID_INDEX below is 1.
     */
    public static final int  WORKFLOWEXECUTIONID_INDEX   = WorkflowExecutionWorkItemTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME    = WorkflowExecutionWorkItemTableDef.AttributesEnum.WorkflowExecutionId.name();

    public static final int  WORKITEMID_INDEX   = WorkflowExecutionWorkItemTableDef.AttributesEnum.WorkItemId.attributeIndex();
    public static final String WORKITEMID_NAME    = WorkflowExecutionWorkItemTableDef.AttributesEnum.WorkItemId.name();

   /**
    * Casts the stored object to Long, so an empty slot returns null and a value of another type
    * throws ClassCastException.
    */
   public Long getWorkflowExecutionId() {
      return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

   public void setWorkflowExecutionId(final Long pWorkflowExecutionId) {
       setAttributeValue(WORKFLOWEXECUTIONID_INDEX,pWorkflowExecutionId );
    }

   public Long getWorkItemId() {
      return (Long) getAttributeValue(WORKITEMID_INDEX);
    }

   public void setWorkItemId(final Long pWorkItemId) {
       setAttributeValue(WORKITEMID_INDEX,pWorkItemId );
    }
}
