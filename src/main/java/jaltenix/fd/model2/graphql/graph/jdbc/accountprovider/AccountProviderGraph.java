/*
 * Exposes account providers through GraphQL on top of the JDBC graph base, pairing the account
 * provider table definition with a row type keyed by a Long id. Paged reads, batch lookups by id
 * and the create, update, patch and delete mutations each build a fresh AccountProviderAPI and
 * forward to it, so the calls share no state beyond the singleton instance. getMutations extends
 * the list produced by the base class with saveAccountProvider, which sends a provider and its
 * property key definitions to the API in one call.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.accountprovider;

import jaltenix.fd.model2.api.AccountProviderAPI;
import jaltenix.fd.model2.graphql.execution.ExecutionUtils;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.schema.SchemaUtils;
import jaltenix.fd.model2.graphql.schema.mutation.Mutation;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.AccountProviderTableDef;
import jaltenix.fd.model2.pojo.AccountProviderDataObject;
import jaltenix.fd.model2.pojo.PropertyKeyDefinitionDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLOutputType;

import java.util.Arrays;
import java.util.List;

public class AccountProviderGraph extends BaseJDBCGraph<AccountProviderDataObject, Long> {

    /**
     * Eagerly built single instance handed out by singleton(); callers share it rather than
     * constructing their own.
     */
    private static final AccountProviderGraph mSingleton = new AccountProviderGraph();

    //////////////////////////////////////////////////////////////////////////
    // Singleton
    //////////////////////////////////////////////////////////////////////////

    public static AccountProviderGraph singleton() {

        return mSingleton;
    }

    //////////////////////////////////////////////////////////////////////////
    // Implementation
    //////////////////////////////////////////////////////////////////////////

    @Override
    public FlexJDBCDef getJDBCDef() {

        return AccountProviderTableDef.singleton();
    }

    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {

        // The API takes the query and order criteria first and the page input last, so the
        // arguments are reordered from this override's signature.
        return new AccountProviderAPI().getAccountProvidersByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }

    @Override
    public Class<AccountProviderDataObject> getPojoClass() {

        return AccountProviderDataObject.class;
    }

    @Override
    public String getGraphKey() {

        return "accountProvider";
    }

    @Override
    public Long getPrimaryKey(AccountProviderDataObject pItem) {

        // Each row is identified by its account provider id, and getIN fetches rows for a list of
        // such ids.
        return pItem.getAccountProviderId();
    }

    @Override
    protected List<AccountProviderDataObject> getIN(List<Long> pAccountProviderIds, DataFetchingEnvironment pDataFetchingEnvironment) {

        return new AccountProviderAPI().getAccountProvidersIN(pAccountProviderIds);
    }

    @Override
    protected List<JdbcMutations> generateMutations() {

        // Selects which of the standard JDBC mutations this graph offers; all four listed kinds
        // are enabled here.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.DELETE, JdbcMutations.PATCH);
    }

    @Override
    protected AccountProviderDataObject create(AccountProviderDataObject pInput) {

        return new AccountProviderAPI().createAccountProvider(pInput);
    }

    @Override
    protected AccountProviderDataObject update(Long pId, AccountProviderDataObject pInput) {

        // The id from the mutation argument overwrites any id carried in the input, so the
        // argument id decides which row is updated.
        pInput.setAccountProviderId(pId);
        return new AccountProviderAPI().updateAccountProvider(pInput);
    }

    @Override
    protected AccountProviderDataObject patch(Long pId, AccountProviderDataObject pInput) {

        // Same rule as update: the argument id replaces any id in the input before the partial
        // patch is sent.
        pInput.setAccountProviderId(pId);
        return new AccountProviderAPI().patchAccountProvider(pInput);
    }

    @Override
    protected Long delete(Long pId) {

        new AccountProviderAPI().deleteAccountProvider(pId);
        // The API call returns nothing here, so the id passed in is echoed back as the mutation
        // result.
        return pId;
    }

    @Override
    public List<Mutation> getMutations() {

        // The save mutation is appended to this list, so the list from the base class must accept
        // add; an unmodifiable list would throw UnsupportedOperationException.
        List<Mutation> mutations = super.getMutations();
        Mutation save = new Mutation() {
            @Override
            public String getName() {

                return "saveAccountProvider";
            }

            @Override
            public String getDescription() {

                return "Saves account provider and property definitions.";
            }

            @Override
            public List<GraphQLArgument> getArgs() {

                // Both arguments are non-null; propertyKeyDefs is a list of input objects, and an
                // empty list still passes the non-null check.
                return Arrays.asList(
                        GraphQLArgument.newArgument().name("accountProvider").type(GraphQLNonNull.nonNull(SchemaUtils.registerInputObject("accountProvider", null, AccountProviderGraph.this.getPojoClass(), false))).build(),
                        GraphQLArgument.newArgument().name("propertyKeyDefs").type(GraphQLNonNull.nonNull(GraphQLList.list(SchemaUtils.registerInputObject("PropertyKeyDefs", null, PropertyKeyDefinitionDataObject.class, false)))).build()
                );
            }

            @Override
            public GraphQLOutputType getOutput() {

                return AccountProviderGraph.this.getGraphType();
            }

            @Override
            public Object runDataFetcher(DataFetchingEnvironment pDataFetchingEnvironment) {

                // parseArgumentInput returns a list, and the single accountProvider object is
                // taken as its first element.
                AccountProviderDataObject provider = (AccountProviderDataObject) ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "accountProvider", AccountProviderGraph.this.getPojoClass(), false).get(0);
                List<PropertyKeyDefinitionDataObject> propertyKeyDefs = ExecutionUtils.parseArgumentInput(pDataFetchingEnvironment, "propertyKeyDefs", PropertyKeyDefinitionDataObject.class, false);
                // The API result is returned as is, exposed through this graph's own account
                // provider type.
                return new AccountProviderAPI().saveAccountProvider(provider, propertyKeyDefs);
            }
        };

        mutations.add(save);
        return mutations;
    }

}
