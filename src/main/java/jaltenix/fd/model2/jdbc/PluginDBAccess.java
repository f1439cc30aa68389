/*
 * Reads plugin rows from the plugin table through the transaction given at construction: by
 * primary key, by exact name, by a list of ids, by criteria the caller builds, or by a paged
 * case-insensitive search. Each lookup builds criteria on the plugin table definition, runs it
 * with getTransaction(), and converts rows to data objects through the shared rowsToDataObjects
 * helper when a data object is wanted. Each lookup method logs its entry and exit at finer level.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.PluginDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBKey;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.PluginTableDef;
import jaltenix.fd.model2.pojo.PluginDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PluginDBAccess extends AbstractDBAccess {
  private static final String CLZ_NAM = PluginDBAccess.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  public PluginDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
    super(pFlexDeployAPITransaction);
  }

  /**
   * Returns the raw row rather than a data object; the framework's selectByPrimaryKey result is
   * cast to PluginDBRow and returned as is.
   */
  public PluginDBRow getPluginDBRowById(Long pPluginId) throws SQLException {
    String methodName = "getPluginDBRowById";
    LOG.logFinerEntering(methodName, pPluginId);

    PluginDBRow row = (PluginDBRow) PluginDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPluginId);

    LOG.logFinerExiting(methodName, row);
    return row;
  }

  public PluginDBRow getPluginDBRowByName(String pPluginName) throws SQLException {
    String methodName = "getPluginDBRowByName";
    LOG.logFinerEntering(methodName, pPluginName);

    PluginTableDef def = PluginTableDef.singleton();
    FlexDBQueryCriteria crit = def.createQueryCriteria();
    // Uses exact equality on the name, unlike the case-insensitive LIKE matching in searchPlugins;
    // selectOne hands back a single row, not a list.
    crit.andEqual(PluginDBRow.PLUGINNAME_INDEX, pPluginName);
    PluginDBRow row = def.selectOne(getTransaction(), crit);

    LOG.logFinerExiting(methodName, row);
    return row;
  }

  public PluginDataObject getPluginById(Long pPluginId) throws SQLException {
    String methodName = "getPluginById";
    LOG.logFinerEntering(methodName, pPluginId);

    PluginDBRow row = (PluginDBRow) PluginDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pPluginId);
    PluginDataObject pojo = null;
    // An unknown id gives null rather than an exception, so callers must check the result.
    if (row != null) {
      pojo = row.toDataObject();
    }

    LOG.logFinerExiting(methodName, pojo);
    return pojo;
  }

  /**
   * Each field of the example object for which isNotEmpty is true adds one AND-ed case-insensitive
   * LIKE condition, so an example with every field empty matches every plugin; pPojo itself must
   * not be null because its getters are always called.
   */
  public PaginatedResponse<PluginDataObject> searchPlugins(PluginDataObject pPojo, FlexPageInput pFlexPageInput)
      throws SQLException {
    String methodName = "searchPlugins";
    LOG.logFinerEntering(methodName, pPojo, pFlexPageInput);

    PluginTableDef def = PluginTableDef.singleton();
    FlexDBQueryCriteria crit = def.createQueryCriteria();

    if (FlexCommonUtils.isNotEmpty(pPojo.getPluginDisplayName())) {
      crit.andLikeIgnoreCase(PluginDBRow.PLUGINDISPLAYNAME_INDEX, pPojo.getPluginDisplayName());
    }
    if (FlexCommonUtils.isNotEmpty(pPojo.getPluginName())) {
      crit.andLikeIgnoreCase(PluginDBRow.PLUGINNAME_INDEX, pPojo.getPluginName());
    }
    if (FlexCommonUtils.isNotEmpty(pPojo.getPluginGroup())) {
      crit.andLikeIgnoreCase(PluginDBRow.PLUGINGROUP_INDEX, pPojo.getPluginGroup());
    }
    if (FlexCommonUtils.isNotEmpty(pPojo.getPluginSubgroup())) {
      crit.andLikeIgnoreCase(PluginDBRow.PLUGINSUBGROUP_INDEX, pPojo.getPluginSubgroup());
    }
    if (FlexCommonUtils.isNotEmpty(pPojo.getVendorName())) {
      crit.andLikeIgnoreCase(PluginDBRow.VENDORNAME_INDEX, pPojo.getVendorName());
    }

    FlexDBOrderByCriteria ord = def.createOrderByCriteria();
    // Ordering by the primary key gives the rows a fixed order, so consecutive pages neither
    // repeat nor skip plugins.
    ord.ascending(PluginDBRow.PLUGINID_INDEX);

    PaginatedResponse<PluginDBRow> response = def.selectAll2(getTransaction(), crit, ord, pFlexPageInput);

    List<PluginDataObject> pojoList = rowsToDataObjects(response.getItems());

    // The data-object response is built from the row response and then given the converted items
    // in place of the rows.
    PaginatedResponse<PluginDataObject> result = new PaginatedResponse<>(response);
    result.setItems(pojoList);

    LOG.logFinerExiting(methodName, result);
    return result;
  }

  public List<PluginDataObject> getPluginsIN(List<Long> pPluginIds) throws SQLException {
    String methodName = "getPluginsIN";
    LOG.logFinerEntering(methodName, pPluginIds);

    FlexDBQueryCriteria criteria = PluginDBRow.getTableDef().createQueryCriteria();
    // A single IN condition covers all the ids; ids with no matching row are simply absent from
    // the result, and since no ordering is given the result order is whatever the query returns.
    criteria.andIN(PluginDBRow.PLUGINID_INDEX, pPluginIds);

    List<PluginDBRow> rows = PluginDBRow.getTableDef().selectAll(getTransaction(), criteria);

    List<PluginDataObject> pojoList = rowsToDataObjects(rows);

    LOG.logFinerExiting(methodName, pojoList);

    return pojoList;
  }

  /**
   * Selects only primary keys for the caller's criteria, so no full rows are loaded, and unwraps
   * the PluginId value of each key into a Long.
   */
  public List<Long> getPluginIdsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria) throws SQLException {
    String methodName = "getPluginIdsByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria);

    List<Long> ids = new ArrayList<>();
    List<FlexDBKey<PluginDBRow>> keys = PluginTableDef.singleton().selectAllPrimaryKeys(getTransaction(),
        pQueryCriteria);
    for (FlexDBKey<PluginDBRow> key : keys) {
      ids.add((Long) key.getPrimaryKeyValue(PluginTableDef.AttributesEnum.PluginId.attributeIndex()));
    }

    LOG.logFinerExiting(methodName);
    return ids;
  }

  /**
   * Passes the caller's criteria, ordering and paging straight to the table; unlike searchPlugins
   * it returns a plain list with no paging totals.
   */
  public List<PluginDataObject> getPluginsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
      FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException {

    String methodName = "getPluginsByQueryAndOrderCriteria";
    LOG.logFinerEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

    List<PluginDBRow> rows = PluginTableDef.singleton().selectAll(getTransaction(), pQueryCriteria, pOrderByCriteria,
        pPageInput);
    List<PluginDataObject> pojoList = rowsToDataObjects(rows);

    LOG.logFinerExiting(methodName, pojoList);
    return pojoList;

  }

  /**
   * Converts rows one by one in input order; an empty input yields an empty list.
   */
  private List<PluginDataObject> rowsToDataObjects(List<PluginDBRow> pRows) {

    List<PluginDataObject> pojoList = new ArrayList<>();
    for (PluginDBRow row : pRows) {
      pojoList.add(row.toDataObject());
    }

    return pojoList;
  }

}
