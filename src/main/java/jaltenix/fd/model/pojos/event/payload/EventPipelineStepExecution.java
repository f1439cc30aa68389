/*
 * Describes one step or gate run inside a stage: its id, its execution id, a status string and a
 * flag telling gates from steps.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventPipelineStepExecution extends BasePOJO {
    @GroovyFieldDef(desc = "The id of this step/gate.")
    public Long id;
    @GroovyFieldDef(desc = "The id of current execution of this step/gate.")
    public Long executionId;
    @GroovyFieldDef(desc = "The current status of this step/gate. Possible values - " +
            "FAILED, SUCCESSFUL, REJECTED, ABORTED, PENDING_APPROVAL, SCHEDULED, RUNNING, PRECOND_SKIPPED, OUT_OF_DATE")
    public String executionStatus;
    /**
     * A primitive, so it is false rather than null when never set, unlike the Long fields above.
     */
    @GroovyFieldDef(desc = "Is this a gate?")
    public boolean isGate;
}
