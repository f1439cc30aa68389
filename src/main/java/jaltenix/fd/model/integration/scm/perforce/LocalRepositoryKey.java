package jaltenix.fd.model.integration.scm.perforce;

import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

/**
 * Simple key class for local repository caching.
 */
public class LocalRepositoryKey extends StringsKeyPOJO
{
	private final static long serialVersionUID = -8685510674145007790L;

	/**
	 * Cache identity is host, path and project id as strings; a null project id becomes "null".
	 */
	public LocalRepositoryKey(String pURL, String pPath, String pProjectId)
	{
		super(new String[]{pURL, pPath, pProjectId});
	}
} // End class...
