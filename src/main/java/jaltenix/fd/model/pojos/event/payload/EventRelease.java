/*
 * Identifies a release by id, name and description for nesting in task, stage and release
 * payloads.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventRelease extends BasePOJO {

    @GroovyFieldDef(desc = "The FlexDeploy release id.")
    public Long releaseId;
    @GroovyFieldDef(desc = "The FlexDeploy release name.")
    public String releaseName;
    @GroovyFieldDef(desc = "The FlexDeploy release description.")
    public String releaseDescription;

    /**
     * Arguments are stored in the order id, name, description; null is accepted.
     */
    public EventRelease(Long releaseId, String releaseName, String releaseDescription) {
        this.releaseId = releaseId;
        this.releaseName = releaseName;
        this.releaseDescription = releaseDescription;
    }

    /**
     * Leaves all fields null for field-by-field filling.
     */
    public EventRelease(){}
}
