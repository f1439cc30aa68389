/*
 * Wraps one pipeline stage step row for notifications, returning its id, name, description and
 * role id from the row and turning the stored step type text into an ExecutionUnitTypes constant
 * on request. Nothing is cached or loaded lazily, so every getter reads the row held since
 * construction.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.enums.release.ExecutionUnitTypes;
import jaltenix.fd.model2.pojo.PipelineStageStepDataObject;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class NotifStep extends BasePOJO
{
    // ---------- Fields ---------- //
    
    private static final long serialVersionUID = 8855206728778115402L;

    
    // ---------- Instance Variables ---------- //
    
    private PipelineStageStepDataObject mDataObject;
    
    
    // ---------- Constructor ---------- //
    
    public NotifStep(PipelineStageStepDataObject pDataObject)
    {
        // Stored without a check; with a null row every getter that reads it fails.
        mDataObject = pDataObject;
    }

    
    // ---------- Public Methods ---------- //

    @SuggestionMethodMeta
    (
        description   = "Returns the internal generated identifier of this pipeline step.",
        params        = { }
    )
    public Long getId()
    {
        return getDataObject().getPipelineStageStepId();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the name of this pipeline step.",
        params        = { }
    )
    public String getName()
    {
        return getDataObject().getName();
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the type of this pipeline step.",
        params        = { }
    )
    public ExecutionUnitTypes getStepTypeEnum()
    {
        // When isNotEmpty rejects the type text, the method returns null without calling valueOf;
        // any other text must match a constant name exactly.
        if (FlexCommonUtils.isNotEmpty( getDataObject().getStepType() ))
        {
            return ExecutionUnitTypes.valueOf(getDataObject().getStepType());
        }
        
        return null;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the type name of this pipeline step.",
        params        = { }
    )
    public String getStepType()
    {
        // getStepTypeEnum runs twice here, converting the stored text twice; the result is the
        // constant's getName value, not the raw stored text.
        if (getStepTypeEnum() != null)
        {
            return getStepTypeEnum().getName();
        }
        
        return null;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the optional description of this pipeline step.",
        params        = { }
    )
    public String getDescription()
    {
        return getDataObject().getDescription();
    }
    
    
    // ---------- Private Methods ---------- //
    
    /**
     * @return the dataObject
     */
    private PipelineStageStepDataObject getDataObject()
    {
        return mDataObject;
    }
    
    /**
     * Unlike the other getters, this one is flagged internalPublic with the description Internal
     * in the suggestion metadata, and it reads the field directly instead of going through
     * getDataObject.
     */
    @SuggestionMethodMeta
    (
        internalPublic = true,
        description   = "Internal",
        params        = { }
    )
    public Long getPipelineRoleId()
    {
        return mDataObject.getPipelineRoleId();
    }
}
