/*
 * Typed, read-only view of one result row of ProjectLatestWorkflowExecutionQuery. The row pairs a
 * project environment with the workflow request and execution fields the query returns. Values are
 * held in the inherited mValues array, which is allocated in the constructor with one slot per
 * constant of the query's AttributesEnum. Each getter reads one slot through getAttributeValue at
 * its INDEX constant and casts it to the getter's Java type. The index and name constants are read
 * from that enum when the class loads, so positions here follow the enum rather than fixed
 * numbers.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Query result row holding an environment and its latest workflow execution details for a project.
 */

public class ProjectLatestWorkflowExecutionQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Each attribute has two constants: an INDEX, the slot its value sits in for
     * getAttributeValue, and a NAME, the enum constant's name. Both are read from
     * ProjectLatestWorkflowExecutionQuery.AttributesEnum, so adding, removing or reordering
     * constants there changes these values without any edit in this class.
     */
    public static final int WORKFLOWREQUESTID_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
    public static final String WORKFLOWREQUESTID_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.WorkflowRequestId.name();
    public static final int PROJECTID_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.ProjectId.name();
    public static final int REQUESTSTATUS_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.RequestStatus.attributeIndex();
    public static final String REQUESTSTATUS_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.RequestStatus.name();
    public static final int ENVIRONMENTID_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.EnvironmentId.name();
    public static final int WORKFLOWEXECUTIONID_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
    public static final String WORKFLOWEXECUTIONID_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.WorkflowExecutionId.name();
    public static final int CREATEDON_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.CreatedBy.name();
    public static final int STARTTIME_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.StartTime.attributeIndex();
    public static final String STARTTIME_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.StartTime.name();
    public static final int ENDTIME_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.EndTime.attributeIndex();
    public static final String ENDTIME_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.EndTime.name();
    public static final int ENVIRONMENTNAME_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.EnvironmentName.attributeIndex();
    public static final String ENVIRONMENTNAME_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.EnvironmentName.name();
    public static final int ISBUILDENVIRONMENT_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.IsBuildEnvironment.attributeIndex();
    public static final String ISBUILDENVIRONMENT_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.IsBuildEnvironment.name();
    public static final int WORKFLOWTYPE_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.WorkflowType.attributeIndex();
    public static final String WORKFLOWTYPE_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.WorkflowType.name();
    public static final int PROJECTVERSIONNAME_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String PROJECTVERSIONNAME_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.ProjectVersionName.name();
    public static final int ISACTIVE_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.IsActive.name();
    public static final int PROJECTNAME_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.ProjectName.attributeIndex();
    public static final String PROJECTNAME_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.ProjectName.name();
    public static final int PARTIALDEPLOYMENTS_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.PartialDeployments.attributeIndex();
    public static final String PARTIALDEPLOYMENTS_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.PartialDeployments.name();
    /**
     * RowNumber's slot, like every other here, comes from the enum's attributeIndex, not from
     * where this constant sits in the file.
     */
    public static final int ROWNUMBER_INDEX = ProjectLatestWorkflowExecutionQuery.AttributesEnum.RowNumber.attributeIndex();
    public static final String ROWNUMBER_NAME = ProjectLatestWorkflowExecutionQuery.AttributesEnum.RowNumber.name();

    public ProjectLatestWorkflowExecutionQueryResultRow()
    {
        super();
        // mValues is sized from AttributesEnum.values().length, giving exactly as many slots as
        // the enum has constants; a row built here starts with every slot null until it is filled.
        mValues = new Serializable[ProjectLatestWorkflowExecutionQuery.AttributesEnum.values().length];
    }

    /**
     * Identifier getters cast to Long; a null from getAttributeValue passes through the cast as
     * null, while a value of another type fails with ClassCastException.
     */
    public Long getWorkflowRequestId()
    {
        return (Long) getAttributeValue(WORKFLOWREQUESTID_INDEX);
    }
    public Long getProjectId()
    {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
    public String getRequestStatus()
    {
        return (String) getAttributeValue(REQUESTSTATUS_INDEX);
    }
    public Long getEnvironmentId()
    {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }
    public Long getWorkflowExecutionId()
    {
        return (Long) getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
    }
    /**
     * CreatedOn, StartTime and EndTime come back as java.sql.Timestamp, so callers get the JDBC
     * timestamp type rather than a java.util.Date or a string.
     */
    public Timestamp getCreatedOn()
    {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }
    public String getCreatedBy()
    {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }
    public Timestamp getStartTime()
    {
        return (Timestamp) getAttributeValue(STARTTIME_INDEX);
    }
    public Timestamp getEndTime()
    {
        return (Timestamp) getAttributeValue(ENDTIME_INDEX);
    }
    public String getEnvironmentName()
    {
        return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);
    }
    /**
     * IsBuildEnvironment, IsActive and PartialDeployments are typed as String, not Boolean, so
     * callers receive whatever text the slot holds and must interpret it themselves.
     */
    public String getIsBuildEnvironment()
    {
        return (String) getAttributeValue(ISBUILDENVIRONMENT_INDEX);
    }
    public String getWorkflowType()
    {
        return (String) getAttributeValue(WORKFLOWTYPE_INDEX);
    }
    public String getProjectVersionName()
    {
        return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);
    }
    public String getIsActive()
    {
        return (String) getAttributeValue(ISACTIVE_INDEX);
    }
    public String getProjectName()
    {
        return (String) getAttributeValue(PROJECTNAME_INDEX);
    }
    public String getPartialDeployments()
    {
        return (String) getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
    }
    /**
     * RowNumber is the only Integer getter in this class; if the slot holds a Long or another
     * numeric type, the cast throws ClassCastException rather than converting.
     */
    public Integer getRowNumber()
    {
        return (Integer) getAttributeValue(ROWNUMBER_INDEX);
    }
}
