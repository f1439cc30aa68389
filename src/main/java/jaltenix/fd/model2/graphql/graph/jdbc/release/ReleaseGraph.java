/*
 * Exposes release definition rows to GraphQL as "release" and "releases" by filling in the
 * BaseJDBCGraph hooks with Long keys. Paged, filtered and sorted reads go through get, which
 * passes the criteria to ReleaseAPI. getIN loads the rows for a list of ids, and getPrimaryKey
 * reads each row's RelDefinitionId. RelDefinitionTableDef and RelDefinitionDataObject supply the
 * table definition and the POJO class.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.release;

import jaltenix.fd.model2.api.ReleaseAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.RelDefinitionTableDef;
import jaltenix.fd.model2.pojo.RelDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class ReleaseGraph extends BaseJDBCGraph<RelDefinitionDataObject,Long> {

    /**
     * One shared instance, created when the class loads and returned by singleton().
     */
    private static final ReleaseGraph singleton = new ReleaseGraph();

    public static ReleaseGraph singleton(){
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return RelDefinitionTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData,
                                    FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy,
                                    DataFetchingEnvironment pDataFetchingEnvironment) {
        // The API result is wrapped in a new PaginatedResponse here, whereas the project and
        // snapshot graphs return their API's response as it is.
        return new PaginatedResponse(new ReleaseAPI().getReleasesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
    }

    @Override
    public Class getPojoClass() {
        return RelDefinitionDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "release";
    }

    @Override
    public String getPluralGraphName() {
        return "releases";
    }

    @Override
    protected List<RelDefinitionDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new ReleaseAPI().getReleasesIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(RelDefinitionDataObject pItem) {
        // Gives the Long key named by the class's second type argument, the same kind of id getIN
        // receives.
        return pItem.getRelDefinitionId();
    }
}
