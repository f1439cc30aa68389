/*
 * Describes the FLX_WORK_ITEM_TYPE table in schema FD for the FlexDBTable framework. A nested enum
 * fixes the order of its eleven attributes. initStructure turns that order into column objects
 * carrying JDBC type, size and two flags, and createRowInstance supplies typed rows. A single
 * eagerly built instance is shared through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FlxWorkItemTypeTableDef extends FlexDBTable<FlxWorkItemTypeDBRow>
{
	private static final String CLZ_NAM = FlxWorkItemTypeTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created when the class initializes; because the constructor is private, this is the only
	 * instance the class makes.
	 */
	private static FlxWorkItemTypeTableDef singleton = new FlxWorkItemTypeTableDef();

	private FlxWorkItemTypeTableDef()
	{
	}

	public static FlxWorkItemTypeTableDef singleton()
	{
		return singleton;
	}

	/**
	 * Constant order is the contract: the ordinal gives both the row's attribute slot and the JDBC
	 * column position. A new attribute appended at the end leaves existing indexes unchanged.
	 */
	public enum AttributesEnum
	{
		Code,
		Color,
		Description,
		IconLink,
		IsActive,
		Name,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		// Column index is 1 based
		public int columnIndex()
		{
			// JDBC positions start at 1, so Code maps to column 1 and VersionNumber, ordinal 10,
			// maps to column 11.
			return 1 + ordinal();
		}

		// Attribute index is 0 based
		public int attributeIndex()
		{
			return ordinal();
		}
	}

	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Columns are added in enum order, so list position i holds the attribute whose
		// attributeIndex is i. CODE is the only column whose first flag is true.
		List<FlexDBColumn> columns = new ArrayList<>();
		columns.add(new FlexStringDBColumn(AttributesEnum.Code.columnIndex(),"CODE" , java.sql.Types.VARCHAR, true, true, 50, AttributesEnum.Code.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Color.columnIndex(),"COLOR" , java.sql.Types.VARCHAR, false, false, 100, AttributesEnum.Color.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(),"DESCRIPTION" , java.sql.Types.VARCHAR, false, false, 4000, AttributesEnum.Description.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.IconLink.columnIndex(),"ICON_LINK" , java.sql.Types.VARCHAR, false, true, 4000, AttributesEnum.IconLink.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),"IS_ACTIVE" , java.sql.Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(),"NAME" , java.sql.Types.VARCHAR, false, true, 250, AttributesEnum.Name.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON" , java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY" , java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON" , java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY" , java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// Read as Integer from a NUMERIC column of size 8. COLOR, DESCRIPTION and VERSION_NUMBER
		// are the only columns whose second flag is false.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER" , java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	public String getSchemaName()
	{
		return "FD";
	}

	public String getTableName()
	{
		return "FLX_WORK_ITEM_TYPE";
	}

	protected FlexLogger getLogger()
	{
		return LOG;
	}

	public FlxWorkItemTypeDBRow createRowInstance()
	{
		return new FlxWorkItemTypeDBRow();
	}
}
