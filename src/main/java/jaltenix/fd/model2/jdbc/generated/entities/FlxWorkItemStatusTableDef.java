/*
 * Describes the FD.FLX_WORK_ITEM_STATUS table for the row framework. The enum fixes each
 * attribute's position, initStructure turns that into an ordered list of typed column descriptors,
 * and createRowInstance supplies rows of the matching class. One instance exists: it is created
 * when the class loads and handed out by singleton(), and the generated row class uses it in its
 * constructor and after deserialization. Attribute slots and column positions both come from the
 * enum ordinal, so the enum, the column list and the row's INDEX constants agree only while they
 * share one order.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemStatusDBRow;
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

public class FlxWorkItemStatusTableDef extends FlexDBTable<FlxWorkItemStatusDBRow> {

   private static final String CLZ_NAM = FlxWorkItemStatusTableDef.class.getName();
   private static final FlexLogger    LOG     = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Declared after LOG, so static initialization has already set the logger when this instance is
    * constructed.
    */
   private static FlxWorkItemStatusTableDef singleton = new FlxWorkItemStatusTableDef();
   
   private FlxWorkItemStatusTableDef () {
   }
   
   public static FlxWorkItemStatusTableDef singleton () {
      return( singleton);
   }
   
   public enum AttributesEnum
   {
      // Do not rearrange or insert in the middle
      StatusId,
      Description,
      IsActive,
      Name,
      SortNumber,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber
      ;

      /**
       * One-based position, ordinal plus one: StatusId gives 1 and VersionNumber gives 10.
       */
      public int columnIndex()
      {
         return( 1 + ordinal());
      }

      /**
       * Zero-based slot used by the row's attribute store; for example, Name is 3.
       */
      public int attributeIndex()
      {
         return( ordinal());
      }
   };
   
   @Override
   protected List<FlexDBColumn> initStructure() {
      // Columns are added in enum order, so list position equals attributeIndex and each entry's
      // first argument is that position plus one.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn> ();
      
      // StatusId is the only column in this table with true as its first flag, and it is read as
      // Long.
      columns.add(
            new FlexLongDBColumn(
              AttributesEnum.StatusId.columnIndex(),
              "STATUS_ID",
              Types.NUMERIC,
              true,
              true,
              20,
              AttributesEnum.StatusId.name()
           ));
   
      columns.add(
            new FlexStringDBColumn(
              AttributesEnum.Description.columnIndex(),
              "DESCRIPTION",
              Types.VARCHAR,
              false,
              false,
              250,
              AttributesEnum.Description.name()
           ));
   
      // IsActive is declared as CHAR but mapped by a String column, which is why the row exposes
      // it as a String.
      columns.add(
            new FlexStringDBColumn(
              AttributesEnum.IsActive.columnIndex(),
              "IS_ACTIVE",
              Types.CHAR,
              false,
              true,
              1,
              AttributesEnum.IsActive.name()
           ));
   
      columns.add(
            new FlexStringDBColumn(
              AttributesEnum.Name.columnIndex(),
              "NAME",
              Types.VARCHAR,
              false,
              true,
              50,
              AttributesEnum.Name.name()
           ));
   
      columns.add(
            new FlexIntegerDBColumn(
              AttributesEnum.SortNumber.columnIndex(),
              "SORT_NUMBER",
              Types.NUMERIC,
              false,
              true,
              8,
              AttributesEnum.SortNumber.name()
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
   
      // VersionNumber, like Description, passes false as its second flag, unlike the other columns
      // here.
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
      return "FLX_WORK_ITEM_STATUS";
   }
   
   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   public FlxWorkItemStatusDBRow createRowInstance() {
      // Creates the concrete entity subclass, not the generated base, so rows made through the
      // table get whatever FlxWorkItemStatusDBRow adds.
      return new FlxWorkItemStatusDBRow();
   }

}
