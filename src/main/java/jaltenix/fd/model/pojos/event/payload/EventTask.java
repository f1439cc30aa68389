/*
 * Payload of a created task, holding its id, status, type, identifier and notes, plus the group,
 * role and environment it belongs to. It also carries the inherited create and update audit
 * fields. The remaining fields describe where the task came from and are filled selectively.
 * Pipeline-originated tasks carry release, pipeline execution and snapshot data.
 * Workflow-originated tasks carry workflow, request and project data. The external approval fields
 * apply only when an outside approval system is involved.
 */
package jaltenix.fd.model.pojos.event.payload;

import jaltenix.fd.model.groovy.GroovyFieldDef;

public class EventTask extends CrudPayload {

    /**
     * Boxed Long, so it can be null when the task id is unknown.
     */
    @GroovyFieldDef(desc = "Id of the task that was created. When approving via api this will be the id needed.")
    public Long taskId;
    @GroovyFieldDef(desc = "Current status of the task. Will most likely be PENDING.")
    public String taskStatus;
    @GroovyFieldDef(desc = "Unique hash identifier of the task needed for approving within Webhooks.")
    public String taskIdentifier;
    @GroovyFieldDef(desc = "The type of task this is. Possible values are MANUAL or APPROVAL")
    public String taskType;
    /**
     * The three external approval fields that start here stay null for tasks approved internally.
     */
    @GroovyFieldDef(desc = "(Optional) Id of the task/request in the external approval system. Only applicable for external approvals.")
    public String externalId;
    @GroovyFieldDef(desc = "(Optional) Id of the external approval system used. Only applicable for external approvals.")
    public Long externalSystemId;
    @GroovyFieldDef(desc = "(Optional) Type of external approval system used, typically CMS. Only applicable for external approvals.")
    public String externalSystemType;
    @GroovyFieldDef(desc = "(Optional) The notes associated with this task.")
    public String taskNotes;
    @GroovyFieldDef(desc = "The FlexDeploy group id associated with this task.")
    public Long groupId;
    @GroovyFieldDef(desc = "(Optional) The pipeline role id associated with this task.")
    public Long roleId;
    @GroovyFieldDef(desc = "The environment for this task.")
    public EventEnvironment environment;
    @GroovyFieldDef(desc = "(Optional) The release from which this task originated.")
    public EventRelease release;
    /**
     * Release, pipeline execution and snapshot id describe a pipeline origin, while the workflow,
     * request id and project fields below describe a workflow origin.
     */
    @GroovyFieldDef(desc = "(Optional) The current pipeline execution this task originated from.")
    public EventPipelineExecution pipelineExecution;
    @GroovyFieldDef(desc = "(Optional) The release snapshot id associated with the task")
    public Long snapshotId;
    @GroovyFieldDef(desc = "(Optional) The workflow this task originated from. Not present when originating from a Pipeline.")
    public EventWorkflow workflow;
    @GroovyFieldDef(desc = "(Optional) The workflow request id associated with the task. Not present when originating from a Pipeline.")
    public Long workflowRequestId;
    @GroovyFieldDef(desc = "(Optional) The project this task originated from. Not present when originating from a Pipeline.")
    public EventProject project;
}
