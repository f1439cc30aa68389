/*
 * Maps an OAuth token row to and from its data object, storing the token type as its enum name and
 * the encrypted flag through the base class's boolean conversions. On create, the id is drawn from
 * the CREDENTIAL_SEQ sequence.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.auth.oauth.OAuthTokenTypeEnum;
import jaltenix.fd.model2.jdbc.generated.entities.FdOauthTokenGenDBRow;
import jaltenix.fd.model2.pojo.FdOauthTokenDataObject;

import java.sql.SQLException;

public class FdOauthTokenDBRow extends FdOauthTokenGenDBRow {

    @Override
    public FdOauthTokenDataObject toDataObject() {
        FdOauthTokenDataObject dobj = new FdOauthTokenDataObject();
        dobj.setFdOauthTokenId(this.getFdOauthTokenId());
        dobj.setExpiration(this.getExpiration());
        dobj.setFdOauthTokenContent(this.getFdOauthTokenContent());
        dobj.setFdOauthTokenProvider(this.getFdOauthTokenProvider());
        dobj.setFdOauthClientId(this.getFdOauthClientId());
        dobj.setIsEncrypted(toBoolean(this.getIsEncrypted()));
        // Enum valueOf throws IllegalArgumentException for a stored name that matches no constant
        // and NullPointerException for null, so the column must hold an exact constant name.
        dobj.setTokenType(OAuthTokenTypeEnum.valueOf(this.getTokenType()));
        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());
        return dobj;
    }

    @Override
    public void fromDataObject(FdOauthTokenDataObject dobj) {

        setExpiration(dobj.getExpiration());
        setFdOauthTokenContent(dobj.getFdOauthTokenContent());
        setIsEncrypted(fromBoolean(dobj.getIsEncrypted()));
        // Provider, client id and token type identify the token and are set only on a new row.
        // Later saves change only the expiration, content and encrypted flag. A new row needs a
        // non-null token type, because name() is called on it.
        if (isNew()) {
            setFdOauthTokenProvider(dobj.getFdOauthTokenProvider());
            setFdOauthClientId(dobj.getFdOauthClientId());
            setTokenType(dobj.getTokenType().name());
        }
        // A null version number keeps the row's current one.
        if (dobj.getVersionNumber() != null) {
            this.setVersionNumber(dobj.getVersionNumber());
        }
    }

    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
        super._initializeCalledFromCreate(pTxn);
        this.setFdOauthTokenId(_nextSequenceNumber("CREDENTIAL_SEQ"));
    }

}
