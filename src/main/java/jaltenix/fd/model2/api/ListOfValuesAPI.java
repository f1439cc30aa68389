/*
 * Fetches the list-of-values entries for one key by opening a transaction, handing it to
 * ListOfValuesDBAccess and returning what that lookup yields; the transaction is only read from
 * and is closed without a commit.
 */
package jaltenix.fd.model2.api;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.model2.jdbc.ListOfValuesDBAccess;
import jaltenix.ff.model2.pojo.ListDataPOJO;
import jaltenix.ff.model2.pojo.ListKey;

import java.util.List;

public class ListOfValuesAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = ListOfValuesAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public List<ListDataPOJO> findListOfValues(ListKey pKey) {
        String methodName = "findListOfValues";
        LOG.logInfoEntering(methodName, new Object[] {pKey});

        // Stays null unless the lookup returns, since a caught exception goes to handleException
        // instead.
        List<ListDataPOJO> result = null;
        try {
            try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
                ListOfValuesDBAccess dbAccess = new ListOfValuesDBAccess(transaction);
                result = dbAccess.findListOfValues(pKey);
            }
        } catch (Exception ex) {
            handleException(ex);
        }

        LOG.logInfoExiting(methodName, result);
        return result;
    }

}
