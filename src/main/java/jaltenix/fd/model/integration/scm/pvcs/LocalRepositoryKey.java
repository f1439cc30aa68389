package jaltenix.fd.model.integration.scm.pvcs;

import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

/**
 * Simple key class for local repository caching.
 */
public class LocalRepositoryKey extends StringsKeyPOJO
{
	private final static long serialVersionUID = -7821467490170658174L;

	/**
	 * Package-private, so only this package builds keys; the field order must match the one used
	 * in lookups.
	 */
	LocalRepositoryKey(String pProjectDB, String pVersion, String pProjectPath)
	{
		super(new String[] {pProjectDB, pVersion, pProjectPath});
	}
} // End class...
