/*
 * Keeps three kinds of Salesforce working data in the current Shiro subject's session, each under
 * its own fixed attribute key. Every getter and putter first looks up the session through
 * getSession. When that yields null, because the call is an internal execution or the lookup
 * failed, getters return null and putters store nothing.
 */
package jaltenix.fd.model2.api;

import jaltenix.fd.model.utils.FlexDeployContext;
import jaltenix.fd.model2.api.sessionpojo.SalesforceConfigPackageXmlSessionPojo;
import jaltenix.fd.model2.api.sessionpojo.SalesforceObjectSessionPojo;
import jaltenix.fd.model2.api.sessionpojo.SalesforceSubcomponentSessionPojo;
import jaltenix.ff.common.core.logging.FlexLogger;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;

public class FlexDeploySessionStore {
    private static final String CLZ_NAM = FlexDeploySessionStore.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Each pojo type is stored under its own key, so a get returns only what the matching put
     * stored in the same session.
     */
    private static final String SUBCOMPONENTS_FOR_FILE = "fd.salesforce.subcomponentsforfile";
    private static final String CONFIG_PACKAGE_XML = "fd.salesforce.configpackagexml";
    private static final String SALESFORCE_OBJECTS = "fd.salesforce.salesforceobjects";

    /**
     * Created eagerly and holds no per-user fields, since all state lives in the caller's Shiro
     * session; one instance therefore serves every caller.
     */
    private static FlexDeploySessionStore sSingleton = new FlexDeploySessionStore();

    private FlexDeploySessionStore() {}

    public static FlexDeploySessionStore singleton() {
        return sSingleton;
    }

    public Session getSession() {
        final String methodName = "getSession";
        LOG.logFineEntering(methodName);

        Session session = null;

        // Internal executions run without a user subject, so they get no session, and their reads
        // and writes through this store have no effect.
        if (!FlexDeployContext.singleton().isInternalExecution()) {
            try {
                Subject currentUser = SecurityUtils.getSubject();
                // Shiro's Subject.getSession() creates a session when none exists yet.
                session = currentUser.getSession();
            } catch (Exception e) {
                // The failure is logged and swallowed, so callers see a null session rather than
                // an exception.
                LOG.logWarning(methodName, "Error in create or get session.", e);
            }
        }

        return session;
    }

    public SalesforceSubcomponentSessionPojo getSubcomponentForFile() {
        Session session = getSession();
        if (session != null) {
            // The cast throws ClassCastException if something other than this pojo type was stored
            // under the key.
            return (SalesforceSubcomponentSessionPojo)session.getAttribute(SUBCOMPONENTS_FOR_FILE);
        }
        return null;
    }

    public void putSubcomponentForFile(SalesforceSubcomponentSessionPojo pPojo) {
        Session session = getSession();
        if (session != null) {
            session.setAttribute(SUBCOMPONENTS_FOR_FILE, pPojo);
        }
    }

    public SalesforceConfigPackageXmlSessionPojo getConfigPackageXml() {
        Session session = getSession();
        if (session != null) {
            return (SalesforceConfigPackageXmlSessionPojo)session.getAttribute(CONFIG_PACKAGE_XML);
        }
        return null;
    }

    public void putConfigPackageXml(SalesforceConfigPackageXmlSessionPojo pPojo) {
        Session session = getSession();
        if (session != null) {
            session.setAttribute(CONFIG_PACKAGE_XML, pPojo);
        }
    }

    public SalesforceObjectSessionPojo getSalesforceObjects() {
        Session session = getSession();
        if (session != null) {
            return (SalesforceObjectSessionPojo)session.getAttribute(SALESFORCE_OBJECTS);
        }
        return null;
    }

    public void putSalesforceObjects(SalesforceObjectSessionPojo pPojo) {
        Session session = getSession();
        if (session != null) {
            session.setAttribute(SALESFORCE_OBJECTS, pPojo);
        }
    }

}
