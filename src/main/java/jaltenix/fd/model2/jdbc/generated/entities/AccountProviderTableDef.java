/*
 * Column metadata for the FD.ACCOUNT_PROVIDER table, held in one eagerly created singleton.
 * AttributesEnum fixes the order of the twelve attributes. initStructure builds one typed
 * FlexDBColumn per constant in that order, each with its 1-based column index, database column
 * name, java.sql.Types code and attribute name. The definition also creates AccountProviderDBRow
 * instances and reports INTEGRATION_PROVIDER as its security object type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.AccountProviderDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Meta data for FlexDBTable AccountProvider
 * 
 */
public class AccountProviderTableDef 
    extends FlexDBTable<AccountProviderDBRow>  {

  private static final String CLZ_NAM = AccountProviderTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created when the class is initialized, so the instance already exists for the first caller of
   * singleton(). The private constructor stops outside code from building another one.
   */
  private static AccountProviderTableDef singleton =
          new AccountProviderTableDef();


  private AccountProviderTableDef() 
  {
  } 

  public static AccountProviderTableDef singleton() {
    return singleton;
  }

  /**
   * Reordering or inserting a constant shifts the ordinal of every later constant, and with it
   * both the row's attribute index and the column index built here. The enum, initStructure and
   * the generated row constants must therefore change together.
   */
  public static enum AttributesEnum {
    AccountProviderId, 
    Description, 
    IsActive, 
    IsReadonly, 
    Name, 
    Type, 
    VendorName, 
    CreatedOn, 
    CreatedBy, 
    UpdatedOn, 
    UpdatedBy, 
    VersionNumber;

    /**
     * JDBC column positions start at 1, hence ordinal plus one. For example, Name has ordinal 4,
     * so its attribute index is 4 and its column index is 5.
     */
    public int columnIndex() {  return 1 + this.ordinal(); } 
    public int attributeIndex() { return this.ordinal(); } 

  }
  @Override
  protected List<FlexDBColumn> initStructure() {

    // Columns are appended in enum order, so position i in the returned list holds the column
    // whose attribute index is i.
    List<FlexDBColumn> columns = 
      new ArrayList<FlexDBColumn>();


      // The id is the only column built with both boolean flags true, and Description is the only
      // one with both false. Every other column passes false then true.
      columns.add(new FlexLongDBColumn(AttributesEnum.AccountProviderId.columnIndex(), "ACCOUNT_PROVIDER_ID",  
                                       java.sql.Types.NUMERIC, true, true, 20, 
                                       AttributesEnum.AccountProviderId.name()));


      columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION",  
                                         java.sql.Types.VARCHAR, false, false, 400, 
                                         AttributesEnum.Description.name()));


      // The two flag columns are CHAR with a size argument of 1, while the text columns use
      // VARCHAR with sizes between 120 and 400.
      columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE",  
                                         java.sql.Types.CHAR, false, true, 1, 
                                         AttributesEnum.IsActive.name()));


      columns.add(new FlexStringDBColumn(AttributesEnum.IsReadonly.columnIndex(), "IS_READONLY",  
                                         java.sql.Types.CHAR, false, true, 1, 
                                         AttributesEnum.IsReadonly.name()));


      columns.add(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(), "NAME",  
                                         java.sql.Types.VARCHAR, false, true, 200, 
                                         AttributesEnum.Name.name()));


      columns.add(new FlexStringDBColumn(AttributesEnum.Type.columnIndex(), "TYPE",  
                                         java.sql.Types.VARCHAR, false, true, 120, 
                                         AttributesEnum.Type.name()));


      columns.add(new FlexStringDBColumn(AttributesEnum.VendorName.columnIndex(), "VENDOR_NAME",  
                                         java.sql.Types.VARCHAR, false, true, 120, 
                                         AttributesEnum.VendorName.name()));


      // Both timestamp columns are declared as TIMESTAMP with 11 as the size argument.
      columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",  
                                            java.sql.Types.TIMESTAMP, false, true, 11, 
                                            AttributesEnum.CreatedOn.name()));


      columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",  
                                         java.sql.Types.VARCHAR, false, true, 128, 
                                         AttributesEnum.CreatedBy.name()));


      columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON",  
                                            java.sql.Types.TIMESTAMP, false, true, 11, 
                                            AttributesEnum.UpdatedOn.name()));


      columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY",  
                                         java.sql.Types.VARCHAR, false, true, 128, 
                                         AttributesEnum.UpdatedBy.name()));


      columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",  
                                          java.sql.Types.NUMERIC, false, true, 8, 
                                          AttributesEnum.VersionNumber.name()));


    return columns;

  }
  

   /**
    * The schema and table names are fixed literals, naming the table FD and ACCOUNT_PROVIDER.
    */
   public String getSchemaName() {
     return "FD";
  }
  

  public String getTableName() {
     return "ACCOUNT_PROVIDER";
  }
  
   protected FlexLogger getLogger() {
     return LOG;
  }

  /**
   * Each call returns a new AccountProviderDBRow instance.
   */
  public AccountProviderDBRow createRowInstance() {
    return new AccountProviderDBRow();
  }

  /**
   * Maps this table to the INTEGRATION_PROVIDER security object type.
   */
  @Override
  public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() 
  {
    return FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER;
  }

}
