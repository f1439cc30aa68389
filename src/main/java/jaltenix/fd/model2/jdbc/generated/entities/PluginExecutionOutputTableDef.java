/*
 * Describes the FD.PLUGIN_EXECUTION_OUTPUT table for the Flex JDBC layer: its schema and table
 * name, a twelve-column list built in initStructure, a logger and a factory for
 * PluginExecutionOutputDBRow. AttributesEnum fixes the attribute order, and columnIndex and
 * attributeIndex both derive from a constant's ordinal. That keeps database column positions and
 * row slots aligned, offset by one. A single instance is created when the class initializes and is
 * returned by singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PluginExecutionOutputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PluginExecutionOutputTableDef 
    extends FlexDBTable<PluginExecutionOutputDBRow> {
    
    private static final String CLZ_NAM = PluginExecutionOutputTableDef.class.getName();
    
    /** Logger */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Declared after LOG, so static initialization in textual order has LOG assigned before this
     * instance is built; moving this line up would leave LOG null for anything reached during
     * construction.
     */
    private static PluginExecutionOutputTableDef singleton = new PluginExecutionOutputTableDef();
    
    /**
     * CTOR
     */
    private PluginExecutionOutputTableDef() {
    }
    
    /**
     * Return a singleton version of PluginExecutionOutputTableDef
     */
    public static PluginExecutionOutputTableDef singleton() {
        return singleton;
    }
    
    /** AttributesEnum that encapsulates all attribute properties of the DataObject */
    public enum AttributesEnum {
        
        /**
         * The order here is load-bearing, because ordinals set each column's position and each row
         * slot; inserting a constant shifts every later index.
         */
        PluginExecutionOutputId,
        EndpointId,
        EnvironmentId,
        InstanceId,
        OutputKeyName,
        PluginExecutionId,
        ProjectId,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;
        
        public int columnIndex() {
            // This index is 1-based, like JDBC column positions; PluginExecutionOutputId gives 1
            // and VersionNumber gives 12.
            return 1+ordinal();
        }
        
        public int attributeIndex() {
            // This is the 0-based row slot and is always one less than columnIndex; OutputKeyName
            // gives 4 and 5 respectively.
            return ordinal();
        }
        
    }
    
    /**
     * Initialize the Structure of this table, including all of its columns.
     * Columns have 1-based indexes in the order that they appear in.
     */
    protected List<FlexDBColumn> initStructure() {
        // Each call builds a new list; columns are added in enum order, so list position i holds
        // the column whose columnIndex is i+1.
        List<FlexDBColumn> result = new ArrayList<FlexDBColumn>();
        
        // Each column passes its enum name last, matching the row's _NAME constants; only the id
        // column has its first boolean flag set.
        result.add(new FlexLongDBColumn(AttributesEnum.PluginExecutionOutputId.columnIndex(), "PLUGIN_EXECUTION_OUTPUT_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.PluginExecutionOutputId.name()));
        result.add(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.EndpointId.name()));
        // EnvironmentId, InstanceId, ProjectId and VersionNumber are the four columns in this
        // table declared with the second boolean flag false.
        result.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.EnvironmentId.name()));
        result.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.InstanceId.name()));
        // OUTPUT_KEY_NAME is VARCHAR with size 255, the largest size declared in this table.
        result.add(new FlexStringDBColumn(AttributesEnum.OutputKeyName.columnIndex(), "OUTPUT_KEY_NAME", java.sql.Types.VARCHAR, false, true, 255, AttributesEnum.OutputKeyName.name()));
        result.add(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(), "PLUGIN_EXECUTION_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.PluginExecutionId.name()));
        result.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, false, false, 20, AttributesEnum.ProjectId.name()));
        result.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
        result.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
        result.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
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
        return "PLUGIN_EXECUTION_OUTPUT";
    }
    
    protected FlexLogger getLogger() {
        return LOG;
    }
    
    /**
     * Create a new PluginExecutionOutputDBRow and return it for use.
     */
    public PluginExecutionOutputDBRow createRowInstance() {
        // Returns a new row on each call; no row is cached or reused.
        return new PluginExecutionOutputDBRow();
    }
    
}
