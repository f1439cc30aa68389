/*
 * Table definition for NOTIFICATION_EVENT in schema FD. One eagerly created singleton supplies the
 * column list, names, logger and new NotificationEventDBRow instances. AttributesEnum fixes the
 * attribute order, and both the column positions built here and the index constants in
 * NotificationEventGenDBRow are derived from its ordinals.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.NotificationEventDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class NotificationEventTableDef extends
                  FlexDBTable<NotificationEventDBRow>
{
   private static final String CLZ_NAM = NotificationEventTableDef.class.getName();
   /**
    * LOG is declared before singleton, and static fields initialize in textual order, so LOG is
    * already assigned if getLogger() is reached while the singleton is being constructed.
    */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   private static NotificationEventTableDef singleton = new NotificationEventTableDef();

   /**
    * The constructor is private, so the static singleton field holds the only instance.
    */
   private NotificationEventTableDef()
   {
      super();
   }

   public static NotificationEventTableDef singleton()
   {
      return( singleton );
   }

   /**
    * Constant order is column order: adding or moving a constant shifts every later index here and
    * in the row class.
    */
   public enum AttributesEnum
   {
      NotificationEventId,
      EventCode,
      NotificationId,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber;

      /**
       * One-based position; for example, EventCode (ordinal 1) gives 2 and VersionNumber gives 8.
       */
      public int columnIndex()
      {
         return( 1 + ordinal() );
      }

      /**
       * Zero-based slot used by the row accessors, always one less than columnIndex for the same
       * constant.
       */
      public int attributeIndex()
      {
         return( ordinal() );
      }
   }

   protected List<FlexDBColumn> initStructure()
   {
      // Columns are added in enum order, so each column's position in the returned list equals its
      // attribute index.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
      columns.add(new FlexLongDBColumn( AttributesEnum.NotificationEventId.columnIndex(), "NOTIFICATION_EVENT_ID", 2, true, true, 20, AttributesEnum.NotificationEventId.name() ));
      columns.add(new FlexStringDBColumn( AttributesEnum.EventCode.columnIndex(), "EVENT_CODE", 12, false, true, 50, AttributesEnum.EventCode.name()));
      columns.add(new FlexLongDBColumn( AttributesEnum.NotificationId.columnIndex(), "NOTIFICATION_ID", 2, false, true, 20, AttributesEnum.NotificationId.name() ));
      columns.add(new FlexTimestampDBColumn( AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name() ));
      columns.add(new FlexStringDBColumn( AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
      columns.add(new FlexTimestampDBColumn( AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name() ));
      columns.add(new FlexStringDBColumn( AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
      columns.add(new FlexIntegerDBColumn( AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name() ));
      return( columns );
   }

   public String getSchemaName()
   {
      return("FD");
   }

   public String getTableName()
   {
      return("NOTIFICATION_EVENT");
   }

   protected FlexLogger getLogger()
   {
      return(LOG);
   }

   public NotificationEventDBRow createRowInstance()
   {
      // Returns a new NotificationEventDBRow on every call rather than reusing an instance.
      return(new NotificationEventDBRow());
   }
}
