/*
 * Reads integration URL rows through the generated IntegrationURLQuery, always inside the
 * transaction that the base class holds. Each method builds a new query and gives it a filter:
 * equality on instance id, instance group or property key name, an IN list of instance ids, or
 * criteria and ordering supplied by the caller. It then runs the query with selectOne or
 * selectAll. Entry and exit are logged at finer level with the arguments and the rows returned,
 * and no state is kept between calls.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationURLQuery;
import jaltenix.fd.model2.jdbc.generated.queries.integrations.IntegrationURLQueryExtResultRow;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

public class IntegrationURLDBAccess extends AbstractDBAccess
{
    private static final String CLZ_NAM = IntegrationURLDBAccess.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public IntegrationURLDBAccess (FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    /**
     * Filters on instance id and uses selectOne, so a single row comes back rather than a list.
     */
    public IntegrationURLQueryExtResultRow getIntegrationURL (Long pInstanceId) throws SQLException
    {
        final String methodName = "getIntegrationURL";
        LOG.logFinerEntering(methodName, new Object[]{pInstanceId});

        IntegrationURLQuery query = new IntegrationURLQuery();
        // The criteria object is never passed back to the query, so the filter reaches selectOne
        // only because createQueryCriteria ties it to this query instance.
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(IntegrationURLQueryExtResultRow.INSTANCEID_INDEX, pInstanceId);
        IntegrationURLQueryExtResultRow resultRow = query.selectOne(getTransaction());

        LOG.logFinerExiting(methodName, resultRow);
        return resultRow;
    }

    /**
     * Matches on the instance group code and returns every integration URL row in that group.
     */
    public List<IntegrationURLQueryExtResultRow> getIntegrationURLs (String pInstanceGroupCode) throws SQLException
    {
        final String methodName = "getIntegrationURLs";
        LOG.logFinerEntering(methodName, new Object[]{pInstanceGroupCode});

        IntegrationURLQuery query = new IntegrationURLQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(IntegrationURLQueryExtResultRow.INSTANCEGROUP_INDEX, pInstanceGroupCode);
        List<IntegrationURLQueryExtResultRow> resultRow = query.selectAll(getTransaction(), -1);

        LOG.logFinerExiting(methodName, resultRow);
        return resultRow;
    }

    /**
     * Finds every row whose property key name equals the given name, across all instances.
     */
    public List<IntegrationURLQueryExtResultRow> getIntegrationURLsByPropertyName (String pPropertyName) throws SQLException
    {
        final String methodName = "getIntegrationURLsByPropertyName";
        LOG.logFinerEntering(methodName, new Object[]{pPropertyName});

        IntegrationURLQuery query = new IntegrationURLQuery();
        FlexDBQueryCriteria criteria = query.createQueryCriteria();
        criteria.andEqual(IntegrationURLQueryExtResultRow.PROPERTYKEYNAME_INDEX, pPropertyName);
        List<IntegrationURLQueryExtResultRow> result = query.selectAll(getTransaction(), -1);

        LOG.logFinerExiting(methodName, result);
        return result;
    }

    /**
     * Builds an IN condition from the caller's instance ids so that one query fetches rows for the
     * whole batch.
     */
    public List<IntegrationURLQueryExtResultRow> getIntegrationURLsIN(List <Long> pKeys) throws SQLException {
          final String methodName = "getIntegrationURLsIN";
          LOG.logFinerEntering(methodName, new Object[]{pKeys});

          IntegrationURLQuery query = new IntegrationURLQuery();
          FlexDBQueryCriteria criteria = query.createQueryCriteria();
          criteria.andIN(IntegrationURLQueryExtResultRow.INSTANCEID_INDEX, pKeys);
          List<IntegrationURLQueryExtResultRow> result = query.selectAll(getTransaction(), -1);

          LOG.logFinerExiting(methodName, result);
          return result;
    }

    /**
     * The caller supplies both the filter and the ordering, and paging comes from FlexPageInput
     * instead of the integer argument that the other list lookups pass.
     */
    public List<IntegrationURLQueryExtResultRow> getIntegrationURLsByQueryAndOrderCriteria (FlexDBQueryCriteria pQueryCriteria,
            FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) throws SQLException
    {
        final String methodName = "getIntegrationURLsByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[]{pQueryCriteria, pOrderByCriteria, pPageInput});

        IntegrationURLQuery query = new IntegrationURLQuery();
        // Both setters must run before selectAll, because the query reads its criteria and
        // ordering when it executes.
        query.setQueryCriteria(pQueryCriteria);
        query.setOrderByCriteria(pOrderByCriteria);
        List<IntegrationURLQueryExtResultRow> result = query.selectAll(getTransaction(), pPageInput);

        LOG.logFinerExiting(methodName, result);
        return result;
    }
}
