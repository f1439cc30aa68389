/*
 * Declares the result shape of a generated query: twelve selected columns, each bound to an
 * AttributesEnum constant, plus the row type DeployApprovalsQueryResultRow. initStructure
 * registers the columns in enum order. The row class sizes its value array from the same enum and
 * reads each value by attributeIndex, so the enum is the one place that fixes positions.
 */
package jaltenix.fd.model2.jdbc.generated.queries.approval;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class DeployApprovalsQuery extends FlexDBGeneratedQuery<DeployApprovalsQueryResultRow>
{
	private static final String CLZ_NAM = DeployApprovalsQuery.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum
	{
		ApprovalGroupId,
		ApprovalId,
		FolderId,
		IsActive,
		EnvironmentId,
		EnvironmentName,
		GroupId,
		GroupName,
		GroupIsActive,
		IsExternal,
		ExternalSystemName,
		ExternalSystemType,
		;

		/**
		 * One-based position: ApprovalGroupId is column 1 and ExternalSystemType is column 12.
		 */
		public int columnIndex()
		{
			return 1 + ordinal();
		}

		/**
		 * Zero-based slot in the row's value array, always one less than columnIndex;
		 * EnvironmentId gives 4 here and 5 from columnIndex.
		 */
		public int attributeIndex()
		{
			return ordinal();
		}
	}

	/**
	 * Every select takes its position and attribute name from the same enum constant, so the
	 * twelve columns line up with the row's index constants; a new attribute needs an enum
	 * constant, a select call and a getter.
	 */
	@Override
	protected void initStructure()
	{
		select(new FlexLongDBColumn(AttributesEnum.ApprovalGroupId.columnIndex(), "APPROVAL_GROUP_ID", 2, AttributesEnum.ApprovalGroupId.name()));
		select(new FlexLongDBColumn(AttributesEnum.ApprovalId.columnIndex(), "APPROVAL_ID", 2, AttributesEnum.ApprovalId.name()));
		select(new FlexLongDBColumn(AttributesEnum.FolderId.columnIndex(), "FOLDER_ID", 2, AttributesEnum.FolderId.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, AttributesEnum.IsActive.name()));
		select(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), "ENVIRONMENT_ID", 2, AttributesEnum.EnvironmentId.name()));
		select(new FlexStringDBColumn(AttributesEnum.EnvironmentName.columnIndex(), "ENVIRONMENT_NAME", 12, AttributesEnum.EnvironmentName.name()));
		select(new FlexLongDBColumn(AttributesEnum.GroupId.columnIndex(), "GROUP_ID", 2, AttributesEnum.GroupId.name()));
		select(new FlexStringDBColumn(AttributesEnum.GroupName.columnIndex(), "GROUP_NAME", 12, AttributesEnum.GroupName.name()));
		select(new FlexStringDBColumn(AttributesEnum.GroupIsActive.columnIndex(), "GROUP_IS_ACTIVE", 1, AttributesEnum.GroupIsActive.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsExternal.columnIndex(), "IS_EXTERNAL", 1, AttributesEnum.IsExternal.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExternalSystemName.columnIndex(), "EXTERNAL_SYSTEM_NAME", 12, AttributesEnum.ExternalSystemName.name()));
		select(new FlexStringDBColumn(AttributesEnum.ExternalSystemType.columnIndex(), "EXTERNAL_SYSTEM_TYPE", 12, AttributesEnum.ExternalSystemType.name()));
	}

	@Override
	public DeployApprovalsQueryResultRow createRowInstance()
	{
		return new DeployApprovalsQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
}
