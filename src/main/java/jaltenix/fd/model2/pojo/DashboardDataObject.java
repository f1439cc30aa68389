/*
 * Holds a dashboard's id, name, description, JSON layout text, owner id, custom and global flags,
 * read and edit group ids and audit fields. Beyond plain accessors, four methods resolve related
 * objects lazily through GraphQL data loaders taken from the DataFetchingEnvironment: the creator
 * and updater by user name, the owner by id, and the permissions by a key built from the object
 * type and dashboard id. Each returns a CompletableFuture that completes when its loader
 * dispatches a batch, so the matching id or name must be filled in first.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.annotations.ScalarEnum;
import jaltenix.fd.model2.graphql.graph.jdbc.user.FdUserGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class DashboardDataObject
    extends FlexDataObject
{
    private static final long serialVersionUID = 3409503893926519464L;
    
    private Long mDashboardId;
    
    private String mDescription;
    
    /**
     * Primitive, so it reads false when never set, whereas mIsGlobal is boxed and can stay null.
     */
    private boolean mIsCustom;
    
    private Boolean mIsGlobal;
    
    private String mLayoutData;
    
    private String mName;
    
    private Long mOwnerId;
    
    private Timestamp mCreatedOn;

    private String mCreatedBy;

    private Timestamp mUpdatedOn;

    private String mUpdatedBy;
    
    private Integer mVersionNumber;
    
    private List<Long> mReadGroups;
    
    private List<Long> mEditGroups;
    
    public Long getDashboardId()
    {
        return mDashboardId;
    }
    
    /**
     * GraphInputFieldMeta ignore = true sits on this setter and on setIsCustom and setOwnerId,
     * while the other setters carry no such mark.
     */
    @GraphInputFieldMeta(ignore = true)
    public void setDashboardId(Long pDashboardId)
    {
        mDashboardId = pDashboardId;
    }

    @GraphQueryFieldMeta(nullable = true) 
    public String getDescription()
    {
        return mDescription;
    }

    public void setDescription(String pDescription)
    {
        mDescription = pDescription;
    }
    
    public boolean getIsCustom()
    {
        return mIsCustom;
    }
    
    @GraphInputFieldMeta(ignore = true)
    public void setIsCustom(boolean pIsCustom)
    {
        mIsCustom = pIsCustom;
    }
    
    public Boolean getIsGlobal()
    {
        return mIsGlobal;
    }
    
    public void setIsGlobal(Boolean pIsGlobal)
    {
        mIsGlobal = pIsGlobal;
    }
    
    /**
     * The layout is kept as raw text, and the JSON scalar type is declared on both this getter and
     * the setter, keeping the query and input sides alike.
     */
    @GraphQueryFieldMeta(scalarType = ScalarEnum.JSON)
    public String getLayoutData()
    {
        return mLayoutData;
    }
    
    @GraphInputFieldMeta(scalarType = ScalarEnum.JSON)
    public void setLayoutData(String pLayoutData)
    {
        mLayoutData = pLayoutData;
    }
    
    public String getName()
    {
        return mName;
    }
    
    public void setName(String pName)
    {
        mName = pName;
    }

    public Long getOwnerId()
    {
        return mOwnerId;
    }
    
    @GraphInputFieldMeta(ignore = true)
    public void setOwnerId(Long pOwnerId)
    {
        mOwnerId = pOwnerId;
    }

    /*
     * Introspection fields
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
    
    /**
     * Looks the creator up by the createdBy user name through the usersByName loader, while
     * getOwner looks users up by numeric id through a different loader.
     */
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment)
    {
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        return loader.load(getCreatedBy(), environment);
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
    
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment environment)
    {
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), environment);
    }
    
    @GraphQueryFieldMeta(nullable = true) 
    public Integer getVersionNumber()
    {
        return mVersionNumber;
    }
    
    public void setVersionNumber(Integer pVersionNumber)
    {
        mVersionNumber = pVersionNumber;
    }
    
    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setReadGroups(List<Long> pReadGroups)
    {
        mReadGroups = pReadGroups;
    }
    
    public List<Long> getReadGroups()
    {
        return mReadGroups;
    }
    
    public void setEditGroups(List<Long> pEditGroups)
    {
        mEditGroups = pEditGroups;
    }
    
    public List<Long> getEditGroups()
    {
        return mEditGroups;
    }

    /*
     * Reference fields
     */
    
    @GraphQueryFieldMeta(nullable = true) 
    public CompletableFuture<ObjectPermissionResponse> getPermissions(DataFetchingEnvironment environment)
    {
        // Each key pairs the security object type with an id; here the type is fixed to DASHBOARD
        // and the id comes from getDashboardId, so a dashboard whose id is null yields a key with
        // a null id.
        DataLoader<ObjectPermissionKey, ObjectPermissionResponse> loader = environment.getDataLoader(
            "permissions"
        );
        
        return loader.load(
            new ObjectPermissionKey(
                FlexDeploySecurityConstants.SecurityObjectType.DASHBOARD,
                getDashboardId()
            ),
            environment
        );
    }
    
    public CompletableFuture<FdUserDataObject> getOwner(DataFetchingEnvironment environment)
    {
        // The loader name comes from the FdUserGraph singleton's graph key rather than a literal,
        // and the key is the owner's numeric id.
        DataLoader<Long, FdUserDataObject> loader = environment.getDataLoader(FdUserGraph.singleton().getGraphKey());
        return loader.load(getOwnerId(), environment);
    }
}
