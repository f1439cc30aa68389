/*
 * Fluent builder that fills one change-history data object and then writes it as a new
 * change-history row in the given transaction. A caller chains a change-type method, changeFor for
 * the affected object, and optionally an attribute name and old and new values, then ends with
 * recordHistory. Every builder method overwrites its field and returns the same instance, so when
 * two change-type methods are chained the later one wins. The data object is never reset, so
 * calling recordHistory again writes the same accumulated values again.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.enums.ChangeHistoryTypeEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.pojo.FdChangeHistoryDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class CreateChangeHistory {
    private static final String CLZ_NAM = CreateChangeHistory.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private FlexDeployAPITransaction mTxn;
    /**
     * The single mutable record that all builder calls write into and that recordHistory copies
     * into the new row.
     */
    private FdChangeHistoryDataObject mChange = new FdChangeHistoryDataObject();
    
    public CreateChangeHistory(FlexDeployAPITransaction pTxn) {
        mTxn = pTxn;
    }
    
    /**
     * Logs the record, creates a new row through the table definition in the stored transaction,
     * copies the accumulated fields into it, and passes that row to the transaction's
     * recordHistory.
     */
    public void recordHistory() throws SQLException {
        final String methodName = "recordHistory";
        LOG.logInfo(methodName, "Record history for {0}", new Object[]{mChange});
        FdChangeHistoryDBRow changeRow = FdChangeHistoryDBRow.getTableDef().createNewRow(mTxn);
        changeRow.fromDataObject(mChange);
        mTxn.recordHistory(changeRow);
    }
    /**
     * Each change-type method stores the enum constant's name as a string, for example UPDATED
     * becomes "UPDATED".
     */
    public CreateChangeHistory updated() {
        mChange.setChangeType(ChangeHistoryTypeEnum.UPDATED.name());
        return this;
    }
    public CreateChangeHistory added() {
        mChange.setChangeType(ChangeHistoryTypeEnum.ADDED.name());
        return this;
    }
    public CreateChangeHistory removed() {
        mChange.setChangeType(ChangeHistoryTypeEnum.REMOVED.name());
        return this;
    }
    public CreateChangeHistory created() {
        mChange.setChangeType(ChangeHistoryTypeEnum.CREATED.name());
        return this;
    }
    public CreateChangeHistory deleted() {
        mChange.setChangeType(ChangeHistoryTypeEnum.DELETED.name());
        return this;
    }
    public CreateChangeHistory activated() {
        mChange.setChangeType(ChangeHistoryTypeEnum.ACTIVATED.name());
        return this;
    }
    public CreateChangeHistory inactivated() {
        mChange.setChangeType(ChangeHistoryTypeEnum.INACTIVATED.name());
        return this;
    }
    
    public CreateChangeHistory locked() {
        mChange.setChangeType(ChangeHistoryTypeEnum.LOCKED.name());
        return this;
    }
    public CreateChangeHistory unlocked() {
        mChange.setChangeType(ChangeHistoryTypeEnum.UNLOCKED.name());
        return this;
    }
    /**
     * Stores the enum constant's name; the String overload below stores any text as given, null
     * included.
     */
    public CreateChangeHistory attribute(ChangeHistoryAttributeNameEnum pAttributeName) {
        mChange.setAttributeName(pAttributeName.name());
        return this;
    }
    public CreateChangeHistory attribute(String pAttributeName) {
        mChange.setAttributeName(pAttributeName);
        return this;
    }
    public String getAttributeName() {
        return mChange.getAttributeName();
    }

    /**
     * Sets object type (stored as the enum name), id and display name together, so all three
     * describe the same object.
     */
    public CreateChangeHistory changeFor(FlexDeploySecurityConstants.SecurityObjectType pObjectType, Long pObjectId, String pObjectName) {
        mChange.setObjectType(pObjectType.name());
        mChange.setObjectId(pObjectId);
        mChange.setObjectName(pObjectName);
        return this;
    }
    
    /**
     * The String overloads pass null through unchanged, unlike the Long overloads below.
     */
    public CreateChangeHistory oldValue(String pOld) {
        mChange.setOldValue(pOld);
        return this;
    }

    public CreateChangeHistory newValue(String pNew) {
        mChange.setNewValue(pNew);
        return this;
    }

    /**
     * A null Long becomes an empty string rather than null; for example 42 becomes "42" and null
     * becomes "".
     */
    public CreateChangeHistory oldValue(Long pOld) {
        String oldValue = "";
        if(pOld != null) {
            oldValue = ""+pOld;
        }
        mChange.setOldValue(oldValue);
        return this;
    }

    /**
     * Same conversion as the Long oldValue overload: null becomes "" and any other number becomes
     * its decimal text.
     */
    public CreateChangeHistory newValue(Long pNew) {
        String newValue = "";
        if(pNew != null) {
            newValue = ""+pNew;
        }
        mChange.setNewValue(newValue);
        return this;
    }
}
