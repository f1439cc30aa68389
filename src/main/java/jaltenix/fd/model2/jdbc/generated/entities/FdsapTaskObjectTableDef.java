/*
 * Table definition singleton describing FD.FDSAP_TASK_OBJECT. The attribute enum fixes attribute
 * order, initStructure builds one column descriptor per attribute in that same order, and
 * createRowInstance supplies the concrete row type. FdsapTaskObjectGenDBRow takes its slot indexes
 * from this enum, so the two must change together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdsapTaskObjectDBRow;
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

public class FdsapTaskObjectTableDef extends FlexDBTable<FdsapTaskObjectDBRow> {

	// PROLOG
	private static final String CLZ_NAM = FdsapTaskObjectTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	// ATTRIBUTES
	public static enum AttributesEnum {
		/**
		 * Constant order matters: attributeIndex is the ordinal (a zero-based slot) and
		 * columnIndex is the ordinal plus one, e.g. TaskId has ordinal 2, slot 2 and column 3.
		 */
		TaskObjectId, 
		ProjectObjectId, 
		TaskId, 
		CreatedOn, 
		CreatedBy, 
		UpdatedOn, 
		UpdatedBy, 
		VersionNumber;
		public int columnIndex(){return ordinal()+1;}
		public int attributeIndex(){return ordinal();}
	}

	// ACCESSOR
	private static FdsapTaskObjectTableDef singleton = new FdsapTaskObjectTableDef();
	private FdsapTaskObjectTableDef() {}
	public static FdsapTaskObjectTableDef singleton() {return singleton;}

	// BRING TO LIFE
	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>(); 
		// Each descriptor gets a column index, database column name, JDBC type, two flags, a size
		// and the attribute name; the first flag is true only on TASK_OBJECT_ID, and the second is
		// false only on VERSION_NUMBER.
		columns.add(new FlexLongDBColumn(AttributesEnum.TaskObjectId.columnIndex(), "TASK_OBJECT_ID",Types.NUMERIC, true, true, 20, AttributesEnum.TaskObjectId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID",Types.NUMERIC, false, true, 20, AttributesEnum.ProjectObjectId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID",Types.NUMERIC, false, true, 20, AttributesEnum.TaskId.name()));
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
	public String getTableName() {return "FDSAP_TASK_OBJECT";}

	@Override
	protected FlexLogger getLogger() {return LOG;}

	/**
	 * Returns FdsapTaskObjectDBRow, the row type this table is parameterised with.
	 */
	@Override
	public FdsapTaskObjectDBRow createRowInstance() {return new FdsapTaskObjectDBRow();}
		
}
