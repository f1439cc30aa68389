/*
 * Describes one stage run within a pipeline execution: its ids, status, start and end times, and
 * the step or gate active at the moment. Status and times are plain strings, so nothing restricts
 * them to the listed values or to any date format.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventPipelineStageExecution extends BasePOJO {
    @GroovyFieldDef(desc = "The id of this pipeline stage execution.")
    public Long stageExecutionId;
    @GroovyFieldDef(desc = "The environment id associated with this stage execution.")
    public Long environmentId;
    @GroovyFieldDef(desc = "The current status of the stage execution. Possible values - " +
            "RUNNING_GATES, GATES_COMPLETE, GATES_FAILED, RUNNING_STEPS, REJECTED, FAILED, SUCCESSFUL, ABORTED, SKIPPED, OUT_OF_DATE")
    public String executionStatus;
    @GroovyFieldDef(desc = "The start time of the pipeline stage")
    public String startTime;
    @GroovyFieldDef(desc = "The end time of the pipeline stage")
    public String endTime;
    /**
     * Nests a step execution; this may be null when no step or gate is active.
     */
    @GroovyFieldDef(desc = "The currently active step or gate for this stage.")
    public EventPipelineStepExecution activeStep;
}
