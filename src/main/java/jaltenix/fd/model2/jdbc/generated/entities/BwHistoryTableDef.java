package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.BwHistoryDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * The table definition (columns) for the BwHistory table.
 */
public class BwHistoryTableDef
    extends FlexDBTable<BwHistoryDBRow>
{
    /**
     * Management for attributes
     *
     */
    public enum AttributesEnum {

        /**
         * The bwhistoryid attribute is the primary key. 
         */
        BwHistoryId,

        /**
         * The timestamp of when the blackout window instance ended.
         */
        BwInstanceEnd,

        /**
         * The timestamp of when the blackout window instance started.
         */
        BwInstanceStart,

        /**
         * The user ID of the user that ended the blackout window.
         */
        EndedBy,

        /**
         * The environment ID.
         */
        EnvironmentId,

        /**
         * The blackout window message.
         */
        Message,

        /**
         * The target group ID.
         */
        TargetGroupId,

        /**
         * The timestamp of when the record was created in the database
         */
        CreatedOn,

        /**
         * The user ID of the user who Created the record.
         */
        CreatedBy,

        /**
         * The timestamp of when the record was updated in the database
         */
        UpdatedOn,

        /**
         * The user ID of the user who last Updated the record.
         */
        UpdatedBy,
        /**
         * Ordinal order defines attribute and column positions, so new constants must follow the
         * column order in initStructure; this table has no VersionNumber entry.
         */
        ;

        /**
         * Returns the column index (always one greater than the attribute index)
         */
        public int columnIndex() {
            // One-based JDBC position; for example BwInstanceStart, ordinal 2, maps to column 3.
            return 1 + this.ordinal(); // columns start at 1, not 0
        }

        /**
         * Returns the attribute index
         */
        public int attributeIndex() {
            // Zero-based slot used by BwHistoryGenDBRow for its _INDEX constants.
            return this.ordinal(); // attributes start at 0
        }
    }


    private static final String CLZ_NAM = BwHistoryTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Built once when the class loads; the private constructor prevents any other instance.
     */
    private static BwHistoryTableDef singleton = new BwHistoryTableDef();

    //==========================================================================
    // CONSTRUCTORS
    //==========================================================================

    private BwHistoryTableDef() {
    }

    public static BwHistoryTableDef singleton() {
        return singleton;
    }



    /**
     * Columns are listed in enum order and positioned by columnIndex(), so the list slot,
     * attribute index and column position agree.
     */
    @Override
    protected List<FlexDBColumn> initStructure() {
        List<FlexDBColumn> kols;
        kols = new ArrayList<FlexDBColumn>();
        // The only column with the first flag set, matching the primary key.
        kols.add( new FlexLongDBColumn(AttributesEnum.BwHistoryId.columnIndex(), "BW_HISTORY_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.BwHistoryId.name()));
        kols.add( new FlexTimestampDBColumn(AttributesEnum.BwInstanceEnd.columnIndex(), "BW_INSTANCE_END", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.BwInstanceEnd.name()));
        kols.add( new FlexTimestampDBColumn(AttributesEnum.BwInstanceStart.columnIndex(), "BW_INSTANCE_START", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.BwInstanceStart.name()));
        kols.add( new FlexStringDBColumn(AttributesEnum.EndedBy.columnIndex(), "ENDED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.EndedBy.name()));
        kols.add( new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, false, true, 38, AttributesEnum.EnvironmentId.name()));
        kols.add( new FlexStringDBColumn(AttributesEnum.Message.columnIndex(), "MESSAGE", java.sql.Types.VARCHAR, false, true, 255, AttributesEnum.Message.name()));
        // TARGET_GROUP_ID is the only non-audit column here without the second flag, matching the
        // optional target group in the blackout window table.
        kols.add( new FlexLongDBColumn(AttributesEnum.TargetGroupId.columnIndex(), "TARGET_GROUP_ID", java.sql.Types.NUMERIC, false, false, 38, AttributesEnum.TargetGroupId.name()));
        kols.add( new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        kols.add( new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        kols.add( new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, false, false, 11, AttributesEnum.UpdatedOn.name()));
        kols.add( new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, false, false, 128, AttributesEnum.UpdatedBy.name()));
        return kols;
    }

    /**
     * Together with getTableName this places the table at FD.BW_HISTORY.
     */
    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "BW_HISTORY";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Returns the concrete entity row type the framework populates for each BW_HISTORY record.
     */
    @Override
    public BwHistoryDBRow createRowInstance() {
        return new BwHistoryDBRow();
    }

}
