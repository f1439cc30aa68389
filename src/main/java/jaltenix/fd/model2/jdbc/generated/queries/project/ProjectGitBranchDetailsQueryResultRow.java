/*
 * Holds one result row of ProjectGitBranchDetailsQuery as a Serializable array with one slot per
 * AttributesEnum constant of that query. The INDEX and NAME constants are derived from the enum
 * rather than written as literals. Each getter fetches its slot through getAttributeValue and
 * casts it to the type its column descriptor declares, which is String for every column except
 * ProjectId and InstanceId.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.project.ProjectGitBranchDetailsQuery.AttributesEnum;

import java.io.Serializable;

@SuppressWarnings("all")
public class ProjectGitBranchDetailsQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * PROJECTID_INDEX is 0 and ATTRIBUTE3_INDEX is 8. All INDEX and NAME values follow the enum,
     * so reordering its constants moves them without edits here.
     */
    public final static int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
    public final static String PROJECTID_NAME = AttributesEnum.ProjectId.name();
    public final static int PROJECTNAME_INDEX = AttributesEnum.ProjectName.attributeIndex();
    public final static String PROJECTNAME_NAME = AttributesEnum.ProjectName.name();
    public final static int INSTANCEID_INDEX = AttributesEnum.InstanceId.attributeIndex();
    public final static String INSTANCEID_NAME = AttributesEnum.InstanceId.name();
    public final static int FIELD1_INDEX = AttributesEnum.Field1.attributeIndex();
    public final static String FIELD1_NAME = AttributesEnum.Field1.name();
    public final static int STREAMNAME_INDEX = AttributesEnum.StreamName.attributeIndex();
    public final static String STREAMNAME_NAME = AttributesEnum.StreamName.name();
    public final static int MAINSTREAMFLAG_INDEX = AttributesEnum.MainStreamFlag.attributeIndex();
    public final static String MAINSTREAMFLAG_NAME = AttributesEnum.MainStreamFlag.name();
    public final static int ATTRIBUTE1_INDEX = AttributesEnum.Attribute1.attributeIndex();
    public final static String ATTRIBUTE1_NAME = AttributesEnum.Attribute1.name();
    public final static int ATTRIBUTE2_INDEX = AttributesEnum.Attribute2.attributeIndex();
    public final static String ATTRIBUTE2_NAME = AttributesEnum.Attribute2.name();
    public final static int ATTRIBUTE3_INDEX = AttributesEnum.Attribute3.attributeIndex();
    public final static String ATTRIBUTE3_NAME = AttributesEnum.Attribute3.name();

    public ProjectGitBranchDetailsQueryResultRow()
    {
        // Nine slots, one per enum constant, so indices 0 through 8 are valid.
        mValues = new Serializable[AttributesEnum.values().length];
    }
    
    public Long getProjectId()
    {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
    
    public String getProjectName()
    {
        return (String) getAttributeValue(PROJECTNAME_INDEX);
    }
    
    /**
     * Casts to Long because INSTANCE_ID is declared with FlexLongDBColumn; a String in this slot
     * would throw ClassCastException.
     */
    public Long getInstanceId()
    {
        return (Long) getAttributeValue(INSTANCEID_INDEX);
    }
    
    public String getField1()
    {
        return (String) getAttributeValue(FIELD1_INDEX);
    }
    
    public String getStreamName()
    {
        return (String) getAttributeValue(STREAMNAME_INDEX);
    }
    
    /**
     * Returns the CHAR column as a String to match its FlexStringDBColumn descriptor; a null slot
     * comes back as null.
     */
    public String getMainStreamFlag()
    {
        return (String) getAttributeValue(MAINSTREAMFLAG_INDEX);
    }
    
    public String getAttribute1()
    {
        return (String) getAttributeValue(ATTRIBUTE1_INDEX);
    }
    
    public String getAttribute2()
    {
        return (String) getAttributeValue(ATTRIBUTE2_INDEX);
    }
    
    public String getAttribute3()
    {
        return (String) getAttributeValue(ATTRIBUTE3_INDEX);
    }
    
}
