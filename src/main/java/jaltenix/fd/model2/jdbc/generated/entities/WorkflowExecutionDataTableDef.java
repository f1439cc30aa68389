/*
 * Describes the FD.WORKFLOW_EXECUTION_DATA table for the FlexDB framework. It supplies the schema
 * and table names, an ordered column list with JDBC types, a logger, and a factory for empty rows.
 * One eagerly created instance is shared through singleton(), and row classes bind to it.
 * AttributesEnum fixes column order: its ordinal is the 0-based attribute index used by row
 * accessors, and the ordinal plus one is the 1-based JDBC column index used in initStructure.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowExecutionDataDBRow;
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

public class WorkflowExecutionDataTableDef
extends FlexDBTable<WorkflowExecutionDataDBRow>
{

    // ******************************************************************
    // Private Constants
    // ******************************************************************

    private static final String CLZ_NAM = WorkflowExecutionDataTableDef.class.getName();
    /**
     * LOG is declared above singleton, so static initialisation assigns it before the constructor
     * runs. This keeps getLogger non-null even if it is called during construction.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // ******************************************************************
    // Private static variables
    // ******************************************************************

    private static WorkflowExecutionDataTableDef singleton = new WorkflowExecutionDataTableDef();

    // ******************************************************************
    // Private Constructor
    // ******************************************************************

    private WorkflowExecutionDataTableDef()
    {
        // Being private, this constructor leaves the static field as the only instance.
        super();
    }

    // ******************************************************************
    // Public static methods
    // ******************************************************************

    public static WorkflowExecutionDataTableDef singleton()
    {
        // Returns the instance built at class initialisation; no lazy creation or locking happens
        // here.
        return singleton;
    }

    // ******************************************************************
    // Public Enums
    // ******************************************************************

    public enum AttributesEnum
    {
        
        /**
         * Constant order is column order: inserting or reordering a constant shifts every index
         * derived from ordinal, including the constants in the row class.
         */
        WorkflowExecutionDataId, SequenceNumber, WorkflowExecutionData, WorkflowExecutionId, CreatedOn,
        CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

        public int columnIndex()
        {
            // JDBC positions start at 1, so WorkflowExecutionDataId, ordinal 0, maps to column 1,
            // and VersionNumber, ordinal 8, maps to column 9.
            return 1 + ordinal();
        }
        public int attributeIndex()
        {
            // Zero-based slot used by the row's getAttributeValue and setAttributeValue.
            return ordinal();
        }
    }

    // ******************************************************************
    // Protected Methods
    // ******************************************************************

    @Override
    protected List<FlexDBColumn> initStructure()
    {
        // A new list is built on each call. Columns are added in enum order, so list position i
        // holds the column whose attribute index is i.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        // Only the id column passes true as the first boolean flag.
        columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionDataId.columnIndex(), "WORKFLOW_EXECUTION_DATA_ID", Types.NUMERIC, true, true, 20, AttributesEnum.WorkflowExecutionDataId.name()));
        columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.WorkflowExecutionData.columnIndex(), "WORKFLOW_EXECUTION_DATA", Types.VARCHAR, false, true, 4000, AttributesEnum.WorkflowExecutionData.name()));
        columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowExecutionId.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // Only VersionNumber passes false as the second boolean flag.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        return columns;
    }

    // ******************************************************************
    // Public Methods
    // ******************************************************************

    @Override
    public String getSchemaName()
    {
        // Schema and table name are fixed literals, so pointing this definition at another table
        // means changing both methods.
        return "FD";
    }

    @Override
    public String getTableName()
    {
        return "WORKFLOW_EXECUTION_DATA";
    }

    @Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

    @Override
    public WorkflowExecutionDataDBRow createRowInstance()
    {
        // Returns a fresh row on each call; nothing is cached or reused.
        return new WorkflowExecutionDataDBRow();
    }

}
