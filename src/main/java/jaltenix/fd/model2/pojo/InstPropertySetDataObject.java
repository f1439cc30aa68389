/*
 * Holds one link between an instance id and a property set id, with a manual flag, audit columns
 * and a version number. Besides plain accessors, getPropertySet resolves the linked property set
 * asynchronously through a GraphQL DataLoader. That lets many rows asked for in one query be
 * fetched in a batch rather than one at a time.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.fd.model2.graphql.graph.jdbc.propertysets.PropertySetGraph;

import graphql.schema.DataFetchingEnvironment;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class InstPropertySetDataObject extends FlexDataObject
{
	private static final long serialVersionUID = -19200656881214768L;
	private Long mInstanceId;
	private Long mPropertySetId;
	/**
	 * Boxed Boolean, so it may be null as well as true or false; its getter is marked nullable to
	 * match.
	 */
	private Boolean mIsManual;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
    private Timestamp mUpdatedOn;
	private String mUpdatedBy;
    private Integer mVersionNumber;

	public Long getInstanceId() {
		return mInstanceId;
	}

	public void setInstanceId(Long pInstanceId) {
		this.mInstanceId = pInstanceId;
	}

	public Long getPropertySetId() {
		return mPropertySetId;
	}

	public void setPropertySetId(Long pPropertySetId) {
		this.mPropertySetId = pPropertySetId;
	}

	public void setIsManual(Boolean pIsManual) {
		this.mIsManual = pIsManual;
	}

	@GraphQueryFieldMeta(nullable = true)
	public Boolean getIsManual()
	{
		return mIsManual;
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

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber()
	{
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber)
	{
		mVersionNumber = pVersionNumber;
	}
	/**
	 * Takes the loader registered under the property set graph's key from the request environment
	 * and queues the current propertySetId on it, passing the environment as key context. The
	 * future completes when the loader dispatches its batch. A loader must be registered under
	 * that key, and propertySetId should be set before this is called.
	 */
	public CompletableFuture<PropertySetDataObject> getPropertySet(DataFetchingEnvironment pEnvironment)
	{
		DataLoader<Long, PropertySetDataObject> loader = pEnvironment.getDataLoader(PropertySetGraph.singleton().getGraphKey());
		return loader.load(getPropertySetId(), pEnvironment);
	}
}
