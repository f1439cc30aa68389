/*
 * Describes the FD.HUMAN_TASK_IDENTITY table to the FlexDBTable framework through one shared
 * definition object. The nested enum fixes the order of the eight attributes, and both index forms
 * are computed from each constant's ordinal, so initStructure builds its column list in that same
 * order and row classes can address values by position. Besides the column list, the overrides
 * supply the schema and table names, the class logger and a new HumanTaskIdentityDBRow for each
 * createRowInstance call.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.HumanTaskIdentityDBRow;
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

public class HumanTaskIdentityTableDef extends FlexDBTable<HumanTaskIdentityDBRow> {

	//
	// Constants.
	//
	private static final String CLZ_NAM = HumanTaskIdentityTableDef.class.getName();
	/**
	 * Logger named after this class; getLogger returns it to callers.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	//
	// Singleton pattern, since we only need one instance of the definition
	//
	private static HumanTaskIdentityTableDef singleton = new HumanTaskIdentityTableDef();
	/**
	 * The private constructor leaves the eagerly created static instance as the only one, so every
	 * singleton() call returns the same object.
	 */
	private HumanTaskIdentityTableDef() {}
	public static HumanTaskIdentityTableDef singleton() { return singleton; }
	
	//
	// Attribute indexing support
	//
	public static enum AttributesEnum {
		/**
		 * Constant order is the column order: moving or inserting a constant shifts the index of
		 * every later one, so initStructure and any code holding these indexes must change
		 * together.
		 */
		TaskIdentityId ,
		TaskId ,
		TaskIdentifier ,
		CreatedOn ,
		CreatedBy ,
		UpdatedOn ,
		UpdatedBy ,
		VersionNumber;
		
		/**
		 * One-based position for JDBC-style column numbering, e.g. TaskId has ordinal 1 and
		 * therefore column 2.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		/**
		 * Zero-based attribute position, always one less than columnIndex, e.g. VersionNumber
		 * gives 7.
		 */
		public int attributeIndex() { return ordinal(); }
	}

	@Override
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> cols = new ArrayList<FlexDBColumn>();
		// Each column receives its enum position, the physical column name, a java.sql.Types code
		// and the enum constant's name as its attribute name; TASK_IDENTITY_ID is the only column
		// here whose first boolean flag is true.
		cols.add(new FlexLongDBColumn(AttributesEnum.TaskIdentityId.columnIndex(), "TASK_IDENTITY_ID", Types.NUMERIC, true, true, 20, AttributesEnum.TaskIdentityId.name()));
		cols.add(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", Types.NUMERIC, false, true, 20, AttributesEnum.TaskId.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.TaskIdentifier.columnIndex(), "TASK_IDENTIFIER", Types.VARCHAR, false, true, 100, AttributesEnum.TaskIdentifier.name()));
		cols.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		cols.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		cols.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// VERSION_NUMBER is the one Integer column and, unlike the other seven, has its second
		// boolean flag false.
		cols.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		
		return cols ;
	}

	@Override
	public String getSchemaName() { return "FD" ; }

	@Override
	public String getTableName() { return "HUMAN_TASK_IDENTITY"; }

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	
	@Override
	public HumanTaskIdentityDBRow createRowInstance() {
		// A new row object is built on every call; nothing is cached or shared.
		return new HumanTaskIdentityDBRow();
	}

}
