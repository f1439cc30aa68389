/*
 * Describes the FD.FD_USER_GROUP table for the row framework. A single shared instance supplies
 * the column list, the schema and table names, the logger and new rows. Its AttributesEnum gives
 * each attribute both a JDBC column position and a row attribute slot. FdUserGroupGenDBRow copies
 * those slots into its constants and binds itself to this instance, including after
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserGroupDBRow;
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

@SuppressWarnings("unchecked")
public class FdUserGroupTableDef extends FlexDBTable<FdUserGroupDBRow>
{

	/**
	 * Declared before singleton, so the class name and logger are already set when the singleton's
	 * constructor runs during class initialization.
	 */
	private static final String CLZ_NAM = FdUserGroupTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Created eagerly when the class loads; the private constructor leaves this as the only
	 * instance.
	 */
	private static FdUserGroupTableDef singleton = new FdUserGroupTableDef();

	private FdUserGroupTableDef()
	{
	}

	public static FdUserGroupTableDef singleton()
	{
		return singleton;
	}

	public enum AttributesEnum
	{
		/**
		 * Constant order fixes both indexes below. Inserting or moving a constant shifts every
		 * later column position and every attribute slot used by the row getters and setters.
		 */
		UserId, GroupId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
		public int columnIndex()
		{
			// One-based JDBC column position: UserId gives 1, and VersionNumber (ordinal 6) gives
			// 7.
			return 1 + ordinal();
		}

		public int attributeIndex()
		{
			// Zero-based slot in the row's attribute values: UserId gives 0, and VersionNumber
			// gives 6.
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
		// Columns are added in enum order, each taking its position and attribute name from the
		// matching constant.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

		columns.add(new FlexLongDBColumn(AttributesEnum.UserId.columnIndex(), "USER_ID", Types.NUMERIC, true, true, 20,
				AttributesEnum.UserId.name()));

		columns.add(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", Types.NUMERIC, true, true, 20,
				AttributesEnum.GroupId.name()));

		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP,
				false, true, 11, AttributesEnum.CreatedOn.name()));

		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false,
				true, 128, AttributesEnum.CreatedBy.name()));

		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP,
				false, true, 11, AttributesEnum.UpdatedOn.name()));

		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false,
				true, 128, AttributesEnum.UpdatedBy.name()));

		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC,
				false, false, 8, AttributesEnum.VersionNumber.name()));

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
		return "FD_USER_GROUP";
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	@Override
	public FdUserGroupDBRow createRowInstance()
	{
		// Each call returns a new, separate row object.
		return new FdUserGroupDBRow();
	}
}
