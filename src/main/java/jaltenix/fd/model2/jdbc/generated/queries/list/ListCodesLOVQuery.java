/*
 * Declares a query with no where parameters that returns list code and list name pairs as two
 * VARCHAR columns. createRowInstance supplies ListCodesLOVQueryResultRow objects that keep the
 * values in AttributesEnum order.
 */
package jaltenix.fd.model2.jdbc.generated.queries.list;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class ListCodesLOVQuery extends FlexDBGeneratedQuery<ListCodesLOVQueryResultRow> {
	private static final String CLZ_NAM = ListCodesLOVQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * ListCode comes first here, at ordinal 0 and column 1, which is the reverse of
	 * FilteredListDataQuery, so the two queries' index constants are not interchangeable.
	 */
	public enum AttributesEnum {
		ListCode,
		ListName;
		public int columnIndex() { return 1 + ordinal(); }
		public int attributeIndex() { return ordinal(); }
	}

	@Override
	protected void initStructure()
	{
		select(new FlexStringDBColumn(ListCodesLOVQuery.AttributesEnum.ListCode.columnIndex(),
			"LIST_CODE", Types.VARCHAR, ListCodesLOVQuery.AttributesEnum.ListCode.name()));
		select(new FlexStringDBColumn(ListCodesLOVQuery.AttributesEnum.ListName.columnIndex(),
			"LIST_NAME", Types.VARCHAR, ListCodesLOVQuery.AttributesEnum.ListName.name()));
		
	}

	@Override
	public ListCodesLOVQueryResultRow createRowInstance()
	{
  		return new ListCodesLOVQueryResultRow();
	}

	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
}
