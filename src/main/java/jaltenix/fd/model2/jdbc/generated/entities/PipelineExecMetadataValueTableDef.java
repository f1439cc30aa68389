/*
 * Describes the FD.PIPELINE_EXEC_METADATA_VALUE table for the FlexDBTable framework through one
 * instance created when the class is initialized. Its AttributesEnum names eleven attributes.
 * initStructure builds one typed column per attribute, in enum order, giving each its 1-based
 * columnIndex, database column name, java.sql.Types code, two boolean flags, size and attribute
 * name. The same enum supplies the 0-based attribute indexes that
 * PipelineExecMetadataValueGenDBRow uses to read and write values, so the enum order, the column
 * list and the row accessors have to stay aligned.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineExecMetadataValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PipelineExecMetadataValueTableDef extends FlexDBTable<PipelineExecMetadataValueDBRow> {
    private final static String CLZ_NAM = PipelineExecMetadataValueTableDef.class.getName();

    /**
     * Logger keyed on this class's fully qualified name. It is declared before singleton, so
     * static initialization assigns it before the instance is constructed.
     */
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Built during class initialization, so every call to singleton() returns this one object. The
     * private constructor prevents any other instance from being created.
     */
    private static PipelineExecMetadataValueTableDef singleton = new PipelineExecMetadataValueTableDef();

    private PipelineExecMetadataValueTableDef() {
    }

    public static PipelineExecMetadataValueTableDef singleton() {
        return singleton;
    }

    /**
     * Declaration order is the contract for both indexes. Adding, removing or reordering a
     * constant shifts the position of every later attribute, and initStructure has to be changed
     * to match.
     */
    public enum AttributesEnum {
        PipelineExecMetadataValId, IsEncrypted, PipelineExecId, PipelineExecMetadata, PipelineMetadataId, SequenceNumber, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        /**
         * 1-based position, always one more than attributeIndex. For example, IsEncrypted has
         * ordinal 1, so its columnIndex is 2.
         */
        public int columnIndex() {
            return 1 + ordinal();
        }

        /**
         * 0-based position used to address a value inside a row, for example 10 for VersionNumber.
         */
        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are added in the same order as the enum, so the list entry at position i is the
        // column whose attributeIndex is i.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

        // This is the only one of the eleven columns whose first boolean flag is true.
        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineExecMetadataValId.columnIndex(),
                    "PIPELINE_EXEC_METADATA_VAL_ID", java.sql.Types.NUMERIC, true, true, 20,
                    AttributesEnum.PipelineExecMetadataValId.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.IsEncrypted.columnIndex(), "IS_ENCRYPTED",
                    java.sql.Types.CHAR, false, true, 1, AttributesEnum.IsEncrypted.name()));

        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineExecId.columnIndex(),
                "PIPELINE_EXEC_ID", java.sql.Types.NUMERIC, false, true, 20,
                AttributesEnum.PipelineExecId.name()));

        // Unlike the other ten columns, this one passes false as the second flag, and its size of
        // 4000 is the largest in the table.
        columns.add(new FlexStringDBColumn(AttributesEnum.PipelineExecMetadata.columnIndex(),
                    "PIPELINE_EXEC_METADATA", java.sql.Types.VARCHAR, false, false, 4000,
                    AttributesEnum.PipelineExecMetadata.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineMetadataId.columnIndex(),
                    "PIPELINE_METADATA_ID", java.sql.Types.NUMERIC, false, true, 20,
                    AttributesEnum.PipelineMetadataId.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(),
                    "SEQUENCE_NUMBER", java.sql.Types.NUMERIC, false, true, 8,
                    AttributesEnum.SequenceNumber.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",
                    java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",
                    java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON",
                    java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY",
                    java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
                    "VERSION_NUMBER", java.sql.Types.NUMERIC, false, true, 8,
                    AttributesEnum.VersionNumber.name()));
        return columns;
    }

    @Override
    public String getSchemaName() {
        // Together with getTableName, this identifies the table as
        // FD.PIPELINE_EXEC_METADATA_VALUE.
        return "FD";
    }

    @Override
    public String getTableName() {
        return "PIPELINE_EXEC_METADATA_VALUE";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public PipelineExecMetadataValueDBRow createRowInstance() {
        return new PipelineExecMetadataValueDBRow();
    }
}
