package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserTokenGenDBRow;
import jaltenix.fd.model2.pojo.FdUserTokenDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.userprofile.FlexUserProfile;

import java.sql.SQLException;
import java.util.List;

import org.apache.shiro.crypto.hash.Sha256Hash;

/**
 * User tokens - DB Row class
 */
public class FdUserTokenDBRow extends FdUserTokenGenDBRow {
	private static final long serialVersionUID = 9209239917102378190L;

	private static final String CLZ_NAM = FdUserTokenDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Convert this db row to a data object to send to calling code.
	 * @return data object of this row
	 */
	@Override
	public FdUserTokenDataObject toDataObject() {
		final FdUserTokenDataObject dobj = new FdUserTokenDataObject();
		dobj.setFdUserTokenId(getFdUserTokenId());
		dobj.setIsActive(toBooleanObject(getIsActive()));
		dobj.setLastAccessedOn(getLastAccessedOn());
		dobj.setLastAccessedOrigin(getLastAccessedOrigin());
		dobj.setTokenExpirationDate(getTokenExpirationDate());
		// The stored token hash is not shared
		dobj.setTokenHash("*****");
		dobj.setTokenName(getTokenName());
		dobj.setUserId(getUserId());
		// Audit
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}

	/**
	 * Initialize fields that are set after a create().
	 * 
	 * @param pTxn the transaction in which the create is being executed
	 * @throws SQLException on invalid operation or when updates from DB fail
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// Token ids are drawn from the shared CONFIGURATION_SEQ sequence, so they are unique
		// across every table that uses it, not per table.
		setFdUserTokenId(_nextSequenceNumber("CONFIGURATION_SEQ"));
		// Set defaults
		setIsActive("Y");
	}

	/**
	 * Replace values in this row from a data object.
	 * @param dobj data object to copy
	 */
	@Override
	public void fromDataObject(FdUserTokenDataObject dobj) {
		// The owner is set only on a new row; later updates cannot move a token to another user.
		if (isNew()) setUserId(dobj.getUserId());
		// A null active flag from the caller is stored as the default "Y" by the helper's name.
		setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
		setTokenExpirationDate(dobj.getTokenExpirationDate());
		// Passes the plain token; the overridden setter below stores only its SHA-256 hash.
		setTokenHash(dobj.getTokenHash());
		setTokenName(dobj.getTokenName());
		if (dobj.getVersionNumber() != null) setVersionNumber(dobj.getVersionNumber());
	}
	
	/**
	 * Called before a delete is executed.
	 * 
	 * @param pTxn the transaction in which the delete is being executed
	 * @throws SQLException on invalid operation or when updates from DB fail
	 */
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		final String methodName = "_beforeDelete";
		LOG.logFinerEntering(methodName, pTxn);
		
		// Do standard implementation
		super._beforeDelete(pTxn);
		
		FlexUserProfile up = FlexContext.singleton().getUserProfile();
		long currentId = up.getUserInternalId();
		// User can delete his owned tokens only.
		if (!(getUserId() == currentId)) {
			throw new FlexDeployValidationException("FDML-26400");
		}
		LOG.logFinerExiting(methodName, pTxn);
	}
	
	/**
	 * Define table-specific rules. This implementation defines:
	 * <ol>
	 * <li>'YESNO' validations on <code>ISACTIVE</code> column.
	 * </ol>
	 *  
	 * @param pAllValidators the list of field validators (to which we will be adding more)
	 */
	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<FdUserTokenDBRow>> pAllValidators) {
		final String methodName = "_defineAdditionalValidators";
		LOG.logFinerEntering(methodName, pAllValidators);
		
		// Add default validators
		super._defineAdditionalValidators(pAllValidators);
		
		// Yes/NO
		pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
		LOG.logFinerExiting(methodName, pAllValidators);
	}
	
	@Override
	public void processAuditAttributesForUpdate(FlexDeployAPITransaction pTxn) {
		// Recording the last access does not touch the audit attributes
		if (!isAttributeUpdated(LASTACCESSEDON_INDEX) && !isAttributeUpdated(LASTACCESSEDORIGIN_INDEX)) {
			super.processAuditAttributesForUpdate(pTxn);
		}
	}
	
	/**
	 * Stores the SHA-256 hash instead of the token
	 */
	@Override
	public void setTokenHash(String pToken) {
		// Every call hashes its input, so passing an already hashed value hashes it again; the
		// stored value is a hex digest, which a lookup must compute the same way to match.
		String hash = new Sha256Hash(pToken).toString();
		super.setTokenHash(hash);
	}
}
