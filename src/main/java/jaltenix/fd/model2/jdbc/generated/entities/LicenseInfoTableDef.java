/*
 * Describes the FD.LICENSE_INFO table through one instance created when the class loads. That
 * singleton supplies the schema and table names, a logger, a factory for empty LicenseInfoDBRow
 * objects, and the ordered column list built in initStructure. AttributesEnum is the single source
 * of positions: its ordinal is the attribute index used by the row accessors, and its ordinal plus
 * one is the column index given to each column object.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.LicenseInfoDBRow;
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

public class LicenseInfoTableDef extends FlexDBTable<LicenseInfoDBRow>
{
	private static final String			CLZ_NAM		= LicenseInfoTableDef.class.getName();
	private static final FlexLogger		LOG			= FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created when the class is initialised; the private constructor means this is the only
	 * instance.
	 */
	private static LicenseInfoTableDef	singleton	= new LicenseInfoTableDef();

	private LicenseInfoTableDef()
	{
		super();
	}

	public static LicenseInfoTableDef singleton()
	{
		return singleton;
	}

	/**
	 * Defines the attributes of the base table; used to define indexes on LicenseInfoDBRow.
	 */
	public enum AttributesEnum {
			LicenseInfoId
			, LicenseKey
			, CreatedOn
			, CreatedBy
			, UpdatedOn
			, UpdatedBy
			, VersionNumber
			;

		public int columnIndex()
		{
			// One-based position; for example CreatedOn, with ordinal 2, gives column 3.
			return 1 + ordinal();
		}

		public int attributeIndex()
		{
			// Zero-based slot in the row's attribute storage, so inserting a new constant shifts
			// the attribute index and the column index of every constant after it by one.
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure()
	{
		List<FlexDBColumn> outColumns = new ArrayList<FlexDBColumn>();

		// Columns are added in enum order. Each one pairs a database column name and a
		// java.sql.Types code with the enum name as its attribute name, and the remaining flags
		// and size are passed unchanged to the column constructors.
		outColumns.add(new FlexLongDBColumn(AttributesEnum.LicenseInfoId.columnIndex(), "LICENSE_INFO_ID", Types.NUMERIC, true, true, 20, AttributesEnum.LicenseInfoId.name()));
		outColumns.add(new FlexStringDBColumn(AttributesEnum.LicenseKey.columnIndex(), "LICENSE_KEY", Types.VARCHAR, false, true, 4000, AttributesEnum.LicenseKey.name()));
		outColumns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		outColumns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		outColumns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		outColumns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		outColumns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

		return outColumns;
	}

	@Override
	public String getSchemaName()
	{
		return "FD";
	}

	@Override
	public String getTableName()
	{
		return "LICENSE_INFO";
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	@Override
	public LicenseInfoDBRow createRowInstance()
	{
		return new LicenseInfoDBRow();
	}

}
