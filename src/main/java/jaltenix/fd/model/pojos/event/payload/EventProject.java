/*
 * Identifies a project by id and name for nesting in task payloads.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventProject extends BasePOJO {

    @GroovyFieldDef(desc = "The id of the FlexDeploy project.")
    public Long projectId;
    @GroovyFieldDef(desc = "The name of the FlexDeploy project.")
    public String projectName;

    /**
     * Leaves both fields null for field-by-field filling.
     */
    public EventProject(){}

    /**
     * Stores both values as given with no checks.
     */
    public EventProject(Long projectId, String projectName) {
        this.projectId = projectId;
        this.projectName = projectName;
    }
}
