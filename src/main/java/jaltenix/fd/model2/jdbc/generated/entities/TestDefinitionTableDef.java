/*
 * Describes the TEST_DEFINITION table in schema FD to the FlexDBTable framework through one
 * eagerly created, shared instance. The nested enum lists thirteen attributes in a fixed order.
 * initStructure turns each attribute into a typed column object whose position comes from that
 * order. createRowInstance produces new TestDefinitionDBRow objects for the table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestDefinitionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class TestDefinitionTableDef  extends  FlexDBTable<TestDefinitionDBRow>
{
  private static final String CLZ_NAM = TestDefinitionTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created when the class loads and exposed only through singleton(), because the constructor is
   * private. LOG and CLZ_NAM are declared above, so they are initialized first.
   */
  private static TestDefinitionTableDef singleton = new TestDefinitionTableDef();

  private TestDefinitionTableDef()
  {
    super();
  }

  public static TestDefinitionTableDef singleton()
  {
    return singleton;
  }

  public enum AttributesEnum
  {
	TestDefinitionId,
	InstanceId,
	IsActive,
	ProjectId,
	TestingToolId,
	TestDefinitionName,
	TestSetId,
	WorkflowId,
	CreatedOn,
	CreatedBy,
	UpdatedOn,
	UpdatedBy,
	VersionNumber;

    /**
     * VersionNumber, the thirteenth constant, has ordinal 12, so its columnIndex is 13 and its
     * attributeIndex is 12. New attributes are best appended at the end, since inserting one
     * earlier renumbers every attribute that follows it.
     */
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

        // Every column takes the same argument order: enum position, database column name, an int,
        // two booleans, a second int, and the enum constant's name as the attribute name. Both
        // booleans are true only on this first column.
        columns.add(new FlexLongDBColumn(AttributesEnum.TestDefinitionId.columnIndex(), "TEST_DEFINITION_ID", 2, true, true, 20, AttributesEnum.TestDefinitionId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, false, false, 20, AttributesEnum.InstanceId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, false, true, 1, AttributesEnum.IsActive.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, false, true, 20, AttributesEnum.ProjectId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestingToolId.columnIndex(), "TESTING_TOOL_ID", 2, false, true, 20, AttributesEnum.TestingToolId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.TestDefinitionName.columnIndex(), "TEST_DEFINITION_NAME", 12, false, true, 40, AttributesEnum.TestDefinitionName.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestSetId.columnIndex(), "TEST_SET_ID", 2, false, true, 20, AttributesEnum.TestSetId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", 2, false, true, 20, AttributesEnum.WorkflowId.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // VersionNumber is the only column built as FlexIntegerDBColumn; the others use the Long,
        // String or Timestamp column types.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));

    return columns;
  }

  @Override
  public String getSchemaName() { return "FD"; }
  @Override
  public String getTableName() { return "TEST_DEFINITION"; }
  @Override
  protected FlexLogger getLogger() { return LOG; }
  
  /**
   * Each call returns a new TestDefinitionDBRow, and this method neither caches nor shares rows.
   */
  public TestDefinitionDBRow createRowInstance()
  {
	return new TestDefinitionDBRow();
  }
}
