/*
 * Declares a single-column query that reads SORT_NUMBER as an Integer, with the same structure as
 * the work item status sort-number query. initStructure registers the column, and
 * createRowInstance supplies the row object filled for each result.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/* Generated */ 
public class MaxPropertyKeyGroupSortNumberQuery extends FlexDBGeneratedQuery<MaxPropertyKeyGroupSortNumberQueryResultRow> { 
	/* For logging purposes */
	private static final String CLZ_NAM = MaxPropertyKeyGroupSortNumberQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	


	/**
	 * columnIndex is 1-based, as JDBC result columns are, and attributeIndex is 0-based, as the
	 * row array is, so SortNumber maps to column 1 and slot 0.
	 */
	public enum AttributesEnum { 

		SortNumber;

		public int columnIndex() {  
			return ordinal() + 1;  
		}  
		public int attributeIndex() {  
			return ordinal();  
		} 

 	}


	/**
	 * Selects only SORT_NUMBER and declares no where-parameters, so there are no bind values to
	 * set before use.
	 */
	protected void initStructure() { 
				select(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(),
       				"SORT_NUMBER",
       				java.sql.Types.NUMERIC,
       				AttributesEnum.SortNumber.name()
       		));


	} 

	/**
	 * Creates the matching row type, whose one-slot array lines up with this enum.
	 */
	public MaxPropertyKeyGroupSortNumberQueryResultRow createRowInstance() {
		return new MaxPropertyKeyGroupSortNumberQueryResultRow();
	}


	protected FlexLogger getLogger() { 
		return LOG; 
	}
 }
