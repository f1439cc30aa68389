/*
 * Holds one input definition of a credential store as a mutable bean: ids, display and layout
 * hints, a datatype and name, flag wrappers, length and min/max bounds, list data, a sort number,
 * audit stamps and a version. Getters and setters only read and write the private fields, and no
 * setter validates or derives anything. The two user resolvers pass the stored audit user names to
 * the "usersByName" GraphQL batch loader and return its futures.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class CredentialStoreInputDefDataObject extends FlexDataObject {

    /**
     * Sets the Java serialization stream version; changing it stops previously serialized
     * instances from deserializing.
     */
    private static final long serialVersionUID = -5918250467244007630L;


    public CredentialStoreInputDefDataObject() {}

    /**
     * This id is the tie-break key in CredentialStoreInputDefComparator, where it is unboxed. An
     * object left with a null id makes that comparison throw once the tie-break is reached.
     */
    public Long getCredentialStoreInputDefId() {
        return mCredentialStoreInputDefId;
    }

    public void setCredentialStoreInputDefId(Long pCredentialStoreInputDefId) {
        mCredentialStoreInputDefId = pCredentialStoreInputDefId;
    }

    /**
     * The value is stored without any check against an existing definition id.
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
     * Both are free-form strings. Nothing in this class checks the datatype against allowed values
     * or the name for uniqueness.
     */
    public String getInputDatatype() {
        return mInputDatatype;
    }

    public void setInputDatatype(String pInputDatatype) {
        mInputDatatype = pInputDatatype;
    }

    public String getInputName() {
        return mInputName;
    }

    public void setInputName(String pInputName) {
        mInputName = pInputName;
    }

    /**
     * These are Boolean wrappers, so null stays distinct from false and no default is applied.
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
     * Length, max and min are independent Long wrappers. No setter checks that min is not above
     * max or that length is positive.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Long getLength() {
        return mLength;
    }

    public void setLength(Long pLength) {
        mLength = pLength;
    }

    /**
     * Kept as a single string; this class neither parses nor splits it.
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
     * This is the primary key of CredentialStoreInputDefComparator. When it is null on either
     * side, the order falls back to the id alone. For example, sort numbers 2 and null with ids 9
     * and 4 put id 4 first.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Integer getSortNumber() {
        return mSortNumber;
    }

    public void setSortNumber(Integer pSortNumber) {
        mSortNumber = pSortNumber;
    }

    /**
     * READ_ONLY only affects the OpenAPI schema. The setter still writes freely, so the four audit
     * fields hold whatever the caller sets.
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
     * This is a plain holder; nothing in this class increments or compares it.
     */
    @GraphQueryFieldMeta(nullable=true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    /**
     * Queues the updatedBy name on the "usersByName" loader, which must be registered for the
     * current GraphQL execution. The returned future completes only after the loader dispatches
     * its batch.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
            DataLoader<String, FdUserDataObject>  loader = pEnvironment.getDataLoader("usersByName");
            return loader.load(getUpdatedBy(), pEnvironment);
        }

    /**
     * Does the same lookup keyed by createdBy. Both resolvers share one loader, so their names
     * join the same batch.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject>  loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
    }

    private Long mCredentialStoreInputDefId;
    private Long mCredentialStoreDefId;
    private String mDefaultValue;
    private String mDescription;
    private Integer mDisplayColumns;
    private String mDisplayName;
    private Integer mDisplayRows;
    private String mInputDatatype;
    private String mInputName;
    private Boolean mIsActive;
    private Boolean mIsEncrypted;
    private Boolean mIsMultiselect;
    private Boolean mIsRequired;
    private Long mLength;
    private String mListData;
    private Long mMaxValue;
    private Long mMinValue;
    private Integer mSortNumber;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

}
