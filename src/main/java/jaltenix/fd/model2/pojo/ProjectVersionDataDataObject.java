/*
 * Holds one key/value data entry attached to a project version, as a bean with no logic: a key, a
 * string value, a pass-in-context flag, an output flag, the version id, and audit and version
 * fields. The two flags are primitives, so they default to false and can never be null, unlike the
 * boxed ids and version number.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class ProjectVersionDataDataObject extends FlexDataObject {
	private static final long serialVersionUID = 147228228295011157L;

	private Long mProjectVersionDataId;
	
	/**
	 * Primitive boolean read through getPassInContext, so an unset flag reads false rather than
	 * null.
	 */
	private boolean mPassInContext;
	
	private String mProjectVersionDataKey;
	
	private Long mProjectVersionId;

	private Timestamp mCreatedOn;

	private String mCreatedBy;
	
	private Timestamp mUpdatedOn;

	private String mUpdatedBy;

	private Integer mVersionNumber;

	/**
	 * Initialised to false explicitly, the same as the primitive default.
	 */
	private boolean mIsOutput = false;
	
	/**
	 * Stored as a plain string with no parsing; its getter is flagged nullable in query output
	 * while the key's getter has no such mark.
	 */
	private String mProjectVersionDataValue;
	
	public Long getProjectVersionDataId() {
		return mProjectVersionDataId;
	}

	public void setProjectVersionDataId(Long pProjectVersionDataId) {
		mProjectVersionDataId = pProjectVersionDataId;
	}

	public boolean getPassInContext() {
		return mPassInContext;
	}

	public void setPassInContext(boolean pPassInContext) {
		mPassInContext = pPassInContext;
	}

	public String getProjectVersionDataKey() {
		return mProjectVersionDataKey;
	}

	public void setProjectVersionDataKey(String pProjectVersionDataKey) {
		mProjectVersionDataKey = pProjectVersionDataKey;
	}

	public Long getProjectVersionId() {
		return mProjectVersionId;
	}

	public void setProjectVersionId(Long pProjectVersionId) {
		mProjectVersionId = pProjectVersionId;
	}
	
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

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

	public void setProjectVersionDataValue(String pProjectVersionDataValue) {
		mProjectVersionDataValue = pProjectVersionDataValue;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getProjectVersionDataValue() {
		return mProjectVersionDataValue;
	}

	public void setIsOutput(boolean pIsOutput) {
		mIsOutput = pIsOutput;
	}

	public boolean isOutput() {
		return mIsOutput;
	}
}
