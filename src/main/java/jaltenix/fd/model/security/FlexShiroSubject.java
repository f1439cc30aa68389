package jaltenix.fd.model.security;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;

/**
 * Default subject for non-SSO logins. It assumes the primary principal is a String username, and
 * that profile data is held as JNDI Attribute principals.
 */
public class FlexShiroSubject {
    private static final String CLZ_NAM = FlexShiroSubject.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // Constructor(s).
    public FlexShiroSubject() {
        super();
    }

    // Method(s).
    public String getUserName() {
        // Log entering this method.
        final String methodName = "getUserName";
        LOG.logFinestEntering(methodName);
        Subject subject = SecurityUtils.getSubject();

        LOG.logFine(methodName, "Shiro current user {0}", new Object[] { subject });

        // Returns null when nobody is logged in; a non-String principal throws ClassCastException.
        String user = (String) subject.getPrincipal();
        LOG.logFinestExiting(methodName, user);
        return user;
    }

    /**
     * Returns null for null principals instead of throwing, so callers can pass collections that
     * may be absent.
     */
    public String getUserName(PrincipalCollection principals) {
        // Log entering this method.
        final String methodName = "getUserName";
        LOG.logFinestEntering(methodName, principals);
        String primary = null;

        if (principals != null) {
            primary = (String) principals.getPrimaryPrincipal();
        }

        // Log exiting this method.
        LOG.logFinestExiting(methodName, primary);
        return primary;
    }

    /**
     * Collects LDAP-style attributes: givenName becomes firstName, sn becomes lastName, mail
     * becomes email. Principals that are not Attribute instances are skipped.
     */
    public Map<String, String> getProfilePrincipals()
        throws NamingException {
        // Log entering this method.
        final String methodName = "getProfilePrincipals";

        LOG.logFinestEntering(methodName);

        // Get all of the principals stored in the current context for the
        // logged-in user.
        Subject subject = SecurityUtils.getSubject();
        // The cast requires the collection to be a SimplePrincipalCollection; any other
        // implementation throws ClassCastException.
        SimplePrincipalCollection principals =
            (SimplePrincipalCollection) subject.getPrincipals();
        Iterator principalsIterator = principals.iterator();

        // Create a map to store the first and last names and email of the user
        Map<String, String> profilePrincipals = new HashMap<String, String>();

        // Iterate through the collection of principals in the context,
        // looking for the relevant identities.
        while (principalsIterator.hasNext()) {
            // Extract the current principal from the iteration.
            Object currentPrincipal = principalsIterator.next();
            if (currentPrincipal instanceof Attribute) {
                Attribute attribute = (Attribute) currentPrincipal;
                String attributeId = attribute.getID();

                // Retrieve the first and last names of the user. These
                // attributes should be defined in LDAP, or however users are
                // tracked by the application.
                if ("givenName".equals(attributeId)) {
                    // Attribute.get() returns only the first value of a multi-valued attribute,
                    // and it may throw NamingException, which is passed on to the caller.
                    profilePrincipals.put("firstName",
                        attribute.get().toString());
                } else if ("sn".equals(attributeId)) {
                    profilePrincipals.put("lastName",
                        attribute.get().toString());
                }
                if ("mail".equals(attributeId)) {
                    profilePrincipals.put("email",
                        attribute.get().toString());
                }
            }
        }

        // Log exiting this method.
        LOG.logFinestExiting(methodName, profilePrincipals);
        return profilePrincipals;
    }
}
