/*
 * Holds the container settings of one project stream, keyed by the stream id. These cover image
 * and container names, build, push and tag switches stored as strings, ports, volumes, registry
 * account, extra parameters and scan settings, plus audit stamps and a version number. Plain
 * getters and setters carry the values, and most getters are marked nullable for the GraphQL query
 * schema. Two resolver methods, getCreatedByUser and getUpdatedByUser, turn the stored user names
 * into user objects through the environment's "usersByName" DataLoader, so names requested across
 * one query can be loaded as a batch instead of one lookup each.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 *  Container details of a Project Stream.
 */
public class ProjectStreamContainerDataObject extends FlexDataObject
{
	/**
	 * No separate key field exists; the stream id is the only identifier this object holds.
	 */
	private Long mProjectStreamId;
	
	private String mAdditionalParams;
	private String mContainerName;
	private String mImageName;
	/**
	 * The Is* switches and the run and scan settings are strings, not Booleans, so their values
	 * are whatever the writers stored and readers must compare text.
	 */
	private String mIsImageBuild;
	private String mIsImagePush;
	private String mIsTagLatest;
	private String mPorts;
	private String mRegistryAccount;
	private String mRunContainer;
	private String mScanFailCondition;
	private String mScanImage;
	private String mScanPolicyFile;
	private String mVolumes;

	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public Long getProjectStreamId() {
		return mProjectStreamId;
	}

	public void setProjectStreamId(Long pProjectStreamId) {
		mProjectStreamId = pProjectStreamId;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getAdditionalParams() {
		return mAdditionalParams;
	}

	public void setAdditionalParams(String pAdditionalParams) {
		mAdditionalParams = pAdditionalParams;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getContainerName() {
		return mContainerName;
	}

	public void setContainerName(String pContainerName) {
		mContainerName = pContainerName;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getImageName() {
		return mImageName;
	}

	public void setImageName(String pImageName) {
		mImageName = pImageName;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getIsImageBuild() {
		return mIsImageBuild;
	}

	public void setIsImageBuild(String pIsImageBuild) {
		mIsImageBuild = pIsImageBuild;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getIsImagePush() {
		return mIsImagePush;
	}

	public void setIsImagePush(String pIsImagePush) {
		mIsImagePush = pIsImagePush;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getIsTagLatest() {
		return mIsTagLatest;
	}

	public void setIsTagLatest(String pIsTagLatest) {
		mIsTagLatest = pIsTagLatest;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getPorts() {
		return mPorts;
	}

	public void setPorts(String pPorts) {
		mPorts = pPorts;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getRegistryAccount() {
		return mRegistryAccount;
	}

	public void setRegistryAccount(String pRegistryAccount) {
		mRegistryAccount = pRegistryAccount;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getRunContainer() {
		return mRunContainer;
	}

	public void setRunContainer(String pRunContainer) {
		mRunContainer = pRunContainer;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getScanFailCondition() {
		return mScanFailCondition;
	}

	public void setScanFailCondition(String pScanFailCondition) {
		mScanFailCondition = pScanFailCondition;
	}

	public String getScanImage() {
		return mScanImage;
	}

	public void setScanImage(String pScanImage) {
		mScanImage = pScanImage;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getScanPolicyFile() {
		return mScanPolicyFile;
	}

	public void setScanPolicyFile(String pScanPolicyFile) {
		mScanPolicyFile = pScanPolicyFile;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getVolumes() {
		return mVolumes;
	}

	public void setVolumes(String pVolumes) {
		mVolumes = pVolumes;
	}

	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	/**
	 * Resolves mCreatedBy to a user object asynchronously. It takes the "usersByName" DataLoader
	 * registered on the environment and queues the name as a key, passing the environment as the
	 * key context. The returned future completes only once that loader is dispatched along with
	 * the other keys queued in the same pass.
	 */
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment environment) {
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(this.getCreatedBy(), environment);
	}

	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	/**
	 * Same lookup as getCreatedByUser but keyed by mUpdatedBy. Both use one loader, so a creator
	 * and an updater with the same name can be served by the same batched load.
	 */
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment environment) {
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(this.getUpdatedBy(), environment);
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}
}
