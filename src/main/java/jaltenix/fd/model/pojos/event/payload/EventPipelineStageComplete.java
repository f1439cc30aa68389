/*
 * Payload of a completed stage, joining the pipeline execution id, the stage run, and nested
 * pipeline, environment, release and snapshot descriptions. The stage run itself carries only an
 * environment id, so the full environment details come from the environment field here.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventPipelineStageComplete extends BasePOJO {
    @GroovyFieldDef(desc = "The stage execution data for this completed stage")
    public Long pipelineExecutionId;
    @GroovyFieldDef(desc = "The stage execution data for this completed stage")
    public EventPipelineStageExecution pipelineStageExecution;
    @GroovyFieldDef(desc = "Pipeline metadata")
    public EventPipeline pipeline;
    @GroovyFieldDef(desc = "The environment this stage completed in")
    public EventEnvironment environment;
    @GroovyFieldDef(desc = "The release for this pipeline execution")
    public EventRelease release;
    @GroovyFieldDef(desc = "Snapshot information for this pipeline execution")
    public EventSnapshot snapshot;
}
