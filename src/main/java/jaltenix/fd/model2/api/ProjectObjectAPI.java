/*
 * Wraps reads, writes, discovery and evaluation of project objects in API methods. Each method
 * logs entry and exit, opens a FlexDeployAPITransaction in try-with-resources, delegates to
 * ProjectObjectDBAccess or EvaluateProjectObjectDBAccess, and passes any exception to the
 * inherited handleException. Methods that write commit explicitly just before the transaction
 * closes. Methods that read never commit. When only a project-object id is known, the owning
 * project id is read from the stored row inside the same transaction, before the configure-files
 * permission is checked. The two discover methods also hold a per-project online lock for the
 * whole call. When new files are found, they queue an asynchronous dynamic-package update.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model.utils.InMemorySequence;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.jdbc.EvaluateProjectObjectDBAccess;
import jaltenix.fd.model2.jdbc.ProjectObjectDBAccess;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.DiscoverFilesInput;
import jaltenix.fd.model2.pojo.DiscoverFilesResponse;
import jaltenix.fd.model2.pojo.DiscoverFilesStatus;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.scm.pojos.LogChange;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ProjectObjectAPI extends AbstractFlexDeployAPI
{

  /**
   * Class name used as the logger name for every entry and exit trace below.
   */
  private static final String  CLZ_NAM  = ProjectObjectAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * Read access is checked before any transaction is opened, so a denied caller never reaches the
   * database. The list starts empty, so the empty list is what comes back if the lookup throws and
   * handleException does not rethrow.
   */
  public List<ProjectObjectDataObject> getMatchingProjectObjects(Long pProjectId, Long pStreamId, List<LogChange> pLogChangeList){
    final String methodName = "getMatchingProjectObjects";
    LOG.logInfoEntering(methodName,pProjectId,pStreamId,pLogChangeList);
    List<ProjectObjectDataObject>  pojoList = new ArrayList<ProjectObjectDataObject> ();
    //Check Access
    checkReadAccess(SecurityObjectType.PROJECT, pProjectId);
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      ProjectObjectDBAccess dbAccess = new ProjectObjectDBAccess(transaction);
      pojoList = dbAccess.getMatchingProjectObjects(pProjectId, pStreamId,pLogChangeList);
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }
  
  /**
   * Permission is checked against the project id carried by the input itself, before the insert. A
   * null pPojo therefore fails on the check line, not in the data layer.
   */
  public ProjectObjectDataObject createProjectObject (ProjectObjectDataObject pPojo)
  {
    final String methodName = "createProjectObject";
    LOG.logInfoEntering(methodName, pPojo);
    ProjectObjectDataObject pojo = null;
    checkConfigureFilesAccess(SecurityObjectType.PROJECT, pPojo.getProjectId());
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      ProjectObjectDBAccess dbAccess  = new ProjectObjectDBAccess(transaction);
      pojo   = dbAccess.createProjectObject(pPojo);
      // The insert is committed only here, after the data layer has returned the created object.
      transaction.commit();
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }
  
  /**
   * Access can only be checked after loading, because the project id is known only from the row.
   * An id with no row returns null without any permission check.
   */
  public ProjectObjectDataObject getProjectObjectById(Long pId){
    final String methodName = "getProjectObjectById";
    LOG.logInfoEntering(methodName,pId);
    ProjectObjectDataObject pojo = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      ProjectObjectDBAccess dbAccess = new ProjectObjectDBAccess(transaction);
      pojo = dbAccess.getProjectObjectById(pId);
      if (pojo != null) {
        checkReadAccess(SecurityObjectType.PROJECT, pojo.getProjectId());
      }
    }
    catch (Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }
  
  /**
   * Performs no permission check of its own. Query, ordering and page input pass straight through
   * to the data access, and the paginated result is returned unchanged.
   */
  public PaginatedResponse<ProjectObjectDataObject> getProjectObjectsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,FlexDBOrderByCriteria pOrderByCriteria,FlexPageInput pPageInput)
  {
    final String methodName                                   = "getProjectObjectsByQueryAndOrderCriteria";
    LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
    PaginatedResponse<ProjectObjectDataObject> response = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      ProjectObjectDBAccess dbAccess = new ProjectObjectDBAccess(transaction);
      response = dbAccess.getProjectObjectsByQueryAndOrderCriteria(pQueryCriteria,pOrderByCriteria,pPageInput);
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName,response);
    return response;
  }
  
  public List<Long> getProjectObjectIdsByQueryCriteria(FlexDBQueryCriteria pQueryCriteria)
  {
    final String methodName = "getProjectObjectIdsByQueryCriteria";
    LOG.logInfoEntering(methodName, pQueryCriteria, pQueryCriteria);
    List<Long> ids = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      ProjectObjectDBAccess dbAccess = new ProjectObjectDBAccess(transaction);
      ids = dbAccess.getProjectObjectIdsByQueryCriteria(pQueryCriteria);
    }
    catch(Exception e)
    {
      handleException(e);
    }
    // The exit trace does not include the returned ids.
    LOG.logInfoExiting(methodName);
    return ids;
  }

  /**
   * No permission check is made here. The exit trace records only the list size, or null when the
   * data layer returned null.
   */
  public List<ProjectObjectDataObject> getProjectObjectsIN(List<Long> keys){
    final String methodName = "getProjectObjectsIN";
    LOG.logInfoEntering(methodName, keys);
    List<ProjectObjectDataObject>  pojoList = new ArrayList<ProjectObjectDataObject> ();
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      ProjectObjectDBAccess dbAccess = new ProjectObjectDBAccess(transaction);
      pojoList = dbAccess.getProjectObjectsIN(keys);
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojoList != null ? pojoList.size() : null);
    return pojoList;
  }
  
  /**
   * The project whose permission is checked comes from the stored row, not from pPojo. Changing
   * the project id in the input therefore does not change which project is checked.
   */
  public ProjectObjectDataObject updateProjectObject(ProjectObjectDataObject pPojo)
  {
    final String methodName = "updateProjectObject";
    LOG.logInfoEntering(methodName, pPojo);
    ProjectObjectDataObject pojo = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      ProjectObjectDBAccess dbAccess  = new ProjectObjectDBAccess(transaction);
      Long projectId = null;
      // If pPojo is null or its row is not found, projectId stays null. The permission check is
      // then still called with null, and its result decides whether the update runs.
      if (pPojo != null) {
        ProjectObjectDBRow projObjRow = dbAccess.getProjectObjectDBRowById(pPojo.getProjectObjectId());
        if (projObjRow != null) {
          projectId = projObjRow.getProjectId();
        }
      }
      checkConfigureFilesAccess(SecurityObjectType.PROJECT, projectId);
      pojo   = dbAccess.updateProjectObject(pPojo);
      transaction.commit();
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }
  
  /**
   * Same lookup-then-check sequence as updateProjectObject; only the final data-layer call
   * differs, since it applies a patch rather than a full update.
   */
  public ProjectObjectDataObject patchProjectObject(ProjectObjectDataObject pPojo)
  {
    final String methodName = "patchProjectObject";
    LOG.logInfoEntering(methodName, pPojo);
    ProjectObjectDataObject pojo = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      ProjectObjectDBAccess dbAccess  = new ProjectObjectDBAccess(transaction);
      Long projectId = null;
      if (pPojo != null) {
        ProjectObjectDBRow projObjRow = dbAccess.getProjectObjectDBRowById(pPojo.getProjectObjectId());
        if (projObjRow != null) {
          projectId = projObjRow.getProjectId();
        }
      }
      checkConfigureFilesAccess(SecurityObjectType.PROJECT, projectId);
      pojo   = dbAccess.patchProjectObject(pPojo);
      transaction.commit();
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }
  
  /**
   * Every row in the batch is looked up before anything is written. A batch spanning several
   * projects needs configure permission on each of them, all inside one transaction.
   */
  public List<ProjectObjectDataObject> patchProjectObjects(List<ProjectObjectDataObject> pPojos)
  {
    final String methodName = "patchProjectObjects";
    LOG.logInfoEntering(methodName, pPojos);
    List<ProjectObjectDataObject> pojos = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      ProjectObjectDBAccess dbAccess  = new ProjectObjectDBAccess(transaction);
      // A LinkedHashSet keeps the first-seen order and checks each project once. For example,
      // objects in projects 5, 5 and 7 give the checks 5 then 7. Rows not found add a single null
      // entry.
      Set<Long> projectIds = new LinkedHashSet<Long>();
      for (ProjectObjectDataObject patchPojo : pPojos) {
        Long projectId = null;
        ProjectObjectDBRow projObjRow = dbAccess.getProjectObjectDBRowById(patchPojo.getProjectObjectId());
        if (projObjRow != null) {
          projectId = projObjRow.getProjectId();
        }
        projectIds.add(projectId);
      }
      // An empty batch would otherwise skip checking altogether. Adding null makes the permission
      // check run once even with nothing to patch.
      if (projectIds.isEmpty()) {
        projectIds.add(null);
      }
      for (Long projectId : projectIds) {
        checkConfigureFilesAccess(SecurityObjectType.PROJECT, projectId);
      }
      // Patching happens only after every collected project id has passed its check.
      pojos = dbAccess.patchProjectObjects(pPojos);
      transaction.commit();
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName, pojos);
    return pojos;
  }

  public void updateProjectObjectsIsActiveByQueryCriteria(Long pProjectId, Boolean pIsActive, FlexDBQueryCriteria pQueryCriteria){
    final String methodName = "updateProjectObjectsIsActiveByQueryCriteria";
    LOG.logInfoEntering(methodName, pProjectId, pIsActive, pQueryCriteria);
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      ProjectObjectDBAccess dbAccess  = new ProjectObjectDBAccess(transaction);
      // Permission is checked against the caller-supplied project id, not against the rows the
      // criteria will match.
      checkConfigureFilesAccess(SecurityObjectType.PROJECT, pProjectId);
      dbAccess.updateProjectObjectsIsActiveByQueryCriteria(pProjectId, pIsActive, pQueryCriteria);
      transaction.commit();
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName);
  }

  /**
   * The row is read first so its project id can be checked.
   */
  public void deleteProjectObject(Long pProjectObjectId)
  {
    final String methodName = "deleteProjectObject";
    LOG.logInfoEntering(methodName, pProjectObjectId);
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      ProjectObjectDBAccess dbAccess  = new ProjectObjectDBAccess(transaction);

      ProjectObjectDBRow projObjRow = dbAccess.getProjectObjectDBRowById(pProjectObjectId);
      // An id with no row does nothing: no check, no delete and no commit, and the method returns
      // normally.
      if (projObjRow != null) {
        checkConfigureFilesAccess(SecurityObjectType.PROJECT, projObjRow.getProjectId());

        dbAccess.deleteProjectObject(pProjectObjectId);
        transaction.commit();
      }
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName);
  }
  
  
  /**
   * Configure permission is checked before the lock is attempted. The lock owner string joins the
   * user name with the next in-memory sequence value, so each call carries its own owner key.
   */
  public DiscoverFilesResponse discoverFromSCM(Long pProjectId, Long pStreamId, DiscoverFilesInput pInput){
    final String methodName = "discoverFromSCM";
    LOG.logInfoEntering(methodName,pProjectId,pStreamId,pInput);
    checkConfigureFilesAccess(SecurityObjectType.PROJECT, pProjectId);
    DiscoverFilesResponse response = new DiscoverFilesResponse();
    boolean locked = false;
    APILock apiLock = new APILock(20,100L,FlexContext.singleton().getUserProfile().getUserName()+InMemorySequence.singleton().nextSequence());
    try{
      //GET LOCK
      apiLock.lockOnline("Project-Discover", pProjectId+"",APILock.THIRTY_MINS,pStreamId+"");
      // This is set only after lockOnline returns. If acquiring the lock throws, the finally block
      // does not try to unlock a lock this call never held.
      locked = true;
      try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
      {
        EvaluateProjectObjectDBAccess dbAccess  = new EvaluateProjectObjectDBAccess(transaction);
        // The discovery result replaces the placeholder response only when the data-layer call
        // returns.
        response = dbAccess.discoverFromSCM(pProjectId,pStreamId,pInput);
        transaction.commit();
      }
      catch(Exception e)
      {
        handleException(e);
      }
      // Because the response starts as a new DiscoverFilesResponse, getNewFilesCount can be called
      // even if discovery threw and was handled. The queueing happens after the commit and still
      // inside the lock.
      if(response.getNewFilesCount() > 0) {
        //Queue an asynchronous job to update dynamic package file details
        AsyncAPICall.singleton().processDynamicPackageUpdates(pProjectId);
      }
    }
    finally {
      // Unlock uses the same name and project id as the lock. It runs whether discovery succeeded
      // or failed.
      if(locked) {
        apiLock.unlockOnline("Project-Discover",pProjectId+"");
      }
    }
    LOG.logInfoExiting(methodName,response);
    return response;
  }


  /**
   * Mirrors discoverFromSCM, but discovers from an environment. The environment id is passed as
   * the extra lock argument in place of the stream id.
   */
  public DiscoverFilesResponse discoverFromBackend (Long pProjectId, Long pEnvironmentId, DiscoverFilesInput pInput){
    final String methodName = "discoverFromBackend";
    LOG.logInfoEntering(methodName,pProjectId,pEnvironmentId,pInput);
    checkConfigureFilesAccess(SecurityObjectType.PROJECT, pProjectId);
    DiscoverFilesResponse response = new DiscoverFilesResponse();
    boolean locked = false;
    APILock apiLock = new APILock(20,100L,FlexContext.singleton().getUserProfile().getUserName()+InMemorySequence.singleton().nextSequence());
    try{
      //GET LOCK
      apiLock.lockOnline("Project-Discover", pProjectId+"",APILock.THIRTY_MINS,pEnvironmentId+"");
      locked = true;
      try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
      {
        EvaluateProjectObjectDBAccess dbAccess  = new EvaluateProjectObjectDBAccess(transaction);
        response = dbAccess.discoverFromBackend(pProjectId, pEnvironmentId, pInput);
        transaction.commit();
      }
      catch(Exception e)
      {
        handleException(e);
      }
      // The update is queued after the transaction has closed, and only when discovery reports at
      // least one new file.
      if(response.getNewFilesCount() > 0) {
        //Queue an asynchronous job to update dynamic package file details
        AsyncAPICall.singleton().processDynamicPackageUpdates(pProjectId);
      }
    }
    finally {
      if(locked) {
        apiLock.unlockOnline("Project-Discover",pProjectId+"");
      }
    }
    LOG.logInfoExiting(methodName,response);
    return response;
  }
  
  /**
   * Objects may belong to different projects. The distinct project ids are gathered from their
   * rows and each is checked before evaluation.
   */
  public void evaluateProjectObjects(Long pStreamId,List<Long> pProjectObjectIds)
  {
    final String methodName       = "evaluateProjectObjects";
    LOG.logInfoEntering(methodName,pStreamId,pProjectObjectIds);
    // An empty id list skips the transaction entirely. A null list fails on this size call.
    if(pProjectObjectIds.size() > 0) {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        EvaluateProjectObjectDBAccess dbAccess = new EvaluateProjectObjectDBAccess(transaction);
        Set<Long> projIds = new LinkedHashSet<Long>();
        for (Long projectObjectId : pProjectObjectIds) {
          ProjectObjectDBRow projObjRow = dbAccess.getProjectObjectDBRowById(projectObjectId);
          Long projId = null;
          if (projObjRow != null) {
            projId = projObjRow.getProjectId();
          }
          // An id with no stored row contributes a null project id, which is then passed to the
          // permission check like any other entry.
          projIds.add(projId);
        }
        for (Long projId : projIds) {
          checkConfigureFilesAccess(SecurityObjectType.PROJECT, projId);
        }

        // The data-layer method takes the ids first and the stream id second, the reverse of this
        // method's parameters.
        dbAccess.evaluateProjectObjects(pProjectObjectIds, pStreamId);
        transaction.commit();
      } catch (Exception e) {
        handleException(e);
      }
    }
    LOG.logInfoExiting(methodName);
  }
  
  public void evaluateProjectObjectsByQueryCriteria(Long pProjectId,FlexDBQueryCriteria pQueryCriteria)
  {
    final String methodName       = "evaluateProjectObjectsByQueryCriteria";
    LOG.logInfoEntering(methodName, pProjectId, pQueryCriteria);
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EvaluateProjectObjectDBAccess dbAccess  = new EvaluateProjectObjectDBAccess(transaction);
      // The check uses the given project id and runs inside the transaction, before the
      // criteria-based evaluation and its commit.
      checkConfigureFilesAccess(SecurityObjectType.PROJECT, pProjectId);
      dbAccess.evaluateProjectObjectsByQueryCriteria(pProjectId, pQueryCriteria);
      transaction.commit();
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName);
  }

  /**
   * Evaluation runs before the permission check, because the project id is taken from the
   * evaluated result. No commit is issued here.
   */
  public ProjectObjectDataObject evaluateProjectObject(Long pStreamId, ProjectObjectDataObject pProjectObjectDataObject)
  {
    final String methodName                                   = "evaluateProjectObject";
    LOG.logInfoEntering(methodName, pStreamId, pProjectObjectDataObject);
    ProjectObjectDataObject evaluatedProjectObject = null;
    
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EvaluateProjectObjectDBAccess dbAccess  = new EvaluateProjectObjectDBAccess(transaction);
      evaluatedProjectObject  = dbAccess.evaluateProjectObject(pProjectObjectDataObject, pStreamId);
      // If evaluation returns null, this call throws a NullPointerException, which reaches
      // handleException like any other failure.
      checkConfigureFilesAccess(SecurityObjectType.PROJECT, evaluatedProjectObject.getProjectId());
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName,evaluatedProjectObject);
    return evaluatedProjectObject;
  }

  public DiscoverFilesStatus getDiscoverStatus(Long pProjectId)
  {
    final String methodName                                   = "getDiscoverStatus";
    LOG.logInfoEntering(methodName, pProjectId);
    // Read access is checked before the transaction opens. The status comes from the evaluate data
    // access and is never committed.
    checkReadAccess(SecurityObjectType.PROJECT, pProjectId);
    DiscoverFilesStatus discoverStatus = null;
    
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName))
    {
      EvaluateProjectObjectDBAccess dbAccess  = new EvaluateProjectObjectDBAccess(transaction);
      discoverStatus = dbAccess.getDiscoverStatus(pProjectId);
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName,discoverStatus);
    return discoverStatus;
  }
  
  /**
   * Returns the project ids reported by the data layer for the attribute migration. No permission
   * check is made here.
   */
  public List<Long> getProjectsForProjectObjectAttributeMigration()
  {
    final String methodName = "getProjectsForProjectObjectAttributeMigration";
    LOG.logInfoEntering(methodName);
    List<Long> projectIds = null;
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      ProjectObjectDBAccess dbAccess  = new ProjectObjectDBAccess(transaction);
      projectIds = dbAccess.getProjectsForProjectObjectAttributeMigration();
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName,projectIds);
    return projectIds;
  }
  
  /**
   * Migrates one project per call, each in its own transaction, so a failure affects only that
   * project's commit.
   */
  public void migrateProjectObjectAttributeValues(Long pProjectId)
  {
    final String methodName = "migrateProjectObjectAttributeValues";
    LOG.logInfoEntering(methodName,pProjectId);
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      ProjectObjectDBAccess dbAccess  = new ProjectObjectDBAccess(transaction);
      dbAccess.migrateProjectObjectAttributeValues(pProjectId);
      // The migrated values are committed only once the data-layer migration call returns.
      transaction.commit();
    }
    catch(Exception e)
    {
      handleException(e);
    }
    LOG.logInfoExiting(methodName);
  }
}
