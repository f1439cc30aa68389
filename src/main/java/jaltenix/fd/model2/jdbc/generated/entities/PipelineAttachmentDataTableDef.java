/*
 * Describes the FD.PIPELINE_ATTACHMENT_DATA table to the FlexDBTable framework. One instance,
 * created at class load and reached through singleton(), supplies the schema and table names, a
 * logger, new PipelineAttachmentDataDBRow objects and nine column descriptors from initStructure.
 * Every descriptor takes its position and attribute name from AttributesEnum, and
 * PipelineAttachmentDataGenDBRow reads its slot indexes from the same enum, so that enum keeps
 * rows and columns aligned.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineAttachmentDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PipelineAttachmentDataTableDef extends FlexDBTable<PipelineAttachmentDataDBRow> {
  private static final String CLZ_NAM = PipelineAttachmentDataTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Created eagerly when the class initializes, so every caller of singleton() gets this same
   * object.
   */
  private static PipelineAttachmentDataTableDef singleton = new PipelineAttachmentDataTableDef();

  private PipelineAttachmentDataTableDef() {
    // empty private constructor - Singleton
  }

  public static PipelineAttachmentDataTableDef singleton() {
    return singleton;
  }

  /**
   * Order is significant: each constant's ordinal is its row slot, and the column list below must
   * list columns in this same order.
   */
  public static enum AttributesEnum {
    PipelineAttachmentDataId, DataFragment, FileId, SequenceNumber, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

    /**
     * One-based column position; SequenceNumber has ordinal 3 and maps to column 4.
     */
    public int columnIndex() {
      return (1 + ordinal());
    }

    /**
     * Zero-based slot, used by the generated row's _INDEX constants; SequenceNumber gives 3.
     */
    public int attributeIndex() {
      return ordinal();
    }
  }

  @Override
  protected List<FlexDBColumn> initStructure() {
    List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

    // The first flag is true only for this id column. The second flag is true for all columns
    // except VERSION_NUMBER.
    columns.add(new FlexLongDBColumn(AttributesEnum.PipelineAttachmentDataId.columnIndex(),
        "PIPELINE_ATTACHMENT_DATA_ID", java.sql.Types.NUMERIC, true, true, 20,
        AttributesEnum.PipelineAttachmentDataId.name()));
    // This is the widest column at 4000; the two *_BY columns use 128 and the numeric ids use 20.
    columns.add(new FlexStringDBColumn(AttributesEnum.DataFragment.columnIndex(), "DATA_FRAGMENT",
        java.sql.Types.VARCHAR, false, true, 4000, AttributesEnum.DataFragment.name()));
    columns.add(new FlexLongDBColumn(AttributesEnum.FileId.columnIndex(), "FILE_ID",
        java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.FileId.name()));
    // Declared with FlexIntegerDBColumn and size 8, so the row exposes it as Integer rather than
    // Long.
    columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER",
        java.sql.Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",
        java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",
        java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON",
        java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY",
        java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
    // Kept last so its column index, 9, equals the number of columns.
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",
        java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

    return columns;
  }

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    return "PIPELINE_ATTACHMENT_DATA";
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  @Override
  public PipelineAttachmentDataDBRow createRowInstance() {
    return new PipelineAttachmentDataDBRow();
  }


}
