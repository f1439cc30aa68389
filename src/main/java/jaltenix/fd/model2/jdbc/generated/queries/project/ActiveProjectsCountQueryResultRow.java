/*
 * Stores the single count value of ActiveProjectsCountQuery in a one-slot array and reads it back
 * as an Integer.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 *  Auto generated data bean storing the result of executing ActiveProjectsCountQuery
 */
public class ActiveProjectsCountQueryResultRow extends FlexDBQueryResultRow
{
	public static final int ACTIVEPROJECTCOUNT_INDEX = ActiveProjectsCountQuery.AttributesEnum.ActiveProjectCount.attributeIndex();
	public final static String ACTIVEPROJECTCOUNT_NAME = ActiveProjectsCountQuery.AttributesEnum.ActiveProjectCount.name();
	
	public ActiveProjectsCountQueryResultRow()
	{
		mValues = new Serializable[ActiveProjectsCountQuery.AttributesEnum.values().length];
	}

	public Integer getActiveProjectCount()
	{
		// Slot 0 is cast to Integer. A null stored value passes the cast as null, so callers must
		// check before unboxing it.
		return (Integer)getAttributeValue(ACTIVEPROJECTCOUNT_INDEX);
	}
	
}
