package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemDBRow;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemFieldDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.queries.propertykeydef.WorkItemPropertyKeyDefinitionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.propertykeydef.WorkItemPropertyKeyDefinitionQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemFieldGroupsQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.WorkItemFieldGroupsQueryResultRow;
import jaltenix.fd.model2.pojo.FieldDefinitionDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemFieldDataDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class FlxWorkItemFieldDataDBAccess extends AbstractDBAccess {
  
  private static final String CLZ_NAM = FlxWorkItemFieldDataDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  public FlxWorkItemFieldDataDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }    
  
  /**
   * Returns the final list of fields associated with the work item after going through the
   * two step process:
   * <ol>
   * <li> reconcileAndOrderWorkItemFields()</li>
   * <li> evaluateWorkItemFieldData()</li>
   * </ol>
   * Does not make any modifications to the database
   * @param pFlxWorkItemId
   * @return
   * @throws SQLException
   */
  public List<FlxWorkItemFieldDataDataObject> getWorkItemFieldData(Long pFlxWorkItemId) throws SQLException {
    String methodName="getWorkItemFieldData";
    LOG.logFinerEntering(methodName, pFlxWorkItemId);
        
    // Locks the work item row for the rest of the transaction, so concurrent readers and writers
    // of the same work item wait here even though this method writes nothing.
    FlxWorkItemDataObject workItem = FlxWorkItemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pFlxWorkItemId).toDataObject();
    
    // 1. Read all field data from the database for the work item
    List<FlxWorkItemFieldDataDataObject> workItemFieldDataList = readWorkItemFieldDataByWorkItemId(pFlxWorkItemId);
        
    // Passing false keeps stale field data rows in the database; they are only dropped from the
    // returned list.
    workItemFieldDataList = reconcileAndOrderWorkItemFields(workItem, workItemFieldDataList, false);
          
    // 2. Call the evaluation method. This will run through jint/script, and include 
    // logic impacting other fields (visible etc.)
    workItemFieldDataList = new FlxWorkItemFieldScriptDBAccess(getTransaction()).evaluateWorkItemFieldData(workItem, workItemFieldDataList, null, true);
        
    LOG.logFinerExiting(methodName, workItemFieldDataList);
    return workItemFieldDataList;
  }
  
  /**
   * Returns the final list of fields associated with the work item 
   * after going through the two step process:
   * <ol>
   * <li> reconcileAndOrderWorkItemFields()</li>
   * <li> evaluateWorkItemFieldData()</li>
   * </ol>
   * But also deletes field data records that are no longer needed, and after
   * the two step process creates any new entries for the work item field data
   * if new property definitions are added or updates any existing ones
   * 
   * @param pWorkItem - non null workItem
   * 
   * @return
   * @throws SQLException
   */
  public List<FlxWorkItemFieldDataDataObject> createOrUpdateWorkItemFieldData(FlxWorkItemDataObject pWorkItem) throws SQLException{
    String methodName="createOrUpdateWorkItemFieldData";
    LOG.logFinerEntering(methodName, pWorkItem);
        
    // 1. Read all field data from the database for the work item
    List<FlxWorkItemFieldDataDataObject> workItemFieldDataList = readWorkItemFieldDataByWorkItemId(pWorkItem.getFlxWorkItemId());
        
    // Passing true deletes field data rows whose property definition is no longer active for the
    // work item's type, so unlike getWorkItemFieldData this call changes the database before
    // evaluation runs.
    workItemFieldDataList = reconcileAndOrderWorkItemFields(pWorkItem, workItemFieldDataList, true);
          
    // 2. Call the evaluation method. This will run through jint/script, and include 
    // logic impacting other fields (visible etc.)
    workItemFieldDataList = new FlxWorkItemFieldScriptDBAccess(getTransaction()).evaluateWorkItemFieldData(pWorkItem, workItemFieldDataList, null, false);
    
    // 3. Save the work item field data
    insertAndUpdateWorkItemFieldData(pWorkItem.getFlxWorkItemId(), workItemFieldDataList);
    
    LOG.logFinerExiting(methodName, workItemFieldDataList);
    return workItemFieldDataList;
    
  }
  
  /**
   * Read the work item field data for the given work item id
   * @param pFlxWorkItemId
   * @return
   * @throws SQLException
   */
  private List<FlxWorkItemFieldDataDataObject> readWorkItemFieldDataByWorkItemId(Long pFlxWorkItemId) throws SQLException {
    // Field data is reached through the locked work item row, so the list reflects rows as seen
    // inside this transaction.
    FlxWorkItemDBRow wiRow = FlxWorkItemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pFlxWorkItemId);
    
    List<FlxWorkItemFieldDataDBRow> workItemFieldDataRows = wiRow.getFlxWorkItemFieldDataDBRows();
    
    List<FlxWorkItemFieldDataDataObject> workItemFieldDataList = workItemFieldDataRows.stream().map(row -> row.toDataObject()).collect(Collectors.toList());    
    
    return workItemFieldDataList; 
  }
  
  /**
   * Returns the ids of the active property key definitions for the given type.  This should be 
   * used for hiding / deleting field data.
   * @param pType
   * @return
   * @throws SQLException
   */
  private List<Long> getWorkItemPropertyKeyDefinitionIdsByType(String pType) throws SQLException {
    
    WorkItemPropertyKeyDefinitionQuery query = new WorkItemPropertyKeyDefinitionQuery();
    query.setTypeCode(pType);
    
    FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
    // Only active definitions are returned, so fields of inactive definitions fall out of the
    // reconciled list and are deleted when deletion is requested.
    queryCriteria.andEqual(WorkItemPropertyKeyDefinitionQueryResultRow.ISACTIVE_INDEX,"Y");
    query.setQueryCriteria(queryCriteria);
    
    // A limit of -1 is passed so that all matching definitions are fetched.
    List<WorkItemPropertyKeyDefinitionQueryResultRow> propertyKeyDefs = query.selectAll(getTransaction(), -1);
      
    // The order of these ids decides the order of the reconciled field list, because the caller
    // walks them in sequence.
    return propertyKeyDefs.stream().map(row -> row.getPropertyDefinitionId()).collect(Collectors.toList());
  }
  
  /**
   * 
   * @param pFlxWorkItem
   * @param pWorkItemFieldDataList
   * @param pDelete - if true, deletes any work item field data records that are not needed.
   * @return
   * @throws SQLException
   */
  private List<FlxWorkItemFieldDataDataObject> reconcileAndOrderWorkItemFields(FlxWorkItemDataObject pFlxWorkItem, List<FlxWorkItemFieldDataDataObject> pWorkItemFieldDataList, Boolean pDelete) throws SQLException{
    /**
     * To ensure every field has a field data in the database:
     * I. If there are any new property definitions that are not currently part of the field data for 
     *    the work item - i.e. new fields that are not part of existing work items - add field data
     *    records
     * II. If there are property definitions that have been removed from the product-versionlevel          
     *     but still some field data records in the database - i.e. existing work items associated with
     *     removed fields - delete the field data records
     */
    
    // Set up lookup map
    Map<Long,FlxWorkItemFieldDataDataObject> workItemFieldDataMap = new HashMap<Long,FlxWorkItemFieldDataDataObject>();
    // Keyed by property definition id; if two rows share an id, the later one replaces the earlier
    // in the map and is never deleted or returned.
    pWorkItemFieldDataList.stream().forEach((obj)->{
      FlxWorkItemFieldDataDataObject object = workItemFieldDataMap.put(obj.getPropertyDefinitionId(),obj);
    });
    
    // Get the property definition Ids by type
    List<Long> propertyDefIds = getWorkItemPropertyKeyDefinitionIdsByType(pFlxWorkItem.getType());
    
    // This will be the final ordered list of work item field data records
    List<FlxWorkItemFieldDataDataObject> workItemFieldDataList = new ArrayList<FlxWorkItemFieldDataDataObject>();

    // Scenario I 
    for(Long propertyDefId: propertyDefIds){
      // Removing, rather than reading, leaves in the map only rows with no active definition,
      // which is exactly the set deleted in Scenario II.
      FlxWorkItemFieldDataDataObject workItemFieldData = workItemFieldDataMap.remove(propertyDefId);
      
      // Replacement could use a new query to get turn the property definition id 
      // into the field definition object
      if(workItemFieldData!=null){
        
        // The field definition is always rebuilt from the cache, so stored rows pick up the
        // current definition metadata each time.
        PropertyDefinitionPOJO propertyDef = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(propertyDefId);
        FieldDefinitionDataObject fieldDef = new FieldDefinitionDataObject();
        fieldDef.fromPropertyDefinitionPOJO(propertyDef);
        workItemFieldData.setFieldDefinition(fieldDef);
        
      }else{
        // New entries get no field data id here; a database row is created for them only when
        // insertAndUpdateWorkItemFieldData runs.
        workItemFieldData = new FlxWorkItemFieldDataDataObject();
        
        PropertyDefinitionPOJO propertyDef = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(propertyDefId);
        FieldDefinitionDataObject fieldDef = new FieldDefinitionDataObject();
        fieldDef.fromPropertyDefinitionPOJO(propertyDef);
        workItemFieldData.setFieldDefinition(fieldDef);
        
        workItemFieldData.setPropertyDefinitionId(propertyDefId);
        workItemFieldData.setFlxWorkItemId(pFlxWorkItem.getFlxWorkItemId());
      }
      
      workItemFieldDataList.add(workItemFieldData);
    }
    // Scenario II 
    if (pDelete) {
      for(FlxWorkItemFieldDataDataObject workItemFieldData:workItemFieldDataMap.values()){
        // Each leftover row is deleted one statement at a time, matching on its field data id.
        FlexDeleteStatement<FlxWorkItemFieldDataDBRow> delete = new FlexDeleteStatement<FlxWorkItemFieldDataDBRow>(getTransaction(),FlxWorkItemFieldDataDBRow.getTableDef());
        delete = delete.andWhere(FlxWorkItemFieldDataDBRow.FLXWORKITEMFIELDDATAID_NAME, workItemFieldData.getFlxWorkItemFieldDataId());
        delete.execute();
      }
    }
    return workItemFieldDataList;
  }
  private void insertAndUpdateWorkItemFieldData(Long pFlxWorkItemId, List<FlxWorkItemFieldDataDataObject> pWorkItemFieldDataList) throws SQLException {
    // Save our changes back to the DB row by row
    FlxWorkItemDBRow wiRow = FlxWorkItemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pFlxWorkItemId);
    List<FlxWorkItemFieldDataDBRow> fieldDataRows = wiRow.getFlxWorkItemFieldDataDBRows();
    // Collectors.toMap throws IllegalStateException if two rows carry the same property definition
    // id, so this relies on at most one row per definition for a work item.
    Map<Long, FlxWorkItemFieldDataDBRow> fieldDataRowsMap = fieldDataRows.stream().collect(Collectors.toMap(row-> row.getPropertyDefinitionId(), row->row));
    
    for(FlxWorkItemFieldDataDataObject workItemFieldData: pWorkItemFieldDataList){
      // Rows are matched by property definition id rather than field data id, because new entries
      // from reconciliation have no field data id yet.
      FlxWorkItemFieldDataDBRow workItemFieldDataRow = fieldDataRowsMap.get(workItemFieldData.getPropertyDefinitionId());
      
      if (workItemFieldDataRow == null) {
        // Scenario I
        workItemFieldDataRow = FlxWorkItemFieldDataDBRow.getTableDef().createNewRow(getTransaction());
        // Keys are set before fromDataObject, so the new row carries its definition and work item
        // ids whether or not the data object copies them.
        workItemFieldDataRow.setPropertyDefinitionId(workItemFieldData.getPropertyDefinitionId());
        workItemFieldDataRow.setFlxWorkItemId(workItemFieldData.getFlxWorkItemId());
      }
      workItemFieldDataRow.fromDataObject(workItemFieldData);
      workItemFieldDataRow.insertOrUpdate(getTransaction());
    }
  }
  
  /**
   * Read the field groups associated with the work item
   * @param pWorkItem
   * @return
   * @throws SQLException
   */
  public List<PropertyKeyGroupDataObject> getFieldGroupsByWorkItemId(Long pWorkItem) throws SQLException{
    String methodName="getFieldGroupsByWorkItemId";
    LOG.logFinerEntering(methodName, pWorkItem);
        
    WorkItemFieldGroupsQuery query = new WorkItemFieldGroupsQuery();
    query.setWorkItemId(pWorkItem);
    
    // A limit of -1 is passed so that all groups for the work item are returned.
    List<WorkItemFieldGroupsQueryResultRow> workItemFieldGroupRows = query.selectAll(getTransaction(), -1);
    
    List<PropertyKeyGroupDataObject> propertyKeyGroups = new ArrayList<PropertyKeyGroupDataObject>();
    
    for(WorkItemFieldGroupsQueryResultRow row:workItemFieldGroupRows){
      PropertyKeyGroupDataObject propertyKeyGroup = new PropertyKeyGroupDataObject();
      propertyKeyGroup.setGroupKey(row.getGroupKey());
      propertyKeyGroup.setName(row.getName());
      propertyKeyGroup.setIconLink(row.getIconLink());
      propertyKeyGroup.setSortNumber(row.getSortNumber());
      propertyKeyGroups.add(propertyKeyGroup);
    }
        
    LOG.logFinerExiting(methodName, propertyKeyGroups);
    return propertyKeyGroups;
  }
  
  /**
   * Save a single field - returns all work item field data
   * @param pFlxWorkItemId
   * @param pFieldName
   * @param pValue
   * @return
   * @throws SQLException
   */
  public List<FlxWorkItemFieldDataDataObject> saveWorkItemFieldDataByName(Long pFlxWorkItemId, String pFieldName, Serializable pValue) throws SQLException {
    String methodName="saveWorkItemFieldDataByName";
    LOG.logFinerEntering(methodName, pFlxWorkItemId,pFieldName,pValue);
    
    FlxWorkItemFieldDataDataObject changedField = null;
    
    FlxWorkItemDataObject workItem = FlxWorkItemDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pFlxWorkItemId).toDataObject();
    
    List<FlxWorkItemFieldDataDataObject> listFromDatabase = readWorkItemFieldDataByWorkItemId(pFlxWorkItemId);
   
    // need a list with specific rows
    List<FlxWorkItemFieldDataDataObject> allFields = reconcileAndOrderWorkItemFields(workItem, listFromDatabase, true);
    
    // find the field in list and set data on it
    
    Optional<FlxWorkItemFieldDataDataObject> opt = allFields.stream().filter(field ->   
      field.getFieldDefinition().getPropertyKeyName().equalsIgnoreCase(pFieldName)
    ).findFirst();
    
    if(!opt.isPresent()){
      // Thrown when no active definition for the work item's type has this name, including when
      // the data row exists but its definition is inactive.
      throw new FlexDeployRowNotFoundException(pFieldName,"Field Name");
    }
   
    changedField = opt.get();
    changedField.setFieldData(pValue);
        
    // The changed field is passed in so evaluation can apply logic triggered by it, such as
    // changing visibility of other fields.
    allFields = new FlxWorkItemFieldScriptDBAccess(getTransaction()).evaluateWorkItemFieldData(workItem, allFields, changedField, false);
    
    // Loop through the field data to look for the changed field - confirm is valid or throw exception
    for (FlxWorkItemFieldDataDataObject fieldData: allFields) {
      if (fieldData.getFieldDefinition().getPropertyDefinitionId().equals(changedField.getPropertyDefinitionId())) {
        // Only an explicit false counts as invalid; a null validity flag lets the save go ahead.
        if (fieldData.getFieldDefinition().getIsValid()!= null && fieldData.getFieldDefinition().getIsValid() == false) {
          // Validation failure throws before anything is saved, though deletions from
          // reconciliation have already run in this transaction.
          throw new FlexDeployValidationException("FDML-37410", fieldData.getFieldDefinition().getValidationMessage());
        }
        // Stops at the first field with the changed field's definition id, since reconciliation
        // yields one entry per definition.
        break;
      }
    }

    // 3. Save the work item field data
    insertAndUpdateWorkItemFieldData(pFlxWorkItemId, allFields);
    
    LOG.logFinerExiting(methodName, allFields);
    
    return allFields;  
  }
}
