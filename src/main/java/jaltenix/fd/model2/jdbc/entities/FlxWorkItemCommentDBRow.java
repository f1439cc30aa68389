/*
 * Stores work item comments and ties their text to mentions, attachments and change history. A new
 * row takes its id from a sequence. Before any insert, update or delete, _beforeDML queues a
 * mention tracker on the transaction and reconciles attachments by comparing old and new comment
 * text. After an insert or delete, and before an update, a change history entry records the
 * comment text as parsed by WorkItemTextParser. Any FlexCheckedException from parsing or recording
 * is rethrown as SQLException.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.FlxWorkItemDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.WorkItemMentionTracker;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemCommentGenDBRow;
import jaltenix.fd.model2.pojo.FlxWorkItemCommentDataObject;
import jaltenix.fd.model2.workitem.WorkItemTextParser;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;

public class FlxWorkItemCommentDBRow extends FlxWorkItemCommentGenDBRow {

    private static final String CLZ_NAM = FlxWorkItemCommentDBRow.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        final Long id = _nextSequenceNumber("FLX_WORK_ITEM_COMMENT_SEQ");
        setFlxWorkItemCommentId(id);
    }

    @Override
    public FlxWorkItemCommentDataObject toDataObject() {
        FlxWorkItemCommentDataObject dobj = new FlxWorkItemCommentDataObject();
        dobj.setFlxWorkItemCommentId(getFlxWorkItemCommentId());
        dobj.setCommentText(getCommentText());
        dobj.setFlxWorkItemId(getFlxWorkItemId());
        dobj.setCreatedOn(getCreatedOn());
        dobj.setCreatedBy(getCreatedBy());
        dobj.setUpdatedOn(getUpdatedOn());
        dobj.setUpdatedBy(getUpdatedBy());
        dobj.setVersionNumber(getVersionNumber());
        return dobj;
    }

    @Override
    public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
        super._beforeDML(pDMLType, pTxn);
        // DML type 3 is a delete
        if (getCommentText() != null && 3 != pDMLType) {
            pTxn.addCommitTracker(new WorkItemMentionTracker(getFlxWorkItemId(), getCommentText(), getUpdatedBy()));
        }
        // Attachment processing runs for every DML type, deletes included; it decides itself
        // whether anything changed.
        processCommentAttachments(pDMLType);
    }

    /**
     * The comment id and audit columns are not taken from the data object, and the version number
     * is taken only when present.
     */
    @Override
    public void fromDataObject(FlxWorkItemCommentDataObject dobj) {
        setCommentText(dobj.getCommentText());
        setFlxWorkItemId(dobj.getFlxWorkItemId());
        if (dobj.getVersionNumber() != null) {
            setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void fromDataObjectPatch(FlxWorkItemCommentDataObject pDataObject) throws SQLException {
        // A null or empty text leaves the current text unchanged, so a patch cannot blank a
        // comment.
        if (FlexCommonUtils.isNotEmpty(pDataObject.getCommentText())) {
            setCommentText(pDataObject.getCommentText());
        }
        if (pDataObject.getVersionNumber() != null) {
            setVersionNumber(pDataObject.getVersionNumber());
        }
    }

    private void processCommentAttachments(int pDMLType) throws SQLException {
        final String methodName = "processCommentAttachments";
        LOG.logFineEntering(methodName, pDMLType, this.getFlxWorkItemCommentId());
        Boolean isDelete = 3 == pDMLType;

        // There is nothing to reconcile when the text is unchanged, unless the row is being
        // deleted.
        if(!isAttributeUpdated(COMMENTTEXT_INDEX) && !isDelete) {
            return;
        }

        // Old text is null for a new row and new text is null for a delete. An insert therefore
        // diffs (null, text), and a delete diffs (stored text, null).
        String oldCommentValue = isNew() ? null : (String) getDbAttributeValue(COMMENTTEXT_INDEX);
        String newCommentValue = isDelete ? null : getCommentText();

        FlxWorkItemDBAccess dbAccess = new FlxWorkItemDBAccess(FlexDeployAPITransaction.getCurrent());
        dbAccess.diffAttachments(this.getFlxWorkItemId(), oldCommentValue, newCommentValue);

        LOG.logFineExiting(methodName, this.getFlxWorkItemCommentId());
    }

	@Override
	public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
		final String methodName = "_afterInsert";

		LOG.logFinerEntering(methodName, pTxn, pSuccess);

		super._afterInsert(pTxn, pSuccess);

		try {
			// An entry is written only if the text column was set on the inserted row; the parsed
			// text becomes the new value.
			if (isAttributeUpdated(COMMENTTEXT_INDEX)) {
				String newValue = new WorkItemTextParser(getCommentText()).getText();
				// The work item id serves both as the history key and, as a string, as its display
				// name.
				new CreateChangeHistory(pTxn).added().changeFor(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM, getFlxWorkItemId(), getFlxWorkItemId().toString())
						.attribute(ChangeHistoryAttributeNameEnum.COMMENT).newValue(newValue).recordHistory();
			}
		} catch (FlexCheckedException e) {
			throw new SQLException(e);
		}

		LOG.logFinerExiting(methodName);
	}

	@Override
	public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
		final String methodName = "_afterDelete";

		LOG.logFinerEntering(methodName, pTxn, pSuccess);

		super._afterDelete(pTxn, pSuccess);

		try {
			// The text read from the database is parsed to give the deleted comment's old value.
			String oldValue = new WorkItemTextParser((String) getDbAttributeValue(COMMENTTEXT_INDEX)).getText();
			new CreateChangeHistory(pTxn).deleted().changeFor(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM, getFlxWorkItemId(), getFlxWorkItemId().toString())
					.attribute(ChangeHistoryAttributeNameEnum.COMMENT).oldValue(oldValue).recordHistory();
		} catch (FlexCheckedException e) {
			throw new SQLException(e);
		}

		LOG.logFinerExiting(methodName);
	}

	@Override
	public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
		final String methodName = "_beforeUpdate";

		LOG.logFinerEntering(methodName, pTxn);

		super._beforeUpdate(pTxn);

		try {
			// Both the stored and the current text pass through the parser, so history shows
			// parsed text on both sides.
			if (isAttributeUpdated(COMMENTTEXT_INDEX)) {
				String oldValue = new WorkItemTextParser((String) getDbAttributeValue(COMMENTTEXT_INDEX)).getText();
				String newValue = new WorkItemTextParser(getCommentText()).getText();
				new CreateChangeHistory(pTxn).updated().changeFor(FlexDeploySecurityConstants.SecurityObjectType.WORK_ITEM, getFlxWorkItemId(), getFlxWorkItemId().toString())
						.attribute(ChangeHistoryAttributeNameEnum.COMMENT).oldValue(oldValue).newValue(newValue).recordHistory();
			}
		} catch (FlexCheckedException e) {
			throw new SQLException(e);
		}

		LOG.logFinerExiting(methodName);
	}
}
