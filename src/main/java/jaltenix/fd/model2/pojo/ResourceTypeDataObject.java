/*
 * Holds one resource type record (id, name, description, active flag, owner type, audit fields and
 * version number) as plain get/set pairs on top of FlexDataObject. Annotations on the accessors
 * shape how each property is exposed: GraphQL input and query metadata on some, and OpenAPI
 * read-only marks on the four audit getters. The only method with logic is getUpdatedByUser, which
 * turns the stored updated-by name into an asynchronous user lookup through a GraphQL DataLoader.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ResourceTypeDataObject extends FlexDataObject {

	private static final long serialVersionUID = 6422682198004459166L;
	
	// private fields
	private Long mResourceTypeId;
	private String mDescription;
	private Boolean mIsActive;
	private String mOwnerType;
	private String mResourceTypeName;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	/**
	 * Wrapper types throughout, so an unset value stays null rather than defaulting to 0 or false.
	 */
	private Integer mVersionNumber;

	/**
	 * Get the Resource Type Id
	 *
	 * @return returns the ResourceTypeId
	 */
	public Long getResourceTypeId() {
		return mResourceTypeId;
	}

	/**
	 * Set the Resource Type Id
	 *
	 * @param pResourceTypeId ResourceTypeId
	 */
	@GraphInputFieldMeta(ignore = true)
	public void setResourceTypeId(Long pResourceTypeId) {
		mResourceTypeId = pResourceTypeId;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}

	/**
	 * Named getIsActive, so bean-style tools see the property as isActive, matching setIsActive.
	 */
	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getOwnerType() {
		return mOwnerType;
	}

	public void setOwnerType(String pOwnerType) {
		mOwnerType = pOwnerType;
	}

	public String getResourceTypeName() {
		return mResourceTypeName;
	}

	@GraphInputFieldMeta(required = true)
	public void setResourceTypeName(String pResourceTypeName) {
		mResourceTypeName = pResourceTypeName;
	}

	/**
	 * READ_ONLY tells OpenAPI clients not to send this value in requests, yet the setter below
	 * still lets Java code fill it.
	 */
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

	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

	/**
	 * The key is the updated-by name string. The DataLoader registered as usersByName batches and
	 * caches such keys, and the environment goes along as key context. The future completes with
	 * the user once the loader dispatches.
	 */
	@GraphQueryFieldMeta(skipSchema=true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), pEnvironment);
	}
}
