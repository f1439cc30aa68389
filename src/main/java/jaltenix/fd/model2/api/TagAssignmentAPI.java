package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.exceptions.FlexDeploySecurityViolationException;
import jaltenix.fd.model2.jdbc.ProjectPackageDBAccess;
import jaltenix.fd.model2.jdbc.TagAssignmentDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.TagAssignmentDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class is the API layer of Tag Assignment entity, assigning tag for a given object or
 * unassigning it from an object are performed here.
 */
public class TagAssignmentAPI extends AbstractFlexDeployAPI {

  private static final String CLZ_NAM = TagAssignmentAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  private static final List<SecurityObjectType> ALLOWED_TAG_OBJECTS = Arrays.asList(
      SecurityObjectType.PROJECT,
      SecurityObjectType.FOLDER,
      SecurityObjectType.PACKAGE,
      SecurityObjectType.TARGET_GROUP,
      SecurityObjectType.ENVIRONMENT,
      SecurityObjectType.ENDPOINT, 
      SecurityObjectType.WORK_ITEM);
  
  /**
   * This method is used to persist {@link TagAssignmentDataObject} to the database
   *
   * @param pTagAssignmentDataObject {@link TagAssignmentDataObject} to persist
   * @return the inserted {@link TagAssignmentDataObject} with generated
   *         identifier
   */
  public TagAssignmentDataObject assignTag(TagAssignmentDataObject pTagAssignmentDataObject) {
    
    String methodName = "assignTag";
    LOG.logInfoEntering(methodName, new Object[]{pTagAssignmentDataObject});
    TagAssignmentDataObject newTag = null;
    
    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      checkAccess(pTagAssignmentDataObject, transaction);
      TagAssignmentDBAccess dbAccess = new TagAssignmentDBAccess(transaction);
      newTag = dbAccess.createTagAssignment(pTagAssignmentDataObject);
      transaction.commit();
    } catch(Exception e) {
      handleException(e);
    }
    
    LOG.logInfoExiting(methodName, newTag);
    return newTag;
  }

  private void checkAccess(TagAssignmentDataObject pTagAssignmentDataObject, 
      FlexDeployAPITransaction pTransaction) throws SQLException {
    
    if (ALLOWED_TAG_OBJECTS.contains(pTagAssignmentDataObject.getObjectType())) {
      if (SecurityObjectType.PROJECT == pTagAssignmentDataObject.getObjectType() || SecurityObjectType.FOLDER == pTagAssignmentDataObject.getObjectType()) {
        checkConfigureAccess(pTagAssignmentDataObject.getObjectType(), pTagAssignmentDataObject.getObjectId());
      } else if (SecurityObjectType.PACKAGE == pTagAssignmentDataObject.getObjectType()) {
        ProjectPackageDBAccess packageDBAccess = new ProjectPackageDBAccess(pTransaction);
        Long projectId = packageDBAccess.getProjectIdByProjectPackageId(pTagAssignmentDataObject.getObjectId());
        checkCreateUpdatePackagePermissions(projectId);
      } else if (SecurityObjectType.ENVIRONMENT == pTagAssignmentDataObject.getObjectType() || 
          SecurityObjectType.TARGET_GROUP == pTagAssignmentDataObject.getObjectType()) {
        checkUpdateAccess(pTagAssignmentDataObject.getObjectType(), pTagAssignmentDataObject.getObjectId());
      } else if(SecurityObjectType.WORK_ITEM == pTagAssignmentDataObject.getObjectType())  {
        checkUpdateAccess(pTagAssignmentDataObject.getObjectType(), pTagAssignmentDataObject.getObjectId());
      }   else {
        checkCreateUpdateAccess(pTagAssignmentDataObject.getObjectType());
      }
    } else {
      throw new FlexDeploySecurityViolationException("FDML-98511", pTagAssignmentDataObject.getObjectType().getLabel(), pTagAssignmentDataObject.getObjectId());
    }
  }
  
  /**
   * Given the tag assignment id delete the record
   * 
   * @param pTagAssignmentId
   */
  public void unassignTag(Long pTagAssignmentId) {
    String methodName = "unassignTag";
    LOG.logInfoEntering(methodName, new Object[] {pTagAssignmentId});
    TagAssignmentDataObject assignmentObject = getTagAssignmentById(pTagAssignmentId);
    
    if (assignmentObject == null) {
      LOG.logInfo(methodName, "Tas assignment is not found for {0}, skipping unassign", new Object[] {pTagAssignmentId});
    } else {
      try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
        checkAccess(assignmentObject, transaction);
        TagAssignmentDBAccess dbAccess = new TagAssignmentDBAccess(transaction);
        dbAccess.removeTagAssignment(pTagAssignmentId);
        transaction.commit();
      } catch (Exception e) {
        handleException(e);
      }
    }
    
    LOG.logInfoExiting(methodName);
  }
  
  /**
   *  Given the object ID, type and key values assigned delete the record
   * 
   * @param pObjectId
   * @param pObjectType
   * @param pTagKey
   */
  public void unassignTag(Long pObjectId, SecurityObjectType pObjectType, String pTagKey) {
    String methodName = "unassignTag";
    LOG.logInfoEntering(methodName, new Object[] {pObjectId, pObjectType, pTagKey});

    try(FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagAssignmentDBAccess dbAccess = new TagAssignmentDBAccess(transaction);
      TagAssignmentDataObject assignmentObject = dbAccess.getTagAssignmentByObjectIdAndKey(pObjectId, pObjectType, pTagKey);
      checkAccess(assignmentObject, transaction);
      dbAccess.removeTagAssignment(assignmentObject.getTagAssignmentId());
      transaction.commit();
    } catch (Exception e) {
      handleException(e);
    }
    
    LOG.logInfoExiting(methodName);
  }
  
  /**
   * This method returns the list of {@link TagAssignmentDataObject} object for
   * the given {@link FlexDBQueryCriteria} using the order by criteria.
   * 
   * @param pQueryCriteria Query criteria for the TagAssignments
   * @param pOrderByCriteria Order by criteria
   * @param pPageInput DAO layer pagination input that has limit and offset for
   *                   pagination return PaginatedResponse of
   *          {@link TagAssignmentDataObject}
   */
  public PaginatedResponse<TagAssignmentDataObject> getTagsByQueryAndOrderCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
      FlexPageInput pPageInput) {
    String methodName = "getTagsByQueryAndOrderCriteria";
    LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
    PaginatedResponse<TagAssignmentDataObject> pojoList = null;
    
    try(FlexDeployAPITransaction transaction  = initiateTransaction(methodName)) {
      TagAssignmentDBAccess dbAccess = new TagAssignmentDBAccess(transaction);
      pojoList = dbAccess.getTagAssignmentsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);      
    } catch(Exception e) {
      handleException(e);
    }
    
    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }
  
  /**
   * This method returns the list of {@link TagAssignmentDataObject} object for
   * the given list of Tag Assignment IDs
   * 
   * @param pKeys List of TagAssignment IDSs to fetch
   * @return list of {@link TagAssignmentDataObject}
   */
  public List<TagAssignmentDataObject> getTagAssignmentsIN(List<Long> pKeys) {
    String methodName = "getTagAssignmentsIN";
    LOG.logInfoEntering(methodName, new Object[] {pKeys});

    List<TagAssignmentDataObject> rows = new ArrayList<>();
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagAssignmentDBAccess dbAccess = new TagAssignmentDBAccess(transaction);
      rows = dbAccess.getTagAssignmentsIN(pKeys);
      
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName);
    return rows;
  }
  
  /**
   * Get {@link TagAssignmentDataObject} from the DB given the tag assignment id
   * 
   * @param pId TagAssignmentDataObject ID
   * @return TagAssignmentDataObject populated
   */
  public TagAssignmentDataObject getTagAssignmentById(Long pId) {
    String methodName = "getTagAssignmentById";
    LOG.logInfoEntering(methodName, new Object[] {pId});

    TagAssignmentDataObject pojo = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagAssignmentDBAccess dbAccess = new TagAssignmentDBAccess(transaction);
      pojo = dbAccess.getTagAssignmentById(pId);
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }

}
