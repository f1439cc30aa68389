/*
 * Holds one link from a task id to a project object id, keyed by its own task object id, with the
 * standard audit fields and a version number. It is a plain bean; no method resolves either id
 * into an object.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class FdsapTaskObjectDataObject extends FlexDataObject {

    private static final long serialVersionUID = 2302763714695428072L;

    private Long mTaskObjectId;

    /**
     * Both link ids are boxed Longs and may be null; no method here checks that they are set.
     */
    private Long mProjectObjectId;

    private Long mTaskId;

    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getTaskObjectId() {
        return mTaskObjectId;
    }

    public void setTaskObjectId(Long pTaskObjectId) {
        mTaskObjectId = pTaskObjectId;
    }

    public Long getProjectObjectId() {
        return mProjectObjectId;
    }

    public void setProjectObjectId(Long pProjectObjectId) {
        mProjectObjectId = pProjectObjectId;
    }

    public Long getTaskId() {
        return mTaskId;
    }

    public void setTaskId(Long pTaskId) {
        mTaskId = pTaskId;
    }

    /**
     * Audit getters are read-only in the OpenAPI schema while the setters stay public.
     */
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

    /**
     * The version is the only field flagged nullable for GraphQL queries.
     */
    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

}
