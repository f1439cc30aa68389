/*
 * Collects the full names of directory entries that match an LDAP filter under a search base,
 * reading them page by page with the LDAP paged-results control. The constructor only stores the
 * context, base, filter and page size. getGroups sends each server cookie back on the next request
 * until no cookie comes back, then returns the unique names found.
 */
package jaltenix.fd.services.realm;

import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.PagedResultsControl;
import javax.naming.ldap.PagedResultsResponseControl;

public class RetrieveDirectoryGroups {

    private static final String CLZ_NAM = RetrieveDirectoryGroups.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    private int mPageSize;
    private LdapContext mLdapContext;
    private String mSearchBase;
    private String mSearchFilter;
    private Set<String> mGroups;

    public RetrieveDirectoryGroups(LdapContext pLdapContext, String pSearchBase, String pSearchFilter, int pPageSize) {
        mLdapContext = pLdapContext;
        mSearchBase = pSearchBase;
        mSearchFilter = pSearchFilter;
        mPageSize = pPageSize;
    }

    // Get all groups from the directory.
    public synchronized Set<String> getGroups() throws NamingException, IOException {
        String methodName = "getGroups";
        LOG.logInfoEntering(methodName);

        mGroups = new HashSet<String>();

        //Activate paged results
        boolean done = false;
        int iterations = 0;
        // The first request marks the control non-critical, so a server without paging may still
        // answer the search; later requests mark it critical.
        mLdapContext.setRequestControls(new Control[]{new PagedResultsControl(mPageSize, false)});
        while (!done) {
            // Reset to null on each pass. If no paged-results response control comes back, it
            // stays null and this is the last page.
            byte[] cookie = null;

            // Create the search controls
            SearchControls searchCtls = new SearchControls();

            // Specify the search scope
            searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

            // Specify the attributes to return
            String returningAttributes[] = {"cn", "distinguishedName", "dn"};
            searchCtls.setReturningAttributes(returningAttributes);

            //Search for groups
            LOG.logInfo(methodName, "Searching directory for groups with searchBase {0}, searchFilter {1}", new Object[]{mSearchBase, mSearchFilter});
            NamingEnumeration results = mLdapContext.search(mSearchBase, mSearchFilter, null, searchCtls);

            //Get the result group
            if (results != null) {
                while (results.hasMoreElements()) {
                    SearchResult sr = (SearchResult) results.next();
                    // This is the full name of the entry; the HashSet drops a name already seen on
                    // an earlier page.
                    String fullGroupName = sr.getNameInNamespace();
                    LOG.logFiner(methodName, "Found group with name {0}", new Object[]{fullGroupName});
                    mGroups.add(fullGroupName);
                }
            }
            Control[] responseControls = mLdapContext.getResponseControls();
            if (responseControls != null) {
                for (int i = 0; i < responseControls.length; i++) {
                    if (responseControls[i] instanceof PagedResultsResponseControl) {
                        PagedResultsResponseControl responseControl = (PagedResultsResponseControl) responseControls[i];
                        // JNDI gives a null cookie once the server has no more entries, which ends
                        // the loop.
                        cookie = responseControl.getCookie();
                        LOG.logInfo(methodName, "Cookie from response control {0}", new Object[]{cookie});
                    }
                }
            } else {
                LOG.logInfo(methodName, "No response controls from server.");
                cookie = null;
            }
            mLdapContext.setRequestControls(new Control[]{new PagedResultsControl(mPageSize, cookie, true)});
            done = cookie == null;
            // The check follows the increment, so at most 1001 searches run; with a page size of
            // 500 that caps the result near 500,500 names.
            if (++iterations > 1000) {
                done = true; // Just a precaution to avoid infinite loops.
            }
        }

        LOG.logInfoExiting(methodName, mGroups.size());
        return mGroups;
    }
}
