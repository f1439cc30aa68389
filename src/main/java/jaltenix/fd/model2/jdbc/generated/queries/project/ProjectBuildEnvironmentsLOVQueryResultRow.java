/*
 * Holds one result row of ProjectBuildEnvironmentsLOVQuery as a Serializable array with one slot
 * per AttributesEnum constant of that query. Its INDEX and NAME constants come from the enum. Each
 * getter reads a slot through getAttributeValue and casts it to the type of the matching column
 * descriptor.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectBuildEnvironmentsLOVQuery.AttributesEnum;

import java.io.Serializable;

@SuppressWarnings("all")
public class ProjectBuildEnvironmentsLOVQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * ENVIRONMENTID_INDEX evaluates to 0 and INSTANCEID_INDEX to 5, covering the six slots
     * allocated in the constructor.
     */
    public final static int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
    public final static String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
    public final static int ENVIRONMENTCODE_INDEX = AttributesEnum.EnvironmentCode.attributeIndex();
    public final static String ENVIRONMENTCODE_NAME = AttributesEnum.EnvironmentCode.name();
    public final static int ENVIRONMENTNAME_INDEX = AttributesEnum.EnvironmentName.attributeIndex();
    public final static String ENVIRONMENTNAME_NAME = AttributesEnum.EnvironmentName.name();
    public final static int SORTNUMBER_INDEX = AttributesEnum.SortNumber.attributeIndex();
    public final static String SORTNUMBER_NAME = AttributesEnum.SortNumber.name();
    public final static int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    public final static String PROJECTID_NAME = AttributesEnum.ProjectId.name();
    public final static int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
    public final static String INSTANCEID_NAME = AttributesEnum.InstanceId.name();

    public ProjectBuildEnvironmentsLOVQueryResultRow()
    {
        // The length comes from the enum, six here, so the array always has a slot for every INDEX
        // constant.
        mValues = new Serializable[AttributesEnum.values().length];
    }
    
    public Long getEnvironmentId()
    {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }
    
    public String getEnvironmentCode()
    {
        return (String) getAttributeValue(ENVIRONMENTCODE_INDEX);
    }
    
    public String getEnvironmentName()
    {
        return (String) getAttributeValue(ENVIRONMENTNAME_INDEX);
    }
    
    /**
     * Casts to Integer, not Long, because SORT_NUMBER is declared with FlexIntegerDBColumn.
     * Casting an Integer value to Long would throw ClassCastException, while a null slot returns
     * null.
     */
    public Integer getSortNumber()
    {
        return (Integer) getAttributeValue(SORTNUMBER_INDEX);
    }
    
    public Long getProjectId()
    {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
    
    public Long getInstanceId()
    {
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }
    
}
