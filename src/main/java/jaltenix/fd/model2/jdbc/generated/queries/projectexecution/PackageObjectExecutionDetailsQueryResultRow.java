/*
 * Typed row for PackageObjectExecutionDetailsQuery holding its single DESTRUCTIVE value as a
 * String, with the slot index and name taken from that query's AttributesEnum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class PackageObjectExecutionDetailsQueryResultRow extends FlexDBQueryResultRow
{
//////////////////////////////////////////////////////////////////////////////
// Attribute Enum Constants
//////////////////////////////////////////////////////////////////////////////

	public static final int 	DESTRUCTIVE_INDEX = 		PackageObjectExecutionDetailsQuery.AttributesEnum.Destructive.attributeIndex();
	public static final String 	DESTRUCTIVE_NAME = 		PackageObjectExecutionDetailsQuery.AttributesEnum.Destructive.name();

//////////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////////

	public PackageObjectExecutionDetailsQueryResultRow()
	{
		// One slot, since the enum has one constant.
		mValues = new Serializable[PackageObjectExecutionDetailsQuery.AttributesEnum.values().length];
	}

//////////////////////////////////////////////////////////////////////////////
// Attribute Accessors
//////////////////////////////////////////////////////////////////////////////

	public String getDestructive()
	{
		// The String cast matches the FlexStringDBColumn the query declares for this CHAR column;
		// a value of another type would throw ClassCastException.
		return (String)getAttributeValue(DESTRUCTIVE_INDEX);
	}
}
