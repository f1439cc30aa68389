/*
 * Holds one row of the project version data query in a five-slot `Serializable` array, one slot
 * per `ProjectVersionDataQuery.AttributesEnum` constant. Each getter reads its slot by 0-based
 * index and casts it to the type of the column class declared for it.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectVersionDataQuery.AttributesEnum;

import java.io.Serializable;

/**
 * Result row for ProjectVersionData query
 * 
 * Generated. Only edit if needed.
 */
public class ProjectVersionDataQueryResultRow extends FlexDBQueryResultRow
{
    public static final int PROJECTVERSIONID_INDEX = AttributesEnum.ProjectVersionId.attributeIndex();
    public static final String PROJECTVERSIONID_NAME = AttributesEnum.ProjectVersionId.name();

    public static final int PROJECTVERSIONDATAKEY_INDEX = AttributesEnum.ProjectVersionDataKey.attributeIndex();
    public static final String PROJECTVERSIONDATAKEY_NAME = AttributesEnum.ProjectVersionDataKey.name();

    public static final int PASSINCONTEXT_INDEX = AttributesEnum.PassInContext.attributeIndex();
    public static final String PASSINCONTEXT_NAME = AttributesEnum.PassInContext.name();

    public static final int SEQUENCENUMBER_INDEX = AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = AttributesEnum.SequenceNumber.name();

    public static final int PROJECTVERSIONDATAVAL_INDEX = AttributesEnum.ProjectVersionDataVal.attributeIndex();
    public static final String PROJECTVERSIONDATAVAL_NAME = AttributesEnum.ProjectVersionDataVal.name();

    public ProjectVersionDataQueryResultRow()
    {
        // Five slots, indexes 0 to 4: `ProjectVersionId` at 0 and `ProjectVersionDataVal` at 4.
        mValues = new Serializable[AttributesEnum.values().length];
    }
    
    // Getters for the column values
    public Long getProjectVersionId()
    {
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);
    }
    
    public String getProjectVersionDataKey()
    {
        return (String) getAttributeValue(PROJECTVERSIONDATAKEY_INDEX);
    }
    
    /**
     * `PASS_IN_CONTEXT` is a CHAR column, returned as its raw string.
     */
    public String getPassInContext()
    {
        return (String) getAttributeValue(PASSINCONTEXT_INDEX);
    }
    
    public Integer getSequenceNumber()
    {
        // Casts to `Integer` to match the `FlexIntegerDBColumn` used for `SEQUENCE_NUMBER`, unlike
        // the `Long` cast for the version id.
        return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
    }
    
    public String getProjectVersionDataVal()
    {
        return (String) getAttributeValue(PROJECTVERSIONDATAVAL_INDEX);
    }
}
