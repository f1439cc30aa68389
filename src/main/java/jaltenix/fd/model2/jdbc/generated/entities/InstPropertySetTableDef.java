package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.InstPropertySetDBRow;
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
 * INST_PROPERTY_SET Table Definition
 * row definition for table attributes and character length restraints.
 *
 */
public class InstPropertySetTableDef extends FlexDBTable<InstPropertySetDBRow> {
    // *********** Constants/Class Attributes *****************************
   @SuppressWarnings("unused")
   private static final String CLZ_NAM = InstPropertySetTableDef.class.getName();
   // *********** Logger Service **************************************************
   private static final FlexLogger LOG =
         FlexLogger.getLogger(CLZ_NAM);
   // *********** Instance Attributes **************************************
   /* Single shared table definition instance. */
   private static InstPropertySetTableDef          singleton = new InstPropertySetTableDef();

   /**
    * The constructor is private so the static field holds the only instance.
    * InstPropertySetGenDBRow binds to it both on construction and on deserialization.
    */
   private InstPropertySetTableDef() {
   }

   /**
    * Returns the eagerly created instance, which is never null. Row deserialization depends on
    * this always returning the same object.
    */
   public static InstPropertySetTableDef singleton() {
      return singleton;
   }

   /*
    * The attributes enum provides iterative access to table columns. Columns are declared in the order that
    * mirrors the database table structure. The first value, InstanceId, has column index 1 and the
    * index increments with the ordinal position.
    */
   public static enum AttributesEnum {
      /**
       * The getter and setter indexes in InstPropertySetGenDBRow are derived from these ordinals.
       * Reordering the constants silently remaps which value each getter returns.
       */
      InstanceId,
      PropertySetId,
      /** Column IsManual Length - 1 */
      IsManual,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      /** Column VersionNumber Length - 8 */
      VersionNumber;
      /**
       * This is the 1-based JDBC-style position. IsManual is column 3.
       */
      public int columnIndex() {
         return 1 + this.ordinal();
      };

      /**
       * This is the 0-based row slot, as used by the INDEX constants in InstPropertySetGenDBRow.
       * IsManual gives 2, one less than its column index.
       */
      public int attributeIndex() {
         return this.ordinal();
      };
   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Entries are added in enum order so that list position equals attributeIndex. IS_MANUAL is
      // the only CHAR column, with length 1.
      List<FlexDBColumn> rtnVal = new ArrayList<FlexDBColumn>();
      // *********** Field Definitions **************************************************
      // Column 1
      rtnVal.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(),
            "INSTANCE_ID", Types.NUMERIC, true, true, 20, 
            AttributesEnum.InstanceId.name()));
      // Column 2
      rtnVal.add(new FlexLongDBColumn(AttributesEnum.PropertySetId.columnIndex(),
            "PROPERTY_SET_ID", Types.NUMERIC, true, true, 20, 
            AttributesEnum.PropertySetId.name()));
      // Column 3
      rtnVal.add(new FlexStringDBColumn(AttributesEnum.IsManual.columnIndex(),
            "IS_MANUAL", Types.CHAR, false, false, 1, 
            AttributesEnum.IsManual.name()));
      // Column 4
      rtnVal.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
            "CREATED_ON", Types.TIMESTAMP, false, true, 11, 
            AttributesEnum.CreatedOn.name()));
      // Column 5
      rtnVal.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
            "CREATED_BY", Types.VARCHAR, false, true, 128, 
            AttributesEnum.CreatedBy.name()));
      // Column 6
      rtnVal.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
            "UPDATED_ON", Types.TIMESTAMP, false, true, 11, 
            AttributesEnum.UpdatedOn.name()));
      // Column 7
      rtnVal.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
            "UPDATED_BY", Types.VARCHAR, false, true, 128, 
            AttributesEnum.UpdatedBy.name()));
      // Column 8
      rtnVal.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
            "VERSION_NUMBER", Types.NUMERIC, false, false, 8, 
            AttributesEnum.VersionNumber.name()));
      // Eight definitions are returned, matching the eight enum constants and the eight INDEX
      // constants in the row class.
      return rtnVal;
   }

   @Override
   public String getSchemaName() {
      // This schema name is fixed.
      return "FD";
   }

   @Override
   public String getTableName() {
      return "INST_PROPERTY_SET";
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   // Creates a new, empty row instance for this table.
   public InstPropertySetDBRow createRowInstance() {
      // The definition is not passed to the row. The row's default constructor attaches this
      // class's shared instance.
      return new InstPropertySetDBRow();
   }
}
