/*
 * Holds one change request: its id, name, number, description, status and type strings, a project
 * id, a users string and its own created and updated timestamps, alongside the standard audit
 * fields, a version number and the id of a latest project version. Two resolvers turn the
 * createdBy and updatedBy names into user objects through the usersByName loader on the GraphQL
 * environment, each returning the loader's future. Status and type are free strings; nothing here
 * restricts their values.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FdsapChangeRequestDataObject extends FlexDataObject {

    private static final long serialVersionUID = 1365011197579953810L;

    private Long mChangeRequestId;
    private String mChangeRequestName;
    private String mChangeRequestNumber;
    /**
     * These timestamps are separate from mCreatedOn and mUpdatedOn below; no method here copies
     * one pair into the other, so each must be set on its own.
     */
    private Timestamp mCreatedDateTime;
    private String mDescription;
    private Long mProjectId;
    private String mStatus;
    private String mType;
    private Timestamp mUpdatedDateTime;
    /**
     * All users for the request are held in one String; this class does not split or parse it.
     */
    private String mUsers;

    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    /**
     * Not tied to mProjectId by any code here; setting one leaves the other unchanged.
     */
    private Long mLatestProjectVersionId;

    public Long getChangeRequestId() {
        return mChangeRequestId;
    }

    public void setChangeRequestId(Long pChangeRequestId) {
        mChangeRequestId = pChangeRequestId;
    }

    /**
     * Name, description, project id, version and latest project version are the fields flagged
     * nullable; id, number, status and type are not.
     */
    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public String getChangeRequestName() {
        return mChangeRequestName;
    }

    public void setChangeRequestName(String pChangeRequestName) {
        mChangeRequestName = pChangeRequestName;
    }

    public String getChangeRequestNumber() {
        return mChangeRequestNumber;
    }

    public void setChangeRequestNumber(String pChangeRequestNumber) {
        mChangeRequestNumber = pChangeRequestNumber;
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

    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public Long getProjectId() {
        return mProjectId;
    }

    public void setProjectId(Long pProjectId) {
        mProjectId = pProjectId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String pStatus) {
        mStatus = pStatus;
    }

    public String getType() {
        return mType;
    }

    public void setType(String pType) {
        mType = pType;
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
     * Read-only in the OpenAPI schema only; the public setters still let code assign these.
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

    @GraphQueryFieldMeta
    (
        skipSchema = true
    )
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        // The loader key is the createdBy string, with the environment passed as key context; the
        // usersByName loader must be registered on the environment before this resolver runs.
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");

        // This call to load, returns a CompletableFuture
        return loader.load(getCreatedBy(), pEnvironment);
    }

    @GraphQueryFieldMeta
    (
        skipSchema = true
    )
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        // Mirrors getCreatedByUser with updatedBy as the key.
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");

        // This call to load, returns a CompletableFuture
        return loader.load(getUpdatedBy(), pEnvironment);
    }

    public void setLatestProjectVersionId(Long pLatestProjectVersionId) {
        mLatestProjectVersionId = pLatestProjectVersionId;
    }

    @GraphQueryFieldMeta
    (
        nullable = true
    )
    public Long getLatestProjectVersionId() {
        return mLatestProjectVersionId;
    }

}
