/*
 * Describes the FD.PROJECT_OBJECT_ATTRIBUTE table to the Flex JDBC framework through one shared
 * instance, created when the class initializes. AttributesEnum fixes the order of the thirteen
 * attributes, and initStructure builds the column list in that same order, so list position,
 * column index and attribute index all derive from one ordinal. The schema name, table name,
 * logger and a factory for empty ProjectObjectAttributeDBRow objects are supplied through the
 * superclass overrides.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectObjectAttributeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ProjectObjectAttributeTableDef extends FlexDBTable<ProjectObjectAttributeDBRow> {

  @SuppressWarnings("hiding")
  private static final String CLZ_NAM = ProjectObjectAttributeTableDef.class.getName();

  @SuppressWarnings("hiding")
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /*=======================================*/
  /* CONSTRUCTORS                          */
  /*=======================================*/
  private ProjectObjectAttributeTableDef() {
    super();
  }

  /**
   * Declared after CLZ_NAM and LOG, so Java's textual static initialization order has set both
   * before this constructor runs; placed above them, the table would be built while LOG is still
   * null.
   */
  private static ProjectObjectAttributeTableDef singleton = new ProjectObjectAttributeTableDef();

  /**
   * Method singleton.
   * 
   * @return ProjectObjectAttributeTableDef
   */
  public static ProjectObjectAttributeTableDef singleton() {
    return singleton;
  }

  /*=======================================*/
  /* INNER CLASSES                         */
  /*=======================================*/
  public static enum AttributesEnum {
    ProjectObjectAttrId,
    AttributeValueLarge,
    AttributeValueSmall,
    IsEncrypted,
    IsExpression,
    IsModified,
    ObjectAttrDefId,
    ProjectObjectId,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * One-based position of the column, ordinal plus one, so ProjectObjectAttrId is 1 and
     * VersionNumber is 13.
     */
    public int columnIndex() {
      return 1 + this.ordinal();
    }

    /**
     * Zero-based index of the same attribute, always one less than columnIndex; for example
     * IsEncrypted has ordinal 3, so attributeIndex 3 and columnIndex 4.
     */
    public int attributeIndex() {
      return this.ordinal();
    }
  }

  /*=======================================*/
  /* PROTECTED METHODS                     */
  /*=======================================*/
  @Override
  protected List<FlexDBColumn> initStructure() {
    // Columns are appended in enum order, so the entry at list position i belongs to the constant
    // whose attributeIndex is i; a column added out of order would break that pairing.
    List<FlexDBColumn> colList = new ArrayList<FlexDBColumn>();
    colList.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectAttrId.columnIndex(), "PROJECT_OBJECT_ATTR_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectObjectAttrId.name()));
    // The two value columns share the size figure 4000 but differ in class and SQL type, CLOB here
    // and VARCHAR on the next line.
    colList.add(new FlexClobDBColumn(AttributesEnum.AttributeValueLarge.columnIndex(), "ATTRIBUTE_VALUE_LARGE", Types.CLOB, false, false, 4000, AttributesEnum.AttributeValueLarge.name()));
    colList.add(new FlexStringDBColumn(AttributesEnum.AttributeValueSmall.columnIndex(), "ATTRIBUTE_VALUE_SMALL", Types.VARCHAR, false, false, 4000, AttributesEnum.AttributeValueSmall.name()));
    // The three flag columns are single-character CHAR values mapped through FlexStringDBColumn
    // rather than a boolean type.
    colList.add(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED", Types.CHAR, false, true, 1, AttributesEnum.IsEncrypted.name()));
    colList.add(new FlexStringDBColumn(AttributesEnum.IsExpression.columnIndex(), "IS_EXPRESSION", Types.CHAR, false, true, 1, AttributesEnum.IsExpression.name()));
    colList.add(new FlexStringDBColumn(AttributesEnum.IsModified.columnIndex(), "IS_MODIFIED", Types.CHAR, false, false, 1, AttributesEnum.IsModified.name()));
    colList.add(new FlexLongDBColumn(AttributesEnum.ObjectAttrDefId.columnIndex(), "OBJECT_ATTR_DEF_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ObjectAttrDefId.name()));
    colList.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectObjectId.name()));
    colList.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    colList.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
    colList.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
    colList.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
    // VERSION_NUMBER is NUMERIC in SQL like the ids, but it uses the integer column class with
    // size 8 where the id columns use the long class with size 20.
    colList.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
    return colList;
  }
  
  @Override
  public String getSchemaName() {
    // Combined with getTableName this names FD.PROJECT_OBJECT_ATTRIBUTE, the same FD schema prefix
    // the dependency criteria write into their subqueries.
    return "FD";
  }
  
  @Override
  public String getTableName() {
    return "PROJECT_OBJECT_ATTRIBUTE";
  }
  
  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }
  
  @Override
  public ProjectObjectAttributeDBRow createRowInstance() {
    // Nothing is cached, so each call hands back its own new, empty row.
    return (new ProjectObjectAttributeDBRow());
  }
}
