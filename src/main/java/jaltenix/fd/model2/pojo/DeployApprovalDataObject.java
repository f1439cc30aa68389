/*
 * Holds one deployment approval: ids tying it to an environment, folder, integration instance,
 * default group and external system, three boxed flags, a workflow type, two child lists (approval
 * groups and ticket field values) and audit columns. Most members are plain accessors whose
 * annotations shape the GraphQL input and query schemas and the OpenAPI docs. Five methods that
 * take a DataFetchingEnvironment turn stored ids or user names into full objects through
 * DataLoaders registered on the current request. Those lookups are batched per request rather than
 * held in this object. The ids must be set before those methods run, since each reads its key when
 * called.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.core.FlexDeployConstants;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.group.GroupGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.IntegrationInstanceGraph;
import jaltenix.ff.common.core.logging.FlexLogger;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * DataObject holding the Fields of a deployment approval, together with its
 * approval groups and ticket fields.
 */
public class DeployApprovalDataObject extends FlexDataObject {
    /**
     * Used only to name the logger below, so this class's log lines fall under its fully qualified
     * name.
     */
    private static final String CLZ_NAM = DeployApprovalDataObject.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Fixed serialization id: changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -7617314847534647982L;

    private Long mApprovalId;
    /**
     * Optional: getDefaultGroup returns null instead of a future when this is null, and its query
     * getter is marked nullable.
     */
    private Long mDefaultGroupId;
    /**
     * Passed as is to the environment DataLoader in getEnvironment.
     */
    private Long mEnvironmentId;
    private Long mExternalSystemId;
    private String mExternalSystemType;
    private Long mFolderId;
    /**
     * The three boxed flags may be null. Only mIsExternal has a null-safe primitive reader
     * (isExternalChangeManagementSystem), so code that reads mIsActive or mAutoCreateTicket
     * directly must handle null itself.
     */
    private Boolean mIsActive;
    private Boolean mIsExternal;
    private Boolean mAutoCreateTicket;
    /**
     * Key that getInstance passes to the integration instance loader.
     */
    private Long mInstanceId;
    private String mWorkflowType;
    /**
     * Both child lists are stored by reference exactly as given to their setters, so null and
     * empty are both possible and later changes to the caller's list show through here.
     */
    private List<DeployApprovalGroupDataObject> mApprovalGroups;
    private List<DeployApprovalTicketFldDataObject> mApprovalTicketFlds;

    /**
     * Audit columns: their getters are READ_ONLY in the OpenAPI schema, so they are documented for
     * responses and not expected in request bodies. Their setters stay public for server code to
     * assign.
     */
    private Timestamp mCreatedOn;
    /**
     * mCreatedBy and mUpdatedBy also serve as the String keys for the "usersByName" loader.
     */
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    /**
     * Builds a multi-line dump that starts and ends with a line separator, with one indented
     * name=value line per field. The audit fields are left out. Null fields print as "null", and
     * each child list prints through its own toString. A group with group id 5 therefore appears
     * as "DeployApprovalGroupDataObject - GroupId (5)".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(FlexDeployConstants.LINE_SEPARATOR
                + getClass().getSimpleName());
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    ApprovalId="); //$NON-NLS-1$
        sb.append(mApprovalId);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    DefaultGroupId="); //$NON-NLS-1$
        sb.append(mDefaultGroupId);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    EnvironmentId="); //$NON-NLS-1$
        sb.append(mEnvironmentId);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    ExternalSystemId="); //$NON-NLS-1$
        sb.append(mExternalSystemId);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    ExternalSystemType="); //$NON-NLS-1$
        sb.append(mExternalSystemType);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    FolderId="); //$NON-NLS-1$
        sb.append(mFolderId);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    IsActive="); //$NON-NLS-1$
        sb.append(mIsActive);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    IsExternal="); //$NON-NLS-1$
        sb.append(mIsExternal);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    AutoCreateTicket="); //$NON-NLS-1$
        sb.append(mAutoCreateTicket);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    InstanceId="); //$NON-NLS-1$
        sb.append(mInstanceId);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    WorkflowType="); //$NON-NLS-1$
        sb.append(mWorkflowType);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    ApprovalGroups="); //$NON-NLS-1$
        sb.append(mApprovalGroups);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        sb.append("    ApprovalTicketFlds="); //$NON-NLS-1$
        sb.append(mApprovalTicketFlds);
        sb.append(FlexDeployConstants.LINE_SEPARATOR);
        return sb.toString();
    }

    public Long getApprovalId() {
        return mApprovalId;
    }

    @GraphInputFieldMeta(ignore = true)
    public void setApprovalId(Long pApprovalId) {
        mApprovalId = pApprovalId;
    }

    /**
     * Nullable on query to match getDefaultGroup, which resolves to null when no default group is
     * set.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Long getDefaultGroupId() {
        return mDefaultGroupId;
    }

    public void setDefaultGroupId(Long pDefaultGroupId) {
        mDefaultGroupId = pDefaultGroupId;
    }

    public Long getEnvironmentId() {
        return mEnvironmentId;
    }

    public void setEnvironmentId(Long pEnvironmentId) {
        mEnvironmentId = pEnvironmentId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getExternalSystemId() {
        return mExternalSystemId;
    }

    public void setExternalSystemId(Long pExternalSystemId) {
        mExternalSystemId = pExternalSystemId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getExternalSystemType() {
        return mExternalSystemType;
    }

    public void setExternalSystemType(String pExternalSystemType) {
        mExternalSystemType = pExternalSystemType;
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

    public Boolean getIsExternal() {
        return mIsExternal;
    }

    public void setIsExternal(Boolean pIsExternal) {
        mIsExternal = pIsExternal;
    }

    public void setAutoCreateTicket(Boolean pAutoCreateTicket) {
        mAutoCreateTicket = pAutoCreateTicket;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Boolean getAutoCreateTicket() {
        return mAutoCreateTicket;
    }

    /**
     * Both child-list setters are marked required for input. On query, the ticket field getter is
     * marked nullable and the groups getter carries no annotation.
     */
    @GraphInputFieldMeta(required = true)
    public void setApprovalGroups(List<DeployApprovalGroupDataObject> pApprovalGroups) {
        mApprovalGroups = pApprovalGroups;
    }

    public List<DeployApprovalGroupDataObject> getApprovalGroups() {
        return mApprovalGroups;
    }

    @GraphInputFieldMeta(required = true)
    public void setApprovalTicketFlds(List<DeployApprovalTicketFldDataObject> pApprovalTicketFlds) {
        mApprovalTicketFlds = pApprovalTicketFlds;
    }

    @GraphQueryFieldMeta(nullable = true)
    public List<DeployApprovalTicketFldDataObject> getApprovalTicketFlds() {
        return mApprovalTicketFlds;
    }

    public void setInstanceId(Long pInstanceId) {
        mInstanceId = pInstanceId;
    }

    @GraphQueryFieldMeta(nullable = true)
    public Long getInstanceId() {
        return mInstanceId;
    }

    public void setWorkflowType(String pWorkflowType) {
        mWorkflowType = pWorkflowType;
    }

    @GraphQueryFieldMeta(nullable = true)
    public String getWorkflowType() {
        return mWorkflowType;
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

    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    /**
     * Looks up the loader registered under the environment graph's key and queues
     * getEnvironmentId() on it, with the fetching environment as key context. The environment is
     * fetched when the loader dispatches, so several approvals resolved in one query share a
     * batch.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<EnvironmentDataObject> getEnvironment(DataFetchingEnvironment pDataFetchingEnvironment) {
        DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment
                .getDataLoader(EnvironmentGraph.singleton()
                        .getGraphKey());
        return loader.load(getEnvironmentId(), pDataFetchingEnvironment);
    }

    /**
     * Same pattern as getEnvironment, keyed by getInstanceId() on the integration instance graph's
     * loader; the id is passed as is.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<IntegrationInstanceDataObject> getInstance(
            DataFetchingEnvironment pDataFetchingEnvironment) {
        DataLoader<Long, IntegrationInstanceDataObject> loader = pDataFetchingEnvironment
                .getDataLoader(IntegrationInstanceGraph.singleton()
                        .getGraphKey());
        return loader.load(getInstanceId(), pDataFetchingEnvironment);
    }

    /**
     * Unlike the other loader methods, this can return null itself rather than a future, and the
     * field is marked nullable so GraphQL accepts that.
     */
    @GraphQueryFieldMeta(skipSchema = true, nullable = true)
    public CompletableFuture<FdGroupDataObject> getDefaultGroup(DataFetchingEnvironment pDataFetchingEnvironment) {
        DataLoader<Long, FdGroupDataObject> loader = pDataFetchingEnvironment
                .getDataLoader(GroupGraph.singleton()
                        .getGraphKey());
        // Example: with default group id null it returns null without calling the loader; with id
        // 12 it returns loader.load(12, environment).
        if (getDefaultGroupId() == null) {
            return null;
        }
        return loader.load(getDefaultGroupId(), pDataFetchingEnvironment);
    }

    /**
     * Resolves the user named in mUpdatedBy through the request's "usersByName" loader. That
     * loader is keyed by user name String rather than by a numeric id. getCreatedByUser below does
     * the same for mCreatedBy.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject> loader = pEnvironment
                .getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pEnvironment);
    }

    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
        DataLoader<String, FdUserDataObject> loader = pEnvironment
                .getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
    }

    /**
     * Retrieves whether the associated Deployment Approval is using an external
     * change management system.
     *
     * @return Whether the associated Deployment Approval 'Is External' is set to
     *         true
     */
    public boolean isExternalChangeManagementSystem() {
        // Name handed to the finest-level entry and exit log calls; the exit call also receives
        // the computed result.
        final String methodName = "isExternalChangeManagementSystem";
        LOG.logFinestEntering(methodName);
        // The null check must come first, because comparing the Boolean with == true unboxes it
        // and throws NullPointerException on null. null gives false, FALSE gives false and TRUE
        // gives true.
        final boolean isExternalCms = (getIsExternal() != null && getIsExternal() == true);
        LOG.logFinestExiting(methodName, isExternalCms);
        return isExternalCms;
    }
}
