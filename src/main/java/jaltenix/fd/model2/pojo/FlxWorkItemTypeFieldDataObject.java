/*
 * Links one property definition to one work item type code, recording that the field belongs to
 * that type. The pair of ids is stored without checking either side. The creator and updater names
 * resolve to user objects by returning pending futures from the "usersByName" DataLoader.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FlxWorkItemTypeFieldDataObject extends FlexDataObject {
	
	private static final long serialVersionUID = -477348989129213866L;

	/**
	 * Numeric id of the property definition; it is the same id the field data records use to say
	 * which field a value belongs to.
	 */
	private Long mPropertyDefinitionId;
	/**
	 * Type code string, matching the code held by the work item type record.
	 */
	private String mWorkItemTypeCode;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	
	public Long getPropertyDefinitionId() {
		return mPropertyDefinitionId;
	}
	public void setPropertyDefinitionId(Long pPropertyDefinitionId) {
		mPropertyDefinitionId = pPropertyDefinitionId;
	}
	
	public String getWorkItemTypeCode() {
		return mWorkItemTypeCode;
	}
	public void setWorkItemTypeCode(String pWorkItemTypeCode) {
		mWorkItemTypeCode = pWorkItemTypeCode;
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
	 * Returns a pending future from the "usersByName" loader keyed by the creator name.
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
	 * Same lookup as getCreatedByUser, keyed by the last updater's name.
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
