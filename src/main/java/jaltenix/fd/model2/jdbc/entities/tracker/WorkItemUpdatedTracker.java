/*
 * After commit, publishes a WORKITEM_UPDATED webhook built from the held work item row's getEvent,
 * passing true where the created tracker passes false. isDuplicate counts another
 * WorkItemUpdatedTracker for the same work item id as a duplicate and otherwise defers to the base
 * check.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.jdbc.entities.FlxWorkItemDBRow;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class WorkItemUpdatedTracker extends FlexDBRowCommitTracker {

	private static final String CLZ_NAM = WorkItemUpdatedTracker.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private FlxWorkItemDBRow mFlxWorkItemDBRow;

	public WorkItemUpdatedTracker(FlxWorkItemDBRow pFlxWorkItemDBRow) {
		mFlxWorkItemDBRow = pFlxWorkItemDBRow;
	}

	@Override
	public void afterCommit() {
		// Base commit handling runs before the webhook is handed to AsyncAPICall.
		super.afterCommit();
		
		// Webhook
		AsyncAPICall.singleton().publishOutgoingWebhook(mFlxWorkItemDBRow.getEvent(EventTypeEnum.WORKITEM_UPDATED, true), EventTypeEnum.WORKITEM_UPDATED);
	}

	@Override
	public boolean isDuplicate(FlexDBRowCommitTracker pOtherTracker) {
		// Only a tracker of this same class can match here. A WorkItemCreatedTracker for the same
		// item is not a duplicate by this test.
		if (pOtherTracker instanceof WorkItemUpdatedTracker) {
			WorkItemUpdatedTracker other = (WorkItemUpdatedTracker) pOtherTracker;
			// Example: ids 42 and 42 return true at once; ids 42 and 43 fall through to
			// super.isDuplicate.
			if (FlexCommonUtils.areEqual(other.mFlxWorkItemDBRow.getWorkItemId(), mFlxWorkItemDBRow.getWorkItemId())) {
				return true;
			}
		}
		return super.isDuplicate(pOtherTracker);
	}
}
