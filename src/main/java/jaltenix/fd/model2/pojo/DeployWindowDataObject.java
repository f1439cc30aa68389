/*
 * Holds one deploy window record: a cron expression, the environment and folder it applies to, an
 * active flag, a workflow type, its approval groups, and created/updated audit fields with a
 * version number. Plain getters and setters carry the stored values. Three extra getters take a
 * GraphQL DataFetchingEnvironment and return futures that resolve the environment and the creating
 * and updating users through DataLoaders. This lets lookups for many windows in one query be
 * batched. Annotations shape the GraphQL and OpenAPI schemas built from the getters and setters.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class DeployWindowDataObject extends FlexDataObject {

    private static final long serialVersionUID = -2118927312847673384L;
    /**
     * Identifier of the window. Its setter is flagged with ignore=true for GraphQL input metadata.
     */
    private Long mWindowId;
    private String mCronExpression;
    private Long mEnvironmentId;
    private Long mFolderId;
    private Boolean mIsActive;
    private String workflowType;
    /**
     * Approval groups attached to this window. The list is stored and returned as given, with no
     * copy.
     */
    private List<DeployWindowApprovalGroupDataObject> mDeployWindowApprovalGroups;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public Long getWindowId() {
        return mWindowId;
    }

    @GraphInputFieldMeta(ignore=true)
    public void setWindowId(Long pWindowId) {
        mWindowId = pWindowId;
    }

    public String getCronExpression() {
        return mCronExpression;
    }

    public void setCronExpression(String pCronExpression) {
        mCronExpression = pCronExpression;
    }

    public Long getEnvironmentId() {
        return mEnvironmentId;
    }

    /**
     * Flagged skipSchema, so this resolver-style getter is kept apart from the schema fields.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
        // The loader is looked up by the environment graph's key, so it must be registered in the
        // request's DataLoader registry under that same key. load only queues the id, letting
        // DataLoader batch environment lookups from many windows into one fetch.
        DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
        return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
    }

    public void setEnvironmentId(Long pEnvironmentId) {
        mEnvironmentId = pEnvironmentId;
    }

    public Long getFolderId() {
        return mFolderId;
    }

    public void setFolderId(Long pFolderId) {
        mFolderId = pFolderId;
    }

    public Boolean getIsActive() {
        return mIsActive;
    }

    public void setIsActive(Boolean pIsActive) {
        mIsActive = pIsActive;
    }

    public void setWorkflowType(String pWorkflowType) {
        workflowType = pWorkflowType;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getWorkflowType() {
        return workflowType;
    }

    /**
     * Marked required for GraphQL input, so a window is submitted together with its approval
     * groups.
     */
    @GraphInputFieldMeta(required = true)
    public void setDeployWindowApprovalGroups(List<DeployWindowApprovalGroupDataObject> pDeployWindowApprovalGroups) {
        mDeployWindowApprovalGroups = pDeployWindowApprovalGroups;
    }

    public List<DeployWindowApprovalGroupDataObject> getDeployWindowApprovalGroups() {
        return mDeployWindowApprovalGroups;
    }

    /**
     * Read-only in the OpenAPI schema, so API docs show the audit fields as output only, while the
     * setters remain for server-side population.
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

    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Resolves the creator by user name, not by numeric id, using the loader registered as
        // "usersByName". The key is the stored mCreatedBy string.
        DataLoader<String, FdUserDataObject> loader = pDataFetchingEnvironment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(),pDataFetchingEnvironment);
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

    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pDataFetchingEnvironment) {
        // Uses the same "usersByName" loader as getCreatedByUser, so lookups of creators and
        // updaters in one request can share batching and caching.
        DataLoader<String, FdUserDataObject> loader = pDataFetchingEnvironment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(),pDataFetchingEnvironment);
    }

    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Nullable in the query schema, so a record without a version number still resolves.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }
}
