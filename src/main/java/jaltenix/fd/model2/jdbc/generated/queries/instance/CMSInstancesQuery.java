package jaltenix.fd.model2.jdbc.generated.queries.instance;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Lists CMS instances with their instance code, name, description and active flag. It takes no
 * bind parameters.
 */
public class CMSInstancesQuery extends FlexDBGeneratedQuery<CMSInstancesQueryResultRow> {
   
   /**
    * List of all attributes for query CMSInstancesQuery. The position in this enum determines the column index also.
    */
   public static enum AttributesEnum {
    // -----------------------------------------------------------------------------------------------------------------------------
    // | Attribute Name                                  | DB Column             | DB Column Type | Java Type      | Java Type in Result Row |
    // =============================================================================================================================
       CmsId                                        // | CMS_ID                | Long           | Long           | Long
      ,Name                                         // | NAME                  | String         | String         | String
      ,InstanceId                                   // | INSTANCE_ID           | Long           | Long           | Long
      ,InstanceCode                                 // | INSTANCE_CODE         | String         | String         | String
      ,InstanceName                                 // | INSTANCE_NAME         | String         | String         | String
      ,Description                                  // | DESCRIPTION           | String         | String         | String
      ,IsActive                                     // | IS_ACTIVE             | String         | String         | String
       ;
      

      /**
       * 1-based column position. For example, Description has ordinal 5 and reads column 6.
       */
      public int columnIndex(){
    	  return ( 1 + this.ordinal() );
      }
      
      /** Returns the index of this member in the enum. Useful for indexing arrays. */
      public int attributeIndex(){
    	  // 0-based slot used by the result row's index constants.
    	  return this.ordinal();
      }

   }
   
   /** Class name - used by logger */
   private static final String CLZ_NAM = CMSInstancesQuery.class.getName();
   
   /** Logger instance */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Seven select columns in enum order. IS_ACTIVE uses Types code 1 (CHAR), while the other text
    * columns use 12 (VARCHAR). Ids use 2 (NUMERIC) and are read as Long.
    */
   @Override
   protected void initStructure(){

	   // =============================================================================================================================
	   // |  Select Columns                                                                                                           |
	   // =============================================================================================================================
       
       /*---------------- Attribute [CmsId] ----------------*/         
       select(new FlexLongDBColumn(CMSInstancesQuery.AttributesEnum.CmsId.columnIndex(), "CMS_ID", 2, AttributesEnum.CmsId.name()));

       /*---------------- Attribute [Name] ----------------*/         
       select(new FlexStringDBColumn(CMSInstancesQuery.AttributesEnum.Name.columnIndex(), "NAME", 12, AttributesEnum.Name.name()));

       /*---------------- Attribute [InstanceId] ----------------*/         
       select(new FlexLongDBColumn(CMSInstancesQuery.AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, AttributesEnum.InstanceId.name()));

       /*---------------- Attribute [InstanceCode] ----------------*/         
       select(new FlexStringDBColumn(CMSInstancesQuery.AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE", 12, AttributesEnum.InstanceCode.name()));

       /*---------------- Attribute [InstanceName] ----------------*/         
       select(new FlexStringDBColumn(CMSInstancesQuery.AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", 12, AttributesEnum.InstanceName.name()));

       /*---------------- Attribute [Description] ----------------*/         
       select(new FlexStringDBColumn(CMSInstancesQuery.AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, AttributesEnum.Description.name()));

       /*---------------- Attribute [IsActive] ----------------*/         
       select(new FlexStringDBColumn(CMSInstancesQuery.AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, AttributesEnum.IsActive.name()));


   
   }
   
   /**
    * Supplies a new row for each fetched result.
    */
   @Override
   public CMSInstancesQueryResultRow createRowInstance() {
      return new CMSInstancesQueryResultRow();
   }

   /**
    * Logger tied to this class's name.
    */
   @Override
   protected FlexLogger getLogger(){
      return LOG;
   }
}
