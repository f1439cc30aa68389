/*
 * Caches, per notification event type, the list of per-medium templates returned by the
 * "getNotificationTemplateForEvent" cache API, loading each event type on its first request. Both
 * methods are synchronized on the singleton, so a lookup and a clear never interleave. clear swaps
 * in an empty map, so every event type is fetched again.
 */
package jaltenix.fd.model2.cache;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.pojos.notification.NotificationTemplateForMedium;
import jaltenix.fd.model2.api.internal.AsyncAPICall;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class NotificationTemplateCache {

    // Standard logging to be defined in all App and data layer classes
    private static final String CLZ_NAM = NotificationTemplateCache.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    // Singleton implementation. This class should be accessed only via this method
    private static NotificationTemplateCache sSingleton = new NotificationTemplateCache();

    private Map<NotificationEventTypeEnum,List<NotificationTemplateForMedium>> mMapCache = new EnumMap<>(NotificationEventTypeEnum.class);
    
    private NotificationTemplateCache() {
    }

    public static NotificationTemplateCache singleton() {
        return sSingleton;
    }

    /**
     * Returns the cached list itself, so all callers share one list instance per event type.
     */
    public synchronized List<NotificationTemplateForMedium> getNotificationTemplateForEvent(NotificationEventTypeEnum pNotificationEventTypeEnum) {
        List<NotificationTemplateForMedium> templates = mMapCache.get(pNotificationEventTypeEnum);
        // A null list from the API is stored but still looks missing, so that event type is
        // queried again on every call.
        if (templates==null) {
            templates = (List<NotificationTemplateForMedium>)AsyncAPICall.singleton().invokeCacheAPI("getNotificationTemplateForEvent", pNotificationEventTypeEnum);
            mMapCache.put(pNotificationEventTypeEnum, templates);
        }
        return templates;
    }
    
    public synchronized void clear() {
        String methodName = "clear";
        LOG.logFinestEntering(methodName);
        LOG.logInfo(methodName, "Clearing notification templates cache..");
        // A fresh EnumMap replaces the old one, so lists already handed out are unaffected.
        mMapCache = new EnumMap<>(NotificationEventTypeEnum.class);
        LOG.logFinestExiting(methodName);
    }
}
