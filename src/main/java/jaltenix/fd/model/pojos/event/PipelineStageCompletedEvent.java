/*
 * Event for a finished pipeline stage; the common fields come from FlexEvent and the stage details
 * sit in payload.
 */
package jaltenix.fd.model.pojos.event;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.fd.model.pojos.event.payload.EventPipelineStageComplete;

public class PipelineStageCompletedEvent extends FlexEvent {

    @GroovyFieldDef(desc = "The specific payload information for the pipeline stage completed event")
    public EventPipelineStageComplete payload;
}
