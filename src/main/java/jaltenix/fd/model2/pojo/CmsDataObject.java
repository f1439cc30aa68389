/*
 * Holds one CMS record as a mutable bean: identity and config ids, descriptive text, active and
 * custom flags, audit columns, a version number, an API text, a property set and a list of field
 * metadata entries. Getters carry GraphQueryFieldMeta and OpenAPI Schema annotations that tag
 * fields for the GraphQL and REST layers. Two getters take a DataFetchingEnvironment and turn the
 * stored createdBy and updatedBy names into FdUserDataObject futures through the request's
 * "usersByName" DataLoader. For that lookup to work, a loader must be registered under that exact
 * name.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class CmsDataObject extends FlexDataObject {
    /**
     * Fixes the serialization identity of the class, so changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -8373155919768181467L;
    
    private Long mCmsId;
    private Long mCmsConfigId;
    private String mDescription;
    private String mImplementationClass;
    private Boolean mIsActive;
    private Boolean mIsCustom;
    private String mName;
    private Timestamp mCreatedOn;
    /**
     * The name stored here is the key that getCreatedByUser passes to the "usersByName" loader, so
     * it must match the key form that loader resolves.
     */
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    /**
     * Used the same way by getUpdatedByUser as the lookup key for the updating user.
     */
    private String mUpdatedBy;
    private Integer mVersionNumber;
    private String mCmsApiText;
    private PropertySetDataObject mPropertySet;

    /**
     * Starts as null, not an empty list, so readers get null until setCmsFieldMetadatas is called;
     * the getter is tagged nullable=true.
     */
    private List<CmsFieldMetadataDataObject> mCmsFieldMetadatas = null;
    
    public void setCmsApiText(String pCmsApiText) {
        this.mCmsApiText = pCmsApiText;
    }

    /**
     * Tagged nullable=true, like the other optional text getters, because the API text may never
     * be set.
     */
    @GraphQueryFieldMeta(nullable=true)
    public String getCmsApiText() {
        return mCmsApiText;
    }

    /**
    * @return the cmsId
    */
    public Long getCmsId() {
        return mCmsId;
    }

    /**
    * @param pCmsId the cmsId to set
    */
    public void setCmsId(Long pCmsId) {
        this.mCmsId = pCmsId;
    }

    /**
    * @return the cmsConfigId
    */
    public Long getCmsConfigId() {
        return mCmsConfigId;
    }

    /**
    * @param pCmsConfigId the cmsConfigId to set
    */
    public void setCmsConfigId(Long pCmsConfigId) {
        this.mCmsConfigId = pCmsConfigId;
    }

    /**
    * @return the description
    */
    @GraphQueryFieldMeta(nullable=true)
    public String getDescription() {
        return mDescription;
    }

    /**
    * @param pDescription the description to set
    */
    public void setDescription(String pDescription) {
        this.mDescription = pDescription;
    }

    /**
    * @return the implementationClass
    */
    @GraphQueryFieldMeta(nullable=true)
    public String getImplementationClass() {
        return mImplementationClass;
    }

    /**
    * @param pImplementationClass the implementationClass to set
    */
    public void setImplementationClass(String pImplementationClass) {
        this.mImplementationClass = pImplementationClass;
    }

    /**
    * @return the isActive
    */
    public Boolean getIsActive() {
        return mIsActive;
    }

    /**
    * @param pIsActive the isActive to set
    */
    public void setIsActive(Boolean pIsActive) {
        this.mIsActive = pIsActive;
    }

    /**
    * @return the isCustom
    */
    public Boolean getIsCustom() {
        return mIsCustom;
    }

    /**
    * @param pIsCustom the isCustom to set
    */
    public void setIsCustom(Boolean pIsCustom) {
        this.mIsCustom = pIsCustom;
    }

    /**
    * @return the name
    */
    public String getName() {
        return mName;
    }

    /**
    * @param pName the name to set
    */
    public void setName(String pName) {
        this.mName = pName;
    }

    /**
    * @return the createdOn
    */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    /**
    * @param pCreatedOn the createdOn to set
    */
    public void setCreatedOn(Timestamp pCreatedOn) {
        this.mCreatedOn = pCreatedOn;
    }

    /**
    * @return the createdBy
    */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    /**
    * @param pCreatedBy the createdBy to set
    */
    public void setCreatedBy(String pCreatedBy) {
        this.mCreatedBy = pCreatedBy;
    }

    /**
    * @return the updatedOn
    */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @GraphQueryFieldMeta(nullable=true)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    /**
    * @param pUpdatedOn the updatedOn to set
    */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.mUpdatedOn = pUpdatedOn;
    }

    /**
    * @return the updatedBy
    */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @GraphQueryFieldMeta(nullable=true)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    /**
    * @param pUpdatedBy the updatedBy to set
    */
    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }

    /**
    * @return the versionNumber
    */
    @GraphQueryFieldMeta(nullable=true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    /**
    * @param pVersionNumber the versionNumber to set
    */
    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }

    public void setPropertySet(PropertySetDataObject pPropertySet) {
        this.mPropertySet = pPropertySet;
    }

    public PropertySetDataObject getPropertySet() {
        return mPropertySet;
    }
    
    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through getCmsFieldMetadatas.
     */
    public void setCmsFieldMetadatas(List<CmsFieldMetadataDataObject> pCmsFieldMetadatas) {
        this.mCmsFieldMetadatas = pCmsFieldMetadatas;
    }

    @GraphQueryFieldMeta(nullable=true)
    public List<CmsFieldMetadataDataObject> getCmsFieldMetadatas() {
        return mCmsFieldMetadatas;
    }
    
    /**
     * Tagged skipSchema=true and takes the fetching environment as a parameter. It fetches the
     * updating user lazily: the name is queued on the loader and the future completes only when
     * the loader dispatches its batch.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        // The loader is looked up by name on each call, so the name must match the registration in
        // the request's DataLoader registry.
        final DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        // The environment goes in as the key context, so the batch loader can read per-key context
        // alongside the updatedBy name.
        return loader.load(this.getUpdatedBy(), pEnvironment);
    }

    /**
     * Mirrors getUpdatedByUser but resolves the createdBy name through the same "usersByName"
     * loader, so both lookups for one record join the same batch.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(this.getCreatedBy(), pEnvironment);
    }

}
