/*
 * Manages personal API tokens for users within the caller's transaction. Creating a token
 * generates a random URL-safe value for the current user, stores a row built from it and returns
 * the plain value. Lookups either page through tokens, optionally limited to the current user, or
 * resolve a user from a presented token by hashing it with SHA-256 and matching the token-hash
 * column. A separate call records when, and from where, a given token hash was last used.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.entities.FdUserTokenDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBOrderByCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexPageInput;
import jaltenix.fd.model2.jdbc.generated.entities.FdUserTokenTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.user.FDUserByUserTokenQuery;
import jaltenix.fd.model2.jdbc.generated.queries.user.FDUserByUserTokenQueryResultRow;
import jaltenix.fd.model2.pojo.FdUserTokenDataObject;
import jaltenix.fd.model2.pojo.common.PaginatedResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Base64;

import org.apache.shiro.crypto.hash.Sha256Hash;

public class FdUserTokenDBAccess
    extends AbstractDBAccess
{
    private static final String     CLZ_NAM = FdUserTokenDBAccess.class.getName();
    private static final FlexLogger LOG     = FlexLogger.getLogger(CLZ_NAM);

    public FdUserTokenDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    public String createUserToken(FdUserTokenDataObject pPojo)
        throws SQLException
    {
        final String methodName = "createUserToken";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });

        // The owner is set to the current user, overwriting any user id the caller put on the data
        // object.
        pPojo.setUserId(getCurrentUserId());
        String token = generateToken();
        // The generated value is placed in the data object's token-hash field before the row is
        // built, and the same value is returned as the method result.
        pPojo.setTokenHash(token);

        FdUserTokenDBRow row = FdUserTokenDBRow.getTableDef().createNewRow(getTransaction());
        row.fromDataObject(pPojo);
        row.insert(getTransaction());

        LOG.logFinerExiting(methodName);
        return token;
    }

    public void deleteUserToken(Long pId)
        throws SQLException
    {
        final String methodName = "deleteUserToken";
        LOG.logFinerEntering(methodName, new Object[] { pId });
        FdUserTokenDBRow row = FdUserTokenDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        // An unknown id is ignored rather than reported.
        if (row != null) {
            row.delete(getTransaction());
        }
        LOG.logFinerExiting(methodName);
    }

    public PaginatedResponse<FdUserTokenDataObject> getUserTokensByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria,
        FlexPageInput pPageInput)
        throws SQLException
    {
        final String methodName = "getUserTokensByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });

        // This adds the current user's id to the caller's own criteria object, so the criteria
        // passed in is changed and only that user's tokens are returned.
        pQueryCriteria.andEqual(FdUserTokenDBRow.USERID_INDEX, getCurrentUserId());
        PaginatedResponse<FdUserTokenDBRow> rows = FdUserTokenTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        PaginatedResponse<FdUserTokenDataObject> objectResponse = new PaginatedResponse<>(rows);

        objectResponse.setItems(toPojoList(rows.getItems()));
        LOG.logFinerExiting(methodName, objectResponse);
        return objectResponse;
    }

    public PaginatedResponse<FdUserTokenDataObject> getTokensByQueryAndOrderCriteria(FlexDBQueryCriteria pQueryCriteria, FlexDBOrderByCriteria pOrderByCriteria, FlexPageInput pPageInput)
        throws SQLException
    {
        final String methodName = "getTokensByQueryAndOrderCriteria";
        LOG.logFinerEntering(methodName, new Object[] { pQueryCriteria, pOrderByCriteria, pPageInput });

        // Unlike the method above, no user filter is added, so the result covers whatever the
        // caller's criteria allow.
        PaginatedResponse<FdUserTokenDBRow> rows = FdUserTokenTableDef.singleton().selectAll2(getTransaction(), pQueryCriteria, pOrderByCriteria, pPageInput);
        PaginatedResponse<FdUserTokenDataObject> objectResponse = new PaginatedResponse<>(rows);

        objectResponse.setItems(toPojoList(rows.getItems()));
        LOG.logFinerExiting(methodName, objectResponse);
        return objectResponse;
    }

    public FDUserByUserTokenQueryResultRow getUserDetailByToken(String pUsername, String pApiToken)
        throws SQLException
    {
        final String methodName = "getUserDetailByToken";
        // A mask is logged in place of the token, and null is logged when no token was given.
        LOG.logFinestEntering(methodName, new Object[] { pUsername, (pApiToken != null) ? "*****" : null });
        FDUserByUserTokenQuery query = new FDUserByUserTokenQuery();
        String tokenHash = null;
        // A null or empty token leaves tokenHash null, and that null is still added as an equality
        // condition below.
        if (FlexCommonUtils.isNotEmpty(pApiToken)) {
            // The SHA-256 hex form of the presented token is what gets compared with the
            // token-hash column, and the same token always yields the same hash.
            tokenHash = new Sha256Hash(pApiToken).toString();
        }
        FlexDBQueryCriteria queryCriteria = query.createQueryCriteria();
        queryCriteria.andEqual(FDUserByUserTokenQueryResultRow.TOKENHASH_INDEX, tokenHash);
        // The user name narrows the match only when it is given; otherwise the token hash alone
        // picks the user.
        if (FlexCommonUtils.isNotEmpty(pUsername)) {
            queryCriteria.andEqual(FDUserByUserTokenQueryResultRow.USERNAME_INDEX, pUsername);
        }
        FDUserByUserTokenQueryResultRow userRow = query.selectOne(getTransaction());
        LOG.logFinestExiting(methodName, userRow);
        return userRow;
    }

    public void updateLastAccessedOnTimeAndOrigin(String pUserName, String pOrigin, String pTokenHash)
        throws SQLException
    {
        final String methodName = "updateLastAccessedOnTimeAndOrigin";
        LOG.logFinerEntering(methodName, new Object[] { pUserName, pOrigin, (pTokenHash != null) ? "*****" : null });
        FlexDBQueryCriteria queryCriteria = FdUserTokenDBRow.getTableDef().createQueryCriteria();
        // The value is matched directly against the token-hash column with no hashing here, so
        // pTokenHash must already be in the form stored there.
        queryCriteria.andEqual(FdUserTokenDBRow.TOKENHASH_INDEX, pTokenHash);
        FdUserTokenDBRow userTokenRow = FdUserTokenDBRow.getTableDef().selectOne(getTransaction(), queryCriteria);
        if (userTokenRow != null) {
            userTokenRow.setLastAccessedOn(new Timestamp(System.currentTimeMillis()));
            userTokenRow.setLastAccessedOrigin(pOrigin);
            userTokenRow.update(getTransaction());
        }
        else {
            // A missing token only logs a warning naming the user, and nothing is thrown.
            LOG.logWarning(methodName, "No matching token found for user {0}", new Object[] { pUserName });
        }
        LOG.logFinerExiting(methodName);
    }

    private String generateToken()
    {
        SecureRandom random = new SecureRandom();
        // 24 random bytes encode to exactly 32 Base64 characters (24 / 3 × 4), so dropping padding
        // removes nothing here; the URL-safe alphabet uses '-' and '_' in place of '+' and '/'.
        byte bytes[] = new byte[24];
        random.nextBytes(bytes);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String token = encoder.encodeToString(bytes);
        return token;
    }

}
