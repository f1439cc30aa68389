package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TagAssignmentDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
    Generated JDBC RowObject for table 'TAG_ASSIGNMENT'.
 */
@SuppressWarnings("unused")
public class TagAssignmentGenDBRow extends FlexDBRow<TagAssignmentDataObject, TagAssignmentDBRow> {
    /**
     * Rows serialize without their table definition; readObject re-attaches the singleton after
     * reading.
     */
    private static final long serialVersionUID = 1L;

    /** Index offset constant for TAG_ASSIGNMENT_ID */
    public static final int TAGASSIGNMENTID_INDEX = TagAssignmentTableDef.AttributesEnum.TagAssignmentId.attributeIndex();
    /** Attribute Name constant for TAG_ASSIGNMENT_ID */
    public static final String TAGASSIGNMENTID_NAME = TagAssignmentTableDef.AttributesEnum.TagAssignmentId.name();
    /** Index offset constant for OBJECT_ID */
    public static final int OBJECTID_INDEX = TagAssignmentTableDef.AttributesEnum.ObjectId.attributeIndex();
    /** Attribute Name constant for OBJECT_ID */
    public static final String OBJECTID_NAME = TagAssignmentTableDef.AttributesEnum.ObjectId.name();
    /** Index offset constant for OBJECT_TYPE */
    public static final int OBJECTTYPE_INDEX = TagAssignmentTableDef.AttributesEnum.ObjectType.attributeIndex();
    /** Attribute Name constant for OBJECT_TYPE */
    public static final String OBJECTTYPE_NAME = TagAssignmentTableDef.AttributesEnum.ObjectType.name();
    /** Index offset constant for TAG_ID */
    public static final int TAGID_INDEX = TagAssignmentTableDef.AttributesEnum.TagId.attributeIndex();
    /** Attribute Name constant for TAG_ID */
    public static final String TAGID_NAME = TagAssignmentTableDef.AttributesEnum.TagId.name();
    /** Index offset constant for CREATED_ON */
    public static final int CREATEDON_INDEX = TagAssignmentTableDef.AttributesEnum.CreatedOn.attributeIndex();
    /** Attribute Name constant for CREATED_ON */
    public static final String CREATEDON_NAME = TagAssignmentTableDef.AttributesEnum.CreatedOn.name();
    /** Index offset constant for CREATED_BY */
    public static final int CREATEDBY_INDEX = TagAssignmentTableDef.AttributesEnum.CreatedBy.attributeIndex();
    /** Attribute Name constant for CREATED_BY */
    public static final String CREATEDBY_NAME = TagAssignmentTableDef.AttributesEnum.CreatedBy.name();
    /** Index offset constant for UPDATED_ON */
    public static final int UPDATEDON_INDEX = TagAssignmentTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    /** Attribute Name constant for UPDATED_ON */
    public static final String UPDATEDON_NAME = TagAssignmentTableDef.AttributesEnum.UpdatedOn.name();
    /** Index offset constant for UPDATED_BY */
    public static final int UPDATEDBY_INDEX = TagAssignmentTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    /** Attribute Name constant for UPDATED_BY */
    public static final String UPDATEDBY_NAME = TagAssignmentTableDef.AttributesEnum.UpdatedBy.name();
    /** Index offset constant for VERSION_NUMBER */
    public static final int VERSIONNUMBER_INDEX = TagAssignmentTableDef.AttributesEnum.VersionNumber.attributeIndex();
    /** Attribute Name constant for VERSION_NUMBER */
    public static final String VERSIONNUMBER_NAME = TagAssignmentTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Default Constructor for required {@link Serializable} support
     */
    protected TagAssignmentGenDBRow() {
        // Rows share the single TagAssignmentTableDef instead of each building the column
        // structure.
        super(TagAssignmentTableDef.singleton());
    }

    /**
     * Protected constructor to share a table definition instance
     */
    protected TagAssignmentGenDBRow(final FlexDBTable<TagAssignmentDBRow> pDef) {
        // Accepts any FlexDBTable typed for TagAssignmentDBRow as the shared definition.
        super(pDef);
    }

    /**
     * Static access to the definition without needing a row instance.
     */
    public static TagAssignmentTableDef getTableDef() {
        return TagAssignmentTableDef.singleton();
    }

    // Restores the shared table definition after deserialization
    @SuppressWarnings("RedundantThrows")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Fields are read before the definition is set, so the restored row ends up bound to the
        // live singleton.
        in.defaultReadObject();
        // Keeps index-based attribute access consistent with the singleton used by the rest of the
        // code after deserialization.
        setDef(TagAssignmentTableDef.singleton());
    }

    /**
     * Retrieve Attribute data value for column TAG_ASSIGNMENT_ID
     */
    public Long getTagAssignmentId() {
        // Slot 0 by enum ordinal; the stored value must be a Long or null, otherwise this cast
        // throws ClassCastException.
        return (Long) getAttributeValue(TAGASSIGNMENTID_INDEX);
    }

    /**
     * Set Attribute data value for column TAG_ASSIGNMENT_ID
     */
    public void setTagAssignmentId(final Long pTagAssignmentId) {
        setAttributeValue(TAGASSIGNMENTID_INDEX, pTagAssignmentId);
    }
    /**
     * Retrieve Attribute data value for column OBJECT_ID
     */
    public Long getObjectId() {
        // OBJECT_ID is a Long of width 20; together with OBJECT_TYPE it identifies what the tag is
        // attached to.
        return (Long) getAttributeValue(OBJECTID_INDEX);
    }

    /**
     * Set Attribute data value for column OBJECT_ID
     */
    public void setObjectId(final Long pObjectId) {
        setAttributeValue(OBJECTID_INDEX, pObjectId);
    }
    /**
     * Retrieve Attribute data value for column OBJECT_TYPE
     */
    public String getObjectType() {
        // OBJECT_TYPE column is limited to 50 characters by the table definition.
        return (String) getAttributeValue(OBJECTTYPE_INDEX);
    }

    /**
     * Set Attribute data value for column OBJECT_TYPE
     */
    public void setObjectType(final String pObjectType) {
        setAttributeValue(OBJECTTYPE_INDEX, pObjectType);
    }
    /**
     * Retrieve Attribute data value for column TAG_ID
     */
    public Long getTagId() {
        return (Long) getAttributeValue(TAGID_INDEX);
    }

    /**
     * Set Attribute data value for column TAG_ID
     */
    public void setTagId(final Long pTagId) {
        setAttributeValue(TAGID_INDEX, pTagId);
    }
    /**
     * Retrieve Attribute data value for column CREATED_ON
     */
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    /**
     * Set Attribute data value for column CREATED_ON
     */
    public void setCreatedOn(final Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    /**
     * Retrieve Attribute data value for column CREATED_BY
     */
    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    /**
     * Set Attribute data value for column CREATED_BY
     */
    public void setCreatedBy(final String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    /**
     * Retrieve Attribute data value for column UPDATED_ON
     */
    public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }

    /**
     * Set Attribute data value for column UPDATED_ON
     */
    public void setUpdatedOn(final Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    /**
     * Retrieve Attribute data value for column UPDATED_BY
     */
    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }

    /**
     * Set Attribute data value for column UPDATED_BY
     */
    public void setUpdatedBy(final String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    /**
     * Retrieve Attribute data value for column VERSION_NUMBER
     */
    public Integer getVersionNumber() {
        // Integer, not Long: VERSION_NUMBER is declared as a FlexIntegerDBColumn of width 8.
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

    /**
     * Set Attribute data value for column VERSION_NUMBER
     */
    public void setVersionNumber(final Integer pVersionNumber) {
        // Slot 8, the last ordinal; the index constants follow enum order, so reordering
        // AttributesEnum changes them all.
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }
}
