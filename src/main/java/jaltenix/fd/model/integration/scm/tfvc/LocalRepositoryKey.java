package jaltenix.fd.model.integration.scm.tfvc;

import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

/**
 * Cache key made of a TFVC URL and path.
 */
public class LocalRepositoryKey extends StringsKeyPOJO
{
    private static final long serialVersionUID = 6509760364180452653L;

    public LocalRepositoryKey(String pURL, String pPath)
    {
        // The key is made only of the URL and path, so users or workspace names that differ still
        // share one repository.
        super(new String[] { pURL, pPath });
    }
}
