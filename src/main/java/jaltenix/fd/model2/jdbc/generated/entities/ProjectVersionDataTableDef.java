/*
 * Describes the FD.PROJECT_VERSION_DATA table to the FlexDBTable framework through one shared
 * instance. The nested enum fixes the order of the ten attributes and derives each column's
 * position from that order. initStructure turns the order into a list of typed column descriptors.
 * createRowInstance supplies the empty ProjectVersionDataDBRow objects the framework works with,
 * and callers reach the definition only through singleton(), since the constructor is private.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ProjectVersionDataTableDef extends FlexDBTable<ProjectVersionDataDBRow> {
   private static final String CLZ_NAM = ProjectVersionDataTableDef.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   /**
    * Built once when the class is initialised; it is declared after LOG, so LOG is already
    * assigned while this constructor runs.
    */
   private static ProjectVersionDataTableDef singleton = new ProjectVersionDataTableDef();
   
   private ProjectVersionDataTableDef() {
      super();
   }
   
   public static ProjectVersionDataTableDef singleton() {
      return singleton;
   }

   /**
    * Ordinal order is the single source of both indexes, so moving or inserting a constant shifts
    * the column position and attribute slot of every later constant.
    */
   public static enum AttributesEnum {
      ProjectVersionDataId,
      IsOutput,
      PassInContext,
      ProjectVersionDataKey,
      ProjectVersionId,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber
      ;
      /**
       * One-based position: CreatedOn has ordinal 5, so its columnIndex is 6.
       */
      public int columnIndex() {
         return 1 + ordinal();
      }
      /**
       * Zero-based slot in a row's values: CreatedOn gives 5, one less than its columnIndex.
       */
      public int attributeIndex() {
         return ordinal();
      }
   }
   
   @Override
   protected List<FlexDBColumn> initStructure() {
      // Descriptors are added in enum order, so each one's place in the list equals its
      // attributeIndex. Each takes the column position, the SQL column name, a java.sql.Types
      // code, two flags, a size and the enum constant's name.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
      // This first descriptor is the only one in the table whose first flag is true.
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionDataId.columnIndex(),
            "PROJECT_VERSION_DATA_ID",
            java.sql.Types.NUMERIC,
            true,
            true,
            20,
            AttributesEnum.ProjectVersionDataId.name()));
      // IS_OUTPUT and VERSION_NUMBER are the only columns here whose second flag is false.
      columns.add(new FlexStringDBColumn(AttributesEnum.IsOutput.columnIndex(),
            "IS_OUTPUT",
            java.sql.Types.CHAR,
            false,
            false,
            1,
            AttributesEnum.IsOutput.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.PassInContext.columnIndex(),
            "PASS_IN_CONTEXT",
            java.sql.Types.CHAR,
            false,
            true,
            1,
            AttributesEnum.PassInContext.name()));
      // The key is VARCHAR with size 255, while the two flag-like columns before it are CHAR of
      // size 1.
      columns.add(new FlexStringDBColumn(AttributesEnum.ProjectVersionDataKey.columnIndex(),
            "PROJECT_VERSION_DATA_KEY",
            java.sql.Types.VARCHAR,
            false,
            true,
            255,
            AttributesEnum.ProjectVersionDataKey.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(),
            "PROJECT_VERSION_ID",
            java.sql.Types.NUMERIC,
            false,
            true,
            20,
            AttributesEnum.ProjectVersionId.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),
            "CREATED_ON",
            java.sql.Types.TIMESTAMP,
            false,
            true,
            11,
            AttributesEnum.CreatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),
            "CREATED_BY",
            java.sql.Types.VARCHAR,
            false,
            true,
            128,
            AttributesEnum.CreatedBy.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),
            "UPDATED_ON",
            java.sql.Types.TIMESTAMP,
            false,
            true,
            11,
            AttributesEnum.UpdatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),
            "UPDATED_BY",
            java.sql.Types.VARCHAR,
            false,
            true,
            128,
            AttributesEnum.UpdatedBy.name()));
      // VERSION_NUMBER is NUMERIC with size 8 and uses an integer descriptor, while the NUMERIC id
      // columns use long descriptors with size 20.
      columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),
            "VERSION_NUMBER",
            java.sql.Types.NUMERIC,
            false,
            false,
            8,
            AttributesEnum.VersionNumber.name()));
      return columns;
   }
   
   @Override
   public String getSchemaName() {return "FD";}
   @Override
   public String getTableName() {return "PROJECT_VERSION_DATA";}

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   public ProjectVersionDataDBRow createRowInstance() {
      return new ProjectVersionDataDBRow();
   }

}
