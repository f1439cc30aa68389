/*
 * Holds one issue tracking system record: name, description, implementation class name, active and
 * custom flags, an API text, audit columns, a version number and an attached property set. The
 * property set is stored directly and returned as set. The creating and updating users are
 * resolved on demand through the DataLoader registered as usersByName, keyed by the stored user
 * names.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class IssuetrackingsystemDataObject extends FlexDataObject
{
	private static final long serialVersionUID = 7295188841817553589L;
	private Long mIssuetrackingsystemid;
	private String mDescription;
	/**
	 * Only the class name is held, as a string; nothing here loads or instantiates it.
	 */
	private String mImplementationClass;
	private Boolean mIsActive;
	private Boolean mIsCustom;
	private String mName;
    private Timestamp mCreatedOn;
    private String mCreatedBy;
    private Timestamp mUpdatedOn;
    private String mUpdatedBy;
    private Integer mVersionNumber;
	private String mItsApiText;
	/**
	 * Held directly rather than loaded per request, so it is present only when code sets it; the
	 * getter is marked nullable for when it is not.
	 */
	private PropertySetDataObject mPropertySet;

	public void setItsApiText(String pItsApiText) {
		this.mItsApiText = pItsApiText;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getItsApiText() {
		return mItsApiText;
	}
	
	public Long getIssuetrackingsystemid() {
		return mIssuetrackingsystemid;
	}
	public void setIssuetrackingsystemid(Long pIssuetrackingsystemid) {
		this.mIssuetrackingsystemid = pIssuetrackingsystemid;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return mDescription;
	}
	public void setDescription(String pDescription) {
		this.mDescription = pDescription;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getImplementationClass() {
		return mImplementationClass;
	}
	public void setImplementationClass(String pImplementationClass) {
		this.mImplementationClass = pImplementationClass;
	}

	/**
	 * Both flags are boxed, so an unset value reads as null rather than false.
	 */
	public Boolean getIsActive() {
		return mIsActive;
	}
	public void setIsActive(Boolean pIsActive) {
		this.mIsActive = pIsActive;
	}

	public Boolean getIsCustom() {
		return mIsCustom;
	}
	public void setIsCustom(Boolean pIsCustom) {
		this.mIsCustom = pIsCustom;
	}

	public String getName() {
		return mName;
	}
	public void setName(String pName) {
		this.mName = pName;
	}
	
	/**
	 * READ_ONLY marks the four audit properties as output-only in the OpenAPI schema; their
	 * setters remain public for code that fills them.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}
	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}
	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}
	
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}
	
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public PropertySetDataObject getPropertySet()
	{
		return this.mPropertySet;
	}
	
	public void setPropertySet(PropertySetDataObject pPropertySet)
	{
		this.mPropertySet = pPropertySet;
	}
	
	/**
	 * Queues the stored updatedBy name on the usersByName loader with the environment as key
	 * context; lookups in the same request that share a name can be served by one batched fetch.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment)
	{
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(this.getUpdatedBy(), pEnvironment);
	}
	
	/**
	 * Same as getUpdatedByUser but keyed by createdBy.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment)
	{
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(this.getCreatedBy(), pEnvironment);
	}
}
