/*
 * Extends pac4j's OIDC authenticator so that after each successful validation or refresh, the
 * access token in the credentials is replaced with one obtained from the Azure AD v2 token
 * endpoint. The parent step runs first and supplies the refresh token that the exchange needs.
 */
package jaltenix.fd.model2.sso;

import com.nimbusds.oauth2.sdk.token.AccessToken;

import org.pac4j.core.context.WebContext;
import org.pac4j.oidc.client.OidcClient;
import org.pac4j.oidc.config.OidcConfiguration;
import org.pac4j.oidc.credentials.OidcCredentials;
import org.pac4j.oidc.credentials.authenticator.OidcAuthenticator;

public class FlexAzureAdAuthenticator extends OidcAuthenticator {
    public FlexAzureAdAuthenticator(final OidcConfiguration configuration, OidcClient pClient) {
        super(configuration, pClient);
    }

    @Override
    public void validate(final OidcCredentials credentials, final WebContext context) {
        super.validate(credentials, context);
        fetchV2AccessToken(credentials);
    }

    @Override
    public void refresh(final OidcCredentials credentials) {
        super.refresh(credentials);
        fetchV2AccessToken(credentials);
    }

    private void fetchV2AccessToken(final OidcCredentials credentials) {
        // The cast only holds when the owning client is a FlexAzureAdClient. A credential without
        // a refresh token fails on getValue here.
        final AccessToken accessToken = ((FlexAzureAdClient)client).getAccessTokenFromRefreshToken(credentials.getRefreshToken().getValue());

        credentials.setAccessToken(accessToken);
    }
}
