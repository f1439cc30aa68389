/*
 * Reads and writes change-history rows through the transaction held by the base class. Reads
 * either fetch every row of the table, or fetch one page of entries for a single object with the
 * newest first, converted to data objects. Writes insert one entry built from a data object, or
 * insert a list of prebuilt rows; the list size decides between single inserts and one batch
 * insert.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FdChangeHistoryDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectAllStatement;
import jaltenix.fd.model2.jdbc.generated.entities.FdChangeHistoryTableDef;
import jaltenix.fd.model2.pojo.FdChangeHistoryDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;
import java.util.stream.Collectors;

public class FdChangeHistoryDBAccess
    extends AbstractDBAccess
{
    private final static String                CLZ_NAM = FdChangeHistoryDBAccess.class.getName();
    private final static FlexLogger            LOG     = FlexLogger.getLogger(CLZ_NAM);

    public FdChangeHistoryDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    public List<FdChangeHistoryDBRow> search()
        throws SQLException
    {
        // Selects the whole table with no filter or ordering, so the result grows with the table,
        // and each entry comes back as a raw row rather than a data object.
        FdChangeHistoryTableDef changeHistoryDef = FdChangeHistoryTableDef.singleton();
        FlexSelectAllStatement<FdChangeHistoryDBRow> stmt = new FlexSelectAllStatement<>(getTransaction(), changeHistoryDef);
        stmt.execute();
        return stmt.getRows();
    }

    public PaginatedResponse<FdChangeHistoryDataObject> getChangeHistoryForObject(FlexDeploySecurityConstants.SecurityObjectType pObjectType, Serializable pObjectId, FlexPageInput pPageInput)
        throws SQLException
    {
        final String methodName = "getChangeHistoryForObject";
        LOG.logFinerEntering(methodName, new Object[] { pObjectType, pObjectId, pPageInput });

        FlexDBQueryCriteria criteria = FdChangeHistoryDBRow.getTableDef().createQueryCriteria();
        // The object type column is compared with the enum constant's name() string, so
        // pObjectType must not be null.
        criteria.andEqual(FdChangeHistoryDBRow.OBJECTTYPE_INDEX, pObjectType.name());
        criteria.andEqual(FdChangeHistoryDBRow.OBJECTID_INDEX, pObjectId);

        FlexDBOrderByCriteria orderBy = FdChangeHistoryDBRow.getTableDef().createOrderByCriteria();
        // Sorting descending on the change time puts the most recent change at the top of each
        // page.
        orderBy.descending(FdChangeHistoryDBRow.CHANGEON_INDEX);

        PaginatedResponse<FdChangeHistoryDBRow> response = FdChangeHistoryDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pPageInput);

        List<FdChangeHistoryDataObject> dataObjects = response.getItems().stream().map(row -> row.toDataObject()).collect(Collectors.toList());

        // The new response is constructed from the row response and then has its items replaced by
        // the converted data objects, kept in the same order as the rows.
        PaginatedResponse<FdChangeHistoryDataObject> result = new PaginatedResponse<>(response);
        result.setItems(dataObjects);

        LOG.logFinestExiting(methodName);
        return result;
    }

    public void createChangeHistory(FdChangeHistoryDataObject pChangeHistoryDataObject)
        throws SQLException
    {
        final String methodName = "createChangeHistory";
        LOG.logFinerEntering(methodName, new Object[] { pChangeHistoryDataObject });

        FdChangeHistoryDBRow changeRow = FdChangeHistoryDBRow.getTableDef().createNewRow(getTransaction());
        changeRow.fromDataObject(pChangeHistoryDataObject);
        // The insert runs in the shared transaction, and nothing in this method commits it.
        changeRow.insert(getTransaction());

        LOG.logFinestExiting(methodName);
    }

    /**
     A helper method used to create a batch of Change History Logs. The logic
     inspects the size of the provided collection. If the size is below
     constant, then each row is inserted (1-by-1). If the size is >= the
     constant, then batch insert is done.
     */
    public void createChangeHistory(List<FdChangeHistoryDBRow> pRows)
        throws SQLException
    {
        final String methodName = "createChangeHistory";
        LOG.logFinerEntering(methodName, new Object[] { pRows });

        // A null list is ignored, and an empty list takes the first branch and inserts nothing.
        if (pRows != null) {
            // A list under 10 rows gets one insert per row, so 9 rows means 9 inserts; 10 or more
            // rows go to batchInsert with 500 passed as its second argument.
            if (pRows.size() < 10) {
                for (FdChangeHistoryDBRow row : pRows) {
                    row.insert(getTransaction());
                }
            }
            else {
                batchInsert(pRows, 500);
            }
        }

        LOG.logFinestExiting(methodName);
    }

}
