package jaltenix.fd.model2.jdbc.generated.queries.resourcetype;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Represents a single row returned by the {@link ResourceTypeUsageQuery} query.<br/>
 */
public class ResourceTypeUsageQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Attribute index for attribute "EnvironmentName" in the row instance
     */
    public static final int ENVIRONMENTNAME_INDEX = ResourceTypeUsageQuery.AttributesEnum.EnvironmentName.attributeIndex();

    /**
     * Attribute name for attribute "EnvironmentName"
     */
    public static final String ENVIRONMENTNAME_NAME = ResourceTypeUsageQuery.AttributesEnum.EnvironmentName.name();

    /**
     * Attribute index for attribute "InstanceName" in the row instance
     */
    public static final int INSTANCENAME_INDEX = ResourceTypeUsageQuery.AttributesEnum.InstanceName.attributeIndex();

    /**
     * Attribute name for attribute "InstanceName"
     */
    public static final String INSTANCENAME_NAME = ResourceTypeUsageQuery.AttributesEnum.InstanceName.name();

    /**
     * Attribute index for attribute "ResourceTypeId" in the row instance
     */
    public static final int RESOURCETYPEID_INDEX = ResourceTypeUsageQuery.AttributesEnum.ResourceTypeId.attributeIndex();

    /**
     * Attribute name for attribute "ResourceTypeId"
     */
    public static final String RESOURCETYPEID_NAME = ResourceTypeUsageQuery.AttributesEnum.ResourceTypeId.name();

    /**
     * Constructor - initializes the cache of attribute values right after construction is completed.
     */
    public ResourceTypeUsageQueryResultRow()
    {
        super();
        // The three slots match the three constants of ResourceTypeUsageQuery.AttributesEnum; the
        // slot count follows the enum size.
        mValues = new Serializable[ResourceTypeUsageQuery.AttributesEnum.values().length];
    }

    /**
     * Returns the value of the "EnvironmentName" attribute of the row instance.
     *
     * @return The value for "EnvironmentName" in the current instance
     */
    public String getEnvironmentName()
    {
        // An unset slot returns null, and a non-String value makes this cast throw
        // ClassCastException.
        return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);
    }

    /**
     * Returns the value of the "InstanceName" attribute of the row instance.
     *
     * @return The value for "InstanceName" in the current instance
     */
    public String getInstanceName()
    {
        return (String) getAttributeValue(INSTANCENAME_INDEX);
    }

    /**
     * Returns the value of the "ResourceTypeId" attribute of the row instance.
     *
     * @return The value for "ResourceTypeId" in the current instance
     */
    public Long getResourceTypeId()
    {
        // The Long cast here depends on FlexLongDBColumn being used for RESOURCE_TYPE_ID in the
        // query.
        return (Long) getAttributeValue(RESOURCETYPEID_INDEX);
    }
}
