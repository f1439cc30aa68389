/*
 * Exposes deployment permissions through GraphQL as one query that reads them and one mutation
 * that saves them. Both fetchers delegate to a new GlobalSecurityPermissionAPI on every call and
 * declare this graph's own type from getGraphType() as their output. The class keeps no state
 * beyond its eagerly built singleton. The key, relationship and batch-load hooks return null or
 * empty lists, so getPrimaryKey yields null for every item and getIN yields nothing for any keys.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.permission;

import jaltenix.fd.model2.api.GlobalSecurityPermissionAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.pojo.DeploymentPermissionsDataObject;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeploymentSecurityPermissionGraph extends BaseGraph<DeploymentPermissionsDataObject, Object> {

    /**
     * Created once when the class loads, and singleton() hands back this same instance on every
     * call.
     */
    private static final DeploymentSecurityPermissionGraph singleton = new DeploymentSecurityPermissionGraph();

    public static DeploymentSecurityPermissionGraph singleton() {
        return singleton;
    }

    @Override
    public Class<DeploymentPermissionsDataObject> getPojoClass() {
        return DeploymentPermissionsDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "deploymentPermissionSummary";
    }

    @Override
    public String getPluralGraphName() {
        return "deploymentPermissionSummaries";
    }

    @Override
    public List<Query> getQueries() {
        final Query getDeploymentPermissions = new Query() {
            @Override
            public String getName() {
                return "getDeploymentPermissions";
            }

            @Override
            public String getDescription() {
                return "gets all deployment permissions";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Takes no arguments, so every call asks the API for the same data with no
                // filtering.
                return Collections.emptyList();
            }

            @Override
            public GraphQLOutputType getOutput() {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // A fresh API object is built per request, so nothing carries over between calls
                // through this graph.
                return new GlobalSecurityPermissionAPI().getDeploymentPermissions();
            }
        };

        return Arrays.asList(getDeploymentPermissions);
    }

    @Override
    public List<Mutation> getMutations() {
        final Mutation updateDeploymentPermissions = new Mutation() {
            @Override
            public String getName() {
                return "updateDeploymentPermissions";
            }

            @Override
            public String getDescription() {
                return "Save the Deployment Permissions given a Deployment Permission Object";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The only argument is non-null, so GraphQL validation rejects a request that
                // omits it before runDataFetcher runs. Its input type is registered through
                // SchemaUtils under the name DeploymentPermissionsDataObject for that class.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("deploymentPermissions")
                                .type(GraphQLNonNull.nonNull(
                                        SchemaUtils.registerInputObject("DeploymentPermissionsDataObject", null, DeploymentPermissionsDataObject.class, false))
                                ).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // parseArgumentInput returns a list; only its first element is used, because the
                // argument carries a single object.
                DeploymentPermissionsDataObject deploymentPermissions
                        = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "deploymentPermissions", DeploymentPermissionsDataObject.class, false).get(0);
                // Whatever updateDeploymentPermissions returns becomes the mutation result,
                // declared as this graph's type by getOutput.
                return new GlobalSecurityPermissionAPI().updateDeploymentPermissions(deploymentPermissions);
            }
        };

        return Arrays.asList(updateDeploymentPermissions);
    }

    @Override
    public Object getPrimaryKey(DeploymentPermissionsDataObject pItem) {
        // These objects have no primary key here; null is returned whatever item is passed.
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.emptyList();
    }

    @Override
    protected List<DeploymentPermissionsDataObject> getIN(List<Object> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Returns an empty list for any keys, so nothing is batch-loaded by key through this
        // graph.
        return Collections.emptyList();
    }
}
