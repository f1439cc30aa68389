/*
 * Reports which permissions a user holds on an object as a GraphQL list of strings, through two
 * queries that take the same objectType and objectId arguments. Both fetchers pass the objectType
 * string and the Long id to a new UserPermissionAPI. They differ only in that the second calls
 * getUserPermissionsIgnoreIsolatedNetworkCheck. Output types are built here instead of coming from
 * getGraphType. getPojoClass returns null, and there are no mutations, relationships or key
 * lookups.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.permission;

import jaltenix.fd.model2.api.UserPermissionAPI;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UserPermissionGraph extends BaseGraph<Serializable, Object> {

    /**
     * Created eagerly at class load; singleton() always returns this instance.
     */
    private static final UserPermissionGraph singleton = new UserPermissionGraph();

    public static UserPermissionGraph singleton() {
        return singleton;
    }

    @Override
    public Class<Serializable> getPojoClass() {
        // No data class backs this graph, so null is returned and any caller of getPojoClass must
        // accept null.
        return null;
    }

    @Override
    public String getGraphKey() {
        return "userPermission";
    }

    @Override
    public List<Query> getQueries() {
        // One argument list is built per getQueries call and shared by both queries, so both
        // accept exactly the same non-null objectType and objectId.
        final List<GraphQLArgument> args = Arrays.asList(
                GraphQLArgument.newArgument().name("objectType").type(GraphQLNonNull.nonNull(SchemaUtils.SecurityObjectTypeEnum)).build(),
                GraphQLArgument.newArgument().name("objectId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build()
        );
        Query getUserPermissions = new Query() {
            @Override
            public String getName() {
                return "userPermissions";
            }

            @Override
            public String getDescription() {
                return "Returns a list of strings representing what permission a user has for a given object id and type";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return args;
            }

            @Override
            public GraphQLOutputType getOutput() {
                // Output is a plain list of strings, not this graph's type.
                return GraphQLList.list(Scalars.GraphQLString);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Unlike the folder and project fetchers, objectType stays the string from the
                // enum argument and is not converted to SecurityObjectType.
                String objectType = pDataFetchingEnvironment.getArgument("objectType");
                Long objectId = pDataFetchingEnvironment.getArgument("objectId");

                UserPermissionAPI userPermissionAPI = new UserPermissionAPI();
                // A new API object per request; its result list is returned unchanged.
                return userPermissionAPI.getUserPermissions(objectType, objectId);
            }
        };

        Query getUserPermissionsIgnoreIsolatedNetworkCheck = new Query() {
            @Override
            public String getName() {
                return "userPermissionsIgnoreIsolatedNetworkCheck";
            }

            @Override
            public String getDescription() {
                return "Returns a list of strings representing what permission a user has for a given object id and type";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return args;
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(Scalars.GraphQLString);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                String objectType = pDataFetchingEnvironment.getArgument("objectType");
                Long objectId = pDataFetchingEnvironment.getArgument("objectId");

                UserPermissionAPI userPermissionAPI = new UserPermissionAPI();
                // Same inputs as userPermissions; only the API method called differs.
                return userPermissionAPI.getUserPermissionsIgnoreIsolatedNetworkCheck(objectType, objectId);
            }
        };

        return Arrays.asList(getUserPermissions, getUserPermissionsIgnoreIsolatedNetworkCheck);
    }

    @Override
    public List<Mutation> getMutations() {
        // No mutations are offered, so the graph is read-only.
        return Collections.emptyList();
    }

    @Override
    public Object getPrimaryKey(Serializable pItem) {
        // No key exists for these results; null is returned for every item.
        return null;
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        return Collections.<GraphRelationship>emptyList();
    }

    @Override
    protected List<Serializable> getIN(List pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Returns an empty list for any keys, so nothing is batch-loaded through this graph.
        return Collections.emptyList();
    }
}
