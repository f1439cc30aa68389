/*
 * Exposes credential store input definitions as a GraphQL graph keyed "credentialStoreInputDef"
 * with no mutations listed. It is backed by CredentialStoreProviderAPI rather than an API of its
 * own. Paged queries and id batches go to that API, and getPrimaryKey reads
 * credentialStoreInputDefId from each item.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.credential;

import jaltenix.fd.model2.api.CredentialStoreProviderAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialStoreInputDefTableDef;
import jaltenix.fd.model2.pojo.CredentialStoreInputDefDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Collections;
import java.util.List;

public class CredentialStoreInputDefGraph extends BaseJDBCGraph<CredentialStoreInputDefDataObject, Long> {
    
    /**
     * Shared instance built at class load; the class keeps no other state.
     */
    private static final CredentialStoreInputDefGraph singleton = new CredentialStoreInputDefGraph();
    
    public static CredentialStoreInputDefGraph singleton() {
        return singleton;
    }
    
    @Override
    public String getGraphKey() {
        return "credentialStoreInputDef";
    }
    
    @Override
    public FlexJDBCDef getJDBCDef() {
        return CredentialStoreInputDefTableDef.singleton();
    }
    
    @Override
    protected List<JdbcMutations> generateMutations() {
        // Returns an empty list, so no mutation kinds are named for this graph, and it defines no
        // create, update, patch or delete overrides.
        return Collections.emptyList();
    }
    
    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        // Unlike the other graphs here, the API result is wrapped in a new PaginatedResponse
        // instead of being returned as is.
        return  new PaginatedResponse(new CredentialStoreProviderAPI().getCredentialStoreInputDefsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData));
    }
    
    @Override
    public Class<CredentialStoreInputDefDataObject> getPojoClass() {
        return CredentialStoreInputDefDataObject.class;
    }
    
    @Override
    protected List<CredentialStoreInputDefDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        // All requested ids are looked up in one call to the provider API.
        return new CredentialStoreProviderAPI().getCredentialStoreInputDefsIN(pKeys);
    }
    
    @Override
    public Long getPrimaryKey(CredentialStoreInputDefDataObject pItem) {
        return pItem.getCredentialStoreInputDefId();
    }
}
