/*
 * Describes the FD.FD_USER_PREFERENCE table for the row framework. A single shared instance
 * supplies its nine columns, the schema and table names, the logger and new rows. AttributesEnum
 * turns each attribute's declaration order into a one-based JDBC column position and a zero-based
 * row slot. FdUserPreferenceGenDBRow reads those slots into its constants for its typed getters
 * and setters, and rebinds to this instance after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserPreferenceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class FdUserPreferenceTableDef extends FlexDBTable<FdUserPreferenceDBRow>
{

	/**
	 * Set before singleton in textual order, so the logger already exists while the singleton is
	 * being constructed.
	 */
	private static final String CLZ_NAM = FdUserPreferenceTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Created eagerly at class load; the private constructor leaves this as the only instance.
	 */
	private static FdUserPreferenceTableDef singleton = new FdUserPreferenceTableDef();

	private FdUserPreferenceTableDef()
	{
	}

	public static FdUserPreferenceTableDef singleton()
	{
		return singleton;
	}

	public enum AttributesEnum
	{
		/**
		 * Both index methods derive from this order, so adding or reordering constants moves the
		 * column positions and the row slots together.
		 */
		UserId, FdUserPrefKey, FdUserPrefDatatype, FdUserPrefValue, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
		public int columnIndex()
		{
			// FdUserPrefValue (ordinal 3) gives column 4, and VersionNumber (ordinal 8) gives
			// column 9.
			return 1 + ordinal();
		}

		public int attributeIndex()
		{
			// FdUserPrefValue gives slot 3 and VersionNumber gives slot 8, matching the constants
			// in FdUserPreferenceGenDBRow.
			return ordinal();
		}
	}

	/**
	 * Initialize the columns for this table.
	 * 
	 * @see jaltenix.fd.model2.jdbc.framework.FlexDBTable#initStructure()
	 */
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Columns are appended in enum order, each taking its position and attribute name from the
		// matching constant.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

		columns.add(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", Types.NUMERIC, true, true, 20,
				AttributesEnum.UserId.name()));

		columns.add(new FlexStringDBColumn(AttributesEnum.FdUserPrefKey.columnIndex(), "FD_USER_PREF_KEY", Types.VARCHAR, true, true, 255,
				AttributesEnum.FdUserPrefKey.name()));

		columns.add(new FlexStringDBColumn(AttributesEnum.FdUserPrefDatatype.columnIndex(), "FD_USER_PREF_DATATYPE", Types.VARCHAR, false, false, 50,
				AttributesEnum.FdUserPrefDatatype.name()));

		// Declared as Types.CLOB, yet the row class reads and writes this attribute as a String
		// through getFdUserPrefValue and setFdUserPrefValue.
		columns.add(new FlexClobDBColumn(AttributesEnum.FdUserPrefValue.columnIndex(), "FD_USER_PREF_VALUE", Types.CLOB, false, false, 4000,
				AttributesEnum.FdUserPrefValue.name()));

		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11,
				AttributesEnum.CreatedOn.name()));

		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128,
				AttributesEnum.CreatedBy.name()));

		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11,
				AttributesEnum.UpdatedOn.name()));

		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128,
				AttributesEnum.UpdatedBy.name()));

		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8,
				AttributesEnum.VersionNumber.name()));

		return columns;
	}

	@Override
	public String getSchemaName()
	{
		return "FD";
	}

	@Override
	public String getTableName()
	{
		return "FD_USER_PREFERENCE";
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	@Override
	public FdUserPreferenceDBRow createRowInstance()
	{
		// Each call returns a new, separate row object.
		return new FdUserPreferenceDBRow();
	}
}
