package jaltenix.fd.model2.api.internal;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.rest.FlexRESTClient;

/**
 * Probes gravatar.com reachability and records the outcome in GravatarAccessCache; it never
 * throws.
 */
public class CheckGravatarAccess extends AbstractAsyncAPICall<Object>  {

    private static final String     CLZ_NAM = CheckGravatarAccess.class.getName();
    private static final FlexLogger LOG     = FlexLogger.getLogger(CLZ_NAM);

    @Override
    public Object invokeMethod() throws Exception {
        String methodName = "invokeMethod";
        try {
            FlexRESTClient rc = new FlexRESTClient();
          // setting connect and read timeouts to 5s
            rc.setConnectTimeout(5000);
            rc.setReadTimeout(5000);
          // this url does not exist. But we are not really interested in the response
          rc = rc.url("https://gravatar.com/avatar/notfound");
          rc.setValidateResponse(false); // not interested in the response
          // Any completed response counts as accessible, since response validation is turned off.
          rc.get();
          LOG.logInfo(methodName, "gravatar.com is accessible");
          GravatarAccessCache.singleton().markAccessible();
        } catch (Exception e) {
          LOG.logWarning(methodName, "gravatar.com not accessible", e);
          GravatarAccessCache.singleton().markNotAccessible();
        }
        return null;
    }

}
