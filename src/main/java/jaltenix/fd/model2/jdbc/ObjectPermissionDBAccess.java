/*
 * Fetches object permission query rows for the current user and a list of object ids of one type.
 * It runs one query per batch of ids and joins the results in batch order, with the user taken
 * from the FlexContext profile.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.generated.queries.permissions.ObjectPermissionQuery;
import jaltenix.fd.model2.jdbc.generated.queries.permissions.ObjectPermissionQueryResultRow;
import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ObjectPermissionDBAccess extends AbstractDBAccess {
    private static final String CLZ_NAM = ObjectPermissionDBAccess.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public ObjectPermissionDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction) {
        super(pFlexDeployAPITransaction);
    }

    public List<ObjectPermissionQueryResultRow> getObjectPermissions(SecurityObjectType pObjectType, List<Long> pIds)
            throws SQLException {
        String methodName = "getObjectPermissions";
        LOG.logFinerEntering(methodName, pObjectType, pIds);

        List<ObjectPermissionQueryResultRow> rows = new ArrayList<>();

        // query in chunks to keep the IN list small
        List<List<Long>> splitKeys = FlexDeployCommonUtils.splitList(pIds, 900);

        for (List<Long> keys : splitKeys) {
            // A new query and criteria are built for each batch, so the IN conditions of earlier
            // batches do not pile up.
            ObjectPermissionQuery query = new ObjectPermissionQuery();
            FlexDBQueryCriteria criteria = query.createQueryCriteria();
            criteria.andEqual(ObjectPermissionQueryResultRow.OBJECTTYPE_INDEX, pObjectType.name());
            // Rows are limited to the logged-in user's internal id, so a user profile must be set
            // in FlexContext.
            criteria.andEqual(ObjectPermissionQueryResultRow.USERID_INDEX,
                    FlexContext.singleton().getUserProfile().getUserInternalId());
            criteria.andIN(ObjectPermissionQueryResultRow.OBJECTID_INDEX, keys);
            List<ObjectPermissionQueryResultRow> result = query.selectAll(getTransaction(), -1);
            rows.addAll(result);
        }
        LOG.logFinerExiting(methodName, rows.size());
        return rows;
    }
}
