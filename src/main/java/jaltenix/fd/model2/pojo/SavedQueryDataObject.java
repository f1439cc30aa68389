/*
 * Carries one saved query record as a data object: its id, page name, query name and type, the
 * saved query text, an owner id, audit fields and a version number. Setters store values as given
 * without checks. Annotations on selected accessors carry GraphQL metadata, such as which inputs
 * are required and which query fields may be null, while the audit getters are marked read-only
 * for the OpenAPI schema.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class SavedQueryDataObject extends FlexDataObject
{
	private static final long serialVersionUID = 1570535392158343753L;

	private Long mSavedQueryId;
	private String mPageName;
	private String mSavedQueryData;
	private String mSavedQueryName;
	private Long mSavedQueryOwnerId;
	private String mSavedQueryType;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public Long getSavedQueryId() {
		return mSavedQueryId;
	}
	public void setSavedQueryId(Long pSavedQueryId) {
		mSavedQueryId = pSavedQueryId;
	}
	public String getPageName() {
		return mPageName;
	}

	/**
	 * Page name, query name and query type carry required = true in the GraphQL input metadata, so
	 * callers creating a saved query are expected to supply all three, yet the setters themselves
	 * accept null.
	 */
	@GraphInputFieldMeta(required = true)
	public void setPageName(String pPageName) {
		mPageName = pPageName;
	}
	@GraphQueryFieldMeta(nullable = true)
	public String getSavedQueryData() {
		return mSavedQueryData;
	}
	public void setSavedQueryData(String pSavedQueryData) {
		mSavedQueryData = pSavedQueryData;
	}
	public String getSavedQueryName() {
		return mSavedQueryName;
	}

	@GraphInputFieldMeta(required = true)
	public void setSavedQueryName(String pSavedQueryName) {
		mSavedQueryName = pSavedQueryName;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Long getSavedQueryOwnerId() {
		return mSavedQueryOwnerId;
	}
	public void setSavedQueryOwnerId(Long pSavedQueryOwnerId) {
		mSavedQueryOwnerId = pSavedQueryOwnerId;
	}
	public String getSavedQueryType() {
		return mSavedQueryType;
	}

	@GraphInputFieldMeta(required = true)
	public void setSavedQueryType(String pSavedQueryType) {
		mSavedQueryType = pSavedQueryType;
	}

	/**
	 * READ_ONLY marks the four audit fields as server-set in the OpenAPI description, while their
	 * public setters still let server code fill them.
	 */
	@Schema(accessMode=AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}
	@Schema(accessMode=AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}
	@Schema(accessMode=AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}
	@Schema(accessMode=AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}
	/**
	 * A nullable Integer, so an unset version reads as null rather than zero.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

}
