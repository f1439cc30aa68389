/*
 * Holds one link between an endpoint and an instance, by id, with audit fields and a list of
 * InstEndpointRscTypeDataObject children. Besides plain accessors, getEndpoint resolves the
 * endpoint object during a GraphQL fetch. It takes the DataLoader registered under EndpointGraph's
 * graph key and asks it for the stored endpoint id, so loads for many rows can be batched. The
 * endpoint id must therefore be set before getEndpoint is called.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.topology.EndpointGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class InstEndpointDataObject extends FlexDataObject {

	private static final long serialVersionUID = -4902312680459019332L;

	private Long mInstEndpointId;
	private Long mEndpointId;
	private Long mInstanceId;
	
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;
	
	private List<InstEndpointRscTypeDataObject> mInstEndpointRscTypes;
	
	public Long getInstEndpointId() {
		return mInstEndpointId;
	} 

	/**
	 * The setter for the link's own id is annotated ignore = true in the GraphQL input metadata.
	 * The setter itself still stores any value passed to it.
	 */
	@GraphInputFieldMeta(ignore = true)
	public void setInstEndpointId(Long pInstEndpointId) {
		this.mInstEndpointId = pInstEndpointId;
	}

	public Long getEndpointId() {
		return mEndpointId;
	}

	public void setEndpointId(Long pEndpointId) {
		this.mEndpointId = pEndpointId;
	}

	public Long getInstanceId() {
		return mInstanceId;
	}

	public void setInstanceId(Long pInstanceId) {
		this.mInstanceId = pInstanceId;
	}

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

	@GraphQueryFieldMeta(nullable=true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}

	/**
	 * The children list is annotated required = true in the input metadata. The setter keeps the
	 * caller's list reference, so later changes to that list show through getInstEndpointRscTypes.
	 */
	@GraphInputFieldMeta(required = true)
	public void setInstEndpointRscTypes(List<InstEndpointRscTypeDataObject> pInstEndpointRscTypes) {
		mInstEndpointRscTypes = pInstEndpointRscTypes;
	}

	public List<InstEndpointRscTypeDataObject> getInstEndpointRscTypes() {
		return mInstEndpointRscTypes;
	}

	/**
	 * Unlike the plain getters, this method takes the DataFetchingEnvironment and returns a future
	 * rather than the object. It is marked skipSchema in the query metadata.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<EndpointDataObject> getEndpoint(DataFetchingEnvironment pEnvironment) {
		// The loader is looked up by EndpointGraph's graph key, so a loader must already be
		// registered under that key in this environment.
		DataLoader<Long, EndpointDataObject> dl = pEnvironment.getDataLoader(EndpointGraph.singleton().getGraphKey());
		// The current getEndpointId() is queued as the key, with the environment as key context.
		// The id is read at call time, so with endpoint id 42 the future completes with endpoint
		// 42 once the loader dispatches its batch.
		return dl.load(getEndpointId(), pEnvironment);
	}
}
