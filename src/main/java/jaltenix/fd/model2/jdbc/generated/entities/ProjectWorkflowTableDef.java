/*
 * Describes the PROJECT_WORKFLOW table in schema FD: a single instance built in a static block,
 * ten columns listed in initStructure, and a factory for ProjectWorkflowDBRow objects. Each
 * AttributesEnum constant fixes both a zero-based attribute slot (its ordinal) and a one-based
 * JDBC column index (ordinal plus one), and initStructure adds the columns in that same order.
 * Adding, removing or reordering a constant shifts the indexes of every later attribute, so the
 * column list and any code that relies on these indexes must be updated together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowDBRow;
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

/**
 * The definition of the PROJECT_WORKFLOW table. This class provides a type safe way of accessing database
 * column definitions and avoid hardcoding column indexes and column names.
 *
 *
 */

public class ProjectWorkflowTableDef extends FlexDBTable<ProjectWorkflowDBRow>
{
   /*************************************************
    * Class private and static variables and constants
    ************************************************/

   private static final String CLZ_NAM = ProjectWorkflowTableDef.class.getName();
   /**
    * Static initializers run in textual order, so this is set before the static block below
    * constructs the singleton.
    */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   private static ProjectWorkflowTableDef singleton;

   public static enum AttributesEnum
   {
      /**
       * Order matters: ProjectWorkflowId is attribute 0 and column 1, WorkflowId is attribute 4
       * and column 5, VersionNumber is attribute 9 and column 10.
       */
      ProjectWorkflowId, IsActive, ProjectId, ProjectWorkflowType, WorkflowId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

      /**
       * Convert the attribute ordinal to a column index. This can be done since the index starts with zero and column index starts with 1.
       *
       * @return the index of the column (NOT POJO).
       */
      public int columnIndex()
      {
         return 1 + this.ordinal();
      }

      public int attributeIndex()
      {
         return this.ordinal();
      }
   }

   /*************************************************************
    * Constructor and bootstrap
    *************************************************************/

   private ProjectWorkflowTableDef()
   {

   }

   static
   {
      // Runs once at class initialization, and the private constructor leaves this as the only
      // instance.
      singleton = new ProjectWorkflowTableDef();
   }

   /**
    * Needs no lazy creation or locking, because the JVM runs the static block once before any
    * caller can reach this method.
    */
   public static ProjectWorkflowTableDef singleton()
   {
      return singleton;

   }

   /**
    * Gets the schema name of this table.
    *
    * @see jaltenix.fd.model2.jdbc.framework.FlexDBTable#getSchemaName ()
    */
   @Override
   public String getSchemaName()
   {
      return "FD";
   }

   /**
    * Gets the table name related to this row data.
    *
    *
    * @see jaltenix.fd.model2.jdbc.framework.FlexDBTable#getTableName()
    */
   @Override
   public String getTableName()
   {
      return "PROJECT_WORKFLOW";
   }

   /*************************************************************
    * Overriden Methods
    *************************************************************/

   @Override
   protected List<FlexDBColumn> initStructure()
   {
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

      // PROJECT_WORKFLOW_ID is the only column here whose first boolean flag is true.
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectWorkflowId.columnIndex(), "PROJECT_WORKFLOW_ID", Types.NUMERIC, true, true, 20,
            AttributesEnum.ProjectWorkflowId.name()));
      // IS_ACTIVE is a one-character CHAR column exposed as a String attribute, not as a Boolean.
      columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", Types.CHAR, false, true, 1, AttributesEnum.IsActive.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.ProjectWorkflowType.columnIndex(), "PROJECT_WORKFLOW_TYPE", Types.VARCHAR, false, true, 50,
            AttributesEnum.ProjectWorkflowType.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowId.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
      // As with the other columns, the last argument is the enum constant name, so the attribute
      // is named "VersionNumber" while the database column is VERSION_NUMBER; it is also the only
      // column with both boolean flags false.
      columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8,
            AttributesEnum.VersionNumber.name()));
      return columns;
   }

   @Override
   protected FlexLogger getLogger()
   {
      return LOG;
   }

   @Override
   public ProjectWorkflowDBRow createRowInstance()
   {
      // A new row object is created on each call.
      ProjectWorkflowDBRow row = new ProjectWorkflowDBRow();
      return row;
   }
}
