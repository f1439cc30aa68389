package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.NotificationComponentEnum;
import jaltenix.fd.model.enums.NotificationMediumEnum;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.NotificationTemplateCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.NotifTemplateGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.NotifTemplateDataObject;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DB Row for notification templates
 */
public class NotifTemplateDBRow extends NotifTemplateGenDBRow
{
	/** Unique JSE Serial Version ID */
	private static final long						serialVersionUID						= 4686667123547433878L;

	// Member variable to hold notification template components
	private List<NotifTemplateComponentDBRow>		mNotifTemplateComponentDBRows			= null;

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
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		super._initializeCalledFromCreate(pTxn);
		this.setNotifTemplateId(this._nextSequenceNumber("NOTIF_TEMPLATE_SEQ"));
		// Every template created through this path is marked custom, so only internal execution
		// produces the "N" templates that the update and delete guards protect.
		this.setIsCustom("Y");
		// An empty list is set so that a new template does not query the DB for children it cannot
		// have yet. This also makes the commit check fail unless components are added.
		this.setNotifTemplateComponentDBRows(new ArrayList<NotifTemplateComponentDBRow>());
	}

	/**
	 * Register additional validation to ISCUSTOM
	 *
	 * @param pAllValidators Validators to complete with module specific validation
	 */
	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<NotifTemplateDBRow>> pAllValidators)
	{
		super._defineAdditionalValidators(pAllValidators);
		// Need to validate further the 2 possible values of ISCUSTOM
		pAllValidators.add(_yesNoValidator(ISCUSTOM_INDEX));
	}

	/**
	 * This method performs validation of the template
	 */
	@Override
	public void _beforeCommit()
		throws SQLException
	{
		super._beforeCommit();

		// This runs before the combination check, so a template with no components fails with
		// FDML-31001 rather than passing the combination check vacuously.
		validateComponentRowsForTemplate();

		validateMediumAndComponentTypeCombination();
	}

	/**
	 * This method validates that the template has at least one component.
	 */
	private void validateComponentRowsForTemplate()
		throws SQLException
	{
		// Find out if any related children exist
		if (FlexCommonUtils.isEmpty(this.getNotifTemplateComponentDBRows()))
		{
			// This template doesn't have medium type or component type
			throw new FlexDeployValidationException("FDML-31001", this.getNotifTemplateName());
		}
	}

	/**
	 * This method validates the medium and component type.
	 */
	private void validateMediumAndComponentTypeCombination()
		throws SQLException
	{
		if (FlexCommonUtils.isNotEmpty(this.getNotifTemplateComponentDBRows()))
		{
			// This map keeps track of all medium type vs component types
			Map<NotificationMediumEnum, List<NotificationComponentEnum>>	existingMediumVsComponents	= new HashMap<>();

			// Loop thru each row and find out what's expected and what's supplied
			for (NotifTemplateComponentDBRow componentRow: mNotifTemplateComponentDBRows)
			{
				String						mediumType			= componentRow.getMediumType();
				// The medium type was already validated on the component row, so this lookup is
				// expected to give a non-null enum. A null result would become a map key, and
				// mediumType.getComponents() on it below would throw.
				NotificationMediumEnum		mediumTypeEnum		= NotificationMediumEnum.getInstance(mediumType);

				List<NotificationComponentEnum>			componentEnumList		= existingMediumVsComponents.get(mediumTypeEnum);
				if (componentEnumList == null)
				{
					// Since 1st occurrence, need to put list into the map
					componentEnumList	= new ArrayList<>();
					existingMediumVsComponents.put(mediumTypeEnum, componentEnumList);
				}
				String						componentType		= componentRow.getComponentType();
				NotificationComponentEnum 	componentTypeEnum	= NotificationComponentEnum.getInstance(componentType);

				// Duplicates are kept, so two components of the same type under one medium make
				// the sorted lists differ in length and fail validation.
				componentEnumList.add(componentTypeEnum);
			}

			// Loop thru each med type component and validate if the component type values are correct
			for(Map.Entry<NotificationMediumEnum, List<NotificationComponentEnum>> entryMap:existingMediumVsComponents.entrySet())
			{
				NotificationMediumEnum				mediumType						= entryMap.getKey();
				// List of existing component type Enums
				List<NotificationComponentEnum>		existingComponentTypeEnums		= entryMap.getValue();
				// Expected values are from the Enums
				List<NotificationComponentEnum> 	expectedComponentTypeEnums		= mediumType.getComponents();

				// Sort both lists so they can be compared
				Collections.sort(expectedComponentTypeEnums);

				Collections.sort(existingComponentTypeEnums);

				// The lists must match exactly. For example, if a medium expects two component
				// types, supplying only one of them, or one of them twice, throws FDML-31002.
				// Mediums with no components supplied are not checked at all.
				if (!existingComponentTypeEnums.equals(expectedComponentTypeEnums))
				{
					// Medium type and component type combination is wrong
					throw new FlexDeployValidationException("FDML-31002", mediumType, Arrays.asList(expectedComponentTypeEnums));
				}

			}
		}
	}

	/**
	 * This method creates the FlexDeploy Data object for this row.
	 * @return Returns Data Object of NotifTemplateDataObject
	 */
	@Override
	public NotifTemplateDataObject toDataObject()
	{
		NotifTemplateDataObject		dobj	= new NotifTemplateDataObject();
		dobj.setNotifTemplateId(getNotifTemplateId());
		dobj.setIsCustom(toBooleanObject(getIsCustom()));
		dobj.setNotifTemplateName(getNotifTemplateName());

		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());

		return dobj;
	}

	/**
	 * This method sets FlexDeploy DB object data from FlexDeploy Data object.
	 * @param pDataObject The data object given in the API requests
	 */
	@Override
	public void fromDataObject(NotifTemplateDataObject pDataObject)
	{
		this.setNotifTemplateName(pDataObject.getNotifTemplateName());
		if (pDataObject.getVersionNumber() != null)
		{
			this.setVersionNumber(pDataObject.getVersionNumber());
		}

	}

	/**
	 * This method is used to return the joins definition between the Notification Template and
	 * Notification Template Component
	 * @return Returns Join definition of template and template components
	 */
	public FlexRowJoinDef<NotifTemplateDBRow, NotifTemplateComponentDBRow> getNotifTemplateComponentJoinDef()
	{
		// The join name must match the setter name suffix used to store the child rows loaded by
		// ReadJoinedDBRows.
		return new FlexRowJoinDef<NotifTemplateDBRow, NotifTemplateComponentDBRow>("NotifTemplateComponentDBRows").parent(this.getDef(), NOTIFTEMPLATEID_INDEX).child(NotifTemplateComponentDBRow.getTableDef(),
			NotifTemplateComponentDBRow.NOTIFTEMPLATEID_INDEX);
	}

	/**
	 * This method loads template components for a given row of notification template.
	 * @return List of components associated to the notification template.
	 */
	public List<NotifTemplateComponentDBRow> getNotifTemplateComponentDBRows()
		throws SQLException
	{
		if (mNotifTemplateComponentDBRows == null)
		{
			// readChildRows is relied on to fill mNotifTemplateComponentDBRows through the setter
			// named by the join definition, "NotifTemplateComponentDBRows". Renaming either one
			// breaks the lazy load.
			ReadJoinedDBRows<NotifTemplateDBRow, NotifTemplateComponentDBRow>	util	= new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, this.getNotifTemplateComponentJoinDef());
			util.readChildRows();
		}
		return mNotifTemplateComponentDBRows;
	}

	/**
	 * This method is performed during delete of the template
	 *
	 * @param pTxn          The transaction in which the deletion should be performed
	 * @throws SQLException If there is an error at the DB level during the deletion
	 */
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		super._beforeDelete(pTxn);

		// Template must not be used by event types
		beforeDeleteValidateTemplateIsNotUsed(pTxn);

		// The usage check runs first, so a template that is both in use and not custom reports
		// FDML-31005.
		beforeDeleteValidateTemplateIsNotCustom();
	}

	/**
	 * This method validates whether the template is used by event types or not.
	 * If it's used by event types, then the validation fails.
	 *
	 * @param pTxn          Transaction object.
	 * @throws FlexDeployValidationException This exception is thrown when the template is being used by event.
	 */
	private void beforeDeleteValidateTemplateIsNotUsed(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		// Get the notification template ID
		Long					templateID		= this.getNotifTemplateId();

		// Search for event type using the ID
		FlexDBQueryCriteria		criteria		= NotifEventTypeDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(NotifEventTypeDBRow.NOTIFTEMPLATEID_INDEX, templateID);
		// A limit of -1 is passed, so all matching event types are read and every name that uses
		// the template is listed in the error.
		List<NotifEventTypeDBRow>	rows		= NotifEventTypeDBRow.getTableDef().selectAll(pTxn, criteria, -1);

		List<String>			eventNames		= new ArrayList<>();
		if (FlexCommonUtils.isNotEmpty(rows))
		{
			// Can't remove template if used
			for (NotifEventTypeDBRow eventRow: rows)
			{
				eventNames.add(eventRow.getNotifEventName());
			}
			throw new FlexDeployValidationException("FDML-31005", FlexCommonUtils.toString(eventNames));
		}
	}

	/**
	 * Templates whose ISCUSTOM value is "N" in the DB cannot be deleted outside of an internal execution.
	 */
	private void beforeDeleteValidateTemplateIsNotCustom()
	{
		String	templateName	= this.getNotifTemplateName();
		// This uses the value stored in the DB rather than the in-memory ISCUSTOM, so changing the
		// attribute in the same transaction cannot bypass the guard.
		if (!FlexDeployContext.singleton().isInternalExecution() && "N".equals(this.getDbAttributeValue(ISCUSTOM_INDEX)))
		{
			throw new FlexDeployValidationException("FDML-31008", templateName);
		}
	}

	/**
	 * This method performs additional actions before updating a template
	 *
	 * @param pTxn                      Transaction
	 * @throws SQLException             If there is an error at the DB level during updating the record
	 * @throws FlexDeployValidationException If the template is not custom
	 */
	@Override
	public void _beforeUpdate(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		super._beforeUpdate(pTxn);

		beforeUpdateTemplateCustomValidation();
	}

	/**
	 * Templates whose ISCUSTOM value is "N" in the DB cannot be updated outside of an internal execution.
	 *
	 * @throws FlexDeployValidationException If the template is not custom.
	 */
	private void beforeUpdateTemplateCustomValidation()
		throws SQLException
	{
		String	templateName	= this.getNotifTemplateName();
		if (!FlexDeployContext.singleton().isInternalExecution() && "N".equals(this.getDbAttributeValue(ISCUSTOM_INDEX)))
		{
			throw new FlexDeployValidationException("FDML-31009", templateName);
		}
	}
	/**
	 * This method sets the Notification template components of this template
	 *
	 * @param pNotifTemplateComponentDBRows  List of DB Row of NotifTemplateComponentDBRow
	 */
	public void setNotifTemplateComponentDBRows(List<NotifTemplateComponentDBRow> pNotifTemplateComponentDBRows)
	{
		mNotifTemplateComponentDBRows = pNotifTemplateComponentDBRows;
	}

	/**
	 * Clears the notification template cache after a committed change to an existing row.
	 *
	 */
	@Override
	public void _afterCommit()
	{
		// This must be captured before super._afterCommit() for the same reason as in the
		// component row: the new-row state may be reset by the commit.
		boolean	create	= this.isNew();
		super._afterCommit();
		if (!create)
		{
			NotificationTemplateCache.singleton().clear();
		}
	}
}
