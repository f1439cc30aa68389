package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.UserFavoriteDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.UserFavoriteDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Generated Class representing a row of the table FD.USER_FAVORITE
 */
public class UserFavoriteGenDBRow extends FlexDBRow<UserFavoriteDataObject, UserFavoriteDBRow> {


    private static final long serialVersionUID = 1L;

    /**
     * Indexes come from UserFavoriteTableDef.AttributesEnum, so they stay consistent with the
     * column list only while enum order and initStructure order agree.
     */
    public static final int USERID_INDEX = UserFavoriteTableDef.AttributesEnum.UserId.attributeIndex();
    public static final String USERID_NAME = UserFavoriteTableDef.AttributesEnum.UserId.name();

    public static final int OBJECTTYPE_INDEX = UserFavoriteTableDef.AttributesEnum.ObjectType.attributeIndex();
    public static final String OBJECTTYPE_NAME = UserFavoriteTableDef.AttributesEnum.ObjectType.name();

    public static final int OBJECTID_INDEX = UserFavoriteTableDef.AttributesEnum.ObjectId.attributeIndex();
    public static final String OBJECTID_NAME = UserFavoriteTableDef.AttributesEnum.ObjectId.name();

    public static final int PARENTOBJECTID_INDEX = UserFavoriteTableDef.AttributesEnum.ParentObjectId.attributeIndex();
    public static final String PARENTOBJECTID_NAME = UserFavoriteTableDef.AttributesEnum.ParentObjectId.name();

    public static final int CREATEDON_INDEX = UserFavoriteTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = UserFavoriteTableDef.AttributesEnum.CreatedOn.name();

    public static final int CREATEDBY_INDEX = UserFavoriteTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = UserFavoriteTableDef.AttributesEnum.CreatedBy.name();

    public static final int UPDATEDON_INDEX = UserFavoriteTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = UserFavoriteTableDef.AttributesEnum.UpdatedOn.name();

    public static final int UPDATEDBY_INDEX = UserFavoriteTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = UserFavoriteTableDef.AttributesEnum.UpdatedBy.name();

    public static final int VERSIONNUMBER_INDEX = UserFavoriteTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = UserFavoriteTableDef.AttributesEnum.VersionNumber.name();



    /** Construct a row instance  */
    protected UserFavoriteGenDBRow() {
        // The default constructor always uses the shared UserFavoriteTableDef instance.
        super(UserFavoriteTableDef.singleton());
    }

    /** Construct a row instance with given Table definition */
    protected UserFavoriteGenDBRow(FlexDBTable<UserFavoriteDBRow> pDef) {
        // A supplied definition must keep the same attribute order, since all accessors use the
        // fixed index constants.
        super(pDef);
    }

    /** Returns the unique instance of the metadata for the row */
    public static UserFavoriteTableDef getTableDef() {
        return UserFavoriteTableDef.singleton();
    }

    /** readObject method to create the correct table definition */
    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Default fields are read first, then the definition is reattached to the singleton of
        // this JVM.
        in.defaultReadObject();
        // Omitting this would leave the deserialized row without the shared definition.
        setDef(UserFavoriteTableDef.singleton());
    }


    /** Returns a value of the UserId column */
    public Long getUserId() { return (Long) getAttributeValue(USERID_INDEX); }
    /** Update the UserId column */
    public void setUserId(Long pUserId) { setAttributeValue(USERID_INDEX, pUserId); }

    /** Returns a value of the ObjectType column */
    public String getObjectType() { return (String) getAttributeValue(OBJECTTYPE_INDEX); }
    /** Update the ObjectType column */
    public void setObjectType(String pObjectType) { setAttributeValue(OBJECTTYPE_INDEX, pObjectType); }

    /** Returns a value of the ObjectId column */
    public Long getObjectId() { return (Long) getAttributeValue(OBJECTID_INDEX); }
    /** Update the ObjectId column */
    public void setObjectId(Long pObjectId) { setAttributeValue(OBJECTID_INDEX, pObjectId); }

    /** Returns a value of the ParentObjectId column */
    public Long getParentObjectId() { return (Long) getAttributeValue(PARENTOBJECTID_INDEX); }
    /** Update the ParentObjectId column */
    public void setParentObjectId(Long pParentObjectId) { setAttributeValue(PARENTOBJECTID_INDEX, pParentObjectId); }

    /** Returns a value of the CreatedOn column */
    public Timestamp getCreatedOn() { return (Timestamp) getAttributeValue(CREATEDON_INDEX); }
    /** Update the CreatedOn column */
    public void setCreatedOn(Timestamp pCreatedOn) { setAttributeValue(CREATEDON_INDEX, pCreatedOn); }

    /** Returns a value of the CreatedBy column */
    public String getCreatedBy() { return (String) getAttributeValue(CREATEDBY_INDEX); }
    /** Update the CreatedBy column */
    public void setCreatedBy(String pCreatedBy) { setAttributeValue(CREATEDBY_INDEX, pCreatedBy); }

    /** Returns a value of the UpdatedOn column */
    public Timestamp getUpdatedOn() { return (Timestamp) getAttributeValue(UPDATEDON_INDEX); }
    /** Update the UpdatedOn column */
    public void setUpdatedOn(Timestamp pUpdatedOn) { setAttributeValue(UPDATEDON_INDEX, pUpdatedOn); }

    /** Returns a value of the UpdatedBy column */
    public String getUpdatedBy() { return (String) getAttributeValue(UPDATEDBY_INDEX); }
    /** Update the UpdatedBy column */
    public void setUpdatedBy(String pUpdatedBy) { setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy); }

    /** Returns a value of the VersionNumber column */
    public Integer getVersionNumber() { return (Integer) getAttributeValue(VERSIONNUMBER_INDEX); }
    /** Update the VersionNumber column */
    public void setVersionNumber(Integer pVersionNumber) { setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber); }
}
