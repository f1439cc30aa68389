/*
 * Describes the FD.PURGE_PIPELINE_RELEASE_KEY table for the row framework: the column list, the
 * schema and table names, the logger and a factory for new row objects. AttributesEnum is the
 * single source of ordering, and both the row class's slot indexes and the column numbers here are
 * derived from its ordinals. Only one instance exists; it is built at class initialisation and
 * reached through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgePipelineReleaseKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

import java.util.ArrayList;
import java.util.List;

public class PurgePipelineReleaseKeyTableDef extends FlexDBTable<PurgePipelineReleaseKeyDBRow> {

  private static final String                       CLZ_NAM       = PurgePipelineReleaseKeyTableDef.class.getName();
  private static final FlexLogger                    LOG           = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Declared after LOG, so LOG is already set when this constructor runs during class
   * initialisation.
   */
  private static PurgePipelineReleaseKeyTableDef     singleton     = new PurgePipelineReleaseKeyTableDef();


  private PurgePipelineReleaseKeyTableDef()
  {
  }


  public static PurgePipelineReleaseKeyTableDef singleton() {
    return singleton;
  }


  public enum AttributesEnum {
    /* Column 000 */PipelineExecId
    /* Column 001 */, PipelineVersionId
    /* Column 002 */, ProjectStreamId
    /* Column 003 */, ProjectVersionId
    /* Column 004 */, RelSnapshotId
    /* Column 005 */, RelSnapshotVersionId
    ;


    /**
     * One-based column number, one greater than attributeIndex; for example RelSnapshotVersionId
     * has ordinal 5, attribute index 5 and column 6.
     */
    public int columnIndex() {
      return ordinal() + 1;
    }


    public int attributeIndex() {
      return ordinal();
    }
  }


  @Override
  protected List<FlexDBColumn> initStructure() {
    // Columns are added in enum order, so list position i holds the column whose attribute index
    // is i. All six are Long columns of SQL type NUMERIC with identical remaining arguments.
    final List<FlexDBColumn> lTmpRes = new ArrayList<>();


    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.PipelineExecId.columnIndex(),   "PIPELINE_EXEC_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PipelineExecId.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.PipelineVersionId.columnIndex(),"PIPELINE_VERSION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PipelineVersionId.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(),"PROJECT_STREAM_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ProjectStreamId.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(),"PROJECT_VERSION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ProjectVersionId.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.RelSnapshotId.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.RelSnapshotVersionId.columnIndex(), "REL_SNAPSHOT_VERSION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.RelSnapshotVersionId.name()));


    

    return lTmpRes;
  }

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    return "PURGE_PIPELINE_RELEASE_KEY";
  }


  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }


  @Override
  public PurgePipelineReleaseKeyDBRow createRowInstance() {
    return new PurgePipelineReleaseKeyDBRow();
  }

}
