/*
 * Describes the FD.PIPELINE_ROLE table to the FlexDBTable framework. A single eagerly built
 * instance supplies nine column descriptors, the schema and table names, a logger, and new
 * PipelineRoleDBRow objects. AttributesEnum is the shared ordering: each constant's ordinal gives
 * its 0-based attributeIndex, and adding one gives its 1-based columnIndex. initStructure feeds
 * both indexes and the constant names into the column objects, so the enum and the column list
 * stay aligned by construction. Row classes that use attributeIndex depend on this same order.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PipelineRoleDBRow;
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

public class PipelineRoleTableDef
    extends FlexDBTable<PipelineRoleDBRow>
{
    private static final String CLZ_NAM = PipelineRoleTableDef.class.getName();
    /**
     * Assigned before the singleton field because static fields initialize top to bottom, so the
     * logger exists by the time the constructor runs.
     */
    private static final FlexLogger LOG =
                        FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Eager creation during class initialization; the JVM guarantees this runs once, so no
     * lazy-init locking is needed.
     */
    private static PipelineRoleTableDef singleton = new PipelineRoleTableDef();
    
    
    public static PipelineRoleTableDef singleton()
    {
        return singleton;
    }
    
    
    /**
     * Private, so callers must go through singleton().
     */
    private PipelineRoleTableDef()
    {
        super();
    }
    
    

    /**
     * Reordering these constants changes both indexes of every later column; for example, Name is
     * ordinal 2, giving columnIndex 3 and attributeIndex 2.
     */
    public enum AttributesEnum
    {
        
         PipelineRoleId
        ,IsActive
        ,Name
        ,PipelineDefinitionId
        ,CreatedOn
        ,CreatedBy
        ,UpdatedOn
        ,UpdatedBy
        ,VersionNumber
        
        ;
        
        
        /**
         * JDBC-style 1-based position: PipelineRoleId returns 1 and VersionNumber (ordinal 8)
         * returns 9.
         */
        public int columnIndex()
        {
            return 1 + ordinal();
        }
        
        
        /**
         * Zero-based counterpart of columnIndex, used to address the attribute within a row.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
        
    }
    
    
    
    
    /**
     * A new list is produced on each call, with one column per enum constant in enum order;
     * PIPELINE_ROLE_ID is the only key element and VERSION_NUMBER is the only column not flagged
     * mandatory.
     */
    protected List<FlexDBColumn> initStructure()
    {
        List<FlexDBColumn> clms = new ArrayList<FlexDBColumn>();
        
        clms.add(new FlexLongDBColumn(
                 AttributesEnum.PipelineRoleId.columnIndex()
                ,"PIPELINE_ROLE_ID"
                ,Types.NUMERIC
                ,true  // isKeyElement
                ,true  // isMandatory
                ,20
                ,AttributesEnum.PipelineRoleId.name()     ));
        
        // Mandatory VARCHAR column with size 1.
        clms.add(new FlexStringDBColumn(
                 AttributesEnum.IsActive.columnIndex()
                ,"IS_ACTIVE"
                ,Types.VARCHAR
                ,false  // isKeyElement
                ,true  // isMandatory
                ,1
                ,AttributesEnum.IsActive.name()     ));
        
        clms.add(new FlexStringDBColumn(
                 AttributesEnum.Name.columnIndex()
                ,"NAME"
                ,Types.VARCHAR
                ,false  // isKeyElement
                ,true  // isMandatory
                ,50
                ,AttributesEnum.Name.name()     ));
        
        // Mandatory NUMERIC column stored as a Long.
        clms.add(new FlexLongDBColumn(
                 AttributesEnum.PipelineDefinitionId.columnIndex()
                ,"PIPELINE_DEFINITION_ID"
                ,Types.NUMERIC
                ,false  // isKeyElement
                ,true  // isMandatory
                ,20
                ,AttributesEnum.PipelineDefinitionId.name()     ));
        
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
        
        // Mapped to an Integer rather than a Long; its isMandatory flag is false.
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
     * Combined with getTableName this gives FD.PIPELINE_ROLE.
     */
    public String getSchemaName()
    {
        return "FD";
    }


    public String getTableName()
    {
        return "PIPELINE_ROLE";
    }

    
    protected FlexLogger getLogger()
    {
        return LOG;
    }



    /**
     * Each call returns a fresh, empty PipelineRoleDBRow.
     */
    public PipelineRoleDBRow createRowInstance()
    {
        return new PipelineRoleDBRow();
    }
    
    
}
