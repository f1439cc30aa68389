/*
 * Holds one project's test configuration as a YAML string, together with its row id, owning
 * project id, an active flag, audit stamps and a version number. The YAML is kept as raw text;
 * nothing here parses or checks it, so any content is stored exactly as given.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * This POJO holds the test configuration of a project, kept in the form of YAML. <br/>
 */
public class ProjectTestConfigDataObject extends FlexDataObject
{
	private static final long serialVersionUID = -9200013693602640331L;

	private Long mProjectTestConfigId;
	private Boolean mIsActive;
	private Long mProjectId;
	private String mTestYaml;
	
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public Long getProjectTestConfigId() {
		return mProjectTestConfigId;
	}

	public void setProjectTestConfigId(Long pProjectTestConfigId) {
		mProjectTestConfigId = pProjectTestConfigId;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	public Long getProjectId() {
		return mProjectId;
	}

	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}
	
	/**
	 * Marked nullable in the query schema, so a configuration may carry no YAML at all.
	 */
	@GraphQueryFieldMeta(nullable=true)
	public String getTestYaml() {
		return mTestYaml;
	}

	public void setTestYaml(String pTestYaml) {
		mTestYaml = pTestYaml;
	}

	/**
	 * The audit getters are READ_ONLY in the OpenAPI schema, so API clients see them as output
	 * only, while the public setters remain open to Java code.
	 */
	@Schema(accessMode= Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode= Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode= Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode= Schema.AccessMode.READ_ONLY)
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

}
