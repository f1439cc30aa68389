/*
 * Holds one named token for a user: an active flag, an expiry, last access time and origin, a
 * stored hash string, plus audit fields and a version number. Beyond accessors, two resolvers turn
 * the createdBy and updatedBy name strings into user objects through the usersByName loader on a
 * GraphQL DataFetchingEnvironment and return the loader's future. Several accessors carry
 * SuggestionMethodMeta, and setUserId alone carries GraphInputFieldMeta with ignore set.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FdUserTokenDataObject extends FlexDataObject {

    private static final long serialVersionUID = -4531502320843524877L;

    private Long mFdUserTokenId;

    /**
     * Boxed, so it can be null as well as true or false; code that unboxes a null here gets a
     * NullPointerException.
     */
    private Boolean mIsActive;
    private Timestamp mLastAccessedOn;
    private String mLastAccessedOrigin;
    /**
     * The expiry is only stored; nothing in this class compares it with the current time or with
     * mIsActive.
     */
    private Timestamp mTokenExpirationDate;
    /**
     * Stores whatever string the caller supplies; no hashing happens in this class.
     */
    private String mTokenHash;
    private String mTokenName;

    private Long mUserId;

    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getFdUserTokenId() {
        return mFdUserTokenId;
    }

    public void setFdUserTokenId(Long pFdUserTokenId) {
        mFdUserTokenId = pFdUserTokenId;
    }

    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(Boolean pIsActive) {
        mIsActive = pIsActive;
    }

    /**
     * Last access time, origin, expiry and version are flagged nullable; the id, active flag,
     * hash, name and user id are not.
     */
    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public Timestamp getLastAccessedOn() {
        return mLastAccessedOn;
    }

    public void setLastAccessedOn(Timestamp pLastAccessedOn) {
        mLastAccessedOn = pLastAccessedOn;
    }

    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public String getLastAccessedOrigin() {
        return mLastAccessedOrigin;
    }

    public void setLastAccessedOrigin(String pLastAccessedOrigin) {
        mLastAccessedOrigin = pLastAccessedOrigin;
    }

    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public Timestamp getTokenExpirationDate() {
        return mTokenExpirationDate;
    }

    public void setTokenExpirationDate(Timestamp pTokenExpirationDate) {
        mTokenExpirationDate = pTokenExpirationDate;
    }

    /**
     * The hash getter and setter are both tagged with SuggestionMethodMeta, as are the version
     * accessors and the two audit resolvers.
     */
    @SuggestionMethodMeta
    (
        internalPublic = true, params = {}
    )
    public String getTokenHash() {
        return mTokenHash;
    }

    @SuggestionMethodMeta
    (
        internalPublic = true, params = {}
    )
    public void setTokenHash(String pTokenHash) {
        mTokenHash = pTokenHash;
    }

    public String getTokenName() {
        return mTokenName;
    }

    public void setTokenName(String pTokenName) {
        mTokenName = pTokenName;
    }

    public Long getUserId() {
        return mUserId;
    }

    @GraphInputFieldMeta
    (
        ignore = true
    )
    public void setUserId(Long pUserId) {
        mUserId = pUserId;
    }

    @Schema(
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    @Schema(
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    @SuggestionMethodMeta
    (
        internalPublic = true, params = {}
    )
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment) {
        // The createdBy string is the loader key and the environment is the key context; unlike
        // the same resolvers in the change request and user group objects, these carry no
        // skipSchema flag.
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");

        // This call to load, returns a CompletableFuture
        return loader.load(getCreatedBy(), environment);
    }

    @Schema(
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    @SuggestionMethodMeta
    (
        internalPublic = true, params = {}
    )
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment environment) {
        // Mirrors getCreatedByUser with updatedBy as the key; a null updatedBy is handed to the
        // loader as is.
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");

        // This call to load, returns a CompletableFuture
        return loader.load(getUpdatedBy(), environment);
    }

    /**
     * Version is the one getter here with both the GraphQL nullable flag and the suggestion
     * annotation.
     */
    @GraphQueryFieldMeta
    (
        nullable = true
    )
    @SuggestionMethodMeta
    (
        internalPublic = true, params = {}
    )
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    @SuggestionMethodMeta
    (
        internalPublic = true, params = {}
    )
    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

}
