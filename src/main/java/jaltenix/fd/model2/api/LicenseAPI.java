/*
 * Exposes license operations guarded by checks on the REGISTER security object: reading the
 * current validated license comes straight from the shared license cache with no database
 * transaction, while uploading writes the license through LicenseDBAccess in a committed
 * transaction and then answers by reading the cache again.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.pojos.license.FDLicenseDetails;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.cache.LicenseCache;
import jaltenix.fd.model2.jdbc.LicenseDBAccess;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.InputStream;

/**
 * APIs related to license.
 */
public class LicenseAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAME = LicenseAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAME);

    /**
     * API for getting details of the current validated license.
     * @return the current license details.
     */
    public FDLicenseDetails getCurrentLicenseDetails() {
        String methodName = "getCurrentLicenseDetails";
        LOG.logInfoEntering(methodName);

        // Read access is needed here, so an upload caller also passes through this check when
        // uploadLicense re-reads the details.
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.REGISTER);

        FDLicenseDetails license = LicenseCache.singleton().getValidatedLicenseInfo();
        LOG.logInfoExiting(methodName, license);
        return license;
    }

    /**
     * API for uploading new license,
     * @param pLicenseFile input stream for the license file.
     * @return the new validated license details.
     */
    public FDLicenseDetails uploadLicense(InputStream pLicenseFile) {
        String methodName = "uploadLicense";
        LOG.logInfoEntering(methodName, new Object[]{pLicenseFile});

        checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.REGISTER);

        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {

                LicenseDBAccess dbAccess = new LicenseDBAccess(transaction);
                dbAccess.uploadLicense(pLicenseFile);
                // The commit must run inside the try-with-resources block, before the transaction
                // is closed.
                transaction.commit();
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        // The returned details come from the license cache, not from the uploaded stream itself.
        FDLicenseDetails updatedDetails = getCurrentLicenseDetails();
        LOG.logInfoExiting(methodName, updatedDetails);
        return updatedDetails;
    }

}
