/*
 * Describes the FD.PROJECT_STREAM_TEST_DEF table to the FlexDBTable framework: four numeric
 * columns read as Long, the schema and table names, the logger and the row factory. A single
 * instance is built during class initialisation and shared through singleton(). The AttributesEnum
 * order sets both the JDBC column numbers and the row slots.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectStreamTestDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

////////////////////////////////////////////////
//////////// PROGENERATED CLASS ////////////////
///////////// DO NOT MODIFY!!!!! ///////////////
////////////////////////////////////////////////
public class ProjectStreamTestDefTableDef extends FlexDBTable<ProjectStreamTestDefDBRow> {
  private static final String CLZ_NAM   = ProjectStreamTestDefTableDef.class.getName ();
  private static final FlexLogger LOG   = FlexLogger.getLogger (CLZ_NAM);
  /**
   * Placed after LOG so the logger is assigned before the constructor runs, since static fields
   * initialise in source order.
   */
  private static ProjectStreamTestDefTableDef singleton = new ProjectStreamTestDefTableDef ();

  private ProjectStreamTestDefTableDef () {
    super ();
  }

  public static ProjectStreamTestDefTableDef singleton() {
    return singleton;
  }

  public static enum AttributesEnum {
    ProjectStreamTestDefId,
    ProjectStreamId,
    TestDefinitionId,
    WorkflowId;

    /**
     * Column numbers are the slot plus one, so WorkflowId, slot 3, is read from JDBC column 4.
     */
    public int columnIndex() {
      return 1 + this.ordinal();
    }

    public int attributeIndex() {
      return this.ordinal();
    }
  }

  /**
   * Adds the columns in enum order, all as FlexLongDBColumn with Types.NUMERIC and size 20. Only
   * the id column has its first flag set, and WORKFLOW_ID is the only column with the second flag
   * false.
   */
  @Override
  protected List<FlexDBColumn> initStructure () {
    List<FlexDBColumn> columns = new ArrayList<FlexDBColumn> ();

    columns.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamTestDefId.columnIndex(), "PROJECT_STREAM_TEST_DEF_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectStreamTestDefId.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectStreamId.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.TestDefinitionId.columnIndex(), "TEST_DEFINITION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.TestDefinitionId.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", Types.NUMERIC, false, false, 20, AttributesEnum.WorkflowId.name()));

    return columns;
  }

  @Override
  public String getSchemaName () {
    return "FD";
  }

  @Override
  public String getTableName () {
    return "PROJECT_STREAM_TEST_DEF";
  }

  @Override
  protected FlexLogger getLogger () {
    return LOG;
  }

  @Override
  public ProjectStreamTestDefDBRow createRowInstance() {
    return new ProjectStreamTestDefDBRow();
  }

}
