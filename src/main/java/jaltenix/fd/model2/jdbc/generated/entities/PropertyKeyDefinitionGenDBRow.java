/*
 * Gives typed, named access to one row of the property key definition table on top of the generic
 * FlexDBRow attribute store. Each column's position and name are read once, at class
 * initialization, from PropertyKeyDefinitionTableDef.AttributesEnum into paired static constants.
 * Every getter and setter is a one-line call to the inherited getAttributeValue or
 * setAttributeValue with the matching index, plus a cast to the column's Java type. The table
 * definition is normally the shared singleton, and the row is pointed back at it after Java
 * deserialization so that it never keeps a separate definition object.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * ****************************************************************************** 
 * DB Row: PropertyKeyDefinitionGenDBRow will a FlexDBRow instance 
 * ******************************************************************************
 */
public class PropertyKeyDefinitionGenDBRow extends FlexDBRow<PropertyKeyDefinitionDataObject, PropertyKeyDefinitionDBRow> {

	/*
	 * ******************************************************************************
	 *
	 * STATIC or FINAL MEMBERS
	 * 
	 * ******************************************************************************
	 */

	private static final long serialVersionUID = 1L;

	/**
	 * Each column gets two constants: the _INDEX value from attributeIndex(), which every accessor
	 * below uses to reach its slot in the row, and the _NAME value from the enum's name(). They
	 * are set by method calls, so they are not compile-time constants and other classes do not
	 * inline them. If the enum is reordered, dependent classes pick up the new indexes without
	 * being recompiled.
	 */
	public static final int PROPERTYDEFINITIONID_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.PropertyDefinitionId.attributeIndex();
	/**
	 * Enum.name() returns the constant's identifier exactly as declared, so this holds
	 * "PropertyDefinitionId", in the enum's own casing rather than an upper-case or underscored
	 * form.
	 */
	public static final String PROPERTYDEFINITIONID_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.PropertyDefinitionId.name();
	public static final int DEFAULTVALUE_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.DefaultValue.attributeIndex();
	public static final String DEFAULTVALUE_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.DefaultValue.name();
	public static final int DEFINITIONSCRIPT_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.DefinitionScript.attributeIndex();
	public static final String DEFINITIONSCRIPT_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.DefinitionScript.name();
	public static final int DESCRIPTION_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.Description.name();
	public static final int DISABLEWHEN_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.DisableWhen.attributeIndex();
	public static final String DISABLEWHEN_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.DisableWhen.name();
	public static final int DISPLAYCOLUMNS_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.DisplayColumns.attributeIndex();
	public static final String DISPLAYCOLUMNS_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.DisplayColumns.name();
	public static final int DISPLAYNAME_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.DisplayName.attributeIndex();
	public static final String DISPLAYNAME_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.DisplayName.name();
	public static final int DISPLAYROWS_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.DisplayRows.attributeIndex();
	public static final String DISPLAYROWS_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.DisplayRows.name();
	public static final int GROUPKEY_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.GroupKey.attributeIndex();
	public static final String GROUPKEY_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.GroupKey.name();
	public static final int HIDEWHEN_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.HideWhen.attributeIndex();
	public static final String HIDEWHEN_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.HideWhen.name();
	/**
	 * The Is* columns are exposed as String, not Boolean, so whatever text the row holds is passed
	 * through unchanged and callers must compare strings.
	 */
	public static final int ISACTIVE_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.IsActive.attributeIndex();
	public static final String ISACTIVE_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.IsActive.name();
	public static final int ISALLOWSVARIANT_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.IsAllowsVariant.attributeIndex();
	public static final String ISALLOWSVARIANT_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.IsAllowsVariant.name();
	public static final int ISCUSTOM_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.IsCustom.attributeIndex();
	public static final String ISCUSTOM_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.IsCustom.name();
	public static final int ISDEFAULTEXPRESSION_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.IsDefaultExpression.attributeIndex();
	public static final String ISDEFAULTEXPRESSION_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.IsDefaultExpression.name();
	public static final int ISENCRYPTED_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.IsEncrypted.attributeIndex();
	public static final String ISENCRYPTED_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.IsEncrypted.name();
	public static final int ISMULTISELECT_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.IsMultiselect.attributeIndex();
	public static final String ISMULTISELECT_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.IsMultiselect.name();
	public static final int ISREQUIRED_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.IsRequired.attributeIndex();
	public static final String ISREQUIRED_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.IsRequired.name();
	public static final int LENGTH_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.Length.attributeIndex();
	public static final String LENGTH_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.Length.name();
	public static final int LISTDATA_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.ListData.attributeIndex();
	public static final String LISTDATA_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.ListData.name();
	public static final int MAXVALUE_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.MaxValue.attributeIndex();
	public static final String MAXVALUE_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.MaxValue.name();
	public static final int MINVALUE_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.MinValue.attributeIndex();
	public static final String MINVALUE_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.MinValue.name();
	public static final int PROPERTYKEYDATATYPE_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.PropertyKeyDatatype.attributeIndex();
	public static final String PROPERTYKEYDATATYPE_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.PropertyKeyDatatype.name();
	public static final int PROPERTYKEYNAME_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.PropertyKeyName.attributeIndex();
	public static final String PROPERTYKEYNAME_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.PropertyKeyName.name();
	public static final int PROPERTYKEYSUBDATATYPE_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.PropertyKeySubDatatype.attributeIndex();
	public static final String PROPERTYKEYSUBDATATYPE_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.PropertyKeySubDatatype.name();
	public static final int PROPERTYSCOPE_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.PropertyScope.attributeIndex();
	public static final String PROPERTYSCOPE_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.PropertyScope.name();
	public static final int SORTNUMBER_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.SortNumber.attributeIndex();
	public static final String SORTNUMBER_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.SortNumber.name();
	public static final int TESTCONNECTIONTYPE_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.TestConnectionType.attributeIndex();
	public static final String TESTCONNECTIONTYPE_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.TestConnectionType.name();
	public static final int TESTPROPERTYKEYNAME1_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName1.attributeIndex();
	public static final String TESTPROPERTYKEYNAME1_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName1.name();
	public static final int TESTPROPERTYKEYNAME2_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName2.attributeIndex();
	public static final String TESTPROPERTYKEYNAME2_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName2.name();
	public static final int TESTPROPERTYKEYNAME3_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName3.attributeIndex();
	public static final String TESTPROPERTYKEYNAME3_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName3.name();
	public static final int TESTPROPERTYKEYNAME4_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName4.attributeIndex();
	public static final String TESTPROPERTYKEYNAME4_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName4.name();
	public static final int TESTPROPERTYKEYNAME5_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName5.attributeIndex();
	public static final String TESTPROPERTYKEYNAME5_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName5.name();
	public static final int VALIDATIONRULES_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.ValidationRules.attributeIndex();
	public static final String VALIDATIONRULES_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.ValidationRules.name();
	public static final int VALIDATOR1_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.Validator1.attributeIndex();
	public static final String VALIDATOR1_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.Validator1.name();
	public static final int VALIDATOR2_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.Validator2.attributeIndex();
	public static final String VALIDATOR2_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.Validator2.name();
	public static final int VALIDATOR3_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.Validator3.attributeIndex();
	public static final String VALIDATOR3_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.Validator3.name();
	public static final int VALIDATOR4_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.Validator4.attributeIndex();
	public static final String VALIDATOR4_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.Validator4.name();
	public static final int VALIDATOR5_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.Validator5.attributeIndex();
	public static final String VALIDATOR5_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.Validator5.name();
	/**
	 * The audit and version columns are listed after the table's own columns. Their indexes still
	 * come from the same enum, so the order of declaration here has no effect on their slot
	 * numbers.
	 */
	public static final int CREATEDON_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = PropertyKeyDefinitionTableDef.AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = PropertyKeyDefinitionTableDef.AttributesEnum.VersionNumber.name();

	/*
	 * ******************************************************************************
	 *
	 * CONSTRUCTORS
	 * 
	 * ******************************************************************************
	 */

	protected PropertyKeyDefinitionGenDBRow() {
		// Binds the new row to the process-wide definition returned by singleton(), which is the
		// same object getTableDef hands out. Only subclasses or classes in this package can call
		// it because it is protected.
		super(PropertyKeyDefinitionTableDef.singleton());
	}

	/**
	 * Lets a subclass attach some other FlexDBTable typed for PropertyKeyDefinitionDBRow instead
	 * of the singleton. The index constants still come from PropertyKeyDefinitionTableDef, so the
	 * supplied table must lay out its columns the same way.
	 */
	protected PropertyKeyDefinitionGenDBRow(FlexDBTable<PropertyKeyDefinitionDBRow> pDef) {
		super(pDef);
	}

	/**
	 * Static, so callers can get the table definition without a row instance; it returns the same
	 * singleton that the no-argument constructor and readObject use.
	 */
	public static PropertyKeyDefinitionTableDef getTableDef() {
		return PropertyKeyDefinitionTableDef.singleton();
	}

	/*
	 * ******************************************************************************
	 *
	 * Public Methods
	 * 
	 * ******************************************************************************
	 */

	@SuppressWarnings("unchecked")
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Java serialization calls this private hook in place of the default field restore.
		// defaultReadObject must run first because it fills in the serialized fields. Calling
		// setDef afterwards means that, if the definition was among those fields, the copy read
		// from the stream is replaced by the live singleton rather than the other way round.
		in.defaultReadObject();
		// need to reassign the def to the master instance.
		setDef(PropertyKeyDefinitionTableDef.singleton());
	}

	public Long getPropertyDefinitionId() {
		// The cast to Long is checked at runtime. A null slot returns null, but a slot holding
		// another numeric type, such as Integer, throws ClassCastException here rather than being
		// converted.
		return ((Long) getAttributeValue(PROPERTYDEFINITIONID_INDEX));
	}

	public void setPropertyDefinitionId(Long pPropertyDefinitionId) {
		// The cast on the argument matches the parameter's declared type, so it leaves the value
		// unchanged. A null argument is passed straight to setAttributeValue.
		setAttributeValue(PROPERTYDEFINITIONID_INDEX, (Long) pPropertyDefinitionId);
	}

	public String getDefaultValue() {
		// Returns the stored String as is. No trimming or default is applied here, so an unset
		// column comes back as whatever getAttributeValue returns for it.
		return ((String) getAttributeValue(DEFAULTVALUE_INDEX));
	}

	public void setDefaultValue(String pDefaultValue) {
		setAttributeValue(DEFAULTVALUE_INDEX, (String) pDefaultValue);
	}

	public String getDefinitionScript() {
		return ((String) getAttributeValue(DEFINITIONSCRIPT_INDEX));
	}

	public void setDefinitionScript(String pDefinitionScript) {
		setAttributeValue(DEFINITIONSCRIPT_INDEX, (String) pDefinitionScript);
	}

	public String getDescription() {
		return ((String) getAttributeValue(DESCRIPTION_INDEX));
	}

	public void setDescription(String pDescription) {
		setAttributeValue(DESCRIPTION_INDEX, (String) pDescription);
	}

	public String getDisableWhen() {
		return ((String) getAttributeValue(DISABLEWHEN_INDEX));
	}

	public void setDisableWhen(String pDisableWhen) {
		setAttributeValue(DISABLEWHEN_INDEX, (String) pDisableWhen);
	}

	/**
	 * Display settings are typed as Integer, so the stored object must be an Integer. A Long or
	 * other Number in this slot fails the cast.
	 */
	public Integer getDisplayColumns() {
		return ((Integer) getAttributeValue(DISPLAYCOLUMNS_INDEX));
	}

	public void setDisplayColumns(Integer pDisplayColumns) {
		setAttributeValue(DISPLAYCOLUMNS_INDEX, (Integer) pDisplayColumns);
	}

	public String getDisplayName() {
		return ((String) getAttributeValue(DISPLAYNAME_INDEX));
	}

	public void setDisplayName(String pDisplayName) {
		setAttributeValue(DISPLAYNAME_INDEX, (String) pDisplayName);
	}

	public Integer getDisplayRows() {
		return ((Integer) getAttributeValue(DISPLAYROWS_INDEX));
	}

	public void setDisplayRows(Integer pDisplayRows) {
		setAttributeValue(DISPLAYROWS_INDEX, (Integer) pDisplayRows);
	}

	public String getGroupKey() {
		return ((String) getAttributeValue(GROUPKEY_INDEX));
	}

	public void setGroupKey(String pGroupKey) {
		setAttributeValue(GROUPKEY_INDEX, (String) pGroupKey);
	}

	public String getHideWhen() {
		return ((String) getAttributeValue(HIDEWHEN_INDEX));
	}

	public void setHideWhen(String pHideWhen) {
		setAttributeValue(HIDEWHEN_INDEX, (String) pHideWhen);
	}

	public String getIsActive() {
		// The value is read as text. For example, a stored "Y" comes back as the String "Y", and
		// any meaning given to it is decided by callers, not by this class.
		return ((String) getAttributeValue(ISACTIVE_INDEX));
	}

	public void setIsActive(String pIsActive) {
		// Stores any String, including null or text of any length. Nothing here restricts the
		// value to a fixed set of flag values.
		setAttributeValue(ISACTIVE_INDEX, (String) pIsActive);
	}

	public String getIsAllowsVariant() {
		return ((String) getAttributeValue(ISALLOWSVARIANT_INDEX));
	}

	public void setIsAllowsVariant(String pIsAllowsVariant) {
		setAttributeValue(ISALLOWSVARIANT_INDEX, (String) pIsAllowsVariant);
	}

	public String getIsCustom() {
		return ((String) getAttributeValue(ISCUSTOM_INDEX));
	}

	public void setIsCustom(String pIsCustom) {
		setAttributeValue(ISCUSTOM_INDEX, (String) pIsCustom);
	}

	public String getIsDefaultExpression() {
		return ((String) getAttributeValue(ISDEFAULTEXPRESSION_INDEX));
	}

	public void setIsDefaultExpression(String pIsDefaultExpression) {
		setAttributeValue(ISDEFAULTEXPRESSION_INDEX, (String) pIsDefaultExpression);
	}

	public String getIsEncrypted() {
		return ((String) getAttributeValue(ISENCRYPTED_INDEX));
	}

	public void setIsEncrypted(String pIsEncrypted) {
		setAttributeValue(ISENCRYPTED_INDEX, (String) pIsEncrypted);
	}

	public String getIsMultiselect() {
		return ((String) getAttributeValue(ISMULTISELECT_INDEX));
	}

	public void setIsMultiselect(String pIsMultiselect) {
		setAttributeValue(ISMULTISELECT_INDEX, (String) pIsMultiselect);
	}

	public String getIsRequired() {
		return ((String) getAttributeValue(ISREQUIRED_INDEX));
	}

	public void setIsRequired(String pIsRequired) {
		setAttributeValue(ISREQUIRED_INDEX, (String) pIsRequired);
	}

	public Long getLength() {
		// Length, MaxValue and MinValue are typed as Long, unlike the Integer display columns. A
		// value read from this slot must therefore already be a Long for the cast to succeed.
		return ((Long) getAttributeValue(LENGTH_INDEX));
	}

	public void setLength(Long pLength) {
		setAttributeValue(LENGTH_INDEX, (Long) pLength);
	}

	public String getListData() {
		return ((String) getAttributeValue(LISTDATA_INDEX));
	}

	public void setListData(String pListData) {
		setAttributeValue(LISTDATA_INDEX, (String) pListData);
	}

	public Long getMaxValue() {
		// No check is made here that MaxValue is at least MinValue. Each bound is stored on its
		// own through its own index.
		return ((Long) getAttributeValue(MAXVALUE_INDEX));
	}

	public void setMaxValue(Long pMaxValue) {
		setAttributeValue(MAXVALUE_INDEX, (Long) pMaxValue);
	}

	public Long getMinValue() {
		// Reads only the lower bound's slot; it does not consult MaxValue.
		return ((Long) getAttributeValue(MINVALUE_INDEX));
	}

	public void setMinValue(Long pMinValue) {
		setAttributeValue(MINVALUE_INDEX, (Long) pMinValue);
	}

	public String getPropertyKeyDatatype() {
		return ((String) getAttributeValue(PROPERTYKEYDATATYPE_INDEX));
	}

	public void setPropertyKeyDatatype(String pPropertyKeyDatatype) {
		setAttributeValue(PROPERTYKEYDATATYPE_INDEX, (String) pPropertyKeyDatatype);
	}

	public String getPropertyKeyName() {
		return ((String) getAttributeValue(PROPERTYKEYNAME_INDEX));
	}

	public void setPropertyKeyName(String pPropertyKeyName) {
		setAttributeValue(PROPERTYKEYNAME_INDEX, (String) pPropertyKeyName);
	}

	public String getPropertyKeySubDatatype() {
		return ((String) getAttributeValue(PROPERTYKEYSUBDATATYPE_INDEX));
	}

	public void setPropertyKeySubDatatype(String pPropertyKeySubDatatype) {
		setAttributeValue(PROPERTYKEYSUBDATATYPE_INDEX, (String) pPropertyKeySubDatatype);
	}

	public String getPropertyScope() {
		return ((String) getAttributeValue(PROPERTYSCOPE_INDEX));
	}

	public void setPropertyScope(String pPropertyScope) {
		setAttributeValue(PROPERTYSCOPE_INDEX, (String) pPropertyScope);
	}

	public Integer getSortNumber() {
		// The sort number is typed as Integer, so an unset column returns null and callers sorting
		// on it must handle that before unboxing.
		return ((Integer) getAttributeValue(SORTNUMBER_INDEX));
	}

	public void setSortNumber(Integer pSortNumber) {
		setAttributeValue(SORTNUMBER_INDEX, (Integer) pSortNumber);
	}

	public String getTestConnectionType() {
		return ((String) getAttributeValue(TESTCONNECTIONTYPE_INDEX));
	}

	public void setTestConnectionType(String pTestConnectionType) {
		setAttributeValue(TESTCONNECTIONTYPE_INDEX, (String) pTestConnectionType);
	}

	public String getTestPropertyKeyName1() {
		// The five TestPropertyKeyName columns are independent slots with their own indexes.
		// Setting one does not affect the others, and any of them may be null.
		return ((String) getAttributeValue(TESTPROPERTYKEYNAME1_INDEX));
	}

	public void setTestPropertyKeyName1(String pTestPropertyKeyName1) {
		setAttributeValue(TESTPROPERTYKEYNAME1_INDEX, (String) pTestPropertyKeyName1);
	}

	public String getTestPropertyKeyName2() {
		return ((String) getAttributeValue(TESTPROPERTYKEYNAME2_INDEX));
	}

	public void setTestPropertyKeyName2(String pTestPropertyKeyName2) {
		setAttributeValue(TESTPROPERTYKEYNAME2_INDEX, (String) pTestPropertyKeyName2);
	}

	public String getTestPropertyKeyName3() {
		return ((String) getAttributeValue(TESTPROPERTYKEYNAME3_INDEX));
	}

	public void setTestPropertyKeyName3(String pTestPropertyKeyName3) {
		setAttributeValue(TESTPROPERTYKEYNAME3_INDEX, (String) pTestPropertyKeyName3);
	}

	public String getTestPropertyKeyName4() {
		return ((String) getAttributeValue(TESTPROPERTYKEYNAME4_INDEX));
	}

	public void setTestPropertyKeyName4(String pTestPropertyKeyName4) {
		setAttributeValue(TESTPROPERTYKEYNAME4_INDEX, (String) pTestPropertyKeyName4);
	}

	public String getTestPropertyKeyName5() {
		return ((String) getAttributeValue(TESTPROPERTYKEYNAME5_INDEX));
	}

	public void setTestPropertyKeyName5(String pTestPropertyKeyName5) {
		setAttributeValue(TESTPROPERTYKEYNAME5_INDEX, (String) pTestPropertyKeyName5);
	}

	public String getValidationRules() {
		return ((String) getAttributeValue(VALIDATIONRULES_INDEX));
	}

	public void setValidationRules(String pValidationRules) {
		setAttributeValue(VALIDATIONRULES_INDEX, (String) pValidationRules);
	}

	public String getValidator1() {
		// The Validator1 to Validator5 columns follow the same pattern. Each is a separate String
		// slot read and written by its own index, with no ordering or uniqueness enforced between
		// them.
		return ((String) getAttributeValue(VALIDATOR1_INDEX));
	}

	public void setValidator1(String pValidator1) {
		setAttributeValue(VALIDATOR1_INDEX, (String) pValidator1);
	}

	public String getValidator2() {
		return ((String) getAttributeValue(VALIDATOR2_INDEX));
	}

	public void setValidator2(String pValidator2) {
		setAttributeValue(VALIDATOR2_INDEX, (String) pValidator2);
	}

	public String getValidator3() {
		return ((String) getAttributeValue(VALIDATOR3_INDEX));
	}

	public void setValidator3(String pValidator3) {
		setAttributeValue(VALIDATOR3_INDEX, (String) pValidator3);
	}

	public String getValidator4() {
		return ((String) getAttributeValue(VALIDATOR4_INDEX));
	}

	public void setValidator4(String pValidator4) {
		setAttributeValue(VALIDATOR4_INDEX, (String) pValidator4);
	}

	public String getValidator5() {
		return ((String) getAttributeValue(VALIDATOR5_INDEX));
	}

	public void setValidator5(String pValidator5) {
		setAttributeValue(VALIDATOR5_INDEX, (String) pValidator5);
	}

	/*
	 * Global Table Attributes
	 */

	public Timestamp getCreatedOn() {
		// Returns a java.sql.Timestamp, so the stored object must be a Timestamp; a plain
		// java.util.Date in this slot would fail the cast.
		return ((Timestamp) getAttributeValue(CREATEDON_INDEX));
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		// The timestamp is stored as given. This setter does not fill in the current time when the
		// argument is null.
		setAttributeValue(CREATEDON_INDEX, (Timestamp) pCreatedOn);
	}

	public String getCreatedBy() {
		return ((String) getAttributeValue(CREATEDBY_INDEX));
	}

	public void setCreatedBy(String pCreatedBy) {
		setAttributeValue(CREATEDBY_INDEX, (String) pCreatedBy);
	}

	public Timestamp getUpdatedOn() {
		return ((Timestamp) getAttributeValue(UPDATEDON_INDEX));
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		setAttributeValue(UPDATEDON_INDEX, (Timestamp) pUpdatedOn);
	}

	public String getUpdatedBy() {
		return ((String) getAttributeValue(UPDATEDBY_INDEX));
	}

	public void setUpdatedBy(String pUpdatedBy) {
		setAttributeValue(UPDATEDBY_INDEX, (String) pUpdatedBy);
	}

	public Integer getVersionNumber() {
		// The version number is an Integer slot like the other audit columns. Nothing in this
		// class increments it; it changes only through this setter or through the inherited
		// attribute store.
		return ((Integer) getAttributeValue(VERSIONNUMBER_INDEX));
	}

	public void setVersionNumber(Integer pVersionNumber) {
		// Writes the given Integer into the version slot unchanged, including null.
		setAttributeValue(VERSIONNUMBER_INDEX, (Integer) pVersionNumber);
	}

}
