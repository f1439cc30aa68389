/*
 * Revision data for SVN sources whose location identifier joins the repository URL and the "PATH"
 * entry of the additional info.
 */
package jaltenix.fd.model.integration.scm.svn;

import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class SVNRevisionData extends SCMSourceRevisionData {

    private static final long serialVersionUID = 7459247938342792346L;

  //-------------------------------------------------------/
 //- Methods From class SCMSourceRevisionData
//-------------------------------------------------------/

    @Override
    public String getSourceLocationIdentifier() {
        String s = getRepositoryUrl();
        // A null or empty URL is treated as "", so the result can start with the path alone.
        if (FlexCommonUtils.isEmpty(s)) {
            s = "";
        }
        String path = (String)getAdditionalInfo().get("PATH");
        if (FlexCommonUtils.isNotEmpty(path)) {
            if (s.endsWith("/")) {
                if (path.startsWith("/")) {
                    s = s + path.substring(1);
                } else {
                    s = s + path;
                }
            } else {
                if (path.startsWith("/")) {
                    s = s + path;
                } else {
                    s = s + "/" + path;
                }
            }
        }
        return s;
    }


}
