/*
 * Read-only view of the PipelineStageGateDataObject supplied at construction. Id, name and
 * description pass straight through on each call. The stored gate type string is turned into an
 * ExecutionUnitTypes constant, and that constant's name is what getGateType returns.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.enums.release.ExecutionUnitTypes;
import jaltenix.fd.model2.pojo.PipelineStageGateDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class NotifGate extends BasePOJO {

    private static final long serialVersionUID = 5753207608082160241L;

    private final PipelineStageGateDataObject mDataObject;

    public NotifGate(PipelineStageGateDataObject pDataObject) {
        this.mDataObject = pDataObject;
    }

    @SuggestionMethodMeta(description = "Returns the internal generated identifier of this pipeline gate.", params = {})
    public Long getId() {
        return getDataObject().getPipelineStageGateId();
    }

    @SuggestionMethodMeta(description = "Returns the name of this pipeline gate.", params = {})
    public String getName() {
        return getDataObject().getName();
    }

    @SuggestionMethodMeta(description = "Returns the type of this pipeline gate.", params = {})
    public ExecutionUnitTypes getGateTypeEnum() {
        // When FlexCommonUtils.isNotEmpty rejects the type string, null is returned without
        // calling valueOf. A string that matches no constant name exactly makes valueOf throw
        // IllegalArgumentException.
        if (FlexCommonUtils.isNotEmpty(getDataObject().getGateType()))
            return ExecutionUnitTypes.valueOf(getDataObject().getGateType());

        return null;
    }

    @SuggestionMethodMeta(description = "Returns the type name of this pipeline gate.", params = {})
    public String getGateType() {
        // Converts the type twice, once for the check and once for the name, so the same null and
        // unknown-string rules apply here as in getGateTypeEnum.
        if (getGateTypeEnum() != null)
            return getGateTypeEnum().getName();

        return null;
    }

    @SuggestionMethodMeta(description = "Returns the optional description of this pipeline gate.", params = {})
    public String getDescription() {
        return getDataObject().getDescription();
    }

    private PipelineStageGateDataObject getDataObject() {
        return mDataObject;
    }

}
