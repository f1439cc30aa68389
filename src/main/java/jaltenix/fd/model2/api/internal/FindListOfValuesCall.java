/*
 * Fetches the list-of-values entries for one ListKey through ListOfValuesAPI, as an async call
 * that runs under the user and email context captured when it was created.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.api.ListOfValuesAPI;
import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.pojo.ListKey;

import java.util.List;

public class FindListOfValuesCall extends AbstractAsyncAPICall<List<ListDataPOJO>>  {

    private ListKey mKey;

    public FindListOfValuesCall(ListKey pKey) {
        mKey = pKey;
    }

    @Override
    public List<ListDataPOJO> invokeMethod() throws Exception {
        return new ListOfValuesAPI().findListOfValues(mKey);
    }

}
