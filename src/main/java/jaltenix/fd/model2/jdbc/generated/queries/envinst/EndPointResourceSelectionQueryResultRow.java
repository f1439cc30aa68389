/*
 * Holds one row of EndPointResourceSelectionQuery. The constructor allocates one Serializable slot
 * per AttributesEnum constant. The getters cast the slot at each attribute's zero-based index to
 * Long or String. The public INDEX and NAME constants come from the enum when the class
 * initializes, so they follow any reordering of it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.envinst;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.envinst.EndPointResourceSelectionQuery.AttributesEnum;

import java.io.Serializable;

//--------------------------------------------------------------------------------------------------------------
// generated class - DO NOT UPDATE MANUALLY
//--------------------------------------------------------------------------------------------------------------
public class EndPointResourceSelectionQueryResultRow extends FlexDBQueryResultRow
{

	//------------------------------------------------
	// attributes index constants
	//------------------------------------------------
	
	public static final int ENDPOINTID_INDEX = AttributesEnum.EndpointId.attributeIndex();
	public static final String ENDPOINTID_NAME = AttributesEnum.EndpointId.name();

	/**
	 * EnvironmentId has ordinal 1, so this index is 1 and its slot sits between EndpointId and
	 * InstanceId.
	 */
	public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
	public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();

	public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();

	public static final int RESOURCETYPENAME_INDEX = AttributesEnum.ResourceTypeName.attributeIndex();
	public static final String RESOURCETYPENAME_NAME = AttributesEnum.ResourceTypeName.name();
	
	
	//------------------------------------------------
	// constructor(s)
	//------------------------------------------------
	
	public EndPointResourceSelectionQueryResultRow() {
		// This creates four slots, indexes 0 to 3, one for each column the query selects.
		mValues = new Serializable[ AttributesEnum.values().length ];
	}
	
	
	//------------------------------------------------
	// main accessors
	//------------------------------------------------

	public Long getEndpointId() { return (Long) getAttributeValue( ENDPOINTID_INDEX ); }

	public Long getEnvironmentId() { return (Long) getAttributeValue( ENVIRONMENTID_INDEX ); }

	public Long getInstanceId() { return (Long) getAttributeValue( INSTANCEID_INDEX ); }

	/**
	 * A null value is returned as null, while a non-String value in this slot makes the cast throw
	 * ClassCastException.
	 */
	public String getResourceTypeName() { return (String) getAttributeValue( RESOURCETYPENAME_INDEX ); }
	

}
