/*
 * Holds one comment on a work item: its id, text, owning work item id and audit fields. The two
 * resolver methods turn the created-by and updated-by names into user objects through the
 * usersByName DataLoader of the GraphQL environment. Comments fetched together therefore have
 * their users loaded in one batch rather than one call each.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import graphql.schema.DataFetchingEnvironment;

import java.sql.Timestamp;
import java.util.concurrent.CompletableFuture;

import org.dataloader.DataLoader;

public class FlxWorkItemCommentDataObject extends FlexDataObject {

	private Long mFlxWorkItemCommentId;
	private String mCommentText;
	/**
	 * Id of the work item the comment belongs to, stored as a plain key; no resolver here fetches
	 * the work item itself.
	 */
	private Long mFlxWorkItemId;
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	private Integer mVersionNumber;

	public Long getFlxWorkItemCommentId() {
		return mFlxWorkItemCommentId;
	}

	public void setFlxWorkItemCommentId(Long pFlxWorkItemCommentId) {
		mFlxWorkItemCommentId = pFlxWorkItemCommentId;
	}

	public String getCommentText() {
		return mCommentText;
	}

	public void setCommentText(String pCommentText) {
		mCommentText = pCommentText;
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
		// Queues the creator's name with the usersByName loader, passing the environment as key
		// context; the future completes when the loader dispatches.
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
		// Same lookup, keyed by the updated-by name.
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
}
