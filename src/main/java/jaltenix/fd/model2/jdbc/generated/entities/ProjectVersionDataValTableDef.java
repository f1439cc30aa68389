/*
 * Describes the FD.PROJECT_VERSION_DATA_VAL table to the FlexDBTable framework through one shared
 * instance. Each row holds a text value, a sequence number and a PROJECT_VERSION_DATA_ID value,
 * alongside audit columns. The nested enum fixes the attribute order, and initStructure builds the
 * column descriptors in that same order. createRowInstance hands the framework empty
 * ProjectVersionDataValDBRow objects, and the generated row class reads its slot constants from
 * this enum.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionDataValDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ProjectVersionDataValTableDef extends FlexDBTable<ProjectVersionDataValDBRow> {
   private static final String CLZ_NAM = ProjectVersionDataValTableDef.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   /**
    * Created during class initialisation, after LOG is assigned; the private constructor keeps
    * this the only instance.
    */
   private static ProjectVersionDataValTableDef singleton = new ProjectVersionDataValTableDef();
   
   private ProjectVersionDataValTableDef() {
      super();
   }
   
   public static ProjectVersionDataValTableDef singleton() {
      return singleton;
   }

   /**
    * ProjectVersionDataValGenDBRow copies these ordinals into its slot constants, so reordering
    * constants here changes which slot each of its accessors reads.
    */
   public static enum AttributesEnum {
      ProjectVersionDataValId,
      ProjectVersionDataId,
      ProjectVersionDataVal,
      SequenceNumber,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber
      ;
      /**
       * One-based position: SequenceNumber has ordinal 3, so its columnIndex is 4.
       */
      public int columnIndex() {
         return 1 + ordinal();
      }
      /**
       * Zero-based slot: SequenceNumber gives 3, the index its row getter reads.
       */
      public int attributeIndex() {
         return ordinal();
      }
   }
   
   @Override
   protected List<FlexDBColumn> initStructure() {
      // Built in enum order, so list position matches attributeIndex, from 0 for the id to 8 for
      // VERSION_NUMBER.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
      // Only this descriptor has its first flag set to true.
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionDataValId.columnIndex(),
            "PROJECT_VERSION_DATA_VAL_ID",
            java.sql.Types.NUMERIC,
            true,
            true,
            20,
            AttributesEnum.ProjectVersionDataValId.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionDataId.columnIndex(),
            "PROJECT_VERSION_DATA_ID",
            java.sql.Types.NUMERIC,
            false,
            true,
            20,
            AttributesEnum.ProjectVersionDataId.name()));
      // The widest column in either table definition here, with size 4000.
      columns.add(new FlexStringDBColumn(AttributesEnum.ProjectVersionDataVal.columnIndex(),
            "PROJECT_VERSION_DATA_VAL",
            java.sql.Types.VARCHAR,
            false,
            true,
            4000,
            AttributesEnum.ProjectVersionDataVal.name()));
      columns.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(),
            "SEQUENCE_NUMBER",
            java.sql.Types.NUMERIC,
            false,
            true,
            8,
            AttributesEnum.SequenceNumber.name()));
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
      // VERSION_NUMBER is the only column in this table whose second flag is false.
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
   public String getTableName() {return "PROJECT_VERSION_DATA_VAL";}

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   public ProjectVersionDataValDBRow createRowInstance() {
      return new ProjectVersionDataValDBRow();
   }

}
