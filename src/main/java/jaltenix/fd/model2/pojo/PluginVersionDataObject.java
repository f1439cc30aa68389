/*
 * Holds one installed plugin version as a mutable bean: description, installer and install time,
 * owning plugin id, version string, audit stamps, a version number and an attached list of
 * PluginOperationPojo. Besides plain accessors it has two GraphQL-side methods that take the
 * DataFetchingEnvironment and resolve the creator and last updater names into FdUserDataObject
 * through the DataLoader named usersByName, returning futures rather than values. Those lookups
 * key on whatever getCreatedBy and getUpdatedBy return at call time, so they resolve the audit
 * names set beforehand.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.plugin.pojos.PluginOperationPojo;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class PluginVersionDataObject extends FlexDataObject {

	private static final long serialVersionUID = 2060062352715953840L;
	
	// Instance variables
    private Long mPluginVersionId;
    private String mDescription;
    private String mInstalledBy;
    private Timestamp mInstalledOn;
    private Long mPluginId;
    private String mPluginVersion;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;

    /**
     * Holds the caller's list reference itself, not a copy, so later changes to that list show
     * through the getter; it stays null until the setter runs.
     */
    private List<PluginOperationPojo> mPluginOperations;
    

	public Long getPluginVersionId() {
		return mPluginVersionId;
	}
	public void setPluginVersionId(Long pPluginVersionId) {
		mPluginVersionId = pPluginVersionId;
	}
	@GraphQueryFieldMeta(nullable = true)	
	public String getDescription() {
		return mDescription;
	}
	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}
	public String getInstalledBy() {
		return mInstalledBy;
	}
	public void setInstalledBy(String pInstalledBy) {
		mInstalledBy = pInstalledBy;
	}
	public Timestamp getInstalledOn() {
		return mInstalledOn;
	}
	public void setInstalledOn(Timestamp pInstalledOn) {
		mInstalledOn = pInstalledOn;
	}
	public Long getPluginId() {
		return mPluginId;
	}
	public void setPluginId(Long pPluginId) {
		mPluginId = pPluginId;
	}
	public String getPluginVersion() {
		return mPluginVersion;
	}
	public void setPluginVersion(String pPluginVersion) {
		mPluginVersion = pPluginVersion;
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
	
    public void setPluginOperations(final List<PluginOperationPojo> pPluginOperations) {
		mPluginOperations = pPluginOperations;
	}
    
    public List<PluginOperationPojo> getPluginOperations() {
		return mPluginOperations;
	}
    
    
    /**
     * Both loader methods carry skipSchema=true; unlike the plain getters they need a
     * DataFetchingEnvironment argument.
     */
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
		// Fetches the loader registered under usersByName for this request; load queues the name
		// and passes the environment as key context, so users named across many objects in one
		// query can be fetched in one batch when the loader dispatches.
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), pEnvironment);
	}
    
    @GraphQueryFieldMeta(skipSchema=true)
    public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), pEnvironment);
	}
	
}
