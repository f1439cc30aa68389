/*
 * After commit, publishes a WORKITEM_CREATED webhook whose payload comes from the held work item
 * row's getEvent. isDuplicate counts another WorkItemCreatedTracker for the same work item id as a
 * duplicate and otherwise defers to the base check. Repeated creation trackers for one item
 * therefore compare as duplicates.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemDBRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class WorkItemCreatedTracker extends FlexDBRowCommitTracker {

	private static final String CLZ_NAM = WorkItemCreatedTracker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private FlxWorkItemDBRow mFlxWorkItemDBRow;

	public WorkItemCreatedTracker(FlxWorkItemDBRow pFlxWorkItemDBRow) {
		mFlxWorkItemDBRow = pFlxWorkItemDBRow;
	}

	@Override
	public void afterCommit() {
		// Base commit handling runs before the webhook is handed to AsyncAPICall.
		super.afterCommit();
		
		// Webhook
		AsyncAPICall.singleton().publishOutgoingWebhook(mFlxWorkItemDBRow.getEvent(EventTypeEnum.WORKITEM_CREATED, false), EventTypeEnum.WORKITEM_CREATED);
	}

	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		// Only a tracker of this same class can match here. A WorkItemUpdatedTracker for the same
		// item is not a duplicate by this test and goes to super.isDuplicate.
		if (pOtherTracker instanceof WorkItemCreatedTracker) {
			WorkItemCreatedTracker other = (WorkItemCreatedTracker) pOtherTracker;
			// Example: ids 42 and 42 return true at once; ids 42 and 43 fall through to
			// super.isDuplicate.
			if (FlexCommonUtils.areEqual(other.mFlxWorkItemDBRow.getWorkItemId(), mFlxWorkItemDBRow.getWorkItemId())) {
				return true;
			}
		}
		return super.isDuplicate(pOtherTracker);
	}
}
