/*
 * Declares FD.PROJECT_TEST_TYPE as five NUMERIC columns of size 20, each using the Long column
 * class. A single eagerly created instance supplies the schema, table name, logger and new
 * ProjectTestTypeDBRow objects. The nested enum gives each column its 1-based position and
 * attribute name, and gives the row class its 0-based value index.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectTestTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ProjectTestTypeTableDef extends FlexDBTable<ProjectTestTypeDBRow>{

   private static final String CLZ_NAM = ProjectTestTypeTableDef.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * A shared instance created at class load, which the row class binds to.
    */
   private static ProjectTestTypeTableDef singleton = new ProjectTestTypeTableDef();

   private ProjectTestTypeTableDef() {
      //Hide constructor
   }

   public static ProjectTestTypeTableDef singleton() {
      return singleton;
   }

   public enum AttributesEnum {
      ProjectTestTypeId,
      EnvironmentId,
      InstanceId,
      ProjectId,
      TestTypeId;

      /**
       * ProjectTestTypeId gives column 1 and TestTypeId gives column 5.
       */
      public int columnIndex() { return 1+ordinal(); }
      public int attributeIndex() { return ordinal(); }
   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Kept in enum order, so each column's list position equals its attributeIndex().
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();


      // Only the id column passes true as the first boolean; the other four pass false and then
      // true.
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectTestTypeId.columnIndex(),"PROJECT_TEST_TYPE_ID",java.sql.Types.NUMERIC,true,true,20,AttributesEnum.ProjectTestTypeId.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(),"ENVIRONMENT_ID",java.sql.Types.NUMERIC,false,true,20,AttributesEnum.EnvironmentId.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(),"INSTANCE_ID",java.sql.Types.NUMERIC,false,true,20,AttributesEnum.InstanceId.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),"PROJECT_ID",java.sql.Types.NUMERIC,false,true,20,AttributesEnum.ProjectId.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.TestTypeId.columnIndex(),"TEST_TYPE_ID",java.sql.Types.NUMERIC,false,true,20,AttributesEnum.TestTypeId.name()));

      return columns;
   }

   @Override
   public String getSchemaName() { return "FD"; }

   @Override
   public String getTableName() { return "PROJECT_TEST_TYPE"; }

   @Override
   protected FlexLogger getLogger() { return LOG; }

   @Override
   public ProjectTestTypeDBRow createRowInstance() {
      return new ProjectTestTypeDBRow();
   }

   

}
