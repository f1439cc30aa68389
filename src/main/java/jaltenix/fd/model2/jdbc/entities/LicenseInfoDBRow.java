package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.LicenseCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.generated.entities.LicenseInfoGenDBRow;
import jaltenix.fd.model2.pojo.LicenseInfoDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.licensing.FDLicenseGenerator;

import java.sql.SQLException;

/**
 * License database row class.
 */
public class LicenseInfoDBRow extends LicenseInfoGenDBRow {
	private static final long serialVersionUID = 5115019025860400883L;
	private static final String CLZ_NAM = LicenseInfoDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Return this object as a DataObject
	 * @return The DataObject
	 */
	@Override
	public LicenseInfoDataObject toDataObject() {
		LicenseInfoDataObject dobj = new LicenseInfoDataObject();
		dobj.setLicenseInfoId(getLicenseInfoId());
		dobj.setLicenseKey(getLicenseKey());
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		return dobj;
	}
	
	/**
	 * Update this object from a DataObject
	 * @param dobj the DataObject to use to update this row
	 */
	@Override
	public void fromDataObject(LicenseInfoDataObject dobj) {
		setLicenseKey(dobj.getLicenseKey());
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}
	
	/**
	 * Override to generate sequence id.
	 * @param pTxn The transaction
	 * @throws SQLException the SQL Exception
	 */
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		// Shares CONFIGURATION_SEQ with the tracking system config tables.
		setLicenseInfoId(_nextSequenceNumber("CONFIGURATION_SEQ"));
	}
	
	/**
	 * Clear cache of license in afterCommit to account for the new license if any
	 */
	@Override
	public void _afterCommit() {
		String methodName = "afterCommit";
		LOG.logFinerEntering(methodName);
		super._afterCommit();
		// Runs after the commit, so the cached license details are dropped only once the new key
		// is stored, and the next read reloads them.
		LicenseCache.singleton().clearLicenseDetails();
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Custom validation -
	 * 1. Validate License key by decrypting it.
	 * @param pTxn the transaction
	 * @throws SQLException a SQL Exception
	 */
	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
		// The parent validation is not called here, so only the key check runs for this row.
		validateLicenseKey();
	}
	
	/**
	 * Validate decryption of the license key.
	 */
	private void validateLicenseKey()
	{
		try {
			FDLicenseGenerator licenseGen = new FDLicenseGenerator();
			// The decrypted result is discarded; a key that fails to decrypt, including a null
			// key, is rejected with FDML-10000.
			licenseGen.decrypt(getLicenseKey());
		} catch (Exception e) {
			throw new FlexDeployValidationException(e, "FDML-10000");
		}
	}
		
}
