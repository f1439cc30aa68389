/*
 * Reads and writes object attribute definitions through the row type's table definition, always on
 * the transaction handed to the constructor. The query methods build criteria, select rows and
 * turn each row into a data object. One method instead starts from the metadata cache and
 * evaluates each definition's list data script for a given project object. The import method walks
 * CSV rows, finds or creates each definition under its object type, fills it from the CSV and from
 * script files on disk, then inserts or updates it.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.script.ObjectAttributeListDataScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.cache.FolderPathCache;
import jaltenix.fd.model2.cache.ProjectCache;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.entities.ObjectAttributeDefDBRow;
import jaltenix.fd.model2.jdbc.entities.ObjectTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAttributeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectAttributeDefDBAccess extends AbstractDBAccess
{
	private static final String CLZ_NAM = ObjectAttributeDefDBAccess.class.getName();
	/**
	 * Shared by every method for the entering and exiting trace calls and for the per-row info
	 * messages of the CSV import.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	
	/**
	 * Every query and write in this class runs on this transaction through getTransaction(), so
	 * the caller controls its scope.
	 */
	public ObjectAttributeDefDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
	{
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Looks up a single definition by primary key. It returns null rather than throwing when no
	 * row has that id.
	 */
	public ObjectAttributeDefDataObject getObjectAttributeDef(Long pObjectAttrDefId) throws SQLException
	{
		String methodName = "getObjectAttributeDef";
		LOG.logFinerEntering(methodName, new Object[]{pObjectAttrDefId});
	
		ObjectAttributeDefDBRow row = ObjectAttributeDefDBRow.getTableDef()
			.selectByPrimaryKey(getTransaction(), pObjectAttrDefId);
	
		ObjectAttributeDefDataObject pojo = null;
		if (row != null)
		{
			pojo = row.toDataObject();
		}
		LOG.logFinerExiting(methodName, pojo);
	
		return pojo;
	}
	
	/**
	 * Matches the attribute code exactly, so it can return several definitions that share a code
	 * across object types. The list is empty, not null, when nothing matches.
	 */
	public List<ObjectAttributeDefDataObject> getObjectAttributeDefs(String pObjectAttributeCode) throws SQLException
	{
		String methodName = "getObjectAttributeDefs";
		LOG.logFinerEntering(methodName, new Object[]{pObjectAttributeCode});

		FlexDBQueryCriteria criteria = ObjectAttributeDefDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(ObjectAttributeDefDBRow.OBJECTATTRIBUTECODE_INDEX, pObjectAttributeCode);

		List<ObjectAttributeDefDBRow> rows = ObjectAttributeDefDBRow.getTableDef().selectAll(getTransaction(), criteria);

		List<ObjectAttributeDefDataObject> pojoList = new ArrayList<ObjectAttributeDefDataObject>();
		for (ObjectAttributeDefDBRow row : rows)
		{
			pojoList.add(row.toDataObject());
		}

		LOG.logFinerExiting(methodName, pojoList);
		
		return pojoList;
	}
	
	/**
	 * Selects every definition whose id is in the given list with one IN condition. The result
	 * order is whatever the query returns, not the order of the ids passed in.
	 */
	public List<ObjectAttributeDefDataObject> getObjectAttributeDefsIN(List<Long> pObjectAttrDefIds) throws SQLException
	{
		String methodName = "getObjectAttributeDefsIN";
		LOG.logFinerEntering(methodName, new Object[]{pObjectAttrDefIds});

		FlexDBQueryCriteria criteria = ObjectAttributeDefDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(ObjectAttributeDefDBRow.OBJECTATTRDEFID_INDEX, pObjectAttrDefIds);

		List<ObjectAttributeDefDBRow> rows = ObjectAttributeDefDBRow.getTableDef().selectAll(getTransaction(), criteria);

		List<ObjectAttributeDefDataObject> pojoList = new ArrayList<ObjectAttributeDefDataObject>();
		for (ObjectAttributeDefDBRow row : rows)
		{
			pojoList.add(row.toDataObject());
		}

		LOG.logFinerExiting(methodName, pojoList);
		
		return pojoList;
	}
	
	/**
	 * Passes the caller's criteria, ordering and paging straight to the table select and only
	 * converts the rows. Filtering and page size are entirely up to the caller.
	 */
	public List<ObjectAttributeDefDataObject> getObjectAttributeDefsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
	{
		String methodName = "getObjectAttributeDefsByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

		List<ObjectAttributeDefDBRow> rows = ObjectAttributeDefDBRow.getTableDef().selectAll(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

		List<ObjectAttributeDefDataObject> pojoList = new ArrayList<ObjectAttributeDefDataObject>();
		for (ObjectAttributeDefDBRow row : rows)
		{
			pojoList.add(row.toDataObject());
		}

		LOG.logFinerExiting(methodName, pojoList);
		
		return pojoList;
	}

	/**
	 * Builds the definitions a project object should show. It starts from the cached active
	 * definitions for the object's type and keeps only the visible ones. For each visible
	 * definition with list data, it runs the list script with the object's attribute values and
	 * context, then stores the outcome as static list data. Example: with active definitions A
	 * (visible, list data), B (hidden) and C (visible, no list data), the result holds A with its
	 * evaluated list and C unchanged, ordered by display order.
	 */
	public List<ObjectAttributeDefDataObject> getActiveVisibleObjectAttributeDefsForProjectObject(ProjectObjectDataObject pProjectObject) throws SQLException
	{
		String methodName = "getActiveVisibleObjectAttributeDefsForProjectObject";
		LOG.logFinerEntering(methodName, new Object[]{pProjectObject});
		
		List<ObjectAttributeDefDataObject> pojoList = new ArrayList<ObjectAttributeDefDataObject>();

		// Works from the cache instead of a query, so the definitions returned, and the ones
		// changed below, are the objects the cache hands back.
		List<ObjectAttributeDefDataObject> activeDefsForType = ProjectObjectMetadataCache.singleton().getActiveObjectAttributeDefsForObjectTypeId(pProjectObject.getObjectTypeId());
		
		// Find the object attribute codes
		Map<Long, String> attCodes = new HashMap<Long, String>();
		for (ObjectAttributeDefDataObject attDef : activeDefsForType)
		{
			// Keyed by definition id so that each project object attribute, which carries only a
			// definition id, can be turned into the attribute code the script expects.
			attCodes.put(attDef.getObjectAttrDefId(), attDef.getObjectAttributeCode());
		}

		// Get the object type code for the project object
		String objectTypeCode = null;
		// Looked up by the project object's id; if the cache has no entry, the script gets a null
		// object type code.
		ObjectTypeDataObject ot = ProjectObjectMetadataCache.singleton().getObjectType(pProjectObject.getProjectObjectId());
		if (ot != null)
		{
			objectTypeCode = ot.getObjectTypeCode();
		}
		
		String folderPath = null;
		// The folder path and project name come from the project summary. When the summary is
		// missing, both stay unset on the script.
		CachedProjectSummary projectSummary = ProjectCache.singleton().getProjectSummary(pProjectObject.getProjectId());
		if (projectSummary != null)
		{
			folderPath = FolderPathCache.singleton().getFolderPath(projectSummary.getFolderId());
		}
		
		// Second pass over the same definitions. The code map must be complete before any script
		// runs, because each script is given every code.
		for (ObjectAttributeDefDataObject attDef : activeDefsForType)
		{
			if (attDef.getIsVisible())
			{
				if (FlexCommonUtils.isNotEmpty(attDef.getListData()))
				{
					ObjectAttributeListDataScript script = new ObjectAttributeListDataScript(attDef.getListData());
					
					// Initialize the available attribute values
					for (String attributeCode : attCodes.values())
					{
						script.setAttributeValue(attributeCode, null);
					}
					
					// Find all the attribute values for the project object
					if (pProjectObject.getProjectObjectAttributes() != null)
					{
						// Actual values then overwrite the nulls. A project object with no
						// attribute list keeps all values null.
						for (ProjectObjectAttributeDataObject att : pProjectObject.getProjectObjectAttributes())
						{
							script.setAttributeValue(attCodes.get(att.getObjectAttrDefId()), att.getAttributeValue());
						}
					}

					// Set the static data on the script
					script.setFilePath(pProjectObject.getObjectPath());
					script.setObjectTypeCode(objectTypeCode);
					script.setProjectId(pProjectObject.getProjectId());
					script.setFolderPath(folderPath);
					if (projectSummary != null)
					{
						script.setProjectName(projectSummary.getProjectName());
					}
					
					// The evaluated list is written back onto the definition object itself, not
					// onto a copy.
					attDef.setStaticListData(script.getListData());
				}
				// Visible definitions without list data are added as they are; hidden ones never
				// reach the result.
				pojoList.add(attDef);
			}
		}
		
		// Sorting happens after filtering, so display order decides the final order no matter what
		// order the cache returns.
		FlexCommonUtils.sort(pojoList, "getDisplayOrder");
		
		LOG.logFinerExiting(methodName, pojoList);
		
		return pojoList;
	}
	
	/**
	 * Builds an AND query from every field set on the search object. Null or empty fields add no
	 * condition, so a search object with nothing set returns every definition. Text fields use a
	 * case-insensitive like match; numeric fields and flags must be equal. Example: setting only
	 * object type id 5 and isActive true gives two conditions, the id equal to 5 and the active
	 * column equal to the converted yes/no string.
	 */
	public List<ObjectAttributeDefDataObject> searchObjectAttributeDefs(ObjectAttributeDefDataObject pSearchParams) throws SQLException
	{
		String methodName = "searchObjectAttributeDefs";
		LOG.logFinerEntering(methodName, new Object[]{pSearchParams});

		FlexDBQueryCriteria criteria = ObjectAttributeDefDBRow.getTableDef().createQueryCriteria();
		if (pSearchParams.getObjectAttrDefId() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.OBJECTATTRDEFID_INDEX, pSearchParams.getObjectAttrDefId());
		}
		if (pSearchParams.getObjectTypeId() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.OBJECTTYPEID_INDEX, pSearchParams.getObjectTypeId());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getAttributeDisplayName()))
		{
			criteria.andLikeIgnoreCase(ObjectAttributeDefDBRow.ATTRIBUTEDISPLAYNAME_INDEX, pSearchParams.getAttributeDisplayName());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getObjectAttributeCode()))
		{
			criteria.andLikeIgnoreCase(ObjectAttributeDefDBRow.OBJECTATTRIBUTECODE_INDEX, pSearchParams.getObjectAttributeCode());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription()))
		{
			criteria.andLikeIgnoreCase(ObjectAttributeDefDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getDatatype()))
		{
			criteria.andLikeIgnoreCase(ObjectAttributeDefDBRow.DATATYPE_INDEX, pSearchParams.getDatatype());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getListData()))
		{
			criteria.andLikeIgnoreCase(ObjectAttributeDefDBRow.LISTDATA_INDEX, pSearchParams.getListData());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getValidatorScript()))
		{
			criteria.andLikeIgnoreCase(ObjectAttributeDefDBRow.VALIDATORSCRIPT_INDEX, pSearchParams.getValidatorScript());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getDefaultsScript()))
		{
			criteria.andLikeIgnoreCase(ObjectAttributeDefDBRow.DEFAULTSSCRIPT_INDEX, pSearchParams.getDefaultsScript());
		}
		if (pSearchParams.getMinValue() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.MINVALUE_INDEX, pSearchParams.getMinValue());
		}
		if (pSearchParams.getMaxValue() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.MAXVALUE_INDEX, pSearchParams.getMaxValue());
		}
		if (pSearchParams.getLength() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.LENGTH_INDEX, pSearchParams.getLength());
		}
		if (pSearchParams.getDisplayRows() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.DISPLAYROWS_INDEX, pSearchParams.getDisplayRows());
		}
		if (pSearchParams.getDisplayColumns() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.DISPLAYCOLUMNS_INDEX, pSearchParams.getDisplayColumns());
		}
		if (pSearchParams.getDisplayOrder() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.DISPLAYORDER_INDEX, pSearchParams.getDisplayOrder());
		}
		if (pSearchParams.getIsActive() != null)
		{
			// Flag columns are stored as yes/no strings, so each Boolean is converted before the
			// comparison.
			criteria.andEqual(ObjectAttributeDefDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsActive()));
		}
		if (pSearchParams.getIsReadonly() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.ISREADONLY_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsReadonly()));
		}
		if (pSearchParams.getIsVisible() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.ISVISIBLE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsVisible()));
		}
		if (pSearchParams.getIsExpression() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.ISEXPRESSION_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsExpression()));
		}
		if (pSearchParams.getIsRequired() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.ISREQUIRED_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsRequired()));
		}
		if (pSearchParams.getIsEncrypted() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.ISENCRYPTED_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsEncrypted()));
		}
		if (pSearchParams.getHasDependents() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.HASDEPENDENTS_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getHasDependents()));
		}
		if (pSearchParams.getIsDependent() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.ISDEPENDENT_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsDependent()));
		}
		if (pSearchParams.getOverrideDefaultsScript() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.OVERRIDEDEFAULTSSCRIPT_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getOverrideDefaultsScript()));
		}
		if (pSearchParams.getOverrideListData() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.OVERRIDELISTDATA_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getOverrideListData()));
		}
		if (pSearchParams.getOverrideValidatorScript() != null)
		{
			criteria.andEqual(ObjectAttributeDefDBRow.OVERRIDEVALIDATORSCRIPT_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getOverrideValidatorScript()));
		}
		
		// Ascending definition id gives the search result a stable order, whatever filters are
		// set.
		FlexDBOrderByCriteria orderBy = ObjectAttributeDefDBRow.getTableDef().createOrderByCriteria();
		orderBy.ascending(ObjectAttributeDefDBRow.OBJECTATTRDEFID_INDEX);

		List<ObjectAttributeDefDBRow> rows = ObjectAttributeDefDBRow.getTableDef().selectAll(getTransaction(), criteria, orderBy);

		List<ObjectAttributeDefDataObject> result = new ArrayList<ObjectAttributeDefDataObject>();
		for (ObjectAttributeDefDBRow row : rows)
		{
			result.add(row.toDataObject());
		}
		
		LOG.logFinerExiting(methodName, result);

		return result;
	}
	
	/**
	 * Imports definitions from a CSV file, one per row, in file order. Script bodies are read from
	 * a folder tree: the project type folder, then the object type code, then the attribute code,
	 * holding ListData.script, DefaultsScript.script and ValidatorScript.script. If a row names an
	 * unknown object type, the loop throws at that row. Rows before it have already been inserted
	 * or updated on the transaction, and later rows are not processed.
	 */
	public void createOrUpdateObjectAttributeDefs(CSVFile pCSVFile, File pProjectTypeFolder) throws SQLException
	{
		String methodName = "createOrUpdateObjectAttributeDefs";
		LOG.logFinerEntering(methodName, new Object[]{pCSVFile, pProjectTypeFolder});

		// Created once and reused for every row, sharing this instance's transaction.
		ObjectTypeDBAccess otDbAccess = new ObjectTypeDBAccess(getTransaction());
		for (CSVRow csvRow : pCSVFile.getRows())
		{
			LOG.logInfo(methodName, "Processing row {0}", new Object[]{csvRow});
			String projectType = csvRow.getString("PROJECT_TYPE");
			String objectTypeCode = csvRow.getString("OBJECT_TYPE_CODE");
			
			// Folder for this object type's scripts. The attribute code below adds one more level.
			File objectTypeFolder = new File(pProjectTypeFolder, objectTypeCode);
			
			// Find the object type row and id
			ObjectTypeDBRow objectTypeRow = otDbAccess.findObjectTypeRowByObjectTypeCode(projectType, objectTypeCode);
			if (objectTypeRow == null)
			{
				// Object types are expected to have been loaded before this import; a missing one
				// stops the whole import here.
				throw new FlexDeployFrameworkException("Object Type with code " + objectTypeCode + " for " + projectType + " not found (may be failed to load earlier).");
			}
			Long objectTypeId = objectTypeRow.getObjectTypeId();
			
			String objectAttributeCode = csvRow.getString("OBJECT_ATTRIBUTE_CODE");
			File attributeDefFolder = new File(objectTypeFolder, objectAttributeCode);

			// A definition is identified by object type and attribute code together. The same code
			// under a different object type leads to a separate new row.
			ObjectAttributeDefDBRow attDefRow = findObjectAttributeDefDBRow(objectTypeRow, objectAttributeCode);
			if (attDefRow == null)
			{
				LOG.logInfo(methodName, "Object Attribute Def row does not exist for {0} - {1}, create it.", new Object[]{objectTypeId, objectAttributeCode});
				
				// Only a new row gets its key columns set. An existing row keeps its object type
				// and code, and every other column below is overwritten.
				attDefRow = ObjectAttributeDefDBRow.getTableDef().createNewRow(getTransaction());
				attDefRow.setObjectTypeId(objectTypeId);
				attDefRow.setObjectAttributeCode(objectAttributeCode);
			}
			else
			{
				LOG.logInfo(methodName, "Object Attribute Def row already exists for {0} - {1}, update it.", new Object[]{objectTypeId, objectAttributeCode});
			}
			
			// Columns are copied from the CSV without defaults, so a blank CSV cell is passed
			// straight to the setter. IS_MULTISELECT is the only column given a fallback.
			attDefRow.setAttributeDisplayName(csvRow.getString("ATTRIBUTE_DISPLAY_NAME"));
			attDefRow.setDescription(csvRow.getString("DESCRIPTION"));
			attDefRow.setIsExpression(csvRow.getString("IS_EXPRESSION"));
			attDefRow.setIsActive(csvRow.getString("IS_ACTIVE"));
			attDefRow.setDatatype(csvRow.getString("DATATYPE"));
			
			attDefRow.setIsRequired(csvRow.getString("IS_REQUIRED"));
			attDefRow.setIsEncrypted(csvRow.getString("IS_ENCRYPTED"));
			
			attDefRow.setMinValue(csvRow.getLong("MIN_VALUE"));
			attDefRow.setMaxValue(csvRow.getLong("MAX_VALUE"));
			attDefRow.setLength(csvRow.getLong("LENGTH"));
		
			// The three script columns come from files, not from the CSV, so changing a script
			// means editing the file under the attribute's folder.
			attDefRow.setListData(readFile(new File(attributeDefFolder, "ListData.script")));
		
			attDefRow.setDisplayRows(csvRow.getInteger("DISPLAY_ROWS"));
			attDefRow.setDisplayColumns(csvRow.getInteger("DISPLAY_COLUMNS"));
			attDefRow.setDefaultsScript(readFile(new File(attributeDefFolder, "DefaultsScript.script")));
			attDefRow.setValidatorScript(readFile(new File(attributeDefFolder, "ValidatorScript.script")));
			attDefRow.setIsVisible(csvRow.getString("IS_VISIBLE"));
			
			attDefRow.setDisplayOrder(csvRow.getInteger("DISPLAY_ORDER"));
			attDefRow.setIsReadonly(csvRow.getString("IS_READONLY"));
			
			attDefRow.setIsDependent(csvRow.getString("IS_DEPENDENT"));
			attDefRow.setHasDependents(csvRow.getString("HAS_DEPENDENTS"));
			// Process null or empty as N for is_multiselect
			String isMultiselect = csvRow.getString("IS_MULTISELECT");
			// A blank or missing IS_MULTISELECT becomes "N"; for example, an empty cell is stored
			// as "N", while "Y" is kept as is.
			if (FlexCommonUtils.isEmpty(isMultiselect))
			{
				isMultiselect = "N";
			}
			attDefRow.setIsMultiselect(isMultiselect);
			
			// A single call handles both the new-row and existing-row cases decided above.
			attDefRow.insertOrUpdate(getTransaction());

			LOG.logInfo(methodName, "Processed Object Attribute Def row for {0} - {1}.", new Object[]{objectTypeId, objectAttributeCode});
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Searches the definitions already attached to the object type row instead of querying the
	 * table. It returns the first one whose code equals the given code, using a case-sensitive
	 * match, or null when none match.
	 */
	private ObjectAttributeDefDBRow findObjectAttributeDefDBRow(ObjectTypeDBRow pObjectTypeRow,String pObjectAttributeCode) throws SQLException
	{
		String methodName = "findObjectAttributeDefDBRow";
		LOG.logFinerEntering(methodName, new Object[]{pObjectTypeRow, pObjectAttributeCode});
		
		ObjectAttributeDefDBRow row = null;
		
		for (ObjectAttributeDefDBRow r : pObjectTypeRow.getObjectAttributeDefDBRows())
		{
			if (r.getObjectAttributeCode().equals(pObjectAttributeCode))
			{
				row = r;
				// Stops at the first match; if the type had two definitions with the same code,
				// the later one would never be returned.
				break;
			}
		}
		
		LOG.logFinerExiting(methodName, row);
		
		return row;
	}
}
