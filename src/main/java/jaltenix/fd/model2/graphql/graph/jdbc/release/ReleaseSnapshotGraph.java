/*
 * Publishes release snapshot rows to GraphQL as "releaseSnapshot" and "releaseSnapshots" through
 * the BaseJDBCGraph hooks. Reads and batch loads go to ReleaseSnapshotAPI, and rows are keyed by
 * RelSnapshotId. On top of the inherited mutations it adds promoteProjectVersionToRelease, which
 * takes one non-null input object named pdobj. That input is parsed into a
 * PromoteProjectVersionToReleaseInput, and the API's result is returned as this graph's output
 * type. The mutation object is built again on every getMutations call.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.release;

import jaltenix.fd.model2.api.ReleaseSnapshotAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.RelSnapshotTableDef;
import jaltenix.fd.model2.pojo.PromoteProjectVersionToReleaseInput;
import jaltenix.fd.model2.pojo.RelSnapshotDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class ReleaseSnapshotGraph extends BaseJDBCGraph<RelSnapshotDataObject, Long> {

    private static final ReleaseSnapshotGraph singleton = new ReleaseSnapshotGraph();

    public static ReleaseSnapshotGraph singleton(){
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return RelSnapshotTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery,
                                    FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new ReleaseSnapshotAPI().getRelSnapshotsByQueryAndOrderCriteria(pQuery,pOrderBy,pPageData);
    }

    @Override
    public Class<RelSnapshotDataObject> getPojoClass() {
        return RelSnapshotDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "releaseSnapshot";
    }

    @Override
    public String getPluralGraphName() {
        return "releaseSnapshots";
    }

    @Override
    public Long getPrimaryKey(RelSnapshotDataObject pItem) {
        return pItem.getRelSnapshotId();
    }

    @Override
    public List<Mutation> getMutations(){
        // The inherited list is added to below, so super.getMutations() must return a modifiable
        // list; an unmodifiable one would throw UnsupportedOperationException at the add.
        List<Mutation> mutations = super.getMutations();
        Mutation promoteProjectVersionToRelease = new Mutation() {


            @Override
            public String getName() {
                return "promoteProjectVersionToRelease";
            }

            @Override
            public String getDescription() {
                return "promotes Project Version To Release";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The input type is wrapped in GraphQLNonNull, so GraphQL validation rejects a
                // request that omits pdobj before runDataFetcher is reached.
                return Arrays.asList(GraphQLArgument.newArgument().name("pdobj").type(
                        GraphQLNonNull.nonNull(SchemaUtils.registerInputObject("PromoteProjectVersionToReleaseInput",
                                null,
                                PromoteProjectVersionToReleaseInput.class, false))).build());
            }

            @Override
            public GraphQLOutputType getOutput() {
                // The outer instance is named explicitly to reach the enclosing graph's
                // getGraphType from inside the anonymous class, so the mutation returns the same
                // fields as a snapshot query.
                return ReleaseSnapshotGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // parseArgumentInput yields a list; only its first element is used, cast to the
                // input class.
                PromoteProjectVersionToReleaseInput pdobj
                        = (PromoteProjectVersionToReleaseInput) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment,"pdobj", PromoteProjectVersionToReleaseInput.class,false).get(0);
                return new ReleaseSnapshotAPI().promoteProjectVersionToRelease(pdobj);
            }
        };

        // Appended after the inherited mutations, so it comes last in the returned list.
        mutations.add( promoteProjectVersionToRelease);
        return mutations;
    }

    @Override
    protected List<RelSnapshotDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new ReleaseSnapshotAPI().getRelSnapshotsIN(pKeys);
    }
}
