package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.plugin.PluginGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.workflow.WorkflowGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * The owner of a set is identified by the pair OwnerType and OwnerId. Only the owner types
 * WORKFLOW and PLUGIN are resolved to an owner object here.
 */
public class PropertySetDataObject extends FlexDataObject {
    private static final long serialVersionUID = 7627199650821738473L;
    private Long mPropertySetId;
    private Boolean mIsActive;
    /**
     * OwnerId only has meaning together with OwnerType, because the same number may name a
     * workflow or a plugin depending on the type.
     */
    private Long mOwnerId;
    private String mOwnerType;
    private String mPropertySetName;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    /**
     * This list stays null until it is set, and the getter then returns null rather than an empty
     * list.
     */
    private List<PropertySetKeyDefDataObject> mPropertySetKeyDefs;

    /**
     * Getter for property PropertySetId.
     *
     * @return the value of property PropertySetId.
     */
    public Long getPropertySetId() {
        return mPropertySetId;
    }

    /**
     * Setter for property PropertySetId.
     *
     * @param pPropertySetId new value of property PropertySetId.
     */
    public void setPropertySetId(Long pPropertySetId) {
        mPropertySetId = pPropertySetId;
    }

    /**
     * Getter for property IsActive.
     *
     * @return the value of property IsActive.
     */
    public Boolean getIsActive() {
        return mIsActive;
    }

    /**
     * Setter for property IsActive.
     *
     * @param pIsActive new value of property IsActive.
     */
    public void setIsActive(Boolean pIsActive) {
        mIsActive = pIsActive;
    }

    /**
     * Getter for property OwnerId.
     *
     * @return the value of property OwnerId.
     */
    public Long getOwnerId() {
        return mOwnerId;
    }

    /**
     * Setter for property OwnerId.
     *
     * @param pOwnerId new value of property OwnerId.
     */
    public void setOwnerId(Long pOwnerId) {
        mOwnerId = pOwnerId;
    }

    /**
     * Getter for property OwnerType.
     *
     * @return the value of property OwnerType.
     */
    public String getOwnerType() {
        return mOwnerType;
    }

    /**
     * Setter for property OwnerType.
     *
     * @param pOwnerType new value of property OwnerType.
     */
    public void setOwnerType(String pOwnerType) {
        mOwnerType = pOwnerType;
    }

    /**
     * Getter for property PropertySetName.
     *
     * @return the value of property PropertySetName.
     */
    public String getPropertySetName() {
        return mPropertySetName;
    }

    /**
     * Setter for property PropertySetName.
     *
     * @param pPropertySetName new value of property PropertySetName.
     */
    public void setPropertySetName(String pPropertySetName) {
        mPropertySetName = pPropertySetName;
    }

    /**
     * Getter for property CreatedOn.
     *
     * @return the value of property CreatedOn.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        // READ_ONLY only affects the OpenAPI description. The setter remains, so code can still
        // populate the value.
        return mCreatedOn;
    }

    /**
     * Setter for property CreatedOn.
     *
     * @param pCreatedOn new value of property CreatedOn.
     */
    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    /**
     * Getter for property CreatedBy.
     *
     * @return the value of property CreatedBy.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }

    /**
     * Setter for property CreatedBy.
     *
     * @param pCreatedBy new value of property CreatedBy.
     */
    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    /**
     * Getter for property UpdatedOn.
     *
     * @return the value of property UpdatedOn.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @GraphQueryFieldMeta(nullable = true)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    /**
     * Setter for property UpdatedOn.
     *
     * @param pUpdatedOn new value of property UpdatedOn.
     */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    /**
     * Getter for property UpdatedBy.
     *
     * @return the value of property UpdatedBy.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    @GraphQueryFieldMeta(nullable = true)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    /**
     * Setter for property UpdatedBy.
     *
     * @param pUpdatedBy new value of property UpdatedBy.
     */
    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Getter for property VersionNumber.
     *
     * @return the value of property VersionNumber.
     */
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    /**
     * Setter for property VersionNumber.
     *
     * @param pVersionNumber new value of property VersionNumber.
     */
    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

    /**
     * Setter for property PropertySetKeyDefs.
     * @param pPropertySetKeyDefs new value of property PropertySetKeyDefs.
     */
    public void setPropertySetKeyDefs(List<PropertySetKeyDefDataObject> pPropertySetKeyDefs) {
        // This stores the caller's list reference without copying it, so later changes to that
        // list show through this object.
        mPropertySetKeyDefs = pPropertySetKeyDefs;
    }

    /**
     * Getter for property PropertySetKeyDefs.
     * @return the value of property PropertySetKeyDefs.
     */
    @GraphQueryFieldMeta(nullable = true)
    public List<PropertySetKeyDefDataObject> getPropertySetKeyDefs() {
        return mPropertySetKeyDefs;
    }

    /**
     * Getter for CompletableFuture of property {@link WorkflowDataObject}.
     * @param pEnvironment GraphQl environment
     * @return CompletableFuture of {@link WorkflowDataObject}
     */
    @GraphQueryFieldMeta(nullable = true)
    public CompletableFuture<WorkflowDataObject> getWorkflow(DataFetchingEnvironment pEnvironment) {
        // The comparison is case-sensitive and null-safe. A null or different OwnerType returns
        // null instead of a future, so the field resolves to null.
        if (!"WORKFLOW".equals(getOwnerType())) {
            return null;
        }

        // The loader name comes from the WorkflowGraph key, so the lookup stays aligned with the
        // name that graph registers its loader under.
        DataLoader<Long, WorkflowDataObject> loader = pEnvironment.getDataLoader(WorkflowGraph.singleton().getGraphKey());
        // OwnerId is used as the workflow id. The load is queued and completes when the loader
        // dispatches its batch.
        return loader.load(getOwnerId(), pEnvironment);
    }

    /**
     * Getter for CompletableFuture of property {@link PluginDataObject}.
     * @param pEnvironment GraphQl environment
     * @return CompletableFuture of {@link PluginDataObject}
     */
    @GraphQueryFieldMeta(nullable = true)
    public CompletableFuture<PluginDataObject> getPlugin(DataFetchingEnvironment pEnvironment) {
        // This follows the same rule as getWorkflow for owner type PLUGIN. At most one of the two
        // getters returns a future for any set.
        if (!"PLUGIN".equals(getOwnerType())) {
            return null;
        }

        DataLoader<Long, PluginDataObject> loader = pEnvironment.getDataLoader(PluginGraph.singleton().getGraphKey());
        return loader.load(getOwnerId(), pEnvironment);
    }
}
