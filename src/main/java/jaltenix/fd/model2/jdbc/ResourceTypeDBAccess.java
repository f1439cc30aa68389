package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.ResourceTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ResourceTypeTableDef;
import jaltenix.fd.model2.pojo.ResourceTypeDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access for resource types; every method runs its reads and writes on the transaction
 * supplied at construction, so they commit or roll back together with the caller's other work.
 */
public class ResourceTypeDBAccess extends AbstractDBAccess
{
  private static final String CLZ_NAM = ResourceTypeDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Instantiates a new ResourceType DB access.
   *
   * @param pFlexDeployAPITransaction the flex deploy API transaction
   */
  public ResourceTypeDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
  {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Gets the ResourceType.
   *
   * @param pResourceTypeId the ResourceType id
   * @returns Returns ResourceType or null, if it doesn't exist
   * @throws SQLException         the SQL exception
   */
  public ResourceTypeDataObject getResourceType(Long pResourceTypeId) throws SQLException
  {
    String methodName = "getResourceType";
    LOG.logFinerEntering(methodName, pResourceTypeId);
    // A missing id yields null rather than an exception, and callers must check for it.
    ResourceTypeDBRow row = ResourceTypeDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pResourceTypeId);
    ResourceTypeDataObject result = null;

    if (row != null)
    {
      result = row.toDataObject();
    }

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  /**
   * Gets the ResourceType.
   *
   * @param pResourceTypeName the ResourceType name
   * @returns Returns ResourceType or null, if it doesn't exist
   * @throws SQLException         the SQL exception
   */
  public ResourceTypeDataObject getResourceType(String pResourceTypeName) throws SQLException
  {
    String methodName = "getResourceType";
    LOG.logFinerEntering(methodName, pResourceTypeName);
    ResourceTypeDataObject result = null;

    FlexDBQueryCriteria criteria = ResourceTypeDBRow.getTableDef().createQueryCriteria();
    // Matches the name exactly; when more than one row carries the name, which one comes back
    // depends on selectOne.
    criteria.andEqual(ResourceTypeDBRow.RESOURCETYPENAME_INDEX, pResourceTypeName);

    ResourceTypeDBRow row = ResourceTypeDBRow.getTableDef().selectOne(getTransaction(), criteria);

    if (row != null)
    {
      result = row.toDataObject();
    }

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  /**
   * Gets the Resource Types IN.
   *
   * @param keys the resource list
   * @returns list of Resource Types matching input key list
   * @throws SQLException         the SQL exception
   */
  public List<ResourceTypeDataObject> getResourceTypesIN(List<Long> keys) throws SQLException
  {
    final String methodName = "getResourceTypesIN";
    LOG.logFinerEntering(methodName, keys);

    FlexDBQueryCriteria criteria = ResourceTypeDBRow.getTableDef().createQueryCriteria();
    // Ids with no matching row are silently left out, so the result can be shorter than the key
    // list and is not in key order.
    criteria.andIN(ResourceTypeDBRow.RESOURCETYPEID_INDEX, keys);

    List<ResourceTypeDBRow> resourceTypes = ResourceTypeDBRow.getTableDef().selectAll(getTransaction(), criteria);
    List<ResourceTypeDataObject> pojoList = new ArrayList<ResourceTypeDataObject>();
    for (ResourceTypeDBRow row : resourceTypes)
    {
      pojoList.add(row.toDataObject());
    }

    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Creates the ResourceType.
   *
   * @param pResourceTypeDataObject the ResourceType pojo(data object)
   * @return the ResourceType POJO
   * @throws SQLException         the SQL exception
   */
  public ResourceTypeDataObject createResourceType(ResourceTypeDataObject pResourceTypeDataObject) throws SQLException
  {
    String methodName = "createResourceType";
    LOG.logFinerEntering(methodName, pResourceTypeDataObject);

    ResourceTypeDBRow row = ResourceTypeDBRow.getTableDef().createNewRow(getTransaction());
    // The row is created on the transaction before the data object is copied in, so values
    // produced by createNewRow may be replaced by whatever the data object carries.
    row.fromDataObject(pResourceTypeDataObject);

    row.insert(getTransaction());
    // Converts the row after the insert, so the returned object reflects what was written rather
    // than the caller's input.
    ResourceTypeDataObject result = row.toDataObject();

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Delete the ResourceType.
   *
   * @param pResourceTypeId the ResourceType id
   * @throws SQLException         the SQL exception
   */
  public void deleteResourceType(Long pResourceTypeId) throws SQLException
  {
    String methodName = "deleteResourceType";
    LOG.logFinerEntering(methodName, pResourceTypeId);
    ResourceTypeDBRow row = ResourceTypeDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pResourceTypeId);

    // Deleting an id that does not exist is a no-op, not an error.
    if (row != null)
    {
      row.delete(getTransaction());
    }

    LOG.logFinerExiting(methodName);
  }

  /**
   * Update the ResourceType.
   *
   * @param pResourceTypeDataObject the ResourceType pojo(data object)
   * @return the ResourceType Pojo
   * @throws SQLException         the SQL exception
   */
  public ResourceTypeDataObject updateResourceType(ResourceTypeDataObject pResourceTypeDataObject) throws SQLException
  {
    String methodName = "updateResourceType";
    LOG.logFinerEntering(methodName, pResourceTypeDataObject);

    // Locks the row for the rest of the transaction; an unknown id gives a null row and the next
    // line throws a NullPointerException.
    ResourceTypeDBRow row = ResourceTypeDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pResourceTypeDataObject.getResourceTypeId());
    // Full replace: every field is copied from the data object, including nulls, unlike
    // patchResourceType.
    row.fromDataObject(pResourceTypeDataObject);

    row.update(getTransaction());
    ResourceTypeDataObject result = row.toDataObject();

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  /**
   * Patch the ResourceType.
   *
   * @param pResourceTypeDataObject the ResourceType pojo(data object)
   * @return the ResourceType Pojo
   * @throws SQLException         the SQL exception
   */
  public ResourceTypeDataObject patchResourceType(ResourceTypeDataObject pResourceTypeDataObject) throws SQLException
  {
    final String methodName = "patchResourceType";
    LOG.logFinerEntering(methodName, pResourceTypeDataObject);

    // Only a null object is rejected; a null id passes validation and leaves row null, which fails
    // on the first setter or on update.
    validate(pResourceTypeDataObject);

    // Unlike updateResourceType, this read takes no row lock.
    ResourceTypeDBRow row = ResourceTypeDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pResourceTypeDataObject.getResourceTypeId());

    // Patch semantics: a null field means leave it unchanged, so a patch cannot clear a column to
    // null.
    if (pResourceTypeDataObject.getResourceTypeName() != null)
    {
      row.setResourceTypeName(pResourceTypeDataObject.getResourceTypeName());
    }
    if (pResourceTypeDataObject.getIsActive() != null)
    {
      // The inner null check can never be true here because the outer if already excludes null;
      // true/false map to Y/N.
      row.setIsActive(pResourceTypeDataObject.getIsActive() == null ? "Y" : FlexDeployCommonUtils.booleanToYesNoString(pResourceTypeDataObject.getIsActive()));
    }
    if (pResourceTypeDataObject.getDescription() != null)
    {
      row.setDescription(pResourceTypeDataObject.getDescription());
    }

    row.update(getTransaction());
    ResourceTypeDataObject result = row.toDataObject();

    LOG.logFinerExiting(methodName, result);

    return result;
  }

  private void validate(ResourceTypeDataObject pPojo)
  {
    if (pPojo == null)
    {
      throw new FlexDeployMissingRequiredInputException("ResourceType");
    }
  }

  /**
   * Search for resourceTypes.
   *
   * @param pSearchParams   search params pojo
   * @param pFlexPageInput search page params 
   * @return paginated response
   * @throws SQLException
   */
  public PaginatedResponse<ResourceTypeDataObject> searchResourceTypes(ResourceTypeDataObject pSearchParams, FlexPageInput pFlexPageInput) throws SQLException
  {
    final String methodName = "searchResourceTypes";
    LOG.logFinerEntering(methodName, pSearchParams, pFlexPageInput);

    // create query criteria and add whatever search parameters are passed in
    FlexDBQueryCriteria criteria = ResourceTypeDBRow.getTableDef().createQueryCriteria();
    // Each filter is added only when its value is present, so an empty search object returns every
    // resource type, one page at a time.
    if (pSearchParams.getResourceTypeId() != null)
    {
    	criteria.andEqual(ResourceTypeDBRow.RESOURCETYPEID_INDEX, pSearchParams.getResourceTypeId());
    }

    // Name and owner type use a case-insensitive LIKE, so any wildcard characters the caller
    // passes act as a pattern rather than literal text.
    if (FlexCommonUtils.isNotEmpty(pSearchParams.getResourceTypeName()) )
    {
        criteria.andLikeIgnoreCase(ResourceTypeDBRow.RESOURCETYPENAME_INDEX, pSearchParams.getResourceTypeName());
    }

    if (FlexCommonUtils.isNotEmpty(pSearchParams.getOwnerType()) )
    {
        criteria.andLikeIgnoreCase(ResourceTypeDBRow.OWNERTYPE_INDEX, pSearchParams.getOwnerType());
    }

    if (pSearchParams.getIsActive() != null)
    {
      criteria.andEqual(ResourceTypeDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsActive()));
    }

    FlexDBOrderByCriteria orderBy = ResourceTypeDBRow.getTableDef().createOrderByCriteria();
    // Sorting by primary id keeps page boundaries stable between requests.
    orderBy.ascending(ResourceTypeDBRow.RESOURCETYPEID_INDEX);

    PaginatedResponse<ResourceTypeDBRow> response = ResourceTypeDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pFlexPageInput);
    List<ResourceTypeDataObject> pojoList = new ArrayList<ResourceTypeDataObject>();
    for (ResourceTypeDBRow row : response.getItems())
    {
      pojoList.add(row.toDataObject());
    }

    // The copy constructor keeps the paging totals from the row response; only the items are
    // swapped for data objects.
    PaginatedResponse<ResourceTypeDataObject> result = new PaginatedResponse<ResourceTypeDataObject>(response);
    result.setItems(pojoList);
    LOG.logFinerExiting(methodName, result);

    return result;
  }
  /**
   * Retrieves list of resource Types by query criteria.
   * 
   * @param pQueryCriteria - FlexDBQueryCriteria
   * @param pOrderByCriteria - FlexDBOrderByCriteria
   * @param pPageInput - FlexPageInput
   * @return response - paginated response
   * @throws SQLException
   */
  public PaginatedResponse<ResourceTypeDataObject> getResourceTypeByQueryAndOrderCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
      throws SQLException
  {
    final String methodName = "getResourceTypeByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

    // Uses the caller's criteria and ordering unchanged; with no order-by, rows may move between
    // pages.
    PaginatedResponse<ResourceTypeDBRow> rows = ResourceTypeTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
    List<ResourceTypeDataObject> pojoList = new ArrayList<ResourceTypeDataObject>();

    for (ResourceTypeDBRow row : rows.getItems())
    {
      pojoList.add(row.toDataObject());
    }

    PaginatedResponse<ResourceTypeDataObject> response = new PaginatedResponse<ResourceTypeDataObject>(rows);
    response.setItems(pojoList);

    LOG.logFinerExiting(methodName, response);

    return response;
  }

  /**
   * Get resource type IDs to names map.
   * 
   * @return the resource type ID/name map
   * @throws SQLException 
   */
  public Map<Long, String> getResourceTypeIdAndNames() throws SQLException
  {
    Map<Long, String> map = new HashMap<Long, String>();

    // Selects only the id and name columns, so other getters on these partial rows are not
    // populated.
    FlexSelectPartialStatement<ResourceTypeDBRow> stmt = new FlexSelectPartialStatement<ResourceTypeDBRow>(getTransaction(), ResourceTypeDBRow.getTableDef(), -1);
    stmt.select(ResourceTypeDBRow.RESOURCETYPEID_NAME);
    stmt.select(ResourceTypeDBRow.RESOURCETYPENAME_NAME);
    stmt.execute();
    List<ResourceTypeDBRow> rows = stmt.getRows();
    if (rows != null)
    {
      for (ResourceTypeDBRow row : rows)
      {
        // Ids are the primary key, so no entries collide in this map.
        map.put(row.getResourceTypeId(), row.getResourceTypeName());
      }

    }
    return map;
  }

  /**
   * Get resource type Names to IDs map.
   * 
   * @return the resource type name/ID map
   * @throws SQLException 
   */
  public Map<String, Long> getResourceTypeNameAndIds() throws SQLException
  {
    Map<String, Long> map = new HashMap<String, Long>();

    FlexSelectPartialStatement<ResourceTypeDBRow> stmt = new FlexSelectPartialStatement<ResourceTypeDBRow>(getTransaction(), ResourceTypeDBRow.getTableDef(), -1);
    stmt.select(ResourceTypeDBRow.RESOURCETYPEID_NAME);
    stmt.select(ResourceTypeDBRow.RESOURCETYPENAME_NAME);
    stmt.execute();
    List<ResourceTypeDBRow> rows = stmt.getRows();
    if (rows != null)
    {
      for (ResourceTypeDBRow row : rows)
      {
        // Should two rows share a name, the later row silently overwrites the earlier id.
        map.put(row.getResourceTypeName(), row.getResourceTypeId());
      }
    }
    return map;
  }
}
