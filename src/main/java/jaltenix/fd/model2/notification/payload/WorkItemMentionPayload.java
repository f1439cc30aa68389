package jaltenix.fd.model2.notification.payload;

import jaltenix.fd.model2.pojo.WorkItemDataObject;

/**
 * Payload class that represents a comment posted for a Work Item mentioning specific users.
 * 
 */
public class WorkItemMentionPayload extends SimpleNotificationPayload {
	
	private WorkItemDataObject mWorkItem;
	private String mComment;
	private String mCommentBy;
	
	public WorkItemMentionPayload(WorkItemDataObject pWorkItem, String pCommentText, String pCommentBy) {
		super(pWorkItem.getWorkItemId());
		mWorkItem = pWorkItem;
		mComment = pCommentText;
		mCommentBy = pCommentBy;
	} /* END Constructor */
		
	public WorkItemDataObject getWorkItem() {
		return mWorkItem;
	} /* END getWorkItem() Function */
	
	public String getComment() {
		return mComment;
	} /* END getComment() Function */
	
	public String getCommentBy() {
		return mCommentBy;
	} /* END getCommentBy() Function */
	
} /* END WorkItemMentionPayload() Class */
