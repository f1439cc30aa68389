/*
 * Holds one row returned by ProjectUtilityExecutionsQuery, storing each selected column in the
 * inherited mValues array. Each INDEX constant is the enum ordinal, so slots run 0 to 8, while the
 * query binds the same attribute at column ordinal + 1. Each NAME constant is the enum constant's
 * name, which the query also passes as the column's attribute name. The enum order therefore fixes
 * both column positions and slot positions, and the getters only cast whatever sits in a slot.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * <pre>
 *   Query to get executions for a project utility
 * </pre>
 */
public class ProjectUtilityExecutionsQueryResultRow extends FlexDBQueryResultRow {

  /**
   * Worked example: WorkflowExecutionId has ordinal 0, so it is read from slot 0 here and sits at
   * column 1 in the query. EndTime, ordinal 5, uses slot 5 and column 6.
   */
  public static final int WORKFLOWEXECUTIONID_INDEX = ProjectUtilityExecutionsQuery.AttributesEnum.WorkflowExecutionId
      .attributeIndex();
  public static final String WORKFLOWEXECUTIONID_NAME = ProjectUtilityExecutionsQuery.AttributesEnum.WorkflowExecutionId
      .name();

  public static final int PROJECTVERSIONID_INDEX = ProjectUtilityExecutionsQuery.AttributesEnum.ProjectVersionId
      .attributeIndex();
  public static final String PROJECTVERSIONID_NAME = ProjectUtilityExecutionsQuery.AttributesEnum.ProjectVersionId
      .name();

  public static final int ENVIRONMENTID_INDEX = ProjectUtilityExecutionsQuery.AttributesEnum.EnvironmentId
      .attributeIndex();
  public static final String ENVIRONMENTID_NAME = ProjectUtilityExecutionsQuery.AttributesEnum.EnvironmentId
      .name();

  public static final int INSTANCEID_INDEX = ProjectUtilityExecutionsQuery.AttributesEnum.InstanceId
      .attributeIndex();
  public static final String INSTANCEID_NAME = ProjectUtilityExecutionsQuery.AttributesEnum.InstanceId
      .name();

  public static final int EXECUTIONSTATUS_INDEX = ProjectUtilityExecutionsQuery.AttributesEnum.ExecutionStatus
      .attributeIndex();
  public static final String EXECUTIONSTATUS_NAME = ProjectUtilityExecutionsQuery.AttributesEnum.ExecutionStatus
      .name();

  public static final int ENDTIME_INDEX = ProjectUtilityExecutionsQuery.AttributesEnum.EndTime
      .attributeIndex();
  public static final String ENDTIME_NAME = ProjectUtilityExecutionsQuery.AttributesEnum.EndTime
      .name();

  public static final int PROJECTID_INDEX = ProjectUtilityExecutionsQuery.AttributesEnum.ProjectId
      .attributeIndex();
  public static final String PROJECTID_NAME = ProjectUtilityExecutionsQuery.AttributesEnum.ProjectId
      .name();

  public static final int PACKAGENAME_INDEX = ProjectUtilityExecutionsQuery.AttributesEnum.PackageName
      .attributeIndex();
  public static final String PACKAGENAME_NAME = ProjectUtilityExecutionsQuery.AttributesEnum.PackageName
      .name();

  public static final int ALLFILESREQUESTED_INDEX = ProjectUtilityExecutionsQuery.AttributesEnum.AllFilesRequested
      .attributeIndex();
  public static final String ALLFILESREQUESTED_NAME = ProjectUtilityExecutionsQuery.AttributesEnum.AllFilesRequested
      .name();

  public ProjectUtilityExecutionsQueryResultRow() {
    // Sizes the value array to the nine enum constants, so every attributeIndex from 0 to 8 has a
    // slot; a constant added to the enum grows this array too.
    mValues = new Serializable[ProjectUtilityExecutionsQuery.AttributesEnum.values().length];
  }

  public Long getWorkflowExecutionId() {
    return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
  }

  public Long getProjectVersionId() {
    return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
  }

  public Long getEnvironmentId() {
    return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
  }

  public Long getInstanceId() {
    return (Long) getAttributeValue(INSTANCEID_INDEX);
  }

  public String getExecutionStatus() {
    return (String) getAttributeValue(EXECUTIONSTATUS_INDEX);
  }

  public Timestamp getEndTime() {
    // The Timestamp cast relies on the query selecting END_TIME through FlexTimestampDBColumn; any
    // other object type in this slot would make the cast throw ClassCastException.
    return (Timestamp) getAttributeValue(ENDTIME_INDEX);
  }

  public Long getProjectId() {
    return (Long) getAttributeValue(PROJECTID_INDEX);
  }

  public String getPackageName() {
    return (String) getAttributeValue(PACKAGENAME_INDEX);
  }

  /**
   * Returned as a String because the query reads this Types.CHAR column through
   * FlexStringDBColumn.
   */
  public String getAllFilesRequested() {
    return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);
  }
}
