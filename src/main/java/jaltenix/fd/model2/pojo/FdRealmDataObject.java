/*
 * Holds one realm's values as a mutable bean whose setters only store their argument and whose
 * getters only return it, with no validation or defaults. The audit getters are marked read-only
 * for the OpenAPI schema. The two GraphQL resolver methods turn the stored creator and updater
 * names into user objects through the request's "usersByName" DataLoader, so those lookups are
 * batched within a request rather than made one by one.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FdRealmDataObject extends FlexDataObject {

	private static final long serialVersionUID = -2465420780381373289L;
	
	/**
	 * Every field is a boxed type and starts null, so a realm built with the no-argument
	 * constructor reports null, not false or zero, for each value until a setter runs.
	 */
	private Long mRealmId;
	private String mRealmName;
	private Boolean mIsActive;
	private String mRealmClass;
	private Integer mRealmIndex;
	private String mDescription;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public FdRealmDataObject() {
	}

	public void setRealmId(Long pRealmId) {
		mRealmId = pRealmId;
	}

	public Long getRealmId() {
		return mRealmId;
	}

	public void setRealmName(String pRealmName) {
		mRealmName = pRealmName;
	}

	public String getRealmName() {
		return mRealmName;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setRealmClass(String pRealmClass) {
		mRealmClass = pRealmClass;
	}

	public String getRealmClass() {
		return mRealmClass;
	}

	public void setRealmIndex(Integer pRealmIndex) {
		mRealmIndex = pRealmIndex;
	}

	public Integer getRealmIndex() {
		return mRealmIndex;
	}

	public void setDescription(String pDescription) {
		this.mDescription = pDescription;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return mDescription;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	/**
	 * READ_ONLY tells OpenAPI clients this value appears in responses and is not to be sent in
	 * requests; the setter stays public, so server code can still fill it.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	/**
	 * Resolves the updater name to a user by handing it to the loader unchanged, with no empty
	 * check like the one FdUserDataObject makes, and passes the environment as the key context a
	 * batch loader can read. A loader must be registered under "usersByName" for the request.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), pEnvironment);
	}

	/**
	 * Same lookup as getUpdatedByUser, keyed by the creator name instead.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), pEnvironment);
	}
}
