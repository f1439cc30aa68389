/*
 * Holds one configuration row for a project trigger as a plain bean with no logic: an id, a
 * configuration string, a trigger id with the same name and type as ProjectTriggerDataObject's id,
 * a sequence number, and audit and version fields. The audit getters are marked read-only in the
 * OpenAPI schema, and the version number is flagged nullable through GraphQueryFieldMeta.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Every field is a wrapper type or String, so each starts null until set, and no setter checks or
 * converts its value.
 */
public class ProjectTriggerConfigDataObject extends FlexDataObject {
	private static final long serialVersionUID = -3975799775601946668L;

	private Long mProjectTriggerConfigId;
	
	private String mProjectTriggerConfig;
	
	private Long mProjectTriggerId;
	
	private Integer mSequenceNumber;
	
	private Timestamp mCreatedOn;
	
	private String mCreatedBy;
	
	private Timestamp mUpdatedOn;
	
	private String mUpdatedBy;
	
	private Integer mVersionNumber;

	public Long getProjectTriggerConfigId() {
		return mProjectTriggerConfigId;
	}

	public void setProjectTriggerConfigId(Long pProjectTriggerConfigId) {
		mProjectTriggerConfigId = pProjectTriggerConfigId;
	}

	public String getProjectTriggerConfig() {
		return mProjectTriggerConfig;
	}

	public void setProjectTriggerConfig(String pProjectTriggerConfig) {
		mProjectTriggerConfig = pProjectTriggerConfig;
	}

	public Long getProjectTriggerId() {
		return mProjectTriggerId;
	}

	public void setProjectTriggerId(Long pProjectTriggerId) {
		mProjectTriggerId = pProjectTriggerId;
	}

	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}

	public void setSequenceNumber(Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
	}

	/**
	 * The OpenAPI read-only mark only shapes the documented schema; the setter below stays public,
	 * so any code building this object can fill the audit fields directly.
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

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
}
