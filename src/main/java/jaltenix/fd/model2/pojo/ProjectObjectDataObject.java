package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * Data object for a single project object, exposed through GraphQL and the REST schema, with audit
 * fields and nested attribute values.
 */
public class ProjectObjectDataObject extends FlexDataObject {

	private static final long serialVersionUID = 2378132446952599181L;

	private Long mProjectObjectId;

	private Boolean mIsActive;

	private String mObjectPath;

	private Long mObjectTypeId;

	private Long mProjectId;

	private Integer mSequenceNumber;

	/**
	 * Stays null until set, so callers must handle a null attribute list as well as an empty one.
	 */
	private List<ProjectObjectAttributeDataObject> mProjectObjectAttributes;

	private Timestamp mCreatedOn;

	private String mCreatedBy;

	private Timestamp mUpdatedOn;

	private String mUpdatedBy;

	private Integer mVersionNumber;

	private String mSubComponentName;

	private String mSubComponentType;

	private String mFileSCMURL;

	/**
	 * @return the projectObjectId
	 */
	public Long getProjectObjectId() {
		return mProjectObjectId;
	}

	/**
	 * @param pProjectObjectId the projectObjectId to set
	 */
	public void setProjectObjectId(Long pProjectObjectId) {
		mProjectObjectId = pProjectObjectId;
	}

	/**
	 * @return the isActive
	 */
	public Boolean getIsActive() {
		return mIsActive;
	}

	/**
	 * @param pIsActive the isActive to set
	 */
	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	/**
	 * @return the objectPath
	 */
	public String getObjectPath() {
		return mObjectPath;
	}

	/**
	 * @param pObjectPath the objectPath to set
	 */
	public void setObjectPath(String pObjectPath) {
		mObjectPath = pObjectPath;
	}

	/**
	 * @return the objectTypeId
	 */
	public Long getObjectTypeId() {
		return mObjectTypeId;
	}

	/**
	 * @param pObjectTypeId the objectTypeId to set
	 */
	public void setObjectTypeId(Long pObjectTypeId) {
		mObjectTypeId = pObjectTypeId;
	}

	/**
	 * @return the projectId
	 */
	public Long getProjectId() {
		return mProjectId;
	}

	/**
	 * @param pProjectId the projectId to set
	 */
	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}

	/**
	 * @return the sequenceNumber
	 */
	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}

	/**
	 * @param pSequenceNumber the sequenceNumber to set
	 */
	public void setSequenceNumber(Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
	}

	/**
	 * @param pProjectObjectAttributes the projectObjectAttributes to set
	 */
	public void setProjectObjectAttributes(List<ProjectObjectAttributeDataObject> pProjectObjectAttributes) {
		mProjectObjectAttributes = pProjectObjectAttributes;
	}

	/**
	 * @return the dataloader compatible attributes section.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public List<ProjectObjectAttributeDataObject> getProjectObjectAttributes() {
		// Returns the list that was set, not a copy, so changes made by a caller also change this
		// object.
		return mProjectObjectAttributes;
	}

	/**
	 * @return the createdOn
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	/**
	 * @param pCreatedOn the createdOn to set
	 */
	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	/**
	 * @return the createdBy
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	/**
	 * @param pCreatedBy the createdBy to set
	 */
	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	/**
	 * @return the updatedOn
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	/**
	 * @param pUpdatedOn the updatedOn to set
	 */
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	/**
	 * @return the updatedBy
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	/**
	 * @param pUpdatedBy the updatedBy to set
	 */
	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	/**
	 * @return the versionNumber
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	/**
	 * @param pVersionNumber the versionNumber to set
	 */
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
	
	/**
	 * @param pFileSCMURL the fileSCMURL to set
	 */
	public void setFileSCMURL(String pFileSCMURL) {
		mFileSCMURL = pFileSCMURL;
	}
	
	/**
	 * @return the fileSCMURL
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getFileSCMURL() {
		return mFileSCMURL;
	}

	/**
	 * Resolves the creator's user record through the "usersByName" data loader, so lookups for
	 * many objects are batched. It is left out of the generated schema.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		// The key is the creator name, and a null name is passed straight to the loader.
		return loader.load(getCreatedBy(), pEnvironment);
	}

	/**
	 * Same batched lookup as the creator, keyed by the updater name.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), pEnvironment);
	}

	public void setSubComponentName(String pSubComponentName) {
		mSubComponentName = pSubComponentName;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getSubComponentName() {
		return mSubComponentName;
	}

	public void setSubComponentType(String pSubComponentType) {
		mSubComponentType = pSubComponentType;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getSubComponentType() {
		return mSubComponentType;
	}
}
