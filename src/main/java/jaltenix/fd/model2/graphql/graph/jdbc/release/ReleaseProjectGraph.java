/*
 * Serves release-project rows to GraphQL as "releaseProject" and "releaseProjects", with the same
 * hook layout as the release graph. get passes the query, order and page input to
 * ReleaseProjectAPI and returns its PaginatedResponse directly. getIN fetches the rows whose ids
 * are in the given list, and getPrimaryKey returns the RelProjectId that keys them.
 * RelProjectTableDef and RelProjectDataObject supply the table definition and the POJO class.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.release;

import jaltenix.fd.model2.api.ReleaseProjectAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.RelProjectTableDef;
import jaltenix.fd.model2.pojo.RelProjectDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class ReleaseProjectGraph extends BaseJDBCGraph<RelProjectDataObject, Long>{

    /**
     * Eagerly created shared instance; callers reach it through singleton().
     */
    private static final ReleaseProjectGraph singleton = new ReleaseProjectGraph();

    public static ReleaseProjectGraph singleton(){
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return RelProjectTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The API takes its arguments in a different order from this method: query criteria, then
        // order, then page input.
        return new ReleaseProjectAPI().getReleaseProjectsByQueryAndOrderCriteria(pQuery,pOrderBy,pPageData);
    }

    @Override
    public Class<RelProjectDataObject> getPojoClass() {
        return RelProjectDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "releaseProject";
    }

    @Override
    public String getPluralGraphName() {
        return "releaseProjects";
    }

    @Override
    public Long getPrimaryKey(RelProjectDataObject pItem) {
        // Returns a Long of the same kind as the keys passed to getIN.
        return pItem.getRelProjectId();
    }

    @Override
    protected List<RelProjectDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new ReleaseProjectAPI().getReleaseProjectsIN(pKeys);
    }
}
