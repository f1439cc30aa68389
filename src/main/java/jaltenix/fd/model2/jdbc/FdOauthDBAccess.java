/*
 * Stores and looks up OAuth token records within the caller's transaction. Create and update first
 * reject a data object that lacks the provider, token type or content. They then copy it onto a
 * table row, persist that row and return a new data object read back from it. Lookups go by
 * primary key, or by provider and token type with an optional client id, and return null when
 * nothing matches; delete does nothing for an unknown id.
 */
package jaltenix.fd.model2.jdbc;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.auth.oauth.OAuthTokenTypeEnum;
import jaltenix.fd.model2.exceptions.FlexDeployMissingRequiredInputException;
import jaltenix.fd.model2.jdbc.entities.FdOauthTokenDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.pojo.FdOauthTokenDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;

public class FdOauthDBAccess
    extends AbstractDBAccess
{
    private static final String     CLZ_NAM = FdOauthDBAccess.class.getName();
    private static final FlexLogger LOG     = FlexLogger.getLogger(CLZ_NAM);

    public FdOauthDBAccess(FlexDeployAPITransaction pFlexDeployAPITransaction)
    {
        super(pFlexDeployAPITransaction);
    }

    public FdOauthTokenDataObject createOAuthToken(FdOauthTokenDataObject pPojo)
        throws SQLException
    {
        final String methodName = "createOAuthToken";
        LOG.logFinerEntering(methodName, new Object[] { pPojo });

        // Validation runs before any row is created, so rejected input leaves nothing in the
        // transaction.
        validate(pPojo);
        FdOauthTokenDBRow row = FdOauthTokenDBRow.getTableDef().createNewRow(getTransaction());
        row.fromDataObject(pPojo);
        row.insert(getTransaction());
        // The result is built from the row after the insert rather than echoing the input object.
        FdOauthTokenDataObject pojo = row.toDataObject();

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    public FdOauthTokenDataObject updateOAuthToken(Long pId, FdOauthTokenDataObject pPojo)
        throws SQLException
    {
        final String methodName = "updateOAuthToken";
        LOG.logFinerEntering(methodName, new Object[] { pId, pPojo });
        // Input is validated before the lookup, so bad input fails even when the id does not
        // exist.
        validate(pPojo);
        FdOauthTokenDataObject pojo = null;
        FdOauthTokenDBRow row = getOAuthTokenRowById(pId);
        // An unknown id skips the update, and the method returns null instead of throwing.
        if (row != null) {
            row.fromDataObject(pPojo);
            row.update(getTransaction());
            pojo = row.toDataObject();
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    public void deleteOAuthToken(Long pId)
        throws SQLException
    {
        final String methodName = "deleteOAuthToken";
        LOG.logFinerEntering(methodName, new Object[] { pId });
        // A missing row is ignored rather than reported, so deleting an unknown id succeeds
        // quietly.
        FdOauthTokenDBRow row = FdOauthTokenDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pId);
        if (row != null) {
            row.delete(getTransaction());
        }
        LOG.logFinerExiting(methodName);
    }

    public FdOauthTokenDataObject getOAuthTokenById(Long pTokenId)
        throws SQLException
    {
        final String methodName = "getOAuthToken";
        LOG.logFinerEntering(methodName, new Object[] { pTokenId });
        FdOauthTokenDataObject pojo = null;
        FdOauthTokenDBRow row = getOAuthTokenRowById(pTokenId);
        if (row != null) {
            pojo = row.toDataObject();
        }

        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    public FdOauthTokenDataObject getOAuthTokenByProvider(String pProvider, OAuthTokenTypeEnum pTokenType, String pClientId)
        throws SQLException
    {
        final String methodName = "getOAuthTokenByProvider";
        LOG.logFinerEntering(methodName, new Object[] { pProvider, pTokenType, pClientId });
        FdOauthTokenDataObject pojo = null;
        FdOauthTokenDBRow row = getOAuthTokenRowByProvider(pProvider, pTokenType, pClientId);
        if (row != null) {
            pojo = row.toDataObject();
        }
        LOG.logFinerExiting(methodName, pojo);
        return pojo;
    }

    private FdOauthTokenDBRow getOAuthTokenRowByProvider(String pProvider, OAuthTokenTypeEnum pTokenType, String pClientId)
        throws SQLException
    {
        FlexDBQueryCriteria criteria = FdOauthTokenDBRow.getTableDef().createQueryCriteria();
        // Token type is matched by its enum constant name, so pTokenType must be non-null.
        criteria.andEqual(FdOauthTokenDBRow.TOKENTYPE_INDEX, pTokenType.name());
        criteria.andEqual(FdOauthTokenDBRow.FDOAUTHTOKENPROVIDER_INDEX, pProvider);
        // A null or empty client id adds no client filter, so the lookup then matches on provider
        // and token type alone.
        if (FlexCommonUtils.isNotEmpty(pClientId)) {
            criteria.andEqual(FdOauthTokenDBRow.FDOAUTHCLIENTID_INDEX, pClientId);
        }
        // Callers treat a null result here as no matching token.
        return FdOauthTokenDBRow.getTableDef().selectOne(getTransaction(), criteria);
    }

    private FdOauthTokenDBRow getOAuthTokenRowById(Long pTokenId)
        throws SQLException
    {
        return FdOauthTokenDBRow.getTableDef().selectByPrimaryKey(getTransaction(), pTokenId);
    }

    private void validate(FdOauthTokenDataObject pPojo)
        throws SQLException
    {
        // Each check tests only for null, with no format or length check, and the checks run in
        // order, so the first missing field is the one named in the exception.
        if (pPojo == null) {
            throw new FlexDeployMissingRequiredInputException("OAuth Token");
        }
        if (pPojo.getFdOauthTokenProvider() == null) {
            throw new FlexDeployMissingRequiredInputException("OauthTokenProvider");
        }
        if (pPojo.getTokenType() == null) {
            throw new FlexDeployMissingRequiredInputException("TokenType");
        }
        if (pPojo.getFdOauthTokenContent() == null) {
            throw new FlexDeployMissingRequiredInputException("OauthTokenContent");
        }
    }

}
