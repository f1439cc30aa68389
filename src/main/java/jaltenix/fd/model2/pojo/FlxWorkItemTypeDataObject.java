/*
 * Holds one work item type, identified by a string code, with display fields (name, colour, icon
 * link, description), an active flag and audit fields. Work items store this code in their type
 * field, and type-field links refer to it by the same code. The creator and updater names resolve
 * to user objects by returning pending futures from the "usersByName" DataLoader.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FlxWorkItemTypeDataObject extends FlexDataObject {
	
	private static final long serialVersionUID = 6070679408342545827L;
	
	/**
	 * String key of the type; the other work item objects refer to a type by this code, not by a
	 * numeric id.
	 */
	private String mCode;
	private String mColor;
	private String mDescription;
	/**
	 * Stored and returned as a plain string, with no format check here.
	 */
	private String mIconLink;
	/**
	 * Boxed, so it can be null as well as true or false.
	 */
	private Boolean mIsActive;
	private String mName;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public String getCode() {
		return mCode;
	}
	public void setCode(String pCode) {
		mCode = pCode;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getColor() {
		return mColor;
	}
	public void setColor(String pColor) {
		mColor = pColor;
	}
	
	/**
	 * Description and colour are marked nullable for GraphQL, while name, code and icon link are
	 * not.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public String getDescription() {
		return mDescription;
	}
	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}
	public String getIconLink() {
		return mIconLink;
	}
	public void setIconLink(String pIconLink) {
		mIconLink = pIconLink;
	}
	public Boolean getIsActive() {
		return mIsActive;
	}
	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}
	public String getName() {
		return mName;
	}
	public void setName(String pName) {
		mName = pName;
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
	 * Queues a lookup by the creator's name on the "usersByName" loader and returns the pending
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
	 * Does the same lookup as getCreatedByUser, keyed by the last updater's name.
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
