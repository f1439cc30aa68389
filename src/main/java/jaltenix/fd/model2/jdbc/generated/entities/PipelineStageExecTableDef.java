/*
 * Describes the FD.PIPELINE_STAGE_EXEC table to the FlexDBTable base through one eagerly built
 * shared instance. That instance supplies sixteen columns, the schema and table names, a logger,
 * and a factory for empty PipelineStageExecDBRow objects. AttributesEnum is the single source of
 * column order: its ordinals give each column's one-based index and zero-based attribute index,
 * and initStructure adds the columns in that same order.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageExecDBRow;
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

public class PipelineStageExecTableDef extends FlexDBTable<PipelineStageExecDBRow> {
  private static final String           CLZ_NAM         = PipelineStageExecTableDef.class.getName();
  private static final FlexLogger       LOG             = FlexLogger.getLogger(CLZ_NAM);

  /**
   * LOG is declared above this field, so it is assigned before this instance is constructed.
   * Because the constructor is private, this is the only instance, and callers reach it through
   * singleton().
   */
  private static PipelineStageExecTableDef singleton = new PipelineStageExecTableDef();

  public static enum AttributesEnum {
    PipelineStageExecId,
    ActionBy,
    ActionOn,
    ActionType,
    EndTime,
    EnvironmentId,
    ExecutionStatus,
    PipelineDefinitionId,
    PipelineExecId,
    RelSnapshotId,
    StartTime,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * Ordinal plus one, so ExecutionStatus (ordinal 6) maps to column 7 and VersionNumber (ordinal
     * 15) maps to column 16.
     */
    public int columnIndex()      { return 1  + ordinal(); }
    /**
     * Zero-based from 0 to 15, matching the position of the column in the list that initStructure
     * builds. Adding a constant anywhere but the end renumbers every later column in both schemes.
     */
    public int attributeIndex()   { return ordinal();      }
  }

  private PipelineStageExecTableDef() {
  }

  public static PipelineStageExecTableDef singleton() {
    return singleton;
  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    List<FlexDBColumn> result = new ArrayList<FlexDBColumn>();

    // The first boolean flag is true only here, on PIPELINE_STAGE_EXEC_ID. The second flag is
    // false on exactly six columns: ACTION_BY, ACTION_ON, ACTION_TYPE, END_TIME, START_TIME and
    // VERSION_NUMBER.
    result.add(new FlexLongDBColumn(    AttributesEnum.PipelineStageExecId.columnIndex(),       "PIPELINE_STAGE_EXEC_ID",       Types.NUMERIC, true,  true, 20,   AttributesEnum.PipelineStageExecId.name()));
    // The three action columns and the two time columns are the ones other than VERSION_NUMBER
    // whose second flag is false. A change to either flag here must keep the matching row class
    // consistent.
    result.add(new FlexStringDBColumn(  AttributesEnum.ActionBy.columnIndex(),                  "ACTION_BY",                    Types.VARCHAR, false, false, 128, AttributesEnum.ActionBy.name()));
    result.add(new FlexTimestampDBColumn(AttributesEnum.ActionOn.columnIndex(),                 "ACTION_ON",                    Types.TIMESTAMP, false, false, 11, AttributesEnum.ActionOn.name()));
    result.add(new FlexStringDBColumn(  AttributesEnum.ActionType.columnIndex(),                "ACTION_TYPE",                  Types.VARCHAR, false, false, 50, AttributesEnum.ActionType.name()));
    result.add(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(),                  "END_TIME",                     Types.TIMESTAMP, false, false, 11, AttributesEnum.EndTime.name()));
    result.add(new FlexLongDBColumn(    AttributesEnum.EnvironmentId.columnIndex(),             "ENVIRONMENT_ID",               Types.NUMERIC, false, true, 20,   AttributesEnum.EnvironmentId.name()));
    result.add(new FlexStringDBColumn(  AttributesEnum.ExecutionStatus.columnIndex(),           "EXECUTION_STATUS",             Types.VARCHAR, false, true, 50,   AttributesEnum.ExecutionStatus.name()));
    result.add(new FlexLongDBColumn(    AttributesEnum.PipelineDefinitionId.columnIndex(),      "PIPELINE_DEFINITION_ID",       Types.NUMERIC, false, true, 20,   AttributesEnum.PipelineDefinitionId.name()));
    result.add(new FlexLongDBColumn(    AttributesEnum.PipelineExecId.columnIndex(),            "PIPELINE_EXEC_ID",             Types.NUMERIC, false, true, 20,   AttributesEnum.PipelineExecId.name()));
    result.add(new FlexLongDBColumn(    AttributesEnum.RelSnapshotId.columnIndex(),             "REL_SNAPSHOT_ID",              Types.NUMERIC, false, true, 20,   AttributesEnum.RelSnapshotId.name()));
    result.add(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(),                "START_TIME",                   Types.TIMESTAMP, false, false, 11, AttributesEnum.StartTime.name()));
    result.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),                "CREATED_ON",                   Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    result.add(new FlexStringDBColumn(  AttributesEnum.CreatedBy.columnIndex(),                 "CREATED_BY",                   Types.VARCHAR, false, true, 128,  AttributesEnum.CreatedBy.name()));
    result.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),                "UPDATED_ON",                   Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
    result.add(new FlexStringDBColumn(  AttributesEnum.UpdatedBy.columnIndex(),                 "UPDATED_BY",                   Types.VARCHAR, false, true, 128,  AttributesEnum.UpdatedBy.name()));
    // Added last because VersionNumber is the last enum constant; putting it anywhere else would
    // break the match between list slot and attributeIndex.
    result.add(new FlexIntegerDBColumn( AttributesEnum.VersionNumber.columnIndex(),             "VERSION_NUMBER",               Types.NUMERIC, false, false, 8,   AttributesEnum.VersionNumber.name()));

    return result;
  }    // END: initStructure

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    return "PIPELINE_STAGE_EXEC";
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  @Override
  public PipelineStageExecDBRow createRowInstance() {
    // Each call builds a new, empty row, so callers never share row state through this definition.
    return new PipelineStageExecDBRow();
  }
}    // END: class
