/*
 * Describes a notification template: its id, name, custom flag, audit fields and the list of
 * component objects that hold its text. The setter keeps the list reference it is given, so the
 * template and its components travel together as one object to REST and GraphQL callers. Input
 * metadata marks the name and components as required and the id as ignored, audit getters are
 * read-only in the OpenAPI schema, and the creator and updater names resolve to user objects
 * through a shared DataLoader.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Represents a {@link FlexDataObject} instance that holds the templates information.
 *
 *
 */
public class NotifTemplateDataObject extends FlexDataObject {

    private static final long serialVersionUID = -3751507329662059328L;
    private Long mNotifTemplateId;
    /**
     * Boxed Boolean, so the flag can be null when never set, as well as true or false.
     */
    private Boolean mIsCustom;
    private String mNotifTemplateName;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    /**
     * Null until set; the constructor creates no list, so callers of the getter must expect null.
     */
    private List<NotifTemplateComponentDataObject> mNotifTemplateComponents;

    public NotifTemplateDataObject() {
    }

    public Long getNotifTemplateId() {
        return mNotifTemplateId;
    }

    /**
     * Flagged ignore in the GraphQL input metadata, while the setter stays usable from Java code.
     */
    @GraphInputFieldMeta(ignore = true)
    public void setNotifTemplateId(Long pNotifTemplateId) {
        mNotifTemplateId = pNotifTemplateId;
    }

    public Boolean getIsCustom() {
        return mIsCustom;
    }

    public void setIsCustom(Boolean pIsCustom) {
        mIsCustom = pIsCustom;
    }

    public String getNotifTemplateName() {
        return mNotifTemplateName;
    }

    @GraphInputFieldMeta(required = true)
    public void setNotifTemplateName(String pNotifTemplateName) {
        mNotifTemplateName = pNotifTemplateName;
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

    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    /**
     * Flagged required for input, so a template input must carry its component list; each item
     * uses the input flags of NotifTemplateComponentDataObject.
     */
    @GraphInputFieldMeta(required = true)
    public void setNotifTemplateComponents(List<NotifTemplateComponentDataObject> pNotifTemplateComponents) {
        mNotifTemplateComponents = pNotifTemplateComponents;
    }

    public List<NotifTemplateComponentDataObject> getNotifTemplateComponents() {
        return mNotifTemplateComponents;
    }

    /**
     * Resolves the creator name through the "usersByName" DataLoader from the fetch environment,
     * the same loader the updater lookup below uses.
     */
    @GraphQueryFieldMeta(skipSchema = true, nullable = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
    }

    @GraphQueryFieldMeta(skipSchema = true, nullable = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        final DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pEnvironment);
    }
}
