// Stand-in for the outside SCM client library's ClearCase connection test: runs cleartool.
package jaltenix.ffi.scm.clearcase;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.clearcase.helpers.FlexCCView;

/**
 * Checks that cleartool is installed and reaches the ClearCase registry. cleartool works as the
 * operating system user, so user and password only show up in the log.
 */
public class ClearCaseConnectivity {
	private static final String CLZ_NAM = ClearCaseConnectivity.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public ClearCaseConnectivity() {
	}

	/**
	 * Lists the VOBs of the registry; fails when cleartool is missing or the registry does not
	 * answer.
	 */
	public void test(String pURL, String pUser, String pPassword) throws FlexCheckedException {
		LOG.logInfo("test", "Testing ClearCase {0} as {1}", pURL, pUser);
		String host = FlexCCView.cleartool(null, "hostinfo", "-long");
		FlexCCView.cleartool(null, "lsvob", "-short");
		LOG.logFine("test", "ClearCase host information {0}", host);
	}
}
