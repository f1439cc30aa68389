package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.tag.TagGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.dataloader.DataLoader;

/**
 * Data object for a project package. It holds its files, work items and tag assignments, and
 * lazily loads its project, users and tags.
 */
public class ProjectPackageDataObject extends FlexDataObject {

	private static final long serialVersionUID = -5325248423929996810L;

	private Long mProjectPackageId;

	private String mDescription;

	private String mExcludePath;

	private String mIncludePath;

	private String mPackageName;

	private String mPackagePath;

	private String mPackageStatus;

	private String mPackageType;

	private Long mProjectId;

	/**
	 * The package files, work items and tag assignments are stored exactly as set, with no
	 * copying.
	 */
	private List<ProjectPackageFileDataObject> mPackageFiles;

	private List<PackageWorkItemDataObject> mPackageWorkItems;

	private List<TagAssignmentDataObject> mPackageTagAssignments;

	private String mTests;

	private String mTestLevel;

	private String mVersionSyntax;

	private Timestamp mCreatedOn;

	private String mCreatedBy;

	private Timestamp mUpdatedOn;

	private String mUpdatedBy;

	private Integer mVersionNumber;

	/**
	 * @return the projectPackageId
	 */
	public Long getProjectPackageId() {
		return mProjectPackageId;
	}

	/**
	 * @param pProjectPackageId the projectPackageId to set
	 */
	public void setProjectPackageId(Long pProjectPackageId) {
		mProjectPackageId = pProjectPackageId;
	}

	/**
	 * @return the description
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getDescription() {
		return mDescription;
	}

	/**
	 * @param pDescription the description to set
	 */
	public void setDescription(String pDescription) {
		mDescription = pDescription;
	}

	/**
	 * @return the excludePath
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getExcludePath() {
		return mExcludePath;
	}

	/**
	 * @param pExcludePath the excludePath to set
	 */
	public void setExcludePath(String pExcludePath) {
		mExcludePath = pExcludePath;
	}

	/**
	 * @return the includePath
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getIncludePath() {
		return mIncludePath;
	}

	/**
	 * @param pIncludePath the includePath to set
	 */
	public void setIncludePath(String pIncludePath) {
		mIncludePath = pIncludePath;
	}

	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return mPackageName;
	}

	/**
	 * @param pPackageName the packageName to set
	 */
	public void setPackageName(String pPackageName) {
		mPackageName = pPackageName;
	}

	/**
	 * @return the packagePath
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getPackagePath() {
		return mPackagePath;
	}

	/**
	 * @param pPackagePath the packagePath to set
	 */
	public void setPackagePath(String pPackagePath) {
		mPackagePath = pPackagePath;
	}

	/**
	 * @return the packageStatus
	 */
	public String getPackageStatus() {
		return mPackageStatus;
	}

	/**
	 * @param pPackageStatus the packageStatus to set
	 */
	public void setPackageStatus(String pPackageStatus) {
		mPackageStatus = pPackageStatus;
	}

	/**
	 * @return the packageType
	 */
	public String getPackageType() {
		return mPackageType;
	}

	/**
	 * @param pPackageType the packageType to set
	 */
	public void setPackageType(String pPackageType) {
		mPackageType = pPackageType;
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
	 * @param pPackageFiles the packageFiles to set
	 */
	public void setPackageFiles(List<ProjectPackageFileDataObject> pPackageFiles) {
		mPackageFiles = pPackageFiles;
	}

	/**
	 * @return the mPackageFiles repeating package files for this package data object 
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public List<ProjectPackageFileDataObject> getPackageFiles() {
		return mPackageFiles;
	}

	public void setPackageWorkItems(List<PackageWorkItemDataObject> pPackageWorkItems) {
		mPackageWorkItems = pPackageWorkItems;
	}

	public List<PackageWorkItemDataObject> getPackageWorkItems() {
		return mPackageWorkItems;
	}

	/**
	 * @return the tests
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getTests() {
		return mTests;
	}

	/**
	 * @param pTests the tests to set
	 */
	public void setTests(String pTests) {
		mTests = pTests;
	}

	/**
	 * @return the testLevel
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getTestLevel() {
		return mTestLevel;
	}

	/**
	 * @param pTestLevel the testLevel to set
	 */
	public void setTestLevel(String pTestLevel) {
		mTestLevel = pTestLevel;
	}

	/**
	 * @return the versionSyntax
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getVersionSyntax() {
		return mVersionSyntax;
	}

	/**
	 * @param pVersionSyntax the versionSyntax to set
	 */
	public void setVersionSyntax(String pVersionSyntax) {
		mVersionSyntax = pVersionSyntax;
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

	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), pEnvironment);
	}

	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), pEnvironment);
	}

	/**
	 * Loads the owning project through the project graph loader, keyed by the project id.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<ProjectDataObject> getProject(DataFetchingEnvironment pEnvironment) {
		DataLoader<Long, ProjectDataObject> loader = pEnvironment.getDataLoader(ProjectGraph.singleton().getGraphKey());
		return loader.load(getProjectId(), pEnvironment);
	}

	/**
	 * @param pPackageTagAssignments the packageTagAssignments to set
	 */
	public void setPackageTagAssignments(List<TagAssignmentDataObject> pPackageTagAssignments) {
		mPackageTagAssignments = pPackageTagAssignments;
	}

	/**
	 * @return the {@link TagAssignmentDataObject} for the project asset
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public List<TagAssignmentDataObject> getPackageTagAssignments() {
		if (mPackageTagAssignments == null) {
			/*
			 * The tag assignments may not have been retrieved; in that case an empty collection is used
			 */
			mPackageTagAssignments = new ArrayList<TagAssignmentDataObject>();
		}
		return mPackageTagAssignments;
	}

	/**
	 * @param pEnv DataFetchingEnvironment
	 * @return {@link TagDataObject} list for the Project asset
	 */
	public CompletableFuture<List<TagDataObject>> getTags(DataFetchingEnvironment pEnv) {
		List<Long> tagIds = this.getPackageTagAssignments().stream().map(assign -> assign.getTagId()).collect(Collectors.toList());
		DataLoader<Long, TagDataObject> loader = pEnv.getDataLoader(TagGraph.singleton().getGraphKey());
		return loader.loadMany(tagIds);
	}
}
