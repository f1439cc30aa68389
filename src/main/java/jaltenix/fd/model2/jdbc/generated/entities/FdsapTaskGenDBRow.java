/*
 * Typed accessors for one task row, built on the generic attribute storage of FlexDBRow. Every
 * INDEX and NAME constant is taken from FdsapTaskTableDef.AttributesEnum through attributeIndex()
 * and name(). Each getter or setter passes its INDEX to the inherited getAttributeValue or
 * setAttributeValue, and each getter casts the result to Long, String, Timestamp or Integer. The
 * no-argument constructor and deserialization both attach the row to the FdsapTaskTableDef
 * singleton, so the constants and the row's definition come from the same enum.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdsapTaskDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdsapTaskDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FdsapTaskGenDBRow extends FlexDBRow<FdsapTaskDataObject, FdsapTaskDBRow> {

	private static final long serialVersionUID = 1L;

	/**
	 * Each int comes from the enum constant's attributeIndex() and each String from its name(), so
	 * renaming a constant in the enum changes the matching NAME value here.
	 */
	public static final int TASKID_INDEX = FdsapTaskTableDef.AttributesEnum.TaskId.attributeIndex();
	public static final String TASKID_NAME = FdsapTaskTableDef.AttributesEnum.TaskId.name();
	public static final int COMMENTS_INDEX = FdsapTaskTableDef.AttributesEnum.Comments.attributeIndex();
	public static final String COMMENTS_NAME = FdsapTaskTableDef.AttributesEnum.Comments.name();
	public static final int CREATEDDATETIME_INDEX = FdsapTaskTableDef.AttributesEnum.CreatedDateTime.attributeIndex();
	public static final String CREATEDDATETIME_NAME = FdsapTaskTableDef.AttributesEnum.CreatedDateTime.name();
	public static final int DESCRIPTION_INDEX = FdsapTaskTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = FdsapTaskTableDef.AttributesEnum.Description.name();
	public static final int PARENTID_INDEX = FdsapTaskTableDef.AttributesEnum.ParentId.attributeIndex();
	public static final String PARENTID_NAME = FdsapTaskTableDef.AttributesEnum.ParentId.name();
	public static final int PARENTTYPE_INDEX = FdsapTaskTableDef.AttributesEnum.ParentType.attributeIndex();
	public static final String PARENTTYPE_NAME = FdsapTaskTableDef.AttributesEnum.ParentType.name();
	public static final int STATUS_INDEX = FdsapTaskTableDef.AttributesEnum.Status.attributeIndex();
	public static final String STATUS_NAME = FdsapTaskTableDef.AttributesEnum.Status.name();
	public static final int TASKNAME_INDEX = FdsapTaskTableDef.AttributesEnum.TaskName.attributeIndex();
	public static final String TASKNAME_NAME = FdsapTaskTableDef.AttributesEnum.TaskName.name();
	public static final int TASKNUMBER_INDEX = FdsapTaskTableDef.AttributesEnum.TaskNumber.attributeIndex();
	public static final String TASKNUMBER_NAME = FdsapTaskTableDef.AttributesEnum.TaskNumber.name();
	public static final int UPDATEDDATETIME_INDEX = FdsapTaskTableDef.AttributesEnum.UpdatedDateTime.attributeIndex();
	public static final String UPDATEDDATETIME_NAME = FdsapTaskTableDef.AttributesEnum.UpdatedDateTime.name();
	public static final int USERS_INDEX = FdsapTaskTableDef.AttributesEnum.Users.attributeIndex();
	public static final String USERS_NAME = FdsapTaskTableDef.AttributesEnum.Users.name();
	public static final int CREATEDON_INDEX = FdsapTaskTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = FdsapTaskTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = FdsapTaskTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = FdsapTaskTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = FdsapTaskTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = FdsapTaskTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = FdsapTaskTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = FdsapTaskTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = FdsapTaskTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = FdsapTaskTableDef.AttributesEnum.VersionNumber.name();


	/**
	 * Uses the shared FdsapTaskTableDef singleton; the constructor is protected, so only
	 * subclasses and this package can construct rows.
	 */
	protected FdsapTaskGenDBRow() {
		super(FdsapTaskTableDef.singleton());
	}

	/**
	 * Takes any table definition typed on FdsapTaskDBRow; when the row is deserialized, readObject
	 * replaces that definition with the singleton.
	 */
	protected FdsapTaskGenDBRow(FlexDBTable<FdsapTaskDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Always returns the singleton, which is not necessarily the definition a particular row was
	 * built with.
	 */
	public static FdsapTaskTableDef getTableDef() {
		return FdsapTaskTableDef.singleton();
	}

	/**
	 * Runs on deserialization: it performs the default read first, then setDef reattaches the row
	 * to the singleton of the reading process.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(FdsapTaskTableDef.singleton());
	}

	/**
	 * The cast throws ClassCastException if the value stored at TASKID_INDEX is not a Long.
	 */
	public Long getTaskId() {
		return (Long) getAttributeValue(TASKID_INDEX);
	}

	public void setTaskId(Long pTaskId) {
		setAttributeValue(TASKID_INDEX, pTaskId);
	}
	
	public String getComments() {
		return (String) getAttributeValue(COMMENTS_INDEX);
	}

	public void setComments(String pComments) {
		setAttributeValue(COMMENTS_INDEX, pComments);
	}
	
	public Timestamp getCreatedDateTime() {
		return (Timestamp) getAttributeValue(CREATEDDATETIME_INDEX);
	}

	public void setCreatedDateTime(Timestamp pCreatedDateTime) {
		setAttributeValue(CREATEDDATETIME_INDEX, pCreatedDateTime);
	}
	
	public String getDescription() {
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}

	public void setDescription(String pDescription) {
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}

	/**
	 * ParentId is a Long and ParentType a String; they are stored under separate indexes, and
	 * nothing in this class keeps the two consistent.
	 */
	public Long getParentId() {
		return (Long) getAttributeValue(PARENTID_INDEX);
	}

	public void setParentId(Long pParentId) {
		setAttributeValue(PARENTID_INDEX, pParentId);
	}
	
	public String getParentType() {
		return (String) getAttributeValue(PARENTTYPE_INDEX);
	}

	public void setParentType(String pParentType) {
		setAttributeValue(PARENTTYPE_INDEX, pParentType);
	}
	
	public String getStatus() {
		return (String) getAttributeValue(STATUS_INDEX);
	}

	public void setStatus(String pStatus) {
		setAttributeValue(STATUS_INDEX, pStatus);
	}
	
	/**
	 * TaskName and TaskNumber are both Strings, so if their indexes were swapped, the casts would
	 * not detect it.
	 */
	public String getTaskName() {
		return (String) getAttributeValue(TASKNAME_INDEX);
	}

	public void setTaskName(String pTaskName) {
		setAttributeValue(TASKNAME_INDEX, pTaskName);
	}
	
	public String getTaskNumber() {
		return (String) getAttributeValue(TASKNUMBER_INDEX);
	}

	public void setTaskNumber(String pTaskNumber) {
		setAttributeValue(TASKNUMBER_INDEX, pTaskNumber);
	}
	
	public Timestamp getUpdatedDateTime() {
		return (Timestamp) getAttributeValue(UPDATEDDATETIME_INDEX);
	}

	public void setUpdatedDateTime(Timestamp pUpdatedDateTime) {
		setAttributeValue(UPDATEDDATETIME_INDEX, pUpdatedDateTime);
	}
	
	public String getUsers() {
		return (String) getAttributeValue(USERS_INDEX);
	}

	public void setUsers(String pUsers) {
		setAttributeValue(USERS_INDEX, pUsers);
	}
	
	/**
	 * CreatedOn is a Timestamp and CreatedBy a String at their own indexes; nothing in this class
	 * fills them automatically.
	 */
	public Timestamp getCreatedOn() {
		return (Timestamp) getAttributeValue(CREATEDON_INDEX);
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	
	public String getCreatedBy() {
		return (String) getAttributeValue(CREATEDBY_INDEX);
	}

	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	
	public Timestamp getUpdatedOn() {
		return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	
	public String getUpdatedBy() {
		return (String) getAttributeValue(UPDATEDBY_INDEX);
	}

	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	
	/**
	 * This attribute is an Integer, not a Long like the id accessors; a Long stored at this index
	 * would make the cast fail.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
	
}
