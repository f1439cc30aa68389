/*
 * Defines the FD.NOTIF_EVENT_TYPE table for the row classes through a singleton created when the
 * class loads. The singleton supplies the schema and table names, a logger, empty
 * NotifEventTypeDBRow instances and the column list built in initStructure. AttributesEnum fixes
 * every position: it gives both the zero-based attribute index used by the row accessors and the
 * one-based column index handed to each column object.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.NotifEventTypeDBRow;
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

public class NotifEventTypeTableDef extends FlexDBTable<NotifEventTypeDBRow>
{
	private static final String				CLZ_NAM			= NotifEventTypeTableDef.class.getName();
	private static final FlexLogger			LOG				= FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Initialised eagerly with the class; the private constructor below is the only place an
	 * instance is made.
	 */
	private static NotifEventTypeTableDef singleton	= new NotifEventTypeTableDef();

	private NotifEventTypeTableDef()
	{
		super();
	}

	public static NotifEventTypeTableDef singleton()
	{
		return singleton;
	}

	/**
	 * Defines the attributes of the base table; used to define indexes on NotifEventTypeDBRow.
	 */
	public enum AttributesEnum
	{
		NotifEventTypeId,
		Description,
		NotifEventDisplayName,
		NotifEventName,
		NotifTemplateId,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;

		/**
		 * Ordinal plus one, so NotifEventTypeId gives 1 and VersionNumber gives 10.
		 */
		public int columnIndex()
		{
			return 1 + ordinal();
		}

		/**
		 * Plain ordinal, so for any constant the attribute index is one less than its column
		 * index.
		 */
		public int attributeIndex()
		{
			return ordinal();
		}

	}

	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Columns are appended in enum order, so list position k holds the column whose column
		// index is k plus one.
		List<FlexDBColumn> outColumns = new ArrayList<FlexDBColumn>();

		// Each entry pairs the database column name and a java.sql.Types code with the enum name
		// as its attribute name; the boolean flags and the size are passed unchanged to the column
		// class.
		outColumns.add(new FlexLongDBColumn(AttributesEnum.NotifEventTypeId.columnIndex(), "NOTIF_EVENT_TYPE_ID", Types.NUMERIC, true, true, 20, AttributesEnum.NotifEventTypeId.name()));
		outColumns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
		outColumns.add(new FlexStringDBColumn(AttributesEnum.NotifEventDisplayName.columnIndex(), "NOTIF_EVENT_DISPLAY_NAME", Types.VARCHAR, false, true, 50, AttributesEnum.NotifEventDisplayName.name()));
		outColumns.add(new FlexStringDBColumn(AttributesEnum.NotifEventName.columnIndex(), "NOTIF_EVENT_NAME", Types.VARCHAR, false, true, 50, AttributesEnum.NotifEventName.name()));
		// The template reference is stored as a Long column of NUMERIC type, which matches the
		// Long accessor on the row.
		outColumns.add(new FlexLongDBColumn(AttributesEnum.NotifTemplateId.columnIndex(), "NOTIF_TEMPLATE_ID", Types.NUMERIC, false, false, 20, AttributesEnum.NotifTemplateId.name()));
		outColumns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		outColumns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		outColumns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		outColumns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		outColumns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.VersionNumber.name()));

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
		return "NOTIF_EVENT_TYPE";
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	@Override
	public NotifEventTypeDBRow createRowInstance()
	{
		// Returns a fresh row of the type named in the class's generic parameter.
		return new NotifEventTypeDBRow();
	}

}
