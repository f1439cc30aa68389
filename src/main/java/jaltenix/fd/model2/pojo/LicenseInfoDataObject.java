/*
 * A mutable bean for one stored license record: an id, the key string, audit fields and a version
 * number. Each getter returns the field as last set, and nothing here parses, checks or transforms
 * the key.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class LicenseInfoDataObject extends FlexDataObject {

	private static final long serialVersionUID = -4021848889785853908L;
	private Long mLicenseInfoId;
	/**
	 * The license key is kept as a plain String; this class does not check its format or length.
	 */
	private String mLicenseKey;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public Long getLicenseInfoId() {
		return mLicenseInfoId;
	}

	public void setLicenseInfoId(Long pLicenseInfoId) {
		mLicenseInfoId = pLicenseInfoId;
	}

	public String getLicenseKey() {
		return mLicenseKey;
	}

	public void setLicenseKey(String pLicenseKey) {
		mLicenseKey = pLicenseKey;
	}

	/**
	 * The audit getters are read-only in the Swagger-generated OpenAPI schema, while their setters
	 * stay public for server-side code that fills them in.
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

	/**
	 * This getter is flagged nullable in the GraphQL metadata, so a record may come back with no
	 * version number.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

}
