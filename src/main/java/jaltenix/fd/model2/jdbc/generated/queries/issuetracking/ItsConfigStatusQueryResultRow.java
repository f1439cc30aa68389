/*
 * Holds one fetched row of ItsConfigStatusQuery and exposes its single Status value as a String.
 */
package jaltenix.fd.model2.jdbc.generated.queries.issuetracking;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ItsConfigStatusQueryResultRow extends FlexDBQueryResultRow {

	public static final int STATUS_INDEX = ItsConfigStatusQuery.AttributesEnum.Status.attributeIndex();
	public static final String STATUS_NAME = ItsConfigStatusQuery.AttributesEnum.Status.name();
	
	
	public ItsConfigStatusQueryResultRow() {
		super();
		// One slot per AttributesEnum constant, so Status occupies slot 0.
		mValues = new Serializable[ItsConfigStatusQuery.AttributesEnum.values().length];
	}
	

	/**
	 * @return the status
	 */
	public String getStatus()
	{
		// A non-String value in slot 0 fails this cast with ClassCastException, while null is
		// returned as null.
		return (String)getAttributeValue(STATUS_INDEX);
	}

	
}
