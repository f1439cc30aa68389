/*
 * Rejects an updated string attribute that is longer than its column's precision, treating the
 * precision as a maximum character count.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;

import java.io.Serializable;

public class FlexPrecisionValidator<R extends FlexDBRow<?, R>> extends FlexRowValidator<R> {

    private FlexDBColumn mDBColumn;

    public FlexPrecisionValidator(FlexDBTable<R> pDef, int pAttributeIndex) {
        mDBColumn = pDef.getColumns().get(pAttributeIndex);
    }

    public FlexPrecisionValidator(FlexDBColumn pDBColumn) {
        mDBColumn = pDBColumn;
    }

    @Override
    public void validate(R pRow) {
        // Runs only when the attribute was updated in this row, so loaded values that were left
        // unchanged are not rechecked; null and non-string values pass.
        if (pRow.isAttributeUpdated(this.mDBColumn.getAttributeIndex())) {
            Serializable value = pRow.getAttributeValue(this.mDBColumn.getAttributeIndex());
            if (value != null && value instanceof String) {
                String strValue = (String) value;
                // String.length counts UTF-16 units. For example, with precision 10, an
                // 11-character value throws FDML-99501 with the attribute name and 10, while
                // exactly 10 characters passes.
                if (strValue.length() > this.mDBColumn.getPrecision()) {
                    FlexDeployValidationException valEx = new FlexDeployValidationException("FDML-99501", this.mDBColumn.getAttributeName(),
                            this.mDBColumn.getPrecision());
                    valEx.setErrorAttributeError(valEx.getMessage());
                    valEx.setErrorAttributeName(this.mDBColumn.getAttributeName());
                    throw valEx;
                }
            }
        }
    }

}
