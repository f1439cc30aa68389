/*
 * Declares two ways to publish an outgoing webhook for an event type: by the id of the affected
 * resource, or by a full FlexEvent.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model.pojos.event.FlexEvent;

/**
 * Interface for publishing outgoing webhooks for events.
 */
public interface Model2EventTracker {
	public void publishOutgoingWebhook(final Long pResourceId, final EventTypeEnum pEventType);
	public void publishOutgoingWebhook(final FlexEvent pEvent, final EventTypeEnum pEventType);
}
