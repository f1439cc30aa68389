/*
 * Exposes groups through GraphQL by tying the shared JDBC graph base to the group table definition
 * and to GroupAPI. Each read, key lookup and create, patch or update hook builds a fresh GroupAPI
 * and passes it the criteria, keys or input the base supplies, so the class keeps no per-request
 * state. On top of the queries and mutations the base produces, it appends an argument-free
 * adminGroups list query and a copyGroup mutation. One instance is built eagerly and shared
 * through singleton().
 */
package jaltenix.fd.model2.graphql.graph.jdbc.group;

import jaltenix.fd.model2.api.GroupAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FdGroupTableDef;
import jaltenix.fd.model2.pojo.CopyGroupInput;
import jaltenix.fd.model2.pojo.FdGroupDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GroupGraph extends BaseJDBCGraph<FdGroupDataObject, Long> {
    private static final GroupGraph singleton = new GroupGraph();

    public static GroupGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return FdGroupTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Paging, filtering and ordering go straight to GroupAPI, which takes them in query,
        // order, page order rather than this method's page-first order; the environment is not
        // consulted.
        return new GroupAPI().getGroupsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class getPojoClass() {
        return FdGroupDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "group";
    }

    @Override
    public String getPluralGraphName() {
        return "groups";
    }

    @Override
    public List<Query> getQueries() {
        List<Query> queries = super.getQueries();

        // Takes no arguments and returns a list of the same group type the base exposes through
        // getGraphType.
        Query getAdminGroups = new Query() {
            @Override
            public String getName() {
                return "adminGroups";
            }

            @Override
            public String getDescription() {
                return "Return all admin groups within FlexDeploy";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Collections.emptyList();
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                return new GroupAPI().getAdminGroups();
            }
        };

        // Appended after the queries from the base, so those keep their positions in the list.
        queries.add(getAdminGroups);

        return queries;
    }

    @Override
    protected List<FdGroupDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The keys are group ids as produced by getPrimaryKey, and the whole list goes to GroupAPI
        // in one call.
        return new GroupAPI().getGroupsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(FdGroupDataObject pItem) {
        return pItem.getGroupId();
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // Only create, patch and update are requested from the base, so no delete mutation is
        // generated for groups.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.PATCH, JdbcMutations.UPDATE);
    }

    @Override
    protected FdGroupDataObject create(FdGroupDataObject pInput) {
        return new GroupAPI().createGroup(pInput);
    }

    @Override
    protected FdGroupDataObject patch(Long pId, FdGroupDataObject pInput) {
        // The id from the mutation argument overwrites any groupId in the input, so the patch
        // targets the addressed group; the caller's input object is changed in place.
        pInput.setGroupId(pId);
        return new GroupAPI().patchGroup(pInput);
    }

    @Override
    protected FdGroupDataObject update(Long pId, FdGroupDataObject pInput) {
        // Same rule as patch: the argument id replaces any id carried in the input before the
        // update.
        pInput.setGroupId(pId);
        return new GroupAPI().updateGroup(pInput);
    }

    @Override
    public List<Mutation> getMutations() {
        List<Mutation> mutations = super.getMutations();

        Mutation copyGroup = new Mutation() {
            @Override
            public String getName() {
                return "copyGroup";
            }

            @Override
            public String getDescription() {
                return "Copies a group.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The single input argument registers a CopyGroupInput input type built from that
                // class.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("input")
                                .type(SchemaUtils.registerInputObject("CopyGroupInput", null, CopyGroupInput.class, false))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The parsed argument comes back as a list; only its first element is used, and
                // GroupAPI's result is returned as a group.
                CopyGroupInput input = (CopyGroupInput)ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "input", CopyGroupInput.class, false).get(0);
                return new GroupAPI().copyGroup(input);
            }
        };

        mutations.add(copyGroup);

        return mutations;
    }
}
