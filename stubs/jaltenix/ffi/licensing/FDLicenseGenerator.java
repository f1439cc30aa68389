// Stand-in for the outside licensing library's key decoder/encoder. It accepts no key and makes
// none: the real key format is not available here.
package jaltenix.ffi.licensing;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * Licence key decoder and encoder that refuses every key: decrypt always ends in the invalid
 * licence error (code FDML-10000), encrypt always fails as not available. No licence check can
 * pass through it.
 */
public class FDLicenseGenerator {
	private static final String CLZ_NAM = FDLicenseGenerator.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private static final String EXC_LICENSE_INVALID = "FDML-10000";

	public FDLicenseGenerator() {
	}

	/**
	 * Never decodes a key: every key, null or empty included, is rejected as invalid.
	 */
	public LicenseInfo decrypt(String pLicenseKey) {
		LOG.logWarning("decrypt", "License key rejected: license keys cannot be validated by this installation");
		throw new FlexRuntimeException(EXC_LICENSE_INVALID, "Invalid license key: license keys cannot be validated by this installation");
	}

	/**
	 * Never makes a key.
	 */
	public String encrypt(LicenseInfo pLicenseInfo) {
		throw new FlexRuntimeException("License key generation is not available in this installation");
	}
}
