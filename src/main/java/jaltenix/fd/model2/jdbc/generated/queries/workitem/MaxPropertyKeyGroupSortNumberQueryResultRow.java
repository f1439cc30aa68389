/*
 * Holds the single Integer value produced by MaxPropertyKeyGroupSortNumberQuery.
 */
package jaltenix.fd.model2.jdbc.generated.queries.workitem;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.MaxPropertyKeyGroupSortNumberQuery.AttributesEnum;

import java.io.Serializable;

/* Generated */ 
public class MaxPropertyKeyGroupSortNumberQueryResultRow extends FlexDBQueryResultRow { 

	/**
	 * The array length equals the enum size, which is one, so slot 0 is the only valid index.
	 */
	public MaxPropertyKeyGroupSortNumberQueryResultRow() { 
		mValues = new Serializable[AttributesEnum.values().length]; 
	}
	public static final int SORTNUMBER_INDEX = AttributesEnum.SortNumber.attributeIndex();
	public static final String SORTNUMBER_NAME = AttributesEnum.SortNumber.name();


 	/**
 	 * The cast to Integer matches the FlexIntegerDBColumn that the query uses for SORT_NUMBER.
 	 */
 	public Integer getSortNumber() {
		return (Integer)getAttributeValue(SORTNUMBER_INDEX);
	}

}
