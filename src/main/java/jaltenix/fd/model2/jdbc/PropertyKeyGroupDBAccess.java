/*
 * Reads, creates, updates, patches, deletes and bulk-loads property key group rows through the
 * table definition of PropertyKeyGroupDBRow, and turns rows into data objects for callers. Every
 * query and write runs on the transaction passed to the constructor. Create, update and patch all
 * call manageDuplicateSortNumbers, which pushes other groups that hold the same sort number up by
 * one, rippling down the sorted list. When create or update gets no sort number, getNextSortNumber
 * supplies one above the current maximum, capped at 99999999.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PropertyKeyGroupDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.MaxPropertyKeyGroupSortNumberQuery;
import jaltenix.fd.model2.jdbc.generated.queries.workitem.MaxPropertyKeyGroupSortNumberQueryResultRow;
import jaltenix.fd.model2.pojo.PropertyKeyGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access class for PropertyKeyGroup entity
 */
public class PropertyKeyGroupDBAccess extends AbstractDBAccess {

	private static final String CLZ_NAM = PropertyKeyGroupDBAccess.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * All reads and writes on this instance share the transaction given here, reached later
	 * through getTransaction().
	 */
	public PropertyKeyGroupDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
		super(pFlexDeployAPITransaction);
	}
	
	public List<PropertyKeyGroupDataObject> getPropertyKeyGroups(Boolean pReturnInactive) throws SQLException {
		
		String methodName = "getPropertyKeyGroups";
		LOG.logFinerEntering(methodName, pReturnInactive);
		
		// The list keeps the ascending sort-number order produced by getPropertyKeyGroupRows.
		List<PropertyKeyGroupDBRow> rows = getPropertyKeyGroupRows(pReturnInactive);
		List<PropertyKeyGroupDataObject> results = new ArrayList<PropertyKeyGroupDataObject>();
		rows.stream().forEach(row -> results.add(row.toDataObject()));
		
		LOG.logFinerExiting(methodName, results);
		
		return results;
	}

	public List<PropertyKeyGroupDBRow> getPropertyKeyGroupRows(Boolean pReturnInactive) throws SQLException {
		
		String methodName = "getPropertyKeyGroupRows";
		LOG.logFinerEntering(methodName, pReturnInactive);
		
		FlexDBQueryCriteria query = PropertyKeyGroupDBRow.getTableDef().createQueryCriteria();

		// The Boolean is unboxed here, so a null argument throws a NullPointerException; false
		// keeps only rows flagged "Y", true returns every row whatever its flag.
		if (!pReturnInactive) {
			query.andEqual(PropertyKeyGroupDBRow.ISACTIVE_INDEX, "Y");
		}
		
		FlexDBOrderByCriteria orderBy = PropertyKeyGroupDBRow.getTableDef().createOrderByCriteria();
		// manageDuplicateSortNumbers needs this ascending order to shift colliding rows in a
		// single pass.
		orderBy.ascending(PropertyKeyGroupDBRow.SORTNUMBER_INDEX);
		
		List<PropertyKeyGroupDBRow> rows = PropertyKeyGroupDBRow.getTableDef()
				.selectAll(getTransaction(), query, orderBy, -1);
		
		LOG.logFinerExiting(methodName, rows);
		return rows;
	}
	
	public PaginatedResponse<PropertyKeyGroupDataObject> getPropertyKeyGroupsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
		
		String methodName = "getPropertyKeyGroupsByQueryAndOrderCriteria";
		LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
		
		PaginatedResponse<PropertyKeyGroupDBRow> groupRows = PropertyKeyGroupDBRow.getTableDef()
				.selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
		PaginatedResponse<PropertyKeyGroupDataObject> result = new PaginatedResponse<>(groupRows);
		// The items of the row page are replaced with converted data objects; an empty or null
		// page gives an empty list.
		result.setItems(toPropertyKeyGroupDataObjects(groupRows.getItems()));
		
		LOG.logFinerExiting(methodName, result);
		
		return result;
	}
	
	public PropertyKeyGroupDataObject getPropertyKeyGroupByCode(String pCode) throws SQLException {
		
		String methodName = "getPropertyKeyGroupById";
		LOG.logFinerEntering(methodName, pCode);
		
		PropertyKeyGroupDBRow row = PropertyKeyGroupDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCode);
		PropertyKeyGroupDataObject result = null;
		// Returns null when no row has that primary key.
		if (row != null) {
			result = toPropertyKeyGroupDataObject(row);
		}

		LOG.logFinerExiting(methodName, result);
		
		return result;
	}

	public PropertyKeyGroupDataObject createPropertyKeyGroup(PropertyKeyGroupDataObject pPojo) throws SQLException {
		
		String methodName = "createPropertyKeyGroup";
		LOG.logFinerEntering(methodName, pPojo);
		
		// if sort number is null then make it the next highest value
		if (pPojo.getSortNumber() == null) {
			pPojo.setSortNumber(getNextSortNumber());
		}

		// Runs after a default sort number is filled in, so collisions are checked against the
		// value that will be stored; on create the new row is not yet in the table, so it cannot
		// match itself.
		manageDuplicateSortNumbers(pPojo);

		PropertyKeyGroupDBRow row = PropertyKeyGroupDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pPojo);
		row.insert(getTransaction());
		
		PropertyKeyGroupDataObject result = toPropertyKeyGroupDataObject(row);
		
		LOG.logFinerExiting(methodName, result);
		
		return result;
	}

	public PropertyKeyGroupDataObject updatePropertyKeyGroup(PropertyKeyGroupDataObject pPojo) throws SQLException {
		
		String methodName = "updatePropertyKeyGroup";
		LOG.logFinerEntering(methodName, pPojo);

		// if sort number is null then make it the next highest value
		if (pPojo.getSortNumber() == null) {
			pPojo.setSortNumber(getNextSortNumber());
		}

		manageDuplicateSortNumbers(pPojo);

		// The row is locked with a for-update select only after the other rows have been shifted;
		// manageDuplicateSortNumbers skips this row by its group key.
		PropertyKeyGroupDBRow row = PropertyKeyGroupDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getGroupKey());
		row.fromDataObject(pPojo);
		row.update(getTransaction());

		PropertyKeyGroupDataObject result = toPropertyKeyGroupDataObject(row);
		
		LOG.logFinerExiting(methodName, result);

		return result;
	}

	/**
	 * Walks all groups, including inactive ones, in ascending sort order and bumps each one that
	 * collides. For example, with A=1, B=2, C=3, D=5 and a group saved at 2, B moves to 3, which
	 * then collides with C, which moves to 4; D stays at 5. A row already at 99999999 is not
	 * moved, so it keeps the same number as the saved group.
	 */
	public void manageDuplicateSortNumbers(PropertyKeyGroupDataObject pPojo) throws SQLException {
		
		String methodName = "manageDuplicateSortNumbers";
		LOG.logFinerEntering(methodName, pPojo);

		Integer currentSortNumber = pPojo.getSortNumber();
		
		List<PropertyKeyGroupDBRow> rows = getPropertyKeyGroupRows(true);
		for (PropertyKeyGroupDBRow row: rows) {
			// Rows with no sort number are ignored, and the group being saved is skipped so that
			// it never shifts itself. A null target number matches nothing.
			if(row.getSortNumber() != null && row.getSortNumber().equals(currentSortNumber) && !row.getGroupKey().equals(pPojo.getGroupKey())) {
				if((row.getSortNumber() + 1 <= 99999999)) {
					row.setSortNumber(row.getSortNumber() + 1);
					row.update(getTransaction());
					// Carrying the new value forward lets the next row in order, if it holds that
					// value, be bumped as well.
					currentSortNumber = row.getSortNumber();
				}
			}
		}
		
		LOG.logFinerExiting(methodName);
	}
	
	public String deletePropertyKeyGroup(String pCode) throws SQLException {
		
		String methodName = "deletePropertyKeyGroup";
		LOG.logFinerEntering(methodName, pCode);

		PropertyKeyGroupDBRow row = PropertyKeyGroupDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCode);
		// A missing key is a no-op; the key is returned either way.
		if (row != null) {
			row.delete(getTransaction());
		}

		LOG.logFinerExiting(methodName, pCode);

		return pCode;
	}

	public PropertyKeyGroupDataObject toPropertyKeyGroupDataObject(PropertyKeyGroupDBRow pPropertyKeyGroupRow) throws SQLException {
		
		String methodName = "toPropertyKeyGroupDataObject";
		LOG.logFinerEntering(methodName, pPropertyKeyGroupRow);
		
		PropertyKeyGroupDataObject pojo = pPropertyKeyGroupRow.toDataObject();
		
		LOG.logFinerExiting(methodName, pojo);
		
		return pojo;
	}
	
	private List<PropertyKeyGroupDataObject> toPropertyKeyGroupDataObjects(List<PropertyKeyGroupDBRow> pRows) throws SQLException {
		
		String methodName = "toPropertyKeyGroupDataObjects";
		LOG.logFinerEntering(methodName, pRows);
		
		List<PropertyKeyGroupDataObject> pojoList = new ArrayList<>();
		// Null or empty input gives an empty list, never null.
		if (pRows != null && FlexCommonUtils.isNotEmpty(pRows)) {
			for (PropertyKeyGroupDBRow row: pRows) {
				PropertyKeyGroupDataObject dobj = toPropertyKeyGroupDataObject(row);
				pojoList.add(dobj);
			}
		}

		LOG.logFinerExiting(methodName, pojoList);
		
		return pojoList;
	}
	
	public void autoUploadPropertyKeyGroups(CSVFile pCSVFile) throws SQLException {
		
		String methodName = "autoUploadPropertyKeyGroups";
		LOG.logFinestEntering(methodName, pCSVFile);

		// Each CSV row is handled on its own, with a separate lookup by GROUP_KEY.
		for (CSVRow csvRow: pCSVFile.getRows()) {
				
				LOG.logInfo(methodName, "Processing row {0}", csvRow);

				String groupKey = csvRow.getString("GROUP_KEY");
				String name = csvRow.getString("NAME");
				String isActive = csvRow.getString("IS_ACTIVE");
				
				//If either the Group Key or Name column values are empty then skip this row
				if(!FlexCommonUtils.isNotEmpty(name) || !FlexCommonUtils.isNotEmpty(groupKey)) {
					continue;
				}
				
				FlexDBQueryCriteria query = PropertyKeyGroupDBRow.getTableDef().createQueryCriteria();
				query.andEqual(PropertyKeyGroupDBRow.GROUPKEY_INDEX, groupKey);
				// Looks up a group whose key equals the CSV value; a match means the row is
				// skipped.
				PropertyKeyGroupDBRow groupRow = PropertyKeyGroupDBRow.getTableDef().selectOne(getTransaction(), query);
				
				// an existing group row is left unchanged
				if(groupRow == null) {
					LOG.logInfo(methodName, "Property key group row does not exist for {0}, create it.", groupKey);
					
					groupRow = PropertyKeyGroupDBRow.getTableDef().createNewRow(getTransaction());
					groupRow.setName(name);
					groupRow.setGroupKey(groupKey);
					groupRow.setIconLink(csvRow.getString("ICON_LINK"));
					// The CSV sort number is stored as given, without getNextSortNumber or
					// manageDuplicateSortNumbers, so it may be null or equal to another group's
					// number.
					groupRow.setSortNumber(csvRow.getInteger("SORT_NUMBER"));
					groupRow.setDescription(csvRow.getString("DESCRIPTION"));
					// The IS_ACTIVE text is stored unchanged, unlike searchPropertyKeyGroups,
					// which maps a Boolean to "Y" or "N".
					groupRow.setIsActive(isActive);
					groupRow.insert(getTransaction());
				}
				
		}
		
		LOG.logFinestExiting(methodName);
	}
	
	public PaginatedResponse<PropertyKeyGroupDataObject> searchPropertyKeyGroups(PropertyKeyGroupDataObject pPojo, FlexPageInput pFlexPageInput) throws SQLException {
		
		String methodName = "searchPropertyKeyGroups";
		LOG.logFinestEntering(methodName, pPojo, pFlexPageInput);
		
		// Each non-null field of the probe object adds one condition, all joined with AND; a probe
		// with every field null matches all groups, paged.
		FlexDBQueryCriteria criteria = PropertyKeyGroupDBRow.getTableDef().createQueryCriteria();
		
		if (pPojo.getGroupKey() != null) {
			criteria.andLikeIgnoreCase(PropertyKeyGroupDBRow.GROUPKEY_INDEX, pPojo.getGroupKey());
		}
		
		if (pPojo.getName() != null) {
			criteria.andLikeIgnoreCase(PropertyKeyGroupDBRow.NAME_INDEX, pPojo.getName());
		}
		
		if (pPojo.getIsActive() != null) {
			// true filters on "Y" and false on "N".
			criteria.andEqual(PropertyKeyGroupDBRow.ISACTIVE_INDEX, pPojo.getIsActive() ? "Y" : "N");
		}
		
		if (pPojo.getSortNumber() != null) {
			criteria.andEqual(PropertyKeyGroupDBRow.SORTNUMBER_INDEX, pPojo.getSortNumber());
		}
		
		
		FlexDBOrderByCriteria orderBy = PropertyKeyGroupDBRow.getTableDef().createOrderByCriteria();
		// Search results are ordered by group key, not by sort number as in
		// getPropertyKeyGroupRows.
		orderBy.ascending(PropertyKeyGroupDBRow.GROUPKEY_INDEX);
		
		PaginatedResponse<PropertyKeyGroupDBRow> response = PropertyKeyGroupDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pFlexPageInput);
		
		List<PropertyKeyGroupDataObject> propertyKeyGroupDataObjectList = new ArrayList<>();		
		for(PropertyKeyGroupDBRow propKeyGroup : response.getItems()) {
			propertyKeyGroupDataObjectList.add(propKeyGroup.toDataObject());
		}
		PaginatedResponse<PropertyKeyGroupDataObject> result = new PaginatedResponse<>(response);
		result.setItems(propertyKeyGroupDataObjectList);
		
		LOG.logFinestExiting(methodName, result);
		
		return result;
	}
	
	public PropertyKeyGroupDataObject patchPropertyKeyGroup(PropertyKeyGroupDataObject pDobj) throws SQLException {
		
		String methodName = "patchPropertyKeyGroup";
		LOG.logFinestEntering(methodName, pDobj);
		
		PropertyKeyGroupDBRow row = PropertyKeyGroupDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pDobj.getGroupKey());
		// Applies the patch to the locked row, copying only what fromDataObjectPatch takes from
		// the data object.
		row.fromDataObjectPatch(pDobj);
		row.update(getTransaction());
		// Unlike create and update, the row is written before others are shifted; the group-key
		// check keeps the patched row in place. If the patch carries no sort number, nothing is
		// shifted.
		manageDuplicateSortNumbers(pDobj);
		// The result comes from the merged row, not from the partial input.
		PropertyKeyGroupDataObject result = row.toDataObject();
		
		LOG.logFinestExiting(methodName, result);
		return result;
	}
	
    private Integer getHighestSortNumber() throws SQLException {

        MaxPropertyKeyGroupSortNumberQuery query = new MaxPropertyKeyGroupSortNumberQuery();
        // Asks for at most one row and reads the first, so the query must return a row even when
        // the table is empty.
        List<MaxPropertyKeyGroupSortNumberQueryResultRow> rows = query.selectAll(getTransaction(), 1);

        // A null maximum falls back to 0, so the first group gets sort number 1.
        if ((rows.get(0).getSortNumber() != null)) {
            return rows.get(0).getSortNumber();
        }

        return 0;
    }

    private Integer getNextSortNumber() throws SQLException {

        // For example, a maximum of 7 gives 8, while a maximum of 99999999 gives 100000000, which
        // is capped back to 99999999, the same number the top group already holds.
        int i = (getHighestSortNumber() + 1);
        if (i > 99999999) {
            return 99999999;
        } else {
            return i;
        }
    }
	
}
