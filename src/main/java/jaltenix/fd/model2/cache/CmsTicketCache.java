/*
 * Wraps a single ExpiringLRUCache of CMS ticket data keyed by ticket id, built with 1000 and one
 * hour, and passes gets and puts straight through to it.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model2.pojo.CmsTicketDataObject;

import java.util.List;

public class CmsTicketCache {


    private static CmsTicketCache   sSingleton = new CmsTicketCache();
    /**
     * 60 * 60 * 1000 = 3,600,000 milliseconds.
     */
    private static final long ONE_HOUR = 60 * 60 * 1000;
    private ExpiringLRUCache<Long, CmsTicketDataObject> mCache = new ExpiringLRUCache<Long, CmsTicketDataObject>(1000, ONE_HOUR);

    private CmsTicketCache() {}
    static public CmsTicketCache singleton() { return sSingleton; }

    public CmsTicketDataObject get(Long pCmsTickettId)
    {
        return mCache.get(pCmsTickettId);
    }

    public void put(Long pScmCommitId, CmsTicketDataObject pData)
    {
        mCache.put(pScmCommitId, pData);
    }

    public void putAll(List<CmsTicketDataObject> pList)
    {
        // Keys come from each object's getCmsTicketId, so a later item with the same id replaces
        // an earlier one; a null list throws NullPointerException.
        for (CmsTicketDataObject data: pList)
        {
            mCache.put(data.getCmsTicketId(), data);
        }
    }
}
