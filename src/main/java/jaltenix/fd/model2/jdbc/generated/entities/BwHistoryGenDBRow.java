package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.BwHistoryDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.BwHistoryDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
* Generated class that wraps an instance of a BwHistory.
*/
public class BwHistoryGenDBRow
    extends FlexDBRow<BwHistoryDataObject,BwHistoryDBRow>
{
    /**
     * Fixed serial version; changing the serialized fields without changing this can break reading
     * rows serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    // Constants for attributes
    /**
    * The bwhistoryid attribute is the primary key. 
    */
    public static final int BWHISTORYID_INDEX = BwHistoryTableDef.AttributesEnum.BwHistoryId.attributeIndex();
    /**
     * The _INDEX constants come from the table definition's enum ordinals, so they change
     * automatically if that enum is reordered; code that stores these numbers elsewhere would not.
     */
    public static final String BWHISTORYID_NAME = BwHistoryTableDef.AttributesEnum.BwHistoryId.name();
    /**
    * The timestamp of when the blackout window instance ended.
    */
    public static final int BWINSTANCEEND_INDEX = BwHistoryTableDef.AttributesEnum.BwInstanceEnd.attributeIndex();
    public static final String BWINSTANCEEND_NAME = BwHistoryTableDef.AttributesEnum.BwInstanceEnd.name();
    /**
    * The timestamp of when the blackout window instance started.
    */
    public static final int BWINSTANCESTART_INDEX = BwHistoryTableDef.AttributesEnum.BwInstanceStart.attributeIndex();
    public static final String BWINSTANCESTART_NAME = BwHistoryTableDef.AttributesEnum.BwInstanceStart.name();
    /**
    * The user ID of the user that ended the blackout window.
    */
    public static final int ENDEDBY_INDEX = BwHistoryTableDef.AttributesEnum.EndedBy.attributeIndex();
    public static final String ENDEDBY_NAME = BwHistoryTableDef.AttributesEnum.EndedBy.name();
    /**
    * The environment ID.
    */
    public static final int ENVIRONMENTID_INDEX = BwHistoryTableDef.AttributesEnum.EnvironmentId.attributeIndex();
    public static final String ENVIRONMENTID_NAME = BwHistoryTableDef.AttributesEnum.EnvironmentId.name();
    /**
    * The blackout window message.
    */
    public static final int MESSAGE_INDEX = BwHistoryTableDef.AttributesEnum.Message.attributeIndex();
    public static final String MESSAGE_NAME = BwHistoryTableDef.AttributesEnum.Message.name();
    /**
    * The target group ID.
    */
    public static final int TARGETGROUPID_INDEX = BwHistoryTableDef.AttributesEnum.TargetGroupId.attributeIndex();
    public static final String TARGETGROUPID_NAME = BwHistoryTableDef.AttributesEnum.TargetGroupId.name();
    /**
    * The timestamp of when the record was created in the database
    */
    public static final int CREATEDON_INDEX = BwHistoryTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = BwHistoryTableDef.AttributesEnum.CreatedOn.name();
    /**
    * The user ID of the user who Created the record.
    */
    public static final int CREATEDBY_INDEX = BwHistoryTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = BwHistoryTableDef.AttributesEnum.CreatedBy.name();
    /**
    * The timestamp of when the record was updated in the database
    */
    public static final int UPDATEDON_INDEX = BwHistoryTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = BwHistoryTableDef.AttributesEnum.UpdatedOn.name();
    /**
    * The user ID of the user who last Updated the record.
    */
    public static final int UPDATEDBY_INDEX = BwHistoryTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = BwHistoryTableDef.AttributesEnum.UpdatedBy.name();

    //==========================================================================
    // CONSTRUCTORS
    //==========================================================================

    protected BwHistoryGenDBRow() {
        // The default constructor binds the row to the shared BW_HISTORY table definition.
        super(BwHistoryTableDef.singleton());
    }

    /**
     * Lets a subclass supply a different table definition for the same row shape.
     */
    protected BwHistoryGenDBRow(FlexDBTable<BwHistoryDBRow> pDef) {
        super(pDef);
    }

    /**
     * Static access to the table definition without needing a row instance.
     */
    public static BwHistoryTableDef getTableDef() {
        return BwHistoryTableDef.singleton();
    }

    /**
     * After deserialization the row is re-attached to the current singleton table definition, so
     * every deserialized row shares one definition instance.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // Must run after defaultReadObject so the restored field values are in place before the
        // definition is set.
        setDef(BwHistoryTableDef.singleton());
    }

    //==========================================================================
    // ATTRIBUTE GETTER/SETTER METHODS
    //==========================================================================
    /**
    * The bwhistoryid attribute is the primary key. 
    */
    public Long getBwHistoryId() {
        // The cast assumes the stored value is a Long, which matches the FlexLongDBColumn declared
        // for BW_HISTORY_ID; a value of another type would fail here with a ClassCastException.
        return (Long) getAttributeValue(BWHISTORYID_INDEX);
    }
    /**
    * The bwhistoryid attribute is the primary key. 
    */
    public void setBwHistoryId(Long pBwHistoryId) {
        setAttributeValue(BWHISTORYID_INDEX, pBwHistoryId);
    }
    /**
    * The timestamp of when the blackout window instance ended.
    */
    public Timestamp getBwInstanceEnd() {
        // Both instance timestamps are declared with the second column flag set in the table
        // definition, as are ENDED_BY and MESSAGE.
        return (Timestamp) getAttributeValue(BWINSTANCEEND_INDEX);
    }
    /**
    * The timestamp of when the blackout window instance ended.
    */
    public void setBwInstanceEnd(Timestamp pBwInstanceEnd) {
        setAttributeValue(BWINSTANCEEND_INDEX, pBwInstanceEnd);
    }
    /**
    * The timestamp of when the blackout window instance started.
    */
    public Timestamp getBwInstanceStart() {
        return (Timestamp) getAttributeValue(BWINSTANCESTART_INDEX);
    }
    /**
    * The timestamp of when the blackout window instance started.
    */
    public void setBwInstanceStart(Timestamp pBwInstanceStart) {
        setAttributeValue(BWINSTANCESTART_INDEX, pBwInstanceStart);
    }
    /**
    * The user ID of the user that ended the blackout window.
    */
    public String getEndedBy() {
        return (String) getAttributeValue(ENDEDBY_INDEX);
    }
    /**
    * The user ID of the user that ended the blackout window.
    */
    public void setEndedBy(String pEndedBy) {
        setAttributeValue(ENDEDBY_INDEX, pEndedBy);
    }
    /**
    * The environment ID.
    */
    public Long getEnvironmentId() {
        return (Long) getAttributeValue(ENVIRONMENTID_INDEX);
    }
    /**
    * The environment ID.
    */
    public void setEnvironmentId(Long pEnvironmentId) {
        setAttributeValue(ENVIRONMENTID_INDEX, pEnvironmentId);
    }
    /**
    * The blackout window message.
    */
    public String getMessage() {
        return (String) getAttributeValue(MESSAGE_INDEX);
    }
    /**
    * The blackout window message.
    */
    public void setMessage(String pMessage) {
        setAttributeValue(MESSAGE_INDEX, pMessage);
    }
    /**
    * The target group ID.
    */
    public Long getTargetGroupId() {
        // TARGET_GROUP_ID is declared without the second column flag, unlike ENVIRONMENT_ID, so
        // this getter may return null.
        return (Long) getAttributeValue(TARGETGROUPID_INDEX);
    }
    /**
    * The target group ID.
    */
    public void setTargetGroupId(Long pTargetGroupId) {
        setAttributeValue(TARGETGROUPID_INDEX, pTargetGroupId);
    }
    /**
    * The timestamp of when the record was created in the database
    */
    public Timestamp getCreatedOn() {
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);
    }
    /**
    * The timestamp of when the record was created in the database
    */
    public void setCreatedOn(Timestamp pCreatedOn) {
        setAttributeValue(CREATEDON_INDEX, pCreatedOn);
    }
    /**
    * The user ID of the user who Created the record.
    */
    public String getCreatedBy() {
        return (String) getAttributeValue(CREATEDBY_INDEX);
    }
    /**
    * The user ID of the user who Created the record.
    */
    public void setCreatedBy(String pCreatedBy) {
        setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
    }
    /**
    * The timestamp of when the record was updated in the database
    */
    public Timestamp getUpdatedOn() {
        // UPDATED_ON and UPDATED_BY are declared without the second column flag, so these may be
        // null on a record that was never updated.
        return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
    }
    /**
    * The timestamp of when the record was updated in the database
    */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
    }
    /**
    * The user ID of the user who last Updated the record.
    */
    public String getUpdatedBy() {
        return (String) getAttributeValue(UPDATEDBY_INDEX);
    }
    /**
    * The user ID of the user who last Updated the record.
    */
    public void setUpdatedBy(String pUpdatedBy) {
        setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
    }
}
