/*
 * Defines the structure of the PIPELINE_STAGE_GATE_EXEC table as one shared instance that the row
 * class reaches through singleton(). The order of AttributesEnum is the single source of
 * positions: columnIndex gives the one-based JDBC column number and attributeIndex gives the
 * zero-based slot that the row class's *_INDEX constants pass to getAttributeValue and
 * setAttributeValue. initStructure builds one column descriptor per enum constant in that same
 * order. createRowInstance produces new rows for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineStageGateExecDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated code for the DB Table Definition class for PIPELINE_STAGE_GATE_EXEC Table.    
 *  
 */
public class PipelineStageGateExecTableDef
        extends
        FlexDBTable<PipelineStageGateExecDBRow> {

    /** Logging */
    private static final String CLZ_NAM = PipelineStageGateExecTableDef.class.getName();
    /**
     * Static fields initialize in textual order, so CLZ_NAM and LOG are set before the singleton
     * below is constructed; placing singleton above them would leave LOG null while that
     * constructor runs.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    
    /** Singleton class instance */
    private static PipelineStageGateExecTableDef singleton = new PipelineStageGateExecTableDef();

    /**
     * private constructor to prevent instantiation.
     */
    private PipelineStageGateExecTableDef() {
    }

    /**
     * @return PipelineStageGateExecTableDef
     */
    public static PipelineStageGateExecTableDef singleton() {
        // The instance is created eagerly when the class loads, so every caller gets the same
        // object; the row class's readObject reattaches deserialized rows to this same instance.
        return singleton;
    }

    /**
     * Enum of Columns in PIPELINE_STAGE_GATE_EXEC.<br>
     * <br>
     * Update the ColumnEnum if the sequence of columns are changed in the
     * underlying table.
     * 
     */
    public enum AttributesEnum {

        /**
         * Ordinal order fixes every index: PipelineStageGateExecId has ordinal 0, so
         * attributeIndex 0 and columnIndex 1, while VersionNumber has ordinal 16, so
         * attributeIndex 16 and columnIndex 17. Inserting or reordering a constant shifts all
         * later indexes, including the row class's *_INDEX constants.
         */
        PipelineStageGateExecId,
        ActionBy,
        ActionOn,
        ActionType,
        EndTime,
        ErrorMessage,
        GateExecSequence,
        GateExecStatus,
        PipelineStageExecId,
        PipelineStageGateId,
        ReplyIdentifier,
        StartTime,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber,
        /**
         * The lone semicolon ends the constant list so the enum can declare methods.
         */
        ;

        /**
         * @return Index of the column in the table. Derived from the position
         *         in the enum + 1
         */
        public int columnIndex() {
            // JDBC numbers columns from 1, so the zero-based ordinal is shifted up by one; for
            // example, ActionOn has ordinal 2 and columnIndex 3.
            return 1 + this.ordinal();
        }

        /**
         * @return Index of the attribute in the DO class. Derived from the
         *         position in the enum
         */
        public int attributeIndex() {
            // This is the raw ordinal, so it is always columnIndex() minus one; for example,
            // ActionOn maps to attribute slot 2.
            return this.ordinal();
        }
    }

    /**
     * Set the database columns specifications
     * 
     * @see FlexDBTable#initStructure
     */
    @Override
    protected List<FlexDBColumn> initStructure() {

        // Columns are added in enum order, so a column's position in this list equals its
        // attributeIndex.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        // Arguments are column index, column name, java.sql.Types code, two flags, size and
        // attribute name; the first flag is true only for this column.
        columns.add(new FlexLongDBColumn(
            AttributesEnum.PipelineStageGateExecId.columnIndex(),
            "PIPELINE_STAGE_GATE_EXEC_ID",
            java.sql.Types.NUMERIC,
            true,
            true,
            20,
            AttributesEnum.PipelineStageGateExecId.name()
        ));
        columns.add(new FlexStringDBColumn(
            AttributesEnum.ActionBy.columnIndex(),
            "ACTION_BY",
            java.sql.Types.VARCHAR,
            false,
            false,
            128,
            AttributesEnum.ActionBy.name()
        ));
        // Every timestamp column here uses size 11 with VARCHAR-style sizes reserved for string
        // columns.
        columns.add(new FlexTimestampDBColumn(
            AttributesEnum.ActionOn.columnIndex(),
            "ACTION_ON",
            java.sql.Types.TIMESTAMP,
            false,
            false,
            11,
            AttributesEnum.ActionOn.name()
        ));
        columns.add(new FlexStringDBColumn(
            AttributesEnum.ActionType.columnIndex(),
            "ACTION_TYPE",
            java.sql.Types.VARCHAR,
            false,
            false,
            50,
            AttributesEnum.ActionType.name()
        ));
        columns.add(new FlexTimestampDBColumn(
            AttributesEnum.EndTime.columnIndex(),
            "END_TIME",
            java.sql.Types.TIMESTAMP,
            false,
            false,
            11,
            AttributesEnum.EndTime.name()
        ));
        columns.add(new FlexStringDBColumn(
            AttributesEnum.ErrorMessage.columnIndex(),
            "ERROR_MESSAGE",
            java.sql.Types.VARCHAR,
            false,
            false,
            500,
            AttributesEnum.ErrorMessage.name()
        ));
        // GateExecSequence is read and written as Integer with size 8, and its second flag is
        // true, unlike the string and timestamp columns above it.
        columns.add(new FlexIntegerDBColumn(
            AttributesEnum.GateExecSequence.columnIndex(),
            "GATE_EXEC_SEQUENCE",
            java.sql.Types.NUMERIC,
            false,
            true,
            8,
            AttributesEnum.GateExecSequence.name()
        ));
        // Status, the two parent identifiers and the CreatedOn, CreatedBy, UpdatedOn and UpdatedBy
        // columns also set the second flag to true.
        columns.add(new FlexStringDBColumn(
            AttributesEnum.GateExecStatus.columnIndex(),
            "GATE_EXEC_STATUS",
            java.sql.Types.VARCHAR,
            false,
            true,
            50,
            AttributesEnum.GateExecStatus.name()
        ));
        columns.add(new FlexLongDBColumn(
            AttributesEnum.PipelineStageExecId.columnIndex(),
            "PIPELINE_STAGE_EXEC_ID",
            java.sql.Types.NUMERIC,
            false,
            true,
            20,
            AttributesEnum.PipelineStageExecId.name()
        ));
        columns.add(new FlexLongDBColumn(
            AttributesEnum.PipelineStageGateId.columnIndex(),
            "PIPELINE_STAGE_GATE_ID",
            java.sql.Types.NUMERIC,
            false,
            true,
            20,
            AttributesEnum.PipelineStageGateId.name()
        ));
        columns.add(new FlexStringDBColumn(
            AttributesEnum.ReplyIdentifier.columnIndex(),
            "REPLY_IDENTIFIER",
            java.sql.Types.VARCHAR,
            false,
            false,
            100,
            AttributesEnum.ReplyIdentifier.name()
        ));
        columns.add(new FlexTimestampDBColumn(
            AttributesEnum.StartTime.columnIndex(),
            "START_TIME",
            java.sql.Types.TIMESTAMP,
            false,
            false,
            11,
            AttributesEnum.StartTime.name()
        ));
        columns.add(new FlexTimestampDBColumn(
            AttributesEnum.CreatedOn.columnIndex(),
            "CREATED_ON",
            java.sql.Types.TIMESTAMP,
            false,
            true,
            11,
            AttributesEnum.CreatedOn.name()
        ));
        columns.add(new FlexStringDBColumn(
            AttributesEnum.CreatedBy.columnIndex(),
            "CREATED_BY",
            java.sql.Types.VARCHAR,
            false,
            true,
            128,
            AttributesEnum.CreatedBy.name()
        ));
        columns.add(new FlexTimestampDBColumn(
            AttributesEnum.UpdatedOn.columnIndex(),
            "UPDATED_ON",
            java.sql.Types.TIMESTAMP,
            false,
            true,
            11,
            AttributesEnum.UpdatedOn.name()
        ));
        columns.add(new FlexStringDBColumn(
            AttributesEnum.UpdatedBy.columnIndex(),
            "UPDATED_BY",
            java.sql.Types.VARCHAR,
            false,
            true,
            128,
            AttributesEnum.UpdatedBy.name()
        ));
        // VersionNumber shares GateExecSequence's Integer type and size 8 but sets the second flag
        // to false.
        columns.add(new FlexIntegerDBColumn(
            AttributesEnum.VersionNumber.columnIndex(),
            "VERSION_NUMBER",
            java.sql.Types.NUMERIC,
            false,
            false,
            8,
            AttributesEnum.VersionNumber.name()
        ));

        // The returned list holds 17 descriptors, one per AttributesEnum constant.
        return columns;
    }

    /**
     * Schema name of PIPELINE_STAGE_GATE_EXEC
     */
    @Override
    public String getSchemaName() {
        // The schema name is a constant, independent of any connection setting.
        return "FD";
    }

    /**
     * Table name of PIPELINE_STAGE_GATE_EXEC
     */
    @Override
    public String getTableName() {
        return "PIPELINE_STAGE_GATE_EXEC";
    }

    /*
     * (non-Javadoc)
     * 
     * @see jaltenix.fd.model2.jdbc.framework.FlexDBTable#getLogger()
     */
    @Override
    protected FlexLogger getLogger() {
        // Returns the class-level logger so the inherited FlexDBTable code logs under this class's
        // name.
        return LOG;
    }

    /**
     * Creates a new instance of the row
     * 
     * @see FlexDBTable#createRowInstance
     */
    @Override
    public PipelineStageGateExecDBRow createRowInstance() {
        // Returns the entity subclass rather than the generated base class, whose constructors are
        // protected and cannot be called from here.
        return new PipelineStageGateExecDBRow();
    }

}
