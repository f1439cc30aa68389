/*
 * Describes the FD.FLX_WORK_ITEM table with eleven attributes. Their enum order sets both each
 * attribute's zero-based slot and its one-based column position, initStructure builds the column
 * list in that same order, and createRowInstance makes FlxWorkItemDBRow rows. The single instance
 * is created when the class loads and returned by singleton(), and the private constructor keeps
 * other code from making more. The trailing audit and version columns repeat the layout used by
 * the other definitions in this package, here at positions 7 through 11.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FlxWorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class FlxWorkItemTableDef extends FlexDBTable<FlxWorkItemDBRow> {

   private static final String CLZ_NAM = FlxWorkItemTableDef.class.getName();
   private static final FlexLogger    LOG     = FlexLogger.getLogger(CLZ_NAM);
   
   /**
    * Created after LOG during static initialization, so the logger exists before the instance
    * does.
    */
   private static FlxWorkItemTableDef singleton = new FlxWorkItemTableDef();
   
   private FlxWorkItemTableDef () {
   }
   
   public static FlxWorkItemTableDef singleton () {
      return( singleton);
   }
   
   public enum AttributesEnum
   {
      // Do not rearrange or insert in the middle
      FlxWorkItemId,
      Assignee,
      Description,
      Status,
      Title,
      Type,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber
      ;

      /**
       * Ordinal plus one: FlxWorkItemId is column 1, and Status, with ordinal 3, is column 4.
       */
      public int columnIndex()
      {
         return( 1 + ordinal());
      }

      /**
       * Zero-based, so Status reads from slot 3 of a row's attributes.
       */
      public int attributeIndex()
      {
         return( ordinal());
      }
   };
   
   @Override
   protected List<FlexDBColumn> initStructure() {
      // Built in enum order; adding a column anywhere other than at its ordinal position would
      // make list position and columnIndex disagree.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn> ();
      
      // Only FlxWorkItemId has true as its first flag in this table.
      columns.add(
            new FlexLongDBColumn(
              AttributesEnum.FlxWorkItemId.columnIndex(),
              "FLX_WORK_ITEM_ID",
              Types.NUMERIC,
              true,
              true,
              20,
              AttributesEnum.FlxWorkItemId.name()
           ));
   
      // Assignee and Status are both Long columns, but only Status passes true as its second flag.
      columns.add(
            new FlexLongDBColumn(
              AttributesEnum.Assignee.columnIndex(),
              "ASSIGNEE",
              Types.NUMERIC,
              false,
              false,
              20,
              AttributesEnum.Assignee.name()
           ));
   
      // Description here is a CLOB mapped by FlexClobDBColumn, whereas the status table keeps its
      // Description as VARCHAR.
      columns.add(
            new FlexClobDBColumn(
              AttributesEnum.Description.columnIndex(),
              "DESCRIPTION",
              Types.CLOB,
              false,
              false,
              4000,
              AttributesEnum.Description.name()
           ));
   
      columns.add(
            new FlexLongDBColumn(
              AttributesEnum.Status.columnIndex(),
              "STATUS",
              Types.NUMERIC,
              false,
              true,
              20,
              AttributesEnum.Status.name()
           ));
   
      columns.add(
            new FlexStringDBColumn(
              AttributesEnum.Title.columnIndex(),
              "TITLE",
              Types.VARCHAR,
              false,
              true,
              250,
              AttributesEnum.Title.name()
           ));
   
      // Type is a plain VARCHAR string, with no enum or lookup applied by this definition.
      columns.add(
            new FlexStringDBColumn(
              AttributesEnum.Type.columnIndex(),
              "TYPE",
              Types.VARCHAR,
              false,
              true,
              50,
              AttributesEnum.Type.name()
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
      // Together with getSchemaName, this names FD.FLX_WORK_ITEM.
      return "FLX_WORK_ITEM";
   }
   
   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   public FlxWorkItemDBRow createRowInstance() {
      // Each call builds a new, separate row object.
      return new FlxWorkItemDBRow();
   }

}
