/*
 * Holds one credential store definition as a mutable bean with these parts: an id, a name, a
 * description and an implementation class string, plus active and custom flags, audit stamps, a
 * version number, a free-text API value, and two child lists of input and property definitions.
 * Getters and setters only read and write the private fields, with no validation and no
 * defaulting. The two user resolvers are the only methods with logic. Each one hands a stored
 * audit user name to a GraphQL batch loader and returns that loader's future.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class CredentialStoreDefDataObject extends FlexDataObject {


    /**
     * Sets the Java serialization stream version. If this value changes, instances serialized
     * under the old value can no longer be deserialized.
     */
    private static final long serialVersionUID = -2288570947979603613L;

    public CredentialStoreDefDataObject() {
    }

    public Long getCredentialStoreDefId() {
        return mCredentialStoreDefId;
    }

    public void setCredentialStoreDefId(Long pCredentialStoreDefId) {
        mCredentialStoreDefId = pCredentialStoreDefId;
    }

    public String getCredentialStoreDefName() {
        return mCredentialStoreDefName;
    }

    public void setCredentialStoreDefName(String pCredentialStoreDefName) {
        mCredentialStoreDefName = pCredentialStoreDefName;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getImplementationClass() {
        return mImplementationClass;
    }

    public void setImplementationClass(String pImplementationClass) {
        mImplementationClass = pImplementationClass;
    }

    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(Boolean pIsActive) {
        mIsActive = pIsActive;
    }

    public Boolean getIsCustom() {
        return mIsCustom;
    }

    public void setIsCustom(Boolean pIsCustom) {
        mIsCustom = pIsCustom;
    }

    /**
     * Swagger READ_ONLY only marks the property as response-only in the OpenAPI schema. The public
     * setter still accepts any value, so the audit fields hold whatever the caller puts in them.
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

    @GraphQueryFieldMeta(nullable=true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    public void setCredentialStoreApiTextValue(String pCredentialStoreApiTextValue) {
        mCredentialStoreApiTextValue = pCredentialStoreApiTextValue;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getCredentialStoreApiTextValue() {
        return mCredentialStoreApiTextValue;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getCredentialStoreInputDefs. CredentialStoreInputDefComparator can order the entries
     * by sort number and then by id.
     */
    public void setCredentialStoreInputDefs(List<CredentialStoreInputDefDataObject> pCredentialStoreInputDefs) {
        mCredentialStoreInputDefs = pCredentialStoreInputDefs;
    }

    @GraphQueryFieldMeta(nullable=true)
    public List<CredentialStoreInputDefDataObject> getCredentialStoreInputDefs() {
        return mCredentialStoreInputDefs;
    }

    /**
     * Keeps the caller's list reference in the same way as the input list.
     * CredentialStorePropDefComparator is the matching ordering for these entries.
     */
    public void setCredentialStorePropDefs(List<CredentialStorePropDefDataObject> pCredentialStorePropDefs) {
        mCredentialStorePropDefs = pCredentialStorePropDefs;
    }

    @GraphQueryFieldMeta(nullable=true)
    public List<CredentialStorePropDefDataObject> getCredentialStorePropDefs() {
        return mCredentialStorePropDefs;
    }

    /**
     * Resolves the updatedBy name to a user object through the "usersByName" loader, which must be
     * registered on the GraphQL execution. The load call only queues the key, so the future
     * completes when the loader dispatches its batch. The environment is passed along as the key
     * context.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject>  loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pEnvironment);
    }

    /**
     * Does the same lookup as getUpdatedByUser but is keyed by the createdBy name. Both resolvers
     * go through the same "usersByName" loader, so their keys join the same batch.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject>  loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
    }

    private Long mCredentialStoreDefId;
    private String mCredentialStoreDefName;
    private String mDescription;
    private String mImplementationClass;
    /**
     * These are Boolean wrappers, not primitives, so null is a third state distinct from false,
     * and nothing here gives them a default.
     */
    private Boolean mIsActive;
    private Boolean mIsCustom;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    private String mCredentialStoreApiTextValue;
    private List<CredentialStoreInputDefDataObject> mCredentialStoreInputDefs;
    private List<CredentialStorePropDefDataObject> mCredentialStorePropDefs;

}
