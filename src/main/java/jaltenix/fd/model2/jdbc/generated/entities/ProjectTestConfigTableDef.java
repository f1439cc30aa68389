/*
 * Declares the nine-column FD.PROJECT_TEST_CONFIG table. A single eagerly created instance returns
 * its schema and table name, a logger, new ProjectTestConfigDBRow objects and a column list built
 * from the nested enum. Each column takes its 1-based position and attribute name from an enum
 * constant, and the generated row class takes its 0-based value indices from the same constants,
 * so the enum order keeps columns and row slots in step.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectTestConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ProjectTestConfigTableDef extends FlexDBTable<ProjectTestConfigDBRow>{

   private static final String CLZ_NAM = ProjectTestConfigTableDef.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Built when the class loads; the row class's default constructor and its deserialization hook
    * both point back to this instance.
    */
   private static ProjectTestConfigTableDef singleton = new ProjectTestConfigTableDef();

   private ProjectTestConfigTableDef() {
      //Hide constructor
   }

   public static ProjectTestConfigTableDef singleton() {
      return singleton;
   }

   public enum AttributesEnum {
      ProjectTestConfigId,
      IsActive,
      ProjectId,
      TestYaml,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber;

      /**
       * 1-based, so TestYaml (ordinal 3) is column 4, while its row slot from attributeIndex() is
       * 3.
       */
      public int columnIndex() { return 1+ordinal(); }
      public int attributeIndex() { return ordinal(); }
   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Columns are added in enum order, so each one's list position matches its attributeIndex().
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();


      // The only column that passes true as the first boolean.
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectTestConfigId.columnIndex(),"PROJECT_TEST_CONFIG_ID",java.sql.Types.NUMERIC,true,true,20,AttributesEnum.ProjectTestConfigId.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),"IS_ACTIVE",java.sql.Types.CHAR,false,true,1,AttributesEnum.IsActive.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),"PROJECT_ID",java.sql.Types.NUMERIC,false,true,20,AttributesEnum.ProjectId.name()));
      // The only column among these three tables that uses the CLOB column class; its row accessor
      // still reads and writes a String.
      columns.add(new FlexClobDBColumn(AttributesEnum.TestYaml.columnIndex(),"TEST_YAML",java.sql.Types.CLOB,false,false,4000,AttributesEnum.TestYaml.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",java.sql.Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",java.sql.Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",java.sql.Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",java.sql.Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
      // VERSION_NUMBER passes false for the second boolean, while the other audit columns pass
      // true.
      columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",java.sql.Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name()));

      return columns;
   }

   @Override
   public String getSchemaName() { return "FD"; }

   @Override
   public String getTableName() { return "PROJECT_TEST_CONFIG"; }

   @Override
   protected FlexLogger getLogger() { return LOG; }

   /**
    * Returns a new ProjectTestConfigDBRow on each call.
    */
   @Override
   public ProjectTestConfigDBRow createRowInstance() {
      return new ProjectTestConfigDBRow();
   }

   

}
