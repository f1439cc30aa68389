/*
 * Table definition singleton for FD.FDSAP_TASK, built the same way as the task-object definition:
 * sixteen attributes in enum order, one column descriptor for each in initStructure, and
 * FdsapTaskDBRow as the row type produced by createRowInstance. Schema and table names are fixed
 * strings returned by the overrides.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdsapTaskDBRow;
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

public class FdsapTaskTableDef extends FlexDBTable<FdsapTaskDBRow> {

	// PROLOG
	private static final String CLZ_NAM = FdsapTaskTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	// ATTRIBUTES
	public static enum AttributesEnum {
		/**
		 * The ordinal sets both indexes: e.g. Users, ordinal 10, is slot 10 and column 11.
		 * Inserting a constant mid-list shifts every later index, so initStructure and any row
		 * class keyed on these indexes must be updated together.
		 */
		TaskId, 
		Comments, 
		CreatedDateTime, 
		Description, 
		ParentId, 
		ParentType, 
		Status, 
		TaskName, 
		TaskNumber, 
		UpdatedDateTime, 
		Users, 
		/**
		 * The audit attributes CreatedOn through VersionNumber repeat, with the same types and
		 * sizes, the trailing block of the task-object table.
		 */
		CreatedOn, 
		CreatedBy, 
		UpdatedOn, 
		UpdatedBy, 
		VersionNumber;
		public int columnIndex(){return ordinal()+1;}
		public int attributeIndex(){return ordinal();}
	}

	// ACCESSOR
	private static FdsapTaskTableDef singleton = new FdsapTaskTableDef();
	private FdsapTaskTableDef() {}
	public static FdsapTaskTableDef singleton() {return singleton;}

	// BRING TO LIFE
	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>(); 
		// Descriptor arguments are column index, column name, JDBC type, two flags, size and
		// attribute name; only TASK_ID has the first flag set.
		columns.add(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID",Types.NUMERIC, true, true, 20, AttributesEnum.TaskId.name()));
		// The second flag is false for COMMENTS, DESCRIPTION, TASK_NAME and VERSION_NUMBER and
		// true for every other column.
		columns.add(new FlexStringDBColumn(AttributesEnum.Comments.columnIndex(), "COMMENTS",Types.VARCHAR, false, false, 255, AttributesEnum.Comments.name()));
		// Two timestamp pairs exist: CREATED_DATE_TIME and UPDATED_DATE_TIME, plus CREATED_ON and
		// UPDATED_ON in the audit block, each a separate column with its own index.
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedDateTime.columnIndex(), "CREATED_DATE_TIME",Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedDateTime.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION",Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.ParentId.columnIndex(), "PARENT_ID",Types.NUMERIC, false, true, 20, AttributesEnum.ParentId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ParentType.columnIndex(), "PARENT_TYPE",Types.VARCHAR, false, true, 50, AttributesEnum.ParentType.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS",Types.VARCHAR, false, true, 50, AttributesEnum.Status.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.TaskName.columnIndex(), "TASK_NAME",Types.VARCHAR, false, false, 50, AttributesEnum.TaskName.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.TaskNumber.columnIndex(), "TASK_NUMBER",Types.VARCHAR, false, true, 50, AttributesEnum.TaskNumber.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedDateTime.columnIndex(), "UPDATED_DATE_TIME",Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedDateTime.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Users.columnIndex(), "USERS",Types.VARCHAR, false, true, 50, AttributesEnum.Users.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON",Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY",Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}

	@Override
	public String getSchemaName() {return "FD";}

	@Override
	public String getTableName() {return "FDSAP_TASK";}

	@Override
	protected FlexLogger getLogger() {return LOG;}

	/**
	 * Returns FdsapTaskDBRow, the row type this table is parameterised with.
	 */
	@Override
	public FdsapTaskDBRow createRowInstance() {return new FdsapTaskDBRow();}
		
}
