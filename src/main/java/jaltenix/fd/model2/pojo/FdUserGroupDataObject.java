/*
 * Holds one link between a user id and a group id, with audit fields and a version number, as a
 * bean of getters and setters. Four resolvers take a GraphQL DataFetchingEnvironment and hand a
 * stored key to a data loader registered on it: the group and user by Long id, and the creating
 * and updating users by the name strings in createdBy and updatedBy. Each returns the loader's
 * future instead of a value, so results arrive once the loaders are dispatched.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.group.GroupGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.user.FdUserGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FdUserGroupDataObject extends FlexDataObject {

    private static final long serialVersionUID = 5292251857919008086L;

    private Long mUserId;
    private Long mGroupId;

    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getUserId() {
        return mUserId;
    }

    public void setUserId(Long pUserId) {
        mUserId = pUserId;
    }

    public Long getGroupId() {
        return mGroupId;
    }

    public void setGroupId(Long pGroupId) {
        mGroupId = pGroupId;
    }

    /**
     * READ_ONLY affects only the generated OpenAPI schema; the matching setters stay public, so
     * code can still assign the audit fields.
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
    public CompletableFuture<FdGroupDataObject> getGroup(DataFetchingEnvironment pEnvironment) {
        // The loader is found under the key GroupGraph reports, so one must be registered under
        // that exact key; groupId is passed unchecked, and the environment goes along as the key
        // context.
        DataLoader<Long, FdGroupDataObject> loader = pEnvironment.getDataLoader(GroupGraph.singleton().getGraphKey());

        // This call to load, returns a CompletableFuture
        return loader.load(getGroupId(), pEnvironment);
    }

    @GraphQueryFieldMeta
    (
        skipSchema = true
    )
    public CompletableFuture<FdUserDataObject> getUser(DataFetchingEnvironment pEnvironment) {
        // Same pattern as getGroup, keyed by userId on the loader that FdUserGraph names.
        DataLoader<Long, FdUserDataObject> loader = pEnvironment.getDataLoader(FdUserGraph.singleton().getGraphKey());

        // This call to load, returns a CompletableFuture
        return loader.load(getUserId(), pEnvironment);
    }

    @GraphQueryFieldMeta
    (
        skipSchema = true
    )
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        // Here the key is the createdBy string, not an id; generic types are not checked at
        // runtime, so the loader registered as usersByName must really take String keys.
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");

        // This call to load, returns a CompletableFuture
        return loader.load(getCreatedBy(), pEnvironment);
    }

    @GraphQueryFieldMeta
    (
        skipSchema = true
    )
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        // The suppression covers the repeated usersByName literal; both audit resolvers must name
        // the same loader, so renaming it means changing each copy.
        @SuppressWarnings("squid:S1192")
        DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");

        // This call to load, returns a CompletableFuture
        return loader.load(getUpdatedBy(), pEnvironment);
    }

}
