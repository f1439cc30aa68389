/*
 * Requires one attribute to hold a value. It fails on null or on a string that
 * FlexCommonUtils.isEmpty treats as empty, throwing a validation exception that names the
 * attribute and the row's class.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;

public class FlexMandatoryValidator<R extends FlexDBRow<?, R>> extends FlexRowValidator<R> {

    private FlexDBColumn mDBColumn;

    public FlexMandatoryValidator(FlexDBTable<R> pDef, int pAttributeIndex) {
        this.mDBColumn = pDef.getColumns().get(pAttributeIndex);
    }

    public FlexMandatoryValidator(FlexDBColumn pDBColumn) {
        mDBColumn = pDBColumn;
    }

    /**
     * Unlike the precision and LOV validators, this checks the current value whether or not the
     * attribute was updated, so an untouched null still fails. Non-string values such as numbers
     * pass once they are non-null.
     */
    @Override
    public void validate(R pRow) {
        Serializable value = pRow.getAttributeValue(this.mDBColumn.getAttributeIndex());
        if (value == null) {
            FlexDeployValidationException valEx = new FlexDeployValidationException("FDML-99500", this.mDBColumn.getAttributeName(),
                    pRow.getClass().getSimpleName());
            valEx.setErrorAttributeError(valEx.getMessage());
            valEx.setErrorAttributeName(this.mDBColumn.getAttributeName());
            throw valEx;
        } else if (value instanceof String && FlexCommonUtils.isEmpty((String) value)) {
            FlexDeployValidationException valEx = new FlexDeployValidationException("FDML-99500", this.mDBColumn.getAttributeName(),
                    pRow.getClass().getSimpleName());
            valEx.setErrorAttributeError(valEx.getMessage());
            valEx.setErrorAttributeName(this.mDBColumn.getAttributeName());
            throw valEx;
        }
    }

}
