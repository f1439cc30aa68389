/*
 * Lists three authentication styles, one basic and two OAuth variants, as bare constants.
 */
package jaltenix.fd.model.enums;

public enum AuthTypeEnum
{
  BasicAuth,
  OAuthResourceOwner,
  OAuthJWTAssertion;
}
