/*
 * Holds one row of InstanceEndpointResourceSelectionQuery. The constructor sizes the inherited
 * mValues array to the four constants of that query's AttributesEnum. The getters read a slot by
 * its zero-based attribute index and cast it to Long or String. The INDEX and NAME constants let
 * callers address a value by position or by name without touching the enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.endpoint;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.endpoint.InstanceEndpointResourceSelectionQuery.AttributesEnum;

import java.io.Serializable;

//--------------------------------------------------------------------------------------------------------------
// generated class - DO NOT UPDATE MANUALLY
//--------------------------------------------------------------------------------------------------------------
public class InstanceEndpointResourceSelectionQueryResultRow extends FlexDBQueryResultRow
{

	//------------------------------------------------
	// attributes index constants
	//------------------------------------------------
	
	public static final int ENDPOINTID_INDEX = AttributesEnum.EndpointId.attributeIndex();
	/**
	 * Each NAME is the enum constant's name, the same string the query passes as that column's
	 * attribute name.
	 */
	public static final String ENDPOINTID_NAME = AttributesEnum.EndpointId.name();

	/**
	 * The constants are computed from the enum when the class initializes, so InstanceId resolves
	 * to 1 and a reordering of the enum is picked up here.
	 */
	public static final int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
	public static final String INSTANCEID_NAME = AttributesEnum.InstanceId.name();

	public static final int RESOURCETYPENAME_INDEX = AttributesEnum.ResourceTypeName.attributeIndex();
	public static final String RESOURCETYPENAME_NAME = AttributesEnum.ResourceTypeName.name();

	public static final int RESOURCETYPEID_INDEX = AttributesEnum.ResourceTypeId.attributeIndex();
	public static final String RESOURCETYPEID_NAME = AttributesEnum.ResourceTypeId.name();
	
	
	//------------------------------------------------
	// constructor(s)
	//------------------------------------------------
	
	public InstanceEndpointResourceSelectionQueryResultRow() {
		// The array is sized from the enum, so every selected column has a slot, here indexes 0 to
		// 3.
		mValues = new Serializable[ AttributesEnum.values().length ];
	}
	
	
	//------------------------------------------------
	// main accessors
	//------------------------------------------------

	public Long getEndpointId() { return (Long) getAttributeValue( ENDPOINTID_INDEX ); }

	/**
	 * A null value casts to null, while a value of another type makes the cast throw
	 * ClassCastException.
	 */
	public Long getInstanceId() { return (Long) getAttributeValue( INSTANCEID_INDEX ); }

	public String getResourceTypeName() { return (String) getAttributeValue( RESOURCETYPENAME_INDEX ); }

	public Long getResourceTypeId() { return (Long) getAttributeValue( RESOURCETYPEID_INDEX ); }
	

}
