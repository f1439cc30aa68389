package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.NotificationGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.NotificationDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Row class for notifications
 */
public class NotificationDBRow extends NotificationGenDBRow
{
	/** Unique JSE Serial Version ID */
	private static final long	serialVersionUID	= 172126978607867469L;

	private static final String CLZ_NAM = NotificationDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private List<NotificationEventDBRow> mNotificationEventDBRows = null;
	private List<NotificationRecipientDBRow> mNotificationRecipientDBRows = null;

	/**
	 * Creates the data object representation of this DBRow

	 * @return The FlexDeploy Data object populated from this DBRow
	 */
	@Override
	public NotificationDataObject toDataObject()
	{
		NotificationDataObject dobj = new NotificationDataObject();
		dobj.setNotificationId(this.getNotificationId());
		dobj.setEnvironmentId(this.getEnvironmentId());
		dobj.setFolderId(this.getFolderId());
		dobj.setNotificationName(this.getNotificationName());

		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}

	/**
	 * Populate the DBRow from the given DataObject

	 * @param dobj  The FlexDeploy Data object to be read in the API requests
	 */
	@Override
	public void fromDataObject(NotificationDataObject dobj)
	{
		this.setNotificationName(dobj.getNotificationName());
		this.setEnvironmentId(dobj.getEnvironmentId());

		// Folder ID can be set only if this is a new operation
		if (this.isNew())
		{
			this.setFolderId(dobj.getFolderId());
		}

		if (dobj.getVersionNumber() != null)
		{
			this.setVersionNumber(dobj.getVersionNumber());
		}

	}

	/**
	 * Perform patch of attributes
	 *
	 * @param pDataObject current data object being processed
	 */
	@Override
	public void fromDataObjectPatch(NotificationDataObject pDataObject)
	{
		// In a patch, a null field means "leave unchanged", so a field cannot be cleared to null
		// this way.
		if (pDataObject.getNotificationName() != null)
		{
			this.setNotificationName(pDataObject.getNotificationName());
		}
		if (pDataObject.getEnvironmentId() != null)
		{
			this.setEnvironmentId(pDataObject.getEnvironmentId());
		}
		if (pDataObject.getVersionNumber() != null)
		{
			this.setVersionNumber(pDataObject.getVersionNumber());
		}
	}

	/**
	 * This method performs initialization of the row that is only allowed being called
	 * from the create of an entity, not when being read or re-initialized
	 *
	 * @param pTxn          Transaction
	 * @throws SQLException If there is an error while reading from the DB or if there
	 *                      any validation error occurs
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		super._initializeCalledFromCreate(pTxn);
		// Notification ids share a sequence with event ids, so an event id never equals a
		// notification id drawn from the same sequence.
		this.setNotificationId(this._nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
		// New notifications always start as not application level. fromDataObject does not change
		// this flag.
		setIsApplicationLevel("N");
		// Empty child lists stop the lazy getters from reading the DB for a new row. The commit
		// validation then requires at least one event and one recipient to be added.
		this.setNotificationEventDBRows(new ArrayList<NotificationEventDBRow>());
		this.setNotificationRecipientDBRows(new ArrayList<NotificationRecipientDBRow>());
	}


	/**
	 * performs the following at the time of delete of a Notification
	 * <ul>
	 *     <li>Delete children events and recipients associated with the Notification.
	 * </ul>
	 *
	 * @param pTxn   The transaction in which the deletion should be performed
	 * @throws SQLException If there is an error at the DB level during the deletion
	 */
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		super._beforeDelete(pTxn);
		// The children are deleted through direct statements keyed on the notification id, so
		// child rows held in memory are not notified of the delete.
		this.cascadeDelete(pTxn);
	}

	/**
	 * When notifications are deleted, Notification Events and Recipients have to be removed. So this method is used for cascade deletion
	 * @param pTxn Transactions
	 * @throws SQLException if there are any errors while invoking DB operations
	 */
	private void cascadeDelete(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		final String methodName = "cascadeDelete";
		LOG.logFinerEntering(methodName);
		FlexDeleteStatement<NotificationEventDBRow> statement = new FlexDeleteStatement<NotificationEventDBRow>(pTxn, NotificationEventDBRow.getTableDef());
		// Events are removed before recipients. Both deletes run in the caller's transaction, so a
		// failure rolls back together with the parent delete.
		statement.andWhere(NotificationEventDBRow.NOTIFICATIONID_NAME,this.getNotificationId());
		statement.execute();
		FlexDeleteStatement<NotificationRecipientDBRow> recipientStatement = new FlexDeleteStatement<NotificationRecipientDBRow>(pTxn, NotificationRecipientDBRow.getTableDef());
		recipientStatement.andWhere(NotificationRecipientDBRow.NOTIFICATIONID_NAME, this.getNotificationId());
		recipientStatement.execute();
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Perform validation before the record is committed
	 *
	 * @throws SQLException If there is a DB level error during the check on Events and Recipients for Notification
	 */
	@Override
	public void _beforeCommit()
		throws SQLException
	{
		super._beforeCommit();

		// Notification Events and Recipients must be created.
		brValidateEventsAndRecipientsAreCreated();
	}

	/**
	 *  Helper method to validate if the notification has at least one event and 1 recipient.
	 *
	 */
	private void brValidateEventsAndRecipientsAreCreated()
		throws SQLException
	{
		List<NotificationEventDBRow> events = getNotificationEventDBRows();
		// After the lazy load, an empty list means the notification has no events, and the commit
		// is refused with FDML-06000. The recipient check only runs once events exist.
		if(events.size() == 0)
		{
			throw new FlexDeployValidationException("FDML-06000", this.getNotificationName());

		}

		List<NotificationRecipientDBRow> recipients = getNotificationRecipientDBRows();
		if(recipients.size() == 0)
		{
			throw new FlexDeployValidationException("FDML-06001", this.getNotificationName());
		}
	}

	public void setNotificationEventDBRows(List<NotificationEventDBRow> pNotificationEventDBRows)
	{
		mNotificationEventDBRows = pNotificationEventDBRows;
	}

	public List<NotificationEventDBRow> getNotificationEventDBRows()
		throws SQLException
	{
		if(mNotificationEventDBRows==null)
		{
			// readChildRows is relied on to fill mNotificationEventDBRows through the setter
			// matching the join name "NotificationEventDBRows".
			ReadJoinedDBRows<NotificationDBRow,NotificationEventDBRow> util = new ReadJoinedDBRows<NotificationDBRow, NotificationEventDBRow>(FlexDeployAPITransaction.getCurrent(), this, this.getNotificationEventJoinDef());
			util.readChildRows();
		}
		return mNotificationEventDBRows;
	}

	public FlexRowJoinDef<NotificationDBRow,NotificationEventDBRow> getNotificationEventJoinDef()
	{
		return new FlexRowJoinDef<NotificationDBRow, NotificationEventDBRow>("NotificationEventDBRows").parent(getDef(),NOTIFICATIONID_INDEX).child(NotificationEventDBRow.getTableDef(),NotificationEventDBRow.NOTIFICATIONID_INDEX);
	}

	public void setNotificationRecipientDBRows(List<NotificationRecipientDBRow> pNotificationRecipientDBRows)
	{
		mNotificationRecipientDBRows = pNotificationRecipientDBRows;
	}

	public List<NotificationRecipientDBRow> getNotificationRecipientDBRows()
		throws SQLException
	{
		if(mNotificationRecipientDBRows==null)
		{
			// Same as for events, this relies on the setter matching the join name
			// "NotificationRecipientDBRows".
			ReadJoinedDBRows<NotificationDBRow,NotificationRecipientDBRow> util = new ReadJoinedDBRows<NotificationDBRow, NotificationRecipientDBRow>(FlexDeployAPITransaction.getCurrent(), this, this.getNotificationRecipientJoinDef());
			util.readChildRows();
		}
		return mNotificationRecipientDBRows;
	}

	public FlexRowJoinDef<NotificationDBRow,NotificationRecipientDBRow> getNotificationRecipientJoinDef()
	{
		return new FlexRowJoinDef<NotificationDBRow, NotificationRecipientDBRow>("NotificationRecipientDBRows").parent(getDef(),NOTIFICATIONID_INDEX).child(NotificationRecipientDBRow.getTableDef(),NotificationRecipientDBRow.NOTIFICATIONID_INDEX);
	}

}
