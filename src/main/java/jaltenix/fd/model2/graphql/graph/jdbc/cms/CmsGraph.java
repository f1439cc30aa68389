/*
 * Builds the GraphQL graph for change management systems: paged reads, key lookups and all four
 * JDBC mutations delegate to CmsAPI, keyed by the CMS id. On top of what the base class generates,
 * it appends a saveCms mutation and a defaultCMSGroovyScript query. saveCms takes one system plus
 * a list of property key definitions and saves them in a single CmsAPI call.
 * defaultCMSGroovyScript returns a string. Update and patch stamp the id argument onto the input
 * before saving.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.cms;

import jaltenix.fd.model2.api.CmsAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CmsTableDef;
import jaltenix.fd.model2.pojo.CmsDataObject;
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

public class CmsGraph extends BaseJDBCGraph<CmsDataObject, Long> {

    private static final CmsGraph singleton = new CmsGraph();
    public static CmsGraph singleton(){ return singleton; }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return CmsTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return (new CmsAPI()).getCmssByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<CmsDataObject> getPojoClass() { return CmsDataObject.class; }

    @Override
    public String getGraphKey() { return "cms"; }

    @Override
    public String getPluralGraphName() { return "cms"; }

    @Override
    protected List<CmsDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return (new CmsAPI()).getCmssIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(CmsDataObject pItem) {
        return pItem.getCmsId();
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // All four mutation kinds are listed, matching the four overrides below.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.DELETE, JdbcMutations.PATCH);
    }

    @Override
    protected CmsDataObject create(CmsDataObject pInput) {
        return (new CmsAPI()).createCms(pInput);
    }

    @Override
    protected Long delete(Long pId) {
        (new CmsAPI()).deleteCms(pId);
        // The id is returned as given; nothing is read back from deleteCms.
        return pId;
    }

    @Override
    protected CmsDataObject update(Long pId, CmsDataObject pInput) {
        pInput.setCmsId(pId);
        return (new CmsAPI()).updateCms(pInput);
    }

    @Override
    protected CmsDataObject patch(Long pId, CmsDataObject pInput) {
        pInput.setCmsId(pId);
        return new CmsAPI().patchCms(pInput);
    }

    @Override
    public List<Mutation> getMutations() {
        // Starts from the base class's generated mutations and appends to that same list, so the
        // list it returns must accept add.
        List<Mutation> mutations = super.getMutations();

        Mutation save = new Mutation() {
            @Override
            public String getName() { return "saveCms"; }

            @Override
            public String getDescription() {
                return "Saves change management system and property definitions.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {
                // Both arguments are non-null. The first is one input object built from
                // CmsDataObject and registered through SchemaUtils as "changeManagementSystem".
                // The second is a list of inputs built from PropertyKeyDefinitionDataObject and
                // registered as "PropertyKeyDefs".
                return Arrays.asList(
                        GraphQLArgument
                                .newArgument()
                                .name("changeManagementSystem")
                                .type(GraphQLNonNull.nonNull(
                                            SchemaUtils.registerInputObject("changeManagementSystem", null, getPojoClass(), false)
                                ))
                                .build(),
                        GraphQLArgument
                                .newArgument()
                                .name("propertyKeyDefs")
                                .type(GraphQLNonNull.nonNull(
                                            GraphQLList.list(
                                                    SchemaUtils.registerInputObject("PropertyKeyDefs", null, PropertyKeyDefinitionDataObject.class, false)
                                            )
                                      )
                                ).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() { return getGraphType(); }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // parseArgumentInput yields a list even for the single object argument, so the
                // first element is taken. The next call keeps the whole list of property key
                // definitions. Both are passed together to saveCms, whose return value becomes the
                // mutation result.
                CmsDataObject cmsDO = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "changeManagementSystem", getPojoClass(), false).get(0);
                List<PropertyKeyDefinitionDataObject> propertyKeyDefs = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "propertyKeyDefs", PropertyKeyDefinitionDataObject.class, false);
                return new CmsAPI().saveCms(cmsDO, propertyKeyDefs);
            }
        };

        mutations.add(save);

        return mutations;
    }

    @Override
    public List<Query> getQueries() {
        // Follows the same pattern as getMutations: the base query list is extended in place with
        // one extra query.
        List<Query> queries = super.getQueries();

        queries.add(new Query() {
            @Override
            public String getName() { return "defaultCMSGroovyScript"; }

            @Override
            public String getDescription() {
                return "Returns default groovy script for change management systems";
            }

            @Override
            public List<GraphQLArgument> getArgs() { return Collections.emptyList(); }

            // The query takes no arguments and returns a plain string, whatever CmsAPI supplies as
            // the default script.
            @Override
            public GraphQLOutputType getOutput() { return Scalars.GraphQLString; }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                return new CmsAPI().getDefaultCMSGroovyScript();
            }
        });

        return queries;
    }
}
