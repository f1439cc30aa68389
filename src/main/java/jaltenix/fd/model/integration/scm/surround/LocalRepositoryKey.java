package jaltenix.fd.model.integration.scm.surround;

import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

/**********************************************************************
 *
 * <p>Description:  Internal class to track local repositories
 *
 */

class LocalRepositoryKey extends StringsKeyPOJO {

    private static final long serialVersionUID = 1L;

    /**
     * Equality covers the URL, the branch and the repository, in that order.
     */
    LocalRepositoryKey(String pURL, String pBranch, String pRepository) {
        super(new String[]{pURL, pBranch, pRepository});
    }

}   //- end of class LocalRepositoryKey
