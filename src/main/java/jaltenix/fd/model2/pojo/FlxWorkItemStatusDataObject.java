/*
 * Holds one work item status as GraphQL sees it, with its name, an optional description, an active
 * flag, a sort position and audit fields. Work items refer to a status by its id, and
 * getStatusObject in the work item loads it through the "flxWorkItemStatusById" loader. The
 * creator and updater names here resolve to user objects through the "usersByName" DataLoader,
 * each returning a pending future.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FlxWorkItemStatusDataObject extends FlexDataObject {
	
	private Long mStatusId;
	private String mDescription;
	private String mName;
	/**
	 * Boxed Boolean, so the flag can be null when unset as well as true or false; callers unboxing
	 * it must handle null.
	 */
	private Boolean mIsActive;
	/**
	 * Ordering position among statuses; a boxed Integer that stays null until set.
	 */
	private Integer mSortNumber;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	/**
	 * Version counter carried with the record; it is nullable and only stored and returned here.
	 */
	private Integer mVersionNumber;
	
	public Long getStatusId() { 
		return mStatusId;
	}

	public void setStatusId(Long pStatusId) {
		 mStatusId = pStatusId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getDescription() { 
		return mDescription;
	}

	public void setDescription(String pDescription) { 
		mDescription = pDescription;
	}

	public String getName() { 
		return mName; 
	}

	public void setName(String pName) { 
		mName = pName;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public Boolean getIsActive() { 
		return mIsActive;
	}

	public void setSortNumber(Integer pSortNumber) { 
		mSortNumber = pSortNumber;
	}

	public Integer getSortNumber() {
		return mSortNumber;
	}

	public Timestamp getCreatedOn() { 
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	public String getCreatedBy() { 
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	/**
	 * Looks up the creator by name through the "usersByName" loader and returns its pending
	 * future.
	 */
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment) {
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), environment);
	}

	public Timestamp getUpdatedOn() { 
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) { 
		mUpdatedOn = pUpdatedOn;
	}

	public String getUpdatedBy() { 
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	/**
	 * Looks up the last updater by name in the same way as getCreatedByUser.
	 */
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment environment) {
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), environment);
	}

	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

}
