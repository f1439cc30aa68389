package jaltenix.fd.model2.api;

import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.jdbc.ProjectStreamDBAccess;
import jaltenix.fd.model2.jdbc.ProjectWebhookFunctionsDBAccess;
import jaltenix.fd.model2.jdbc.entities.RelProjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.RelProjectTableDef;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This class implements the ProjectBranch API based on
 * AbstractFlexDeployAPI.
 */
 public class ProjectBranchAPI extends AbstractFlexDeployAPI {
   
  // static, class member level, constants
  private static final String CLZ_NAM = ProjectBranchAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  // constructors
  public ProjectBranchAPI() {
    // no-op
  }
  
  /**
   * The getProjectBranchById method is used to get the 
   * ProjectStreamDataObject for a given branch ID.
   * @param pStreamId - the unique ID of the ProjectStream/ProjectBranch combination
   * @param pProjectId - the unique ID of the ProjectStream Project
   * @return
   */
  public
  ProjectStreamDataObject
  getProjectBranchById(
    Long pStreamId,
    Long pProjectId
  ) {
    final String methodName = "getProjectBranchById";
    LOG.logInfoEntering(methodName, pStreamId, pProjectId);
    
    ProjectStreamDataObject pojo = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      pojo = dbAccess.getProjectStreamById(pStreamId);
      // we want to confirm that the project ID matches the ProjectID on
      // the stream
      if (pojo != null) {
        if (!pojo.getProjectId().equals(pProjectId)) {
          pojo = null;
        }
      }

      if (pojo != null) {
        // We want to check if the project is viewable since the user is
        // querying by the Project and ProjectStream IDs
        checkReadAccess(SecurityObjectType.PROJECT, pojo.getProjectId());
      }

    } catch (Exception ex) {
      handleException(ex);
    }
    
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  /**
   * This method returns the ProjectStreamDataObject value object
   * given a project ID and ProjectStream name.
   * @param pProjectId - the project ID that the ProjectStream is on
   * @param pStreamName - the name of the ProjectStream to be retrieved
   * @return
   */
  public
  ProjectStreamDataObject
  getProjectBranchByName(
    Long pProjectId,
    String pStreamName
  ) {
    final String methodName = "getProjectBranchByName";
    LOG.logInfoEntering(methodName, pProjectId, pStreamName);
    
    checkReadAccess(SecurityObjectType.PROJECT, pProjectId);
    ProjectStreamDataObject pojo = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      pojo = dbAccess.getProjectStreamByName(pProjectId, pStreamName);
      
    } catch (Exception ex) {
      handleException(ex);
    }
    
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  /**
   * The searchProjectBranches method is used to perform a search for
   * the project streams for the specified project ID.
   * @param pPojo - the ProjectStreamDataObject value object containing
   * search criteria
   * @param pFlexPageInput - the FlexDB Page Input object
   * @return
   * @example pPojo.setProjectId(Long value) is required to perform
   * the search
   */
  public
  PaginatedResponse<ProjectStreamDataObject>
  searchProjectBranches(
    ProjectStreamDataObject pPojo,
    FlexPageInput pFlexPageInput
  ) {
    final String methodName = "searchProjectBranches";
    LOG.logInfoEntering(methodName, pPojo, pFlexPageInput);
    
    checkReadAccess(SecurityObjectType.PROJECT, pPojo.getProjectId());
    PaginatedResponse<ProjectStreamDataObject> result = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      result = dbAccess.searchProjectStreams(pPojo, pFlexPageInput);
      
    } catch (Exception ex) {
      handleException(ex);
    }
        
    LOG.logInfoExiting(methodName, result);
    return result;
  } 

  /**
   * The createProjectBranch method is used to create a new
   * ProjectStreamDataObject using the input POJO.
   *@param  pPojo - the DataObject value object to use for
   * the database create operation
   * @return
   */
  public ProjectStreamDataObject createProjectBranch(
    ProjectStreamDataObject pPojo
  ) {
    final String methodName = "createProjectBranch";
    LOG.logInfoEntering(methodName, pPojo);

    checkConfigureAccess(SecurityObjectType.PROJECT, pPojo.getProjectId());
    ProjectStreamDataObject pojo = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      pojo = dbAccess.createProjectStream(pPojo);
      transaction.commit();
      
    } catch (Exception ex) {
      handleException(ex);
    }
    
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  /**
   * The updateProjectBranch method is used to update the
   * ProjectStreamDataObject using the input POJO.
   *@param pPojo - the ProjectStreamDataObject value object to use for
   * the database update operation
   * @return 
   */
  public ProjectStreamDataObject updateProjectBranch(
    ProjectStreamDataObject pPojo
  ) {
    final String methodName = "updateProjectBranch";
    LOG.logInfoEntering(methodName, pPojo);

    checkConfigureAccess(SecurityObjectType.PROJECT, pPojo.getProjectId());
    ProjectStreamDataObject pojo = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      pojo = dbAccess.updateProjectStream(pPojo);
      transaction.commit();
      
    } catch (Exception ex) {
      handleException(ex);
    }
        
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

  /**
   * This patchProjectBranch method is used to patch an existing
   * ProjectStream using the input POJO.
   * @param pPojo - the ProjectStreamDataObject value object to use for the patch
   * operation
   * @return
   */
  public ProjectStreamDataObject patchProjectBranch(
    ProjectStreamDataObject pPojo
  ) {
    final String methodName = "patchProjectBranch";
    LOG.logInfoEntering(methodName, pPojo);
    
    ProjectStreamDataObject pojo = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      pojo = dbAccess.patchProjectStream(pPojo);
      checkConfigureAccess(SecurityObjectType.PROJECT, pojo.getProjectId());
      transaction.commit();
      
    } catch (Exception ex) {
      handleException(ex);
    }
        
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }
  
  
  /**
   * The deleteProjectBranch
   * method is used to perform the delete operation.
   * @param pId - the unique ID of the ProjectStream to be deleted
   * @return - the ID that was passed in
   */
  public Long deleteProjectBranch(Long pId) {
    final String methodName = "deleteProjectBranch";
    LOG.logInfoEntering(methodName, pId);

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      dbAccess.deleteProjectBranch(pId);
      transaction.commit();
      
    } catch (Exception ex) {
      handleException(ex);
    }

    LOG.logInfoExiting(methodName, pId);
    return pId;
  }

  /**
   * The getProjectBranchesByQueryAndOrderCriteria method is used to perform a search for
   * ProjectStreams satisfying the input query and order
   * criteria as passed in via parameter.
   * @param pQueryCriteria - the query object to use - can be null
   * @param pOrderByCriteria - the order object to use - can be null
   * @param pPageInput - the page to be returned - cannot be null
   * @return - A paginated response object is returned that would encapsulate the total number
   * of rows found for the given query and a list of ProjectStreams objects that is constrained
   * by the page input - check the graph that is returned for attribute details
   */
  public PaginatedResponse<ProjectStreamDataObject> getProjectBranchesByQueryAndOrderCriteria(
    FlexDBQueryCriteria pQueryCriteria, 
    FlexDBOrderByCriteria pOrderByCriteria, 
    FlexPageInput pPageInput
  ) {
    final String methodName = "getProjectBranchesByQueryAndOrderCriteria";
    LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

    PaginatedResponse<ProjectStreamDataObject> result = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      result = dbAccess.getProjectStreamsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
      
    } catch (Exception ex) {
      handleException(ex);
    }
        
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  
  /**
   * The getProjectBranchesIN method is used to get the list of 
   * Project Streams for a given Branch ID In List.
   * @param pBranchIds - the list of branch IDs to get
   */
  public List<ProjectStreamDataObject> getProjectBranchesIN(List<Long> pBranchIds) {
    final String methodName = "getProjectBranchesIN";
    LOG.logInfoEntering(methodName, pBranchIds);
    
    List<ProjectStreamDataObject> pojoList = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      pojoList = dbAccess.getProjectStreamsIN(pBranchIds);
      
    } catch (Exception ex) {
      handleException(ex);
    }
    
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }
  
  
  /***
   * Gets all the branch/project stream IDs for all the project streams
   * tied to a particular project 
   * @param pProjectId
   * @return List<Long> - the unique IDs of all branch/project stream IDs
   */
  public
  List<Long> getBranchIdsForProjectId(Long pProjectId) {
    final String methodName = "getBranchIdsForProjectId";
    LOG.logInfoEntering(methodName, pProjectId);
    
    checkReadAccess(SecurityObjectType.PROJECT, pProjectId);
    
    List<Long> ids = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      ids = dbAccess.getBranchIdsForProjectId(pProjectId);
      
    } catch (Exception ex) {
      handleException(ex);
    }
    
    LOG.logInfoExiting(methodName, ids);
    return ids;
  }
  
  /**
   * This method is used to get all the project stream IDs
   * for the given project ID.
   */
  public List<Long> getProjectStreamIdsByProjectId(Long pProjectId) {
    final String methodName = "getProjectStreamIdsByProjectId";
    LOG.logInfoEntering(methodName, pProjectId);

    checkReadAccess(SecurityObjectType.PROJECT, pProjectId);
    
    List<Long> projectStreamIds = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      projectStreamIds = dbAccess.getProjectStreamIdsByProjectId(pProjectId);
      
    } catch (Exception ex) {
      handleException(ex);
    }
    
    LOG.logInfoExiting(methodName, projectStreamIds);
    return projectStreamIds ;
  }
  
  
  /** This method is used to get all active Project Stream IDs that are not inactivated
   * for a given Project ID
   * 
   * @param pProjectId
   * @return List<Long> - the list of active project stream IDs for a particular project
   */
  public
  List<Long> getActiveProjectStreamIds(Long pProjectId) {
    final String methodName = "getActiveProjectStreamIds";
    LOG.logInfoEntering(methodName, pProjectId);
    
    checkReadAccess(SecurityObjectType.PROJECT);
    
    List<Long> ids = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      ids = dbAccess.getActiveProjectStreamIds(pProjectId);
      
    } catch (Exception ex) {
      handleException(ex);
    }
    
    LOG.logInfoExiting(methodName, ids);
    return ids;
  }
  
  
//**********************************************************
//BEGIN SCM CALLOUT METHODS
//**********************************************************
  
  /**
   * The processStreamInactivation method is used to process any inactivation of 
   * Project Streams
   * @param pProjectId - The unique ID of the project
   * @param pBranchId - the unique ID of the Project Stream
   * --
   * NOTE: this operation is called-out to the SCM Integration
   */
  public void processStreamInactivation(Long pProjectId, Long pBranchId) {
    final String methodName = "processStreamInactivation";
    LOG.logInfoEntering(methodName, pProjectId, pBranchId);
    
    EvaluatedProjectSCMDetails evaluatedProjectSCMDetails = evaluateProjectSCMSources(pBranchId, "1.0.0");
    if(evaluatedProjectSCMDetails != null) {
      SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(evaluatedProjectSCMDetails.getSCMType());
      scmIntegration.processStreamInactivation(evaluatedProjectSCMDetails, pProjectId, pBranchId);
    }    
    
    LOG.logInfoExiting(methodName);
  }
  
  /**
   * The evaluateProjectSCMSources method is used to determine the
   * evaluated project SCM details for the given stream Id
   * @param pStreamId - the unique ID of the stream for which to determine
   * the SCM details
   * @param pProjectVersion - the full project version (major.minor.revision)
   * @return
   */
  public
  EvaluatedProjectSCMDetails
  evaluateProjectSCMSources(
    Long pStreamId,
    String pProjectVersion
  ) {
    final String methodName = "evaluateProjectSCMSources";
    LOG.logFinestEntering(methodName, pStreamId, pProjectVersion);
    
    EvaluatedProjectSCMDetails evaluateSCMDetails = null;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
    
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      evaluateSCMDetails = dbAccess.evaluateProjectSCMSources(pStreamId, pProjectVersion);
      
    } catch (Exception ex) {
      handleException(ex);
    }
    
    LOG.logFinestExiting(methodName, evaluateSCMDetails);
    return evaluateSCMDetails;
  }
  
  /**
   * this method is used to check if the branchName is already used
   * by a stream for the given SCM instance
   */
  public boolean isGitBranchInUse(Long pScmInstanceId, String pBranchName) {
    final String methodName = "isGitBranchInUse";
    LOG.logInfoEntering(methodName, pScmInstanceId, pBranchName);
    
    boolean result = false;
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) { 
      ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess(transaction);
      result = dbAccess.isGitBranchInUse(pScmInstanceId, pBranchName);
      
    } catch (Exception ex) {
      handleException(ex);
    }

    LOG.logInfoExiting(methodName, result);
    return result;
    
  }
  
  
  /**
   * This method returns a list of release IDs that have associations to the
   * given project branch. 
   */
  public
  List<Long>
  getReleaseIdsForProjectBranch(Long pProjectBranchId) {
    final String methodName = "getReleaseIdsForProjectBranch";
    LOG.logInfoEntering(methodName, pProjectBranchId);

    List<Long> ids = new ArrayList<>();
    
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      RelProjectTableDef def = RelProjectTableDef.singleton();
      FlexSelectPartialStatement<RelProjectDBRow> stmt =
        new FlexSelectPartialStatement<>(transaction, def, -1);
      stmt.select(RelProjectDBRow.RELDEFINITIONID_NAME);
      FlexDBQueryCriteria query = RelProjectTableDef.singleton().createQueryCriteria();
      query.andEqual(RelProjectDBRow.PROJECTSTREAMID_INDEX, pProjectBranchId);
      stmt.setQueryCriteria(query);
      stmt.execute();
      for (RelProjectDBRow row : stmt.getRows()) {
        ids.add(row.getRelDefinitionId());
      }
      
    } catch (Exception ex) {
      handleException(ex);
    }
    
    LOG.logInfoExiting(methodName, ids);
    return ids;
  }
  
  /**
   * This service will retrieve the environment ID to use
   * for a webhook trigger for the given project, project
   * stream and package name.
   */
  public
  Long
  getEnvironmentIdForWebhookTrigger(
    Long pProjectId,
    Long pStreamId,
    String pPackageName    
  ) {
    final String methodName = "getEnvironmentIdForWebhookTrigger";
    LOG.logInfoEntering(methodName, pProjectId, pStreamId, pPackageName);
    checkReadAccess(SecurityObjectType.PROJECT, pProjectId);
    Long result = null;
    try (FlexDeployAPITransaction transaction =
      initiateTransaction(methodName)) {
      ProjectWebhookFunctionsDBAccess dbAccess =
        new ProjectWebhookFunctionsDBAccess(transaction);
      result =
        dbAccess.getEnvironmentIdForWebhookTrigger(
          pProjectId,
          pStreamId,
          pPackageName);
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName, result);
    return result;
  }
  
  /**
   * This service will return a Set of SCM instance IDs based
   * upon the repository name found on the webhook.
   */
  public
  Set<Long>
  getScmInstancesByRepositoryName(
    String pRepoName
  ) {
    final String methodName = "getScmInstancesByRepositoryName";
    LOG.logInfoEntering(methodName, pRepoName);
    Set<Long> result = null;
    try (FlexDeployAPITransaction transaction =
      initiateTransaction(methodName)) {
      ProjectWebhookFunctionsDBAccess dbAccess =
        new ProjectWebhookFunctionsDBAccess(transaction);
      result =
        dbAccess.getScmInstancesByRepositoryName(
          pRepoName);
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  /**
   * This service will return a Set of Project IDs for the
   * given repository name and list of changed files that
   * qualify for a new branch and change.
   */
  public
  Set<Long>
  findProjectsForNewBranchAndChange(
    String pRepositoryName,
    List<String> pFiles
  ) {
    final String methodName = "findProjectsForNewBranchAndChange";
    LOG.logInfoEntering(methodName, pRepositoryName, pFiles);
    Set<Long> result = null;
    try (FlexDeployAPITransaction transaction =
      initiateTransaction(methodName)) {
      ProjectWebhookFunctionsDBAccess dbAccess =
        new ProjectWebhookFunctionsDBAccess(transaction);
      result =
        dbAccess.findProjectsForNewBranchAndChange(
          pRepositoryName,
          pFiles);
    } catch (Exception ex) {
      handleException(ex);
    }
    LOG.logInfoExiting(methodName, result);
    return result;
  }
      
}
