/*
 * Describes the PROJECT_STREAM_CONTAINER table in schema FD for the FlexDBTable framework. It
 * supplies the column list with SQL types and JDBC positions, the schema and table names, a
 * logger, and a factory for ProjectStreamContainerDBRow instances. AttributesEnum sets all
 * ordering: its ordinal gives the zero-based attribute slot used by
 * ProjectStreamContainerGenDBRow, and the ordinal plus one gives the JDBC column position. One
 * instance is created when the class loads and is shared through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectStreamContainerDBRow;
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
 * Database table definitions for table 'PROJECT_STREAM_CONTAINER'.
 */
public class ProjectStreamContainerTableDef extends FlexDBTable<ProjectStreamContainerDBRow> {
   private static final String CLZ_NAM = ProjectStreamContainerTableDef.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
   /**
    * Static fields initialize in textual order, so CLZ_NAM and LOG are already assigned when this
    * constructor runs during class initialization.
    */
   private static ProjectStreamContainerTableDef singleton = new ProjectStreamContainerTableDef();


/**
 * The constructor is private, so singleton() is the only way to get an instance. The row class's
 * constructor, getTableDef and readObject all use that instance.
 */
private ProjectStreamContainerTableDef() {
   // hide excessive instance creation
   }


public static ProjectStreamContainerTableDef singleton() {
   return singleton;
   }


/**
 * initStructure adds columns in this same order, and ProjectStreamContainerGenDBRow derives its
 * index constants from it. Reordering or inserting a constant therefore shifts every later
 * attribute slot and JDBC column position.
 */
public enum AttributesEnum {
      ProjectStreamId,
      AdditionalParams,
      ContainerName,
      ImageName,
      IsImageBuild,
      IsImagePush,
      IsTagLatest,
      Ports,
      RegistryAccount,
      RunContainer,
      ScanFailCondition,
      ScanImage,
      ScanPolicyFile,
      Volumes,
      CreatedOn,
      CreatedBy,
      UpdatedOn,
      UpdatedBy,
      VersionNumber;


   /**
    * For example, ContainerName has ordinal 2, so it is JDBC column 3 and attribute slot 2.
    */
   public int columnIndex() { return 1 + ordinal(); } // because columns in jdbc start at 1 and not 0
   public int attributeIndex() { return ordinal(); }
   }


@Override
protected List<FlexDBColumn> initStructure() {
  // Builds one column per enum constant, 19 in all. Each column gets its JDBC position from
  // columnIndex, its database column name, its java.sql.Types code and the enum name as its
  // attribute name. The column class chosen for each column fixes the Java type that the row
  // getters cast to.
  List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>(); 
  // PROJECT_STREAM_ID is the only column with both boolean flags set to true. SCAN_IMAGE and the
  // four audit columns from CREATED_ON to UPDATED_BY set only the second flag.
  columns.add( new FlexLongDBColumn     (AttributesEnum.ProjectStreamId.columnIndex(),   "PROJECT_STREAM_ID"  , Types.NUMERIC  , true, true,  20, AttributesEnum.ProjectStreamId.name()  ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.AdditionalParams.columnIndex(),  "ADDITIONAL_PARAMS"  , Types.VARCHAR  , false, false, 4000, AttributesEnum.AdditionalParams.name() ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.ContainerName.columnIndex(),    "CONTAINER_NAME"     , Types.VARCHAR  , false, false, 100,  AttributesEnum.ContainerName.name()   ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.ImageName.columnIndex(),        "IMAGE_NAME"         , Types.VARCHAR  , false, false, 100,  AttributesEnum.ImageName.name()       ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.IsImageBuild.columnIndex(),     "IS_IMAGE_BUILD"      , Types.VARCHAR  , false, false, 1,    AttributesEnum.IsImageBuild.name()     ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.IsImagePush.columnIndex(),      "IS_IMAGE_PUSH"       , Types.VARCHAR  , false, false, 1,    AttributesEnum.IsImagePush.name()      ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.IsTagLatest.columnIndex(),      "IS_TAG_LATEST"       , Types.VARCHAR  , false, false, 1,    AttributesEnum.IsTagLatest.name()      ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.Ports.columnIndex(),            "PORTS"              , Types.VARCHAR  , false, false, 255,  AttributesEnum.Ports.name()            ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.RegistryAccount.columnIndex(),  "REGISTRY_ACCOUNT"    , Types.VARCHAR  , false, false, 50,   AttributesEnum.RegistryAccount.name()  ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.RunContainer.columnIndex(),     "RUN_CONTAINER"       , Types.VARCHAR  , false, false, 1,    AttributesEnum.RunContainer.name()     ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.ScanFailCondition.columnIndex(),"SCAN_FAIL_CONDITION"  , Types.VARCHAR  , false, false, 255,  AttributesEnum.ScanFailCondition.name()));
  columns.add( new FlexStringDBColumn   (AttributesEnum.ScanImage.columnIndex(),        "SCAN_IMAGE"         , Types.VARCHAR  , false, true,  50,   AttributesEnum.ScanImage.name()        ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.ScanPolicyFile.columnIndex(),   "SCAN_POLICY_FILE"    , Types.VARCHAR  , false, false, 255,  AttributesEnum.ScanPolicyFile.name()  ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.Volumes.columnIndex(),          "VOLUMES"            , Types.VARCHAR  , false, false, 4000, AttributesEnum.Volumes.name()          ));
  columns.add( new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),        "CREATED_ON"         , Types.TIMESTAMP, false, true,  11,   AttributesEnum.CreatedOn.name()        ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.CreatedBy.columnIndex(),        "CREATED_BY"         , Types.VARCHAR  , false, true,  128,  AttributesEnum.CreatedBy.name()        ));
  columns.add( new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),        "UPDATED_ON"         , Types.TIMESTAMP, false, true,  11,   AttributesEnum.UpdatedOn.name()        ));
  columns.add( new FlexStringDBColumn   (AttributesEnum.UpdatedBy.columnIndex(),        "UPDATED_BY"         , Types.VARCHAR  , false, true,  128,  AttributesEnum.UpdatedBy.name()        ));
  columns.add( new FlexIntegerDBColumn  (AttributesEnum.VersionNumber.columnIndex(),    "VERSION_NUMBER"     , Types.NUMERIC  , false, false, 8,    AttributesEnum.VersionNumber.name()    ));
  return columns;
  }
   

@Override
public String getSchemaName() {
   // The schema and table names are fixed literals that this class does not read from
   // configuration.
   return "FD";
   }


@Override
public String getTableName() {
   return "PROJECT_STREAM_CONTAINER";
   }


@Override
protected FlexLogger getLogger() {
   // Returns the class-level logger, which is created once from the class name.
   return LOG;
   }


@Override
public ProjectStreamContainerDBRow createRowInstance() {
   // Returns a new ProjectStreamContainerDBRow on each call rather than a shared instance.
   return new ProjectStreamContainerDBRow();
   }


}
