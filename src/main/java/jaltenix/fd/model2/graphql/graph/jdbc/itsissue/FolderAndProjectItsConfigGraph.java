/*
 * Publishes issue tracking configuration for a folder or project as three GraphQL queries and one
 * mutation. Each entry point is an anonymous Query or Mutation built inside getQueries or
 * getMutations. Its data fetcher reads the arguments, converts the objectType name to a
 * SecurityObjectType and hands the work to a new FolderAndProjectItsConfigAPI. The graph does no
 * lookups by key: it has no relationships, getIN returns an empty list and getPrimaryKey returns
 * null, so results come only from the named queries and the mutation.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.itsissue;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.api.FolderAndProjectItsConfigAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.BaseGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.pojo.FolderOrProjectItsConfigsDataObject;
import jaltenix.fd.model2.pojo.ItsConfigDataObject;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Extends BaseGraph rather than BaseJDBCGraph, so it has no table definition or paged listing of
 * its own.
 */
public class FolderAndProjectItsConfigGraph extends BaseGraph<FolderOrProjectItsConfigsDataObject, Long> {
    private static final FolderAndProjectItsConfigGraph singleton = new FolderAndProjectItsConfigGraph();

    public static FolderAndProjectItsConfigGraph singleton() {
        return singleton;
    }

    @Override
    public Class<FolderOrProjectItsConfigsDataObject> getPojoClass() {
        return FolderOrProjectItsConfigsDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "itsConfig";
    }

    @Override
    public String getPluralGraphName() {
        return "itsConfigs";
    }

    @Override
    public List<Query> getQueries() {
        // Returns the configuration stored on the object named by objectType and objectId, shaped
        // as this graph's own type.
        Query getFolderAndProjectItsConfigs = new Query() {
            @Override
            public String getName() {
                return "folderAndProjectItsConfigs";
            }

            @Override
            public String getDescription() {
                return "Gets Its Config details based on Object Id and Type";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Both arguments are non-null, so the data fetcher can pass them straight to
                // valueOf and the API without null checks.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("objectType")
                                .type(GraphQLNonNull.nonNull(SchemaUtils.SecurityObjectTypeEnum))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("objectId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return FolderAndProjectItsConfigGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The enum argument arrives as its name and is turned into the Java enum with
                // valueOf. A name that is not a SecurityObjectType constant makes valueOf throw
                // IllegalArgumentException.
                FlexDeploySecurityConstants.SecurityObjectType objectType = FlexDeploySecurityConstants.SecurityObjectType.valueOf(pDataFetchingEnvironment.getArgument("objectType"));
                Long objectId = pDataFetchingEnvironment.getArgument("objectId");
                return new FolderAndProjectItsConfigAPI().getItsConfigs(objectType, objectId);
            }
        };
        // Same arguments and output as folderAndProjectItsConfigs, but it calls
        // getParentItsConfigs instead of getItsConfigs.
        Query getParentFolderAndProjectItsConfigs = new Query() {
            @Override
            public String getName() {
                return "parentFolderAndProjectItsConfigs";
            }

            @Override
            public String getDescription() {
                return "Gets Parent Its Config details based on Object Id and Type";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("objectType")
                                .type(GraphQLNonNull.nonNull(SchemaUtils.SecurityObjectTypeEnum))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("objectId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return FolderAndProjectItsConfigGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                FlexDeploySecurityConstants.SecurityObjectType objectType = FlexDeploySecurityConstants.SecurityObjectType.valueOf(pDataFetchingEnvironment.getArgument("objectType"));
                Long objectId = pDataFetchingEnvironment.getArgument("objectId");
                return new FolderAndProjectItsConfigAPI().getParentItsConfigs(objectType, objectId);
            }
        };
        // The only query here whose output is not this graph's type. It takes just an integration
        // instance id and returns plain strings.
        Query getItsConfigStatuses = new Query() {
            @Override
            public String getName() {
                return "itsConfigStatuses";
            }

            @Override
            public String getDescription() {
                return "Gets a list of the distinct statuses found from a given Integration Instance Id";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("instanceId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                // A nullable list of nullable strings, so an empty list or null both fit the
                // schema.
                return GraphQLList.list(Scalars.GraphQLString);
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                Long instanceId = pDataFetchingEnvironment.getArgument("instanceId");
                return new FolderAndProjectItsConfigAPI().getItsConfigStatuses(instanceId);
            }
        };
        // New Query objects are built on every call to getQueries, and the list is fixed-size from
        // Arrays.asList, so callers cannot add to it.
        return Arrays.asList(getFolderAndProjectItsConfigs, getParentFolderAndProjectItsConfigs, getItsConfigStatuses);
    }

    @Override
    public List<Mutation> getMutations() {
        // Writes a list of ItsConfigDataObject inputs to one folder or project, with a required
        // override flag passed on to the API, and returns the saved result as this graph's type.
        Mutation updateFolderAndProjectItsConfigs = new Mutation() {
            @Override
            public String getName() {
                return "updateFolderAndProjectItsConfigs";
            }

            @Override
            public String getDescription() {
                return "Save the Project or Folder Its Configs based on Its Config Object";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // itsConfigInputs is the only nullable argument; objectType, objectId and override
                // must be given.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("objectType")
                                .type(GraphQLNonNull.nonNull(SchemaUtils.SecurityObjectTypeEnum))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("objectId")
                                .type(GraphQLNonNull.nonNull(LongScalar.instance))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("itsConfigInputs")
                                .type(GraphQLList.list(SchemaUtils.registerInputObject("ItsConfigDataObject", null, ItsConfigDataObject.class, false)))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("override")
                                .type(GraphQLNonNull.nonNull(Scalars.GraphQLBoolean))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return FolderAndProjectItsConfigGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                FlexDeploySecurityConstants.SecurityObjectType objectType = FlexDeploySecurityConstants.SecurityObjectType.valueOf(pDataFetchingEnvironment.getArgument("objectType"));
                Long objectId = pDataFetchingEnvironment.getArgument("objectId");
                // The input list is converted from raw GraphQL arguments into ItsConfigDataObject
                // instances before being passed to saveItsConfigs.
                List<ItsConfigDataObject> itsConfigs = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "itsConfigInputs", ItsConfigDataObject.class, false);
                // override is declared non-null Boolean, so unboxing it into a primitive boolean
                // does not throw.
                boolean override = pDataFetchingEnvironment.getArgument("override");
                return new FolderAndProjectItsConfigAPI().saveItsConfigs(objectType, objectId, itsConfigs, override);
            }
        };
        // A single-element, fixed-size list; any added mutation must be placed in this asList
        // call.
        return Arrays.asList(updateFolderAndProjectItsConfigs);
    }

    @Override
    public List<GraphRelationship> getRelationships() {
        // No relationships, so no other graph can link to this one through a key.
        return Collections.emptyList();
    }

    @Override
    protected List<FolderOrProjectItsConfigsDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Always empty because configurations are fetched only through the queries above, never by
        // key.
        return Collections.emptyList();
    }

    @Override
    public Long getPrimaryKey(FolderOrProjectItsConfigsDataObject pItem) {
        // Always null, matching getIN: items of this type carry no key the graph uses.
        return null;
    }
}
