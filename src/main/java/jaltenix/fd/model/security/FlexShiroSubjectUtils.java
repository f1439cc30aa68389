package jaltenix.fd.model.security;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Map;

import javax.naming.NamingException;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.Subject;

/**
 * For convenience we cache the derived instance of a FlexShiroSubject implementation.
 *
 */
public class FlexShiroSubjectUtils {
    /**
     * Created once and then reused, so a change to the SSO property after first use has no effect
     * on the chosen implementation. The lazy check is not synchronized.
     */
    private static FlexShiroSubject mSubject = null;

    // Constructor(s).
    private FlexShiroSubjectUtils() {
        super();
    }

    // Method(s).
    public static String getCurrentUserName() {
        return getSubject().getUserName();
    }

    public static String getUserName(PrincipalCollection principals) {
        return getSubject().getUserName(principals);
    }

    public static Map<String, String> getProfilePrincipals()
        throws NamingException {
        return getSubject().getProfilePrincipals();
    }

    /**
     * Picks the pac4j subject when SSO is configured, otherwise the plain Shiro subject.
     */
    private static FlexShiroSubject getSubject() {
        if (mSubject == null) {
            // Instances are created by class name so there is no compile-time dependency on the SSO classes.
            if (FlexShiroSubjectUtils.isSSOEnabled()) {
                mSubject =
                    (FlexShiroSubject) FlexCommonUtils.createInstance("jaltenix.fd.model.security.FlexPac4jSubject");
            } else { // standard non-SSO subject
                mSubject =
                    (FlexShiroSubject) FlexCommonUtils.createInstance("jaltenix.fd.model.security.FlexShiroSubject");
            }
        }

        return mSubject;
    }

    private static boolean isSSOEnabled() {
        // SSO is enabled when the SSO configuration system property is set.
        return FlexCommonUtils.isNotEmpty(System.getProperty("jaltenix.fd.sso.config"));
    }

    /**
     * Returns null when there is no current subject or the username is null; an empty name is
     * returned unchanged. Lowercasing uses the default locale.
     */
    public static String getLowerCaseUserName() {
        String userName = null;
        final Subject currentUser = SecurityUtils.getSubject();

        if (currentUser != null) {
            userName = getCurrentUserName();

            if (FlexCommonUtils.isNotEmpty(userName)) {
                userName = userName.toLowerCase();
            }
        }

        return userName;
    }
}
