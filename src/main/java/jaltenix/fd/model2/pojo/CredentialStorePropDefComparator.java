/*
 * Orders property definitions by sort number. It uses the property-definition id when the sort
 * numbers are equal or either one is null.
 */
package jaltenix.fd.model2.pojo;

import java.util.Comparator;

public class CredentialStorePropDefComparator implements Comparator<CredentialStorePropDefDataObject> {

    public int compare(CredentialStorePropDefDataObject p1, CredentialStorePropDefDataObject p2) {
        int result = 0;
        if(p1.getSortNumber() != null && p2.getSortNumber() != null) {
            result = Integer.compare(p1.getSortNumber(), p2.getSortNumber());
        }
        if(result == 0) {
            // Both ids are unboxed here, so each must be non-null whenever this tie-break runs.
            result = Long.compare(p1.getCredentialStorePropDefId(), p2.getCredentialStorePropDefId());
        }
        return result;
    }
}
