/*
 * Turns uploaded CSV rows into project templates and, for each valid template, creates its folder
 * path, an optional Git integration instance and the project itself. Parsing, template download
 * and validation each run in their own transaction through ParseProjectTemplateDBAccess. Creation
 * walks the list in order and hands off to FolderAPI, IntegrationInstanceAPI and
 * ProjectTemplateDBAccess. Two instance maps and a set remember folder ids, Git instance ids and
 * created project keys, so later templates in the list, or later calls on the same object, reuse
 * what earlier ones made. After a new folder or project is created, non-admin callers block until
 * the background security permission actions for that id have finished.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.enums.IntegrationInstanceTypeEnum;
import jaltenix.fd.model.enums.ProjectTemplateErrorTypeEnum;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.rest.topology.integrations.IntegrationInstancePojo;
import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.InstanceCache;
import jaltenix.fd.model2.jdbc.ParseProjectTemplateDBAccess;
import jaltenix.fd.model2.jdbc.ProjectTemplateDBAccess;
import jaltenix.fd.model2.pojo.DownloadProjectTemplateCSVInputPOJO;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.fd.model2.pojo.IntegrationInstanceDataObject;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectTemplateDataObject;
import jaltenix.fd.model2.pojo.ProjectTemplateErrorPOJO;
import jaltenix.fd.model2.pojo.PropertyKeyDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @summary
 * The ProjectTemplateAPI class provides the functions for performing project
 * template related functions like parsing and validating user inputs and creating projects.
 * 
 */
public class ProjectTemplateAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = ProjectTemplateAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Pause in milliseconds between checks for pending background permission actions; it is passed
     * straight to Thread.sleep.
     */
    private static final int BACKGROUND_WAIT_INTERVAL = 2000;
    
    /**
     * Maps a cleaned folder path to the id returned by ensureFolderPath, so each distinct path is
     * ensured and waited on only once per instance of this class.
     */
    private Map<String, Long> mCheckedFolderPaths = new HashMap<String, Long>();
    /**
     * Maps a Git URL, exactly as written in the template, to the id of the integration instance
     * created for it; only non-null ids are stored.
     */
    private Map<String, Long> mCheckedGitURLs = new HashMap<String, Long>();
    /**
     * Holds keys made of the cleaned folder path, " / " and the project name for each project
     * created here without creation errors; it is used to reject a later row naming the same
     * project.
     */
    private Set<String> mFullyQualifiedProjectCreated = new HashSet<String>();
    
    /**
     * @summary
     * Parse user uploaded CSV file data into a list of ProjectTemplateDataObject
     * objects.
     * 
     * @param pInputCSV the CSV file
     * @return List<ProjectTemplateDataObject> the project template data objects
     */
    public List<ProjectTemplateDataObject> parseCSVData(CSVFile pInputCSV) {
        final String METHOD_NAM = "parseCSVData";
        LOG.logInfoEntering(METHOD_NAM, pInputCSV);
        // Stays null if the parse throws and handleException returns instead of rethrowing.
        List<ProjectTemplateDataObject> result = null;
        
        // Each public entry point opens its own transaction with try-with-resources, so the
        // transaction is closed even when the DB access throws.
        try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
            final ParseProjectTemplateDBAccess dbAccess =
                    new ParseProjectTemplateDBAccess(transaction);

            result = dbAccess.parseCSVData(pInputCSV);
            
        } catch (Exception e) {
            handleException(e);
        }
        
        LOG.logInfoExiting(METHOD_NAM, result);
        return result;
    }
    
    /**
     * @summary
     * Get a CSV file template as byte[] data.
     * 
     * @param pDownloadInput the DownloadProjectTemplateCSVInputPOJO object
     * @return the template byte[]
     */
    public byte[] getCSVFileTemplate(DownloadProjectTemplateCSVInputPOJO pDownloadInput) {
        final String METHOD_NAM = "getCSVFileTemplate";
        LOG.logInfoEntering(METHOD_NAM, pDownloadInput);
        byte[] result = null;
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
            final ParseProjectTemplateDBAccess dbAccess =
                    new ParseProjectTemplateDBAccess(transaction);

            result = dbAccess.getCSVFileTemplate(pDownloadInput);
            
        } catch (Exception e) {
            handleException(e);
        }
        
        LOG.logInfoExiting(METHOD_NAM, result);
        return result;
    }
    
    /**
     * @summary 
     * Creates project(s) based on validated CSV data inputs. After creating folders, git instances, 
     * and projects, the security permissions for those resources will be set in the background.
     * If there are errors encountered during the creation process, the errors will be 
     * added to each individual ProjectTemplateDataObject object. If boolean pContinueOnError is true, 
     * processing continues with the next template. If false, project creation will be halted
     * at the first failure. The project creation order is FIFO from the input list.
     * 
     * For GIT instance, if a url has already been created during the process, 
     * the method will attempt to reuse this GIT instance for all related projects.
     *
     * @param pProjectTemplateDataObjects the List<ProjectTemplateDataObject> objects
     * @param pContinueOnError if true, then continue after a failure else halt process
     * @return List<ProjectTemplateDataObject> the project template data objects
     */
    public List<ProjectTemplateDataObject> 
        createProjectsFromProjectTemplates(List<ProjectTemplateDataObject> pProjectTemplateDataObjects
                                           , Boolean pContinueOnError) {
        final String METHOD_NAM = "createProjectsFromProjectTemplates";
        LOG.logInfoEntering(METHOD_NAM, pProjectTemplateDataObjects, pContinueOnError);
        int projectCreated = 0;
        int projectFailed = 0;
        
        // Validation first gives every template a fresh error list, so errors from an earlier run
        // are dropped; the returned list holds the same objects the caller passed in.
        pProjectTemplateDataObjects = validateProjectTemplates(pProjectTemplateDataObjects);
        
        for (ProjectTemplateDataObject projectTemplate : pProjectTemplateDataObjects) {
            // Validation skipped templates that already carry a project id. The continue also
            // skips the failure count and the halt check, so these rows never stop processing,
            // even when pContinueOnError is false.
            if (projectTemplate.getProjectId() != null) {
                ProjectTemplateErrorPOJO creationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.CREATION_ERROR
                                                                                      , null, "Project already exists.");
                projectTemplate.getErrors().add(creationError);
                continue;
            } else if (isProjectCreatedInThisIteration(projectTemplate)) {
                ProjectTemplateErrorPOJO creationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.CREATION_ERROR
                                                                                      , null, "Project with same name and folder path was already created.");
                projectTemplate.getErrors().add(creationError);
            } else {
                // Runs the folder, Git and project steps; any exception there comes back as an
                // error on the template rather than being thrown.
                projectTemplate = createFromProjectTemplate(projectTemplate);
            }
            
            // Success is judged by getCreationErrors, not getErrors, and only successful templates
            // are remembered for the duplicate check.
            if (projectTemplate.getCreationErrors().size() > 0) {
                projectFailed++;
                
                // With false, the loop stops at the first failure, and the remaining templates are
                // returned with only their validation results.
                if (pContinueOnError == false) {
                    break;
                }
            } else {
                rememberProjectCreatedInThisIteration(projectTemplate);
                projectCreated++;
            }
        }
        
        LOG.logFine(METHOD_NAM, "Creation of project using CSV data completed. {0} successful - {1} failed"
                    , projectCreated, projectFailed);
        
        LOG.logInfoExiting(METHOD_NAM, pProjectTemplateDataObjects);
        return pProjectTemplateDataObjects;
    }

    private boolean 
        isProjectCreatedInThisIteration(ProjectTemplateDataObject pProjectTemplate) {
        // Must build exactly the same key as rememberProjectCreatedInThisIteration or duplicates
        // are missed; for a cleaned path X and name P the key is "X / P".
        String folderPathWithName = FolderPathCache.singleton().cleanFolderPath(pProjectTemplate.getFolderPath()) +
                                    " / " +
                                    pProjectTemplate.getProjectName();
        
        return mFullyQualifiedProjectCreated.contains(folderPathWithName);
    }

    private void 
        rememberProjectCreatedInThisIteration(ProjectTemplateDataObject pProjectTemplate) {
        String folderPathWithName = FolderPathCache.singleton().cleanFolderPath(pProjectTemplate.getFolderPath()) +
                                    " / " +
                                    pProjectTemplate.getProjectName();
        
        mFullyQualifiedProjectCreated.add(folderPathWithName);
    }

    private ProjectTemplateDataObject 
        createFromProjectTemplate(ProjectTemplateDataObject pProjectTemplate) {
        final String METHOD_NAM = "createFromProjectTemplate";
        LOG.logFinestEntering(METHOD_NAM, pProjectTemplate);
        
        try {
            // Creation starts only when validation left no errors. The order matters because the
            // project step needs the folder id and Git instance id that the first two steps set.
            if (FlexCommonUtils.isEmpty(pProjectTemplate.getErrors())) {
                pProjectTemplate = createFolderFromProjectTemplateDataObject(pProjectTemplate);
                pProjectTemplate = createGitInstanceFromProjectTemplateDataObject(pProjectTemplate);
                pProjectTemplate = createProjectFromProjectTemplate(pProjectTemplate);
            }
        } catch (Exception e){
            ProjectTemplateErrorPOJO creationError = new ProjectTemplateErrorPOJO(ProjectTemplateErrorTypeEnum.CREATION_ERROR
                                                                                  , null, e.getMessage());
            pProjectTemplate.getErrors().add(creationError);
            LOG.logSevere(METHOD_NAM, "Creation error occured: {0}", e);
        } 
        
        LOG.logFinestExiting(METHOD_NAM, pProjectTemplate);
        return pProjectTemplate;
    }
    
    private ProjectTemplateDataObject 
        createFolderFromProjectTemplateDataObject(ProjectTemplateDataObject pProjectTemplate) 
        throws InterruptedException {
        final String METHOD_NAM = "createFolderFromProjectTemplateDataObject";
        LOG.logInfoEntering(METHOD_NAM, pProjectTemplate);
        
        // A template that already has a folder id keeps it, and no folder is ensured.
        if (pProjectTemplate.getFolderId() == null) {
            String path = pProjectTemplate.getFolderPath();
            path = FolderPathCache.singleton().cleanFolderPath(path);
            Long folderId = null;
            
            // The path is cleaned before lookup, so different spellings that cleanFolderPath
            // reduces to one form share a single ensureFolderPath call.
            if (mCheckedFolderPaths.containsKey(path)) {
                folderId = mCheckedFolderPaths.get(path);
                LOG.logInfo(METHOD_NAM, "Folder with path {0} already exists. Using tracked folder Id {1}."
                            , path, folderId);
            } else {
                LOG.logInfo(METHOD_NAM, "Ensuring folder path {0} for template with name {1}."
                            , path, pProjectTemplate.getProjectName());
                folderId = new FolderAPI().ensureFolderPath(path);
                mCheckedFolderPaths.put(path, folderId);
                LOG.logInfo(METHOD_NAM, "Created folder for {0} with id {1}", path, folderId);
                // The wait happens only the first time a path is ensured; later templates with the
                // same path reuse the id without waiting.
                waitForBackgroundPermissionCalls(folderId);
            }
            
            pProjectTemplate.setFolderId(folderId);
        }
      
        LOG.logInfoExiting(METHOD_NAM, pProjectTemplate);
        return pProjectTemplate;
    }
    
    private ProjectTemplateDataObject 
        createGitInstanceFromProjectTemplateDataObject(ProjectTemplateDataObject pProjectTemplate) {
        final String METHOD_NAM = "createGitInstanceFromProjectTemplateDataObject";
        LOG.logInfoEntering(METHOD_NAM, pProjectTemplate);
        
        // Nothing is created when the template already names a Git instance or its SCM type is
        // NONE.
        if (pProjectTemplate.getGitInstanceId() == null
            && !SCMTypeEnum.NONE.equals(pProjectTemplate.getScmType())) {
            // The URL is matched as a raw string, so two spellings of one repository lead to two
            // instances.
            if (mCheckedGitURLs.containsKey(pProjectTemplate.getFDGIT_URL())) {
                final Long gitId = mCheckedGitURLs.get(pProjectTemplate.getFDGIT_URL());
                pProjectTemplate.setGitInstanceId(gitId);
                LOG.logFine(METHOD_NAM, "GIT instance with url {0} already created. Using tracked GIT instance id {1}"
                            , pProjectTemplate.getFDGIT_URL(), gitId);
            } else {
                LOG.logFine(METHOD_NAM, "Creating new GIT instance with url {0} for template with project name {1}"
                            , pProjectTemplate.getFDGIT_URL(), pProjectTemplate.getProjectName());
                
                IntegrationInstanceDataObject newIntegrationInstanceDobj = new IntegrationInstanceDataObject();
                newIntegrationInstanceDobj.setGroupCode(IntegrationInstanceTypeEnum.SCM);
                newIntegrationInstanceDobj.setSubGroupCode(SCMTypeEnum.GIT.name());
                
                String[] urlParts = pProjectTemplate.getFDGIT_URL().split("/");
                String repoName = urlParts[urlParts.length-1];
                
                String name = gitInstanceNameFromRepoName(repoName);
                newIntegrationInstanceDobj.setInstanceName(name);
                
                String code = gitInstanceCodeFromRepoName(repoName);
                newIntegrationInstanceDobj.setInstanceCode(code);
                
                List<PropertyKeyDataObject> integrationInstanceProperties = pProjectTemplate.createIntegrationInstancePropertyDataObjectsFromProjectTemplate();
                
                try {
                    // The V1 REST execution flag is set around the create call and cleared in
                    // finally, so the context is reset even when creation throws.
                    FlexDeployContext.singleton().initiateV1RESTExecution();
                    final IntegrationInstancePojo instancePojo = new IntegrationInstanceAPI().createIntegrationInstanceAndProperties(newIntegrationInstanceDobj, integrationInstanceProperties);
                    pProjectTemplate.setGitInstanceId(instancePojo.getInstanceId());
                } finally {
                    FlexDeployContext.singleton().endV1RESTExecution();
                }
                
                if (pProjectTemplate.getGitInstanceId() != null) {
                    mCheckedGitURLs.put(pProjectTemplate.getFDGIT_URL(), pProjectTemplate.getGitInstanceId());
                }
            }
        }
        
        LOG.logInfoExiting(METHOD_NAM, pProjectTemplate);
        return pProjectTemplate;
    }

    /**
     * Strips every character that is not a letter or digit, then tries that name and numbered
     * variants until InstanceCache has no instance by that name. For "my-repo.git" it checks
     * "myrepogit", then "myrepogit1" through "myrepogit9"; if all ten are taken, "myrepogit10" is
     * returned without being checked.
     */
    private String gitInstanceNameFromRepoName(String pRepoName) {
        String name = pRepoName.replaceAll("[^a-zA-Z0-9]", "");
        String updatedName = name;
        final int INITIAL_COUNTER = 1;
        final int MAX_INTERATIONS = 10;
        
        for (int counter = INITIAL_COUNTER; counter <= MAX_INTERATIONS; counter++) {
            if (InstanceCache.singleton().getInstanceByName(updatedName) == null) {
                return updatedName;
            } else {
                updatedName = name + counter; 
            }
        }
        
        return updatedName;
    }
    
    /**
     * Runs the same search as gitInstanceNameFromRepoName, but against instance codes and on the
     * upper-cased name, so "my-repo.git" starts from "MYREPOGIT". Uppercasing before stripping
     * leaves only upper-case letters and digits.
     */
    private String gitInstanceCodeFromRepoName(String pRepoName) {
        String code = pRepoName.toUpperCase().replaceAll("[^a-zA-Z0-9]", "");
        String updatedCode = code;
        final int INITIAL_COUNTER = 1;
        final int MAX_INTERATIONS = 10;
        
        for (int counter = INITIAL_COUNTER; counter <= MAX_INTERATIONS; counter++) {
            if (InstanceCache.singleton().getInstanceByCode(updatedCode) == null) {
                return updatedCode;
            } else {
                updatedCode = code + counter; 
            }
        }
        
        return updatedCode;
    }
    
    private ProjectTemplateDataObject
        createProjectFromProjectTemplate(ProjectTemplateDataObject pProjectTemplate) 
        throws InterruptedException {
        final String METHOD_NAM = "createProject";
        LOG.logInfoEntering(METHOD_NAM, pProjectTemplate);
        
        // The check runs outside the transaction; if it throws, createFromProjectTemplate records
        // the message as a creation error.
        checkCreateProjectAccess(pProjectTemplate.getFolderId());
        
        ProjectDataObject pojo = null;
        
        try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
            final ProjectTemplateDBAccess dbAccess = new ProjectTemplateDBAccess(transaction);

            LOG.logFine(METHOD_NAM, "Creating project for project template: {0}."
                        , pProjectTemplate.getProjectName());

            pojo = dbAccess.createProject(pProjectTemplate);

            // The commit happens inside the try, so the project is stored before its id is used
            // for the permission wait and property recalculation below.
            transaction.commit();

        } catch (Exception e) {
            handleException(e);
        }
        
        // These follow-up steps run after the transaction has closed, using the id returned by
        // createProject.
        pProjectTemplate.setProjectId(pojo.getProjectId());
        waitForBackgroundPermissionCalls(pProjectTemplate.getProjectId());
        new ProjectPropertyAPI().recalculateProjectProperties(pProjectTemplate.getProjectId());
        
        LOG.logInfoExiting(METHOD_NAM, pProjectTemplate);
        return pProjectTemplate;
    }
    
    private List<ProjectTemplateDataObject> 
        validateProjectTemplates(List<ProjectTemplateDataObject> pProjectTemplateDataObjects) {
        final String METHOD_NAM = "validateProjectTemplates";
        LOG.logFinestEntering(METHOD_NAM, pProjectTemplateDataObjects);
        List<ProjectTemplateDataObject> validatedProjectTemplates = new ArrayList<>();

        try (FlexDeployAPITransaction transaction = initiateTransaction(METHOD_NAM)) {
            final ParseProjectTemplateDBAccess dbAccess =
                    new ParseProjectTemplateDBAccess(transaction);
            
            for (ProjectTemplateDataObject projTempDobj : pProjectTemplateDataObjects) {
                // Each template gets an empty error list before any check, including the ones
                // skipped below, so the caller's loop can always add to it.
                projTempDobj.setErrors(new ArrayList<>());
                
                if (projTempDobj.getProjectId() != null) {
                    // Project Already Created
                    continue;
                }

                // Required inputs are checked on the object itself before the database validation
                // runs.
                projTempDobj.checkRequiredInputs();                
                validatedProjectTemplates.add(dbAccess.validateProjectTemplate(projTempDobj));
            }
        } catch (Exception e) {
            handleException(e);
        }
        
        LOG.logFinerExiting(METHOD_NAM, pProjectTemplateDataObjects);
        // Returns the input list, so the caller sees whatever validateProjectTemplate set on the
        // objects it was given.
        return pProjectTemplateDataObjects;
    }
    
    private void waitForBackgroundPermissionCalls(Long pObjectId)
        throws InterruptedException {
        final String METHOD_NAM = "waitForBackgroundPermissionCalls";
        LOG.logFinestEntering(METHOD_NAM, pObjectId);

        // Admin-group callers skip waiting entirely; all others poll until no background
        // permission action refers to the object.
        boolean waitForBackgroundAction = FlexDeploySecurityUtil.isNotAdminGroup();
        
        while (waitForBackgroundAction) {
            if (isBackgroundActionFound(pObjectId)) {
                LOG.logInfo(METHOD_NAM, "Waiting for background permissions action for object with id {0}", pObjectId);
                // The number of polls has no limit; the thread sleeps two seconds each time an
                // action is still pending.
                Thread.sleep(BACKGROUND_WAIT_INTERVAL);
            } else {
                waitForBackgroundAction = false;
            }
        }
        
        LOG.logFinestExiting(METHOD_NAM, pObjectId);
    }
    
    private boolean isBackgroundActionFound(Long pObjectId) {
        // Each poll fetches every security permission background action and scans them in turn for
        // a matching object id. Folder and project ids go through the same check, so a match
        // depends on the id value alone.
        List<FdBgActionDataObject> bgActions = new ReconcileSecurityPermissionsAPI().getAllSecurityPermissionBackgroundActions();
        for (FdBgActionDataObject bgAction : bgActions) {
            if (bgAction.getObjectId().equals(pObjectId)) {
                return true;
            }
        }
        return false;
    }
}
