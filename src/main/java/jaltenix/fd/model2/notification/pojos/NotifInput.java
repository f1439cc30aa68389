/*
 * Wraps one workflow request input record with a display name, description and data type, all
 * fixed at construction. The code and raw value come from the record. The name falls back to the
 * code when no display name is set. The value is either masked for encrypted inputs or converted
 * from its stored string by the data type enum.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.pojo.WorkflowRequestInputDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;

public class NotifInput extends BasePOJO {

    private static final long serialVersionUID = 3207253543543960917L;

    private final WorkflowRequestInputDataObject mWorkflowRequestInputDataObject;
    private final String mDisplayName;
    private final String mDescription;
    private final DataTypeEnum mDataTypeEnum;

    public NotifInput(WorkflowRequestInputDataObject pWorkflowRequestInputDataObject, String pDisplayName, String pDescription,
            DataTypeEnum pDataTypeEnum) {
        this.mWorkflowRequestInputDataObject = pWorkflowRequestInputDataObject;
        this.mDisplayName = pDisplayName;
        this.mDescription = pDescription;
        this.mDataTypeEnum = pDataTypeEnum;
    }

    @SuggestionMethodMeta(description = "Returns the internal identifier of the input.", params = {})
    public Long getId() {
        return getDataObject().getWorkflowRequestId();
    }

    @SuggestionMethodMeta(description = "Returns the code of the Input.", params = {})
    public String getCode() {
        return getDataObject().getWorkflowRequestInputKey();
    }

    @SuggestionMethodMeta(description = "Returns the display name of the Input.", params = {})
    public String getName() {
        // When FlexCommonUtils.isEmpty accepts the display name, the input key from getCode is
        // used instead. A record with key X and no display name therefore reports the name X.
        if (FlexCommonUtils.isEmpty(mDisplayName)) {
            return getCode();
        }

        return mDisplayName;
    }

    @SuggestionMethodMeta(description = "Returns the optional description of the Input.", params = {})
    public String getDescription() {
        return mDescription;
    }

    @SuggestionMethodMeta(description = "Returns an Enum representing the datatype of the Input.", params = {})
    public DataTypeEnum getTypeEnum() {
        return mDataTypeEnum;
    }

    @SuggestionMethodMeta(description = "Returns the datatype name of the Input.", params = {})
    public String getType() {
        // Null when no data type was given at construction, matching getValue, which also returns
        // null in that case for unencrypted inputs.
        if (getTypeEnum() != null)
            return getTypeEnum().getType();

        return null;
    }

    @SuggestionMethodMeta(
            description = "Returns the value of this Input.  Type will be a Java primitive wrapper according to its defined datatype (Boolean, Double, Float, Integer, Long, String).",
            params = {})
    public Serializable getValue() {
        Serializable value = null;

        // Encrypted inputs always report the fixed text *** whatever their data type, and their
        // stored value is never read or converted.
        if (getDataObject().getIsEncrypted()) {
            value = "***";
        } else if (mDataTypeEnum != null) {
            value = mDataTypeEnum.fromString(getDataObject().getWorkflowRequestInputValue());
        }

        return value;
    }

    private WorkflowRequestInputDataObject getDataObject() {
        return mWorkflowRequestInputDataObject;
    }
}
