/*
 * Describes the FD.PIPELINE_EXEC table for the FlexDBTable framework through one shared instance
 * created when the class is initialized. Its AttributesEnum lists eleven attributes. Each
 * attribute's ordinal is its 0-based attribute index, and that ordinal plus one is its 1-based
 * column index. initStructure turns each attribute into a typed column, in enum order, carrying
 * the database name, java.sql.Types code, two boolean flags, size and attribute name.
 * createRowInstance supplies the PipelineExecDBRow objects that hold rows of this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineExecDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PipelineExecTableDef extends FlexDBTable<PipelineExecDBRow> {
    private final static String CLZ_NAM = PipelineExecTableDef.class.getName();

    /**
     * Logger keyed on this class's name, declared ahead of singleton so it is assigned first
     * during static initialization.
     */
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created once at class initialization. The private constructor leaves singleton() as the only
     * way to obtain an instance.
     */
    private static PipelineExecTableDef singleton = new PipelineExecTableDef();

    private PipelineExecTableDef() {
    }

    public static PipelineExecTableDef singleton() {
        return singleton;
    }

    public enum AttributesEnum {
        /**
         * Each constant's ordinal fixes its position. For example, StartTime is ordinal 5, so its
         * attributeIndex is 5 and its columnIndex is 6. Reordering the constants shifts every
         * later position and has to be mirrored in initStructure.
         */
        PipelineExecId, EndTime, ExecutionStatus, PipelineVersionId, RelSnapshotId, StartTime, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        public int columnIndex() {
            return 1 + ordinal();
        }

        public int attributeIndex() {
            return ordinal();
        }
    }

    @Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are appended in enum order, so the list entry at position i corresponds to
        // attributeIndex i.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        // PIPELINE_EXEC_ID is the only column in this table whose first boolean flag is true.
        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineExecId.columnIndex(),
                    "PIPELINE_EXEC_ID", java.sql.Types.NUMERIC, true, true, 20,
                    AttributesEnum.PipelineExecId.name()));
        // END_TIME passes false as the second flag, as do UPDATED_ON, UPDATED_BY and
        // VERSION_NUMBER. The other seven columns pass true.
        columns.add(new FlexTimestampDBColumn(AttributesEnum.EndTime.columnIndex(), "END_TIME",
                    java.sql.Types.TIMESTAMP, false, false, 11, AttributesEnum.EndTime.name()));
        // EXECUTION_STATUS is held as a String in a VARCHAR column of size 50.
        columns.add(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(),
                    "EXECUTION_STATUS", java.sql.Types.VARCHAR, false, true, 50,
                    AttributesEnum.ExecutionStatus.name()));
        // PIPELINE_VERSION_ID and REL_SNAPSHOT_ID are Long columns of NUMERIC type with size 20,
        // the same as the PIPELINE_EXEC_ID key.
        columns.add(new FlexLongDBColumn(AttributesEnum.PipelineVersionId.columnIndex(),
                    "PIPELINE_VERSION_ID", java.sql.Types.NUMERIC, false, true, 20,
                    AttributesEnum.PipelineVersionId.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.RelSnapshotId.columnIndex(),
                    "REL_SNAPSHOT_ID", java.sql.Types.NUMERIC, false, true, 20,
                    AttributesEnum.RelSnapshotId.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.StartTime.columnIndex(),
                    "START_TIME", java.sql.Types.TIMESTAMP, false, true, 11,
                    AttributesEnum.StartTime.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",
                    java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",
                    java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON",
                    java.sql.Types.TIMESTAMP, false, false, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY",
                    java.sql.Types.VARCHAR, false, false, 128, AttributesEnum.UpdatedBy.name()));
        // VERSION_NUMBER is an Integer column of size 8, whereas the three id columns use Long
        // with size 20.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
                    "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8,
                    AttributesEnum.VersionNumber.name()));
        return columns;
    }

    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        // Combined with getSchemaName, the table addressed is FD.PIPELINE_EXEC.
        return "PIPELINE_EXEC";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    @Override
    public PipelineExecDBRow createRowInstance() {
        return new PipelineExecDBRow();
    }
}
