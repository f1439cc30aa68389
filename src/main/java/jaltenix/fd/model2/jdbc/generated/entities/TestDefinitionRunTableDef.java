/*
 * Defines the TEST_DEFINITION_RUN table in schema FD for the FlexDBTable framework as one shared
 * instance. Its enum fixes the order of eight attributes, and TestDefinitionRunGenDBRow reads that
 * order for its slot indexes. initStructure builds one Long, Timestamp or String column object per
 * attribute in that order. createRowInstance hands out new TestDefinitionRunDBRow objects.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestDefinitionRunDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class TestDefinitionRunTableDef  extends  FlexDBTable<TestDefinitionRunDBRow>
{
  private static final String CLZ_NAM = TestDefinitionRunTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Built once at class load behind a private constructor. LOG is declared earlier, so it is
   * already set when the constructor runs.
   */
  private static TestDefinitionRunTableDef singleton = new TestDefinitionRunTableDef();

  private TestDefinitionRunTableDef()
  {
    super();
  }

  public static TestDefinitionRunTableDef singleton()
  {
    return singleton;
  }

  /**
   * The row class derives its *_INDEX constants from this enum, so changing the order moves row
   * slots and column numbers together. For example, WorkflowExecutionId is last, at attribute 7
   * and column 8.
   */
  public enum AttributesEnum
  {
	TestDefinitionRunId,
	EndpointId,
	EndTime,
	StartTime,
	Status,
	TestDefinitionId,
	TestSetRunId,
	WorkflowExecutionId;

    public int columnIndex()
    {
      return 1 + this.ordinal();
    }
    public int attributeIndex()
    {
      return this.ordinal();
    }
    
  }

  @Override
  protected List<FlexDBColumn> initStructure()
  {
    final List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        columns.add(new FlexLongDBColumn(AttributesEnum.TestDefinitionRunId.columnIndex(), "TEST_DEFINITION_RUN_ID", 2, true, true, 20, AttributesEnum.TestDefinitionRunId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", 2, false, true, 20, AttributesEnum.EndpointId.name()));
        // EndTime and StartTime use the Timestamp column type, which matches the Timestamp casts
        // in the row class's getters.
        columns.add(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME", 93, false, false, 11, AttributesEnum.EndTime.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(), "START_TIME", 93, false, true, 11, AttributesEnum.StartTime.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS", 12, false, true, 50, AttributesEnum.Status.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestDefinitionId.columnIndex(), "TEST_DEFINITION_ID", 2, false, true, 20, AttributesEnum.TestDefinitionId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestSetRunId.columnIndex(), "TEST_SET_RUN_ID", 2, false, true, 20, AttributesEnum.TestSetRunId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", 2, false, true, 20, AttributesEnum.WorkflowExecutionId.name()));

    return columns;
  }

  @Override
  public String getSchemaName() { return "FD"; }
  @Override
  public String getTableName() { return "TEST_DEFINITION_RUN"; }
  @Override
  protected FlexLogger getLogger() { return LOG; }
  
  public TestDefinitionRunDBRow createRowInstance()
  {
	return new TestDefinitionRunDBRow();
  }
}
