/*
 * Reads blackout window history rows through the BwHistoryDBRow table definition and turns them
 * into BwHistoryDataObject, using the transaction given to the constructor. It offers three
 * lookups: by primary key, by criteria and ordering the caller builds, and by a search-by-example
 * object with paging. Nothing here writes to the table.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.BwHistoryDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.pojo.BwHistoryDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;

public class  BlackoutWindowHistoryDBAccess extends AbstractDBAccess
{
    //////////////////////////////////////////////////////////////////////////////
    // Variable Declarations
    //////////////////////////////////////////////////////////////////////////////
    private static final String         CLZ_NAM = BlackoutWindowHistoryDBAccess.class.getName();
    private static final FlexLogger     LOG = FlexLogger.getLogger(CLZ_NAM);
    //////////////////////////////////////////////////////////////////////////////
    // Constructor & Initialization
    //////////////////////////////////////////////////////////////////////////////
    public BlackoutWindowHistoryDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }
    

    public BwHistoryDataObject getBlackOutWindowHistoryById(Long pId) throws SQLException
    {
        final String methodName = "getBlackOutWindowHistoryById";
        LOG.logFinerEntering(methodName, new Object[] { pId });
        
        BwHistoryDataObject pojo = null;
        // A missing id gives null rather than an exception.
        BwHistoryDBRow row = BwHistoryDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (row != null)
        {
            pojo = row.toDataObject();
        }
        
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }
    
    public PaginatedResponse<BwHistoryDataObject> getBlackoutWindowHistoryByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
    {
        final String methodName = "getBlackoutWindowHistoryByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
        
        // The caller supplies criteria, ordering and paging. The paged row response seeds a
        // response of data objects, whose items are then replaced by the converted rows.
        PaginatedResponse<BwHistoryDBRow> rows = BwHistoryDBRow.getTableDef().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        PaginatedResponse<BwHistoryDataObject> results = new PaginatedResponse<BwHistoryDataObject>(rows);
        results.setItems(toPojoList(rows.getItems()));

        LOG.logFinerExiting(methodName, results);
        return results;
    }
    
    public PaginatedResponse<BwHistoryDataObject> searchBlackoutWindowHistory(BwHistoryDataObject pPojo, FlexPageInput pPageInput) throws SQLException
    {
        final String methodName = "searchBlackoutWindowHistory";
        LOG.logFinerEntering(methodName, new Object[] { pPojo, pPageInput });

        
        // CREATE THE QUERY
        FlexDBQueryCriteria criteria = BwHistoryDBRow.getTableDef().createQueryCriteria();
        // Each non-null field of the example adds an AND condition, so an empty example matches
        // every history row. The message must equal the stored message ignoring case; containing
        // it is not enough.
        if ( pPojo.getBwHistoryId() != null )           { criteria.andEqual(BwHistoryDBRow.BWHISTORYID_INDEX,       pPojo.getBwHistoryId()); }
        if ( pPojo.getCreatedBy() != null )             { criteria.andEqual(BwHistoryDBRow.CREATEDBY_INDEX,        pPojo.getCreatedBy()); }
        if ( FlexCommonUtils.isNotEmpty(pPojo.getMessage()) )      { criteria.andEqualIgnoreCase(BwHistoryDBRow.MESSAGE_INDEX,          pPojo.getMessage()); }

        
        // CREATE ORDER BY
        FlexDBOrderByCriteria orderBy = BwHistoryDBRow.getTableDef().createOrderByCriteria();
        // Ascending history id gives paging a fixed order, so the same search returns rows in the
        // same sequence on each call.
        orderBy.ascending(BwHistoryDBRow.BWHISTORYID_INDEX);

        // QUERY THE DB
        PaginatedResponse<BwHistoryDBRow> rows = BwHistoryDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pPageInput);

        PaginatedResponse<BwHistoryDataObject> results = new PaginatedResponse<BwHistoryDataObject>(rows);
        results.setItems(toPojoList(rows.getItems()));

        LOG.logFinerExiting(methodName, results);
        return results;
    }
}
