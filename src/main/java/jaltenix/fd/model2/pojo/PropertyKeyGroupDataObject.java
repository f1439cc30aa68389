package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Property Key Group POJO. A grouping of Property Keys. Property Keys
 * may be grouped together in different ways (i.e. e-mail related keys).
 */
public class PropertyKeyGroupDataObject extends FlexDataObject {
    /**
     * When instances are serialized, keep this identifier unchanged unless the field layout
     * changes incompatibly, because a different value rejects instances written earlier.
     */
    private static final long serialVersionUID = -769846585386334000L;
    /**
     * All fields are boxed types, so an absent value stays null instead of defaulting to zero or
     * false.
     */
    private String mGroupKey;
    private String mDescription;
    private String mIconLink;
    /**
     * IsActive can be null as well as TRUE or FALSE, so callers must check for null before
     * unboxing it.
     */
    private Boolean mIsActive;
    private String mName;
    private Integer mSortNumber;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    public String getGroupKey() {
        return mGroupKey;
    }

    public void setGroupKey(String pGroupKey) {
        mGroupKey = pGroupKey;
    }

    /**
     * Getter for property Description. A description of the group.
     * 
     * @return the value of property Description.
     */
    @SuppressWarnings("unused")
    @GraphQueryFieldMeta(nullable = true)
    public String getDescription() {
        return mDescription;
    }

    /**
     * Setter for property Description. A description of the group.
     * 
     * @param pDescription new value of property Description.
     */
    public void setDescription(String pDescription) {
        mDescription = pDescription;
    }

    /**
     * Getter for property the IconLink. A link to the group's icon.
     * 
     * @return the value of property IconLink.
     */
    @SuppressWarnings("unused")
    @GraphQueryFieldMeta(nullable = true)
    public String getIconLink() {
        return mIconLink;
    }

    /**
     * Setter for property the IconLink. A link to the group's icon.
     * 
     * @param pIconLink new value of property IconLink.
     */
    public void setIconLink(String pIconLink) {
        mIconLink = pIconLink;
    }

    /**
     * Getter for property IsActive. TRUE if active.
     * 
     * @return the value of property IsActive.
     */
    @SuppressWarnings("unused")
    public Boolean getIsActive() {
        return mIsActive;
    }

    /**
     * Setter for property IsActive. TRUE if active.
     * 
     * @param pIsActive new value of property IsActive.
     */
    public void setIsActive(Boolean pIsActive) {
        mIsActive = pIsActive;
    }

    /**
     * Getter for property Name. The name of the property key group.
     * 
     * @return the value of property Name.
     */
    @SuppressWarnings("unused")
    public String getName() {
        return mName;
    }

    /**
     * Setter for property Name. The name of the property key group.
     * 
     * @param pName new value of property Name.
     */
    public void setName(String pName) {
        mName = pName;
    }

    /**
     * Getter for property SortNumber. The sort order of the group.
     * 
     * @return the value of property SortNumber.
     */
    @SuppressWarnings("unused")
    @GraphQueryFieldMeta(nullable = true)
    public Integer getSortNumber() {
        return mSortNumber;
    }

    /**
     * Setter for property SortNumber. The sort order of the group.
     * 
     * @param pSortNumber new value of property SortNumber.
     */
    public void setSortNumber(Integer pSortNumber) {
        mSortNumber = pSortNumber;
    }

    /**
     * Getter for property the CreatedOn. The date/time the row was created.
     * 
     * @return the value of property CreatedOn.
     */
    @SuppressWarnings("unused")
    public Timestamp getCreatedOn() {
        // java.sql.Timestamp is mutable and the stored reference is returned as is, so a caller
        // that changes it also changes this object.
        return mCreatedOn;
    }

    /**
     * Setter for property the CreatedOn. The date/time the row was created.
     * 
     * @param pCreatedOn new value of property CreatedOn.
     */
    public void setCreatedOn(Timestamp pCreatedOn) {
        mCreatedOn = pCreatedOn;
    }

    /**
     * Getter for property the CreatedBy. The user id who created the PropertyKeyGroup record.
     * 
     * @return the value of property CreatedBy.
     */
    @SuppressWarnings("unused")
    public String getCreatedBy() {
        return mCreatedBy;
    }

    /**
     * Setter for property the CreatedBy. The user id who created the PropertyKeyGroup record.
     * 
     * @param pCreatedBy new value of property CreatedBy.
     */
    public void setCreatedBy(String pCreatedBy) {
        mCreatedBy = pCreatedBy;
    }

    /**
     * Getter for resolved CreatedBy {@link FdUserDataObject} record.
     *
     * @param environment GraphQL environment
     * @return the value of resolved CreatedBy {@link FdUserDataObject} record
     */
    @SuppressWarnings("unused")
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment) {
        // The loader is looked up by the literal name "usersByName", which must match the name it
        // was registered under. It is keyed by the user id string held in CreatedBy.
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        // This returns a pending future. The user is fetched when the loader dispatches its batch,
        // not here. The environment is passed as key context so the batch function can read
        // request state. A null CreatedBy is handed to the loader unchanged.
        return loader.load(getCreatedBy(), environment);
    }
    
    /**
     * Getter for property the UpdatedOn. The date/time the row was updated.
     * 
     * @return the value of property UpdatedOn.
     */
    @SuppressWarnings("unused")
    public Timestamp getUpdatedOn() {
        return mUpdatedOn;
    }

    /**
     * Setter for property the UpdatedOn. The date/time the row was updated.
     * 
     * @param pUpdatedOn new value of property UpdatedOn.
     */
    public void setUpdatedOn(Timestamp pUpdatedOn) {
        mUpdatedOn = pUpdatedOn;
    }

    /**
     * Getter for property the UpdatedBy. The user id which last updated the PropertyKeyGroup record.
     * 
     * @return the value of property UpdatedBy.
     */
    @SuppressWarnings("unused")
    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    /**
     * Setter for property the UpdatedBy. The user id which last updated the PropertyKeyGroup record.
     * 
     * @param pUpdatedBy new value of property UpdatedBy.
     */
    public void setUpdatedBy(String pUpdatedBy) {
        mUpdatedBy = pUpdatedBy;
    }

    /**
     * Getter for resolved UpdatedBy {@link FdUserDataObject} record.
     *
     * @param environment GraphQL environment
     * @return the value of resolved UpdatedBy {@link FdUserDataObject} record
     */
    @SuppressWarnings("unused")
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment environment) {
        // This shares the "usersByName" loader with getCreatedByUser, so creator and updater
        // lookups in the same request can go into one batch. Equal ids can also be served from
        // that loader's cache.
        DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
        return loader.load(getUpdatedBy(), environment);
    }

    /**
     * Getter for property the VersionNumber. The version number of the row.
     * 
     * @return the value of property VersionNumber.
     */
    @SuppressWarnings("unused")
    @GraphQueryFieldMeta(nullable = true)
    public Integer getVersionNumber() {
        return mVersionNumber;
    }

    /**
     * Setter for property the VersionNumber. The version number of the row.
     * 
     * @param pVersionNumber new value of property VersionNumber.
     */
    public void setVersionNumber(Integer pVersionNumber) {
        mVersionNumber = pVersionNumber;
    }

}
