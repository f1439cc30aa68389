/*
 * Provides typed accessors over a generic FlexDBRow for rows of the FD.OBJECT_TYPE table. Each
 * column gets a public INDEX constant taken from the 0-based attributeIndex of
 * ObjectTypeTableDef.AttributesEnum and a NAME constant equal to the enum constant's name. Getters
 * pass an index to getAttributeValue and cast the result; setters pass the index and value to
 * setAttributeValue. The row is bound to a table definition, the ObjectTypeTableDef singleton
 * unless a caller supplies another, and deserialization rebinds it to that singleton.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ObjectTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ObjectTypeGenDBRow extends FlexDBRow<ObjectTypeDataObject, ObjectTypeDBRow> {

	/**
	 * Fixed serial version, so serialized rows stay compatible across recompiles of this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * INDEX values come from enum order: ObjectTypeId is 0, SequenceNumber 7 and VersionNumber 14.
	 * Because they come from a method call they are not compile-time constants, so other classes
	 * read the current value instead of a copied literal.
	 */
	public final static int OBJECTTYPEID_INDEX = ObjectTypeTableDef.AttributesEnum.ObjectTypeId.attributeIndex();
	/**
	 * NAME constants hold the enum spelling such as "ObjectTypeId", not the SQL column name
	 * "OBJECT_TYPE_ID".
	 */
	public static final String OBJECTTYPEID_NAME = ObjectTypeTableDef.AttributesEnum.ObjectTypeId.name();
	public final static int DEFAULTSSCRIPT_INDEX = ObjectTypeTableDef.AttributesEnum.DefaultsScript.attributeIndex();
	public static final String DEFAULTSSCRIPT_NAME = ObjectTypeTableDef.AttributesEnum.DefaultsScript.name();
	public final static int DESCRIPTION_INDEX = ObjectTypeTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = ObjectTypeTableDef.AttributesEnum.Description.name();
	public final static int ISACTIVE_INDEX = ObjectTypeTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = ObjectTypeTableDef.AttributesEnum.IsActive.name();
	public final static int MATCHSCRIPT_INDEX = ObjectTypeTableDef.AttributesEnum.MatchScript.attributeIndex();
	public static final String MATCHSCRIPT_NAME = ObjectTypeTableDef.AttributesEnum.MatchScript.name();
	public final static int OBJECTTYPECODE_INDEX = ObjectTypeTableDef.AttributesEnum.ObjectTypeCode.attributeIndex();
	public static final String OBJECTTYPECODE_NAME = ObjectTypeTableDef.AttributesEnum.ObjectTypeCode.name();
	public final static int PROJECTTYPE_INDEX = ObjectTypeTableDef.AttributesEnum.ProjectType.attributeIndex();
	public static final String PROJECTTYPE_NAME = ObjectTypeTableDef.AttributesEnum.ProjectType.name();
	public final static int SEQUENCENUMBER_INDEX = ObjectTypeTableDef.AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = ObjectTypeTableDef.AttributesEnum.SequenceNumber.name();
	public final static int TYPEDISPLAYNAME_INDEX = ObjectTypeTableDef.AttributesEnum.TypeDisplayName.attributeIndex();
	public static final String TYPEDISPLAYNAME_NAME = ObjectTypeTableDef.AttributesEnum.TypeDisplayName.name();
	public final static int VALIDATORSCRIPT_INDEX = ObjectTypeTableDef.AttributesEnum.ValidatorScript.attributeIndex();
	public static final String VALIDATORSCRIPT_NAME = ObjectTypeTableDef.AttributesEnum.ValidatorScript.name();
	public final static int CREATEDON_INDEX = ObjectTypeTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = ObjectTypeTableDef.AttributesEnum.CreatedOn.name();
	public final static int CREATEDBY_INDEX = ObjectTypeTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = ObjectTypeTableDef.AttributesEnum.CreatedBy.name();
	public final static int UPDATEDON_INDEX = ObjectTypeTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = ObjectTypeTableDef.AttributesEnum.UpdatedOn.name();
	public final static int UPDATEDBY_INDEX = ObjectTypeTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = ObjectTypeTableDef.AttributesEnum.UpdatedBy.name();
	public final static int VERSIONNUMBER_INDEX = ObjectTypeTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = ObjectTypeTableDef.AttributesEnum.VersionNumber.name();

	/**
	 * Binds the row to the shared ObjectTypeTableDef instance, the same one getTableDef returns.
	 */
	protected ObjectTypeGenDBRow() {
		super(ObjectTypeTableDef.singleton());
	}

	/**
	 * Accepts any definition typed for ObjectTypeDBRow; after deserialization the row holds the
	 * singleton instead, whatever was passed here.
	 */
	protected ObjectTypeGenDBRow(FlexDBTable<ObjectTypeDBRow> pDef) {
		super(pDef);
	}

	public static ObjectTypeTableDef getTableDef() {
		return ObjectTypeTableDef.singleton();
	}

	// restore the table definition after deserialization
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Reads the serialized fields first, as Java serialization expects before the object is
		// otherwise adjusted.
		in.defaultReadObject();
		// The definition is set to the singleton, so a deserialized row refers to the same
		// instance as rows built with the no-argument constructor.
		setDef(ObjectTypeTableDef.singleton());
	}

	public Long getObjectTypeId() {
		// The cast matches the FlexLongDBColumn declared for OBJECT_TYPE_ID; a stored value of
		// another type throws ClassCastException, while null passes through as null.
		return (Long) getAttributeValue(OBJECTTYPEID_INDEX);
	}

	public void setObjectTypeId(Long pObjectTypeId) {
		// Setters hand the value straight to the base class; no type or length check happens here,
		// even though OBJECT_TYPE_CODE, for example, is declared with size 50.
		setAttributeValue(OBJECTTYPEID_INDEX, pObjectTypeId);
	}

	public String getDefaultsScript() {
		return (String) getAttributeValue(DEFAULTSSCRIPT_INDEX);
	}

	public void setDefaultsScript(String pDefaultsScript) {
		setAttributeValue(DEFAULTSSCRIPT_INDEX, pDefaultsScript);
	}

	public String getDescription() {
		return (String) getAttributeValue(DESCRIPTION_INDEX);
	}

	public void setDescription(String pDescription) {
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}

	/**
	 * IS_ACTIVE is a one-character CHAR column, so the flag travels as a String rather than a
	 * Boolean.
	 */
	public String getIsActive() {
		return (String) getAttributeValue(ISACTIVE_INDEX);
	}

	public void setIsActive(String pIsActive) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	public String getMatchScript() {
		return (String) getAttributeValue(MATCHSCRIPT_INDEX);
	}

	public void setMatchScript(String pMatchScript) {
		setAttributeValue(MATCHSCRIPT_INDEX, pMatchScript);
	}

	public String getObjectTypeCode() {
		return (String) getAttributeValue(OBJECTTYPECODE_INDEX);
	}

	public void setObjectTypeCode(String pObjectTypeCode) {
		setAttributeValue(OBJECTTYPECODE_INDEX, pObjectTypeCode);
	}

	public String getProjectType() {
		return (String) getAttributeValue(PROJECTTYPE_INDEX);
	}

	public void setProjectType(String pProjectType) {
		setAttributeValue(PROJECTTYPE_INDEX, pProjectType);
	}

	public Integer getSequenceNumber() {
		// Integer rather than Long, because SEQUENCE_NUMBER is declared as a FlexIntegerDBColumn.
		return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
	}

	public void setSequenceNumber(Integer pSequenceNumber) {
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}

	public String getTypeDisplayName() {
		return (String) getAttributeValue(TYPEDISPLAYNAME_INDEX);
	}

	public void setTypeDisplayName(String pTypeDisplayName) {
		setAttributeValue(TYPEDISPLAYNAME_INDEX, pTypeDisplayName);
	}

	public String getValidatorScript() {
		return (String) getAttributeValue(VALIDATORSCRIPT_INDEX);
	}

	public void setValidatorScript(String pValidatorScript) {
		setAttributeValue(VALIDATORSCRIPT_INDEX, pValidatorScript);
	}

	public Timestamp getCreatedOn() {
		// CREATED_ON and UPDATED_ON are FlexTimestampDBColumn columns, so their values are cast to
		// java.sql.Timestamp.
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

	public Integer getVersionNumber() {
		// VERSION_NUMBER is also an Integer column, so this getter casts to Integer like
		// getSequenceNumber.
		return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
	}

	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
