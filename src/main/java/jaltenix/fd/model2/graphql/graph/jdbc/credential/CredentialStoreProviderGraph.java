/*
 * Serves credential store providers as a GraphQL graph keyed "credentialStoreProvider" with the
 * plural "credentialStoreProviders". They are stored as CredentialStoreDefDataObject rows
 * described by CredentialStoreDefTableDef. Creates, updates, deletes and lookups go to
 * CredentialStoreProviderAPI, while getRelationships links each provider to its credential stores.
 * That link reads the provider's credentialStoreDefId through a ForeignKeyGetter and asks
 * CredentialStoreAPI for the matching credential store ids. It then resolves those ids through the
 * CredentialStoreGraph singleton.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.credential;

import jaltenix.fd.model2.api.CredentialStoreAPI;
import jaltenix.fd.model2.api.CredentialStoreProviderAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.graphql.graph.relationship.GraphRelationship;
import jaltenix.fd.model2.graphql.graph.relationship.HasManyRelationship;
import jaltenix.fd.model2.graphql.interfaces.ForeignKeyGetter;
import jaltenix.fd.model2.graphql.interfaces.HasManyIdGetter;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreDefTableDef;
import jaltenix.fd.model2.pojo.CredentialStoreDefDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class CredentialStoreProviderGraph extends BaseJDBCGraph<CredentialStoreDefDataObject, Long> {
    
    private static final CredentialStoreProviderGraph singleton = new CredentialStoreProviderGraph();
    
    /**
     * Private, so for other classes singleton() is the only way to obtain an instance.
     */
    private CredentialStoreProviderGraph() {
    }
    
    public static CredentialStoreProviderGraph singleton() {
        return singleton;
    }
    
    @Override
    public FlexJDBCDef getJDBCDef() {
        return CredentialStoreDefTableDef.singleton();
    }
    
    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new CredentialStoreProviderAPI().getCredentialStoreProvidersByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }
    
    @Override
    public Class<CredentialStoreDefDataObject> getPojoClass() { return CredentialStoreDefDataObject.class; }
    
    @Override
    public String getGraphKey() { return "credentialStoreProvider"; }
    
    @Override
    public List<GraphRelationship> getRelationships() {
        // Builds a new list on each call holding one has-many link: the source key getter, the
        // child id lookup, and CredentialStoreGraph.singleton() as the target graph whose items
        // those ids name.
        return Arrays.asList(
                new HasManyRelationship<>(getSourceCredentialStoreDefId(), getCredentialStoreIdsGetter(), CredentialStoreGraph.singleton()) // One-to-Many
        );
    }
    
    /**
     * @return the <code>ForeignKeyGetter</code> for a CredentialStoreDefDataObject instance to access a source getter ID.
     */
    private ForeignKeyGetter<CredentialStoreDefDataObject> getSourceCredentialStoreDefId() {
        // Returns a new anonymous getter each call. It reads credentialStoreDefId, the same field
        // getPrimaryKey uses, so the relationship is keyed on the provider's own id.
        return new ForeignKeyGetter<CredentialStoreDefDataObject>() {
            @Override
            public Object get(CredentialStoreDefDataObject pSource) {
                return pSource.getCredentialStoreDefId();
            }
        };
    }
    
    /**
     * @return the <code>HasManyIdGetter</code> for a CredentialStoreDef to get the CredentialStore IDs.
     */
    private HasManyIdGetter<Long, Long> getCredentialStoreIdsGetter() {
        // Wraps getCredentialStoreIdsForCredentialStoreDef so the relationship can ask for child
        // ids by source id. For example, a source id of 5 yields whatever credential store ids
        // CredentialStoreAPI returns for definition 5.
        return new HasManyIdGetter<Long, Long>() {
            @Override
            public List<Long> get(Long pSourceId) {
                return getCredentialStoreIdsForCredentialStoreDef(pSourceId);
            }
        };
    }
    
    /**
     * @return the credential store IDs for the given credential store definition ID.
     */
    private List<Long> getCredentialStoreIdsForCredentialStoreDef(Long pCredentialStoreDefId) {
        // A new CredentialStoreAPI is created per lookup, so each source id is a separate API
        // call.
        return new CredentialStoreAPI().getCredentialStoreIdsForCredentialStoreDefId(pCredentialStoreDefId);
    }
    
    @Override
    protected List<CredentialStoreDefDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new CredentialStoreProviderAPI().getCredentialStoreProvidersIN(pKeys);
    }
    
    @Override
    public String getPluralGraphName() {
        return "credentialStoreProviders";
    }
    
    @Override
    protected List<JdbcMutations> generateMutations() {
        // All four mutation kinds are named; create, update, patch and delete below supply them.
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }
    
    @Override
    protected CredentialStoreDefDataObject create(CredentialStoreDefDataObject pInput) {
        return new CredentialStoreProviderAPI().createCredentialStoreProvider(pInput);
    }
    
    @Override
    protected CredentialStoreDefDataObject patch(Long pId, CredentialStoreDefDataObject pInput) {
        // The argument id replaces any credentialStoreDefId on the input, and the input is changed
        // in place before the patch call.
        pInput.setCredentialStoreDefId(pId);
        return new CredentialStoreProviderAPI().patchCredentialStoreProvider(pInput);
    }
    
    @Override
    protected CredentialStoreDefDataObject update(Long pId, CredentialStoreDefDataObject pInput) {
        // Same id overwrite as patch, followed by updateCredentialStoreProvider.
        pInput.setCredentialStoreDefId(pId);
        return new CredentialStoreProviderAPI().updateCredentialStoreProvider(pInput);
    }
    
    @Override
    protected Long delete(Long pId) {
        // Returns the given id unchanged; nothing from the API call is read.
        new CredentialStoreProviderAPI().deleteCredentialStoreProvider(pId);
        return pId;
    }
    
    @Override
    public Long getPrimaryKey(CredentialStoreDefDataObject pItem) {
        return pItem.getCredentialStoreDefId();
    }
}
