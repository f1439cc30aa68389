/*
 * Maps property key definitions whose scope is "WORKITEM" to work item field objects and back, and
 * keeps each definition's list of work item type codes in step with it. Reads build a query on the
 * definition table, load the matching rows, batch-read their joined type-field rows, and convert
 * each row into a field object holding the definition plus its type codes. Writes first check that
 * the target group exists, then insert, update or patch the definition row, and finally rebuild
 * its type-field mappings through manageWorkItemTypeFields. Every call runs inside the transaction
 * handed to the constructor.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemTypeFieldDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeFieldDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages Flex WorkItem Fields, which are Property Key Definitions scoped to WorkItem. <br>
 * <br>
 * Flex WorkItem Fields are managed in groups, and their sort priority is handled automatically. Flex WorkItem
 * Fields are also mapped to one or more Flex WorkItemType values, so this service manages that mapping as well.
 *
 */
public class FlxWorkItemFieldDBAccess extends AbstractDBAccess {

  private static final String CLZ_NAM = FlxWorkItemFieldDBAccess.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public FlxWorkItemFieldDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Converts a list of definition rows into field objects; an empty or null list gives an empty
   * result without touching the database.
   */
  private List<FlxWorkItemFieldDataObject> toFlxWorkItemFields(List<PropertyKeyDefinitionDBRow> pPropertyDefinitionRows)
          throws SQLException {
    String methodName = "toFlxWorkItemFields";
    LOG.logFinerEntering(methodName, new Object[] { pPropertyDefinitionRows });

    List<FlxWorkItemFieldDataObject> results = new ArrayList<>();
    if (FlexCommonUtils.isNotEmpty(pPropertyDefinitionRows)) {
      // The join definition is taken from the first row and then used for the whole list.
      FlexRowJoinDef<PropertyKeyDefinitionDBRow, FlxWorkItemTypeFieldDBRow> flxWorkItemTypeFieldJoinDef = pPropertyDefinitionRows
              .get(0).getFlxWorkItemTypeFieldJoinDef();
      ReadJoinedDBRows<PropertyKeyDefinitionDBRow, FlxWorkItemTypeFieldDBRow> util = new ReadJoinedDBRows<>(
              FlexDeployAPITransaction.getCurrent(), pPropertyDefinitionRows, flxWorkItemTypeFieldJoinDef);
      // Child type-field rows are read once for all parent rows before the loop, so that
      // toFlxWorkItemField can take each row's mappings without its own query.
      util.readChildRows();
      for (PropertyKeyDefinitionDBRow propDefRow : pPropertyDefinitionRows) {
        FlxWorkItemFieldDataObject flxWorkItemField = toFlxWorkItemField(propDefRow);
        results.add(flxWorkItemField);
      }
    }
    LOG.logFinerExiting(methodName, results);
    return results;
  }

  /**
   * Builds one field object from the row's definition and the work item type code of each joined
   * type-field row, in the order the row returns them.
   */
  private FlxWorkItemFieldDataObject toFlxWorkItemField(PropertyKeyDefinitionDBRow pPropertyDefinitionRow)
          throws SQLException {
    String methodName = "toFlxWorkItemField";
    LOG.logFinerEntering(methodName, new Object[] { pPropertyDefinitionRow });

    FlxWorkItemFieldDataObject flxWorkItemField = new FlxWorkItemFieldDataObject();
    flxWorkItemField.setPropertyKeyDefinition(pPropertyDefinitionRow.toDataObject());
    List<String> workItemTypeCodes = new ArrayList<>();
    pPropertyDefinitionRow.getFlxWorkItemTypeFieldDBRows().stream()
            .forEach(row -> workItemTypeCodes.add(row.getWorkItemTypeCode()));
    flxWorkItemField.setFlxWorkItemTypeCodes(workItemTypeCodes);

    LOG.logFinerExiting(methodName, pPropertyDefinitionRow);
    return flxWorkItemField;
  }

  /**
   * Runs a caller-built query limited to the work item scope and returns one page of converted
   * fields, keeping the paging data from the row response.
   */
  public PaginatedResponse<FlxWorkItemFieldDataObject> getFlxWorkItemFieldsByQueryAndOrderCriteria(
      FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
          throws SQLException {
    String methodName = "getFlxWorkItemFieldsByQueryAndOrderCriteria";
    LOG.logFinerEntering("getFlxWorkItemFieldsByQueryAndOrderCriteria",
            new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
    // The scope condition is added to the caller's own criteria object, so the caller's criteria
    // keep this condition after the call.
    pQueryCriteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYSCOPE_INDEX, "WORKITEM");
    PaginatedResponse<PropertyKeyDefinitionDBRow> propDefRows = PropertyKeyDefinitionDBRow.getTableDef().selectAll2(
            getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
    // The paginated wrapper is copied from the row response, and its items are then replaced with
    // the converted field objects.
    PaginatedResponse<FlxWorkItemFieldDataObject> result = new PaginatedResponse<>(propDefRows);
    result.setItems(toFlxWorkItemFields(propDefRows.getItems()));
    LOG.logFinerExiting("getFlxWorkItemFieldsByQueryAndOrderCriteria", result);
    return result;
  }

  /**
   * Returns null when no definition has this id, and also when the id belongs to a definition
   * outside the work item scope.
   */
  public FlxWorkItemFieldDataObject getFlxWorkItemFieldById(Long pId) throws SQLException {
    String methodName = "getFlxWorkItemFieldById";
    LOG.logFinerEntering("getFlxWorkItemFieldById", new Object[] { pId });
    FlexDBQueryCriteria queryCriteria = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();
    queryCriteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYSCOPE_INDEX, "WORKITEM");
    queryCriteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYDEFINITIONID_INDEX, pId);
    PropertyKeyDefinitionDBRow propDefRow = PropertyKeyDefinitionDBRow.getTableDef()
            .selectOne(getTransaction(), queryCriteria);
    FlxWorkItemFieldDataObject result = null;
    if (propDefRow != null) {
      result = toFlxWorkItemField(propDefRow);
    }
    LOG.logFinerExiting("getFlxWorkItemFieldById", result);
    return result;
  }

  /**
   * Loads the work item fields whose ids are in the given list; ids of non-work-item definitions
   * or of missing rows are simply absent from the result.
   */
  public List<FlxWorkItemFieldDataObject> getFlxWorkItemFieldsIN(List<Long> pIds) throws SQLException {
    String methodName = "getFlxWorkItemFieldsIN";
    LOG.logFinerEntering("getFlxWorkItemFieldsIN", new Object[] { pIds });
    FlexDBQueryCriteria queryCriteria = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();
    queryCriteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYSCOPE_INDEX, "WORKITEM");
    queryCriteria.andIN(PropertyKeyDefinitionDBRow.PROPERTYDEFINITIONID_INDEX, pIds);
    List<PropertyKeyDefinitionDBRow> propDefRows = PropertyKeyDefinitionDBRow.getTableDef().selectAll(getTransaction(),
            queryCriteria);
    List<FlxWorkItemFieldDataObject> results = toFlxWorkItemFields(propDefRows);
    LOG.logFinerExiting("getFlxWorkItemFieldsIN", results);
    return results;
  }

  /**
   * Replaces the full contents of a field group with the given list, setting scope, group and sort
   * order on each field, then deletes the group's stored fields that were not passed in. A null
   * list therefore deletes every work item field in the group.
   */
  public List<FlxWorkItemFieldDataObject> saveFlxWorkItemFields(List<FlxWorkItemFieldDataObject> pPojos,
          String pGroupCode) throws SQLException {
    String methodName = "saveFlxWorkItemFields";
    LOG.logFinerEntering("saveFlxWorkItemFields", new Object[] { pPojos, pGroupCode });

    // The group must exist before anything is written; otherwise a not-found exception is thrown
    // and no rows are changed.
    PropertyKeyGroupDBRow propGroup = PropertyKeyGroupDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
            pGroupCode);
    if (propGroup == null) {
      throw new FlexDeployRowNotFoundException(pGroupCode, "Flex Work Item Field Group");
    }

    // Map from id to stored row for the group; entries are removed as fields are matched, so the
    // ones left at the end are the rows to delete.
    Map<Long, PropertyKeyDefinitionDBRow> existingWorkItemFieldRowsMap = getExistingWorkItemFieldRowsMap(pGroupCode);

    List<FlxWorkItemFieldDataObject> updatedWorkItemFields = new ArrayList<>();
    // Counter for sort positions, so fields passed as [A, B, C] get sort numbers 0, 1 and 2 in
    // list order.
    Integer sortNum = Integer.valueOf(0);
    if (pPojos != null) {
      for (FlxWorkItemFieldDataObject pojo : pPojos) {
        // Scope and group are forced on the caller's object before it is copied into the row, so a
        // field always ends up in this group whatever group key it carried.
        pojo.getPropertyKeyDefinition().setPropertyScope("WORKITEM");
        pojo.getPropertyKeyDefinition().setGroupKey(pGroupCode);
        PropertyKeyDefinitionDataObject propDefObj = pojo.getPropertyKeyDefinition();
        Long propDefId = propDefObj.getPropertyDefinitionId();
        int intValue;
        if (pGroupCode.equals(propDefObj.getGroupKey())) {
          intValue = sortNum.intValue();
          sortNum = Integer.valueOf(sortNum.intValue() + 1);
        } else {
          intValue = 99999999;
        }
        propDefObj.setSortNumber(intValue);
        // Removing the entry both finds the stored row and marks it as kept; a field with no id or
        // an id not in this group finds nothing and gets a new row.
        PropertyKeyDefinitionDBRow propDefRow = existingWorkItemFieldRowsMap.remove(propDefId);
        if (propDefRow == null) {
          propDefRow = PropertyKeyDefinitionDBRow.getTableDef().createNewRow(getTransaction());
        }
        // The scope is set again on the row after copying, so the stored row keeps "WORKITEM" no
        // matter what fromDataObject wrote.
        propDefRow.fromDataObject(propDefObj);
        propDefRow.setPropertyScope("WORKITEM");
        propDefRow.insertOrUpdate(getTransaction());
        // The returned object is rebuilt from the saved row, so it carries the row's data, such as
        // the id of a new row, together with the requested type codes.
        pojo = manageWorkItemTypeFields(propDefRow, pojo.getFlxWorkItemTypeCodes());
        updatedWorkItemFields.add(pojo);
      }
    }

    // Rows of the group that were not passed in are removed
    for (PropertyKeyDefinitionDBRow deleteRow : existingWorkItemFieldRowsMap.values()) {
      // For example, stored ids {10, 11, 12} with fields passed for 10 and 12 leave only 11 here,
      // and 11 is deleted.
      deleteRow.delete(getTransaction());
    }

    LOG.logInfoExiting("saveFlxWorkItemFields", updatedWorkItemFields);
    return updatedWorkItemFields;
  }

  /**
   * Loads every work item scoped definition in the given group, keyed by definition id.
   */
  private Map<Long, PropertyKeyDefinitionDBRow> getExistingWorkItemFieldRowsMap(String pCode) throws SQLException {
    FlexDBQueryCriteria queryCriteria = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();
    queryCriteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYSCOPE_INDEX, "WORKITEM");
    queryCriteria.andEqual(PropertyKeyDefinitionDBRow.GROUPKEY_INDEX, pCode);
    List<PropertyKeyDefinitionDBRow> rows = PropertyKeyDefinitionDBRow.getTableDef().selectAll(getTransaction(),
            queryCriteria);
    Map<Long, PropertyKeyDefinitionDBRow> rowsMap = new HashMap<>();
    rows.stream().forEach(field -> rowsMap.put(field.getPropertyDefinitionId(), field));
    return rowsMap;
  }

  /**
   * Rewrites the type mappings of one definition from a list of codes and returns a field object
   * for it. The definition row must already hold its id, since each mapping is built from it.
   */
  private FlxWorkItemFieldDataObject manageWorkItemTypeFields(PropertyKeyDefinitionDBRow pPropertyDefinitionRow,
          List<String> pWorkItemTypeCodes) throws SQLException {
    // Build the FlxWorkItemTypeFieldDataObject list to pass into
    // pPropertyDefinitionRow.manageFlxWorkItemTypeFieldMappings.
    Long propDefId = pPropertyDefinitionRow.getPropertyDefinitionId();
    // A null code list gives an empty mapping list, which is passed on in the same way as an
    // explicitly empty list.
    List<FlxWorkItemTypeFieldDataObject> workitemTypeFields = new ArrayList<>();
    if (pWorkItemTypeCodes != null) {
      for (String code : pWorkItemTypeCodes) {
        FlxWorkItemTypeFieldDataObject workItemTypeField = new FlxWorkItemTypeFieldDataObject();
        workItemTypeField.setPropertyDefinitionId(propDefId);
        workItemTypeField.setWorkItemTypeCode(code);
        workitemTypeFields.add(workItemTypeField);
      }
    }

    // This call should manage the db insert/update/delete records based on what the caller passes in (if they pass
    // something in)
    Boolean typeFieldRowsChanged = pPropertyDefinitionRow.manageFlxWorkItemTypeFieldMappings(workitemTypeFields);
    // A row that is not new is updated again, with a flag telling whether its type-field rows
    // changed, so the mapping changes are written with it.
    if (!pPropertyDefinitionRow.isNew()) {
      pPropertyDefinitionRow.update(getTransaction(), typeFieldRowsChanged.booleanValue());
    }
    // Return the WorkItemField object, which needs the
    // propdef and the code list.
    FlxWorkItemFieldDataObject workItemField = new FlxWorkItemFieldDataObject();
    workItemField.setPropertyKeyDefinition(pPropertyDefinitionRow.toDataObject());
    // The codes in the result are the list the caller passed, including null, and not a fresh read
    // of the stored mappings.
    workItemField.setFlxWorkItemTypeCodes(pWorkItemTypeCodes);
    return workItemField;
  }

  /**
   * Searches work item fields by example: each non-null property of the given definition adds one
   * condition, and the results come back one page at a time in ascending id order. The example's
   * property key definition must be set, because it is read without a null check.
   */
  public PaginatedResponse<FlxWorkItemFieldDataObject> searchFlxWorkItemFields(FlxWorkItemFieldDataObject pPojo,
          FlexPageInput pFlexPageInput) throws SQLException {
    String methodName = "searchFlxWorkItemFields";
    LOG.logFinestEntering(methodName, new Object[] { pPojo, pFlexPageInput });

    FlexDBQueryCriteria criteria = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();

    // Only the first type code in the list is used; the ids of definitions mapped to that code
    // limit the search.
    if (FlexCommonUtils.isNotEmpty(pPojo.getFlxWorkItemTypeCodes())) {
      List<Long> idsMatchingCodeType = new ArrayList<>();
      FlexDBQueryCriteria idSearchCriteria = FlxWorkItemTypeFieldDBRow.getTableDef().createQueryCriteria();
      idSearchCriteria.andEqual(FlxWorkItemTypeFieldDBRow.WORKITEMTYPECODE_INDEX, pPojo.getFlxWorkItemTypeCodes().get(0));
      List<FlxWorkItemTypeFieldDBRow> fieldRowList = FlxWorkItemTypeFieldDBRow.getTableDef()
              .selectAll(getTransaction(), idSearchCriteria);
      for (FlxWorkItemTypeFieldDBRow row : fieldRowList) {
        idsMatchingCodeType.add(row.getPropertyDefinitionId());
      }
      // The id limit from the type mapping is combined by AND with every other condition,
      // including an exact id match if one is given later.
      criteria.andIN(PropertyKeyDefinitionDBRow.PROPERTYDEFINITIONID_INDEX, idsMatchingCodeType);
    }
    // This is a Workitem field, so always add the condition to search for workitem
    // property scope.
    criteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYSCOPE_INDEX, "WORKITEM");

    final PropertyKeyDefinitionDataObject propKey = pPojo.getPropertyKeyDefinition();
    if (propKey.getPropertyDefinitionId() != null) {
      criteria.andEqual(PropertyKeyDefinitionDBRow.PROPERTYDEFINITIONID_INDEX, propKey.getPropertyDefinitionId());
    }

    if (propKey.getIsActive() != null) {
      // Boolean flags are stored as "Y" or "N", so true searches for "Y" and false for "N".
      criteria.andEqual(PropertyKeyDefinitionDBRow.ISACTIVE_INDEX, propKey.getIsActive() ? "Y" : "N");
    }
    if (propKey.getPropertyKeyName() != null) {
      // Name, display name, datatype and group use case-insensitive LIKE matching rather than
      // equality.
      criteria.andLikeIgnoreCase(PropertyKeyDefinitionDBRow.PROPERTYKEYNAME_INDEX, propKey.getPropertyKeyName());
    }
    if (propKey.getDisplayName() != null) {
      criteria.andLikeIgnoreCase(PropertyKeyDefinitionDBRow.DISPLAYNAME_INDEX, propKey.getDisplayName());
    }
    if (propKey.getIsRequired() != null) {
      criteria.andEqual(PropertyKeyDefinitionDBRow.ISREQUIRED_INDEX, propKey.getIsRequired() ? "Y" : "N");
    }
    if (propKey.getPropertyKeyDatatype() != null) {
      // The datatype is matched by its enum constant name.
      criteria.andLikeIgnoreCase(PropertyKeyDefinitionDBRow.PROPERTYKEYDATATYPE_INDEX, propKey.getPropertyKeyDatatype().name());
    }
    if (propKey.getGroupKey() != null) {
      criteria.andLikeIgnoreCase(PropertyKeyDefinitionDBRow.GROUPKEY_INDEX, propKey.getGroupKey());
    }

    FlexDBOrderByCriteria orderBy = PropertyKeyDefinitionDBRow.getTableDef().createOrderByCriteria();
    // Ordering by id keeps the paging stable between requests.
    orderBy.ascending(PropertyKeyDefinitionDBRow.PROPERTYDEFINITIONID_INDEX);
    PaginatedResponse<PropertyKeyDefinitionDBRow> response = PropertyKeyDefinitionDBRow.getTableDef().selectAll2(
            getTransaction(), criteria, orderBy, pFlexPageInput);
    PaginatedResponse<FlxWorkItemFieldDataObject> result = new PaginatedResponse<>(response);
    result.setItems(toFlxWorkItemFields(response.getItems()));
    LOG.logFinestExiting(methodName, result);
    return result;
  }

  /**
   * Will do a smart merge, only replacing values that are not null.
   * 
   * @param pDobj merge candidate
   * @return merge result
   * @throws SQLException if failure occurs
   */
  public FlxWorkItemFieldDataObject patchFlxWorkItemField(FlxWorkItemFieldDataObject pDobj) throws SQLException {
    String methodName = "patchFlxWorkItemField";
    LOG.logFinestEntering(methodName, new Object[] { pDobj });
    pDobj.getPropertyKeyDefinition().setPropertyScope("WORKITEM");
    // The row is selected for update by the given id, which locks it within the transaction while
    // it is changed.
    PropertyKeyDefinitionDBRow propDefRow = PropertyKeyDefinitionDBRow.getTableDef().selectByPrimaryKeyForUpdate(
            getTransaction(), pDobj.getPropertyKeyDefinition().getPropertyDefinitionId());
    PropertyKeyGroupDBRow propGroup = PropertyKeyGroupDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
            pDobj.getPropertyKeyDefinition().getGroupKey());
    if (propGroup == null) {
      throw new FlexDeployRowNotFoundException(pDobj.getPropertyKeyDefinition().getGroupKey(),
              "Flex Work Item Field Group");
    }
    // Only non-null values from the given definition are copied onto the stored row; the row is
    // updated before its mappings are handled.
    propDefRow.fromDataObjectPatch(pDobj.getPropertyKeyDefinition());
    propDefRow.update(getTransaction());
    // Type mappings are rebuilt only when a code list is given; null leaves the existing mappings
    // as they are.
    if (pDobj.getFlxWorkItemTypeCodes() != null) {
      manageWorkItemTypeFields(propDefRow, pDobj.getFlxWorkItemTypeCodes());
    }
    FlxWorkItemFieldDataObject result = toFlxWorkItemField(propDefRow);
    LOG.logFinestExiting(methodName, result);
    return result;
  }

  /**
   * Inserts a new work item field after checking that its group exists, then creates its type
   * mappings from the given codes.
   */
  public FlxWorkItemFieldDataObject createFlxWorkItemField(FlxWorkItemFieldDataObject pDobj) throws SQLException {
    String methodName = "createFlxWorkItemField";
    LOG.logFinestEntering(methodName, new Object[] { pDobj });
    pDobj.getPropertyKeyDefinition().setPropertyScope("WORKITEM");
    // The new row is created before the group check, but nothing is inserted unless the group
    // exists.
    PropertyKeyDefinitionDBRow propDefRow = PropertyKeyDefinitionDBRow.getTableDef().createNewRow(getTransaction());
    PropertyKeyGroupDBRow propGroup = PropertyKeyGroupDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
            pDobj.getPropertyKeyDefinition().getGroupKey());
    if (propGroup == null) {
      throw new FlexDeployRowNotFoundException(pDobj.getPropertyKeyDefinition().getGroupKey(),
              "Flex Work Item Field Group");
    }
    propDefRow.fromDataObject(pDobj.getPropertyKeyDefinition());
    // The insert must come before manageWorkItemTypeFields, because the mappings are built from
    // the row's definition id.
    propDefRow.insert(getTransaction());
    manageWorkItemTypeFields(propDefRow, pDobj.getFlxWorkItemTypeCodes());
    FlxWorkItemFieldDataObject result = toFlxWorkItemField(propDefRow);
    LOG.logFinestExiting(methodName, result);
    return result;
  }

  /**
   * Replaces a stored field's definition and type mappings with the given ones after checking that
   * the group exists; unlike patch, null values are copied too.
   */
  public FlxWorkItemFieldDataObject updateFlxWorkItemField(FlxWorkItemFieldDataObject pDobj) throws SQLException {
    String methodName = "updateFlxWorkItemField";
    LOG.logInfoEntering(methodName, new Object[] { pDobj });
    pDobj.getPropertyKeyDefinition().setPropertyScope("WORKITEM");
    PropertyKeyDefinitionDBRow propDefRow = PropertyKeyDefinitionDBRow.getTableDef().selectByPrimaryKeyForUpdate(
            getTransaction(), pDobj.getPropertyKeyDefinition().getPropertyDefinitionId());
    PropertyKeyGroupDBRow propGroup = PropertyKeyGroupDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
            pDobj.getPropertyKeyDefinition().getGroupKey());
    if (propGroup == null) {
      throw new FlexDeployRowNotFoundException(pDobj.getPropertyKeyDefinition().getGroupKey(),
              "Flex Work Item Field Group");
    }
    propDefRow.fromDataObject(pDobj.getPropertyKeyDefinition());
    propDefRow.update(getTransaction());
    // The mappings are always rebuilt here, so a null code list is handled like an empty one.
    manageWorkItemTypeFields(propDefRow, pDobj.getFlxWorkItemTypeCodes());
    FlxWorkItemFieldDataObject result = toFlxWorkItemField(propDefRow);
    LOG.logInfoExiting(methodName, result);
    return result;
  }

  /**
   * Deletes the definition with the given id; an id with no row is ignored without error.
   */
  public void deleteFlxWorkItemField(Long pFlxWorkItemFieldId) throws SQLException {
    String methodName = "deleteFlxWorkItemField";
    LOG.logInfoEntering(methodName, new Object[] { pFlxWorkItemFieldId });
    // The lookup is by primary key alone, with no work item scope condition.
    PropertyKeyDefinitionDBRow propDefRow = PropertyKeyDefinitionDBRow.getTableDef().selectByPrimaryKey(getTransaction(),
            pFlxWorkItemFieldId);
    if (propDefRow != null) {
      propDefRow.delete(getTransaction());
    }
    LOG.logInfoExiting(methodName);
  }

}
