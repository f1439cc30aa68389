package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.BlackoutWindowDBRow;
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
 * The table definition (columns) for the BlackoutWindow table.
 */
public class BlackoutWindowTableDef
    extends FlexDBTable<BlackoutWindowDBRow>
{
    /**
     * Management for attributes
     *
     */
    public enum AttributesEnum {

        /**
         * The blackout window ID which uniquely identifies the blackout window
         */
        BlackoutWindowId,

        /**
         * The cron-formatted blackout window.
         */
        BlackoutWindowCron,

        /**
         * The date by which the blackout window no longer applies.
         */
        BlackoutWindowEnd,

        /**
         * The date by which the blackout window begins to apply.
         */
        BlackoutWindowStart,

        /**
         * The environment ID which refers to the environment for which the
         * blackout window is valid.
         */
        EnvironmentId,

        /**
         * Whether the blackout window is active.
         */
        IsActive,

        /**
         * An explanatory message describing the purpose of a blackout.
         */
        Message,

        /**
         * The ID of the target group the blackout window applies to.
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
         * The version number of the record.
         */
        VersionNumber,
        /**
         * Each constant's ordinal doubles as its slot in the row's attribute array and, plus one,
         * its column position, so declaration order must match the order of the columns in
         * initStructure; inserting or reordering a constant shifts every index after it.
         */
        ;

        /**
         * Returns the column index (always one greater than the attribute index)
         */
        public int columnIndex() {
            // JDBC column positions are one-based, so the first attribute, BlackoutWindowId, maps
            // to column 1 and VersionNumber, the thirteenth, to column 13.
            return 1 + this.ordinal(); // columns start at 1, not 0
        }

        /**
         * Returns the attribute index
         */
        public int attributeIndex() {
            // Zero-based index into the row's value storage; the generated row classes build their
            // _INDEX constants from this.
            return this.ordinal(); // attributes start at 0
        }
    }


    /**
     * The class name is the logger key, so log output from this table definition is filed under
     * this class.
     */
    private static final String CLZ_NAM = BlackoutWindowTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created eagerly during class initialization; the private constructor leaves this the only
     * instance, and rows obtain their table definition through singleton().
     */
    private static BlackoutWindowTableDef singleton = new BlackoutWindowTableDef();

    //==========================================================================
    // CONSTRUCTORS
    //==========================================================================

    private BlackoutWindowTableDef() {
    }

    /**
     * Always returns the same instance, so every row and caller shares one column structure.
     */
    public static BlackoutWindowTableDef singleton() {
        return singleton;
    }



    /**
     * The list order follows the enum order, and each column takes its position from
     * columnIndex(), keeping list slot, attribute index and column position in step.
     */
    @Override
    protected List<FlexDBColumn> initStructure() {
        List<FlexDBColumn> kols;
        kols = new ArrayList<FlexDBColumn>();
        // The two boolean flags differ only here and on the non-null columns below; this is the
        // only column with the first flag set, matching the primary key, and the second flag is
        // set on the key and on ENVIRONMENT_ID, IS_ACTIVE, MESSAGE, CREATED_ON and CREATED_BY.
        kols.add( new FlexLongDBColumn(AttributesEnum.BlackoutWindowId.columnIndex(), "BLACKOUT_WINDOW_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.BlackoutWindowId.name()));
        kols.add( new FlexStringDBColumn(AttributesEnum.BlackoutWindowCron.columnIndex(), "BLACKOUT_WINDOW_CRON", java.sql.Types.VARCHAR, false, false, 255, AttributesEnum.BlackoutWindowCron.name()));
        kols.add( new FlexTimestampDBColumn(AttributesEnum.BlackoutWindowEnd.columnIndex(), "BLACKOUT_WINDOW_END", java.sql.Types.TIMESTAMP, false, false, 11, AttributesEnum.BlackoutWindowEnd.name()));
        kols.add( new FlexTimestampDBColumn(AttributesEnum.BlackoutWindowStart.columnIndex(), "BLACKOUT_WINDOW_START", java.sql.Types.TIMESTAMP, false, false, 11, AttributesEnum.BlackoutWindowStart.name()));
        kols.add( new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, false, true, 38, AttributesEnum.EnvironmentId.name()));
        // A single-character column holds the active flag as a string value.
        kols.add( new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", java.sql.Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
        kols.add( new FlexStringDBColumn(AttributesEnum.Message.columnIndex(), "MESSAGE", java.sql.Types.VARCHAR, false, true, 255, AttributesEnum.Message.name()));
        kols.add( new FlexLongDBColumn(AttributesEnum.TargetGroupId.columnIndex(), "TARGET_GROUP_ID", java.sql.Types.NUMERIC, false, false, 38, AttributesEnum.TargetGroupId.name()));
        kols.add( new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        kols.add( new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        kols.add( new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, false, false, 11, AttributesEnum.UpdatedOn.name()));
        kols.add( new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, false, false, 128, AttributesEnum.UpdatedBy.name()));
        // VERSION_NUMBER is NUMERIC in the database but is read as an Integer through
        // FlexIntegerDBColumn, unlike the ID columns that use Long.
        kols.add( new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        return kols;
    }

    /**
     * Schema and table names together identify the BLACKOUT_WINDOW table in the FD schema.
     */
    @Override
    public String getSchemaName() {
        return "FD";
    }

    @Override
    public String getTableName() {
        return "BLACKOUT_WINDOW";
    }

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    /**
     * Factory used by the table framework to build a fresh row for this table; it returns the
     * concrete entity row type rather than the generated base.
     */
    @Override
    public BlackoutWindowDBRow createRowInstance() {
        return new BlackoutWindowDBRow();
    }

    /**
     * Ties this table to the blackout window security object type so access checks for its rows go
     * through that type.
     */
    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
        return FlexDeploySecurityConstants.SecurityObjectType.BLACKOUT_WINDOW;
    }

}
