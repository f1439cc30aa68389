/*
 * Validates one workflow input value, given as a string, against its input definition. validate
 * runs a data type check and then, for Double and Integer types, a min/max range check. An empty
 * value skips both checks and passes. Each failed check throws FlexDeployValidationException, so a
 * caller learns of a failure only through the exception.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.pojo.WorkflowInputDefDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;

public class ValidateWorkflowInput {

    private static final String CLZ_NAM = ValidateWorkflowInput.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);


    private WorkflowInputDefDataObject mWfInput;
    private String mStrInputValue;

    public ValidateWorkflowInput(WorkflowInputDefDataObject wfInput, String strInputValue) {
        mWfInput = wfInput;
        mStrInputValue = strInputValue;
    }

    /**
     * The type check runs first, so a value its type rejects fails with FDML-00501 before the
     * range check parses it as a double.
     */
    public void validate() {
        if (FlexCommonUtils.isNotEmpty(mStrInputValue)) {

            validateWorkflowInputValueAsPerDataType();

            validateWorkflowInputValueForNumberRange();
        }
    }

    /**
     * Returns the value as converted by the data type, or null for an empty input.
     */
    public Serializable validateWorkflowInputValueAsPerDataType() {

        Serializable serValue = null;

        if (FlexCommonUtils.isNotEmpty(mStrInputValue)) {
            if (!mWfInput.getType().isValid(mStrInputValue)) {
                LOG.logInfo("validateWorkflowInputValueAsPerDataType", "Workflow input value {0} for {1} is not valid as per Data Type {2}", new Object[]{mStrInputValue, mWfInput.getDisplayName(), mWfInput.getType()});
                throw new FlexDeployValidationException("FDML-00501", mStrInputValue, mWfInput.getType(), mWfInput.getDisplayName());
            }

            serValue = mWfInput.getType().fromString(mStrInputValue);
        }

        return serValue;
    }

    public void validateWorkflowInputValueForNumberRange() {

        DataTypeEnum dataType = mWfInput.getType();

        // Integer inputs are parsed as double too, so "12" becomes 12.0 and is compared against
        // the Long bounds.
        if (FlexCommonUtils.isNotEmpty(mStrInputValue) && (DataTypeEnum.Double.equals(dataType) || DataTypeEnum.Integer.equals(dataType))) {
            Double value = Double.parseDouble(mStrInputValue);

            Long max = mWfInput.getMaxValue();
            Long min = mWfInput.getMinValue();

            // Bounds are inclusive, and a null bound is not checked. With max 10, "10" passes and
            // "10.5" throws FDML-00181, whose message reports both bounds.
            if ((max != null && value > max)) {
                throw new FlexDeployValidationException("FDML-00181", mWfInput.getDisplayName(), mWfInput.getMinValue(), mWfInput.getMaxValue());
            } else if (min != null && value < min) {
                throw new FlexDeployValidationException("FDML-00181", mWfInput.getDisplayName(), mWfInput.getMinValue(), mWfInput.getMaxValue());
            }

        }

    }

}
