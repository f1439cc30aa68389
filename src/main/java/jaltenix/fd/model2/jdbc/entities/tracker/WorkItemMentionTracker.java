/*
 * After a comment commits, finds the users mentioned in its text and sends them one
 * WORK_ITEM_MENTION notification. The text is parsed first, and the method returns early when no
 * names are found. Otherwise the work item is fetched through AsyncAPICall and each mentioned
 * username is resolved to a name and email through UserDetailsCache. An anonymous
 * NotificationEvent then supplies a payload holding the work item, the parsed comment text, the
 * commenter and the recipient list. A FlexCheckedException in the try block is logged, and nothing
 * is sent.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.FlxWorkItemAPI;
import jaltenix.fd.model2.api.NotificationAPI;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.cache.UserDetailsCache;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.payload.WorkItemMentionPayload;
import jaltenix.fd.model2.notification.pojos.NotificationRecipient;
import jaltenix.fd.model2.pojo.FdUserDataObject;
import jaltenix.fd.model2.pojo.WorkItemDataObject;
import jaltenix.fd.model2.workitem.WorkItemTextParser;
import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Creates and sends out notifications to users when they are mentioned in
 * comments.
 *
 */
public class WorkItemMentionTracker extends FlexDBRowCommitTracker {

	private static final String CLZ_NAM = WorkItemMentionTracker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private Long mFlxWorkItemId;
	private String mText;
	private String mCommentByUsername;

	public WorkItemMentionTracker(Long pFlxWorkItemId, String pText, String pCommentBy) {
		mFlxWorkItemId = pFlxWorkItemId;
		mText = pText;
		mCommentByUsername = pCommentBy;
	}

	@Override
	public void afterCommit() {
		String methodName = "afterCommit";
		super.afterCommit();
		// afterCommit declares no checked exceptions, so a FlexCheckedException from any call in
		// this block must be caught here. It stops the rest of the block, so no notification goes
		// out.
		try {
			WorkItemTextParser parser = new WorkItemTextParser(mText);
			final Set<String> mentionedUserNames = parser.findMentions();
			// An empty mention set ends the method before any work item lookup or cache access
			// happens.
			if (mentionedUserNames.size() == 0) {
				LOG.logFinest(methodName, "Didn't find any mentioned users in comment, skipping notifications");
				return;
			}
			// The payload gets the parser's text rather than the raw mText held by this tracker.
			final String commentText = parser.getText();

			final WorkItemDataObject workItem = (WorkItemDataObject)AsyncAPICall.singleton().invoke(FlxWorkItemAPI.class, "getWorkItemFromFlxWorkItemId", mFlxWorkItemId);

			// There is one recipient per distinct username, because the mentions come back as a
			// Set. For example, two mentions of the same user give one recipient.
			List<NotificationRecipient> recipients = mentionedUserNames.stream()
				.map(username -> {
					FdUserDataObject mentioned = UserDetailsCache.singleton().getUserDetails(username);
					return new NotificationRecipient(mentioned.getFirstName(), mentioned.getLastName(), mentioned.getEmail());
				}).collect(Collectors.toList());
			LOG.logFinest(methodName, "Found recipients {0} for comment {1}", recipients, mFlxWorkItemId);

			// The anonymous subclass builds its payload in getPayload from values captured above.
			// That is why workItem, commentText and recipients are final or effectively final, and
			// why each call creates a new payload.
			NotificationEvent e = new NotificationEvent(NotificationEventTypeEnum.WORK_ITEM_MENTION, mFlxWorkItemId) {
				@Override
				public NotificationPayload getPayload() {
					WorkItemMentionPayload mentionPayload = new WorkItemMentionPayload(workItem, commentText, mCommentByUsername);
					mentionPayload.setRecipients(recipients);
					return mentionPayload;
				}
			};

			AsyncAPICall.singleton().invoke(NotificationAPI.class, "notify", e);
		} catch (FlexCheckedException e) {
			LOG.logSevere(methodName, "Invalid comment json. Not sending mention notifications for {0}", mText);
		}
	}
}
