/*
 * Typed row for the TAG table. Each getter and setter reads or writes one slot of the attribute
 * storage inherited from FlexDBRow, addressed by an index constant taken from
 * TagTableDef.AttributesEnum. Slot order therefore follows that enum's declaration order. The
 * no-argument constructor and deserialization both bind the row to the shared TagTableDef
 * singleton, while the second constructor lets a caller supply another table definition.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TagDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.TagDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 *
 * TagGenDBRow - auto-generated
 * This class is auto-generated, do not modify this class!
 * Modify the TagTableDef for table structure changes.
 */
public class TagGenDBRow extends FlexDBRow<TagDataObject, TagDBRow> {

    /**
     * With a fixed serialVersionUID, class changes that would alter the computed value do not by
     * themselves make older serialized rows unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The *_INDEX constants are zero-based slot numbers equal to the enum ordinal, so TAGID_INDEX
     * is 0 and TAGSTYLE_INDEX is 2. The *_NAME constants are the enum constant names, for example
     * "TagId".
     */
    public static final int TAGID_INDEX = TagTableDef.AttributesEnum.TagId.attributeIndex();
    public static final String TAGID_NAME = TagTableDef.AttributesEnum.TagId.name();
    public static final int TAGKEY_INDEX = TagTableDef.AttributesEnum.TagKey.attributeIndex();
    public static final String TAGKEY_NAME = TagTableDef.AttributesEnum.TagKey.name();
    public static final int TAGSTYLE_INDEX = TagTableDef.AttributesEnum.TagStyle.attributeIndex();
    public static final String TAGSTYLE_NAME = TagTableDef.AttributesEnum.TagStyle.name();
    public static final int CREATEDON_INDEX = TagTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = TagTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = TagTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = TagTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = TagTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = TagTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = TagTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = TagTableDef.AttributesEnum.UpdatedBy.name();
    /**
     * VersionNumber is the eighth enum constant, so VERSIONNUMBER_INDEX is 7. Reordering the enum
     * shifts every index in this class.
     */
    public static final int VERSIONNUMBER_INDEX = TagTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = TagTableDef.AttributesEnum.VersionNumber.name();

    /**
     * The singleton is created while TagTableDef is being initialized, so it already exists when
     * this constructor passes it to the base class.
     */
    protected TagGenDBRow() {
        super(TagTableDef.singleton());
    }

    protected TagGenDBRow(FlexDBTable<TagDBRow> pDef) {
        // Overrides the static def with an instance def
        super(pDef);
    }

    /**
     * Returns the same instance the no-argument constructor binds to, so callers can reach the
     * table definition without a row.
     */
    public static TagTableDef getTableDef() {
        return TagTableDef.singleton();
    }

    /**
     * Deserialization will not result in an instance of the static TagTableDef
     * by default.
     * Override the def member here to use the static instance.
     * @param in input stream
     * @throws IOException problems deserializing record
     * @throws ClassNotFoundException unrecognized record
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the serialized fields first. Calling setDef before this could let the restored
        // state replace the definition again.
        in.defaultReadObject();
        // A row built with the second constructor's custom definition also comes back bound to the
        // singleton after deserialization.
        setDef(TagTableDef.singleton()); // Use the static instance
    }

    // Getters and Setters
    public Long getTagId() {
        // A null value passes through the cast as null. Any value that is not a Long throws
        // ClassCastException here, not when it is set.
        return (Long)getAttributeValue(TAGID_INDEX);
    }

    public void setTagId(Long pTagId) {
        // The value goes into the same zero-based slot that getTagId reads.
        setAttributeValue(TAGID_INDEX, pTagId);
    }

    public String getTagKey() {
        return (String)getAttributeValue(TAGKEY_INDEX);
    }

    public void setTagKey(String pTagKey) {
        setAttributeValue(TAGKEY_INDEX, pTagKey);
    }

    public String getTagStyle() {
        return (String)getAttributeValue(TAGSTYLE_INDEX);
    }

    public void setTagStyle(String pTagStyle) {
        setAttributeValue(TAGSTYLE_INDEX, pTagStyle);
    }

    public Timestamp getCreatedOn() {
        // CreatedOn is ordinal 3, so this reads slot 3 and casts it to Timestamp.
        return (Timestamp)getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy() {
        return (String)getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    public Timestamp getUpdatedOn() {
        return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    public String getUpdatedBy() {
        return (String)getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    public Integer getVersionNumber() {
        // TagTableDef pairs VERSION_NUMBER with FlexIntegerDBColumn, so this getter casts to
        // Integer rather than Long like getTagId.
        return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}  // end class TagGenDBRow
