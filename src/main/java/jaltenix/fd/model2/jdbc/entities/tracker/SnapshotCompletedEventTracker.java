/*
 * Carries a snapshot-completed event built before commit. Once the transaction commits, it hands
 * that event to AsyncAPICall to be published as an outgoing SNAPSHOT_COMPLETED webhook.
 */
package jaltenix.fd.model2.jdbc.entities.tracker;

import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model.pojos.event.SnapshotCompletedEvent;
import jaltenix.fd.model2.api.FlexDBRowCommitTracker;
import jaltenix.fd.model2.api.internal.AsyncAPICall;

/**
 * Once a snapshot request has been completed and committed, tracker can raise
 * snapshot_completed event
 * 
 *
 */
public class SnapshotCompletedEventTracker extends FlexDBRowCommitTracker{

	private SnapshotCompletedEvent mEvent ;
	
	public SnapshotCompletedEventTracker(SnapshotCompletedEvent pEvent) {
		mEvent = pEvent;
	}
	
	public void afterCommit() {
		super.afterCommit();
		AsyncAPICall.singleton().publishOutgoingWebhook(getEvent() , EventTypeEnum.SNAPSHOT_COMPLETED);
	}

	/**
	 * Returns the event given to the constructor. afterCommit reads the event through this getter,
	 * so a subclass overriding it changes what gets published.
	 */
	public SnapshotCompletedEvent getEvent() {
		return mEvent;
	}

}
