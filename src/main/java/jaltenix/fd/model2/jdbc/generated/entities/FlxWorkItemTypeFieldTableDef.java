/*
 * Describes the FD.FLX_WORK_ITEM_TYPE_FIELD table for the row framework and is the definition
 * FlxWorkItemTypeFieldGenDBRow binds to. The enum fixes seven attributes in order, initStructure
 * turns them into typed column descriptors in that order, and createRowInstance returns
 * FlxWorkItemTypeFieldDBRow rows. The sole instance is built during class loading and reached
 * through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemTypeFieldDBRow;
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

public class FlxWorkItemTypeFieldTableDef extends FlexDBTable<FlxWorkItemTypeFieldDBRow> {

   private static final String CLZ_NAM = FlxWorkItemTypeFieldTableDef.class.getName();
   private static final FlexLogger    LOG     = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Initialized after LOG in textual order, so the logger is set before the constructor runs.
    */
   private static FlxWorkItemTypeFieldTableDef singleton = new FlxWorkItemTypeFieldTableDef();
   
   private FlxWorkItemTypeFieldTableDef () {
   }
   
   public static FlxWorkItemTypeFieldTableDef singleton () {
      return( singleton);
   }
   
   public enum AttributesEnum
   {
      // Do not rearrange or insert in the middle
      WorkItemTypeCode,
      PropertyDefinitionId,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber
      ;

      /**
       * Ordinal plus one: WorkItemTypeCode is 1, PropertyDefinitionId is 2 and VersionNumber is 7.
       */
      public int columnIndex()
      {
         return( 1 + ordinal());
      }

      /**
       * Zero-based, matching the INDEX constants of the generated row class.
       */
      public int attributeIndex()
      {
         return( ordinal());
      }
   };
   
   @Override
   protected List<FlexDBColumn> initStructure() {
      // Entries go in enum order, keeping each list position one less than that column's
      // columnIndex.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn> ();
      
      // The first two columns both pass true as their first flag, unlike the other two table
      // definitions here, which set it on one column only; the type code is a String and the
      // property definition id a Long.
      columns.add(
            new FlexStringDBColumn(
              AttributesEnum.WorkItemTypeCode.columnIndex(),
              "WORK_ITEM_TYPE_CODE",
              Types.VARCHAR,
              true,
              true,
              50,
              AttributesEnum.WorkItemTypeCode.name()
           ));
   
      columns.add(
            new FlexLongDBColumn(
              AttributesEnum.PropertyDefinitionId.columnIndex(),
              "PROPERTY_DEFINITION_ID",
              Types.NUMERIC,
              true,
              true,
              20,
              AttributesEnum.PropertyDefinitionId.name()
           ));
   
      columns.add(
            new FlexTimestampDBColumn(
              AttributesEnum.CreatedOn.columnIndex(),
              "CREATED_ON",
              Types.TIMESTAMP,
              false,
              true,
              11,
              AttributesEnum.CreatedOn.name()
           ));
   
      columns.add(
            new FlexStringDBColumn(
              AttributesEnum.CreatedBy.columnIndex(),
              "CREATED_BY",
              Types.VARCHAR,
              false,
              true,
              128,
              AttributesEnum.CreatedBy.name()
           ));
   
      columns.add(
            new FlexTimestampDBColumn(
              AttributesEnum.UpdatedOn.columnIndex(),
              "UPDATED_ON",
              Types.TIMESTAMP,
              false,
              true,
              11,
              AttributesEnum.UpdatedOn.name()
           ));
   
      columns.add(
            new FlexStringDBColumn(
              AttributesEnum.UpdatedBy.columnIndex(),
              "UPDATED_BY",
              Types.VARCHAR,
              false,
              true,
              128,
              AttributesEnum.UpdatedBy.name()
           ));
   
      // VersionNumber is the only column in this table with false as its second flag.
      columns.add(
            new FlexIntegerDBColumn(
              AttributesEnum.VersionNumber.columnIndex(),
              "VERSION_NUMBER",
              Types.NUMERIC,
              false,
              false,
              8,
              AttributesEnum.VersionNumber.name()
           ));
   
      return columns;
   }   

   @Override
   public String getSchemaName() {
      return "FD";
   }

   @Override
   public String getTableName () {
      // Together with getSchemaName, this names FD.FLX_WORK_ITEM_TYPE_FIELD.
      return "FLX_WORK_ITEM_TYPE_FIELD";
   }
   
   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   public FlxWorkItemTypeFieldDBRow createRowInstance() {
      // Builds a new entity subclass instance on each call.
      return new FlxWorkItemTypeFieldDBRow();
   }

}
