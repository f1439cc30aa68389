package jaltenix.fd.model2.jdbc.generated.queries.endpoint;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Result row
 *
 */
public class  EndpointUsageQueryResultRow extends FlexDBQueryResultRow {
    
    /** Index of Value in the result row */ 	
    public static final int ENVIRONMENTNAME_INDEX = 
        EndpointUsageQuery.AttributesEnum.EnvironmentName.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ENVIRONMENTNAME_NAME = 
        EndpointUsageQuery.AttributesEnum.EnvironmentName.name();
        
    /** Index of Value in the result row */
    public static final int INSTANCENAME_INDEX = 
        EndpointUsageQuery.AttributesEnum.InstanceName.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String INSTANCENAME_NAME = 
        EndpointUsageQuery.AttributesEnum.InstanceName.name();
        
    /** Index of Value in the result row */
    public static final int ENDPOINTID_INDEX = 
        EndpointUsageQuery.AttributesEnum.EndpointId.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ENDPOINTID_NAME = 
        EndpointUsageQuery.AttributesEnum.EndpointId.name();
        
    /** Index of Value in the result row */
    public static final int ENDPOINTNAME_INDEX = 
        EndpointUsageQuery.AttributesEnum.EndpointName.attributeIndex();
    /** Name of Value in the result row */ 	
    public static final String ENDPOINTNAME_NAME = 
        EndpointUsageQuery.AttributesEnum.EndpointName.name();
        
    
    public EndpointUsageQueryResultRow() {
        // Slots are sized from the enum, four for this query, so each attribute index 0 to 3 has a
        // place.
        mValues = new Serializable[ EndpointUsageQuery.AttributesEnum.values().length ];
    }

    /**
     * Each getter casts to the Java type of the column class chosen in the query; a mismatch there
     * fails here with ClassCastException.
     */
    public String getEnvironmentName() { 
        return (String) getAttributeValue( ENVIRONMENTNAME_INDEX );
    }
    public String getInstanceName() { 
        return (String) getAttributeValue( INSTANCENAME_INDEX );
    }
    /**
     * The id is a Long because the query reads ENDPOINT_ID through a long column.
     */
    public Long getEndpointId() { 
        return (Long) getAttributeValue( ENDPOINTID_INDEX );
    }
    public String getEndpointName() { 
        return (String) getAttributeValue( ENDPOINTNAME_INDEX );
    }
}
