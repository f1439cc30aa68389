package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.TagDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.TagDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the API layer of Tag entity. Create, Update, Delete and Get
 * operations are here.
 */
public class TagAPI extends AbstractFlexDeployAPI {

  private static final String CLZ_NAM = TagAPI.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * This method is used to persist {@link TagDataObject} to the database
   * 
   * @param pTagDataObject {@link TagDataObject} to persist
   * @return the inserted {@link TagDataObject} with generated identifier
   */
  public TagDataObject createTag(TagDataObject pTagDataObject) {

    String methodName = "createTag";
    LOG.logInfoEntering(methodName, new Object[] {pTagDataObject});
    TagDataObject newTag = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagDBAccess dbAccess = new TagDBAccess(transaction);
      newTag = dbAccess.createTag(pTagDataObject);
      transaction.commit();
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName, newTag);

    return newTag;
  }
  
  /**
   * This mehod is used to persist list of {@link TagDataObject} to the database
   * 
   * @param pTagDataObjects list of tag data objects for creation
   * @return list of the inserted TagDataObjects with their newly generated ids
   */
  public List<TagDataObject> createTags(List<TagDataObject> pTagDataObjects) {

    String methodName = "createTags";
    LOG.logInfoEntering(methodName, new Object[] {pTagDataObjects});

    List<TagDataObject> tags = null;

    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagDBAccess dbAccess = new TagDBAccess(transaction);
      tags = dbAccess.createTags(pTagDataObjects);
      transaction.commit();
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName, tags);
    return tags;
    
  }
  
  /**
   * This method is used for partially updating a {@link TagDataObject}.
   * After updating it returns the updated DataObject.
   * 
   * @param pTagDataObject the tag attributes to update
   * @return the updated tag
   */
  public TagDataObject patchTag(TagDataObject pTagDataObject) {
    String methodName = "patchTag";
    LOG.logInfoEntering(methodName, new Object[] {pTagDataObject});
    TagDataObject newTag = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagDBAccess dbAccess = new TagDBAccess(transaction);
      newTag = dbAccess.patchTag(pTagDataObject);
      transaction.commit();
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName, newTag);
    return newTag;
  }
  
  /**
   * This method is used to update a tag record.
   * After updating it returns the updated DataObject.
   * 
   * @param pTagDataObject the tag attributes to update
   * @return updated TagDataObject
   */
  public TagDataObject updateTag(TagDataObject pTagDataObject) {
    String methodName = "updateTag";
    LOG.logInfoEntering(methodName, new Object[] {pTagDataObject});
    TagDataObject newTag = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagDBAccess dbAccess = new TagDBAccess(transaction);
      newTag = dbAccess.updateTag(pTagDataObject);
      transaction.commit();
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName, newTag);
    return newTag;
  }
  
  /**
   * This method can be used to delete the Tag given with its id.
   * Tag access of the session is checked first.
   * 
   * @param pTagId Tag ID to delete
   */
  public void deleteTag(Long pTagId) {
    String methodName = "deleteTag";
    LOG.logInfoEntering(methodName, new Object[] {pTagId});
    checkTagAccess();
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagDBAccess dbAccess = new TagDBAccess(transaction);
      dbAccess.deleteTagById(pTagId);
      transaction.commit();
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName);
  } 
  
  /**
   * This method returns the list of {@link TagDataObject} object for the given
   * {@link FlexDBQueryCriteria} using the order by criteria.
   * 
   * @param pQueryCriteria Query criteria for the tags
   * @param pOrderByCriteria Order by criteria
   * @param pPageInput DAO layer pagination input that has limit and offset for pagination
   * return PaginatedResponse of {@link TagDataObject}
   */
  public PaginatedResponse<TagDataObject> getTagsByQueryAndOrderCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
    String methodName = "getTagsByQueryAndOrderCriteria";
    LOG.logInfoEntering(methodName, new Object[] {pQueryCriteria, pOrderByCriteria, pPageInput});
    PaginatedResponse<TagDataObject> pojoList = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagDBAccess dbAccess = new TagDBAccess(transaction);    
      pojoList = dbAccess.getTagsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
      
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName, pojoList);
    return pojoList;
  }
  
  /**
   * This method returns the list of {@link TagDataObject} object for the given
   * list of Tag IDs
   * 
   * @param pKeys List of Tag IDSs to fetch
   * @return list of {@link TagDataObject}
   */
  public List<TagDataObject> getTagsIN(List<Long> pKeys) {
    String methodName = "getTagsIN";
    LOG.logInfoEntering(methodName, new Object[] {pKeys});

    List<TagDataObject> rows = new ArrayList<>();
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagDBAccess dbAccess = new TagDBAccess(transaction);
      rows = dbAccess.getTagsIN(pKeys);
      
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName);
    return rows;
  }
  
  /**
   * This method returns the list of {@link TagDataObject} object for the given
   * list of Tag keys
   * 
   * @param pKeys List of Tag keys to fetch
   * @return list of {@link TagDataObject}
   */
  public List<TagDataObject> getTagsINFromKeys(List<String> pKeys) {
    String methodName = "getTagsINFromKeys";
    LOG.logInfoEntering(methodName, new Object[] {pKeys});

    List<TagDataObject> rows = new ArrayList<>();
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagDBAccess dbAccess = new TagDBAccess(transaction);
      rows = dbAccess.getTagsINFromKeys(pKeys);
      
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName);
    return rows;
  }

  /**
   * Get {@link TagDataObject} from the DB given the tag id
   * 
   * @param pId ID of the Tag to fetch
   * @return populated TagDataObject
   */
  public TagDataObject getTagById(Long pId) {
    String methodName = "getTagById";
    LOG.logInfoEntering(methodName, new Object[] {pId});

    TagDataObject pojo = null;
    try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
      TagDBAccess dbAccess = new TagDBAccess(transaction);
      pojo = dbAccess.getTagById(pId);
    } catch (Exception e) {
      handleException(e);
    } 

    LOG.logInfoExiting(methodName, pojo);
    return pojo;
  }
}
