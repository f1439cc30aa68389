/*
 * Typed row for the FD.FDSAP_TASK_OBJECT table: each getter and setter reads or writes one
 * attribute slot of the inherited FlexDBRow storage, addressed by an index taken from
 * FdsapTaskObjectTableDef.AttributesEnum. The index and name constants are computed once from that
 * enum, so the row and its table definition agree on slot order only while the enum and
 * initStructure stay in step. A row is bound to the definition singleton either at construction
 * or, after Java deserialization, in readObject.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdsapTaskObjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdsapTaskObjectDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;

public class FdsapTaskObjectGenDBRow extends FlexDBRow<FdsapTaskObjectDataObject, FdsapTaskObjectDBRow>{

	private static final long serialVersionUID = 1L;

	/**
	 * Each INDEX constant is the enum ordinal, a zero-based slot (TaskObjectId 0 through
	 * VersionNumber 7), and each NAME constant is the enum constant's name, so reordering or
	 * renaming the enum changes these values.
	 */
	public static final int	TASKOBJECTID_INDEX			= FdsapTaskObjectTableDef.AttributesEnum.TaskObjectId.attributeIndex();
	public static final String	TASKOBJECTID_NAME		= FdsapTaskObjectTableDef.AttributesEnum.TaskObjectId.name();
	public static final int	PROJECTOBJECTID_INDEX			= FdsapTaskObjectTableDef.AttributesEnum.ProjectObjectId.attributeIndex();
	public static final String	PROJECTOBJECTID_NAME		= FdsapTaskObjectTableDef.AttributesEnum.ProjectObjectId.name();
	public static final int	TASKID_INDEX			= FdsapTaskObjectTableDef.AttributesEnum.TaskId.attributeIndex();
	public static final String	TASKID_NAME		= FdsapTaskObjectTableDef.AttributesEnum.TaskId.name();
	public static final int	CREATEDON_INDEX			= FdsapTaskObjectTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String	CREATEDON_NAME		= FdsapTaskObjectTableDef.AttributesEnum.CreatedOn.name();
	public static final int	CREATEDBY_INDEX			= FdsapTaskObjectTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String	CREATEDBY_NAME		= FdsapTaskObjectTableDef.AttributesEnum.CreatedBy.name();
	public static final int	UPDATEDON_INDEX			= FdsapTaskObjectTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String	UPDATEDON_NAME		= FdsapTaskObjectTableDef.AttributesEnum.UpdatedOn.name();
	public static final int	UPDATEDBY_INDEX			= FdsapTaskObjectTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String	UPDATEDBY_NAME		= FdsapTaskObjectTableDef.AttributesEnum.UpdatedBy.name();
	public static final int	VERSIONNUMBER_INDEX			= FdsapTaskObjectTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String	VERSIONNUMBER_NAME		= FdsapTaskObjectTableDef.AttributesEnum.VersionNumber.name();

	// ACCESSOR
	protected FdsapTaskObjectGenDBRow() {super(FdsapTaskObjectTableDef.singleton());}
	/**
	 * Lets a caller bind the row to a table definition other than the singleton.
	 */
	protected FdsapTaskObjectGenDBRow(FlexDBTable<FdsapTaskObjectDBRow> pDef) {super(pDef);}

	public static FdsapTaskObjectTableDef getTableDef() {return FdsapTaskObjectTableDef.singleton();}

	/**
	 * Deserialization hook: after the default field restore, the row is pointed at this JVM's
	 * singleton definition, so deserialized rows share the same definition instance as rows built
	 * by the no-argument constructor.
	 */
	private void readObject(ObjectInputStream in)throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(FdsapTaskObjectTableDef.singleton());
	}

	// SimpleTypeAttribute

	public Long getTaskObjectId() {return (Long) getAttributeValue(TASKOBJECTID_INDEX);}

	/**
	 * The matching getter casts the stored value to Long, so the slot must hold a Long or null;
	 * this typed setter keeps it that way.
	 */
	public void setTaskObjectId(Long pTaskObjectId) {setAttributeValue(TASKOBJECTID_INDEX, pTaskObjectId);}

	public Long getProjectObjectId() {return (Long) getAttributeValue(PROJECTOBJECTID_INDEX);}

	public void setProjectObjectId(Long pProjectObjectId) {setAttributeValue(PROJECTOBJECTID_INDEX, pProjectObjectId);}

	public Long getTaskId() {return (Long) getAttributeValue(TASKID_INDEX);}

	public void setTaskId(Long pTaskId) {setAttributeValue(TASKID_INDEX, pTaskId);}

	/**
	 * Timestamps are held as java.sql.Timestamp, matching the TIMESTAMP columns declared for
	 * CREATED_ON and UPDATED_ON.
	 */
	public java.sql.Timestamp getCreatedOn() {return (java.sql.Timestamp) getAttributeValue(CREATEDON_INDEX);}

	public void setCreatedOn(java.sql.Timestamp pCreatedOn) {setAttributeValue(CREATEDON_INDEX, pCreatedOn);}

	public String getCreatedBy() {return (String) getAttributeValue(CREATEDBY_INDEX);}

	public void setCreatedBy(String pCreatedBy) {setAttributeValue(CREATEDBY_INDEX, pCreatedBy);}

	public java.sql.Timestamp getUpdatedOn() {return (java.sql.Timestamp) getAttributeValue(UPDATEDON_INDEX);}

	public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);}

	public String getUpdatedBy() {return (String) getAttributeValue(UPDATEDBY_INDEX);}

	public void setUpdatedBy(String pUpdatedBy) {setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);}

	/**
	 * VersionNumber is the only Integer attribute; it pairs with the FlexIntegerDBColumn of size 8
	 * in the table definition.
	 */
	public Integer getVersionNumber() {return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);}

	public void setVersionNumber(Integer pVersionNumber) {setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);}

}
