/*
 * Describes one package object within a post-refresh project entry: file path, hash, SCM revision,
 * sequence number, destructive flag and several ids. Besides plain accessors it exposes
 * getProjectVersion, which resolves the stored project version id into a full
 * ProjectVersionDataObject through a GraphQL DataLoader instead of querying directly. As a result,
 * many package objects in one request can share batched lookups.
 */
package jaltenix.fd.model.pojos.postrefresh;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.project.ProjectVersionGraph;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;
import jaltenix.ff.common.core.pojos.BasePOJO;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class PostRefreshPackageObject extends BasePOJO {

	private static final long serialVersionUID = 8337593190933200175L;

	public PostRefreshPackageObject()
	{
	
	}
	
	public void setFilePath(String pFilePath){
		mFilePath = pFilePath;
	}
	
	public String getFilePath(){
		return mFilePath;
	}
	
	public void setSequenceNumber(Integer pSequenceNumber){
		mSequenceNumber = pSequenceNumber;
	}
	public Integer getSequenceNumber(){
		return mSequenceNumber;
	}
	
	public void setHash(String pHash){
		mHash = pHash;
	}
	
	public String getHash(){
		return mHash;
	}
	
	public void setScmRevision(String pSCMRevision){
		mScmRevision = pSCMRevision;
	}
	
	public String getScmRevision(){
		return mScmRevision;
	}
	
	public void setProjectObjectId(Long pProjectObjectId){
		mProjectObjectId = pProjectObjectId;
	}
	
	public Long getProjectObjectId(){
		return mProjectObjectId;
	}
	
	public void setPackageObjectId(Long pFromPackageObjectId){
		mPackageObjectId = pFromPackageObjectId;
	}
	
	public Long getPackageObjectId(){
		return mPackageObjectId;
	}
	
	public void setDestructive(Boolean pDestructive){
		mDestructive = pDestructive;
	}
	
	public Boolean getDestructive(){
		return mDestructive;
	}
	
	public void setProjectVersionId(Long pProjectVersionId){
		mProjectVersionId = pProjectVersionId;
	}
	
	public Long getProjectVersionId(){
		return mProjectVersionId;
	}
	
	public void setProjectId(Long pProjectId){
		mProjectId = pProjectId;
	}
	
	public Long getProjectId(){
		return mProjectId;
	}
	
	/**
	 * Gets the project version of this package object.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<ProjectVersionDataObject> getProjectVersion(DataFetchingEnvironment pDataFetchingEnvironment)
	{
		// Fetches the loader that this request's environment holds under the project version graph
		// key; a loader must be registered there for this call to work.
		DataLoader<Long, ProjectVersionDataObject> loader = pDataFetchingEnvironment.getDataLoader(ProjectVersionGraph.singleton().getGraphKey());
		// Queues the id for loading and returns a future that completes when the loader
		// dispatches; the environment is passed as the per-key context.
		return loader.load(getProjectVersionId(), pDataFetchingEnvironment);
	}
	
	
	private String mFilePath;
	
	private String mHash;
	
	private String mScmRevision;
	
	private Integer mSequenceNumber;	
	/**
	 * Boxed Boolean, so null, true and false are three distinct states; callers that unbox it must
	 * handle null.
	 */
	private Boolean mDestructive;
	
	private Long mProjectObjectId;
	
	private Long mPackageObjectId;
	private Long mProjectVersionId;
	private Long mProjectId;
}
