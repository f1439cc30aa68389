/*
 * Holds camelCase string keys for event and payload fields, grouped into base audit fields and
 * project, workflow, task, pipeline stage, environment, instance and release data. The class only
 * carries constants, and its private constructor blocks creating instances. Values are exact,
 * case-sensitive field names, so after a change they only match payloads built with the new
 * spelling.
 */
package jaltenix.fd.model.utils;

public class EventModelConstants {

    //Base model
    public static final String EXECUTION_STATUS = "executionStatus";    
    /**
     * Audit and timing keys of the base group; created, updated and action each have a paired On
     * and By key.
     */
    public static final String UPDATED_ON = "updatedOn";
    public static final String UPDATED_BY = "updatedBy";
    public static final String CREATED_ON = "createdOn";
    public static final String CREATED_BY = "createdBy";
    public static final String ACTION_ON  = "actionOn";
    public static final String ACTION_BY  = "actionBy";
    public static final String START_TIME = "startTime";
    public static final String END_TIME   = "endTime";
    public static final String VERSION_NUMBER = "versionNumber";
    
    //Payload keys
    public static final String PROJECT_ID = "projectId";
    /**
     * Project, project version and project stream each come as an id and name pair, plus the
     * single project key.
     */
    public static final String PROJECT_NAME = "projectName";
        
    public static final String PROJECT_VERSION_ID= "projectVersionId";
    public static final String PROJECT_VERSION_NAME= "projectVersionName";
        
    public static final String PROJECT_STREAM_ID = "projectStreamId";
    public static final String PROJECT_STREAM_NAME = "projectStreamName";
        
    public static final String PROJECT = "project";
    
    public static final String DOCKER_IMAGE_NAME = "dockerImageName";
    
    /**
     * Workflow keys: ids for the execution, workflow, version, parent execution and request, along
     * with request options such as force deploy, trigger type, priority and deployment strategy.
     */
    public static final String WORKFLOW_EXECUTION_ID = "workflowExecutionId";    
    public static final String WORKFLOW_ID = "workflowId";
    public static final String WORKFLOW_NAME = "workflowName";
    public static final String WORKFLOW_TYPE = "workflowType";
    public static final String WORKFLOW_VERSION_ID = "workflowVersionId";
    public static final String PARENT_WORKFLOW_EXECUTION_ID = "parentWorkflowExecutionId";
    public static final String WORKFLOW_REQUEST_ID = "workflowRequestId";
    public static final String FORCE_DEPLOY = "forceDeploy";
    public static final String TRIGGER_TYPE = "triggerType";
    public static final String FLEX_FIELDS = "flexFields";
    public static final String PRIORITY = "priority";
    public static final String ALL_FILES_REQUESTED = "allFilesRequested";
    public static final String DEPLOYMENT_STRATEGY = "deploymentStrategy";
    public static final String WORKFLOW_REQUEST = "workflowRequest";
    public static final String WORKFLOW          = "workflow";    
    
    /**
     * Task keys, including an external id and the external system's id and type.
     */
    public static final String TASK_ID = "taskId";
    public static final String TASK_STATUS = "taskStatus";
    public static final String EXTERNAL_ID   = "externalId";
    public static final String EXTERNAL_SYSTEM_ID = "externalSystemId";
    public static final String EXTERNAL_SYSTEM_TYPE = "externalSystemType";
    public static final String ASSIGNEE = "assignee";  
    public static final String TASK_NOTES = "taskNotes";  
    public static final String GROUP_ID = "groupId";
    public static final String ROLE_ID = "roleId";
    
    
        public static final String GATE_NAME = "gateName";
        
    /**
     * The three ExecId keys and the two Id keys below differ only by the Exec part, so mixing them
     * up reads the wrong field.
     */
    public static final String PIPELINE_STAGE_GATE_EXEC_ID = "pipelineStageGateExecId";
    public static final String PIPELINE_STAGE_STEP_EXEC_ID = "pipelineStageStepExecId";    
    public static final String PIPELINE_STAGE_EXEC_ID = "pipelineStageExecId";    
    
    public static final String PIPELINE_STAGE_GATE_ID = "pipelineStageGateId";
    public static final String PIPELINE_STAGE_STEP_ID = "pipelineStageStepId";  
    
    
    /**
     * Separate status keys for stage, gate and step, apart from the executionStatus key in the
     * base group.
     */
    public static final String STAGE_EXECUTION_STATUS = "stageExecutionStatus";  
    public static final String GATE_EXECUTION_STATUS = "gateExecutionStatus";  
    public static final String STEP_EXECUTION_STATUS = "stepExecutionStatus"; 
    public static final String PIPELINE_EXEC_ID = "pipelineExecId";
    public static final String PIPELINE_DEF_ID = "pipelineDefId";
    
    public static final String PIPELINE_NAME = "pipelineName";

    /**
     * Environment and instance keys share one shape: id, name, code and a bare key for the object
     * itself.
     */
    public static final String ENVIRONMENT_ID = "environmentId";
    public static final String ENVIRONMENT_NAME = "environmentName";    
    public static final String ENVIRONMENT_CODE = "environmentCode";    
    public static final String ENVIRONMENT = "environment";  
    
    public static final String INSTANCE_ID = "instanceId";
    public static final String INSTANCE_NAME = "instanceName";    
    public static final String INSTANCE_CODE = "instanceCode";    
    public static final String INSTANCE = "instance";    
    
    /**
     * Release and snapshot keys: ids for a release definition and a snapshot, their names, the
     * snapshot status and one bare key each.
     */
    public static final String RELEASE_DEFINITION_ID = "releaseDefinitionId";
    public static final String RELEASE_SNAPSHOT_ID = "releaseSnapshotId";
    public static final String RELEASE_NAME = "releaseName";
    public static final String SNAPSHOT_NAME = "snapshotName"; 
    public static final String SNAPSHOT_STATUS = "snapshotStatus";  
    public static final String RELEASE = "release";
    public static final String SNAPSHOT = "snapshot";    
    
    //To disable instantiation
    private EventModelConstants() { 
                    
    }
}
