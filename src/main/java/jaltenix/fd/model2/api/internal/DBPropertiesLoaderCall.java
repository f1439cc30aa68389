/*
 * Loads the named DB properties as a string map through DBPropertiesAPI, run on a worker thread
 * under the caller's context captured at construction.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.api.DBPropertiesAPI;

import java.util.Map;

class DBPropertiesLoaderCall extends AbstractAsyncAPICall<Map<String, String>>  {

    private String mDBPropertiesName;

    DBPropertiesLoaderCall(String pDBPropertiesName) {
        mDBPropertiesName = pDBPropertiesName;
    }

    @Override
    public Map<String, String> invokeMethod() throws Exception {
        return new DBPropertiesAPI().loadDBProperties(mDBPropertiesName);
    }

}
