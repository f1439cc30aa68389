/*
 * Reads and writes work item status records, turning database rows into data objects and back.
 * Each public method builds a new row, a primary-key lookup or query criteria from the status
 * table definition, runs it on getTransaction(), and converts the resulting rows for the caller.
 * Update and patch select the row for update before writing it back. The sort patch calls the
 * single-row patch once per list entry. The CSV upload inserts rows only when the table holds no
 * statuses yet.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemStatusDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemStatusTableDef;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusDataObject;
import jaltenix.fd.model2.pojo.FlxWorkItemStatusPatchSortDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Every query and write in this class uses getTransaction() from the superclass, so no method here
 * opens or commits its own transaction.
 */
public class FlxWorkItemStatusDBAccess extends AbstractDBAccess {
	
    private static final String CLZ_NAM = FlxWorkItemStatusDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public FlxWorkItemStatusDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Fills a new row from every field of the given object and inserts it, then builds the return
     * value from the row after the insert rather than handing back the input object.
     */
    public FlxWorkItemStatusDataObject createFlxWorkItemStatus(FlxWorkItemStatusDataObject pStatusDataObject) throws SQLException
    {
        String methodName = "createFlxWorkItemStatus";
        
        LOG.logFinestEntering(methodName, pStatusDataObject);
        
		FlxWorkItemStatusDBRow row = FlxWorkItemStatusDBRow.getTableDef().createNewRow(getTransaction());
		row.fromDataObject(pStatusDataObject);
		row.insert(getTransaction());
		
		FlxWorkItemStatusDataObject statusDataObject = toFlxWorkItemStatusDataObject(row);
		
		LOG.logFinestExiting(methodName, statusDataObject);
		return statusDataObject;
		
    	
    }

	/**
	 * Returns null rather than throwing when no row has the given id.
	 */
	public FlxWorkItemStatusDataObject getFlxWorkItemStatusById(Long pStatusId) throws SQLException {
		String methodName = "getFlxWorkItemStatusById";
        
        LOG.logFinestEntering(methodName, pStatusId);
        
        FlxWorkItemStatusDataObject statusDataObject = null;
        
        FlxWorkItemStatusDBRow row = getFlxWorkItemStatusDBRowById(pStatusId);
        if (row != null) {
        	statusDataObject = toFlxWorkItemStatusDataObject(row);
        }
        
		LOG.logFinestExiting(methodName, statusDataObject);
		return statusDataObject;
	}
	
    /**
     * Hands back the raw row, which getFlxWorkItemStatusById checks for null and converts.
     */
    public FlxWorkItemStatusDBRow getFlxWorkItemStatusDBRowById(Long pStatusId) throws SQLException {
        return FlxWorkItemStatusDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pStatusId);
    }
    
 
	
	/**
	 * Passes the caller's criteria, ordering and page through to the table's selectAll unchanged
	 * and converts every returned row.
	 */
	public List<FlxWorkItemStatusDataObject> getFlxWorkItemStatusesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
			FlexPageInput pPageInput) throws SQLException
	{
		String methodName = "getFlxWorkItemStatusesByQueryAndOrderCriteria";		
        LOG.logFinestEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        List<FlxWorkItemStatusDBRow> rows = FlxWorkItemStatusTableDef.singleton().selectAll(getTransaction(), pQueryCriteria,  pOrderByCriteria, pPageInput);
        List<FlxWorkItemStatusDataObject> pojoList = toFlxWorkItemStatusDataObjects(rows);

		LOG.logFinestExiting(methodName, pojoList);
		return pojoList;		

	}
 
	

	/**
	 * Builds one IN condition on the status id, so ids with no matching row are simply missing
	 * from the result.
	 */
	public List<FlxWorkItemStatusDataObject> getFlxWorkItemStatusesIN(List<Long> pStatusIds) throws SQLException {
		String methodName = "getFlxWorkItemStatusesIN";
        
        LOG.logFinestEntering(methodName, pStatusIds);
        
        FlexDBQueryCriteria criteria = FlxWorkItemStatusDBRow.getTableDef().createQueryCriteria();
        criteria.andIN(FlxWorkItemStatusDBRow.STATUSID_INDEX, pStatusIds);
        List<FlxWorkItemStatusDBRow> rows = FlxWorkItemStatusDBRow.getTableDef().selectAll(getTransaction(), criteria);
		
        List<FlxWorkItemStatusDataObject> pojoList = toFlxWorkItemStatusDataObjects(rows);
        
		LOG.logFinestExiting(methodName, pojoList);
		return pojoList;
	}

	/**
	 * Selects the row for update, overwrites it from the full data object with fromDataObject, and
	 * writes it back.
	 */
	public FlxWorkItemStatusDataObject updateFlxWorkItemStatus(FlxWorkItemStatusDataObject pPojo) throws SQLException {
        String methodName = "updateFlxWorkItemStatus";   
        LOG.logFinestEntering(methodName, pPojo);
        
        FlxWorkItemStatusDBRow row = FlxWorkItemStatusDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getStatusId());
       
        row.fromDataObject(pPojo);
        
		row.update(getTransaction());
		
		FlxWorkItemStatusDataObject pojo = toFlxWorkItemStatusDataObject(row);
		
		LOG.logFinestExiting(methodName, pojo);
		return pojo;
	}
	
	/**
	 * Same flow as updateFlxWorkItemStatus, except that fields are copied with fromDataObjectPatch
	 * instead of fromDataObject.
	 */
	public FlxWorkItemStatusDataObject patchFlxWorkItemStatus(FlxWorkItemStatusDataObject pPojo) throws SQLException {
        String methodName = "patchFlxWorkItemStatus";   
        LOG.logFinestEntering(methodName, pPojo);
        
        FlxWorkItemStatusDBRow row = FlxWorkItemStatusDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getStatusId());
        row.fromDataObjectPatch(pPojo);
        
		row.update(getTransaction());
		
		FlxWorkItemStatusDataObject pojo = toFlxWorkItemStatusDataObject(row);
		
		LOG.logFinestExiting(methodName, pojo);
		return pojo;
	}

	 
	
	/**
	 * Single-row conversion used by the create, get, update, patch and paged-list methods;
	 * getFlxWorkItemStatuses and getActiveFlxWorkItemStatuses call toDataObject directly instead.
	 */
	private FlxWorkItemStatusDataObject toFlxWorkItemStatusDataObject(FlxWorkItemStatusDBRow pFlxWorkItemStatusRow)
			throws SQLException {
		String methodName = "toFlxWorkItemStatusDataObject";   
        LOG.logFinestEntering(methodName, pFlxWorkItemStatusRow);
        
        FlxWorkItemStatusDataObject pojo = pFlxWorkItemStatusRow.toDataObject();
		
		LOG.logFinestExiting(methodName, pojo);
		return pojo;
	}

	/**
	 * Keeps the input order; an empty row list yields an empty result list.
	 */
	private List<FlxWorkItemStatusDataObject> toFlxWorkItemStatusDataObjects(List<FlxWorkItemStatusDBRow> pRows) throws SQLException {
		String methodName = "toFlxWorkItemStatusDataObjects";   
        LOG.logFinerEntering(methodName, pRows);
        
        List<FlxWorkItemStatusDataObject> pojoList = new ArrayList<FlxWorkItemStatusDataObject>();
        for (FlxWorkItemStatusDBRow row : pRows) {
        	pojoList.add(toFlxWorkItemStatusDataObject(row));
        }
		
		LOG.logFinerExiting(methodName);
		return pojoList;
	}
 
	/**
	 * A missing id is not an error: when no row is found, nothing is deleted and the method just
	 * returns.
	 */
	public void deleteFlxWorkItemStatus(Long pId) throws SQLException {
		String methodName = "deleteFlxWorkItemStatus";   
        LOG.logFinerEntering(methodName, pId);
        
        FlxWorkItemStatusDBRow row = FlxWorkItemStatusDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (row != null) {
        	row.delete(getTransaction());
        }
		
		LOG.logFinerExiting(methodName);
	}

	
	/**
	 * Seeds statuses from a CSV file that has NAME and DESCRIPTION columns, marking each one
	 * active.
	 */
	public void autoUploadWorkItemStatuses(CSVFile pCSVFile) throws SQLException {
		
		String methodName = "autoUploadWorkItemStatuses";
		LOG.logFinerEntering(methodName, pCSVFile);
		
		List<FlxWorkItemStatusDataObject> statuses = getFlxWorkItemStatuses();
		// Import is all or nothing: if even one status exists, the whole file is skipped and only
		// an info message is logged.
		if (FlexCommonUtils.isEmpty(statuses)) {
				
			for (CSVRow csvRow : pCSVFile.getRows()) {
				String statusName = csvRow.getString("NAME");
				String statusDescription = csvRow.getString("DESCRIPTION");
				
				FlxWorkItemStatusDataObject newStatus = new FlxWorkItemStatusDataObject();
				newStatus.setName(statusName);
				newStatus.setDescription(statusDescription);
				newStatus.setIsActive(Boolean.TRUE);
				
				// Status id and sort number are not set here; only name, description and the
				// active flag come from each CSV row.
				FlxWorkItemStatusDBRow row = FlxWorkItemStatusDBRow.getTableDef().createNewRow(getTransaction());
				row.fromDataObject(newStatus);
				row.insert(getTransaction());
			}
		} else {
			LOG.logInfo(methodName, "Not importing work item statues as data exists.");
		}
		LOG.logFinerExiting(methodName);
	}
	
	/**
	 * Reads rows with no query criteria and maps each one with toDataObject;
	 * autoUploadWorkItemStatuses uses this to check whether the table is empty.
	 */
	public List<FlxWorkItemStatusDataObject> getFlxWorkItemStatuses() throws SQLException {
		
		String methodName = "getFlxWorkItemStatuses";
		LOG.logFinerEntering(methodName);
		
		List<FlxWorkItemStatusDBRow> rows = FlxWorkItemStatusDBRow.getTableDef().selectAll(getTransaction(), -1);
		
		List<FlxWorkItemStatusDataObject> statuses = rows.stream().map(row -> row.toDataObject()).collect(Collectors.toList());
		
		LOG.logFinerExiting(methodName, statuses);
		return statuses;
	}
	
	/**
	 * Renumbers statuses by their position in the list. For example, the list [7, 3, 9] gives
	 * status 7 sort number 1, status 3 sort number 2 and status 9 sort number 3.
	 */
	public List<FlxWorkItemStatusDataObject> patchFlxWorkItemStatusSort(List<FlxWorkItemStatusPatchSortDataObject> pPojos) throws SQLException {
		String methodName = "patchFlxWorkItemStatusSort";		
		LOG.logFinerEntering(methodName, pPojos);
		
		List<FlxWorkItemStatusDataObject> patchedStatuses = new ArrayList<FlxWorkItemStatusDataObject>();
		// sort numbers follow the order of the given list, starting at 1
		int i = 1;
		for (FlxWorkItemStatusPatchSortDataObject statusSortObject : pPojos) {
			// The patch object carries only id, version number and sort number, and each entry
			// goes through patchFlxWorkItemStatus. If one patch throws, the earlier ones have
			// already been written in the same transaction.
			FlxWorkItemStatusDataObject statusObject = new FlxWorkItemStatusDataObject();
			statusObject.setStatusId(statusSortObject.getStatusId());
			statusObject.setVersionNumber(statusSortObject.getVersionNumber());
			statusObject.setSortNumber(i);
			
			FlxWorkItemStatusDataObject patchedStatus = patchFlxWorkItemStatus(statusObject);
			patchedStatuses.add(patchedStatus);
			
			i++;	
		}

		LOG.logFinerExiting(methodName, patchedStatuses);
		return patchedStatuses;
		
	}

	public List<FlxWorkItemStatusDataObject> getActiveFlxWorkItemStatuses() throws SQLException {
		String methodName = "getActiveFlxWorkItemStatuses";
		LOG.logFinerEntering(methodName);
		
		FlexDBQueryCriteria criteria = FlxWorkItemStatusDBRow.getTableDef().createQueryCriteria();
		// The active flag is stored as the string "Y", matching what booleanToYesNoString produces
		// in searchFlxWorkItemStatuses.
		criteria.andEqual(FlxWorkItemStatusDBRow.ISACTIVE_INDEX, "Y");
		
		FlexDBOrderByCriteria orderBy = FlxWorkItemStatusDBRow.getTableDef().createOrderByCriteria();
		// Ascending sort number gives the display order set by patchFlxWorkItemStatusSort.
		orderBy.ascending(FlxWorkItemStatusDBRow.SORTNUMBER_INDEX);
		
		List<FlxWorkItemStatusDBRow> rows = FlxWorkItemStatusDBRow.getTableDef().selectAll(getTransaction(), criteria, orderBy);
		
		List<FlxWorkItemStatusDataObject> statuses =  rows.stream().map(row -> row.toDataObject()).collect(Collectors.toList());
		LOG.logFinerExiting(methodName, statuses);
		return statuses;
		
	}
	
	/**
	 * Matches the name ignoring case and, unlike getFlxWorkItemStatusById, throws
	 * FlexDeployRowNotFoundException instead of returning null when no status matches.
	 */
	public Long getFlxWorkItemStatusIdByName(String pName) throws SQLException 
	{
		String methodName = "getFlxWorkItemStatusIdByName";
		LOG.logFinerEntering(methodName, pName);
		
		FlexDBQueryCriteria criteria = FlxWorkItemStatusDBRow.getTableDef().createQueryCriteria();
		criteria.andEqualIgnoreCase(FlxWorkItemStatusDBRow.NAME_INDEX, pName);
		
		FlxWorkItemStatusDBRow row = FlxWorkItemStatusDBRow.getTableDef().selectOne(getTransaction(), criteria);
		Long statusId = null;
		if (row != null) {
			statusId = row.getStatusId();
			LOG.logFinerExiting(methodName, statusId);
			return statusId;
		} else {
			throw new FlexDeployRowNotFoundException(pName, "Work Item Status");
		}
		    
	}
	
	/**
	 * Each filter field on the probe object is added as an AND condition only when set. For
	 * example, a name of "open" with isActive true and no id produces two conditions: a
	 * case-insensitive like on the name and ISACTIVE equal to "Y".
	 */
	public PaginatedResponse<FlxWorkItemStatusDataObject> searchFlxWorkItemStatuses(FlxWorkItemStatusDataObject pPojo, FlexPageInput pFlexPageInput) throws SQLException {
		
		String methodName = "searchFlxWorkItemStatuses";
		LOG.logFinerEntering(methodName, pPojo, pFlexPageInput);
		
		FlexDBQueryCriteria criteria = FlxWorkItemStatusDBRow.getTableDef().createQueryCriteria();
		if (pPojo.getStatusId() != null) {
			criteria.andEqual(FlxWorkItemStatusDBRow.STATUSID_INDEX, pPojo.getStatusId());
		}
		if (FlexCommonUtils.isNotEmpty(pPojo.getName())) {
			criteria.andLikeIgnoreCase(FlxWorkItemStatusDBRow.NAME_INDEX, pPojo.getName());
		}
		if (pPojo.getIsActive() != null) {
			criteria.andEqual(FlxWorkItemStatusDBRow.ISACTIVE_INDEX, FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
		}
		
		FlexDBOrderByCriteria orderBy = FlxWorkItemStatusDBRow.getTableDef().createOrderByCriteria();
		// Status id is the second sort key, so statuses that share a sort number still come back
		// in a fixed order from page to page.
		orderBy.ascending(FlxWorkItemStatusDBRow.SORTNUMBER_INDEX).ascending(FlxWorkItemStatusDBRow.STATUSID_INDEX);
		
		PaginatedResponse<FlxWorkItemStatusDBRow> response = FlxWorkItemStatusDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pFlexPageInput);
		List<FlxWorkItemStatusDataObject> pojoList = toFlxWorkItemStatusDataObjects(response.getItems());

		// The result is built from the row response, then its items are replaced with the
		// converted objects so the caller gets data objects instead of rows.
		PaginatedResponse<FlxWorkItemStatusDataObject> result = new PaginatedResponse<FlxWorkItemStatusDataObject>(response);
		result.setItems(pojoList);
		

		LOG.logFinerExiting(methodName, result);
		return result;
		
	}

}
