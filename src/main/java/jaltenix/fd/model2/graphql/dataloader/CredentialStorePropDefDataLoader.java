/*
 * Batch-loads credential store property definitions by numeric id. The base loader sends all
 * pending keys to getIN in one call and matches each result back to its key through getPrimaryKey.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.CredentialStoreProviderAPI;
import jaltenix.fd.model2.pojo.CredentialStorePropDefDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class CredentialStorePropDefDataLoader extends FlexGraphQLDataLoader<CredentialStorePropDefDataObject, Long>{

    public static final String LOADER_KEY = "credentialStorePropDefById";
     @Override
     public String getKey() {
         return LOADER_KEY;
     }

    @Override
    protected List<CredentialStorePropDefDataObject> getIN(List<Long> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new CredentialStoreProviderAPI().getCredentialStorePropDefsIN(pKeys);
    }

    @Override
    public Long getPrimaryKey(CredentialStorePropDefDataObject pItem) {
        // Matched against requested keys with equals, so the Long returned must equal the Long key
        // asked for.
        return pItem.getCredentialStorePropDefId();
    }

}
