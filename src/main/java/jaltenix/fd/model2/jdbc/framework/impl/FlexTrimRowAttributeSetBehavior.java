/*
 * Attribute-set behavior that strips leading and trailing whitespace from String values and passes
 * null and non-String values through unchanged; for example "  abc " becomes "abc".
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

import java.io.Serializable;

public class FlexTrimRowAttributeSetBehavior<R extends FlexDBRow<?,R>> extends FlexRowAttributeSetBehavior<R> {
    public FlexTrimRowAttributeSetBehavior(FlexDBTable<R> pFlexDBTable, int pAttributeIndex) {
        super(pFlexDBTable, pAttributeIndex);
    }

    @Override
    public Serializable adjustValue(Serializable pValue) {
        if ((pValue != null) && (pValue instanceof String)) {
            return ((String)pValue).trim();
        }
        else {
            return pValue;
        }
    }
}
