/*
 * Manages user API token records: it creates and deletes them, records when and from where a token
 * was used, runs paged searches, finds tokens close to expiry and resolves a user from a username
 * and token. Each method opens its own transaction through initiateTransaction, hands it to a new
 * FdUserTokenDBAccess and closes it with try-with-resources. Write methods commit. Read methods do
 * not, so closing rolls them back. Failures go to handleException, and the method then returns its
 * starting value: null, the given id, or an empty list.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model2.jdbc.FdUserTokenDBAccess;
import jaltenix.fd.model2.jdbc.entities.FdUserTokenDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.queries.user.FDUserByUserTokenQueryResultRow;
import jaltenix.fd.model2.pojo.FdUserTokenDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FdUserTokenAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = FdUserTokenAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public String createUserToken(FdUserTokenDataObject pPojo) {
        String methodName = "createUserToken";
        LOG.logInfoEntering(methodName, pPojo);

        String token = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FdUserTokenDBAccess dbAccess = new FdUserTokenDBAccess(transaction);
            // The generated token string comes back from the DB access layer and is returned to
            // the caller only after the commit below succeeds.
            token = dbAccess.createUserToken(pPojo);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        // The exit log leaves out the returned token, matching the masking of token values in the
        // other logging calls of this class.
        LOG.logInfoExiting(methodName);
        return token;
    }

    public Long deleteUserToken(Long pId) {
        String methodName = "deleteUserToken";
        LOG.logInfoEntering(methodName, pId);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FdUserTokenDBAccess dbAccess = new FdUserTokenDBAccess(transaction);
            dbAccess.deleteUserToken(pId);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, pId);
        // pId is returned exactly as given, whether or not a row matched it.
        return pId;
    }

    public void updateLastAccessedOnTimeAndOrigin(String pUserName, String pOrigin, String pTokenHash) {
        String methodName = "updateLastAccessedOnTimeAndOrigin";
        // The token hash is logged only as "*****" when present or as null when absent, so the log
        // shows whether it was passed without showing its value.
        LOG.logInfoEntering(methodName, pUserName, pOrigin, pTokenHash != null ? "*****" : null);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FdUserTokenDBAccess dbAccess = new FdUserTokenDBAccess(transaction);
            dbAccess.updateLastAccessedOnTimeAndOrigin(pUserName, pOrigin, pTokenHash);
            transaction.commit();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);
    }

    public PaginatedResponse<FdUserTokenDataObject> getUserTokensByQueryAndOrderCriteria(
            FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput) {
        String methodName = "getUserTokensByQueryAndOrderCriteria";
        LOG.logInfoEntering(methodName, pQueryCriteria, pOrderByCriteria, pPageInput);

        PaginatedResponse<FdUserTokenDataObject> response = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FdUserTokenDBAccess dbAccess = new FdUserTokenDBAccess(transaction);
            // This is a read-only query, so there is no commit. Filtering, ordering and paging are
            // applied entirely by the DB access layer.
            response = dbAccess.getUserTokensByQueryAndOrderCriteria(pQueryCriteria, pOrderByCriteria, pPageInput);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, response);
        return response;
    }

    public List<FdUserTokenDataObject> getTokensNearExpiration(int pDaysLeft) {
        String methodName = "getTokensNearExpiration";
        LOG.logInfoEntering(methodName);

        // The list starts empty so that the size() call in the exit log works if the query throws
        // before tokens is reassigned.
        List<FdUserTokenDataObject> tokens = new ArrayList<>();

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FdUserTokenDBAccess dbAccess = new FdUserTokenDBAccess(transaction);

            FlexDBQueryCriteria criteria = FdUserTokenDBRow.getTableDef().createQueryCriteria();

            // A token matches only if it has an expiration date that lies after the current time
            // and before the current time plus pDaysLeft days. With pDaysLeft 7, a token due in 3
            // days matches, and one due in 10 days or already expired does not. With 0 or a
            // negative value, the upper bound falls at or before the lower one.
            criteria.andIsNotBlank(FdUserTokenDBRow.TOKENEXPIRATIONDATE_INDEX);
            criteria.andAfter(FdUserTokenDBRow.TOKENEXPIRATIONDATE_INDEX, new Timestamp(System.currentTimeMillis()));

            Calendar c = Calendar.getInstance();
            // Calendar.DATE adds calendar days in the default time zone, so a window that crosses
            // a daylight-saving change is an hour shorter or longer than 24 × pDaysLeft hours.
            c.add(Calendar.DATE, pDaysLeft);
            criteria.andBefore(FdUserTokenDBRow.TOKENEXPIRATIONDATE_INDEX, new Timestamp(c.getTimeInMillis()));

            // The query passes no order-by criteria and a FlexPageInput built from -1 and 0, and
            // it keeps only the items of the paginated result.
            tokens = dbAccess.getTokensByQueryAndOrderCriteria(
                    criteria,
                    null,
                    new FlexPageInput(Integer.valueOf(-1), Integer.valueOf(0))).getItems();
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName, tokens.size());
        return tokens;
    }

    public FDUserByUserTokenQueryResultRow getUserDetailByToken(String pUsername, String pApiToken) {
        String methodName = "getUserDetailByToken";
        // This lookup logs at finest level rather than info, and the API token is masked the same
        // way as the hash in updateLastAccessedOnTimeAndOrigin.
        LOG.logFinestEntering(methodName, pUsername, pApiToken != null ? "*****" : null);

        FDUserByUserTokenQueryResultRow userRow = null;

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            FdUserTokenDBAccess dbAccess = new FdUserTokenDBAccess(transaction);
            userRow = dbAccess.getUserDetailByToken(pUsername, pApiToken);
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logFinestExiting(methodName, userRow);
        return userRow;
    }
}
