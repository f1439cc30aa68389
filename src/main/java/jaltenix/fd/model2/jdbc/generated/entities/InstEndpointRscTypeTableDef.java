package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.InstEndpointRscTypeDBRow;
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
 * INST_ENDPOINT_RSC_TYPE Table Definition
 * row definition for table attributes and character length restraints.
 *
 */
public class InstEndpointRscTypeTableDef extends FlexDBTable<InstEndpointRscTypeDBRow> {
    // *********** Constants/Class Attributes *****************************
   @SuppressWarnings("unused")
   private static final String CLZ_NAM = InstEndpointRscTypeTableDef.class.getName();
   // *********** Logger Service **************************************************
   private static final FlexLogger LOG =
         FlexLogger.getLogger(CLZ_NAM);
   // *********** Instance Attributes **************************************
   /* Single shared table definition instance. */
   private static InstEndpointRscTypeTableDef          singleton = new InstEndpointRscTypeTableDef();

   /**
    * The constructor is private so the shared instance below is the only one, and every row built
    * from the no-argument path refers to it.
    */
   private InstEndpointRscTypeTableDef() {
   }

   /**
    * Returns the instance created when the class loads. It is never null and never replaced, so
    * callers may cache it or compare it by identity.
    */
   public static InstEndpointRscTypeTableDef singleton() {
      return singleton;
   }

   /*
    * The attributes enum provides iterative access to table columns. Columns are declared in the order that
    * mirrors the database table structure. The first value, InstEndpointId, has column index 1 and the
    * index increments with the ordinal position.
    */
   public static enum AttributesEnum {
      /**
       * Each constant's position fixes its column number and its slot in the row, so inserting,
       * removing or reordering a constant shifts every later index. For example, putting a value
       * before ResourceTypeId would move CreatedOn from column 3 to column 4.
       */
      InstEndpointId,
      ResourceTypeId,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      /** Column VersionNumber Length - 8 */
      VersionNumber;
      /**
       * This is a 1-based position, matching JDBC column and parameter numbering. InstEndpointId
       * gives 1 and VersionNumber gives 7.
       */
      public int columnIndex() {
         return 1 + this.ordinal();
      };

      /**
       * This is the 0-based slot used by row getters and setters. It is always exactly one less
       * than columnIndex, so VersionNumber gives 6.
       */
      public int attributeIndex() {
         return this.ordinal();
      };
   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Columns are appended in enum order, so the list position of each column equals its
      // attributeIndex. A column added out of order would break that correspondence.
      List<FlexDBColumn> rtnVal = new ArrayList<FlexDBColumn>();
      // *********** Field Definitions **************************************************
      // Column 1
      rtnVal.add(new FlexLongDBColumn(AttributesEnum.InstEndpointId.columnIndex(),
            "INST_ENDPOINT_ID", Types.NUMERIC, true, true, 20, 
            AttributesEnum.InstEndpointId.name()));
      // Column 2
      rtnVal.add(new FlexLongDBColumn(AttributesEnum.ResourceTypeId.columnIndex(),
            "RESOURCE_TYPE_ID", Types.NUMERIC, true, true, 20, 
            AttributesEnum.ResourceTypeId.name()));
      // Column 3
      rtnVal.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
            "CREATED_ON", Types.TIMESTAMP, false, true, 11, 
            AttributesEnum.CreatedOn.name()));
      // Column 4
      rtnVal.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
            "CREATED_BY", Types.VARCHAR, false, true, 128, 
            AttributesEnum.CreatedBy.name()));
      // Column 5
      rtnVal.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
            "UPDATED_ON", Types.TIMESTAMP, false, true, 11, 
            AttributesEnum.UpdatedOn.name()));
      // Column 6
      rtnVal.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
            "UPDATED_BY", Types.VARCHAR, false, true, 128, 
            AttributesEnum.UpdatedBy.name()));
      // Column 7
      rtnVal.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
            "VERSION_NUMBER", Types.NUMERIC, false, false, 8, 
            AttributesEnum.VersionNumber.name()));
      // Seven columns are returned, one per enum constant. The list and the enum must stay the
      // same length.
      return rtnVal;
   }

   @Override
   public String getSchemaName() {
      // This schema name is fixed and does not vary by environment.
      return "FD";
   }

   @Override
   public String getTableName() {
      return "INST_ENDPOINT_RSC_TYPE";
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   // Creates a new, empty row instance for this table.
   public InstEndpointRscTypeDBRow createRowInstance() {
      // The row object is built without a table argument. Its own constructor decides which
      // definition it is bound to.
      return new InstEndpointRscTypeDBRow();
   }
}
