/*
 * Carries one release definition's settings, with audit columns, as mutable boxed fields: name,
 * status, flags, start and end dates, pipeline link, hash, a second definition ID and a cron
 * schedule. Every getter and setter stores or returns its field unchanged except getNextBuildOn.
 * That method has no field of its own and parses the cron text anew on each call to work out the
 * next build time. Nulls are accepted everywhere, and a missing or unparseable cron simply yields
 * no next build time. Getter annotations flag several fields nullable for the graph schema and
 * mark the audit fields READ_ONLY for OpenAPI.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.utils.FlexCronExpression;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.Timestamp;
import java.text.ParseException;

/**
 * Release Definition.
 */
public class RelDefinitionDataObject extends FlexDataObject {
	private static final long serialVersionUID = -3218665678370934511L;
	private Long mRelDefinitionId;
	/**
	 * Boolean flags are boxed, so each has three states: true, false, and null when never set.
	 */
	private Boolean mCompositeRelease;
	/**
	 * Raw cron text is interpreted only by getNextBuildOn, so a malformed value is stored here
	 * without complaint.
	 */
	private String mCronExpression;
	private String mDescription;
	private Timestamp mEndDate;
	private Long mPipelineDefinitionId;
	private String mRelDefinitionHash;
	private String mRelName;
	private String mRelStatus;
	private Boolean mRestrictFlag;
	private Boolean mRolesMembersOverridden;
	private Boolean mSecurityOverridden;
	private Timestamp mStartDate;
	private Long mToRelDefinitionId;

	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	/**
	 * The no-arg constructor leaves every field null; callers fill the object through the setters.
	 */
	public RelDefinitionDataObject() {
	}
	
	public Long getRelDefinitionId() {
		return mRelDefinitionId;
	}
	public void setRelDefinitionId(Long pRelDefinitionId) {
		this.mRelDefinitionId = pRelDefinitionId;
	}
	
	
	public Boolean getCompositeRelease() {
		return mCompositeRelease;
	}
	public void setCompositeRelease(Boolean pCompositeRelease) {
		this.mCompositeRelease = pCompositeRelease;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getCronExpression() {
		return mCronExpression;
	}
	public void setCronExpression(String pCronExpression) {
		this.mCronExpression = pCronExpression;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return mDescription;
	}
	public void setDescription(String pDescription) {
		this.mDescription = pDescription;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Timestamp getEndDate() {
		return mEndDate;
	}
	public void setEndDate(Timestamp pEndDate) {
		this.mEndDate = pEndDate;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Long getPipelineDefinitionId() {
		return mPipelineDefinitionId;
	}
	public void setPipelineDefinitionId(Long pPipelineDefinitionId) {
		this.mPipelineDefinitionId = pPipelineDefinitionId;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public String getRelDefinitionHash() {
		return mRelDefinitionHash;
	}
	public void setRelDefinitionHash(String pRelDefinitionHash) {
		this.mRelDefinitionHash = pRelDefinitionHash;
	}
	
	
	public String getRelName() {
		return mRelName;
	}
	public void setRelName(String pRelName) {
		this.mRelName = pRelName;
	}
	
	
	public String getRelStatus() {
		return mRelStatus;
	}
	public void setRelStatus(String pRelStatus) {
		this.mRelStatus = pRelStatus;
	}
	
	
	public Boolean getRestrictFlag() {
		return mRestrictFlag;
	}
	public void setRestrictFlag(Boolean pRestrictFlag) {
		this.mRestrictFlag = pRestrictFlag;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Boolean getRolesMembersOverridden() {
		return mRolesMembersOverridden;
	}
	public void setRolesMembersOverridden(Boolean pRolesMembersOverridden) {
		this.mRolesMembersOverridden = pRolesMembersOverridden;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Boolean getSecurityOverridden() {
		return mSecurityOverridden;
	}
	public void setSecurityOverridden(Boolean pSecurityOverridden) {
		this.mSecurityOverridden = pSecurityOverridden;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Timestamp getStartDate() {
		return mStartDate;
	}
	public void setStartDate(Timestamp pStartDate) {
		this.mStartDate = pStartDate;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Long getToRelDefinitionId() {
		return mToRelDefinitionId;
	}
	public void setToRelDefinitionId(Long pToRelDefinitionId) {
		this.mToRelDefinitionId = pToRelDefinitionId;
	}
	
	
	/**
	 * Audit getters are READ_ONLY only in the OpenAPI schema; their public setters remain usable
	 * by server code.
	 */
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}
	
	
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}
	
	
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}
	
	
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}
	
	
	/**
	 * This is a derived, read-only value with no matching setter or field, so it is recomputed
	 * from the cron expression every time it is read.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Timestamp getNextBuildOn() {
		// A cron value that isNotEmpty rejects skips parsing altogether and falls through to null.
		if (FlexCommonUtils.isNotEmpty(getCronExpression())) {
			try {
				// The expression is rebuilt from the text on each call; nothing is cached in the
				// object.
				FlexCronExpression c = new FlexCronExpression(getCronExpression());
				// The value from getNextAvailableTime is converted through its getTime()
				// millisecond count, so the Timestamp keeps the same instant.
				return new Timestamp(c.getNextAvailableTime().getTime());
			}
			catch (ParseException pe) {
				// Invalid cron expression, no next build time
			}
		}
		// This line is reached both when no cron is set and when the constructor throws
		// ParseException, so callers cannot tell the two cases apart from the null.
		return null;
	}
}
