/*
 * Exposes read-only plugin lookups. Most methods log entry, check read access on the plugin
 * security object, open a transaction, call PluginDBAccess on it, and then log and return the
 * result. The last method instead builds a partial select over the plugin version table itself,
 * filtered by plugin id. Each call opens its own transaction in try-with-resources and passes
 * exceptions to the inherited handleException, so a failed lookup returns null, or an empty list
 * for the version ids, whenever handleException returns normally.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.PluginDBAccess;
import jaltenix.fd.model2.jdbc.entities.PluginVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.framework.impl.FlexSelectPartialStatement;
import jaltenix.fd.model2.jdbc.generated.entities.PluginVersionTableDef;
import jaltenix.fd.model2.pojo.PluginDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class PluginAPI extends AbstractFlexDeployAPI {
    private static final String CLZ_NAM = PluginAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public PluginDataObject getPluginById(Long pId) {
        String methodName = "getPluginById";
        LOG.logInfoEntering(methodName, new Object[]{pId});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
        PluginDataObject pojo = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
            PluginDBAccess dbAccess = new PluginDBAccess(transaction);
            pojo = dbAccess.getPluginById(pId);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojo);
        return pojo;
    }

    /**
     * Unlike the list-returning lookups, paging is applied by PluginDBAccess and the result comes
     * back wrapped in a PaginatedResponse.
     */
    public PaginatedResponse<PluginDataObject> searchPlugins(PluginDataObject pPojo, FlexPageInput pFlexPageInput) {
        String methodName = "searchPlugins";
        LOG.logInfoEntering(methodName, new Object[]{pPojo, pFlexPageInput});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
        PaginatedResponse<PluginDataObject> response = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
            PluginDBAccess dbAccess = new PluginDBAccess(transaction);
            response = dbAccess.searchPlugins(pPojo, pFlexPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, response);
        return response;
    }

    /**
     * Loads plugins for a batch of ids in one data-access call.
     */
    public List<PluginDataObject> getPluginsIN(List<Long> pPluginIds) {
        String methodName = "getPluginsIN";
        LOG.logInfoEntering(methodName, new Object[]{pPluginIds});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
        List<PluginDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
            PluginDBAccess dbAccess = new PluginDBAccess(transaction);
            pojoList = dbAccess.getPluginsIN(pPluginIds);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    /**
     * Takes only query criteria, with no ordering or paging input, and returns plugin ids instead
     * of full data objects.
     */
    public List<Long> getPluginIdsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria) {
        String methodName = "getPluginIdsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
        List<Long> idList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
            PluginDBAccess dbAccess = new PluginDBAccess(transaction);
            idList = dbAccess.getPluginIdsByQueryAndOrderCriteria(pQueryCriteria);
        } catch (Exception e) {
            handleException(e);
        }
        // Only the count is logged, or null if the lookup threw and left the list unset.
        LOG.logInfoExiting(methodName, idList == null ? null : idList.size());
        return idList;
    }

    /**
     * Query, ordering and paging are passed through unchanged; this wrapper adds only the
     * permission check, the transaction and logging.
     */
    public List<PluginDataObject> getPluginsByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria,
                                                                    FlexDBOrderByCriteria pOrderByCriteria,
                                                                    FlexPageInput pPageInput) {
        String methodName = "getPluginsByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});
        checkReadAccess(FlexDeploySecurityConstants.SecurityObjectType.PLUGIN);
        List<PluginDataObject> pojoList = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)){
            PluginDBAccess dbAccess = new PluginDBAccess(transaction);
            pojoList = dbAccess.getPluginsByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, pojoList);
        return pojoList;
    }

    public List<Long> getPluginVersionIdsForPlugin(Long pPluginId) {
        String methodName = "getPluginVersionIdsForPlugin";
        // Starts as an empty list rather than null, so a failed query still returns an empty list
        // if handleException does not rethrow.
        List<Long> ids = new ArrayList<>();
        try (FlexDeployAPITransaction transaction = initiateTransaction("getPluginVersionIdsForPlugin")) {
            PluginVersionTableDef def = PluginVersionTableDef.singleton();
            FlexSelectPartialStatement<PluginVersionDBRow> stmt =
                    new FlexSelectPartialStatement<PluginVersionDBRow>(transaction, def, -1);
            // Limits the columns read into each row to the one named here, instead of every column
            // of the table.
            stmt.select(PluginVersionDBRow.PLUGINID_NAME);
            FlexDBQueryCriteria query = PluginVersionTableDef.singleton().createQueryCriteria();
            // Restricts rows to those whose plugin id column equals pPluginId.
            query.andEqual(PluginVersionDBRow.PLUGINID_INDEX, pPluginId);
            stmt.setQueryCriteria(query);
            // execute must run before getRows, which reads the rows this call fetched.
            stmt.execute();
            for (PluginVersionDBRow row : stmt.getRows()) {
                ids.add(row.getPluginVersionId());
            }
        } catch (Exception e) {
            handleException(e);
        }
        return ids;
    }
}
