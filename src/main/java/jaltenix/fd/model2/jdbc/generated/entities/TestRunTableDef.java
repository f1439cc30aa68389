/*
 * Describes the FD.TEST_RUN table for the Flex JDBC framework through one eagerly built instance.
 * It lists twelve columns in AttributesEnum order and gives each column its 1-based JDBC position
 * from the enum. The same enum supplies the 0-based slots used by TestRunGenDBRow. Long, String
 * and Timestamp column types are used, and the class also returns the schema and table names and
 * creates TestRunDBRow instances for the framework.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestRunDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class TestRunTableDef extends FlexDBTable<TestRunDBRow> {

	/**
	 * Built once when the class initializes. The private constructor means no other instance can
	 * exist.
	 */
	private static TestRunTableDef singleton = new TestRunTableDef();

	private TestRunTableDef() {
		super();
	}
	
	public static TestRunTableDef singleton() {
		return singleton;
	}
	
	public enum AttributesEnum {
		TestRunId,
		EndTime,
		EnvironmentId,
		InstanceId,
		ProjectId,
		ProjectStreamId,
		StartTime,
		Status,
		TestDefinitionId,
		TestSetId,
		TestTypeId,
		WorkflowExecutionId;

		/**
		 * Converts the 0-based ordinal to a 1-based JDBC position. WorkflowExecutionId, ordinal
		 * 11, becomes column 12.
		 */
		public int columnIndex( ){
			return 1 + ordinal();
		}
		public int attributeIndex( ){
			return ordinal();
		}
	}
	

	/**
	 * Arguments follow the order column position, SQL name, java.sql.Types code, two flags, a size
	 * and the enum constant name. The add order matches the enum, which keeps list position,
	 * attribute slot and JDBC position aligned.
	 */
	protected List<FlexDBColumn> initStructure() {
		List<FlexDBColumn> columns = new ArrayList<>();

		// Only this key column has its first flag set to true in this table.
		columns.add(new FlexLongDBColumn( AttributesEnum.TestRunId.columnIndex() 
						, "TEST_RUN_ID" 
						, Types.NUMERIC
						, true
						, true
						, 20 
						, AttributesEnum.TestRunId.name() 
			)
		);
		// Timestamp columns use Types.TIMESTAMP with size 11. END_TIME and START_TIME differ only
		// in the second flag.
		columns.add(new FlexTimestampDBColumn( AttributesEnum.EndTime.columnIndex() 
						, "END_TIME" 
						, Types.TIMESTAMP
						, false
						, false
						, 11 
						, AttributesEnum.EndTime.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.EnvironmentId.columnIndex() 
						, "ENVIRONMENT_ID" 
						, Types.NUMERIC
						, false
						, true
						, 20 
						, AttributesEnum.EnvironmentId.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.InstanceId.columnIndex() 
						, "INSTANCE_ID" 
						, Types.NUMERIC
						, false
						, true
						, 20 
						, AttributesEnum.InstanceId.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.ProjectId.columnIndex() 
						, "PROJECT_ID" 
						, Types.NUMERIC
						, false
						, true
						, 20 
						, AttributesEnum.ProjectId.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.ProjectStreamId.columnIndex() 
						, "PROJECT_STREAM_ID" 
						, Types.NUMERIC
						, false
						, true
						, 20 
						, AttributesEnum.ProjectStreamId.name() 
			)
		);
		columns.add(new FlexTimestampDBColumn( AttributesEnum.StartTime.columnIndex() 
						, "START_TIME" 
						, Types.TIMESTAMP
						, false
						, true
						, 11 
						, AttributesEnum.StartTime.name() 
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
		columns.add(new FlexLongDBColumn( AttributesEnum.TestDefinitionId.columnIndex() 
						, "TEST_DEFINITION_ID" 
						, Types.NUMERIC
						, false
						, false
						, 20 
						, AttributesEnum.TestDefinitionId.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.TestSetId.columnIndex() 
						, "TEST_SET_ID" 
						, Types.NUMERIC
						, false
						, false
						, 20 
						, AttributesEnum.TestSetId.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.TestTypeId.columnIndex() 
						, "TEST_TYPE_ID" 
						, Types.NUMERIC
						, false
						, false
						, 20 
						, AttributesEnum.TestTypeId.name() 
			)
		);
		columns.add(new FlexLongDBColumn( AttributesEnum.WorkflowExecutionId.columnIndex() 
						, "WORKFLOW_EXECUTION_ID" 
						, Types.NUMERIC
						, false
						, true
						, 20 
						, AttributesEnum.WorkflowExecutionId.name() 
			)
		);

		// A fresh list is created on each call.
		return columns;
	}


	public String getSchemaName() {
		return "FD";
	}


	public String getTableName() {
		return "TEST_RUN";
	}


	/**
	 * Factory for empty rows of this table's concrete row type.
	 */
	@Override
	public TestRunDBRow createRowInstance() {
		return new TestRunDBRow();
	}

}
