/*
 * Describes the FD.PIPELINE_METADATA table to the FlexDBTable framework. An enum fixes the order
 * of its 32 attributes, and initStructure builds one column descriptor per attribute in that same
 * order. The overrides supply the schema, table name, logger and a row factory. Each enum constant
 * yields two positions, a zero-based attribute index and a one-based column index, so the enum
 * order is the single source for both. One shared instance is created when the class loads and is
 * reached through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineMetadataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameterised on PipelineMetadataDBRow, so createRowInstance must return that row type.
 */
public class PipelineMetadataTableDef extends FlexDBTable<PipelineMetadataDBRow> {
	/**
	 * The fully qualified class name keys the logger below, which getLogger hands to the base
	 * class.
	 */
	private static final String CLZ_NAM = PipelineMetadataTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created eagerly during class initialisation; because the constructor is private, this is the
	 * only instance, and every caller of singleton() shares it.
	 */
	private static PipelineMetadataTableDef singleton = new PipelineMetadataTableDef();

	private PipelineMetadataTableDef() {
	}

	public static PipelineMetadataTableDef singleton() {
		return singleton;
	}

	/**
	 * Declaration order matters because ordinal() drives both index methods: inserting or moving a
	 * constant shifts the index of every constant after it, and initStructure must add its columns
	 * in the same order. The last five constants are the audit and versioning fields that the
	 * project group table also ends with.
	 */
	public enum AttributesEnum {
		PipelineMetadataId, DefaultValue, Description, DisplayColumns, DisplayName, DisplayRows, IsActive, IsAllowsVariant, IsCustom, IsDefaultExpression, IsEncrypted, IsMultiselect, IsRequired, KeyCode, KeyDatatype, KeySubDatatype, KeyType, Length, ListData, MaxValue, MinValue, PipelineDefinitionId, Validator1, Validator2, Validator3, Validator4, Validator5,

		// "GLOBAL_FIELDS
		CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

		/**
		 * One-based, as JDBC column positions are; PipelineMetadataId has ordinal 0 and column
		 * index 1, and VersionNumber, the 32nd constant, has column index 32.
		 */
		public int columnIndex() {
			return 1 + ordinal();
		}

		/**
		 * Zero-based position of the attribute, always one less than columnIndex; VersionNumber
		 * gives 31.
		 */
		public int attributeIndex() {
			return ordinal();
		}

	}

	@SuppressWarnings({ "incomplete-switch", "unchecked", "rawtypes" })
	protected List<FlexDBColumn> initStructure() {
		// A new list is built on each call; entries are appended in enum order, so each
		// descriptor's list position equals its attribute index.
		List<FlexDBColumn> dbCols = new ArrayList<FlexDBColumn>();
		// Each descriptor takes the column index, the database column name, the java.sql.Types
		// code, two flags, a length, and the enum name as the attribute name. In this table the
		// first flag is true only on this id column. Ids and numeric range columns use Long
		// descriptors with length 20.
		dbCols.add(
				new FlexLongDBColumn(AttributesEnum.PipelineMetadataId.columnIndex(), "PIPELINE_METADATA_ID", Types.NUMERIC, true, true, 20, AttributesEnum.PipelineMetadataId.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.DefaultValue.columnIndex(), "DEFAULT_VALUE", Types.VARCHAR, false, false, 4000, AttributesEnum.DefaultValue.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 500, AttributesEnum.Description.name()));
		dbCols.add(
				new FlexIntegerDBColumn(AttributesEnum.DisplayColumns.columnIndex(), "DISPLAY_COLUMNS", Types.NUMERIC, false, false, 8, AttributesEnum.DisplayColumns.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.DisplayName.columnIndex(), "DISPLAY_NAME", Types.VARCHAR, false, false, 255, AttributesEnum.DisplayName.name()));
		dbCols.add(new FlexIntegerDBColumn(AttributesEnum.DisplayRows.columnIndex(), "DISPLAY_ROWS", Types.NUMERIC, false, false, 8, AttributesEnum.DisplayRows.name()));
		// The seven IS_ columns are one-character CHAR columns held as Strings, all with the
		// second flag set.
		dbCols.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.IsAllowsVariant.columnIndex(), "IS_ALLOWS_VARIANT", Types.CHAR, false, true, 1, AttributesEnum.IsAllowsVariant.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.IsCustom.columnIndex(), "IS_CUSTOM", Types.CHAR, false, true, 1, AttributesEnum.IsCustom.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.IsDefaultExpression.columnIndex(), "IS_DEFAULT_EXPRESSION", Types.CHAR, false, true, 1, AttributesEnum.IsDefaultExpression.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", Types.CHAR, false, true, 1, AttributesEnum.IsEncrypted.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.IsMultiselect.columnIndex(), "IS_MULTISELECT", Types.CHAR, false, true, 1, AttributesEnum.IsMultiselect.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.IsRequired.columnIndex(), "IS_REQUIRED", Types.CHAR, false, true, 1, AttributesEnum.IsRequired.name()));
		// KEY_CODE, KEY_DATATYPE and KEY_TYPE have the second flag set, while KEY_SUB_DATATYPE
		// between them does not.
		dbCols.add(new FlexStringDBColumn(AttributesEnum.KeyCode.columnIndex(), "KEY_CODE", Types.VARCHAR, false, true, 255, AttributesEnum.KeyCode.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.KeyDatatype.columnIndex(), "KEY_DATATYPE", Types.VARCHAR, false, true, 50, AttributesEnum.KeyDatatype.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.KeySubDatatype.columnIndex(), "KEY_SUB_DATATYPE", Types.VARCHAR, false, false, 50, AttributesEnum.KeySubDatatype.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.KeyType.columnIndex(), "KEY_TYPE", Types.VARCHAR, false, true, 20, AttributesEnum.KeyType.name()));
		// LENGTH, MAX_VALUE and MIN_VALUE are held as Long values rather than Integer, unlike the
		// DISPLAY_ counts.
		dbCols.add(new FlexLongDBColumn(AttributesEnum.Length.columnIndex(), "LENGTH", Types.NUMERIC, false, false, 20, AttributesEnum.Length.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.ListData.columnIndex(), "LIST_DATA", Types.VARCHAR, false, false, 4000, AttributesEnum.ListData.name()));
		dbCols.add(new FlexLongDBColumn(AttributesEnum.MaxValue.columnIndex(), "MAX_VALUE", Types.NUMERIC, false, false, 20, AttributesEnum.MaxValue.name()));
		dbCols.add(new FlexLongDBColumn(AttributesEnum.MinValue.columnIndex(), "MIN_VALUE", Types.NUMERIC, false, false, 20, AttributesEnum.MinValue.name()));
		dbCols.add(new FlexLongDBColumn(AttributesEnum.PipelineDefinitionId.columnIndex(), "PIPELINE_DEFINITION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.PipelineDefinitionId.name()));
		// The five validator columns share the same VARCHAR length of 4000 as DEFAULT_VALUE and
		// LIST_DATA, and none has the second flag set.
		dbCols.add(new FlexStringDBColumn(AttributesEnum.Validator1.columnIndex(), "VALIDATOR1", Types.VARCHAR, false, false, 4000, AttributesEnum.Validator1.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.Validator2.columnIndex(), "VALIDATOR2", Types.VARCHAR, false, false, 4000, AttributesEnum.Validator2.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.Validator3.columnIndex(), "VALIDATOR3", Types.VARCHAR, false, false, 4000, AttributesEnum.Validator3.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.Validator4.columnIndex(), "VALIDATOR4", Types.VARCHAR, false, false, 4000, AttributesEnum.Validator4.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.Validator5.columnIndex(), "VALIDATOR5", Types.VARCHAR, false, false, 4000, AttributesEnum.Validator5.name()));

		// Timestamp columns use length 11; the created and updated pairs have the second flag set,
		// while VERSION_NUMBER below does not.
		dbCols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		dbCols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		dbCols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// Last entry, column 32, so the list ends with 32 descriptors, one per enum constant.
		dbCols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

		return dbCols;
	}

	/**
	 * The schema and table name are fixed string literals, identical for every use of this
	 * definition.
	 */
	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PIPELINE_METADATA";
	}

	/**
	 * Hands the class logger created above to the base class through this protected hook.
	 */
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	/**
	 * Each call returns a new, empty PipelineMetadataDBRow.
	 */
	@Override
	public PipelineMetadataDBRow createRowInstance() {
		return new PipelineMetadataDBRow();
	}
}
