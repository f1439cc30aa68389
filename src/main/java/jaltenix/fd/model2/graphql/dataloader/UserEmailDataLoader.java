/*
 * Batch-loads users by email address. Results are matched to keys by exact email equality, and a
 * lone missing email does not raise not-found.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.UserAPI;
import jaltenix.fd.model2.pojo.FdUserDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class UserEmailDataLoader extends FlexGraphQLDataLoader<FdUserDataObject, String> {

    public static final String LOADER_KEY = "usersByEmail";

     @Override
     public String getKey() {
         return LOADER_KEY;
     }

    @Override
    protected Boolean throwNotFoundOnSingleKey() {
        return false;
    }

    @Override
    protected List<FdUserDataObject> getIN(List<String> pKeys, DataFetchingEnvironment pDataFetchingEnvironment) {
        return new UserAPI().getUsersINEmails(pKeys);
    }

    @Override
    public String getPrimaryKey(FdUserDataObject pItem) {
        // Compared case-sensitively with the requested email.
        return pItem.getEmail();
    }

}
