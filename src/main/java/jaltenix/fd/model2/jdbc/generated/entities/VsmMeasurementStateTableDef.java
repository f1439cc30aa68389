/*
 * Describes the FD.VSM_MEASUREMENT_STATE table: its schema and name, nine ordered column
 * descriptors, and how to create its rows. AttributesEnum fixes the order. columnIndex and
 * attributeIndex both derive from the ordinal, so an attribute's JDBC position and its row slot
 * always differ by one. The definition is a single eager instance returned by singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.VsmMeasurementStateDBRow;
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

/**
 * -- generated code.
 */
public class VsmMeasurementStateTableDef extends FlexDBTable<VsmMeasurementStateDBRow>
{
    private static final String     CLZ_NAM    = VsmMeasurementStateTableDef.class.getName();
    private static final FlexLogger LOG        = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Initialized after LOG, so the logger is already assigned when this instance is constructed.
     */
    private static VsmMeasurementStateTableDef singleton = new VsmMeasurementStateTableDef();

    /**
     * Private, so singleton() is the only way to obtain an instance.
     */
    private VsmMeasurementStateTableDef()
    {
    }

    public static VsmMeasurementStateTableDef singleton()
    {
        return singleton;
    }

    /**
     * this is the order, positions and indexes of the actual table columns in
     * the database table
     */
    public static enum AttributesEnum {
        MeasurementName,Id,IsFailed,RetryCount,CreatedOn,CreatedBy,UpdatedOn,UpdatedBy,VersionNumber;

        /**
         * For example, RetryCount (ordinal 3) reads from JDBC column 4, and VersionNumber (ordinal
         * 8) reads from column 9.
         */
        public int columnIndex()
        {
            return 1 + ordinal(); // jdbc columns start at '1'
        }

        /**
         * For example, RetryCount uses row slot 3, matching RETRYCOUNT_INDEX in the row class.
         */
        public int attributeIndex()
        {
            return ordinal(); // same as indexOf() 
        }
    }

    /**
     * initialize the 'definition' of this table, this is the order the columns
     * will be read from the database table
     */
    @Override
    protected List<FlexDBColumn> initStructure()
    {
        // List order mirrors the enum, so each descriptor's list position equals its
        // attributeIndex. The descriptor class decides the Java type: String for the text and CHAR
        // columns, Long for ID and RETRY_COUNT, Timestamp for the audit times, and Integer for
        // VERSION_NUMBER.
        List<FlexDBColumn> columns;

        columns = new ArrayList<FlexDBColumn>();

        columns.add(new FlexStringDBColumn(AttributesEnum.MeasurementName.columnIndex(), "MEASUREMENT_NAME", Types.VARCHAR, true, true, 128, AttributesEnum.MeasurementName.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.Id.columnIndex(), "ID", Types.NUMERIC, true, true, 20, AttributesEnum.Id.name()));
        // IS_FAILED uses FlexStringDBColumn with Types.CHAR and size 1, so it is read as a String
        // rather than as a number or boolean.
        columns.add(new FlexStringDBColumn(AttributesEnum.IsFailed.columnIndex(), "IS_FAILED", Types.CHAR, false, true, 1, AttributesEnum.IsFailed.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.RetryCount.columnIndex(), "RETRY_COUNT", Types.NUMERIC, false, true, 10, AttributesEnum.RetryCount.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, false, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, false, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, false, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, false, 128, AttributesEnum.UpdatedBy.name()));
        // Types.NUMERIC mapped through FlexIntegerDBColumn. This is why the row getter returns
        // Integer here while the other NUMERIC columns return Long.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));

        return columns;
    }

    @Override
    public String getSchemaName()
    {
        return "FD";
    }

    @Override
    public String getTableName()
    {
        return "VSM_MEASUREMENT_STATE";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    @Override
    public VsmMeasurementStateDBRow createRowInstance()
    {
        // Returns the concrete row type this table is parameterized by, so code holding only the
        // definition can create typed rows.
        return new VsmMeasurementStateDBRow();
    }

}
