/*
 * Describes the FD.TEST_RESULT table for the Flex JDBC framework through one shared instance. That
 * instance lists its eleven columns with SQL names, java.sql.Types codes, two flags and a size,
 * and supplies the schema, table name, logger and a factory for TestResultDBRow. AttributesEnum
 * fixes the ordering: its ordinal is the 0-based attribute slot used by TestResultGenDBRow, and
 * ordinal plus one is the 1-based JDBC column position given to each column. initStructure adds
 * the columns in enum order, so list position i holds the column whose attribute slot is i.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestResultDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class TestResultTableDef extends FlexDBTable<TestResultDBRow> {

	private static final String CLZ_NAM = TestResultTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created eagerly when the class initializes. It is declared after LOG, and static fields
	 * initialize in textual order, so LOG is already set when this constructor runs.
	 */
	private static TestResultTableDef singleton = new TestResultTableDef();

	/**
	 * Private, so the static field above is the only instance.
	 */
	private TestResultTableDef() {
		super();
	}
	
	public static TestResultTableDef singleton() {
		return singleton;
	}
	
	public enum AttributesEnum {
		TestResultId,
		Avgresptime,
		Duration,
		ExecutionCount,
		Maxresptime,
		Message,
		Minresptime,
		OutputData,
		Status,
		TestCaseName,
		TestDefinitionRunId;

		/**
		 * JDBC column positions start at 1 while ordinals start at 0. TestDefinitionRunId, ordinal
		 * 10, therefore gets column 11.
		 */
		public int columnIndex( ){
			return 1 + ordinal();
		}
		public int attributeIndex( ){
			return ordinal();
		}
	}
	

	/**
	 * Each column is built from positional arguments in this order: column position, SQL column
	 * name, java.sql.Types code, two flags, a size, and the enum constant name. The last argument
	 * matches the NAME constants in TestResultGenDBRow. Adding or reordering a column means
	 * changing the enum and this list together.
	 */
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<>();

		// The key column is the only one in this table whose first flag is true.
		columns.add(new FlexLongDBColumn( AttributesEnum.TestResultId.columnIndex() 
						, "TEST_RESULT_ID" 
						, Types.NUMERIC
						, true
						, true
						, 20 
						, AttributesEnum.TestResultId.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.Avgresptime.columnIndex() 
						, "AVGRESPTIME" 
						, Types.NUMERIC
						, false
						, false
						, 38 
						, AttributesEnum.Avgresptime.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.Duration.columnIndex() 
						, "DURATION" 
						, Types.NUMERIC
						, false
						, false
						, 38 
						, AttributesEnum.Duration.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.ExecutionCount.columnIndex() 
						, "EXECUTION_COUNT" 
						, Types.NUMERIC
						, false
						, true
						, 20 
						, AttributesEnum.ExecutionCount.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.Maxresptime.columnIndex() 
						, "MAXRESPTIME" 
						, Types.NUMERIC
						, false
						, false
						, 38 
						, AttributesEnum.Maxresptime.name() 
			)
		);
		// Message and OutputData are VARCHAR string columns. Their sizes, 2048 and 4000, differ
		// from the numeric columns' 20 or 38.
		columns.add(new FlexStringDBColumn( AttributesEnum.Message.columnIndex() 
						, "MESSAGE" 
						, Types.VARCHAR
						, false
						, false
						, 2048 
						, AttributesEnum.Message.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.Minresptime.columnIndex() 
						, "MINRESPTIME" 
						, Types.NUMERIC
						, false
						, false
						, 38 
						, AttributesEnum.Minresptime.name() 
			)
		);
		columns.add(new FlexStringDBColumn( AttributesEnum.OutputData.columnIndex() 
						, "OUTPUT_DATA" 
						, Types.VARCHAR
						, false
						, false
						, 4000 
						, AttributesEnum.OutputData.name() 
			)
		);
		columns.add(new FlexStringDBColumn( AttributesEnum.Status.columnIndex() 
						, "STATUS" 
						, Types.VARCHAR
						, false
						, true
						, 50 
						, AttributesEnum.Status.name() 
			)
		);
		columns.add(new FlexStringDBColumn( AttributesEnum.TestCaseName.columnIndex() 
						, "TEST_CASE_NAME" 
						, Types.VARCHAR
						, false
						, true
						, 100 
						, AttributesEnum.TestCaseName.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.TestDefinitionRunId.columnIndex() 
						, "TEST_DEFINITION_RUN_ID" 
						, Types.NUMERIC
						, false
						, true
						, 20 
						, AttributesEnum.TestDefinitionRunId.name() 
			)
		);

		// A new list is built on every call, so callers never share one list through this method.
		return columns;
	}


	public String getSchemaName() {
		return "FD";
	}


	public String getTableName() {
		return "TEST_RESULT";
	}


	protected FlexLogger getLogger() {
		return LOG;
	}


	/**
	 * Factory the framework can use to create empty rows of the concrete type for this table.
	 */
	@Override
	public TestResultDBRow createRowInstance() {
		return new TestResultDBRow();
	}

}
