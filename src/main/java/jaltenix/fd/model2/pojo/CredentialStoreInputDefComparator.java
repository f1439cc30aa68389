/*
 * Orders input definitions by sort number. When the sort numbers tie or either one is null, it
 * orders them by input-definition id.
 */
package jaltenix.fd.model2.pojo;

import java.util.Comparator;

public class CredentialStoreInputDefComparator implements Comparator<CredentialStoreInputDefDataObject> {

    public int compare(CredentialStoreInputDefDataObject p1, CredentialStoreInputDefDataObject p2) {
        int result = 0;
        if(p1.getSortNumber() != null && p2.getSortNumber() != null) {
            result = Integer.compare(p1.getSortNumber(), p2.getSortNumber());
        }
        if(result == 0) {
            // Both ids are unboxed here, so neither may be null once the comparison reaches this
            // step.
            result = Long.compare(p1.getCredentialStoreInputDefId(), p2.getCredentialStoreInputDefId());
        }
        return result;
    }
}
