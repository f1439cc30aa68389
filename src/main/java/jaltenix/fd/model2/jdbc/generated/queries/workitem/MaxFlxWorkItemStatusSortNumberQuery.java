/*
 * Defines a query with a single numeric column, SORT_NUMBER, which is read as an Integer.
 * initStructure registers that column with the inherited select, and each fetched row is
 * materialised through createRowInstance.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

/* Generated */ 
public class MaxFlxWorkItemStatusSortNumberQuery extends FlexDBGeneratedQuery<MaxFlxWorkItemStatusSortNumberQueryResultRow> { 
	/* For logging purposes */
	private static final String CLZ_NAM = MaxFlxWorkItemStatusSortNumberQuery.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	


	/**
	 * Keeps the JDBC column number and the row-array slot in step: SortNumber has ordinal 0, so it
	 * reads result column 1 and is stored in slot 0.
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
	 * Registers the one selected column with its SQL name, its JDBC type and the enum constant's
	 * name as the attribute label.
	 */
	protected void initStructure() { 
				select(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(),
       				"SORT_NUMBER",
       				java.sql.Types.NUMERIC,
       				AttributesEnum.SortNumber.name()
       		));


	} 

	/**
	 * Returns a fresh row each time, so rows never share their value arrays.
	 */
	public MaxFlxWorkItemStatusSortNumberQueryResultRow createRowInstance() {
		return new MaxFlxWorkItemStatusSortNumberQueryResultRow();
	}


	protected FlexLogger getLogger() { 
		return LOG; 
	}
 }
