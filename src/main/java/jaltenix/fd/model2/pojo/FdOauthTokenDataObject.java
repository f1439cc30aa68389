package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.auth.oauth.OAuthTokenTypeEnum;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * A stored OAuth token for one provider and client. The content may be stored encrypted, as the
 * isEncrypted flag says.
 */
public class FdOauthTokenDataObject extends FlexDataObject {

  private static final long serialVersionUID = -2782479328340654087L;
  private Long mFdOauthTokenId;
  private Timestamp mExpiration;
  private String mFdOauthTokenContent;
  private String mFdOauthTokenProvider;
  private String mFdOauthClientId;
  /**
   * Primitive boolean, so this defaults to false and can never be null, unlike the boxed flags
   * elsewhere.
   */
  private boolean mIsEncrypted;
  private OAuthTokenTypeEnum mTokenType;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;

  public FdOauthTokenDataObject() {

  }

  public Long getFdOauthTokenId() {
    return mFdOauthTokenId;
  }

  public void setFdOauthTokenId(Long pFdOauthTokenId) {
    mFdOauthTokenId = pFdOauthTokenId;
  }

  public Timestamp getExpiration() {
    return mExpiration;
  }

  public void setExpiration(Timestamp pExpiration) {
    mExpiration = pExpiration;
  }

  /**
   * Returns the content exactly as stored. Check getIsEncrypted before treating it as plain text.
   */
  public String getFdOauthTokenContent() {
    return mFdOauthTokenContent;
  }

  public void setFdOauthTokenContent(String pFdOauthTokenContent) {
    mFdOauthTokenContent = pFdOauthTokenContent;
  }

  public String getFdOauthTokenProvider() {
    return mFdOauthTokenProvider;
  }

  public void setFdOauthTokenProvider(String pFdOauthTokenProvider) {
    mFdOauthTokenProvider = pFdOauthTokenProvider;
  }

  public void setFdOauthClientId(String pFdOauthClientId) {
    // The client id is trimmed on the way in, so "  abc " is stored as "abc" and matches lookups
    // by the bare id. Null stays null rather than failing.
    String cleanId = (pFdOauthClientId != null) ? pFdOauthClientId.trim() : null;

    mFdOauthClientId = cleanId;
  }

  public String getFdOauthClientId() {
    return mFdOauthClientId;
  }

  public boolean getIsEncrypted() {
    return mIsEncrypted;
  }

  public void setIsEncrypted(boolean pIsEncrypted) {
    mIsEncrypted = pIsEncrypted;
  }

  public OAuthTokenTypeEnum getTokenType() {
    return mTokenType;
  }

  public void setTokenType(OAuthTokenTypeEnum pTokenType) {
    mTokenType = pTokenType;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getCreatedOn() {
    return mCreatedOn;
  }

  public void setCreatedOn(Timestamp pCreatedOn) {
    mCreatedOn = pCreatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getCreatedBy() {
    return mCreatedBy;
  }

  public void setCreatedBy(String pCreatedBy) {
    mCreatedBy = pCreatedBy;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getUpdatedOn() {
    return mUpdatedOn;
  }

  public void setUpdatedOn(Timestamp pUpdatedOn) {
    mUpdatedOn = pUpdatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getUpdatedBy() {
    return mUpdatedBy;
  }

  public void setUpdatedBy(String pUpdatedBy) {
    mUpdatedBy = pUpdatedBy;
  }

  /**
   * Unlike the other data objects, this version number carries no nullable GraphQL mark.
   */
  public Integer getVersionNumber() {
    return mVersionNumber;
  }

  public void setVersionNumber(Integer pVersionNumber) {
    mVersionNumber = pVersionNumber;
  }



}
