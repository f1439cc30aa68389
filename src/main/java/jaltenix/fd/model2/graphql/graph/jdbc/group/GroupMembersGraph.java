/*
 * Exposes group membership rows, read through the generated GroupMembersQuery rather than a table
 * definition, and lets clients add or remove users from a group. Reads come only from the ALL
 * query kind and from an export subscription that streams rows for the given criteria; both go
 * through GroupMembersAPI. Membership changes are three hand-built mutations appended to the base
 * list, each reading its arguments from the environment, calling GroupMembersAPI once and
 * answering with the void scalar. getPrimaryKey yields null for every row and getIN returns
 * nothing for any keys.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.group;

import jaltenix.fd.model2.api.GroupMembersAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.graphql.schema.scalars.VoidScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQuery;
import jaltenix.fd.model2.jdbc.generated.queries.group.GroupMembersQueryResultRow;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Publisher;

public class GroupMembersGraph extends BaseJDBCGraph<GroupMembersQueryResultRow, Long> {
    private static final GroupMembersGraph singleton = new GroupMembersGraph();
    /**
     * One query definition object is shared by every call to getJDBCDef; it describes the
     * membership result rows in place of a generated table definition.
     */
    private static GroupMembersQuery mQueryDef = new GroupMembersQuery();
    public static GroupMembersGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return mQueryDef;
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Paged, filtered and sorted reads go straight to GroupMembersAPI; the environment is not
        // consulted.
        return new GroupMembersAPI().getGroupMembersByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<GroupMembersQueryResultRow> getPojoClass() {
        return GroupMembersQueryResultRow.class;
    }

    @Override
    public String getGraphKey() {
        return "groupMember";
    }

    @Override
    public String getPluralGraphName() {
        return "groupMembers";
    }

    @Override
    protected List<JdbcQueries> generateQueries() {
        // Only the ALL query kind is requested from the base, so it generates no other query kinds
        // for members.
        return Arrays.asList(JdbcQueries.ALL);
    }

    @Override
    protected Boolean generateExportSubscription() {
        // Turns on the export subscription, which draws its rows from getExportStreamFromCriteria
        // below.
        return true;
    }

    @Override
    protected Publisher<GroupMembersQueryResultRow> getExportStreamFromCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, DataFetchingEnvironment pDataFetchingEnvironment) {
        // A new FlexPageInput built with its no-argument constructor is passed, so the stream does
        // not use paging from the request; only the criteria and ordering come from the caller.
        return new GroupMembersAPI().streamGroupMembers(pQueryCriteria, pOrderByCriteria, new FlexPageInput());
    }

    @Override
    public Long getPrimaryKey(GroupMembersQueryResultRow pItem) {
        return null;
    }

    @Override
    public List<Mutation> getMutations() {
        List<Mutation> mutations = super.getMutations();

        // Each mutation is an anonymous Mutation supplying name, description, arguments, output
        // type and fetcher; the three are appended after the base mutations in the order
        // deleteGroupMember, createGroupMembers, deleteGroupMembers.
        Mutation deleteGroupMember = new Mutation() {
            @Override
            public String getName() {
                return "deleteGroupMember";
            }

            @Override
            public String getDescription() {
                return "deletes a group members from the group.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Both ids are declared non-null, so GraphQL rejects a request that omits either
                // one before this fetcher runs.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("groupId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("userId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long groupId = pDataFetchingEnvironment.getArgument("groupId");
                Long userId = pDataFetchingEnvironment.getArgument("userId");

                new GroupMembersAPI().deleteGroupMember(groupId, userId);

                // The mutation's output type is the void scalar, so its instance is returned once
                // the delete call completes.
                return VoidScalar.instance;
            }
        };

        mutations.add(deleteGroupMember);

        mutations.add(new Mutation() {
            @Override
            public String getName() {
                return "createGroupMembers";
            }

            @Override
            public String getDescription() {
                return "Adds a list of users to the group.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The list argument itself is non-null but its elements are not wrapped in
                // non-null, so the schema accepts an empty list or one containing nulls.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("groupMembers")
                                .type(GraphQLNonNull.nonNull(GraphQLList.list(LongScalar.instance)))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("groupId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The list is declared first in the schema, but the API takes groupId first, then
                // the user ids.
                List<Long> userIds = pDataFetchingEnvironment.getArgument("groupMembers");
                Long groupId = pDataFetchingEnvironment.getArgument("groupId");

                new GroupMembersAPI().createGroupMembers(groupId, userIds);

                return VoidScalar.instance;
            }
        });

        mutations.add(new Mutation() {
            @Override
            public String getName() {
                return "deleteGroupMembers";
            }

            @Override
            public String getDescription() {
                return "Removes a list of users from the group.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Same two arguments as createGroupMembers; here the listed user ids are removed
                // from the group in one API call.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("groupMembers")
                                .type(GraphQLNonNull.nonNull(GraphQLList.list(LongScalar.instance)))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("groupId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return VoidScalar.instance;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                List<Long> userIds = pDataFetchingEnvironment.getArgument("groupMembers");
                Long groupId = pDataFetchingEnvironment.getArgument("groupId");

                new GroupMembersAPI().deleteGroupMembers(groupId, userIds);

                return VoidScalar.instance;
            }
        });

        return mutations;
    }

    @Override
    protected List<GroupMembersQueryResultRow> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Returns an empty list for any keys, without querying.
        return Collections.emptyList();
    }
}
