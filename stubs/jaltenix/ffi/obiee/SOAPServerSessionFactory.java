// Stand-in for the outside OBIEE web catalog client library's session factory.
package jaltenix.ffi.obiee;

/**
 * Builds the catalog session for a BI project type: ORACLE_BI_V2 paths carry the object type as
 * extension (a/b.folder), ORACLE_BI paths are plain catalog paths.
 */
public final class SOAPServerSessionFactory {
	private static final String V2_PROJECT_TYPE = "ORACLE_BI_V2";

	private SOAPServerSessionFactory() {
	}

	public static SOAPServerSession getInstance(String pProjectType, String pHost, String pPort, String pUser, String pPassword, boolean pUseSSL, String pAnalyticsWSDLPath) {
		return new SOAPServerSession(pHost, pPort, pUser, pPassword, pUseSSL, pAnalyticsWSDLPath, V2_PROJECT_TYPE.equals(pProjectType));
	}
}
