/*
 * Links a configuration record (mCmsConfigId) to a field metadata record (mCmsFieldMetadataId)
 * under its own id, with audit fields and a version number. Two resolver methods turn the stored
 * creator and updater names into user objects through the "usersByName" DataLoader registered on
 * the DataFetchingEnvironment. Lookups are therefore batched and cached per name across rows. Both
 * resolvers carry skipSchema = true in GraphQueryFieldMeta, unlike the similar resolvers on
 * BwHistoryDataObject.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class CmsConfigFieldMetadataDataObject extends FlexDataObject {
    /**
     * A fixed serial id keeps serialized instances compatible while the field layout stays the
     * same.
     */
    private static final long serialVersionUID = 4565837762314526934L;
    private Long            mCmsConfigFieldMetadataId;
    /**
     * Both link ids are Long objects, so an unset link reads as null rather than zero.
     */
    private Long            mCmsConfigId;
    private Long            mCmsFieldMetadataId;
    private Timestamp       mCreatedOn;
    private String          mCreatedBy;
    private Timestamp       mUpdatedOn;
    private String          mUpdatedBy;
    private Integer         mVersionNumber;

    public Long getCmsConfigFieldMetadataId() {
        return mCmsConfigFieldMetadataId;
    }

    public void setCmsConfigFieldMetadataId(Long pCmsConfigFieldMetadataId) {
        mCmsConfigFieldMetadataId = pCmsConfigFieldMetadataId;
    }

    public Long getCmsConfigId() {
        return mCmsConfigId;
    }

    public void setCmsConfigId(Long pCmsConfigId) {
        mCmsConfigId = pCmsConfigId;
    }

    public Long getCmsFieldMetadataId() {
        return mCmsFieldMetadataId;
    }

    public void setCmsFieldMetadataId(Long pCmsFieldMetadataId) {
        mCmsFieldMetadataId = pCmsFieldMetadataId;
    }

    /**
     * The audit getters are READ_ONLY in the OpenAPI schema, so clients read them but are not
     * expected to send them.
     */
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
     * The version number has no READ_ONLY mark, so the API schema lists it as writable.
     */
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    /**
     * The updater name is the loader key and the environment is the key context. If no loader is
     * registered as "usersByName", getDataLoader yields null and the call fails.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        org.dataloader.DataLoader<String, FdUserDataObject> loader
                = pEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pEnvironment);
    }

    /**
     * Same pattern keyed by mCreatedBy, so requests for one name within a single dispatch share
     * one load.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        org.dataloader.DataLoader<String, FdUserDataObject> loader
                = pEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
    }

}
