/*
 * Reads and writes object type rows through the current transaction, returning each row converted
 * with toDataObject. Reads go by primary key, by code, by a list of ids, by caller-built criteria,
 * or by a search template, and one method returns only the ids. createOrUpdateObjectTypes loads
 * object types from a CSV file plus per-type script files, and it depends on the two find methods
 * to decide between updating and creating a row. getObjectTypesCodeIdMap turns one project type's
 * rows into a lookup from code to id.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.core.enums.ProjectTypeEnum;
import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.jdbc.entities.ObjectTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ObjectTypeTableDef;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectTypeDBAccess extends AbstractDBAccess {

	// Constants
	private static final String CLZ_NAM = ObjectTypeDBAccess.class.getName(); 
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM); 

	public ObjectTypeDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}

	/**
	 * Looks up a single row by primary key and returns null, not an exception, when no row has
	 * that id.
	 */
	public ObjectTypeDataObject getObjectType(Long pObjectTypeId) throws SQLException {
		final String methodName = "getObjectType";
		LOG.logInfoEntering(methodName, pObjectTypeId);
		
		ObjectTypeDBRow row = ObjectTypeDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pObjectTypeId);
		ObjectTypeDataObject pojo = null;
		if (row != null)
		{
			pojo = row.toDataObject();
		}
		
		LOG.logFinerExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Matches the code exactly with no project type condition, so one code can give one entry per
	 * project type that defines it. An unknown code gives an empty list.
	 */
	public List<ObjectTypeDataObject> getObjectTypes(String pObjectTypeCode) throws SQLException {
		final String methodName = "getObjectTypes";
		LOG.logInfoEntering(methodName, pObjectTypeCode);
		
		FlexDBQueryCriteria criteria = ObjectTypeDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(ObjectTypeDBRow.OBJECTTYPECODE_INDEX, pObjectTypeCode);
		List<ObjectTypeDBRow> rows = ObjectTypeDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<ObjectTypeDataObject> pojoList = new ArrayList<ObjectTypeDataObject>();
		for (ObjectTypeDBRow row: rows)
		{
			pojoList.add(row.toDataObject());
		}
		
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}
	
	/**
	 * Fetches the rows whose id is in the given list. No order-by is passed, so results come back
	 * in whatever order the select returns.
	 */
	public List<ObjectTypeDataObject> getObjectTypesIN(List<Long> pObjectTypeIds) throws SQLException {
		final String methodName = "getObjectTypesIN";
		LOG.logFinerEntering(methodName, pObjectTypeIds);
		
		FlexDBQueryCriteria criteria = ObjectTypeDBRow.getTableDef().createQueryCriteria();
		criteria.andIN(ObjectTypeDBRow.OBJECTTYPEID_INDEX, pObjectTypeIds);
		List<ObjectTypeDBRow> rows = ObjectTypeDBRow.getTableDef().selectAll(getTransaction(), criteria);
		List<ObjectTypeDataObject> pojoList = new ArrayList<ObjectTypeDataObject>();
		for (ObjectTypeDBRow row: rows)
		{
			pojoList.add(row.toDataObject());
		}
		
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}
	
	
	/**
	 * Passes the caller's criteria, ordering and page input straight to selectAll, so filtering,
	 * sorting and paging are all decided by the caller; this method only converts the rows.
	 */
	public List<ObjectTypeDataObject> getObjectTypesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
		final String methodName = "getObjectTypesByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		
		List<ObjectTypeDBRow> rows = ObjectTypeDBRow.getTableDef().selectAll(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		List<ObjectTypeDataObject> pojoList = new ArrayList<ObjectTypeDataObject>();
		for (ObjectTypeDBRow row: rows)
		{
			pojoList.add(row.toDataObject());
		}
		
		LOG.logFinerExiting(methodName, pojoList);
		return pojoList;
	}
	

	/**
	 * Selects only primary keys instead of whole rows, then takes the ObjectTypeId attribute from
	 * each key. The cast relies on that key column holding Long values.
	 */
	public List<Long> getObjectTypeIdsByQueryCriteria(FlexDBQueryCriteria pQueryCriteria) throws SQLException {
		final String methodName = "getObjectTypeIdsByQueryCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria);
		
		List<Long> ids = new ArrayList<Long>();
		List<FlexDBKey<ObjectTypeDBRow>> keys = ObjectTypeTableDef.singleton().selectAllPrimaryKeys(getTransaction(), pQueryCriteria);
		for (FlexDBKey<ObjectTypeDBRow> key: keys)
		{
			ids.add((Long) key.getPrimaryKeyValue(ObjectTypeTableDef.AttributesEnum.ObjectTypeId.attributeIndex()));
		}

		LOG.logFinerExiting(methodName);
		return ids;
	}
	
	/**
	 * Builds an AND of one condition for each field set on the template. Id, sequence number and
	 * active flag must match exactly, while text fields use case-insensitive LIKE. A template with
	 * no fields set returns every row, and pSearchParams itself must not be null.
	 */
	public List<ObjectTypeDataObject> searchObjectTypes(ObjectTypeDataObject pSearchParams) throws SQLException {
		final String methodName = "searchObjectTypes";
		LOG.logFinerEntering(methodName, pSearchParams);

		FlexDBQueryCriteria criteria = ObjectTypeDBRow.getTableDef().createQueryCriteria();
		if (pSearchParams.getObjectTypeId() != null)
		{
			criteria.andEqual(ObjectTypeDBRow.OBJECTTYPEID_INDEX, pSearchParams.getObjectTypeId());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getProjectType()))
		{
			criteria.andLikeIgnoreCase(ObjectTypeDBRow.PROJECTTYPE_INDEX, pSearchParams.getProjectType());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getObjectTypeCode()))
		{
			criteria.andLikeIgnoreCase(ObjectTypeDBRow.OBJECTTYPECODE_INDEX, pSearchParams.getObjectTypeCode());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getDescription()))
		{
			criteria.andLikeIgnoreCase(ObjectTypeDBRow.DESCRIPTION_INDEX, pSearchParams.getDescription());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getTypeDisplayName()))
		{
			criteria.andLikeIgnoreCase(ObjectTypeDBRow.TYPEDISPLAYNAME_INDEX, pSearchParams.getTypeDisplayName());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getMatchScript()))
		{
			criteria.andLikeIgnoreCase(ObjectTypeDBRow.MATCHSCRIPT_INDEX, pSearchParams.getMatchScript());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getValidatorScript()))
		{
			criteria.andLikeIgnoreCase(ObjectTypeDBRow.VALIDATORSCRIPT_INDEX, pSearchParams.getValidatorScript());
		}
		if (FlexCommonUtils.isNotEmpty(pSearchParams.getDefaultsScript()))
		{
			criteria.andLikeIgnoreCase(ObjectTypeDBRow.DEFAULTSSCRIPT_INDEX, pSearchParams.getDefaultsScript());
		}
		if (pSearchParams.getSequenceNumber() != null )
		{
			criteria.andEqual(ObjectTypeDBRow.SEQUENCENUMBER_INDEX, pSearchParams.getSequenceNumber());
		}
		if (pSearchParams.getIsActive() != null )
		{
			// The active flag is compared as a yes/no string, so the Boolean is converted first.
			criteria.andEqual(ObjectTypeDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pSearchParams.getIsActive()));
		}
		
		// Results are always sorted by ascending id, so the same search returns rows in the same
		// order.
		FlexDBOrderByCriteria orderBy = ObjectTypeDBRow.getTableDef().createOrderByCriteria();
		orderBy.ascending(ObjectTypeDBRow.OBJECTTYPEID_INDEX);
		
		List<ObjectTypeDBRow> rows = ObjectTypeDBRow.getTableDef().selectAll(getTransaction(), criteria, orderBy);
		List<ObjectTypeDataObject> result = new ArrayList<>();
		for (ObjectTypeDBRow row: rows )
		{
			result.add(row.toDataObject());
		}
		
		LOG.logFinerExiting(methodName, result);
		return result;
	}
	
	/**
	 * Upserts one object type per CSV row in the current transaction. If a row fails validation,
	 * the rows before it have already been passed to insertOrUpdate when the exception ends the
	 * loop.
	 */
	public void createOrUpdateObjectTypes(CSVFile pCSVFile, File pProjectTypeFolder) throws SQLException {
		final String methodName = "createOrUpdateObjectTypes";
		LOG.logFinerEntering(methodName, pCSVFile, pProjectTypeFolder);
		
		for (CSVRow csvRow : pCSVFile.getRows())
		{
			LOG.logInfo(methodName, "Processing row {0}", csvRow);
			String projectType = csvRow.getString("PROJECT_TYPE");
			String objectTypeCode = csvRow.getString("OBJECT_TYPE_CODE");
			// Scripts are read from a subfolder named after the code. For code A, that is the
			// folder A under pProjectTypeFolder, holding files such as DefaultsScript.script.
			File objectTypeFolder = new File(pProjectTypeFolder, objectTypeCode);
			String typeDisplayName = csvRow.getString("TYPE_DISPLAY_NAME");
			// Both values are needed to find or create the row, so a CSV row missing either one
			// aborts the whole load.
			if (FlexCommonUtils.isEmpty(objectTypeCode)
					|| FlexCommonUtils.isEmpty(typeDisplayName))
			{
				throw new FlexDeployFrameworkException("Object Type Code or Type Display Name is not set for " + csvRow);
			}

			// Looks up by project type plus code first, then falls back to project type plus
			// display name. Example: a CSV row with code A and display name B, and a stored row
			// with code Z and display name B. The first lookup misses, the second finds the stored
			// row, and its code is set to A.
			ObjectTypeDBRow objectTypeRow = findObjectTypeRowByObjectTypeCode(projectType, objectTypeCode);
			if (objectTypeRow == null) // Try finding by TYPE_DISPLAY_NAME.
			{
				objectTypeRow = findObjectTypeRowByTypeDisplayName(projectType, typeDisplayName);
				if( objectTypeRow != null)
				{
					objectTypeRow.setObjectTypeCode(objectTypeCode); // Note: We don't allow this value to be changed otherwise.
				}
			}
			// Neither lookup matched, so a new row is started with both key fields. A row that was
			// found keeps its stored project type.
			if (objectTypeRow == null)
			{
				LOG.logInfo(methodName, "Object Type row does not exist for {0}- {1}, create it.", projectType, objectTypeCode);
				objectTypeRow = ObjectTypeDBRow.getTableDef().createNewRow(getTransaction());
				objectTypeRow.setProjectType(projectType);
				objectTypeRow.setObjectTypeCode(objectTypeCode);
			}
			else
			{
				LOG.logInfo(methodName, "Object Type row already exists for {0}- {1}, update it.", projectType, objectTypeCode);
			}
			
			// These fields are set from the CSV on both the create and the update path, so the CSV
			// values replace what is stored.
			objectTypeRow.setTypeDisplayName(csvRow.getString("TYPE_DISPLAY_NAME"));
			objectTypeRow.setDescription(csvRow.getString("DESCRIPTION"));
			objectTypeRow.setIsActive(csvRow.getString("IS_ACTIVE"));
			objectTypeRow.setSequenceNumber(csvRow.getInteger("SEQUENCE_NUMBER"));

			// All three scripts are reassigned on every run from whatever readFile returns for
			// these paths.
			objectTypeRow.setDefaultsScript(readFile(new File(objectTypeFolder, "DefaultsScript.script")));
			objectTypeRow.setValidatorScript(readFile(new File(objectTypeFolder, "ValidatorScript.script")));
			objectTypeRow.setMatchScript(readFile(new File(objectTypeFolder, "MatchScript.script")));
			
			// One call covers both the newly created row and the found row.
			objectTypeRow.insertOrUpdate(getTransaction());
			LOG.logInfo(methodName, "Processed CSV row for {0}- {1}.", projectType, objectTypeCode);
		}
		
		LOG.logFinerExiting(methodName);
	}

	/**
	 * Requires both project type and code to match; createOrUpdateObjectTypes treats a null result
	 * as no match.
	 */
	public ObjectTypeDBRow findObjectTypeRowByObjectTypeCode(String projectType, String objectTypeCode) throws SQLException {
		final String methodName = "findObjectTypeRowByObjectTypeCode";
		LOG.logFinerEntering(methodName, projectType, objectTypeCode);
		
		FlexDBQueryCriteria criteria = ObjectTypeDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(ObjectTypeDBRow.PROJECTTYPE_INDEX, projectType);
		criteria.andEqual(ObjectTypeDBRow.OBJECTTYPECODE_INDEX, objectTypeCode);
		ObjectTypeDBRow row = ObjectTypeDBRow.getTableDef().selectOne(getTransaction(), criteria);
		
		LOG.logFinerExiting(methodName, row);
		return row;
	}

	/**
	 * Same lookup as by code, but keyed on display name; it is the fallback used when the code
	 * lookup finds nothing.
	 */
	public ObjectTypeDBRow findObjectTypeRowByTypeDisplayName(String projectType, String displayName) throws SQLException {
		final String methodName = "findObjectTypeRowByTypeDisplayName";
		LOG.logFinerEntering(methodName, projectType, displayName);
		
		FlexDBQueryCriteria criteria = ObjectTypeDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(ObjectTypeDBRow.PROJECTTYPE_INDEX, projectType);
		criteria.andEqual(ObjectTypeDBRow.TYPEDISPLAYNAME_INDEX, displayName);
		ObjectTypeDBRow row = ObjectTypeDBRow.getTableDef().selectOne(getTransaction(), criteria);
		
		LOG.logFinerExiting(methodName, row);
		return row;
	}
	
	/**
	 * Matches project type against the enum's name(), so pProjectType must not be null. Keys are
	 * object type codes; if two rows share a code, the one read later wins because put overwrites
	 * the earlier entry.
	 */
	public Map<String, Long> getObjectTypesCodeIdMap(ProjectTypeEnum pProjectType) throws SQLException {
		final String methodName = "getObjectTypesCodeIdMap";
		LOG.logFinerEntering(methodName, pProjectType);

		Map<String, Long> objectTypeMap = new HashMap<>();
		FlexDBQueryCriteria criteria = ObjectTypeDBRow.getTableDef().createQueryCriteria();
		criteria.andEqual(ObjectTypeDBRow.PROJECTTYPE_INDEX, pProjectType.name());
		List<ObjectTypeDBRow> rows = ObjectTypeDBRow.getTableDef().selectAll(getTransaction(), criteria);

		for (ObjectTypeDBRow row : rows) 
		{
			objectTypeMap.put(row.getObjectTypeCode(), row.getObjectTypeId());
		}

		LOG.logFinerExiting(methodName, objectTypeMap);
		return objectTypeMap;
	}

}
