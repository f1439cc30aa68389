/*
 * Checks one attribute against a fixed list of allowed strings. The constructor picks the column
 * and splits the comma-separated list once. validate then throws a validation exception naming the
 * attribute when a changed value is not in that list.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * This class contains logic to perform validations / check constraint tests  for<br>
 * an attribute. If the value is not in the static list (set of constants) then<br>
 * FlexDeployValidationException will be thrown.
 */
public class FlexStaticLOVValidator<R extends FlexDBRow<?,R>> extends FlexRowValidator<R> {

    private FlexDBColumn mDBColumn;
    private List<String> mLov;

    public FlexStaticLOVValidator(FlexDBTable<R> pDef, int pAttributeIndex, String pCSVList) {
        // Looks the column up by list position, so the table's column list must be ordered by
        // attribute index.
        this.mDBColumn = pDef.getColumns().get(pAttributeIndex);
        this.mLov = FlexCommonUtils.toList(pCSVList);
    }

    @Override
    public void validate(R pRow) {
        // Only validate if attribute is modified
        if (pRow.isAttributeUpdated(this.mDBColumn.getAttributeIndex())) {
            Serializable value = pRow.getAttributeValue(this.mDBColumn.getAttributeIndex());
            // Null and non-String values pass unchecked, as do empty strings below. Matching uses
            // List.contains, so it is exact and case-sensitive.
            if ((value != null) && (value instanceof String)) {
                String strValue = (String)value;
                if (FlexCommonUtils.isNotEmpty(strValue)) {
                    if (!this.mLov.contains(strValue)) {
                        FlexDeployValidationException valEx = new FlexDeployValidationException("FDML-99503", 
                                                                                               this.mDBColumn.getAttributeName(), 
                                                                                               this.mLov);
                        // Copies the message and attribute name onto the exception so the error
                        // can be reported against that field.
                        valEx.setErrorAttributeError(valEx.getMessage());
                        valEx.setErrorAttributeName(this.mDBColumn.getAttributeName());
                        throw valEx;
                    }
                }
            }
        }
    }
}
