/*
 * Holds one value row of a plugin execution output: the value text, the id of the output record it
 * belongs to, and a sequence number, plus audit stamps and a version number. Its
 * mPluginExecutionOutputId has the same name and Long type as the id in
 * PluginExecutionOutputDataObject, and that shared id is the only tie between the two classes that
 * shows in their code.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PluginExecutionOutputValueDataObject extends FlexDataObject {

	/**
	 * Fixed serial version for Java serialization; changing it stops instances serialized under
	 * the old value from being read back.
	 */
	private static final long serialVersionUID = 8794172564279723543L;
	// Instance variables
    private Long mPluginExecutionOpValueId;
    private String mOutputValue;
    private Long mPluginExecutionOutputId;
    /**
     * Stored exactly as given; nothing here sorts values by it or checks it for gaps or duplicates
     * within one output.
     */
    private Integer mSequenceNumber;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
	
	public Long getPluginExecutionOpValueId() {
		return mPluginExecutionOpValueId;
	}
	public void setPluginExecutionOpValueId(Long pPluginExecutionOpValueId) {
		mPluginExecutionOpValueId = pPluginExecutionOpValueId;
	}
	/**
	 * Only the value text and version number are marked nullable for the GraphQL metadata; the ids
	 * and sequence number are not, though all fields start null.
	 */
	@GraphQueryFieldMeta(nullable = true)	
	public String getOutputValue() {
		return mOutputValue;
	}
	public void setOutputValue(String pOutputValue) {
		mOutputValue = pOutputValue;
	}
	public Long getPluginExecutionOutputId() {
		return mPluginExecutionOutputId;
	}
	public void setPluginExecutionOutputId(Long pPluginExecutionOutputId) {
		mPluginExecutionOutputId = pPluginExecutionOutputId;
	}
	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}
	public void setSequenceNumber(Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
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
