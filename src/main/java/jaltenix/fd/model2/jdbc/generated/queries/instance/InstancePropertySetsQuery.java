package jaltenix.fd.model2.jdbc.generated.queries.instance;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Lists the property sets tied to instances, together with owner type, owner id and a manual flag.
 * It takes no bind parameters.
 */
public class InstancePropertySetsQuery extends FlexDBGeneratedQuery<InstancePropertySetsQueryResultRow> {
   
   /**
    * List of all attributes for query InstancePropertySetsQuery. The position in this enum determines the column index also.
    */
   public static enum AttributesEnum {
    // -----------------------------------------------------------------------------------------------------------------------------------------------------
    // | Attribute Name                                  | DB Column                                           | DB Column Type | Java Type      | Java Type in Result Row |
    // =====================================================================================================================================================
       InstanceId                                   // | INSTANCE_ID                                         | Long           | Long           | Long
      ,PropertySetId                                // | PROPERTY_SET_ID                                     | Long           | Long           | Long
      ,PropertySetName                              // | PROPERTY_SET_NAME                                   | String         | String         | String
      ,OwnerType                                    // | OWNER_TYPE                                          | String         | String         | String
      ,OwnerId                                      // | OWNER_ID                                            | Long           | Long           | Long
      ,IsManual                                     // | IS_MANUAL                                           | String         | String         | String
       ;
      

      /**
       * 1-based JDBC column. OwnerId has ordinal 4 and reads column 5.
       */
      public int columnIndex(){
    	  return ( 1 + this.ordinal() );
      }
      
      /** Returns the index of this member in the enum. Useful for indexing arrays. */
      public int attributeIndex(){
    	  // 0-based slot in the row's value array.
    	  return this.ordinal();
      }

   }
   
   /** Class name - used by logger */
   private static final String CLZ_NAM = InstancePropertySetsQuery.class.getName();
   
   /** Logger instance */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Six select columns. IS_MANUAL is CHAR (code 1), names and owner type are VARCHAR (12), and
    * ids are NUMERIC (2) read as Long. The enum order must stay aligned with the columns the
    * statement returns.
    */
   @Override
   protected void initStructure(){

	   // =============================================================================================================================
	   // |  Select Columns                                                                                                           |
	   // =============================================================================================================================
       
       /*---------------- Attribute [InstanceId] ----------------*/         
       select(new FlexLongDBColumn(InstancePropertySetsQuery.AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, AttributesEnum.InstanceId.name()));

       /*---------------- Attribute [PropertySetId] ----------------*/         
       select(new FlexLongDBColumn(InstancePropertySetsQuery.AttributesEnum.PropertySetId.columnIndex(), "PROPERTY_SET_ID", 2, AttributesEnum.PropertySetId.name()));

       /*---------------- Attribute [PropertySetName] ----------------*/         
       select(new FlexStringDBColumn(InstancePropertySetsQuery.AttributesEnum.PropertySetName.columnIndex(), "PROPERTY_SET_NAME", 12, AttributesEnum.PropertySetName.name()));

       /*---------------- Attribute [OwnerType] ----------------*/         
       select(new FlexStringDBColumn(InstancePropertySetsQuery.AttributesEnum.OwnerType.columnIndex(), "OWNER_TYPE", 12, AttributesEnum.OwnerType.name()));

       /*---------------- Attribute [OwnerId] ----------------*/         
       select(new FlexLongDBColumn(InstancePropertySetsQuery.AttributesEnum.OwnerId.columnIndex(), "OWNER_ID", 2, AttributesEnum.OwnerId.name()));

       /*---------------- Attribute [IsManual] ----------------*/         
       select(new FlexStringDBColumn(InstancePropertySetsQuery.AttributesEnum.IsManual.columnIndex(), "IS_MANUAL", 1, AttributesEnum.IsManual.name()));


   
   }
   
   /**
    * A new row for each fetched result.
    */
   @Override
   public InstancePropertySetsQueryResultRow createRowInstance() {
      return new InstancePropertySetsQueryResultRow();
   }

   /**
    * Logger tied to this class's name.
    */
   @Override
   protected FlexLogger getLogger(){
      return LOG;
   }
}
