/*
 * Holds one result row of ProjectsForPostRefreshRequestStatusQuery and exposes its sixteen values
 * through typed getters. Index and name constants come straight from the query's AttributesEnum,
 * and the constructor sizes the value array from the same enum. Every getter reads its slot
 * through getAttributeValue and casts it to Long, String or Timestamp to match the column class
 * the query registered for that attribute. Adding or reordering an enum constant therefore shifts
 * these constants automatically, but a new attribute has no getter here until one is written.
 */
package jaltenix.fd.model2.jdbc.generated.queries.postrefresh;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;
import java.sql.Timestamp;

public class ProjectsForPostRefreshRequestStatusQueryResultRow extends FlexDBQueryResultRow
{
	/**
	 * Each _INDEX is the attribute's 0-based slot and each _NAME is the enum constant's name, the
	 * same string passed as the attribute name to select; for example POSTREFRESHREQUESTID_INDEX
	 * is 0 and PROJECTVERSIONNAME_INDEX is 15.
	 */
	public static final int POSTREFRESHREQUESTID_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.PostRefreshRequestId.attributeIndex();
	public static final String POSTREFRESHREQUESTID_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.PostRefreshRequestId.name();
	public static final int PROJECTID_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ProjectId.name();
	public static final int PROJECTNAME_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ProjectName.attributeIndex();
	public static final String PROJECTNAME_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ProjectName.name();
	public static final int FOLDERID_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.FolderId.attributeIndex();
	public static final String FOLDERID_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.FolderId.name();
	public static final int PARTIALDEPLOYMENTS_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.PartialDeployments.attributeIndex();
	public static final String PARTIALDEPLOYMENTS_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.PartialDeployments.name();
	public static final int STREAMNAME_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.StreamName.attributeIndex();
	public static final String STREAMNAME_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.StreamName.name();
	public static final int PACKAGENAME_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.PackageName.attributeIndex();
	public static final String PACKAGENAME_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.PackageName.name();
	public static final int WORKFLOWREQUESTID_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
	public static final String WORKFLOWREQUESTID_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.WorkflowRequestId.name();
	public static final int REQUESTSTATUS_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.RequestStatus.attributeIndex();
	public static final String REQUESTSTATUS_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.RequestStatus.name();
	public static final int PROJECTWORKFLOWTYPE_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ProjectWorkflowType.attributeIndex();
	public static final String PROJECTWORKFLOWTYPE_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ProjectWorkflowType.name();
	public static final int WORKFLOWEXECUTIONID_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.WorkflowExecutionId.attributeIndex();
	public static final String WORKFLOWEXECUTIONID_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.WorkflowExecutionId.name();
	public static final int EXECUTIONSTATUS_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ExecutionStatus.attributeIndex();
	public static final String EXECUTIONSTATUS_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ExecutionStatus.name();
	public static final int STARTTIME_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.StartTime.attributeIndex();
	public static final String STARTTIME_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.StartTime.name();
	public static final int ENDTIME_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.EndTime.attributeIndex();
	public static final String ENDTIME_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.EndTime.name();
	public static final int PROJECTVERSIONID_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ProjectVersionId.attributeIndex();
	public static final String PROJECTVERSIONID_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ProjectVersionId.name();
	public static final int PROJECTVERSIONNAME_INDEX = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ProjectVersionName.attributeIndex();
	public static final String PROJECTVERSIONNAME_NAME = ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.ProjectVersionName.name();

	public ProjectsForPostRefreshRequestStatusQueryResultRow()
	{
		// Sixteen slots, one per enum constant, so indices 0 to 15 are valid; a new array holds
		// nulls until values are set.
		mValues = new Serializable[ProjectsForPostRefreshRequestStatusQuery.AttributesEnum.values().length];
	}

	/**
	 * The casts here and below throw ClassCastException if a slot holds a different type, and
	 * return null for an empty slot.
	 */
	public Long getPostRefreshRequestId()
	{
		return (Long)getAttributeValue(POSTREFRESHREQUESTID_INDEX);
	}

	public Long getProjectId()
	{
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}

	public String getProjectName()
	{
		return (String)getAttributeValue(PROJECTNAME_INDEX);
	}

	public Long getFolderId()
	{
		return (Long)getAttributeValue(FOLDERID_INDEX);
	}

	/**
	 * Returned as a String even though the database type is CHAR, because the query reads this
	 * column through FlexStringDBColumn.
	 */
	public String getPartialDeployments()
	{
		return (String)getAttributeValue(PARTIALDEPLOYMENTS_INDEX);
	}

	public String getStreamName()
	{
		return (String)getAttributeValue(STREAMNAME_INDEX);
	}

	public String getPackageName()
	{
		return (String)getAttributeValue(PACKAGENAME_INDEX);
	}

	/**
	 * Same attribute name as in PostRefreshRequestsWithWFRequestQueryResultRow but a different
	 * slot here (7 instead of 1, and ProjectId is 1 here instead of 4), so index constants from
	 * one row class must not be used on the other.
	 */
	public Long getWorkflowRequestId()
	{
		return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}

	public String getRequestStatus()
	{
		return (String)getAttributeValue(REQUESTSTATUS_INDEX);
	}

	public String getProjectWorkflowType()
	{
		return (String)getAttributeValue(PROJECTWORKFLOWTYPE_INDEX);
	}

	public Long getWorkflowExecutionId()
	{
		return (Long)getAttributeValue(WORKFLOWEXECUTIONID_INDEX);
	}

	public String getExecutionStatus()
	{
		return (String)getAttributeValue(EXECUTIONSTATUS_INDEX);
	}

	/**
	 * StartTime and EndTime come from TIMESTAMP columns read by FlexTimestampDBColumn, hence the
	 * java.sql.Timestamp return type; either returns null when its slot is empty.
	 */
	public Timestamp getStartTime()
	{
		return (Timestamp)getAttributeValue(STARTTIME_INDEX);
	}

	public Timestamp getEndTime()
	{
		return (Timestamp)getAttributeValue(ENDTIME_INDEX);
	}

	/**
	 * ProjectVersionId at slot 14 and ProjectVersionName at slot 15 fill the last two of the
	 * sixteen slots, so the array length set in the constructor must cover them.
	 */
	public Long getProjectVersionId()
	{
		return (Long)getAttributeValue(PROJECTVERSIONID_INDEX);
	}

	public String getProjectVersionName()
	{
		return (String)getAttributeValue(PROJECTVERSIONNAME_INDEX);
	}
}
