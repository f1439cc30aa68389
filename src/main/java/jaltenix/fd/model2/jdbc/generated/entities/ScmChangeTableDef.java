/*
 * Describes the FD schema's SCM_CHANGE table. AttributesEnum fixes seven attributes whose ordinals
 * yield a 1-based column index and a 0-based attribute index. initStructure lists one column per
 * constant in that order. The eager singleton is the definition ScmChangeGenDBRow binds its rows
 * to, and ScmChangeGenDBRow copies attributeIndex values into its constants, so reordering
 * constants here changes which slot its getters read.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ScmChangeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ScmChangeTableDef extends FlexDBTable<ScmChangeDBRow>{

  private static final String CLZ_NAM = ScmChangeTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created during class loading after LOG is assigned; singleton(), ScmChangeGenDBRow.getTableDef
   * and the row's readObject all return or use this one instance.
   */
  private static ScmChangeTableDef singleton = new ScmChangeTableDef();

  private ScmChangeTableDef() {}
	
  public static ScmChangeTableDef singleton() {
    return singleton;
  }
	
  public static enum AttributesEnum
  {
    ScmChangeId,
		ChangeFile,
		ChangeType,
		ScmCommitId,
		CreatedOn,
		CreatedBy,
		VersionNumber;
		
    /**
     * ScmChangeId (ordinal 0) maps to column 1, and VersionNumber (ordinal 6) maps to column 7.
     */
    public int columnIndex(){
      int idx = 1 + ordinal();
      return idx;
    }
    public int attributeIndex(){
      return ordinal();
    }
  }
	
  @Override
  protected List<FlexDBColumn> initStructure()
  {
    List<FlexDBColumn> cols = new ArrayList<>();
    // ScmChangeId is the only entry here whose first boolean argument is true; the list ends with
    // seven entries, one per constant, in declaration order.
    cols.add(new FlexLongDBColumn      (    AttributesEnum.ScmChangeId.columnIndex(),  "SCM_CHANGE_ID",   2, true, true, 20, AttributesEnum.ScmChangeId.name()));
		cols.add(new FlexStringDBColumn    ( AttributesEnum.ChangeFile.columnIndex(),         "CHANGE_FILE",  12, false, true, 4000, AttributesEnum.ChangeFile.name()));
		cols.add(new FlexStringDBColumn    ( AttributesEnum.ChangeType.columnIndex(),         "CHANGE_TYPE",   1, false, true, 1, AttributesEnum.ChangeType.name()));
		cols.add(new FlexLongDBColumn      (AttributesEnum.ScmCommitId.columnIndex(),               "SCM_COMMIT_ID",   2, false, true, 20, AttributesEnum.ScmCommitId.name()));
		cols.add(new FlexTimestampDBColumn (AttributesEnum.CreatedOn.columnIndex(),               "CREATED_ON",  93, false, true, 11, AttributesEnum.CreatedOn.name()));
		cols.add(new FlexStringDBColumn    ( AttributesEnum.CreatedBy.columnIndex(),                  "CREATED_BY",  12, false, true, 128, AttributesEnum.CreatedBy.name()));
		cols.add(new FlexIntegerDBColumn   (AttributesEnum.VersionNumber.columnIndex(),               "VERSION_NUMBER",   2, false, false, 8, AttributesEnum.VersionNumber.name()));

    return cols;
  }

  @Override
  public String getSchemaName()
  {
    return "FD";
  }
    
  @Override
  public String getTableName()
  {
    return "SCM_CHANGE";
  }
    
  @Override 
  protected FlexLogger getLogger()
  {
    return LOG;
  }
    
  /**
   * Returns a new, empty ScmChangeDBRow on each call, matching the type argument given to
   * FlexDBTable.
   */
  @Override
  public ScmChangeDBRow createRowInstance()
  {
    return new ScmChangeDBRow();
  }
}
