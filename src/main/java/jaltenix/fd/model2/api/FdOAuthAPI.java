/*
 * Stores, reads and deletes OAuth token records, with each public method opening its own API
 * transaction through initiateTransaction and closing it with try-with-resources. The two write
 * methods commit explicitly. getRefreshToken only reads and never commits, so closing its
 * transaction rolls back. Any exception goes to handleException, and the method then returns
 * whatever it had, which stays null if the failure came before assignment.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.auth.oauth.OAuthProviderEnum;
import jaltenix.fd.model2.auth.oauth.OAuthTokenTypeEnum;
import jaltenix.fd.model2.jdbc.FdOauthDBAccess;
import jaltenix.fd.model2.pojo.FdOauthTokenDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

public class FdOAuthAPI extends AbstractFlexDeployAPI {

	private static final String CLZ_NAM = FdOAuthAPI.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	public void deleteToken(Long pId) {
		String methodName = "deleteToken";
		LOG.logInfoEntering(methodName, pId);

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FdOauthDBAccess dbAccess = new FdOauthDBAccess(transaction);
			// The delete only lasts if the next line commits, because closing a transaction that
			// is not done rolls it back.
			dbAccess.deleteOAuthToken(pId);
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName);
	}

	public FdOauthTokenDataObject getRefreshToken(OAuthProviderEnum pProvider, String pClientId) {
		String methodName = "getRefreshToken";
		LOG.logInfoEntering(methodName, pProvider, pClientId);

		FdOauthTokenDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FdOauthDBAccess dbAccess = new FdOauthDBAccess(transaction);
			// The lookup key is the provider's enum name, the REFRESH_TOKEN type and the client
			// id; a different client id for the same provider finds a different row.
			pojo = dbAccess.getOAuthTokenByProvider(
					pProvider.name(),
					OAuthTokenTypeEnum.REFRESH_TOKEN,
					pClientId);
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}

	public FdOauthTokenDataObject upsertToken(FdOauthTokenDataObject pPojo) {
		String methodName = "upsertToken";
		LOG.logInfoEntering(methodName, pPojo);

		// This access check runs before any transaction or connection is opened.
		checkCreateUpdateAccess(FlexDeploySecurityConstants.SecurityObjectType.SYSTEMSETTINGS);

		FdOauthTokenDataObject pojo = null;

		try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
			FdOauthDBAccess dbAccess = new FdOauthDBAccess(transaction);

			// The upsert is keyed on provider, token type and client id. A second save for the
			// same three values reuses the stored row's id and overwrites it, so the key never
			// gets a second row.
			FdOauthTokenDataObject existingTokenPojo = dbAccess.getOAuthTokenByProvider(
					pPojo.getFdOauthTokenProvider(),
					pPojo.getTokenType(),
					pPojo.getFdOauthClientId());

			if (existingTokenPojo == null) {
				LOG.logInfo(methodName, "No existing token found, inserting new token");
				pojo = dbAccess.createOAuthToken(pPojo);
			} else {
				LOG.logInfo(methodName, "Existing token found, updating token");
				pojo = dbAccess.updateOAuthToken(existingTokenPojo.getFdOauthTokenId(), pPojo);
			}

			// The insert and the update above are both written only by this commit.
			transaction.commit();
		} catch (Exception e) {
			handleException(e);
		}

		LOG.logInfoExiting(methodName, pojo);
		return pojo;
	}
}
