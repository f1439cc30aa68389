/*
 * Holds one link between an approval and a group: its own id, the approval id, the group id and
 * audit columns. getGroup turns the stored group id into the full group through the request's
 * group DataLoader, so the group is fetched lazily and batched with other lookups in the same
 * GraphQL request. toString prints only the class name and group id, which is how each element
 * appears in the group list printed by DeployApprovalDataObject.toString.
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
 * DataObject holding the Fields of a group assigned to a deployment approval.
 */
public class DeployApprovalGroupDataObject extends FlexDataObject {
    /**
     * Fixed serialization id: changing it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = -7859475736370979003L;
    private Long mApprovalGroupId;
    private Long mApprovalId;
    private Long mGroupId;

    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getApprovalGroupId() {
        return mApprovalGroupId;
    }

    /**
     * Both id setters are marked ignore for input, so mGroupId is the only id here whose setter
     * lacks that marking.
     */
    @GraphInputFieldMeta(ignore = true)
    public void setApprovalGroupId(Long pApprovalGroupId) {
        mApprovalGroupId = pApprovalGroupId;
    }

    public Long getApprovalId() {
        return mApprovalId;
    }

    @GraphInputFieldMeta(ignore = true)
    public void setApprovalId(Long pApprovalId) {
        mApprovalId = pApprovalId;
    }

    public Long getGroupId() {
        return mGroupId;
    }

    public void setGroupId(Long pGroupId) {
        mGroupId = pGroupId;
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

    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    /**
     * Queues getGroupId() on the group graph's loader with the fetching environment as key
     * context. The id is passed as is, so its value decides what the loader is asked for.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdGroupDataObject> getGroup(DataFetchingEnvironment pDataFetchingEnvironment) {
        DataLoader<Long, FdGroupDataObject> loader = pDataFetchingEnvironment
                .getDataLoader(GroupGraph.singleton()
                        .getGraphKey());
        return loader.load(getGroupId(), pDataFetchingEnvironment);
    }

    @Override
    public String toString() {
        // Example: group id 5 gives "DeployApprovalGroupDataObject - GroupId (5)", and a null id
        // prints "GroupId (null)".
        return getClass().getSimpleName() + " - GroupId (" + mGroupId + ")";
    }
}
