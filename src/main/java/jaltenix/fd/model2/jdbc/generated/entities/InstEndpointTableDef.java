package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.InstEndpointDBRow;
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
 * INST_ENDPOINT Table Definition
 * row definition for table attributes and character length restraints.
 *
 */
public class InstEndpointTableDef extends FlexDBTable<InstEndpointDBRow> {
    // *********** Constants/Class Attributes *****************************
   @SuppressWarnings("unused")
   private static final String CLZ_NAM = InstEndpointTableDef.class.getName();
   // *********** Logger Service **************************************************
   private static final FlexLogger LOG =
         FlexLogger.getLogger(CLZ_NAM);
   // *********** Instance Attributes **************************************
   /* Single shared table definition instance. */
   private static InstEndpointTableDef          singleton = new InstEndpointTableDef();

   /**
    * The constructor is private so only the static instance below exists. Row classes bind to that
    * instance by reference.
    */
   private InstEndpointTableDef() {
   }

   /**
    * Returns the eagerly created shared definition. It is never null, because the static field is
    * assigned during class initialisation.
    */
   public static InstEndpointTableDef singleton() {
      return singleton;
   }

   /*
    * The attributes enum provides iterative access to table columns. Columns are declared in the order that
    * mirrors the database table structure. The first value, InstEndpointId, has column index 1 and the
    * index increments with the ordinal position.
    */
   public static enum AttributesEnum {
      /**
       * The declaration order fixes both numbering schemes. Here, unlike INST_ENDPOINT_RSC_TYPE,
       * EndpointId and InstanceId sit at columns 2 and 3, so the audit columns start at 4.
       */
      InstEndpointId,
      EndpointId,
      InstanceId,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      /** Column VersionNumber Length - 8 */
      VersionNumber;
      /**
       * This is the 1-based JDBC-style position. It runs from 1 for InstEndpointId to 8 for
       * VersionNumber.
       */
      public int columnIndex() {
         return 1 + this.ordinal();
      };

      /**
       * This is the 0-based slot in the row's value storage, always columnIndex minus one.
       * VersionNumber gives 7.
       */
      public int attributeIndex() {
         return this.ordinal();
      };
   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Entries must be added in enum order so that the position in this list matches
      // attributeIndex. Eight entries are expected, one per constant.
      List<FlexDBColumn> rtnVal = new ArrayList<FlexDBColumn>();
      // *********** Field Definitions **************************************************
      // Column 1
      rtnVal.add(new FlexLongDBColumn(AttributesEnum.InstEndpointId.columnIndex(),
            "INST_ENDPOINT_ID", Types.NUMERIC, true, true, 20, 
            AttributesEnum.InstEndpointId.name()));
      // Column 2
      rtnVal.add(new FlexLongDBColumn(AttributesEnum.EndpointId.columnIndex(),
            "ENDPOINT_ID", Types.NUMERIC, false, true, 20, 
            AttributesEnum.EndpointId.name()));
      // Column 3
      rtnVal.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(),
            "INSTANCE_ID", Types.NUMERIC, false, true, 20, 
            AttributesEnum.InstanceId.name()));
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
      // The list size must equal the number of AttributesEnum constants. A mismatch would leave an
      // attribute slot with no column definition, or the reverse.
      return rtnVal;
   }

   @Override
   public String getSchemaName() {
      // This schema name is fixed.
      return "FD";
   }

   @Override
   public String getTableName() {
      return "INST_ENDPOINT";
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   // Creates a new, empty row instance for this table.
   public InstEndpointDBRow createRowInstance() {
      // The new row's constructor picks its own table definition, because none is passed here.
      return new InstEndpointDBRow();
   }
}
