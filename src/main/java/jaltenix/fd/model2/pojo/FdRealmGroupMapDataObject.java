/*
 * Links one realm group id to one group id and resolves that group for GraphQL through a
 * DataLoader.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.graph.jdbc.group.GroupGraph;

import graphql.schema.DataFetchingEnvironment;

import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FdRealmGroupMapDataObject extends FlexDataObject {

	private static final long serialVersionUID = 4409423023807841907L;
	
	private Long mRealmGroupId;
	private Long mFdGroupId;

	public FdRealmGroupMapDataObject() {

	}

	public Long getRealmGroupId() {
		return mRealmGroupId;
	}

	public void setRealmGroupId(Long pMRealmGroupId) {
		this.mRealmGroupId = pMRealmGroupId;
	}

	public Long getFdGroupId() {
		return mFdGroupId;
	}

	public void setFdGroupId(Long pMFdGroupId) {
		this.mFdGroupId = pMFdGroupId;
	}
	
	/**
	 * Takes the loader name from GroupGraph's singleton key, so the loader must be registered
	 * under that same key; the stored group id is the load key, and loads in one request are
	 * batched.
	 */
	public CompletableFuture<FdGroupDataObject> getFlexDeployGroup(DataFetchingEnvironment pEnvironment) {
		DataLoader<Long, FdGroupDataObject> dl = pEnvironment.getDataLoader(GroupGraph.singleton().getGraphKey());
		return dl.load(getFdGroupId(), pEnvironment);
	}
}
