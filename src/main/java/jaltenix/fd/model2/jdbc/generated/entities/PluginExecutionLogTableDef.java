/*
 * Describes the FD.PLUGIN_EXECUTION_LOG table for the Flex JDBC layer: its schema and table name,
 * a ten-column list built in initStructure, a logger and a factory for PluginExecutionLogDBRow.
 * AttributesEnum fixes the attribute order, and both each column's 1-based position and each row
 * slot's 0-based index derive from a constant's ordinal. Reordering the enum therefore moves both
 * together. One shared instance is created when the class initializes and is handed out by
 * singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginExecutionLogDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PluginExecutionLogTableDef 
    extends FlexDBTable<PluginExecutionLogDBRow> {
    
    private static final String CLZ_NAM = PluginExecutionLogTableDef.class.getName();
    
    /** Logger */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Static fields initialize in textual order, so CLZ_NAM and LOG are already assigned when this
     * instance is constructed; moving this line above them would leave LOG null for anything
     * reached during construction.
     */
    private static PluginExecutionLogTableDef singleton = new PluginExecutionLogTableDef();
    
    /**
     * CTOR
     */
    private PluginExecutionLogTableDef() {
    }
    
    /**
     * Return a singleton version of PluginExecutionLogTableDef
     */
    public static PluginExecutionLogTableDef singleton() {
        return singleton;
    }
    
    /** AttributesEnum that encapsulates all attribute properties of the DataObject */
    public enum AttributesEnum {
        
        /**
         * Declaration order matters, because the ordinals drive both index methods below and every
         * _INDEX constant in the row class.
         */
        PluginExecutionLogId,
        EndpointId,
        PluginExecutionId,
        PluginExecutionLog,
        SequenceNumber,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;
        
        public int columnIndex() {
            // This index is 1-based, as JDBC column positions are; PluginExecutionLogId gives 1
            // and VersionNumber gives 10.
            return 1+ordinal();
        }
        
        public int attributeIndex() {
            // This is the 0-based slot in the row's attribute storage and is always exactly one
            // less than columnIndex.
            return ordinal();
        }
        
    }
    
    /**
     * Initialize the Structure of this table, including all of its columns.
     * Columns have 1-based indexes in the order that they appear in.
     */
    protected List<FlexDBColumn> initStructure() {
        // Each call builds a fresh list, adding columns in enum order, so list position i holds
        // the column whose columnIndex is i+1.
        List<FlexDBColumn> result = new ArrayList<FlexDBColumn>();
        
        // Each column passes its enum name as the last argument, matching the row class's _NAME
        // constants; the id column is the only one with the first boolean flag set.
        result.add(new FlexLongDBColumn(AttributesEnum.PluginExecutionLogId.columnIndex(), "PLUGIN_EXECUTION_LOG_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.PluginExecutionLogId.name()));
        result.add(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.EndpointId.name()));
        result.add(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(), "PLUGIN_EXECUTION_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.PluginExecutionId.name()));
        // The log text column is VARCHAR with size 4000, the largest size declared in this table.
        result.add(new FlexStringDBColumn(AttributesEnum.PluginExecutionLog.columnIndex(), "PLUGIN_EXECUTION_LOG", java.sql.Types.VARCHAR, false, true, 4000, AttributesEnum.PluginExecutionLog.name()));
        result.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", java.sql.Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
        result.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        result.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
        // VersionNumber is the only column in this table whose second boolean flag is false.
        result.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
        
        return result;
    }
    
    /**
     * Return the schemaName of this table
     */
    public String getSchemaName() {
        return "FD";
    }
    
    /**
     * Return the name of this table
     */
    public String getTableName() {
        return "PLUGIN_EXECUTION_LOG";
    }
    
    protected FlexLogger getLogger() {
        return LOG;
    }
    
    /**
     * Create a new PluginExecutionLogDBRow and return it for use.
     */
    public PluginExecutionLogDBRow createRowInstance() {
        // Returns a new row on each call; nothing is cached or shared between calls.
        return new PluginExecutionLogDBRow();
    }
    
}
