/*
 * Checks one flex field's string value against its metadata: it must parse as its declared data
 * type, numeric values must lie within the minimum and maximum, and strings must fit the length
 * limit. validate runs the three checks in that order and does nothing for an empty value. Each
 * failure throws FlexDeployValidationException with its own message code. The field given to the
 * constructor is only read, never changed.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.pojo.FlexFieldMetadataAndValue;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;

/**
 * This class validates Flex field value
 *
 */
public class ValidateFlexField {
    private static final String CLZ_NAM = ValidateFlexField.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    private FlexFieldMetadataAndValue mFlexFieldAndValue;

    public ValidateFlexField(FlexFieldMetadataAndValue pFlexField) {
        mFlexFieldAndValue = pFlexField;
    }

    /**
     * Validates Flex Field Value
     */
    public void validate() {
        // Empty values skip every check, so a missing value is not rejected here.
        if (FlexCommonUtils.isNotEmpty(mFlexFieldAndValue.getValue())) {
            validateFlexFieldValueAsPerDataType();
            validateFlexFieldValueForNumberRange();
            validateFlexFieldValueForStringLengthPrecision();
        }

    }

    /**
     * This method validates the flex field value based on data type and returns as POJO
     *
     * @return Flex Field Value as POJO
     * @throws FlexDeployValidationException
     */
    public Serializable validateFlexFieldValueAsPerDataType() {
        // The data type name picks the parser. validate ignores the parsed result and uses this
        // method only for its exception.
        DataTypeEnum dataType = DataTypeEnum.getInstance(mFlexFieldAndValue.getDatatype());
        String strValue = mFlexFieldAndValue.getValue();
        Serializable serValue = null;

        if (FlexCommonUtils.isNotEmpty(strValue)) {
            // An unparseable value is logged and then raises FDML-00501 with the value, the type
            // and the display name.
            if (!dataType.isValid(strValue)) {
                LOG.logInfo("validateFlexFieldValueAsPerDataType",
                        "Flex field value {0} for {1} is not valid as per Data Type {2}", new Object[]{strValue,
                        mFlexFieldAndValue.getDisplayName(), mFlexFieldAndValue.getDatatype()});
                throw new FlexDeployValidationException("FDML-00501", strValue, mFlexFieldAndValue.getDatatype(),
                        mFlexFieldAndValue.getDisplayName());
            }
            serValue = dataType.fromString(strValue);
        }
        return serValue;
    }

    /**
     * This method validates the flex field value Integer,Float,Long,Double based on the Range of flex field
     * values
     *
     * @throws FlexDeployValidationException
     */
    public void validateFlexFieldValueForNumberRange() {

        // Only these four type names, matched case-sensitively, get range checks.
        if (("Double".equals(mFlexFieldAndValue.getDatatype()) || "Long".equals(mFlexFieldAndValue.getDatatype())
                || "Integer".equals(mFlexFieldAndValue.getDatatype())
                || "Float".equals(mFlexFieldAndValue.getDatatype()))
                && (FlexCommonUtils.isNotEmpty(mFlexFieldAndValue.getValue()))) {

            try {
                if (mFlexFieldAndValue.getMinValue() != null) {

                    // The value is rounded up before it is compared with the minimum. With minimum
                    // 5, "4.2" becomes 5.0 and passes, while "3.9" becomes 4.0 and fails with
                    // FDML-00167.
                    if (Math.ceil(new Double(mFlexFieldAndValue.getValue())) < mFlexFieldAndValue.getMinValue().longValue()) {
                        throw new FlexDeployValidationException("FDML-00167", mFlexFieldAndValue.getDisplayName(),
                                mFlexFieldAndValue.getValue(), mFlexFieldAndValue.getMinValue());
                    }

                }
                if (mFlexFieldAndValue.getMaxValue() != null) {
                    // The maximum is compared with the unrounded value. With maximum 10, "10"
                    // passes and "10.5" fails with FDML-00168.
                    if (new Double(mFlexFieldAndValue.getValue()) > mFlexFieldAndValue.getMaxValue().longValue()) {
                        throw new FlexDeployValidationException("FDML-00168", mFlexFieldAndValue.getDisplayName(),
                                mFlexFieldAndValue.getValue(), mFlexFieldAndValue.getMaxValue());
                    }

                }
            } catch (NumberFormatException nfe) {
                // A value that does not parse as a double is reported as FDML-00191, with the
                // parser's error text.
                throw new FlexDeployValidationException("FDML-00191", mFlexFieldAndValue.getDisplayName(),
                        mFlexFieldAndValue.getValue(), nfe.toString());
            }
        }

    }

    /**
     * This method validates the flex field Value(String DataType ) based on length precision
     *
     * @throws FlexDeployValidationException
     */
    public void validateFlexFieldValueForStringLengthPrecision() {
        if ("String".equals(mFlexFieldAndValue.getDatatype())
                && FlexCommonUtils.isNotEmpty(mFlexFieldAndValue.getValue())) {
            // A null or zero length means there is no limit.
            if (mFlexFieldAndValue.getLength() != null && mFlexFieldAndValue.getLength().longValue() != 0L) {
                // Length counts Java chars. With limit 5, "abcdef" (6 chars) fails with
                // FDML-00166.
                if (mFlexFieldAndValue.getValue().length() > mFlexFieldAndValue.getLength()) {
                    throw new FlexDeployValidationException("FDML-00166", mFlexFieldAndValue.getDisplayName(),
                            mFlexFieldAndValue.getValue(), mFlexFieldAndValue.getLength());
                }

            }
        }
    }
}
