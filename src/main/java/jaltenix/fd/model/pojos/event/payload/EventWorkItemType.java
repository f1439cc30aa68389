/*
 * Names a work item type by name and code, both strings; EventWorkItemPayload holds one in its
 * type field.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventWorkItemType extends BasePOJO {

    @GroovyFieldDef(desc = "The FlexDeploy work item type name.")
    public String name;

    @GroovyFieldDef(desc = "The FlexDeploy work item type code.")
    public String code;
}
