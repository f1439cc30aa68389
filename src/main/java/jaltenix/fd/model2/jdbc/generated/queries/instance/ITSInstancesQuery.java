package jaltenix.fd.model2.jdbc.generated.queries.instance;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Lists issue tracking instances. The shape matches CMSInstancesQuery, but there is no Description
 * column and the first column is ISSUETRACKINGSYSTEMID.
 */
public class ITSInstancesQuery extends FlexDBGeneratedQuery<ITSInstancesQueryResultRow> {
   
   /**
    * List of all attributes for query ITSInstancesQuery. The position in this enum determines the column index also.
    */
   public static enum AttributesEnum {
    // -----------------------------------------------------------------------------------------------------------------------------
    // | Attribute Name                                  | DB Column             | DB Column Type | Java Type      | Java Type in Result Row |
    // =============================================================================================================================
       Issuetrackingsystemid                        // | ISSUETRACKINGSYSTEMID | Long           | Long           | Long
      ,Name                                         // | NAME                  | String         | String         | String
      ,InstanceId                                   // | INSTANCE_ID           | Long           | Long           | Long
      ,InstanceCode                                 // | INSTANCE_CODE         | String         | String         | String
      ,InstanceName                                 // | INSTANCE_NAME         | String         | String         | String
      ,IsActive                                     // | IS_ACTIVE             | String         | String         | String
       ;
      

      /**
       * 1-based position. IsActive has ordinal 5 and reads column 6.
       */
      public int columnIndex(){
    	  return ( 1 + this.ordinal() );
      }
      
      /** Returns the index of this member in the enum. Useful for indexing arrays. */
      public int attributeIndex(){
    	  // 0-based array slot, one less than columnIndex.
    	  return this.ordinal();
      }

   }
   
   /** Class name - used by logger */
   private static final String CLZ_NAM = ITSInstancesQuery.class.getName();
   
   /** Logger instance */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Six select columns. IS_ACTIVE is CHAR (code 1), text is VARCHAR (12) and ids are NUMERIC (2).
    * There are no where binds.
    */
   @Override
   protected void initStructure(){

	   // =============================================================================================================================
	   // |  Select Columns                                                                                                           |
	   // =============================================================================================================================
       
       /*---------------- Attribute [Issuetrackingsystemid] ----------------*/         
       select(new FlexLongDBColumn(ITSInstancesQuery.AttributesEnum.Issuetrackingsystemid.columnIndex(), "ISSUETRACKINGSYSTEMID", 2, AttributesEnum.Issuetrackingsystemid.name()));

       /*---------------- Attribute [Name] ----------------*/         
       select(new FlexStringDBColumn(ITSInstancesQuery.AttributesEnum.Name.columnIndex(), "NAME", 12, AttributesEnum.Name.name()));

       /*---------------- Attribute [InstanceId] ----------------*/         
       select(new FlexLongDBColumn(ITSInstancesQuery.AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, AttributesEnum.InstanceId.name()));

       /*---------------- Attribute [InstanceCode] ----------------*/         
       select(new FlexStringDBColumn(ITSInstancesQuery.AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE", 12, AttributesEnum.InstanceCode.name()));

       /*---------------- Attribute [InstanceName] ----------------*/         
       select(new FlexStringDBColumn(ITSInstancesQuery.AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", 12, AttributesEnum.InstanceName.name()));

       /*---------------- Attribute [IsActive] ----------------*/         
       select(new FlexStringDBColumn(ITSInstancesQuery.AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, AttributesEnum.IsActive.name()));


   
   }
   
   /**
    * Returns a new row for each result.
    */
   @Override
   public ITSInstancesQueryResultRow createRowInstance() {
      return new ITSInstancesQueryResultRow();
   }

   /**
    * Logger named after this class.
    */
   @Override
   protected FlexLogger getLogger(){
      return LOG;
   }
}
