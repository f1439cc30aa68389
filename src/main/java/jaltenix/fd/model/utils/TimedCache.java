/*
 * Stores values in a map, each wrapped with an expiry time that is set at put. get treats expired
 * entries as absent and removes them when it finds them. get, put, remove and clear are
 * synchronized on the cache.
 */
package jaltenix.fd.model.utils;

import java.util.HashMap;
import java.util.Map;

public class TimedCache<K, V>
{
	private Map<K, ExpirableEntry> mCache = new HashMap<K, ExpirableEntry>();
	private long mExpiryMillis = 600000;//10 minutes
	
	public TimedCache(long expiryMillis)
	{
		// Zero or negative lifetimes keep the 10-minute default.
		if (expiryMillis > 0)
		{
			this.mExpiryMillis = expiryMillis;
		}
	}
	
	public synchronized V get(K key)
	{
		ExpirableEntry entry = mCache.get(key);
		if (entry != null)
		{
			if (!entry.isExpired())
			{
				// This is an unchecked cast, and a stored null returns null just like a miss.
				return (V) entry.getActualObject();
			}
			else
			{
				mCache.remove(key);
				return null;
			}
		}
		return null;
	}
	
	public synchronized void remove(K key)
	{
		mCache.remove(key);
	}
	
	public synchronized void put(K key, V value)
	{
		ExpirableEntry entry = new ExpirableEntry(value, this.mExpiryMillis);
		mCache.put(key, entry);
	}
	
	public synchronized void clear()
	{
		mCache.clear();
	}
	
	class ExpirableEntry
	{
		
		private Object mActualObject;
		long mCreatedOn = -1;
		long mExpiresOn = -1;
		
		ExpirableEntry(Object entry, long expiryMillis)
		{
			this.mActualObject = entry;
			this.mCreatedOn = System.currentTimeMillis();
			this.mExpiresOn = this.mCreatedOn + expiryMillis;
		}
		
		public Object getActualObject()
		{
			return mActualObject;
		}
		
		boolean isExpired()
		{
			// The check is strictly after the deadline, so an entry is still live at exactly its
			// expiry millisecond.
			return (System.currentTimeMillis() > mExpiresOn);
		}
	}
}
