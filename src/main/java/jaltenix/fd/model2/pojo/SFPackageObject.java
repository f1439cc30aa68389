package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Object for storing information about SF packages.
 */

public class SFPackageObject extends BasePOJO {
    private static final long serialVersionUID = -960312021072196999L;
    private String mObjectType;
    private String mObjectMember;
    private String mRowKey;
    private List<String> mObjectMembers;
    private String mUpdatedBy;
    private Date mUpdatedOn;

    public SFPackageObject() {}

    /**
     * Constructor.
     */
    public SFPackageObject(String pObjectType, List<String> pObjectMembers) {
        mObjectMembers = pObjectMembers;
        mObjectType = pObjectType;
        mObjectMember = "*";

        // Row key is always member, dash, type, so a wildcard row for type T gets key "*-T".
        mRowKey = "*" + "-" + pObjectType;
    }

    /**
     * Constructor.
     */
    public SFPackageObject(String pObjectType, String pObjectMember, String pUpdatedBy, Calendar pUpdatedOn) {
        mObjectMember = pObjectMember;
        mObjectType = pObjectType;

        mRowKey = pObjectMember + "-" + pObjectType;
        mUpdatedBy = pUpdatedBy;
        mUpdatedOn = pUpdatedOn != null ? pUpdatedOn.getTime() : null;
    }

    /**
     * Set package object type.
     * @param pObjectType string representing sf object type.
     */
    public void setObjectType(String pObjectType) {
        mObjectType = pObjectType;
    }

    /**
     * Get object type.
     * @return object type as string.
     */
    public String getObjectType() {
        return mObjectType;
    }

    /**
     * Set member of object.
     * @param pObjectMember
     */
    public void setObjectMember(String pObjectMember) {
        mObjectMember = pObjectMember;
    }

    /**
     * Get object member.
     * @return string representing object member in sf instance.
     */
    public String getObjectMember() {
        return mObjectMember;
    }

    /**
     * Set row key.
     * @param pRowKey string value for row key.
     */
    public void setRowKey(String pRowKey) {
        mRowKey = pRowKey;
    }

    /**
     * Get row key.
     * @return value of row key as string.
     */
    public String getRowKey() {
        return mRowKey;
    }

    /**
     * Set List of objects to be injected into package xml for an object type.
     * @param pObjectMembers List of strings representing objects.
     */
    public void setObjectMembers(List<String> pObjectMembers) {
        mObjectMembers = pObjectMembers;
    }

    /**
     * Get list of all objects returned from package xml with matching object type.
     * @return List of strings representing objects.
     */
    public List<String> getObjectMembers() {
        return mObjectMembers;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedOn(Date pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    public Date getUpdatedOn() {
        return mUpdatedOn;
    }

    /**
     * Equality uses only type and member; row key, member list and audit fields are ignored, so
     * two rows for the same member and type match.
     */
    @Override
    public boolean equals(Object pObject) {
        if (pObject instanceof SFPackageObject) {
            SFPackageObject temp = (SFPackageObject) pObject;
            // Throws NullPointerException when this object's type or member is null, as after the
            // no-arg constructor.
            if(mObjectType.equals(temp.getObjectType()) && mObjectMember.equals(temp.getObjectMember()))
                return true;
        }

        return false;
    }

    /**
     * Consistent with equals by hashing the same two fields; also needs both non-null.
     */
    @Override
    public int hashCode() {
        return mObjectType.hashCode() + mObjectMember.hashCode();
    }
}
