/*
 * Describes the INSTANCE table in schema FD for the row framework. A nested enum fixes each
 * attribute's position, initStructure builds the column list in that same order, and
 * createRowInstance supplies the row class. One instance is created when the class loads and is
 * shared through singleton(). The protected constructor leaves room for subclasses that reuse the
 * columns, and getPublicFields lists a subset of the column names.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.InstanceDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InstanceTableDef
  extends FlexDBTable<InstanceDBRow>
{
  private static final String CLZ_NAM = InstanceTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Declared after LOG, so by Java's static initialization order LOG is already assigned if
   * building this instance reaches getLogger().
   */
  private static InstanceTableDef singleton = new InstanceTableDef();
  
  protected InstanceTableDef() {}
  
  public static InstanceTableDef singleton()
  {
    return singleton;
  }
  
  public enum AttributesEnum
  {
    InstanceId,  Description,  GroupCode,  InstanceCode,  InstanceName,  IsActive,  IsDeploymentTarget, 
    IsGeneric,  SecurityOverridden,  SubGroupCode,  CreatedOn,  CreatedBy,  UpdatedOn,  UpdatedBy, 
    VersionNumber;
    
    /**
     * Gives the position counted from 1 (InstanceId 1, VersionNumber 15), which is passed as the
     * first argument of each column in initStructure. attributeIndex is the same position counted
     * from 0, so columnIndex() is always attributeIndex() + 1.
     */
    public int columnIndex()
    {
      return 1 + ordinal();
    }
    
    public int attributeIndex()
    {
      return ordinal();
    }
  }
  
  /**
   * Builds a new list on each call, adding one column per enum constant in declaration order, so a
   * column's list position equals its attributeIndex. Each column receives the enum's columnIndex,
   * the database column name, and the enum name as its attribute name; the column classes
   * interpret the other positional arguments.
   */
  protected List<FlexDBColumn> initStructure()
  {
    List<FlexDBColumn> columns = new ArrayList<>();
    
    columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId
      .columnIndex(), "INSTANCE_ID", 2, true, true, 20, AttributesEnum.InstanceId
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.Description
      .columnIndex(), "DESCRIPTION", 12, false, false, 255, AttributesEnum.Description
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.GroupCode
      .columnIndex(), "GROUP_CODE", 12, false, false, 50, AttributesEnum.GroupCode
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.InstanceCode
      .columnIndex(), "INSTANCE_CODE", 12, false, true, 50, AttributesEnum.InstanceCode
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.InstanceName
      .columnIndex(), "INSTANCE_NAME", 12, false, true, 50, AttributesEnum.InstanceName
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.IsActive
      .columnIndex(), "IS_ACTIVE", 1, false, true, 1, AttributesEnum.IsActive
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.IsDeploymentTarget
      .columnIndex(), "IS_DEPLOYMENT_TARGET", 1, false, true, 1, AttributesEnum.IsDeploymentTarget
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.IsGeneric
      .columnIndex(), "IS_GENERIC", 1, false, false, 1, AttributesEnum.IsGeneric
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.SecurityOverridden
      .columnIndex(), "SECURITY_OVERRIDDEN", 1, false, false, 1, AttributesEnum.SecurityOverridden
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.SubGroupCode
      .columnIndex(), "SUB_GROUP_CODE", 12, false, false, 50, AttributesEnum.SubGroupCode
      .name()));
    
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn
      .columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy
      .columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy
      .name()));
    
    columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn
      .columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn
      .name()));
    
    columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy
      .columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy
      .name()));
    
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber
      .columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber
      .name()));
    
    return columns;
  }
  
  /**
   * Paired with getTableName, this gives schema FD and table INSTANCE; subclasses such as
   * IntegrationInstanceTableDef inherit both and so address the same table.
   */
  public String getSchemaName()
  {
    return "FD";
  }
  
  public String getTableName()
  {
    return "INSTANCE";
  }
  
  protected FlexLogger getLogger()
  {
    return LOG;
  }
  
  public InstanceDBRow createRowInstance()
  {
    return new InstanceDBRow();
  }
  
  /**
   * Returns a new fixed-size list on each call with ten of the fifteen column names, leaving out
   * GROUP_CODE, SUB_GROUP_CODE, IS_DEPLOYMENT_TARGET, SECURITY_OVERRIDDEN and VERSION_NUMBER.
   * Entries are database column names, not attribute names.
   */
  public List<String> getPublicFields()
  {
    return Arrays.asList(new String[] { "INSTANCE_ID", "INSTANCE_NAME", "INSTANCE_CODE", "DESCRIPTION", "IS_GENERIC", "IS_ACTIVE", "CREATED_BY", "CREATED_ON", 
      "UPDATED_ON", "UPDATED_BY" });
  }
}
