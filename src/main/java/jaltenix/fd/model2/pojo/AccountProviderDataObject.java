/*
 * Holds one account provider record: identity, descriptive text, read-only and active flags, audit
 * stamps, a version number and an attached property set, each exposed through a plain getter and
 * setter pair. The audit getters are documented as read-only in the OpenAPI schema. The two user
 * getters turn the stored creator and updater names into user objects by queuing them on the
 * request's "usersByName" data loader, so user lookups for many providers in one GraphQL request
 * can be batched instead of fetched one by one.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class AccountProviderDataObject extends FlexDataObject {
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -8789286900545289583L;

    /**
     * All fields use boxed types, so each starts as null until set, and a missing value stays
     * distinct from zero or false.
     */
    private Long mAccountProviderId;
    private String mDescription;
    private Boolean mIsReadonly;
    private String mName;
    private String mType;
    private String mVendorName;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp  mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    private Boolean mIsActive;
    private PropertySetDataObject mPropertySet;

    public Long getAccountProviderId() {
        return mAccountProviderId;
    }

    public void setAccountProviderId(Long pAccountProviderId) {
        this.mAccountProviderId = pAccountProviderId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String pDescription) {
        this.mDescription = pDescription;
    }

    public Boolean getIsReadonly() {
        return mIsReadonly;
    }

    public void setIsReadonly(Boolean pIsReadonly) {
        this.mIsReadonly = pIsReadonly;
    }

    public String getName() {
        return mName;
    }

    public void setName(String pName) {
        this.mName = pName;
    }

    public String getType() {
        return mType;
    }

    public void setType(String pType) {
        this.mType = pType;
    }

    public String getVendorName() {
        return mVendorName;
    }

    public void setVendorName(String pVendorName) {
        this.mVendorName = pVendorName;
    }

    /**
     * READ_ONLY marks the value as output-only in the OpenAPI description; the setter stays public
     * so server code can still stamp it.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        this.mCreatedOn = pCreatedOn;
    }
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy) {
        this.mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }

    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }

    public void setIsActive(Boolean pIsActive) {
        this.mIsActive = pIsActive;
    }

    public Boolean getIsActive() {
        return mIsActive;
    }

    @GraphQueryFieldMeta(nullable = true)
    public PropertySetDataObject getPropertySet() {
        return mPropertySet;
    }

    public void setPropertySet(PropertySetDataObject pPropertySet) {
        this.mPropertySet = pPropertySet;
    }

    /**
     * Resolves the updater name to a user through the loader registered as "usersByName", passing
     * the environment as the key context; the future completes once the loader dispatches its
     * batch. The loader name must match the one it was registered under, or getDataLoader finds
     * nothing. The skipSchema flag keeps this method out of the generated schema.
     */
    @GraphQueryFieldMeta (skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pEnvironment);
    }

    /**
     * Same lookup as the updater variant, keyed on the creator name instead.
     */
    @GraphQueryFieldMeta (skipSchema = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
    }
}
