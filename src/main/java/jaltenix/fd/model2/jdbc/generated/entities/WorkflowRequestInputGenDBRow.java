/*
 * Typed row object for the WORKFLOW_REQUEST_INPUT table; its six attributes are held in FlexDBRow
 * attribute storage. Each getter and setter goes through getAttributeValue or setAttributeValue
 * with an index constant derived from WorkflowRequestInputTableDef.AttributesEnum, so the slot a
 * property uses follows that enum's declaration order. A row is bound to a table definition at
 * construction (the singleton by default) and is bound to the singleton again after Java
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowRequestInputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowRequestInputDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class WorkflowRequestInputGenDBRow extends FlexDBRow<WorkflowRequestInputDataObject,WorkflowRequestInputDBRow>
{
    private static final long serialVersionUID = 1L;

    /**
     * Attribute index/name constants for attribute WorkflowRequestId
     */
    public static final int WORKFLOWREQUESTID_INDEX = WorkflowRequestInputTableDef.AttributesEnum.WorkflowRequestId.attributeIndex();
    /**
     * The index and name constants are computed from the enum when the class initializes, not
     * written as literals. WORKFLOWREQUESTID_INDEX is 0 and its name is "WorkflowRequestId" only
     * while that constant stays first in the enum.
     */
    public static final String WORKFLOWREQUESTID_NAME = WorkflowRequestInputTableDef.AttributesEnum.WorkflowRequestId.name();

    /**
     * Attribute index/name constants for attribute WorkflowRequestInputKey
     */
    public static final int WORKFLOWREQUESTINPUTKEY_INDEX = WorkflowRequestInputTableDef.AttributesEnum.WorkflowRequestInputKey.attributeIndex();
    public static final String WORKFLOWREQUESTINPUTKEY_NAME = WorkflowRequestInputTableDef.AttributesEnum.WorkflowRequestInputKey.name();

    /**
     * Attribute index/name constants for attribute IsEncrypted
     */
    public static final int ISENCRYPTED_INDEX = WorkflowRequestInputTableDef.AttributesEnum.IsEncrypted.attributeIndex();
    public static final String ISENCRYPTED_NAME = WorkflowRequestInputTableDef.AttributesEnum.IsEncrypted.name();

    /**
     * Attribute index/name constants for attribute WorkflowRequestInputValue
     */
    public static final int WORKFLOWREQUESTINPUTVALUE_INDEX = WorkflowRequestInputTableDef.AttributesEnum.WorkflowRequestInputValue.attributeIndex();
    /**
     * This index resolves to 3, the ordinal of WorkflowRequestInputValue in the enum. The getter
     * and setter below use it as the value's storage slot.
     */
    public static final String WORKFLOWREQUESTINPUTVALUE_NAME = WorkflowRequestInputTableDef.AttributesEnum.WorkflowRequestInputValue.name();

    /**
     * Attribute index/name constants for attribute CreatedOn
     */
    public static final int CREATEDON_INDEX = WorkflowRequestInputTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = WorkflowRequestInputTableDef.AttributesEnum.CreatedOn.name();

    /**
     * Attribute index/name constants for attribute CreatedBy
     */
    public static final int CREATEDBY_INDEX = WorkflowRequestInputTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = WorkflowRequestInputTableDef.AttributesEnum.CreatedBy.name();


    /**
     * This constructor is protected, so only subclasses and classes in this package can call it.
     * It binds the row to the shared singleton definition.
     */
    protected WorkflowRequestInputGenDBRow()
    {
        super(WorkflowRequestInputTableDef.singleton());
    }

    /**
     * Binds the row to a caller-supplied definition typed to WorkflowRequestInputDBRow instead of
     * the singleton. A row built this way is bound to the singleton again once it is deserialized.
     */
    protected WorkflowRequestInputGenDBRow(final FlexDBTable<WorkflowRequestInputDBRow> pDef)
    {
        super(pDef);
    }

    /**
     * Static access to the same singleton the no-argument constructor uses, so callers can reach
     * it without a row instance.
     */
    public static WorkflowRequestInputTableDef getTableDef()
    {
        return WorkflowRequestInputTableDef.singleton();
    }

    /**
     * Java serialization hook. After the default field restore, it binds the row to this JVM's
     * WorkflowRequestInputTableDef singleton, whichever definition the row had when it was
     * written.
     */
    private void readObject( final ObjectInputStream in )
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        setDef(WorkflowRequestInputTableDef.singleton());
    }

    public Long getWorkflowRequestId()
    {
        // The cast accepts null, so a null slot value comes back as null. A value of another type
        // stored at index 0 would throw ClassCastException here.
        return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }

    public void setWorkflowRequestId( Long pWorkflowRequestId )
    {
        // Passes the value, including null, straight to setAttributeValue at index 0. This class
        // does no conversion or checking.
        setAttributeValue(WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
    }

    public String getWorkflowRequestInputKey()
    {
        return (String) getAttributeValue(WORKFLOWREQUESTINPUTKEY_INDEX);
    }

    public void setWorkflowRequestInputKey( String pWorkflowRequestInputKey )
    {
        setAttributeValue(WORKFLOWREQUESTINPUTKEY_INDEX, pWorkflowRequestInputKey);
    }

    /**
     * The encryption flag is held as a String rather than a Boolean. This getter and its setter
     * pass the text through unchanged at index 2.
     */
    public String getIsEncrypted()
    {
        return (String) getAttributeValue(ISENCRYPTED_INDEX);
    }

    public void setIsEncrypted( String pIsEncrypted )
    {
        setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
    }

    public String getWorkflowRequestInputValue()
    {
        return (String) getAttributeValue(WORKFLOWREQUESTINPUTVALUE_INDEX);
    }

    public void setWorkflowRequestInputValue( String pWorkflowRequestInputValue )
    {
        setAttributeValue(WORKFLOWREQUESTINPUTVALUE_INDEX, pWorkflowRequestInputValue);
    }

    public Timestamp getCreatedOn()
    {
        // Reads slot 4. The (Timestamp) cast throws ClassCastException if another type was stored
        // there.
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn( Timestamp pCreatedOn )
    {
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
