package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgeProjVersionKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * DO NOT EDIT THIS GENERATED CLASS.
 */
public class PurgeProjVersionKeyTableDef
    extends FlexDBTable< PurgeProjVersionKeyDBRow >
{
  private static final String CLZ_NAM = PurgeProjVersionKeyTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM );


  private static PurgeProjVersionKeyTableDef singleton = new PurgeProjVersionKeyTableDef();

  // == Enums
  public enum AttributesEnum
  {
    Age,
    EnvironmentId,
    InstanceId,
    IsInSnapshot,
    IsStandAlone,
    PredeployWorkflowExecId,
    ProjectId,
    ProjectStreamId,
    ProjectVersionId,
    PurgeArtifactsOnly,
    WorkflowExecutionId,
    WorkflowRequestId;

    public int columnIndex()
    {
       return ( 1 + ordinal() );
    }

    public int attributeIndex()
    {
       return ordinal();
    }
  }   // End Enums


  // == Constructors
  private PurgeProjVersionKeyTableDef()
  {
  }

  public static PurgeProjVersionKeyTableDef singleton()
  {
    return singleton;
  }


  // == Defaults
  @Override
  protected List< FlexDBColumn > initStructure()
  {
    List< FlexDBColumn > columns= new ArrayList< FlexDBColumn >();

    columns.add( new FlexLongDBColumn( AttributesEnum.Age.columnIndex(), "AGE", Types.NUMERIC, false, false, 10, AttributesEnum.Age.name() ) );
    columns.add( new FlexLongDBColumn( AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.EnvironmentId.name() ) );
    columns.add( new FlexLongDBColumn( AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, false, false, 20, AttributesEnum.InstanceId.name() ) );
    columns.add( new FlexStringDBColumn( AttributesEnum.IsInSnapshot.columnIndex(), "IS_IN_SNAPSHOT", Types.CHAR, false, true, 1, AttributesEnum.IsInSnapshot.name() ) );
    columns.add( new FlexStringDBColumn( AttributesEnum.IsStandAlone.columnIndex(), "IS_STAND_ALONE", Types.CHAR, false, true, 1, AttributesEnum.IsStandAlone.name() ) );
    columns.add( new FlexLongDBColumn( AttributesEnum.PredeployWorkflowExecId.columnIndex(), "PREDEPLOY_WORKFLOW_EXEC_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PredeployWorkflowExecId.name() ) );
    columns.add( new FlexLongDBColumn( AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ProjectId.name() ) );
    columns.add( new FlexLongDBColumn( AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ProjectStreamId.name() ) );
    columns.add( new FlexLongDBColumn( AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ProjectVersionId.name() ) );
    columns.add( new FlexStringDBColumn( AttributesEnum.PurgeArtifactsOnly.columnIndex(), "PURGE_ARTIFACTS_ONLY", Types.VARCHAR, false, false, 1, AttributesEnum.PurgeArtifactsOnly.name() ) );
    columns.add( new FlexLongDBColumn( AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.WorkflowExecutionId.name() ) );
    columns.add( new FlexLongDBColumn( AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowRequestId.name() ) );

    return columns;
  }

  // == Logging and String methods
  @Override
  public String getSchemaName()
  {
    return( "FD" );
  }

  @Override
  public String getTableName()
  {
    return( "PURGE_PROJ_VERSION_KEY" );
  }

  @Override
  protected FlexLogger getLogger()
  {
    return LOG;
  }

  @Override
  public PurgeProjVersionKeyDBRow createRowInstance()
  {
    return new PurgeProjVersionKeyDBRow();
  }
}
