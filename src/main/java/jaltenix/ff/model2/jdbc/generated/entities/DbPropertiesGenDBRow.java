package jaltenix.ff.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.model2.jdbc.entities.DbPropertiesDBRow;
import jaltenix.ff.model2.jdbc.generated.entities.DbPropertiesTableDef.AttributesEnum;
import jaltenix.ff.model2.pojo.DbPropertiesDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Represents a row of the {@link DbPropertiesDBRow} in the database.
 *
 *
 */
public class DbPropertiesGenDBRow extends FlexDBRow<DbPropertiesDataObject, DbPropertiesDBRow> {
	/**
 	 * Serializable 
 	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Lookup the index for each column.
	 */
	public static final int DBPROPERTIESID_INDEX = AttributesEnum.DbPropertiesId.attributeIndex();
	/**
	 * Each *_NAME constant is the enum constant's name, which is also the attribute name passed as
	 * the last argument to every column in DbPropertiesTableDef.initStructure, so the two stay in
	 * step.
	 */
	public static final String DBPROPERTIESID_NAME = AttributesEnum.DbPropertiesId.name();
	public static final int DATATYPE_INDEX = AttributesEnum.DataType.attributeIndex();
	public static final String DATATYPE_NAME = AttributesEnum.DataType.name();
	public static final int DBPROPERTIESKEY_INDEX = AttributesEnum.DbPropertiesKey.attributeIndex();
	public static final String DBPROPERTIESKEY_NAME = AttributesEnum.DbPropertiesKey.name();
	public static final int DBPROPERTIESNAME_INDEX = AttributesEnum.DbPropertiesName.attributeIndex();
	public static final String DBPROPERTIESNAME_NAME = AttributesEnum.DbPropertiesName.name();
	public static final int DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = AttributesEnum.Description.name();
	public static final int DISPLAYCOLUMNS_INDEX = AttributesEnum.DisplayColumns.attributeIndex();
	public static final String DISPLAYCOLUMNS_NAME = AttributesEnum.DisplayColumns.name();
	public static final int DISPLAYNAME_INDEX = AttributesEnum.DisplayName.attributeIndex();
	public static final String DISPLAYNAME_NAME = AttributesEnum.DisplayName.name();
	public static final int DISPLAYROWS_INDEX = AttributesEnum.DisplayRows.attributeIndex();
	public static final String DISPLAYROWS_NAME = AttributesEnum.DisplayRows.name();
	public static final int ISACTIVE_INDEX = AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = AttributesEnum.IsActive.name();
	public static final int ISENCRYPTED_INDEX = AttributesEnum.IsEncrypted.attributeIndex();
	public static final String ISENCRYPTED_NAME = AttributesEnum.IsEncrypted.name();
	public static final int ISREQUIRED_INDEX = AttributesEnum.IsRequired.attributeIndex();
	public static final String ISREQUIRED_NAME = AttributesEnum.IsRequired.name();
	public static final int LISTDATA_INDEX = AttributesEnum.ListData.attributeIndex();
	public static final String LISTDATA_NAME = AttributesEnum.ListData.name();
	public static final int MAXVALUE_INDEX = AttributesEnum.MaxValue.attributeIndex();
	public static final String MAXVALUE_NAME = AttributesEnum.MaxValue.name();
	public static final int MINVALUE_INDEX = AttributesEnum.MinValue.attributeIndex();
	public static final String MINVALUE_NAME = AttributesEnum.MinValue.name();
	public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
	public static final String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();
	public static final int VALIDATIONMESSAGE_INDEX = AttributesEnum.ValidationMessage.attributeIndex();
	public static final String VALIDATIONMESSAGE_NAME = AttributesEnum.ValidationMessage.name();
	public static final int VALIDATIONSCRIPT_INDEX = AttributesEnum.ValidationScript.attributeIndex();
	public static final String VALIDATIONSCRIPT_NAME = AttributesEnum.ValidationScript.name();
	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();
	
	/**
	 * No-args constructor.
	 */
	protected DbPropertiesGenDBRow() {
		// Rows built this way share the one table definition; the other constructor exists so a
		// caller can supply a different FlexDBTable.
		super(DbPropertiesTableDef.singleton());
	}
	
	/**
	 * Construct with the specified row definition.
	 * 
	 * @param pDef
	 */
	protected DbPropertiesGenDBRow(FlexDBTable<DbPropertiesDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Get the row definition.
	 * 
	 * @return the row definition.
	 */
	public static DbPropertiesTableDef getTableDef() {
		return DbPropertiesTableDef.singleton();
	}
	
	/**
	 * Override to handle deserialization.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Restores the non-transient fields first; the table definition is set afterwards so a
		// deserialized row always points at this JVM's singleton rather than a second copy.
		in.defaultReadObject();
		// Always reattaches the shared singleton after reading, whatever definition the row had
		// when it was written.
		setDef(DbPropertiesTableDef.singleton());
	}
	
	/**
	 * Get the value of the DbPropertiesId attribute.
	 */
	public Long getDbPropertiesId() {
		// The cast assumes the value stored at this index is a Long, matching the FlexLongDBColumn
		// declared for DB_PROPERTIES_ID; a value of another type set through the generic setter
		// would fail here with ClassCastException.
		return (Long)getAttributeValue(DBPROPERTIESID_INDEX);
	}
	
	/**
	 * Set the value of the DbPropertiesId attribute.
	 */
	public void setDbPropertiesId(Long pDbPropertiesId) {
		setAttributeValue(DBPROPERTIESID_INDEX, pDbPropertiesId);
	}

	/**
	 * Get the value of the DataType attribute.
	 */
	public String getDataType() {
		// Returns null when the attribute has no value; the cast does not throw on null.
		return (String)getAttributeValue(DATATYPE_INDEX);
	}
	
	/**
	 * Set the value of the DataType attribute.
	 */
	public void setDataType(String pDataType) {
		setAttributeValue(DATATYPE_INDEX, pDataType);
	}

	/**
	 * Get the value of the DbPropertiesKey attribute.
	 */
	public String getDbPropertiesKey() {
		return (String)getAttributeValue(DBPROPERTIESKEY_INDEX);
	}
	
	/**
	 * Set the value of the DbPropertiesKey attribute.
	 */
	public void setDbPropertiesKey(String pDbPropertiesKey) {
		setAttributeValue(DBPROPERTIESKEY_INDEX, pDbPropertiesKey);
	}

	/**
	 * Get the value of the DbPropertiesName attribute.
	 */
	public String getDbPropertiesName() {
		return (String)getAttributeValue(DBPROPERTIESNAME_INDEX);
	}
	
	/**
	 * Set the value of the DbPropertiesName attribute.
	 */
	public void setDbPropertiesName(String pDbPropertiesName) {
		setAttributeValue(DBPROPERTIESNAME_INDEX, pDbPropertiesName);
	}

	/**
	 * Get the value of the Description attribute.
	 */
	public String getDescription() {
		return (String)getAttributeValue(DESCRIPTION_INDEX);
	}
	
	/**
	 * Set the value of the Description attribute.
	 */
	public void setDescription(String pDescription) {
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}

	/**
	 * Get the value of the DisplayColumns attribute.
	 */
	public Integer getDisplayColumns() {
		// Integer, not Long, because DISPLAY_COLUMNS is declared as a FlexIntegerDBColumn of
		// precision 8.
		return (Integer)getAttributeValue(DISPLAYCOLUMNS_INDEX);
	}
	
	/**
	 * Set the value of the DisplayColumns attribute.
	 */
	public void setDisplayColumns(Integer pDisplayColumns) {
		setAttributeValue(DISPLAYCOLUMNS_INDEX, pDisplayColumns);
	}

	/**
	 * Get the value of the DisplayName attribute.
	 */
	public String getDisplayName() {
		return (String)getAttributeValue(DISPLAYNAME_INDEX);
	}
	
	/**
	 * Set the value of the DisplayName attribute.
	 */
	public void setDisplayName(String pDisplayName) {
		setAttributeValue(DISPLAYNAME_INDEX, pDisplayName);
	}

	/**
	 * Get the value of the DisplayRows attribute.
	 */
	public Integer getDisplayRows() {
		return (Integer)getAttributeValue(DISPLAYROWS_INDEX);
	}
	
	/**
	 * Set the value of the DisplayRows attribute.
	 */
	public void setDisplayRows(Integer pDisplayRows) {
		setAttributeValue(DISPLAYROWS_INDEX, pDisplayRows);
	}

	/**
	 * Get the value of the IsActive attribute.
	 */
	public String getIsActive() {
		// The flag columns are one-character CHAR values held as String, not Boolean; callers
		// compare the text themselves.
		return (String)getAttributeValue(ISACTIVE_INDEX);
	}
	
	/**
	 * Set the value of the IsActive attribute.
	 */
	public void setIsActive(String pIsActive) {
		setAttributeValue(ISACTIVE_INDEX, pIsActive);
	}

	/**
	 * Get the value of the IsEncrypted attribute.
	 */
	public String getIsEncrypted() {
		// Same one-character CHAR form as IsActive.
		return (String)getAttributeValue(ISENCRYPTED_INDEX);
	}
	
	/**
	 * Set the value of the IsEncrypted attribute.
	 */
	public void setIsEncrypted(String pIsEncrypted) {
		setAttributeValue(ISENCRYPTED_INDEX, pIsEncrypted);
	}

	/**
	 * Get the value of the IsRequired attribute.
	 */
	public String getIsRequired() {
		return (String)getAttributeValue(ISREQUIRED_INDEX);
	}
	
	/**
	 * Set the value of the IsRequired attribute.
	 */
	public void setIsRequired(String pIsRequired) {
		setAttributeValue(ISREQUIRED_INDEX, pIsRequired);
	}

	/**
	 * Get the value of the ListData attribute.
	 */
	public String getListData() {
		// LIST_DATA is declared with length 4000, unlike the 255 of most text columns.
		return (String)getAttributeValue(LISTDATA_INDEX);
	}
	
	/**
	 * Set the value of the ListData attribute.
	 */
	public void setListData(String pListData) {
		setAttributeValue(LISTDATA_INDEX, pListData);
	}

	/**
	 * Get the value of the MaxValue attribute.
	 */
	public Long getMaxValue() {
		// Long to match the precision-20 NUMERIC column; MinValue uses the same type.
		return (Long)getAttributeValue(MAXVALUE_INDEX);
	}
	
	/**
	 * Set the value of the MaxValue attribute.
	 */
	public void setMaxValue(Long pMaxValue) {
		setAttributeValue(MAXVALUE_INDEX, pMaxValue);
	}

	/**
	 * Get the value of the MinValue attribute.
	 */
	public Long getMinValue() {
		return (Long)getAttributeValue(MINVALUE_INDEX);
	}
	
	/**
	 * Set the value of the MinValue attribute.
	 */
	public void setMinValue(Long pMinValue) {
		setAttributeValue(MINVALUE_INDEX, pMinValue);
	}

	/**
	 * Get the value of the SequenceNumber attribute.
	 */
	public Integer getSequenceNumber() {
		return (Integer)getAttributeValue(SEQUENCENUMBER_INDEX);
	}
	
	/**
	 * Set the value of the SequenceNumber attribute.
	 */
	public void setSequenceNumber(Integer pSequenceNumber) {
		setAttributeValue(SEQUENCENUMBER_INDEX, pSequenceNumber);
	}

	/**
	 * Get the value of the ValidationMessage attribute.
	 */
	public String getValidationMessage() {
		return (String)getAttributeValue(VALIDATIONMESSAGE_INDEX);
	}
	
	/**
	 * Set the value of the ValidationMessage attribute.
	 */
	public void setValidationMessage(String pValidationMessage) {
		setAttributeValue(VALIDATIONMESSAGE_INDEX, pValidationMessage);
	}

	/**
	 * Get the value of the ValidationScript attribute.
	 */
	public String getValidationScript() {
		// VALIDATION_SCRIPT is declared with length 4000.
		return (String)getAttributeValue(VALIDATIONSCRIPT_INDEX);
	}
	
	/**
	 * Set the value of the ValidationScript attribute.
	 */
	public void setValidationScript(String pValidationScript) {
		setAttributeValue(VALIDATIONSCRIPT_INDEX, pValidationScript);
	}

	/**
	 * Get the value of the CreatedOn attribute.
	 */
	public Timestamp getCreatedOn() {
		// Timestamp columns are declared as Types.TIMESTAMP with size 11.
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}
	
	/**
	 * Set the value of the CreatedOn attribute.
	 */
	public void setCreatedOn(Timestamp pCreatedOn) {
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}

	/**
	 * Get the value of the CreatedBy attribute.
	 */
	public String getCreatedBy() {
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}
	
	/**
	 * Set the value of the CreatedBy attribute.
	 */
	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}

	/**
	 * Get the value of the UpdatedOn attribute.
	 */
	public Timestamp getUpdatedOn() {
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}
	
	/**
	 * Set the value of the UpdatedOn attribute.
	 */
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}

	/**
	 * Get the value of the UpdatedBy attribute.
	 */
	public String getUpdatedBy() {
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
	
	/**
	 * Set the value of the UpdatedBy attribute.
	 */
	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}

	/**
	 * Get the value of the VersionNumber attribute.
	 */
	public Integer getVersionNumber() {
		// The cast relies on VERSION_NUMBER being declared as a FlexIntegerDBColumn.
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	/**
	 * Set the value of the VersionNumber attribute.
	 */
	public void setVersionNumber(Integer pVersionNumber) {
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
