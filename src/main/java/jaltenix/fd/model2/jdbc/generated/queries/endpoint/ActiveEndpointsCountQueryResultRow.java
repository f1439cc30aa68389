/*
 * Holds one row of the active-endpoint count query. The constructor sizes the value array from the
 * query's enum, and the getter casts slot 0 to Integer.
 */
package jaltenix.fd.model2.jdbc.generated.queries.endpoint;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Result row
 *
 */
public class  ActiveEndpointsCountQueryResultRow extends FlexDBQueryResultRow {
    
    /** Index of Value in the result row */ 	
    public static final int ACTIVEENDPOINTCOUNT_INDEX = 
        ActiveEndpointsCountQuery.AttributesEnum.ActiveEndpointCount.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ACTIVEENDPOINTCOUNT_NAME = 
        ActiveEndpointsCountQuery.AttributesEnum.ActiveEndpointCount.name();
    
    public ActiveEndpointsCountQueryResultRow() {
        // Because the array size comes from values().length, it stays in step if columns are added
        // to the enum.
        mValues = new Serializable[ ActiveEndpointsCountQuery.AttributesEnum.values().length ];
    }

    /**
     * A non-Integer value in the slot throws ClassCastException, and a null value passes through
     * as null.
     */
    public Integer getActiveEndpointCount() { 
        return (Integer) getAttributeValue( ACTIVEENDPOINTCOUNT_INDEX );
    }
}
