/*
 * Fetches ACTION_TYPE values, filtered by two bind parameters that staticWhere declares: a release
 * definition id and a user name. The typed get and set pairs read and write those parameters
 * through the same string names given to staticWhere. Renaming a parameter therefore means
 * changing it in staticWhere and in its accessor pair.
 */
package jaltenix.fd.model2.jdbc.generated.queries.release;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class UserReleasePermissionsQuery extends FlexDBGeneratedQuery<UserReleasePermissionsQueryResultRow>
{
	private static final String CLZ_NAM = UserReleasePermissionsQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public enum AttributesEnum
	{
		ActionType;

		public int columnIndex()
		{
			return 1 + ordinal();
		}

		public int attributeIndex()
		{
			return ordinal();
		}
	}

	@Override
	protected void initStructure()
	{
		select(new FlexStringDBColumn(AttributesEnum.ActionType.columnIndex(), "ACTION_TYPE", Types.VARCHAR, AttributesEnum.ActionType.name()));
		// The numbers 1 and 2 here are bind-parameter positions. They are separate from the select
		// column positions that the enum produces.
		staticWhere(new FlexLongDBColumn(1, "BindRelDefinitionId"));
		staticWhere(new FlexStringDBColumn(2, "BindUserName"));
	}

	@Override
	public UserReleasePermissionsQueryResultRow createRowInstance()
	{
		return new UserReleasePermissionsQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}

	/**
	 * The cast to Long matches the FlexLongDBColumn declared for this parameter in initStructure.
	 */
	public Long getBindRelDefinitionId()
   	{
		return (Long)getWhereParamValue("BindRelDefinitionId");
	}
	/**
	 * The name string must match the one given to staticWhere exactly.
	 */
	public void setBindRelDefinitionId(Long pBindRelDefinitionId)
	{
		setWhereParamValue("BindRelDefinitionId", pBindRelDefinitionId);
	}

	public String getBindUserName()
   	{
		return (String)getWhereParamValue("BindUserName");
	}
	/**
	 * The user name is stored as a String under the same key that staticWhere declared for
	 * position 2.
	 */
	public void setBindUserName(String pBindUserName)
	{
		setWhereParamValue("BindUserName", pBindUserName);
	}
}
