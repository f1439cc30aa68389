/*
 * Identifies an instance by id, name and code for nesting in payloads, with public fields and two
 * constructors.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventInstance extends BasePOJO {

    @GroovyFieldDef(desc = "The FlexDeploy instance id.")
    public Long instanceId;
    @GroovyFieldDef(desc = "The FlexDeploy instance name.")
    public String instanceName;
    @GroovyFieldDef(desc = "The FlexDeploy instance code.")
    public String instanceCode;

    /**
     * Leaves all fields null for field-by-field filling.
     */
    public EventInstance(){}

    /**
     * Arguments are stored in the order id, name, code, with no checks.
     */
    public EventInstance(Long instanceId, String instanceName, String instanceCode) {
        this.instanceId = instanceId;
        this.instanceName = instanceName;
        this.instanceCode = instanceCode;
    }
}
