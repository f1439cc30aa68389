/*
 * Holds one row of ProjectDeploymentsQuery results as a nine-slot Serializable array. The
 * constants pair each attribute's zero-based slot with its enum name. Each getter reads its slot
 * through getAttributeValue and casts it to Long, String or Timestamp to match the column class
 * the query registered. Slot positions follow ProjectDeploymentsQuery's enum rather than the other
 * queries in this package, so PROJECTID_INDEX is 6 here.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectversion;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectversion.ProjectDeploymentsQuery.AttributesEnum;

import java.io.Serializable;
import java.sql.Timestamp;

@SuppressWarnings("unused")
public class ProjectDeploymentsQueryResultRow extends FlexDBQueryResultRow {
    /**
     * These values come from the query's enum, so reordering that enum changes every index here;
     * WORKFLOWEXECUTIONID_INDEX is 0 and ALLFILESREQUESTED_INDEX is 8.
     */
    public static final int WORKFLOWEXECUTIONID_INDEX = ProjectDeploymentsQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = AttributesEnum.WorkflowExecutionId.name();
    public static final int PROJECTVERSIONID_INDEX = ProjectDeploymentsQuery.AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();
    public static final int ENVIRONMENTID_INDEX = ProjectDeploymentsQuery.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
    public static final int INSTANCEID_INDEX = ProjectDeploymentsQuery.AttributesEnum.InstanceId.attributeIndex();
    public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();
    public static final int EXECUTIONSTATUS_INDEX = ProjectDeploymentsQuery.AttributesEnum.ExecutionStatus.attributeIndex();
    public static final String EXECUTIONSTATUS_NAME = AttributesEnum.ExecutionStatus.name();
    public static final int ENDTIME_INDEX = ProjectDeploymentsQuery.AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME = AttributesEnum.EndTime.name();
    public static final int PROJECTID_INDEX = ProjectDeploymentsQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
    public static final int PACKAGENAME_INDEX = ProjectDeploymentsQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
    public static final int ALLFILESREQUESTED_INDEX = ProjectDeploymentsQuery.AttributesEnum.AllFilesRequested.attributeIndex();
    public static final String ALLFILESREQUESTED_NAME = AttributesEnum.AllFilesRequested.name();

    public ProjectDeploymentsQueryResultRow() {
        // Sizing the array by the enum count keeps the nine slots in step with the nine columns
        // registered in the query.
        mValues = new Serializable[AttributesEnum.values().length];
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
        // A null slot casts to null; a stored value of another type throws ClassCastException.
        return (Timestamp) getAttributeValue(ENDTIME_INDEX);
    }

    public Long getProjectId() {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }

    public String getPackageName() {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }

    /**
     * Returned as a String because the query reads this CHAR column through a string column.
     */
    public String getAllFilesRequested() {
        return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);
    }

}
