/*
 * Maps credential stores to a GraphQL graph keyed "credentialStore" with the plural name
 * "credentialStores", and hands every read and write hook of BaseJDBCGraph to a new
 * CredentialStoreAPI. Besides the inherited queries it adds one named
 * defaultCredentialStoreProperties. That query takes a provider id and returns a list typed as
 * CredentialStorePropertyDataObject. Update and patch copy the argument id onto the input before
 * saving, and delete echoes the id back.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.credential;

import jaltenix.fd.model2.api.CredentialStoreAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.query.Query;
import jaltenix.fd.model2.graphql.schema.scalars.LongScalar;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreTableDef;
import jaltenix.fd.model2.pojo.CredentialStoreDataObject;
import jaltenix.fd.model2.pojo.CredentialStorePropertyDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class CredentialStoreGraph extends BaseJDBCGraph<CredentialStoreDataObject, Long> {
    
    private static final CredentialStoreGraph singleton = new CredentialStoreGraph();
    
    public static CredentialStoreGraph singleton() {
        return singleton;
    }
    
    @Override
    public FlexJDBCDef getJDBCDef() {
        return CredentialStoreTableDef.singleton();
    }
    
    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new CredentialStoreAPI().getCredentialStoresByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }
    
    @Override
    public Class<CredentialStoreDataObject> getPojoClass() { return CredentialStoreDataObject.class; }
    
    @Override
    public String getGraphKey() { return "credentialStore"; }
    
    @Override
    public String getPluralGraphName() {
        return "credentialStores";
    }
    
    @Override
    public Long getPrimaryKey(CredentialStoreDataObject pItem) {
        return pItem.getCredentialStoreId();
    }
    
    @Override
    protected List<CredentialStoreDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new CredentialStoreAPI().getCredentialStoresIN(pKeys);
    }
    
    @Override
    public List<Query> getQueries() {
        // Starts from the queries built by the base class and appends to them, so this relies on
        // super.getQueries() returning a list that accepts addAll; a fixed-size or unmodifiable
        // list would throw UnsupportedOperationException.
        List<Query> queries = super.getQueries();
        Query getDefaultProperties = new Query() {
            @Override
            public String getName() {
                return "defaultCredentialStoreProperties"; }
            @Override
            public String getDescription() {
                return "Returns a list of default properties for a credential store propvider.";
            }
            @Override
            public List<GraphQLArgument> getArgs() {
                // The argument is declared non-null, so graphql-java rejects a request that omits
                // credentialStoreProviderId before runDataFetcher is reached.
                return Arrays.asList(GraphQLArgument.newArgument().name("credentialStoreProviderId").type(GraphQLNonNull.nonNull(LongScalar.instance)).build());
            }
    
            @Override
            public GraphQLOutputType getOutput() {
                // Registers CredentialStorePropertyDataObject as an output type through
                // SchemaUtils under its simple class name, and declares the query result as a list
                // of that type.
                return GraphQLList.list(SchemaUtils.registerOutputObject(CredentialStorePropertyDataObject.class.getSimpleName(),
                                                      null,
                                                      CredentialStorePropertyDataObject.class,
                                                      null));
            }
            
            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {
                // Read as Long, which depends on LongScalar coercing the argument to a Long; any
                // other runtime type would fail with ClassCastException on this assignment.
                Long providerId = pDataFetchingEnvironment.getArgument("credentialStoreProviderId");
                return new CredentialStoreAPI().getDefaultCredentialStoreProperties(providerId, false);
            }
            
        };
        queries.addAll(Arrays.asList(getDefaultProperties));
        return queries;
    }
    
    @Override
    protected List<JdbcMutations> generateMutations() {
        // Names create, update, patch and delete as the mutations for this graph; each maps to the
        // matching override below.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }
    
    @Override
    protected CredentialStoreDataObject create(CredentialStoreDataObject pInput) {
        return new CredentialStoreAPI().createCredentialStore(pInput);
    }
    
    @Override
    protected CredentialStoreDataObject patch(Long pId, CredentialStoreDataObject pInput) {
        // Sets the id from the argument on the input before the API patches the record, overriding
        // any credentialStoreId the input carried.
        pInput.setCredentialStoreId(pId);
        return new CredentialStoreAPI().patchCredentialStore(pInput);
    }
    
    @Override
    protected CredentialStoreDataObject update(Long pId, CredentialStoreDataObject pInput) {
        // Same id handling as patch, but the input is passed to updateCredentialStore instead.
        pInput.setCredentialStoreId(pId);
        return new CredentialStoreAPI().updateCredentialStore(pInput);
    }
    
    @Override
    protected Long delete(Long pId) {
        // The API result is not read; the method returns the id it was given.
        new CredentialStoreAPI().deleteCredentialStore(pId);
        return pId;
    }
    
    
}
