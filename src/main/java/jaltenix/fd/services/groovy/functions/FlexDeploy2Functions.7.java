package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.model.enums.TaskStatusEnum;
import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model2.api.CmsTicketAPI;
import jaltenix.fd.model2.api.FlxWorkItemAPI;
import jaltenix.fd.model2.api.ProjectTriggerAPI;
import jaltenix.fd.model2.api.ProjectVersionAPI;
import jaltenix.fd.model2.api.TaskAPI;
import jaltenix.fd.model2.api.WorkflowExecutionVariableAPI;
import jaltenix.fd.model2.cache.FlexfieldMetadata2Cache;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQuery;
import jaltenix.fd.model2.jdbc.generated.queries.tasks.TasksQueryExtResultRow;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.CodeValueInputPOJO;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.ProjectTriggerDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.TaskQueryArguments;
import jaltenix.fd.model2.pojo.TasksQueryResultPojo;
import jaltenix.fd.model2.pojo.WorkflowExecutionVariables;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions {

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    @GroovyFunctionDef(desc = "Gets workflow execution input details for workflow execution id."
            , params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution input details"
            })
    public List<CodeValueInputPOJO> getWorkflowExecutionInputs(Long pWorkflowExecutionId) {
        String methodName = "getWorkflowExecutionInputs";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        WorkflowExecutionVariables workflowExecutionVariables =
            new WorkflowExecutionVariableAPI().getVariablesFromWorkflowExecutionId(pWorkflowExecutionId);
        // The check is on the request inputs, not the workflow inputs returned below. An execution
        // that has request inputs but no workflow inputs therefore passes and may return an empty
        // or null list.
        if (FlexCommonUtils.isEmpty(workflowExecutionVariables.getRequestInputs()))
            throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecutionId");

        List<CodeValueInputPOJO> executionInputs = workflowExecutionVariables.getWorkflowInputs();
        LOG.logFinerExiting(methodName, executionInputs);
        return executionInputs;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets workflow execution flexfields details for workflow execution id."
            , params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution flexfields details"
            })
    public List<CodeValueInputPOJO> getWorkflowExecutionFlexfields(Long pWorkflowExecutionId) {
        String methodName = "getWorkflowExecutionFlexfields";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        WorkflowExecutionVariables workflowExecutionVariables =
            new WorkflowExecutionVariableAPI().getVariablesFromWorkflowExecutionId(pWorkflowExecutionId);
        // Same existence check as getWorkflowExecutionInputs: no request inputs is treated as an
        // unknown execution id.
        if (FlexCommonUtils.isEmpty(workflowExecutionVariables.getRequestInputs()))
            throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecutionId");

        // Keeps only request inputs whose code is exactly "FlexField" followed by one or more
        // digits, e.g. "FlexField3" or "FlexField12"; Pattern.matches needs the whole code to
        // match, so "FlexField3a" or "MyFlexField1" are dropped.
        List<CodeValueInputPOJO> executionFlexfields = workflowExecutionVariables.getRequestInputs().stream()
                                                         .filter(input -> Pattern.matches("FlexField\\d+", input.getCode()))
                                                         .collect(Collectors.toList());
        LOG.logFinerExiting(methodName, executionFlexfields);
        return executionFlexfields;
    }


    @Override
    @GroovyFunctionDef(desc = "Gets workflow execution variables for workflow execution id."
            , params = {"pWorkflowExecutionId - Workflow Execution Id to retrieve associated workflow execution variables"
            })
    public WorkflowExecutionVariables getWorkflowExecutionVariables(Long pWorkflowExecutionId) {
        String methodName = "getWorkflowExecutionVariables";
        LOG.logFinerEntering(methodName, pWorkflowExecutionId);
        WorkflowExecutionVariables workflowExecutionVariables =
            new WorkflowExecutionVariableAPI().getVariablesFromWorkflowExecutionId(pWorkflowExecutionId);
        // The full variables object is returned only when request inputs exist; otherwise the id
        // is reported as not found.
        if (FlexCommonUtils.isEmpty(workflowExecutionVariables.getRequestInputs()))
            throw new FlexDeployRowNotFoundException(pWorkflowExecutionId, "WorkflowExecutionId");

        LOG.logFinerExiting(methodName, workflowExecutionVariables);
        return workflowExecutionVariables;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets active build flexfields metadata."
            , params = {
            })
    public List<FlexFieldMetadataDataObject> getActiveBuildFlexfieldMetadata() {
        String methodName = "getActiveBuildFlexfieldMetadata";
        LOG.logFinerEntering(methodName);

        // Read from the shared metadata cache singleton rather than queried, so results reflect
        // whatever the cache currently holds.
        List<FlexFieldMetadataDataObject> buildFlexfieldMetadata =
            FlexfieldMetadata2Cache.singleton().getActiveBuildRequestFlexFieldMetadata();
        LOG.logFinerExiting(methodName, buildFlexfieldMetadata);
        return buildFlexfieldMetadata;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets active deploy or utility flexfields metadata."
            , params = {
            })
    public List<FlexFieldMetadataDataObject> getActiveDeployUtilityFlexfieldMetadata() {
        String methodName = "getActiveDeployUtilityFlexfieldMetadata";
        LOG.logFinerEntering(methodName);

        // The deploy request metadata list from the cache serves both deploy and utility
        // flexfields.
        List<FlexFieldMetadataDataObject> deployUtilityFlexfieldMetadata =
            FlexfieldMetadata2Cache.singleton().getActiveDeployRequestFlexFieldMetadata();
        LOG.logFinerExiting(methodName, deployUtilityFlexfieldMetadata);
        return deployUtilityFlexfieldMetadata;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets project version data object by project version id and project Id."
            , params = {"pProjectVersionId - Project version Id to get the project version data object"
                     , "pProjectId - Project Id to get the project version data object"
            })
    public ProjectVersionDataObject getProjectVersionById(Long pProjectVersionId, Long pProjectId) {
        final String methodName = "getProjectVersionById";
        LOG.logFinerEntering(methodName, pProjectVersionId, pProjectId);
        ProjectVersionDataObject projectVersionDataObject = new ProjectVersionAPI().getProjectVersionById(pProjectVersionId, pProjectId);
        // A null result is turned into a not-found exception so scripts never receive null from
        // this call.
        if (projectVersionDataObject == null) {
            throw new FlexDeployRowNotFoundException(pProjectVersionId, "ProjectVersion");
        }
        LOG.logFinerExiting(methodName, projectVersionDataObject);
        return projectVersionDataObject;
    }

    @Override
    @GroovyFunctionDef(desc = "Find Project Versions using criteria values provided. Results are limited by pLimit and pOffset."
            , params = {"pParameters - Parameters for the search criteria"
                     , "pLimit - Limit for the number of rows to be returned."
                     , "pOffset-offset number from which the limit starts.pass 0 to start at begining of query result."
            })
    public PaginatedResponse<ProjectVersionDataObject> searchProjectVersions(ProjectVersionDataObject pParameters, Integer pLimit, Integer pOffset) {
        final String methodName = "searchProjectVersions";
        LOG.logFinerEntering(methodName, pParameters, pLimit, pOffset);
        // The third argument is true here and in searchProjectTriggers, unlike the task lookup
        // which uses the two-argument form. pLimit and pOffset are passed through unchecked, so
        // their handling when null or negative rests with FlexPageInput.
        FlexPageInput pageInput = new FlexPageInput(pLimit, pOffset, true);
        PaginatedResponse<ProjectVersionDataObject> paginatedProjectVersionDataObject = new ProjectVersionAPI().searchProjectVersions(pParameters, pageInput);
        LOG.logFinerExiting(methodName, paginatedProjectVersionDataObject);
        return paginatedProjectVersionDataObject;
    }

    /**
     * Shared by the task lookups below: runs the given criteria with no order criteria and a
     * default TaskQueryArguments, and returns one pojo per row with its ticket number filled in.
     */
    private List<TasksQueryResultPojo> getTasksPojoListByCriteria(FlexDBQueryCriteria pQueryCriteria) {
        final String methodName = "getTasksPojoListByCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria);
        PaginatedResponse<TasksQueryExtResultRow> resultRows = new TaskAPI().getTasksByQueryAndOrderCriteria(pQueryCriteria
                , null
                , new FlexPageInput(Integer.MAX_VALUE, 0)
                , new TaskQueryArguments());

        // Rows are fetched in one page of up to Integer.MAX_VALUE starting at offset 0, so every
        // matching task is loaded at once; the ticket numbers are then resolved in a single batch
        // rather than one lookup per task.
        List<TasksQueryResultPojo> pojoList = new ArrayList();
        List<Long> cmsTicketIds = new ArrayList();
        // The first pass only gathers the ticket ids so getCmsTicketNumbers can run one query for
        // all of them. The same id can be added several times when many tasks share a ticket.
        for (TasksQueryExtResultRow resultRow : resultRows.getItems()) {
            cmsTicketIds.add(resultRow.getCmsTicketId());
        }
        Map<Long, String> ticketNumbers = getCmsTicketNumbers(cmsTicketIds);
        // The second pass builds the result in the same order as the query rows. A task whose
        // ticket id is missing from the map gets a null ticket number from Map.get, and the task
        // is still returned.
        for (TasksQueryExtResultRow resultRow : resultRows.getItems()) {
            TasksQueryResultPojo pojo = new TasksQueryResultPojo(resultRow);
            pojo.setCmsTicketNumber(ticketNumbers.get(resultRow.getCmsTicketId()));
            pojoList.add(pojo);
        }
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Task details based on pipeline stage execution id."
        , params = {"pPipelineStageExecId - pipeline stage execution id to get the Tasks details."
        })
    public List<TasksQueryResultPojo> getPipelineStageGateTasks(Long pPipelineStageExecId) {
        final String methodName = "getPipelineStageGateTasks";
        LOG.logFinerEntering(methodName, pPipelineStageExecId);
        TasksQuery query = new TasksQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        // Gate tasks are those of the stage execution that also carry a gate execution id; tasks
        // of the stage with a blank gate execution id are left out.
        criteria.andEqual(TasksQueryExtResultRow.PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
        criteria.andIsNotBlank(TasksQueryExtResultRow.PIPELINESTAGEGATEEXECID_INDEX);
        List<TasksQueryResultPojo> pojoList = getTasksPojoListByCriteria(criteria);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }


    @Override
    @GroovyFunctionDef(desc = "Gets Task details based on pipeline stage execution id."
        , params = {"pPipelineStageExecId - pipeline stage execution id to get the Tasks details."
        })
    public List<TasksQueryResultPojo> getApprovedPipelineStageGateTasks(Long pPipelineStageExecId) {
        final String methodName = "getApprovedPipelineStageGateTasks";
        LOG.logFinerEntering(methodName, pPipelineStageExecId);
        TasksQuery query = new TasksQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(TasksQueryExtResultRow.PIPELINESTAGEEXECID_INDEX, pPipelineStageExecId);
        criteria.andIsNotBlank(TasksQueryExtResultRow.PIPELINESTAGEGATEEXECID_INDEX);
        // Same filter as getPipelineStageGateTasks plus a status equal to the APPROVED enum name,
        // so other statuses are excluded.
        criteria.andEqual(TasksQueryExtResultRow.TASKSTATUS_INDEX, TaskStatusEnum.APPROVED.name());
        List<TasksQueryResultPojo> pojoList = getTasksPojoListByCriteria(criteria);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Task details based on workflow request id."
        , params = {"pWorkflowRequestId - Workflow Request id to get the Tasks details."
        })
    public List<TasksQueryResultPojo> getWorkflowRequestTasks(Long pWorkflowRequestId) {
        final String methodName = "getWorkflowRequestTasks";
        LOG.logFinerEntering(methodName, pWorkflowRequestId);
        TasksQuery query = new TasksQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        // Every task for the workflow request is returned, with no status or gate filter.
        criteria.andEqual(TasksQueryExtResultRow.WORKFLOWREQUESTID_INDEX, pWorkflowRequestId);
        List<TasksQueryResultPojo> pojoList = getTasksPojoListByCriteria(criteria);
        LOG.logFinerExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Maps ticket id to ticket number for the given ids. Ids with no matching ticket are simply
     * absent from the map.
     */
    private Map<Long, String> getCmsTicketNumbers(List<Long> pCmsTicketIds) {
        final String methodName = "getCmsTicketNumbers";
        LOG.logFinerEntering(methodName, pCmsTicketIds);
        Map<Long, String> cmsTicketNumbers = new HashMap();
        // An empty or null id list skips the ticket query entirely and yields an empty map, so a
        // search with no matching tasks makes no ticket call.
        if (FlexCommonUtils.isNotEmpty(pCmsTicketIds)) {
            List<CmsTicketDataObject> cmsTickets = new CmsTicketAPI().getCmsTicketsIN(pCmsTicketIds);
            // If two tickets came back with the same id the later one would overwrite the earlier
            // in the map; each key holds one ticket number.
            for (CmsTicketDataObject ticketObject : cmsTickets) {
                cmsTicketNumbers.put(ticketObject.getCmsTicketId(), ticketObject.getTicketNumber());
            }
        }
        LOG.logFinerExiting(methodName, cmsTicketNumbers);
        return cmsTicketNumbers;
    }

    @Override
    @GroovyFunctionDef(desc = "Creates a project trigger with the provided data.Returns the project trigger details after creation."
            , params = {"pPojo - Object containing Project trigger details to create the project trigger."
                     })
    public ProjectTriggerDataObject createProjectTrigger(ProjectTriggerDataObject pPojo) {
        String methodName = "createProjectTrigger";
        LOG.logFinerEntering(methodName, pPojo);
        ProjectTriggerDataObject pojo = new ProjectTriggerAPI().createProjectTrigger(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Returns the project trigger information based on Project Trigger id."
            , params = {"pProjectTriggerId - Project Trigger Id to retrieve the project trigger details."
            })
    public ProjectTriggerDataObject getProjectTriggerById(Long pProjectTriggerId)
        throws FlexDeployRowNotFoundException {
        final String methodName = "getProjectTriggerById";
        LOG.logFinerEntering(methodName, pProjectTriggerId);
        ProjectTriggerDataObject pojo = new ProjectTriggerAPI().getProjectTriggerById(pProjectTriggerId);
        // A missing trigger is reported as an exception rather than returned as null, matching the
        // declared throws clause.
        if (pojo == null) {
            throw new FlexDeployRowNotFoundException(pProjectTriggerId, "ProjectTrigger");
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Find Project Triggers using criteria values provided."
            , params = {"pCriteriaObject - ProjectTriggerDataObject filled with criteria values."
                     , "pLimit - Limit for the number of rows to be returned."
                     , "pOffset - offset number from which the limit starts.pass 0 to start at begining of query result."
            })
    public PaginatedResponse<ProjectTriggerDataObject> searchProjectTriggers(ProjectTriggerDataObject pCriteriaObject, Integer pLimit, Integer pOffset) {
        final String methodName = "searchProjectTriggers";
        LOG.logFinerEntering(methodName, pCriteriaObject, pLimit, pOffset);
        FlexPageInput pageInput = new FlexPageInput(pLimit, pOffset, true);
        PaginatedResponse<ProjectTriggerDataObject> pojo = new ProjectTriggerAPI().searchProjectTriggers(pCriteriaObject, pageInput);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Updates Project Trigger based on the project trigger details."
            , params = {"pPojo - Object containing project trigger details to update the project trigger."
                     })
    public ProjectTriggerDataObject updateProjectTrigger(ProjectTriggerDataObject pPojo) {
        String methodName = "updateProjectTrigger";
        LOG.logFinerEntering(methodName, pPojo);
        ProjectTriggerDataObject pojo = new ProjectTriggerAPI().updateProjectTrigger(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Updates a project trigger with the provided data. This will only update fields that are passed in the pojo."
            , params = {"pPojo - Object containing Project trigger details to update the project trigger."
                     })
    public ProjectTriggerDataObject patchProjectTrigger(ProjectTriggerDataObject pPojo) {
        String methodName = "patchProjectTrigger";
        LOG.logFinerEntering(methodName, pPojo);
        ProjectTriggerDataObject pojo = new ProjectTriggerAPI().patchProjectTrigger(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Deletes the project trigger based on Project Trigger id."
            , params = {"pProjectTriggerId - Project trigger Id to delete the respective project trigger."
            })
    public void deleteProjectTrigger(Long pProjectTriggerId) {
        String methodName = "deleteProjectTrigger";
        LOG.logFinerEntering(methodName, pProjectTriggerId);
        new ProjectTriggerAPI().deleteProjectTrigger(pProjectTriggerId);
        LOG.logFinerExiting(methodName, pProjectTriggerId);
    }

    @Override
    @GroovyFunctionDef(desc = "Creates a work item with the provided data.Returns the work item details after creation."
            , params = {"pPojo - Object containing work item details to create the work item."
                     })
    public FlxWorkItemDataObject createWorkItem(FlxWorkItemDataObject pPojo) {
        String methodName = "createWorkItem";
        LOG.logFinerEntering(methodName, pPojo);
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().createFlxWorkItem(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Updates work item based on the work item details."
            , params = {"pPojo - Object containing work item details to update the work item."
                     })
    public FlxWorkItemDataObject updateWorkItem(FlxWorkItemDataObject pPojo) {
        String methodName = "updateWorkItem";
        LOG.logFinerEntering(methodName, pPojo);
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().updateFlxWorkItem(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Patches a work item with the provided data. This will only update fields that are passed in the pojo."
            , params = {"pPojo - Object containing work item details to update the work item."
                     })
    public FlxWorkItemDataObject patchWorkItem(FlxWorkItemDataObject pPojo) {
        String methodName = "patchWorkItem";
        LOG.logFinerEntering(methodName, pPojo);
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().patchFlxWorkItem(pPojo);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets work item based on work item number."
            , params = {"pWorkItemNumber - work item number to get the work item details."
                     })
    public FlxWorkItemDataObject findWorkItemByNumber(String pWorkItemNumber) {
        String methodName = "findWorkItemByNumber";
        LOG.logFinerEntering(methodName, pWorkItemNumber);
        // The number is validated before Long.parseLong, so the parse below relies on
        // validateWorkItemNumber to reject text that is not a long.
        validateWorkItemNumber(pWorkItemNumber);
        // The lookup is by the numeric value of the work item number; a null result becomes a
        // not-found exception keyed on the original string.
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().getFlxWorkItemByNumber(Long.parseLong(pWorkItemNumber));
        if (pojo == null) {
            throw new FlexDeployRowNotFoundException(pWorkItemNumber, "FlxWorkItem");
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Updates a Work item status."
            , params = {"pWorkItemNumber - work item number.", "pStatusName - work item status name."
                     })
    public FlxWorkItemDataObject updateWorkItemStatus(String pWorkItemNumber, String pStatusName) {
        String methodName = "updateWorkItemStatus";
        LOG.logFinerEntering(methodName, pWorkItemNumber, pStatusName);
        validateWorkItemNumber(pWorkItemNumber);
        // The status update receives the number as the original string, unlike the other work item
        // calls which parse it to a long.
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().updateWorkItemStatus(pWorkItemNumber, pStatusName);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Updates a work item Type."
            , params = {"pWorkItemNumber - work item number.", "pTypeCode - work item type code."
                     })
    public FlxWorkItemDataObject updateWorkItemType(String pWorkItemNumber, String pTypeCode) {
        String methodName = "updateWorkItemType";
        LOG.logFinerEntering(methodName, pWorkItemNumber, pTypeCode);
        validateWorkItemNumber(pWorkItemNumber);
        FlxWorkItemDataObject flxWorkItemDataObject = new FlxWorkItemDataObject();
        // The work item number is parsed and placed in the id field, so the patch targets the item
        // whose id equals that number. Only the type is set, and the patch updates just the fields
        // that are supplied.
        flxWorkItemDataObject.setFlxWorkItemId(Long.parseLong(pWorkItemNumber));
        flxWorkItemDataObject.setType(pTypeCode);
        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().patchFlxWorkItem(flxWorkItemDataObject);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }



}
