/*
 * Attribute-set behavior that shortens String values to the column's precision and passes null and
 * non-String values through unchanged.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.List;

public class FlexTruncateRowAttributeSetBehavior<R extends FlexDBRow<?,R>> extends FlexRowAttributeSetBehavior<R> {

    public FlexTruncateRowAttributeSetBehavior(FlexDBTable<R> pFlexDBTable, int pAttributeIndex) {
        super(pFlexDBTable, pAttributeIndex);
    }

    @Override
    public Serializable adjustValue(Serializable pValue) {
        if ((pValue != null) && (pValue instanceof String)) {
            String truncated = (String)pValue;
            // The column is found by list position at the attribute index, so the table's column
            // list must follow attribute order.
            int precision = ((FlexDBColumn) this.getDef().getColumns().get(this.getAttributeIndex())).getPrecision();
            // Keep only the first chunk that fits the column precision
            List<String> chunks = FlexCommonUtils.splitStringIntoChunks(truncated, precision);
            // The remaining chunks are discarded, so an overlong value is cut rather than
            // rejected.
            truncated = chunks.get(0);
            return truncated;
        }
        else {
            return pValue;
        }
    }
}
