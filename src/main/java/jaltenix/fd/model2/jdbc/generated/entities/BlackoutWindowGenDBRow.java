/*
 * Typed row for blackout window records. Each value is stored in the base class's attribute list
 * at the slot given by BlackoutWindowTableDef.AttributesEnum. The index and name constants are
 * computed from that enum when the class initializes, and each getter and setter works through one
 * of them. The enum order, the column list in the table definition and the types cast here must
 * therefore stay in step. By default a row is bound to the shared BlackoutWindowTableDef, and
 * deserialization binds it there again.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.BlackoutWindowDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.BlackoutWindowDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 *
 * This is a code generated class based on {@link jaltenix.fd.model2.jdbc.entities.BlackoutWindowDBRow}
 */
public class BlackoutWindowGenDBRow extends FlexDBRow<BlackoutWindowDataObject, BlackoutWindowDBRow> {

    private static final long serialVersionUID = 1L;

    // This is the attributes list index number that corresponds to the DB column which the attribute maps to
    public static final int BLACKOUTWINDOWID_INDEX    = BlackoutWindowTableDef.AttributesEnum.BlackoutWindowId.attributeIndex();
    /**
     * Each _NAME constant is the enum constant's name, and the matching _INDEX constant comes from
     * that constant's attributeIndex().
     */
    public static final String BLACKOUTWINDOWID_NAME  = BlackoutWindowTableDef.AttributesEnum.BlackoutWindowId.name();
    public static final int BLACKOUTWINDOWCRON_INDEX    = BlackoutWindowTableDef.AttributesEnum.BlackoutWindowCron.attributeIndex();
    public static final String BLACKOUTWINDOWCRON_NAME  = BlackoutWindowTableDef.AttributesEnum.BlackoutWindowCron.name();
    /**
     * Start and end are independent Timestamp slots, and the setters store whatever pair they are
     * given without comparing them.
     */
    public static final int BLACKOUTWINDOWEND_INDEX    = BlackoutWindowTableDef.AttributesEnum.BlackoutWindowEnd.attributeIndex();
    public static final String BLACKOUTWINDOWEND_NAME  = BlackoutWindowTableDef.AttributesEnum.BlackoutWindowEnd.name();
    public static final int BLACKOUTWINDOWSTART_INDEX    = BlackoutWindowTableDef.AttributesEnum.BlackoutWindowStart.attributeIndex();
    public static final String BLACKOUTWINDOWSTART_NAME  = BlackoutWindowTableDef.AttributesEnum.BlackoutWindowStart.name();
    public static final int ENVIRONMENTID_INDEX    = BlackoutWindowTableDef.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME  = BlackoutWindowTableDef.AttributesEnum.EnvironmentId.name();
    /**
     * The active flag is held as a String, not a Boolean, so callers read and write its text form.
     */
    public static final int ISACTIVE_INDEX    = BlackoutWindowTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME  = BlackoutWindowTableDef.AttributesEnum.IsActive.name();
    public static final int MESSAGE_INDEX    = BlackoutWindowTableDef.AttributesEnum.Message.attributeIndex();
    public static final String MESSAGE_NAME  = BlackoutWindowTableDef.AttributesEnum.Message.name();
    public static final int TARGETGROUPID_INDEX    = BlackoutWindowTableDef.AttributesEnum.TargetGroupId.attributeIndex();
    public static final String TARGETGROUPID_NAME  = BlackoutWindowTableDef.AttributesEnum.TargetGroupId.name();
    /**
     * This class itself never writes the created and updated audit slots, so they change only
     * through these setters or the base class.
     */
    public static final int CREATEDON_INDEX    = BlackoutWindowTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME  = BlackoutWindowTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX    = BlackoutWindowTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME  = BlackoutWindowTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX    = BlackoutWindowTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME  = BlackoutWindowTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX    = BlackoutWindowTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME  = BlackoutWindowTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX    = BlackoutWindowTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME  = BlackoutWindowTableDef.AttributesEnum.VersionNumber.name();


    // =================================================================================
    // CONSTRUCTORS
    // =================================================================================

    protected BlackoutWindowGenDBRow() {
        // The default path binds the row to the shared table definition.
        super(BlackoutWindowTableDef.singleton());
    }

    /**
     * Alternate binding for subclasses. After deserialization, readObject replaces pDef with
     * BlackoutWindowTableDef.singleton().
     */
    protected BlackoutWindowGenDBRow(FlexDBTable<BlackoutWindowDBRow> pDef) {
        super(pDef);
    }

    /**
     * Static, so it returns the shared definition regardless of which definition this row was
     * built with.
     */
    public static BlackoutWindowTableDef getTableDef() {
        return BlackoutWindowTableDef.singleton();
    }

    // =================================================================================
    // FlexDBRow FACTORY creational, must reassociate in new instance
    // =================================================================================

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the serialized fields first. Calling setDef afterwards means the shared
        // definition is the one that remains bound.
        in.defaultReadObject();
        this.setDef(BlackoutWindowTableDef.singleton()); // reassociate after deserialization
    }


    public Long getBlackoutWindowId() {
        // Each getter casts the raw slot value to its declared type. A value of another type
        // placed in the slot through the base class throws ClassCastException here, not when it is
        // stored.
        return (Long) this.getAttributeValue(BLACKOUTWINDOWID_INDEX);
    }
    public void setBlackoutWindowId(Long pBlackoutWindowId) {
        this.setAttributeValue(BLACKOUTWINDOWID_INDEX, pBlackoutWindowId);
    }
    public String getBlackoutWindowCron() {
        // The schedule text is stored and returned exactly as given, and this class neither parses
        // nor checks it.
        return (String) this.getAttributeValue(BLACKOUTWINDOWCRON_INDEX);
    }
    public void setBlackoutWindowCron(String pBlackoutWindowCron) {
        this.setAttributeValue(BLACKOUTWINDOWCRON_INDEX, pBlackoutWindowCron);
    }
    public Timestamp getBlackoutWindowEnd() {
        return (Timestamp) this.getAttributeValue(BLACKOUTWINDOWEND_INDEX);
    }
    public void setBlackoutWindowEnd(Timestamp pBlackoutWindowEnd) {
        this.setAttributeValue(BLACKOUTWINDOWEND_INDEX, pBlackoutWindowEnd);
    }
    public Timestamp getBlackoutWindowStart() {
        return (Timestamp) this.getAttributeValue(BLACKOUTWINDOWSTART_INDEX);
    }
    public void setBlackoutWindowStart(Timestamp pBlackoutWindowStart) {
        this.setAttributeValue(BLACKOUTWINDOWSTART_INDEX, pBlackoutWindowStart);
    }
    /**
     * EnvironmentId and TargetGroupId are held as plain Long values, and this row does not look up
     * the records they refer to.
     */
    public Long getEnvironmentId() {
        return (Long) this.getAttributeValue(ENVIRONMENTID_INDEX);
    }
    public void setEnvironmentId(Long pEnvironmentId) {
        this.setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
    }
    /**
     * Returns the stored text unchanged, with no conversion to a boolean.
     */
    public String getIsActive() {
        return (String) this.getAttributeValue(ISACTIVE_INDEX);
    }
    public void setIsActive(String pIsActive) {
        this.setAttributeValue(ISACTIVE_INDEX, pIsActive);
    }
    public String getMessage() {
        return (String) this.getAttributeValue(MESSAGE_INDEX);
    }
    public void setMessage(String pMessage) {
        this.setAttributeValue(MESSAGE_INDEX, pMessage);
    }
    public Long getTargetGroupId() {
        return (Long) this.getAttributeValue(TARGETGROUPID_INDEX);
    }
    public void setTargetGroupId(Long pTargetGroupId) {
        this.setAttributeValue(TARGETGROUPID_INDEX, pTargetGroupId);
    }
    public Timestamp getCreatedOn() {
        return (Timestamp) this.getAttributeValue(CREATEDON_INDEX);
    }
    public void setCreatedOn(Timestamp pCreatedOn) {
        this.setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    public String getCreatedBy() {
        return (String) this.getAttributeValue(CREATEDBY_INDEX);
    }
    public void setCreatedBy(String pCreatedBy) {
        this.setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    public Timestamp getUpdatedOn() {
        return (Timestamp) this.getAttributeValue(UPDATEDON_INDEX);
    }
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    public String getUpdatedBy() {
        return (String) this.getAttributeValue(UPDATEDBY_INDEX);
    }
    public void setUpdatedBy(String pUpdatedBy) {
        this.setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
    /**
     * VersionNumber is the only Integer accessor in this row, while the id accessors use Long.
     */
    public Integer getVersionNumber() {
        return (Integer) this.getAttributeValue(VERSIONNUMBER_INDEX);
    }
    public void setVersionNumber(Integer pVersionNumber) {
        this.setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
    }



}
