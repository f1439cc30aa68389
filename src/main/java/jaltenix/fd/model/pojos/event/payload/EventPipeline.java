/*
 * Identifies a pipeline by id and name for nesting in stage and release payloads.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;
import jaltenix.ff.common.core.pojos.BasePOJO;

public class EventPipeline extends BasePOJO {

    @GroovyFieldDef(desc = "The FlexDeploy pipeline id.")
    public Long pipelineId;
    @GroovyFieldDef(desc = "The FlexDeploy release name.")
    public String pipelineName;

    /**
     * Stores both values as given; null is accepted.
     */
    public EventPipeline(Long pipelineId, String pipelineName) {
        this.pipelineId = pipelineId;
        this.pipelineName = pipelineName;
    }

    /**
     * Leaves both fields null for field-by-field filling.
     */
    public EventPipeline(){}
}
