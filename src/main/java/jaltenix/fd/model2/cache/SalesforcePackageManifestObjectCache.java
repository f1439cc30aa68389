/*
 * Keeps SalesforcePackageWrapper objects by string key in one shared map that is emptied in full
 * every ten minutes. Expiry is checked only in getSalesforcePackageObject: once the window has
 * passed, it clears every entry and starts a new window before looking up the key. Otherwise
 * entries are added and removed by key, or all at once with clearAll.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.pojos.project.SalesforcePackageWrapper;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.Map;

public class SalesforcePackageManifestObjectCache
{
    private static final String CLZ_NAM = SalesforcePackageManifestObjectCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static final SalesforcePackageManifestObjectCache sSingleton = new SalesforcePackageManifestObjectCache();

    private Map<String, SalesforcePackageWrapper> mCache = new HashMap<String, SalesforcePackageWrapper>();
    /**
     * 1000 * 60 * 10 = 600,000 ms. The first window starts when the class is initialized, not on
     * first use.
     */
    private long mExpiresOn = System.currentTimeMillis() + (1000L * 60 * 10); // ten minutes from now, in millis

    public static SalesforcePackageManifestObjectCache singleton() { return sSingleton; }

    public synchronized SalesforcePackageWrapper getSalesforcePackageObject(String pKey)
    {
        String methodName = "getSalesforcePackageObject";

        LOG.logFinestEntering(methodName, pKey);

        // Example: with the window ending at E, a get at E + 1 clears all entries, sets the end to
        // that moment plus 600,000 ms, then returns null for the key.
        boolean expired = System.currentTimeMillis() > mExpiresOn;

        if(expired)
        {
            clearAll();
            mExpiresOn = System.currentTimeMillis() + (1000L * 60 * 10); // start a new ten minute window
        }

        SalesforcePackageWrapper salesforcePackage = mCache.get(pKey);

        LOG.logFinestExiting(methodName, salesforcePackage);

        return salesforcePackage;
    }

    public synchronized void addSalesforcePackageObject(String pKey, SalesforcePackageWrapper pSalesforcePackage)
    {
        String methodName = "addSalesforcePackageObject";

        LOG.logFinestEntering(methodName, pKey);

        // This method does not check expiry, so an entry added after the window ended is dropped
        // by the next get along with the rest. A later add under the same key replaces the earlier
        // wrapper.
        mCache.put(pKey, pSalesforcePackage);

        LOG.logInfo(methodName, "Adding Salesforce Package XML for key {0}", pKey);

        LOG.logFinestExiting(methodName);
    }

    public synchronized void clearSalesforcePackageXML(String pKey)
    {
        String methodName = "clearSalesforcePackageXML";

        LOG.logFinestEntering(methodName, "Clearing Salesforce Package XML for key {0}", pKey);

        mCache.remove(pKey);

        LOG.logFinestExiting(methodName);
    }

    public synchronized void clearAll()
    {
        String methodName = "clearAll";

        LOG.logInfo(methodName, "Clearing SalesforcePackageXML cache");

        mCache.clear();

        LOG.logFinestExiting(methodName);
    }
}
