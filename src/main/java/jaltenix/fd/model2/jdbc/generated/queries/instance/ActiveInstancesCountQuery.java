package jaltenix.fd.model2.jdbc.generated.queries.instance;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Single-value query that returns one count column. It has no bind parameters, so it takes no
 * where values.
 */
public class ActiveInstancesCountQuery extends FlexDBGeneratedQuery<ActiveInstancesCountQueryResultRow> {
   
   /**
    * List of all attributes for query ActiveInstancesCountQuery. The position in this enum determines the column index also.
    */
   public static enum AttributesEnum {
    // -----------------------------------------------------------------------------------------------------------------------------------------------------
    // | Attribute Name                                  | DB Column                                           | DB Column Type | Java Type      | Java Type in Result Row |
    // =====================================================================================================================================================
       ActiveInstanceCount                          // | ACTIVE_INSTANCE_COUNT                               | Integer        | Integer        | Integer
       ;
      

      /**
       * With one member, the ordinal is 0, so this always returns column 1.
       */
      public int columnIndex(){
    	  return ( 1 + this.ordinal() );
      }
      
      /** Returns the index of this member in the enum. Useful for indexing arrays. */
      public int attributeIndex(){
    	  // Always 0 here, the only slot in the row.
    	  return this.ordinal();
      }

   }
   
   /** Class name - used by logger */
   private static final String CLZ_NAM = ActiveInstancesCountQuery.class.getName();
   
   /** Logger instance */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Only one select column is declared. The NUMERIC result (code 2) is read into an Integer.
    */
   @Override
   protected void initStructure(){

	   // =============================================================================================================================
	   // |  Select Columns                                                                                                           |
	   // =============================================================================================================================
       
       /*---------------- Attribute [ActiveInstanceCount] ----------------*/         
       select(new FlexIntegerDBColumn(ActiveInstancesCountQuery.AttributesEnum.ActiveInstanceCount.columnIndex(), "ACTIVE_INSTANCE_COUNT", 2, AttributesEnum.ActiveInstanceCount.name()));


   
   }
   
   /**
    * A new row object is created for each result row.
    */
   @Override
   public ActiveInstancesCountQueryResultRow createRowInstance() {
      return new ActiveInstancesCountQueryResultRow();
   }

   /**
    * Returns the logger named after this class.
    */
   @Override
   protected FlexLogger getLogger(){
      return LOG;
   }
}
