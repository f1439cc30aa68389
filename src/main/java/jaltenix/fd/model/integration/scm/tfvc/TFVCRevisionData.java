/*
 * Joins the repository URL, or "" when it is empty, with the additional-info "FOLDER" value,
 * adding "/" unless the URL already ends with one.
 */
package jaltenix.fd.model.integration.scm.tfvc;

import jaltenix.fd.model.integration.scm.revision.SCMSourceRevisionData;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

public class TFVCRevisionData extends SCMSourceRevisionData
{
    private static final long serialVersionUID = -2503496123815414784L;

    @Override
    public String getSourceLocationIdentifier()
    {
        String s = getRepositoryUrl();
        if (FlexCommonUtils.isEmpty(s))
            s = "";
        
        String path = (String) getAdditionalInfo().get("FOLDER");
        path = path.substring(2);
        if (FlexCommonUtils.isNotEmpty(path))
        {
            if (s.endsWith("/"))
                s += path;
            else
                s += "/" + path;
        }
        
        return s;
    }
}
