/*
 * Describes the FD.PROJECT_HELM_VALUE table to the FlexDBTable framework. An enum fixes the
 * attribute order, and initStructure turns each enum constant into a typed column with its
 * database name, JDBC type and maximum length. The overrides supply the schema, table name, logger
 * and a row factory. One eagerly created instance serves all callers through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectHelmValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * -----------------------------------------------------------------------------
 * 
 * This class was generated. Table definition of FD.PROJECT_HELM_VALUE.
 * -----------------------------------------------------------------------------
 * 
 */
public class ProjectHelmValueTableDef extends FlexDBTable<ProjectHelmValueDBRow> 
{
  private static final String CLZ_NAM = ProjectHelmValueTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  /**
   * The instance is created during class initialization, so it exists before any call to
   * singleton(). With the constructor private, this line is the only place an instance is made.
   */
  private static ProjectHelmValueTableDef singleton = new ProjectHelmValueTableDef();
  
  private ProjectHelmValueTableDef() { /* NO BODY  */ }

  public static ProjectHelmValueTableDef singleton() { return singleton; }
  
  public enum AttributesEnum {
    ProjectHelmValueId,
    KeyName,
    ProjectId,
    ValueExpr;

    /**
     * Both numbers come from the same ordinal: columnIndex is 1-based, matching JDBC column
     * numbering, and attributeIndex is 0-based for the row's value slots. For ValueExpr, ordinal 3
     * gives attributeIndex 3 and columnIndex 4. Reordering the constants shifts both.
     */
    public int columnIndex() { return(ordinal()+1); }
    public int attributeIndex() { return( ordinal() ); }

  };

  //=============================================================================================
  @Override
  protected List<FlexDBColumn> initStructure() 
  {
    // Columns are added in enum order, so position i of the list holds the column whose
    // attributeIndex is i.
    List<FlexDBColumn> columns =  new ArrayList<>();

    columns.add(new FlexLongDBColumn(
      AttributesEnum.ProjectHelmValueId.columnIndex(), /* columnIndex */
      "PROJECT_HELM_VALUE_ID", /* columnName */
      Types.NUMERIC, /* jdbcType */
      true,
      true,
      20, /* maxLength */
      AttributesEnum.ProjectHelmValueId.name() /* attrName */
      ));          

    columns.add(new FlexStringDBColumn(
      AttributesEnum.KeyName.columnIndex(), /* columnIndex */
      "KEY_NAME", /* columnName */
      Types.VARCHAR, /* jdbcType */
      false,
      true,
      100, /* maxLength */
      AttributesEnum.KeyName.name() /* attrName */
      ));          

    columns.add(new FlexLongDBColumn(
      AttributesEnum.ProjectId.columnIndex(), /* columnIndex */
      "PROJECT_ID", /* columnName */
      Types.NUMERIC, /* jdbcType */
      false,
      true,
      20, /* maxLength */
      AttributesEnum.ProjectId.name() /* attrName */
      ));          

    columns.add(new FlexStringDBColumn(
      AttributesEnum.ValueExpr.columnIndex(), /* columnIndex */
      "VALUE_EXPR", /* columnName */
      Types.VARCHAR, /* jdbcType */
      false,
      false,
      100, /* maxLength */
      AttributesEnum.ValueExpr.name() /* attrName */
      ));          

    return columns;

  }
  
  //=============================================================================================
  @Override
  public String getSchemaName() { return("FD"); }
  
  @Override
  public String getTableName() { return("PROJECT_HELM_VALUE"); }
  
  @Override
  protected FlexLogger getLogger() { return(LOG); }

  /**
   * This is the factory for rows of this table. Each call returns a new ProjectHelmValueDBRow.
   */
  @Override
  public ProjectHelmValueDBRow createRowInstance() { return( new ProjectHelmValueDBRow() ); }
  
}
