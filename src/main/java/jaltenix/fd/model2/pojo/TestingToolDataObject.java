/*
 * Holds one testing tool record (id, name, optional description, read-only and active flags, audit
 * stamps, version number and an attached property set) and lets a GraphQL query resolve the
 * creator and last updater as user objects. The two user resolvers pass the stored user names to
 * the shared "usersByName" DataLoader taken from the query's fetching environment, so lookups
 * across many tools in one query can be batched and cached by name rather than issued one by one.
 * All other accessors copy values with no checks.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class TestingToolDataObject extends FlexDataObject
{
    
    private static final long serialVersionUID = -5865017106194548932L;
    
    private Long mTestingToolId;
    private String mTestingToolName;
    private String mDescription;
    /**
     * Boxed, so both flags start as null and their getters can return null rather than false.
     */
    private Boolean mIsReadonly;
    private Boolean mIsActive;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    private PropertySetDataObject mPropertySet;

    public Long getTestingToolId()
    {
        return mTestingToolId;
    }

    public void setTestingToolId(Long pTestingToolId)
    {
        this.mTestingToolId = pTestingToolId;
    }

    public String getTestingToolName()
    {
        return mTestingToolName;
    }

    public void setTestingToolName(String pTestingToolName)
    {
        this.mTestingToolName = pTestingToolName;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription(String pDescription)
    {
        this.mDescription = pDescription;
    }

    public Boolean getIsReadonly()
    {
        return mIsReadonly;
    }

    public void setIsReadonly(Boolean pIsReadonly)
    {
        this.mIsReadonly = pIsReadonly;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn) {
        this.mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy() {
        return mCreatedBy;
    }
    public void setCreatedBy(String pCreatedBy) {
        this.mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        this.mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy() {
        return mUpdatedBy;
    }
    public void setUpdatedBy(String pUpdatedBy) {
        this.mUpdatedBy = pUpdatedBy;
    }

    public Integer getVersionNumber() {
        return mVersionNumber;
    }
    public void setVersionNumber(Integer pVersionNumber) {
        this.mVersionNumber = pVersionNumber;
    }
    public void setIsActive(Boolean pIsActive)
    {
        mIsActive = pIsActive;
    }

    public Boolean getIsActive()
    {
        return mIsActive;
    }

    /**
     * Flagged nullable for GraphQL; the property set is held as a full object, not as an id.
     */
    @GraphQueryFieldMeta(nullable=true)
    public PropertySetDataObject getPropertySet() {
        return mPropertySet;
    }
    public void setPropertySet(PropertySetDataObject pPropertySet) {
        this.mPropertySet = pPropertySet;
    }

    /**
     * Flagged skipSchema for GraphQL. Needs a DataLoader registered as "usersByName" in the
     * environment; the returned future completes only when the loader is dispatched, and the
     * environment is passed as the key context for the batch load.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment)
    {
        DataLoader<String, FdUserDataObject> loader = pEnvironment
                .getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), pEnvironment);
    }
    
    /**
     * Same lookup as getUpdatedByUser, keyed by the creator's name instead.
     */
    @GraphQueryFieldMeta(skipSchema = true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment)
    {
        DataLoader<String, FdUserDataObject> loader = pEnvironment
                .getDataLoader("usersByName");
        return loader.load(getCreatedBy(), pEnvironment);
    }
    
}
