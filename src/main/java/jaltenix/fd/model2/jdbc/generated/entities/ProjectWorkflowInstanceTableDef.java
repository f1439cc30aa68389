/*
 * Describes the PROJECT_WORKFLOW_INSTANCE table in schema FD for the Flex JDBC layer: one shared
 * instance, created when the class loads, lists the eight columns with their JDBC types and sizes
 * and creates new row objects. AttributesEnum ties two numbering schemes together: an attribute's
 * ordinal is its zero-based slot in a row, and ordinal plus one is its one-based JDBC column
 * index, which initStructure passes to each column. Row classes take their index constants from
 * this enum, so the enum order and the column list must change together.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectWorkflowInstanceDBRow;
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

/***********************************************************************************************
 * This class represents the metadata about a row the PROJECT_WORKFLOW_INSTANCE table
 * - column names
 * - column types and size
 * - nullable
 * - etc
 *
 ***********************************************************************************************/

public class ProjectWorkflowInstanceTableDef extends FlexDBTable<ProjectWorkflowInstanceDBRow>
{

   /*************************************************************
    * Class Member variables
    *************************************************************/

   private static final String CLZ_NAM = ProjectWorkflowInstanceTableDef.class.getName();
   /**
    * Declared above the static block, so static initialization sets it before the singleton is
    * constructed.
    */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   private static ProjectWorkflowInstanceTableDef singleton;

   /*************************************************************
    * Constructor and bootstrap
    *************************************************************/

   static {
      // Runs once when the class is initialized, so singleton() returns this same instance from
      // then on.
      singleton = new ProjectWorkflowInstanceTableDef();
   }

   /**
    * Private, so the static block is the only place an instance is created.
    */
   private ProjectWorkflowInstanceTableDef()
   {

   }

   public static ProjectWorkflowInstanceTableDef singleton()
   {
      return singleton;
   }

   public enum AttributesEnum
   {
      // By convenction the attributes name should match the JAVA attribute name. The value starts from 0
      ProjectWorkflowInstId, InstanceId, ProjectWorkflowId, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

      /**
       * Convert the ordinal to a column index. This can be done since the index starts with zero and column index starts with 1.
       *
       * @return the index of the column (NOT POJO).
       */
      public int columnIndex()
      {
         // For example ProjectWorkflowInstId gives 1 and VersionNumber gives 8, matching JDBC's
         // one-based column numbering.
         return 1 + this.ordinal();
      }

      public int attributeIndex()
      {
         // Zero-based slot of the attribute inside a row: ProjectWorkflowInstId is 0,
         // VersionNumber is 7.
         return this.ordinal();
      }
   }

   @Override
   protected List<FlexDBColumn> initStructure()
   {
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();

      // Columns are added in enum order, so each column's position in the list equals its
      // attributeIndex; the last argument repeats the enum name, pairing the database column with
      // the row attribute.
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectWorkflowInstId.columnIndex(), "PROJECT_WORKFLOW_INST_ID", Types.NUMERIC, true, true, 20,
            AttributesEnum.ProjectWorkflowInstId.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.InstanceId.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectWorkflowId.columnIndex(), "PROJECT_WORKFLOW_ID", Types.NUMERIC, false, true, 20,
            AttributesEnum.ProjectWorkflowId.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
      // VERSION_NUMBER is the only Integer column and the only one here whose second boolean flag
      // is false.
      columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
      return columns;
   }

   /*
    * (non-Javadoc)
    * @see jaltenix.fd.model2.jdbc.framework.FlexDBTable#getSchemaName ()
    */
   @Override
   public String getSchemaName()
   {
      return "FD";
   }

   /*************************************************************
    * Overriden Methods
    *************************************************************/

   @Override
   public String getTableName()
   {
      return "PROJECT_WORKFLOW_INSTANCE";
   }

   @Override
   protected FlexLogger getLogger()
   {
      return LOG;
   }

   @Override
   public ProjectWorkflowInstanceDBRow createRowInstance()
   {
      // A new row is created on every call; no instance is cached or reused.
      ProjectWorkflowInstanceDBRow row = new ProjectWorkflowInstanceDBRow();
      return row;
   }

}
