/*
 * Cache key built from the URL, branch and module strings, in that order, as passed by the
 * factory.
 */
package jaltenix.fd.model.integration.scm.cvs;

import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

/**
 * The key to the local repositories cache
 */
class LocalRepositoryKey extends StringsKeyPOJO {

	LocalRepositoryKey(String pURL, String pBranch, String pModule) {
		
		super(new String[] {pURL, pBranch, pModule});
	}
	
	private static final long serialVersionUID = -6842690555907040620L;
}
