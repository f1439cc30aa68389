/*
 * Reads and writes CMS ticket records for the transaction held by AbstractDBAccess. Each method
 * builds its query or row through the ticket table definition and runs it with getTransaction().
 * Each method except getCmsTicketDBRowById converts the rows it returns into CmsTicketDataObject
 * through toDataObject, mostly via toCmsTicketDataObjects. Updates and patches first select the
 * row for update, then copy values onto it, then write it back. getCachedCmsTicketsIN also reads
 * and fills the shared CmsTicketCache singleton, which only it uses.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.CmsTicketCache;
import jaltenix.fd.model2.jdbc.entities.CmsTicketDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CmsTicketTableDef;
import jaltenix.fd.model2.pojo.CmsTicketDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CmsTicketDBAccess extends AbstractDBAccess {
   private static final String CLZ_NAM = CmsTicketDBAccess.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   public CmsTicketDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
      super(pFlexDeployAPITransaction);
   }

   /**
    * Returns null when no row has this primary key; otherwise the row converted to a data object.
    */
   public CmsTicketDataObject getCmsTicketById(Long pCmsTicketId) throws SQLException {
      final String methodName = "getCmsTicketById";
      LOG.logFinerEntering(methodName, new Object[] { pCmsTicketId });

      CmsTicketDBRow row = CmsTicketDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCmsTicketId);
      CmsTicketDataObject result = null;
      if (row != null) {
         result = row.toDataObject();
      }

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Matches the ticket number exactly, with no instance filter, so every ticket sharing that
    * number comes back. The result is the rows from selectAll converted one by one, in the order
    * the select returns them.
    */
   public List<CmsTicketDataObject> getCmsTicketsByNumber(String pCmsTicketNumber) throws SQLException {
      final String methodName = "getCmsTicketsByName";
      LOG.logFinerEntering(methodName, new Object[] { pCmsTicketNumber });
      
      FlexDBQueryCriteria criteria = CmsTicketDBRow.getTableDef().createQueryCriteria();
      criteria.andEqual(CmsTicketDBRow.TICKETNUMBER_INDEX, pCmsTicketNumber);
      List<CmsTicketDBRow> rows = CmsTicketDBRow.getTableDef().selectAll(getTransaction(), criteria);
      List<CmsTicketDataObject> result = new ArrayList<>();
      result = toCmsTicketDataObjects(rows);

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Both equality conditions are joined with AND, so only a row matching the number and the
    * instance id together is returned. Returns null when none matches.
    */
   public CmsTicketDataObject getCmsTicketByNumberAndInstance(String pCmsTicketNumber, Long pInstanceId) throws SQLException {
      final String methodName = "getCmsTicketByNumberAndInstance";
      LOG.logFinerEntering(methodName, new Object[] { pCmsTicketNumber, pInstanceId });

      CmsTicketDataObject result = null;

      FlexDBQueryCriteria criteria = CmsTicketDBRow.getTableDef().createQueryCriteria();
      criteria.andEqual(CmsTicketDBRow.TICKETNUMBER_INDEX, pCmsTicketNumber);
      criteria.andEqual(CmsTicketDBRow.INSTANCEID_INDEX, pInstanceId);

      CmsTicketDBRow row = CmsTicketDBRow.getTableDef().selectOne(getTransaction(), criteria);
      if( row != null ) {
         result = row.toDataObject();
      }

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Filters the primary key with an IN list. Result order follows the database, not
    * pCmsTicketIds, and ids with no row are simply absent from the list.
    */
   public List<CmsTicketDataObject> getCmsTicketsIN(List<Long> pCmsTicketIds) throws SQLException {
      final String methodName = "getCmsTicketsIN";
      LOG.logFinerEntering(methodName, new Object[] { pCmsTicketIds });

      CmsTicketTableDef def = CmsTicketTableDef.singleton();
      FlexDBQueryCriteria criteria = def.createQueryCriteria();
      criteria.andIN(CmsTicketDBRow.CMSTICKETID_INDEX, pCmsTicketIds);
      List<CmsTicketDBRow> cmsTicketRows = def.selectAll(getTransaction(), criteria);
      List<CmsTicketDataObject> cmsTicketList = toCmsTicketDataObjects(cmsTicketRows);

      LOG.logFinerExiting(methodName, cmsTicketList);
      return cmsTicketList;
   }

   /**
    * The caller supplies the filter, ordering and page. The row page from selectAll2 is copied
    * into a data-object page, and its items are then replaced by the converted tickets.
    */
   public PaginatedResponse<CmsTicketDataObject> getCmsTicketsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
         throws SQLException {
      final String methodName = "getCmsTicketsByQueryAndOrderCriteria";
      LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });
      
      PaginatedResponse<CmsTicketDBRow> cmsTicketRows = CmsTicketTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
      // The copy constructor carries the row response's paging data over to the new response. Its
      // items are replaced two lines below.
      PaginatedResponse<CmsTicketDataObject> response = new PaginatedResponse<>(cmsTicketRows);
      List<CmsTicketDataObject> pojoList = toCmsTicketDataObjects(cmsTicketRows.getItems());
      response.setItems(pojoList); 

      LOG.logFinerExiting(methodName, pojoList);
      return response;
   }

   /**
    * The row is created, filled from the input and inserted in that order. The result is rebuilt
    * from the row after the insert, so it reflects the row's state rather than echoing the input
    * object.
    */
   public CmsTicketDataObject createCmsTicket(CmsTicketDataObject pCmsTicketDataObject) throws SQLException {
      final String methodName = "createCmsTicket";
      LOG.logFinerEntering(methodName, new Object[] { pCmsTicketDataObject });

      CmsTicketDBRow row = CmsTicketDBRow.getTableDef().createNewRow(getTransaction());
      row.fromDataObject(pCmsTicketDataObject);
      row.insert(getTransaction());

      CmsTicketDataObject result = row.toDataObject();

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Locks the row by primary key with selectByPrimaryKeyForUpdate before copying values onto it.
    * The key comes from getCmsTicketId on the input, so that id must refer to an existing ticket.
    */
   public CmsTicketDataObject updateCmsTicket(CmsTicketDataObject pCmsTicketDataObject) throws SQLException {
      final String methodName = "updateCmsTicket";
      LOG.logFinerEntering(methodName, new Object[] { pCmsTicketDataObject });

      CmsTicketDBRow row = CmsTicketDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pCmsTicketDataObject.getCmsTicketId());
      row.fromDataObject(pCmsTicketDataObject);
      row.update(getTransaction());

      CmsTicketDataObject result = row.toDataObject();

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Follows the same select-for-update, copy and update sequence as updateCmsTicket. The
    * difference is that values are copied with fromDataObjectPatch instead of fromDataObject.
    */
   public CmsTicketDataObject patchCmsTicket(CmsTicketDataObject pCmsTicketDataObject) throws SQLException {
      final String methodName = "patchCmsTicket";
      LOG.logFinerEntering(methodName, new Object[] { pCmsTicketDataObject });

      CmsTicketDBRow row = CmsTicketDBRow.getTableDef().selectByPrimaryKeyForUpdate(getTransaction(), pCmsTicketDataObject.getCmsTicketId());
      row.fromDataObjectPatch(pCmsTicketDataObject);
      row.update(getTransaction());

      CmsTicketDataObject result = row.toDataObject();

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * An id with no matching row is a no-op here; only a found row is deleted.
    */
   public void deleteCmsTicket(Long pCmsTicketId) throws SQLException {
      final String methodName = "deleteCmsTicket";
      LOG.logFinerEntering(methodName, new Object[] { pCmsTicketId });

      CmsTicketDBRow row = CmsTicketDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCmsTicketId);
      if (row != null) {
         row.delete(getTransaction());
      }

      LOG.logFinerExiting(methodName);
   }

   /**
    * Runs the paged search with a FlexPageInput built from Integer.MAX_VALUE and 0. It returns
    * only the items, dropping the paging data.
    */
   public List<CmsTicketDataObject> searchCmsTickets(CmsTicketDataObject pSearchParams) throws SQLException {
      return searchCmsTickets(pSearchParams, new FlexPageInput(Integer.MAX_VALUE, 0)).getItems();
   }

   /**
    * Each field that is present adds one AND condition, and with none set the query has no
    * conditions. Ticket id and CMS id use equality; number, type and description use
    * case-insensitive LIKE. Description is tested only for null, so an empty description still
    * adds a condition, whereas empty number or type is skipped. Example: ticketNumber "ABC" with
    * cmsId 5 yields number LIKE "ABC" ignoring case AND CMS id = 5.
    */
   public PaginatedResponse<CmsTicketDataObject> searchCmsTickets(CmsTicketDataObject pSearchParams, FlexPageInput pPageInput) throws SQLException {
      final String methodName = "searchCmsTickets";
      LOG.logFinerEntering(methodName, new Object[] { pSearchParams, pPageInput });

      FlexDBQueryCriteria criteria = CmsTicketDBRow.getTableDef().createQueryCriteria();

      if (pSearchParams.getCmsTicketId() != null) {
         criteria.andEqual(CmsTicketDBRow.CMSTICKETID_INDEX, pSearchParams.getCmsTicketId());
      }
      if (FlexCommonUtils.isNotEmpty(pSearchParams.getTicketNumber())) {
         criteria.andLikeIgnoreCase(CmsTicketDBRow.TICKETNUMBER_INDEX, pSearchParams.getTicketNumber());
      }
      if (FlexCommonUtils.isNotEmpty(pSearchParams.getTicketType())) {
         criteria.andLikeIgnoreCase(CmsTicketDBRow.TICKETTYPE_INDEX, pSearchParams.getTicketType());
      }
      if (pSearchParams.getCmsId() != null) {
         criteria.andEqual(CmsTicketDBRow.CMSID_INDEX, pSearchParams.getCmsId());
      }
      if (pSearchParams.getTicketDescription() != null) {
         criteria.andLikeIgnoreCase(CmsTicketDBRow.TICKETDESCRIPTION_INDEX, pSearchParams.getTicketDescription());
      }

      // The fixed ascending order by ticket id keeps successive pages from overlapping or
      // reshuffling between calls.
      FlexDBOrderByCriteria orderBy = CmsTicketDBRow.getTableDef().createOrderByCriteria();
      orderBy.ascending(CmsTicketDBRow.CMSTICKETID_INDEX);

      PaginatedResponse<CmsTicketDBRow> rowsResponse = CmsTicketDBRow.getTableDef().selectAll2(getTransaction(), criteria, orderBy, pPageInput);
      PaginatedResponse<CmsTicketDataObject> result = new PaginatedResponse<>(rowsResponse);
      result.setItems(toCmsTicketDataObjects(rowsResponse.getItems()));

      LOG.logFinerExiting(methodName, result);
      return result;
   }

   /**
    * Converts the rows in their given order, one data object per row.
    */
   private List<CmsTicketDataObject> toCmsTicketDataObjects(List<CmsTicketDBRow> pCmsTicketRows) {
      final String methodName = "toCmsTicketDataObjects";
      LOG.logFinerEntering(methodName, new Object[] { pCmsTicketRows });

      List<CmsTicketDataObject> cmsTicketObjects = new ArrayList<>();
      for (CmsTicketDBRow row : pCmsTicketRows) {
         cmsTicketObjects.add(row.toDataObject());
      }

      LOG.logFinerExiting(methodName, cmsTicketObjects);
      return cmsTicketObjects;
   }

   /**
    * Returns the raw row rather than a data object, or null when the id has no row.
    */
   public CmsTicketDBRow getCmsTicketDBRowById(Long pCmsTicketId) throws SQLException {
      final String methodName = "getCmsTicketDBRowById";
      LOG.logFinerEntering(methodName, new Object[] { pCmsTicketId });

      CmsTicketDBRow row = CmsTicketDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pCmsTicketId);

      LOG.logFinerExiting(methodName, row);
      return row;
   }
   
   /**
    * Serves keys from CmsTicketCache and fetches only the misses from the database, caching what
    * it loads. Cached hits appear first in input order, followed by loaded rows in database order.
    * A key with no row is neither returned nor cached, so it is queried again on every call. A
    * duplicated key that is cached appears twice in the result.
    */
   public List<CmsTicketDataObject> getCachedCmsTicketsIN(List<Long> pKeys) throws SQLException {
      final String methodName = "getCachedCmsTicketsIN";
      LOG.logFinerEntering("getCachedCmsTicketsIN", new Object[] { pKeys });
      List<CmsTicketDataObject> pojoList = new ArrayList<>();
      List<Long> queryFor = new ArrayList<>();
      
      for(Long key : pKeys) {
         CmsTicketDataObject data = CmsTicketCache.singleton().get(key);
         if(data == null) {
            queryFor.add(key);
         }else {
            pojoList.add(data);
         }
      }
      // When every key was a cache hit, the database query is skipped entirely.
      if(FlexCommonUtils.isNotEmpty(queryFor)) {
         // getINRows is inherited from AbstractDBAccess and runs one IN query over the missing ids
         // against the primary key column.
         List<CmsTicketDBRow> itsIssues = getINRows(CmsTicketDBRow.getTableDef(), CmsTicketDBRow.CMSTICKETID_INDEX, queryFor);
         for(CmsTicketDBRow row : itsIssues) {
            CmsTicketDataObject dobj = row.toDataObject();
            pojoList.add(dobj);
            // Caches each loaded ticket under the id from its own data object, so later calls with
            // that key skip the database.
            CmsTicketCache.singleton().put(dobj.getCmsTicketId(), dobj);
         }
      }
      LOG.logFinerExiting("getCachedCmsTicketsIN", pojoList);
      return pojoList;
   }
}
