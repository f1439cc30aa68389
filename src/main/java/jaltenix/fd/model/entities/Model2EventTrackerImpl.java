package jaltenix.fd.model.entities;

import jaltenix.fd.model.enums.GeneralExecutionEnum;
import jaltenix.fd.model.events.EventTypeEnum;
import jaltenix.fd.model.groovy.FlexGroovyBinding;
import jaltenix.fd.model.pojos.event.EventListener;
import jaltenix.fd.model.pojos.event.EventListenerExecutionResult;
import jaltenix.fd.model.pojos.event.EventMessage;
import jaltenix.fd.model.pojos.event.FlexEvent;
import jaltenix.fd.model2.api.EventListenerAPI;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.fd.model2.api.internal.Model2EventTracker;
import jaltenix.fd.services.groovy.GroovyEngineService;
import jaltenix.fd.services.groovy.GroovyResponse;
import jaltenix.fd.services.groovy.functions.BaseFunctions;
import jaltenix.fd.services.groovy.functions.EmailFunctions;
import jaltenix.fd.services.groovy.functions.FlexDeploy2Functions;
import jaltenix.fd.services.groovy.functions.HmacFunctions;
import jaltenix.fd.services.groovy.functions.RestFunctions;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Publishes outgoing webhooks: each active event listener subscribed to the event type gets the
 * event as the Groovy variable EVENT, runs its filter script (false skips it) and then its execute
 * script (which typically calls REST.forward). The event message, each listener's outcome and its
 * logs are recorded. The work runs on the background pool, since the publishers call from inside a
 * commit whose transaction is still bound to their thread.
 */
public class Model2EventTrackerImpl implements Model2EventTracker {

	private static final String CLZ_NAM = Model2EventTrackerImpl.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/** The Groovy functions a listener script can use besides LOG. */
	private static final List<Class<? extends BaseFunctions>> FUNCTIONS = Arrays.asList(RestFunctions.class,
			EmailFunctions.class, HmacFunctions.class, FlexDeploy2Functions.class);

	@Override
	public void publishOutgoingWebhook(final Long pResourceId, final EventTypeEnum pEventType) {
		AsyncAPICall.singleton().invokeBackground(Model2EventTrackerImpl.class, "deliverObjectEvent", pResourceId, pEventType);
	}

	@Override
	public void publishOutgoingWebhook(final FlexEvent pEvent, final EventTypeEnum pEventType) {
		AsyncAPICall.singleton().invokeBackground(Model2EventTrackerImpl.class, "deliverEvent", pEvent, pEventType);
	}

	/**
	 * Builds the event of the object with the given id and delivers it.
	 */
	public void deliverObjectEvent(Long pResourceId, EventTypeEnum pEventType) {
		String methodName = "deliverObjectEvent";
		try {
			if (!new EventListenerAPI().getActiveEventListeners(pEventType).isEmpty()) {
				deliverEvent(new EventListenerAPI().getEvent(pResourceId, pEventType), pEventType);
			}
		} catch (Exception e) {
			LOG.logWarning(methodName, "Failed to publish " + pEventType + " event for " + pResourceId, e);
		}
	}

	/**
	 * Records the event for the listeners of its type, runs each listener and records the outcomes.
	 * Nothing is recorded when no active listener is subscribed.
	 */
	public void deliverEvent(FlexEvent pEvent, EventTypeEnum pEventType) {
		String methodName = "deliverEvent";
		LOG.logFinerEntering(methodName, pEvent, pEventType);
		try {
			EventListenerAPI api = new EventListenerAPI();
			List<EventListener> listeners = api.getActiveEventListeners(pEventType);
			if (!listeners.isEmpty() && pEvent != null) {
				EventMessage message = api.createEventMessage(pEvent, pEventType, listeners);
				List<EventListenerExecutionResult> results = new ArrayList<>();
				for (EventListener listener : listeners) {
					results.add(runListener(listener, message));
				}
				api.saveExecutionResults(message.getEventMessageId(), results);
			}
		} catch (Exception e) {
			LOG.logWarning(methodName, "Failed to publish " + pEventType + " event " + pEvent, e);
		}
		LOG.logFinerExiting(methodName);
	}

	private EventListenerExecutionResult runListener(EventListener pListener, EventMessage pMessage) {
		String methodName = "runListener";
		EventListenerExecutionResult result = new EventListenerExecutionResult();
		result.setEventMessageId(pMessage.getEventMessageId());
		result.setEventListenerId(pListener.getEventListenerId());
		GroovyEngineService engine = new GroovyEngineService(FUNCTIONS);
		try {
			if (FlexCommonUtils.isNotEmpty(pListener.getFilterScript())) {
				GroovyResponse filter = engine.execute(newBinding(pMessage), pListener.getFilterScript(),
						"EVENT_FILTER_" + pListener.getListenerName(), pListener.getListenerName());
				if (filter.getLogs() != null) {
					result.addLogs(filter.getLogs());
				}
				if (!filter.isSuccess()) {
					return failed(result, "Filter script failed: ", filter);
				}
				if (Boolean.FALSE.equals(filter.getReturnVal())) {
					result.setStatus(GeneralExecutionEnum.FILTERED);
					result.setMessage(filter.getMessage());
					return result;
				}
			}
			GroovyResponse response = engine.execute(newBinding(pMessage), pListener.getExecuteScript(),
					"EVENT_SCRIPT_" + pListener.getListenerName(), pListener.getListenerName());
			if (response.getLogs() != null) {
				result.addLogs(response.getLogs());
			}
			if (!response.isSuccess()) {
				return failed(result, "", response);
			}
			result.setStatus(GeneralExecutionEnum.SUCCESS);
			result.setMessage(response.getMessage());
		} catch (Exception e) {
			LOG.logWarning(methodName, "Listener " + pListener.getListenerName() + " failed", e);
			result.setStatus(GeneralExecutionEnum.FAILED);
			result.setMessage(String.valueOf(e.getMessage()));
		}
		return result;
	}

	private static FlexGroovyBinding newBinding(EventMessage pMessage) {
		FlexGroovyBinding binding = new FlexGroovyBinding();
		binding.setVariable("EVENT", pMessage.getParsedPayload());
		return binding;
	}

	private static EventListenerExecutionResult failed(EventListenerExecutionResult pResult, String pPrefix, GroovyResponse pResponse) {
		Throwable error = pResponse.getException();
		while (error != null && error.getCause() != null && error.getCause() != error) {
			error = error.getCause();
		}
		pResult.setStatus(GeneralExecutionEnum.FAILED);
		pResult.setMessage(pPrefix + (error != null ? error.getMessage() : pResponse.getMessage()));
		return pResult;
	}
}
