/*
 * Describes the FD.FOLDER_PROJECT_VERSION table to the row framework through one shared instance.
 * initStructure lists nine columns with their JDBC types, sizes and flags, and createRowInstance
 * makes the matching row objects. AttributesEnum ties each column position to an attribute slot,
 * so the column list and each row's stored values line up. FolderProjectVersionGenDBRow takes its
 * index constants from this enum and reattaches this instance after deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderProjectVersionDBRow;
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
 * Definition for the FD.FOLDER_PROJECT_VERSION table.
 * *** NEVER EDIT THIS SOURCE FILE***, always regenerate if changes are needed.
 */
public class FolderProjectVersionTableDef extends FlexDBTable<FolderProjectVersionDBRow> {
  private static final String CLZ_NAM = FolderProjectVersionTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Built eagerly when the class loads, so singleton() never returns null and needs no locking.
   */
  private static FolderProjectVersionTableDef singleton = new FolderProjectVersionTableDef();

  /**
   * Private constructor to enforce SINGLETON
   */
  private FolderProjectVersionTableDef() {
    // Empty constructor.
  }

  /**
   * The singleton accessor.
   * 
   * @return Singleton instance.
   */
  public static FolderProjectVersionTableDef singleton() {
    return FolderProjectVersionTableDef.singleton;
  }

  /**
   * Column definitions structure.
   */
  public enum AttributesEnum {
    /**
     * Declaration order is the contract: moving a constant shifts both its column and attribute
     * index, which the row getters and setters rely on.
     */
    FolderProjectVersionId,FolderVersionId,ProjectId,ProjectVersionId,CreatedOn,CreatedBy,UpdatedOn,UpdatedBy,VersionNumber;
    
    /**
     * @return the column index
     */
    public int columnIndex() {
      // JDBC-style 1-based position; for example ProjectId has ordinal 2, so column 3.
      return 1+ordinal();
    }

    /**
     * @return the attribute index
     */
    public int attributeIndex() {
      // 0-based slot in the row's values; ProjectId has ordinal 2, so slot 2, one below its column
      // index.
      return ordinal();
    }
  }

  /**
   * Defines the column definitions at load of the table definition.
   */
  @Override
  protected List<FlexDBColumn> initStructure() {

    List<FlexDBColumn> columns = new ArrayList<>();
    
    // Only this column passes true as the first flag; the other eight pass false.
    columns.add(new FlexLongDBColumn(AttributesEnum.FolderProjectVersionId.columnIndex(),"FOLDER_PROJECT_VERSION_ID",Types.NUMERIC,true,true,20,AttributesEnum.FolderProjectVersionId.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.FolderVersionId.columnIndex(),"FOLDER_VERSION_ID",Types.NUMERIC,false,true,20,AttributesEnum.FolderVersionId.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),"PROJECT_ID",Types.NUMERIC,false,true,20,AttributesEnum.ProjectId.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(),"PROJECT_VERSION_ID",Types.NUMERIC,false,true,20,AttributesEnum.ProjectVersionId.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
    // The only column whose second flag is false, and the only one mapped to Integer.
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name()));
    
    // The list is built in enum order, so list position plus one equals each column's columnIndex.
    return columns;
  }

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    return "FOLDER_PROJECT_VERSION";
  }

  /**
   * @return the log
   */
  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  @Override
  public FolderProjectVersionDBRow createRowInstance() {
    // Returns the subclass, so any code added to FolderProjectVersionDBRow applies to the rows
    // this table creates.
    return new FolderProjectVersionDBRow();
  }
}
