/*
 * Wraps an LRUCache by storing each value with an absolute expiry time; get returns only unexpired
 * values and removes stale ones on the spot, while put always stamps a fresh deadline.
 */
package jaltenix.fd.model2.cache;

public class ExpiringLRUCache<K, V> 
{
    private LRUCache<K, ExpirableData<V>> mCache = null;
    private long mExpiryMillis;

    public ExpiringLRUCache(int cacheSize, long pExpiryMillis) 
    {
        mCache = new LRUCache<K, ExpirableData<V>> (cacheSize);
        mExpiryMillis = pExpiryMillis;
    }

    public synchronized void remove (K pKey)
    {
        mCache.remove (pKey);
    }

    public synchronized V get(K pKey) 
    {
        ExpiringLRUCache<K, V>.ExpirableData<V> v = mCache.get(pKey);
        if (v != null) 
        {
            if (v.isExpired() == false) 
            {
            	return (v.mValue);
            } 
            else 
            {
            	mCache.remove(pKey);
            }
        }
        return null;
    }

    public synchronized void put(K pKey, V pValue) 
    {
        ExpiringLRUCache<K, V>.ExpirableData<V> v = new ExpirableData<V>(pValue, mExpiryMillis);
        mCache.put(pKey, v);
    }

    class ExpirableData<V> 
    {
        private V mValue;
        private long mExpiresOn = -1;

        ExpirableData(V val, long pExpiryMillis)
        {
            mValue = val;
            // The deadline is fixed at creation: a 5000 ms expiry put at time 1000 expires at
            // 6000, and since isExpired uses a strict greater-than, a get at exactly 6000 still
            // returns the value.
            mExpiresOn = System.currentTimeMillis () + pExpiryMillis;
        }

        boolean isExpired() 
        {
            return System.currentTimeMillis() > mExpiresOn;
        }
    }
}
