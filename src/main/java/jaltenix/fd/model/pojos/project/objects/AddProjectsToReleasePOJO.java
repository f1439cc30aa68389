package jaltenix.fd.model.pojos.project.objects;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Holds a project name and the project name with its path, used when
 * adding projects to a release.
 */
public class AddProjectsToReleasePOJO extends BasePOJO {
    @SuppressWarnings({ "compatibility:3989740374227934871" })
    private static final long serialVersionUID = 6043126151873913506L;
    /**
     * Both fields start null; a caller sets them separately through the setters, so either may
     * still be null when read back.
     */
    public AddProjectsToReleasePOJO() {
    }

    public void setProjectName(String pProjectName)
    {
        mProjectName = pProjectName;
    }

    public String getProjectName()
    {
        return mProjectName;
    }


    public void setProjectNameWithPath(String pProjectNameWithPath)
    {
        mProjectNameWithPath = pProjectNameWithPath;
    }

    public String getProjectNameWithPath()
    {
        return mProjectNameWithPath;
    }

    private String mProjectName;
    private String mProjectNameWithPath;
    
}
