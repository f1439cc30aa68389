/*
 * Holds one property definition of a credential store as a mutable bean: ids, display and layout
 * hints, flag wrappers, length and min/max bounds, list data, a datatype and name, a sort number,
 * audit stamps and a version. Every getter and setter simply reads or writes its private field
 * without validation. The two user resolvers forward the stored audit user names to the
 * "usersByName" GraphQL batch loader and return its futures.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class CredentialStorePropDefDataObject extends FlexDataObject {

    /**
     * Sets the Java serialization stream version; a different value makes earlier serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 3983394020280743739L;

    public CredentialStorePropDefDataObject() {
    }

    /**
     * This id is the tie-break in both CredentialStorePropDefComparator and
     * CredentialStorePropertyComparator. In both places it is unboxed, so a null id throws once
     * the sort numbers fail to decide the order.
     */
    public Long getCredentialStorePropDefId() {
        return mCredentialStorePropDefId;
    }

    public void setCredentialStorePropDefId(Long pCredentialStorePropDefId) {
        mCredentialStorePropDefId = pCredentialStorePropDefId;
    }

    /**
     * The value is kept as given, with no check that it matches any definition.
     */
    public Long getCredentialStoreDefId() {
        return mCredentialStoreDefId;
    }

    public void setCredentialStoreDefId(Long pCredentialStoreDefId) {
        mCredentialStoreDefId = pCredentialStoreDefId;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getDefaultValue() {
        return mDefaultValue;
    }

    public void setDefaultValue(String pDefaultValue) {
        mDefaultValue = pDefaultValue;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Integer getDisplayColumns() {
        return mDisplayColumns;
    }

    public void setDisplayColumns(Integer pDisplayColumns) {
        mDisplayColumns = pDisplayColumns;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String pDisplayName) {
        mDisplayName = pDisplayName;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Integer getDisplayRows() {
        return mDisplayRows;
    }

    public void setDisplayRows(Integer pDisplayRows) {
        mDisplayRows = pDisplayRows;
    }

    /**
     * These are Boolean wrappers: null is a separate state from false, and none of them is
     * defaulted.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(Boolean pIsActive) {
        mIsActive = pIsActive;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Boolean getIsEncrypted() {
        return mIsEncrypted;
    }

    public void setIsEncrypted(Boolean pIsEncrypted) {
        mIsEncrypted = pIsEncrypted;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Boolean getIsMultiselect() {
        return mIsMultiselect;
    }

    public void setIsMultiselect(Boolean pIsMultiselect) {
        mIsMultiselect = pIsMultiselect;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Boolean getIsRequired() {
        return mIsRequired;
    }

    public void setIsRequired(Boolean pIsRequired) {
        mIsRequired = pIsRequired;
    }

    /**
     * Length, max and min are unrelated Long wrappers. No setter enforces that min is at most max
     * or that length is positive.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Long getLength() {
        return mLength;
    }

    public void setLength(Long pLength) {
        mLength = pLength;
    }

    /**
     * Stored as one unparsed string; nothing here splits or validates it.
     */
    @GraphQueryFieldMeta(nullable=true)
    public String getListData() {
        return mListData;
    }

    public void setListData(String pListData) {
        mListData = pListData;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Long getMaxValue() {
        return mMaxValue;
    }

    public void setMaxValue(Long pMaxValue) {
        mMaxValue = pMaxValue;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Long getMinValue() {
        return mMinValue;
    }

    public void setMinValue(Long pMinValue) {
        mMinValue = pMinValue;
    }

    /**
     * Both are free-form strings. This class doesn't check the datatype against allowed values or
     * the name for uniqueness.
     */
    public String getPropertyDatatype() {
        return mPropertyDatatype;
    }

    public void setPropertyDatatype(String pPropertyDatatype) {
        mPropertyDatatype = pPropertyDatatype;
    }

    public String getPropertyName() {
        return mPropertyName;
    }

    public void setPropertyName(String pPropertyName) {
        mPropertyName = pPropertyName;
    }

    /**
     * This is the primary sort key for both property comparators. If either side is null, ordering
     * uses the id alone. For example, sort numbers 5 and 5 with ids 12 and 3 give id 3 first.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Integer getSortNumber() {
        return mSortNumber;
    }

    public void setSortNumber(Integer pSortNumber) {
        mSortNumber = pSortNumber;
    }

    /**
     * READ_ONLY only shapes the OpenAPI schema. The setter still assigns any value, so the audit
     * fields are whatever the caller supplies.
     */
    @Schema(accessMode=AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode=AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode=AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode=AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * This is a plain holder; nothing in this class changes or compares it.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    /**
     * Queues the updatedBy name on the "usersByName" loader, which must exist for the current
     * GraphQL execution. The future completes after that loader dispatches its batch.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject>  loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pEnvironment);
    }

    /**
     * Does the same lookup keyed by createdBy, sharing one loader so both names land in the same
     * batch.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject>  loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
    }

    private Long mCredentialStorePropDefId;
    private Long mCredentialStoreDefId;
    private String mDefaultValue;
    private String mDescription;
    private Integer mDisplayColumns;
    private String mDisplayName;
    private Integer mDisplayRows;
    private Boolean mIsActive;
    private Boolean mIsEncrypted;
    private Boolean mIsMultiselect;
    private Boolean mIsRequired;
    private Long mLength;
    private String mListData;
    private Long mMaxValue;
    private Long mMinValue;
    private String mPropertyDatatype;
    private String mPropertyName;
    private Integer mSortNumber;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

}
