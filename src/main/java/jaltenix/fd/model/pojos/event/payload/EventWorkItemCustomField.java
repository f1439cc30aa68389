/*
 * Pairs one custom field name with its value, both held as strings; EventWorkItemPayload keeps a
 * list of these for a work item's custom fields.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventWorkItemCustomField extends BasePOJO {

    @GroovyFieldDef(desc = "The FlexDeploy work item custom field name.")
    public String fieldName;

    @GroovyFieldDef(desc = "The FlexDeploy work item custom field value.")
    public String fieldValue;
}
