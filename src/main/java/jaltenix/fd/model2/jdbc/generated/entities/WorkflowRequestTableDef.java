package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.WorkflowRequestDBRow;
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
 * Supports The Creation Of The "WorkflowRequest" Table Meta-Data. This Serves The Purpose
 * Of Being Executed Once To
 * Provide All Static Meta-Data For The Databases Associated Table And Columns. As Well As Recognizing All
 * Column-Constraint Rules And Other Key Information IE: Primary Keys.
 * 
 * @generated
 */
public class WorkflowRequestTableDef extends FlexDBTable<WorkflowRequestDBRow>
{

  private static final String CLZ_NAM = WorkflowRequestTableDef.class.getName();

  /**
   * Logger For This Table Definition
   */
  private static final FlexLogger LOG = FlexLogger.getLogger(WorkflowRequestTableDef.CLZ_NAM);

  /**
   * Singleton Design Pattern -- Force Usage Of The Singleton Instance -- Do Not Instantiate
   */
  private static WorkflowRequestTableDef singleton = new WorkflowRequestTableDef();

  private WorkflowRequestTableDef()
  {
  }

  public static WorkflowRequestTableDef singleton()
  {
    return WorkflowRequestTableDef.singleton;
  }

  public enum AttributesEnum
  {
    WorkflowRequestId,
    AllFilesRequested,
    DeploymentStrategy,
    EnvironmentId,
    FinishDeployment,
    FlexField1,
    FlexField10,
    FlexField2,
    FlexField3,
    FlexField4,
    FlexField5,
    FlexField6,
    FlexField7,
    FlexField8,
    FlexField9,
    FolderId,
    FolderRequestId,
    FolderVersionId,
    ForceDeploy,
    GroupRequestId,
    IsException,
    NewWeight,
    OldWeight,
    PipelineStageExecId,
    PipelineStageStepExecId,
    PredeployRequestedStartTime,
    PredeployWorkflowExecId,
    Priority,
    ProjectId,
    ProjectStreamId,
    ProjectVersionId,
    ProjectWorkflowId,
    RelDefinitionId,
    RelSnapshotId,
    RequestedStartTime,
    RequestStatus,
    RouteRule,
    StopOnPkgError,
    SyncEnvironmentId,
    TriggerType,
    WorkflowId,
    WorkflowType,
    WorkflowVersionOverride,
    CreatedOn,
    CreatedBy,
    UpdatedOn,
    UpdatedBy,
    VersionNumber;

    /**
     * Returns The Zero Based Ordinal Of The Enum Instance Plus One, To Align With JDBC Columns
     * Which Are 1 Based And Not 0.
     * 
     * @return 1 + Enum Value Ordinal
     * @generated
     */
    public int columnIndex()
    {
      return 1 + this.ordinal();
    }

    /**
     * Returns The Zero Based Ordinal Value Which Aligns With Temporary Attribute Arrays.
     * This Is Not To Be Confused With The [[Attribute Name]] Which Represents Column Name.
     * 
     * @return Enum Value Ordinal
     * @generated
     */
    public int attributeIndex()
    {
      return this.ordinal();
    }
  }

  @Override
  protected List<FlexDBColumn> initStructure()
  {
    List<FlexDBColumn> cols = new ArrayList<>();
    cols.add(new FlexLongDBColumn(
      AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", Types.NUMERIC, true, true, 20, AttributesEnum.WorkflowRequestId.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED", Types.CHAR, false, true, 1, AttributesEnum.AllFilesRequested.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.DeploymentStrategy.columnIndex(), "DEPLOYMENT_STRATEGY", Types.VARCHAR, false, false, 20, AttributesEnum.DeploymentStrategy.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.EnvironmentId.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FinishDeployment.columnIndex(), "FINISH_DEPLOYMENT", Types.VARCHAR, false, false, 1, AttributesEnum.FinishDeployment.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FlexField1.columnIndex(), "FLEX_FIELD_1", Types.VARCHAR, false, false, 250, AttributesEnum.FlexField1.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FlexField10.columnIndex(), "FLEX_FIELD_10", Types.VARCHAR, false, false, 250, AttributesEnum.FlexField10.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FlexField2.columnIndex(), "FLEX_FIELD_2", Types.VARCHAR, false, false, 250, AttributesEnum.FlexField2.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FlexField3.columnIndex(), "FLEX_FIELD_3", Types.VARCHAR, false, false, 250, AttributesEnum.FlexField3.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FlexField4.columnIndex(), "FLEX_FIELD_4", Types.VARCHAR, false, false, 250, AttributesEnum.FlexField4.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FlexField5.columnIndex(), "FLEX_FIELD_5", Types.VARCHAR, false, false, 250, AttributesEnum.FlexField5.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FlexField6.columnIndex(), "FLEX_FIELD_6", Types.VARCHAR, false, false, 250, AttributesEnum.FlexField6.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FlexField7.columnIndex(), "FLEX_FIELD_7", Types.VARCHAR, false, false, 250, AttributesEnum.FlexField7.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FlexField8.columnIndex(), "FLEX_FIELD_8", Types.VARCHAR, false, false, 250, AttributesEnum.FlexField8.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.FlexField9.columnIndex(), "FLEX_FIELD_9", Types.VARCHAR, false, false, 250, AttributesEnum.FlexField9.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", Types.NUMERIC, false, true, 20, AttributesEnum.FolderId.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.FolderRequestId.columnIndex(), "FOLDER_REQUEST_ID", Types.NUMERIC, false, false, 20, AttributesEnum.FolderRequestId.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.FolderVersionId.columnIndex(), "FOLDER_VERSION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.FolderVersionId.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.ForceDeploy.columnIndex(), "FORCE_DEPLOY", Types.CHAR, false, true, 1, AttributesEnum.ForceDeploy.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.GroupRequestId.columnIndex(), "GROUP_REQUEST_ID", Types.NUMERIC, false, false, 20, AttributesEnum.GroupRequestId.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.IsException.columnIndex(), "IS_EXCEPTION", Types.CHAR, false, true, 1, AttributesEnum.IsException.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.NewWeight.columnIndex(), "NEW_WEIGHT", Types.VARCHAR, false, false, 10, AttributesEnum.NewWeight.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.OldWeight.columnIndex(), "OLD_WEIGHT", Types.VARCHAR, false, false, 10, AttributesEnum.OldWeight.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PipelineStageExecId.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.PipelineStageStepExecId.columnIndex(), "PIPELINE_STAGE_STEP_EXEC_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PipelineStageStepExecId.name()));
    cols.add(new FlexTimestampDBColumn(
      AttributesEnum.PredeployRequestedStartTime.columnIndex(), "PREDEPLOY_REQUESTED_START_TIME", Types.TIMESTAMP, false, false, 11, AttributesEnum.PredeployRequestedStartTime.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.PredeployWorkflowExecId.columnIndex(), "PREDEPLOY_WORKFLOW_EXEC_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PredeployWorkflowExecId.name()));
    cols.add(new FlexIntegerDBColumn(
      AttributesEnum.Priority.columnIndex(), "PRIORITY", Types.NUMERIC, false, false, 8, AttributesEnum.Priority.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ProjectStreamId.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ProjectVersionId.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.ProjectWorkflowId.columnIndex(), "PROJECT_WORKFLOW_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectWorkflowId.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", Types.NUMERIC, false, false, 20, AttributesEnum.RelDefinitionId.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.RelSnapshotId.columnIndex(), "REL_SNAPSHOT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.RelSnapshotId.name()));
    cols.add(new FlexTimestampDBColumn(
      AttributesEnum.RequestedStartTime.columnIndex(), "REQUESTED_START_TIME", Types.TIMESTAMP, false, false, 11, AttributesEnum.RequestedStartTime.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.RequestStatus.columnIndex(), "REQUEST_STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.RequestStatus.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.RouteRule.columnIndex(), "ROUTE_RULE", Types.VARCHAR, false, false, 100, AttributesEnum.RouteRule.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.StopOnPkgError.columnIndex(), "STOP_ON_PKG_ERROR", Types.CHAR, false, false, 1, AttributesEnum.StopOnPkgError.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.SyncEnvironmentId.columnIndex(), "SYNC_ENVIRONMENT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.SyncEnvironmentId.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.TriggerType.columnIndex(), "TRIGGER_TYPE", Types.VARCHAR, false, false, 50, AttributesEnum.TriggerType.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.WorkflowId.columnIndex(), "WORKFLOW_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowId.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", Types.VARCHAR, false, true, 50, AttributesEnum.WorkflowType.name()));
    cols.add(new FlexLongDBColumn(
      AttributesEnum.WorkflowVersionOverride.columnIndex(), "WORKFLOW_VERSION_OVERRIDE", Types.NUMERIC, false, false, 20, AttributesEnum.WorkflowVersionOverride.name()));
    cols.add(new FlexTimestampDBColumn(
      AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
    cols.add(new FlexTimestampDBColumn(
      AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
    cols.add(new FlexStringDBColumn(
      AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
    cols.add(new FlexIntegerDBColumn(
      AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
    return cols;
  }

  /**
   * @generated
   */
  @Override
  public String getSchemaName()
  {
    return "FD";
  }

  /**
   * @generated
   */
  @Override
  public String getTableName()
  {
    return "WORKFLOW_REQUEST";
  }

  @Override
  protected FlexLogger getLogger()
  {
    return WorkflowRequestTableDef.LOG;
  }

  /**
   * @generated
   */
  @Override
  public WorkflowRequestDBRow createRowInstance()
  {
    return new WorkflowRequestDBRow();
  }
}
