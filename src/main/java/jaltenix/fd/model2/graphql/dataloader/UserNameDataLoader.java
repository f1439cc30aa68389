/*
 * Batch-loads users by user name. A single missing name never raises not-found. Any name with no
 * matching user is answered with a synthetic placeholder user, so no slot in the result is left
 * null.
 */
package jaltenix.fd.model2.graphql.dataloader;

import jaltenix.fd.model2.api.UserAPI;
import jaltenix.fd.model2.pojo.FdUserDataObject;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;

public class UserNameDataLoader extends FlexGraphQLDataLoader<FdUserDataObject, String> {

    public static final String LOADER_KEY = "usersByName";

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
        return new UserAPI().getUsersINUsernames(pKeys);
    }


    @Override
    protected FdUserDataObject getDefaultObject(String pUsername) {
        FdUserDataObject user = new FdUserDataObject();
        user.setUserName(pUsername);
        user.setUserId(-1L);
        user.setEmail("FlexDeploy Bot");
        user.setFirstName("FlexDeploy");
        user.setLastName("Bot");
        user.setIsActive(true);
        return user;
    }

    @Override
    public String getPrimaryKey(FdUserDataObject pItem) {
        // Matched to the requested name by exact equality.
        return pItem.getUserName();
    }

}
