/*
 * Holds the single Integer value produced by MaxFlxWorkItemStatusSortNumberQuery.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.MaxFlxWorkItemStatusSortNumberQuery.AttributesEnum;

import java.io.Serializable;

/* Generated */ 
public class MaxFlxWorkItemStatusSortNumberQueryResultRow extends FlexDBQueryResultRow { 

	/**
	 * Allocates one slot, because the query's enum has exactly one constant.
	 */
	public MaxFlxWorkItemStatusSortNumberQueryResultRow() { 
		mValues = new Serializable[AttributesEnum.values().length]; 
	}
	public static final int SORTNUMBER_INDEX = AttributesEnum.SortNumber.attributeIndex();
	public static final String SORTNUMBER_NAME = AttributesEnum.SortNumber.name();


 	/**
 	 * The cast to Integer matches the FlexIntegerDBColumn that the query registers for
 	 * SORT_NUMBER.
 	 */
 	public Integer getSortNumber() {
		return (Integer)getAttributeValue(SORTNUMBER_INDEX);
	}

}
