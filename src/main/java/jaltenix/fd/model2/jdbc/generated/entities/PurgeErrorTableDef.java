/*
 * Describes the FD.PURGE_ERROR table as a single shared instance. It supplies the schema and table
 * names, eight column definitions built in initStructure, a logger, and a factory for
 * PurgeErrorDBRow. The nested AttributesEnum fixes the order of those columns. It yields both the
 * zero-based attribute slot used by the row class and the one-based column index passed to each
 * column object.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgeErrorDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class PurgeErrorTableDef extends FlexDBTable<PurgeErrorDBRow> {

   private static final String CLZ_NAM 
      = PurgeErrorTableDef.class.getName();
   private static final FlexLogger LOG
      = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Created eagerly in the static initializer after LOG is set. Because the constructor is
    * private, singleton() returns this one instance to every caller.
    */
   private static PurgeErrorTableDef singleton 
      = new PurgeErrorTableDef();
   
   private PurgeErrorTableDef() {
      super();
   }
   
   public static PurgeErrorTableDef singleton() {
      return singleton;
   }

   public enum AttributesEnum
   {
      PurgeErrorId,
      Action,
      ErrorMessage,
      FolderVersionId,
      PipelineExecId,
      ProjectVersionId,
      StackTrace,
      CreatedOn,
      ;

      /**
       * starting with 1 to offset attribute[0]
       * @return
       */
      public int columnIndex() {
         // Example: Action has ordinal 1, so columnIndex gives 2 while attributeIndex gives 1.
         return 1 + ordinal();
      }

      public int attributeIndex() {
         return ordinal();
      }
   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Columns are added in enum order, so list position matches attributeIndex. Each entry pairs
      // a SQL column name, a java.sql.Types code, two flags, a size and the enum name. The cast in
      // each row getter must match the column class chosen here: Long, String or Timestamp.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
      // PURGE_ERROR_ID is the only column in this table built with the first flag set to true.
      columns.add(new FlexLongDBColumn(
         AttributesEnum.PurgeErrorId.columnIndex(),
            "PURGE_ERROR_ID",
         Types.NUMERIC,
         true,
         true,
         20,
         AttributesEnum.PurgeErrorId.name()));
      columns.add(new FlexStringDBColumn(
         AttributesEnum.Action.columnIndex(),
            "ACTION",
         Types.VARCHAR,
         false,
         true,
         100,
         AttributesEnum.Action.name()));
      columns.add(new FlexStringDBColumn(
         AttributesEnum.ErrorMessage.columnIndex(),
            "ERROR_MESSAGE",
         Types.VARCHAR,
         false,
         true,
         500,
         AttributesEnum.ErrorMessage.name()));
      // The three id columns from here on are the only ones in this table whose second flag is
      // false.
      columns.add(new FlexLongDBColumn(
         AttributesEnum.FolderVersionId.columnIndex(),
            "FOLDER_VERSION_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.FolderVersionId.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.PipelineExecId.columnIndex(),
            "PIPELINE_EXEC_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.PipelineExecId.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.ProjectVersionId.columnIndex(),
            "PROJECT_VERSION_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.ProjectVersionId.name()));
      columns.add(new FlexStringDBColumn(
         AttributesEnum.StackTrace.columnIndex(),
            "STACK_TRACE",
         Types.VARCHAR,
         false,
         true,
         4000,
         AttributesEnum.StackTrace.name()));
      columns.add(new FlexTimestampDBColumn(
         AttributesEnum.CreatedOn.columnIndex(),
            "CREATED_ON",
         Types.TIMESTAMP,
         false,
         true,
         11,
         AttributesEnum.CreatedOn.name()));
      return columns;
   }

   @Override
   public String getSchemaName() {
      return "FD";
   }
   
   @Override
   public String getTableName() {
      return "PURGE_ERROR";
   }
   
   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   public PurgeErrorDBRow createRowInstance() {
      return new PurgeErrorDBRow();
   }
}
