/*
 * Holds one grant that lets a group act on a deploy window: its own id, the group id, the window
 * id and audit columns. getGroup resolves the group id to the full group through the request's
 * group DataLoader, batched with other lookups in the same GraphQL request. The window id has no
 * such resolver here and is exposed only as a number.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.group.GroupGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * DataObject holding the Fields of a group assigned to approve a deploy
 * window.
 */
public class DeployWindowApprovalGroupDataObject extends FlexDataObject {
    /**
     * Fixed serialization id: changing it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = -7432543201035706156L;
    /**
     * Own id; its setter is the only one in this class marked ignore for input.
     */
    private Long mWindowApprovalId;

    /** The group that can approve/reject a deploy window */
    private Long mGroupId;

    /** The deploy window that the group has rights to approve/reject */
    private Long mWindowId;

    // Standard DB Audit Fields
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getWindowApprovalId() {
        return mWindowApprovalId;
    }

    @GraphInputFieldMeta(ignore = true)
    public void setWindowApprovalId(Long pWindowApprovalId) {
        mWindowApprovalId = pWindowApprovalId;
    }

    public Long getGroupId() {
        return mGroupId;
    }

    /**
     * Queues getGroupId() on the group graph's loader with the fetching environment as key
     * context, so many grants resolved in one query share a batched group fetch. The id is passed
     * as is.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdGroupDataObject> getGroup(DataFetchingEnvironment pDataFetchingEnvironment) {
        DataLoader<Long, FdGroupDataObject> loader = pDataFetchingEnvironment
                .getDataLoader(GroupGraph.singleton()
                        .getGraphKey());
        return loader.load(getGroupId(), pDataFetchingEnvironment);
    }

    public void setGroupId(Long pGroupId) {
        mGroupId = pGroupId;
    }

    public Long getWindowId() {
        return mWindowId;
    }

    /**
     * No loader method exists for the window, so clients see only this id.
     */
    public void setWindowId(Long pWindowId) {
        mWindowId = pWindowId;
    }

    /**
     * Audit getters are READ_ONLY in OpenAPI, so they are documented for responses only.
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
     * Nullable on query, so rows without a version number still resolve.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }
}
