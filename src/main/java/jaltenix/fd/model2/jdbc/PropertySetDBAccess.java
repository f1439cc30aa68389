/*
 * Reads, searches, creates and updates property sets and their key-definition mappings through the
 * JDBC framework's row classes. Lookups select PropertySetDBRow rows, read their key-definition
 * child rows, and turn each row into a PropertySetDataObject whose key definitions are ordered by
 * KeyDefinitionComparator. Saving numbers the incoming key definitions and creates or updates them
 * through PropertyKeyDefinitionDBAccess. It then lets the set row reconcile its mappings and
 * forces a row update only when they changed. updatePropertySet accepts only WORKFLOW-owned sets
 * whose definitions are scoped ENVINST or PROJECT, and a maintenance routine deletes duplicate
 * sets per owner.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyDefinitionDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetDBRow;
import jaltenix.fd.model2.jdbc.entities.PropertySetKeyDefDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PropertySetTableDef;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.PropertySetDataObject;
import jaltenix.fd.model2.pojo.PropertySetKeyDefDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.services.ListOfValuesService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Property Set DB Access class
 */
public class PropertySetDBAccess extends AbstractDBAccess
{
   private static final String CLZ_NAM = PropertySetDBAccess.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Constructor
    *
    * @param pFlexDeployAPITransaction Transaction
    */
   public PropertySetDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
   {
      // The base class keeps this transaction and hands it out through getTransaction(), which
      // every row select, insert, update and delete below uses.
      super(pFlexDeployAPITransaction);
   }

   /**
    * Get property set by id
    *
    * @param pPropertySetId Property Set ID
    *
    * @return Dataobject
    * @throws SQLException
    */
   public PropertySetDataObject getPropertySet(Long pPropertySetId)
      throws SQLException
   {
      String methodName = "getPropertySet";
      LOG.logFinerEntering(methodName, pPropertySetId);

      PropertySetDataObject result = null;

      // An unknown id gives a null row and the method returns null. No batched child read happens
      // here, unlike the list methods; toPropertySetDataObject gets the key definitions from the
      // row through getPropertySetKeyDefDBRows.
      PropertySetDBRow row = PropertySetDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), pPropertySetId);

      if (row != null)
      {
         result = toPropertySetDataObject(row);
      }

      LOG.logFinerExiting(methodName, result);
      return result;
   }


   /**
    * Search Property Set by Criteria
    *
    * @param pSearchParams    Search Params
    * @param pFlexPageInput   Pagination params
    *
    * @return PaginatedResponse
    * @throws SQLException
    */
   public PaginatedResponse<PropertySetDataObject> searchPropertySets(PropertySetDataObject pSearchParams,
                                                                      FlexPageInput pFlexPageInput)
      throws SQLException
   {
      String methodName = "searchPropertySets";
      LOG.logFinerEntering(methodName, pSearchParams, pFlexPageInput);

      // Each filter is added only when its search field is set, so a search object with every
      // field null selects all property sets, limited only by paging.
      FlexDBQueryCriteria criteria = PropertySetDBRow.getTableDef().createQueryCriteria();
      if (pSearchParams.getPropertySetId() != null)
      {
         criteria.andEqual(PropertySetDBRow.PROPERTYSETID_INDEX, pSearchParams.getPropertySetId());
      }
      if (FlexCommonUtils.isNotEmpty(pSearchParams.getPropertySetName()))
      {
         // Name and owner type are matched with a case-insensitive LIKE rather than equality,
         // while ids and the active flag use equality.
         criteria.andLikeIgnoreCase(PropertySetDBRow.PROPERTYSETNAME_INDEX, pSearchParams.getPropertySetName());
      }
      if (FlexCommonUtils.isNotEmpty(pSearchParams.getOwnerType()))
      {
         criteria.andLikeIgnoreCase(PropertySetDBRow.OWNERTYPE_INDEX, pSearchParams.getOwnerType());
      }
      if (pSearchParams.getOwnerId() != null)
      {
         criteria.andEqual(PropertySetDBRow.OWNERID_INDEX, pSearchParams.getOwnerId());
      }
      if (pSearchParams.getIsActive() != null)
      {
         // The active column holds a yes/no string, so the Boolean filter is converted with
         // booleanToYesNoString before it is compared.
         criteria.andEqual(PropertySetDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsActive()));
      }

      // No order-by criteria are passed, so row order within the page is whatever selectAll2
      // returns.
      PaginatedResponse<PropertySetDBRow> response = PropertySetDBRow.getTableDef().selectAll2(this.getTransaction(), criteria, null, pFlexPageInput);
      List<PropertySetDataObject> pojoList = retrieveChildRowsDataForPropertySetObjects(response.getItems());

      // Building from the row response carries over its paging details; only the items are then
      // swapped for the converted data objects.
      PaginatedResponse<PropertySetDataObject> result = new PaginatedResponse<>(response);
      result.setItems(pojoList);

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * To Dataobject
    *
    * @param pPropertySetDBRow Property Set DB Row
    *
    * @return Dataobject
    * @throws SQLException
    */
   public PropertySetDataObject toPropertySetDataObject(PropertySetDBRow pPropertySetDBRow)
      throws SQLException
   {
      String methodName = "toPropertySetDataObject";
      LOG.logFinerEntering(methodName, pPropertySetDBRow);

      PropertySetDataObject dobj = null;
      if (pPropertySetDBRow != null)
      {
         // toDataObject maps the row's own columns; the key definitions are attached separately
         // below.
         dobj = pPropertySetDBRow.toDataObject();

         //Get All property Set Key defs
         List<PropertySetKeyDefDataObject> keyDefObjects = new ArrayList<>();
         // For list lookups, retrieveChildRowsDataForPropertySetObjects has already run
         // ReadJoinedDBRows.readChildRows on every row before this method is called.
         List<PropertySetKeyDefDBRow> keyDefRows = pPropertySetDBRow.getPropertySetKeyDefDBRows();
         for (PropertySetKeyDefDBRow row : keyDefRows)
         {
            PropertySetKeyDefDataObject defObject = row.toDataObject();
            keyDefObjects.add(defObject);
         }
         dobj.setPropertySetKeyDefs(keyDefObjects);
         // Ordering is by each definition's sort number from PropertyKeyDefinitionCache, with
         // definition id as the tie-breaker, and it is applied after the list is handed to
         // setPropertySetKeyDefs.
         Collections.sort(keyDefObjects, new KeyDefinitionComparator());
      }

      LOG.logFinerExiting(methodName, dobj);
      return dobj;
   }

   /**
    * Converts a list of set rows to data objects. It first reads the key-definition child rows for
    * all of them in one ReadJoinedDBRows pass, then converts each row with
    * toPropertySetDataObject.
    */
   private List<PropertySetDataObject> retrieveChildRowsDataForPropertySetObjects(List<PropertySetDBRow> pRows)
      throws SQLException
   {
      String methodName = "retrieveChildRowsDataForPropertySetObjects";
      LOG.logFinerEntering(methodName, pRows);
      List<PropertySetDataObject> pojoList = new ArrayList<>();
      if (pRows != null && FlexCommonUtils.isNotEmpty(pRows))
      {
         // The join definition comes from the first row and is applied to the whole list, so every
         // row in pRows is expected to be a property set row.
         ReadJoinedDBRows<PropertySetDBRow, PropertySetKeyDefDBRow> readChildrenRows
            = new ReadJoinedDBRows<>(this.getTransaction(), pRows, pRows.get(0).getPropertySetKeyDefsJoinDef());
         readChildrenRows.readChildRows();
      }

      // Output keeps the input order with one data object per row; an empty input list gives an
      // empty result.
      for (PropertySetDBRow row : pRows)
      {
         PropertySetDataObject propertySetObject = toPropertySetDataObject(row);
         pojoList.add(propertySetObject);
      }
      LOG.logFinerExiting(methodName, pojoList);
      return pojoList;
   }

   /**
    * Get PropertySets IN
    *
    * @param pKeys keys
    *
    * @return Property Set Data Objects
    * @throws SQLException
    */
   public List<PropertySetDataObject> getPropertySetsIN(List<Long> pKeys)
      throws SQLException
   {
      String methodName = "getPropertySetsIN";
      LOG.logFinerEntering("getPropertySetsIN", pKeys);

      FlexDBQueryCriteria criteria = PropertySetDBRow.getTableDef().createQueryCriteria();
      // Only ids listed in pKeys are selected. An id with no row is simply absent from the result,
      // and result order follows the select, not pKeys.
      criteria.andIN(PropertySetDBRow.PROPERTYSETID_INDEX, pKeys);
      List<PropertySetDBRow> rows = PropertySetDBRow.getTableDef().selectAll(this.getTransaction(), criteria);
      List<PropertySetDataObject> result = retrieveChildRowsDataForPropertySetObjects(rows);

      LOG.logFinerExiting("getPropertySetsIN", result);
      return result;
   }

   /**
    * Get Property Sets by query and order criteria
    *
    * @param pQueryCriteria Query Criteria
    * @param pOrderByCriteria Order By
    * @param pPageInput Page Input
    *
    * @return Property Set DataObject
    * @throws SQLException
    */
   public List<PropertySetDataObject> getPropertySetsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                             FlexDBOrderByCriteria pOrderByCriteria,
                                                                             FlexPageInput pPageInput)
      throws SQLException
   {
      String methodName = "getPropertySetsByQueryAndOrderCriteria";
      LOG.logFinerEntering("getPropertySetsByQueryAndOrderCriteria", pQueryCriteria, pOrderByCriteria, pPageInput);

      // Query, order and page criteria go straight to the table definition, so callers must build
      // them against PropertySetDBRow column indexes.
      List<PropertySetDBRow> rows = PropertySetTableDef.singleton().selectAll(this.getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
      List<PropertySetDataObject> pojoList = retrieveChildRowsDataForPropertySetObjects(rows);

      LOG.logFinerExiting(methodName, pojoList);
      return pojoList;
   }

   /**
    * Get Property Set by owner
    *
    * @param pOwnerType Owner Type
    * @param pOwnerId Owner ID
    * @param pPropertySetName Property Set Name
    *
    * @return Property Set Data Object, or null if none is found
    * @throws SQLException
    */
   public PropertySetDataObject getPropertySetByOwner(String pOwnerType,
                                    Long pOwnerId,
                                    String pPropertySetName)
      throws SQLException
   {
      String methodName = "getPropertySetByOwner";
      LOG.logFinerEntering(methodName, pOwnerType, pOwnerId, pPropertySetName);

      // Owner type and owner id are both required; a blank type or a null id raises FDML-00540
      // before any query runs.
      if (FlexCommonUtils.isEmpty(pOwnerType) || pOwnerId == null)
      {
         throw new FlexDeployValidationException("FDML-00540");
      }

      FlexDBQueryCriteria criteria = PropertySetDBRow.getTableDef().createQueryCriteria();
      criteria.andLikeIgnoreCase(PropertySetDBRow.OWNERTYPE_INDEX, pOwnerType);
      criteria.andEqual(PropertySetDBRow.OWNERID_INDEX, pOwnerId);

      // With no name given, every set of that owner is a candidate, so an owner holding two sets
      // fails the single-match check below.
      if (FlexCommonUtils.isNotEmpty(pPropertySetName))
      {
         criteria.andLikeIgnoreCase(PropertySetDBRow.PROPERTYSETNAME_INDEX, pPropertySetName);
      }
      List<PropertySetDBRow> propertySetRows =
         PropertySetDBRow.getTableDef().selectAll(this.getTransaction(), criteria);

      // More than one match raises FDML-00539 instead of picking one. For example, owner id 12
      // with sets named A and B and no name passed throws here.
      if(propertySetRows.size() > 1)
      {
         throw new FlexDeployValidationException("FDML-00539", pOwnerType, pOwnerId,pPropertySetName);
      }

      PropertySetDataObject returnPojo = null;
      // Zero matches returns null rather than raising an exception.
      if(!propertySetRows.isEmpty())
      {
         returnPojo= toPropertySetDataObject(propertySetRows.get(0));
      }

      LOG.logFinerExiting(methodName, returnPojo);
      return returnPojo;
   }

   /**
    * Save Property Set by id
    *
    * @param pPropertySetId Property Set ID
    * @param pPropertyKeyDefs Property Key Defs
    *
    * @return Property Set ID
    * @throws SQLException
    */
   public Long savePropertySetById(Long pPropertySetId,
                                   List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs)
      throws SQLException
   {
      // The row is read with selectByPrimaryKeyForUpdate and passed on; savePropertySet then reads
      // the same key again with a plain select to decide whether to insert.
      PropertySetDBRow existingPropertySetRow =
         PropertySetDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pPropertySetId);

      // Save Property Set
      return savePropertySet(existingPropertySetRow, pPropertyKeyDefs);
   }

   /**
    * Save Property Set
    *
    * @param pPropertySet Property Set
    * @param pPropertyKeyDefs Property Key Defs
    *
    * @return Property Set ID
    * @throws SQLException
    */
   public Long savePropertySet(PropertySetDBRow pPropertySet, List<PropertyKeyDefinitionDataObject> pPropertyKeyDefs)
      throws SQLException
   {
      String methodName = "savePropertySet";
      LOG.logFinerEntering(methodName, pPropertySet, pPropertyKeyDefs);

      // The returned id is the one on the passed row at entry, read before any insert takes place.
      Long propertySetId = pPropertySet.getPropertySetId();

      //Get existing property set
      PropertySetDBRow existingPropertySetRow =
         PropertySetDBRow.getTableDef().selectByPrimaryKey(this.getTransaction(), propertySetId);

      // If the id is not in the table, the passed row is inserted and becomes the row whose
      // mappings are managed. Otherwise the stored row is used, and the passed row's other column
      // values are not written.
      if (existingPropertySetRow == null)
      {
         pPropertySet.insert(this.getTransaction());
         existingPropertySetRow = pPropertySet;
      }

      // Get or create new property key defs
      PropertyKeyDefinitionDBAccess propKeyDefDBAccess = new PropertyKeyDefinitionDBAccess(this.getTransaction());

      List<Long> propertyDefinitionsIds = new ArrayList<>();
      // Sort numbers are rewritten from 1 in list order, so the caller's list order defines key
      // order; three definitions become 1, 2 and 3 whatever they held before.
      int sortNumber = 1;
      for (PropertyKeyDefinitionDataObject propertyKeyDefObj : pPropertyKeyDefs)
      {
         propertyKeyDefObj.setSortNumber(sortNumber ++);
         Long propertyDefId = propertyKeyDefObj.getPropertyDefinitionId();
         // A definition that already has an id is updated in place; one without an id is created,
         // and its new id is collected.
         if(propertyDefId != null)
         {
            propKeyDefDBAccess.updatePropertyKeyDefinition(propertyKeyDefObj);
         }
         else
         {
            propertyDefId = propKeyDefDBAccess.createPropertyKeyDefinition(propertyKeyDefObj).getPropertyDefinitionId();
         }
         propertyDefinitionsIds.add(propertyDefId);
      }

      // Call utility method in DBRow to manage property set key definition mappings
      boolean updated = existingPropertySetRow.managePropertySetKeyDefMappings(propertyDefinitionsIds);
      // managePropertySetKeyDefMappings reports whether the mappings changed; the set row is
      // force-updated only then, so an unchanged id list writes nothing to the set row.
      if (updated)
      {
         existingPropertySetRow.forceUpdate(this.getTransaction());
      }

      LOG.logFinerExiting(methodName, propertySetId);
      return propertySetId;
   }

   /**
    * Create Property Set DB Row
    *
    * @param pOwnerType Owner Type
    * @param pOwnerId Owner ID
    * @param pName Name
    * @param pIsActive Is Active
    *
    * @return PropertySetDBRow
    * @throws SQLException
    */
   public PropertySetDBRow createPropertySetDBRow(String pOwnerType,
                                                  Long pOwnerId,
                                                  String pName,
                                                  String pIsActive)
      throws SQLException
   {
      String methodName = "createPropertySetDBRow";
      LOG.logFinerEntering(methodName, pOwnerType, pOwnerId, pName, pIsActive);

      // The row is built but not inserted; savePropertySet inserts it when its id is not yet in
      // the table.
      PropertySetDBRow row = PropertySetDBRow.getTableDef().createNewRow(this.getTransaction());
      row.setPropertySetName(pName);
      row.setOwnerType(pOwnerType);
      row.setOwnerId(pOwnerId);
      row.setIsActive(pIsActive);

      LOG.logFinerExiting(methodName, row);

      return row;
   }

   /**
    * Create and insert Property Set DB Row
    *
    * @param pOwnerType Owner Type
    * @param pOwnerId Owner ID
    * @param pName Name
    * @param pIsActive Is Active
    *
    * @return PropertySetDBRow
    * @throws SQLException
    */
   public PropertySetDBRow createPropertySet(String pOwnerType,
                                             Long pOwnerId,
                                             String pName,
                                             String pIsActive)
      throws SQLException
   {
      String methodName = "createPropertySet";
      LOG.logFinerEntering(methodName, pOwnerType, pOwnerId, pName, pIsActive);

      // Same field setup as createPropertySetDBRow, but the row is inserted at once.
      PropertySetDBRow row = PropertySetDBRow.getTableDef().createNewRow(this.getTransaction());
      row.setPropertySetName(pName);
      row.setOwnerType(pOwnerType);
      row.setOwnerId(pOwnerId);
      row.setIsActive(pIsActive);

      row.insert(this.getTransaction());

      LOG.logFinerExiting(methodName, row);

      return row;
   }

   // A comparator class to sort property set key definition data objects
   class KeyDefinitionComparator implements Comparator<PropertySetKeyDefDataObject>
   {
      @Override
      public int compare(PropertySetKeyDefDataObject p1, PropertySetKeyDefDataObject p2)
      {
         // Sort numbers come from PropertyKeyDefinitionCache. When either definition or either
         // sort number is missing, the result stays 0 and the ids decide.
         int result = 0;

         PropertyDefinitionPOJO def1 = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(p1.getPropertyDefinitionId());
         PropertyDefinitionPOJO def2 = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(p2.getPropertyDefinitionId());
         if (def1 != null && def2 != null && def1.getSortNumber() != null && def2.getSortNumber() != null)
         {
            result = Integer.compare(def1.getSortNumber(), def2.getSortNumber());
         }

         // Ties fall back to definition id. Sort numbers 3 and 3 with ids 10 and 7 put id 7 first,
         // while sort numbers 2 and 1 put the second object first whatever the ids.
         if (result == 0)
         {
            result = Long.compare(p1.getPropertyDefinitionId(), p2.getPropertyDefinitionId());
         }
         return result;
      }
   }

   /**
    * Delete duplicate property sets owned by integration providers
    *
    * @throws SQLException
    */
   public void deleteDuplicatePropertySetsForIntegrationProviders()
      throws SQLException
   {
      String methodName = "deleteDuplicatePropertySetsForIntegrationProviders";
      LOG.logInfoEntering(methodName);

      //Get Integration Providers from global list of values, except the given ones
      List<ListDataPOJO> data =
         new ListOfValuesService().findListOfValues("FD", "PROPERTY_SET_OWNER_TYPE");

      // The owner types to check are the list codes of the FD PROPERTY_SET_OWNER_TYPE list of
      // values, minus the four fixed codes removed below.
      List<String> ownerTypes = new ArrayList<>();
      for(ListDataPOJO l :data)
      {
         ownerTypes.add(l.getListCode());
      }

      // List.remove(Object) drops only the first matching entry, and a code that is absent from
      // the list is ignored.
      ownerTypes.remove("SCM");
      ownerTypes.remove("PLUGIN");
      ownerTypes.remove("WORKFLOW");
      ownerTypes.remove("OTHERTOOLS");

      //Get all property sets with INTEGRATION PROVIDERS OwnerTypes
      FlexDBQueryCriteria criteria = PropertySetDBRow.getTableDef().createQueryCriteria();
      // Only sets whose owner type is among the remaining codes are read and checked.
      criteria.andIN(PropertySetDBRow.OWNERTYPE_INDEX, ownerTypes);
      List<PropertySetDBRow> rows = PropertySetDBRow.getTableDef().selectAll(this.getTransaction(), criteria);

      List<String> psKeys = new ArrayList<>();
      for(PropertySetDBRow row :rows)
      {
         LOG.logInfo(methodName, "Check if PropertySet is duplicate {0} - {1}", row.getOwnerType(), row.getOwnerId());
         // Owner type and owner id joined by a hyphen identify one owner. The first row seen for a
         // key is kept and any later row is deleted, so rows X-5, X-5, Y-5 lose only the second.
         String psKey = row.getOwnerType() + "-" + row.getOwnerId();
         if (psKeys.contains(psKey))
         {
            LOG.logWarning(methodName, "PropertySet is duplicate {0} - {1}, delete it.", row.getOwnerType(), row.getOwnerId());
            row.delete(this.getTransaction());
         }
         else
         {
            psKeys.add(psKey);
            LOG.logInfo(methodName, "PropertySet is not duplicate {0} - {1}", row.getOwnerType(), row.getOwnerId());
         }
      }

      LOG.logInfoExiting(methodName);
   }
   
   /**
    * updatePropertySet
    *
    * @param pPojo pPojo
    *
    * @return PropertySetDataObject
    *
    * @throws SQLException
    */
   public PropertySetDataObject updatePropertySet(PropertySetDataObject pPojo) throws SQLException
   {
      String methodName = "updatePropertySet";
      LOG.logFinerEntering("updatePropertySet", pPojo);

      // Validation runs before the row is read, so a null object, a non-WORKFLOW input owner type
      // or a definition scoped outside ENVINST and PROJECT fails first.
      validatePropertySetOnUpdate(pPojo);
      
      boolean updated = false;

      PropertySetDBRow row =
            PropertySetDBRow.getTableDef().selectByPrimaryKeyForUpdate(this.getTransaction(), pPojo.getPropertySetId());

      // The stored row's owner type is checked as well, so a WORKFLOW-typed input cannot change a
      // set owned by another type; both checks raise FDML-00548.
      if (row != null && !"WORKFLOW".equals(row.getOwnerType()))
      {
         throw new FlexDeployValidationException("FDML-00548", "WORKFLOW");
      }

      List<PropertySetKeyDefDataObject> propertySetKeyDefsList = pPojo.getPropertySetKeyDefs();

      // A null key-definition list passes an empty id list to managePropertySetKeyDefMappings
      // rather than skipping the mapping step.
      if (propertySetKeyDefsList != null)
      {
         List<Long> propertyDefIds = new ArrayList<>();
         for (PropertySetKeyDefDataObject keyDef : propertySetKeyDefsList)
         {
            propertyDefIds.add(keyDef.getPropertyDefinitionId());
         }
         updated = row.managePropertySetKeyDefMappings(propertyDefIds);
      }
      else
      {
         updated = row.managePropertySetKeyDefMappings(new ArrayList<>());
      }

      if (updated)
      {
         row.forceUpdate(this.getTransaction());
      }

      // The row is converted through the same batched child-row path as the list lookups, and the
      // single resulting object is returned.
      List<PropertySetDataObject> retrievedRow = retrieveChildRowsDataForPropertySetObjects(Arrays.asList(row));

      PropertySetDataObject pojo = retrievedRow.get(0);

      LOG.logFinerExiting("updatePropertySet", pojo);

      return pojo;
   }

   /**
    * validate property sets belonging to Workflow and ensure property defintions
    * with scope other than ENVINST and PROJECT are not getting added
    * 
    * @param pPojo
    * @exception SQLException
    */
   private void validatePropertySetOnUpdate(PropertySetDataObject pPojo) throws SQLException
   {
      String methodName = "validatePropertySetOnUpdate";
      LOG.logInfoEntering(methodName, pPojo);
      
      //1. ownerType should be WORKFLOW - API cannot be used for other Types
      //2. scope of all the property_definitions should be only ENVINST, PROJECT
      
      if (pPojo == null)
      {
         // A null object fails with a missing-input error that names PropertySet.
         throw new FlexDeployMissingRequiredInputException("PropertySet");
      }
      
      if (!"WORKFLOW".equals(pPojo.getOwnerType()))
      {
         throw new FlexDeployValidationException("FDML-00548", "WORKFLOW");
      }
      
      List<PropertySetKeyDefDataObject> propertySetKeyDefsList = pPojo.getPropertySetKeyDefs();
      List<Long> propertyDefIds = new ArrayList<>();
      
      // A null list counts as empty for the scope check that follows.
      if (propertySetKeyDefsList == null)
      {
         propertySetKeyDefsList = new ArrayList<>();
      }
      
      for (PropertySetKeyDefDataObject keyDef : propertySetKeyDefsList)
      {
         propertyDefIds.add(keyDef.getPropertyDefinitionId());
      }
      
      // One query looks for any listed definition whose scope is neither ENVINST nor PROJECT;
      // finding a single such row is enough to raise FDML-00546.
      FlexDBQueryCriteria criteria = PropertyKeyDefinitionDBRow.getTableDef().createQueryCriteria();
      criteria.andIN(PropertyKeyDefinitionDBRow.PROPERTYDEFINITIONID_INDEX, propertyDefIds);
      criteria.andNotIN(PropertyKeyDefinitionDBRow.PROPERTYSCOPE_INDEX,
         Arrays.asList("ENVINST", "PROJECT"));
      
      PropertyKeyDefinitionDBRow row =
         PropertyKeyDefinitionDBRow.getTableDef().selectOne(this.getTransaction(), criteria);
      
      if (row != null)
      {
         throw new FlexDeployValidationException("FDML-00546", "ENVINST, PROJECT");
      }
      
      LOG.logInfoExiting(methodName);
   }
}
