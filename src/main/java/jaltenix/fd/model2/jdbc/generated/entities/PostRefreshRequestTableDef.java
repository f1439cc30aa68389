package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PostRefreshRequestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * ---------------------------------------------------    <br>
 * NOTE: DO NOT CHANGE THIS CODE - IT IS GENERATED <br>
 * --------------------------------------------------- <br>            <br>
 *  Title: DB Table Definition for POST_REFRESH_REQUEST <br>
 * ID Columns: POST_REFRESH_REQUEST_ID <br>
 *
 */
public class PostRefreshRequestTableDef extends FlexDBTable<PostRefreshRequestDBRow> {
    /*
     * Static Members & Methods 
     */
    private static final String CLZ_NAM = PostRefreshRequestTableDef.class.getName();
    /**
     * Declared before singleton, so LOG is already set when the static initializer runs the
     * constructor on the next line.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Created eagerly during class initialization, so every call to singleton() returns this same
     * instance without locking.
     */
    private static PostRefreshRequestTableDef singleton = new PostRefreshRequestTableDef();
    /**
     * Private constructor. This makes it NOT possible to create instances of
     * this class outside this file. Forcing everyone to use THE same single
     * instance of this class
     */
    private PostRefreshRequestTableDef(){
        // just ensuring no one can create an instance of this.
    }   
    /**
     * Get the singleton instance of this class.
     */
    static public PostRefreshRequestTableDef singleton(){
        // Row classes call this from their constructors and from readObject, so all rows share one
        // instance.
        return singleton;
    }
    
    /**
     * Define the attributes in the table.
     * This is used in the structure attribute and the 
     * convenience methods in the DBRow object.
     * Note that the index is 0-based
    */
    
        public enum AttributesEnum {
            /**
             * The order of these constants defines both index schemes below and must match the
             * order of columns added in initStructure; adding or reordering a constant changes
             * every row's attribute layout.
             */
            PostRefreshRequestId,            DeployPrioritySubmitted,            ErrorMessage,            ProjectData,            RequestedStartTime,            RequestStatus,            SourceEnvironmentId,            SourceInstanceId,            StopOnError,            TargetEnvironmentId,            TargetInstanceId,            CreatedOn,            CreatedBy,            UpdatedOn,            UpdatedBy,            VersionNumber        ;  
            /**
             * For example, PostRefreshRequestId has ordinal 0 and column index 1, and
             * VersionNumber has ordinal 15 and column index 16.
             */
            public int columnIndex(){
                // the column index is 1-based because
                // it must match the result set column index from the SQL
                // (the first position is offset by 1)
                return 1 + this.ordinal();
            }
            /**
             * This equals columnIndex() minus 1, so attribute slot 0 holds result-set column 1.
             */
            public int attributeIndex(){
                // the attribute index is 0-based because
                // it is used to reference the entries in the attribute array
                return this.ordinal();
            }
        }
    
    /**
     * Abstract method definition for starting the collection of
     * column objects for the table.
     *
     * This method MUST be implemented by any FlexDBTable instance
     *
     * @returns a List<FlexDBColumn>, that contains all the column
     *          definitions for this Table.
     */
    @Override
    protected List<FlexDBColumn> initStructure(){
        // Columns are added in enum order, so the list position of each column equals its
        // attribute index.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        /*
         *  Build up the columns for the table.
         */
        
        FlexLongDBColumn element1_column1 = new FlexLongDBColumn(AttributesEnum.PostRefreshRequestId.columnIndex()
        	,"POST_REFRESH_REQUEST_ID"
        	,java.sql.Types.NUMERIC
        	,true /* is key column */
        	,true /* is mandatory */
        	,20 /* precision */
        	,AttributesEnum.PostRefreshRequestId.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column1);
        // Each element1_columnN pairs with enum ordinal N-1, which the columnIndex() argument
        // repeats explicitly.
        FlexIntegerDBColumn element1_column2 = new FlexIntegerDBColumn(AttributesEnum.DeployPrioritySubmitted.columnIndex()
        	,"DEPLOY_PRIORITY_SUBMITTED"
        	,java.sql.Types.NUMERIC
        	,false /* is key column */
        	,false /* is mandatory */
        	,8 /* precision */
        	,AttributesEnum.DeployPrioritySubmitted.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column2);
        // The precision argument is the column length for character types, here 4000.
        FlexStringDBColumn element1_column3 = new FlexStringDBColumn(AttributesEnum.ErrorMessage.columnIndex()
        	,"ERROR_MESSAGE"
        	,java.sql.Types.VARCHAR
        	,false /* is key column */
        	,false /* is mandatory */
        	,4000 /* precision */
        	,AttributesEnum.ErrorMessage.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column3);
        // The CLOB column also passes 4000 as its precision, even though the declared type is
        // CLOB.
        FlexClobDBColumn element1_column4 = new FlexClobDBColumn(AttributesEnum.ProjectData.columnIndex()
        	,"PROJECT_DATA"
        	,java.sql.Types.CLOB
        	,false /* is key column */
        	,false /* is mandatory */
        	,4000 /* precision */
        	,AttributesEnum.ProjectData.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column4);
        // The timestamp columns all pass precision 11.
        FlexTimestampDBColumn element1_column5 = new FlexTimestampDBColumn(AttributesEnum.RequestedStartTime.columnIndex()
        	,"REQUESTED_START_TIME"
        	,java.sql.Types.TIMESTAMP
        	,false /* is key column */
        	,false /* is mandatory */
        	,11 /* precision */
        	,AttributesEnum.RequestedStartTime.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column5);
        // Mandatory but not a key: only POST_REFRESH_REQUEST_ID is the key column.
        FlexStringDBColumn element1_column6 = new FlexStringDBColumn(AttributesEnum.RequestStatus.columnIndex()
        	,"REQUEST_STATUS"
        	,java.sql.Types.VARCHAR
        	,false /* is key column */
        	,true /* is mandatory */
        	,50 /* precision */
        	,AttributesEnum.RequestStatus.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column6);
        FlexLongDBColumn element1_column7 = new FlexLongDBColumn(AttributesEnum.SourceEnvironmentId.columnIndex()
        	,"SOURCE_ENVIRONMENT_ID"
        	,java.sql.Types.NUMERIC
        	,false /* is key column */
        	,false /* is mandatory */
        	,20 /* precision */
        	,AttributesEnum.SourceEnvironmentId.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column7);
        FlexLongDBColumn element1_column8 = new FlexLongDBColumn(AttributesEnum.SourceInstanceId.columnIndex()
        	,"SOURCE_INSTANCE_ID"
        	,java.sql.Types.NUMERIC
        	,false /* is key column */
        	,false /* is mandatory */
        	,20 /* precision */
        	,AttributesEnum.SourceInstanceId.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column8);
        // The column is CHAR(1) but is mapped with the String column class.
        FlexStringDBColumn element1_column9 = new FlexStringDBColumn(AttributesEnum.StopOnError.columnIndex()
        	,"STOP_ON_ERROR"
        	,java.sql.Types.CHAR
        	,false /* is key column */
        	,false /* is mandatory */
        	,1 /* precision */
        	,AttributesEnum.StopOnError.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column9);
        // Mandatory, unlike SOURCE_ENVIRONMENT_ID, which is optional.
        FlexLongDBColumn element1_column10 = new FlexLongDBColumn(AttributesEnum.TargetEnvironmentId.columnIndex()
        	,"TARGET_ENVIRONMENT_ID"
        	,java.sql.Types.NUMERIC
        	,false /* is key column */
        	,true /* is mandatory */
        	,20 /* precision */
        	,AttributesEnum.TargetEnvironmentId.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column10);
        // Mandatory, unlike SOURCE_INSTANCE_ID, which is optional.
        FlexLongDBColumn element1_column11 = new FlexLongDBColumn(AttributesEnum.TargetInstanceId.columnIndex()
        	,"TARGET_INSTANCE_ID"
        	,java.sql.Types.NUMERIC
        	,false /* is key column */
        	,true /* is mandatory */
        	,20 /* precision */
        	,AttributesEnum.TargetInstanceId.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column11);
        // The four audit columns (created and updated, on and by) are all mandatory.
        FlexTimestampDBColumn element1_column12 = new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex()
        	,"CREATED_ON"
        	,java.sql.Types.TIMESTAMP
        	,false /* is key column */
        	,true /* is mandatory */
        	,11 /* precision */
        	,AttributesEnum.CreatedOn.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column12);
        FlexStringDBColumn element1_column13 = new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex()
        	,"CREATED_BY"
        	,java.sql.Types.VARCHAR
        	,false /* is key column */
        	,true /* is mandatory */
        	,128 /* precision */
        	,AttributesEnum.CreatedBy.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column13);
        FlexTimestampDBColumn element1_column14 = new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex()
        	,"UPDATED_ON"
        	,java.sql.Types.TIMESTAMP
        	,false /* is key column */
        	,true /* is mandatory */
        	,11 /* precision */
        	,AttributesEnum.UpdatedOn.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column14);
        FlexStringDBColumn element1_column15 = new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex()
        	,"UPDATED_BY"
        	,java.sql.Types.VARCHAR
        	,false /* is key column */
        	,true /* is mandatory */
        	,128 /* precision */
        	,AttributesEnum.UpdatedBy.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column15);
        // The version number is the only audit-style column that is not mandatory.
        FlexIntegerDBColumn element1_column16 = new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex()
        	,"VERSION_NUMBER"
        	,java.sql.Types.NUMERIC
        	,false /* is key column */
        	,false /* is mandatory */
        	,8 /* precision */
        	,AttributesEnum.VersionNumber.name()
        );
                // Build up the attributes for this column/attribute
                columns.add(element1_column16);
 
        /*
         * We are done building up the table
         */
        return columns ;
    }
 

    /**
     * Abstract method definitions for getting the Database-specific schema
     * and table name. Must get implemented by FlexDBTable extension instances
     */
    @Override
    public String getSchemaName(){
        // Schema and table names are fixed literals, so the SQL built from them always targets
        // FD.POST_REFRESH_REQUEST.
        return "FD";
    }
    @Override
    public String getTableName(){
        return "POST_REFRESH_REQUEST";
    }
    
    /**
     * Abstract method definition for getting the
     * logger for a table object
     */
    @Override
    protected FlexLogger getLogger(){
        return LOG;
    }

    /**
     * Abstract method definition for creating a row object
     * for a table object
     */
    @Override
    public PostRefreshRequestDBRow createRowInstance(){
        // The factory the framework uses for each new row; it goes through the no-argument
        // constructor, which attaches the singleton definition.
        return new PostRefreshRequestDBRow();
    }

  
}
