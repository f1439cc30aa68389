package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.entities.ProjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectAttributeDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectObjectDBRow;
import jaltenix.fd.model2.jdbc.entities.ProjectStreamDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ActiveProjectObjectQuery;
import jaltenix.fd.model2.jdbc.generated.queries.projectobject.ActiveProjectObjectQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ManageChildRows;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.DiscoverFilesInput;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ProjectObjectAttributeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAttributeDataObjectComparator;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ffi.scm.enums.ChangeActionTypeEnum;
import jaltenix.ffi.scm.pojos.LogChange;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ProjectObjectDBAccess extends AbstractDBAccess {
  private static final String CLZ_NAM = ProjectObjectDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public ProjectObjectDBAccess( FlexDeployAPITransaction pFlexDeployAPITransaction ) {
    super( pFlexDeployAPITransaction );
  }

  public ProjectObjectDBRow getProjectObjectDBRowById( Long pProjectObjectId ) throws SQLException {
    final String methodName = "getProjectObjectDBRowById";
    LOG.logFinerEntering( methodName, pProjectObjectId );

    ProjectObjectDBRow row = ProjectObjectDBRow.getTableDef().selectByPrimaryKey( getTransaction(), pProjectObjectId );

    LOG.logFinerExiting( methodName, row );
    return row;
  }

  /**
   * Creates a new ProjectObject
   *
   * @param    pPojo The pojo representing the object to create.
   * @return   Newly created object with id set
   * @throws   SQLException thrown by the underlying framework
   */
  public ProjectObjectDataObject createProjectObject( ProjectObjectDataObject pPojo ) throws SQLException {
    final String methodName = "createProjectObject";
    LOG.logFinerEntering( methodName, pPojo );

    // Validate Input
    validate( pPojo );

    // Calculate sequence number if not specified.
    if (pPojo.getSequenceNumber() == null) {
      // The new object goes after the highest sequence number of its type within the project; with
      // no objects of that type the maximum is 0, so the first one gets 1.
      pPojo.setSequenceNumber( getMaxSequenceNumberForType( pPojo.getProjectId(), pPojo.getObjectTypeId() ) + 1 );
    }

    ProjectObjectDBRow row = createProjectObject0( pPojo );

    // Create the pojo to be returned
    ProjectObjectDataObject pojo = toProjectObjectDataObjectWithChildInformation( row );

    LOG.logFinerExiting( methodName, pojo );
    return pojo;
  }

  /**
   * Implementation method for creating a project object.
   * Performs the internal database work required without any validation or entry and exit logging
   */
  protected ProjectObjectDBRow createProjectObject0( ProjectObjectDataObject pPojo ) throws SQLException {
    ProjectObjectDBRow row = this.createAndInsert( ProjectObjectDBRow.getTableDef(), pPojo );

    if (isNotEmpty( pPojo.getProjectObjectAttributes() )) {
      initializeEncryptedAndExpressionFlagsIfNecessary( pPojo );
      manageProjectObjectAttributes( row, pPojo.getProjectObjectAttributes(), false );
    }
    return row;
  }

  /**
   * Returns a ProjectObject with the specified id
   *
   * @param    pId The id of the object to return
   * @return   The project object, or null if not found
   * @throws   SQLException thrown by the underlying framework
   */
  public ProjectObjectDataObject getProjectObjectById( Long pId ) throws SQLException {
    final String methodName = "getProjectObjectById";
    LOG.logFinerEntering( methodName, pId );

    ProjectObjectDataObject pojo = null;

    ProjectObjectDBRow row = getProjectObjectDBRowById( pId );
    if (row != null) {
      pojo = toProjectObjectDataObjectWithChildInformation( row );

      // Check if there are any new attributes that need to be evaluated and generated
      List<ObjectAttributeDefDataObject> activeAttributeDefs = ProjectObjectMetadataCache.singleton().getActiveObjectAttributeDefsForObjectTypeId( pojo.getObjectTypeId() );
      // A mutable list is needed because the loop below removes ids from it; remove is called with
      // a Long, so it removes by value, not by index.
      List<Long> activeDefIds = activeAttributeDefs.stream().map( d -> d.getObjectAttrDefId() ).collect( Collectors.toList() );
      for (ProjectObjectAttributeDataObject pojoAtt : pojo.getProjectObjectAttributes()) {
        activeDefIds.remove( pojoAtt.getObjectAttrDefId() );
      }
      // Definitions that are active for the type but have no attribute on this object are treated
      // as new; only then is the object re-evaluated against the main stream. With 3 active defs
      // and 2 stored attributes, one id remains and triggers evaluation.
      if (activeDefIds.size() > 0) {
        // There are new Attributes, evaluate and get the PO information
        LOG.logInfo( methodName, "Evaluate {0} for new attributes", pId );

        // Get Main Stream Id
        ProjectStreamDBAccess streamDbAccess = new ProjectStreamDBAccess( getTransaction() );
        ProjectStreamDBRow mainStream = streamDbAccess.getMainProjectStreamDBRow( pojo.getProjectId() );
        Long mainStreamId = mainStream.getProjectStreamId();

        // Evaluate the Object
        EvaluateProjectObjectDBAccess evaluateDbAccess = new EvaluateProjectObjectDBAccess( getTransaction() );

        // The evaluated pojo replaces the one built from the row, so the caller gets the evaluated
        // attributes rather than only the stored ones.
        pojo = evaluateDbAccess.evaluateProjectObject( pojo, mainStreamId );
      }
    }

    LOG.logFinerExiting( methodName, pojo );
    return pojo;
  }

  /**
   * Returns a page of ProjectObjects based on passed in query and order criteria.
   *
   * @param    pQueryCriteria Query criteria for the ProjectObjects w/ bind values
   * @param    pOrderByCriteria Order criteria for the ProjectObjects
   * @param    pPageInput The page information 
   * @return   A page of ProjectObjects
   * @throws   SQLException thrown by the underlying framework
   */
  public PaginatedResponse<ProjectObjectDataObject> getProjectObjectsByQueryAndOrderCriteria( FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput ) throws SQLException {
    final String methodName = "getProjectObjectsByQueryAndOrderCriteria";
    LOG.logFinerEntering( methodName, pQueryCriteria, pOrderByCriteria, pPageInput );

    if (pQueryCriteria == null) {
      pQueryCriteria = ProjectObjectDBRow.getTableDef().createQueryCriteria();
    }
    // Read security is always added on the project id, including to criteria supplied by the
    // caller, so only objects of readable projects are returned.
    pQueryCriteria.andReadable( FlexDeploySecurityConstants.SecurityObjectType.PROJECT, ProjectObjectDBRow.PROJECTID_INDEX );

    // Read the DBRows
    PaginatedResponse<ProjectObjectDBRow> response = ProjectObjectTableDef.singleton().selectAll2( getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput );

    // Create the pojo to be returned
    List<ProjectObjectDataObject> pojoList = toProjectObjectDataObjectsWithoutChildInformation( response.getItems() ); 

    PaginatedResponse<ProjectObjectDataObject> result = new PaginatedResponse<ProjectObjectDataObject>( response );
    result.setItems( pojoList );

    LOG.logFinerExiting( methodName, result );
    return result;
  }

  /**
   * Returns a list of projectobject IDs based on passed in query criteria.
   *
   * @param    pQueryCriteria Query criteria for the ProjectObjects w/ bind values
   * @return   A list of Ids
   * @throws   SQLException thrown by the underlying framework
   */
  public List<Long> getProjectObjectIdsByQueryCriteria( FlexDBQueryCriteria pQueryCriteria ) throws SQLException {
    final String methodName = "getProjectObjectIdsByQueryCriteria";
    LOG.logFinerEntering( methodName, pQueryCriteria );

    List<Long> ids = new ArrayList<Long>();

    // Read the Ids
    List<FlexDBKey<ProjectObjectDBRow>> keys = ProjectObjectDBRow.getTableDef().selectAllPrimaryKeys( getTransaction(), pQueryCriteria );
    for (FlexDBKey<ProjectObjectDBRow> key : keys) {
      ids.add( (Long) key.getPrimaryKeyValue( ProjectObjectDBRow.PROJECTOBJECTID_INDEX ) );
    }

    LOG.logFinerExiting( methodName, ids );
    return ids;
  }

  /**
   * Get list of POJO Project objects related to a project, addressed by list of project object ids.
   * 
   * @param pKeys The keys for which to query
   * @return List of POJO ProjectObject objects.
   * @throws SQLException
   */
  public List<ProjectObjectDataObject> getProjectObjectsIN( List<Long> pKeys ) throws SQLException {
    final String methodName = "getProjectObjectsIN";
    LOG.logFinerEntering( methodName, pKeys );

    FlexDBQueryCriteria criteria = ProjectObjectDBRow.getTableDef().createQueryCriteria();
    criteria.andIN( ProjectObjectDBRow.PROJECTOBJECTID_INDEX, pKeys );
    // Besides the id filter, results are limited to readable projects, so fewer objects than ids
    // may come back; they are ordered by sequence number, not by the order of the keys.
    criteria.andReadable( FlexDeploySecurityConstants.SecurityObjectType.PROJECT, ProjectObjectDBRow.PROJECTID_INDEX );
    FlexDBOrderByCriteria oBy = ProjectObjectDBRow.getTableDef().createOrderByCriteria();
    oBy.ascending( ProjectObjectDBRow.SEQUENCENUMBER_INDEX );

    List<ProjectObjectDBRow> rows = ProjectObjectDBRow.getTableDef().selectAll( getTransaction(), criteria, oBy );
    List<ProjectObjectDataObject> pojoList = toProjectObjectDataObjectsWithoutChildInformation( rows );

    LOG.logFinerExiting( methodName,  pojoList);
    return pojoList;
  }

  /**
   * Find the matching project objects with the list of SCM logs.
   * Possible scenarios:
   *   1. CHANGE file is documented and matches Project Object path, then it is considered a matching object.
   *   2. CHANGE file is documented and matches a Sub-Component of a Project Object, then it is considered matching.
   *   3. CHANGE file is documented and does not match any Project Objects, then discover new files from SCM.
   *   4. DELETE file is documented, we need to disregard it and not include it in the matching results.
   * @param pProjectId
   * @param pStreamId
   * @param pChangeLogList
   * @return
   * @throws SQLException
   */
  public List<ProjectObjectDataObject> getMatchingProjectObjects( Long pProjectId, Long pStreamId, List<LogChange> pChangeLogList ) throws SQLException {
    final String methodName = "getMatchingProjectObjects";
    LOG.logFinerEntering( methodName, pProjectId, pStreamId, pChangeLogList );
    Set<Long> projectObjectIdSet = new HashSet<>();
    List<LogChange> newChangeList = new ArrayList<>();

    Map<String, List<ProjectObjectAndId>> objectPathDetailsMap = ProjectObjectCache.singleton().getByObjectPathDetails( pProjectId );
    for (LogChange logChange : pChangeLogList) {
      boolean isNewFile = true;

      // Deleted files are skipped, so they neither match nor count as new files.
      if (!ChangeActionTypeEnum.Delete.equals( logChange.getActionType() )) {
        String fileName = getFilePathFromScmLogs( logChange );
        // Only the first matching path is used, because of the break; map iteration order decides
        // which one that is when several paths match.
        for (String objectPath : objectPathDetailsMap.keySet()) {
          if (projectPathMatchesScmLogPath( fileName, objectPath )) {
            isNewFile = false;
            List<ProjectObjectAndId> projectObjectList = objectPathDetailsMap.get( objectPath );
            for (ProjectObjectAndId projectObject : projectObjectList) {
              // Only objects without a sub-component match directly
              if (projectObject.getSubComponentName() == null) {
                projectObjectIdSet.add( projectObject.getProjectObjectId() );
              }
            }
            break;
          }
        }

        if (isNewFile) {
          newChangeList.add( logChange );
        }
      }
    }

    // Any unmatched changed file triggers discovery from SCM. The id set is then rebuilt from
    // scratch over all change logs, using the reloaded path map, so the second pass alone decides
    // the result.
    if (newChangeList.size() > 0) {
      // Unmatched files found: discover from SCM and match again against the refreshed project object cache
      LOG.logInfo( methodName, "Discover new files from SCM." );
      AsyncAPICall.singleton().discoverFromSCM( pProjectId, pStreamId, new DiscoverFilesInput() );
      projectObjectIdSet = new HashSet<>();
      objectPathDetailsMap = ProjectObjectCache.singleton().getByObjectPathDetails( pProjectId );

      for (LogChange logChange : pChangeLogList) {
        if (!ChangeActionTypeEnum.Delete.equals( logChange.getActionType() )) {
          String fileName = getFilePathFromScmLogs( logChange );
          for (String objectPath : objectPathDetailsMap.keySet()) {
            if (projectPathMatchesScmLogPath( fileName, objectPath )) {
              List<ProjectObjectAndId> projectObjectList = objectPathDetailsMap.get( objectPath );
              for (ProjectObjectAndId projectObject : projectObjectList) {
                projectObjectIdSet.add( projectObject.getProjectObjectId() );
              }
              break;
            }
          }
        }
      }
    }

    List<ProjectObjectDataObject> resultList = new ArrayList<>();
    // With no matches an empty list is returned rather than running an IN query with no keys.
    if (FlexCommonUtils.isNotEmpty( projectObjectIdSet )) {
      resultList = getProjectObjectsIN( new ArrayList<>( projectObjectIdSet ) );
    }

    LOG.logFinerExiting( methodName,  resultList);
    return resultList;
  }

  public boolean projectPathMatchesScmLogPath( String pFileName, String pProjectObjectPath ) {
    // A path matches when the file ends with it, or when the file lies below it as a directory.
    // For example "/src/a/b.sql" matches "/src/a" through "/src/a/", and matches "/a/b.sql"
    // through the suffix test. The suffix test is not bound to a directory boundary, so "/xb.sql"
    // also matches "/b.sql".
    return pFileName.endsWith( pProjectObjectPath ) || pFileName.contains( pProjectObjectPath + "/" );
  }

  /**
   * Get proper file path from the SCM logs.
   * @param pLogChange
   * @return
   */
  private String getFilePathFromScmLogs(LogChange pLogChange) {
    String fileName = pLogChange.getChangeFile();
    // Ensure that the path starts with "/"
    if (!fileName.startsWith( "/" )) {
      fileName = "/" + fileName;
    }
    return fileName;
  }

  /**
   * Update The provided ProjectObject
   *
   * @param    pPojo The pojo representing the object to update.
   * @return   The updated object.
   * @throws   SQLException thrown by the underlying framework
   */
  public ProjectObjectDataObject updateProjectObject( ProjectObjectDataObject pPojo ) throws SQLException {
    final String methodName = "updateProjectObject";
    LOG.logFinerEntering( methodName, pPojo );

    ProjectObjectDBRow row = updateProjectObject0( pPojo );

    ProjectObjectDataObject pojo =toProjectObjectDataObjectWithChildInformation( row );

    LOG.logFinerExiting( methodName, pojo );
    return pojo;
  }

  private ProjectObjectDBRow updateProjectObject0( ProjectObjectDataObject pPojo ) throws SQLException {
    boolean forceUpdate = false;

    // The row is locked for update within the transaction before the pojo's values are copied onto
    // it.
    ProjectObjectDBRow row = ProjectObjectDBRow.getTableDef().selectByPrimaryKeyForUpdate( getTransaction(), pPojo.getProjectObjectId() );
    row.fromDataObject( pPojo );

    // Default the encrypted and expression flags of the attributes where they are missing
    initializeEncryptedAndExpressionFlagsIfNecessary( pPojo );
    // Attributes are handled as a full set, not a patch; a true result means child rows changed,
    // so the parent row is force-updated even if none of its own columns changed.
    forceUpdate = manageProjectObjectAttributes( row, pPojo.getProjectObjectAttributes(), false );

    if (forceUpdate) {
      row.forceUpdate( getTransaction() );
    } else {
      row.update( getTransaction() );
    }
    return row;
  }

  /**
   * For attributes missing the isEncrypted or isExpression flag, takes isExpression from the attribute
   * definition and sets isEncrypted to false.
   *
   * @param pPojo
   */
  private void initializeEncryptedAndExpressionFlagsIfNecessary( ProjectObjectDataObject pPojo ) {
    if (pPojo.getProjectObjectAttributes() != null) {
      for (ProjectObjectAttributeDataObject att : pPojo.getProjectObjectAttributes()) {
        // The flags are only defaulted when at least one of them is missing; then isEncrypted is
        // reset to false even if it was set, and nothing changes when the definition is not found
        // in the cache.
        if ((att.getIsEncrypted() == null) || (att.getIsExpression() == null)) {
          ObjectAttributeDefDataObject attDef = ProjectObjectMetadataCache.singleton().getObjectAttributeDef( att.getObjectAttrDefId() );
          if (attDef != null) {
            att.setIsExpression( attDef.getIsExpression() );
            att.setIsEncrypted( false );
          }
        }
      }
    }
  }

  /**
   * Patch The provided ProjectObject.  Property values are only updated if the they are non-null on the POJO.
   *
   * @param    pPojo The pojo representing the object to update.
   * @return   The updated object.
   * @throws   SQLException thrown by the underlying framework
   */
  public ProjectObjectDataObject patchProjectObject( ProjectObjectDataObject pPojo ) throws SQLException {
    final String methodName = "patchProjectObject";
    LOG.logFinerEntering( methodName, pPojo );

    ProjectObjectDBRow row = ProjectObjectDBRow.getTableDef().selectByPrimaryKeyForUpdate( getTransaction(), pPojo.getProjectObjectId() );
    boolean attributesUpdated = false;

    // If the object type changes, recompute the attributes
    if ((pPojo.getObjectTypeId() != null) && (!pPojo.getObjectTypeId().equals( row.getObjectTypeId() ))) {
      manageObjectTypeUpdate( pPojo, row, null );
      // The parent row is not force-updated after a type change here, unlike patchProjectObjects.
      attributesUpdated = true;
    }

    // The patch is applied after manageObjectTypeUpdate, so that method compares against the old
    // type on the row and fills a missing project id and path from it.
    row.fromDataObjectPatch( pPojo );

    boolean forceUpdate = false;
    if ((pPojo.getProjectObjectAttributes() != null) && (!attributesUpdated)) {
      forceUpdate = manageProjectObjectAttributes( row, pPojo.getProjectObjectAttributes(), true );
    }

    if (forceUpdate) {
      row.forceUpdate( getTransaction() );
    } else {
      row.update( getTransaction() );
    }

    // Create the pojo to be returned
    ProjectObjectDataObject pojo = toProjectObjectDataObjectWithChildInformation( row );

    LOG.logFinerExiting( methodName, pojo );
    return pojo;
  }


  /**
   * Patch The provided ProjectObjects.  Property values are only updated if the they are non-null on the POJO.
   *
   * @param    pPojos The pojos representing the objects to update.
   * @return   The updated objects.
   * @throws   SQLException thrown by the underlying framework
   */
  public List<ProjectObjectDataObject> patchProjectObjects( List<ProjectObjectDataObject> pPojos ) throws SQLException {
    final String methodName = "patchProjectObjects";
    LOG.logFinerEntering( methodName, pPojos );

    List<ProjectObjectDBRow> rows = new ArrayList<ProjectObjectDBRow>();
    List<Long> projectObjectIds = pPojos.stream().map( projectObject -> projectObject.getProjectObjectId() ).collect( Collectors.toList() );
    // All rows are read in one IN query. A pojo whose id is not found raises
    // FlexDeployRowNotFoundException, and rows already updated before it remain updated in this
    // transaction.
    List<ProjectObjectDBRow> projectObjectRows = getINRows( ProjectObjectTableDef.singleton(), ProjectObjectDBRow.PROJECTOBJECTID_INDEX, projectObjectIds );
    Map<Long, ProjectObjectDBRow> rowMap = toLongPrimaryKeyMap( projectObjectRows );

    Long mainStreamId = null;
    for (ProjectObjectDataObject pojo : pPojos) {
      ProjectObjectDBRow row = rowMap.get( pojo.getProjectObjectId() );
      if (row == null) {
        throw new FlexDeployRowNotFoundException( pojo.getProjectObjectId() + "", "ProjectObject" );
      }

      boolean forceUpdate = false;

      // Does the object type change?
      if ((pojo.getObjectTypeId() != null) && (!pojo.getObjectTypeId().equals( row.getObjectTypeId() ))) {
        // Yes - get main stream id if necessary
        if (mainStreamId == null) {
          ProjectStreamDBAccess streamDbAccess = new ProjectStreamDBAccess( getTransaction() );
          ProjectStreamDBRow mainStream = streamDbAccess.getMainProjectStreamDBRow( row.getProjectId() );
          mainStreamId = mainStream.getProjectStreamId();
        }

        // We need to recompute the attributes
        manageObjectTypeUpdate( pojo, row, mainStreamId );
        forceUpdate = true;
      }

      row.fromDataObjectPatch( pojo );
      rows.add( row );
      if (forceUpdate) {
        row.forceUpdate( getTransaction() );
      } else {
        row.update( getTransaction() );
      }
    }

    // Create the pojo to be returned
    List<ProjectObjectDataObject> pojos = toProjectObjectDataObjectsWithoutChildInformation( rows );

    LOG.logFinerExiting( methodName, pojos );
    return pojos;
  }

  /**
   * Delete the ProjectObject with the provided id.
   *
   * @param    pProjectObjectId The id of the object to delete
   * @throws   SQLException thrown by the underlying framework
   */
  public void deleteProjectObject( Long pProjectObjectId ) throws SQLException {
    final String methodName = "deleteProjectObject";
    LOG.logFinerEntering( methodName, pProjectObjectId );

    ProjectObjectDBRow row = getProjectObjectDBRowById( pProjectObjectId );
    // Deleting an id that does not exist does nothing and raises no error.
    if (row != null) {
      row.delete( getTransaction() );
    }

    LOG.logFinerExiting( methodName );
  }

  /**
   * Updates the project objects IsActive flag to the given value by providing a DB query criteria
   * @param pProjectId
   * @param pIsActive
   * @throws SQLException
   */
  public void updateProjectObjectsIsActiveByQueryCriteria( Long pProjectId, Boolean pIsActive, FlexDBQueryCriteria pQueryCriteria ) throws SQLException {
    final String methodName = "updateProjectObjectsIsActiveByQueryCriteria";
    LOG.logFinerEntering( methodName, pProjectId, pIsActive, pQueryCriteria );

    // The caller's criteria object is changed in place by adding the project filter.
    pQueryCriteria.andEqual( ProjectObjectDBRow.PROJECTID_INDEX, pProjectId );
    List<Long> projectObjectsToUpdate = this.getProjectObjectIdsByQueryCriteria( pQueryCriteria );

    if (!projectObjectsToUpdate.isEmpty()) {
      List<ProjectObjectDataObject> patchProjectObjects = new ArrayList<>();
      // Each pojo carries only the id and the flag, so the patch leaves every other column as it
      // is.
      projectObjectsToUpdate.stream().forEach( projectObjectId -> {
        ProjectObjectDataObject po = new ProjectObjectDataObject();
        po.setProjectObjectId( projectObjectId );
        po.setIsActive( pIsActive );
        patchProjectObjects.add( po );
      } );
      
      this.patchProjectObjects( patchProjectObjects );
    }

    LOG.logFinerExiting( methodName );
  }



  private void validate( ProjectObjectDataObject pPojo ) throws SQLException {
    /* Perform NULL Check */
    if (pPojo == null) {
      throw new FlexDeployMissingRequiredInputException( "ProjectObject" );
    }

    /* Perform Required Field Check */
    if (pPojo.getProjectId() == null) {
      throw new FlexDeployMissingRequiredInputException( "Project Id" );
    }
    if (pPojo.getObjectPath() == null) {
      throw new FlexDeployMissingRequiredInputException( "Object Path" );
    }
    // Ensure that the path starts with "/"
    if (!pPojo.getObjectPath().startsWith( "/" )) {
      pPojo.setObjectPath( "/" + pPojo.getObjectPath() );
    }
  }

  /**
   * Converts the BD Row into an external data object, executing any queries to get child information as necessary.
   */
  protected ProjectObjectDataObject toProjectObjectDataObjectWithChildInformation( ProjectObjectDBRow pProjectObjectRow ) throws SQLException {
    final String methodName = "toProjectObjectDataObjectWithChildInformation";
    LOG.logFinerEntering( methodName, pProjectObjectRow );

    ProjectObjectDataObject pojo = pProjectObjectRow.toDataObject();

    // Retrieve the children rows
    List<ProjectObjectAttributeDBRow> attributeRows = pProjectObjectRow.getProjectObjectAttributeDBRows();

    // Convert the children rows into data objects
    List<ProjectObjectAttributeDataObject> attributes = new ArrayList<ProjectObjectAttributeDataObject>();
    for (ProjectObjectAttributeDBRow attrRow : attributeRows) {

      // Attributes whose definition is inactive are left out of the returned pojo, though their
      // rows stay in the database.
      if (ProjectObjectMetadataCache.singleton().getObjectAttributeDef( attrRow.getObjectAttrDefId() ).getIsActive()) {
        attributes.add( attrRow.toDataObject() );
      }
    }
    // Sort the attributes
    sortAttributeDataObjects(attributes);

    // Add the children data objects to the pojo
    pojo.setProjectObjectAttributes( attributes );

    LOG.logFinerExiting( methodName, pojo );
    return pojo;
  }

  private List<ProjectObjectDataObject> toProjectObjectDataObjectsWithoutChildInformation( List<ProjectObjectDBRow> pRows ) throws SQLException {
    final String methodName = "toProjectObjectDataObjectsWithoutChildInformation";
    LOG.logFinerEntering( methodName, pRows );

    List<ProjectObjectDataObject> pojoList = new ArrayList<ProjectObjectDataObject>();
    for (ProjectObjectDBRow row : pRows) {
      ProjectObjectDataObject userObject = row.toDataObject();
      pojoList.add( userObject );
    }

    LOG.logFinerExiting( methodName,  pojoList);
    return pojoList;
  }

  private boolean manageProjectObjectAttributes( ProjectObjectDBRow pProjectObjectRow, List<ProjectObjectAttributeDataObject> pProjectObjectAttributes, boolean pPatch ) throws SQLException {

    final String methodName = "manageProjectObjectAttributes";
    LOG.logFinerEntering( methodName, pProjectObjectRow, pProjectObjectAttributes, pPatch );

    // Child rows are matched on the attribute definition id, which is required on every attribute.
    // pPatch is passed on to ManageChildRows, which decides how the rows are handled.
    ManageChildRows<ProjectObjectDataObject, ProjectObjectAttributeDataObject, ProjectObjectDBRow, ProjectObjectAttributeDBRow> util = new ManageChildRows<ProjectObjectDataObject, ProjectObjectAttributeDataObject, ProjectObjectDBRow, ProjectObjectAttributeDBRow>( pProjectObjectRow.getProjectObjectAttributeJoinDef() );
    util.setParentRow( pProjectObjectRow );

    util.setChildExistCheckAttributeIndex( ProjectObjectAttributeDBRow.OBJECTATTRDEFID_INDEX );
    util.setChildExistCheckAttributeName( ProjectObjectAttributeDBRow.OBJECTATTRDEFID_NAME );
    util.setChildExistCheckAttributeRequired( true );
    util.manageChildRows( getTransaction(), pProjectObjectAttributes, pPatch );

    boolean isUpdated = util.isUpdated();

    LOG.logFinerExiting( methodName, isUpdated );
    return isUpdated;
  }

  /**
   * Re-evaluates the project object against the main stream after an object type change and
   * replaces its attributes with the evaluated ones.
   *
   * @param pPojo
   * @throws SQLException
   */
  private void manageObjectTypeUpdate( ProjectObjectDataObject pPojo, ProjectObjectDBRow pRow, Long pMainStreamId ) throws SQLException {
    final String methodName = "manageObjectTypeUpdate";
    LOG.logFinerEntering( methodName, pPojo, pRow, pMainStreamId );

    // A null main stream id means the caller has not looked it up, so it is read here from the
    // row's project.
    if (pMainStreamId == null) {
      // Get Main Stream Id
      ProjectStreamDBAccess streamDbAccess = new ProjectStreamDBAccess( getTransaction() );
      ProjectStreamDBRow mainStream = streamDbAccess.getMainProjectStreamDBRow( pRow.getProjectId() );
      pMainStreamId = mainStream.getProjectStreamId();
    }

    // Build a full ProjectObject POJO to evaluate
    if (pPojo.getProjectId() == null) {
      pPojo.setProjectId( pRow.getProjectId() );
    }
    if (pPojo.getObjectPath() == null) {
      pPojo.setObjectPath( pRow.getObjectPath() );
    }

    EvaluateProjectObjectDBAccess evaluateDbAccess = new EvaluateProjectObjectDBAccess( getTransaction() );
    ProjectObjectDataObject evaluatedProjectObject = evaluateDbAccess.evaluateProjectObject( pPojo, pMainStreamId );

    // manage the project object attributes
    manageProjectObjectAttributes( pRow, evaluatedProjectObject.getProjectObjectAttributes(), false );

    LOG.logFinerExiting( methodName );
  }

  /**
   * Gets the the maximum Sequence Number for the Object Type.
   *
   * This is used when creating a new project object so it can take the last sequence number and increment by one.
   * Defaults to zero if no project objects exist for that type.
   */
  private Integer getMaxSequenceNumberForType( Long pProjectId, Long pTypeId ) throws SQLException {
    final String methodName = "getMaxSequenceNumberForType";
    LOG.logFinerEntering( methodName, pProjectId, pTypeId );

    Integer maxSequenceNumber = null;
    FlexDBQueryCriteria criteria = ProjectObjectDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual( ProjectObjectDBRow.OBJECTTYPEID_INDEX, pTypeId );
    criteria.andEqual( ProjectObjectDBRow.PROJECTID_INDEX, pProjectId );

    FlexDBOrderByCriteria orderBy = ProjectObjectDBRow.getTableDef().createOrderByCriteria();
    orderBy.descending( ProjectObjectDBRow.SEQUENCENUMBER_INDEX );

    // The descending order makes selectOne return the row with the highest sequence number. If
    // that row's sequence number is null, createProjectObject fails when it adds 1.
    ProjectObjectDBRow row = ProjectObjectDBRow.getTableDef().selectOne( getTransaction(), criteria, orderBy );
    if (row == null) {
      maxSequenceNumber = 0;
    } else {
      maxSequenceNumber = row.getSequenceNumber();
    }

    LOG.logFinerExiting( methodName, maxSequenceNumber );
    return maxSequenceNumber;
  }
  
  /**
   * Sorts the project object data object attributes with ProjectObjectAttributeDataObjectComparator
   * so that comparisons do not depend on the order of the attributes.
   *
   * @param pAttributes
   */
  protected void sortAttributeDataObjects( List<ProjectObjectAttributeDataObject> pAttributes ) {
    Collections.sort( pAttributes, new ProjectObjectAttributeDataObjectComparator() );
  }
  
  /**
   * Returns a ProjectObject with the specified project id and path
   *
   * @param    pProjectId The project id of the object to return
   * @param    pObjectPath The object path of the object to return
   * @return   The matching row
   * @throws   SQLException thrown by the underlying framework
   */
  public ProjectObjectDBRow getProjectObjectByObjectPath( Long pProjectId, String pObjectPath ) throws SQLException {
    final String methodName = "getProjectObjectByObjectPath";
    LOG.logFinerEntering( methodName, pProjectId, pObjectPath );

    FlexDBQueryCriteria criteria = ProjectObjectDBRow.getTableDef().createQueryCriteria();
    criteria.andEqual( ProjectObjectDBRow.PROJECTID_INDEX, pProjectId );
    criteria.andEqual( ProjectObjectDBRow.OBJECTPATH_INDEX, pObjectPath );

    ProjectObjectDBRow row = ProjectObjectDBRow.getTableDef().selectOne( getTransaction(), criteria );

    LOG.logFinerExiting( methodName, row );
    return row;
  }
  
  /**
   * Gets all active project objects for the project.
   * @param pProjectId
   * @return
   * @throws SQLException
   */
  public List<ActiveProjectObjectQueryResultRow> getAllActiveProjectObjectsForProjectId( Long pProjectId ) throws SQLException {
    final String methodName = "getAllActiveProjectObjectsForProjectId";
    LOG.logFinerEntering( methodName );

    ActiveProjectObjectQuery query = new ActiveProjectObjectQuery();
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    queryCriteria.andEqual( ActiveProjectObjectQueryResultRow.PROJECTID_INDEX, pProjectId );
    // The project id condition is added to queryCriteria, but selectAll is called without it, so
    // that condition is not passed to the query.
    List<ActiveProjectObjectQueryResultRow> poRows = query.selectAll( getTransaction(), -1 );

    LOG.logFinerExiting( methodName, poRows );
    return poRows;
  }
  
  public String getObjectPathNameById( Long pProjectObjectId ) throws SQLException {
    final String methodName = "getObjectPathNameById";
    LOG.logFinerEntering( methodName, pProjectObjectId );

    // Only the ObjectPath column is read, with at most one row, and null is returned when the id
    // is not found.
    FlexSelectPartialStatement<ProjectObjectDBRow> stmt = new FlexSelectPartialStatement<ProjectObjectDBRow>( getTransaction(), ProjectObjectTableDef.singleton(), 1 );
    stmt.select( ProjectObjectTableDef.AttributesEnum.ObjectPath.name() );
    stmt.andWhere( ProjectObjectTableDef.AttributesEnum.ProjectObjectId.name(), pProjectObjectId );
    stmt.execute();

    List<ProjectObjectDBRow> rows = stmt.getRows();
    ProjectObjectDBRow row = (rows == null || rows.isEmpty()) ? null : rows.get( 0 );

    String path = null;
    if (row != null) {
      path = row.getObjectPath();
    }
    LOG.logFinerExiting( methodName, path );
    return path;
  }

  public List<Long> getProjectsForProjectObjectAttributeMigration() throws SQLException {
    final String methodName = "getProjectsForProjectObjectAttributeMigration";
    LOG.logFinerEntering( methodName );
    List<Long> projectIds = new ArrayList<>();
    
    FlexSelectPartialStatement<ProjectDBRow> stmt = new FlexSelectPartialStatement<ProjectDBRow>( getTransaction(), ProjectDBRow.getTableDef(), -1 );
    stmt.select( ProjectDBRow.PROJECTID_NAME );
    // Only projects whose partial deployments flag is "Y" are returned.
    stmt.andWhere( ProjectDBRow.PARTIALDEPLOYMENTS_NAME, "Y" );
    stmt.execute();
    
    List<ProjectDBRow> rows = stmt.getRows();
    for (ProjectDBRow row : rows) {
      projectIds.add( row.getProjectId() );
    }

    LOG.logFinerExiting( methodName, projectIds );
    return projectIds;
  }

  public void migrateProjectObjectAttributeValues( Long pProjectId ) throws SQLException {
    final String methodName = "migrateProjectObjectAttributeValues";
    LOG.logFinerEntering( methodName, pProjectId );

    List<ProjectObjectAttributeDBRow> allAttRows = new ArrayList<>();
    FlexDBQueryCriteria crit = ProjectObjectDBRow.getTableDef().createQueryCriteria();
    crit.andEqual( ProjectObjectDBRow.PROJECTID_INDEX, pProjectId );
    List<ProjectObjectDBRow> projectObjectRows = ProjectObjectDBRow.getTableDef().selectAll( getTransaction(), crit );
    if ((projectObjectRows != null) && (FlexCommonUtils.isNotEmpty( projectObjectRows ))) {
      // The join definition is taken from the first row, and the children of all rows are read
      // together instead of with one query per object.
      ReadJoinedDBRows<ProjectObjectDBRow, ProjectObjectAttributeDBRow> readChildrenRows = new ReadJoinedDBRows<>( getTransaction(), projectObjectRows, projectObjectRows.get( 0 ).getProjectObjectAttributeJoinDef() );
      readChildrenRows.readChildRows();

      for (ProjectObjectDBRow poRow : projectObjectRows) {
        if (poRow.getProjectObjectAttributeDBRows() != null) {
          for (ProjectObjectAttributeDBRow attRow : poRow.getProjectObjectAttributeDBRows()) {
            String value = attRow.getAttributeValue();
            // The value is set back to itself so that each attribute row is rewritten when the
            // batch update runs.
            attRow.setAttributeValue( value );
            allAttRows.add( attRow );
          }
        }
      }

      if (allAttRows.size() > 0) {
        // The attribute rows are written in batches of 500.
        batchUpdate( allAttRows, 500 );
      }
    }

    LOG.logFinerExiting( methodName );
  }

}
