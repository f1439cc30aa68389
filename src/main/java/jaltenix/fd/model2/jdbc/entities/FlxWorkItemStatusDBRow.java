/*
 * Maps work item status rows to data objects and back, and guards a status's lifecycle. On create,
 * the status id is the FLX_WORK_ITEM_STATUS_SEQ value plus 5, the sort number is one past the
 * current maximum, and the status starts active as "Y". Setting the active flag to "N", or
 * deleting the status, is rejected with a validation exception when work item rows are found for
 * the status. The lookup passes a limit of 10, and the titles of the rows found are listed in the
 * message.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.FlxWorkItemDBAccess;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemStatusGenDBRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.MaxFlxWorkItemStatusSortNumberQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.MaxFlxWorkItemStatusSortNumberQueryResultRow;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FlxWorkItemStatusDBRow extends FlxWorkItemStatusGenDBRow {

    private static final long serialVersionUID = 1L;

    private static final String CLZ_NAM = FlxWorkItemStatusDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        // For example, a sequence value of 12 gives status id 17.
        this.setStatusId(this._nextSequenceNumber("FLX_WORK_ITEM_STATUS_SEQ") + 5L);
        this.initializeSortNumber(pTxn);
        this.setIsActive("Y");
    }

    /**
     * Reads the maximum sort number from the first row of the query result, so the query is
     * expected to return a row. A null maximum gives 1, and a maximum of 4 gives 5.
     */
    private void initializeSortNumber(FlexDeployAPITransaction pTxn) throws SQLException {
        int sortNumber = 1;
        MaxFlxWorkItemStatusSortNumberQuery query = new MaxFlxWorkItemStatusSortNumberQuery();
        List<MaxFlxWorkItemStatusSortNumberQueryResultRow> rows = query.selectAll(pTxn, 1);
        if (rows.get(0).getSortNumber() != null) {
            sortNumber = rows.get(0).getSortNumber().intValue() + 1;
        }
        String methodName = "initializeSortNumber";
        LOG.logInfo(methodName, "Setting FlxWorkItemStatus Sort Number to {0}.",
                new Object[]{Integer.valueOf(sortNumber)});
        this.setSortNumber(sortNumber);
    }

    @Override
    public FlxWorkItemStatusDataObject toDataObject() {
        FlxWorkItemStatusDataObject dobj = new FlxWorkItemStatusDataObject();
        dobj.setStatusId(this.getStatusId());
        dobj.setDescription(this.getDescription());
        dobj.setName(this.getName());
        // The stored flag is turned into a Boolean with toBoolean.
        dobj.setIsActive(this.toBoolean(this.getIsActive()));
        dobj.setSortNumber(this.getSortNumber());
        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());
        return dobj;
    }

    /**
     * Name and description are always overwritten, even with null. Sort number and version number
     * change only when supplied, and the status id is never taken from the data object.
     */
    @Override
    public void fromDataObject(FlxWorkItemStatusDataObject dobj) {
        this.setDescription(dobj.getDescription());
        this.setName(dobj.getName());
        this.setIsActive(this.fromBooleanObjectDefaultY(dobj.getIsActive()));
        if (dobj.getSortNumber() != null) {
			this.setSortNumber(dobj.getSortNumber());
		}
        if (dobj.getVersionNumber() != null) {
            this.setVersionNumber(dobj.getVersionNumber());
        }
    }

    /**
     * Applies only non-null fields, so a patch cannot clear a value. The version number is not
     * touched here.
     */
    @Override
    public void fromDataObjectPatch(FlxWorkItemStatusDataObject dobj) {
        if (dobj.getName() != null)
            this.setName(dobj.getName());
        if (dobj.getDescription() != null)
            this.setDescription(dobj.getDescription());
        if (dobj.getIsActive() != null)
            this.setIsActive(this.fromBoolean(dobj.getIsActive()));
        if (dobj.getSortNumber() != null)
            this.setSortNumber(dobj.getSortNumber());
    }

    /**
     * The usage check runs only when the active flag changed and is now "N". Reactivating a status
     * or editing other fields skips it.
     */
    @Override
    public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "_beforeUpdate";
        LOG.logFinerEntering(methodName, new Object[]{pTxn});
        super._beforeUpdate(pTxn);
        // 2 = update
        if (this.isAttributeUpdated(ISACTIVE_INDEX) && "N".equals(this.getIsActive()))
            validateFlxWorkItemStatusIsNotUsed(2, pTxn);
        LOG.logFinerExiting(methodName);
    }

    /**
     * Deletion is always checked, and the exception stops the delete before it runs.
     */
    @Override
    public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
        super._beforeDelete(pTxn);
        // 3 = delete
        this.validateFlxWorkItemStatusIsNotUsed(3, pTxn);
    }

    /**
     * Uses message code FDML-37402 for delete and FDML-37403 otherwise. The work item rows are
     * fetched with a limit of 10, and the exception carries the status name and their titles.
     */
    private void validateFlxWorkItemStatusIsNotUsed(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
        String methodName = "validateFlxWorkItemStatusIsNotUsed";
        LOG.logFinerEntering(methodName);
        Long statusId = this.getStatusId();
        String validationMessageCode = null;
        boolean isDelete = 3 == pDMLType;
        if (isDelete) {
            validationMessageCode = "FDML-37402";
        } else {
            validationMessageCode = "FDML-37403";
        }
        FlxWorkItemDBAccess itemDBAccess = new FlxWorkItemDBAccess(pTxn);
        List<FlxWorkItemDBRow> workItemRows = itemDBAccess.getPartiallyFilledFlxWorkItemRowsForStatus(statusId,
                10);
        if (FlexCommonUtils.isNotEmpty(workItemRows)) {
            List<String> items = new ArrayList<>();
            for (FlxWorkItemDBRow r : workItemRows) {
                items.add(r.getTitle());
            }
            throw new FlexDeployValidationException(validationMessageCode, this.getName(),
                    "Work Items - " + FlexCommonUtils.toString(items));
        }
        LOG.logFinerExiting(methodName);
    }

}
