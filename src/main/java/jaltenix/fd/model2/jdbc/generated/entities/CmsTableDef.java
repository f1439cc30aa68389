/*
 * Describes the FD.CMS table to the Flex JDBC framework as one shared definition from singleton().
 * AttributesEnum order fixes each column's 1-based column index and 0-based attribute index.
 * CmsGenDBRow copies those attribute indexes into its constants. initStructure lists typed columns
 * in the same order. Unlike the field-metadata definition, this one also reports a security object
 * type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.CmsDBRow;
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

/**
 * Table definition for the CMS table.
 */
public class CmsTableDef extends FlexDBTable<CmsDBRow> {

  private static final String CLZ_NAM=CmsTableDef.class.getName();
  private static final FlexLogger LOG=FlexLogger.getLogger(CLZ_NAM);
  /**
   * Created after LOG is assigned, so the logger exists if construction reaches getLogger.
   */
  private static CmsTableDef singleton=new CmsTableDef();

  private CmsTableDef() {
    super();
  }

  public static CmsTableDef singleton() {
    return singleton;
  }

  /**
   * The columns in the cms (CMS) table.
   */
  public enum AttributesEnum {

    CmsId, // CMS_ID NUMERIC  PK
    CmsConfigId, // CMS_CONFIG_ID NUMERIC
    Description, // DESCRIPTION VARCHAR(250)
    ImplementationClass, // IMPLEMENTATION_CLASS VARCHAR(255)
    IsActive, // IS_ACTIVE CHAR(1)  NN
    IsCustom, // IS_CUSTOM CHAR(1)  NN
    Name, // NAME VARCHAR(50)  NN
    CreatedOn, // CREATED_ON TIMESTAMP  NN
    CreatedBy, // CREATED_BY VARCHAR(128)  NN
    UpdatedOn, // UPDATED_ON TIMESTAMP  NN
    UpdatedBy, // UPDATED_BY VARCHAR(128)  NN
    VersionNumber; // VERSION_NUMBER NUMERIC  NN

    /**
     * Returns the column index starting with 1.
     */
    public int columnIndex() {
      // CmsId, ordinal 0, maps to column 1, and VersionNumber, ordinal 11, maps to column 12.
      return 1+ordinal();
    }

    /**
     * Returns the attribute index starting with 0.
     */
    public int attributeIndex() {
      // Matches the position CmsGenDBRow uses for getAttributeValue and setAttributeValue.
      return ordinal();
    }

  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    // Entries are added in enum order. The first boolean is true only for CMS_ID, the PK, and the
    // second is true for CMS_ID and each NN column.
    List<FlexDBColumn> columns=new ArrayList<>();
    columns.add(new FlexLongDBColumn(AttributesEnum.CmsId.columnIndex(),"CMS_ID",Types.NUMERIC,true,true,20,AttributesEnum.CmsId.name()));
    // This is the only Long column with both flags false, matching its lack of PK or NN notes, so
    // a row may leave it null.
    columns.add(new FlexLongDBColumn(AttributesEnum.CmsConfigId.columnIndex(),"CMS_CONFIG_ID",Types.NUMERIC,false,false,20,AttributesEnum.CmsConfigId.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(),"DESCRIPTION",Types.VARCHAR,false,false,250,AttributesEnum.Description.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.ImplementationClass.columnIndex(),"IMPLEMENTATION_CLASS",Types.VARCHAR,false,false,255,AttributesEnum.ImplementationClass.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),"IS_ACTIVE",Types.CHAR,false,true,1,AttributesEnum.IsActive.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsCustom.columnIndex(),"IS_CUSTOM",Types.CHAR,false,true,1,AttributesEnum.IsCustom.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(),"NAME",Types.VARCHAR,false,true,50,AttributesEnum.Name.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,true,8,AttributesEnum.VersionNumber.name()));
    return columns;
  }

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    return "CMS";
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  @Override
  public CmsDBRow createRowInstance() {
    // Returns a fresh row on each call.
    return new CmsDBRow();
  }

  @Override
  public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
    // Every row of this table reports INTEGRATION_PROVIDER as its security object type.
    return FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER;
  }

}
