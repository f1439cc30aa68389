package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserPreferenceGenDBRow;
import jaltenix.fd.model2.pojo.FdUserPreferenceDataObject;
import jaltenix.fd.model2.pojo.UserPreferenceValue;
import jaltenix.ff.common.core.context.FlexContext;

import java.sql.SQLException;

/**
 * User Preference - DB Row class.
 */

public class FdUserPreferenceDBRow extends FdUserPreferenceGenDBRow {

	/**
	 * Convert this db row to a data object to send to calling code.
	 * @return data object of this row
	 */
	@Override
	public FdUserPreferenceDataObject toDataObject() {
		final FdUserPreferenceDataObject dobj = new FdUserPreferenceDataObject();
		dobj.setUserId(getUserId());
		dobj.setFdUserPrefKey(getFdUserPrefKey());
		// valueOf throws IllegalArgumentException if the stored datatype text does not match a
		// constant name exactly, and NullPointerException if the column is null.
		dobj.setFdUserPrefDataType(UserPreferenceValue.UserPropertyTypeEnum.valueOf(getFdUserPrefDatatype()));
		dobj.setFdUserPrefValue(getFdUserPrefValue());

		// Audit
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	
	/**
	 * Replace values in this row from a data object.
	 * @param dobj data object to copy
	 * @throws SQLException if an error occurs
	 */
	@Override
	public void fromDataObject(FdUserPreferenceDataObject dobj) throws SQLException {
		setUserId(dobj.getUserId());
		setFdUserPrefKey(dobj.getFdUserPrefKey());
		// Stored as the enum constant name so toDataObject can read it back with valueOf; a null
		// datatype on the data object throws NullPointerException here.
		setFdUserPrefDatatype(dobj.getFdUserPrefDataType().name());
		setFdUserPrefValue(dobj.getFdUserPrefValue());
		// A null version number keeps the row's current version rather than clearing it.
		if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
	}



	/**
	 * Define validation for combination attributes, after simple data validation has completed.
	 * This row makes sure that the USERID value is the logged in user's id.
	 * 
	 * @param pTxn the current transaction (needed for doing other queries) 
	 * @throws SQLException if SQL problem occurs during validation
	 */
	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
		// The generated checks run first, so the ownership check only sees rows that passed simple
		// validation.
		super._customValidate(pTxn);
		validatePassedUserIdSameAsLoggedInUser();
	}

	/**
	 * Validate user has provided his own Id in {@code USERID} attribute.
	 * 
	 * @throws SQLException if an exception while obtaining user values from database row.
	 */
	private void validatePassedUserIdSameAsLoggedInUser() throws SQLException {
		// Read through the attribute index rather than the getter; a null USERID throws
		// NullPointerException on the equals call below instead of failing validation.
		Long userId = (Long) getDbAttributeValue(USERID_INDEX);
		Long loggedInUserId = FlexContext.singleton().getUserProfile().getUserInternalId();
		
		// Long.equals compares values, so two different boxed instances holding the same id still
		// pass.
		if (!userId.equals(loggedInUserId))
			throw new FlexDeployValidationException("FDML-26200", userId, loggedInUserId);
	}
}
