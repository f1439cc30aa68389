/*
 * Holds a row's values in an array indexed by attribute, with both setters writing the same slot,
 * plus a helper that prefers a short text value over a long one.
 */
package jaltenix.fd.model2.jdbc.framework;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;

public class FlexDBQueryResultRow implements Serializable, FlexJDBCRow {
    private static final long serialVersionUID = 1019678886819211208L;
    /**
     * Never allocated here; a subclass must create the array with a slot for each attribute before
     * any get or set, or the call throws NullPointerException.
     */
    protected Serializable[] mValues;

    @Override
    public Serializable getAttributeValue(final int pAttributeIndex) {
        return mValues[pAttributeIndex];
    }

    @Override
    public void setAttributeValue(final int pAttributeIndex, final Serializable pValue) {
        mValues[pAttributeIndex] = pValue;
    }

    @Override
    public void fromDatabase(final int pAttributeIndex, final Serializable pValue) {
        mValues[pAttributeIndex] = pValue;
    }

    protected String _useSmallOrLargeColumnValue(String smallValue, String largeValue) {
        String value = null;
        if (FlexCommonUtils.isNotEmpty(smallValue)) {
            value = smallValue;
        } else {
            value = largeValue;
        }

        return value;
    }
}
