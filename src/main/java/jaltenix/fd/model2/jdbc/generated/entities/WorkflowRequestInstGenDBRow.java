/*
 * Typed row object for WORKFLOW_REQUEST_INST. Its four properties live in FlexDBRow attribute
 * storage at indexes taken from WorkflowRequestInstTableDef.AttributesEnum. Construction binds the
 * row to either the singleton definition or a supplied one, and readObject binds it back to the
 * singleton after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInstDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowRequestInstDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class WorkflowRequestInstGenDBRow extends FlexDBRow<WorkflowRequestInstDataObject,WorkflowRequestInstDBRow>
{
    private static final long serialVersionUID = 1L;

    /**
     * Attribute index/name constants for attribute WorkflowRequestId
     */
    public static final int WORKFLOWREQUESTID_INDEX = WorkflowRequestInstTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
    public static final String WORKFLOWREQUESTID_NAME = WorkflowRequestInstTableDef.AttributesEnum.WorkflowRequestId.name();

    /**
     * Attribute index/name constants for attribute InstanceId
     */
    public static final int INSTANCEID_INDEX = WorkflowRequestInstTableDef.AttributesEnum.InstanceId.attributeIndex();
    /**
     * INSTANCEID_INDEX is 1 and INSTANCEID_NAME is "InstanceId" while InstanceId remains the
     * second enum constant.
     */
    public static final String INSTANCEID_NAME = WorkflowRequestInstTableDef.AttributesEnum.InstanceId.name();

    /**
     * Attribute index/name constants for attribute CreatedOn
     */
    public static final int CREATEDON_INDEX = WorkflowRequestInstTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = WorkflowRequestInstTableDef.AttributesEnum.CreatedOn.name();

    /**
     * Attribute index/name constants for attribute CreatedBy
     */
    public static final int CREATEDBY_INDEX = WorkflowRequestInstTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = WorkflowRequestInstTableDef.AttributesEnum.CreatedBy.name();


    protected WorkflowRequestInstGenDBRow()
    {
        // Binds the row to the shared WorkflowRequestInstTableDef instance, the same one
        // getTableDef() returns.
        super(WorkflowRequestInstTableDef.singleton());
    }

    protected WorkflowRequestInstGenDBRow(final FlexDBTable<WorkflowRequestInstDBRow> pDef)
    {
        // Uses the caller's definition. If the row is later deserialized, readObject replaces it
        // with the singleton.
        super(pDef);
    }

    public static WorkflowRequestInstTableDef getTableDef()
    {
        return WorkflowRequestInstTableDef.singleton();
    }

    /**
     * Runs during deserialization. After the default field restore, it binds the row to
     * WorkflowRequestInstTableDef's singleton, whichever definition the row had when it was
     * written.
     */
    private void readObject( final ObjectInputStream in )
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        setDef(WorkflowRequestInstTableDef.singleton());
    }

    public Long getWorkflowRequestId()
    {
        return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    public void setWorkflowRequestId( Long pWorkflowRequestId )
    {
        setAttributeValue(WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
    }

    public Long getInstanceId()
    {
        // The cast accepts null, so a null slot value yields null. A non-Long value at index 1
        // throws ClassCastException.
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }

    public void setInstanceId( Long pInstanceId )
    {
        setAttributeValue(INSTANCEID_INDEX, pInstanceId);
    }

    public Timestamp getCreatedOn()
    {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn( Timestamp pCreatedOn )
    {
        // Stores the timestamp object at index 2 as given, with no conversion in this class.
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy()
    {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy( String pCreatedBy )
    {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
}
