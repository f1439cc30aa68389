package jaltenix.fd.model2.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map of at most a fixed number of entries that drops the least recently used entry (by get or
 * put) when a new one would exceed the size. Not synchronized; callers lock around it.
 */
public class LRUCache<K, V> extends LinkedHashMap<K, V>
{
    private static final long serialVersionUID = 4311538745166462941L;

    private final int mMaxEntries;

    public LRUCache(int pMaxEntries)
    {
        super(16, 0.75f, true);
        mMaxEntries = pMaxEntries;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> pEldest)
    {
        return size() > mMaxEntries;
    }
}
