/*
 * Persists one security realm row: an LDAP or a local (JDBC) realm, with LDAP settings kept in
 * generic attribute columns and the system password stored encrypted in the first secure column.
 * Data objects come in through fromDataObject or fromDataObjectPatch, pass through the overridden
 * secure setters, and are checked by _customValidate and the realm class list validator. Hooks
 * then cascade deletes to group mappings and groups before the row is deleted, and write change
 * history when the row is inserted, updated or deleted. toDataObject turns the row back into a
 * data object and masks the password unless setReturnSecureValues(true) was called first.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.FdRealmGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdRealmDataObject;
import jaltenix.fd.model2.pojo.LDAPRealmDataObject;
import jaltenix.fd.model2.pojo.LocalRealmDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.Encryption;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FdRealmDBRow extends FdRealmGenDBRow {

	private static final long serialVersionUID = -6767662287807940527L;

	private static final String CLZ_NAM = FdRealmDBRow.class.getName();

	private static final FlexLogger LOG = FlexLogger.getLogger (CLZ_NAM);

	/**
	 * Child group rows for this realm. Null means not loaded yet, which makes
	 * getFdRealmGroupDBRows read them on first use; an empty list means loaded with none.
	 */
	private List<FdRealmGroupDBRow> mFdRealmGroupDBRows = null;

	/**
	 * False by default, so toDataObject masks a stored password unless a caller opts in on this
	 * row instance.
	 */
	private boolean mReturnSecureValues = false;

	/**
	 * Sets defaults for a new row. The realm id comes from the sequence first because the
	 * encryption key is built from it, so any secret set afterwards is encrypted under the final
	 * id.
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate (pTxn);
		setRealmId (_nextSequenceNumber ("CONFIGURATION_SEQ"));
		setIsActive ("Y");
		// New rows default to the LDAP realm class; fromDataObject may replace it, but only while
		// the row is still new.
		setRealmClass ("jaltenix.fd.ui.security.FlexLDAPRealm");
		// Starting with an empty list rather than null means a new row never queries the database
		// for its groups.
		setFdRealmGroupDBRows (new ArrayList<FdRealmGroupDBRow> ());
	}

	/**
	 * Once a row exists its realm class is fixed, because the LDAP and local realms store
	 * different things in the same attribute columns.
	 */
	private void validateRealmClassCanNotBeChanged () {
		if (!isNew () && isAttributeUpdated (REALMCLASS_INDEX)) {
			throw new FlexDeployAPIException ("FDML-06519");
		}
	}

	/**
	 * The local realm's name and description are locked. The check reads the class from the
	 * database value, so it applies to the row as it was stored.
	 */
	private void validateLocalRealmChangeNotAllowed () {
		if (!isNew () && "jaltenix.fd.ui.security.FlexJdbcRealm".equals (getDbAttributeValue (REALMCLASS_INDEX))
				&& (isAttributeUpdated (REALMNAME_INDEX) || isAttributeUpdated (DESCRIPTION_INDEX))) {
			throw new FlexDeployAPIException ("FDML-06518");
		}
	}

	/**
	 * Both timeouts are optional, but a value that is present must be at least 1. For example "30"
	 * passes, and "0" or "-5" throws. A value that is not a number makes Integer.parseInt throw
	 * NumberFormatException before the validation error is raised.
	 */
	private void validateTimeoutsAreNotZeroOrNegative () {
		if (getAttribute8 () != null && (Integer.parseInt (getAttribute8 ()) < 1)
				|| getAttribute9 () != null && (Integer.parseInt (getAttribute9 ()) < 1)) {
			throw new FlexDeployValidationException ("FDML-06520");
		}
	}

	/**
	 * An LDAP realm needs a user search base, a URL, a system user name and a system password. The
	 * password is checked through the decrypting getter, so the test is on the clear text. Rows of
	 * other classes skip these checks.
	 */
	private void validateFDRealmRequiredValues () {
		String methodName = "validateFDRealmRequiredValues"; //$NON-NLS-1$
		LOG.logFinerEntering (methodName);
		boolean valid = true;
		if ("jaltenix.fd.ui.security.FlexLDAPRealm".equals (getRealmClass ())) {
			if (FlexCommonUtils.isEmpty (getAttribute1 ())) {
				valid = false;
			} else if (FlexCommonUtils.isEmpty (getAttribute2 ())) {
				valid = false;
			} else if (FlexCommonUtils.isEmpty (getAttribute3 ())) {
				valid = false;
			} else if (FlexCommonUtils.isEmpty (getSecAttribute1 ())) {
				valid = false;
			}
		}
		if (!valid) {
			throw new FlexDeployValidationException ("FDML-06507", getRealmName ());
		}

		LOG.logFinerExiting (methodName);
	}

	/**
	 * A user search filter, when given, must contain the {0} placeholder. For example "(uid={0})"
	 * passes, while "(uid=admin)" throws FDML-06510. An empty filter is allowed.
	 */
	private void validateLDAPUserSearchFilter () {
		String methodName = "validateLDAPUserSearchFilter"; //$NON-NLS-1$
		LOG.logFinerEntering (methodName);
		String attribute4 = getAttribute4 ();
		if (FlexCommonUtils.isNotEmpty (attribute4)) {
			String token = "{0}";
			if (attribute4.indexOf (token) < 0) {
				throw new FlexDeployValidationException ("FDML-06510", getRealmName ());
			}
		}

		LOG.logFinerExiting (methodName);
	}

	/**
	 * Runs the field checks in a fixed order, so when several rules fail, the first one in this
	 * order decides which error the caller sees.
	 */
	@Override
	public void _customValidate (FlexDeployAPITransaction pTxn) throws SQLException {
		super._customValidate (pTxn);
		validateLDAPUserSearchFilter ();
		validateFDRealmRequiredValues ();
		validateRealmClassCanNotBeChanged ();
		validateLocalRealmChangeNotAllowed ();
		validateTimeoutsAreNotZeroOrNegative ();
	}

	/**
	 * Children are removed before the realm row itself is deleted.
	 */
	@Override
	public void _beforeDelete (FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDelete (pTxn);
		cascadeDelete (pTxn);
	}

	/**
	 * Deletes in two steps. First the group map rows whose group belongs to this realm, then the
	 * group rows. The order matters: the first statement finds its rows through a subquery on the
	 * group table, so deleting the groups first would leave that subquery empty and the map rows
	 * behind.
	 */
	private void cascadeDelete (FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "cascadeDelete";
		LOG.logFinerEntering (methodName);
		FlexDeleteStatement<FdRealmGroupMapDBRow> stmtRealmGroupMap = new FlexDeleteStatement<> (pTxn,
				FdRealmGroupMapDBRow.getTableDef ());
		stmtRealmGroupMap.andWhere (FdRealmGroupMapDBRow.REALMGROUPID_NAME,
				"REALM_GROUP_ID IN (SELECT RG.REALM_GROUP_ID FROM FD.FD_REALM_GROUP RG WHERE RG.REALM_ID=?)", getRealmId ()); //$NON-NLS-1$
		stmtRealmGroupMap.execute ();
		FlexDeleteStatement<FdRealmGroupDBRow> stmtRealmGroup = new FlexDeleteStatement<> (pTxn,
				FdRealmGroupDBRow.getTableDef ());
		stmtRealmGroup.andWhere (FdRealmGroupDBRow.REALMID_NAME, getRealmId ());
		stmtRealmGroup.execute ();
		LOG.logFinerExiting (methodName);
	}
	
    /**
     * Describes the join from this realm's id to the realm id column of the group rows. Its name
     * matches the list this row exposes, and ReadJoinedDBRows reads the children through it.
     */
    public FlexRowJoinDef<FdRealmDBRow, FdRealmGroupDBRow> getFdRealmGroupsJoinDef ()
    {
        return
            (new FlexRowJoinDef<FdRealmDBRow, FdRealmGroupDBRow> ("FdRealmGroupDBRows")).parent (getDef (),
                                                                                                     FdRealmDBRow.REALMID_INDEX).child (FdRealmGroupDBRow.getTableDef (),
                                                                                                                                             FdRealmGroupDBRow.REALMID_INDEX);
    }
    public void setFdRealmGroupDBRows (List<FdRealmGroupDBRow> pFdRealmGroupDBRows)
    {
        this.mFdRealmGroupDBRows = pFdRealmGroupDBRows;
    }

    /**
     * Loads the groups at most once per row instance, using the transaction current on this
     * thread. An explicitly set list, including the empty one a new row gets, is returned without
     * a query.
     */
    public List<FdRealmGroupDBRow> getFdRealmGroupDBRows () throws SQLException
    {
        if (this.mFdRealmGroupDBRows == null)
        {
            ReadJoinedDBRows<FdRealmDBRow, FdRealmGroupDBRow> util =
                new ReadJoinedDBRows<FdRealmDBRow, FdRealmGroupDBRow> (FlexDeployAPITransaction.getCurrent (),
                                                                            this,
                                                                            getFdRealmGroupsJoinDef ());
            // we don't need to handle the returned value because the joined rows are linked
            util.readChildRows ();
        }
        return mFdRealmGroupDBRows;
    }

	public void setReturnSecureValues (boolean pReturnSecureValues) {
		mReturnSecureValues = pReturnSecureValues;
	}

	public boolean isReturnSecureValues () {
		return mReturnSecureValues;
	}

	/**
	 * Empty or null input is returned unchanged, so clearing the password stores null or "" rather
	 * than ciphertext. Non-empty text is encrypted with a key made from the realm id as text,
	 * which ties the stored value to this row's id.
	 */
	private String encrypt (String pClearText) {
		String encryptedPassword = null;
		if (FlexCommonUtils.isNotEmpty (pClearText)) {
			encryptedPassword = new Encryption (getRealmId () + "") //$NON-NLS-1$
					.encrypt (pClearText);
		} else {
			encryptedPassword = pClearText;
		}
		return encryptedPassword;

	}
	
	/**
	 * Mirror of encrypt: it uses the same realm id key, and empty or null stored values pass
	 * through unchanged.
	 */
	private String decrypt (String pEncrytedPassword) {
		String clearText = null;
		if (FlexCommonUtils.isNotEmpty (pEncrytedPassword)) {
			clearText = new Encryption (getRealmId () + "") //$NON-NLS-1$
					.decrypt (pEncrytedPassword);
		} else {
			clearText = pEncrytedPassword;
		}
		return clearText;
	}


	/**
	 * Callers of this getter always get clear text. The ciphertext is reached only through the
	 * superclass.
	 */
	@Override
	public String getSecAttribute1 () {
		String secAttribute1 = super.getSecAttribute1 ();
		return decrypt (secAttribute1);

	}

	@Override
	public String getSecAttribute2 () {
		String secAttribute2 = super.getSecAttribute2 ();
		return decrypt (secAttribute2);

	}

	/*
	 * The masked placeholder is ignored, and a value equal to the current clear text is not encrypted again, so an
	 * unchanged password does not mark the attribute as updated.
	 */

	@Override
	public void setSecAttribute1 (String pSecAttribute1) {
		if ("*****".equals (pSecAttribute1)) { //$NON-NLS-1$
			return;
		}

		String clearTextOriginal = getSecAttribute1 ();
		if (FlexCommonUtils.areNotEqual (clearTextOriginal, pSecAttribute1)) {
			super.setSecAttribute1 (encrypt (pSecAttribute1));
		}
	}

	/**
	 * Same rules as setSecAttribute1: the placeholder is skipped and unchanged clear text is not
	 * written again.
	 */
	@Override
	public void setSecAttribute2 (String pSecAttribute2) {
		if ("*****".equals (pSecAttribute2)) { //$NON-NLS-1$
			return;
		}

		String clearTextOriginal = getSecAttribute2 ();
		if (FlexCommonUtils.areNotEqual (clearTextOriginal, pSecAttribute2)) {
			super.setSecAttribute2 (encrypt (pSecAttribute2));
		}
	}

	/**
	 * Builds an LDAP or a local data object, depending on the realm class, and then copies the
	 * common fields into it. Of the two secure columns only the first is exported, and the second
	 * is never copied.
	 */
	@Override
	public FdRealmDataObject toDataObject () {

		FdRealmDataObject dobj = null;
		// A non-empty password becomes the placeholder unless secure values were requested. An
		// empty password is passed on as it is, so callers can still tell that none is set.
		String secAttribute1 = getSecAttribute1 ();
		if (FlexCommonUtils.isNotEmpty (secAttribute1) && mReturnSecureValues == false) {
			secAttribute1 = "*****"; //$NON-NLS-1$
		}

		if ("jaltenix.fd.ui.security.FlexLDAPRealm".equals (getRealmClass ())) { // NOI18N //$NON-NLS-1$
			LDAPRealmDataObject ldapObj = new LDAPRealmDataObject ();
			// Column mapping for LDAP: attributes 1 to 6 hold search base, filter, user name and
			// URL as shown; 7 and 10 are Y/N flags; 8 and 9 are timeout numbers stored as text.
			ldapObj.setUserSearchBase (getAttribute1 ());
			ldapObj.setUserSearchFilter (getAttribute4 ());
			ldapObj.setSystemUserName (getAttribute3 ());
			ldapObj.setUrl (getAttribute2 ());
			ldapObj.setSystemPassword (secAttribute1);
			ldapObj.setGroupSearchBase (getAttribute5 ());
			ldapObj.setGroupSearchFilter (getAttribute6 ());
			ldapObj.setIsGroupMappingEnabled (toBooleanObjectDefaultN (getAttribute7 ()));
			// An empty timeout maps to null rather than 0, so an unset timeout stays
			// distinguishable from a number.
			ldapObj.setConnectTimeout (FlexCommonUtils.isEmpty (getAttribute8 ()) ? null : Integer.parseInt (getAttribute8 ()));
			ldapObj.setReadTimeout (FlexCommonUtils.isEmpty (getAttribute9 ()) ? null : Integer.parseInt (getAttribute9 ()));
			ldapObj.setFollowReferrals (toBooleanObjectDefaultN (getAttribute10 ()));
			dobj = ldapObj;
		} else if ("jaltenix.fd.ui.security.FlexJdbcRealm".equals (getRealmClass ())) { // NOI18N //$NON-NLS-1$
			dobj = new LocalRealmDataObject ();
		}

		dobj.setRealmId (getRealmId ());
		dobj.setRealmName (getRealmName ());
		dobj.setRealmIndex (getRealmIndex ());
		dobj.setDescription (getDescription ());
		dobj.setRealmClass (getRealmClass ());
		dobj.setCreatedOn (getCreatedOn ());
		dobj.setCreatedBy (getCreatedBy ());
		dobj.setUpdatedOn (getUpdatedOn ());
		dobj.setUpdatedBy (getUpdatedBy ());
		dobj.setVersionNumber (getVersionNumber ());
		dobj.setIsActive (toBooleanObjectDefaultY (getIsActive ()));
		return dobj;
	}

	/**
	 * Partial update: only non-null fields of the incoming object are applied, and everything else
	 * keeps its current value. The LDAP fields are applied only when the object is an
	 * LDAPRealmDataObject.
	 */
	@Override
	public void fromDataObjectPatch (FdRealmDataObject pJsonRow) {

		if (pJsonRow.getRealmName () != null) {
			setRealmName (pJsonRow.getRealmName ());
		}
		if (pJsonRow.getIsActive () != null) {
			setIsActive (pJsonRow.getIsActive () == null ? "Y" : FlexDeployCommonUtils.booleanToYesNoString (pJsonRow.getIsActive ())); //$NON-NLS-1$
		}
		if (pJsonRow.getDescription () != null) {
			setDescription (pJsonRow.getDescription ());
		}
		if (pJsonRow.getRealmIndex () != null) {
			setRealmIndex (pJsonRow.getRealmIndex ());
		}
		if (pJsonRow instanceof LDAPRealmDataObject) {
			LDAPRealmDataObject realm = (LDAPRealmDataObject) pJsonRow;
			if (realm.getUserSearchBase () != null) {
				setAttribute1 (realm.getUserSearchBase ());
			}
			if (realm.getUrl () != null) {
				setAttribute2 (realm.getUrl ());
			}
			if (realm.getSystemUserName () != null) {
				setAttribute3 (realm.getSystemUserName ());
			}
			if (realm.getUserSearchFilter () != null) {
				setAttribute4 (realm.getUserSearchFilter ());
			}
			if (realm.getGroupSearchBase () != null) {
				setAttribute5 (realm.getGroupSearchBase ());
			}
			if (realm.getGroupSearchFilter () != null) {
				setAttribute6 (realm.getGroupSearchFilter ());
			}
			if (realm.getIsGroupMappingEnabled () != null) {
				setAttribute7 (FlexDeployCommonUtils.booleanToYesNoString (realm.getIsGroupMappingEnabled ()));
			}
			if (realm.getConnectTimeout () != null) {
				setAttribute8 (realm.getConnectTimeout () + ""); //$NON-NLS-1$
			}
			if (realm.getReadTimeout () != null) {
				setAttribute9 (realm.getReadTimeout () + ""); //$NON-NLS-1$
			}
			if (realm.getFollowReferrals () != null) {
				setAttribute10 (FlexDeployCommonUtils.booleanToYesNoString (realm.getFollowReferrals ()));
			}
			// Sent back unchanged, the masked placeholder from toDataObject is ignored by
			// setSecAttribute1, so a read-modify-write round trip keeps the stored password.
			if (realm.getSystemPassword () != null) {
				setSecAttribute1 (realm.getSystemPassword ());
			}
		}
	}

	/**
	 * Full replace: null fields in the incoming object overwrite the current values, apart from
	 * the realm class and the version number. An inactive flag that is null defaults to Y.
	 */
	@Override
	public void fromDataObject (FdRealmDataObject pJsonRow) {
		setDescription (pJsonRow.getDescription ());
		setIsActive (fromBooleanObjectDefaultY (pJsonRow.getIsActive ()));
		// The realm class is taken from the input only for new rows. Existing rows keep their
		// stored class, and the branch below is chosen by that class.
		if (isNew () && pJsonRow.getRealmClass () != null) {
			setRealmClass (pJsonRow.getRealmClass ());
		}
		setRealmIndex (pJsonRow.getRealmIndex ());
		setRealmName (pJsonRow.getRealmName ());
		if ("jaltenix.fd.ui.security.FlexLDAPRealm".equals (getRealmClass ())) { // NOI18N //$NON-NLS-1$
			// When the realm class is LDAP, the incoming object must be an LDAPRealmDataObject, or
			// this cast throws ClassCastException.
			LDAPRealmDataObject ldapObj = (LDAPRealmDataObject) pJsonRow;
			setAttribute1 (ldapObj.getUserSearchBase ());
			setAttribute2 (ldapObj.getUrl ());
			setAttribute3 (ldapObj.getSystemUserName ());
			setAttribute4 (ldapObj.getUserSearchFilter ());
			setAttribute5 (ldapObj.getGroupSearchBase ());
			setAttribute6 (ldapObj.getGroupSearchFilter ());
			setAttribute7 (fromBooleanObjectDefaultN (ldapObj.getIsGroupMappingEnabled ()));
			setAttribute8 (FlexCommonUtils.toString (ldapObj.getConnectTimeout ()));
			setAttribute9 (FlexCommonUtils.toString (ldapObj.getReadTimeout ()));
			setAttribute10 (fromBooleanObjectDefaultN (ldapObj.getFollowReferrals ()));
			// The password goes through the overridden setter, so the placeholder and unchanged
			// clear text leave the stored ciphertext untouched.
			setSecAttribute1 (ldapObj.getSystemPassword ());
		} else if ("jaltenix.fd.ui.security.FlexJdbcRealm".equals (getRealmClass ())) { // NOI18N //$NON-NLS-1$

		}
		// The version number is copied only when supplied, so a null in the input keeps the row's
		// current version.
		if (pJsonRow.getVersionNumber () != null) {
			setVersionNumber (pJsonRow.getVersionNumber ());

		}
	}

	/**
	 * Restricts the realm class to the local and LDAP class names. Any other value fails
	 * validation.
	 */
	@Override
	protected void _defineAdditionalValidators (List<FlexRowValidator<FdRealmDBRow>> pAllValidators) {
		super._defineAdditionalValidators (pAllValidators);
		List<String> lov = new ArrayList<String> ();
		lov.add ("jaltenix.fd.ui.security.FlexJdbcRealm"); //$NON-NLS-1$
		lov.add ("jaltenix.fd.ui.security.FlexLDAPRealm"); //$NON-NLS-1$
		pAllValidators.add (_lovValidator (REALMCLASS_INDEX, lov));

	}

	/**
	 * Writes one creation entry for the realm, then one entry per field with its new value. Each
	 * entry is keyed by the current id and name. The password entry records only that a password
	 * was set, never its value.
	 */
	private void recordChangeHistoryForInsert (FlexDeployAPITransaction pTxn) throws SQLException {

		String methodName = "recordChangeHistoryForInsert"; //$NON-NLS-1$
		LOG.logInfoEntering (methodName, pTxn);

		new CreateChangeHistory (pTxn)
				.created ().changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ()).recordHistory ();

		new CreateChangeHistory (pTxn)
				.created ().changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
				.attribute (ChangeHistoryAttributeNameEnum.DESCRIPTION).newValue (getDescription ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.USER_SEARCH_BASE).newValue (getAttribute1 ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.URL).newValue (getAttribute2 ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.SYSTEM_USER_NAME).newValue (getAttribute3 ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.USER_SEARCH_FILTER).newValue (getAttribute4 ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.GROUP_SEARCH_BASE).newValue (getAttribute5 ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.GROUP_SEARCH_FILTER).newValue (getAttribute6 ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.GROUP_MAPPING_ENABLED).newValue (getAttribute7 ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.CONNECT_TIMEOUT).newValue (getAttribute8 ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.READ_TIMEOUT).newValue (getAttribute9 ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.FOLLOW_REFFERALS).newValue (getAttribute10 ()).recordHistory ();

			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.PASSWORD).recordHistory ();

			// The realm index is turned into text by concatenation, so a null index is recorded as
			// "null".
			new CreateChangeHistory (pTxn).created ()
					.changeFor (SecurityObjectType.REALM, getRealmId (), getRealmName ())
					.attribute (ChangeHistoryAttributeNameEnum.REALM_ORDER).newValue ("" + getRealmIndex ()).recordHistory (); //$NON-NLS-1$

		LOG.logFinerExiting (methodName);
	}

	/**
	 * History is written only when the insert succeeded, after the superclass hook, so the realm
	 * id and values are those that were stored.
	 */
	@Override
	public void _afterInsert (FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
		String methodName = "_afterInsert"; //$NON-NLS-1$
		LOG.logFinerEntering (methodName, pTxn);

		super._afterInsert (pTxn, pSuccess);

		if (pSuccess) {
			recordChangeHistoryForInsert (pTxn);
		}

		LOG.logFinerExiting (methodName);
	}
	
	/**
	 * The name comes from the database value, so the deletion entry shows the name as it was
	 * stored even if it was edited in memory before the delete.
	 */
	@Override
	public void _afterDelete (FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
		String methodName = "_afterDelete"; //$NON-NLS-1$
		LOG.logFinerEntering (methodName, pTxn);

		super._afterDelete (pTxn, pSuccess);

		if (pSuccess) {
			String nameDbValue = (String) getDbAttributeValue (REALMNAME_INDEX);
			new CreateChangeHistory (pTxn)
					.deleted ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue).recordHistory ();
		}

		LOG.logFinerExiting (methodName);
	}

	/**
	 * Writes one entry for each changed field, pairing the value read from the database with the
	 * new one. Every entry is keyed by the stored name, so a rename is filed under the old name.
	 */
	private void recordChangeHistoryForUpdate (FlexDeployAPITransaction pTxn) throws SQLException {

		String methodName = "recordChangeHistoryForUpdate"; //$NON-NLS-1$
		LOG.logInfoEntering (methodName, pTxn);

		String nameDbValue = (String) getDbAttributeValue (REALMNAME_INDEX);
		if (isAttributeUpdated (REALMNAME_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.NAME).oldValue (nameDbValue).newValue (getRealmName ())
					.recordHistory ();
		}

		if (isAttributeUpdated (DESCRIPTION_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.DESCRIPTION).oldValue ((String) getDbAttributeValue (DESCRIPTION_INDEX))
					.newValue (getDescription ()).recordHistory ();
		}

		if (isAttributeUpdated (ATTRIBUTE1_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.USER_SEARCH_BASE).oldValue ((String) getDbAttributeValue (ATTRIBUTE1_INDEX))
					.newValue (getAttribute1 ()).recordHistory ();
		}

		if (isAttributeUpdated (ATTRIBUTE2_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.URL).oldValue ((String) getDbAttributeValue (ATTRIBUTE2_INDEX))
					.newValue (getAttribute2 ()).recordHistory ();
		}

		if (isAttributeUpdated (ATTRIBUTE3_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.SYSTEM_USER_NAME)
					.oldValue ((String) getDbAttributeValue (ATTRIBUTE3_INDEX)).newValue (getAttribute3 ()).recordHistory ();
		}

		if (isAttributeUpdated (ATTRIBUTE4_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.USER_SEARCH_FILTER)
					.oldValue ((String) getDbAttributeValue (ATTRIBUTE4_INDEX)).newValue (getAttribute4 ()).recordHistory ();
		}

		if (isAttributeUpdated (ATTRIBUTE5_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.GROUP_SEARCH_BASE)
					.oldValue ((String) getDbAttributeValue (ATTRIBUTE5_INDEX)).newValue (getAttribute5 ()).recordHistory ();
		}

		if (isAttributeUpdated (ATTRIBUTE6_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.GROUP_SEARCH_FILTER)
					.oldValue ((String) getDbAttributeValue (ATTRIBUTE6_INDEX)).newValue (getAttribute6 ()).recordHistory ();
		}

		if (isAttributeUpdated (ATTRIBUTE7_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.GROUP_MAPPING_ENABLED)
					.oldValue ((String) getDbAttributeValue (ATTRIBUTE7_INDEX)).newValue (getAttribute7 ()).recordHistory ();
		}

		if (isAttributeUpdated (ATTRIBUTE8_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.CONNECT_TIMEOUT)
					.oldValue ((String) getDbAttributeValue (ATTRIBUTE8_INDEX)).newValue (getAttribute8 ()).recordHistory ();
		}

		if (isAttributeUpdated (ATTRIBUTE9_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.READ_TIMEOUT)
					.oldValue ((String) getDbAttributeValue (ATTRIBUTE9_INDEX)).newValue (getAttribute9 ()).recordHistory ();
		}

		if (isAttributeUpdated (ATTRIBUTE10_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.FOLLOW_REFFERALS)
					.oldValue ((String) getDbAttributeValue (ATTRIBUTE10_INDEX)).newValue (getAttribute10 ()).recordHistory ();
		}

		// A password change is recorded without old or new values, so no secret goes into the
		// history.
		if (isAttributeUpdated (SECATTRIBUTE1_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.PASSWORD).recordHistory ();
		}

		if (isAttributeUpdated (REALMINDEX_INDEX)) {
			new CreateChangeHistory (pTxn).updated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
					.attribute (ChangeHistoryAttributeNameEnum.REALM_ORDER).oldValue ("" + (Integer) getDbAttributeValue (REALMINDEX_INDEX)) //$NON-NLS-1$
					.newValue ("" + getRealmIndex ()).recordHistory (); //$NON-NLS-1$
		}

		// A change of the active flag is recorded as activation when the new value is Y, and as
		// inactivation for any other value.
		if (isAttributeUpdated (ISACTIVE_INDEX)) {
			if ("Y".equals (getIsActive ())) { //$NON-NLS-1$

				new CreateChangeHistory (pTxn).activated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
						.recordHistory ();

			} else {
				new CreateChangeHistory (pTxn).inactivated ().changeFor (SecurityObjectType.REALM, getRealmId (), nameDbValue)
						.recordHistory ();
			}
		}

		LOG.logFinerExiting (methodName);
	}

	/**
	 * History is written before the row is stored, comparing current values with those from
	 * getDbAttributeValue, which supply the old side of each entry.
	 */
	@Override
	public void _beforeUpdate (FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "_beforeUpdate"; //$NON-NLS-1$
		LOG.logFinerEntering (methodName, pTxn);
		super._beforeUpdate (pTxn);

		recordChangeHistoryForUpdate (pTxn);

		LOG.logFinerExiting (methodName);
	}
}
