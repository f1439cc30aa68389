/*
 * Describes FD.PURGE_FOLDER_VERSION_KEY as one shared instance. It supplies the schema and table
 * names, eleven column definitions, a logger, and a factory for PurgeFolderVersionKeyDBRow.
 * AttributesEnum is the single source of column order. Its ordinal gives the zero-based slot used
 * by PurgeFolderVersionKeyGenDBRow, and the ordinal plus one gives the column index handed to each
 * column object in initStructure.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgeFolderVersionKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class PurgeFolderVersionKeyTableDef extends FlexDBTable<PurgeFolderVersionKeyDBRow> {

   private static final String CLZ_NAM 
      = PurgeFolderVersionKeyTableDef.class.getName();
   private static final FlexLogger LOG
      = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Built during class initialization, after LOG is set. With the private constructor, this is
    * the only instance, and singleton() returns it.
    */
   private static PurgeFolderVersionKeyTableDef singleton 
      = new PurgeFolderVersionKeyTableDef();
   
   private PurgeFolderVersionKeyTableDef() {
      super();
   }
   
   public static PurgeFolderVersionKeyTableDef singleton() {
      return singleton;
   }

   public enum AttributesEnum
   {
      Age,
      EnvironmentId,
      FolderId,
      FolderRequestId,
      FolderVersionId,
      IsInSnapshot,
      PredeployWorkflowExecId,
      ProjectStreamId,
      ProjectVersionId,
      WorkflowExecutionId,
      WorkflowRequestId,
      ;

      /**
       * starting with 1 to offset attribute[0]
       * @return
       */
      public int columnIndex() {
         // Example: IsInSnapshot has ordinal 5, so its column index is 6 and its attribute slot is
         // 5. WorkflowRequestId, the last constant, gets 11 and 10.
         return 1 + ordinal();
      }

      public int attributeIndex() {
         return ordinal();
      }
   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Entries are appended in enum order, so list position equals attributeIndex. Ten columns
      // are NUMERIC with Long column objects, and one, IS_IN_SNAPSHOT, is a CHAR string, matching
      // the casts in the row class.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
      // Every column here is built with the first flag false, unlike the id column of PURGE_ERROR.
      // AGE also declares size 10, where the id columns declare 20.
      columns.add(new FlexLongDBColumn(
         AttributesEnum.Age.columnIndex(),
            "AGE",
         Types.NUMERIC,
         false,
         false,
         10,
         AttributesEnum.Age.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.EnvironmentId.columnIndex(),
            "ENVIRONMENT_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.EnvironmentId.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.FolderId.columnIndex(),
            "FOLDER_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.FolderId.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.FolderRequestId.columnIndex(),
            "FOLDER_REQUEST_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.FolderRequestId.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.FolderVersionId.columnIndex(),
            "FOLDER_VERSION_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.FolderVersionId.name()));
      // IS_IN_SNAPSHOT is the only column here with the second flag true and size 1, and the only
      // FlexStringDBColumn.
      columns.add(new FlexStringDBColumn(
         AttributesEnum.IsInSnapshot.columnIndex(),
            "IS_IN_SNAPSHOT",
         Types.CHAR,
         false,
         true,
         1,
         AttributesEnum.IsInSnapshot.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.PredeployWorkflowExecId.columnIndex(),
            "PREDEPLOY_WORKFLOW_EXEC_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.PredeployWorkflowExecId.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.ProjectStreamId.columnIndex(),
            "PROJECT_STREAM_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.ProjectStreamId.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.ProjectVersionId.columnIndex(),
            "PROJECT_VERSION_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.ProjectVersionId.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.WorkflowExecutionId.columnIndex(),
            "WORKFLOW_EXECUTION_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.WorkflowExecutionId.name()));
      columns.add(new FlexLongDBColumn(
         AttributesEnum.WorkflowRequestId.columnIndex(),
            "WORKFLOW_REQUEST_ID",
         Types.NUMERIC,
         false,
         false,
         20,
         AttributesEnum.WorkflowRequestId.name()));
      return columns;
   }

   /**
    * Returns the same schema as PurgeErrorTableDef. Together with getTableName, it identifies the
    * table as schema FD, table PURGE_FOLDER_VERSION_KEY.
    */
   @Override
   public String getSchemaName() {
      return "FD";
   }
   
   @Override
   public String getTableName() {
      return "PURGE_FOLDER_VERSION_KEY";
   }
   
   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   /**
    * Returns a new PurgeFolderVersionKeyDBRow on each call, never a shared or cached row.
    */
   @Override
   public PurgeFolderVersionKeyDBRow createRowInstance() {
      return new PurgeFolderVersionKeyDBRow();
   }
}
