/*
 * Describes the FD.PROJECT table to the row framework. One shared instance lists its 23 columns,
 * each with a database name, JDBC type, size and Java value class, and supplies the schema, table
 * name, logger, a row factory and a security object type. The nested enum fixes each attribute's
 * position. initStructure builds the column list by asking each enum constant for its 1-based
 * column index and using the constant's name as the attribute name, so enum order and column list
 * order stay aligned.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ProjectTableDef extends FlexDBTable<ProjectDBRow>{

   private static final String CLZ_NAM = ProjectTableDef.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Created eagerly when the class loads, so every caller of singleton() gets the same object.
    */
   private static ProjectTableDef singleton = new ProjectTableDef();

   /**
    * Private, so no other class can construct a second definition.
    */
   private ProjectTableDef() {
      //Hide constructor
   }

   public static ProjectTableDef singleton() {
      return singleton;
   }

   /**
    * Constant order is the contract here: ordinal() drives both indices below, so inserting or
    * reordering a constant shifts the index of every later attribute, including the *_INDEX
    * constants that generated row classes take from attributeIndex(), as the row classes in this
    * package do for their own tables.
    */
   public enum AttributesEnum {
      ProjectId,
      ContainerProject,
      DependenciesUpdatedOn,
      DeployPriority,
      DeployPriorityScope,
      Description,
      FolderId,
      IconLink,
      IsActive,
      ItsOverridden,
      PackageBuildType,
      PackageNameSyntax,
      PartialDeployments,
      ProjectName,
      ProjectType,
      ScmType,
      SecurityOverridden,
      WebhooksEnabled,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber;

      /**
       * The 1-based position used when declaring columns, matching JDBC's 1-based column
       * numbering; for example ProjectId (ordinal 0) gives 1 and VersionNumber (ordinal 22) gives
       * 23.
       */
      public int columnIndex() { return 1+ordinal(); }
      /**
       * The 0-based slot of the attribute's value in a row, always one less than columnIndex();
       * ProjectId gives 0 and VersionNumber gives 22.
       */
      public int attributeIndex() { return ordinal(); }
   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Columns are appended in the same order as AttributesEnum, so a column's position in this
      // list equals its attributeIndex(); a new column needs its enum constant and its line here
      // at the same place.
      List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();


      // Only this entry passes true as the first boolean argument; the Long column class pairs
      // with NUMERIC of size 20, as it does for FOLDER_ID.
      columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),"PROJECT_ID",java.sql.Types.NUMERIC,true,true,20,AttributesEnum.ProjectId.name()));
      // Single-character CHAR flag columns such as this one, IS_ACTIVE and WEBHOOKS_ENABLED use
      // the String column class, so their values are handled as String rather than Boolean.
      columns.add(new FlexStringDBColumn(AttributesEnum.ContainerProject.columnIndex(),"CONTAINER_PROJECT",java.sql.Types.CHAR,false,true,1,AttributesEnum.ContainerProject.name()));
      // Passes false for the second boolean, unlike CREATED_ON and UPDATED_ON further down, which
      // pass true with the same type and size 11.
      columns.add(new FlexTimestampDBColumn(AttributesEnum.DependenciesUpdatedOn.columnIndex(),"DEPENDENCIES_UPDATED_ON",java.sql.Types.TIMESTAMP,false,false,11,AttributesEnum.DependenciesUpdatedOn.name()));
      // NUMERIC of size 8 maps to the Integer column class, while the size-20 id columns use the
      // Long class; VERSION_NUMBER follows the same split.
      columns.add(new FlexIntegerDBColumn(AttributesEnum.DeployPriority.columnIndex(),"DEPLOY_PRIORITY",java.sql.Types.NUMERIC,false,true,8,AttributesEnum.DeployPriority.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.DeployPriorityScope.columnIndex(),"DEPLOY_PRIORITY_SCOPE",java.sql.Types.VARCHAR,false,false,50,AttributesEnum.DeployPriorityScope.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(),"DESCRIPTION",java.sql.Types.VARCHAR,false,false,255,AttributesEnum.Description.name()));
      columns.add(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(),"FOLDER_ID",java.sql.Types.NUMERIC,false,true,20,AttributesEnum.FolderId.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.IconLink.columnIndex(),"ICON_LINK",java.sql.Types.VARCHAR,false,false,4000,AttributesEnum.IconLink.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),"IS_ACTIVE",java.sql.Types.CHAR,false,true,1,AttributesEnum.IsActive.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.ItsOverridden.columnIndex(),"ITS_OVERRIDDEN",java.sql.Types.CHAR,false,false,1,AttributesEnum.ItsOverridden.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.PackageBuildType.columnIndex(),"PACKAGE_BUILD_TYPE",java.sql.Types.VARCHAR,false,false,50,AttributesEnum.PackageBuildType.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.PackageNameSyntax.columnIndex(),"PACKAGE_NAME_SYNTAX",java.sql.Types.VARCHAR,false,false,4000,AttributesEnum.PackageNameSyntax.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.PartialDeployments.columnIndex(),"PARTIAL_DEPLOYMENTS",java.sql.Types.CHAR,false,true,1,AttributesEnum.PartialDeployments.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(),"PROJECT_NAME",java.sql.Types.VARCHAR,false,true,255,AttributesEnum.ProjectName.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.ProjectType.columnIndex(),"PROJECT_TYPE",java.sql.Types.VARCHAR,false,false,50,AttributesEnum.ProjectType.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.ScmType.columnIndex(),"SCM_TYPE",java.sql.Types.VARCHAR,false,false,50,AttributesEnum.ScmType.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.SecurityOverridden.columnIndex(),"SECURITY_OVERRIDDEN",java.sql.Types.CHAR,false,false,1,AttributesEnum.SecurityOverridden.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.WebhooksEnabled.columnIndex(),"WEBHOOKS_ENABLED",java.sql.Types.CHAR,false,true,1,AttributesEnum.WebhooksEnabled.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",java.sql.Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",java.sql.Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name()));
      columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",java.sql.Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name()));
      columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",java.sql.Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name()));
      // Last entry, so it must keep the highest ordinal (22) for its list position to match its
      // attribute index.
      columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",java.sql.Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name()));

      // A new list is built on every call; the method keeps no state of its own.
      return columns;
   }

   /**
    * A fixed literal, the same one the other table definitions in this package return.
    */
   @Override
   public String getSchemaName() { return "FD"; }

   @Override
   public String getTableName() { return "PROJECT"; }

   /**
    * Supplies the logger created from this class's fully qualified name.
    */
   @Override
   protected FlexLogger getLogger() { return LOG; }

   /**
    * Factory for empty rows of the concrete ProjectDBRow type; each call returns a new instance.
    */
   @Override
   public ProjectDBRow createRowInstance() {
      return new ProjectDBRow();
   }

   /**
    * Ties this table to the PROJECT security object type; among the table definitions here, only
    * this one overrides the method.
    */
   @Override
   public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
      return FlexDeploySecurityConstants.SecurityObjectType.PROJECT;
   }
   

}
