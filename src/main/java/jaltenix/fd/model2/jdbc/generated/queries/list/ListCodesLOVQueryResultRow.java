/*
 * Holds one row of ListCodesLOVQuery and exposes the list code from slot 0 and the list name from
 * slot 1 as Strings.
 */
package jaltenix.fd.model2.jdbc.generated.queries.list;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ListCodesLOVQueryResultRow extends FlexDBQueryResultRow {

	public static final int LISTCODE_INDEX = ListCodesLOVQuery.AttributesEnum.ListCode.attributeIndex();
	public static final String LISTCODE_NAME = ListCodesLOVQuery.AttributesEnum.ListCode.name();
	public static final int LISTNAME_INDEX = ListCodesLOVQuery.AttributesEnum.ListName.attributeIndex();
	public static final String LISTNAME_NAME = ListCodesLOVQuery.AttributesEnum.ListName.name();
	
	
	public ListCodesLOVQueryResultRow() {
		super();
		// Two slots, one per enum constant.
		mValues = new Serializable[ListCodesLOVQuery.AttributesEnum.values().length];
	}
	

	/**
	 * @return the listCode
	 */
	public String getListCode()
	{
		// A non-String value in slot 0 fails this cast, while null is returned as is.
		return (String)getAttributeValue(LISTCODE_INDEX);
	}
	


	/**
	 * @return the listName
	 */
	public String getListName()
	{
		// Reads slot 1, the LIST_NAME column.
		return (String)getAttributeValue(LISTNAME_INDEX);
	}
	

	
}
