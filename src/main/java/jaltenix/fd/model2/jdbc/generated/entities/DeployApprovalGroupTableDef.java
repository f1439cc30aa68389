package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.DeployApprovalGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated DB Table Structure object for 'FD.DEPLOY_APPROVAL_GROUP' table.
 *
 * Base class 'DeployApprovalGroupTableDef'.
 *
 */
public class DeployApprovalGroupTableDef extends FlexDBTable<DeployApprovalGroupDBRow>
{
   private static final String CLZ_NAM = DeployApprovalGroupTableDef.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Created eagerly when the class loads, so singleton() never returns null and every row shares
    * this one instance.
    */
   private static DeployApprovalGroupTableDef singleton = new DeployApprovalGroupTableDef();

   /**
    * Private so the static field above stays the only instance.
    */
   private DeployApprovalGroupTableDef()
   {
      // All base initialization happens in the base class's constructor
   }

   /**
    * Get the singleton instance of the definition object.
    */
   public static DeployApprovalGroupTableDef singleton()
   {
      return singleton;
   }

   /**
    * Enumeration of the table columns' names.
    *
    */
   public static enum AttributesEnum
   {
      /**
       * The declaration order is the column order: it fixes both the JDBC column index and the row
       * attribute index, so new constants belong at the end.
       */
      ApprovalGroupId,
      ApprovalId,
      GroupId,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber;

      /**
       * @return The ordinal index as it maps to the column index for JDBC <i>Result Set</i>.
       */
      public int columnIndex()
      {
         // JDBC result set columns start at 1, so the first constant, ordinal 0, maps to column 1
         // and VersionNumber, ordinal 7, to column 8.
         return 1 + this.ordinal();
      }

      /**
       * @return The ordinal index as it maps to the zero-based attribute index for FlexDBRow.
       */
      public int attributeIndex()
      {
         // The row's attribute storage starts at 0, so this is always one less than columnIndex().
         return this.ordinal();
      }
   }

   /**
    * Returns the structure definition of this table as a list of its columns/attributes.
    */
   @Override
   protected List<FlexDBColumn> initStructure()
   {
      // Columns are added in enum order so each list position matches its attribute index.
      List<FlexDBColumn> columns = new ArrayList<>();

      // The primary key; the two boolean flags are true here, while on every other column only the
      // second one is.
      columns.add(new FlexLongDBColumn(AttributesEnum.ApprovalGroupId.columnIndex(),
         "APPROVAL_GROUP_ID", java.sql.Types.NUMERIC, true, true, 20, AttributesEnum.ApprovalGroupId.name()));

      columns.add(new FlexLongDBColumn(AttributesEnum.ApprovalId.columnIndex(),
         "APPROVAL_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.ApprovalId.name()));

      columns.add(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(),
         "GROUP_ID", java.sql.Types.NUMERIC, false, true, 20, AttributesEnum.GroupId.name()));

      columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
         "CREATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));

      columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
         "CREATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));

      columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
         "UPDATED_ON", java.sql.Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));

      columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
         "UPDATED_BY", java.sql.Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));

      // VersionNumber alone has the second boolean false, unlike every other column in this table.
      columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
         "VERSION_NUMBER", java.sql.Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));


      return columns;
   }

   /**
    * This method gets the name in the DB for the 'schema' or 'owner' of the table.
    */
   @Override
   public String getSchemaName()
   {
      // Schema and table name are returned as fixed strings, so a renamed table needs this class
      // changed too.
      return "FD";
   }

   /**
    * This method gets the name in the DB for this table.
    */
   @Override
   public String getTableName()
   {
      return "DEPLOY_APPROVAL_GROUP";
   }

   /**
    * Get the logger instance.
    */
   @Override
   protected FlexLogger getLogger()
   {
      return DeployApprovalGroupTableDef.LOG;
   }

   /**
    * Create a new, empty row for this table.
    */
   @Override
   public DeployApprovalGroupDBRow createRowInstance()
   {
      // A new row built through this definition, with every attribute starting empty.
      return new DeployApprovalGroupDBRow();
   }


}

// EOF: DeployApprovalGroupTableDef base class
