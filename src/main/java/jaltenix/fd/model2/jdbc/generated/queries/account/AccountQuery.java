/*
 * Declares the result shape of a generated query: seven selected columns, each tied to an
 * AttributesEnum constant, with AccountQueryResultRow as the row type it creates. initStructure
 * registers the columns in enum order, and the row class reads values back by the same enum's
 * zero-based attributeIndex.
 */
package jaltenix.fd.model2.jdbc.generated.queries.account;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

public class AccountQuery extends FlexDBGeneratedQuery<AccountQueryResultRow>
{
	private static final String CLZ_NAM = AccountQuery.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum
	{
		InstanceId,
		InstanceCode,
		InstanceName,
		IsActive,
		GroupCode,
		SubGroupCode,
		Description,
		;

		/**
		 * One-based, so InstanceId maps to column 1 and Description to column 7; attributeIndex is
		 * the zero-based counterpart.
		 */
		public int columnIndex()
		{
			return 1 + ordinal();
		}

		public int attributeIndex()
		{
			return ordinal();
		}
	}

	/**
	 * Columns are registered in the same order as the enum, so select order, column numbers and
	 * attribute indexes all agree; adding an attribute needs both an enum constant and a select
	 * call.
	 */
	@Override
	protected void initStructure()
	{
		select(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", 2, AttributesEnum.InstanceId.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceCode.columnIndex(), "INSTANCE_CODE", 12, AttributesEnum.InstanceCode.name()));
		select(new FlexStringDBColumn(AttributesEnum.InstanceName.columnIndex(), "INSTANCE_NAME", 12, AttributesEnum.InstanceName.name()));
		select(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, AttributesEnum.IsActive.name()));
		select(new FlexStringDBColumn(AttributesEnum.GroupCode.columnIndex(), "GROUP_CODE", 12, AttributesEnum.GroupCode.name()));
		select(new FlexStringDBColumn(AttributesEnum.SubGroupCode.columnIndex(), "SUB_GROUP_CODE", 12, AttributesEnum.SubGroupCode.name()));
		select(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, AttributesEnum.Description.name()));
	}

	@Override
	public AccountQueryResultRow createRowInstance()
	{
		return new AccountQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
}
