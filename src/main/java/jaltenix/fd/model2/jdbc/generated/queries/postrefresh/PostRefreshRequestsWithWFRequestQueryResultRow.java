/*
 * Holds one result row of PostRefreshRequestsWithWFRequestQuery and exposes each value through a
 * typed getter. Every index and name constant is read from the query's AttributesEnum, so row
 * slots line up with the columns the query registers, and each getter casts the slot at its
 * constant's index.
 */
package jaltenix.fd.model2.jdbc.generated.queries.postrefresh;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class PostRefreshRequestsWithWFRequestQueryResultRow extends FlexDBQueryResultRow
{
	/**
	 * Each _NAME equals the attribute name passed as the last argument of the matching select
	 * call, and each _INDEX is the 0-based slot; for example PROJECTID_INDEX is 4.
	 */
	public static final int GROUPREQUESTID_INDEX = PostRefreshRequestsWithWFRequestQuery.AttributesEnum.GroupRequestId.attributeIndex();
	public static final String GROUPREQUESTID_NAME = PostRefreshRequestsWithWFRequestQuery.AttributesEnum.GroupRequestId.name();
	public static final int WORKFLOWREQUESTID_INDEX = PostRefreshRequestsWithWFRequestQuery.AttributesEnum.WorkflowRequestId.attributeIndex();
	public static final String WORKFLOWREQUESTID_NAME = PostRefreshRequestsWithWFRequestQuery.AttributesEnum.WorkflowRequestId.name();
	public static final int WORKFLOWTYPE_INDEX = PostRefreshRequestsWithWFRequestQuery.AttributesEnum.WorkflowType.attributeIndex();
	public static final String WORKFLOWTYPE_NAME = PostRefreshRequestsWithWFRequestQuery.AttributesEnum.WorkflowType.name();
	public static final int REQUESTSTATUS_INDEX = PostRefreshRequestsWithWFRequestQuery.AttributesEnum.RequestStatus.attributeIndex();
	public static final String REQUESTSTATUS_NAME = PostRefreshRequestsWithWFRequestQuery.AttributesEnum.RequestStatus.name();
	public static final int PROJECTID_INDEX = PostRefreshRequestsWithWFRequestQuery.AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = PostRefreshRequestsWithWFRequestQuery.AttributesEnum.ProjectId.name();

	public PostRefreshRequestsWithWFRequestQueryResultRow()
	{
		// Sized to the enum's five constants so indices 0 to 4 fit; a new array holds null in
		// every slot until values are stored.
		mValues = new Serializable[PostRefreshRequestsWithWFRequestQuery.AttributesEnum.values().length];
	}

	/**
	 * The casts here and below throw ClassCastException if a slot holds another type, and return
	 * null for an empty slot.
	 */
	public Long getGroupRequestId()
	{
		return (Long)getAttributeValue(GROUPREQUESTID_INDEX);
	}

	public Long getWorkflowRequestId()
	{
		return (Long)getAttributeValue(WORKFLOWREQUESTID_INDEX);
	}

	public String getWorkflowType()
	{
		return (String)getAttributeValue(WORKFLOWTYPE_INDEX);
	}

	public String getRequestStatus()
	{
		return (String)getAttributeValue(REQUESTSTATUS_INDEX);
	}

	public Long getProjectId()
	{
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}
}
