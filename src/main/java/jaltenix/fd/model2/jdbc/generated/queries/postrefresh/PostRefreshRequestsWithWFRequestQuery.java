/*
 * Describes a five-column result set of group request, workflow request, workflow type, request
 * status and project values, and produces typed rows for it. initStructure registers one column
 * object per AttributesEnum constant, pairing a database column name and SQL type with that
 * constant's position and name. createRowInstance supplies the row class whose value slots follow
 * the same enum order.
 */
package jaltenix.fd.model2.jdbc.generated.queries.postrefresh;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class PostRefreshRequestsWithWFRequestQuery extends FlexDBGeneratedQuery<PostRefreshRequestsWithWFRequestQueryResultRow>
{
	// Class Name
	private static final String CLZ_NAM = PostRefreshRequestsWithWFRequestQuery.class.getName();

	// Logger
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Constant order fixes every position: GroupRequestId is ordinal 0, so column 1 and slot 0,
	 * and ProjectId is ordinal 4, so column 5 and slot 4; reordering constants moves both.
	 */
	public enum AttributesEnum
	{
		GroupRequestId,
		WorkflowRequestId,
		WorkflowType,
		RequestStatus,
		ProjectId;

		/**
		 * One more than the ordinal, to match JDBC's 1-based result-set column numbers, while
		 * attributeIndex stays 0-based for the row's value array.
		 */
		public int columnIndex() { return 1+ordinal(); }
		public int attributeIndex() { return ordinal(); }
	}

	@Override
	protected void initStructure() 
	{
		select(new FlexLongDBColumn(AttributesEnum.GroupRequestId.columnIndex(), "GROUP_REQUEST_ID", java.sql.Types.NUMERIC, AttributesEnum.GroupRequestId.name()));
		select(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(), "WORKFLOW_REQUEST_ID", java.sql.Types.NUMERIC, AttributesEnum.WorkflowRequestId.name()));
		select(new FlexStringDBColumn(AttributesEnum.WorkflowType.columnIndex(), "WORKFLOW_TYPE", java.sql.Types.VARCHAR, AttributesEnum.WorkflowType.name()));
		select(new FlexStringDBColumn(AttributesEnum.RequestStatus.columnIndex(), "REQUEST_STATUS", java.sql.Types.VARCHAR, AttributesEnum.RequestStatus.name()));
		select(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", java.sql.Types.NUMERIC, AttributesEnum.ProjectId.name()));
	}

	@Override
	public PostRefreshRequestsWithWFRequestQueryResultRow createRowInstance() 
	{
		return new PostRefreshRequestsWithWFRequestQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger() 
	{
		return LOG;
	}
}
