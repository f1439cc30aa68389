/*
 * Describes the FD.PROJECT_TRIGGER table to the FlexDBTable framework through one shared instance.
 * AttributesEnum fixes the order of the 23 attributes, and initStructure turns each constant into
 * a typed column whose one-based index and name both come from that constant, so the enum and the
 * column list must change together. The other overrides supply the fixed schema and table names,
 * the class logger and a new ProjectTriggerDBRow on each createRowInstance call.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectTriggerDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class ProjectTriggerTableDef extends FlexDBTable<ProjectTriggerDBRow> {
  /**
   * Declared before singleton, so under Java's top-to-bottom static initialization CLZ_NAM and LOG
   * are already assigned when the singleton instance below is constructed.
   */
  private static final String CLZ_NAM = ProjectTriggerTableDef.class.getName();
  // Logger to be used to log any information or errors etc
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  // As the name suggests this ensures singleton pattern is followed.
  private static ProjectTriggerTableDef singleton = new ProjectTriggerTableDef();

  // Private constructor
  private ProjectTriggerTableDef() {}

  // Return singleton instance..
  public static ProjectTriggerTableDef singleton() {
    // The instance is created once, when the class initializes, and the private constructor leaves
    // this method the only way to get one, so every caller shares the same definition.
    return singleton;
  }

  public enum AttributesEnum {
    /**
     * Declaration order is column order: each ordinal feeds both indexes below, so inserting or
     * moving a constant renumbers every constant after it and must be matched in initStructure.
     */
    ProjectTriggerId, AccountCode, AllFilesRequested, CronExpression, EnvironmentId, InactivateMissingFiles, InstanceId, IntervalMins, IsActive, LastExecMessage, LastExecOn, MessageSeverity, PackageName, ProjectId, ProjectStreamId, RelDefinitionId, TriggerType, WorkflowType, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;

    public int columnIndex() {
      // One-based, one more than attributeIndex: ProjectTriggerId (ordinal 0) gives column 1 and
      // attribute slot 0, VersionNumber (ordinal 22) gives column 23 and slot 22.
      return 1 + ordinal();
    }

    public int attributeIndex() {
      return ordinal();
    }
  }

  // Create Column Structure so that the super class can process it
  @Override
  protected List<FlexDBColumn> initStructure() {
    // A new list is built on each call, in AttributesEnum order, so list position i holds the
    // column whose columnIndex is i + 1.
    List<FlexDBColumn> _columns = new ArrayList<FlexDBColumn>();
    // ProjectTriggerId is the only column in this table passing true as the first boolean flag;
    // every other column passes false.
    _columns.add(new FlexLongDBColumn(AttributesEnum.ProjectTriggerId.columnIndex(), "PROJECT_TRIGGER_ID", 2, true, true, 20, AttributesEnum.ProjectTriggerId.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.AccountCode.columnIndex(), "ACCOUNT_CODE", 12, false, false, 50, AttributesEnum.AccountCode.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.AllFilesRequested.columnIndex(), "ALL_FILES_REQUESTED", 1, false, false, 1, AttributesEnum.AllFilesRequested.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.CronExpression.columnIndex(), "CRON_EXPRESSION", 12, false, false, 255, AttributesEnum.CronExpression.name()));
    _columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, false, true, 20, AttributesEnum.EnvironmentId.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.InactivateMissingFiles.columnIndex(), "INACTIVATE_MISSING_FILES", 1, false, false, 1, AttributesEnum.InactivateMissingFiles.name()));
    _columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, false, false, 20, AttributesEnum.InstanceId.name()));
    // IntervalMins and VersionNumber are the only FlexIntegerDBColumn entries, both with size 8,
    // while the id columns are FlexLongDBColumn with size 20.
    _columns.add(new FlexIntegerDBColumn(AttributesEnum.IntervalMins.columnIndex(), "INTERVAL_MINS", 2, false, false, 8, AttributesEnum.IntervalMins.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, false, true, 1, AttributesEnum.IsActive.name()));
    // LastExecMessage has the largest size argument here, 4000, against at most 255 for the other
    // string columns.
    _columns.add(new FlexStringDBColumn(AttributesEnum.LastExecMessage.columnIndex(), "LAST_EXEC_MESSAGE", 12, false, false, 4000, AttributesEnum.LastExecMessage.name()));
    _columns.add(new FlexTimestampDBColumn(AttributesEnum.LastExecOn.columnIndex(), "LAST_EXEC_ON", 93, false, false, 11, AttributesEnum.LastExecOn.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.MessageSeverity.columnIndex(), "MESSAGE_SEVERITY", 12, false, false, 50, AttributesEnum.MessageSeverity.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", 12, false, false, 255, AttributesEnum.PackageName.name()));
    _columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", 2, false, true, 20, AttributesEnum.ProjectId.name()));
    _columns.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(), "PROJECT_STREAM_ID", 2, false, true, 20, AttributesEnum.ProjectStreamId.name()));
    _columns.add(new FlexLongDBColumn(AttributesEnum.RelDefinitionId.columnIndex(), "REL_DEFINITION_ID", 2, false, false, 20, AttributesEnum.RelDefinitionId.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.TriggerType.columnIndex(), "TRIGGER_TYPE", 12, false, true, 50, AttributesEnum.TriggerType.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", 12, false, true, 50, AttributesEnum.WorkflowType.name()));
    _columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
    _columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
    _columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
    // VersionNumber is the last constant, so its columnIndex 23 equals the size of the returned
    // list; a constant appended to the enum needs its column added after this line.
    _columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
    return _columns;
  }

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    // Both names are constants, so this definition always addresses FD.PROJECT_TRIGGER.
    return "PROJECT_TRIGGER";
  }

  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }

  /**
   * Each call builds a separate row; nothing is cached or reused here.
   */
  @Override
  public ProjectTriggerDBRow createRowInstance() {
    // Create a row instance as requested
    return new ProjectTriggerDBRow();
  }

}
