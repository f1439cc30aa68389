/*
 * Describes the TEST_DEFINITION_QUALIFIER table in schema FD to the FlexDBTable framework through
 * one shared instance. The nested enum fixes the order of the five attributes. initStructure
 * builds one column object per attribute in that same order, taking each column's position from
 * the enum. createRowInstance supplies new TestDefinitionQualifierDBRow objects for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestDefinitionQualifierDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class TestDefinitionQualifierTableDef  extends  FlexDBTable<TestDefinitionQualifierDBRow>
{
  private static final String CLZ_NAM = TestDefinitionQualifierTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created eagerly when the class loads, and the private constructor keeps it the only instance.
   * LOG is declared above it, and static initializers run in textual order, so LOG is already set
   * when the constructor runs.
   */
  private static TestDefinitionQualifierTableDef singleton = new TestDefinitionQualifierTableDef();

  private TestDefinitionQualifierTableDef()
  {
    super();
  }

  public static TestDefinitionQualifierTableDef singleton()
  {
    return singleton;
  }

  public enum AttributesEnum
  {
	TestDefinitionQualifierId,
	ArgumentValue,
	GroovyExpression,
	TestDefinitionId,
	TestQualifierId;

    /**
     * Columns are numbered from 1 and attribute slots from 0, both taken from declaration order.
     * TestQualifierId has ordinal 4, so it is column 5 and attribute 4. Inserting or reordering
     * constants shifts both numbers for every attribute after the change.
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

        // Columns are added in enum order, so list position i holds the attribute whose
        // attributeIndex is i. Keep this list and the enum in step when adding a column.
        columns.add(new FlexLongDBColumn(AttributesEnum.TestDefinitionQualifierId.columnIndex(), "TEST_DEFINITION_QUALIFIER_ID", 2, true, true, 20, AttributesEnum.TestDefinitionQualifierId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.ArgumentValue.columnIndex(), "ARGUMENT_VALUE", 12, false, false, 20, AttributesEnum.ArgumentValue.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.GroovyExpression.columnIndex(), "GROOVY_EXPRESSION", 12, false, false, 20, AttributesEnum.GroovyExpression.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestDefinitionId.columnIndex(), "TEST_DEFINITION_ID", 2, false, true, 20, AttributesEnum.TestDefinitionId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.TestQualifierId.columnIndex(), "TEST_QUALIFIER_ID", 2, false, true, 20, AttributesEnum.TestQualifierId.name()));

    return columns;
  }

  @Override
  public String getSchemaName() { return "FD"; }
  @Override
  public String getTableName() { return "TEST_DEFINITION_QUALIFIER"; }
  @Override
  protected FlexLogger getLogger() { return LOG; }
  
  public TestDefinitionQualifierDBRow createRowInstance()
  {
	return new TestDefinitionQualifierDBRow();
  }
}
