/*
 * Records one change to a work item field as the field name with its new and old values as
 * strings; EventWorkItemPayload keeps a list of these.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventWorkItemUpdate extends BasePOJO {

    @GroovyFieldDef(desc = "The FlexDeploy work item update field name.")
    public String fieldName;

    @GroovyFieldDef(desc = "The FlexDeploy work item update field old value.")
    public String newValue;

    @GroovyFieldDef(desc = "The FlexDeploy work item update field new value.")
    public String oldValue;
}
