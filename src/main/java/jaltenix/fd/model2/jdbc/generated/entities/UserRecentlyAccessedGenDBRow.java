/*
 * Typed row object for the FD.USER_RECENTLY_ACCESSED table, built on the generic attribute storage
 * of FlexDBRow. Each getter and setter reads or writes one slot. The slot's index comes from
 * UserRecentlyAccessedTableDef.AttributesEnum, so slot positions follow that enum's declaration
 * order. A row is bound to the table definition singleton when constructed and again after
 * deserialization. getTableDef hands out the same singleton to callers that have no row.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.UserRecentlyAccessedDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.UserRecentlyAccessedDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * -- generated code
 */
public class UserRecentlyAccessedGenDBRow extends FlexDBRow<UserRecentlyAccessedDataObject, UserRecentlyAccessedDBRow>
{

    private static final long serialVersionUID = 1L;

    // --------------------------
    // static 'indexes' and 'names'
    // of the attributes...
    // --------------------------

    public static final int    OBJECTID_INDEX         = UserRecentlyAccessedTableDef.AttributesEnum.ObjectId.attributeIndex();
    /**
     * Each _INDEX constant is the enum constant's ordinal and each _NAME constant is the
     * constant's name. For example, OBJECTID_INDEX is 0 with name "ObjectId", and
     * PARENTOBJECTID_INDEX is 4. Reordering the enum renumbers every slot.
     */
    public static final String OBJECTID_NAME          = UserRecentlyAccessedTableDef.AttributesEnum.ObjectId.name();
    public static final int    OBJECTTYPE_INDEX       = UserRecentlyAccessedTableDef.AttributesEnum.ObjectType.attributeIndex();
    public static final String OBJECTTYPE_NAME        = UserRecentlyAccessedTableDef.AttributesEnum.ObjectType.name();
    public static final int    USERID_INDEX           = UserRecentlyAccessedTableDef.AttributesEnum.UserId.attributeIndex();
    public static final String USERID_NAME            = UserRecentlyAccessedTableDef.AttributesEnum.UserId.name();
    public static final int    ACCESSEDON_INDEX       = UserRecentlyAccessedTableDef.AttributesEnum.AccessedOn.attributeIndex();
    public static final String ACCESSEDON_NAME        = UserRecentlyAccessedTableDef.AttributesEnum.AccessedOn.name();
    public static final int    PARENTOBJECTID_INDEX   = UserRecentlyAccessedTableDef.AttributesEnum.ParentObjectId.attributeIndex();
    public static final String PARENTOBJECTID_NAME    = UserRecentlyAccessedTableDef.AttributesEnum.ParentObjectId.name();

    /**
     * Binds the new row to the shared table definition singleton.
     */
    protected UserRecentlyAccessedGenDBRow()
    {
        super(UserRecentlyAccessedTableDef.singleton());
    }

    /**
     * Accepts any definition typed for UserRecentlyAccessedDBRow in place of the singleton.
     */
    protected UserRecentlyAccessedGenDBRow(FlexDBTable<UserRecentlyAccessedDBRow> pDef)
    {
        super(pDef);
    }

    public static UserRecentlyAccessedTableDef getTableDef()
    {
        return UserRecentlyAccessedTableDef.singleton();
    }

    /**
     * Java serialization calls this hook. After the default field restore, it rebinds the row to
     * the singleton, so a deserialized row refers to the same definition object as a freshly
     * constructed one.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        setDef(UserRecentlyAccessedTableDef.singleton());
    }

    // -------------------------------------------------
    // Attribute accessor methods
    // -------------------------------------------------

    public Long getObjectId()
    {
        // The cast passes a null through unchanged, so unboxing the result to a primitive long
        // needs a null check. A stored value of another class would throw ClassCastException here.
        return (java.lang.Long) getAttributeValue(OBJECTID_INDEX);
    }

    public void setObjectId(Long pObjectId)
    {
        setAttributeValue(OBJECTID_INDEX, pObjectId);
    }

    public String getObjectType()
    {
        return (java.lang.String) getAttributeValue(OBJECTTYPE_INDEX);
    }

    public void setObjectType(String pObjectType)
    {
        setAttributeValue(OBJECTTYPE_INDEX, pObjectType);
    }

    public Long getUserId()
    {
        return (java.lang.Long) getAttributeValue(USERID_INDEX);
    }

    public void setUserId(Long pUserId)
    {
        setAttributeValue(USERID_INDEX, pUserId);
    }

    public Timestamp getAccessedOn()
    {
        // ACCESSEDON_INDEX is 3. The value is a java.sql.Timestamp, matching the
        // FlexTimestampDBColumn declared for ACCESSED_ON.
        return (Timestamp) getAttributeValue(ACCESSEDON_INDEX);
    }

    public void setAccessedOn(Timestamp pAccessedOn)
    {
        setAttributeValue(ACCESSEDON_INDEX, pAccessedOn);
    }

    public Long getParentObjectId()
    {
        // PARENTOBJECTID_INDEX is 4, the last slot. It is read with the same unchecked cast as the
        // other Long ids.
        return (java.lang.Long) getAttributeValue(PARENTOBJECTID_INDEX);
    }

    public void setParentObjectId(Long pParentObjectId)
    {
        setAttributeValue(PARENTOBJECTID_INDEX, pParentObjectId);
    }
}
