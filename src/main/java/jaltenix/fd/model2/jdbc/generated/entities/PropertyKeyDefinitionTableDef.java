/*
 * Describes the PROPERTY_KEY_DEFINITION table in the FD schema, shared through one instance that
 * is built when the class loads. AttributesEnum fixes the attribute order: each constant's ordinal
 * is its attribute index, and ordinal plus one is its column position. initStructure builds one
 * column object per enum constant, pairing a column position and database name with the constant's
 * name. The class also supplies the row factory, the logger and the security object type to the
 * FlexDBTable base.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed on PropertyKeyDefinitionDBRow, so createRowInstance must return that row class.
 */
public class PropertyKeyDefinitionTableDef extends FlexDBTable<PropertyKeyDefinitionDBRow>  {
	private static final String CLZ_NAM = PropertyKeyDefinitionTableDef.class.getName();
	/**
	 * Keyed by the class's full name and handed to the base class through getLogger.
	 */
	private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Created eagerly during class initialisation, so singleton() never returns null and needs no
	 * locking.
	 */
	private static PropertyKeyDefinitionTableDef singleton = new PropertyKeyDefinitionTableDef();

	/**
	 * Private, so the static field holds the only instance and callers must use singleton().
	 */
	private PropertyKeyDefinitionTableDef ( ) {
	}

	public static PropertyKeyDefinitionTableDef singleton ( ) {
		return singleton;
	}

	/**
	 * Define the order and names of the attributes.
	 */
	public static enum AttributesEnum {
		// order matters!
		PropertyDefinitionId,
		/**
		 * The ordinal drives every index. PropertyDefinitionId is ordinal 0 (column 1) and
		 * DefaultValue is ordinal 1 (column 2). Inserting or reordering a constant shifts every
		 * later index, so the matching numbers in initStructure must change with it.
		 */
		DefaultValue,
		DefinitionScript,
		Description,
		DisableWhen,
		DisplayColumns,
		DisplayName,
		DisplayRows,
		GroupKey,
		HideWhen,
		IsActive,
		IsAllowsVariant,
		IsCustom,
		IsDefaultExpression,
		IsEncrypted,
		IsMultiselect,
		IsRequired,
		Length,
		ListData,
		MaxValue,
		MinValue,
		PropertyKeyDatatype,
		PropertyKeyName,
		PropertyKeySubDatatype,
		PropertyScope,
		SortNumber,
		TestConnectionType,
		TestPropertyKeyName1,
		TestPropertyKeyName2,
		TestPropertyKeyName3,
		TestPropertyKeyName4,
		TestPropertyKeyName5,
		ValidationRules,
		Validator1,
		Validator2,
		Validator3,
		Validator4,
		Validator5,
		/**
		 * The audit columns come last. CreatedOn is ordinal 38, so its columnIndex is 39, which
		 * matches CREATED_ON in initStructure.
		 */
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		
		/**
		 * Column positions start at one. For example, VersionNumber has ordinal 42, so this
		 * returns 43.
		 */
		public int columnIndex ( ) {
			return (this.ordinal()+1);
		}
		
		/**
		 * Attribute indexes start at zero and equal the ordinal directly, one less than
		 * columnIndex.
		 */
		public int attributeIndex ( ) {
			return this.ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// A new list is built on every call, and its entries follow column-number order.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		// order doesn't matter, but #, name and attrIndex must match up!
		columns.add(new FlexLongDBColumn(1, "PROPERTY_DEFINITION_ID", 2, true, true, 20, PropertyKeyDefinitionTableDef.AttributesEnum.PropertyDefinitionId.name()));
		// The first argument must equal the constant's columnIndex and the last must be that same
		// constant's name, or the attribute and column pairings fall out of step. The fifth
		// argument is the size, such as 4000 here for long text.
		columns.add(new FlexStringDBColumn(2, "DEFAULT_VALUE", 12, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.DefaultValue.name()));
		// DEFINITION_SCRIPT is the only column built with the CLOB column class. It uses type code
		// 2005 and declares size 4000, the same as the long string columns.
		columns.add(new FlexClobDBColumn(3, "DEFINITION_SCRIPT", 2005, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.DefinitionScript.name()));
		columns.add(new FlexStringDBColumn(4, "DESCRIPTION", 12, false, false, 500, PropertyKeyDefinitionTableDef.AttributesEnum.Description.name()));
		columns.add(new FlexStringDBColumn(5, "DISABLE_WHEN", 12, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.DisableWhen.name()));
		columns.add(new FlexIntegerDBColumn(6, "DISPLAY_COLUMNS", 2, false, false, 8, PropertyKeyDefinitionTableDef.AttributesEnum.DisplayColumns.name()));
		columns.add(new FlexStringDBColumn(7, "DISPLAY_NAME", 12, false, false, 255, PropertyKeyDefinitionTableDef.AttributesEnum.DisplayName.name()));
		columns.add(new FlexIntegerDBColumn(8, "DISPLAY_ROWS", 2, false, false, 8, PropertyKeyDefinitionTableDef.AttributesEnum.DisplayRows.name()));
		columns.add(new FlexStringDBColumn(9, "GROUP_KEY", 12, false, false, 100, PropertyKeyDefinitionTableDef.AttributesEnum.GroupKey.name()));
		columns.add(new FlexStringDBColumn(10, "HIDE_WHEN", 12, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.HideWhen.name()));
		// Each IS_* flag column has size 1, type code 1 instead of the 12 used by the other string
		// columns, and true as its second boolean.
		columns.add(new FlexStringDBColumn(11, "IS_ACTIVE", 1, false, true, 1, PropertyKeyDefinitionTableDef.AttributesEnum.IsActive.name()));
		columns.add(new FlexStringDBColumn(12, "IS_ALLOWS_VARIANT", 1, false, true, 1, PropertyKeyDefinitionTableDef.AttributesEnum.IsAllowsVariant.name()));
		columns.add(new FlexStringDBColumn(13, "IS_CUSTOM", 1, false, true, 1, PropertyKeyDefinitionTableDef.AttributesEnum.IsCustom.name()));
		columns.add(new FlexStringDBColumn(14, "IS_DEFAULT_EXPRESSION", 1, false, true, 1, PropertyKeyDefinitionTableDef.AttributesEnum.IsDefaultExpression.name()));
		columns.add(new FlexStringDBColumn(15, "IS_ENCRYPTED", 1, false, true, 1, PropertyKeyDefinitionTableDef.AttributesEnum.IsEncrypted.name()));
		columns.add(new FlexStringDBColumn(16, "IS_MULTISELECT", 1, false, true, 1, PropertyKeyDefinitionTableDef.AttributesEnum.IsMultiselect.name()));
		columns.add(new FlexStringDBColumn(17, "IS_REQUIRED", 1, false, true, 1, PropertyKeyDefinitionTableDef.AttributesEnum.IsRequired.name()));
		// LENGTH, MAX_VALUE and MIN_VALUE use the long column class with size 20. DISPLAY_COLUMNS,
		// DISPLAY_ROWS, SORT_NUMBER and VERSION_NUMBER use the integer class with size 8.
		columns.add(new FlexLongDBColumn(18, "LENGTH", 2, false, false, 20, PropertyKeyDefinitionTableDef.AttributesEnum.Length.name()));
		columns.add(new FlexStringDBColumn(19, "LIST_DATA", 12, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.ListData.name()));
		columns.add(new FlexLongDBColumn(20, "MAX_VALUE", 2, false, false, 20, PropertyKeyDefinitionTableDef.AttributesEnum.MaxValue.name()));
		columns.add(new FlexLongDBColumn(21, "MIN_VALUE", 2, false, false, 20, PropertyKeyDefinitionTableDef.AttributesEnum.MinValue.name()));
		// PROPERTY_KEY_DATATYPE, PROPERTY_KEY_NAME and PROPERTY_SCOPE are the non-flag string
		// columns whose second boolean is true. PROPERTY_KEY_SUB_DATATYPE has false there.
		columns.add(new FlexStringDBColumn(22, "PROPERTY_KEY_DATATYPE", 12, false, true, 50, PropertyKeyDefinitionTableDef.AttributesEnum.PropertyKeyDatatype.name()));
		columns.add(new FlexStringDBColumn(23, "PROPERTY_KEY_NAME", 12, false, true, 255, PropertyKeyDefinitionTableDef.AttributesEnum.PropertyKeyName.name()));
		columns.add(new FlexStringDBColumn(24, "PROPERTY_KEY_SUB_DATATYPE", 12, false, false, 50, PropertyKeyDefinitionTableDef.AttributesEnum.PropertyKeySubDatatype.name()));
		columns.add(new FlexStringDBColumn(25, "PROPERTY_SCOPE", 12, false, true, 50, PropertyKeyDefinitionTableDef.AttributesEnum.PropertyScope.name()));
		columns.add(new FlexIntegerDBColumn(26, "SORT_NUMBER", 2, false, false, 8, PropertyKeyDefinitionTableDef.AttributesEnum.SortNumber.name()));
		columns.add(new FlexStringDBColumn(27, "TEST_CONNECTION_TYPE", 12, false, false, 50, PropertyKeyDefinitionTableDef.AttributesEnum.TestConnectionType.name()));
		columns.add(new FlexStringDBColumn(28, "TEST_PROPERTY_KEY_NAME_1", 12, false, false, 255, PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName1.name()));
		columns.add(new FlexStringDBColumn(29, "TEST_PROPERTY_KEY_NAME_2", 12, false, false, 255, PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName2.name()));
		columns.add(new FlexStringDBColumn(30, "TEST_PROPERTY_KEY_NAME_3", 12, false, false, 255, PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName3.name()));
		columns.add(new FlexStringDBColumn(31, "TEST_PROPERTY_KEY_NAME_4", 12, false, false, 255, PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName4.name()));
		columns.add(new FlexStringDBColumn(32, "TEST_PROPERTY_KEY_NAME_5", 12, false, false, 255, PropertyKeyDefinitionTableDef.AttributesEnum.TestPropertyKeyName5.name()));
		columns.add(new FlexStringDBColumn(33, "VALIDATION_RULES", 12, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.ValidationRules.name()));
		columns.add(new FlexStringDBColumn(34, "VALIDATOR1", 12, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.Validator1.name()));
		columns.add(new FlexStringDBColumn(35, "VALIDATOR2", 12, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.Validator2.name()));
		columns.add(new FlexStringDBColumn(36, "VALIDATOR3", 12, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.Validator3.name()));
		columns.add(new FlexStringDBColumn(37, "VALIDATOR4", 12, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.Validator4.name()));
		columns.add(new FlexStringDBColumn(38, "VALIDATOR5", 12, false, false, 4000, PropertyKeyDefinitionTableDef.AttributesEnum.Validator5.name()));
		// Both timestamp columns use type code 93 and size 11, and their second boolean is true,
		// as it is for the two *_BY columns.
		columns.add(new FlexTimestampDBColumn(39, "CREATED_ON", 93, false, true, 11, PropertyKeyDefinitionTableDef.AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(40, "CREATED_BY", 12, false, true, 128, PropertyKeyDefinitionTableDef.AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(41, "UPDATED_ON", 93, false, true, 11, PropertyKeyDefinitionTableDef.AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(42, "UPDATED_BY", 12, false, true, 128, PropertyKeyDefinitionTableDef.AttributesEnum.UpdatedBy.name()));
		// VERSION_NUMBER is column 43, the last position, matching VersionNumber.columnIndex().
		// The list therefore holds 43 entries, one per enum constant.
		columns.add(new FlexIntegerDBColumn(43, "VERSION_NUMBER", 2, false, false, 8, PropertyKeyDefinitionTableDef.AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName() {
		// A fixed schema name is returned, independent of any instance state.
		return "FD";
	}

	@Override
	public String getTableName() {
		// The table name is a fixed literal. It must stay in step with the database names used in
		// initStructure's columns.
		return "PROPERTY_KEY_DEFINITION";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public PropertyKeyDefinitionDBRow createRowInstance() {
		// A new, empty row is created on each call. Row state is not shared through this singleton
		// definition.
		return new PropertyKeyDefinitionDBRow();
	}
	
	@Override
	public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType ( ) {
		// Ties this table to the PROPERTYKEYDEFINITION entry of
		// FlexDeploySecurityConstants.SecurityObjectType.
		return FlexDeploySecurityConstants.SecurityObjectType.PROPERTYKEYDEFINITION;
	}
}
