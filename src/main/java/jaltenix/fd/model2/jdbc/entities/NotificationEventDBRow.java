package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.NotificationEventCodeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.NotificationEventGenDBRow;
import jaltenix.fd.model2.pojo.NotificationEventDataObject;

import java.sql.SQLException;
import java.util.List;

/**
 * Row class for notification events
 */
public class NotificationEventDBRow extends NotificationEventGenDBRow
{
	/** Unique JSE Serial Version ID */
	private static final long serialVersionUID = 1094862924015863068L;

	/**
	 * This method performs initialization of the row that is only allowed being called
	 * from the create of an entity, not when being read or re-initialized
	 *
	 * @param pTxn          Transaction
	 * @throws SQLException If there is an error while reading from the DB
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		super._initializeCalledFromCreate(pTxn);
		// This draws from the same sequence as NotificationDBRow, so event ids and notification
		// ids do not overlap.
		this.setNotificationEventId(this._nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
	}

	/**
	 * @return Gets the data object representation of this row
	 */
	@Override
	public NotificationEventDataObject toDataObject()
	{
		NotificationEventDataObject dobj = new NotificationEventDataObject();
		if(this.isNew())
		{
			dobj.setNotificationId(this.getNotificationId());
		}
		// valueOf throws IllegalArgumentException for a stored code that is not a constant of the
		// enum. The LOV validator below keeps persisted codes within the enum.
		dobj.setEventCode(NotificationEventCodeEnum.valueOf(this.getEventCode()));
		dobj.setNotificationId(this.getNotificationId());

		dobj.setCreatedOn(this.getCreatedOn());
		dobj.setCreatedBy(this.getCreatedBy());
		dobj.setUpdatedOn(this.getUpdatedOn());
		dobj.setUpdatedBy(this.getUpdatedBy());
		dobj.setVersionNumber(this.getVersionNumber());

		return dobj;
	}

	/**
	 * Populates this row from the data object. The NotificationID is only set on a new row.
	 * @param dobj The data object from which this row is hydrated
	 */
	@Override
	public void fromDataObject(NotificationEventDataObject dobj)
	{
		// The event code is required here: a null code in the data object throws
		// NullPointerException. The patch path skips null codes instead.
		this.setEventCode(dobj.getEventCode().name());
		// The parent notification can only be assigned on a new row, so an existing event cannot
		// be moved to another notification.
		if(this.isNew())
		{
			this.setNotificationId(dobj.getNotificationId());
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
	public void fromDataObjectPatch(NotificationEventDataObject pDataObject)
	{
		if (pDataObject.getEventCode() != null)
		{
			this.setEventCode(pDataObject.getEventCode().name());
		}
		if (pDataObject.getVersionNumber() != null)
		{
			this.setVersionNumber(pDataObject.getVersionNumber());
		}
	}

	/**
	 * Adds in EventCode Validation
	 *
	 * @param pAllValidators Validators to complete with module specific validation
	 */
	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<NotificationEventDBRow>> pAllValidators)
	{
		super._defineAdditionalValidators(pAllValidators);
		// Event codes must be names in NotificationEventCodeEnum, which toDataObject relies on
		// when it converts them back.
		pAllValidators.add(_lovValidator(EVENTCODE_INDEX, NotificationEventCodeEnum.class));
	}
}
