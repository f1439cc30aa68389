/*
 * Maps one project table row to and from ProjectDataObject and enforces the project's rules across
 * the row's lifecycle hooks. A new row gets an id, default flags and an unsaved main stream in
 * _initializeCalledFromCreate; _afterInsert then stores that stream, queues a permission reconcile
 * and syncs webhook triggers. Updates record change history and react to folder, active-flag and
 * webhook-flag changes, while deletes cascade through the dependent tables, children before
 * parents. Child lists (workflows, triggers, source configs, streams, tags) and the build sequence
 * block are cached in fields and read lazily from the current transaction, and the checks in
 * _customValidate and _beforeCommit read those caches.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.core.enums.ProjectClassificationEnum;
import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.core.enums.SCMTypeEnum;
import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.defaults.Project2Defaults;
import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.enums.DeployPriorityScopeEnum;
import jaltenix.fd.model.enums.PackageBuildTypeEnum;
import jaltenix.fd.model.enums.RequestStatusEnum;
import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.config.ProjectSCMConfiguration;
import jaltenix.fd.model.pojos.environment.EnvironmentDetails;
import jaltenix.fd.model.script.PackageNameScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EnvironmentCache;
import jaltenix.fd.model2.cache.EnvironmentInstanceCache;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.FdBgActionDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.ProjectCacheClearTracker;
import jaltenix.fd.model2.jdbc.entities.tracker.ProjectStreamInactivationTracker;
import jaltenix.fd.model2.jdbc.entities.tracker.ProjectTriggerChangeTracker;
import jaltenix.fd.model2.jdbc.entities.worker.ReconcileSecurityPermissionsCall;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.FolderTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectGenDBRow;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectSourceConfigTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectStreamTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectWorkflowInstanceTableDef;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectWorkflowTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.projectpackage.AllFilesPackageQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectpackage.AllFilesPackageQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecRequestDetailsDisplayQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workflowexecution.WorkflowExecRequestDetailsDisplayQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FdBgActionDataObject;
import jaltenix.fd.model2.pojo.ProjectDataObject;
import jaltenix.fd.model2.pojo.ProjectDefaultsPojo;
import jaltenix.fd.model2.pojo.ProjectSourceConfigDataObject;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.jdbc.SequenceGeneratorDBAccess;
import jaltenix.ff.model2.jdbc.entities.SequenceBlockDBRow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends ProjectGenDBRow with project behaviour; each lifecycle hook here whose name starts with
 * an underscore calls its super version first, so the base work runs before the project-specific
 * steps.
 */
public class ProjectDBRow extends ProjectGenDBRow
{
  private static final long serialVersionUID = -3057288909405652146L;

  private static final String CLZ_NAM = ProjectDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Cached child rows of this project. Null means not loaded yet, and the matching getter then
   * reads them through ReadJoinedDBRows; an empty list means loaded and empty, which the create
   * path and the delete helpers use so that no reload happens.
   */
  private List<ProjectWorkflowDBRow> mProjectWorkflowDBRows = null;
  private List<ProjectSourceConfigDBRow> mProjectSourceConfigDBRows = null;
  private List<ProjectTriggerDBRow> mProjectTriggerDBRows = null;
  private List<ProjectStreamDBRow> mProjectStreamDBRows = null;
  private List<TagAssignmentDBRow> mProjectTagAssignmentDBRows = null;
  /**
   * Block holding this project's build sequence, loaded or created on first use by
   * getBuildSequenceBlockDBRow and saved from _afterInsert or _afterUpdate.
   */
  private SequenceBlockDBRow mBuildSequenceBlockDBRow = null;
  /**
   * Set once _afterInsert has stored the block, so _afterUpdate does not store the same still-new
   * block a second time.
   */
  private boolean mBuildSeqBlockRowInserted = false;

  /**
   * Enum-typed attributes are converted with valueOf only when the stored text is non-empty, so
   * null or empty leaves the data object's field unset; stored text that names no constant makes
   * valueOf throw IllegalArgumentException. Y/N flags are turned into Booleans.
   */
  @Override
  public ProjectDataObject toDataObject() throws SQLException
  {
    ProjectDataObject dobj = new ProjectDataObject();
    dobj.setProjectId(getProjectId());
    dobj.setDeployPriority(getDeployPriority());
    if( FlexCommonUtils.isNotEmpty(getDeployPriorityScope()) )
      dobj.setDeployPriorityScope(DeployPriorityScopeEnum.valueOf(getDeployPriorityScope()));
    dobj.setDescription(getDescription());
    dobj.setFolderId(getFolderId());
    dobj.setIsActive(toBoolean(getIsActive()));
    if( FlexCommonUtils.isNotEmpty(getPackageBuildType()) )
      dobj.setPackageBuildType(PackageBuildTypeEnum.valueOf(getPackageBuildType()));
    dobj.setPackageNameSyntax(getPackageNameSyntax());
    dobj.setProjectName(getProjectName());
    if( FlexCommonUtils.isNotEmpty(getProjectType()) )
      dobj.setProjectType(ProjectTypeEnum.valueOf(getProjectType()));
    if( FlexCommonUtils.isNotEmpty(getScmType()) )
      dobj.setScmType(SCMTypeEnum.valueOf(getScmType()));
    dobj.setWebhooksEnabled(toBoolean(getWebhooksEnabled()));
    dobj.setIconLink(getIconLink());
    // Classification is not a column of its own: getProjectClassification derives it from the
    // container, partial-deployments and project-type attributes.
    if( FlexCommonUtils.isNotEmpty(getProjectClassification()) )
      dobj.setProjectClassification(ProjectClassificationEnum.valueOf(getProjectClassification()));
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setDependenciesUpdatedOn(getDependenciesUpdatedOn());
    dobj.setVersionNumber(getVersionNumber());
    dobj.setSecurityOverridden(FlexDeployCommonUtils.yesNoStringToBoolean(getSecurityOverridden()));
    dobj.setItsOverridden(FlexDeployCommonUtils.yesNoStringToBoolean(getItsOverridden()));
    return dobj;
  }

  /**
   * Full replacement: fields that are null in the data object are cleared on the row, except the
   * deploy priority and scope, the build sequence and the version number, which follow the rules
   * below.
   */
  @Override
  public void fromDataObject(ProjectDataObject dobj) throws SQLException
  {
    setFolderId(dobj.getFolderId());
    // A null priority leaves a new row's create default in place but resets a stored row to 1; the
    // scope follows the same rule with Application.
    if( dobj.getDeployPriority() != null )
      setDeployPriority(dobj.getDeployPriority());
    else if( !isNew() )
      setDeployPriority(1);
      
    if( dobj.getDeployPriorityScope() != null )
      setDeployPriorityScope(dobj.getDeployPriorityScope().name());
    else if( !isNew() )
      setDeployPriorityScope(DeployPriorityScopeEnum.Application.name());
    
    setDescription(dobj.getDescription());  
    // A null isActive becomes Y and a null webhooksEnabled becomes N through the DefaultY and
    // DefaultN helpers.
    setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    if( dobj.getPackageBuildType() != null )
      setPackageBuildType(dobj.getPackageBuildType().name());
    else
      setPackageBuildType(null);
    setPackageNameSyntax(dobj.getPackageNameSyntax());
    setProjectName(dobj.getProjectName());  
    // Project type is set before webhooks and classification: setProjectType(UTILITY) forces
    // webhooks to N, the setWebhooksEnabled override then refuses Y for that type, and
    // updateFromClassification compares against a classification derived from these new values.
    if( dobj.getProjectType() != null )
      setProjectType(dobj.getProjectType().name());
    else
      setProjectType(null);  
    if( dobj.getScmType() != null )
      setScmType(dobj.getScmType().name()); 
    else
      setScmType(null); 
    setWebhooksEnabled(fromBooleanObjectDefaultN(dobj.getWebhooksEnabled()));
    setIconLink(dobj.getIconLink());
    // Runs after the project type and SCM type are copied, so a Utility classification can
    // overwrite both with UTILITY and NONE.
    updateFromClassification(dobj);
    // Changes the build sequence only when the given value differs from the current one; see
    // setNextSequenceNumber.
    if( dobj.getNextBuildSequenceNumber() != null )
      setNextSequenceNumber(dobj.getNextBuildSequenceNumber());
    if( dobj.getVersionNumber() != null )
      setVersionNumber(dobj.getVersionNumber());
  }
  
  /**
   * Partial update: only non-null fields of the data object are copied, so a patch can never clear
   * a field. Booleans go through booleanToYesNoString here, not the default helpers used by
   * fromDataObject.
   */
  @Override
  public void fromDataObjectPatch(ProjectDataObject dobj) throws SQLException
  {
    if( dobj.getFolderId() != null)
      setFolderId(dobj.getFolderId());
    if( dobj.getProjectName() != null)
      setProjectName(dobj.getProjectName());  
    if( dobj.getProjectType() != null)
      setProjectType(dobj.getProjectType().name());  
    if( dobj.getDescription() != null)
      setDescription(dobj.getDescription());  
    if( dobj.getPackageBuildType() != null)
      setPackageBuildType(dobj.getPackageBuildType().name()); 
    if( dobj.getDeployPriority() != null )
      setDeployPriority(dobj.getDeployPriority());
    if( dobj.getDeployPriorityScope() != null )
      setDeployPriorityScope(dobj.getDeployPriorityScope().name());
    if( dobj.getIsActive() != null)
      setIsActive(FlexDeployCommonUtils.booleanToYesNoString(dobj.getIsActive()));  
    if( dobj.getScmType() != null)
      setScmType(dobj.getScmType().name());  
    if( dobj.getPackageNameSyntax() != null)
      setPackageNameSyntax(dobj.getPackageNameSyntax());
    if( dobj.getWebhooksEnabled() != null)
      setWebhooksEnabled(FlexDeployCommonUtils.booleanToYesNoString(dobj.getWebhooksEnabled()));
    if( dobj.getIconLink() != null )
      setIconLink(dobj.getIconLink());  
    // Classification runs only when one is supplied; for a stored row it must still match the
    // derived classification or the call throws.
    if( dobj.getProjectClassification() != null )
      updateFromClassification(dobj); 
    if( dobj.getNextBuildSequenceNumber() != null)
      setNextSequenceNumber(dobj.getNextBuildSequenceNumber());
    if( dobj.getVersionNumber() != null)
      setVersionNumber(dobj.getVersionNumber());
    if( dobj.getDependenciesUpdatedOn() != null )
      setDependenciesUpdatedOn(dobj.getDependenciesUpdatedOn());
  }
  
  /**
   * A null classification means Standard. For a stored row the requested value must equal
   * getProjectClassification(), which is derived from the row's current in-memory flags, so
   * setters already called in the same fromDataObject pass count. Example: a saved row with
   * containerProject Y is Container, and requesting Standard throws FDML-25009.
   */
  private void updateFromClassification(ProjectDataObject pPojo)
  {
    ProjectClassificationEnum classification = pPojo.getProjectClassification() == null ? ProjectClassificationEnum.Standard : pPojo.getProjectClassification();
    
    if( !isNew() )
    {
      //trying to classify or reclassify an existing project
      ProjectClassificationEnum current = ProjectClassificationEnum.valueOf(getProjectClassification());
      if( !current.equals(classification) )
        throw new FlexDeployValidationException("FDML-25009");
    }
    
    switch( classification )
    {
      case PackageBased:
        // Partial deployments Y keeps the project type, which validateProjectType then requires to
        // be set.
        setContainerProject("N");
        setPartialDeployments("Y");
        break;
      case Utility:
        // Order matters: setPartialDeployments(N) clears the project type, so
        // setProjectType(UTILITY) has to come after it or the type would be lost. The data object
        // is updated as well, so the caller sees the forced type and SCM values.
        setPartialDeployments("N");
        setProjectType(ProjectTypeEnum.UTILITY.name());
        pPojo.setProjectType(ProjectTypeEnum.UTILITY);
        setScmType(SCMTypeEnum.NONE.name());
        pPojo.setScmType(SCMTypeEnum.NONE);
        setContainerProject("N");
        break;
      case Container:
        // Partial deployments N also clears the project type through the setPartialDeployments
        // override.
        setPartialDeployments("N");
        setContainerProject("Y");
        break;
      case Standard:
        break;
      default:
        // Reached only by a classification constant that none of the cases above handles.
        throw new FlexRuntimeException("Invalid classification: "+classification);   
    }
  }
  
  /**
   * Prepares a brand-new row before insert: assigns the id, sets the default flags, and builds an
   * unsaved main stream from the configured project defaults.
   */
  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "_initializeCalledFromCreate";
    LOG.logFinerEntering(methodName);
    
    super._initializeCalledFromCreate(pTxn);
    
    // The id comes from PROJECT_CONFIGURATION_SEQ and is set now so the main stream and the build
    // sequence name can use it before the row is inserted.
    Long projectID = _nextSequenceNumber("PROJECT_CONFIGURATION_SEQ");
    LOG.logInfo(methodName, "Creating new project with id {0}", new Object[]{projectID});
    setProjectId(projectID);//set id

    setIsActive("Y");
    setDeployPriority(1);
    setWebhooksEnabled("N");
    setDeployPriorityScope(DeployPriorityScopeEnum.Application.name());
    // Setting partial deployments to N also clears the project type through the override below;
    // fromDataObject later sets the type from the data object.
    setPartialDeployments("N");
    setContainerProject("N");
    
    LOG.logInfo(methodName, "Derive project defaults.");
    Project2Defaults def = new Project2Defaults();
    ProjectDefaultsPojo defaultsPojo = new ProjectDefaultsPojo();
    def.setDefaults(defaultsPojo, null);
    String mainStreamName = defaultsPojo.getMainStreamName();
    String versionSyntax = defaultsPojo.getVersionSyntax();
    // Fallbacks when the defaults give nothing: the stream name main, and a version syntax
    // expression joining the literal 1.0. with SequenceNumber.
    if( FlexCommonUtils.isEmpty(mainStreamName) )
      mainStreamName = "main";
    if( FlexCommonUtils.isEmpty(versionSyntax) )
      versionSyntax = "\"1.0.\" + SequenceNumber";
    
    LOG.logInfo(methodName, "Create main stream for project.");
    // The stream row exists only in memory here; _afterInsert inserts it once the project row has
    // been stored.
    ProjectStreamDBRow mainBranch = ProjectStreamDBRow.getTableDef().createNewRow(pTxn);
    mainBranch.initializeAsMainStream();
    mainBranch.setStreamName(mainStreamName);
    mainBranch.setVersionSyntax(versionSyntax);
    mainBranch.setProjectId(getProjectId());
    mainBranch.setAttribute1(defaultsPojo.getMainStreamAttribute1());
    mainBranch.setAttribute2(defaultsPojo.getMainStreamAttribute2());
    mainBranch.setAttribute3(defaultsPojo.getMainStreamAttribute3());
    
    // Child lists start as empty lists instead of null, so the lazy getters do not query the
    // database for a project that has no stored row yet.
    List<ProjectStreamDBRow> streams = new ArrayList<>();
    streams.add(mainBranch);
    setProjectStreamDBRows(streams);
    setProjectWorkflowDBRows(new ArrayList<>());
    setProjectSourceConfigDBRows(new ArrayList<>());
    setProjectTriggerDBRows(new ArrayList<>());
    setProjectTagAssignmentDBRows(new ArrayList<>());
    setSecurityOverridden("N");
    setItsOverridden("N");

    LOG.logFinerExiting(methodName);
  }

  /**
   * Change history is written first, comparing new values with the stored ones through
   * isAttributeUpdated and getDbAttributeValue; then folder, active-flag and webhook-flag changes
   * are acted on.
   */
  @Override
  public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "_beforeUpdate";
    LOG.logFinerEntering(methodName);

    super._beforeUpdate(pTxn);
    
    recordChangeHistoryForUpdate(pTxn);
    
    // A folder move queues a background permission reconcile, but only while securityOverridden is
    // N.
    if( isAttributeUpdated(FOLDERID_INDEX) && "N".equals(getSecurityOverridden()) )
      createBgActionForSecurityPermissions(pTxn);  
    
    if( isAttributeUpdated(ISACTIVE_INDEX) )
    {
      // Activation re-enables every trigger in the cached trigger list; streams are not touched
      // here.
      if( "Y".equals(getIsActive()) )
      {
        LOG.logInfo(methodName, "Project with id {0} is being activated, activate all triggers.", new Object[]{getProjectId()});
        updateProjectTriggerActiveFlag("Y");
      }
      else
      {
        LOG.logInfo(methodName, "Project with id {0} is being inactivated, inactivate all triggers.", new Object[]{getProjectId()});
        updateProjectTriggerActiveFlag("N");
        // Only streams that are active now are handed to the stream tracker: with streams 11 (Y)
        // and 12 (N) it gets [11]. Both trackers are registered on the transaction rather than run
        // here.
        List<Long>streamIdList = new ArrayList<>();
        List<ProjectStreamDBRow> streamRows = getProjectStreamDBRows();
        
        for(ProjectStreamDBRow row : streamRows )
        {
          if( FlexDeployCommonUtils.yesNoStringToBoolean(row.getIsActive()) )
          {
            streamIdList.add(row.getProjectStreamId());
          }
        }
        
        ProjectStreamInactivationTracker streamTracker = new ProjectStreamInactivationTracker(getProjectId(), streamIdList);
        pTxn.addCommitTracker(streamTracker);
        
        ProjectTriggerChangeTracker triggerTracker = new ProjectTriggerChangeTracker(getProjectId());
        pTxn.addCommitTracker(triggerTracker);
      }
    }
    
    // A webhook flag change adds or removes webhook triggers; see updateWebhookTriggersFlagChange.
    if( isAttributeUpdated(WEBHOOKSENABLED_INDEX) )
    {
      updateWebhookTriggersFlagChange(pTxn);
    }

    LOG.logFinerExiting(methodName);
  }
  
  /**
   * Dependent rows are removed before the project row itself is deleted.
   */
  @Override
   public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException
   {
     super._beforeDelete(pTxn);
     cascadeDelete(pTxn);
   }

   /**
    * Each helper deletes by project id with its own statement in the caller's transaction. Child
    * tables reached through a subquery on a parent table are deleted before that parent, because
    * once the parent rows are gone the subquery would match nothing and the child rows would stay.
    */
   private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException
   {
     deleteAllPermissionsAndTags(pTxn);
     deleteAllProjectStreamRows(pTxn); 
     deleteAllProjectSourceConfigRows(pTxn);
     deleteAllProjectWorkflowAndProjectWorkflowInstanceRows(pTxn);
     deleteAllProjectTriggerRows(pTxn);
     deleteAllPackagesAndPackageFiles(pTxn);
     deleteAllProjectObjects(pTxn);
     deleteUserFavorites(pTxn);
     
     deleteRecentlyAccessed(pTxn);
     deletePropertyKeyAndValueRows(pTxn);
     deleteTestConfiguration(pTxn);
     deleteITSConfiguration(pTxn);
   }
   
   /**
    * Environment-level rows are matched through a subquery on ITS_CONFIG by object type PROJECT
    * and this id, so they go before the ITS_CONFIG rows removed by the second statement.
    */
   private void deleteITSConfiguration(FlexDeployAPITransaction pTxn) throws SQLException
   {
      String methodName = "deleteITSConfiguration";

      LOG.logInfo(methodName, "Deleting its configuration for project {0}", new Object[]{getProjectId()});

      //delete the environment level its configurations first
      FlexDeleteStatement<ItsEnvConfigDBRow> statement1 = new FlexDeleteStatement<ItsEnvConfigDBRow>(pTxn,ItsEnvConfigDBRow.getTableDef());
      statement1.andWhere(ItsEnvConfigDBRow.ITSCONFIGID_NAME, "ITS_CONFIG_ID IN (SELECT IC.ITS_CONFIG_ID FROM FD.ITS_CONFIG IC WHERE IC.OBJECT_TYPE='PROJECT' AND IC.OBJECT_ID=?)", getProjectId());
      statement1.execute();
      
     FlexDeleteStatement<ItsConfigDBRow> statement2 = new FlexDeleteStatement<ItsConfigDBRow>(pTxn,ItsConfigDBRow.getTableDef());
     statement2.andWhere(ItsConfigDBRow.OBJECTID_NAME, getProjectId());
     statement2.andWhere(ItsConfigDBRow.OBJECTTYPE_NAME, FlexDeploySecurityConstants.SecurityObjectType.PROJECT.name());          
     statement2.execute();
   }

   private void deleteTestConfiguration(FlexDeployAPITransaction pTxn) throws SQLException
   {
      String methodName = "deleteTestConfiguration";

      LOG.logInfo(methodName, "Deleting test configuration for project {0}", new Object[]{getProjectId()});

      FlexDeleteStatement statement = new FlexDeleteStatement<ProjectTestConfigDBRow>(pTxn, ProjectTestConfigDBRow.getTableDef());
      statement.andWhere(ProjectTestConfigDBRow.PROJECTID_NAME, getProjectId());
      statement.execute();
   }

   private void deletePropertyKeyAndValueRows(FlexDeployAPITransaction pTxn) throws SQLException
   {
       String methodName = "deletePropertyKeyAndValueRows";

       LOG.logInfo(methodName, "Deleting property key rows for project {0}", new Object[]{getProjectId()});
   
       //delete  keys
       FlexDeleteStatement keyDel = new FlexDeleteStatement<PropertyKeyDBRow>(pTxn, PropertyKeyDBRow.getTableDef());
       keyDel.andWhere(PropertyKeyDBRow.PROJECTID_NAME, getProjectId());
       keyDel.execute();

   }
   
   private void deleteUserFavorites(FlexDeployAPITransaction pTxn) throws SQLException
    {
        String methodName = "deleteUserFavorites";

        LOG.logInfo(methodName, "Deleting user favorites for project {0}", new Object[]{getProjectId()});
    
        // Favorites and recently-accessed entries are keyed by object type plus object id, so both
        // conditions are needed to leave rows of other object types with the same numeric id
        // alone.
        FlexDeleteStatement statement = new FlexDeleteStatement<UserFavoriteDBRow>(pTxn, UserFavoriteDBRow.getTableDef());
        statement.andWhere(UserFavoriteDBRow.OBJECTTYPE_NAME, FlexDeploySecurityConstants.SecurityObjectType.PROJECT.name());
        statement.andWhere(UserFavoriteDBRow.OBJECTID_NAME, getProjectId());
        statement.execute();
    }
   
    private void deleteRecentlyAccessed(FlexDeployAPITransaction pTxn) throws SQLException
    {
      String methodName = "deleteRecentlyAccessed";

      LOG.logInfo(methodName, "Deleting recently accessed for project {0}", new Object[]{getProjectId()});
    
      FlexDeleteStatement statement = new FlexDeleteStatement<UserRecentlyAccessedDBRow>(pTxn, UserRecentlyAccessedDBRow.getTableDef());
      statement.andWhere(UserRecentlyAccessedDBRow.OBJECTTYPE_NAME, FlexDeploySecurityConstants.SecurityObjectType.PROJECT.name());
      statement.andWhere(UserRecentlyAccessedDBRow.OBJECTID_NAME, getProjectId());
      statement.execute();
    }

    /**
     * Tag assignments and permissions are matched by object type PROJECT and this id; group
     * permissions go before permissions because they are found through a subquery on
     * FD_PERMISSION.
     */
    private void deleteAllPermissionsAndTags(FlexDeployAPITransaction pTxn) throws SQLException
    {
        String methodName = "deleteAllPermissionsAndTags";

        LOG.logInfo(methodName, "Deleting permissions and tags for project {0}", new Object[]{getProjectId()});
        
        //delete the tag assignments
        FlexDeleteStatement statement = new FlexDeleteStatement<TagAssignmentDBRow>(pTxn, TagAssignmentDBRow.getTableDef());
        statement.andWhere(TagAssignmentDBRow.OBJECTTYPE_NAME, FlexDeploySecurityConstants.SecurityObjectType.PROJECT.name());
        statement.andWhere(TagAssignmentDBRow.OBJECTID_NAME, getProjectId());
        statement.execute();
        
       //delete the group permissions first
        FlexDeleteStatement statement1 = new FlexDeleteStatement<FdGroupPermissionDBRow>(pTxn, FdGroupPermissionDBRow.getTableDef());
        statement1.andWhere(FdGroupPermissionDBRow.PERMISSIONID_NAME, "PERMISSION_ID IN (SELECT FP.PERMISSION_ID FROM FD.FD_PERMISSION FP WHERE FP.OBJECT_TYPE='PROJECT' AND FP.OBJECT_ID=?)", getProjectId());
        statement1.execute();

       //delete the permissions
       FlexDeleteStatement statement2 = new FlexDeleteStatement<FdPermissionDBRow>(pTxn, FdPermissionDBRow.getTableDef());
       statement2.andWhere(FdPermissionDBRow.OBJECTTYPE_NAME, FlexDeploySecurityConstants.SecurityObjectType.PROJECT.name());
       statement2.andWhere(FdPermissionDBRow.OBJECTID_NAME, getProjectId());
       statement2.execute();
    }

    private void deleteAllProjectStreamRows(FlexDeployAPITransaction pTxn) throws SQLException
    {
       String methodName = "deleteAllProjectStreamRows";
   
       LOG.logInfo(methodName, "Deleting project branches for project {0}", new Object[]{getProjectId()});
       
       @SuppressWarnings("rawtypes")
       FlexDeleteStatement delete = new FlexDeleteStatement<ProjectStreamDBRow>(pTxn, ProjectStreamTableDef.singleton());
       delete = delete.andWhere(ProjectStreamDBRow.PROJECTID_NAME, getProjectId());
       delete.execute();
       // Resetting the cached list to empty stops later reads on this row from returning streams
       // that were just deleted, and keeps the getter from querying again.
       setProjectStreamDBRows(new ArrayList<>());

    }
     
    private void deleteAllProjectSourceConfigRows(FlexDeployAPITransaction pTxn) throws SQLException
    {
       String methodName = "deleteAllProjectSourceConfigRows";
   
       LOG.logInfo(methodName, "Deleting project source config rows for project {0}", new Object[]{getProjectId()});
       
       FlexDeleteStatement<ProjectSourceConfigDBRow> delete = new FlexDeleteStatement<ProjectSourceConfigDBRow>(pTxn,ProjectSourceConfigTableDef.singleton());
       delete = delete.andWhere(ProjectSourceConfigDBRow.PROJECTID_NAME, getProjectId());
       delete.execute();
   
       setProjectSourceConfigDBRows(new ArrayList<>());
    }
     
    private void deleteAllProjectWorkflowAndProjectWorkflowInstanceRows(FlexDeployAPITransaction pTxn) throws SQLException
    {
       String methodName = "deleteAllProjectWorkflowAndProjectWorkflowInstanceRows";
       
       LOG.logInfo(methodName, "Deleting project workflows for project {0}", new Object[]{getProjectId()});
   
       // Workflow instances are matched through their workflow's PROJECT_ID, so they must be
       // removed before the workflow rows.
       FlexDeleteStatement<ProjectWorkflowInstanceDBRow> deleteStmt1 = new FlexDeleteStatement<ProjectWorkflowInstanceDBRow>(pTxn,ProjectWorkflowInstanceTableDef.singleton());
       deleteStmt1.andWhere(ProjectWorkflowInstanceDBRow.PROJECTWORKFLOWID_NAME, "PROJECT_WORKFLOW_ID IN (SELECT PW.PROJECT_WORKFLOW_ID FROM FD.PROJECT_WORKFLOW PW WHERE PW.PROJECT_ID = ?)", getProjectId());
       deleteStmt1.execute();
   
       FlexDeleteStatement<ProjectWorkflowDBRow> deleteStmt2 = new FlexDeleteStatement<ProjectWorkflowDBRow>(pTxn,ProjectWorkflowTableDef.singleton());
       deleteStmt2.andWhere(ProjectWorkflowDBRow.PROJECTID_NAME, getProjectId());
       deleteStmt2.execute();
   
       setProjectWorkflowDBRows(new ArrayList<>());
   
    }
     
    private void deleteAllProjectTriggerRows(FlexDeployAPITransaction pTxn) throws SQLException
    {
       String methodName = "deleteAllProjectTriggerRows";
   
       LOG.logInfo(methodName, "Deleting project trigger and project trigger config rows for project {0}", new Object[]{getProjectId()});
       
       @SuppressWarnings("rawtypes")
       FlexDeleteStatement deleteTriggerConfig = new FlexDeleteStatement<ProjectTriggerConfigDBRow>(pTxn, ProjectTriggerConfigDBRow.getTableDef());
       // Trigger configs are found through a subquery on PROJECT_TRIGGER, so they are deleted
       // before the triggers.
       deleteTriggerConfig.andWhere(ProjectTriggerConfigDBRow.PROJECTTRIGGERID_NAME, "PROJECT_TRIGGER_ID IN (SELECT PT.PROJECT_TRIGGER_ID FROM FD.PROJECT_TRIGGER PT WHERE PT.PROJECT_ID=?)", getProjectId());
       deleteTriggerConfig.execute();
   
       @SuppressWarnings("rawtypes")
       FlexDeleteStatement deleteTrigger = new FlexDeleteStatement<ProjectTriggerDBRow>(pTxn, ProjectTriggerDBRow.getTableDef());
       deleteTrigger = deleteTrigger.andWhere(ProjectTriggerDBRow.PROJECTID_NAME, getProjectId());
       deleteTrigger.execute();
       
       // The list set here is immutable, unlike the ArrayList used by the other delete helpers, so
       // adding to the trigger list afterwards throws UnsupportedOperationException.
       setProjectTriggerDBRows(Collections.emptyList());
    }

    private void deleteAllProjectObjects(FlexDeployAPITransaction pTxn) throws SQLException
    {
       String methodName = "deleteAllProjectObjects";
   
       LOG.logInfo(methodName, "Deleting project object rows for project {0}", new Object[]{getProjectId()});
         
       // Attributes, dependencies and revisions all reach the project through a subquery on
       // PROJECT_OBJECT, so all three run before the object rows are deleted.
       FlexDeleteStatement<ProjectObjectAttributeDBRow> statement1 = new FlexDeleteStatement<ProjectObjectAttributeDBRow>(pTxn,ProjectObjectAttributeDBRow.getTableDef());
       statement1.andWhere(ProjectObjectAttributeDBRow.PROJECTOBJECTID_NAME, "PROJECT_OBJECT_ID IN (SELECT PO.PROJECT_OBJECT_ID FROM FD.PROJECT_OBJECT PO WHERE PO.PROJECT_ID=?)", getProjectId());
       statement1.execute();
       
       FlexDeleteStatement<ProjectObjectDependenciesDBRow> statement2 = new FlexDeleteStatement<ProjectObjectDependenciesDBRow>(pTxn,ProjectObjectDependenciesDBRow.getTableDef());
       statement2.andWhere(ProjectObjectDependenciesDBRow.PROJECTOBJECTID_NAME, "PROJECT_OBJECT_ID IN (SELECT PO.PROJECT_OBJECT_ID FROM FD.PROJECT_OBJECT PO WHERE PO.PROJECT_ID=?)", getProjectId());
       statement2.execute();
       
       FlexDeleteStatement<ProjectObjectRevisionDBRow> statement3 = new FlexDeleteStatement<ProjectObjectRevisionDBRow>(pTxn,ProjectObjectRevisionDBRow.getTableDef());
       statement3.andWhere(ProjectObjectRevisionDBRow.PROJECTOBJECTID_NAME, "PROJECT_OBJECT_ID IN (SELECT PO.PROJECT_OBJECT_ID FROM FD.PROJECT_OBJECT PO WHERE PO.PROJECT_ID=?)", getProjectId());
       statement3.execute();
       
       FlexDeleteStatement<ProjectObjectDBRow> deleteProjectObjects = new FlexDeleteStatement<ProjectObjectDBRow>(pTxn,ProjectObjectDBRow.getTableDef());
       deleteProjectObjects = deleteProjectObjects.andWhere(ProjectObjectDBRow.PROJECTID_NAME, getProjectId());
       deleteProjectObjects.execute();
     }

    private void deleteAllPackagesAndPackageFiles(FlexDeployAPITransaction pTxn) throws SQLException
    {
        String methodName = "deleteAllPackagesAndPackageFiles";
        
        LOG.logInfo(methodName, "Deleting all packages and package files for project {0}", new Object[]{getProjectId()});
    
        // Package files are matched through a subquery on PROJECT_PACKAGE, so they are removed
        // before the packages.
        FlexDeleteStatement<ProjectPackageFileDBRow> statement1 = new FlexDeleteStatement<ProjectPackageFileDBRow>(pTxn,ProjectPackageFileDBRow.getTableDef());
        statement1.andWhere(ProjectPackageFileDBRow.PROJECTPACKAGEID_NAME, "PROJECT_PACKAGE_ID IN (SELECT PP.PROJECT_PACKAGE_ID FROM FD.PROJECT_PACKAGE PP WHERE PP.PROJECT_ID=?)", getProjectId());
        statement1.execute();
        
        FlexDeleteStatement<ProjectPackageDBRow> deletePackages = new FlexDeleteStatement<ProjectPackageDBRow>(pTxn,ProjectPackageDBRow.getTableDef());
        deletePackages = deletePackages.andWhere(ProjectPackageDBRow.PROJECTID_NAME, getProjectId());
        deletePackages.execute();
    }
        
  /**
   * Work that needs the stored project row: the main stream built in _initializeCalledFromCreate
   * is inserted, a permission reconcile is queued, webhook triggers are synced, the build sequence
   * block is saved and creation history is recorded. None of it runs when the insert failed.
   */
  @Override
  public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
  {
    String methodName = "_afterInsert";
    super._afterInsert(pTxn, pSuccess);

    if( pSuccess )
    {
      //need to insert the main branch  
      if (FlexCommonUtils.isNotEmpty(getProjectStreamDBRows()))//has it
      {
        // Only the first stream is inserted; on the create path it is the single main stream added
        // in _initializeCalledFromCreate.
        ProjectStreamDBRow mainBranch = getProjectStreamDBRows().get(0) ;
        LOG.logInfo(methodName, "Insert main branch {0}", new Object[]{mainBranch});
        mainBranch.insert(pTxn);
      }
      
      createBgActionForSecurityPermissions(pTxn);
      
      // With webhooks Y and partial deployments N this adds one webhook trigger per active stream,
      // but only if a build environment is found, which needs an active build workflow with an
      // instance in the cached workflow list.
      updateWebhookTriggersFlagChange(pTxn);
      
      if( pSuccess && mBuildSequenceBlockDBRow != null )
      {
        // The flag stops _afterUpdate from inserting this same new block again.
        mBuildSequenceBlockDBRow.insertOrUpdate(pTxn);
        mBuildSeqBlockRowInserted = true;
      }
    }
      
    if( pSuccess )
      recordChangeHistoryForCreate(pTxn);
  }
  
  /**
   * Creation history records the folder as a readable path from FolderPathCache rather than the
   * raw id.
   */
  private void recordChangeHistoryForCreate(FlexDeployAPITransaction pTxn) throws SQLException
  { 
    String folderPath = FolderPathCache.singleton().getFolderPath(getFolderId());
    new CreateChangeHistory(pTxn).created().changeFor(SecurityObjectType.PROJECT, getProjectId(), getProjectName())
                                 .attribute(ChangeHistoryAttributeNameEnum.FOLDER).newValue(folderPath)
                                 .recordHistory();
  }
  
  /**
   * Returns the stored value of the name, while getProjectName returns the value currently set on
   * the row.
   */
  public String getProjectNameDbValue()
  {
    return (String) getDbAttributeValue(PROJECTNAME_INDEX);
  }
  
  /**
   * Each changed attribute gets its own history entry, and all entries are labelled with the
   * stored name, so a rename is recorded under the old name. Values are written as text: a
   * priority change from 1 to 5 records 1 and 5, and a null becomes the string null.
   */
  private void recordChangeHistoryForUpdate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    SecurityObjectType objectType = SecurityObjectType.PROJECT;
    String nameDbValue = (String) getDbAttributeValue(PROJECTNAME_INDEX);
    Long id = getProjectId();
    if( isAttributeUpdated(PROJECTNAME_INDEX) )
      new CreateChangeHistory(pTxn).updated().changeFor(objectType,id,nameDbValue).attribute(ChangeHistoryAttributeNameEnum.NAME)
                                   .oldValue(nameDbValue).newValue(getProjectName()).recordHistory();
    if( isAttributeUpdated(DESCRIPTION_INDEX) )
      new CreateChangeHistory(pTxn).updated().changeFor(objectType,id,nameDbValue).attribute(ChangeHistoryAttributeNameEnum.DESCRIPTION)
                                   .oldValue((String)getDbAttributeValue(DESCRIPTION_INDEX)).newValue(getDescription()).recordHistory();
    if( isAttributeUpdated(FOLDERID_INDEX) )
    {
      String folderPath = FolderPathCache.singleton().getFolderPath(getFolderId());
      // Both folder ids become paths, the old one taken from the stored attribute value.
      String oldFolderPath = FolderPathCache.singleton().getFolderPath((Long) getDbAttributeValue(FOLDERID_INDEX));
      new CreateChangeHistory(pTxn).updated().changeFor(objectType,id,nameDbValue).attribute(ChangeHistoryAttributeNameEnum.FOLDER)
                                   .oldValue(oldFolderPath).newValue(folderPath).recordHistory();
    }
    
    if( isAttributeUpdated(ISACTIVE_INDEX) )
    {
      if( "N".equals(getIsActive()) )
        new CreateChangeHistory(pTxn).inactivated().changeFor(objectType,id,nameDbValue).recordHistory();
      else
        new CreateChangeHistory(pTxn).activated().changeFor(objectType,id,nameDbValue).recordHistory();
    }

    if( isAttributeUpdated(WEBHOOKSENABLED_INDEX) )
      new CreateChangeHistory(pTxn).updated().changeFor(objectType,id,nameDbValue).attribute(ChangeHistoryAttributeNameEnum.WEBHOOKS_ENABLED)
                                   .oldValue((String)getDbAttributeValue(WEBHOOKSENABLED_INDEX)).newValue(getWebhooksEnabled())
                                   .recordHistory();
   
    if( isAttributeUpdated(SCMTYPE_INDEX) )
      new CreateChangeHistory(pTxn).updated().changeFor(objectType,id,nameDbValue).attribute(ChangeHistoryAttributeNameEnum.SCM_TYPE)
                                   .oldValue((String)getDbAttributeValue(SCMTYPE_INDEX)).newValue(getScmType())
                                   .recordHistory();
   
    if( isAttributeUpdated(DEPLOYPRIORITY_INDEX) )
      new CreateChangeHistory(pTxn).updated().changeFor(objectType,id,nameDbValue).attribute(ChangeHistoryAttributeNameEnum.DEPLOY_PRIORITY)
                                   .oldValue(getDbAttributeValue(DEPLOYPRIORITY_INDEX)+"").newValue(getDeployPriority()+"")
                                   .recordHistory();
   
  }
  
  /**
   * Saves the build sequence block after an update when one has been loaded or set. A block that
   * is still new and was already stored by _afterInsert is skipped; a stored block, or a new one
   * never inserted, goes through insertOrUpdate.
   */
  @Override
  public void _afterUpdate(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
  {
    super._afterUpdate(pTxn, pSuccess);
    
    if( pSuccess && mBuildSequenceBlockDBRow != null )
    {
      if( !mBuildSequenceBlockDBRow.isNew() || !mBuildSeqBlockRowInserted )
        mBuildSequenceBlockDBRow.insertOrUpdate(pTxn);
    }
  }
  
  /**
   * Uses the stored name so the history entry names the row as it was in the database.
   */
  @Override
  public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException
  {
    super._afterDelete(pTxn, pSuccess);
    
    if( pSuccess )
      new CreateChangeHistory(pTxn).deleted().changeFor(SecurityObjectType.PROJECT, getProjectId(), (String) getDbAttributeValue(PROJECTNAME_INDEX))
                                   .recordHistory();
  }
  
  /**
   * Queues the reconcile rather than running it: the background action carries the object type,
   * the project id and the folder id as text in field1, with ReconcileSecurityPermissionsCall
   * named as the class to run. A null folder id becomes the text null.
   */
  private void createBgActionForSecurityPermissions(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "createBgActionForSecurityPermissions";
    LOG.logFinerEntering(methodName);

    FdBgActionDataObject bgActionDobj = new FdBgActionDataObject();

    bgActionDobj.setObjectType(SecurityObjectType.PROJECT.name());
    bgActionDobj.setObjectId(getProjectId());
    bgActionDobj.setField1(getFolderId()+"");    
    bgActionDobj.setActionClass(ReconcileSecurityPermissionsCall.class.getName());

    new FdBgActionDBAccess(pTxn).createBackgroundAction(bgActionDobj);

    LOG.logFinerExiting(methodName);
  }

  
  /**
   * Acts on the flag's current value, not on a change, so callers run it only after insert or when
   * WEBHOOKSENABLED changed.
   */
  private void updateWebhookTriggersFlagChange(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "updateWebhookTriggersFlagChange";
    LOG.logFinerEntering(methodName);  
    
    List<ProjectTriggerDBRow> currentTriggers = getProjectTriggerDBRows();
    LOG.logFinest(methodName, "Current triggers {0}", new Object[]{currentTriggers});
    
    boolean webhooksEnabled = FlexDeployCommonUtils.yesNoStringToBoolean(getWebhooksEnabled());
    
    // Triggers tied to a release definition (relDefinitionId set) are kept and switch type with
    // the flag: SCHEDULE to WEBHOOK when enabled, WEBHOOK to SCHEDULE when disabled. Webhook
    // triggers without a release are added or deleted instead.
    if( webhooksEnabled )
    {
      LOG.logInfo(methodName, "Project with id {0} and name {1} is enabling webhooks, adding webhook triggers for active streams, make for release triggers as webhook triggers.", new Object[]{getProjectId(), getProjectName()});
      addWebhookTriggersOnEnableWebhooks(pTxn);
      replaceReleaseScheduledBuildWithWebhookTriggers(pTxn);
    }
    else
    {
      LOG.logInfo(methodName, "Project with id {0} and name {1} is disabling webhooks, deleting webhook triggers if not for release, and changing scheduled build triggers for release to webhook.", new Object[]{getProjectId(), getProjectName()});
      deleteWebhookTriggersOnDisableWebhooks(pTxn);
      replaceReleaseWebhookTriggersWithScheduledBuild(pTxn);
    }
    
    LOG.logFinerExiting(methodName);
  }

  private void replaceReleaseWebhookTriggersWithScheduledBuild(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "replaceReleaseWebhookTriggersWithScheduledBuild";
    LOG.logFinerEntering(methodName);  
    
    List<ProjectTriggerDBRow> triggerRows = getProjectTriggerDBRows();
    
    for( ProjectTriggerDBRow trigger : triggerRows ) 
    {
      if( "WEBHOOK".equals(trigger.getTriggerType() ) && 
          trigger.getRelDefinitionId() != null )
      {
        trigger.setTriggerType("SCHEDULE");
        trigger.update(pTxn);
      }
    }
    
    LOG.logFinerExiting(methodName);
  }
  
  /**
   * Deleted triggers are dropped from the cached list, so the duplicate checks and later reads see
   * only the remaining rows.
   */
  private void deleteWebhookTriggersOnDisableWebhooks(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "deleteWebhookTriggersOnDisableWebhooks";
    LOG.logFinerEntering(methodName);  
    
    List<ProjectTriggerDBRow> updatedTriggerRows = new ArrayList<>();
    List<ProjectTriggerDBRow> triggerRows = getProjectTriggerDBRows();
    for( ProjectTriggerDBRow trigger : triggerRows )
    {
      if( "WEBHOOK".equals(trigger.getTriggerType()) && 
          trigger.getRelDefinitionId() == null )
      {
        LOG.logFine(methodName, "Deleting webhook trigger {0}", new Object[]{trigger});
        trigger.delete(pTxn);
      }
      else
      {
        updatedTriggerRows.add(trigger);
      }
    }
    
    //keep only the triggers that were not deleted
    setProjectTriggerDBRows(updatedTriggerRows);
    
    LOG.logFinerExiting(methodName);
  }
  
  private void replaceReleaseScheduledBuildWithWebhookTriggers(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "replaceReleaseScheduledBuildWithWebhookTriggers";
    LOG.logFinerEntering(methodName);  
    
    List<ProjectTriggerDBRow> triggerRows = getProjectTriggerDBRows();
    
    for( ProjectTriggerDBRow trigger : triggerRows ) 
    {
      if( "SCHEDULE".equals(trigger.getTriggerType()) && 
          trigger.getRelDefinitionId() != null )
      {
        trigger.setTriggerType("WEBHOOK");
        trigger.update(pTxn);
      }
    }
    
    LOG.logFinerExiting(methodName);
  }

  /**
   * Package-based projects (partialDeployments Y) get no automatic triggers. Otherwise one BUILD
   * webhook trigger is inserted per active stream on the environment picked by
   * getBuildEnvironmentForWebhookTrigger, and each new row is appended to the cached trigger list.
   */
  private void addWebhookTriggersOnEnableWebhooks(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String methodName = "addWebhookTriggersOnEnableWebhooks";
    LOG.logFinerEntering(methodName);  
    
    if( FlexDeployCommonUtils.yesNoStringToBoolean(getPartialDeployments()) )
      LOG.logFinest(methodName, "Not adding any triggers for partial deployments project.");
    else
    {
      List<ProjectStreamDBRow> projectStreams =  getProjectStreamDBRows();
      if( projectStreams != null )
      {
        Long buildEnvId = getBuildEnvironmentForWebhookTrigger();
        
        // Without a usable build environment no trigger is created for any stream.
        if( buildEnvId != null )
        {
          for( ProjectStreamDBRow stream : projectStreams )
          {
            if( FlexDeployCommonUtils.yesNoStringToBoolean(stream.getIsActive()) )
            {
              LOG.logFine(methodName, "Creating webhook trigger for stream {0}", new Object[]{stream.getStreamName()});
              
              ProjectTriggerDBRow newWebhookTrigger = ProjectTriggerDBRow.getTableDef().createNewRow(pTxn);
              newWebhookTrigger.setProjectId(getProjectId());
              newWebhookTrigger.setEnvironmentId(buildEnvId);
              newWebhookTrigger.setIsActive("Y");
              newWebhookTrigger.setProjectStreamId(stream.getProjectStreamId());
              newWebhookTrigger.setTriggerType("WEBHOOK");
              newWebhookTrigger.setWorkflowType(FlexDeployModelConstants.WORKFLOW_TYPE_BUILD);
              newWebhookTrigger.insert(pTxn);
              
              LOG.logFine(methodName, "New Webhook trigger created {0}", new Object[]{newWebhookTrigger});
              getProjectTriggerDBRows().add(newWebhookTrigger);
            }
            else
            {
              // Reached for each inactive stream, which gets no trigger.
              LOG.logInfo(methodName, "Not adding new Webhook trigger for project {0} because build environment {1} is not mapped to the current build instance.", new Object[]{getProjectId(), buildEnvId});
            }
          }
        }
        else
          LOG.logInfo(methodName, "Not adding new Webhook trigger for project {0} because build environment is null.", new Object[]{getProjectId()});
      }
    }

    LOG.logFinerExiting(methodName);
  }  
  
  /**
   * Runs AllFilesPackageQuery bound to this project id with a criterion on package status ACTIVE
   * and returns the package name, or null when no row comes back.
   */
  public String getAllFilesPackageName(FlexDeployAPITransaction pTxn) throws SQLException
  {
    String allFilePackageName = null;
    
    AllFilesPackageQuery q = new AllFilesPackageQuery();
    q.setBindProjectId(getProjectId());
    
    FlexDBQueryCriteria criteria = q.createQueryCriteria();
    criteria.andEqual(AllFilesPackageQueryResultRow.PACKAGESTATUS_INDEX, "ACTIVE");
    
    AllFilesPackageQueryResultRow pkgRow = q.selectOne(pTxn);
    if( pkgRow != null )
      allFilePackageName = pkgRow.getPackageName();
    
    return allFilePackageName;
  }
    
  /**
   * Any insert, update or delete of a project registers a ProjectCacheClearTracker on the
   * transaction, whatever pDMLType is.
   */
  @Override
  public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._beforeDML(pDMLType, pTxn);
    
    pTxn.addCommitTracker(new ProjectCacheClearTracker()); 
  }

  /**
   * The characters allowed in the name are the same set validatePackageNameSyntax checks on a
   * generated package name. LOV validators tie the enum-backed text columns to FD lookup lists,
   * and the three flags must be Y or N.
   */
  @Override
  protected void _defineAdditionalValidators(List<FlexRowValidator<ProjectDBRow>> pAllValidators)
  {
    super._defineAdditionalValidators(pAllValidators);
    
    pAllValidators.add(_allowedCharValidator(PROJECTNAME_INDEX,  "Letters,Numbers,Underscore,Space,Dot,Dash,Parentheses,Colon,At"));
    pAllValidators.add(_lovValidator(SCMTYPE_INDEX, "FD", "SCM_TYPE"));
    pAllValidators.add(_lovValidator(PACKAGEBUILDTYPE_INDEX, "FD", "PACKAGE_BUILD_TYPE"));
    pAllValidators.add(_lovValidator(DEPLOYPRIORITYSCOPE_INDEX, "FD", "FD_DEPLOY_PRIORITY_SCOPE"));
    pAllValidators.add(_lovValidator(PROJECTTYPE_INDEX, "FD", "FD_PROJECT_TYPE"));
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(PARTIALDEPLOYMENTS_INDEX));
    pAllValidators.add(_yesNoValidator(WEBHOOKSENABLED_INDEX));
  }
  
  /**
   * Row-level checks on the project's own attributes and its folder; the package name syntax and
   * the priority are checked only when those attributes changed.
   */
  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException
  {
    super._customValidate(pTxn);
    
    validateNotRootFolder();
    validateFolderExistsAndIsActive();
    validateParentMustBeActive();
    validateParentCannotContainFolders();
    validateProjectType();
    validatePartialDeploymentsFlagCannotBeUpdated();
    validateUtilityProjectTypeCannotBeUpdated();
    
    if( isAttributeUpdated(PACKAGENAMESYNTAX_INDEX) )
      validatePackageNameSyntax();
    
    if( isAttributeUpdated(DEPLOYPRIORITY_INDEX) )
      validateDeployPriorityInRange();
  }
  
  /**
   * Checks that span the child lists, read from the caches and loaded on demand, plus one database
   * query for main streams. The last step has the SCM integration for this scmType validate the
   * configuration against the first cached stream.
   */
  @Override
  public void _beforeCommit() throws SQLException
  {
    super._beforeCommit();
    
    validateDuplicatePopulateTrigger();
    validateDuplicatePopulateMetadataTrigger();
    validateDuplicateWebhookTrigger();
    validateDuplicatePollSCMTrigger();
    validateDuplicatePostBuildTrigger();
    validateOnlyOneProjectWorkflowPerType();
    validateBuildWorkflowInstanceIfBuildWorkflowProvided();
    validateDeployWorkflowInstanceIfDeployWorkflowProvided();
    validateUtilityWorkflowInstanceIfUtilityWorkflowProvided();
    validateNoMoreThanOneBuildInstance();
    validateCorrectWorkflowTypeForProject();
    validateSourceConfigOrder();
    validateAtleastOneSourceConfig();
    validateAtleastOneBranch();
    validateOneMainBranch();
    // Indexing the first stream relies on validateAtleastOneBranch having passed just above.
    SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(getScmType());
    scmIntegration.validateProjectSCMConfiguration(this, getProjectStreamDBRows().get(0), getProjectSCMConfiguration());
  }
  
/**
 * Returns null when the SCM integration for this scmType has no project-level configuration;
 * otherwise each cached source config row is converted to a data object and the integration builds
 * the configuration from that list.
 */
public ProjectSCMConfiguration getProjectSCMConfiguration() throws SQLException
{
    String methodName = "getProjectSCMConfiguration";
    LOG.logFinerEntering(methodName);

    SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(getScmType());
    ProjectSCMConfiguration projectSCMConfiguration = null;
    if (scmIntegration.isProjectLevelConfigurationSupported())
    {
        List<ProjectSourceConfigDataObject> sourceConfigDataObjects = new ArrayList<>();
        List<ProjectSourceConfigDBRow> rows = getProjectSourceConfigDBRows();
        for (ProjectSourceConfigDBRow row : rows)
        {
            sourceConfigDataObjects.add(row.toDataObject());
        }

        projectSCMConfiguration = scmIntegration.toProjectSCMConfiguration(sourceConfigDataObjects);
    }

    LOG.logFinerExiting(methodName);
    return projectSCMConfiguration;
}
   
  /**
   * Source numbers must form 1..n with no gap or repeat, in any order. Example: [2, 1, 3] sorts to
   * [1, 2, 3] and passes; [1, 3] fails at 3 because the counter is 2; [1, 1] fails at the second
   * 1.
   */
  private void validateSourceConfigOrder() throws SQLException
  {
    String methodName = "validateSourceConfigOrder";
    
    List<Integer> order = new ArrayList<>();

    List<ProjectSourceConfigDBRow> sourceDBRows = getProjectSourceConfigDBRows();

    for (ProjectSourceConfigDBRow r : sourceDBRows)
    {
      order.add(r.getSourceNumber());
    }
    
    Collections.sort(order);
    int counter = 1;
    for (Integer i : order)
    {
      if (i != counter)
      {
        LOG.logWarning(methodName,"Project Source Configurations order not correct for {0}", new Object[]{getProjectId()});
        throw new FlexDeployValidationException("FDML-00203", order);
      }
      ++counter;
    }
  }
   
  /**
   * A folder with no parent is the root, and projects may not be placed in it. An id that matches
   * no folder is not rejected here; validateFolderExistsAndIsActive handles that case.
   */
  private void validateNotRootFolder() throws SQLException
  {
     if( getFolderId() != null )
     {
        FolderDBRow folder = FolderDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(),getFolderId());  
        if( folder != null && folder.getParentFolderId() == null )
          throw new FlexDeployValidationException("FDML-00218");
     }
  }
  
    /**
     * Only projects with scmType NONE may have no source configurations.
     */
    private void validateAtleastOneSourceConfig() throws SQLException
    {
        String methodName = "validateAtleastOneSourceConfig";

        if (!SCMTypeEnum.NONE.name().equals(getScmType()) && FlexCommonUtils.isEmpty(getProjectSourceConfigDBRows()))
        {
            LOG.logWarning(methodName,"Project Source Configurations missing for {0}", new Object[]{getProjectId()});
            throw new FlexDeployValidationException("FDML-00204");
        }
    }
    
   private void validateAtleastOneBranch() throws SQLException
    {
      String methodName = "validateAtleastOneBranch";

      if (FlexCommonUtils.isEmpty(getProjectStreamDBRows()))
      {
         LOG.logWarning(methodName,"Project branch missing for {0}", new Object[]{getProjectId()});
         throw new FlexDeployValidationException("FDML-00213");
      }
    }

   /**
    * Counts main streams for this project id in the database through the current transaction, not
    * in the cached list; exactly one is required, so zero and two both fail.
    */
   private void validateOneMainBranch() throws SQLException
    {
      String methodName = "validateOneMainBranch";

      ProjectStreamTableDef def = ProjectStreamDBRow.getTableDef();

      FlexDBQueryCriteria criteria = def.createQueryCriteria();
      criteria.andEqual(ProjectStreamDBRow.MAINSTREAMFLAG_INDEX, "Y");
      criteria.andEqual(ProjectStreamDBRow.PROJECTID_INDEX, getProjectId());

      List<ProjectStreamDBRow> rows = def.selectAll(FlexDeployAPITransaction.getCurrent(), criteria, -1);

      if (rows.size() != 1)
      {
         LOG.logWarning(methodName,"Found this this number of Main branches: ", new Object[]{rows.size()});
         throw new FlexDeployValidationException("FDML-00223", rows.size(), getProjectId());
      }
    }
   
  /**
   * Rejects a folder id with no row, and an active project in a folder whose isActive is N; an
   * inactive project may sit in an inactive folder.
   */
  private void validateFolderExistsAndIsActive() throws SQLException
  {
    if(getFolderId() != null)
    {
      FolderDBRow folder = FolderDBRow.getTableDef().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getFolderId());
      
      if( folder == null )
        throw new FlexDeployValidationException("FDML-25004", getFolderId());
      
      if( "Y".equals(getIsActive()) && "N".equals(folder.getIsActive()) )
        throw new FlexDeployValidationException("FDML-25020", getFolderId());
    }
  }
  /**
   * Partial deployments may be set while the row is new but not changed once it is stored, which
   * keeps a project from moving into or out of PackageBased.
   */
  private void validatePartialDeploymentsFlagCannotBeUpdated()
  {
     if( !isNew() && isAttributeUpdated(PARTIALDEPLOYMENTS_INDEX) )
       throw new FlexDeployValidationException("FDML-25026");
  }
  
  /**
   * For a stored project a type change is rejected when either the old or the new type is UTILITY.
   * Example: UTILITY to null or null to UTILITY fails; one non-utility type to another passes.
   */
  private void validateUtilityProjectTypeCannotBeUpdated()
  {
     if( !isNew() && isAttributeUpdated(PROJECTTYPE_INDEX) )
     {
       String currentValue = getProjectType();
       String previousValue = (String) getDbAttributeValue(PROJECTTYPE_INDEX);
       
       if( ProjectTypeEnum.UTILITY.name().equals(currentValue) || 
           ProjectTypeEnum.UTILITY.name().equals(previousValue) )
       {
         throw new FlexDeployValidationException("FDML-25033");
       }
     }
  }
  
  /**
   * Runs only when the project is active and either its active flag or its folder changed.
   */
  private void validateParentMustBeActive() throws SQLException
  {
    if( (isAttributeUpdated(ISACTIVE_INDEX) || isAttributeUpdated(FOLDERID_INDEX)) 
         && "Y".equals(getIsActive()) )
    {
      FolderDBRow parentFolder = FolderTableDef.singleton().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getFolderId());
      
      if( "N".equals(parentFolder.getIsActive()) )
        throw new FlexDeployValidationException("FDML-00128"); 
    }
  }

  /**
   * Projects may only live in folders without subfolders; a single child folder is enough to
   * reject.
   */
  private void validateParentCannotContainFolders() throws SQLException
  {
    FlexDBQueryCriteria criteria = FolderTableDef.singleton().createQueryCriteria();
    criteria.andEqual(FolderDBRow.PARENTFOLDERID_INDEX, getFolderId());
    List<FolderDBRow> childFolders = FolderTableDef.singleton().selectAll(FlexDeployAPITransaction.getCurrent(), criteria, 1);  
    
    if( FlexCommonUtils.isNotEmpty(childFolders) )
      throw new FlexDeployValidationException("FDML-00202");
  }
  
  /**
   * Populate triggers are unique per stream and account code, keyed as stream id, underscore,
   * account code: stream 7 with account A gives 7_A, and a second 7_A fails.
   */
  private void validateDuplicatePopulateTrigger() throws SQLException
  {
    List<String> populateAccts = new ArrayList<>();
    List<ProjectTriggerDBRow> projectTriggerRows = getProjectTriggerDBRows();
    
    for( ProjectTriggerDBRow triggerRow : projectTriggerRows )
    {
      if( "POPULATE".equals(triggerRow.getTriggerType()) )
      {
        String key = triggerRow.getProjectStreamId().toString()+"_"+triggerRow.getAccountCode();
        
        if( populateAccts.contains(key) )
          throw new FlexDeployValidationException("FDML-00198");

        populateAccts.add(key);
      }
    }
  }
  
  /**
   * Populate-metadata triggers are unique by account code alone, across all streams.
   */
  private void validateDuplicatePopulateMetadataTrigger() throws SQLException
  {
    List<String> populateMetadataAccts = new ArrayList<>();
    List<ProjectTriggerDBRow> projectTriggerRows = getProjectTriggerDBRows();
    
    for( ProjectTriggerDBRow triggerRow : projectTriggerRows )
    {
      if( "POPULATE_METADATA".equals(triggerRow.getTriggerType()) )
      {
        String acct = triggerRow.getAccountCode();
        
        if( populateMetadataAccts.contains(acct) )
          throw new FlexDeployValidationException("FDML-00199");

        populateMetadataAccts.add(acct);
      }
    }
  }
  
  /**
   * Two webhook triggers clash when stream, package name and release definition all match; each
   * webhook trigger is compared with every one seen before it.
   */
  private void validateDuplicateWebhookTrigger() throws SQLException
  {
    List<ProjectTriggerDBRow> webhookTriggers = new ArrayList<>();
    List<ProjectTriggerDBRow> projectTriggerRows = getProjectTriggerDBRows();
    
    for( ProjectTriggerDBRow triggerRow : projectTriggerRows )
    {
      if( "WEBHOOK".equals(triggerRow.getTriggerType()) )
      {
        Long streamId = triggerRow.getProjectStreamId();
        String packageName = triggerRow.getPackageName();
        Long relId = triggerRow.getRelDefinitionId();
        
        for( ProjectTriggerDBRow webhookTrigger : webhookTriggers )
        {
          if( FlexCommonUtils.areEqual(webhookTrigger.getProjectStreamId(), streamId) &&
              FlexCommonUtils.areEqual(webhookTrigger.getPackageName(), packageName) &&
              FlexCommonUtils.areEqual(webhookTrigger.getRelDefinitionId(), relId) )
          {
            throw new FlexDeployValidationException("FDML-00200");
          } 
        }
        
        webhookTriggers.add(triggerRow);
      }
    }
  }

  /**
   * At most one poll-SCM trigger per stream.
   */
  private void validateDuplicatePollSCMTrigger() throws SQLException
  {
    List<Long> pollSCMTriggerStreams = new ArrayList<>();
    List<ProjectTriggerDBRow> projectTriggerRows = getProjectTriggerDBRows();
    
    for( ProjectTriggerDBRow triggerRow : projectTriggerRows )
    {
      if( "POLL_SCM".equals(triggerRow.getTriggerType()) )
      {
        Long streamId = triggerRow.getProjectStreamId();
        
        if( pollSCMTriggerStreams.contains(streamId) )
          throw new FlexDeployValidationException("FDML-00145");

        pollSCMTriggerStreams.add(streamId);
      }
    }
  }

  /**
   * Post-build triggers are grouped by stream and keyed within it by environment and package name
   * joined with a dash. A null package becomes the text null: stream 5, env 3, no package gives
   * 3-null and a repeat fails with FDML-00222; with package p1 the key is 3-p1 and a repeat fails
   * with FDML-00224.
   */
  private void validateDuplicatePostBuildTrigger() throws SQLException
  {
    Map<Long,List<String>> duplicateCheck = new HashMap<>();
    List<ProjectTriggerDBRow> projectTriggerRows = getProjectTriggerDBRows();
    
    for( ProjectTriggerDBRow triggerRow : projectTriggerRows )
    {
      if( "POST_BUILD".equals(triggerRow.getTriggerType()) )
      {
        Long streamId = triggerRow.getProjectStreamId();
        Long envId = triggerRow.getEnvironmentId();
        String packageName = triggerRow.getPackageName();
        String key = envId+"-"+packageName;
        
        List<String> byStreamId = duplicateCheck.get(streamId);
        if( byStreamId == null )
        {
          byStreamId = new ArrayList<>();
          duplicateCheck.put(streamId, byStreamId);
        }
        
        if( byStreamId.contains(key) )
        {
          if( FlexCommonUtils.isEmpty(packageName) )
          {
            throw new FlexDeployValidationException("FDML-00222", envId, streamId);  
          }
          else
          {
            throw new FlexDeployValidationException("FDML-00224", envId, streamId, packageName);  
          }
        }
        
        byStreamId.add(key);
      }
    }
  }

  /**
   * Package-based projects must name a project type.
   */
  private void validateProjectType()
  {
     if( "Y".equals(getPartialDeployments()) && 
           FlexCommonUtils.isEmpty(getProjectType()))
          throw new FlexDeployValidationException("FDML-00173");
  }
  
  /**
   * Evaluates the syntax with a sample project name and sequence 10001, then checks each character
   * of the result against the set the name validator allows. Any failure, including the character
   * check's own FDML-00201, is caught below and rethrown as FDML-00194 carrying the inner message.
   * A null result passes.
   */
  private void validatePackageNameSyntax()
  {
    String methodName = "validatePackageNameSyntax";
    LOG.logFinerEntering(methodName);
    
    try
    {
      //build the syntax
      PackageNameScript eval = new PackageNameScript(getPackageNameSyntax());
      
      //compile to see if we get any errors
      eval.setProjectName("XXHR");
      eval.setPackageNameSequence(10001L);
  
      String pkgName = eval.getPackageName();
      
      if( pkgName != null )
      {
        for(int i = 0 ; i < pkgName.length() ; ++i)
        {
          char c = pkgName.charAt(i);
          if( !FlexCommonUtils.isLetter(c) && 
              !FlexCommonUtils.isDigit(c) && 
              !FlexCommonUtils.isUnderscore(c) &&
              !FlexCommonUtils.isSpace(c) && 
              !FlexCommonUtils.isDot(c) &&
              !FlexCommonUtils.isDash(c) &&
              !FlexCommonUtils.isParentheses(c) &&
              !FlexCommonUtils.isColon(c) &&
              !FlexCommonUtils.isAt(c) )
          {
            throw new FlexDeployValidationException("FDML-00201");
          }
        }
      }        
    }
    catch(Exception e)
    {
      throw new FlexDeployValidationException("FDML-00194",e.getMessage());
    }
    
    LOG.logFinerExiting(methodName);
  }
    
  /**
   * The range is 1 to 99 inclusive: 0 and 100 fail, 1 and 99 pass.
   */
  private void validateDeployPriorityInRange()
  {
    Integer priority = getDeployPriority();
    if( priority >= 1 && priority <= 99 )
      return;
    throw new FlexDeployValidationException("FDML-00108",  priority);
  }
  
  /**
   * Only active workflows count, so an inactive workflow may share a type with an active one.
   */
  private void validateOnlyOneProjectWorkflowPerType() throws SQLException
  {
    List<ProjectWorkflowDBRow> projectWorkflowRows = getProjectWorkflowDBRows();
    
    List<String> activeProjectWorkflowTypes = new ArrayList<>();
    
    for( ProjectWorkflowDBRow wfRow : projectWorkflowRows )
    {
      if( wfRow.isProjectWorkflowActive() )
      {
        String wfType = wfRow.getProjectWorkflowType();
        
        if( activeProjectWorkflowTypes.contains(wfType) )
          throw new FlexDeployValidationException("FDML-00100");

        activeProjectWorkflowTypes.add(wfType);
      }
    }
  }
  
  /**
   * An active build workflow must have at least one instance; the deploy and utility checks below
   * follow the same pattern with their own codes.
   */
  private void validateBuildWorkflowInstanceIfBuildWorkflowProvided() throws SQLException
  {
    List<ProjectWorkflowDBRow> projectWorkflowRows = getProjectWorkflowDBRows();
    
    for( ProjectWorkflowDBRow wfRow : projectWorkflowRows )
    {
      if( wfRow.isBuildProjectWorkflow() && wfRow.isProjectWorkflowActive() )
      { 
        List<ProjectWorkflowInstanceDBRow> projectWorkflowInstRows = wfRow.getProjectWorkflowInstanceDBRows();
        
        if( FlexCommonUtils.isEmpty(projectWorkflowInstRows) )
          throw new FlexDeployValidationException("FDML-00134");
      }
    }
  }
  
  private void validateDeployWorkflowInstanceIfDeployWorkflowProvided() throws SQLException
  {
    List<ProjectWorkflowDBRow> projectWorkflowRows = getProjectWorkflowDBRows();
    
    for( ProjectWorkflowDBRow wfRow : projectWorkflowRows )
    {
      if( wfRow.isDeployProjectWorkflow() && wfRow.isProjectWorkflowActive() )
      { 
        List<ProjectWorkflowInstanceDBRow> projectWorkflowInstRows = wfRow.getProjectWorkflowInstanceDBRows();
        
        if( FlexCommonUtils.isEmpty(projectWorkflowInstRows) )
          throw new FlexDeployValidationException("FDML-00135");
      }
    }
  }
  
  private void validateUtilityWorkflowInstanceIfUtilityWorkflowProvided() throws SQLException
  {
    List<ProjectWorkflowDBRow> projectWorkflowRows = getProjectWorkflowDBRows();
    
    for( ProjectWorkflowDBRow wfRow : projectWorkflowRows )
    {
      if( wfRow.isUtilityProjectWorkflow() && wfRow.isProjectWorkflowActive() )
      { 
        List<ProjectWorkflowInstanceDBRow> projectWorkflowInstRows = wfRow.getProjectWorkflowInstanceDBRows();
        
        if( FlexCommonUtils.isEmpty(projectWorkflowInstRows) )
          throw new FlexDeployValidationException("FDML-00138");
      }
    }
  }
  
  /**
   * Together with the check above, an active build workflow ends up with exactly one instance.
   */
  private void validateNoMoreThanOneBuildInstance() throws SQLException
  {
    List<ProjectWorkflowDBRow> projectWorkflowRows = getProjectWorkflowDBRows();
    
    for( ProjectWorkflowDBRow wfRow : projectWorkflowRows )
    {
      if( wfRow.isBuildProjectWorkflow() && wfRow.isProjectWorkflowActive() )
      { 
        List<ProjectWorkflowInstanceDBRow> projectWorkflowInstRows = wfRow.getProjectWorkflowInstanceDBRows();
        
        if( projectWorkflowInstRows.size() > 1 )
          throw new FlexDeployValidationException("FDML-00140");
      }
    }
  }
  
  /**
   * Test workflows are allowed for every project. Apart from those, a utility project may hold
   * only utility workflows, and any other project may hold no utility workflow.
   */
  private void validateCorrectWorkflowTypeForProject() throws SQLException
  {
    List<ProjectWorkflowDBRow> projectWorkflowRows = getProjectWorkflowDBRows();
    
    if( ProjectTypeEnum.UTILITY.name().equals(getProjectType()) )
    {
      for( ProjectWorkflowDBRow wfRow : projectWorkflowRows )
      {
        if( wfRow.isNotTestProjectWorkflow() && wfRow.isNotUtilityProjectWorkflow() )
          throw new FlexDeployValidationException("FDML-00141");
      }
    }
    else
    {
      for( ProjectWorkflowDBRow wfRow : projectWorkflowRows )
      {
        if( wfRow.isNotTestProjectWorkflow() && wfRow.isUtilityProjectWorkflow() )
          throw new FlexDeployValidationException("FDML-00141");
      }
    }
  }

  /**
   * Setting N also clears the project type; callers that need a type, such as the Utility branch
   * of updateFromClassification, set it afterwards.
   */
  @Override
  public void setPartialDeployments(String pValue)
  {
    super.setPartialDeployments(pValue);
    
    if( "N".equals(pValue) )
      setProjectType(null);
  }
  
  /**
   * Sets the flag on every cached trigger and updates each through the current transaction; a null
   * list is skipped.
   */
  private void updateProjectTriggerActiveFlag(String pFlag) throws SQLException
  {
    String methodName = "updateProjectTriggerActiveFlag";
    LOG.logFinerEntering(methodName, new Object[]{pFlag});
    List<ProjectTriggerDBRow> projectTriggers = getProjectTriggerDBRows();

    if (projectTriggers != null)
    {
      for (ProjectTriggerDBRow triggerRow : projectTriggers)
      {
        LOG.logFiner(methodName, "Updating is active flag to {0} for {1}", new Object[]{pFlag, triggerRow.getProjectTriggerId()});
        triggerRow.setIsActive(pFlag);
        triggerRow.update(FlexDeployAPITransaction.getCurrent());
      }
    }

    LOG.logFinerExiting(methodName);
  }
  
  /**
   * Prefers the environment of the first completed build request returned for this project, if it
   * is still in the build environment list, and otherwise takes the list's first entry. Example:
   * list [10, 20] with the build row on 20 gives 20; on 30 gives 10; an empty list gives null even
   * when a build row exists.
   */
  public Long getBuildEnvironmentForWebhookTrigger() throws SQLException
  {
    String methodName = "getBuildEnvironmentForWebhookTrigger";
    LOG.logFinerEntering(methodName);  
    
    List<Long> projectBuildEnvs = getProjectBuildEnvironments();
    Long buildEnvId = null;
    
    WorkflowExecRequestDetailsDisplayQuery query = new WorkflowExecRequestDetailsDisplayQuery();
    FlexDBQueryCriteria criteria = query.createQueryCriteria();
    criteria.andEqual(WorkflowExecRequestDetailsDisplayQueryResultRow.PROJECTID_INDEX, getProjectId());
    criteria.andEqual(WorkflowExecRequestDetailsDisplayQueryResultRow.PROJECTWORKFLOWTYPE_INDEX, FlexDeployModelConstants.WORKFLOW_TYPE_BUILD);
    criteria.andEqual(WorkflowExecRequestDetailsDisplayQueryResultRow.REQUESTSTATUS_INDEX, RequestStatusEnum.COMPLETED.name());
    
    List<WorkflowExecRequestDetailsDisplayQueryResultRow> rows = query.selectAll(FlexDeployAPITransaction.getCurrent(), 1);
 
    if( FlexCommonUtils.isNotEmpty(rows) )
    {
      //check if this environment is still mapped for the build instance
      if( projectBuildEnvs.contains(rows.get(0).getEnvironmentId())  )
        buildEnvId = rows.get(0).getEnvironmentId();
    }
    
    //no successful build completed or the environment was no longer mapped for web triggers
    if( buildEnvId == null && FlexCommonUtils.isNotEmpty(projectBuildEnvs) )
    {
      //get the first environment
       buildEnvId = projectBuildEnvs.get(0);
    }  
    
    LOG.logFinerExiting(methodName, buildEnvId);
    return buildEnvId;
  }
  
  /**
   * Takes one active build workflow found by findAny, the first of its instances, and the
   * environments mapped to that instance in EnvironmentInstanceCache; only active build
   * environments from EnvironmentCache are kept, in mapping order. A missing link at any step
   * yields an empty list, never null.
   */
  public List<Long> getProjectBuildEnvironments() throws SQLException
  {
    String methodName = "getProjectBuildEnvironments";
    LOG.logFinerEntering(methodName);
    List<Long> buildEnvironments = new ArrayList<>();
    
    List<ProjectWorkflowDBRow> workflows = getProjectWorkflowDBRows();
    if( workflows != null)
    {
       //find the active build workflow
      ProjectWorkflowDBRow projectWf = workflows.stream().filter(wf -> FlexDeployModelConstants.WORKFLOW_TYPE_BUILD.equals(wf.getProjectWorkflowType()) && FlexDeployCommonUtils.yesNoStringToBoolean(wf.getIsActive())).findAny().orElse(null);
      
      if( projectWf != null )
      {
        List<ProjectWorkflowInstanceDBRow> buildWfInstances = projectWf.getProjectWorkflowInstanceDBRows();
        if( FlexCommonUtils.isNotEmpty(buildWfInstances)  )
        {
          Long buildInst = buildWfInstances.get(0).getInstanceId();
          List<Long> mappedEnvironments = EnvironmentInstanceCache.singleton().getMappedEnvironments(buildInst);   
     
          if( FlexCommonUtils.isNotEmpty(mappedEnvironments) )
          {
            for( Long envId : mappedEnvironments )
            {
              EnvironmentDetails env = EnvironmentCache.singleton().getEnvironment(envId);
              if( env != null && env.isBuildEnvironment() && env.isActive() )
                buildEnvironments.add(env.getEnvironmentID());
            }
          }
        }
      }
    }
    
    LOG.logFinerExiting(methodName, buildEnvironments);
    return buildEnvironments;
  }
  
  /**
   * Sorted on set with FlexCommonUtils.sort keyed on getProjectWorkflowType; a null list stays
   * null so the getter reloads it.
   */
  public void setProjectWorkflowDBRows(List<ProjectWorkflowDBRow> pProjectWorkflowDBRows)
  {
    mProjectWorkflowDBRows = pProjectWorkflowDBRows;
    
    if( mProjectWorkflowDBRows != null )
      FlexCommonUtils.sort(mProjectWorkflowDBRows,"getProjectWorkflowType");
  }
  
  /**
   * Lazy: when the field is null the child rows joined on PROJECT_ID are read in the current
   * transaction, and the field is returned after that read.
   */
  public List<ProjectWorkflowDBRow> getProjectWorkflowDBRows() throws SQLException
  {
    if( mProjectWorkflowDBRows == null )
    {
      ReadJoinedDBRows<ProjectDBRow,ProjectWorkflowDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getProjectWorkflowJoinDef());
      util.readChildRows();
    }
    return mProjectWorkflowDBRows;
  }
  
  public FlexRowJoinDef<ProjectDBRow,ProjectWorkflowDBRow> getProjectWorkflowJoinDef()
  {
    return new FlexRowJoinDef<ProjectDBRow,ProjectWorkflowDBRow>("ProjectWorkflowDBRows")
            .parent(getDef(),PROJECTID_INDEX).child(ProjectWorkflowDBRow.getTableDef(),ProjectWorkflowDBRow.PROJECTID_INDEX);  
  }
  
  /**
   * Triggers are kept in the given order, unlike workflows and source configs, which are sorted.
   */
  public void setProjectTriggerDBRows(List<ProjectTriggerDBRow> pProjectTriggerDBRows)
  {
    mProjectTriggerDBRows = pProjectTriggerDBRows;    
  }
  
  public List<ProjectTriggerDBRow> getProjectTriggerDBRows() throws SQLException
  {
    if( mProjectTriggerDBRows == null )
    {
      ReadJoinedDBRows<ProjectDBRow,ProjectTriggerDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getProjectTriggerJoinDef());
      util.readChildRows();
    }
    
    return mProjectTriggerDBRows;
  }
  
  public FlexRowJoinDef<ProjectDBRow,ProjectTriggerDBRow> getProjectTriggerJoinDef()
  {
    return new FlexRowJoinDef<ProjectDBRow,ProjectTriggerDBRow>("ProjectTriggerDBRows")
            .parent(getDef(),PROJECTID_INDEX).child(ProjectTriggerDBRow.getTableDef(),ProjectTriggerDBRow.PROJECTID_INDEX);    
  }
  
  /**
   * Sorted by source number, so index order follows the 1..n sequence checked by
   * validateSourceConfigOrder.
   */
  public void setProjectSourceConfigDBRows(List<ProjectSourceConfigDBRow> pProjectSourceConfigDBRows)
  {
    mProjectSourceConfigDBRows = pProjectSourceConfigDBRows;
    
    if( mProjectSourceConfigDBRows != null )
      FlexCommonUtils.sort(mProjectSourceConfigDBRows,"getSourceNumber");
  }
  
  public List<ProjectSourceConfigDBRow> getProjectSourceConfigDBRows() throws SQLException
  {
    if( mProjectSourceConfigDBRows == null )
    {
      ReadJoinedDBRows<ProjectDBRow,ProjectSourceConfigDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getProjectSourceConfigJoinDef());
      util.readChildRows();
    }
    
    return mProjectSourceConfigDBRows;
  }
  
  public FlexRowJoinDef<ProjectDBRow,ProjectSourceConfigDBRow> getProjectSourceConfigJoinDef()
  {
    return new FlexRowJoinDef<ProjectDBRow,ProjectSourceConfigDBRow>("ProjectSourceConfigDBRows")
            .parent(getDef(),PROJECTID_INDEX).child(ProjectSourceConfigDBRow.getTableDef(),ProjectSourceConfigDBRow.PROJECTID_INDEX);
  }
  
  /**
   * Kept in the given order; the create path puts the main stream at index 0, which _afterInsert
   * relies on.
   */
  public void setProjectStreamDBRows(List<ProjectStreamDBRow> pProjectStreamDBRows)
  {
    mProjectStreamDBRows = pProjectStreamDBRows;
  }
  
  public List<ProjectStreamDBRow> getProjectStreamDBRows() throws SQLException
  {
    if( mProjectStreamDBRows == null )
    {
      ReadJoinedDBRows<ProjectDBRow,ProjectStreamDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getProjectStreamJoinDef());
      util.readChildRows();
    }
    
    return mProjectStreamDBRows;
  }
  
  public FlexRowJoinDef<ProjectDBRow,ProjectStreamDBRow> getProjectStreamJoinDef()
  {
    return new FlexRowJoinDef<ProjectDBRow,ProjectStreamDBRow>("ProjectStreamDBRows")
            .parent(getDef(),PROJECTID_INDEX).child(ProjectStreamDBRow.getTableDef(),ProjectStreamDBRow.PROJECTID_INDEX);
  }
  
  public void setProjectTagAssignmentDBRows(List<TagAssignmentDBRow> pProjectTagAssignmentDBRows)
  {
    mProjectTagAssignmentDBRows = pProjectTagAssignmentDBRows;
  }
  
  public List<TagAssignmentDBRow> getProjectTagAssignmentDBRows() throws SQLException
  {
    if( mProjectTagAssignmentDBRows == null )
    {
      ReadJoinedDBRows<ProjectDBRow,TagAssignmentDBRow> util = new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(), this, getProjectTagAssignmentJoinDef());
      util.readChildRows();
    }
    
    return mProjectTagAssignmentDBRows;
  }
  
  /**
   * Tag assignments join on OBJECT_ID and also on OBJECT_TYPE PROJECT, so tags of other objects
   * sharing the numeric id are left out.
   */
  public FlexRowJoinDef<ProjectDBRow,TagAssignmentDBRow> getProjectTagAssignmentJoinDef()
  {
    return new FlexRowJoinDef<ProjectDBRow,TagAssignmentDBRow>("ProjectTagAssignmentDBRows")
            .parent(getDef(),PROJECTID_INDEX).child(TagAssignmentDBRow.getTableDef(),TagAssignmentDBRow.OBJECTID_INDEX)
            .additionalJoin(TagAssignmentDBRow.OBJECTTYPE_INDEX, SecurityObjectType.PROJECT.name());
  }
  
  /**
   * The block is found by the name project- plus the id, for example project-42, and created with
   * 1L when none exists; it stays in the field until the insert or update hooks save it.
   */
  public SequenceBlockDBRow getBuildSequenceBlockDBRow() throws SQLException
  {
    if( mBuildSequenceBlockDBRow == null )
    {
      SequenceGeneratorDBAccess dbAccess = new SequenceGeneratorDBAccess(FlexDeployAPITransaction.getCurrent());
      String sequenceName = "project-"+getProjectId();
      mBuildSequenceBlockDBRow = dbAccess.getSequenceBlockDBRowBySequenceName(sequenceName);
      if( mBuildSequenceBlockDBRow == null )
        mBuildSequenceBlockDBRow = dbAccess.createSequenceBlockDBRow(sequenceName, 1L);
    }
    
    return mBuildSequenceBlockDBRow;
  }
  
  public void setBuildSequenceBlockDBRow(SequenceBlockDBRow pRow)
  {
    mBuildSequenceBlockDBRow = pRow;
  }
  
  /**
   * Reading the number loads or creates the block as a side effect.
   */
  public Long getNextSequenceNumber() throws SQLException
  {
    Long sequenceNumber = null;
    if( getBuildSequenceBlockDBRow() != null )
      sequenceNumber = getBuildSequenceBlockDBRow().getNextValue();
    
    return sequenceNumber;
  }

  /**
   * Writes only when the value differs, so passing the current value leaves the block untouched;
   * the comparison itself may load or create the block.
   */
  public void setNextSequenceNumber(Long pSequenceNumber) throws SQLException
  {
    if( pSequenceNumber != null && FlexCommonUtils.areNotEqual(pSequenceNumber, getNextSequenceNumber()) )
    {
      LOG.logInfo("setNextSequenceNumber", "Resetting project build sequence number to {0} for project {1}", new Object[]{pSequenceNumber, getProjectId()});
      getBuildSequenceBlockDBRow().setNextValue(pSequenceNumber);
    }
  }
  
  /**
   * Precedence is container, then partial deployments, then the UTILITY type, else Standard, so a
   * row with both container and partial deployments Y reports Container.
   */
  public String getProjectClassification()
  {
    if( "Y".equals(getContainerProject()) )
      return ProjectClassificationEnum.Container.name();
    else
    if( "Y".equals(getPartialDeployments()) )
      return ProjectClassificationEnum.PackageBased.name();
    else
    if( ProjectTypeEnum.UTILITY.name().equals(getProjectType()) )
      return ProjectClassificationEnum.Utility.name();
    else
      return ProjectClassificationEnum.Standard.name(); 
  }

  /**
   * When dependenciesUpdatedOn changed, audit attributes are not processed for this update at all,
   * even if other attributes changed too.
   */
  @Override
  public void processAuditAttributesForUpdate(FlexDeployAPITransaction pTxn)
  {
    if( !isAttributeUpdated(DEPENDENCIESUPDATEDON_INDEX) )
      super.processAuditAttributesForUpdate(pTxn);
  }

  /**
   * Setting UTILITY also forces webhooks off.
   */
  @Override
  public void setProjectType(String pProjectType)
  {
    super.setProjectType(pProjectType);
  
    if( ProjectTypeEnum.UTILITY.name().equals(pProjectType) )
      setWebhooksEnabled("N");
  }

  /**
   * A utility project never stores Y: any value is replaced with N. The check reads the type
   * already on the row, which is why setProjectType stores the type before calling here.
   */
  @Override
  public void setWebhooksEnabled(String pWebhooksEnabled)
  {
    if( ProjectTypeEnum.UTILITY.name().equals(getProjectType()) )
      pWebhooksEnabled = "N";
    
    super.setWebhooksEnabled(pWebhooksEnabled);
  }

}
