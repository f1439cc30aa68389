/*
 * Holds one data row of a plugin version: a text payload, the plugin version id it belongs to and
 * a sequence number, plus audit stamps and a version number. Nothing here orders rows by the
 * sequence number, joins their payloads or checks for gaps or duplicates, and each setter stores
 * its argument unchanged.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PluginVersionDataDataObject extends FlexDataObject {

	/**
	 * Fixed serial version for Java serialization; changing it stops older serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = -5499468384729550393L;
	
	// Instance variables
	private Long mPluginVersionDataId;
	/**
	 * Unbounded String; the setter makes no length or format check.
	 */
	private String mPluginVersionData;
	private Long mPluginVersionId;
	private Integer mSequenceNumber;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
	
	public Long getPluginVersionDataId() {
		return mPluginVersionDataId;
	}
	public void setPluginVersionDataId(Long pPluginVersionDataId) {
		mPluginVersionDataId = pPluginVersionDataId;
	}
	public String getPluginVersionData() {
		return mPluginVersionData;
	}
	public void setPluginVersionData(String pPluginVersionData) {
		mPluginVersionData = pPluginVersionData;
	}
	public Long getPluginVersionId() {
		return mPluginVersionId;
	}
	public void setPluginVersionId(Long pPluginVersionId) {
		mPluginVersionId = pPluginVersionId;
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
	/**
	 * Only the version number getter is marked nullable for the GraphQL metadata; the payload, id
	 * and sequence getters are not, though their fields start null as well.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}	
    
}
