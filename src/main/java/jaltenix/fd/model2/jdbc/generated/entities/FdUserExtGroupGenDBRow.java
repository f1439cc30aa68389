/*
 * Typed row for the FD_USER_EXT_GROUP table that keeps each column value in a generic FlexDBRow
 * slot and exposes it through a getter and setter pair. Slot positions and attribute names are
 * read from FdUserExtGroupTableDef's enum when this class initializes, so the accessors follow
 * whatever order that enum declares. Every instance built with the no-argument constructor is
 * bound to the shared table definition, and deserialized rows are bound to it again in readObject.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdUserExtGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.FdUserExtGroupDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class FdUserExtGroupGenDBRow extends FlexDBRow<FdUserExtGroupDataObject, FdUserExtGroupDBRow> {

    private static final long serialVersionUID = 1L;

    // --------------------------------------------
    // Attribute Index and Name pairs for
    // this Entity
    // --------------------------------------------
    public static final int USERID_INDEX = FdUserExtGroupTableDef.AttributesEnum.UserId.attributeIndex();
    /**
     * Each _NAME constant is the enum constant's name, such as "UserId", which is the same string
     * initStructure passes as that column's last argument.
     */
    public static final String USERID_NAME = FdUserExtGroupTableDef.AttributesEnum.UserId.name();
    /**
     * _INDEX values are enum ordinals, so GROUPID_INDEX is 1 and the list runs up to
     * VERSIONNUMBER_INDEX at 6. They stay correct only while the enum order is unchanged.
     */
    public static final int GROUPID_INDEX = FdUserExtGroupTableDef.AttributesEnum.GroupId.attributeIndex();
    public static final String GROUPID_NAME = FdUserExtGroupTableDef.AttributesEnum.GroupId.name();
    public static final int CREATEDON_INDEX = FdUserExtGroupTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = FdUserExtGroupTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = FdUserExtGroupTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = FdUserExtGroupTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = FdUserExtGroupTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = FdUserExtGroupTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = FdUserExtGroupTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = FdUserExtGroupTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = FdUserExtGroupTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = FdUserExtGroupTableDef.AttributesEnum.VersionNumber.name();

    // ---------------------------------------
    /**
     * Constructor - protected so that only
     * the Table Definition can instantiate
     * actual instances.
     */
    // ---------------------------------------
    protected FdUserExtGroupGenDBRow() {

        // Binds the row to the shared definition, the same instance that getTableDef returns.
        super(FdUserExtGroupTableDef.singleton());

    }

    // ---------------------------------------
    /**
     * Constructor - protected so that only
     * the Table Definition can instantiate
     * actual instances.
     * 
     * @param pDef
     *                   Table Definition for this DB Table
     */
    // ---------------------------------------
    protected FdUserExtGroupGenDBRow(FlexDBTable<FdUserExtGroupDBRow> pDef) {

        // Uses the caller's definition instead of the singleton. The accessors still read and
        // write the fixed _INDEX slots, so they assume the given table lays out its attributes in
        // the same order.
        super(pDef);

    }

    public static FdUserExtGroupTableDef getTableDef() {
        return (FdUserExtGroupTableDef.singleton());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // --------------------
        // Initialize Transient Fields
        // --------------------
        in.defaultReadObject();
        // Runs after defaultReadObject has restored the serialized fields. It reattaches the
        // shared definition so that a deserialized row refers to the same singleton as rows built
        // with the no-argument constructor.
        setDef(FdUserExtGroupTableDef.singleton());
    }

    // --------------------------------------------
    // Column: fd.user_id
    // --------------------------------------------
    public Long getUserId() {
        // The cast throws ClassCastException if the slot holds anything other than a Long.
        return ((Long) getAttributeValue(USERID_INDEX));
    }

    public void setUserId(Long pUserId) {
        // Writes slot 0, the USER_ID column.
        setAttributeValue(USERID_INDEX, pUserId);
    }

    // --------------------------------------------
    // Column: fd.group_id
    // --------------------------------------------
    public Long getGroupId() {
        return ((Long) getAttributeValue(GROUPID_INDEX));
    }

    public void setGroupId(Long pGroupId) {
        // Writes slot 1, the GROUP_ID column.
        setAttributeValue(GROUPID_INDEX, pGroupId);
    }

    // --------------------------------------------
    // Column: fd.created_on
    // --------------------------------------------
    public Timestamp getCreatedOn() {
        // Slot 2, cast to java.sql.Timestamp to match the TIMESTAMP column type in the table
        // definition.
        return ((Timestamp) getAttributeValue(CREATEDON_INDEX));
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    // --------------------------------------------
    // Column: fd.created_by
    // --------------------------------------------
    public String getCreatedBy() {
        return ((String) getAttributeValue(CREATEDBY_INDEX));
    }

    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    // --------------------------------------------
    // Column: fd.updated_on
    // --------------------------------------------
    public Timestamp getUpdatedOn() {
        return ((Timestamp) getAttributeValue(UPDATEDON_INDEX));
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    // --------------------------------------------
    // Column: fd.updated_by
    // --------------------------------------------
    public String getUpdatedBy() {
        // Reads slot 5; the table definition declares UPDATED_BY as a VARCHAR of size 128.
        return ((String) getAttributeValue(UPDATEDBY_INDEX));
    }

    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    // --------------------------------------------
    // Column: fd.version_number
    // --------------------------------------------
    public Integer getVersionNumber() {
        // Typed Integer, not Long, to match the FlexIntegerDBColumn the table definition uses for
        // VERSION_NUMBER at slot 6.
        return ((Integer) getAttributeValue(VERSIONNUMBER_INDEX));
    }

    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
