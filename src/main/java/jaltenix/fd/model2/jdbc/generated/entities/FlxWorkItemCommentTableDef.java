/*
 * Describes the FD.FLX_WORK_ITEM_COMMENT table to the FlexDBTable framework: its schema and table
 * name, its eight columns and the row class to instantiate. The enum fixes attribute order,
 * initStructure turns it into column descriptors, and the row class takes its index constants from
 * the same enum.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemCommentDBRow;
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

public class FlxWorkItemCommentTableDef extends FlexDBTable<FlxWorkItemCommentDBRow> {

	private static final String CLZ_NAM = FlxWorkItemCommentTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Static fields initialize in textual order, so CLZ_NAM and LOG are set before this eager
	 * instance is built; moving this line above them would build it while LOG is still null.
	 */
	private static FlxWorkItemCommentTableDef singleton = new FlxWorkItemCommentTableDef();

	private FlxWorkItemCommentTableDef() {
		// singleton
	}

	public static FlxWorkItemCommentTableDef singleton() {
		return singleton;
	}

	public enum AttributesEnum {
		 FlxWorkItemCommentId,
		 CommentText,
		 FlxWorkItemId,
		 CreatedOn,
		 CreatedBy,
		 UpdatedOn,
		 UpdatedBy,
		 VersionNumber;

		/**
		 * Column indexes are the ordinal plus one: CommentText is column 2 but attribute 1, and
		 * VersionNumber is column 8 but attribute 7.
		 */
		public int columnIndex() { return 1 + ordinal();}

		public int attributeIndex() { return ordinal();}
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		// Descriptors are appended in enum order, so list position equals attribute index; a new
		// column needs an enum constant and a descriptor at the same position.
		List<FlexDBColumn> lColumns = new ArrayList();
		lColumns.add(new FlexLongDBColumn(AttributesEnum.FlxWorkItemCommentId.columnIndex(),"FLX_WORK_ITEM_COMMENT_ID",2,true,true,20,AttributesEnum.FlxWorkItemCommentId.name()));
		// COMMENT_TEXT is the only column here built with FlexClobDBColumn and
		// java.sql.Types.CLOB.
		lColumns.add(new FlexClobDBColumn(AttributesEnum.CommentText.columnIndex(),"COMMENT_TEXT",java.sql.Types.CLOB,false,true,4000,AttributesEnum.CommentText.name()));
		lColumns.add(new FlexLongDBColumn(AttributesEnum.FlxWorkItemId.columnIndex(),"FLX_WORK_ITEM_ID",2,false,true,20,AttributesEnum.FlxWorkItemId.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",java.sql.Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",java.sql.Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
		lColumns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",java.sql.Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
		lColumns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",java.sql.Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
		lColumns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",2,false,false,8,AttributesEnum.VersionNumber.name()));
		return lColumns;
	}

	@Override public String getSchemaName() { return "FD";}

	@Override public String getTableName() { return "FLX_WORK_ITEM_COMMENT";}

	@Override protected FlexLogger getLogger() { return LOG;}

	@Override public FlxWorkItemCommentDBRow createRowInstance() { return new FlxWorkItemCommentDBRow();}
}
