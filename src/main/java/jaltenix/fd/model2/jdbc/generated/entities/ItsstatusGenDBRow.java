/*
 * Gives typed access to one row of the FD.ITSSTATUS table, whose nine attribute values the
 * FlexDBRow base class holds by position. Each getter or setter passes a fixed index, taken from
 * an ItsstatusTableDef.AttributesEnum ordinal, to getAttributeValue or setAttributeValue, and each
 * getter casts the result to that column's Java type. Rows built with the no-argument constructor
 * and rows restored by Java serialization are both bound to the single ItsstatusTableDef instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ItsstatusDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ItsstatusTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ItsstatusDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ItsstatusGenDBRow extends FlexDBRow<ItsstatusDataObject, ItsstatusDBRow> {
    private static final long serialVersionUID = 1L;
    /**
     * Indexes are enum ordinals: ITSSTATUSID_INDEX is 0, ID_INDEX is 1, NAME_INDEX is 3 and
     * VERSIONNUMBER_INDEX is 8. They are set when this class initializes, not inlined into
     * callers, so they follow any reordering of AttributesEnum.
     */
    public static final int ITSSTATUSID_INDEX = AttributesEnum.ItsstatusId.attributeIndex();
    public static final String ITSSTATUSID_NAME = AttributesEnum.ItsstatusId.name();
    public static final int ID_INDEX = AttributesEnum.Id.attributeIndex();
    public static final String ID_NAME = AttributesEnum.Id.name();
    public static final int ISSUETRACKINGSYSTEMID_INDEX = AttributesEnum.Issuetrackingsystemid.attributeIndex();
    public static final String ISSUETRACKINGSYSTEMID_NAME = AttributesEnum.Issuetrackingsystemid.name();
    public static final int NAME_INDEX = AttributesEnum.Name.attributeIndex();
    public static final String NAME_NAME = AttributesEnum.Name.name();
    public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();

    /**
     * Binds the new row to the shared table definition, so every row created this way reads and
     * writes against the same column list.
     */
    protected ItsstatusGenDBRow() {
        super(ItsstatusTableDef.singleton());
    }

    /**
     * Binds the row to a caller-supplied definition instead of the singleton; the accessors still
     * use the fixed AttributesEnum indexes.
     */
    protected ItsstatusGenDBRow(FlexDBTable<ItsstatusDBRow> pDef) {
        super(pDef);
    }

    public static ItsstatusTableDef getTableDef() {
        return ItsstatusTableDef.singleton();
    }

    /**
     * Restores this class's own serialized fields first, then binds the row to this JVM's
     * singleton, so a deserialized row shares its definition object with rows created here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.setDef(ItsstatusTableDef.singleton());
    }

    /**
     * Fails with ClassCastException if the value at index 0 is not a Long; a null value comes back
     * as null.
     */
    public Long getItsstatusId() {
        return (Long) getAttributeValue(ITSSTATUSID_INDEX);
    }

    public void setItsstatusId(Long pItsstatusId) {
        setAttributeValue(ITSSTATUSID_INDEX, pItsstatusId);
    }

    /**
     * Id is a separate Integer attribute at index 1, distinct from the Long ItsstatusId at index
     * 0. A Long stored here would fail this cast.
     */
    public Integer getId() {
        return (Integer) getAttributeValue(ID_INDEX);
    }

    public void setId(Integer pId) {
        setAttributeValue(ID_INDEX, pId);
    }

    /**
     * Stored as a Long, like ItsstatusId, while Id beside it is an Integer.
     */
    public Long getIssuetrackingsystemid() {
        return (Long) getAttributeValue(ISSUETRACKINGSYSTEMID_INDEX);
    }

    public void setIssuetrackingsystemid(Long pIssuetrackingsystemid) {
        setAttributeValue(ISSUETRACKINGSYSTEMID_INDEX, pIssuetrackingsystemid);
    }

    /**
     * Plain String attribute at index 3, returned as stored.
     */
    public String getName() {
        return (String) getAttributeValue(NAME_INDEX);
    }

    public void setName(String pName) {
        setAttributeValue(NAME_INDEX, pName);
    }

    /**
     * Timestamps are held as java.sql.Timestamp, so a value of another date type would fail this
     * cast.
     */
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }

    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }

    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }

    public Timestamp getUpdatedOn() {
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }

    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }

    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }

    /**
     * Reads index 8, the last attribute; the stored value must be an Integer for the cast to
     * succeed.
     */
    public Integer getVersionNumber() {
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
