/*
 * Describes the FD.CREDENTIAL_STORE_PROP_DEF table for the FlexDBTable framework. AttributesEnum
 * fixes the order of the 23 attributes and gives each a 0-based attribute index and a 1-based JDBC
 * column index. initStructure builds one typed column per enum constant in that order, and
 * createRowInstance supplies new row objects. A single eagerly created instance is handed out
 * through singleton(), and CredentialStorePropDefGenDBRow derives its index and name constants
 * from the same enum.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CredentialStorePropDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/** generated
 * An implementation of FlexDBTable for table CREDENTIAL_STORE_PROP_DEF. (The singleton pattern is used to create an instance.)
 */
@SuppressWarnings("unused")
public class CredentialStorePropDefTableDef extends FlexDBTable<CredentialStorePropDefDBRow>
{

	/**
	 * The logger is keyed by this class's fully qualified name and is returned through getLogger.
	 */
	private static final String CLZ_NAM = CredentialStorePropDefTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * This is created during class initialization after LOG, so LOG is already set while the
	 * constructor runs; with a private constructor, this is the only instance the class creates.
	 */
	private static CredentialStorePropDefTableDef singleton = new CredentialStorePropDefTableDef();
	private CredentialStorePropDefTableDef()
	{
		super();
	}

	public static CredentialStorePropDefTableDef singleton()
	{
		return singleton;
	}

	/**
	 * Declaration order is the contract: ordinals drive both indexes, so moving a constant remaps
	 * every later position in the row accessors and in initStructure.
	 */
	public static enum AttributesEnum
	{
		CredentialStorePropDefId,
		CredentialStoreDefId,
		DefaultValue,
		Description,
		DisplayColumns,
		DisplayName,
		DisplayRows,
		IsActive,
		IsEncrypted,
		IsMultiselect,
		IsRequired,
		Length,
		ListData,
		MaxValue,
		MinValue,
		PropertyDatatype,
		PropertyName,
		SortNumber,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber
		;
		/**
		*  jdbc column index, index of columns starts with 1
		*/
		public int columnIndex()
		{
			// For example, PropertyName has ordinal 16, so it is JDBC column 17.
			return 1 + this.ordinal();
		}
		/**
		*  flex attribute index, index of attributes starts by 0
		*/
		public int attributeIndex()
		{
			// For PropertyName this returns 16; for every constant the two indexes differ by
			// exactly one.
			return this.ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Entries are appended in enum order, so list position i holds the column whose attribute
		// index is i; adding a column out of order would break that match.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		// Arguments are position, SQL column name, java.sql.Types code, two flags, size and
		// attribute name; the first flag is true only for this ID column, and the column class
		// sets the Java type the row getters cast to.
		columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStorePropDefId.columnIndex(), "CREDENTIAL_STORE_PROP_DEF_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.CredentialStorePropDefId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.CredentialStoreDefId.columnIndex(), "CREDENTIAL_STORE_DEF_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.CredentialStoreDefId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.DefaultValue.columnIndex(), "DEFAULT_VALUE", java.sql.Types.VARCHAR, false, false, 4000, AttributesEnum.DefaultValue.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", java.sql.Types.VARCHAR, false, false, 500, AttributesEnum.Description.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.DisplayColumns.columnIndex(), "DISPLAY_COLUMNS", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.DisplayColumns.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.DisplayName.columnIndex(), "DISPLAY_NAME", java.sql.Types.VARCHAR, false, false, 255, AttributesEnum.DisplayName.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.DisplayRows.columnIndex(), "DISPLAY_ROWS", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.DisplayRows.name()));
		// The second flag is true here, as it is for the two IDs, PROPERTY_DATATYPE, PROPERTY_NAME
		// and the four CREATED/UPDATED columns.
		columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", java.sql.Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", java.sql.Types.CHAR, false, true, 1, AttributesEnum.IsEncrypted.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.IsMultiselect.columnIndex(), "IS_MULTISELECT", java.sql.Types.CHAR, false, true, 1, AttributesEnum.IsMultiselect.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.IsRequired.columnIndex(), "IS_REQUIRED", java.sql.Types.CHAR, false, true, 1, AttributesEnum.IsRequired.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.Length.columnIndex(), "LENGTH", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.Length.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ListData.columnIndex(), "LIST_DATA", java.sql.Types.VARCHAR, false, false, 4000, AttributesEnum.ListData.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.MaxValue.columnIndex(), "MAX_VALUE", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.MaxValue.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.MinValue.columnIndex(), "MIN_VALUE", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.MinValue.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.PropertyDatatype.columnIndex(), "PROPERTY_DATATYPE", java.sql.Types.VARCHAR, false, true, 50, AttributesEnum.PropertyDatatype.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.PropertyName.columnIndex(), "PROPERTY_NAME", java.sql.Types.VARCHAR, false, true, 255, AttributesEnum.PropertyName.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(), "SORT_NUMBER", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.SortNumber.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName()
	{
		// Schema and table name are fixed literals, so this definition serves only
		// FD.CREDENTIAL_STORE_PROP_DEF.
		return "FD";
	}

	@Override
	public String getTableName()
	{
		return "CREDENTIAL_STORE_PROP_DEF";
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	@Override
	public CredentialStorePropDefDBRow createRowInstance()
	{
		// Returns the entity subclass rather than the generated base, so rows created by the
		// framework are CredentialStorePropDefDBRow instances.
		return new CredentialStorePropDefDBRow();
	}

}
