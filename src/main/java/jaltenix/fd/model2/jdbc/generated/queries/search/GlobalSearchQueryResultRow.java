/*
 * Holds one global search result as an array of values indexed by GlobalSearchQuery.AttributesEnum
 * ordinals, with one typed getter per column. The static INDEX and NAME constants are read from
 * the enum, so they follow any reordering there. Each getter casts the stored value to the Java
 * type of its column registration in GlobalSearchQuery.initStructure, so the two must change
 * together.
 */
package jaltenix.fd.model2.jdbc.generated.queries.search;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

public class GlobalSearchQueryResultRow extends FlexDBQueryResultRow {
    /**
     * INDEX is the 0-based array slot, which is one less than the select position; for example,
     * ObjectId is slot 0 but column 1. NAME is the attribute name that was passed to the select
     * call.
     */
    public static final int OBJECTID_INDEX = GlobalSearchQuery.AttributesEnum.ObjectId.attributeIndex();
    public static final String OBJECTID_NAME = GlobalSearchQuery.AttributesEnum.ObjectId.name();

    public static final int OBJECTNAME_INDEX = GlobalSearchQuery.AttributesEnum.ObjectName.attributeIndex();
    public static final String OBJECTNAME_NAME = GlobalSearchQuery.AttributesEnum.ObjectName.name();

    public static final int DESCRIPTION_INDEX = GlobalSearchQuery.AttributesEnum.Description.attributeIndex();
    public static final String DESCRIPTION_NAME = GlobalSearchQuery.AttributesEnum.Description.name();

    public static final int OBJECTCONTEXT_INDEX = GlobalSearchQuery.AttributesEnum.ObjectContext.attributeIndex();
    public static final String OBJECTCONTEXT_NAME = GlobalSearchQuery.AttributesEnum.ObjectContext.name();

    public static final int CREATEDBY_INDEX = GlobalSearchQuery.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = GlobalSearchQuery.AttributesEnum.CreatedBy.name();

    public static final int OBJECTTYPE_INDEX = GlobalSearchQuery.AttributesEnum.ObjectType.attributeIndex();
    public static final String OBJECTTYPE_NAME = GlobalSearchQuery.AttributesEnum.ObjectType.name();

    public static final int PARENTID_INDEX = GlobalSearchQuery.AttributesEnum.ParentId.attributeIndex();
    public static final String PARENTID_NAME = GlobalSearchQuery.AttributesEnum.ParentId.name();

    /**
     * Tags, TagAssignmentIds and TagIds are each a single VARCHAR column, so each comes back as
     * one String rather than a list.
     */
    public static final int TAGS_INDEX = GlobalSearchQuery.AttributesEnum.Tags.attributeIndex();
    public static final String TAGS_NAME = GlobalSearchQuery.AttributesEnum.Tags.name();

    public static final int TAGASSIGNMENTIDS_INDEX = GlobalSearchQuery.AttributesEnum.TagAssignmentIds.attributeIndex();
    public static final String TAGASSIGNMENTIDS_NAME = GlobalSearchQuery.AttributesEnum.TagAssignmentIds.name();

    public static final int TAGIDS_INDEX = GlobalSearchQuery.AttributesEnum.TagIds.attributeIndex();
    public static final String TAGIDS_NAME = GlobalSearchQuery.AttributesEnum.TagIds.name();

    public static final int ACTIVE_INDEX = GlobalSearchQuery.AttributesEnum.Active.attributeIndex();
    public static final String ACTIVE_NAME = GlobalSearchQuery.AttributesEnum.Active.name();

    /**
     * Sizes the array to the enum's constant count of eleven, so every INDEX constant from 0 to 10
     * is a valid slot.
     */
    public GlobalSearchQueryResultRow() {
        mValues = new Serializable[GlobalSearchQuery.AttributesEnum.values().length];
    }

    /**
     * Long matches the FlexLongDBColumn used for OBJECT_ID; changing that column's type requires
     * changing this cast as well.
     */
    public Long getObjectId() {
        return (Long)getAttributeValue(OBJECTID_INDEX);
    }

    public String getObjectName() {
        return (String)getAttributeValue(OBJECTNAME_INDEX);
    }

    public String getDescription() {
        return (String)getAttributeValue(DESCRIPTION_INDEX);
    }

    public String getObjectContext() {
        return (String)getAttributeValue(OBJECTCONTEXT_INDEX);
    }

    public String getCreatedBy() {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }

    public String getObjectType() {
        return (String)getAttributeValue(OBJECTTYPE_INDEX);
    }

    /**
     * ParentId is also registered as a FlexLongDBColumn, which is why slot 6 is cast to Long.
     */
    public Long getParentId() {
        return (Long)getAttributeValue(PARENTID_INDEX);
    }

    public String getTags() {
        return (String)getAttributeValue(TAGS_INDEX);
    }

    public String getTagAssignmentIds() {
        return (String)getAttributeValue(TAGASSIGNMENTIDS_INDEX);
    }

    public String getTagIds() {
        return (String)getAttributeValue(TAGIDS_INDEX);
    }

    /**
     * ACTIVE is a CHAR column registered as a string, so this returns a String rather than a
     * boolean.
     */
    public String getActive() {
        return (String)getAttributeValue(ACTIVE_INDEX);
    }
}
