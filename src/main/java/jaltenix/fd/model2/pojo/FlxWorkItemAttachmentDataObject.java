/*
 * Links one attachment to one work item by id, with audit fields, for GraphQL. Three resolver
 * methods turn stored keys into futures through DataLoaders taken from the environment: the
 * created-by and updated-by names go to usersByName, and the attachment id goes to attachmentMeta.
 * Many rows that resolve the same kind of field are therefore loaded in batches.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FlxWorkItemAttachmentDataObject extends FlexDataObject {

	/**
	 * Key that getAttachment uses to fetch the attachment's details; only the id is stored here.
	 */
	private Long mAttachmentId;
	private Long mFlxWorkItemId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public Long getAttachmentId() {
		return mAttachmentId;
	}

	public void setAttachmentId(Long pAttachmentId) {
		mAttachmentId = pAttachmentId;
	}

	public Long getFlxWorkItemId() {
		return mFlxWorkItemId;
	}

	public void setFlxWorkItemId(Long pFlxWorkItemId) {
		mFlxWorkItemId = pFlxWorkItemId;
	}

	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	// Resolver method
	public CompletableFuture<FdUserDataObject> getCreatedByUser(final DataFetchingEnvironment environment) {
		// Looks up the creator by user name through usersByName, with the environment as key
		// context; the future completes after the loader dispatches its batch.
		final DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getCreatedBy(), environment);
	}

	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
	}

	// Resolver method
	public CompletableFuture<FdUserDataObject> getUpdatedByUser(final DataFetchingEnvironment environment) {
		// Same as getCreatedByUser, but keyed by the updated-by name.
		final DataLoader<String, FdUserDataObject> loader = environment.getDataLoader("usersByName");
		return loader.load(getUpdatedBy(), environment);
	}

	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

	// Resolver method
	public CompletableFuture<AttachmentDataObject> getAttachment(final DataFetchingEnvironment environment) {
		// Loads the attachment's details by attachment id through the attachmentMeta loader, whose
		// Long key type matches mAttachmentId.
		final DataLoader<Long, AttachmentDataObject> loader = environment.getDataLoader("attachmentMeta");
		return loader.load(getAttachmentId(), environment);
	}
}
