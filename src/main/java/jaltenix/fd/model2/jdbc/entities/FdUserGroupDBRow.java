/*
 * Maps a user-to-group membership row and writes user change history when a membership is inserted
 * or deleted. Before an insert it rejects a row whose user is the current user, then records an
 * ADDED entry; before a delete it records a REMOVED entry. Each entry names the user, looked up by
 * primary key, and carries the group name as its new or old value. The entry is written through
 * the change-history access object in the same transaction as the row change.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.enums.ChangeHistoryTypeEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.FdChangeHistoryDBAccess;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserGroupGenDBRow;
import jaltenix.fd.model2.pojo.FdChangeHistoryDataObject;
import jaltenix.fd.model2.pojo.FdUserGroupDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class FdUserGroupDBRow extends FdUserGroupGenDBRow {
    private static final long serialVersionUID = -6043295311596891393L;

    /**
     * The class name
     */
    private static final String CLZ_NAM = FdUserGroupDBRow.class.getName();
    /**
     * Get an instance of the Logger class
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public FdUserGroupDataObject toDataObject() {
        FdUserGroupDataObject dobj = new FdUserGroupDataObject();
        dobj.setUserId(getUserId());
        dobj.setGroupId(getGroupId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(FdUserGroupDataObject dobj) {
        if (isNew()) {
            setUserId(dobj.getUserId());
            setGroupId(dobj.getGroupId());
        }
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    public void fromDataObjectPatch(FdUserGroupDataObject dobj) {

    }

    @Override
    public void _beforeInsert(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "_beforeInsert";
        LOG.logFinerEntering(methodName, new Object[] { pTxn });
        super._beforeInsert(pTxn);

        // Validation comes first, so a rejected insert throws before any history entry is created.
        validateNotCurrentUser();

        createChangeHistory(pTxn, ChangeHistoryAttributeNameEnum.GROUP, ChangeHistoryTypeEnum.ADDED);

        LOG.logFinerExiting(methodName);
    }

    private void validateNotCurrentUser() {
        // Compares the row's user id with the current user's id; a match throws a validation
        // exception, so a membership for the current user cannot be inserted this way.
        if (getUserId().equals(getCurrentUserId())) {
            throw new FlexDeployValidationException("FDML-25504");
        }
    }

    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "_beforeDelete";
        LOG.logFinerEntering(methodName, new Object[] { pTxn });
        super._beforeDelete(pTxn);

        // Recorded before the delete runs, while the row still holds the user and group ids that
        // the lookups need.
        createChangeHistory(pTxn, ChangeHistoryAttributeNameEnum.GROUP, ChangeHistoryTypeEnum.REMOVED);
        LOG.logFinerExiting(methodName);
    }

    private String getUserName() throws SQLException {
        String methodName = "getUserName";
        LOG.logFinerEntering(methodName);

        // Reads the user row by this row's user id in the current transaction.
        FdUserDBRow userRow =
            FdUserDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getUserId());
        String userName = userRow.getUserName();

        LOG.logFinestExiting(methodName, userName);
        return userName;
    }

    private String getGroupName() throws SQLException {
        String methodName = "getGroupName";
        LOG.logFinerEntering(methodName);

        FdGroupDBRow groupRow =
            FdGroupDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),
                                                          getGroupId());
        String groupName = groupRow.getGroupName();

        LOG.logFinestExiting(methodName, groupName);
        return groupName;
    }

    private void createChangeHistory(FlexDeployAPITransaction pTxn, ChangeHistoryAttributeNameEnum pAttributeName,
                                     ChangeHistoryTypeEnum pChangeHistoryType) throws SQLException {
        String methodName = "createChangeHistory";
        LOG.logFinestEntering(methodName, new Object[] { pTxn, pAttributeName, pChangeHistoryType });

        FdChangeHistoryDataObject dobj = new FdChangeHistoryDataObject();
        dobj.setChangeType(pChangeHistoryType.name());
        if (pAttributeName != null) {
            dobj.setAttributeName(pAttributeName.name());
        }
        // The entry belongs to the user, not the group: the object id, type and name all describe
        // the user.
        dobj.setObjectId(getUserId());
        dobj.setObjectType(FlexDeploySecurityConstants.SecurityObjectType.USER.name());
        dobj.setObjectName(getUserName());

        // ADDED puts the group name in the new value and REMOVED puts it in the old value; any
        // other type sets neither, and a null attribute name leaves the attribute unset.
        if (ChangeHistoryTypeEnum.ADDED == pChangeHistoryType) {
            dobj.setNewValue(getGroupName());
        } else if (ChangeHistoryTypeEnum.REMOVED == pChangeHistoryType) {
            dobj.setOldValue(getGroupName());
        }
        // Uses the passed transaction, while the name lookups use the current one.
        new FdChangeHistoryDBAccess(pTxn).createChangeHistory(dobj);

        LOG.logFinerExiting(methodName);
    }
}
