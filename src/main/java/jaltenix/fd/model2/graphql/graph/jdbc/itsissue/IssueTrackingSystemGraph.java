/*
 * Maps the issue tracking system table to GraphQL, using IssuetrackingsystemTableDef for the
 * schema and IssueTrackingSystemAPI for every read and write. The base class is asked to generate
 * create, update, delete and patch mutations, each routed to the matching override below.
 * getMutations and getQueries then take the base lists and add a combined save mutation and a
 * query for the default Groovy script. A new API object is created for each call.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.itsissue;

import jaltenix.fd.model2.api.IssueTrackingSystemAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.IssuetrackingsystemTableDef;
import jaltenix.fd.model2.pojo.IssuetrackingsystemDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.Scalars;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IssueTrackingSystemGraph extends BaseJDBCGraph<IssuetrackingsystemDataObject, Long> {
    private static final IssueTrackingSystemGraph singleton = new IssueTrackingSystemGraph();

    public static IssueTrackingSystemGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        // Unlike the integration URL graph, this uses a shared table definition rather than a
        // generated query definition.
        return IssuetrackingsystemTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // The API already returns a PaginatedResponse, so nothing is wrapped here.
        return new IssueTrackingSystemAPI().getIssueTrackingSystemsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<IssuetrackingsystemDataObject> getPojoClass() {
        return IssuetrackingsystemDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "issueTrackingSystem";
    }

    @Override
    public String getPluralGraphName() {
        return "issueTrackingSystems";
    }

    @Override
    protected List<IssuetrackingsystemDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new IssueTrackingSystemAPI().getIssueTrackingSystemsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(IssuetrackingsystemDataObject pItem) {
        return pItem.getIssuetrackingsystemid();
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // Lists the mutations the base class should build; each one listed relies on the matching
        // create, update, patch or delete override in this class.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.DELETE, JdbcMutations.PATCH);
    }

    @Override
    protected IssuetrackingsystemDataObject create(IssuetrackingsystemDataObject pInput) {
        return new IssueTrackingSystemAPI().createIssueTrackingSystem(pInput);
    }

    @Override
    protected IssuetrackingsystemDataObject update(Long pId, IssuetrackingsystemDataObject pInput) {
        // The id argument is written onto the input before saving, so any id inside the input body
        // is replaced. For example, an input carrying id 5 sent with pId 9 updates row 9.
        pInput.setIssuetrackingsystemid(pId);
        return new IssueTrackingSystemAPI().updateIssueTrackingSystem(pInput);
    }

    @Override
    protected IssuetrackingsystemDataObject patch(Long pId, IssuetrackingsystemDataObject pInput) {
        // The same overwrite of the input's id with pId applies before a patch.
        pInput.setIssuetrackingsystemid(pId);
        return new IssueTrackingSystemAPI().patchIssueTrackingSystem(pInput);
    }

    @Override
    protected Long delete(Long pId) {
        // The API call returns nothing here, so the given id itself is returned as the deleted
        // key.
        new IssueTrackingSystemAPI().deleteIssueTrackingSystem(pId);
        return pId;
    }

    @Override
    public List<Mutation> getMutations() {
        // The list from the base class is changed in place with add, so it must be a mutable list.
        final List<Mutation> mutations = super.getMutations();
        final Mutation save = new Mutation() {
            @Override
            public String getName() {
                return "saveIssueTrackingSystem";
            }

            @Override
            public String getDescription() {
                return "Saves issue tracking system, groovy api, and property definitions.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Both arguments are required, and the property definition list must be present
                // even if it is empty.
                return Arrays.asList(
                        GraphQLArgument.newArgument()
                                .name("issueTrackingSystem")
                                .type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject("issueTrackingSystem", null, IssueTrackingSystemGraph.this.getPojoClass(), false)))
                                .build(),
                        GraphQLArgument.newArgument()
                                .name("propertyKeyDefs")
                                .type(GraphQLNonNull.nonNull(GraphQLList.list(SchemaUtils.registerInputObject("PropertyKeyDefs", null, PropertyKeyDefinitionDataObject.class, false))))
                                .build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return IssueTrackingSystemGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // The single input object is parsed through the list-returning helper, so only
                // element 0 is used, and an empty result would throw IndexOutOfBoundsException.
                final IssuetrackingsystemDataObject its = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "issueTrackingSystem", IssueTrackingSystemGraph.this.getPojoClass(), false).get(0);
                final List<PropertyKeyDefinitionDataObject> propertyKeyDefs = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "propertyKeyDefs", PropertyKeyDefinitionDataObject.class, false);
                // The system and its property definitions go to the API in one call rather than
                // through the generated create or update mutations.
                return new IssueTrackingSystemAPI().saveIssueTrackingSystem(its, propertyKeyDefs);
            }
        };
        mutations.add(save);
        return mutations;
    }

    @Override
    public List<Query> getQueries() {
        // As in getMutations, the base query list is extended in place and must be mutable.
        final List<Query> queries = super.getQueries();
        final Query getDefaultScript = new Query() {
            @Override
            public String getName() {
                return "defaultITSGroovyScript";
            }

            @Override
            public String getDescription() {
                return "Returns default groovy script for issue tracking systems";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Takes no arguments and returns one string: the default Groovy script supplied by
                // the API.
                return Collections.emptyList();
            }

            @Override
            public GraphQLOutputType getOutput() {
                return Scalars.GraphQLString;
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                return new IssueTrackingSystemAPI().getDefaultITSGroovyScript();
            }
        };
        queries.add(getDefaultScript);
        return queries;
    }
}
