/*
 * Holds one dependency record, linking a project object to the object it depends on, along with
 * audit and version fields. Instances are filled either through the setters or by copying a
 * dependency pojo in the second constructor. The three future-returning methods resolve related
 * users and the dependent object type through DataLoaders taken from the GraphQL
 * DataFetchingEnvironment, so lookups for many records can be batched. The audit getters carry a
 * read-only Schema access mode.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.pojos.project.ProjectObjectDependencyPojo;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.objecttypes.ObjectTypeGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class ProjectObjectDependenciesDataObject extends FlexDataObject {

	private static final long serialVersionUID = 2240293875551042527L;

	private Long mProjectObjectDependencyId;

	private String mDependentObjectPath;

	/**
	 * Key passed to the object-type DataLoader in getDependentObjectType, which therefore loads
	 * whatever id is stored here.
	 */
	private Long mDependentObjectTypeId;

	private Long mDependentProjectObjectId;

	/**
	 * Id of the object that owns this dependency, as opposed to mDependentProjectObjectId, the
	 * object depended on.
	 */
	private Long mProjectObjectId;

	private Timestamp mCreatedOn;

	private String mCreatedBy;

	private Timestamp mUpdatedOn;

	private String mUpdatedBy;

	private Integer mVersionNumber;

	/**
	 * Leaves every field null so that a caller can populate the object through the setters.
	 */
	public ProjectObjectDependenciesDataObject() {
	}

	/**
	 * Copies only the path, type id and the two object ids; the dependency id, audit fields and
	 * version number stay null until set separately. A null pojo throws NullPointerException at
	 * the first getter call.
	 */
	public ProjectObjectDependenciesDataObject(ProjectObjectDependencyPojo pDependencyPojo) {
		super();
		mDependentObjectPath = pDependencyPojo.getDependentObjectPath();
		mDependentObjectTypeId = pDependencyPojo.getDependentObjectTypeId();
		mDependentProjectObjectId = pDependencyPojo.getDependentProjectObjectId();
		mProjectObjectId = pDependencyPojo.getProjectObjectId();
	}

	/**
	 * @return the projectObjectDependencyId
	 */
	public Long getProjectObjectDependencyId() {
		return mProjectObjectDependencyId;
	}

	/**
	 * @param pProjectObjectDependencyId the projectObjectDependencyId to set
	 */
	public void setProjectObjectDependencyId(Long pProjectObjectDependencyId) {
		mProjectObjectDependencyId = pProjectObjectDependencyId;
	}

	/**
	 * @return the dependentObjectPath
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getDependentObjectPath() {
		return mDependentObjectPath;
	}

	/**
	 * @param pDependentObjectPath the dependentObjectPath to set
	 */
	public void setDependentObjectPath(String pDependentObjectPath) {
		mDependentObjectPath = pDependentObjectPath;
	}

	/**
	 * @return the dependentObjectTypeId
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getDependentObjectTypeId() {
		return mDependentObjectTypeId;
	}

	/**
	 * @param pDependentObjectTypeId the dependentObjectTypeId to set
	 */
	public void setDependentObjectTypeId(Long pDependentObjectTypeId) {
		mDependentObjectTypeId = pDependentObjectTypeId;
	}

	/**
	 * @return the dependentProjectObjectId
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Long getDependentProjectObjectId() {
		return mDependentProjectObjectId;
	}

	/**
	 * @param pDependentProjectObjectId the dependentProjectObjectId to set
	 */
	public void setDependentProjectObjectId(Long pDependentProjectObjectId) {
		mDependentProjectObjectId = pDependentProjectObjectId;
	}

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
	 * Fetches the loader registered as "usersByName" and queues the createdBy name as its key. The
	 * future completes only when that loader dispatches its batch, not when this method returns.
	 */
	public CompletableFuture<FdUserDataObject> getCreatedByUser(final DataFetchingEnvironment environment) {
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), environment);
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
	 * Uses the same "usersByName" loader as getCreatedByUser, so creator and updater lookups can
	 * share one batch. The key is the updatedBy name.
	 */
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(final DataFetchingEnvironment environment) {
		DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), environment);
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

	/**
	 * @return {@link ObjectTypeDataObject} data object
	 */
	public CompletableFuture<ObjectTypeDataObject> getDependentObjectType(final DataFetchingEnvironment environment) {
		// The loader name comes from the ObjectTypeGraph singleton's graph key, so this must match
		// the key under which that loader was registered in the environment, or getDataLoader
		// finds no loader.
		DataLoader<Long, ObjectTypeDataObject> loader = environment.getDataLoader(ObjectTypeGraph.singleton().getGraphKey());
		return loader.load(getDependentObjectTypeId(), environment);
	}

}
