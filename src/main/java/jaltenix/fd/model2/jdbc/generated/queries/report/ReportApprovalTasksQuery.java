/*
 * Describes a 51-column approval-task report query. Each select call registers one typed column
 * with its database name, result-set index and attribute name. createRowInstance hands out
 * ReportApprovalTasksQueryExtResultRow objects, so every fetched row also offers the derived
 * display and lookup getters. The enum is the single source of positions: a constant's ordinal
 * plus one is its result-set column, and the ordinal itself is its slot in the row. The third
 * constructor argument follows the column class: 2 for long columns, 93 for timestamps, 12 for
 * text, and 1 for ALL_FILES_REQUESTED.
 */
package jaltenix.fd.model2.jdbc.generated.queries.report;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class ReportApprovalTasksQuery extends FlexDBGeneratedQuery<ReportApprovalTasksQueryExtResultRow>
{
  private static final String CLZ_NAM = ReportApprovalTasksQuery.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * Declaration order matters: inserting, removing or reordering a constant moves the result-set
   * index and row slot of every constant after it.
   */
  public enum AttributesEnum 
  {
    /**
     * First constant, ordinal 0, so TaskId reads result-set column 1 into row slot 0.
     */
    TaskId,
    TaskStatus,
    WorkflowFolderId,
    ProjectId,
    ProjectName,
    WorkflowSubmitter,
    WorkflowSubmittedOn,
    EnvironmentName,
    GroupName,
    WorkflowRequestId,
    FlexField1,
    FlexField2,
    FlexField3,
    FlexField4,
    FlexField5,
    FlexField6,
    FlexField7,
    FlexField8,
    FlexField9,
    FlexField10,
    BuildFlexField1,
    BuildFlexField2,
    BuildFlexField3,
    BuildFlexField4,
    BuildFlexField5,
    BuildFlexField6,
    BuildFlexField7,
    BuildFlexField8,
    BuildFlexField9,
    BuildFlexField10,
    /**
     * PackageName is ordinal 30, so it reads column 31 into slot 30.
     */
    PackageName,
    ActionOn,
    ActionBy,
    CreatedOn,
    EnvironmentId,
    ProjectVersionName,
    AllFilesRequested,
    ExternalId,
    ExternalSystemId,
    ExternalSystemType,
    TaskNotes,
    ExternalSystemName,
    RelSnapshot,
    /**
     * RelDefinitionId is ordinal 43, so it is result-set column 44 and row slot 43.
     */
    RelDefinitionId,
    RelName,
    RelStatus,
    PipelineName,
    GateName,
    PipelineStageGateExecId,
    PipelineStageExecId,
    /**
     * Last constant, ordinal 50, so the query has 51 columns and DisplayName is column 51.
     */
    DisplayName;

    /**
     * Adds one because JDBC result-set columns are numbered from 1.
     */
    public int columnIndex() { return (1 + this.ordinal()); }
    /**
     * The raw ordinal indexes the row's zero-based value array.
     */
    public int attributeIndex() { return this.ordinal(); }
  }

  public ReportApprovalTasksQuery()
  {
    super();
  }

  /**
   * Each call takes its index and attribute name from the same enum constant, so a column's
   * position comes from the enum and is not typed here.
   */
  protected void initStructure() 
  {
  
    select(new FlexLongDBColumn(AttributesEnum.TaskId.columnIndex(), "TASK_ID", 2, AttributesEnum.TaskId.name()));
    select(new FlexStringDBColumn(AttributesEnum.TaskStatus.columnIndex(), "TASK_STATUS", 12, AttributesEnum.TaskStatus.name()));
    // WORKFLOW_FOLDER_ID is the id the extended row turns into a folder path through
    // FolderPathCache.
    select(new FlexLongDBColumn(AttributesEnum.WorkflowFolderId.columnIndex(), "WORKFLOW_FOLDER_ID", 2, AttributesEnum.WorkflowFolderId.name()));
    // PROJECT_ID keys the ProjectCache lookup that decides whether the extended row shows a
    // package name.
    select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, AttributesEnum.ProjectId.name()));
    select(new FlexStringDBColumn(AttributesEnum.ProjectName.columnIndex(), "PROJECT_NAME", 12, AttributesEnum.ProjectName.name()));
    select(new FlexStringDBColumn(AttributesEnum.WorkflowSubmitter.columnIndex(), "WORKFLOW_SUBMITTER", 12, AttributesEnum.WorkflowSubmitter.name()));
    // Timestamp columns such as WORKFLOW_SUBMITTED_ON use FlexTimestampDBColumn with 93; the
    // extended row's getSubmittedOn returns this value unchanged.
    select(new FlexTimestampDBColumn(AttributesEnum.WorkflowSubmittedOn.columnIndex(), "WORKFLOW_SUBMITTED_ON", 93, AttributesEnum.WorkflowSubmittedOn.name()));
    select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", 12, AttributesEnum.EnvironmentName.name()));
    select(new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(), "GROUP_NAME", 12, AttributesEnum.GroupName.name()));
    select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", 2, AttributesEnum.WorkflowRequestId.name()));
    // The ten FLEX_FIELD_n names have an underscore before the number, unlike the
    // BUILD_FLEX_FIELDn names below; each name is passed exactly as written.
    select(new FlexStringDBColumn(AttributesEnum.FlexField1.columnIndex(), "FLEX_FIELD_1", 12, AttributesEnum.FlexField1.name()));
    select(new FlexStringDBColumn(AttributesEnum.FlexField2.columnIndex(), "FLEX_FIELD_2", 12, AttributesEnum.FlexField2.name()));
    select(new FlexStringDBColumn(AttributesEnum.FlexField3.columnIndex(), "FLEX_FIELD_3", 12, AttributesEnum.FlexField3.name()));
    select(new FlexStringDBColumn(AttributesEnum.FlexField4.columnIndex(), "FLEX_FIELD_4", 12, AttributesEnum.FlexField4.name()));
    select(new FlexStringDBColumn(AttributesEnum.FlexField5.columnIndex(), "FLEX_FIELD_5", 12, AttributesEnum.FlexField5.name()));
    select(new FlexStringDBColumn(AttributesEnum.FlexField6.columnIndex(), "FLEX_FIELD_6", 12, AttributesEnum.FlexField6.name()));
    select(new FlexStringDBColumn(AttributesEnum.FlexField7.columnIndex(), "FLEX_FIELD_7", 12, AttributesEnum.FlexField7.name()));
    select(new FlexStringDBColumn(AttributesEnum.FlexField8.columnIndex(), "FLEX_FIELD_8", 12, AttributesEnum.FlexField8.name()));
    select(new FlexStringDBColumn(AttributesEnum.FlexField9.columnIndex(), "FLEX_FIELD_9", 12, AttributesEnum.FlexField9.name()));
    select(new FlexStringDBColumn(AttributesEnum.FlexField10.columnIndex(), "FLEX_FIELD_10", 12, AttributesEnum.FlexField10.name()));
    // BUILD_FLEX_FIELD1 through BUILD_FLEX_FIELD10 are text columns at result-set indexes 21 to
    // 30.
    select(new FlexStringDBColumn(AttributesEnum.BuildFlexField1.columnIndex(), "BUILD_FLEX_FIELD1", 12, AttributesEnum.BuildFlexField1.name()));
    select(new FlexStringDBColumn(AttributesEnum.BuildFlexField2.columnIndex(), "BUILD_FLEX_FIELD2", 12, AttributesEnum.BuildFlexField2.name()));
    select(new FlexStringDBColumn(AttributesEnum.BuildFlexField3.columnIndex(), "BUILD_FLEX_FIELD3", 12, AttributesEnum.BuildFlexField3.name()));
    select(new FlexStringDBColumn(AttributesEnum.BuildFlexField4.columnIndex(), "BUILD_FLEX_FIELD4", 12, AttributesEnum.BuildFlexField4.name()));
    select(new FlexStringDBColumn(AttributesEnum.BuildFlexField5.columnIndex(), "BUILD_FLEX_FIELD5", 12, AttributesEnum.BuildFlexField5.name()));
    select(new FlexStringDBColumn(AttributesEnum.BuildFlexField6.columnIndex(), "BUILD_FLEX_FIELD6", 12, AttributesEnum.BuildFlexField6.name()));
    select(new FlexStringDBColumn(AttributesEnum.BuildFlexField7.columnIndex(), "BUILD_FLEX_FIELD7", 12, AttributesEnum.BuildFlexField7.name()));
    select(new FlexStringDBColumn(AttributesEnum.BuildFlexField8.columnIndex(), "BUILD_FLEX_FIELD8", 12, AttributesEnum.BuildFlexField8.name()));
    select(new FlexStringDBColumn(AttributesEnum.BuildFlexField9.columnIndex(), "BUILD_FLEX_FIELD9", 12, AttributesEnum.BuildFlexField9.name()));
    select(new FlexStringDBColumn(AttributesEnum.BuildFlexField10.columnIndex(), "BUILD_FLEX_FIELD10", 12, AttributesEnum.BuildFlexField10.name()));
    // The raw PACKAGE_NAME value is read through super.getPackageName in the extended row, which
    // may replace it with an empty string, "(All Files)" or "(no name)".
    select(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", 12, AttributesEnum.PackageName.name()));
    select(new FlexTimestampDBColumn(AttributesEnum.ActionOn.columnIndex(), "ACTION_ON", 93, AttributesEnum.ActionOn.name()));
    // ACTION_BY holds a user name that the extended row resolves through the usersByName data
    // loader, as it does for WORKFLOW_SUBMITTER.
    select(new FlexStringDBColumn(AttributesEnum.ActionBy.columnIndex(), "ACTION_BY", 12, AttributesEnum.ActionBy.name()));
    select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, AttributesEnum.CreatedOn.name()));
    // ENVIRONMENT_ID is the key that the extended row's getEnvironment sends to the environment
    // graph's data loader.
    select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, AttributesEnum.EnvironmentId.name()));
    // PROJECT_VERSION_NAME supplies the display version when no release name is present. It is
    // also compared with the package name to detect a version that has no name of its own.
    select(new FlexStringDBColumn(AttributesEnum.ProjectVersionName.columnIndex(), "PROJECT_VERSION_NAME", 12, AttributesEnum.ProjectVersionName.name()));
    // ALL_FILES_REQUESTED is registered with 1 instead of 12; the extended row only checks whether
    // it equals "Y".
    select(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED", 1, AttributesEnum.AllFilesRequested.name()));
    select(new FlexStringDBColumn(AttributesEnum.ExternalId.columnIndex(), "EXTERNAL_ID", 12, AttributesEnum.ExternalId.name()));
    select(new FlexLongDBColumn(AttributesEnum.ExternalSystemId.columnIndex(), "EXTERNAL_SYSTEM_ID", 2, AttributesEnum.ExternalSystemId.name()));
    select(new FlexStringDBColumn(AttributesEnum.ExternalSystemType.columnIndex(), "EXTERNAL_SYSTEM_TYPE", 12, AttributesEnum.ExternalSystemType.name()));
    select(new FlexStringDBColumn(AttributesEnum.TaskNotes.columnIndex(), "TASK_NOTES", 12, AttributesEnum.TaskNotes.name()));
    select(new FlexStringDBColumn(AttributesEnum.ExternalSystemName.columnIndex(), "EXTERNAL_SYSTEM_NAME", 12, AttributesEnum.ExternalSystemName.name()));
    // REL_SNAPSHOT becomes the display version whenever REL_NAME is non-empty.
    select(new FlexStringDBColumn(AttributesEnum.RelSnapshot.columnIndex(), "REL_SNAPSHOT", 12, AttributesEnum.RelSnapshot.name()));
    select(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", 2, AttributesEnum.RelDefinitionId.name()));
    // A non-empty REL_NAME switches the extended row's display name and display version to the
    // release form.
    select(new FlexStringDBColumn(AttributesEnum.RelName.columnIndex(), "REL_NAME", 12, AttributesEnum.RelName.name()));
    select(new FlexStringDBColumn(AttributesEnum.RelStatus.columnIndex(), "REL_STATUS", 12, AttributesEnum.RelStatus.name()));
    select(new FlexStringDBColumn(AttributesEnum.PipelineName.columnIndex(), "PIPELINE_NAME", 12, AttributesEnum.PipelineName.name()));
    // GATE_NAME is appended after REL_NAME in the release form of the display name.
    select(new FlexStringDBColumn(AttributesEnum.GateName.columnIndex(), "GATE_NAME", 12, AttributesEnum.GateName.name()));
    select(new FlexLongDBColumn(AttributesEnum.PipelineStageGateExecId.columnIndex(), "PIPELINE_STAGE_GATE_EXEC_ID", 2, AttributesEnum.PipelineStageGateExecId.name()));
    select(new FlexLongDBColumn(AttributesEnum.PipelineStageExecId.columnIndex(), "PIPELINE_STAGE_EXEC_ID", 2, AttributesEnum.PipelineStageExecId.name()));
    // DISPLAY_NAME is fetched, but the extended row's getDisplayName builds its text from other
    // columns without reading this slot.
    select(new FlexStringDBColumn(AttributesEnum.DisplayName.columnIndex(), "DISPLAY_NAME", 12, AttributesEnum.DisplayName.name()));
  
  } 
 
  /**
   * Returns the extended row type, so results expose the derived getters; each call makes a new
   * row.
   */
  public ReportApprovalTasksQueryExtResultRow createRowInstance()
  {
    return new ReportApprovalTasksQueryExtResultRow();
  }


  /**
   * Supplies the class-level logger to the base query.
   */
  protected FlexLogger getLogger()
  {
    return LOG;
  }

}
