/*
 * Gives typed access to one WORKFLOW_EXECUTION_COMMIT row, which holds just two Long attributes.
 * Index and name constants come from the enum in WorkflowExecutionCommitTableDef. The getters and
 * setters pass those indexes to the generic FlexDBRow attribute storage. Deserialization rebinds
 * the row to the shared table definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionCommitDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowExecutionCommitDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class WorkflowExecutionCommitGenDBRow
    extends FlexDBRow<WorkflowExecutionCommitDataObject, WorkflowExecutionCommitDBRow>
{
    private static final long serialVersionUID = 1L;

    /**
     * Taken from enum ordinals, so WorkflowExecutionId is attribute 0 and ScmCommitId is attribute
     * 1.
     */
    public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowExecutionCommitTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = WorkflowExecutionCommitTableDef.AttributesEnum.WorkflowExecutionId.name();

    public static final int SCMCOMMITID_INDEX = WorkflowExecutionCommitTableDef.AttributesEnum.ScmCommitId.attributeIndex();
    public static final String SCMCOMMITID_NAME = WorkflowExecutionCommitTableDef.AttributesEnum.ScmCommitId.name();

    protected WorkflowExecutionCommitGenDBRow()
    {
        super(WorkflowExecutionCommitTableDef.singleton());
    }

    /**
     * Another definition must keep these two attributes in the same order, because the accessors
     * use fixed indexes.
     */
    protected WorkflowExecutionCommitGenDBRow(FlexDBTable<WorkflowExecutionCommitDBRow> pDef)
    {
        super(pDef);
    }

    public static WorkflowExecutionCommitTableDef getTableDef()
    {
        return WorkflowExecutionCommitTableDef.singleton();
    }

    /**
     * Restores the fields with defaultReadObject first, then points the row at the singleton
     * definition.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        //  transient data will be lost, re-assign below
        this.setDef(WorkflowExecutionCommitTableDef.singleton());
    }

    /**
     * The Long cast matches the FlexLongDBColumn; a null value is returned as null.
     */
    public Long getWorkflowExecutionId()
    {
        return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

    public void setWorkflowExecutionId(Long pWorkflowExecutionId)
    {
        setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
    }

    public Long getScmCommitId()
    {
        return (Long)getAttributeValue(SCMCOMMITID_INDEX);
    }

    public void setScmCommitId(Long pScmCommitId)
    {
        setAttributeValue(SCMCOMMITID_INDEX, pScmCommitId);
    }
}
