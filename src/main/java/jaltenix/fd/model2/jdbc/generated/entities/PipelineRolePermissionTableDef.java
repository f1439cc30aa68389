/*
 * Describes the FD.PIPELINE_ROLE_PERMISSION table to the FlexDBTable framework. One shared
 * instance lists eight columns, giving each its SQL type, key and mandatory flags, a size and the
 * attribute name it maps to. It also creates empty PipelineRolePermissionDBRow objects.
 * AttributesEnum fixes every column's position: the 1-based columnIndex and the 0-based
 * attributeIndex both come from the constant's ordinal. initStructure passes those indexes and the
 * constant names into each column object. The private constructor means the eager singleton is the
 * only instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineRolePermissionDBRow;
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

public class PipelineRolePermissionTableDef 
    extends FlexDBTable<PipelineRolePermissionDBRow>
{
    private static final String CLZ_NAM = PipelineRolePermissionTableDef.class.getName();
    /**
     * Static initializers run in textual order, so LOG is already assigned before the singleton
     * below is constructed.
     */
    private static final FlexLogger LOG =
                        FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Created once, when the class is initialized; JVM class initialization makes this thread-safe
     * without explicit locking.
     */
    private static PipelineRolePermissionTableDef singleton = new PipelineRolePermissionTableDef();
    
    
    public static PipelineRolePermissionTableDef singleton()
    {
        return singleton;
    }
    
    
    private PipelineRolePermissionTableDef()
    {
        super();
    }
    
    

    /**
     * Constant order drives both indexes, so inserting or moving a constant shifts the positions
     * of every column after it; for example, PermissionId has ordinal 1, giving columnIndex 2 and
     * attributeIndex 1.
     */
    public enum AttributesEnum
    {
        
         PipelineRolePermissionId
        ,PermissionId
        ,PipelineRoleId
        ,CreatedOn
        ,CreatedBy
        ,UpdatedOn
        ,UpdatedBy
        ,VersionNumber
        
        ;
        
        
        /**
         * 1-based, matching JDBC column numbering: PipelineRolePermissionId yields 1 and
         * VersionNumber (ordinal 7) yields 8.
         */
        public int columnIndex()
        {
            return 1 + ordinal();
        }
        
        
        /**
         * 0-based slot for the attribute inside a row, always one less than columnIndex.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
        
    }
    
    
    
    
    /**
     * Builds a new list on every call, adding one column per enum constant in enum order;
     * PIPELINE_ROLE_PERMISSION_ID is the only key element and VERSION_NUMBER is the only column
     * not marked mandatory.
     */
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> clms = new ArrayList<FlexDBColumn>();
        
        // Sole key column, read and written as a Long.
        clms.add(new FlexLongDBColumn(
                 AttributesEnum.PipelineRolePermissionId.columnIndex()
                ,"PIPELINE_ROLE_PERMISSION_ID"
                ,Types.NUMERIC
                ,true  // isKeyElement
                ,true  // isMandatory
                ,20
                ,AttributesEnum.PipelineRolePermissionId.name()     ));
        
        clms.add(new FlexLongDBColumn(
                 AttributesEnum.PermissionId.columnIndex()
                ,"PERMISSION_ID"
                ,Types.NUMERIC
                ,false  // isKeyElement
                ,true  // isMandatory
                ,20
                ,AttributesEnum.PermissionId.name()     ));
        
        clms.add(new FlexLongDBColumn(
                 AttributesEnum.PipelineRoleId.columnIndex()
                ,"PIPELINE_ROLE_ID"
                ,Types.NUMERIC
                ,false  // isKeyElement
                ,true  // isMandatory
                ,20
                ,AttributesEnum.PipelineRoleId.name()     ));
        
        clms.add(new FlexTimestampDBColumn(
                 AttributesEnum.CreatedOn.columnIndex()
                ,"CREATED_ON"
                ,Types.TIMESTAMP
                ,false  // isKeyElement
                ,true  // isMandatory
                ,11
                ,AttributesEnum.CreatedOn.name()     ));
        
        clms.add(new FlexStringDBColumn(
                 AttributesEnum.CreatedBy.columnIndex()
                ,"CREATED_BY"
                ,Types.VARCHAR
                ,false  // isKeyElement
                ,true  // isMandatory
                ,128
                ,AttributesEnum.CreatedBy.name()     ));
        
        clms.add(new FlexTimestampDBColumn(
                 AttributesEnum.UpdatedOn.columnIndex()
                ,"UPDATED_ON"
                ,Types.TIMESTAMP
                ,false  // isKeyElement
                ,true  // isMandatory
                ,11
                ,AttributesEnum.UpdatedOn.name()     ));
        
        clms.add(new FlexStringDBColumn(
                 AttributesEnum.UpdatedBy.columnIndex()
                ,"UPDATED_BY"
                ,Types.VARCHAR
                ,false  // isKeyElement
                ,true  // isMandatory
                ,128
                ,AttributesEnum.UpdatedBy.name()     ));
        
        // Uses an Integer column type rather than Long, and it is the one column whose isMandatory
        // flag is false.
        clms.add(new FlexIntegerDBColumn(
                 AttributesEnum.VersionNumber.columnIndex()
                ,"VERSION_NUMBER"
                ,Types.NUMERIC
                ,false  // isKeyElement
                ,false  // isMandatory
                ,8
                ,AttributesEnum.VersionNumber.name()     ));
        
        
        return clms;
    }
    
    
    
    /**
     * Together with getTableName this yields the fixed, qualified name
     * FD.PIPELINE_ROLE_PERMISSION.
     */
    public String getSchemaName()
    {
        return "FD";
    }


    public String getTableName()
    {
        return "PIPELINE_ROLE_PERMISSION";
    }

    
    protected FlexLogger getLogger()
    {
        return LOG;
    }



    /**
     * Returns a new, empty row on each call, typed to this table's row class.
     */
    public PipelineRolePermissionDBRow createRowInstance()
    {
        return new PipelineRolePermissionDBRow();
    }
    
    
}
