/*
 * Represents one project entry in a release definition, with audit columns, as mutable boxed
 * fields: build environment, deploy priority, group, package, project and stream. Besides the
 * plain accessors, six methods take the GraphQL DataFetchingEnvironment and turn a stored key into
 * a related object. Each one fetches a named DataLoader from the environment, asks it to load that
 * key, and returns the loader's CompletableFuture. These resolver methods are flagged skipSchema
 * and need the matching loaders registered for the request. The ID or user-name field must be set
 * before they run, since its current value is the key that gets sent.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.environment.EnvironmentGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectBranchGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectGraph;
import jaltenix.fd.model2.graphql.graph.jdbc.release.ReleaseGraph;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class RelProjectDataObject extends FlexDataObject  {
	private static final long serialVersionUID = -1069169352187170248L;
	private Long mRelProjectId;
	private Long mBuildEnvironmentId;
	private Integer mDeployPriority;
	private String mGroupName;
	private String mPackageName;
	private Long mProjectId;
	private Long mProjectStreamId;
	private Long mRelDefinitionId;
	private java.sql.Timestamp mCreatedOn;
	private String mCreatedBy;
	private java.sql.Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	public RelProjectDataObject() {
	}
	
	public Long getRelProjectId() {
		return mRelProjectId;
	}
	/**
	 * The ID setter is the only setter that carries GraphInputFieldMeta(ignore = true); every
	 * other setter is unannotated.
	 */
	@GraphInputFieldMeta(ignore = true)
	public void setRelProjectId(Long pRelProjectId) {
		this.mRelProjectId = pRelProjectId;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Long getBuildEnvironmentId() {
		return mBuildEnvironmentId;
	}
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<EnvironmentDataObject> getBuildEnvironment(DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // The loader must be registered under EnvironmentGraph's graph key for this request.
        DataLoader<Long, EnvironmentDataObject> loader = pDataFetchingEnvironment.getDataLoader(EnvironmentGraph.singleton().getGraphKey());
        // Passing the environment as key context lets the batch loader read per-key fetch details
        // alongside the ID.
        return loader.load(getBuildEnvironmentId(), pDataFetchingEnvironment);
    }
	public void setBuildEnvironmentId(Long pBuildEnvironmentId) {
		this.mBuildEnvironmentId = pBuildEnvironmentId;
	}
	
	
	/**
	 * Deploy priority is a boxed Integer with no range or ordering check here.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getDeployPriority() {
		return mDeployPriority;
	}
	public void setDeployPriority(Integer pDeployPriority) {
		this.mDeployPriority = pDeployPriority;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public String getGroupName() {
		return mGroupName;
	}
	public void setGroupName(String pGroupName) {
		this.mGroupName = pGroupName;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public String getPackageName() {
		return mPackageName;
	}
	public void setPackageName(String pPackageName) {
		this.mPackageName = pPackageName;
	}
	
	
	public Long getProjectId() {
		return mProjectId;
	}
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<ProjectDataObject> getProject(DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // This follows the same pattern as getBuildEnvironment, keyed by project ID through
        // ProjectGraph's loader.
        DataLoader<Long, ProjectDataObject> loader = pDataFetchingEnvironment.getDataLoader(ProjectGraph.singleton().getGraphKey());
        return loader.load(getProjectId(), pDataFetchingEnvironment);
    }
	public void setProjectId(Long pProjectId) {
		this.mProjectId = pProjectId;
	}
	
	
	public Long getProjectStreamId() {
		return mProjectStreamId;
	}
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<ProjectStreamDataObject> getProjectStream(DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // The stream is fetched through ProjectBranchGraph's loader, not a stream-named graph. The
        // generic getDataLoader call does not check the Long-to-ProjectStreamDataObject typing, so
        // that loader must really produce stream objects for stream IDs.
        DataLoader<Long, ProjectStreamDataObject> loader = pDataFetchingEnvironment.getDataLoader(ProjectBranchGraph.singleton().getGraphKey());
        return loader.load(getProjectStreamId(), pDataFetchingEnvironment);
    }
	public void setProjectStreamId(Long pProjectStreamId) {
		this.mProjectStreamId = pProjectStreamId;
	}
	
	
	public Long getRelDefinitionId() {
		return mRelDefinitionId;
	}
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<RelDefinitionDataObject> getRelease(DataFetchingEnvironment pDataFetchingEnvironment)
    {
        // The release definition is loaded by its ID through ReleaseGraph's loader, typed as
        // RelDefinitionDataObject under the same unchecked generic lookup.
        DataLoader<Long, RelDefinitionDataObject> loader = pDataFetchingEnvironment.getDataLoader(ReleaseGraph.singleton().getGraphKey());
        return loader.load(getRelDefinitionId(), pDataFetchingEnvironment);
    }
	public void setRelDefinitionId(Long pRelDefinitionId) {
		this.mRelDefinitionId = pRelDefinitionId;
	}
	
	
	/**
	 * READ_ONLY applies only to the OpenAPI schema; the setters stay public.
	 */
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public java.sql.Timestamp getCreatedOn() {
		return mCreatedOn;
	}
	public void setCreatedOn(java.sql.Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}
	
	
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}
	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}
	
	
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public java.sql.Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}
	public void setUpdatedOn(java.sql.Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}
	
	
	@io.swagger.v3.oas.annotations.media.Schema(accessMode = io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}
	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}
	
	
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}
	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}

	/**
	 * Get the user that created this object, if available.
	 *
	 * @param pEnvironment the environment
	 * @return the created by user
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getCreatedByUser(DataFetchingEnvironment pEnvironment) {
		// Users are looked up by name, not ID: the key is the createdBy string itself, sent
		// through the loader registered as usersByName.
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), pEnvironment);
	}

	/**
	 * Get the user that updated this object, if available.
	 *
	 * @param pEnvironment the environment
	 * @return the updated by user
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(DataFetchingEnvironment pEnvironment) {
		DataLoader<String, FdUserDataObject> loader = pEnvironment.getDataLoader("usersByName");
		// This uses the same usersByName loader as getCreatedByUser, so when the creator and
		// updater names are equal, both fields request the same key.
		return loader.load(getUpdatedBy(), pEnvironment);
	}
}
