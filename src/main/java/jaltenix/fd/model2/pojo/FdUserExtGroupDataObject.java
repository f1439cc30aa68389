/*
 * Records one user's membership in one group, with audit columns, and resolves the group for
 * GraphQL through a DataLoader. FdUserDataObject holds a list of these as its external user
 * groups.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.group.GroupGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FdUserExtGroupDataObject extends FlexDataObject {

	private static final long serialVersionUID = 4633923357669420478L;

	/**
	 * Both ids are boxed and start null; nothing here checks that either one refers to an existing
	 * user or group.
	 */
	private Long mUserId;
	private Long mGroupId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public FdUserExtGroupDataObject() {

	}

	public Long getUserId() {
		return mUserId;
	}

	public void setUserId(Long pMUserId) {
		this.mUserId = pMUserId;
	}

	public Long getGroupId() {
		return mGroupId;
	}

	public void setGroupId(Long pMGroupId) {
		this.mGroupId = pMGroupId;
	}

	/**
	 * READ_ONLY marks the audit values as response-only in the OpenAPI schema, while the public
	 * setters still let server code fill them.
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pMCreatedOn) {
		this.mCreatedOn = pMCreatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pMCreatedBy) {
		this.mCreatedBy = pMCreatedBy;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pMUpdatedOn) {
		this.mUpdatedOn = pMUpdatedOn;
	}

	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pMUpdatedBy) {
		this.mUpdatedBy = pMUpdatedBy;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pMVersionNumber) {
		this.mVersionNumber = pMVersionNumber;
	}
	/**
	 * Looks up the loader under the key from GroupGraph's singleton, the same key
	 * FdRealmGroupMapDataObject uses. It loads by the stored group id with the environment as key
	 * context, so a loader must be registered under that key for the request.
	 */
	@GraphQueryFieldMeta(skipSchema = true)
	public CompletableFuture<FdGroupDataObject> getGroup(DataFetchingEnvironment pEnvironment) {
		DataLoader<Long, FdGroupDataObject> loader = pEnvironment.getDataLoader(GroupGraph.singleton().getGraphKey());
		return loader.load(getGroupId(), pEnvironment);
	}
}
