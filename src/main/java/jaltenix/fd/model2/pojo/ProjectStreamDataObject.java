/*
 * Describes one stream of a project. The fields and methods call it a branch, while the query
 * metadata maps those names to the stream columns ProjectStreamId, MainStreamFlag and StreamName.
 * Besides the id, name, description, active and main flags and three free attributes, it carries
 * the version syntax, next sequence number, next version name, last discovery time, audit stamps
 * and a version number. Input metadata requires the project id, branch name and version syntax and
 * leaves the branch id out of input. A single resolver loads the updating user through the
 * "usersByName" DataLoader.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

/**
 * This POJO holds the basic details of a project branch (stream). <br/>
 */
public class ProjectStreamDataObject extends FlexDataObject
{
	private static final long serialVersionUID = 6643301242046688843L;

	/**
	 * The Stream ID.
	 */
	private Long mProjectBranchId;
	private String mAttribute1;
	private String mAttribute2;
	private String mAttribute3;
	private String mDescription;
	private Boolean mIsActive;
	/**
	 * If this stream is considered the main stream for the Project.
	 */
	private Boolean mMainBranchFlag;
	private Long mProjectId;
	/**
	 * The Stream Name.
	 */
	private String mBranchName;
	/**
	 * The syntax for the version names in the stream
	 */
	private String mVersionSyntax;
	
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	private Long mNextSequenceNumber;
	private Timestamp mLastDiscoveredOn;
	private String nextVersionName;

	/**
	 * The dbCol setting ties this getter to the ProjectStreamId column, so the field and column
	 * names differ. Renaming either one needs the annotation kept in step.
	 */
	@GraphQueryFieldMeta(dbCol="ProjectStreamId")
	public Long getProjectBranchId() {
		return mProjectBranchId;
	}

	/**
	 * The id is ignored as a GraphQL input field, so clients cannot supply it when sending a
	 * stream.
	 */
	@GraphInputFieldMeta(ignore = true)
	public void setProjectBranchId(Long pProjectBranchId) {
		mProjectBranchId = pProjectBranchId;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getAttribute1() {
		return mAttribute1;
	}

	public void setAttribute1(String pAttribute1) {
		mAttribute1 = pAttribute1;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getAttribute2() {
		return mAttribute2;
	}

	public void setAttribute2(String pAttribute2) {
		mAttribute2 = pAttribute2;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getAttribute3() {
		return mAttribute3;
	}

	public void setAttribute3(String pAttribute3) {
		mAttribute3 = pAttribute3;
	}

	@GraphQueryFieldMeta(nullable=true)
	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}

	public Boolean getIsActive() {
		return mIsActive;
	}

	public void setIsActive(Boolean pIsActive) {
		mIsActive = pIsActive;
	}

	/**
	 * Maps to the MainStreamFlag column. Being a Boolean, it can also be null besides true and
	 * false.
	 */
	@GraphQueryFieldMeta(dbCol="MainStreamFlag")
	public Boolean getMainBranchFlag() {
		return mMainBranchFlag;
	}

	public void setMainBranchFlag(Boolean pMainBranchFlag) {
		mMainBranchFlag = pMainBranchFlag;
	}

	public Long getProjectId() {
		return mProjectId;
	}

	/**
	 * Required on input, so a stream cannot be sent without its owning project.
	 */
	@GraphInputFieldMeta(required = true)
	public void setProjectId(Long pProjectId) {
		mProjectId = pProjectId;
	}

	@GraphQueryFieldMeta(dbCol="StreamName")
	public String getBranchName() {
		return mBranchName;
	}

	/**
	 * Required on input; its getter maps to the StreamName column.
	 */
	@GraphInputFieldMeta(required = true)
	public void setBranchName(String pBranchName) {
		mBranchName = pBranchName;
	}

	public String getVersionSyntax() {
		return mVersionSyntax;
	}

	@GraphInputFieldMeta(required = true)
	public void setVersionSyntax(String pVersionSyntax) {
		mVersionSyntax = pVersionSyntax;
	}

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

	/**
	 * The next sequence number and next version name are set and read on their own; nothing here
	 * derives one from the other or from mVersionSyntax.
	 */
	public void setNextSequenceNumber(Long pSequenceNumber) {
		mNextSequenceNumber = pSequenceNumber;
	}
	
	public Long getNextSequenceNumber() {
		return mNextSequenceNumber;
	}

	public void setLastDiscoveredOn(Timestamp pLastDiscoveredOn) {
		mLastDiscoveredOn = pLastDiscoveredOn;
	}

	@GraphQueryFieldMeta(nullable=true)
	public Timestamp getLastDiscoveredOn() {
		return mLastDiscoveredOn;
	}
	
	public void setNextVersionName(String pNextVersionName) {
		nextVersionName = pNextVersionName;
	}
	
	@GraphQueryFieldMeta(nullable=true)
	public String getNextVersionName() {
		return nextVersionName;
	}

	/**
	 * Flagged skipSchema in its query metadata. It queues mUpdatedBy on the "usersByName"
	 * DataLoader and returns a future that completes when the loader dispatches. Unlike the
	 * container object, this class has no created-by counterpart.
	 */
	@GraphQueryFieldMeta (skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), pEnvironment);
	}
	
}
