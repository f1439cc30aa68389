/*
 * Typed accessors for one change-request row, built on the generic attribute storage of FlexDBRow.
 * Each INDEX and NAME constant pair is read from FdsapChangeRequestTableDef.AttributesEnum. Every
 * getter or setter passes its INDEX to the inherited getAttributeValue or setAttributeValue, and
 * each getter casts the result to the Java type of the matching column class in the table
 * definition. The no-argument constructor binds the row to the shared FdsapChangeRequestTableDef
 * singleton, and deserialization binds it again, so the index constants and the row's definition
 * describe the same column layout.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdsapChangeRequestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdsapChangeRequestDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FdsapChangeRequestGenDBRow extends FlexDBRow<FdsapChangeRequestDataObject, FdsapChangeRequestDBRow> {

	/**
	 * Kept constant so that serialized rows still read back after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Attribute indexes are the enum ordinals, counted from 0, while the table's columnIndex is
	 * the ordinal plus 1: ChangeRequestId gets index 0 here and column index 1 in the table
	 * definition.
	 */
	public static final int CHANGEREQUESTID_INDEX = FdsapChangeRequestTableDef.AttributesEnum.ChangeRequestId.attributeIndex();
	/**
	 * NAME constants are the enum constant names, such as "ChangeRequestId", which is the same
	 * string each column receives as the last argument to its constructor.
	 */
	public static final String CHANGEREQUESTID_NAME = FdsapChangeRequestTableDef.AttributesEnum.ChangeRequestId.name();
	public static final int CHANGEREQUESTNAME_INDEX = FdsapChangeRequestTableDef.AttributesEnum.ChangeRequestName.attributeIndex();
	public static final String CHANGEREQUESTNAME_NAME = FdsapChangeRequestTableDef.AttributesEnum.ChangeRequestName.name();
	public static final int CHANGEREQUESTNUMBER_INDEX = FdsapChangeRequestTableDef.AttributesEnum.ChangeRequestNumber.attributeIndex();
	public static final String CHANGEREQUESTNUMBER_NAME = FdsapChangeRequestTableDef.AttributesEnum.ChangeRequestNumber.name();
	public static final int CREATEDDATETIME_INDEX = FdsapChangeRequestTableDef.AttributesEnum.CreatedDateTime.attributeIndex();
	public static final String CREATEDDATETIME_NAME = FdsapChangeRequestTableDef.AttributesEnum.CreatedDateTime.name();
	public static final int DESCRIPTION_INDEX = FdsapChangeRequestTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = FdsapChangeRequestTableDef.AttributesEnum.Description.name();
	public static final int PROJECTID_INDEX = FdsapChangeRequestTableDef.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = FdsapChangeRequestTableDef.AttributesEnum.ProjectId.name();
	public static final int STATUS_INDEX = FdsapChangeRequestTableDef.AttributesEnum.Status.attributeIndex();
	public static final String STATUS_NAME = FdsapChangeRequestTableDef.AttributesEnum.Status.name();
	public static final int TYPE_INDEX = FdsapChangeRequestTableDef.AttributesEnum.Type.attributeIndex();
	public static final String TYPE_NAME = FdsapChangeRequestTableDef.AttributesEnum.Type.name();
	public static final int UPDATEDDATETIME_INDEX = FdsapChangeRequestTableDef.AttributesEnum.UpdatedDateTime.attributeIndex();
	public static final String UPDATEDDATETIME_NAME = FdsapChangeRequestTableDef.AttributesEnum.UpdatedDateTime.name();
	public static final int USERS_INDEX = FdsapChangeRequestTableDef.AttributesEnum.Users.attributeIndex();
	public static final String USERS_NAME = FdsapChangeRequestTableDef.AttributesEnum.Users.name();
	public static final int CREATEDON_INDEX = FdsapChangeRequestTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = FdsapChangeRequestTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = FdsapChangeRequestTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = FdsapChangeRequestTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = FdsapChangeRequestTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = FdsapChangeRequestTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = FdsapChangeRequestTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = FdsapChangeRequestTableDef.AttributesEnum.UpdatedBy.name();
	/**
	 * VersionNumber is the last enum constant, ordinal 14, so the indexes used by this class run
	 * from 0 through 14.
	 */
	public static final int VERSIONNUMBER_INDEX = FdsapChangeRequestTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = FdsapChangeRequestTableDef.AttributesEnum.VersionNumber.name();


	/**
	 * Binds the row to the process-wide table definition singleton; the constructor is protected,
	 * so only subclasses or this package can create rows.
	 */
	protected FdsapChangeRequestGenDBRow() {
		super(FdsapChangeRequestTableDef.singleton());
	}

	/**
	 * Accepts any definition typed on FdsapChangeRequestDBRow; if a row built this way is
	 * serialized and read back, it is rebound to the singleton.
	 */
	protected FdsapChangeRequestGenDBRow(FlexDBTable<FdsapChangeRequestDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Returns the singleton even for a row constructed with another definition, so it gives the
	 * class default rather than a given row's own definition.
	 */
	public static FdsapChangeRequestTableDef getTableDef() {
		return FdsapChangeRequestTableDef.singleton();
	}

	/**
	 * Deserialization hook: after the default read, setDef points the restored row at the
	 * singleton of the reading process.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		setDef(FdsapChangeRequestTableDef.singleton());
	}

	/**
	 * The cast throws ClassCastException if the value stored at this index is not a Long; the
	 * table declares this column as a FlexLongDBColumn of SQL type NUMERIC, size 20.
	 */
	public Long getChangeRequestId() {
		return (Long) getAttributeValue(CHANGEREQUESTID_INDEX);
	}

	/**
	 * Stores the argument under attribute index 0 unchanged; this setter does no type or range
	 * check of its own.
	 */
	public void setChangeRequestId(Long pChangeRequestId) {
		setAttributeValue(CHANGEREQUESTID_INDEX, pChangeRequestId);
	}
	
	public String getChangeRequestName() {
		return (String) getAttributeValue(CHANGEREQUESTNAME_INDEX);
	}

	public void setChangeRequestName(String pChangeRequestName) {
		setAttributeValue(CHANGEREQUESTNAME_INDEX, pChangeRequestName);
	}
	
	public String getChangeRequestNumber() {
		return (String) getAttributeValue(CHANGEREQUESTNUMBER_INDEX);
	}

	public void setChangeRequestNumber(String pChangeRequestNumber) {
		setAttributeValue(CHANGEREQUESTNUMBER_INDEX, pChangeRequestNumber);
	}
	
	/**
	 * Timestamp accessors pair with FlexTimestampDBColumn entries in the table definition;
	 * CreatedDateTime is ordinal 3, so it uses index 3.
	 */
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
	 * ProjectId is index 5 and is a Long, like the id, read from a NUMERIC column.
	 */
	public Long getProjectId() {
		return (Long) getAttributeValue(PROJECTID_INDEX);
	}

	public void setProjectId(Long pProjectId) {
		setAttributeValue(PROJECTID_INDEX, pProjectId);
	}
	
	public String getStatus() {
		return (String) getAttributeValue(STATUS_INDEX);
	}

	public void setStatus(String pStatus) {
		setAttributeValue(STATUS_INDEX, pStatus);
	}
	
	public String getType() {
		return (String) getAttributeValue(TYPE_INDEX);
	}

	public void setType(String pType) {
		setAttributeValue(TYPE_INDEX, pType);
	}
	
	public Timestamp getUpdatedDateTime() {
		return (Timestamp) getAttributeValue(UPDATEDDATETIME_INDEX);
	}

	public void setUpdatedDateTime(Timestamp pUpdatedDateTime) {
		setAttributeValue(UPDATEDDATETIME_INDEX, pUpdatedDateTime);
	}
	
	/**
	 * Users is held as a single String and maps to the USERS column, which is declared with size
	 * 50.
	 */
	public String getUsers() {
		return (String) getAttributeValue(USERS_INDEX);
	}

	public void setUsers(String pUsers) {
		setAttributeValue(USERS_INDEX, pUsers);
	}
	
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
	 * This is the only Integer attribute, matching the FlexIntegerDBColumn VERSION_NUMBER; a Long
	 * stored at this index would make the cast fail.
	 */
	public Integer getVersionNumber() {
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}
	
}
