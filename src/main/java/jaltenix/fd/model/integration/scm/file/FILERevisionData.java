package jaltenix.fd.model.integration.scm.file;

import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;

/**
 * Implementation specific class for a FILE Source Location.
 */
public class FILERevisionData extends SCMSourceRevisionData {

	private static final long serialVersionUID = 7127999160077585931L;

	/*************************************************** Implemented Methods **********************************************************/
	@Override
	public String getSourceLocationIdentifier() {
		// For this source type the repository URL serves as the location identifier.
		return getRepositoryUrl();
	}
}
