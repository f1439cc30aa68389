/*
 * Lowercases string values assigned to one attribute; non-strings, including null, are returned
 * unchanged.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

import java.io.Serializable;

public class FlexLowercaseRowAttributeSetBehavior<R extends FlexDBRow<?, R>> extends FlexRowAttributeSetBehavior<R> {

    public FlexLowercaseRowAttributeSetBehavior(FlexDBTable<R> pFlexDBTable, int pAttributeIndex) {
        super(pFlexDBTable, pAttributeIndex);
    }

    /**
     * toLowerCase() without arguments uses the JVM's default locale, so the result for some
     * letters depends on that setting.
     */
    @Override
    public Serializable adjustValue(Serializable pValue) {
        if (pValue != null && pValue instanceof String) {
            return ((String)pValue).toLowerCase();
        } else {
            return pValue;
        }
    }

}
