/*
 * Describes one run of a pipeline: its pipeline id, its own execution id, a status string and the
 * stage currently active, nested as a stage execution. Only the default constructor exists, so
 * every field starts null.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventPipelineExecution extends BasePOJO {
    @GroovyFieldDef(desc = "The pipeline id to which this execution belongs.")
    public Long pipelineId;
    @GroovyFieldDef(desc = "Id of this pipeline execution.")
    public Long pipelineExecutionId;
    @GroovyFieldDef(desc = "Current status of this pipeline execution.")
    public String executionStatus;
    @GroovyFieldDef(desc = "Currently active pipeline stage for this execution.")
    public EventPipelineStageExecution activeStageExecution;
}
