package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployAlreadyDeployedException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.fd.model2.pojo.WorkflowRequestCreatePojo;
import jaltenix.fd.model2.pojo.WorkflowRequestDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Create Deploy workflow request handler
 */
public class CreateDeployWorkflowRequestDBAccess extends AbstractCreateWorkflowRequestDBAccess {

  private static final String CLZ_NAM = CreateDeployWorkflowRequestDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public CreateDeployWorkflowRequestDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction, WorkflowRequestCreatePojo pPojo) {
    super(pFlexDeployAPITransaction, pPojo);
  }


  @Override
  public WorkflowRequestDataObject processRequest()
    throws SQLException
  {
    String methodName = "processRequest";
    LOG.logFinerEntering(methodName);

    // validate the request
    validate();

    // populate the request data object
    populateWorkflowRequestDataObject();
    // Carries the pre-deploy execution id from the request onto the data object after the common
    // population step.
    mDataObject.setPredeployWorkflowExecId(mRequest.getPreDeployWorkflowExecId());

    // populate the workflow details
    populateWorkflowDetails();

    // validate the license
    validateLicense();

    // populate the version overrides
    populateWorkflowVersionOverride();

    // populate project version details for deployment
    findProjectVersionForDeployment();

    // Populate the version and stream details
    populateVersionAndStreamDetails();

    // drop instances that already have this version unless creation is forced
    if(!mRequest.isForceCreate())
    {
      // This narrows mRequest's instance ids in place, so populateInstances later sees only the
      // remaining targets.
      verifyDeployedVersionOnRequestedInstances();
    }

    validateOrCreateChangeTickets();

    // Prepare the workflow (if needed)
    WorkflowRequestDataObject wfDataObject = null;

    // skip creating the request when there is nothing to deploy for a release
    if(mRequest.isForceCreate() ||
      FlexCommonUtils.isNotEmpty(mRequest.getInstanceIds()) ||
      mRequest.getRelDefinitionId() == null ||
      mRequest.getRelSnapshotId() == null)
    {

      // populate the target instances
      populateInstances();

      // Validate all workflow inputs
      populateAndValidateWorkflowInputs();

      // populate, merge and validate all flex fields
      populateAndValidateFlexFields(null);

      // create the actual workflow request
      wfDataObject = createWorkflowRequest();

      // and work off the cms tickets
      saveCmsTickets(wfDataObject);
    }
    else
    {
      LOG.logInfo(methodName, "No changes to be deployed for project {0}, version {1}, environment {2}", new Object[] {mRequest.getProjectId(), mProjectVersion.getProjectVersionId(), mRequest.getEnvironmentId()});
    }

    LOG.logFinerExiting(methodName, wfDataObject);
    return wfDataObject;

  } // end processRequest


  /**
   * Finds the project version to deploy.
   * <ul>
   *   <li>Partial projects look up by project package, which is then validated
   *   for status and build type.</li>
   *   <li>full builds do not require project package</li>
   * </ul>
   */
  private void findProjectVersionForDeployment()
    throws SQLException
  {
    String methodName = "findProjectVersionForDeployment";
    LOG.logFinerEntering(methodName);

    ProjectVersionDBAccess da = new ProjectVersionDBAccess(getTransaction());
    ProjectVersionDataObject pv = null;

    // try grabbing one by id first
    if(mRequest.getProjectVersionId() != null)
    {
      pv = da.getProjectVersionById(mRequest.getProjectVersionId());
      // An explicit id that cannot be found is a validation error, with no fallback to the latest
      // version.
      if(pv == null) // not found
        throw new FlexDeployValidationException("FDML-00156", mRequest.getProjectVersionId());
    }

    // we still have not found it
    if(pv == null)
    {
      // look up the latest version, by package for partial projects
      if(isPartialProject())
      {
        // The final true argument is passed to the lookup as given. Partial projects filter by the
        // requested package name.
        pv = da.getLatestProjectVersionForPartialDeploymentProject(mRequest.getProjectId(), mRequest.getProjectStreamId(), mRequest.getPackageName(), true);
      }
      else
      {
        pv = da.getLatestProjectVersionForFullDeploymentProject(mRequest.getProjectId(), mRequest.getProjectStreamId(), true);
      }
    }

    // still could not find the project version?
    if(pv == null)
    {
      if(isPartialProject())
        throw new FlexDeployValidationException("FDML-00112", getProjectDataObject().getProjectName(), mRequest.getPackageName());
      else
        throw new FlexDeployValidationException("FDML-00113", getProjectDataObject().getProjectName());
    }

    // check on the project package if relevant
    if(isPartialProject())
    {
      // validate the package status when the version name differs from the package name
      if(!pv.getProjectVersionName().equals(pv.getPackageName()))
      {
        // When the version name equals the package name, the package status check is skipped.
        validateProjectPackageStatus(pv.getPackageName());
      }

      // validate the build type / promotion scenario
      valiateProjectPackageBuildType(pv);
    }

    // at this point we can remember the project version
    mProjectVersion = pv;

    LOG.logFinerExiting(methodName);

  } // end findProjectVersionForDeployment


  /**
   * This one is used to verify whether we should be deploying the current change.
   * For partial projects we need to verify whether the package has already been deployed over this one.
   */
  private void verifyDeployedVersionOnRequestedInstances()
    throws SQLException
  {
    String methodName = "verifyDeployedVersionOnRequestedInstances";
    LOG.logFinerEntering(methodName);

    ProjectVersionDBAccess da = new ProjectVersionDBAccess(getTransaction());
    if(isPartialProject())
    {
      // go through the instances and validate
      List<Long> instancesToBeDeployed = new ArrayList<Long>();
      for(Long instanceId: mRequest.getInstanceIds())
      {
        // We will validate whether any changed files are not on the instance
        // if the count is null or at least 1 we can allow to deploy
        // if the count is 0 the instance is skipped
        Long count = da.getChangedPackageFilesCountPriorToDeployment(instanceId, mRequest.getEnvironmentId(), mProjectVersion.getProjectVersionId());
        // A null count (no prior deployment) or a count above zero keeps the instance; only a
        // count of exactly zero skips it.
        if(count == null || count > 0L)
        {
          // package hasn't been deployed on the instance or version is different
          instancesToBeDeployed.add(instanceId);
        }
        else
        {
          // Existing Package Version Deployed On Instance
          LOG.logFinest(methodName, "Package {0} version {1} already deployed on {2}, skipping deployment on that instance.", new Object[] {mProjectVersion.getPackageName(), mProjectVersion.getProjectVersionId(), instanceId});
        }
      }

      // throw if empty only if no release is involved
      if(FlexCommonUtils.isEmpty(instancesToBeDeployed) &&
        mRequest.getRelDefinitionId() == null &&
        mRequest.getRelSnapshotId() == null)
      {
        // package already deployed
        throw new FlexDeployAlreadyDeployedException("FDML-00175", mProjectVersion.getPackageName());
      }
      else
      {
        // adjust the instances contained in the request
        mRequest.setInstanceIds(instancesToBeDeployed);
      }
    }
    else
    {
      // keep only the instances where this project version is not deployed yet
      List<Long> instancesToBeDeployed = new ArrayList<Long>();

      for(Long instanceId: mRequest.getInstanceIds())
      {
        // look for project version that is matching the project id and environment id
        Long previousVersionId = da.getDeployedProjectVersionForFullDeploymentProject(instanceId, mRequest.getEnvironmentId(), mRequest.getProjectId(), true);
        // Any other deployed version, or none at all, means the instance still needs this version.
        if(previousVersionId == null || !previousVersionId.equals(mProjectVersion.getProjectVersionId()))
        {
          instancesToBeDeployed.add(instanceId);
        }
        else
        {
          LOG.logInfo(methodName, "Project version {0} already deployed on {1}, skipping deployment for target group.", new Object[] {previousVersionId, instanceId});
        }
      }

      // if ALL redundant then it is an error
      if(FlexCommonUtils.isEmpty(instancesToBeDeployed) &&
        mRequest.getRelDefinitionId() == null &&
        mRequest.getRelSnapshotId() == null)
      {
        throw new FlexDeployAlreadyDeployedException("FDML-00169", getProjectDataObject().getProjectName());
      }
      else
      {
        // adjust the instances contained in the request
        mRequest.setInstanceIds(instancesToBeDeployed);
      }
    }

    LOG.logFinerExiting(methodName);

  } // end verifyDeployedVersionOnRequestedInstances


} // end CreateDeployWorkflowRequestDBAccess
