/*
 * Holds one plugin execution output record as a mutable bean: an output key name tied to a plugin
 * execution id, with endpoint, environment, instance and project ids, audit stamps and a version
 * number. Every field is a wrapper or reference type, so each reads null until its setter runs,
 * and no setter checks its value or relates it to the others. The four audit getters carry the
 * OpenAPI READ_ONLY access mode, which documents them as response-only while their setters stay
 * public.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PluginExecutionOutputDataObject extends FlexDataObject {

	/**
	 * Fixed serial version for Java serialization; keep it unchanged while the field layout stays
	 * compatible, since a new value makes copies serialized under the old one fail to deserialize.
	 */
	private static final long serialVersionUID = 5922266594364105621L;
	
	// Instance variables
    private Long mPluginExecutionOutputId;
    private Long mEndpointId;
    private Long mEnvironmentId;
    private Long mInstanceId;
    private String mOutputKeyName;
    private Long mPluginExecutionId;
    private Long mProjectId;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
	
	public Long getPluginExecutionOutputId() {
		return mPluginExecutionOutputId;
	}
	public void setPluginExecutionOutputId(Long pPluginExecutionOutputId) {
		mPluginExecutionOutputId = pPluginExecutionOutputId;
	}
	public Long getEndpointId() {
		return mEndpointId;
	}
	public void setEndpointId(Long pEndpointId) {
		mEndpointId = pEndpointId;
	}
	/**
	 * Marked nullable for the GraphQL field metadata, as are the instance, project and version
	 * getters; the id, endpoint, key name and execution id getters carry no such mark, though
	 * their fields also start null.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getEnvironmentId() {
		return mEnvironmentId;
	}
	public void setEnvironmentId(Long pEnvironmentId) {
		mEnvironmentId = pEnvironmentId;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Long getInstanceId() {
		return mInstanceId;
	}
	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}
	
	public String getOutputKeyName() {
		return mOutputKeyName;
	}
	public void setOutputKeyName(String pOutputKeyName) {
		mOutputKeyName = pOutputKeyName;
	}

	public Long getPluginExecutionId() {
		return mPluginExecutionId;
	}
	public void setPluginExecutionId(Long pPluginExecutionId) {
		mPluginExecutionId = pPluginExecutionId;
	}
	@GraphQueryFieldMeta(nullable = true)
	public Long getProjectId() {
		return mProjectId;
	}
	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}
    @Schema(accessMode=Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}
    @Schema(accessMode=Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}
    @Schema(accessMode=Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}
    @Schema(accessMode=Schema.AccessMode.READ_ONLY)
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
