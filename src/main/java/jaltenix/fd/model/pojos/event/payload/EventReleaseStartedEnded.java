/*
 * Payload for a release starting or ending, bundling the release, its projects and its pipeline
 * with start and end dates. It uses java.util.Date for the dates, and either date may be null
 * depending on which transition occurred.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;

import java.util.Date;
import java.util.List;

public class EventReleaseStartedEnded {
    @GroovyFieldDef(desc = "The FlexDeploy release.")
    public EventRelease release;
    @GroovyFieldDef(desc = "The start time of the release if the FlexDeploy release was started.")
    public Date startDate;
    @GroovyFieldDef(desc = "The end time of the release if the FlexDeploy release was ended.")
    public Date endDate;
    /**
     * The list is stored as assigned and may be null or empty.
     */
    @GroovyFieldDef(desc = "The list of projects associated with the release.")
    public List<EventReleaseProject> projects;
    @GroovyFieldDef(desc = "The pipeline associated with the release.")
    public EventPipeline pipeline;
}
