/*
 * Key made of a repository URL, branch and username, passed to StringsKeyPOJO in that order.
 */
package jaltenix.fd.model.integration.scm.git;

import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

class LocalRepositoryKey extends StringsKeyPOJO
{

    /**
     * default
     */
    private static final long serialVersionUID = 6167266254881905846L;

    LocalRepositoryKey(String pURL,String pBranch, String pUsername)
    {
        super(pURL,pBranch,pUsername);
    }
}
