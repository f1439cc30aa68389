/*
 * Read-only adapter over the InstanceDetails object passed in at construction, exposing its id,
 * name, code, description, group, sub-group, deploy-target flag and active flag. Each getter reads
 * the wrapped object on every call, so changes made to it after construction show through and
 * nothing is cached here.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model.pojos.instance.InstanceDetails;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class NotifInstance extends BasePOJO {

    private static final long serialVersionUID = -1959908958102111684L;

    private final InstanceDetails mInstance;

    public NotifInstance(InstanceDetails pInstance) {
        // The reference is stored as given with no null check, so a null instance makes every
        // getter throw NullPointerException.
        this.mInstance = pInstance;
    }

    @SuggestionMethodMeta(description = "Returns the internal identifier of this instance.", params = {})
    public Long getId() {
        // Maps getInstanceID of the wrapped object to the getId name that the other notification
        // wrappers in this package also use.
        return getDataObject().getInstanceID();
    }

    @SuggestionMethodMeta(description = "Returns the display name of the Instance.", params = {})
    public String getName() {
        return getDataObject().getName();
    }

    @SuggestionMethodMeta(description = "Returns the code of the Instance.", params = {})
    public String getCode() {
        return getDataObject().getCode();
    }

    @SuggestionMethodMeta(description = "Returns the optional description of the Instance.", params = {})
    public String getDescription() {
        return getDataObject().getDescription();
    }

    @SuggestionMethodMeta(description = "Returns the optional group of the Instance.", params = {})
    public String getGroup() {
        return getDataObject().getGroup();
    }

    @SuggestionMethodMeta(description = "Returns the optional sub-group of the Instance.", params = {})
    public String getSubGroup() {
        return getDataObject().getSubGroup();
    }

    @SuggestionMethodMeta(description = "Returns whether this instance is defined as a deploy target.", params = {})
    public boolean isDeployTarget() {
        return getDataObject().isDeployTarget();
    }

    @SuggestionMethodMeta(description = "Returns whether this Instance is active.", params = {})
    public boolean isActive() {
        return getDataObject().isActive();
    }

    private InstanceDetails getDataObject() {
        return mInstance;
    }

}
