/*
 * Holds one user's value for one attribute definition, tying a user id to a definition id, and
 * keeps the value as a string alongside audit columns. Getters and setters only store and return
 * fields. getAttributeDef is the single resolver: it fetches the definition for GraphQL through a
 * DataLoader keyed by the stored definition id.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FdUserAttributeDataObject extends FlexDataObject {

	private static final long serialVersionUID = -6538820661738986168L;
	
	private Long mFdUserAttributeId;
	/**
	 * Kept as text whatever datatype the definition declares; no conversion happens here.
	 */
	private String mAttributeValue;
	private Long mFdUserAttrDefId;
	private Long mUserId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	/**
	 * Boxed, so it is null until set, and its getter is marked nullable through
	 * GraphQueryFieldMeta.
	 */
	private Integer mVersionNumber;

	public FdUserAttributeDataObject() {
	}

	public Long getFdUserAttributeId() {
		return mFdUserAttributeId;
	}

	public void setFdUserAttributeId(Long pMFdUserAttributeId) {
		this.mFdUserAttributeId = pMFdUserAttributeId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getAttributeValue() {
		return mAttributeValue;
	}

	public void setAttributeValue(String pMAttributeValue) {
		this.mAttributeValue = pMAttributeValue;
	}

	public Long getFdUserAttrDefId() {
		return mFdUserAttrDefId;
	}

	public void setFdUserAttrDefId(Long pMFdUserAttrDefId) {
		this.mFdUserAttrDefId = pMFdUserAttrDefId;
	}

	public Long getUserId() {
		return mUserId;
	}

	public void setUserId(Long pMUserId) {
		this.mUserId = pMUserId;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pMCreatedOn) {
		this.mCreatedOn = pMCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pMCreatedBy) {
		this.mCreatedBy = pMCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pMUpdatedOn) {
		this.mUpdatedOn = pMUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pMUpdatedBy) {
		this.mUpdatedBy = pMUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pMVersionNumber) {
		this.mVersionNumber = pMVersionNumber;
	}
	
	/**
	 * Uses the definition id as the key for the loader registered under "userAttributeDef",
	 * passing a null id through unchanged and the environment as key context. Loads issued during
	 * one request are batched by the loader into fewer definition fetches.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserAttrDefDataObject> getAttributeDef(DataFetchingEnvironment pEnvironment) {
		DataLoader<Long, FdUserAttrDefDataObject> loader = pEnvironment.getDataLoader("userAttributeDef");
		return loader.load(getFdUserAttrDefId(), pEnvironment);
	}
}
