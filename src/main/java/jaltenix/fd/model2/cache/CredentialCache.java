/*
 * Caches credential stores and credentials by id, loading misses through AsyncAPICall and
 * returning copies rather than the cached instances. Stores and credentials live in two separate
 * maps guarded by the instance lock, since every public method is synchronized. Credentials are
 * loaded in bulk the first time a lookup finds the credential map empty, and one at a time after
 * that. Clearing a store also evicts every cached credential belonging to it, while the clearAll
 * family empties whole maps.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.integration.credstore.Credential;
import jaltenix.fd.model.integration.credstore.CredentialStore;
import jaltenix.fd.model.integration.credstore.generic.GenericCredentialStore;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CredentialCache {

    private static final String CLZ_NAM = CredentialCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private static final CredentialCache sSingleton = new CredentialCache();

    private Map<Long, CredentialStore> mCredentialStoreCache = 
                        new HashMap<Long, CredentialStore>();
    private Map<Long, Credential> mCredentialCache =
                        new HashMap<Long, Credential>();

    private CredentialCache() {}

    static public CredentialCache singleton() {return sSingleton;}

    public synchronized CredentialStore getCredentialStore(Long pCredentialStoreId)
        throws FlexCheckedException
    {

        CredentialStore cachedStore = mCredentialStoreCache.get(pCredentialStoreId);

        if (cachedStore == null)
        {
            cachedStore = (CredentialStore)AsyncAPICall.singleton().invokeCacheAPI("getCredentialStore", pCredentialStoreId);
            mCredentialStoreCache.put(pCredentialStoreId, cachedStore);
        }

        try
        {
            // The copy gets a new properties map filled from the cached one, so adding or removing
            // keys on it leaves the cache untouched, though the property values themselves are the
            // same objects.
            CredentialStore clonedStore = (CredentialStore)cachedStore.getClass().newInstance();
            Map<String, Serializable> properties = new HashMap<String, Serializable>();
            clonedStore.setCredentialStoreName(cachedStore.getCredentialStoreName());
            properties.putAll(cachedStore.getCSInstanceProperties());
            clonedStore.setCSInstanceProperties(properties);

            // Handle special case of Generic Credential
            //
            if (clonedStore instanceof GenericCredentialStore)
            {
                GenericCredentialStore cachedGenericStore = (GenericCredentialStore)cachedStore;
                GenericCredentialStore clonedGenericStore = (GenericCredentialStore)clonedStore;
                // The parsed script object is shared with the cached store rather than rebuilt,
                // and the script source is copied alongside it.
                clonedGenericStore.setParsedScript(cachedGenericStore.getParsedScript());
                clonedGenericStore.setGroovyScriptSource(cachedGenericStore.getGroovyScriptSource());
            }
            return clonedStore;
        }
        catch (IllegalAccessException|InstantiationException e)
        {
            // Reflection failures from newInstance surface as an unchecked FlexRuntimeException
            // carrying the cause.
            throw new FlexRuntimeException("Error cloning Credential Store from cache.", e);
        }
    }

    public synchronized void clearCredentialStore(Long pCredentialStoreId)
    {
        final String methodName = "clearCredentialStore";
        LOG.logFinest("clearCredentialStore", "Clearning Credential Store Cache for id {0}", pCredentialStoreId);
        mCredentialStoreCache.remove(pCredentialStoreId);
        // Credentials are evicted too, matched on their credential store id, so the next
        // getCredential for any of them reloads it.
        clearCredentialsForStore(pCredentialStoreId);
    }

    public synchronized Credential getCredential(Long pCredentialId)
    {
        final String methodName = "getCredential";

        Credential cachedCredential = mCredentialCache.get(pCredentialId);

        if (cachedCredential == null)
        {
            LOG.logInfo("getCredential", "Query credential data for {0}", pCredentialId);
            // An empty map means nothing is cached, so every credential is fetched at once.
            // Example: the first request for id 7 loads them all and picks 7 out; after
            // clearCredential(7), with others still cached, a later request for 7 takes the
            // single-fetch branch. If the bulk list lacks the id, nothing is stored for it and
            // null is returned.
            if (mCredentialCache.isEmpty())
            {
                List<Credential> all = (List<Credential>)AsyncAPICall.singleton().invokeCacheAPI("getAllCredentials");
                for (Credential c: all)
                {
                    mCredentialCache.put(c.getCredentialId(), c);
                }
                cachedCredential = mCredentialCache.get(pCredentialId);
            }
            else
            {
                // The fetched value is stored even when it is null.
                cachedCredential = (Credential)AsyncAPICall.singleton().invokeCacheAPI("getCredential", pCredentialId);
                mCredentialCache.put(pCredentialId, cachedCredential);
            }
        }

        Credential clonedCredential = null;

        if (cachedCredential != null)
        {
            // The caller receives whatever Credential.clone produces, while the cached instance
            // stays in the map.
            clonedCredential = (Credential)cachedCredential.clone();
        }

        return clonedCredential;
    }

    public synchronized void clearCredential(Long pCredentialId)
    {
        final String methodName = "clearCredential";
        LOG.logInfo("clearCredential", "Clearing Credential Cache for id {0}", pCredentialId);
        mCredentialCache.remove(pCredentialId);
    }

    public synchronized void clearCredentialsForStore(Long pCredentialStoreId)
    {
        final String methodName = "clearCredentialsForStore";
        LOG.logInfo("clearCredentialsForStore", "Clearning Credential Cache for store {0}", pCredentialStoreId);
        // Removal goes through the iterator so the map can shrink during the walk without a
        // ConcurrentModificationException.
        for (Iterator<Map.Entry<Long, Credential>> iterator = mCredentialCache.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry<Long, Credential> entry = iterator.next();

            // Assumes each cached credential carries a non-null store id.
            if (entry.getValue().getCredentialStoreId().equals(pCredentialStoreId))
            {
                LOG.logInfo("clearCredentialsForStore", "Clearning Credential Cache for id {0}", entry.getValue().getCredentialId());

                iterator.remove();
            }
        }
    }

    public synchronized void clearAllCredentialStores()
    {
        final String methodName = "clearAllCredentialStores";
        LOG.logInfo(methodName, "Clear Credential Store Cache.");

        mCredentialStoreCache.clear();
    }

    public synchronized void clearAllCredentials()
    {
        final String methodName = "clearAllCredentials";
        LOG.logInfo(methodName, "Clear Credential Cache for all ids");

        mCredentialCache.clear();
    }

    /**
     * Both callees lock the same instance, and the lock is re-entrant, so holding it here makes
     * the two clears one atomic step.
     */
    public synchronized void clearAll()
    {
        clearAllCredentialStores();
        clearAllCredentials();
    }
}
