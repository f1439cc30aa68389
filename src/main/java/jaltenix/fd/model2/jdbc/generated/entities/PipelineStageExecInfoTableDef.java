/*
 * Describes the FD.PIPELINE_STAGE_EXEC_INFO table to the FlexDBTable base through one shared
 * instance. That instance supplies a column list built from AttributesEnum, the schema and table
 * names, a logger, and a factory for empty PipelineStageExecInfoDBRow objects. The order of the
 * enum constants sets each column's slot in that list and the indices used to address its values.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageExecInfoDBRow;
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

public class PipelineStageExecInfoTableDef extends FlexDBTable<PipelineStageExecInfoDBRow> {
  private static final String           CLZ_NAM         = PipelineStageExecInfoTableDef.class.getName();
  private static final FlexLogger       LOG             = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created eagerly at class load. LOG is declared above this field, so it is already assigned
   * when this instance is constructed. The private constructor leaves this as the only instance.
   */
  private static PipelineStageExecInfoTableDef singleton = new PipelineStageExecInfoTableDef();

  public static enum AttributesEnum {
    PipelineStageExecInfoId,
    InfoData,
    PipelineStageExecId,
    SequenceNumber,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * One-based position in the style of JDBC column numbers, so PipelineStageExecInfoId gives 1
     * and VersionNumber gives 9.
     */
    public int columnIndex()      { return 1  + ordinal(); }
    /**
     * The zero-based counterpart runs from 0 to 8 and equals the column's slot in the list that
     * initStructure returns. Inserting or reordering constants shifts both indices for every
     * constant after the change.
     */
    public int attributeIndex()   { return ordinal();      }
  }

  private PipelineStageExecInfoTableDef() {
  }

  public static PipelineStageExecInfoTableDef singleton() {
    return singleton;
  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    // Columns are added in enum order, and each line takes its index and attribute name from one
    // constant. This keeps list slot, index and name aligned.
    List<FlexDBColumn> result = new ArrayList<FlexDBColumn>();

    // The first boolean flag is true only on this id column, and the second flag is true on every
    // column except VERSION_NUMBER.
    result.add(new FlexLongDBColumn(    AttributesEnum.PipelineStageExecInfoId.columnIndex(), "PIPELINE_STAGE_EXEC_INFO_ID", Types.NUMERIC, true,  true, 20,   AttributesEnum.PipelineStageExecInfoId.name()));
    result.add(new FlexStringDBColumn(  AttributesEnum.InfoData.columnIndex(),                "INFO_DATA",                Types.VARCHAR, false, true, 4000, AttributesEnum.InfoData.name()));
    result.add(new FlexLongDBColumn(    AttributesEnum.PipelineStageExecId.columnIndex(),     "PIPELINE_STAGE_EXEC_ID",   Types.NUMERIC, false, true, 20,   AttributesEnum.PipelineStageExecId.name()));
    result.add(new FlexIntegerDBColumn( AttributesEnum.SequenceNumber.columnIndex(),          "SEQUENCE_NUMBER",          Types.NUMERIC, false, true, 8,    AttributesEnum.SequenceNumber.name()));
    result.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),              "CREATED_ON",               Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    result.add(new FlexStringDBColumn(  AttributesEnum.CreatedBy.columnIndex(),               "CREATED_BY",               Types.VARCHAR, false, true, 128,  AttributesEnum.CreatedBy.name()));
    result.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),              "UPDATED_ON",               Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
    result.add(new FlexStringDBColumn(  AttributesEnum.UpdatedBy.columnIndex(),               "UPDATED_BY",               Types.VARCHAR, false, true, 128,  AttributesEnum.UpdatedBy.name()));
    result.add(new FlexIntegerDBColumn( AttributesEnum.VersionNumber.columnIndex(),           "VERSION_NUMBER",           Types.NUMERIC, false, false, 8,   AttributesEnum.VersionNumber.name()));

    return result;
  }    // END: initStructure

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    return "PIPELINE_STAGE_EXEC_INFO";
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  /**
   * Each call returns a new, unpopulated row, and nothing is cached.
   */
  @Override
  public PipelineStageExecInfoDBRow createRowInstance() {
    return new PipelineStageExecInfoDBRow();
  }
}    // END: class
