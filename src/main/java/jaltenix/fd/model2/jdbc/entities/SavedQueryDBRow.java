/*
 * Database row for a saved query that assigns ids from SAVED_QUERY_SEQ, limits the query type to a
 * list of values, and controls who may change or delete a query. Update checks run from
 * _customValidate and delete checks from _beforeDelete. Both read the type and owner from the
 * stored database values, so permission is judged on the row as saved, not on pending edits. A
 * USER query may be changed or deleted only by its owner or an admin; a GLOBAL query only by an
 * admin.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.SavedQueryGenDBRow;
import jaltenix.fd.model2.pojo.SavedQueryDataObject;

import java.sql.SQLException;
import java.util.List;

public class SavedQueryDBRow extends SavedQueryGenDBRow
{
	private static final long serialVersionUID = -6020770268511252832L;

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
		throws SQLException
	{
		super._initializeCalledFromCreate(pTxn);
		setSavedQueryId(_nextSequenceNumber("SAVED_QUERY_SEQ"));
	}

	@Override
	protected void _defineAdditionalValidators
	  (List<FlexRowValidator<SavedQueryDBRow>> pAllValidators)
	{
		super._defineAdditionalValidators(pAllValidators);
		// The query type must be in the FD list SAVED_QUERY_TYPE.
		pAllValidators.add(_lovValidator(SAVEDQUERYTYPE_INDEX,"FD",
						 "SAVED_QUERY_TYPE"));
	}
	
	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
	{
		super._customValidate(pTxn);
		validateUserQueryUpdatedBySameUserOrAdmin();
		validateGlobalQueryUpdatedByAdmin();
	}
	
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
	{
		super._beforeDelete(pTxn);
		// super runs before the permission checks here, while the update checks run after
		// super._customValidate.
		beforeDeleteValidateUserQueryDeletedBySameUserOrAdmin();
		beforeDeleteValidateGlobalQueryDeletedByAdmin();
	}
	
	//Validation : Ensure that
	//			   --Only SameUser or Group Admin will be able to update User level queries
	private void validateUserQueryUpdatedBySameUserOrAdmin() throws SQLException
	{
		Long loggedInUserId = getCurrentUserId();
		boolean isNotAdmin = FlexDeploySecurityUtil.isNotAdminGroup();
		String savedQueryType = (String) getDbAttributeValue (SAVEDQUERYTYPE_INDEX);
		Long savedQueryOwnerId = (Long) getDbAttributeValue (SAVEDQUERYOWNERID_INDEX);

		// Owner ids are compared with equals, so a stored null owner never matches and a non-admin
		// is refused. For example, user 7 without admin rights editing a USER query owned by 9
		// gets FDML-98401.
		if ("USER".equals(savedQueryType) && isNotAdmin && !loggedInUserId.equals(savedQueryOwnerId))
		{
			throw new FlexDeployValidationException(
				"FDML-98401", getCurrentUserName(), getSavedQueryId(), savedQueryOwnerId);
		}	
	}
	
	//Validation : Ensure that
	//			   --Only Group Admin will be able to update
	//				 Global queries
	private void validateGlobalQueryUpdatedByAdmin() throws SQLException
	{
		boolean isNotAdmin = FlexDeploySecurityUtil.isNotAdminGroup();
		String savedQueryType = (String) getDbAttributeValue (SAVEDQUERYTYPE_INDEX);

		// Unlike the USER check, ownership does not matter here: any non-admin is refused.
		if ("GLOBAL".equals(savedQueryType) && isNotAdmin)
		{
			throw new FlexDeployValidationException(
					"FDML-98402");	
		}
	}
	
	// Only the owner or Group Admin can delete User level queries
	private void beforeDeleteValidateUserQueryDeletedBySameUserOrAdmin() throws SQLException
	{
		Long loggedInUserId = getCurrentUserId();
		boolean isNotAdmin = FlexDeploySecurityUtil.isNotAdminGroup();
		String savedQueryType = (String) getDbAttributeValue (SAVEDQUERYTYPE_INDEX);
		Long savedQueryOwnerId = (Long) getDbAttributeValue (SAVEDQUERYOWNERID_INDEX);

		// Same rule as the update check, but with the delete message FDML-98404.
		if ("USER".equals(savedQueryType) && isNotAdmin && !loggedInUserId.equals(savedQueryOwnerId))
		{
			throw new FlexDeployValidationException(
				"FDML-98404", getCurrentUserName(), getSavedQueryId(), savedQueryOwnerId);
		}
	}
	
	// Only Group Admin can delete Global queries
	private void beforeDeleteValidateGlobalQueryDeletedByAdmin() throws SQLException
	{
		boolean isNotAdmin = FlexDeploySecurityUtil.isNotAdminGroup();
		String savedQueryType = (String) getDbAttributeValue (SAVEDQUERYTYPE_INDEX);

		if ("GLOBAL".equals(savedQueryType) && isNotAdmin)
		{
			throw new FlexDeployValidationException(
					"FDML-98403");	
		}
	}	

	@Override
	public SavedQueryDataObject toDataObject()
	{
		SavedQueryDataObject dobj = new SavedQueryDataObject();
		dobj.setSavedQueryId(getSavedQueryId());
		dobj.setPageName(getPageName());
		dobj.setSavedQueryData(getSavedQueryData());
		dobj.setSavedQueryName(getSavedQueryName());
		dobj.setSavedQueryOwnerId(getSavedQueryOwnerId());
		dobj.setSavedQueryType(getSavedQueryType());
		
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		
		return dobj;
	}

	@Override
	public void fromDataObject(SavedQueryDataObject dobj)
	{
		setPageName(dobj.getPageName());
		setSavedQueryData(dobj.getSavedQueryData());
		setSavedQueryName(dobj.getSavedQueryName());
		// GLOBAL queries store no owner id, so any owner sent with them is dropped; other types
		// take the given owner.
		setSavedQueryOwnerId("GLOBAL".equals(dobj.getSavedQueryType())?null:dobj.getSavedQueryOwnerId());
		setSavedQueryType(dobj.getSavedQueryType());
		
		// The version is copied only when supplied. The id is never copied from the data object.
		if (dobj.getVersionNumber() != null)
		{
			setVersionNumber(dobj.getVersionNumber());
		}
	}

}
