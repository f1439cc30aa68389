/*
 * Maps saved-query records between the database row type and the data object that callers use, and
 * runs every read and write through the transaction held by the base class. Each method logs entry
 * and exit at finer level, then builds or fetches a row. It copies data onto the row with
 * fromDataObject or the setters, or reads it back with toDataObject. Update and patch fetch the
 * row through the for-update select before writing. Delete and the id lookups accept a missing
 * row, and the unique-key lookup builds equality criteria and reuses the criteria query.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.SavedQueryDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.SavedQueryTableDef;
import jaltenix.fd.model2.pojo.SavedQueryDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * CRUD operations for saved queries, converting between SavedQueryDBRow and SavedQueryDataObject.
 */
public class SavedQueryDBAccess extends AbstractDBAccess {

  private static final String CLZ_NAM = SavedQueryDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public SavedQueryDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Returns the inserted row converted back into a new data object, not pPojo itself, so callers
   * see the row as it stands after insert.
   */
  public SavedQueryDataObject createSavedQuery(SavedQueryDataObject pPojo)
      throws SQLException {
    final String methodName = "createSavedQuery";
    LOG.logFinerEntering(methodName, new Object[]{pPojo});

    SavedQueryDBRow row = SavedQueryDBRow.getTableDef().createNewRow(getTransaction());
    row.fromDataObject(pPojo);
    row.insert(getTransaction());

    SavedQueryDataObject pojo = row.toDataObject();
    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Returns null rather than throwing when no row has the given primary key.
   */
  public SavedQueryDataObject getSavedQueryById(Long pId)
      throws SQLException {
    final String methodName = "getSavedQueryById";
    LOG.logFinerEntering(methodName, new Object[]{pId});

    SavedQueryDataObject pojo = null;
    SavedQueryDBRow row = SavedQueryDBRow.getTableDef()
      .selectByPrimaryKey(getTransaction(), pId);

    if (row != null) {
      pojo = row.toDataObject();
    }

    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  /**
   * The result list is newly built, so it is empty rather than null when the selection returns no
   * rows.
   */
  public List<SavedQueryDataObject> getSavedQueryByQueryCriteria(FlexDBQueryCriteria pQueryCriteria)
      throws SQLException {
    final String methodName = "getSavedQueryByQueryCriteria";
    LOG.logFinerEntering(methodName, new Object[]{pQueryCriteria});

    List<SavedQueryDBRow> rows = SavedQueryTableDef.singleton().selectAll(getTransaction(), pQueryCriteria);

    List<SavedQueryDataObject> pojoList = new ArrayList<>();
    for (SavedQueryDBRow row : rows) {
      pojoList.add(row.toDataObject());
    }

    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  /**
   * Ordering and paging go straight to the table selection, and only the selected rows come back,
   * as a plain list of converted objects.
   */
  public List<SavedQueryDataObject> getSavedQueriesByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
    throws SQLException {
    final String methodName = "getSavedQueriesByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

    List<SavedQueryDBRow> rows = SavedQueryTableDef.singleton().selectAll(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);

    List<SavedQueryDataObject> pojoList = new ArrayList<>();
    for (SavedQueryDBRow row : rows) {
      pojoList.add(row.toDataObject());
    }

    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

  /*
   * Looks up a saved query by its unique key: page name, query name, query type and owner.
   * A null owner matches rows without an owner.
   */
  public SavedQueryDataObject getSavedQueryByUk(SavedQueryDataObject pPojo) throws SQLException {
    final String methodName = "getSavedQueryByUk";
    LOG.logFinerEntering(methodName, new Object[]{pPojo});

    SavedQueryDataObject pojo = null;

    FlexDBQueryCriteria uk1Criteria = SavedQueryTableDef.singleton().createQueryCriteria();
    uk1Criteria.andEqual(SavedQueryDBRow.PAGENAME_INDEX, pPojo.getPageName());
    uk1Criteria.andEqual(SavedQueryDBRow.SAVEDQUERYNAME_INDEX, pPojo.getSavedQueryName());
    uk1Criteria.andEqual(SavedQueryDBRow.SAVEDQUERYTYPE_INDEX, pPojo.getSavedQueryType());

    // A null owner becomes an is-blank condition on the owner column instead of an equality test,
    // so the lookup matches only rows with a blank owner and no row owned by any user.
    if (pPojo.getSavedQueryOwnerId() == null) {
      uk1Criteria.andIsBlank(SavedQueryDBRow.SAVEDQUERYOWNERID_INDEX);
    } else {
      uk1Criteria.andEqual(SavedQueryDBRow.SAVEDQUERYOWNERID_INDEX, pPojo.getSavedQueryOwnerId());
    }

    // If several rows match, only the first one returned is used, and the result is null when none
    // match.
    List<SavedQueryDataObject> results = getSavedQueryByQueryCriteria(uk1Criteria);
    if (!results.isEmpty()) {
      pojo = results.get(0);
    }

    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  public SavedQueryDataObject updateSavedQuery(SavedQueryDataObject pPojo)
      throws SQLException {
    final String methodName = "updateSavedQuery";
    LOG.logFinerEntering(methodName, new Object[]{pPojo});

    // The id in pPojo must name an existing row, because the fetched row is used at once and every
    // mapped field is overwritten from pPojo, nulls included.
    SavedQueryDBRow row = SavedQueryDBRow.getTableDef()
      .selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getSavedQueryId());
    row.fromDataObject(pPojo);
    row.update(getTransaction());

    SavedQueryDataObject pojo = row.toDataObject();
    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  public SavedQueryDataObject patchSavedQuery(SavedQueryDataObject pPojo)
      throws SQLException {
    final String methodName = "patchSavedQuery";
    LOG.logFinerEntering(methodName, new Object[]{pPojo});

    // Like update, this fetches the row by the id in pPojo through the for-update select and uses
    // it without a null check.
    SavedQueryDBRow row = SavedQueryDBRow.getTableDef()
      .selectByPrimaryKeyForUpdate(getTransaction(), pPojo.getSavedQueryId());

    // Only non-null fields are copied onto the row
    if (pPojo.getPageName() != null) {
      row.setPageName(pPojo.getPageName());
    }
    if (pPojo.getSavedQueryData() != null) {
      row.setSavedQueryData(pPojo.getSavedQueryData());
    }
    if (pPojo.getSavedQueryName() != null) {
      row.setSavedQueryName(pPojo.getSavedQueryName());
    }
    if (pPojo.getSavedQueryOwnerId() != null) {
      row.setSavedQueryOwnerId(pPojo.getSavedQueryOwnerId());
    }
    if (pPojo.getSavedQueryType() != null) {
      row.setSavedQueryType(pPojo.getSavedQueryType());
    }

    // Example: a patch carrying only a new savedQueryName renames the query and leaves page, data,
    // owner and type unchanged, so a null in pPojo can never clear a column here.
    row.update(getTransaction());

    SavedQueryDataObject pojo = row.toDataObject();
    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  public void deleteSavedQuery(Long pId)
      throws SQLException {
    final String methodName = "deleteSavedQuery";
    LOG.logFinerEntering(methodName, new Object[]{pId});

    // Deleting an id that has no row does nothing and raises no error.
    SavedQueryDBRow row = SavedQueryDBRow.getTableDef()
      .selectByPrimaryKey(getTransaction(), pId);

    if (row != null) {
      row.delete(getTransaction());
    }

    LOG.logFinerExiting(methodName);
  }

  public List<SavedQueryDataObject> getSavedQueriesIN(List<Long> keys)
      throws SQLException {
    final String methodName = "getSavedQueriesIN";
    LOG.logFinerEntering(methodName, new Object[]{keys});

    List<SavedQueryDataObject> pojoList = new ArrayList<>();
    // Runs one primary-key select per key, in list order. Missing keys are skipped, so the result
    // can be shorter than keys, a duplicate key yields a duplicate object, and an empty list
    // returns an empty result.
    for (Long key : keys) {
      SavedQueryDBRow row = SavedQueryDBRow.getTableDef()
          .selectByPrimaryKey(getTransaction(), key);

      if (row != null) {
        pojoList.add(row.toDataObject());
      }
    }
    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;
  }

}
