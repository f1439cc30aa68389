/*
 * Typed view of one ProjectObjectDependenciesQuery row. Values sit in the inherited mValues array,
 * and each getter reads the slot named by its INDEX constant and casts it to the getter's type.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class ProjectObjectDependenciesQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * Because attributeIndex is the ordinal, these INDEX constants are 0, 1 and 2 in enum order.
     * The NAME constants are the enum constant names, so renaming or reordering an enum constant
     * changes both.
     */
    public static final int DEPENDENTOBJECTPATH_INDEX = ProjectObjectDependenciesQuery.AttributesEnum.DependentObjectPath.attributeIndex();
    public static final String DEPENDENTOBJECTPATH_NAME = ProjectObjectDependenciesQuery.AttributesEnum.DependentObjectPath.name();
    public static final int OBJECTTYPECODE_INDEX = ProjectObjectDependenciesQuery.AttributesEnum.ObjectTypeCode.attributeIndex();
    public static final String OBJECTTYPECODE_NAME = ProjectObjectDependenciesQuery.AttributesEnum.ObjectTypeCode.name();
    public static final int DEPENDENTPROJECTOBJECTID_INDEX = ProjectObjectDependenciesQuery.AttributesEnum.DependentProjectObjectId.attributeIndex();
    public static final String DEPENDENTPROJECTOBJECTID_NAME = ProjectObjectDependenciesQuery.AttributesEnum.DependentProjectObjectId.name();

    public ProjectObjectDependenciesQueryResultRow()
    {
        super();
        // The enum has three constants, so this allocates three slots, and each INDEX value (0 to
        // 2) falls inside the array.
        mValues = new Serializable[ProjectObjectDependenciesQuery.AttributesEnum.values().length];
    }

    public String getDependentObjectPath()
    {
        return (String) getAttributeValue(DEPENDENTOBJECTPATH_INDEX);
    }
    public String getObjectTypeCode()
    {
        return (String) getAttributeValue(OBJECTTYPECODE_INDEX);
    }
    /**
     * If the stored value is not a Long, the cast throws ClassCastException; a null value passes
     * through as null.
     */
    public Long getDependentProjectObjectId()
    {
        return (Long) getAttributeValue(DEPENDENTPROJECTOBJECTID_INDEX);
    }
}
