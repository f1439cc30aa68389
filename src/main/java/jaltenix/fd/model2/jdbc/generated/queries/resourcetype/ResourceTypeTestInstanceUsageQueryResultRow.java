package jaltenix.fd.model2.jdbc.generated.queries.resourcetype;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Represents a single row returned by the {@link ResourceTypeTestInstanceUsageQuery} query.<br/>
 */
public class ResourceTypeTestInstanceUsageQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Attribute index for attribute "InstanceName" in the row instance
     */
    public static final int INSTANCENAME_INDEX = ResourceTypeTestInstanceUsageQuery.AttributesEnum.InstanceName.attributeIndex();

    /**
     * Attribute name for attribute "InstanceName"
     */
    public static final String INSTANCENAME_NAME = ResourceTypeTestInstanceUsageQuery.AttributesEnum.InstanceName.name();

    /**
     * Attribute index for attribute "EndpointId" in the row instance
     */
    public static final int ENDPOINTID_INDEX = ResourceTypeTestInstanceUsageQuery.AttributesEnum.EndpointId.attributeIndex();

    /**
     * Attribute name for attribute "EndpointId"
     */
    public static final String ENDPOINTID_NAME = ResourceTypeTestInstanceUsageQuery.AttributesEnum.EndpointId.name();

    /**
     * Attribute index for attribute "EndpointName" in the row instance
     */
    public static final int ENDPOINTNAME_INDEX = ResourceTypeTestInstanceUsageQuery.AttributesEnum.EndpointName.attributeIndex();

    /**
     * Attribute name for attribute "EndpointName"
     */
    public static final String ENDPOINTNAME_NAME = ResourceTypeTestInstanceUsageQuery.AttributesEnum.EndpointName.name();

    /**
     * Attribute index for attribute "ResourceTypeId" in the row instance
     */
    public static final int RESOURCETYPEID_INDEX = ResourceTypeTestInstanceUsageQuery.AttributesEnum.ResourceTypeId.attributeIndex();

    /**
     * Attribute name for attribute "ResourceTypeId"
     */
    public static final String RESOURCETYPEID_NAME = ResourceTypeTestInstanceUsageQuery.AttributesEnum.ResourceTypeId.name();

    /**
     * Constructor - initializes the cache of attribute values right after construction is completed.
     */
    public ResourceTypeTestInstanceUsageQueryResultRow()
    {
        super();
        // The array gets one slot per AttributesEnum constant, four here, matching the columns
        // selected in initStructure.
        mValues = new Serializable[ResourceTypeTestInstanceUsageQuery.AttributesEnum.values().length];
    }

    /**
     * Returns the value of the "InstanceName" attribute of the row instance.
     *
     * @return The value for "InstanceName" in the current instance
     */
    public String getInstanceName()
    {
        // The String cast relies on the query reading INSTANCE_NAME through a FlexStringDBColumn.
        return (String) getAttributeValue(INSTANCENAME_INDEX);
    }

    /**
     * Returns the value of the "EndpointId" attribute of the row instance.
     *
     * @return The value for "EndpointId" in the current instance
     */
    public Long getEndpointId()
    {
        // The Long cast relies on ENDPOINT_ID being read through a FlexLongDBColumn; if the column
        // type changes, this cast throws ClassCastException.
        return (Long) getAttributeValue(ENDPOINTID_INDEX);
    }

    /**
     * Returns the value of the "EndpointName" attribute of the row instance.
     *
     * @return The value for "EndpointName" in the current instance
     */
    public String getEndpointName()
    {
        return (String) getAttributeValue(ENDPOINTNAME_INDEX);
    }

    /**
     * Returns the value of the "ResourceTypeId" attribute of the row instance.
     *
     * @return The value for "ResourceTypeId" in the current instance
     */
    public Long getResourceTypeId()
    {
        // ResourceTypeId is slot 3, the last entry in the enum.
        return (Long) getAttributeValue(RESOURCETYPEID_INDEX);
    }
}
