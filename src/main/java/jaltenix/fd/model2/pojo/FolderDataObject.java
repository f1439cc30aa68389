/*
 * Carries one folder's data as a mutable bean: its id, name, description, active flag, parent id
 * and parent path, audit stamps, five boxed override flags and two child-presence flags. The
 * getters and setters only store and return fields, while their annotations carry GraphQL field
 * attributes and, on the audit getters, the OpenAPI read-only access mode. getPermissions is the
 * one computed field. It hands a (FOLDER, folder id) key to the request's DataLoader named
 * "permissions", so permission lookups for many folders in one query can be batched. The folder id
 * therefore has to be set before that field is resolved.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Flex Deploy Folder.
 */
public class FolderDataObject extends FlexDataObject
{
    private static final long serialVersionUID = 2618389614535245805L;
    /**
     * Key of the folder, and also the id half of the permission key that getPermissions builds, so
     * whatever value sits here at resolve time is the one looked up.
     */
    private Long mFolderId;
    private String mDescription;
    private String mFolderName;
    private Boolean mIsActive;
    private Long mParentFolderId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
    private String mParentFolderPath;
    /**
     * Five override flags follow, each a boxed Boolean whose getter is marked nullable=true, so
     * null is a distinct third state from false.
     */
    private Boolean mSecurityOverridden;
    private Boolean mApprovalOverridden;
    private Boolean mNotifOverridden;
    private Boolean mWindowOverridden;
    private Boolean mItsOverridden;
    /**
     * These two child-presence flags start null like every boxed field here, yet their getters are
     * marked nullable=false, so whatever builds this object has to set both before they are
     * queried.
     */
    private Boolean mHasSubFolders;
    private Boolean mHasProjects;

    public Long getFolderId()
    {
        return mFolderId;
    }

    /**
     * Carries ignore=true for input metadata, as the two child-presence setters do; setFolderName
     * is the only setter here marked required=true.
     */
    @GraphInputFieldMeta(ignore=true)
    public void setFolderId(Long pFolderId)
    {
        mFolderId = pFolderId;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription(String pDescription)
    {
        mDescription = pDescription;
    }

    public String getFolderName()
    {
        return mFolderName;
    }

    @GraphInputFieldMeta(required=true)
    public void setFolderName(String pFolderName)
    {
        mFolderName = pFolderName;
    }

    public Boolean getIsActive()
    {
        return mIsActive;
    }

    public void setIsActive(Boolean pIsActive)
    {
        mIsActive = pIsActive;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Long getParentFolderId()
    {
        return mParentFolderId;
    }

    public void setParentFolderId(Long pParentFolderId)
    {
        mParentFolderId = pParentFolderId;
    }


    /**
     * READ_ONLY describes the audit value as response-only in the OpenAPI schema, while the public
     * setter below still lets code fill it directly.
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getCreatedOn()
    {
        return mCreatedOn;
    }

    public void setCreatedOn(Timestamp pCreatedOn)
    {
        mCreatedOn = pCreatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getCreatedBy()
    {
        return mCreatedBy;
    }

    public void setCreatedBy(String pCreatedBy)
    {
        mCreatedBy = pCreatedBy;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public Timestamp getUpdatedOn()
    {
        return mUpdatedOn;
    }

    public void setUpdatedOn(Timestamp pUpdatedOn)
    {
        mUpdatedOn = pUpdatedOn;
    }

    @Schema(accessMode = Schema.AccessMode.READ_ONLY)
    public String getUpdatedBy()
    {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String pUpdatedBy)
    {
        mUpdatedBy = pUpdatedBy;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Integer getVersionNumber()
    {
        return mVersionNumber;
    }

    public void setVersionNumber(Integer pVersionNumber)
    {
        mVersionNumber = pVersionNumber;
    }

    public void setParentFolderPath(String pParentFolderPath)
    {
        mParentFolderPath = pParentFolderPath;
    }

    @GraphQueryFieldMeta(nullable=true)
    public String getParentFolderPath()
    {
        return mParentFolderPath;
    }

    public void setSecurityOverridden(Boolean pSecurityOverridden)
    {
        mSecurityOverridden = pSecurityOverridden;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Boolean getSecurityOverridden()
    {
        return mSecurityOverridden;
    }

    public void setApprovalOverridden(Boolean pApprovalOverridden)
    {
        mApprovalOverridden = pApprovalOverridden;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Boolean getApprovalOverridden()
    {
        return mApprovalOverridden;
    }

    public void setNotifOverridden(Boolean pNotifOverridden)
    {
        mNotifOverridden = pNotifOverridden;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Boolean getNotifOverridden()
    {
        return mNotifOverridden;
    }

    public void setWindowOverridden(Boolean pWindowOverridden)
    {
        mWindowOverridden = pWindowOverridden;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Boolean getWindowOverridden()
    {
        return mWindowOverridden;
    }

    public void setItsOverridden(Boolean pItsOverridden)
    {
        mItsOverridden = pItsOverridden;
    }

    @GraphQueryFieldMeta(nullable=true)
    public Boolean getItsOverridden()
    {
        return mItsOverridden;
    }

    /**
     * The parameter is named pHasChildren but it writes only mHasSubFolders; mHasProjects is set
     * separately by setHasProjects.
     */
    @GraphInputFieldMeta(ignore=true)
    public void setHasSubFolders(Boolean pHasChildren)
    {
        mHasSubFolders = pHasChildren;
    }


    @GraphQueryFieldMeta(nullable=false)
    public Boolean getHasSubFolders()
    {
        return mHasSubFolders;
    }

    @GraphInputFieldMeta(ignore=true)
    public void setHasProjects(Boolean pHasProjects)
    {
        mHasProjects = pHasProjects;
    }

    @GraphQueryFieldMeta(nullable=false)
    public Boolean getHasProjects()
    {
        return mHasProjects;
    }

    /**
     * Takes the GraphQL DataFetchingEnvironment and returns a future rather than the value: the
     * key is queued on the loader and the future completes once that loader dispatches its batch.
     */
    @GraphQueryFieldMeta(nullable=true)
    public CompletableFuture<ObjectPermissionResponse> getPermissions(DataFetchingEnvironment environment) {
        // The loader is found by the name "permissions" in the environment, so it must be
        // registered under exactly that name for the request.
        DataLoader<ObjectPermissionKey, ObjectPermissionResponse> dataLoader = environment
                .getDataLoader("permissions");
        // The key pairs the FOLDER security object type with getFolderId() as read at this moment,
        // and the environment is passed along as the key context for the batch loader.
        return dataLoader
                .load(new ObjectPermissionKey(FlexDeploySecurityConstants.SecurityObjectType.FOLDER, getFolderId()),environment);
    }
}
