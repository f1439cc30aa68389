/*
 * Manages a notification event type row: on create it takes its id from the notification template
 * sequence, on validation it rejects event names that NotificationEventTypeEnum does not know, and
 * on delete it refuses to remove rows whose name is a known enum event. After a commit for a row
 * that was not new, it clears the notification template cache, and data objects map the fields
 * both ways.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.NotificationTemplateCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.NotifEventTypeGenDBRow;
import jaltenix.fd.model2.pojo.NotifEventTypeDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.Arrays;

public class NotifEventTypeDBRow extends NotifEventTypeGenDBRow {
	private static final long serialVersionUID = 3440060578157261287L;

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		setNotifEventTypeId(_nextSequenceNumber("NOTIF_TEMPLATE_SEQ"));
	}

	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._customValidate(pTxn);
		validateEventNameBasedOnEnum();
	}

	private void validateEventNameBasedOnEnum() {
		String eventName = getNotifEventName();
		// A null or empty name passes; only a non-empty name that getInstance cannot resolve
		// fails, and the error message lists every enum value.
		if (FlexCommonUtils.isNotEmpty(eventName) && NotificationEventTypeEnum.getInstance(eventName) == null) {
			throw new FlexDeployValidationException("FDML-31000",
					Arrays.asList(NotificationEventTypeEnum.values()));
		}
	}

	/**
	 * Return this object as a DataObject
	 * 
	 * @return The DataObject
	 */
	@Override
	public NotifEventTypeDataObject toDataObject() {
		NotifEventTypeDataObject dobj = new NotifEventTypeDataObject();
		
		dobj.setNotifEventTypeId(getNotifEventTypeId());
		dobj.setNotifEventName(getNotifEventName());
		dobj.setNotifTemplateId(getNotifTemplateId());
		dobj.setNotifEventDisplayName(getNotifEventDisplayName());
		dobj.setDescription(getDescription());
		
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}
	
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDelete(pTxn);
		beforeDeleteValidateEventType();
	}

	private void beforeDeleteValidateEventType() {
		// Reads the name through getDbAttributeValue instead of getNotifEventName; a row whose
		// name resolves to an enum event cannot be deleted, while rows with custom event names
		// can.
		String eventName = (String)getDbAttributeValue(NOTIFEVENTNAME_INDEX);
		if(FlexCommonUtils.isNotEmpty(eventName) && NotificationEventTypeEnum.getInstance(eventName) != null) {
			throw new FlexDeployValidationException("FDML-31007", eventName);	
		}
	}
	@Override
	public void _afterCommit() {
		// The new-row flag is captured before super._afterCommit runs, so the cache is cleared
		// only for rows that were not new, and inserts leave it intact.
		boolean create= isNew();
		super._afterCommit();
		if(!create) {
			NotificationTemplateCache.singleton().clear();
		}
	}
	/**
	 * Update this object from a DataObject
	 * 
	 * @param dobj the DataObject to use to update this row
	 */
	@Override
	public void fromDataObject(NotifEventTypeDataObject  dobj)
	{
		setNotifEventName(dobj.getNotifEventName());
		setNotifEventDisplayName(dobj.getNotifEventDisplayName());
		setNotifTemplateId(dobj.getNotifTemplateId());
		setDescription(dobj.getDescription());
		
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}
}
