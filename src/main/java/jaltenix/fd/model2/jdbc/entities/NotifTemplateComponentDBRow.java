package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.NotificationComponentEnum;
import jaltenix.fd.model.enums.NotificationMediumEnum;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.NotificationTemplateCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.NotifTemplateComponentGenDBRow;
import jaltenix.fd.model2.pojo.NotifTemplateComponentDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.Arrays;

/**
 *  The DB Row for notification template components
 */
public class NotifTemplateComponentDBRow extends NotifTemplateComponentGenDBRow
{
	/** Unique JSE Serial Version ID */
	private static final long serialVersionUID = 4115195923756607411L;

	/**
	 * This method performs initialization of the row that is only allowed being called
	 * from the create of an entity, not when being read or on an instance in memory
	 * that is not persistent
	 *
	 * @param pTxn          Transaction
	 * @throws SQLException If there is an error while reading from the DB or if there
	 *                      is a validation error
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
	{
		super._initializeCalledFromCreate(pTxn);
		// Component ids come from the same sequence as template ids, so a component id never
		// collides with a template id drawn from it.
		this.setNotifTemplateComponentId(this._nextSequenceNumber("NOTIF_TEMPLATE_SEQ"));
	}

	/**
	 * This method creates the FlexDeploy Data object for this row.
	 * @return Returns Data Object of NotifTemplateComponentDataObject
	 */
	@Override
	public NotifTemplateComponentDataObject toDataObject()
	{
		NotifTemplateComponentDataObject	dobj	= new NotifTemplateComponentDataObject();
		dobj.setNotifTemplateComponentId(getNotifTemplateComponentId());
		dobj.setComponentType(getComponentType());
		dobj.setMediumType(getMediumType());
		dobj.setNotifTemplateId(getNotifTemplateId());
		dobj.setTemplateText(getTemplateText());

		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());

		return dobj;
	}

	/**
	 * This method sets FlexDeploy DB object data from FlexDeploy Data object.
	 */
	@Override
	public void fromDataObject(NotifTemplateComponentDataObject pDataObject)
	{
		// The owning template id is not copied from the data object, so a component cannot be
		// moved to another template through this method.
		this.setComponentType(pDataObject.getComponentType());
		this.setMediumType(pDataObject.getMediumType());
		this.setTemplateText(pDataObject.getTemplateText());

		// A null version number in the data object leaves the row's current version unchanged, so
		// a request can omit it.
		if (pDataObject.getVersionNumber() != null)
		{
			this.setVersionNumber(pDataObject.getVersionNumber());
		}
	}

	/**
	 * Perform module level validations
	 *
	 * @param pTxn The current transaction
	 * @throws SQLException if there is an error at the DB level
	 */
	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		super._customValidate(pTxn);

		// FDML-31004
		validateComponentTypeBasedOnEnum();

		// FDML-31003
		validateMediumTypeBasedOnEnum();

	}

	/**
	 * This method performs the validation of the component type of this row.
	 * ComponentType must be one of the valid enum values on Notification Module
	 */
	private void validateComponentTypeBasedOnEnum()
	{
		String	componentType	= this.getComponentType();

		// An empty or null component type skips this check, so an empty value is left to other
		// validators.
		if (FlexCommonUtils.isNotEmpty(componentType))
		{
			NotificationComponentEnum	componentTypeEnumValue	= NotificationComponentEnum.getInstance(componentType);
			if (componentTypeEnumValue == null)
			{
				// The list of valid enum values is passed so that the message can show the caller
				// which values are allowed.
				throw new FlexDeployValidationException("FDML-31004", Arrays.asList(NotificationComponentEnum.values()));
			}
		}
	}

	/**
	 * This method performs the validation of the medium type of this row.
	 * Medium type must be one of the valid enum values on Notification
	 */
	private void validateMediumTypeBasedOnEnum()
	{
		String	mediumType	= this.getMediumType();
		// An empty or null medium type is not checked here and gets through this method unchanged.
		if (FlexCommonUtils.isNotEmpty(mediumType))
		{
			NotificationMediumEnum	mediumTypeEnumValue	= NotificationMediumEnum.getInstance(mediumType);
			if (mediumTypeEnumValue == null)
			{
				throw new FlexDeployValidationException("FDML-31003", Arrays.asList(NotificationMediumEnum.values()));
			}

		}
	}

	/**
	 * Clears the notification template cache after a committed change to an existing row.
	 *
	 */
	@Override
	public void _afterCommit()
	{
		// isNew() is read before super._afterCommit() because the row may no longer report itself
		// as new once the commit is finished.
		boolean	create	= this.isNew();
		super._afterCommit();
		// A newly created row cannot already be held in the template cache, so only updates and
		// deletes of existing rows clear it.
		if (!create)
		{
			NotificationTemplateCache.singleton().clear();
		}
	}

	/**
	 * Performs additional validation before updating a template component.
	 */
	@Override
	public void _beforeUpdate(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		super._beforeUpdate(pTxn);
		beforeUpdateValidateTemplateCustom(pTxn);
	}

	/**
	 * Components of a template whose ISCUSTOM value is "N" in the DB cannot be updated
	 * outside of an internal execution.
	 * @param pTxn The current transaction
	 * @throws SQLException If there is an error at the DB level
	 */
	private void beforeUpdateValidateTemplateCustom(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		// Get template component id
		Long				componentId		= this.getNotifTemplateComponentId();

		// Get the owning template to read its ISCUSTOM value
		NotifTemplateDBRow	template		= NotifTemplateDBRow.getTableDef().selectByPrimaryKey(pTxn, this.getNotifTemplateId());

		// Non custom templates may only be changed by internal execution
		if (!FlexDeployContext.singleton().isInternalExecution() && "N".equals(template.getDbAttributeValue(NotifTemplateDBRow.ISCUSTOM_INDEX)))
		{
			throw new FlexDeployValidationException("FDML-31010", componentId);
		}
	}
}
