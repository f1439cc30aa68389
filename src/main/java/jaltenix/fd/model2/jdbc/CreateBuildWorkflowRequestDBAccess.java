/*
 * Creates a build workflow request. processRequest first validates the requested stream, release
 * membership, package and work item numbers. It then gathers the files to build, checks the SCM
 * for changes, and creates the project version, its package objects, the workflow request and the
 * work item links through the shared transaction. State is kept in inherited fields (mRequest,
 * mDataObject, mProjectVersion, mScmInfo) and in two lists here: the package objects to build and
 * the issue tracking system holders. The order of calls in processRequest matters: the holders
 * must be loaded before any work item lookup, and the all-files flag must be set before files are
 * read. Files must be read before the SCM check, which receives them.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.core.partial.pojo.PackageObject;
import jaltenix.fd.core.partial.pojo.ProjectObject;
import jaltenix.fd.model.integration.its.api.IssueTrackingSystem;
import jaltenix.fd.model.integration.its.api.WorkItem;
import jaltenix.fd.model.integration.partial.DefaultPackageObjectSorter;
import jaltenix.fd.model.integration.scm.revision.ProjectSCMRevisionData;
import jaltenix.fd.model.pojos.project.ProjectBuildRequestInput;
import jaltenix.fd.model.pojos.scm.ProjectSCMInfo;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.security.FlexDeploySecurityUtil;
import jaltenix.fd.model.utils.security.ReleasePermissions;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployNoChangesForBuildException;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.PackageWorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.entities.WorkItemDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.project.PackageFilesQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ActiveProjectObjectQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseProjectStreamQuery;
import jaltenix.fd.model2.jdbc.generated.queries.release.ReleaseProjectStreamQueryResultRow;
import jaltenix.fd.model2.pojo.BuildFileInput;
import jaltenix.fd.model2.pojo.DiscoverFilesInput;
import jaltenix.fd.model2.pojo.FolderOrProjectItsConfigsDataObject;
import jaltenix.fd.model2.pojo.ItsConfigDataObject;
import jaltenix.fd.model2.pojo.PackageObjectDataObject;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.ProjectVersionWorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestCreatePojo;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Extends JDBC specific operations required to create a workflow request for the product
 * depending on the request type
 */
public class CreateBuildWorkflowRequestDBAccess extends AbstractCreateWorkflowRequestDBAccess
{
  private final static String CLZ_NAM = CreateBuildWorkflowRequestDBAccess.class.getName();
  private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Package objects to build, filled only for partial projects by readPackageDetails. The list
   * order becomes the sequence numbers given in createPackageObjects, and the same list is handed
   * to the SCM change lookup.
   */
  private List<PackageObject> mPackageObjects = new ArrayList<PackageObject>();

  /**
   * One holder for each active issue tracking configuration of the project whose implementation
   * could be loaded. When this list is empty, change-log parsing and work item saving are skipped,
   * and any work item number named in the request fails validation.
   */
  private List<IssueTrackingSystemDataHolder> mIssueTrackingSystems = new ArrayList<>();

  /**
   * Public constructor
   * 
   * @param pFlexDeployAPITransaction The Flex Deploy API Transaction
   * @param pPojo The Work Flow request and discover files input Pojo
   */
  public CreateBuildWorkflowRequestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction, WorkflowRequestCreatePojo pPojo)
  {
    super(pFlexDeployAPITransaction, pPojo);

  }

  /**
   * Every validation step runs before any create call, so a rejected request throws before the
   * project version, package objects or workflow request rows are written. Work items are saved
   * last because their links need the project version id set during creation.
   */
  @Override
  /**
   * Processes the data for a build request.
   */
  public WorkflowRequestDataObject processRequest() throws SQLException
  {
    String methodName = "processRequest";

    LOG.logFinerEntering(methodName);

    // Does basic validation of the request object (does not create any data!)
    validate();

    // The project stream of the request must be given and active
    validateBuildRequest();

    // Initialize the issue tracking systems configured for the project
    initializeIssueTrackingInstance();

    // Derive the all files requested flag
    deriveAllFilesRequestedFlag();

    // For a release, the stream must be part of the release
    validateStreamIsValidForReleaseProject();

    // Populate the workflow request
    populateWorkflowRequestDataObject();

    // Prepare the project version data object
    prepareNewVersionDataObject();

    // Validate the package build type and status,
    // and capture the work items configured on the project package
    if (isPartialProject())
    {
      // The build type check reads mProjectVersion, so it must run after
      // prepareNewVersionDataObject has built that object.
      valiateProjectPackageBuildType(mProjectVersion);
      // A null row skips the package work item lookup, and processing continues with the request's
      // own work items.
      ProjectPackageDBRow pkgRow = validateProjectPackageStatus(mRequest.getPackageName());
      if (pkgRow != null)
      {
        retrievePackageWorkItems(pkgRow);
      }
    }

    // Validate the work items which were sent in the input request
    validateWorkItemNumbersFromBuildRequest();

    // Populate the workflow details
    populateWorkflowDetails();

    // Validate the license
    validateLicense();

    // Populate the workflow version override
    populateWorkflowVersionOverride();

    // Only for a partial project
    if (isPartialProject())
    {
      // For an all-files build, discovery is started through the asynchronous API.
      // readPackageDetails then reads the active project objects that are stored when it runs.
      if (mRequest.isAllFilesRequested())
      {
        invokeDiscoverAllFilesFromSCMOrBackend();
      }
      readPackageDetails();
    }

    // Should be after reading the package details.
    checkForSCMChanges();

    // Ensure if snapshot can be created
    if (mRequest.getRelDefinitionId() != null)
    {
      // Only requests tied to a release are checked here. Lacking snapshot permission aborts with
      // a security violation before anything is created.
      ReleaseDBAccess releaseDbAccess = new ReleaseDBAccess(getTransaction());

      ReleasePermissions permissions = releaseDbAccess.getReleasePermissions(mRequest.getRelDefinitionId());
      if (!permissions.isCreateSnapshotPermitted())
      {
        throw new FlexDeploySecurityViolationException("FDML-98514");
      }
    }

    populateVersionAndStreamDetails();

    // Populate the instances
    populateInstances();

    // Validate the workflow provider specific inputs
    populateAndValidateWorkflowInputs();

    // Populate and validate the flex fields using the work item numbers
    populateAndValidateFlexFields(getWorkItemNumbers());

    // Create the project version, its package objects and the workflow request
    WorkflowRequestDataObject wfDataObject = createProjectVersionAndWorkflowRequest();

    // Runs after creation because each work item is linked to the project version id carried by
    // the new workflow request.
    saveWorkItems(wfDataObject);

    LOG.logFinerExiting(methodName, wfDataObject);

    return wfDataObject;
  }

  /**
   * Returns the union of work item numbers known to all holders. The set keeps a number once even
   * if two systems both hold it, and it is empty when no system is configured.
   */
  private Set<String> getWorkItemNumbers()
  {
    Set<String> workItemNumbers = new HashSet<>();
    if (FlexCommonUtils.isNotEmpty(mIssueTrackingSystems))
    {
      for (IssueTrackingSystemDataHolder itsDetails : mIssueTrackingSystems)
      {
        if (FlexCommonUtils.isNotEmpty(itsDetails.getWorkItemNumbers()))
        {
          workItemNumbers.addAll(itsDetails.getWorkItemNumbers().keySet());
        }
      }
    }

    return workItemNumbers;
  }

  /**
   * Requires a stream id and rejects a stream that is marked inactive, naming its branch in the
   * error.
   */
  private void validateBuildRequest() throws SQLException
  {
    String methodName = "validateBuildRequest";
    LOG.logFinerEntering(methodName);

    if (mRequest.getProjectStreamId() == null)
    {
      throw new FlexDeployMissingRequiredInputException("Project Stream Id");
    }

    ProjectStreamDBAccess streamDBAccess = new ProjectStreamDBAccess(getTransaction());

    ProjectStreamDataObject branch = streamDBAccess.getProjectStreamById(mRequest.getProjectStreamId());
    if (!branch.getIsActive())
    {
      throw new FlexDeployValidationException("FDML-32028", branch.getBranchName());
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * The flag is always recomputed from the stored package, so a value sent by the caller is
   * ignored. Only a partial project whose package includes ".*" and has no exclude path becomes an
   * all-files build. For example, include ".*" with an empty exclude gives true, while include
   * "src/.*" or any exclude path gives false.
   */
  private void deriveAllFilesRequestedFlag() throws SQLException
  {
    String methodName = "deriveAllFilesRequestedFlag";
    LOG.logFinerExiting(methodName);

    // Resets the flag first so that non-partial projects, and packages that do not match, end up
    // false.
    mRequest.setAllFilesRequested(false);

    if(isPartialProject())
    {
      ProjectPackageDBAccess dbAccess = new ProjectPackageDBAccess(getTransaction());
      // The package is looked up by project id and name, and a missing package is a validation
      // error carrying the project name.
      ProjectPackageDBRow pkgRow = dbAccess.getProjectPackageDBRowByName(mRequest.getProjectId(), mRequest.getPackageName());
      if(pkgRow == null)
      {
        // The package must exist for the project
        throw new FlexDeployValidationException("FDML-32015", mRequest.getPackageName(),getProjectDataObject().getProjectName());
      }
      
      // A package including everything and excluding nothing is an all files build
      if(".*".equals(pkgRow.getIncludePath()) && FlexCommonUtils.isEmpty(pkgRow.getExcludePath()))
      {
        mRequest.setAllFilesRequested(true);
      }
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Prepare ProjectVersionDataObject
   * 
   * @throws SQLException SQL Exceptions are thrown
   */
  private void prepareNewVersionDataObject() throws SQLException
  {
    String methodName = "prepareNewVersionDataObject";
    LOG.logFinerEntering(methodName);

    // Always starts from a new object, with artifacts not purged. Ids come from the request and
    // not from any stored version.
    mProjectVersion = new ProjectVersionDataObject();
    mProjectVersion.setProjectId(mRequest.getProjectId());
    mProjectVersion.setProjectStreamId(mRequest.getProjectStreamId());
    mProjectVersion.setArtifactsPurged("N");
    // Non-partial projects get no package name and never an all-files flag, whatever the request
    // holds.
    if (isPartialProject())
    {
      mProjectVersion.setPackageName(mRequest.getPackageName());
      mProjectVersion.setAllFilesRequested(mRequest.isAllFilesRequested());
    }
    else
    {
      mProjectVersion.setPackageName(null);
      mProjectVersion.setAllFilesRequested(false);
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Reads the partial project object details and saves it package object
   * 
   * @throws SQLException SQL exceptions are thrown
   */
  private void readPackageDetails() throws SQLException
  {
    String methodName = "readPackageDetails";
    LOG.logFinerEntering(methodName);

    // Files of the package or all project files are read here
    if (isPartialProject())
    {
      // There are two sources: the files configured on the named package, or every active project
      // object for an all-files build.
      if (!mRequest.isAllFilesRequested())
      {
        LOG.logInfo(methodName, "Getting project files configured for project {0} and package {1}.", new Object[] { getProjectDataObject().getProjectName(), mRequest.getPackageName() });
        ProjectPackageDBAccess packageDbAccess = new ProjectPackageDBAccess(getTransaction());
        List<PackageFilesQueryResultRow> packageRows = packageDbAccess.getProjectPackageFiles(mDataObject.getProjectId(), mRequest.getPackageName());

        // Now convert them to PackageObjects
        for (PackageFilesQueryResultRow pfRow : packageRows)
        {
          ProjectObject projectObject = new ProjectObject();
          PackageObject packageObject = new PackageObject();

          projectObject.setObjectPath(pfRow.getObjectPath());
          projectObject.setProjectObjectId(pfRow.getProjectObjectId());
          projectObject.setObjectTypeCode(pfRow.getObjectTypeCode());
          projectObject.setSubcomponentType(pfRow.getSubComponentType());
          projectObject.setSubcomponentName(pfRow.getSubComponentName());

          packageObject.setProjectObject(projectObject);
          // The package's Y/N destructive string is carried over. Objects in an all-files build
          // get no destructive value.
          packageObject.setDestructive(FlexDeployCommonUtils.yesNoStringToBooleanObject(pfRow.getDestructive()));
          
          // Lets per-file build inputs from the request override the SCM revision and source
          // package object.
          initializePackageObjectFromBuildInputs(packageObject);

          mPackageObjects.add(packageObject);
        }
      }
      else
      {
        // All files build uses all active project objects
        ProjectObjectDBAccess poDBAccess = new ProjectObjectDBAccess(getTransaction());
        // All active project objects of the project are used, in the order the query returns them.
        List<ActiveProjectObjectQueryResultRow> poRows = poDBAccess.getAllActiveProjectObjectsForProjectId(mDataObject.getProjectId());

        // Now convert them to PackageObjects
        for (ActiveProjectObjectQueryResultRow poRow : poRows)
        {
          ProjectObject projectObject = new ProjectObject();
          PackageObject packageObject = new PackageObject();

          projectObject.setObjectPath(poRow.getObjectPath());
          projectObject.setProjectObjectId(poRow.getProjectObjectId());
          projectObject.setObjectTypeCode(poRow.getObjectTypeCode());
          projectObject.setSubcomponentType(poRow.getSubComponentType());
          projectObject.setSubcomponentName(poRow.getSubComponentName());

          packageObject.setProjectObject(projectObject);
          initializePackageObjectFromBuildInputs(packageObject);

          mPackageObjects.add(packageObject);
        }
        
        // All files build populated from SCM - sort it unless always sorted on populate
        if(getScmIntegration().isLocalRepositorySupported() && getPdIntegration().isObjectPathRefreshFromSCMSupported())
        {
          if(!getPdIntegration().isAlwaysSortOnPopulate())
          {
            String sequenceFileName = getPdIntegration().getSequenceFileName();
            
            ProjectBuildRequestInput input = new ProjectBuildRequestInput();
            input.setProjectId(getProjectDataObject().getProjectId());
            input.setProjectStreamId(mRequest.getProjectStreamId());
            input.setPackageName(mRequest.getPackageName());
            
            ProjectSCMDBAccess scmDbAccess = new ProjectSCMDBAccess(getTransaction());
            ProjectSCMInfo projectScmInfo = scmDbAccess.getProjectSCMInfo(input, true, false, false);
            
            // The sequence file is resolved inside the local repository copy for the stream's
            // evaluated SCM details. If it is absent, the query order is kept.
            File sequenceFile = getScmIntegration().getLocalRepositoryFile(
                                                        projectScmInfo.getEvaluatedProjectSCMDetails(),
                                                        sequenceFileName);
            if(sequenceFile!= null && sequenceFile.exists())
            {
              LOG.logInfo(methodName, "Sort all files based on custom order sequence file {0}", new Object[] {sequenceFile});
              DefaultPackageObjectSorter sorter = new DefaultPackageObjectSorter(sequenceFile);
              sorter.sort(mPackageObjects);
            }
          }
        }        
      }
      
      // Now ensure we have objects to proceed
      if (FlexCommonUtils.isEmpty(mPackageObjects))
      {
        throw new FlexDeployValidationException("FDML-09024", getProjectDataObject().getProjectName(), mRequest.getPackageName());
      }
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Check for SCM changes and decide whether to continue to process the request
   * or bail out.
   * 
   * @throws SQLException SQL exceptions are thrown
   */
  private void checkForSCMChanges() throws SQLException
  {
    String methodName = "checkForSCMChanges";

    LOG.logFinerEntering(methodName);

    // The stream name is read up front so it can fill in the SCM info if that info comes back
    // without a stream.
    String streamName = getStreamRow().getStreamName();

    ProjectBuildRequestInput input = new ProjectBuildRequestInput();
    input.setProjectId(getProjectDataObject().getProjectId());
    input.setProjectStreamId(mRequest.getProjectStreamId());
    input.setPackageName(mRequest.getPackageName());
    input.setAllFilesRequested(mRequest.isAllFilesRequested());
    // The package objects gathered by readPackageDetails are passed along, which is why that step
    // has to come first.
    input.setPackageDetails(mPackageObjects);

    ProjectSCMDBAccess scmDbAccess = new ProjectSCMDBAccess(getTransaction());

    // A build triggered by polling, or run after a refresh, is forced, so finding no changes will
    // not stop it.
    if (mRequest.getPollingResult() != null || isPostRefresh())
    {
      // Polling or post refresh builds are always forced
      mDataObject.setForce(true);
    }

    if (isPostRefresh())
    {
      // After a refresh, only the SCM info is read and no change detection is done. Its change
      // flag is still checked below unless the SCM type is NONE.
      mScmInfo = scmDbAccess.getProjectSCMInfo(input, true, true, false);
    }
    else
    {
      try
      {
        // Pass the force flag through the build context
        NamedContext buildContext = FlexContext.singleton().getContext("fd.build");
        // The force flag is handed to the change lookup through the named context as the string
        // "true" or "false".
        buildContext.putString("force", mDataObject.getForce() ? "true" : "false");

        // Uses the polling result if the build was generated from polling
        mScmInfo = scmDbAccess.getProjectSCMChangeInfo(input, mRequest.getPollingResult());
      }
      finally
      {
        // The context is removed in finally, so the force value does not linger in the shared
        // context even when the lookup throws.
        FlexContext.singleton().removeContext("fd.build");
      }

    }

    // Fill in the stream information when it is not set
    if (mScmInfo.getProjectStreamId() == null)
    {
      mScmInfo.setProjectStreamId(mDataObject.getProjectStreamId());
      mScmInfo.setProjectStreamName(streamName);
    }

    // With an SCM type of NONE, both the no-change check and work item extraction from change logs
    // are skipped.
    if (SCMTypeEnum.NONE.equals(mScmInfo.getSCMType()))
    {
      LOG.logInfo(methodName, "None SCM Type, so there will not be any change logs.");
    }
    else
    {
      if (mScmInfo.isChangeDetected())
      {
        LOG.logInfo(methodName, "SCM Changes detected for project {0}", new Object[] { mRequest.getProjectId() });
      }
      else
      {
        LOG.logInfo(methodName, "There are no SCM Changes for project {0}", new Object[] { mRequest.getProjectId() });

        // No changes and no force aborts the request. A forced build goes on with the unchanged
        // sources.
        if (!mDataObject.getForce())
        {
          // If no change and the build is not forced...
          throw new FlexDeployNoChangesForBuildException("FDML-00193");
        }
      }

      // Extract the work item numbers from the change logs
      if (FlexCommonUtils.isNotEmpty(mIssueTrackingSystems))
      {
        ProjectSCMRevisionData projectScmRevisionData = mScmInfo.getProjectSCMRevisionData();

        extractWorkItemNumbersFromChangeLog(projectScmRevisionData);
      }
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Applies only to release requests. The release must contain this project and stream, and for a
   * partial project also the package.
   */
  private void validateStreamIsValidForReleaseProject() throws SQLException
  {
    String methodName = "validateStreamIsValidForReleaseProject";
    LOG.logFinerEntering(methodName);

    // Validate the stream is part of the release
    if (mRequest.getRelDefinitionId() != null)
    {

      ReleaseProjectStreamQuery query = new ReleaseProjectStreamQuery();

      FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();

      queryCriteria.andEqual(ReleaseProjectStreamQueryResultRow.RELDEFINITIONID_INDEX, mRequest.getRelDefinitionId());
      queryCriteria.andEqual(ReleaseProjectStreamQueryResultRow.PROJECTID_INDEX, mRequest.getProjectId());
      queryCriteria.andEqual(ReleaseProjectStreamQueryResultRow.PROJECTSTREAMID_INDEX, mRequest.getProjectStreamId());

      if (isPartialProject())
      {
        queryCriteria.andEqual(ReleaseProjectStreamQueryResultRow.PACKAGENAME_INDEX, mRequest.getPackageName());
      }

      // No matching row fails validation. The message that includes the package is chosen whenever
      // a package name was given.
      ReleaseProjectStreamQueryResultRow releaesProjectRow = query.selectOne(getTransaction());

      if (releaesProjectRow == null)
      {
        if (FlexCommonUtils.isNotEmpty(mRequest.getPackageName()))
        {
          throw new FlexDeployValidationException("FDML-09022", mRequest.getProjectStreamId(), mRequest.getRelDefinitionId(), getProjectDataObject().getProjectName(), mRequest.getPackageName());
        }
        throw new FlexDeployValidationException("FDML-09021", mRequest.getProjectStreamId(), mRequest.getRelDefinitionId(), getProjectDataObject().getProjectName());
      }
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Create the project version, files to build, and then the workflow request
   * 
   * @return The workflow request data object
   * @throws SQLException SQL exceptions are thrown
   */
  private WorkflowRequestDataObject createProjectVersionAndWorkflowRequest() throws SQLException
  {
    String methodName = "createProjectVersionAndWorkflowRequest";
    LOG.logFinerEntering(methodName);

    // Create the project version object so we can use the ID
    ProjectVersionDataObject pvDObj = createProjectVersion();
    // The new version id is stored on the request data object before the workflow request is
    // created, so the request refers to this version.
    mDataObject.setProjectVersionId(pvDObj.getProjectVersionId());

    // The package objects
    // Create only when the build is partial project
    if (isPartialProject())
    {
      // Package objects are written only for partial projects, keyed to the version just created.
      createPackageObjects(pvDObj.getProjectVersionId());
    }

    // Now create the workflow request
    WorkflowRequestDataObject wfDataObject = super.createWorkflowRequest();

    LOG.logFinerExiting(methodName, wfDataObject);

    return wfDataObject;
  }

  /**
   * Calls the API <b>discoverFromSCM or discoverFromBackend</b> without wait option
   * 
   * @throws SQLException SQL exceptions are thrown
   */
  private void invokeDiscoverAllFilesFromSCMOrBackend() throws SQLException
  {
    String methodName = "discoverAllFilesFromSCMOrBackend";
    LOG.logFinerEntering(methodName);

    if (mRequest.isAllFilesRequested())
    {
      // Discovery needs permission to configure files on the project, and a refusal fails with the
      // project name.
      if (FlexDeploySecurityUtil.isConfigureFilesNotPermitted(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, mRequest.getProjectId()))
      {
        throw new FlexDeployValidationException("FDML-09007", getProjectDataObject().getProjectName());
      }

      // Use the Asynchronous API
      DiscoverFilesInput input = new DiscoverFilesInput();

      // SCM discovery is preferred. Backend discovery, which uses the request's environment, is
      // the fallback. If neither is supported, nothing is started.
      if (getScmIntegration().isLocalRepositorySupported() && getPdIntegration().isObjectPathRefreshFromSCMSupported())
      {
        LOG.logInfo(methodName, "Populate from SCM for All Files build.");
        AsyncAPICall.singleton().discoverFromSCM(mRequest.getProjectId(), mRequest.getProjectStreamId(), input);
      }
      else if (getPdIntegration().isObjectPathRefreshFromBackendSystemSupported())
      {
        LOG.logInfo(methodName, "Populate from Backend for All Files build.");
        AsyncAPICall.singleton().discoverFromBackend(mRequest.getProjectId(), mRequest.getEnvironmentId(), input);
      }
    }

  }

  /**
   * Create and save the package objects based on the files configured on the
   * project or partial project
   * 
   * @param pProjectVersionId The Project Version ID
   * @throws SQLException SQL exceptions are thrown
   */
  private void createPackageObjects(Long pProjectVersionId) throws SQLException
  {
    String methodName = "createPackageObjects";

    LOG.logFinerEntering(methodName, new Object[] { pProjectVersionId });

    // Sequence numbers follow the list order from 1, so three objects get 1, 2 and 3, which keeps
    // any order applied by the sorter.
    int i = 1;
    if (FlexCommonUtils.isNotEmpty(mPackageObjects))
    {
      PackageObjectDBAccess dbAccess = new PackageObjectDBAccess(getTransaction());

      for (PackageObject packageObject : mPackageObjects)
      {
        PackageObjectDataObject poDObj = new PackageObjectDataObject();
        poDObj.setProjectObjectId(packageObject.getProjectObject().getProjectObjectId());
        poDObj.setProjectVersionId(pProjectVersionId);
        poDObj.setSequenceNumber(i++);
        poDObj.setScmRevision(packageObject.getSCMRevision());
        poDObj.setFromPackageObjectId(packageObject.getFromPackageObjectId());
        // The hash is left null when the package object is created.
        poDObj.setHash(null);
        poDObj.setDestructive(packageObject.getDestructive());
        dbAccess.createPackageObject(poDObj);
      }
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Looks up the request's build inputs by project object id. When no input matches, the revision
   * and source package object stay unset.
   */
  private void initializePackageObjectFromBuildInputs(PackageObject packageObject)
  {
    BuildFileInput inp = mRequest.getBuildFileInputs().get(packageObject.getProjectObject().getProjectObjectId());

    if (inp != null)
    {
      packageObject.setSCMRevision(inp.getSCMRevision());
      packageObject.setFromPackageObjectId(inp.getFromPackageObjectId());
    }
  }

  protected void initializeIssueTrackingInstance() throws SQLException
  {
    String methodName = "initializeIssueTrackingInstance";
    LOG.logFinerEntering(methodName);

    LOG.logFinest(methodName, "Get any issue setup for Project {0}, environment{1}",
        new Object[] { (getProjectDataObject().getProjectName()), (mRequest.getEnvironmentId()) });

    FolderAndProjectItsConfigDBAccess fldProjectItsDbAccess = new FolderAndProjectItsConfigDBAccess(getTransaction());
    // Only the active configurations attached to the project are read.
    FolderOrProjectItsConfigsDataObject itsConfigs = fldProjectItsDbAccess
        .getActiveItsConfigs(FlexDeploySecurityConstants.SecurityObjectType.PROJECT, getProjectDataObject().getProjectId());

    if (FlexCommonUtils.isEmpty(itsConfigs.getItsConfigs()))
    {
      LOG.logFinest(methodName, "No Issue tracking system setup for Project {0}", new Object[] { (getProjectDataObject().getProjectName()) });
    }
    else
    {
      IssueTrackingSystemDBAccess itsDbAccess = new IssueTrackingSystemDBAccess(getTransaction());
      for (ItsConfigDataObject itsConfigDO : itsConfigs.getItsConfigs())
      {
        // Loads the implementation for each configuration's system and instance. A configuration
        // with no implementation is skipped without an error.
        IssueTrackingSystem itsImpl = itsDbAccess.getIssueTrackingSystem(itsConfigDO.getIssuetrackingsystemid(), itsConfigDO.getInstanceId());

        if (itsImpl != null)
        {
          mIssueTrackingSystems.add(new IssueTrackingSystemDataHolder(itsImpl, itsConfigDO));
        }
      }
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Validates the work item numbers of the build request against the issue tracking systems.
   * 
   * @throws SQLException SQL Exceptions
   */
  private void validateWorkItemNumbersFromBuildRequest() throws SQLException
  {
    String methodName = "validateWorkItemNumbersFromBuildRequest";
    LOG.logFinerEntering(methodName);

    // A null list is replaced with an empty one, so the lookup below runs with nothing to
    // validate.
    if (mRequest.getWorkItemNumbers() == null)
    {
      mRequest.setWorkItemNumbers(new ArrayList<String>(1));
    }

    // Passing true makes any number that no system can resolve fail the request.
    retrieveWorkItemDetailsFromIssueTrackingSystem(mRequest.getWorkItemNumbers(), true);

    LOG.logFinerExiting(methodName);
  }

  private void extractWorkItemNumbersFromChangeLog(ProjectSCMRevisionData pProjectScmRevisionData)
      throws SQLException
  {
    String methodName = "extractWorkItemNumbersFromChangeLog";
    LOG.logFinerEntering(methodName, new Object[] { pProjectScmRevisionData });

    // Collects the change-log messages from the SCM revision data. Each system then parses them
    // with its own patterns.
    List<String> changeLogMessages = getVersionChangeLogMessages(pProjectScmRevisionData);

    // The set merges numbers found by several systems, so each one is looked up only once.
    Set<String> uniqueWorkItemNumbers = new HashSet<>();
    for (IssueTrackingSystemDataHolder itsDetails : mIssueTrackingSystems)
    {
      // A parse failure in one system is logged as a warning and skipped, so the other systems
      // still contribute numbers.
      try
      {
        Collection<String> workItemNumbers = itsDetails.getIssueTrackingSystem()
            .parseWorkItemNumberFromChangeLogs(changeLogMessages, itsDetails.getPatterns());

        LOG.logInfo(methodName, "Issue tracking instance id {0}, parsed work items from change logs {1}",
            new Object[] { itsDetails.getItsInstanceId(), workItemNumbers });

        uniqueWorkItemNumbers.addAll(workItemNumbers);
      }
      catch (Exception e)
      {
        LOG.logWarning(methodName, String.format(
            "Exception while parsing work items for project [%s] error[%s]", getProjectDataObject().getProjectId(), e.getMessage()), e);
      }
    }

    List<String> capturedWorkItemNumbers = new ArrayList<>(uniqueWorkItemNumbers);
    // Passing false means numbers from change logs that no system can resolve are ignored rather
    // than rejected.
    retrieveWorkItemDetailsFromIssueTrackingSystem(capturedWorkItemNumbers, false);

    LOG.logFinerExiting(methodName);
  }

  /**
   * Resolves each number in two passes. First it checks the work items already held by every
   * holder. Only if none has it does it ask each system in turn, stopping at the first one that
   * returns a result. A system that throws is logged, and the next one is tried. With
   * pValidWorkItemOnly true and numbers ["A-1", "B-2"], where A-1 is held and B-2 is found
   * nowhere, the method throws listing [B-2]. With no systems configured, every number given
   * fails. An empty list does nothing.
   */
  private void retrieveWorkItemDetailsFromIssueTrackingSystem(List<String> pWorkItemNumbers, boolean pValidWorkItemOnly)
  {
    String methodName = "retrieveWorkItemDetailsFromIssueTrackingSystem";
    LOG.logFinerEntering(methodName, new Object[] { pWorkItemNumbers, pValidWorkItemOnly });

    List<String> invalidWorkItems = new ArrayList<>();
    for (String workItemNumber : pWorkItemNumbers)
    {
      LOG.logFinest(methodName, "Retrieve details for work item number {0}", new Object[] { workItemNumber });

      WorkItem workItemImpl = null;

      // If work item number is present use it
      for (IssueTrackingSystemDataHolder itsDetails : mIssueTrackingSystems)
      {
        workItemImpl = itsDetails.getWorkItemNumbers().get(workItemNumber);

        if (workItemImpl != null)
        {
          break;
        }
      }

      // Fetch from the its tool using its credentials
      if (workItemImpl == null)
      {
        for (IssueTrackingSystemDataHolder itsDetails : mIssueTrackingSystems)
        {
          try
          {
            workItemImpl = itsDetails.retrieveWorkItemDetailsFromIssueTrackingSystem(workItemNumber);

            if(workItemImpl != null)
            {
              break;
            }
          }
          catch (Exception e)
          {
            LOG.logInfo(methodName, String.format("Couldn't retieve ticket %s details from issue tracking system instance %d", workItemNumber, itsDetails.getItsInstanceId()), e);
          }
        }

        if (pValidWorkItemOnly && workItemImpl == null)
        {
          invalidWorkItems.add(workItemNumber);
        }
      }
    }

    // Unresolved numbers are reported together in one error instead of failing on the first one.
    if (invalidWorkItems.size() > 0)
    {
      throw new FlexDeployValidationException("FDML-32022", invalidWorkItems.toString());
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Saves the work items found in the issue tracking systems and links them
   * to the project version of the workflow request.
   * 
   * @param pWfDataObject Workflow request data object
   * @throws SQLException SQL Exceptions
   */
  private void saveWorkItems(WorkflowRequestDataObject pWfDataObject) throws SQLException
  {
    String methodName = "saveWorkItems";
    LOG.logFinerEntering(methodName, new Object[] { pWfDataObject });

    if (FlexCommonUtils.isNotEmpty(mIssueTrackingSystems))
    {
      WorkItemDBAccess workItemDbAccess = new WorkItemDBAccess(getTransaction());
      ProjectVersionDBAccess projectVersionDBAccess = new ProjectVersionDBAccess(getTransaction());

      for (IssueTrackingSystemDataHolder itsDetails : mIssueTrackingSystems)
      {
        // Work items are saved per holder, so a number held by two instances is looked up and
        // linked once for each instance.
        for (String workItemNumber : itsDetails.getWorkItemNumbers().keySet())
        {
          LOG.logFinest(methodName, "Save work item {0} for workflow request {1} and project version id {2}", new Object[] { workItemNumber,
              pWfDataObject.getWorkflowRequestId(), pWfDataObject.getProjectVersionId() });

          // A stored work item is identified by its number together with the instance id.
          WorkItemDBRow workItemRow = workItemDbAccess.getWorkItemRowByNumberAndInstance(workItemNumber, itsDetails.getItsInstanceId());
          ProjectVersionWorkItemDataObject projVersWorkItem = new ProjectVersionWorkItemDataObject();

          WorkItem workItemImpl = itsDetails.getWorkItemNumbers().get(workItemNumber);

          if (workItemRow == null)
          {
            WorkItemDataObject workItemDbObj = new WorkItemDataObject();

            String description = workItemImpl.getDescription();
            // A new work item with an empty description is stored with a placeholder description.
            workItemDbObj.setDescription(FlexCommonUtils.isNotEmpty(description) ? description
                : "** no description **");
            workItemDbObj.setType(workItemImpl.getType());
            workItemDbObj.setWorkItemUrl(workItemImpl.getURL());
            workItemDbObj.setWorkItemNumber(workItemNumber);

            workItemDbObj.setInstanceId(itsDetails.getItsInstanceId());
            workItemDbObj.setIssueTrackingSystemId(itsDetails.getItsId());

            // Create the work item
            WorkItemDataObject newWorkItemDataObj = workItemDbAccess.createWorkItem(workItemDbObj);

            // The id of the newly created row is used for the project version link.
            projVersWorkItem.setWorkItemId(newWorkItemDataObj.getWorkItemId());
          }
          else
          {
            WorkItemDataObject workItemDbObj = new WorkItemDataObject();
            workItemDbObj.setWorkItemId(workItemRow.getWorkItemId());
            if (FlexCommonUtils.isNotEmpty(workItemImpl.getDescription()))
            {
              workItemRow.setDescription(workItemImpl.getDescription());
            }
            
            if(FlexCommonUtils.isNotEmpty(workItemImpl.getType()))
            {
              workItemRow.setType(workItemImpl.getType());
            }
            
            if(FlexCommonUtils.isNotEmpty(workItemImpl.getURL()))
            {
              workItemRow.setWorkItemUrl(workItemImpl.getURL());
            }
            
            workItemDbAccess.patchWorkItem(workItemDbObj);
            // An existing work item is linked by its stored id, so no duplicate work item row is
            // created.
            projVersWorkItem.setWorkItemId(workItemRow.getWorkItemId());
          }

          // Link the work item to the project version
          projVersWorkItem.setProjectVersionId(pWfDataObject.getProjectVersionId());
          // One link row is created for each saved work item and project version.
          projectVersionDBAccess.createProjectVersionWorkItem(projVersWorkItem);
        }
      }
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Retrieves work items configured for the package.<br>
   * The work item details are taken from the already known work items or
   * retrieved from the matching issue tracking system.
   * 
   * @param pProjectPackageDBRow The Project row
   * @throws SQLException SQL Exception
   */
  protected void retrievePackageWorkItems(ProjectPackageDBRow pProjectPackageDBRow) throws SQLException
  {
    // Work item ids come from the package rows and are loaded in one query. For each work item,
    // only holders whose system id matches the stored one are consulted. A held work item is used
    // first, and otherwise it is fetched from the system. The loop stops at the first matching
    // holder that does not throw. Failures are logged and the next matching holder is tried, and
    // holders with other system ids are only logged at finer level.
    String methodName = "retrievePackageWorkItems";
    LOG.logFinestEntering(methodName, new Object[] { pProjectPackageDBRow });

    List<PackageWorkItemDBRow> packageItsRows = pProjectPackageDBRow.getPackageWorkItemDBRows();
    List<Long> workItemIds = new ArrayList<>();
    for (PackageWorkItemDBRow pkgWorkItemRow : packageItsRows)
    {
      workItemIds.add(pkgWorkItemRow.getWorkItemId());
    }

    if (FlexCommonUtils.isNotEmpty(workItemIds))
    {
      WorkItemDBAccess itsDBAccess = new WorkItemDBAccess(getTransaction());
      List<WorkItemDataObject> workItemRows = itsDBAccess.getWorkItemsIN(workItemIds);

      for (WorkItemDataObject workItemRow : workItemRows)
      {
        WorkItem workItemImpl = null;

        for (IssueTrackingSystemDataHolder itsDetails : mIssueTrackingSystems)
        {
          if (itsDetails.getItsId().equals(workItemRow.getIssueTrackingSystemId()))
          {

            try
            {
              workItemImpl = itsDetails.getWorkItemNumbers().get(workItemRow.getWorkItemNumber());
              if (workItemImpl == null)
              {
                workItemImpl = itsDetails.retrieveWorkItemDetailsFromIssueTrackingSystem(workItemRow.getWorkItemNumber());
              }

              break;
            }
            catch (Exception e)
            {
              LOG.logInfo(methodName, String.format("Couldn't retrieve ticket %s details from issue tracking system instance %d", workItemRow.getWorkItemNumber(), itsDetails.getItsInstanceId()), e);
            }
          }
          else
          {
            LOG.logFiner(methodName, "Package its id {0} and Project its id is {1} doesn't match for work item id {2}", new Object[] { workItemRow.getIssueTrackingSystemId(), itsDetails.getItsId(), workItemRow.getWorkItemId() });
          }
        }
      }
    }

    LOG.logFinestExiting(methodName);
  }
}
