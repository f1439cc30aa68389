/*
 * Creates and reads project version data entries, which are identified by a project version id
 * plus a data key, within one API transaction. Creation first looks for an existing entry with
 * that pair through getProjectVersionDataRowByProjectVersionIdAndKey. It inserts only when none is
 * found, then passes the entry's value to the new row's value handling. The paged query converts
 * the selected rows to data objects through the inherited toPojoList helper.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.ProjectVersionDataDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectVersionDataTableDef;
import jaltenix.fd.model2.pojo.ProjectVersionDataDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;

public class ProjectVersionDataDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = ProjectVersionDataDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ProjectVersionDataDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Returns the new data object when a row was inserted, and null when an entry with the same
     * project version id and key already existed. The input must not be null, since its getters
     * are read straight away.
     */
    public ProjectVersionDataDataObject createProjectVersionDataIfDoesntExist(
            ProjectVersionDataDataObject pProjectVersionData)
    throws SQLException{
        String methodName = "createProjectVersionDataIfDoesntExist";
        LOG.logFinestEntering(methodName, pProjectVersionData);

        ProjectVersionDataDBRow existingRow = getProjectVersionDataRowByProjectVersionIdAndKey(
                pProjectVersionData.getProjectVersionId(),
                pProjectVersionData.getProjectVersionDataKey());
        ProjectVersionDataDataObject result = null;

        if (existingRow == null){
            // createAndInsert is inherited from the base class and is given this table's
            // definition and the incoming data object.
            ProjectVersionDataDBRow row = createAndInsert(
                ProjectVersionDataDBRow.getTableDef(),
                pProjectVersionData);
            // The value is handed, together with the transaction, to the row that was just
            // inserted, and not set before createAndInsert.
            row.manageProjectVersionDataValDBRows(getTransaction(),
                pProjectVersionData.getProjectVersionDataValue());

            // The result is converted from the row after its value has been managed.
            result = row.toDataObject();
        } else {
            // An existing entry is only logged at fine level with both identifiers, and result
            // stays null.
            LOG.logFine(methodName,
               "Attempted to create ProjectVersionData row which already existed. " +
                       "Skipping creation. ProjectVersionId: {0} Key: {1}",
                       new Object[]{pProjectVersionData.getProjectVersionId(), 
                                    pProjectVersionData.getProjectVersionDataKey()});
        }

        LOG.logFinestExiting(methodName, result);
        return result;
    }

    /***
     * Get a ProjectVersionData row from the database with a given ProjectVersionId and Key
     *
     * @param pProjectVersionId
     * @param pKey
     * @return Retrieved ProjectVersionData object, if found. Null otherwise.
     * @throws SQLException
     */
    public ProjectVersionDataDBRow getProjectVersionDataRowByProjectVersionIdAndKey(
            Long pProjectVersionId, String pKey) throws SQLException{
        String methodName = "getProjectVersionDataByProjectVersionIdAndKey";
        LOG.logFinestEntering(methodName, pProjectVersionId, pKey);

        // Both equality conditions are combined, so a row must match the project version id and
        // the key together.
        FlexDBQueryCriteria criteria = ProjectVersionDataDBRow.getTableDef().createQueryCriteria();
        criteria.andEqual(ProjectVersionDataDBRow.PROJECTVERSIONID_INDEX, pProjectVersionId);
        criteria.andEqual(ProjectVersionDataDBRow.PROJECTVERSIONDATAKEY_INDEX, pKey);

        ProjectVersionDataDBRow row =
            ProjectVersionDataDBRow.getTableDef().selectOne(getTransaction(), criteria);

        // The raw table row is returned, not a data object, so callers work with the row itself.
        LOG.logFinestExiting(methodName, row);
        return row;
    }

    public PaginatedResponse<ProjectVersionDataDataObject> getProjectVersionDataByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria,
            FlexPageInput pPageInput
    ) throws SQLException{
        String methodName = "getProjectVersionDataQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);
        // A null page input becomes a default FlexPageInput and null criteria become fresh
        // criteria on this table. The ordering passes through as given, and no read-permission
        // condition is added.
        if (pPageInput==null)  pPageInput = new FlexPageInput();
        if (pQueryCriteria==null) pQueryCriteria = ProjectVersionDataTableDef.singleton().createQueryCriteria();

        PaginatedResponse<ProjectVersionDataDBRow> rows = ProjectVersionDataTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        PaginatedResponse<ProjectVersionDataDataObject> objectResponse = new PaginatedResponse<>(rows);
        objectResponse.setItems(toPojoList(rows.getItems()));
        LOG.logFinerExiting(methodName, objectResponse.getItems());
        return objectResponse;
    }
}
