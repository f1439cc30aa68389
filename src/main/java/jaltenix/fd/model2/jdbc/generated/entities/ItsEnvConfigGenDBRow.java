/*
 * Gives typed access to one row of the FD.ITS_ENV_CONFIG table, whose twelve attribute values the
 * FlexDBRow base class holds by position. Each getter or setter passes a fixed index, taken from
 * an ItsEnvConfigTableDef.AttributesEnum ordinal, to getAttributeValue or setAttributeValue, and
 * each getter casts the result to that column's Java type. Rows built with the no-argument
 * constructor and rows restored by Java serialization are both bound to the single
 * ItsEnvConfigTableDef instance.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ItsEnvConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ItsEnvConfigTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ItsEnvConfigDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

public class ItsEnvConfigGenDBRow extends FlexDBRow<ItsEnvConfigDataObject, ItsEnvConfigDBRow> {
    private static final long serialVersionUID = 1L;
    /**
     * Each _INDEX is the enum ordinal and each _NAME is the enum constant's name:
     * ITSENVCONFIGID_INDEX is 0, VERSIONNUMBER_INDEX is 11, and POSTBUILDSTATUS_NAME is
     * "PostBuildStatus". These values come from method calls, so they are not compile-time
     * constants. They are set when this class initializes, which means reordering AttributesEnum
     * moves every index together with the column list built from the same enum.
     */
    public static final int ITSENVCONFIGID_INDEX = AttributesEnum.ItsEnvConfigId.attributeIndex();
    public static final String ITSENVCONFIGID_NAME = AttributesEnum.ItsEnvConfigId.name();
    public static final int ENVIRONMENTID_INDEX = AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = AttributesEnum.EnvironmentId.name();
    public static final int ITSCONFIGID_INDEX = AttributesEnum.ItsConfigId.attributeIndex();
    public static final String ITSCONFIGID_NAME = AttributesEnum.ItsConfigId.name();
    public static final int POSTBUILDCOMMENT_INDEX = AttributesEnum.PostBuildComment.attributeIndex();
    public static final String POSTBUILDCOMMENT_NAME = AttributesEnum.PostBuildComment.name();
    public static final int POSTBUILDSTATUS_INDEX = AttributesEnum.PostBuildStatus.attributeIndex();
    public static final String POSTBUILDSTATUS_NAME = AttributesEnum.PostBuildStatus.name();
    public static final int POSTDEPLOYCOMMENT_INDEX = AttributesEnum.PostDeployComment.attributeIndex();
    public static final String POSTDEPLOYCOMMENT_NAME = AttributesEnum.PostDeployComment.name();
    public static final int POSTDEPLOYSTATUS_INDEX = AttributesEnum.PostDeployStatus.attributeIndex();
    public static final String POSTDEPLOYSTATUS_NAME = AttributesEnum.PostDeployStatus.name();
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
    protected ItsEnvConfigGenDBRow() {
        super(ItsEnvConfigTableDef.singleton());
    }

    /**
     * Binds the row to a caller-supplied definition instead of the singleton; the accessors below
     * still use the fixed AttributesEnum indexes, so that definition must order its attributes the
     * same way.
     */
    protected ItsEnvConfigGenDBRow(FlexDBTable<ItsEnvConfigDBRow> pDef) {
        super(pDef);
    }

    /**
     * Static shortcut to the same singleton the default constructor uses, available without a row
     * instance.
     */
    public static ItsEnvConfigTableDef getTableDef() {
        return ItsEnvConfigTableDef.singleton();
    }

    /**
     * Serialization hook: it first restores this class's own serialized fields, then binds the row
     * to this JVM's singleton. As a result, a deserialized row shares its definition object with
     * rows created here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.setDef(ItsEnvConfigTableDef.singleton());
    }

    /**
     * The cast fails with ClassCastException if anything other than a Long is stored at index 0; a
     * null value is returned as null, because casting null always succeeds.
     */
    public Long getItsEnvConfigId() {
        return (Long) getAttributeValue(ITSENVCONFIGID_INDEX);
    }

    /**
     * Stores the value at the same index the getter reads. Nothing is checked here, and null is
     * handed on to setAttributeValue unchanged.
     */
    public void setItsEnvConfigId(Long pItsEnvConfigId) {
        setAttributeValue(ITSENVCONFIGID_INDEX, pItsEnvConfigId);
    }

    public Long getEnvironmentId() {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }

    public void setEnvironmentId(Long pEnvironmentId) {
        setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
    }

    public Long getItsConfigId() {
        return (Long) getAttributeValue(ITSCONFIGID_INDEX);
    }

    public void setItsConfigId(Long pItsConfigId) {
        setAttributeValue(ITSCONFIGID_INDEX, pItsConfigId);
    }

    /**
     * The comment and status attributes are plain Strings, stored and read back with no conversion
     * at this level.
     */
    public String getPostBuildComment() {
        return (String) getAttributeValue(POSTBUILDCOMMENT_INDEX);
    }

    public void setPostBuildComment(String pPostBuildComment) {
        setAttributeValue(POSTBUILDCOMMENT_INDEX, pPostBuildComment);
    }

    public String getPostBuildStatus() {
        return (String) getAttributeValue(POSTBUILDSTATUS_INDEX);
    }

    public void setPostBuildStatus(String pPostBuildStatus) {
        setAttributeValue(POSTBUILDSTATUS_INDEX, pPostBuildStatus);
    }

    public String getPostDeployComment() {
        return (String) getAttributeValue(POSTDEPLOYCOMMENT_INDEX);
    }

    public void setPostDeployComment(String pPostDeployComment) {
        setAttributeValue(POSTDEPLOYCOMMENT_INDEX, pPostDeployComment);
    }

    public String getPostDeployStatus() {
        return (String) getAttributeValue(POSTDEPLOYSTATUS_INDEX);
    }

    public void setPostDeployStatus(String pPostDeployStatus) {
        setAttributeValue(POSTDEPLOYSTATUS_INDEX, pPostDeployStatus);
    }

    /**
     * CreatedOn and UpdatedOn are stored as java.sql.Timestamp, so a java.util.Date set through
     * the generic setter would fail this cast.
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
     * VersionNumber is the only Integer attribute of this row, and the value stored at index 11
     * must be an Integer, not a Long, for this cast to succeed.
     */
    public Integer getVersionNumber() {
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
    }

    public void setVersionNumber(Integer pVersionNumber) {
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }

}
