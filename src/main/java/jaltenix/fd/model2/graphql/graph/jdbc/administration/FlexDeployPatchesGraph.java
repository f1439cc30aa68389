/*
 * Lists patch rows through GraphQL as a paged, filterable JDBC graph. Paging, filter and sort
 * criteria are forwarded to FlexDeployPatchesAPI, while the JDBC definition comes from the version
 * table definition and each row is a FlexDeployPatchesQueryExtResultRow. Relationships, key
 * lookups and primary keys return empty or null.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.administration;

import jaltenix.fd.model2.api.FlexDeployPatchesAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FdFlexdeployVersionTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.patch.FlexDeployPatchesQueryExtResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Collections;
import java.util.List;

public class FlexDeployPatchesGraph extends BaseJDBCGraph<FlexDeployPatchesQueryExtResultRow, Long> {
    /**
     * Single shared instance returned by singleton().
     */
    private static final FlexDeployPatchesGraph singleton = new FlexDeployPatchesGraph();

    //////////////////////////////////////////////////////////////////////////
    // Singleton
    //////////////////////////////////////////////////////////////////////////

    public static FlexDeployPatchesGraph singleton() {

        return singleton;
    }

    //////////////////////////////////////////////////////////////////////////
    // Implementation
    //////////////////////////////////////////////////////////////////////////

    @Override
    public FlexJDBCDef getJDBCDef() {

        return FdFlexdeployVersionTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {

        // The API takes the query and order criteria before the page input, so the arguments are
        // reordered.
        return new FlexDeployPatchesAPI().getFlexDeployPatchesByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class getPojoClass() {
        // Raw Class return; the row type is the query result row rather than the version table
        // entity.
        return FlexDeployPatchesQueryExtResultRow.class;
    }

    @Override
    public String getGraphKey() {

        return "flexDeployPatch";
    }

    @Override
    public String getPluralGraphName() {

        return "flexDeployPatches";
    }

    @Override
    public List getRelationships() {

        // No relationships link patches to other graphs.
        return Collections.emptyList();
    }

    @Override
    protected List<FlexDeployPatchesQueryExtResultRow> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {

        // Empty whatever keys are passed, so patches cannot be resolved by key.
        return Collections.emptyList();
    }

    @Override
    public Long getPrimaryKey(FlexDeployPatchesQueryExtResultRow pItem) {
        // Rows expose no key, so null is returned for every row.
        return null;
    }

}
