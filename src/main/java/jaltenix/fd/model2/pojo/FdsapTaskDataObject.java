/*
 * Holds one task: id, number, name, description, comments, status, a users string and a parent
 * given as an id plus a type string, with its own created and updated timestamps beside the
 * standard audit fields and version number. It is a plain bean with no resolvers and no logic
 * beyond getters and setters; this class does not resolve the parent or the users into objects.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class FdsapTaskDataObject extends FlexDataObject {

    private static final long serialVersionUID = 7000812593722563705L;

    private Long mTaskId;
    private String mComments;
    /**
     * Distinct from mCreatedOn and mUpdatedOn; nothing here keeps the two pairs in step.
     */
    private Timestamp mCreatedDateTime;
    private String mDescription;
    /**
     * The parent is named by two fields; nothing here checks that the id and type belong together,
     * so both must be set as a pair.
     */
    private Long mParentId;
    private String mParentType;
    /**
     * Status is a free String; no set of allowed values is enforced here.
     */
    private String mStatus;
    private String mTaskName;
    private String mTaskNumber;
    private Timestamp mUpdatedDateTime;
    /**
     * Users are kept as one String; this class neither splits nor validates it.
     */
    private String mUsers;

    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getTaskId() {
        return mTaskId;
    }

    public void setTaskId(Long pTaskId) {
        mTaskId = pTaskId;
    }

    /**
     * Comments, description, task name and version are flagged nullable; the id, number, status,
     * parent fields and users are not.
     */
    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public String getComments() {
        return mComments;
    }

    public void setComments(String pComments) {
        mComments = pComments;
    }

    public Timestamp getCreatedDateTime() {
        return mCreatedDateTime;
    }

    public void setCreatedDateTime(Timestamp pCreatedDateTime) {
        mCreatedDateTime = pCreatedDateTime;
    }

    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }

    public Long getParentId() {
        return mParentId;
    }

    public void setParentId(Long pParentId) {
        mParentId = pParentId;
    }

    public String getParentType() {
        return mParentType;
    }

    public void setParentType(String pParentType) {
        mParentType = pParentType;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String pStatus) {
        mStatus = pStatus;
    }

    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public String getTaskName() {
        return mTaskName;
    }

    public void setTaskName(String pTaskName) {
        mTaskName = pTaskName;
    }

    public String getTaskNumber() {
        return mTaskNumber;
    }

    public void setTaskNumber(String pTaskNumber) {
        mTaskNumber = pTaskNumber;
    }

    public Timestamp getUpdatedDateTime() {
        return mUpdatedDateTime;
    }

    public void setUpdatedDateTime(Timestamp pUpdatedDateTime) {
        mUpdatedDateTime = pUpdatedDateTime;
    }

    public String getUsers() {
        return mUsers;
    }

    public void setUsers(String pUsers) {
        mUsers = pUsers;
    }

    /**
     * Read-only only in the generated OpenAPI schema; the setters below remain public.
     */
    @Schema
    (
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    @Schema
    (
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    @Schema
    (
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema
    (
        accessMode = Schema.AccessMode.READ_ONLY
    )
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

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
