/*
 * Describes one project included in a release: its id, name, stream, group and the environment it
 * is built in, nested as an environment object.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventReleaseProject extends BasePOJO {

    @GroovyFieldDef(desc = "The id of the FlexDeploy project.")
    public Long projectId;
    @GroovyFieldDef(desc = "The name of the FlexDeploy project.")
    public String projectName;
    @GroovyFieldDef(desc = "The name of the FlexDeploy project stream.")
    public String streamName;
    @GroovyFieldDef(desc = "The build environment for the project in the release.")
    public EventEnvironment buildEnvironment;
    @GroovyFieldDef(desc = "The FlexDeploy project group.")
    public String groupName;

    /**
     * The five arguments map one-to-one onto the fields in declaration order, except groupName
     * comes last; the environment object is kept by reference, not copied.
     */
    public EventReleaseProject(Long projectId, String projectName, String streamName, EventEnvironment buildEnvironment, String groupName) {
        this.projectId = projectId;
        this.projectName = projectName;
        this.streamName = streamName;
        this.buildEnvironment = buildEnvironment;
        this.groupName = groupName;
    }

    /**
     * Leaves every field null for field-by-field filling.
     */
    public EventReleaseProject(){}
}
