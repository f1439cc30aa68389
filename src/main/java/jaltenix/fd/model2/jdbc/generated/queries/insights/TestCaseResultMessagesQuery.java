package jaltenix.fd.model2.jdbc.generated.queries.insights;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Query over test case result messages, filtered by a project id and a created-after value bound
 * in initStructure. Row type is TestCaseResultMessagesQueryResultRow.
 */
public class TestCaseResultMessagesQuery extends FlexDBGeneratedQuery<TestCaseResultMessagesQueryResultRow> {
   
   /**
    * List of all attributes for query TestCaseResultMessagesQuery. The position in this enum determines the column index also.
    */
   public static enum AttributesEnum {
    // ---------------------------------------------------------------------------------------------------------------------------
    // | Attribute Name                                  | DB Column           | DB Column Type | Java Type      | Java Type in Result Row |
    // ===========================================================================================================================
       TestCaseName                                 // | TEST_CASE_NAME      | String         | String         | String
      ,PluginExecutionId                            // | PLUGIN_EXECUTION_ID | Long           | Long           | Long
      ,EndpointId                                   // | ENDPOINT_ID         | Long           | Long           | Long
      ,Message                                      // | MESSAGE             | String         | String         | String
      ,CreatedOn                                    // | CREATED_ON          | Timestamp      | Timestamp      | Timestamp
       ;
      

      /**
       * JDBC column positions are 1-based, so the first member maps to column 1. For example,
       * Message has ordinal 3 and reads column 4. Reordering the enum changes which column each
       * attribute reads.
       */
      public int columnIndex(){
    	  return ( 1 + this.ordinal() );
      }
      
      /** Returns the index of this member in the enum. Useful for indexing arrays. */
      public int attributeIndex(){
    	  // Zero-based slot in the row's value array. It is always one less than columnIndex for
    	  // the same member.
    	  return this.ordinal();
      }

   }
   
   /** Class name - used by logger */
   private static final String CLZ_NAM = TestCaseResultMessagesQuery.class.getName();
   
   /** Logger instance */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Declares the selected columns, then the two bind parameters. The third argument is the
    * java.sql.Types code: 12 is VARCHAR, 2 is NUMERIC and 93 is TIMESTAMP. The bind positions 1
    * and 2 are fixed by the order of the placeholders in the statement text. Swapping them would
    * send the project id into the created-after slot.
    */
   @Override
   protected void initStructure(){

	   // =============================================================================================================================
	   // |  Select Columns                                                                                                           |
	   // =============================================================================================================================
       
       /*---------------- Attribute [TestCaseName] ----------------*/         
       select(new FlexStringDBColumn(TestCaseResultMessagesQuery.AttributesEnum.TestCaseName.columnIndex(), "TEST_CASE_NAME", 12, AttributesEnum.TestCaseName.name()));

       /*---------------- Attribute [PluginExecutionId] ----------------*/         
       select(new FlexLongDBColumn(TestCaseResultMessagesQuery.AttributesEnum.PluginExecutionId.columnIndex(), "PLUGIN_EXECUTION_ID", 2, AttributesEnum.PluginExecutionId.name()));

       /*---------------- Attribute [EndpointId] ----------------*/ 
       select(new FlexLongDBColumn(TestCaseResultMessagesQuery.AttributesEnum.EndpointId.columnIndex(), "ENDPOINT_ID", 2, AttributesEnum.EndpointId.name()));
       
       /*---------------- Attribute [Message] ----------------*/         
       select(new FlexStringDBColumn(TestCaseResultMessagesQuery.AttributesEnum.Message.columnIndex(), "MESSAGE", 12, AttributesEnum.Message.name()));

       /*---------------- Attribute [CreatedOn] ----------------*/         
       select(new FlexTimestampDBColumn(TestCaseResultMessagesQuery.AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, AttributesEnum.CreatedOn.name()));


	   // =============================================================================================================================
	   // |  Where Columns                                                                                                            |
	   // =============================================================================================================================
	   
	   /*---------------- Bind Column [ProjectId] ----------------*/         
	   staticWhere(new FlexLongDBColumn(1, "BindProjectId"));
	   
	   /*---------------- Bind Column [CreatedAfter] ----------------*/         
	   staticWhere(new FlexIntegerDBColumn(2, "BindCreatedAfter"));
   
   }
   
   /**
    * Called once for each fetched row. It must return a fresh instance, because rows hold their
    * own value arrays.
    */
   @Override
   public TestCaseResultMessagesQueryResultRow createRowInstance() {
      return new TestCaseResultMessagesQueryResultRow();
   }

   /**
    * Gives the framework this class's logger, so that its messages carry this query's class name.
    */
   @Override
   protected FlexLogger getLogger(){
      return LOG;
   }

	// =============================================================================================================================
	// |  Bind Variables                                                                                                           |
	// =============================================================================================================================

	
	/* Start of Binds for ProjectId */
	public Long getBindProjectId(){
		// The cast assumes the stored value is a Long or null. setBindProjectId is the typed way
		// to store it.
		return (java.lang.Long)getWhereParamValue("BindProjectId");
	}

	/**
	 * Stored under the same name that the bind column at position 1 was registered with.
	 */
	public void setBindProjectId(Long pBindProjectId){
		setWhereParamValue("BindProjectId", pBindProjectId);
	}
	/* End of Binds for ProjectId */

	/* Start of Binds for CreatedAfter */
	public Integer getBindCreatedAfter(){
		// The cast assumes an Integer or null was stored under this name.
		return (java.lang.Integer)getWhereParamValue("BindCreatedAfter");
	}

	/**
	 * Created-after is bound as an Integer, not a timestamp. Callers pass whatever integer form
	 * the statement compares against.
	 */
	public void setBindCreatedAfter(Integer pBindCreatedAfter){
		setWhereParamValue("BindCreatedAfter", pBindCreatedAfter);
	}
	/* End of Binds for CreatedAfter */
}
