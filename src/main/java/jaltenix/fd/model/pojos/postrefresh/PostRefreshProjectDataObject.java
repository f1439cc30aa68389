/*
 * Holds one project's part of a post-refresh request: identity, path, partial-deploy flag,
 * priority, and two parallel views, sync and refresh, each with its own package object list and
 * project version id. The two getters that take a DataFetchingEnvironment turn either version id
 * into a ProjectVersionDataObject through the same project version DataLoader. They return
 * futures, so lookups across many projects can be batched. Lists are stored by reference and may
 * be null until set.
 */
package jaltenix.fd.model.pojos.postrefresh;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectVersionGraph;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.ff.common.core.pojos.BasePOJO;

import graphql.schema.DataFetchingEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class PostRefreshProjectDataObject extends BasePOJO
{
	private static final long serialVersionUID = 2752605516575497700L;

	public PostRefreshProjectDataObject()
	{

	}
	
    public void setProjectId(Long pProjectId){
    	mProjectId = pProjectId;
    }
    
    public Long getProjectId(){
    	return mProjectId;
    }
    
    public void setProjectName(String pProjectName){
    	mProjectName = pProjectName;
    }
    
    public String getProjectName(){
    	return mProjectName;
    }
    
    public void setProjectPath(String pProjectPath){
    	mProjectPath = pProjectPath;
    }
    
    public String getProjectPath(){
    	return mProjectPath;
    }
    
    /**
     * Boxed, so null is possible and distinct from false.
     */
    public void setIsPartialDeploy(Boolean pIsPartialDeploy){
    	mIsPartialDeploy = pIsPartialDeploy;
    }
	
	public Boolean getIsPartialDeploy(){
		return mIsPartialDeploy;
	}
	
	public void setSyncPackageObjects(List<PostRefreshPackageObject> pSyncPackageObjects){
		mSyncPackageObjects = pSyncPackageObjects;
	}
	
	public List<PostRefreshPackageObject> getSyncPackageObjects(){
		return mSyncPackageObjects;
	}
	
	public void setRefreshPackageObjects(List<PostRefreshPackageObject> pRefreshPackageObjects){
		mRefreshPackageObjects = pRefreshPackageObjects;
	}
	
	public List<PostRefreshPackageObject> getRefreshPackageObjects(){
		return mRefreshPackageObjects;		
	}
		
	public void setSyncProjectVersionId(Long pSyncProjectVersionId){
		mSyncProjectVersionId = pSyncProjectVersionId;
	}
	
	public Long getSyncProjectVersionId(){
		return mSyncProjectVersionId;
	}
	
	public void setRefreshProjectVersionId(Long pRefreshProjectVersionId){
		mRefreshProjectVersionId = pRefreshProjectVersionId;
	}
	
	public Long getRefreshProjectVersionId(){
		return mRefreshProjectVersionId;
	}
		
	/**
	 * Stores the given sort number as the priority; being an Integer, it may stay null.
	 */
	public void setPriority(Integer pSortNumber)
	{
		mPriority = pSortNumber;
	}
	
	public Integer getPriority()
	{
		return mPriority;
	}
	
	@Override
	public String toString()
	{
		// Prints only id and name; null fields show as the text null through String.format.
		return String.format("Project: %s, Name: %s", mProjectId, mProjectName);
	}

	/**
	 * Gets the sync project version of this project.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<ProjectVersionDataObject> getSyncProjectVersion(DataFetchingEnvironment pDataFetchingEnvironment)
	{
		// Needs a loader registered under the project version graph key in this request's
		// environment.
		DataLoader<Long, ProjectVersionDataObject> loader = pDataFetchingEnvironment.getDataLoader(ProjectVersionGraph.singleton().getGraphKey());
		// Resolves the sync version id, not the refresh one; the future completes when the loader
		// dispatches.
		return loader.load(getSyncProjectVersionId(), pDataFetchingEnvironment);
	}
	
	/**
	 * Gets the refresh project version of this project.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<ProjectVersionDataObject> getRefreshProjectVersion(DataFetchingEnvironment pDataFetchingEnvironment)
	{
		// Same loader as the sync lookup, so the sync and refresh versions of many projects can
		// share one batch.
		DataLoader<Long, ProjectVersionDataObject> loader = pDataFetchingEnvironment.getDataLoader(ProjectVersionGraph.singleton().getGraphKey());
		return loader.load(getRefreshProjectVersionId(), pDataFetchingEnvironment);
	}
	
	private List<PostRefreshPackageObject> mSyncPackageObjects;
	private List<PostRefreshPackageObject> mRefreshPackageObjects;	
	private Long mProjectId;
	private String mProjectName;
	private String mProjectPath;
	private Boolean mIsPartialDeploy;
		
	private Long mSyncProjectVersionId;
	private Long mRefreshProjectVersionId;
	
	private Integer mPriority;
}
