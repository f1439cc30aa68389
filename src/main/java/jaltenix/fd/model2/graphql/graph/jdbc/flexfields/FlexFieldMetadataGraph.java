/*
 * Exposes flex field metadata records through GraphQL by filling in the hooks of BaseJDBCGraph,
 * and each hook hands its work to a fresh FlexFieldMetadataAPI instance. Reads come in two forms:
 * a paged query driven by criteria and ordering, and a batch fetch by a list of IDs. Single-record
 * update and patch copy the ID argument into the input object before delegating. getMutations adds
 * a bulk update that takes a whole list at once.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.flexfields;

import jaltenix.fd.model2.api.FlexFieldMetadataAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FlexFieldMetadataTableDef;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class FlexFieldMetadataGraph extends BaseJDBCGraph<FlexFieldMetadataDataObject, Long> {

    /**
     * Created eagerly when the class initializes, so every caller of singleton() gets this one
     * shared instance.
     */
    private static final FlexFieldMetadataGraph singleton = new FlexFieldMetadataGraph();

    public static FlexFieldMetadataGraph singleton() {
        return singleton;
    }

    @Override
    public FlexJDBCDef getJDBCDef() {
        return FlexFieldMetadataTableDef.singleton();
    }

    @Override
    protected PaginatedResponse<FlexFieldMetadataDataObject> get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Criteria, ordering and paging pass straight through to the API; the environment argument
        // is not used.
        return new FlexFieldMetadataAPI().getFlexFieldsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<FlexFieldMetadataDataObject> getPojoClass() {
        return FlexFieldMetadataDataObject.class;
    }

    @Override
    public String getGraphKey() {
        return "flexFieldMetadatum";
    }

    @Override
    public String getPluralGraphName() {
        return "flexFieldMetadata";
    }

    @Override
    public Long getPrimaryKey(FlexFieldMetadataDataObject pItem) {
        // The key is read from the item itself, so an item that has no ID yields null here.
        return pItem.getFlexFieldMetadataId();
    }

    @Override
    protected List<FlexFieldMetadataDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new FlexFieldMetadataAPI().getFlexFieldsByIN(pKeys);
    }

    @Override
    protected List<JdbcMutations> generateMutations() {
        // Only UPDATE and PATCH are listed, and this class overrides neither create nor delete.
        return Arrays.asList(JdbcMutations.UPDATE,
                JdbcMutations.PATCH);
    }

    @Override
    protected FlexFieldMetadataDataObject patch(Long pId, FlexFieldMetadataDataObject pInput) {
        // The ID argument overwrites any ID the input carries, so a body with ID 7 sent for ID 42
        // is saved as 42. The caller's input object is changed in place.
        pInput.setFlexFieldMetadataId(pId);
        return new FlexFieldMetadataAPI().patchFlexField(pInput);
    }

    @Override
    protected FlexFieldMetadataDataObject update(Long pId, FlexFieldMetadataDataObject pInput) {
        // Same rule as patch: the ID argument wins over any ID in the body, then the full object
        // goes to updateFlexField.
        pInput.setFlexFieldMetadataId(pId);
        return new FlexFieldMetadataAPI().updateFlexField(pInput);
    }

    @Override
    public List<Mutation> getMutations() {
        // Starts from the base graph's mutations and appends the bulk update after them.
        List<Mutation> mutations = super.getMutations();
        Mutation updateFlexFieldMetadata = new Mutation() {
            @Override
            public String getName() { return "updateFlexFieldMetadata"; }

            @Override
            public String getDescription() { return "Updates a list of FlexField Metadata Objects."; }

            @Override
            public List<GraphQLArgument> getArgs() {
                // The single argument is a list of the input type registered from the POJO class,
                // so each element has the shape of one metadata object.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("flexFieldMetadataData").type(GraphQLList.list(SchemaUtils.registerInputObject("FlexFieldMetadataDataObject", null, getPojoClass(), false))).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {
                return GraphQLList.list(getGraphType());
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Unlike update, nothing here sets an ID, so each element keeps the ID it was sent
                // with. The whole list goes to the API in one call.
                List<FlexFieldMetadataDataObject> flexFieldMetadataData = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "flexFieldMetadataData", FlexFieldMetadataDataObject.class, false);
                return new FlexFieldMetadataAPI().updateFlexFields(flexFieldMetadataData);
            }
        };
        mutations.add(updateFlexFieldMetadata);
        return mutations;
    }}
