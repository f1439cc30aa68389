/*
 * Identifies an environment by id, name and code so payloads can nest it. Fields are public;
 * either constructor may be used.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventEnvironment extends BasePOJO {
    @GroovyFieldDef(desc = "The FlexDeploy environment id.")
    public Long environmentId;
    @GroovyFieldDef(desc = "The FlexDeploy environment name.")
    public String environmentName;
    @GroovyFieldDef(desc = "The FlexDeploy environment code.")
    public String environmentCode;

    /**
     * Leaves all three fields null so an instance can be built empty and filled field by field.
     */
    public EventEnvironment(){}

    /**
     * Arguments are stored in the order id, name, code, and null is accepted for any of them.
     */
    public EventEnvironment(Long environmentId, String environmentName, String environmentCode) {
        this.environmentId = environmentId;
        this.environmentName = environmentName;
        this.environmentCode = environmentCode;
    }
}
