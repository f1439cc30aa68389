package jaltenix.fd.model.integration.scm.svn;

import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

/**********************************************************************
 *
 * <p>Description:  Internal class to track local repositories
 */

public class LocalRepositoryKey extends StringsKeyPOJO {

    private static final long serialVersionUID = -8685510674145007790L;

    /**
     * Equality covers the URL and the path, in that order.
     */
    public LocalRepositoryKey(String pURL, String pPath) {
        super(new String[]{pURL, pPath});
    }

}   //- end of class LocalRepositoryKey
