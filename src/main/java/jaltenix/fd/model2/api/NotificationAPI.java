/*
 * Routes notification events to delivery media, and also sends tests and previews built from ad
 * hoc templates. notify looks up the cached templates for the event type. For each template it
 * gets a medium from NotificationMediumFactory and an event handler from
 * NotificationEventImplFactory, builds or reuses the payload, initializes the medium and sends
 * only when both medium and handler accept the payload. sendTest and preview skip the cache: they
 * build a NotificationTemplateForMedium from the request, load a preview payload for the request's
 * record ID through initializePayloadForPreview, then either send to the given recipients or
 * render the supplied template text. Each public method runs inside its own transaction, which
 * try-with-resources closes, and passes failures to handleException.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.enums.NotificationComponentEnum;
import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.NotificationMediumEnum;
import jaltenix.fd.model.pojos.notification.INotificationEventType;
import jaltenix.fd.model.pojos.notification.NotificationEvent;
import jaltenix.fd.model.pojos.notification.NotificationEventImplFactory;
import jaltenix.fd.model.pojos.notification.NotificationTemplateComponent;
import jaltenix.fd.model.pojos.notification.NotificationTemplateForMedium;
import jaltenix.fd.model2.cache.NotificationTemplateCache;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.exceptions.FlexDeployRowNotFoundException;
import jaltenix.fd.model2.notification.medium.NotificationMedium;
import jaltenix.fd.model2.notification.medium.factory.NotificationMediumFactory;
import jaltenix.fd.model2.notification.payload.NotificationPayload;
import jaltenix.fd.model2.notification.pojos.NotificationPreviewRequest;
import jaltenix.fd.model2.notification.pojos.NotificationPreviewResponse;
import jaltenix.fd.model2.notification.pojos.NotificationTestRequest;
import jaltenix.fd.model2.notification.pojos.NotificationTestResponse;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.velocity.exception.VelocityException;

public class NotificationAPI extends AbstractFlexDeployAPI {

    private static final String CLZ_NAM = NotificationAPI.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    public NotificationAPI() {

    }

    /**
     * Delivers one event through every medium template cached for its event type and returns
     * nothing. A failure in any one template leaves the loop, so templates later in the list are
     * not attempted. The exception goes to handleException after try-with-resources has already
     * closed the transaction.
     */
    public void notify(NotificationEvent pNotificationEvent) {

        String methodName = "notify";

        LOG.logInfoEntering(methodName, pNotificationEvent);

        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            List<NotificationTemplateForMedium> templateMediumList = NotificationTemplateCache.singleton().getNotificationTemplateForEvent(pNotificationEvent.getNotificationEventTypeEnum());
            if (FlexCommonUtils.isNotEmpty(templateMediumList)) {
                for (NotificationTemplateForMedium mediumTemplate : templateMediumList) {
                    NotificationMedium medium = NotificationMediumFactory.singleton().getMedium(mediumTemplate, pNotificationEvent.getNotificationEventTypeEnum());
                    INotificationEventType eventImpl = NotificationEventImplFactory.singleton().getNotificationEventImpl(pNotificationEvent, medium);
                    // The payload is read from the event on each pass and never stored back, so
                    // when the event carries none, getPayload is called again for every template,
                    // each time with this call's transaction.
                    NotificationPayload payload = pNotificationEvent.getPayload();
                    if (payload == null) {
                        payload = eventImpl.getPayload(transaction, pNotificationEvent);
                    }
                    // The medium is initialized before it is validated or used to send.
                    // medium.isValid is checked first, and eventImpl.isValid runs only when it
                    // passes, because && short-circuits.
                    medium.initialize(payload);
                    if (medium.isValid(payload) && eventImpl.isValid(payload, pNotificationEvent)) {
                        medium.send(payload);
                    }

                }
            } else {
                // An empty or null template list is not an error: the event is only logged and the
                // transaction closes unused.
                LOG.logInfo(methodName, "Skipping notification, no templates found for the event {0}", pNotificationEvent);
            }
        } catch (Exception e) {
            handleException(e);
        }

        LOG.logInfoExiting(methodName);

    }

    /**
     * Sends one message to the request's recipients, using the request's medium type and component
     * templates instead of any cached template. The payload comes from the test data ID. The
     * response carries the ID of the payload that was used, and that ID is set before sending.
     */
    public NotificationTestResponse sendTest(NotificationTestRequest pTestRequest) {
        String methodName = "sendTest";
        LOG.logInfoEntering(methodName, pTestRequest);

        NotificationTestResponse response = new NotificationTestResponse();
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            NotificationTemplateForMedium templateMedium = getTestTemplateComponents(pTestRequest);

            NotificationEvent event = toNotificationEvent(pTestRequest.getNotificationEventType(), pTestRequest.getTestDataId());
            NotificationMedium medium = NotificationMediumFactory.singleton().getMedium(templateMedium, event.getNotificationEventTypeEnum());

            NotificationPayload payload = initializePayloadForPreview(event, medium);
            if (payload != null) {
                response.setTestDataId(payload.getId());
                // A non-null string from sendTest means delivery failed; it becomes FDML-31901,
                // which the general catch below passes to handleException like any other failure.
                String errorMessage = medium.sendTest(payload, pTestRequest.getRecipients());
                if (errorMessage != null) {
                    throw new FlexDeployAPIException("FDML-31901", errorMessage);
                }
            } else {
                // No payload could be built for the requested ID, so this call always throws, and
                // the exception reaches handleException through the catch below.
                handleInvalidTestIdForEvent(pTestRequest.getTestDataId(), pTestRequest.getNotificationEventType());
            }
        } catch (VelocityException ve) {
            throw new FlexDeployAPIException("FDML-31902", ve.getMessage());
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting("sendTest", response);
        return response;

    }

    /**
     * Gets the preview payload from the event handler chosen for this event and medium. It uses
     * the current FlexDeployAPITransaction rather than opening one, so it must run inside a
     * caller's transaction, as it does in sendTest and preview.
     */
    private NotificationPayload initializePayloadForPreview(NotificationEvent pEvent, NotificationMedium medium) throws SQLException {
        String methodName = "initializePayloadForPreview";
        NotificationPayload payload = null;

        INotificationEventType eventImpl = NotificationEventImplFactory.singleton().getNotificationEventImpl(pEvent, medium);
        payload = eventImpl.getPreviewPayload(FlexDeployAPITransaction.getCurrent(), pEvent);

        medium.initialize(payload);
        return payload;
    }

    /**
     * Retrieve a preview based on the request criteria.
     *
     * @param pPreview The preview request object.
     * @return NotificationPreviewResponse the notification preview response object.
     */
    public NotificationPreviewResponse preview(NotificationPreviewRequest pPreview) {
        String methodName = "preview";
        LOG.logInfoEntering(methodName, pPreview);
        // Stays null unless a payload is found; if handleException returns normally after a
        // failure, null is returned to the caller.
        NotificationPreviewResponse response = null;
        try (FlexDeployAPITransaction transaction = initiateTransaction(methodName)) {
            NotificationEvent event = toNotificationEvent(pPreview.getNotificationEventType(), pPreview.getId());

            // Only the medium type is set on this template; the text to render comes from the
            // request and is handed to medium.preview directly.
            NotificationTemplateForMedium tmc = new NotificationTemplateForMedium();
            tmc.setNotificationMediumEnum(NotificationMediumEnum.valueOf(pPreview.getNotificationMediumType()));

            NotificationMedium medium = NotificationMediumFactory.singleton().getMedium(tmc, event.getNotificationEventTypeEnum());
            NotificationPayload payload = initializePayloadForPreview(event, medium);
            if (payload != null) {
                String text = medium.preview(payload, pPreview.getTemplateText());
                Long id = payload.getId();
                response = new NotificationPreviewResponse();
                response.setText(text);
                response.setId(id);
            } else {
                handleInvalidTestIdForEvent(pPreview.getId(), pPreview.getNotificationEventType());
            }
        } catch (Exception e) {
            handleException(e);
        }
        LOG.logInfoExiting(methodName, response);
        return response;
    }

    /**
     * Both branches throw. When an ID was given, the error is a missing row carrying that ID and
     * event type; when none was given, it is FDML-31900 naming the event type.
     */
    private void handleInvalidTestIdForEvent(Long pId, String pEvent) {
        if (pId != null) {
            throw new FlexDeployRowNotFoundException(pId, pEvent);
        } else {
            throw new FlexDeployAPIException("FDML-31900", pEvent);
        }

    }

    private NotificationEvent toNotificationEvent(String pEventType, Long pTestId) {
        // valueOf needs the exact constant name: an unknown name throws IllegalArgumentException
        // and a null throws NullPointerException, and both reach the caller's catch.
        NotificationEventTypeEnum type = NotificationEventTypeEnum.valueOf(pEventType);
        NotificationEvent event = new NotificationEvent(type, pTestId);
        return event;
    }

    private NotificationTemplateForMedium getTestTemplateComponents(NotificationTestRequest pTestRequest) {
        NotificationTemplateForMedium medium = new NotificationTemplateForMedium();
        medium.setNotificationMediumEnum(NotificationMediumEnum.valueOf(pTestRequest.getNotificationMediumType()));
        Map<String, NotificationTemplateComponent> components = new HashMap<>();
        // Each request key must exactly match a NotificationComponentEnum name, or valueOf throws.
        // The map keeps the original string as its key, with one component per request entry.
        for (Map.Entry<String, String> componentEntry : pTestRequest.getComponentTemplates().entrySet()) {
            NotificationTemplateComponent comp = new NotificationTemplateComponent();
            comp.setComponentEnum(NotificationComponentEnum.valueOf(componentEntry.getKey()));
            comp.setTemplateString(componentEntry.getValue());
            components.put(componentEntry.getKey(), comp);
        }
        medium.setComponents(components);
        return medium;
    }
}
