/*
 * Describes the FD.SCAN_RESULT table for the FlexDBTable framework through one instance built
 * eagerly, which supplies the schema and table names, a logger, new ScanResultDBRow objects and
 * the column list from initStructure. AttributesEnum fixes the attribute order: the ordinal gives
 * each attribute's zero-based slot, which ScanResultGenDBRow copies into its index constants, and
 * the ordinal plus one gives the column index passed to each column object. Adding or moving a
 * constant shifts both numbers for every later attribute.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ScanResultDBRow;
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

/**
 * Database mapping for table FD.SCAN_RESULT
 */
public class ScanResultTableDef extends FlexDBTable<ScanResultDBRow> {
			private static final String CLZ_NAM = ScanResultTableDef.class.getName();
			/**
			 * Declared before singleton, so static initialization sets LOG before the instance is
			 * constructed; getLogger returns it.
			 */
			private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
			/**
			 * Built during class initialization, so the JVM's class-init locking makes this one
			 * instance visible to every thread without further synchronization.
			 */
			private static ScanResultTableDef singleton = new ScanResultTableDef();
			/**
			 * Private, so outside this class singleton() is the only way to get an instance.
			 */
			private ScanResultTableDef() {
				//This is a singleton
			}

			public static ScanResultTableDef singleton() {
				return singleton;
			}

				public static enum AttributesEnum {
				 ScanResultId, 
 CriticalCount, 
 EndTime, 
 EnvironmentId, 
 ExtScanId, 
 ExtScanUrl, 
 HighCount, 
 InstanceId, 
 LowCount, 
 MediumCount, 
 ProjectId, 
 ScanStatus, 
 StartTime, 
 SubType, 
 Type, 
 WorkflowExecutionId, 
 CreatedOn, 
 CreatedBy, 
 UpdatedOn, 
 UpdatedBy, 
 VersionNumber
				
		;
		/**
		 * One-based: ScanResultId gives 1 and VersionNumber gives 21.
		 */
		public int columnIndex(){ return 1+ordinal(); }

		/**
		 * Zero-based: ScanResultId gives 0 and VersionNumber gives 20.
		 */
		public int attributeIndex() { return ordinal();};
	}

	@Override
		protected List<FlexDBColumn> initStructure() {
		// Adds one column object per AttributesEnum constant, in enum order. Each gets its index
		// and attribute name from the enum, plus the database column name, a java.sql.Types code,
		// two boolean flags and a size.
		List<FlexDBColumn> pColumns = new ArrayList<FlexDBColumn>();

																									// SCAN_RESULT_ID is the only column whose first flag
																									// is true. The second flag is true for the id,
																									// status, type, start-time and audit columns, and
																									// false for the four counts, END_TIME, both EXT_SCAN
																									// columns and VERSION_NUMBER.
																									pColumns.add(new FlexLongDBColumn(AttributesEnum.ScanResultId.columnIndex(), "SCAN_RESULT_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ScanResultId.name()));
										// The Java type comes from the column class, not the Types
										// code: NUMERIC columns of size 20 use Long and those of
										// size 8 use Integer.
										pColumns.add(new FlexIntegerDBColumn(AttributesEnum.CriticalCount.columnIndex(), "CRITICAL_COUNT", Types.NUMERIC, false, false, 8, AttributesEnum.CriticalCount.name()));
										pColumns.add(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", Types.TIMESTAMP, false, false, 11, AttributesEnum.EndTime.name()));
										pColumns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EnvironmentId.name()));
										pColumns.add(new FlexStringDBColumn(AttributesEnum.ExtScanId.columnIndex(), "EXT_SCAN_ID", Types.VARCHAR, false, false, 50, AttributesEnum.ExtScanId.name()));
										// The widest declared size, 4000; the other VARCHAR
										// columns use 50 or 128.
										pColumns.add(new FlexStringDBColumn(AttributesEnum.ExtScanUrl.columnIndex(), "EXT_SCAN_URL", Types.VARCHAR, false, false, 4000, AttributesEnum.ExtScanUrl.name()));
										pColumns.add(new FlexIntegerDBColumn(AttributesEnum.HighCount.columnIndex(), "HIGH_COUNT", Types.NUMERIC, false, false, 8, AttributesEnum.HighCount.name()));
										pColumns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.InstanceId.name()));
										pColumns.add(new FlexIntegerDBColumn(AttributesEnum.LowCount.columnIndex(), "LOW_COUNT", Types.NUMERIC, false, false, 8, AttributesEnum.LowCount.name()));
										pColumns.add(new FlexIntegerDBColumn(AttributesEnum.MediumCount.columnIndex(), "MEDIUM_COUNT", Types.NUMERIC, false, false, 8, AttributesEnum.MediumCount.name()));
										pColumns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
										pColumns.add(new FlexStringDBColumn(AttributesEnum.ScanStatus.columnIndex(), "SCAN_STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.ScanStatus.name()));
										pColumns.add(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", Types.TIMESTAMP, false, true, 11, AttributesEnum.StartTime.name()));
										pColumns.add(new FlexStringDBColumn(AttributesEnum.SubType.columnIndex(), "SUB_TYPE", Types.VARCHAR, false, true, 50, AttributesEnum.SubType.name()));
										pColumns.add(new FlexStringDBColumn(AttributesEnum.Type.columnIndex(), "TYPE", Types.VARCHAR, false, true, 50, AttributesEnum.Type.name()));
										pColumns.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowExecutionId.name()));
										pColumns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
										pColumns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
										pColumns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
										pColumns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
										// Last entry; a new attribute needs both an AttributesEnum
										// constant and an entry here to keep the list and the enum
										// the same length.
										pColumns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
					return pColumns;
	}

	 	 	 	 	 
	 @Override  
	 public String getSchemaName() {
	 	 return "FD";
	}

	 	 	 	 	 
	 @Override  
	 public String getTableName() {
	 	 return "SCAN_RESULT";
	}

		 @Override
		protected FlexLogger getLogger() {
		return LOG;
	}

		 @Override
		public ScanResultDBRow createRowInstance() {
		// Returns a new instance of the concrete subclass on each call, not the generated base
		// type.
		return new ScanResultDBRow();
	}
}
