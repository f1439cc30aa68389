/*
 * Describes the FD.PIPELINE_STAGE_GATE_DATA table to the FlexDBTable base through one eagerly
 * built shared instance. That instance supplies nine columns, the schema and table names, a
 * logger, and a factory for empty PipelineStageGateDataDBRow objects. The row class reads its
 * index constants from AttributesEnum here, so the enum order ties column slots to row attribute
 * slots.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageGateDataDBRow;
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

public class PipelineStageGateDataTableDef extends FlexDBTable<PipelineStageGateDataDBRow> {
  private static final String           CLZ_NAM         = PipelineStageGateDataTableDef.class.getName();
  private static final FlexLogger       LOG             = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created when the class loads, after LOG, and never replaced. The private constructor prevents
   * other instances.
   */
  private static PipelineStageGateDataTableDef singleton = new PipelineStageGateDataTableDef();

  public static enum AttributesEnum {
    PipelineStageGateDataId,
    GateData,
    PipelineStageGateId,
    SequenceNumber,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * One-based position, so PipelineStageGateDataId gives 1 and GateData gives 2.
     */
    public int columnIndex()      { return 1  + ordinal(); }
    /**
     * Zero-based ordinal from 0 to 8, which PipelineStageGateDataGenDBRow uses for its *_INDEX
     * constants.
     */
    public int attributeIndex()   { return ordinal();      }
  }

  private PipelineStageGateDataTableDef() {
  }

  public static PipelineStageGateDataTableDef singleton() {
    return singleton;
  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    List<FlexDBColumn> result = new ArrayList<FlexDBColumn>();

    // The first boolean flag is true only on this id column, and the second flag is true on every
    // column but VERSION_NUMBER.
    result.add(new FlexLongDBColumn(    AttributesEnum.PipelineStageGateDataId.columnIndex(), "PIPELINE_STAGE_GATE_DATA_ID", Types.NUMERIC, true,  true, 20,   AttributesEnum.PipelineStageGateDataId.name()));
    // Declared as a FlexStringDBColumn with the numeric argument 4000, the largest argument used
    // in this list.
    result.add(new FlexStringDBColumn(  AttributesEnum.GateData.columnIndex(),                "GATE_DATA",                Types.VARCHAR, false, true, 4000, AttributesEnum.GateData.name()));
    result.add(new FlexLongDBColumn(    AttributesEnum.PipelineStageGateId.columnIndex(),     "PIPELINE_STAGE_GATE_ID",   Types.NUMERIC, false, true, 20,   AttributesEnum.PipelineStageGateId.name()));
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
    return "PIPELINE_STAGE_GATE_DATA";
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  @Override
  public PipelineStageGateDataDBRow createRowInstance() {
    // Each call returns a new, empty row.
    return new PipelineStageGateDataDBRow();
  }
}    // END: class
