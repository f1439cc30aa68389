/*
 * Describes the FD.FOLDER_REQUEST_CURRENT_STATE table for the JDBC framework: one eagerly created
 * instance supplies the schema and table names, the column list and new row objects. The nested
 * enum is the single source of column order; its ordinals give both the 1-based column positions
 * used in initStructure and the 0-based attribute slots that FolderRequestCurrentStateGenDBRow
 * uses in its accessors.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FolderRequestCurrentStateDBRow;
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
 * FOLDER_REQUEST_CURRENT_STATE
 */
public class FolderRequestCurrentStateTableDef
  extends FlexDBTable<FolderRequestCurrentStateDBRow>
{
  private static final String                 CLZ_NAM   = FolderRequestCurrentStateTableDef.class.getName();
  private static final FlexLogger             LOG       = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Static fields initialize in textual order, so CLZ_NAM and LOG are already set when this
   * constructor call runs during class loading.
   */
  private static FolderRequestCurrentStateTableDef  singleton = new FolderRequestCurrentStateTableDef();

  // prevent external construction, singleton semantics
  private FolderRequestCurrentStateTableDef()
  {
    super();
  }

  public static FolderRequestCurrentStateTableDef singleton()
  {
    return singleton;
  }

  public static enum AttributesEnum
  {
    /**
     * Declaration order fixes every index: EnvironmentId is column 1 and attribute 0,
     * VersionNumber is column 9 and attribute 8; inserting or moving a constant shifts the indices
     * of every later one, both here and in the row class.
     */
    EnvironmentId,FolderId,FolderRequestId,IsBroken,CreatedOn,CreatedBy,UpdatedOn,UpdatedBy,VersionNumber;

    /**
     * A 1-based index indicating a table column position
     * 
     * @return 1 + this.ordinal()
     */
    public int columnIndex()
    {
      return 1 + this.ordinal();
    }

    /**
     * A 0-based index indicating an object attribute position
     * 
     * @return this.ordinal()
     */
    public int attributeIndex()
    {
      return this.ordinal();
    }
  }

  @Override
  protected List<FlexDBColumn> initStructure()
  {
    // Builds one column object per enum constant, in enum order, each with its 1-based column
    // index, database column name, JDBC type, two flags, maximum length and the enum name as
    // attribute name.
    List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
    
// The first flag is true only for ENVIRONMENT_ID and FOLDER_ID; the second is false only for
// IS_BROKEN and VERSION_NUMBER.
columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(),
		"ENVIRONMENT_ID",Types.NUMERIC/*2*/, true, true, 20/*maxLen*/, AttributesEnum.EnvironmentId.name())); 

columns.add(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(),
		"FOLDER_ID",Types.NUMERIC/*2*/, true, true, 20/*maxLen*/, AttributesEnum.FolderId.name())); 

columns.add(new FlexLongDBColumn(AttributesEnum.FolderRequestId.columnIndex(),
		"FOLDER_REQUEST_ID",Types.NUMERIC/*2*/, false, true, 20/*maxLen*/, AttributesEnum.FolderRequestId.name())); 

columns.add(new FlexStringDBColumn(AttributesEnum.IsBroken.columnIndex(),
		"IS_BROKEN",Types.CHAR/*1*/, false, false, 1/*maxLen*/, AttributesEnum.IsBroken.name())); 

columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
		"CREATED_ON",Types.TIMESTAMP/*93*/, false, true, 11/*maxLen*/, AttributesEnum.CreatedOn.name())); 

columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
		"CREATED_BY",Types.VARCHAR/*12*/, false, true, 128/*maxLen*/, AttributesEnum.CreatedBy.name())); 

columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
		"UPDATED_ON",Types.TIMESTAMP/*93*/, false, true, 11/*maxLen*/, AttributesEnum.UpdatedOn.name())); 

columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
		"UPDATED_BY",Types.VARCHAR/*12*/, false, true, 128/*maxLen*/, AttributesEnum.UpdatedBy.name())); 

columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
		"VERSION_NUMBER",Types.NUMERIC/*2*/, false, false, 8/*maxLen*/, AttributesEnum.VersionNumber.name())); 
    
    return columns;
  }

  @Override
  public String getSchemaName()
  {
    // Together with getTableName this identifies the table as FD.FOLDER_REQUEST_CURRENT_STATE.
    return "FD";
  }

  @Override
  public String getTableName()
  {
    return "FOLDER_REQUEST_CURRENT_STATE";
  }

  @Override
  protected FlexLogger getLogger()
  {
    // Gives the base class the logger named after this class's fully qualified name.
    return LOG;
  }

  @Override
  public FolderRequestCurrentStateDBRow createRowInstance()
  {
    // Creates a fresh row of the entity type this table is parameterized with.
    return new FolderRequestCurrentStateDBRow();
  }
}
