/*
 * Defines the FD.EVENT_LISTENER_FILTER table for the row framework through one shared instance
 * created when the class loads. AttributesEnum lists the nine attributes in column order, and
 * initStructure turns each constant into a typed column whose position comes from the constant's
 * ordinal. EventListenerFilterGenDBRow uses the same ordinals for its attribute slots.
 * createRowInstance hands out EventListenerFilterDBRow objects for this table.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EventListenerFilterDBRow;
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
 * {@link FlexDBTable}
 *
 */
public class EventListenerFilterTableDef extends FlexDBTable<EventListenerFilterDBRow>
{
   private static final String CLZ_NAM = EventListenerFilterTableDef.class.getName();
   
   /**
    * Declared before singleton, so it is already set when the private constructor runs during
    * static initialization.
    */
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
   
   // single instance of this table definition
   private static EventListenerFilterTableDef singleton = new EventListenerFilterTableDef();

   private EventListenerFilterTableDef()
   {
      super();
   }

   public static EventListenerFilterTableDef singleton()
   {
      return singleton;
   }

   
   /**
    * Column positions here and the accessor slots in EventListenerFilterGenDBRow both come from
    * this order, so reordering constants changes both sets of indexes together.
    */
   public static enum AttributesEnum 
   {    
      EventListenerFilterId,
      EventListenerId,
      FilterText,
      SequenceNumber,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber;

      /**
       * One-based, as JDBC numbers columns; FilterText, ordinal 2, gives column 3.
       */
      public int columnIndex()
      {
         return 1 + (this.ordinal());
      }

      /**
       * Zero-based slot used by the row accessors; FilterText is 2.
       */
      public int attributeIndex()
      {
         return (this.ordinal());
      }

   }


   
   /**
    * Returns a new list per call; only EVENT_LISTENER_FILTER_ID sets the first flag, and the
    * second flag is false only for FILTER_TEXT and VERSION_NUMBER.
    */
   @Override
   protected List<FlexDBColumn> initStructure()
   {
      List<FlexDBColumn> columns = new ArrayList<>();

      // column index, column name, JDBC type, flags, size, attribute name
      columns.add(new FlexLongDBColumn(AttributesEnum.EventListenerFilterId.columnIndex(),"EVENT_LISTENER_FILTER_ID", Types.NUMERIC, true, true, 20, AttributesEnum.EventListenerFilterId.name()));
      // Both id columns are NUMERIC of size 20 and are read as Long.
      columns.add(new FlexLongDBColumn(AttributesEnum.EventListenerId.columnIndex(),"EVENT_LISTENER_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EventListenerId.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.FilterText.columnIndex(),"FILTER_TEXT", Types.VARCHAR, false, false, 4000, AttributesEnum.FilterText.name()));
      columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(),"SEQUENCE_NUMBER", Types.NUMERIC, false, true, 8, AttributesEnum.SequenceNumber.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
      columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
	
      return columns;
   }

   @Override
   public String getSchemaName()
   {
      return "FD";
   }

   @Override
   public String getTableName()
   {
      return "EVENT_LISTENER_FILTER";
   }

   
   @Override
   protected FlexLogger getLogger()
   {
      return LOG;
   }

   @Override
   public EventListenerFilterDBRow createRowInstance()
   {
      return new EventListenerFilterDBRow();
   }


}
