/*
 * Represents the link between a realm group and a group, converts it to and from its data object,
 * and records realm change history when a link is added or removed. After a successful insert or
 * delete, it looks up the group name, the realm group name and the realm that owns the realm
 * group, each through a primary-key read in the current transaction. It then writes one
 * change-history entry against that realm. The attribute is the group name prefixed with "Group-",
 * and the realm group name becomes the new value on insert or the old value on delete.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.generated.entities.FdRealmGroupMapGenDBRow;
import jaltenix.fd.model2.pojo.FdRealmGroupMapDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class FdRealmGroupMapDBRow extends FdRealmGroupMapGenDBRow {
    private static final long serialVersionUID = 3376376256788511382L;

    /**
     * The class name
     */
    private static final String CLZ_NAM = FdRealmGroupMapDBRow.class.getName();
    /**
     * Get an instance of the Logger class
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    public FdRealmGroupMapDataObject toDataObject() {
        FdRealmGroupMapDataObject dobj = new FdRealmGroupMapDataObject();
        dobj.setRealmGroupId(getRealmGroupId());
        dobj.setFdGroupId(getFdGroupId());
        return dobj;
    }
    
    /**
     * Both key columns are set only on a new row; for an existing row the call leaves the link
     * untouched.
     */
    public void fromDataObject(FdRealmGroupMapDataObject dobj) {
        if (isNew()) {
            setRealmGroupId(dobj.getRealmGroupId());
            setFdGroupId(dobj.getFdGroupId());
        }
    }

    /**
     * Returns null when no group row has the given id, and the caller builds the attribute name
     * from that null.
     */
    private String getFdGroupName(Long pFdGroupId) throws SQLException {
        String methodName = "getFdGroupName";
        LOG.logFinerEntering(methodName, new Object[] {pFdGroupId});

        String fdGroupName = null;
        FdGroupDBRow fdGroupRow =
            FdGroupDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), pFdGroupId);
        if (fdGroupRow != null) {
            fdGroupName = fdGroupRow.getGroupName();
        }
        LOG.logFinerExiting(methodName, fdGroupName);
        return fdGroupName;
    }

    private String getRealmGroupName(Long pRealmGroupId) throws SQLException {
        String methodName = "getRealmGroupName";
        LOG.logFinerEntering(methodName, new Object[] {pRealmGroupId});
        String realmGroupName = null;
        FdRealmGroupDBRow fdRealmGroupRow =
            FdRealmGroupDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),
                                                               pRealmGroupId);
        if (fdRealmGroupRow != null) {
            realmGroupName = fdRealmGroupRow.getGroupName();
        }
        LOG.logFinerExiting(methodName, realmGroupName);
        return realmGroupName;
    }

    /**
     * Takes two reads: first the realm group row by its id, then the realm row by the realm id
     * stored on it.
     */
    private FdRealmDBRow getFDRealmDBRowFromRealmGroupId(Long pRealmGroupId) throws SQLException {
        String methodName = "getFDRealmDBRowFromRealmGroupId";
        LOG.logFinerEntering(methodName, new Object[] {pRealmGroupId});

        FdRealmGroupDBRow fdRealmGroupRow =
            FdRealmGroupDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),
                                                               pRealmGroupId);
        FdRealmDBRow fdRealmRow =
            FdRealmDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),
                                                          fdRealmGroupRow.getRealmId());
        LOG.logFinerExiting(methodName, fdRealmRow);
        return fdRealmRow;
    }

    @Override
    public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
        String methodName = "_afterInsert";
        LOG.logFinerEntering(methodName, new Object[] {pTxn});

        super._afterInsert(pTxn, pSuccess);
        // History is written only when the insert succeeded, so a failed insert leaves no entry.
        if (pSuccess) {

            // The ids are read as raw attribute values and cast to Long before each lookup.
            String fdGroupName = getFdGroupName((Long) getDbAttributeValue(FDGROUPID_INDEX));
            String realmGroupName = getRealmGroupName((Long) getDbAttributeValue(REALMGROUPID_INDEX));
            // For a group named Dev the attribute is Group-Dev; if the group row was not found,
            // the name is null and string concatenation yields Group-null.
            String attributeName = "Group-" + fdGroupName;

            FdRealmDBRow fdRealmRow =
                getFDRealmDBRowFromRealmGroupId((Long) getDbAttributeValue(REALMGROUPID_INDEX));
            // The entry is keyed by the realm's id and name, not by this link row, so the history
            // is filed under the realm.
            new CreateChangeHistory(pTxn).added().changeFor(FlexDeploySecurityConstants.SecurityObjectType.REALM,
                                                            fdRealmRow.getRealmId(),
                                                            fdRealmRow.getRealmName()).attribute(attributeName).newValue(realmGroupName).recordHistory();
        }
        LOG.logFinerExiting(methodName);
    }

    @Override
    public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
        String methodName = "_beforeDelete";
        LOG.logFinerEntering(methodName, new Object[] {pTxn});
        super._afterDelete(pTxn, pSuccess);

        // Makes the same lookups as after an insert, but the realm group name goes in as the old
        // value of a removed entry, and only a successful delete records it.
        if (pSuccess) {
            String fdGroupName = getFdGroupName((Long) getDbAttributeValue(FDGROUPID_INDEX));
            String realmGroupName = getRealmGroupName((Long) getDbAttributeValue(REALMGROUPID_INDEX));
            String attributeName = "Group-" + fdGroupName;
            FdRealmDBRow fdRealmRow =
                getFDRealmDBRowFromRealmGroupId((Long) getDbAttributeValue(REALMGROUPID_INDEX));
            new CreateChangeHistory(pTxn).removed().changeFor(FlexDeploySecurityConstants.SecurityObjectType.REALM,
                                                              fdRealmRow.getRealmId(),
                                                              fdRealmRow.getRealmName()).attribute(attributeName).oldValue(realmGroupName).recordHistory();
        }
        LOG.logFinerExiting(methodName);
    }

}
