/*
 * Typed row for the FD.PACKAGE_OBJ_CURRENT_STATUS table that PackageObjCurrentStatusTableDef
 * describes. Each getter and setter reads or writes one FlexDBRow attribute slot, addressed by a
 * constant index taken from the def's AttributesEnum. Every row shares the def's single instance:
 * it is passed to the superclass on construction and set again after Java deserialization. The
 * column layout therefore lives only in the def, and the row holds only values.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PackageObjCurrentStatusDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PackageObjCurrentStatusDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * The generic arguments tie this row to its plain data object type and to
 * PackageObjCurrentStatusDBRow, the concrete subclass that the table def creates. Both
 * constructors are protected, so code outside this package gets instances through subclasses such
 * as that one.
 */
public class PackageObjCurrentStatusGenDBRow extends FlexDBRow<PackageObjCurrentStatusDataObject,PackageObjCurrentStatusDBRow> {
	private static final long serialVersionUID = 1L;

    /* Columns */
    
    public static final int INSTANCEID_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.InstanceId.attributeIndex();
    /**
     * Each _INDEX constant is the enum constant's ordinal, a zero-based value slot; for example,
     * InstanceId gives 0 and CreatedOn gives 6. Each _NAME is the enum constant's name, the same
     * string given to its column as the attribute name in initStructure. Because both come from
     * the enum, renaming or reordering its constants changes these values with no edit here.
     */
    public static final String INSTANCEID_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.InstanceId.name();
    public static final int ENVIRONMENTID_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.EnvironmentId.name();
    public static final int PROJECTID_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.ProjectId.name();
    public static final int PROJECTOBJECTID_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.ProjectObjectId.attributeIndex();
    public static final String PROJECTOBJECTID_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.ProjectObjectId.name();
    public static final int LASTATTEMPTEDWFEXECID_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.LastAttemptedWfExecId.attributeIndex();
    public static final String LASTATTEMPTEDWFEXECID_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.LastAttemptedWfExecId.name();
    public static final int WORKFLOWEXECUTIONID_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.WorkflowExecutionId.name();
    public static final int CREATEDON_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.UpdatedBy.name();
    /**
     * VersionNumber is the eleventh enum constant, so its index is 10, the last slot.
     */
    public static final int VERSIONNUMBER_INDEX = PackageObjCurrentStatusTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = PackageObjCurrentStatusTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Binds the new row to the shared table def, the default way rows of this table are created.
     */
    protected PackageObjCurrentStatusGenDBRow() {
        super(PackageObjCurrentStatusTableDef.singleton());
    }
    
    /**
     * Lets a subclass supply another table definition; that def is replaced by the singleton if
     * the row is later deserialized.
     */
    protected PackageObjCurrentStatusGenDBRow(FlexDBTable<PackageObjCurrentStatusDBRow> pDef) {
        super(pDef);
    }
    
    /**
     * Static accessor for callers that have no row instance; it returns the same object that
     * default-built rows carry.
     */
    public static PackageObjCurrentStatusTableDef getTableDef() {
        return PackageObjCurrentStatusTableDef.singleton();
    }
 
    /**
     * Fix up the def on deserialization for transient singleton tables
     * @param in The deserialization stream.
     * @throws IOException
     * @throws ClassNotFoundException
     */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The serialized fields are restored first and the def is reattached afterwards. A
		// deserialized row therefore always ends with this JVM's singleton def, even if it was
		// built with a different one.
		in.defaultReadObject();
		setDef(PackageObjCurrentStatusTableDef.singleton());
	}

    /* Column Getters/Setters */
    
    public Long getInstanceId() { return (Long)getAttributeValue(INSTANCEID_INDEX); }
    /**
     * Getters cast the stored Object to the column's Java type, so a stored null comes back as
     * null and a value of another type throws ClassCastException; setters store the argument as
     * given, null included.
     */
    public void setInstanceId(Long pInstanceId) { setAttributeValue(INSTANCEID_INDEX, pInstanceId); }

    public Long getEnvironmentId() { return (Long)getAttributeValue(ENVIRONMENTID_INDEX); }
    public void setEnvironmentId(Long pEnvironmentId) { setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId); }

    public Long getProjectId() { return (Long)getAttributeValue(PROJECTID_INDEX); }
    public void setProjectId(Long pProjectId) { setAttributeValue(PROJECTID_INDEX, pProjectId); }

    public Long getProjectObjectId() { return (Long)getAttributeValue(PROJECTOBJECTID_INDEX); }
    public void setProjectObjectId(Long pProjectObjectId) { setAttributeValue(PROJECTOBJECTID_INDEX, pProjectObjectId); }

    public Long getLastAttemptedWfExecId() { return (Long)getAttributeValue(LASTATTEMPTEDWFEXECID_INDEX); }
    public void setLastAttemptedWfExecId(Long pLastAttemptedWfExecId) { setAttributeValue(LASTATTEMPTEDWFEXECID_INDEX, pLastAttemptedWfExecId); }

    public Long getWorkflowExecutionId() { return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX); }
    public void setWorkflowExecutionId(Long pWorkflowExecutionId) { setAttributeValue(WORKFLOWEXECUTIONID_INDEX, pWorkflowExecutionId); }

    /**
     * The Timestamp attributes match the FlexTimestampDBColumn entries declared with
     * Types.TIMESTAMP in the table def.
     */
    public Timestamp getCreatedOn() { return (Timestamp)getAttributeValue(CREATEDON_INDEX); }
    public void setCreatedOn(Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn); }

    public String getCreatedBy() { return (String)getAttributeValue(CREATEDBY_INDEX); }
    public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }

    public Timestamp getUpdatedOn() { return (Timestamp)getAttributeValue(UPDATEDON_INDEX); }
    public void setUpdatedOn(Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }

    public String getUpdatedBy() { return (String)getAttributeValue(UPDATEDBY_INDEX); }
    public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }

    /**
     * VersionNumber is held as an Integer to match its FlexIntegerDBColumn, unlike the Long
     * identifier columns above, so a Long stored in this slot would fail the cast.
     */
    public Integer getVersionNumber() { return (Integer)getAttributeValue(VERSIONNUMBER_INDEX); }
    public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }

}
