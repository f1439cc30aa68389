package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.pojos.CSVFile;
import jaltenix.fd.model.pojos.CSVRow;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FlxWorkItemTypeTableDef;
import jaltenix.fd.model2.pojo.FlxWorkItemTypeDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * <p>
 * This file contains the implementation class for the (CRUD) operations on the database table FLX_WORK_ITEM_TYPE.
 * </p>
 **/
public class FlxWorkItemTypeDBAccess extends AbstractDBAccess {

    /** Class Name for Trace Logs. */
    private static final String CLZ_NAM = FlxWorkItemTypeDBAccess.class.getName();

    /** Logger instance for this class. */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Constructor.
     *
     * @param pFlexDeployAPITransaction Transaction Object
     */
    public FlxWorkItemTypeDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Create a new <code>FlxWorkItemTypeDataObject</code>.
     *
     * @param pPojo the FlxWorkItemTypeDataObject to be created
     * @return the created <code>FlxWorkItemTypeDataObject</code>
     * @throws SQLException SQL error
     */
    public FlxWorkItemTypeDataObject createFlxWorkItemType(FlxWorkItemTypeDataObject pPojo) throws SQLException  {
        String methodName = "createFlxWorkItemType";
        LOG.logFinestEntering(methodName, new Object[]{pPojo});
        // Insert the entity
        FlxWorkItemTypeDBRow row = FlxWorkItemTypeDBRow.getTableDef().createNewRow(getTransaction());
        // The insert works on a fresh row filled from pPojo, and the returned object is rebuilt
        // from that row, so it reflects whatever the row holds after the insert.
        row.fromDataObject(pPojo);
        row.insert(getTransaction());
        FlxWorkItemTypeDataObject pojo = toFlxWorkItemTypeDataObject(row);
        // Prepare and return the result
        LOG.logFinestExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Get a <code>FlxWorkItemTypeDataObject</code>.
     *
     * @param pCode the code value
     * @return the retrieved <code>FlxWorkItemTypeDataObject</code>, null if not found
     * @throws SQLException sql exception
     */
    public FlxWorkItemTypeDataObject getFlxWorkItemTypeById(String pCode) throws SQLException {
        String methodName = "getFlxWorkItemTypeById";
        LOG.logFinestEntering(methodName, new Object[]{pCode});
        FlxWorkItemTypeDataObject pojo = null;
        // Retrieve the row
        FlxWorkItemTypeDBRow row = getFlxWorkItemTypeDBRowById(pCode);
        // A missing code gives null rather than an exception, and callers must check for it.
        if (row != null) {
            // Prepare the result
            pojo = toFlxWorkItemTypeDataObject(row);
        }
        LOG.logFinestExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Get a <code>FlxWorkItemTypeDBRow</code>.
     *
     * @param pCode the code
     * @return the retrieved <code>FlxWorkItemTypeDBRow</code>, null if not found
     * @throws SQLException sql exception
     */
    public FlxWorkItemTypeDBRow getFlxWorkItemTypeDBRowById(String pCode) throws SQLException {
        // Plain primary key read with no row lock, unlike the for-update reads used by update and
        // patch.
        FlxWorkItemTypeDBRow row = FlxWorkItemTypeDBRow.getTableDef().selectByPrimaryKey(
                getTransaction(), pCode);
        return row;
    }

    /**
     * Get all <code>FlxWorkItemTypeDataObject</code> given query conditions.
     *
     * @param pQueryCriteria the <code>FlexDBQueryCriteria</code> object containing column values for searching
     * @param pOrderByCriteria the <code>FlexDBOrderByCriteria</code> object
     * @param pPageInput pPageInput specifying the current page index and the page size
     * @return the retrieved <code>FlxWorkItemTypeDataObject</code>
     * @throws SQLException sql exception
     */
    public List<FlxWorkItemTypeDataObject> getFlxWorkItemTypesByQueryAndOrderCriteria (FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {
        // Trace Logs
        String methodName = "getFlxWorkItemTypesByQueryAndOrderCriteria";
        LOG.logFinestEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

        // Retrieve the rows
        List<FlxWorkItemTypeDBRow> rows = FlxWorkItemTypeTableDef.singleton ().selectAll (
                getTransaction (), pQueryCriteria, pOrderByCriteria, pPageInput);

        // Prepare the result
        List<FlxWorkItemTypeDataObject> pojoList = toFlxWorkItemTypeDataObjects (rows);

        // Return the POJO List
        LOG.logFinestExiting (methodName, pojoList);
        return pojoList;
    }

    /**
     * Get a <code>FlxWorkItemTypeDataObject</code>.
     *
     * @param pKeys the list of codes
     * @return the retrieved the list of <code>FlxWorkItemTypeDataObject</code>
     * @throws SQLException error executing the SQL
     */
    public List<FlxWorkItemTypeDataObject> getFlxWorkItemTypesIN(List<String> pKeys) throws SQLException {
        String methodName = "getFlxWorkItemTypesIN";
        LOG.logFinestEntering(methodName, new Object[]{pKeys});
        // Create a Query Criteria for this reference table def
        FlexDBQueryCriteria criteria = FlxWorkItemTypeDBRow.getTableDef().createQueryCriteria();
        // An IN condition on the primary key; codes that do not exist are dropped silently, so the
        // result can be shorter than pKeys and its order is not tied to the order of pKeys.
        criteria.andIN(FlxWorkItemTypeDBRow.CODE_INDEX, pKeys);
        // Retrieve the rows
        List<FlxWorkItemTypeDBRow> rows = FlxWorkItemTypeDBRow.getTableDef().selectAll(getTransaction(), criteria);
        // Prepare and return the result
        List<FlxWorkItemTypeDataObject> pojoList = toFlxWorkItemTypeDataObjects(rows);
        LOG.logFinestExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Update a <code>FlxWorkItemTypeDataObject</code>.
     *
     * @param pPojo the FlxWorkItemTypeDataObject to be updated
     * @return the updated <code>FlxWorkItemTypeDataObject</code>
     * @throws SQLException error executing the SQL
     */
    public FlxWorkItemTypeDataObject updateFlxWorkItemType(FlxWorkItemTypeDataObject pPojo) throws SQLException {
        String methodName = "updateFlxWorkItemType";

        LOG.logFinestEntering(methodName, new Object[]{pPojo});
        // Retrieve the row
        FlxWorkItemTypeDBRow row = FlxWorkItemTypeDBRow.getTableDef().selectByPrimaryKeyForUpdate(
                getTransaction(), pPojo.getCode());
        // Updates the row
        row.fromDataObject(pPojo);
        row.update(getTransaction());
        // Prepare and return the result
        FlxWorkItemTypeDataObject pojo = toFlxWorkItemTypeDataObject(row);
        LOG.logFinestExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Patch a <code>FlxWorkItemTypeDataObject</code>.
     *
     * @param pPojo the FlxWorkItemTypeDataObject to be updated
     * @return the updated <code>FlxWorkItemTypeDataObject</code>
     * @throws SQLException error executing the SQL
     */
    public FlxWorkItemTypeDataObject patchFlxWorkItemType(FlxWorkItemTypeDataObject pPojo) throws SQLException {
        String methodName = "patchFlxWorkItemType";

        LOG.logFinestEntering(methodName, new Object[]{pPojo});
        // Retrieve the row
        FlxWorkItemTypeDBRow row = FlxWorkItemTypeDBRow.getTableDef().selectByPrimaryKeyForUpdate(
                getTransaction(), pPojo.getCode());
        // Updates the row
        row.fromDataObjectPatch(pPojo);
        row.update(getTransaction());
        // Prepare and return the result
        FlxWorkItemTypeDataObject pojo = toFlxWorkItemTypeDataObject(row);
        LOG.logFinestExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Convert a DB row <code>FlxWorkItemTypeDBRow</code> into a POJO <code>FlxWorkItemTypeDataObject</code>.
     *
     * @param pFlxWorkItemTypeRow the DB row to be converted
     * @return the converted <code>FlxWorkItemTypeDataObject</code>
     * @throws SQLException SQL error
     */
    private FlxWorkItemTypeDataObject toFlxWorkItemTypeDataObject(FlxWorkItemTypeDBRow pFlxWorkItemTypeRow) throws SQLException {
        String methodName = "toFlxWorkItemTypeDataObject";
        LOG.logFinestEntering(methodName, new Object[]{pFlxWorkItemTypeRow});
        FlxWorkItemTypeDataObject pojo = pFlxWorkItemTypeRow.toDataObject();
        LOG.logFinestExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Convert a List of DB rows <code>FlxWorkItemTypeDBRow</code> into a List of POJO <code>FlxWorkItemTypeDataObject</code>.
     *
     * @param pRows the DB rows to be converted
     * @return the converted List <code>FlxWorkItemTypeDataObject</code>
     * @throws SQLException SQL error
     */
    private List<FlxWorkItemTypeDataObject> toFlxWorkItemTypeDataObjects(List<FlxWorkItemTypeDBRow> pRows) throws SQLException {
        // Trace logs
        String methodName = "toFlxWorkItemTypeDataObjects";
        LOG.logFinestEntering(methodName, new Object[]{pRows});

        // Prepare the result
        List<FlxWorkItemTypeDataObject> pojoList = new ArrayList<> ();
        // Preserves the order of the rows given, one object per row; an empty list yields an empty
        // list.
        for (FlxWorkItemTypeDBRow row : pRows) {
            FlxWorkItemTypeDataObject typeDataObject = toFlxWorkItemTypeDataObject(row);
            pojoList.add(typeDataObject);
        }

        // Trace Logs
        LOG.logFinestExiting (methodName, pojoList);

        // Return the POJO list
        return pojoList;
    }

    /**
     * Delete a <code>FlxWorkItemTypeDataObject</code>.
     *
     * @param pId the object id
     * @throws SQLException error executing the SQL
     */
    public void deleteFlxWorkItemType(String pId) throws SQLException {
        String methodName = "deleteFlxWorkItemType";
        LOG.logFinerEntering(methodName, new Object[]{pId});

        FlxWorkItemTypeDBRow row = FlxWorkItemTypeDBRow.getTableDef().selectByPrimaryKey(
                getTransaction(), pId);
        // Deleting a code that does not exist does nothing and throws no error.
        if (row != null) {
            row.delete(getTransaction());
        }

        // Mark end of method
        LOG.logFinerExiting(methodName);
    }

    /**
     * Seeds FLX_WORK_ITEM_TYPE from a CSV file whose columns are CODE, NAME, DESCRIPTION,
     * ICON_LINK and COLOR; it does nothing but log when any row already exists.
     */
    public void autoUploadWorkItemTypes (CSVFile pCSVFile) throws SQLException {

        // Trace Logs
        String methodName = "autoUploadWorkItemTypes";
        LOG.logFinerEntering(methodName, new Object[]{pCSVFile});

        // Check if data already exists
        List<FlxWorkItemTypeDataObject> types = getFlxWorkItemTypes ();
        // Seeding happens only when the table holds no rows at all, so a partially populated table
        // is never topped up from the CSV and existing rows are never overwritten or duplicated.
        if (FlexCommonUtils.isEmpty (types)) {
            // Add the data from the CSV file

            for (CSVRow csvRow : pCSVFile.getRows()) {
                String code = csvRow.getString("CODE");
                String statusName = csvRow.getString("NAME");
                String statusDescription = csvRow.getString("DESCRIPTION");
                String iconLink = csvRow.getString("ICON_LINK");
                String color = csvRow.getString("COLOR");

                FlxWorkItemTypeDataObject newType = new FlxWorkItemTypeDataObject();
                newType.setCode(code);
                newType.setName(statusName);
                newType.setDescription(statusDescription);
                newType.setIconLink(iconLink);
                newType.setColor(color);
                // Every seeded type starts active whatever the CSV says, since the ISACTIVE value
                // is not read from the file.
                newType.setIsActive(true);

                // Insert the new entities into the DB.
                FlxWorkItemTypeDBRow row = FlxWorkItemTypeDBRow.getTableDef ().createNewRow (
                        getTransaction());
                row.fromDataObject(newType);
                row.insert(getTransaction());
            }

        } else {
            LOG.logInfo(methodName, "Not importing work item types as data exists.");
        }

        // Trace Logs
        LOG.logFinerExiting(methodName);
    }

    public List<FlxWorkItemTypeDataObject> getFlxWorkItemTypes () throws SQLException {
        // Trace logs
        String methodName = "getFlxWorkItemTypes";
        LOG.logFinerEntering(methodName);

        // The -1 argument is passed through as the framework's selection limit; this method
        // returns every row, so autoUploadWorkItemTypes can tell an empty table from a populated
        // one.
        List<FlxWorkItemTypeDBRow> rows = FlxWorkItemTypeDBRow.getTableDef().selectAll (getTransaction(), -1);
        List<FlxWorkItemTypeDataObject> types = rows.stream ().map(row -> row.toDataObject()).collect(Collectors.toList());

        // Trace logs
        LOG.logFinerExiting(methodName, types);

        return types;
    }

    public List<FlxWorkItemTypeDataObject> getActiveFlxWorkItemTypes () throws SQLException {
        // Trace logs
        String methodName = "getActiveFlxWorkItemTypes";
        LOG.logFinerEntering(methodName);

        // Create a Query Criteria for this reference table def
        FlexDBQueryCriteria criteria = FlxWorkItemTypeDBRow.getTableDef().createQueryCriteria();
        // Active flags are stored as "Y" and "N" strings, so a true value is matched here as "Y".
        criteria.andEqual(FlxWorkItemTypeDBRow.ISACTIVE_INDEX, "Y");

        // Retrieve the rows
        List<FlxWorkItemTypeDBRow> rows = FlxWorkItemTypeDBRow.getTableDef().selectAll (getTransaction(), criteria);
        List<FlxWorkItemTypeDataObject> types = rows.stream ().map(row -> row.toDataObject()).collect(Collectors.toList());

        // Trace logs
        LOG.logFinerExiting(methodName, types);

        return types;
    }

    /**
     * Search for FlxWorkItemTypeDataObject rows with the search criteria specified in the search FlxWorkItemTypeDataObject.
     *
     * @param pPojo         the search FlxWorkItemTypeDataObject object
     * @param pFlexPageInput the FlexPageInput object
     * @return the retrieved page of FlxWorkItemTypeDataObject
     * @throws SQLException error executing the SQL
     */
    public PaginatedResponse<FlxWorkItemTypeDataObject> searchFlxWorkItemTypes(FlxWorkItemTypeDataObject pPojo,
            FlexPageInput pFlexPageInput) throws SQLException {

        String methodName = "searchFlxWorkItemTypes";

        LOG.logFinerEntering(methodName, new Object[]{pPojo, pFlexPageInput});
        // Create a Query Criteria for this reference table def
        FlexDBQueryCriteria criteria = FlxWorkItemTypeDBRow.getTableDef().createQueryCriteria();

        // Apply search parameters into criteria
        if (FlexCommonUtils.isNotEmpty(pPojo.getCode())) {
            // Code and color match the whole value regardless of case, while name below is a
            // case-insensitive like match.
            criteria.andEqualIgnoreCase(FlxWorkItemTypeDBRow.CODE_INDEX, pPojo.getCode());
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getColor())) {
            criteria.andEqualIgnoreCase(FlxWorkItemTypeDBRow.COLOR_INDEX, pPojo.getColor());
        }
        if (pPojo.getIsActive() != null) {
            // A null isActive means no filter on active state; a value is converted to the same
            // "Y" or "N" string the column stores.
            criteria.andEqual(FlxWorkItemTypeDBRow.ISACTIVE_INDEX,
                    FlexDeployCommonUtils.booleanToYesNoString(pPojo.getIsActive()));
        }
        if (FlexCommonUtils.isNotEmpty(pPojo.getName())) {
            criteria.andLikeIgnoreCase(FlxWorkItemTypeDBRow.NAME_INDEX, pPojo.getName());
        }

        // Create OrderByCriteria
        FlexDBOrderByCriteria orderBy = FlxWorkItemTypeDBRow.getTableDef().createOrderByCriteria();
        // Apply OrderByCriteria
        orderBy.ascending(FlxWorkItemTypeDBRow.CODE_INDEX);
        // Invoke selectAll2 passing OrderByCriteria
        PaginatedResponse<FlxWorkItemTypeDBRow> response = FlxWorkItemTypeDBRow.getTableDef().selectAll2(getTransaction(),
                criteria, orderBy, pFlexPageInput);
        List<FlxWorkItemTypeDataObject> pojoList = toFlxWorkItemTypeDataObjects(response.getItems());
        // Prepare and return the result
        PaginatedResponse<FlxWorkItemTypeDataObject> result = new PaginatedResponse<>(response);
        result.setItems(pojoList);
        LOG.logFinerExiting(methodName, result);
        return result;
    }
}
