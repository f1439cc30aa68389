package jaltenix.fd.services.groovy.functions;

import jaltenix.fd.core.Environment;
import jaltenix.fd.core.Instance;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.groovy.GroovyFunctionDef;
import jaltenix.fd.model.pojos.continuous.PollingResult;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.pojos.rest.project.ProjectStreamPojo;
import jaltenix.fd.model.pojos.workflowrequest.ExecuteOptions;
import jaltenix.fd.model2.api.FolderAPI;
import jaltenix.fd.model2.api.ProjectBranchAPI;
import jaltenix.fd.model2.api.ProjectVersionAPI;
import jaltenix.fd.model2.api.WorkflowRequestAPI;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FolderDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FolderTableDef;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.FolderDataObject;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;
import jaltenix.fd.model2.pojo.ProjectPackageFileDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ProjectWorkflowDataObject;
import jaltenix.fd.model2.pojo.UtilityWorkflowRequestInput;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is the FlexDeploy API specific Groovy Functions.
 */
public class FlexDeploy2Functions extends BaseFunctions implements IFlexDeployFunctions
{
    private static final FlexLogger LOG = FlexLogger.getLogger(FlexDeploy2Functions.CLZ_NAM);

    /**
     * Merges SCM polling changes into the package file list and renumbers the result. Delete
     * removes a file if present. Any other action adds the file if it is not already present.
     * Changes whose path matches no project object are ignored.
     */
    private ProjectPackageDataObject diffPackage(ProjectPackageDataObject currentPackageDef,
            PollingResult                result,
            Long                         streamId)
    {
        String METHOD_NAME = "diffPackage";
        LOG.logFineEntering(METHOD_NAME);

        // Only the first Add or Replaced change triggers discovery. The break leaves just the
        // inner loop, so the flag is what stops later log points from rediscovering.
        boolean hasPopulated = false;
        for (LogPoint lp : result.getLogs())
        {
            for (LogChange lc : lp.getLogChanges())
            {
                if ((lc.getActionType() == ChangeActionTypeEnum.Add || lc.getActionType() == ChangeActionTypeEnum.Replaced)
                        && !hasPopulated)
                {
                    mFLOG.logInfoInternal(METHOD_NAME, String.format("Add detected.  Populating files for project %d",
                            currentPackageDef.getProjectId()), LOG);
                    // Discovery runs before the merge loop so that newly added paths can resolve
                    // to project object ids in the merge below.
                    int numFiles = discoverFiles(currentPackageDef.getProjectId(), streamId);
                    mFLOG.logInfoInternal(METHOD_NAME, String.format("Found %s new files when populating", numFiles), LOG);
                    hasPopulated = true;
                    break;
                }
            }
        }

        // Keyed by project object id, so one object appears at most once. A duplicate id already
        // in the package keeps only the last entry.
        Map<Long, ProjectPackageFileDataObject> currentFilesMap = new HashMap<Long, ProjectPackageFileDataObject>();
        if (currentPackageDef.getPackageFiles() != null)
        {
            for (ProjectPackageFileDataObject fileObject : currentPackageDef.getPackageFiles())
            {
                currentFilesMap.put(fileObject.getProjectObjectId(), fileObject);
            }
        }

        for (LogPoint lp : result.getLogs())
        {
            for (LogChange lc : lp.getLogChanges())
            {
                String changedFile         = lc.getChangeFile();
                // A path that matches no project object yields null and the change is skipped.
                Long   changedFileObjectId = ProjectObjectCache.singleton().getMatchingProjectObjectId(
                        currentPackageDef.getProjectId(), changedFile);

                if (changedFileObjectId != null)
                {

                    ProjectPackageFileDataObject fileInPackage = currentFilesMap.get(changedFileObjectId);
                    if (lc.getActionType() == ChangeActionTypeEnum.Delete)
                    {
                        if (fileInPackage != null)
                        {
                            mFLOG.logInfoInternal(METHOD_NAME, String.format("Removing file %s from package.", changedFile), LOG);
                            currentFilesMap.remove(changedFileObjectId);
                        }
                    }
                    else
                    {

                        if (fileInPackage != null)
                        {
                            mFLOG.logInfoInternal(METHOD_NAME,
                                    String.format("File %s already found in package, skipping.", lc.getChangeFile()), LOG);
                        }
                        else
                        {
                            mFLOG.logInfoInternal(METHOD_NAME, String.format("file %s not found in package, adding.",
                                    lc.getChangeFile()), LOG);
                            ProjectPackageFileDataObject newAdd = new ProjectPackageFileDataObject();
                            newAdd.setProjectObjectId(changedFileObjectId);
                            // New files are numbered from the original package list, not from the
                            // map. Several adds in one call can therefore share a sequence number.
                            // For example, with a max of 5, every add gets 6. The renumbering
                            // below makes the numbers distinct again.
                            newAdd.setSequenceNumber(getBiggestSequenceNum(currentPackageDef.getPackageFiles()) + 1);
                            mFLOG.logInfoInternal(METHOD_NAME,
                                    String.format("Adding file %s to package", lc.getChangeFile()), LOG);
                            currentFilesMap.put(changedFileObjectId, newAdd);
                        }
                    }
                }
            }
        }
        // HashMap order is arbitrary, so the list is sorted by sequence number before renumbering.
        // Survivors keep their relative order, and new files land after them. For example, the
        // numbers 2, 5, 6, 6 become 1, 2, 3, 4.
        List<ProjectPackageFileDataObject> currentPackageFiles = new ArrayList<>(currentFilesMap.values());
        FlexCommonUtils.sort(currentPackageFiles, "getSequenceNumber");
        int seqNum = 0;
        for (ProjectPackageFileDataObject currentFile : currentPackageFiles)
        {
            seqNum++;
            currentFile.setSequenceNumber(seqNum);
        }

        // The package object is modified in place and also returned.
        currentPackageDef.setPackageFiles(currentPackageFiles);
        return currentPackageDef;
    }

    private String getGitRepoNameFromUrl(String pUrl) throws FlexDeployValidationException
    {
        String METHOD_NAME = "getGitRepoNameFromUrl";
        LOG.logFinerEntering(METHOD_NAME, pUrl);

        String[] parts = pUrl.split("/");
        if (parts.length < 4)
        {
            throw new FlexDeployValidationException("FDML-99998", String.format("Invalid git url found: %s", pUrl));
        }

        String name = String.format("%s/%s", parts[parts.length - 2], parts[parts.length - 1]);
        LOG.logFinerExiting(METHOD_NAME, name);
        return name;
    }

    @Override
    public void cleanup()
    {
    }

    @Override
    @GroovyFunctionDef(desc = "Execute a FlexDeploy Utility Project for a single environment on all associated instances. Returns a workflow request Id",
            params = {"projectId - projectId of the utility project to execute", "environmentCode - Environment code to execute in"})
    public Long executeUtility(Long pProjectId, String pEnvironmentCode)
    {
        return requestExecute(pProjectId, pEnvironmentCode, null);
    }

    @Override
    @GroovyFunctionDef(desc = "Execute a FlexDeploy Utility Project with specified ExecuteOptions. Returns the workflow request Id",
            params = {"projectId - projectId of the utility project to execute", "environmentCode - Environment code to execute in",
                    "ExecuteOptions - List of options to customize instance codes, workflow inputs, and flexfields"})
    public Long executeUtility(Long pProjectId, String pEnvironmentCode, ExecuteOptions pExecuteOptions)
    {
        return requestExecute(pProjectId, pEnvironmentCode, pExecuteOptions);
    }

    /**
     * Submits a forced utility workflow request for one environment and returns its request id.
     * Checks run in this order: the project has a utility workflow, the project is active, the
     * environment code is given and exists, and the environment is active.
     */
    private Long requestExecute(Long pProjectId,
            String pEnvironmentCode, ExecuteOptions pExecuteOptions)
    {
        String METHOD_NAME = "executeUtility";
        LOG.logInfoEntering(METHOD_NAME, pProjectId, pEnvironmentCode);

        Long workflowRequestId = null;


        ProjectDataObject projectDataObject = findProjectWithId(pProjectId);
        mFLOG.logInfoInternal(METHOD_NAME,
                String.format("Found project %s for execute request", projectDataObject.getProjectName()), LOG);

        ProjectWorkflowDataObject wfObject = projectDataObject
                .getProjectWorkflow(FlexDeployModelConstants.PROJECT_WORKFLOW_TYPE_UTILITY);

        // The workflow check comes before the active check, so an inactive project without a
        // utility workflow reports the missing workflow.
        if (wfObject == null)
        {
            throw new FlexDeployValidationException("FDML-99998",
                    "No utility workflow or instance(s) defined for project " + projectDataObject.getProjectName());
        }

        if (!projectDataObject.getIsActive())
        {
            throw new FlexDeployValidationException("FDML-99998", "Project [" + projectDataObject.getProjectName()
                    + "] with id [" + projectDataObject.getProjectId().toString() + "] is not active.");
        }

        // The lookup happens before the empty-code check, so an empty or null code is passed to
        // the cache first.
        Environment environment = EnvironmentCache.singleton().getEnvironmentByCode(
                pEnvironmentCode);

        if (FlexCommonUtils.isEmpty(pEnvironmentCode))
        {
            throw new FlexDeployValidationException("FDML-99998", "Environment Code is required.");
        }
        if (environment == null)
        {
            throw new FlexDeployRowNotFoundException(pEnvironmentCode, "Environment");
        }
        EnvironmentDetails environmentDetails = EnvironmentCache.singleton().getEnvironment(
                environment.getEnvironmentID());

        if (!environmentDetails.isActive())
        {
            throw new FlexDeployValidationException("FDML-99998", "Environment " +
                    pEnvironmentCode
                    +
                    " is not active. Ensure an active environment is available for the project");
        }

        List<Long> requestedInstanceIds = new ArrayList<Long>();
        // When instance codes are given, they replace the project's workflow instances entirely
        // rather than filtering them.
        if (pExecuteOptions != null && FlexCommonUtils.isNotEmpty(pExecuteOptions.getInstanceCodes()))
        {
            requestedInstanceIds = getInstanceIdsByCodes(pExecuteOptions.getInstanceCodes());
        }

        List<Long> instancesForExecution = getInstanceIdsForExecution(environmentDetails.getEnvironmentID(),
                wfObject.getProjectWorkflowInstanceIds(),
                requestedInstanceIds);
        

            mFLOG.logInfoInternal(METHOD_NAME, String.format("Requesting execute for environment %s for project %s",
                    pEnvironmentCode, projectDataObject.getProjectName()), LOG);

            UtilityWorkflowRequestInput wfRequestInput = new UtilityWorkflowRequestInput();
            wfRequestInput.setEnvironmentId(environment.getEnvironmentID());
            wfRequestInput.setProjectId(pProjectId);
            // Force is always set, and the trigger type is always WEBHOOK, whichever Groovy
            // overload is called.
            wfRequestInput.setForce(true);
            wfRequestInput.setWorkflowVersionOverrideId(null);
            wfRequestInput.setInstanceIds(instancesForExecution);
            wfRequestInput.setTriggerType("WEBHOOK");
            // Flexfields and inputs are copied only when options are supplied. Otherwise they stay
            // at the input object's defaults.
            if (pExecuteOptions != null)
            {
                wfRequestInput.setFlexFields(pExecuteOptions.getFlexfields());
                wfRequestInput.setInputs(pExecuteOptions.getWorkflowInputs());
            }

            WorkflowRequestDataObject workflowRequestObject = new WorkflowRequestAPI()
                    .utilityWorkflowRequest(wfRequestInput);
            workflowRequestId = workflowRequestObject.getWorkflowRequestId();

        mFLOG.logInfoInternal(METHOD_NAME, String.format("Successfully submitted execution request for project %s",
                projectDataObject.getProjectName()), LOG);
        LOG.logInfoExiting(METHOD_NAME);
        return workflowRequestId;
    }

    /**
     * Keeps only the candidate ids that are mapped to the environment, preserving candidate order.
     * Candidates are the requested ids when any are given, otherwise the project's instance ids.
     * An empty result throws a message specific to the branch taken.
     */
    private List<Long> getInstanceIdsForExecution(Long pEnvironmentId, List<Long> pProjectInstanceIds, List<Long> pRequestedInstanceIds)
    {
        EnvironmentDetails environmentDetails = EnvironmentCache.singleton().getEnvironment(pEnvironmentId);
        List<Long> instancesForExecution = new ArrayList<Long>();
        List<Long> instancesMappedToEnvironment = getMappedInstanceIds(pEnvironmentId);

        if (FlexCommonUtils.isEmpty(pRequestedInstanceIds))
        {
            // Requires a non-null project instance list when no instances were requested.
            for (Long instanceId : pProjectInstanceIds)
            {
                if (instancesMappedToEnvironment.contains(instanceId))
                {
                    instancesForExecution.add(instanceId);
                }
            }

            if (instancesForExecution.isEmpty())
            {
                throw new FlexDeployValidationException("FDML-99998",
                        "Environment " + environmentDetails.getCode()
                                + " must be associated to atleast one instance configured on the project");
            }
        }
        else
        {
            for (Long instanceId : pRequestedInstanceIds)
            {
                if (instancesMappedToEnvironment.contains(instanceId))
                {
                    instancesForExecution.add(instanceId);
                }
            }

            if (instancesForExecution.isEmpty())
            {
                throw new FlexDeployValidationException("FDML-99998", "Environment "
                        +
                        environmentDetails.getCode()
                        + " is not associated to any of the requested instances: " + pRequestedInstanceIds);
            }
        }

        // Each branch above already throws on an empty result, so this check is not reached with
        // an empty list.
        if (instancesForExecution.isEmpty())
        {
            throw new FlexDeployValidationException("FDML-99998",
                    "No matching Instances found for Environment " + environmentDetails.getCode() +
                    ".");
        }
        return instancesForExecution;
    }

    private List<Long> getMappedInstanceIds(Long pEnvironmentId)
    {
        List<Long> instanceIds = EnvironmentInstanceCache.singleton().getMappedInstances(pEnvironmentId);
        return instanceIds;
    }

    /**
     * Order and duplicates of the codes carry into the id list. An unknown code depends on what
     * the cache returns for it.
     */
    private List<Long> getInstanceIdsByCodes(List<String> pInstanceCodes)
    {
        List<Long> instanceIds = new ArrayList<Long>();
        InstanceCache instanceCache = InstanceCache.singleton();
        for (String instanceCode : pInstanceCodes)
        {
            Instance inst = instanceCache.getInstanceByCode(instanceCode);
            instanceIds.add(inst.getInstanceID());
        }
        return instanceIds;
    }

    @Override
    @GroovyFunctionDef(desc = "Find a folder id by name", params = "folderName - Name of folder to find")
    public Long findFolderId(String pFolderName)
    {
        String METHOD_NAME = "findFolderId";
        LOG.logInfoEntering(METHOD_NAME, pFolderName);
        Long folderId = null;
        FlexDBQueryCriteria criteria = FolderTableDef.singleton().createQueryCriteria();
        criteria.andEqual(FolderDBRow.FOLDERNAME_INDEX, pFolderName);

        PaginatedResponse<FolderDataObject> response = new FolderAPI().getFoldersByQueryAndOrderCriteria(criteria,
                null, new FlexPageInput(1, 0));
        if (response != null && FlexCommonUtils.isNotEmpty(response.getItems()))
        {
            folderId = response.getItems().get(0).getFolderId();

        }
        if (folderId == null)
        {
            throw new FlexDeployRowNotFoundException(pFolderName, "Folder");
        }
        LOG.logInfoExiting(METHOD_NAME, folderId);
        return folderId;
    }

    @Override
    @GroovyFunctionDef(desc = "Find a Folder by Id", params = "folderId - Id of Folder to find")
    public FolderDataObject findFolderWithId(Long pFolderId)
    {
        String METHOD_NAME = "findFolderWithId";
        LOG.logFinerEntering(METHOD_NAME, pFolderId);
        FolderDataObject result = new FolderAPI().getFolder(pFolderId);
        LOG.logFinerExiting(METHOD_NAME, result);
        return result;
    }

    @Override
    @GroovyFunctionDef(desc = "Find a Folders by name", params = "projectName - Name of Folder to find")
    public List<FolderDataObject> findFoldersWithName(String pFolderName)
    {
        String METHOD_NAME = "findFoldersWithName";
        LOG.logFinerEntering(METHOD_NAME, pFolderName);
        FolderDataObject example = new FolderDataObject();
        example.setFolderName(pFolderName);
        PaginatedResponse<FolderDataObject> response = searchFolders(example, Integer.MAX_VALUE, 0);
        List<FolderDataObject> result = new ArrayList<FolderDataObject>();
        if (response != null)
        {
            result = response.getItems();
        }
        LOG.logFinerExiting(METHOD_NAME, result);
        return result;
    }

    @Override
    @GroovyFunctionDef(desc = "Find a Folders using criteria", params = {"criteria - FolderDataObject filled with criteria values",
                                                                         "pLimit - number of rows to return", "pOffset - pass 0 to start at begining of query result"})
    public PaginatedResponse<FolderDataObject> searchFolders(FolderDataObject pCriteriaObject, Integer pLimit, Integer pOffset)
    {
        String METHOD_NAME = "searchFolders";
        LOG.logFinerEntering(METHOD_NAME, pCriteriaObject, pOffset);
        PaginatedResponse<FolderDataObject> result = new FolderAPI().searchFolders(
                pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));
        LOG.logFinerExiting(METHOD_NAME, result);
        return result;
    }

    @Override
    @GroovyFunctionDef(desc = "Find Branches using criteria", params = {"criteria - ProjectStreamDataObject filled with criteria values",
                                                                        "pLimit - number of rows to return", "pOffset - pass 0 to start at begining of query result"})
    public PaginatedResponse<ProjectStreamDataObject> searchBranches(ProjectStreamDataObject pCriteriaObject, Integer pLimit,
                                                                     Integer pOffset)
    {
        String METHOD_NAME = "searchBranches";
        LOG.logFinerEntering(METHOD_NAME, pCriteriaObject, pOffset);
        PaginatedResponse<ProjectStreamDataObject> result = new ProjectBranchAPI().searchProjectBranches(
                pCriteriaObject, new FlexPageInput(pLimit, pOffset, true));
        LOG.logFinerExiting(METHOD_NAME, result);
        return result;
    }

    /**
     * Returns 0 for a null or empty list, so the first added file gets sequence 1. The loop
     * unboxes each sequence number.
     */
    private int getBiggestSequenceNum(List<ProjectPackageFileDataObject> pPackageFiles)
    {
        int max = 0;
        if (pPackageFiles != null)
        {
            for (ProjectPackageFileDataObject pojo : pPackageFiles)
            {
                if (pojo.getSequenceNumber() > max)
                {
                    max = pojo.getSequenceNumber();
                }
            }
        }
        return max;
    }

    @Override
    @GroovyFunctionDef(desc = "Returns user information for a given username.", params = {"username - Username of the user to retrieve."})
    public FdUserDataObject getUser(String pUsername)
    {
        String METHOD_NAME = "getUser";
        LOG.logFinerEntering(METHOD_NAME, pUsername);

        FdUserDataObject user = UserDetailsCache.singleton().getUserDetails(pUsername);

        // Assumes the cache never returns null itself for an unknown name.
        if (user.getUserId() == null)
        {
            user = null;
        }

        LOG.logFinerExiting(METHOD_NAME, user);
        return user;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Returns currently deployed project version Id ", params = {"projectId - Project Id of the project to retrieve",
                                                                                          "environmentId - Id of the enviornment.",
                                                                                            "instanceId - Id of the instance."})
    public Long getCurrentlyDeployedVersionId(Long pProjectId, Long pEnvironmentId, Long pInstanceId)
    {
        String METHOD_NAME = "getCurrentlyDeployedVersionId";
        LOG.logFinerEntering(METHOD_NAME, pProjectId, pEnvironmentId, pInstanceId);

        Long versionId = new ProjectVersionAPI().getCurrentlyDeployedVersionIdForFullProject(pProjectId, pEnvironmentId, pInstanceId);
        LOG.logFinerExiting(METHOD_NAME, versionId);
        return versionId;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Returns currently deployed project version Id ", params = {"projectId - Project Id of the project to retrieve",
                                                                                          "environmentId - Id of the enviornment.",
                                                                                            "instanceId - Id of the instance.",
                                                                                            "packageName - Name of the package."})
    public Long getCurrentlyDeployedVersionId(Long pProjectId, Long pEnvironmentId, Long pInstanceId,
                                                          String pPackageName)
    {
        String METHOD_NAME = "getCurrentlyDeployedVersionId";
        LOG.logFinerEntering(METHOD_NAME, pProjectId, pEnvironmentId, pInstanceId);
        // The package name is validated against the project before the lookup.
        validatePartialProjectAndPackageName(pProjectId, pPackageName);

        Long versionId = new ProjectVersionAPI().getCurrentlyDeployedVersionIdForPartialProject(pProjectId, pEnvironmentId, pInstanceId, pPackageName);
        LOG.logFinerExiting(METHOD_NAME, versionId);
        return versionId;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Returns previously deployed project version Id ", params = {"projectId - Project Id of the project to retrieve",
                                                                                          "environmentId - Id of the enviornment.",
                                                                                            "instanceId - Id of the instance."})
    public Long getPreviouslyDeployedVersionId(Long pProjectId, Long pEnvironmentId, Long pInstanceId)
    {
        String METHOD_NAME = "getPreviouslyDeployedVersionId";
        LOG.logFinerEntering(METHOD_NAME, pProjectId, pEnvironmentId, pInstanceId);

        Long versionId = new ProjectVersionAPI().getPreviouslyDeployedVersionIdForFullProject(pProjectId, pEnvironmentId, pInstanceId);
        LOG.logFinerExiting(METHOD_NAME, versionId);
        return versionId;
    }
    
    @Override
    @GroovyFunctionDef(desc = "Returns previously deployed project version Id ", params = {"projectId - Project Id of the project to retrieve",
                                                                                          "environmentId - Id of the enviornment.",
                                                                                            "instanceId - Id of the instance.",
                                                                                            "packageName - Name of the package."})
    public Long getPreviouslyDeployedVersionId(Long pProjectId, Long pEnvironmentId, Long pInstanceId,
                                                          String pPackageName)
    {
        String METHOD_NAME = "getPreviouslyDeployedVersionId";
        LOG.logFinerEntering(METHOD_NAME, pProjectId, pEnvironmentId, pInstanceId);
        // The package name is validated against the project before the lookup.
        validatePartialProjectAndPackageName(pProjectId, pPackageName);

        Long versionId = new ProjectVersionAPI().getPreviouslyDeployedVersionIdForPartialProject(pProjectId, pEnvironmentId, pInstanceId, pPackageName);
        LOG.logFinerExiting(METHOD_NAME, versionId);
        return versionId;
    }
    

    @Override
    @GroovyFunctionDef(desc = "Creates a stream on a FlexDeploy Project", params = {"projectId - Project id to create the stream on",
                                                                                    "stream - Stream java object to create"})
    public Long createStream(Long pProjectId, ProjectStreamPojo pStream)
    {
        String METHOD_NAME = "createStream";
        LOG.logInfoEntering(METHOD_NAME, pProjectId, pStream);

        Long streamId = this.createBranch(pProjectId, pStream);

        LOG.logInfoExiting(METHOD_NAME, streamId);
        return streamId;
    }

    @Override
    @GroovyFunctionDef(desc = "Creates a stream on a FlexDeploy Project", params = {"projectId - Project id to create the stream on",
                                                                                    "streamName - Stream Name to create"})
    public Long createStream(Long pProjectId, String pStreamName)
    {
        String METHOD_NAME = "createStream";
        LOG.logInfoEntering(METHOD_NAME, pProjectId, pStreamName);

        Long streamId = this.createBranch(pProjectId, pStreamName);

        LOG.logInfoExiting(METHOD_NAME, streamId);
        return streamId;
    }
}
