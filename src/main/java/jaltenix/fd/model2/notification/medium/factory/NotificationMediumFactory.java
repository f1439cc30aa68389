/*
 * Maps a template's configured delivery medium to a concrete NotificationMedium through one
 * shared, eagerly created instance obtained from singleton(). Only EMAIL is handled; it yields an
 * EmailMediumImpl built from the template and event type. A null template, a template with no
 * medium, or any other medium falls through to a FlexDeployAPIException with code FDML-99601, so
 * callers never receive null.
 */
package jaltenix.fd.model2.notification.medium.factory;

import jaltenix.fd.model.enums.NotificationEventTypeEnum;
import jaltenix.fd.model.enums.NotificationMediumEnum;
import jaltenix.fd.model.pojos.notification.NotificationTemplateForMedium;
import jaltenix.fd.model2.exceptions.FlexDeployAPIException;
import jaltenix.fd.model2.notification.medium.EmailMediumImpl;
import jaltenix.fd.model2.notification.medium.NotificationMedium;
import jaltenix.ff.common.core.logging.FlexLogger;

public class NotificationMediumFactory
{
    private static final String CLZ_NAM = NotificationMediumFactory.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Created at class load; with the constructor private, this is the only instance and needs no
     * locking.
     */
    private static final NotificationMediumFactory sSingleton = new NotificationMediumFactory();

    private NotificationMediumFactory()
    {
    }

    public static NotificationMediumFactory singleton()
    {
        return sSingleton;
    }

    /**
     * pType is not checked here; it is handed straight to EmailMediumImpl along with the template.
     */
    public NotificationMedium getMedium(NotificationTemplateForMedium pTemplateMedium, NotificationEventTypeEnum pType)
    {
        final String methodName = "getMedium";

        LOG.logFinestEntering(methodName, pTemplateMedium);

        if (pTemplateMedium != null && pTemplateMedium.getNotificationMediumEnum() != null)
        {
            LOG.logFinest(methodName, "Creating instance for medium {0}", pTemplateMedium.getNotificationMediumEnum());

            // Enum constants are singletons, so identity comparison is sufficient and is null-safe
            // for the left operand.
            if (NotificationMediumEnum.EMAIL == pTemplateMedium.getNotificationMediumEnum())
            {
                EmailMediumImpl emailMediumImpl = new EmailMediumImpl(pTemplateMedium, pType);
                LOG.logFinestExiting(methodName, emailMediumImpl);
                return emailMediumImpl;
            }
        }

        // Reached for a null template, a null medium and every non-EMAIL medium alike; the
        // template (possibly null) is passed as the message argument.
        throw new FlexDeployAPIException("FDML-99601", pTemplateMedium);
    }
}
