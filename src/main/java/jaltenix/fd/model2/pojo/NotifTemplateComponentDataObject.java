/*
 * Holds one piece of a notification template: the text for a given component type and medium type,
 * the id of the owning template, and audit fields. Three setters are flagged required for GraphQL
 * input, and the audit getters are read-only in the OpenAPI schema; nothing here goes beyond
 * storing values.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Represents a {@link FlexDataObject} instance that holds specific template text.
 *
 *
 */
public class NotifTemplateComponentDataObject extends FlexDataObject {

    private static final long serialVersionUID = 1108414090479530679L;
    private Long mNotifTemplateComponentId;
    private String mComponentType;
    private String mMediumType;
    /**
     * Links this component to its parent template; unlike component type, medium type and text,
     * its setter carries no input flag.
     */
    private Long mNotifTemplateId;
    private String mTemplateText;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public NotifTemplateComponentDataObject() {
    }

    public Long getNotifTemplateComponentId() {
        return mNotifTemplateComponentId;
    }

    public void setNotifTemplateComponentId(Long pNotifTemplateComponentId) {
        mNotifTemplateComponentId = pNotifTemplateComponentId;
    }

    public String getComponentType() {
        return mComponentType;
    }

    /**
     * One of three setters flagged required for GraphQL input, with medium type and template text;
     * the id and template id setters carry no such flag.
     */
    @GraphInputFieldMeta(required = true)
    public void setComponentType(String pComponentType) {
        mComponentType = pComponentType;
    }

    public String getMediumType() {
        return mMediumType;
    }

    @GraphInputFieldMeta(required = true)
    public void setMediumType(String pMediumType) {
        mMediumType = pMediumType;
    }

    public Long getNotifTemplateId() {
        return mNotifTemplateId;
    }

    public void setNotifTemplateId(Long pNotifTemplateId) {
        mNotifTemplateId = pNotifTemplateId;
    }

    public String getTemplateText() {
        return mTemplateText;
    }

    @GraphInputFieldMeta(required = true)
    public void setTemplateText(String pTemplateText) {
        mTemplateText = pTemplateText;
    }

    /**
     * Read-only in the OpenAPI schema like the other three audit getters; their setters have no
     * annotation, so server code can still fill them.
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


}
