/*
 * Holds one stored value of a custom field on a work item, linking the work item id to a property
 * definition id. The value itself is kept as any Serializable, so its concrete type depends on
 * whoever set it. An optional field definition object can be attached and is used only for display
 * in toString and as a nullable GraphQL field. The creator and updater names resolve to user
 * objects through the "usersByName" DataLoader.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FlxWorkItemFieldDataDataObject extends FlexDataObject {
	
	private static final long serialVersionUID = 5077991559284121933L;
	
	private Long mFlxWorkItemFieldDataId;
	/**
	 * Typed only as Serializable, so a reader must check the concrete class before casting;
	 * toString prints that class to make the type visible.
	 */
	private Serializable mFieldData;
	private Long mFlxWorkItemId;
	private Long mPropertyDefinitionId;
	private Timestamp mCreatedOn; 
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	/**
	 * Set separately from the id fields and may stay null; nothing here checks that it matches
	 * mPropertyDefinitionId.
	 */
	private FieldDefinitionDataObject mFieldDefinition;
	
	public FlxWorkItemFieldDataDataObject() {
		
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		sb.append(" [");
		sb.append("mPropertyDefinitionId="); sb.append(mPropertyDefinitionId);
		
		// The key name is appended only when a definition is attached, giving output such as
		// "mPropertyDefinitionId=7(priority)" or just "mPropertyDefinitionId=7".
		if (mFieldDefinition != null) {
			sb.append("("); sb.append(mFieldDefinition.getPropertyKeyName()); sb.append(")");
		}
		
		sb.append(", mFieldData="); sb.append(mFieldData);
		// Appending the runtime class shows whether, for example, "5" was stored as a String or an
		// Integer, which the value text alone hides.
		if (mFieldData != null) {
			sb.append("("); sb.append(mFieldData.getClass().getName()); sb.append(")");
		}
		
		sb.append("]");
		return sb.toString();
	}

	public Long getFlxWorkItemFieldDataId() {
		return mFlxWorkItemFieldDataId;
	}
	public void setFlxWorkItemFieldDataId(Long pFlxWorkItemFieldDataId) {
		mFlxWorkItemFieldDataId = pFlxWorkItemFieldDataId;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public Serializable getFieldData() {
		return mFieldData;
	}
	public void setFieldData(Serializable pFieldData) {
		mFieldData = pFieldData;
	}
	public Long getFlxWorkItemId() {
		return mFlxWorkItemId;
	}
	public void setFlxWorkItemId(Long pFlxWorkItemId) {
		mFlxWorkItemId = pFlxWorkItemId;
	}
	public Long getPropertyDefinitionId() {
		return mPropertyDefinitionId;
	}
	public void setPropertyDefinitionId(Long pPropertyDefinitionId) {
		mPropertyDefinitionId = pPropertyDefinitionId;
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
	 * Returns a pending future from the "usersByName" loader keyed by the creator name; the user
	 * arrives only after the loader is dispatched.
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
	 * Same lookup as getCreatedByUser but keyed by the last updater's name.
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
	
	public void setFieldDefinition(FieldDefinitionDataObject pFieldDefinition) {
		mFieldDefinition = pFieldDefinition;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public FieldDefinitionDataObject getFieldDefinition() {
		return mFieldDefinition;
	}
}
