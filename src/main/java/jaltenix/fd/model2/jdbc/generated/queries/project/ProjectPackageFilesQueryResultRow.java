/*
 * Typed view of one ProjectPackageFilesQuery row. The constructor allocates the inherited mValues
 * array with one slot per AttributesEnum constant. Each getter reads its slot through
 * getAttributeValue at the matching INDEX constant and casts it to the Java type declared for that
 * column in the query's initStructure: Long for the project id, Integer for the sequence number,
 * and String for the rest.
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

/**
 * Query to get Package details
 * Get the list of files comprising a Package.
 */

public class ProjectPackageFilesQueryResultRow extends FlexDBQueryResultRow
{
    /**
     * The INDEX constants run from 0 (ProjectId) to 7 (Destructive) in enum order, each one less
     * than the query's columnIndex for the same attribute. The NAME constants repeat the enum
     * constant names.
     */
    public static final int PROJECTID_INDEX = ProjectPackageFilesQuery.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME = ProjectPackageFilesQuery.AttributesEnum.ProjectId.name();
    public static final int PACKAGENAME_INDEX = ProjectPackageFilesQuery.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME = ProjectPackageFilesQuery.AttributesEnum.PackageName.name();
    public static final int OBJECTPATH_INDEX = ProjectPackageFilesQuery.AttributesEnum.ObjectPath.attributeIndex();
    public static final String OBJECTPATH_NAME = ProjectPackageFilesQuery.AttributesEnum.ObjectPath.name();
    public static final int SEQUENCENUMBER_INDEX = ProjectPackageFilesQuery.AttributesEnum.SequenceNumber.attributeIndex();
    public static final String SEQUENCENUMBER_NAME = ProjectPackageFilesQuery.AttributesEnum.SequenceNumber.name();
    public static final int TYPEDISPLAYNAME_INDEX = ProjectPackageFilesQuery.AttributesEnum.TypeDisplayName.attributeIndex();
    public static final String TYPEDISPLAYNAME_NAME = ProjectPackageFilesQuery.AttributesEnum.TypeDisplayName.name();
    public static final int SUBCOMPONENTTYPE_INDEX = ProjectPackageFilesQuery.AttributesEnum.SubComponentType.attributeIndex();
    public static final String SUBCOMPONENTTYPE_NAME = ProjectPackageFilesQuery.AttributesEnum.SubComponentType.name();
    public static final int SUBCOMPONENTNAME_INDEX = ProjectPackageFilesQuery.AttributesEnum.SubComponentName.attributeIndex();
    public static final String SUBCOMPONENTNAME_NAME = ProjectPackageFilesQuery.AttributesEnum.SubComponentName.name();
    public static final int DESTRUCTIVE_INDEX = ProjectPackageFilesQuery.AttributesEnum.Destructive.attributeIndex();
    public static final String DESTRUCTIVE_NAME = ProjectPackageFilesQuery.AttributesEnum.Destructive.name();

    public ProjectPackageFilesQueryResultRow()
    {
        super();
        // Eight enum constants give eight slots, so indexes 0 to 7 all fit; adding an enum
        // constant grows this array automatically.
        mValues = new Serializable[ProjectPackageFilesQuery.AttributesEnum.values().length];
    }

    /**
     * The casts here must agree with the column classes chosen in
     * ProjectPackageFilesQuery.initStructure; a mismatch shows up only as a ClassCastException
     * when the getter runs.
     */
    public Long getProjectId()
    {
        return (Long) getAttributeValue(PROJECTID_INDEX);
    }
    public String getPackageName()
    {
        return (String) getAttributeValue(PACKAGENAME_INDEX);
    }
    public String getObjectPath()
    {
        return (String) getAttributeValue(OBJECTPATH_INDEX);
    }
    /**
     * The Integer type matches the FlexIntegerDBColumn used for SEQUENCE_NUMBER; a null slot
     * returns null instead of a number.
     */
    public Integer getSequenceNumber()
    {
        return (Integer) getAttributeValue(SEQUENCENUMBER_INDEX);
    }
    public String getTypeDisplayName()
    {
        return (String) getAttributeValue(TYPEDISPLAYNAME_INDEX);
    }
    public String getSubComponentType()
    {
        return (String) getAttributeValue(SUBCOMPONENTTYPE_INDEX);
    }
    public String getSubComponentName()
    {
        return (String) getAttributeValue(SUBCOMPONENTNAME_INDEX);
    }
    /**
     * The destructive flag is returned as raw text, so callers interpret its value themselves.
     */
    public String getDestructive()
    {
        return (String) getAttributeValue(DESTRUCTIVE_INDEX);
    }
}
