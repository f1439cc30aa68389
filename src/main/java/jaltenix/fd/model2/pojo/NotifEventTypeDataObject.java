/*
 * Carries one notification event type: its id, name, display name, optional template id,
 * description and audit fields, exposed as bean properties for the REST schema and the GraphQL
 * layer. The audit getters are read-only in the OpenAPI schema. Two extra methods resolve the
 * creator and last-updater names into full user objects through a DataLoader taken from the
 * GraphQL fetch environment, so lookups for many rows can be batched.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class NotifEventTypeDataObject extends FlexDataObject {

    private static final long serialVersionUID = -3622576627172439468L;
    private Long mNotifEventTypeId;
    private String mNotifEventName;
    /**
     * Boxed so it can be null; its getter is flagged nullable in the graph query metadata.
     */
    private Long mNotifTemplateId;
    private String mNotifEventDisplayName;
    private String mDescription;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public NotifEventTypeDataObject() {

    }

    public Long getNotifEventTypeId() {
        return mNotifEventTypeId;
    }

    public void setNotifEventTypeId(Long pNotifEventTypeId) {
        mNotifEventTypeId = pNotifEventTypeId;
    }

    public String getNotifEventName() {
        return mNotifEventName;
    }

    public void setNotifEventName(String pNotifEventName) {
        mNotifEventName = pNotifEventName;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getNotifTemplateId() {
        return mNotifTemplateId;
    }

    public void setNotifTemplateId(Long pNotifTemplateId) {
        mNotifTemplateId = pNotifTemplateId;
    }

    public void setNotifEventDisplayName(String pNotifEventDisplayName) {
        mNotifEventDisplayName = pNotifEventDisplayName;
    }

    public String getNotifEventDisplayName() {
        return mNotifEventDisplayName;
    }

    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getDescription() {
        return mDescription;
    }

    /**
     * READ_ONLY presents the created and updated values as output only in the OpenAPI schema; the
     * setters stay public so loading code can still fill them.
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

    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    /**
     * Looks up the creator by name through the "usersByName" DataLoader of the current GraphQL
     * fetch, passing the environment as key context; returning the loader's future rather than a
     * user lets DataLoader batch the lookups of many rows into one load.
     */
    @GraphQueryFieldMeta(skipSchema = true, nullable = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
    }

    /**
     * Same lookup as the creator, keyed by mUpdatedBy, so both user fields share one loader and
     * its cache.
     */
    @GraphQueryFieldMeta(skipSchema = true, nullable = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pEnvironment);
    }
}
