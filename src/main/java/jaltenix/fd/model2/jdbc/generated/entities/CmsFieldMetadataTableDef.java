/*
 * Describes the FD.CMS_FIELD_METADATA table to the Flex JDBC framework and hands out one shared
 * definition through singleton(). The nested AttributesEnum fixes column order: each constant's
 * ordinal gives both its 1-based JDBC column index and its 0-based attribute index. initStructure
 * builds the typed column list in that same order. The overrides at the bottom give the base class
 * the schema, table name, logger and fresh empty rows.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsFieldMetadataDBRow;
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
 * Table definition for the CMS_FIELD_METADATA table.
 */
public class CmsFieldMetadataTableDef extends FlexDBTable<CmsFieldMetadataDBRow> {

  private static final String CLZ_NAM=CmsFieldMetadataTableDef.class.getName();
  private static final FlexLogger LOG=FlexLogger.getLogger(CLZ_NAM);
  /**
   * Declared after LOG, so LOG is already assigned when this instance is built, in case the
   * constructor path reads it through getLogger.
   */
  private static CmsFieldMetadataTableDef singleton=new CmsFieldMetadataTableDef();

  /**
   * Private, so the singleton field is the only instance and every caller shares it.
   */
  private CmsFieldMetadataTableDef() {
    super();
  }

  public static CmsFieldMetadataTableDef singleton() {
    return singleton;
  }

  /**
   * The columns in the cms_field_metadata (CMS_FIELD_METADATA) table.
   */
  public enum AttributesEnum {

    CmsFieldMetadataId, // CMS_FIELD_METADATA_ID NUMERIC  PK
    CmsId, // CMS_ID NUMERIC  NN
    Description, // DESCRIPTION VARCHAR(500)
    DisplayName, // DISPLAY_NAME VARCHAR(255)
    FieldCode, // FIELD_CODE VARCHAR(255)  NN
    FieldDatatype, // FIELD_DATATYPE VARCHAR(50)  NN
    FieldType, // FIELD_TYPE VARCHAR(20)  NN
    IsActive, // IS_ACTIVE CHAR(1)  NN
    IsRequired, // IS_REQUIRED CHAR(1)  NN
    SequenceNumber, // SEQUENCE_NUMBER NUMERIC  NN
    CreatedOn, // CREATED_ON TIMESTAMP  NN
    CreatedBy, // CREATED_BY VARCHAR(128)  NN
    UpdatedOn, // UPDATED_ON TIMESTAMP  NN
    UpdatedBy, // UPDATED_BY VARCHAR(128)  NN
    VersionNumber; // VERSION_NUMBER NUMERIC  NN

    /**
     * Returns the column index starting with 1.
     */
    public int columnIndex() {
      // Derived from declaration order. CmsFieldMetadataId has ordinal 0, so it gives column 1,
      // and VersionNumber, ordinal 14, gives column 15. Inserting or reordering constants shifts
      // every later index.
      return 1+ordinal();
    }

    /**
     * Returns the attribute index starting with 0.
     */
    public int attributeIndex() {
      // Always one less than columnIndex for the same constant, so CmsId is attribute 1 but column
      // 2.
      return ordinal();
    }

  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    // Each entry passes the column index, the database column name, a java.sql.Types code, two
    // flags, a size and the enum name as the attribute name. The first flag is true only for the
    // PK column and the second is true for every PK or NN column, as noted on the enum. For string
    // columns the size equals the declared VARCHAR or CHAR length.
    List<FlexDBColumn> columns=new ArrayList<>();
    columns.add(new FlexLongDBColumn(AttributesEnum.CmsFieldMetadataId.columnIndex(),"CMS_FIELD_METADATA_ID",Types.NUMERIC,true,true,20,AttributesEnum.CmsFieldMetadataId.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.CmsId.columnIndex(),"CMS_ID",Types.NUMERIC,false,true,20,AttributesEnum.CmsId.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(),"DESCRIPTION",Types.VARCHAR,false,false,500,AttributesEnum.Description.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.DisplayName.columnIndex(),"DISPLAY_NAME",Types.VARCHAR,false,false,255,AttributesEnum.DisplayName.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.FieldCode.columnIndex(),"FIELD_CODE",Types.VARCHAR,false,true,255,AttributesEnum.FieldCode.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.FieldDatatype.columnIndex(),"FIELD_DATATYPE",Types.VARCHAR,false,true,50,AttributesEnum.FieldDatatype.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.FieldType.columnIndex(),"FIELD_TYPE",Types.VARCHAR,false,true,20,AttributesEnum.FieldType.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),"IS_ACTIVE",Types.CHAR,false,true,1,AttributesEnum.IsActive.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.IsRequired.columnIndex(),"IS_REQUIRED",Types.CHAR,false,true,1,AttributesEnum.IsRequired.name()));
    // SEQUENCE_NUMBER and VERSION_NUMBER are NUMERIC like the ids but map to Integer with size 8,
    // while the id columns map to Long with size 20.
    columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(),"SEQUENCE_NUMBER",Types.NUMERIC,false,true,8,AttributesEnum.SequenceNumber.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,true,8,AttributesEnum.VersionNumber.name()));
    return columns;
  }

  @Override
  public String getSchemaName() {
    // Used together with getTableName to address the table as FD.CMS_FIELD_METADATA.
    return "FD";
  }

  @Override
  public String getTableName() {
    return "CMS_FIELD_METADATA";
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  @Override
  public CmsFieldMetadataDBRow createRowInstance() {
    // Builds a new empty row on every call, so no row instance is shared between callers.
    return new CmsFieldMetadataDBRow();
  }

}
