/*
 * Describes the FD.FLX_WORK_ITEM_ATTACHMENT table to the FlexDBTable framework: its schema and
 * table name, its seven columns and the row class to instantiate. The enum fixes each attribute's
 * order, initStructure turns that order into column descriptors, and the row class takes its index
 * constants from the same enum.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemAttachmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FlxWorkItemAttachmentTableDef extends FlexDBTable<FlxWorkItemAttachmentDBRow> {

	private static final String CLZ_NAM = FlxWorkItemAttachmentTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Static fields initialize in textual order, so CLZ_NAM and LOG are set before this eager
	 * instance is built; moving this line above them would build the instance while LOG is still
	 * null.
	 */
	private static FlxWorkItemAttachmentTableDef singleton = new FlxWorkItemAttachmentTableDef();

	private FlxWorkItemAttachmentTableDef() {
		// singleton
	}

	public static FlxWorkItemAttachmentTableDef singleton() {
		return singleton;
	}

	public enum AttributesEnum {
		 AttachmentId,
		 FlxWorkItemId,
		 CreatedOn,
		 CreatedBy,
		 UpdatedOn,
		 UpdatedBy,
		 VersionNumber;

		/**
		 * Column indexes count from one and attribute indexes from zero, so AttachmentId is column
		 * 1 but attribute 0, and VersionNumber is column 7 but attribute 6.
		 */
		public int columnIndex() { return 1 + ordinal();}

		public int attributeIndex() { return ordinal();}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Descriptors are appended in enum order, so each one's list position equals its attribute
		// index and its first argument is that position plus one; a new column needs an enum
		// constant and a descriptor at the same position.
		List<FlexDBColumn> lColumns = new ArrayList();
		lColumns.add(new FlexLongDBColumn(AttributesEnum.AttachmentId.columnIndex(),"ATTACHMENT_ID",2,true,true,20,AttributesEnum.AttachmentId.name()));
		lColumns.add(new FlexLongDBColumn(AttributesEnum.FlxWorkItemId.columnIndex(),"FLX_WORK_ITEM_ID",2,true,true,20,AttributesEnum.FlxWorkItemId.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",java.sql.Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",java.sql.Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",java.sql.Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",java.sql.Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
		lColumns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",2,false,false,8,AttributesEnum.VersionNumber.name()));
		return lColumns;
	}

	@Override public String getSchemaName() { return "FD";}

	@Override public String getTableName() { return "FLX_WORK_ITEM_ATTACHMENT";}

	@Override protected FlexLogger getLogger() { return LOG;}

	@Override public FlxWorkItemAttachmentDBRow createRowInstance() { return new FlxWorkItemAttachmentDBRow();}
}
