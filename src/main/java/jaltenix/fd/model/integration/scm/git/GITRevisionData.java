package jaltenix.fd.model.integration.scm.git;

import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

/**
 * GIT Revision Data.
 * 
 *
 */
public class GITRevisionData extends SCMSourceRevisionData {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 5902701289180479808L;

    /**
     * Returns the repository URL as the source location identifier.
     * 
     * @return repository URL
     */
    @Override
    public String getSourceLocationIdentifier() {
	// For git, the repository URL is what identifies the source location.
	return super.getRepositoryUrl();
    }

    /**
     * Return the short rev identifier for git revisions.
     * 
     * @param pRevision
     *            Revision to update
     * @return Cleaned revision
     */
    @Override
    public String abbreviatedRevision(String pRevision) {
	String rev = pRevision;
	// A null or empty revision is returned unchanged. Longer values are cut to 12 characters, the
	// same default that GITRepositoryFileCheckout uses.
	if (FlexCommonUtils.isNotEmpty(rev) && rev.length() > 12) {
	    rev = rev.substring(0, 12);
	}

	return rev;
    }
}
