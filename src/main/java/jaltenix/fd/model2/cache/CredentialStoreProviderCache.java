/*
 * Caches every credential store input definition and property definition, each keyed by its own
 * id, in two maps. Each map is filled in one bulk AsyncAPICall fetch the first time a lookup of
 * its kind runs. Lookups never fetch single ids: an id absent from the loaded map yields null
 * until clear sets both maps to null. After that, the next lookup of each kind reloads its whole
 * map.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.pojo.CredentialStoreInputDefDataObject;
import jaltenix.fd.model2.pojo.CredentialStorePropDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CredentialStoreProviderCache
{
    private static final String CLZ_NAM = CredentialStoreProviderCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static final CredentialStoreProviderCache sSingleton =
        new CredentialStoreProviderCache();

    /**
     * Map of all credential store inputs for all providers. Key is the
     * credential store input id while the value is the credential store input.
     */
    private Map<Long, CredentialStoreInputDefDataObject> mInputsCache = null;

    /**
     * Map of all credential store properties for all providers. Key is the
     * credential store property id while the value is the credential store property.
     */
    private Map<Long, CredentialStorePropDefDataObject> mPropsCache = null;

    private CredentialStoreProviderCache() {}

    static public CredentialStoreProviderCache singleton() {return sSingleton;}

    public synchronized void clear()
    {
        final String methodName = "clear";
        LOG.logInfo(methodName, "Clear cache.");
        // Nulling rather than emptying the maps is what triggers the reload; an empty map would be
        // treated as already loaded.
        mInputsCache = null;
        mPropsCache = null;
    }

    public synchronized CredentialStoreInputDefDataObject getCredentialStoreInputDef(Long pCredentialStoreInputDefId)
    {
        CredentialStoreInputDefDataObject dobj = null;

        if (mInputsCache == null)
        {
            List<CredentialStoreInputDefDataObject> dobjs = 
                (List<CredentialStoreInputDefDataObject>)AsyncAPICall.singleton().invokeCacheAPI("getAllCredentialStoreInputDefs");

            mInputsCache = new HashMap<>();

            for (CredentialStoreInputDefDataObject i: dobjs)
            {
                // If two definitions share an id, the one later in the fetched list wins.
                mInputsCache.put(i.getCredentialStoreInputDefId(), i);
            }
        }
        dobj = mInputsCache.get(pCredentialStoreInputDefId);
        return dobj;
    }

    public synchronized CredentialStorePropDefDataObject getCredentialStorePropDef(Long pCredentialStorePropDefId)
    {
        CredentialStorePropDefDataObject dobj = null;

        // Loaded independently of the inputs map, so one kind can be cached while the other is
        // still null.
        if (mPropsCache == null)
        {
            List<CredentialStorePropDefDataObject> dobjs = 
                (List<CredentialStorePropDefDataObject>)AsyncAPICall.singleton().invokeCacheAPI("getAllCredentialStorePropDefs");

            mPropsCache = new HashMap<>();

            for (CredentialStorePropDefDataObject p: dobjs)
            {
                mPropsCache.put(p.getCredentialStorePropDefId(), p);
            }
        }
        dobj = mPropsCache.get(pCredentialStorePropDefId);
        return dobj;
    }
}
