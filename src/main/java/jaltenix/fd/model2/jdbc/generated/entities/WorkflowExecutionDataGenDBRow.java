/*
 * Generated row type for the WORKFLOW_EXECUTION_DATA table that exposes each of its nine columns
 * as a typed getter and setter over the generic attribute storage inherited from FlexDBRow. Every
 * accessor reads or writes by a 0-based attribute index taken from
 * WorkflowExecutionDataTableDef.AttributesEnum, so the order of that enum's constants is what ties
 * a Java property to its slot. Rows built with the no-argument constructor are bound to the shared
 * WorkflowExecutionDataTableDef singleton, and so is every deserialized row. Subclasses may pass
 * their own definition instead.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.WorkflowExecutionDataDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The second type argument is the row type the definition produces, which is why the
 * definition-taking constructor expects FlexDBTable<WorkflowExecutionDataDBRow>.
 */
public class WorkflowExecutionDataGenDBRow
extends FlexDBRow<WorkflowExecutionDataDataObject, WorkflowExecutionDataDBRow>
{

    /**
     * An explicit value stops Java serialization from computing one from the class shape, so
     * compatible edits keep older streams readable.
     */
    private static final long serialVersionUID = 1L;

    // ******************************************************************
    // Public Constants
    // ******************************************************************

    public static final int WORKFLOWEXECUTIONDATAID_INDEX = WorkflowExecutionDataTableDef.AttributesEnum.WorkflowExecutionDataId.attributeIndex();

    public static final String WORKFLOWEXECUTIONDATAID_NAME = WorkflowExecutionDataTableDef.AttributesEnum.WorkflowExecutionDataId.name();

    /**
     * Each index and name constant is computed from the enum when the class loads rather than
     * written as a literal, so none is a compile-time constant and none can serve as a switch case
     * label. An index equals the enum ordinal: SEQUENCENUMBER_INDEX is 1 and SEQUENCENUMBER_NAME
     * is "SequenceNumber".
     */
    public static final int SEQUENCENUMBER_INDEX = WorkflowExecutionDataTableDef.AttributesEnum.SequenceNumber.attributeIndex();

    public static final String SEQUENCENUMBER_NAME = WorkflowExecutionDataTableDef.AttributesEnum.SequenceNumber.name();

    public static final int WORKFLOWEXECUTIONDATA_INDEX = WorkflowExecutionDataTableDef.AttributesEnum.WorkflowExecutionData.attributeIndex();

    public static final String WORKFLOWEXECUTIONDATA_NAME = WorkflowExecutionDataTableDef.AttributesEnum.WorkflowExecutionData.name();

    public static final int WORKFLOWEXECUTIONID_INDEX = WorkflowExecutionDataTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();

    public static final String WORKFLOWEXECUTIONID_NAME = WorkflowExecutionDataTableDef.AttributesEnum.WorkflowExecutionId.name();

    public static final int CREATEDON_INDEX = WorkflowExecutionDataTableDef.AttributesEnum.CreatedOn.attributeIndex();

    public static final String CREATEDON_NAME = WorkflowExecutionDataTableDef.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX = WorkflowExecutionDataTableDef.AttributesEnum.CreatedBy.attributeIndex();

    public static final String CREATEDBY_NAME = WorkflowExecutionDataTableDef.AttributesEnum.CreatedBy.name();

    public static  final int UPDATEDON_INDEX = WorkflowExecutionDataTableDef.AttributesEnum.UpdatedOn.attributeIndex();

    public static final String UPDATEDON_NAME = WorkflowExecutionDataTableDef.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX = WorkflowExecutionDataTableDef.AttributesEnum.UpdatedBy.attributeIndex();

    public static final String UPDATEDBY_NAME = WorkflowExecutionDataTableDef.AttributesEnum.UpdatedBy.name();

    public static final int VERSIONNUMBER_INDEX = WorkflowExecutionDataTableDef.AttributesEnum.VersionNumber.attributeIndex();

    public static final String VERSIONNUMBER_NAME = WorkflowExecutionDataTableDef.AttributesEnum.VersionNumber.name();

    // ******************************************************************
    // Protected Constructor
    // ******************************************************************

    protected WorkflowExecutionDataGenDBRow()
    {
        // Rows made this way all share one definition instance and its column list.
        super(WorkflowExecutionDataTableDef.singleton());
    }

    protected WorkflowExecutionDataGenDBRow(FlexDBTable<WorkflowExecutionDataDBRow> pDef)
    {
        // Lets a subclass supply another definition, but the accessors below still use the fixed
        // indexes derived from AttributesEnum whichever definition is passed.
        super(pDef);
    }

    // ******************************************************************
    // Public Static Methods
    // ******************************************************************

    public static WorkflowExecutionDataTableDef getTableDef()
    {
        // Returns the same instance on every call, so callers can reach column metadata without
        // building a row.
        return WorkflowExecutionDataTableDef.singleton();
    }

    // ******************************************************************
    // Private Methods
    // ******************************************************************

    private void readObject(
    ObjectInputStream in
    ) throws IOException, ClassNotFoundException
    {    
        // Restores the serialized fields first, as a custom readObject must before anything else
        // reads the stream.
        in.defaultReadObject();
        // Then binds the row to the definition already loaded in this JVM, the same one the
        // no-argument constructor uses.
        setDef(WorkflowExecutionDataTableDef.singleton());
    }

    // ******************************************************************
    // Public Methods
    // ******************************************************************

    // ******************************************************************
    // Public methods - WorkflowExecutionDataId

    public Long getWorkflowExecutionDataId()
    {
        // The cast assumes slot 0 holds a Long, matching the FlexLongDBColumn declared for this
        // attribute; a value of any other type there raises ClassCastException here.
        return (Long)getAttributeValue(WORKFLOWEXECUTIONDATAID_INDEX);
    }

    public void setWorkflowExecutionDataId (
    Long pWorkflowExecutionDataId
    )
    {
        // Passes the value, null included, straight to slot 0 with no check in this class.
        setAttributeValue(WORKFLOWEXECUTIONDATAID_INDEX, pWorkflowExecutionDataId);
    }

    // ******************************************************************
    // Public methods - SequenceNumber

    public Integer getSequenceNumber()
    {
        return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
    }

    public void setSequenceNumber (
    Integer pSequenceNumber
    )
    {
        setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
    }

    // ******************************************************************
    // Public methods - WorkflowExecutionData

    public String getWorkflowExecutionData()
    {
        // Declared VARCHAR in the table definition, and read back as a String by the cast.
        return (String)getAttributeValue(WORKFLOWEXECUTIONDATA_INDEX);
    }

    public void setWorkflowExecutionData (
    String pWorkflowExecutionData
    )
    {
        // Neither this setter nor the getter limits length against the size given for this column
        // in the definition.
        setAttributeValue(WORKFLOWEXECUTIONDATA_INDEX, pWorkflowExecutionData);
    }

    // ******************************************************************
    // Public methods - WorkflowExecutionId

    public Long getWorkflowExecutionId()
    {
        // Read as a Long, like the row's own id, because both columns are built as
        // FlexLongDBColumn over NUMERIC.
        return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }

    public void setWorkflowExecutionId (
    Long pWorkflowExecutionId
    )
    {
        setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId);
    }

    // ******************************************************************
    // Public methods - CreatedOn

    public Timestamp getCreatedOn()
    {
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn (
    Timestamp pCreatedOn
    )
    {
        // Stores the Timestamp in slot 4 without conversion; the getter's cast expects the same
        // type back.
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    // ******************************************************************
    // Public methods - CreatedBy

    public String getCreatedBy()
    {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy (
    String pCreatedBy
    )
    {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    // ******************************************************************
    // Public methods - UpdatedOn

    public Timestamp getUpdatedOn()
    {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn (
    Timestamp pUpdatedOn
    )
    {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    // ******************************************************************
    // Public methods - UpdatedBy

    public String getUpdatedBy()
    {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy (
    String pUpdatedBy
    )
    {
        // Same pattern as CreatedBy, at slot 7 instead of slot 5.
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    // ******************************************************************
    // Public methods - VersionNumber

    public Integer getVersionNumber()
    {
        // VersionNumber is the last attribute, at slot 8, which maps to JDBC column 9.
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber (
    Integer pVersionNumber
    )
    {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
