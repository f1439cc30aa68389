/*
 * Serves blackout window history rows through GraphQL: paged queries pass through to
 * BlackoutWindowHistoryAPI, and each row is keyed by its history id. No create, update, patch or
 * delete hooks are overridden here.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.blackoutwindow;

import jaltenix.fd.model2.api.BlackoutWindowHistoryAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.BwHistoryTableDef;
import jaltenix.fd.model2.pojo.BwHistoryDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Collections;
import java.util.List;

public class BlackoutWindowHistoryGraph extends BaseJDBCGraph<BwHistoryDataObject, Long> {

    private static final BlackoutWindowHistoryGraph singleton = new BlackoutWindowHistoryGraph();
    public static BlackoutWindowHistoryGraph singleton(){ return singleton; }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return (new BlackoutWindowHistoryAPI()).getBlackoutWindowHistoryByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<BwHistoryDataObject> getPojoClass() { return BwHistoryDataObject.class; }

    @Override
    public String getGraphKey() {
        return "blackoutWindowHistory";
    }

    @Override
    public String getPluralGraphName() { return "blackoutWindowHistory";}

    @Override
    public Long getPrimaryKey(BwHistoryDataObject pItem) {
        return pItem.getBwHistoryId();
    }

    @Override
    protected List<BwHistoryDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Returns an empty list for any keys, including a non-empty key list, so lookups by key
        // resolve no history rows.
        return Collections.emptyList();
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return BwHistoryTableDef.singleton();
    }
}
