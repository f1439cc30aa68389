/*
 * Orders property values by the sort number and then the id of the property definition each one
 * points to. Those definitions are looked up in the shared provider cache singleton.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.cache.CredentialStoreProviderCache;

import java.util.Comparator;

public class CredentialStorePropertyComparator implements Comparator<CredentialStorePropertyDataObject> {

    public int compare(CredentialStorePropertyDataObject pFirst, CredentialStorePropertyDataObject pSecond) {
        int result = 0;
        // Each property's definition id must resolve to a definition in the cache, because the
        // result is dereferenced right away.
        CredentialStorePropDefDataObject p1 = CredentialStoreProviderCache.singleton().getCredentialStorePropDef(pFirst.getCredentialStorePropDefId());
        CredentialStorePropDefDataObject p2 = CredentialStoreProviderCache.singleton().getCredentialStorePropDef(pSecond.getCredentialStorePropDefId());
        // Equal or missing sort numbers defer to the definition id, the same rule as
        // CredentialStorePropDefComparator.
        if(p1.getSortNumber() != null && p2.getSortNumber() != null) {
            result = Integer.compare(p1.getSortNumber(), p2.getSortNumber());
        }
        if(result == 0) {
            result = Long.compare(p1.getCredentialStorePropDefId(), p2.getCredentialStorePropDefId());
        }
        return result;
    }
}
