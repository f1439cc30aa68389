/*
 * Cache key for the repository factory, built from URL, VOB and stream in that order.
 */
package jaltenix.fd.model.integration.scm.ccucm;

import jaltenix.ff.common.core.pojos.StringsKeyPOJO;

public class LocalRepositoryKey extends StringsKeyPOJO {

   LocalRepositoryKey(String pURL, String pVob, String pStream) {
      super(new String[]{pURL, pVob, pStream});
   }

}
