/*
 * Declares a query that selects a single STATUS text column and filters on a bind value named
 * BindInstanceId, which is registered at two where-parameter positions. initStructure builds the
 * column and parameter layout. createRowInstance supplies ItsConfigStatusQueryResultRow objects
 * whose value slots follow AttributesEnum order. The bind value is read and written by name
 * through getWhereParamValue and setWhereParamValue.
 */
package jaltenix.fd.model2.jdbc.generated.queries.issuetracking;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ItsConfigStatusQuery extends FlexDBGeneratedQuery<ItsConfigStatusQueryResultRow> {
	private static final String CLZ_NAM = ItsConfigStatusQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	public enum AttributesEnum {
		Status;
		/**
		 * Status has ordinal 0, so its column index is 1 and its attribute index is 0.
		 */
		public int columnIndex() { return 1 + ordinal(); }
		public int attributeIndex() { return ordinal(); }
	}

	@Override
	protected void initStructure()
	{
		select(new FlexStringDBColumn(ItsConfigStatusQuery.AttributesEnum.Status.columnIndex(),
			"STATUS", Types.VARCHAR, ItsConfigStatusQuery.AttributesEnum.Status.name()));
		
		// Positions 1 and 2 are both registered under the name BindInstanceId, and the accessors
		// below reach the value by that name only, never by position.
		staticWhere(new FlexLongDBColumn(1, "BindInstanceId"));
		staticWhere(new FlexLongDBColumn(2, "BindInstanceId"));
	}

	@Override
	public ItsConfigStatusQueryResultRow createRowInstance()
	{
  		return new ItsConfigStatusQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
	
	private static final String BINDPARAMNAME_BindInstanceId = "BindInstanceId";

	/**
	 * @return the bindInstanceId
	 */
	public Long getBindInstanceId()
	{
		return (Long)getWhereParamValue(BINDPARAMNAME_BindInstanceId);
	}

	/**
	 * @param pBindInstanceId the bindInstanceId to set
	 */
	public void setBindInstanceId(Long pBindInstanceId)
	{
		setWhereParamValue(BINDPARAMNAME_BindInstanceId, pBindInstanceId);
	}

}
