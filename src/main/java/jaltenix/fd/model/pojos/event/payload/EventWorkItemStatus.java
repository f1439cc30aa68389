/*
 * Names a work item status by id and name; EventWorkItemPayload holds one in its status field.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventWorkItemStatus extends BasePOJO {

    @GroovyFieldDef(desc = "The FlexDeploy work item status id.")
    public Long id;

    @GroovyFieldDef(desc = "The FlexDeploy work item status name.")
    public String name;
}
