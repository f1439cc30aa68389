/*
 * Resolves the signed-in user's name and profile for Apache Shiro subjects whose primary principal
 * may be a pac4j principal from single sign-on, in place of the plain Shiro lookups of the parent
 * class. The no-argument getUserName reads the principals of the calling thread's subject and
 * hands them to the overload. The overload takes the name from the pac4j profile, with fallbacks,
 * or casts any other principal to String. getProfilePrincipals renames three pac4j profile
 * attributes to firstName, lastName and email. The class keeps no state beyond its static logger.
 */
package jaltenix.fd.model.security;

import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import io.buji.pac4j.subject.Pac4jPrincipal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.Subject;

/**
 * FlexShiroSubjectUtils creates this class by name when the SSO configuration system property is
 * set, and creates the parent class otherwise, so both must give the same kinds of result.
 */
public class FlexPac4jSubject
    extends FlexShiroSubject {
    private static final String CLZ_NAM = FlexPac4jSubject.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    // Constructor(s).
    public FlexPac4jSubject() {
        super();
    }

    // Method(s).
    @Override
    public String getUserName() {
        // Log entering this method.
        final String methodName = "getUserName";
        LOG.logFinestEntering(methodName);
        Subject subject = SecurityUtils.getSubject();
        PrincipalCollection principals = subject.getPrincipals();

        LOG.logFine(methodName, "Shiro current user principals {0}", new Object[] { principals });

        // Delegates to the overload so the pac4j fallbacks live in one place for both entry
        // points.
        String userName = getUserName(principals);
        LOG.logFinestExiting(methodName, userName);
        return userName;
    }

    @Override
    public String getUserName(PrincipalCollection principals) {
        // Log entering this method.
        final String methodName = "getUserName";
        LOG.logFinestEntering(methodName, principals);
        // Stays null when principals is null, so a null collection yields a null user name.
        String userName = null;

        if (principals != null) {
            Object primary = principals.getPrimaryPrincipal();
            // For a pac4j principal the name comes from the profile's username, then from a
            // matching attribute, then from the profile id, keeping the first non-empty value.
            if (primary instanceof Pac4jPrincipal) {
                // get user name from profile attribute
                userName = ((Pac4jPrincipal) primary).getProfile().getUsername();

                // look for alternate attributes for the username if no username attribute
                if (FlexCommonUtils.isEmpty(userName)) {
                    LOG.logInfo(methodName,
                        "username not found in attributes {0}, look for attribute names ending with username",
                        new Object[] { primary });

                    // scan for other attributes to use as username
                    Map<String, Object> attributes = ((Pac4jPrincipal) primary).getProfile().getAttributes();

                    if (attributes != null) {
                        Iterator<String> keys = attributes.keySet().iterator();
                        // Takes the first key, in the map's iteration order, that ends with the
                        // lowercase text "username". For example "preferred_username" matches,
                        // while "userName" does not because endsWith is case-sensitive. The
                        // labelled break stops the scan at that first match.
                        scanLoop : while (keys.hasNext()) {
                            String key = keys.next();

                            if (key != null) {
                                if (key.endsWith("username")) {
                                    userName = (String) attributes.get(key);
                                    LOG.logInfo(methodName, "Using attribute {0} in place of username with value {1}",
                                        new Object[] { key, userName });
                                    break scanLoop;
                                }
                            }
                        }
                    }
                }

                // use the id attribute if defined as last resort
                if (FlexCommonUtils.isEmpty(userName)) {
                    userName = ((Pac4jPrincipal) primary).getProfile().getId();
                    LOG.logInfo(methodName, "username not found, use id attribute instead {0}",
                        new Object[] { userName });
                }

            } else { // standard non-SSO user authentication
                // Any other principal is taken to be the user name string itself, as in the parent
                // class.
                userName = (String) primary;
            }
        }

        // Log exiting this method.
        LOG.logFinestExiting(methodName, userName);
        return userName;
    }

    @Override
    public Map<String, String> getProfilePrincipals() throws NamingException {
        // Log entering this method.
        final String methodName = "getProfilePrincipals";

        LOG.logFinestEntering(methodName);

        Map<String, String> profilePrincipals = new HashMap<String, String>();
        Subject subject = SecurityUtils.getSubject();
        PrincipalCollection principals = subject.getPrincipals();
        Object primary = principals.getPrimaryPrincipal();

        // A primary principal that is not a pac4j principal yields an empty map, not null.
        if (primary instanceof Pac4jPrincipal) {
            Map<String, Object> attributes = ((Pac4jPrincipal) primary).getProfile().getAttributes();

            Iterator<String> keys = attributes.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();

                // The output keys match those the parent class fills from givenName, sn and mail,
                // so callers see the same map whichever subject class is active.
                if ("given_name".equals(key)) {
                    profilePrincipals.put("firstName", attributes.get(key).toString());
                } else if ("family_name".equals(key)) {
                    profilePrincipals.put("lastName", attributes.get(key).toString());
                }
                if ("email".equals(key)) {
                    profilePrincipals.put("email", attributes.get(key).toString());
                }
            }
        }

        LOG.logFinestExiting(methodName, profilePrincipals);
        return profilePrincipals;
    }
}
