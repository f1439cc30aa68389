package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.shiro.authc.credential.DefaultPasswordService;

/**
 * Entity Object for the 'FD_USER' table, with its group, attribute and external group rows.
 * User names are stored in lower case; passwords are stored only as Shiro password-service
 * hashes, and a data object never carries the stored hash.
 */
public class FdUserDBRow extends FdUserGenDBRow {

	private static final long serialVersionUID = -2611386377441920565L;

	private static final String CLZ_NAM = FdUserDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/** Prefix of the hashes written by the Shiro password service. */
	private static final String HASH_PREFIX = "$shiro1$";

	private List<FdUserGroupDBRow> mFdUserGroupDBRows;
	private List<FdUserAttributeDBRow> mFdUserAttributeDBRows;
	private List<FdUserExtGroupDBRow> mFdUserExtGroupDBRows;

	@Override
	public FdUserDataObject toDataObject() {
		FdUserDataObject dobj = new FdUserDataObject();
		dobj.setUserId(getUserId());
		dobj.setUserName(getUserName());
		dobj.setFirstName(getFirstName());
		dobj.setLastName(getLastName());
		dobj.setEmail(getEmail());
		dobj.setIsActive(toBooleanObject(getIsActive()));
		dobj.setLocalUser(toBooleanObject(getLocalUser()));
		dobj.setLastLoginOn(getLastLoginOn());
		dobj.setLoginFailedAttempts(getLoginFailedAttempts());
		dobj.setLastLoginFailedOn(getLastLoginFailedOn());
		// The password hash is not shared
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * Copies the user fields; a null flag is stored as "Y" and an empty password keeps the stored
	 * one.
	 */
	@Override
	public void fromDataObject(FdUserDataObject dobj) {
		setUserName(dobj.getUserName());
		setFirstName(dobj.getFirstName());
		setLastName(dobj.getLastName());
		setEmail(dobj.getEmail());
		setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
		setLocalUser(fromBooleanObjectDefaultY(dobj.getLocalUser()));
		if (isNotEmpty(dobj.getPassword())) {
			setPassword(dobj.getPassword());
		}
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	/**
	 * Copies only the fields that were passed (not null).
	 */
	@Override
	public void fromDataObjectPatch(FdUserDataObject dobj) {
		if (dobj.getUserName() != null) {
			setUserName(dobj.getUserName());
		}
		if (dobj.getFirstName() != null) {
			setFirstName(dobj.getFirstName());
		}
		if (dobj.getLastName() != null) {
			setLastName(dobj.getLastName());
		}
		if (dobj.getEmail() != null) {
			setEmail(dobj.getEmail());
		}
		if (dobj.getIsActive() != null) {
			setIsActive(fromBooleanObject(dobj.getIsActive()));
		}
		if (dobj.getLocalUser() != null) {
			setLocalUser(fromBooleanObject(dobj.getLocalUser()));
		}
		if (isNotEmpty(dobj.getPassword())) {
			setPassword(dobj.getPassword());
		}
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	/**
	 * Stores the Shiro password-service hash of a plain password; a value that already is such a
	 * hash, or an empty one, is stored as given.
	 */
	@Override
	public void setPassword(String pPassword) {
		String value = pPassword;
		if (isNotEmpty(pPassword) && !pPassword.startsWith(HASH_PREFIX)) {
			value = new DefaultPasswordService().encryptPassword(pPassword);
		}
		super.setPassword(value);
	}

	/**
	 * A new user gets its id from CONFIGURATION_SEQ, is active and local, and starts with empty
	 * child lists.
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		String methodName = "_initializeCalledFromCreate";
		LOG.logFinerEntering(methodName, pTxn);
		super._initializeCalledFromCreate(pTxn);
		setUserId(_nextSequenceNumber("CONFIGURATION_SEQ"));
		setIsActive("Y");
		setLocalUser("Y");
		setFdUserGroupDBRows(new ArrayList<FdUserGroupDBRow>());
		setFdUserAttributeDBRows(new ArrayList<FdUserAttributeDBRow>());
		setFdUserExtGroupDBRows(new ArrayList<FdUserExtGroupDBRow>());
		LOG.logFinerExiting(methodName);
	}

	/**
	 * User names are kept in lower case.
	 */
	@Override
	protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<FdUserDBRow>> pRowAttributeSetBehaviors) {
		super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
		pRowAttributeSetBehaviors.add(_lowercaseSetAttributeBehavior(USERNAME_INDEX));
	}

	/**
	 * The active and local flags must be Y or N.
	 */
	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<FdUserDBRow>> pAllValidators) {
		super._defineAdditionalValidators(pAllValidators);
		pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
		pAllValidators.add(_yesNoValidator(LOCALUSER_INDEX));
	}

	/**
	 * Cached details of this user are dropped once a change is committed.
	 */
	@Override
	public void _afterCommit() {
		super._afterCommit();
		UserDetailsCache.singleton().clear(getUserName());
		UserDetailsCache.singleton().clear(getUserId());
	}

	public void setFdUserGroupDBRows(List<FdUserGroupDBRow> pFdUserGroupDBRows) {
		mFdUserGroupDBRows = pFdUserGroupDBRows;
	}

	/**
	 * @return the group memberships of this user, read on first use
	 * @throws SQLException
	 */
	public List<FdUserGroupDBRow> getFdUserGroupDBRows() throws SQLException {
		if (mFdUserGroupDBRows == null) {
			new ReadJoinedDBRows<FdUserDBRow, FdUserGroupDBRow>(FlexDeployAPITransaction.getCurrent(), this, getFdUserGroupJoinDef()).readChildRows();
		}
		return mFdUserGroupDBRows;
	}

	/**
	 * @return join of this user to its group membership rows
	 */
	public FlexRowJoinDef<FdUserDBRow, FdUserGroupDBRow> getFdUserGroupJoinDef() {
		return new FlexRowJoinDef<FdUserDBRow, FdUserGroupDBRow>("FdUserGroupDBRows")
				.parent(getDef(), USERID_INDEX)
				.child(FdUserGroupDBRow.getTableDef(), FdUserGroupDBRow.USERID_INDEX);
	}

	public void setFdUserAttributeDBRows(List<FdUserAttributeDBRow> pFdUserAttributeDBRows) {
		mFdUserAttributeDBRows = pFdUserAttributeDBRows;
	}

	/**
	 * @return the attribute values of this user, read on first use
	 * @throws SQLException
	 */
	public List<FdUserAttributeDBRow> getFdUserAttributeDBRows() throws SQLException {
		if (mFdUserAttributeDBRows == null) {
			new ReadJoinedDBRows<FdUserDBRow, FdUserAttributeDBRow>(FlexDeployAPITransaction.getCurrent(), this, getFdUserAttributeJoinDef()).readChildRows();
		}
		return mFdUserAttributeDBRows;
	}

	/**
	 * @return join of this user to its attribute rows
	 */
	public FlexRowJoinDef<FdUserDBRow, FdUserAttributeDBRow> getFdUserAttributeJoinDef() {
		return new FlexRowJoinDef<FdUserDBRow, FdUserAttributeDBRow>("FdUserAttributeDBRows")
				.parent(getDef(), USERID_INDEX)
				.child(FdUserAttributeDBRow.getTableDef(), FdUserAttributeDBRow.USERID_INDEX);
	}

	public void setFdUserExtGroupDBRows(List<FdUserExtGroupDBRow> pFdUserExtGroupDBRows) {
		mFdUserExtGroupDBRows = pFdUserExtGroupDBRows;
	}

	/**
	 * @return the external group mappings of this user, read on first use
	 * @throws SQLException
	 */
	public List<FdUserExtGroupDBRow> getFdUserExtGroupDBRows() throws SQLException {
		if (mFdUserExtGroupDBRows == null) {
			new ReadJoinedDBRows<FdUserDBRow, FdUserExtGroupDBRow>(FlexDeployAPITransaction.getCurrent(), this, getFdUserExtGroupJoinDef()).readChildRows();
		}
		return mFdUserExtGroupDBRows;
	}

	/**
	 * @return join of this user to its external group rows
	 */
	public FlexRowJoinDef<FdUserDBRow, FdUserExtGroupDBRow> getFdUserExtGroupJoinDef() {
		return new FlexRowJoinDef<FdUserDBRow, FdUserExtGroupDBRow>("FdUserExtGroupDBRows")
				.parent(getDef(), USERID_INDEX)
				.child(FdUserExtGroupDBRow.getTableDef(), FdUserExtGroupDBRow.USERID_INDEX);
	}
}
