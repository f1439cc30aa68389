/*
 * Defines the FD.PROJECT_OBJECT_DEPENDENCIES table for the Flex JDBC framework as one instance,
 * created when the class initializes and reached through singleton(). Its ten attributes are
 * numbered by AttributesEnum, initStructure lists their columns in that order, and
 * ProjectObjectDependenciesGenDBRow copies the same zero-based indexes into its accessor
 * constants.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectObjectDependenciesDBRow;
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

public class ProjectObjectDependenciesTableDef extends FlexDBTable<ProjectObjectDependenciesDBRow> {

  @SuppressWarnings("hiding")
  private static final String CLZ_NAM = ProjectObjectDependenciesTableDef.class.getName();

  @SuppressWarnings("hiding")
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /*=======================================*/
  /* CONSTRUCTORS                          */
  /*=======================================*/
  private ProjectObjectDependenciesTableDef() {
    super();
  }

  /**
   * Placed after LOG in the source so static initialization has already created the logger when
   * this instance is built.
   */
  private static ProjectObjectDependenciesTableDef singleton = new ProjectObjectDependenciesTableDef();

  /**
   * Method singleton.
   * 
   * @return ProjectObjectDependenciesTableDef
   */
  public static ProjectObjectDependenciesTableDef singleton() {
    return singleton;
  }

  /*=======================================*/
  /* INNER CLASSES                         */
  /*=======================================*/
  public static enum AttributesEnum {
    ProjectObjectDependencyId,
    DependentObjectPath,
    DependentObjectTypeId,
    DependentProjectObjectId,
    ProjectObjectId,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    public int columnIndex() {
      return 1 + this.ordinal();
    }

    public int attributeIndex() {
      return this.ordinal();
    }
  }

  /*=======================================*/
  /* PROTECTED METHODS                     */
  /*=======================================*/
  @Override
  protected List<FlexDBColumn> initStructure() {
    // Ten columns are added in enum order, so list position equals attributeIndex; a new column
    // needs its enum constant in the matching place and a typed accessor pair in the row class.
    List<FlexDBColumn> colList = new ArrayList<FlexDBColumn>();
    // The id columns use FlexLongDBColumn with size 20, which the row class mirrors by casting
    // them to Long.
    colList.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectDependencyId.columnIndex(), "PROJECT_OBJECT_DEPENDENCY_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectObjectDependencyId.name()));
    colList.add(new FlexStringDBColumn(AttributesEnum.DependentObjectPath.columnIndex(), "DEPENDENT_OBJECT_PATH", Types.VARCHAR, false, false, 4000, AttributesEnum.DependentObjectPath.name()));
    colList.add(new FlexLongDBColumn(AttributesEnum.DependentObjectTypeId.columnIndex(), "DEPENDENT_OBJECT_TYPE_ID", Types.NUMERIC, false, false, 20, AttributesEnum.DependentObjectTypeId.name()));
    // This column and PROJECT_OBJECT_ID are the two that the package subqueries in
    // ProjectObjectDependenciesCriteria test, with NOT IN and IN respectively.
    colList.add(new FlexLongDBColumn(AttributesEnum.DependentProjectObjectId.columnIndex(), "DEPENDENT_PROJECT_OBJECT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.DependentProjectObjectId.name()));
    colList.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectObjectId.name()));
    colList.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    colList.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
    colList.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
    colList.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
    colList.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
    return colList;
  }
  
  @Override
  public String getSchemaName() {
    return "FD";
  }
  
  @Override
  public String getTableName() {
    // Together with getSchemaName this gives FD.PROJECT_OBJECT_DEPENDENCIES, in the same FD schema
    // the criteria subqueries name for PROJECT_PACKAGE_FILE.
    return "PROJECT_OBJECT_DEPENDENCIES";
  }
  
  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
  
  @Override
  public ProjectObjectDependenciesDBRow createRowInstance() {
    // Each call builds a new empty row of the type this table is parameterized with.
    return (new ProjectObjectDependenciesDBRow());
  }
}
