package jaltenix.fd.services.groovy.functions;
import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.pojos.security.FDUser;
import jaltenix.fd.model.pojos.workflowexecution.WorkflowExecutionStatusEnum;
import jaltenix.fd.model2.api.EndpointAPI;
import jaltenix.fd.model2.api.FlxWorkItemAPI;
import jaltenix.fd.model2.api.FlxWorkItemFieldDataAPI;
import jaltenix.fd.model2.api.FlxWorkItemStatusAPI;
import jaltenix.fd.model2.api.FlxWorkItemTypeAPI;
import jaltenix.fd.model2.api.GroupAPI;
import jaltenix.fd.model2.api.ProjectBranchAPI;
import jaltenix.fd.model2.api.UserAPI;
import jaltenix.fd.model2.api.WorkflowExecutionReportAPI;
import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.EndpointDataObject;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemCommentDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportDataObject;
import jaltenix.fd.model2.pojo.WorkflowExecutionReportFile;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.fd.model2.workitem.WorkItemTextParser;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions {
    
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Used to cache users by group name
     */
    private Map<String, List<FDUser>> mUsersByGroupNameCache = new HashMap<String, List<FDUser>>();

    @Override
    @GroovyFunctionDef(desc = "Updates a work item Assignee.",
        params= {
            "pWorkItemNumber - work item number.",
            "pUserName - user name."})
    public FlxWorkItemDataObject updateWorkItemAssignee(String pWorkItemNumber, String pUserName) {
        final String methodName = "updateWorkItemAssignee";
        LOG.logFinerEntering(methodName, new Object[]{pWorkItemNumber, pUserName});

        validateWorkItemNumber(pWorkItemNumber);

        //Get user details for the pUserName
        FdUserDataObject user = UserDetailsCache.singleton().getUserDetails(pUserName);
        // The user is looked up by name and rejected when it has no id, which turns an unknown
        // user name into a row-not-found error before any work item is touched.
        if (user.getUserId() == null) {
            throw new FlexDeployRowNotFoundException(pUserName, "User");
        }

        // Only the id and assignee are set, and patchFlxWorkItem is used, so every other field of
        // the work item stays as stored.
        FlxWorkItemDataObject flxWorkItemDataObject = new FlxWorkItemDataObject();
        // Safe to parse here because validateWorkItemNumber already accepted the same string.
        flxWorkItemDataObject.setFlxWorkItemId(Long.parseLong(pWorkItemNumber));
        flxWorkItemDataObject.setAssignee(user.getUserId());

        FlxWorkItemDataObject pojo = new FlxWorkItemAPI().patchFlxWorkItem(flxWorkItemDataObject);

        LOG.logFinerExiting(methodName, pojo);

        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets the work item types.",
        params= {})
    public List<FlxWorkItemTypeDataObject> getWorkItemTypes() {
        final String methodName = "getWorkItemTypes";
        LOG.logFinerEntering(methodName);

        List<FlxWorkItemTypeDataObject> types = new FlxWorkItemTypeAPI().getActiveFlxWorkItemTypes();

        // Logs only the count, with 0 when the list is null, so large lists are not written to the
        // log.
        LOG.logFinerExiting(methodName, types != null ? types.size() : 0);

        return types;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets the work item statuses.",
        params= {})
    public List<FlxWorkItemStatusDataObject> getWorkItemStatuses() {
        final String methodName = "getWorkItemStatuses";
        LOG.logFinerEntering(methodName);

        List<FlxWorkItemStatusDataObject> statuses = new FlxWorkItemStatusAPI().getActiveFlxWorkItemStatuses();

        LOG.logFinerExiting(methodName, statuses != null ? statuses.size() : 0);

        return statuses;
    }

    @Override
    @GroovyFunctionDef(desc = "Adds a work item comment with the provided data",
        params= {
            "pWorkItemNumber - work item number.",
            "pComment - comment"})
    public FlxWorkItemCommentDataObject addWorkItemComment(String pWorkItemNumber, String pComment) {
        final String methodName = "addWorkItemComment";
        LOG.logFinerEntering(methodName, new Object[]{pWorkItemNumber, pComment});

        validateWorkItemNumber(pWorkItemNumber);

        FlxWorkItemCommentDataObject commentDataObject = new FlxWorkItemCommentDataObject();
        commentDataObject.setCommentText(pComment);
        // The comment is tied to the work item by its numeric id, parsed after validation.
        commentDataObject.setFlxWorkItemId(Long.parseLong(pWorkItemNumber));
        FlxWorkItemCommentDataObject pojo = new FlxWorkItemAPI().createFlxWorkItemComment(commentDataObject);
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Work Item details associated with successful execution for given snapshort and environment.",
        params= {
            "pSnapshotId - Id of the snapshort.",
            "pEnvironmentId - Id of the enviornment."})
    public List<WorkItemDataObject> getWorkItemsForSuccessfulExecutions(Long pSnapshotId, Long pEnvironmentId) {
        final String methodName = "getWorkItemsForSuccessfulExecutions";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotId, pEnvironmentId});

        // Same lookup as getWorkItemsForAllExecutions, narrowed to executions whose status is
        // Success.
        List<WorkItemDataObject> workItems = new FlxWorkItemAPI().getWorkItemsForPipelineExecutions(pSnapshotId, pEnvironmentId, WorkflowExecutionStatusEnum.Success);
        
        LOG.logFinerExiting(methodName, workItems != null ? workItems.size() : 0);

        return workItems;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Work Item details associated with all execution for given snapshort and environment.",
        params= {
            "pSnapshotId - Id of the snapshort.",
            "pEnvironmentId - Id of the enviornment."})
    public List<WorkItemDataObject> getWorkItemsForAllExecutions(Long pSnapshotId, Long pEnvironmentId) {
        final String methodName = "getWorkItemsForAllExecutions";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotId, pEnvironmentId});

        // A null status means no status filter, so items from executions of every outcome are
        // returned; the Success and Failure variants pass the enum instead.
        List<WorkItemDataObject> workItems = new FlxWorkItemAPI().getWorkItemsForPipelineExecutions(pSnapshotId, pEnvironmentId, null);
        
        LOG.logFinerExiting(methodName, workItems != null ? workItems.size() : 0);

        return workItems;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Work Item details associated with failed execution for given snapshort and environment.",
        params= {
            "pSnapshotId - Id of the snapshort.",
            "pEnvironmentId - Id of the enviornment."})
    public List<WorkItemDataObject> getWorkItemsForFailedExecutions(Long pSnapshotId, Long pEnvironmentId) {
        final String methodName = "getWorkItemsForFailedExecutions";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotId, pEnvironmentId});

        // Same lookup as getWorkItemsForAllExecutions, narrowed to executions whose status is
        // Failure.
        List<WorkItemDataObject> workItems = new FlxWorkItemAPI().getWorkItemsForPipelineExecutions(pSnapshotId, pEnvironmentId, WorkflowExecutionStatusEnum.Failure);
        
        LOG.logFinerExiting(methodName, workItems != null ? workItems.size() : 0);

        return workItems;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets Work Item details associated with snapshort versions.",
        params= {"pSnapshotId - Id of the snapshort."})
    public List<WorkItemDataObject> getWorkItemsForSnapshotVersions(Long pSnapshotId) {
        final String methodName = "getWorkItemsForSnapshotVersions";
        LOG.logFinerEntering(methodName, new Object[]{pSnapshotId});

        List<WorkItemDataObject> workItems = new FlxWorkItemAPI().getWorkItemsForSnapshotVersions(pSnapshotId);
        
        LOG.logFinerExiting(methodName, workItems != null ? workItems.size() : 0);

        return workItems;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Saves work item field data on given work item number, field name and value.",
        params= {
            "pWorkItemNumber - work item number.",
            "pFieldName - field name.",
            "pValue - field value."})
    public List<FlxWorkItemFieldDataDataObject> saveWorkItemFieldData(String pWorkItemNumber, String pFieldName, Serializable pValue) {
        final String methodName = "saveWorkItemFieldData";
        LOG.logFinerEntering(methodName, new Object[]{pWorkItemNumber, pFieldName, pValue});

        validateWorkItemNumber(pWorkItemNumber);

        // The field is chosen by name, not id, and the value is passed on as given; the list
        // returned is the one produced by saveWorkItemFieldDataByName.
        List<FlxWorkItemFieldDataDataObject> result = new FlxWorkItemFieldDataAPI().saveWorkItemFieldDataByName(Long.parseLong(pWorkItemNumber), pFieldName, pValue);
        
        LOG.logFinerExiting(methodName, result);
        return result;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Returns list of Field details for work item number.",
        params= {
            "pWorkItemNumber - work item number."})
    public List<FlxWorkItemFieldDataDataObject> getWorkItemFieldData(String pWorkItemNumber) {
        final String methodName = "getWorkItemFieldData";
        LOG.logFinerEntering(methodName, new Object[]{pWorkItemNumber});

        validateWorkItemNumber(pWorkItemNumber);

        List<FlxWorkItemFieldDataDataObject> result = new FlxWorkItemFieldDataAPI().getWorkItemFieldData(Long.parseLong(pWorkItemNumber));

        LOG.logFinerExiting(methodName, result);
        return result;
    }
    
    /**
     * Guards every method that turns a work item number into a Long: empty input and anything
     * Long.parseLong rejects both become FlexDeployValidationException "FDML-99998" rather than a
     * raw NumberFormatException. Callers parse the number again after this passes, so that second
     * parse cannot fail.
     */
    private void validateWorkItemNumber(String pWorkItemNumber) {
        if (FlexCommonUtils.isEmpty(pWorkItemNumber)) {
            throw new FlexDeployValidationException("FDML-99998", "Work Item Number is required.");
        }
        try {
            Long.parseLong(pWorkItemNumber);
        } catch (Exception e) {
            throw new FlexDeployValidationException("FDML-99998", "Invalid Work Item Number " + pWorkItemNumber);
        }
    }

    @Override
    @GroovyFunctionDef(desc = "Parse Rich Text to retrieve raw text.",
        params= {
            "pWorkItemText - work item Rich Text."})
	public String parseWorkItemRichText(String pWorkItemRichText) {
        final String methodName = "parseWorkItemRichText";
        LOG.logFinerEntering(methodName, new Object[]{pWorkItemRichText});

        // Empty or null rich text returns an empty string, never null, so scripts can use the
        // result without a null check.
        String rawText = "";
        if (FlexCommonUtils.isNotEmpty(pWorkItemRichText)) {
            try {
                rawText = new WorkItemTextParser(pWorkItemRichText).getText();
            } catch (FlexCheckedException fe) {
                // just return the rich text
                rawText = pWorkItemRichText;
            }
        }

        LOG.logFinerExiting(methodName, rawText);
        return rawText;
	}
	
    @Override
    @GroovyFunctionDef(desc = "Gets a list of users associated with the FlexDeploy security group with specified Name.",
        params= {
            "groupName - Name for the FlexDeploy security group."})
    public List<FDUser> getUsersFromGroupName(String pGroupName) {
        final String methodName = "getUsersFromGroupName";
        LOG.logFinerEntering(methodName, new Object[]{pGroupName});
        
        // The cache is a plain HashMap held per instance and never cleared, so a group's member
        // list is read once and reused for the life of this object. Changes to group membership
        // after the first call are not seen here, and the map is not guarded for concurrent use.
        List<FDUser> users = mUsersByGroupNameCache.get(pGroupName);
        // A null entry means "not yet loaded"; if the lookup itself returns null, nothing useful
        // is cached and the next call queries again.
        if (users == null) {
            users = new UserAPI().getMemberUsersOfGroupByName(pGroupName);
            mUsersByGroupNameCache.put(pGroupName, users);
        }    
        LOG.logFinerExiting(methodName, users);
        return users;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets a list of WorkflowExecutionReportDataObject objects that are associated with a workflow execution.",
        params= {
            "workflowExecutionId - Workflow Execution ID."})
    public List<WorkflowExecutionReportDataObject> getReportsByWorkflowExecutionId(Long pWorkflowExecutionId) {
        final String methodName = "getReportsByWorkflowExecutionId";
        // This method and the next log at finest level rather than finer like the work item
        // functions, so they only show up with finest logging turned on.
        LOG.logFinestEntering("getReportsByWorkflowExecutionId", new Object[]{pWorkflowExecutionId});

        List<WorkflowExecutionReportDataObject> reports = new WorkflowExecutionReportAPI().getWorkflowReportsByWorkflowExecutionId(pWorkflowExecutionId);

        LOG.logFinestExiting("getReportsByWorkflowExecutionId", reports);
        return reports;
    }

    @Override
    @GroovyFunctionDef(desc = "Gets a list of WorkflowExecutionReportDataObject objects that are associated with a workflow execution.",
        params= {
            "workflowExecutionReportId - Workflow Execution Report ID."})
    public InputStream getReportDataByWorkflowExecutionReportId(Long pWorkflowExecutionReportId) {
        final String methodName = "getReportDataByWorkflowExecutionReportId";
        LOG.logFinestEntering("getReportDataByWorkflowExecutionReportId", new Object[]{pWorkflowExecutionReportId});

        WorkflowExecutionReportFile report = new WorkflowExecutionReportAPI().getWorkflowExecutionReportDataById(pWorkflowExecutionReportId);
        // The whole report file is already held as a byte array; the stream only wraps it, so
        // closing it releases nothing beyond the array.
        InputStream is = new ByteArrayInputStream(report.getFileBytes());

        LOG.logFinestExiting("getReportDataByWorkflowExecutionReportId", is);
        return is;
    }


    @Override
    @GroovyFunctionDef(desc = "Returns the project branch details for given branchId and projectId",
        params= {
            "pBranchId - Branch Id to get the project stream/branch data object",
            "pProjectId - Project Id to get the project branch data object"}
    )
    public ProjectStreamDataObject getProjectBranchById(Long pBranchId, Long pProjectId) throws FlexDeployRowNotFoundException{
        String methodName = "getProjectBranchById";
        // Entry and exit are logged at info level here, so each call appears in normal logs.
        LOG.logInfoEntering(methodName, new Object[]{pBranchId, pProjectId});

        // Both ids are passed, so a branch id that exists under a different project also comes
        // back as not found.
        ProjectStreamDataObject pojo = new ProjectBranchAPI().getProjectBranchById(pBranchId, pProjectId);
        // A missing branch is reported as an exception instead of returning null to the script.
        if  (pojo == null){
            throw new FlexDeployRowNotFoundException(pBranchId, "Branch");
        }

        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }



    @Override
    @GroovyFunctionDef(desc = "Returns Endpoint information for a given endpointId",
            params= {"pEndpointId - Endpoint id of the Endpoint to retrive"})
    public EndpointDataObject getEndpointById(Long pEndpointId) {
        String methodName = "getEndpointById";
        LOG.logFinerEntering (methodName, new Object[]{pEndpointId});

        EndpointDataObject endpointDataObj = new EndpointAPI().getEndpointById(pEndpointId);
        // Unknown endpoint ids raise FlexDeployRowNotFoundException rather than returning null.
        if (endpointDataObj == null) {
            throw new FlexDeployRowNotFoundException(pEndpointId, "Endpoint");
        }
        LOG.logFinerExiting(methodName, endpointDataObj);
        return endpointDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Returns Endpoint information for a given pEndpointName",
            params= {"pEndpointName - Endpoint name of the Endpoint to retrive"})
    public EndpointDataObject getEndpointByName(String pEndpointName) {
        String methodName = "getEndpointByName";
        LOG.logFinerEntering (methodName, new Object[]{pEndpointName});

        EndpointDataObject endpointDataObj = new EndpointAPI().getEndpointByName (pEndpointName);
        // Name lookups follow the same rule as id lookups: no match means an exception, never
        // null.
        if (endpointDataObj == null) {
            throw new FlexDeployRowNotFoundException (pEndpointName, "Endpoint");
        }
        LOG.logFinerExiting (methodName, endpointDataObj);
        return endpointDataObj;
    }


    @Override
    @GroovyFunctionDef(desc = "Create Endpoint with the provided data. Returns the Endpoint details after createion.", params = {" pEndpointDataObject - Object containing the Endpoint details to update the Endpoint."})
    public EndpointDataObject createEndpoint(EndpointDataObject pEndpointDataObject) {
        String methodName = "createEndpoint";
        LOG.logFinerEntering(methodName, new Object[]{pEndpointDataObject});
        EndpointDataObject endpointDataObj = new EndpointAPI().createEndpoint(pEndpointDataObject);
        LOG.logFinerExiting (methodName, endpointDataObj);
        return endpointDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Update Endpoint based on the Endpoint details.", params = {" pEndpointDataObject - Object containing the Endpoint details to update the Endpoint."})
    public EndpointDataObject updateEndpoint(EndpointDataObject pEndpointDataObject) {
        String methodName = "updateEndpoint";
        LOG.logFinerEntering(methodName, new Object[]{pEndpointDataObject});
        // updateEndpoint is the full update; patchEndpoint below changes only the fields set on
        // the passed object.
        EndpointDataObject endpointDataObj = new EndpointAPI().updateEndpoint(pEndpointDataObject);
        LOG.logFinerExiting (methodName, endpointDataObj);
        return endpointDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Update Endpoint with the provided data. This will only update fields that are passed in the dataObject.",
            params= {"pEndpointDataObject - Object containing the Endpoint details to update the Endpoint."})
    public EndpointDataObject patchEndpoint(EndpointDataObject pEndpointDataObject) {
        String methodName = "patchEndpoint";
        LOG.logFinerEntering(methodName, new Object[]{pEndpointDataObject});
        // Only fields populated on the passed object are changed; unset fields keep their stored
        // values.
        EndpointDataObject endpointDataObj = new EndpointAPI().patchEndpoint(pEndpointDataObject);
        LOG.logFinerExiting(methodName, endpointDataObj);
        return endpointDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Find Endpoints using criteria values provided.",
            params= {"pCriteriaObject - EndpointDataObject filled with criteria values.",
                    "pLimit - Limit for the number of rows to be returned.",
                    "pOffset - offset number from which the limit starts. Pass 0 to start at begining of query result"})
    public PaginatedResponse<EndpointDataObject> searchEndpoints(EndpointDataObject pCriteriaObject, Integer pLimit, Integer pOffset) {
        String methodName = "searchEndpoints";

        LOG.logFinerEntering(methodName, new Object[]{pCriteriaObject, pLimit, pOffset});

        // The limit and offset are passed straight into FlexPageInput; an offset of 0 starts at
        // the first row, so a limit of 20 with offset 40 returns rows 41 to 60.
        PaginatedResponse<EndpointDataObject> result = new EndpointAPI().searchEndpoints(pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));

        LOG.logFinerExiting(methodName, result);
        return result;
    }


    @Override
    @GroovyFunctionDef(desc = "Returns Group information for a given pGroupId", params = {"pGroupId - Group id of the Group to retrive"})
    public FdGroupDataObject getGroupById(Long pGroupId) {
        String methodName = "getGroupById";
        LOG.logFinerEntering(methodName, new Object[]{pGroupId});

        FdGroupDataObject groupDataObj = new GroupAPI().getGroupById(pGroupId);
        // Unknown group ids raise FlexDeployRowNotFoundException rather than returning null.
        if (groupDataObj == null) {
            throw new FlexDeployRowNotFoundException(pGroupId, "Group");
        }
        LOG.logFinerExiting(methodName, groupDataObj);
        return groupDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Returns Group information for a given pGroupName", params = {"pGroupName - Group name of the Group to retrive"})
    public FdGroupDataObject getGroupByName(String pGroupName) {
        String methodName = "getGroupByName";
        LOG.logFinerEntering(methodName, new Object[]{pGroupName});

        FdGroupDataObject groupDataObj = new GroupAPI().getGroupByName(pGroupName);
        // Name lookups follow the same rule as id lookups: no match means an exception, never
        // null.
        if (groupDataObj == null) {
            throw new FlexDeployRowNotFoundException(pGroupName, "Group");
        }
        LOG.logFinerExiting(methodName, groupDataObj);
        return groupDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Create Group with the provided data. Returns the Group details after creation.", params = {" pGroupDataObject - Object containing the Group details to create the Group."})
    public FdGroupDataObject createGroup(FdGroupDataObject pGroupDataObject) {
        String methodName = "createGroup";
        LOG.logFinerEntering(methodName, new Object[]{pGroupDataObject});

        FdGroupDataObject groupDataObj = new GroupAPI().createGroup(pGroupDataObject);
        LOG.logFinerExiting(methodName, groupDataObj);
        return groupDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Update Group with the provided data. This will only update fields that are passed in the dataObject.",
            params= {" pGroupDataObject - Object containing the Group details to update the Group."})
    public FdGroupDataObject patchGroup(FdGroupDataObject pGroupDataObject) {
        String methodName = "patchGroup";
        LOG.logFinerEntering(methodName, new Object[]{pGroupDataObject});
        // Only fields populated on the passed object are changed; unset fields keep their stored
        // values.
        FdGroupDataObject groupDataObj = new GroupAPI().patchGroup(pGroupDataObject);
        LOG.logFinerExiting(methodName, groupDataObj);
        return groupDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Update Group based on the Group details.", params = {" pGroupDataObject - Object containing the Group details to update the Group."})
    public FdGroupDataObject updateGroup(FdGroupDataObject pGroupDataObject) {
        String methodName = "updateGroup";
        LOG.logFinerEntering(methodName, new Object[]{pGroupDataObject});
        // updateGroup is the full update, unlike patchGroup above.
        FdGroupDataObject groupDataObj = new GroupAPI().updateGroup(pGroupDataObject);
        LOG.logFinerExiting(methodName, groupDataObj);
        return groupDataObj;
    }

    @Override
    @GroovyFunctionDef(desc = "Find Groups using criteria values provided. Results are limited by FlexPageInput.",
            params= {"pGroupObject - FdGroupDataObject filled with criteria values",
                    "pLimit - Limit for the number of rows to be returned.",
                    "pOffset - offset number from which the limit starts. Pass 0 to start at begining of query result."})
    public PaginatedResponse<FdGroupDataObject> searchGroups(FdGroupDataObject pGroupObject, Integer pLimit, Integer pOffset) {
        String methodName = "searchGroups";

        LOG.logFinerEntering(methodName, new Object[]{pGroupObject, pLimit, pOffset});

        // Paging works as in searchEndpoints: offset 0 starts at the first row, so limit 10 with
        // offset 10 returns the second page of ten.
        PaginatedResponse<FdGroupDataObject> result = new GroupAPI().searchGroups(pGroupObject, new FlexPageInput(pLimit, pOffset, true));

        LOG.logFinerExiting(methodName, result);
        return result;

    }

}
