/*
 * Exposes credentials as a GraphQL graph under the key "credential" by filling in the hooks of
 * BaseJDBCGraph with calls to CredentialAPI. Paged, filtered and ordered reads go through get, and
 * batches of ids go through getIN. The four listed mutations go through create, update, patch and
 * delete. A new CredentialAPI is built on every call, so the only state the graph holds is its
 * shared singleton.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.credential;

import jaltenix.fd.model2.api.CredentialAPI;
import jaltenix.fd.model2.graphql.graph.jdbc.BaseJDBCGraph;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexJDBCDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.CredentialTableDef;
import jaltenix.fd.model2.pojo.CredentialDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;

import graphql.schema.DataFetchingEnvironment;

import java.util.Arrays;
import java.util.List;

public class CredentialGraph extends BaseJDBCGraph<CredentialDataObject, Long> {
    
    /**
     * Created once when the class loads and handed out by singleton(), so every caller shares this
     * one instance.
     */
    private static final CredentialGraph singleton = new CredentialGraph();
    
    public static CredentialGraph singleton() {
        return singleton;
    }
    
    @Override
    public String getGraphKey() { return "credential"; }
    
    @Override
    public FlexJDBCDef getJDBCDef() {
        return CredentialTableDef.singleton();
    }
    
    @Override
    public Class<CredentialDataObject> getPojoClass() {
        return CredentialDataObject.class;
    }
    
    @Override
    protected List<JdbcMutations> generateMutations() {
        return Arrays.asList(JdbcMutations.CREATE, JdbcMutations.UPDATE, JdbcMutations.PATCH, JdbcMutations.DELETE);
    }
    
    @Override
    protected CredentialDataObject create(CredentialDataObject pInput) {
        return new CredentialAPI().createCredential(pInput);
    }
    
    @Override
    protected PaginatedResponse get(FlexPageInput pPageData, FlexDBQueryCriteria pQuery, FlexDBOrderByCriteria pOrderBy, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new CredentialAPI().getCredentialsByQueryAndOrderCriteria(pQuery, pOrderBy, pPageData);
    }
    
    @Override
    protected List<CredentialDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new CredentialAPI().getCredentialsIN(pKeys);
    }
    
    @Override
    protected CredentialDataObject patch(Long pId, CredentialDataObject pInput) {
        // The id argument is written onto the input before the API call, so it overrides any
        // credentialId the input carried; for example patch(7, input with credentialId 3) sends 7.
        // The input object is changed in place, and update does the same.
        pInput.setCredentialId(pId);
        return new CredentialAPI().patchCredential(pInput);
    }
    
    @Override
    protected CredentialDataObject update(Long pId, CredentialDataObject pInput) {
        pInput.setCredentialId(pId);
        return new CredentialAPI().updateCredential(pInput);
    }
    
    @Override
    protected Long delete(Long pId) {
        // Returns the same id it was given, not a value from the API call.
        new CredentialAPI().deleteCredentialById(pId);
        return pId;
    }
    
    @Override
    public Long getPrimaryKey(CredentialDataObject pItem) {
        return pItem.getCredentialId();
    }
}
