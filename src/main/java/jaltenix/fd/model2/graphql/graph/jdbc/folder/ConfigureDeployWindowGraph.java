/*
 * Exposes deploy window records through GraphQL by filling in the hooks of BaseJDBCGraph, and each
 * hook delegates to a new ConfigureDeployWindowAPI instance. It lists create, update, patch and
 * delete and supplies paged criteria reads and batch reads by ID. On top of these, getMutations
 * adds a folder-level override mutation and a mutation that removes that override. getQueries adds
 * a query for a folder's windows. These three take a single folderId and share the output type in
 * mResponseType.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.folder;

import jaltenix.fd.model2.api.ConfigureDeployWindowAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.DeployWindowTableDef;
import jaltenix.fd.model2.pojo.DeployWindowDataObject;
import jaltenix.fd.model2.pojo.FolderDeployWindowsDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class ConfigureDeployWindowGraph extends BaseJDBCGraph<DeployWindowDataObject, Long> {

    /**
     * Created eagerly at class initialization, so singleton() always returns this instance.
     */
    private static final ConfigureDeployWindowGraph singleton = new ConfigureDeployWindowGraph();

    public static ConfigureDeployWindowGraph singleton() {
        return singleton;
    }

    /**
     * Although declared after the static members, this instance field is set when the singleton is
     * constructed. It registers one output type that the two folder mutations and the folder query
     * all return.
     */
    private GraphQLObjectType mResponseType = SchemaUtils.registerOutputObject("FolderDeployWindowsDataObject", null, FolderDeployWindowsDataObject.class, null);

    @Override
    public FlexJDBCDef getJDBCDef() {
        return DeployWindowTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Criteria, ordering and paging are handed straight to the API; the environment is not
        // used.
        return new ConfigureDeployWindowAPI().getDeployWindowsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<DeployWindowDataObject> getPojoClass() {return DeployWindowDataObject.class;}

    @Override
    public String getGraphKey() {return "deployWindow";}

    @Override
    public String getPluralGraphName() {return "deployWindows";}

    @Override
    public Long getPrimaryKey(DeployWindowDataObject pItem) {
        // The key is the window ID, the same field that update and patch overwrite from their ID
        // argument.
        return pItem.getWindowId();
    }

    @Override
    public List<Mutation> getMutations() {
        // Keeps the base mutations and then appends the override and remove-override mutations in
        // that order.
        List<Mutation> mutations = super.getMutations();
        Mutation overrideDeployWindows = new Mutation() {
            @Override
            public String getName() {
                return "overrideDeployWindows";
            }
            
            @Override
            public String getDescription() {
                return "overrides the list of Deploy Windows.";
            }
            
            @Override
            public List<GraphQLArgument> getArgs() {
                // folderId is nullable in the schema, so a request may omit it. getArgument then
                // yields null, and that null is what the API receives.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("folderId").type(LongScalar.instance).build()
                );
            }
            
            @Override
            public GraphQLOutputType getOutput() {
                return mResponseType;
            }
            
            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Retrieve the first input argument
                Long folderId = pDataFetchingEnvironment.getArgument("folderId");
                // Only the folder ID is passed on, and the result is returned with the shared
                // folder response type.
                return new ConfigureDeployWindowAPI().overrideDeployWindowsForFolder(
                        folderId);
                
            }
        };
        // Same argument and output type as the override mutation, but it calls the API's removal
        // method instead.
        Mutation removeOverrideDeployWindows = new Mutation() {
            @Override
            public String getName() {
                return "removeOverrideDeployWindows";
            }

            @Override
            public String getDescription() {
                return "removes the list of Overidden Deploy Windows.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("folderId").type(LongScalar.instance).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return mResponseType;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Retrieve the first input argument
                Long folderId = pDataFetchingEnvironment.getArgument("folderId");
                // An omitted folderId reaches this call as null, just as in the override mutation.
                return new ConfigureDeployWindowAPI().removeOverrideDeployWindowsForFolder(
                        folderId );
            }
        };
        mutations.add(overrideDeployWindows);
        mutations.add(removeOverrideDeployWindows);
        return mutations;
    }

    @Override
    public List<Query> getQueries() {
        // The base queries are kept, and the folder query is appended after them.
        List<Query> queries = super.getQueries();
        Query getDeployWindows = new Query() {
            @Override
            public String getName() {
                return "deployWindowsForFolder";
            }

            @Override
            public String getDescription() {
                return "Returns all deploy windows of Folder";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("folderId").type(LongScalar.instance).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return mResponseType;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Retrieve the first input argument
                Long folderId = pDataFetchingEnvironment.getArgument("folderId");
                // Returns the folder's windows with the same response type that the two folder
                // mutations use.
                return new ConfigureDeployWindowAPI().getDeployWindowsForFolder(folderId );
            }
        };
        queries.add(getDeployWindows);
        return queries;
    }

    @Override
    protected DeployWindowDataObject create(DeployWindowDataObject pInput) {
        // The input is passed unchanged; any ID it carries is not cleared here.
        return new ConfigureDeployWindowAPI().createDeployWindow(pInput);
    }

    @Override
    protected DeployWindowDataObject update(Long pId, DeployWindowDataObject pInput) {
        // The ID argument replaces any ID in the body, so body ID 3 sent for ID 10 updates window
        // 10. The caller's object is modified in place.
        pInput.setWindowId(pId);
        return new ConfigureDeployWindowAPI().updateDeployWindow(pInput);
    }

    @Override
    protected DeployWindowDataObject patch(Long pId, DeployWindowDataObject pInput) {
        // Same ID rule as update, followed by a partial save through patchDeployWindow.
        pInput.setWindowId(pId);
        return new ConfigureDeployWindowAPI().patchDeployWindow(pInput);
    }

    @Override
    protected Long delete(Long pId) {
        // The API's return value is not used, and the method reports the requested ID back as
        // given.
        new ConfigureDeployWindowAPI().deleteDeployWindow(pId);
        return pId;
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // All four standard mutation kinds are listed, and each has an override in this class.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }

    @Override
    protected List<DeployWindowDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Batch read for a list of window IDs in one API call; the environment is unused.
        return new ConfigureDeployWindowAPI().getDeployWindowsIN(pKeys);
    }
}
