package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.cache.CachedProjectSummary;
import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Read-only project view for notifications, backed by a cached project summary and its parent
 * folder.
 */
public class NotifProject extends BasePOJO {
    private static final long   serialVersionUID = 6304765090939108266L;	
    private final CachedProjectSummary mCachedProjectSummary;
    private final NotifFolder          mParent;


    /**
     * Constructor for the NotifProject class.
     * @param pCachedProjectSummary The cached project summary object.
     * @param pParent The parent folder for this project.
     */
    public NotifProject(CachedProjectSummary pCachedProjectSummary, NotifFolder pParent) {
        super();
        mCachedProjectSummary = pCachedProjectSummary;
        mParent               = pParent;
    }



    /**
     * Returns the internal identifier of the Project
     * @return Project ID.
     */
    @SuggestionMethodMeta(description="Returns the internal identifier of the Project.", params={})
	public Long getId() {
		return mCachedProjectSummary.getProjectId();
	}


    /**
     * Returns the name of the Project.
     * @return Project name.
     */
    @SuggestionMethodMeta(description="Returns the name of the Project.", params={})
    public String getName() {
        return mCachedProjectSummary.getProjectName();
    }
    
    
    /**
     * Returns a boolean (true / false) indicating whether this is a Partial Deployment project.
     * @return Is Partial Deployment.
     */
    @SuggestionMethodMeta(description="Returns whether this project is a Partial Deployment project.", params={})
    public boolean isPartialDeployment() {
    	// Only the flag "Y" counts as true; null or any other value gives false.
    	return "Y".equals(mCachedProjectSummary.getPartialDeployments());
    }

    
    /**
     * Returns a boolean (true / false) indicating whether this is a Container project.
     * @return Is Container Project.
     */
    @SuggestionMethodMeta(description="Returns whether this project is a Container project.", params={})
    public boolean isContainerProject() {
    	return "Y".equals(mCachedProjectSummary.getContainerProject());
    }

    
    /**
     * Returns the qualified path of this Project (e.g. /FlexDeploy/My Application/My Project).
     * @return Project path.
     */
    @SuggestionMethodMeta(description="Returns the qualified path of this Project (e.g. /FlexDeploy/MyApplication/MyProject).", params={})
    public String getPath() {
        // The path is taken entirely from the parent folder, so a project's path equals its
        // application folder's path.
        return getParent().getFolderPath();
    }


    /**
     * Returns the parent Folder for this project, which represents the
     * project's Application.
     * @return Parent folder.
     */
    @SuggestionMethodMeta(description="Returns the parent Folder for this project, which represents the project's Application.", params={})
    public NotifFolder getParent() {
        return mParent;
    }


    /**
     * Returns the FlexDeploy UI relative URL for the projects page, which can
     * be used to provide hyperlinks.
     * @return Relative URL path for the Projects page.
     */
    @SuggestionMethodMeta(description="Returns the FlexDeploy UI relative URL for the projects page, which can be used to provide hyperlinks.", params={})
    public String getUrlPath() {
        // A fixed page path, the same for every project; it carries no project id.
        return "/flexdeploy/faces/projects";
    }  
    
    /**
     * Returns the state of the Project: Active or Inactive.
     * @return boolean value.
     */
    @SuggestionMethodMeta(description="Returns whether this Project is active.", params={})
    public boolean getActive() {
		// Only "Y" means active.
		return "Y".equals(mCachedProjectSummary.getActive());
    }  
    
    
    /**
     * Returns type of this project.
     * @return Project Type.
     */
    @SuggestionMethodMeta(description="Returns the type of this project.", params={})
    public String getProjectType() {
    	return mCachedProjectSummary.getProjectType();
    }  
    
    
    /**
     * Returns name of SCM type configured for this project (SVN, GIT, CVS, TFVC, PERF, PVCS, FILE, OIC, NONE).
     * @return SCM Type.
     */
    @SuggestionMethodMeta(description="Returns the name of SCM type configured for this project (SVN, GIT, CVS, TFVC, PERF, PVCS, FILE, OIC, NONE).", params={})
    public String getScmType() {
    	return mCachedProjectSummary.getScmType();
    }
    
    
    /**
     * Returns name of package build type configured for this project (ALL, PACKAGE, BOTH). Returns "BOTH" for all Full Deployment projects.
     * @return Package Build Type.
     */
    @SuggestionMethodMeta(description="Returns the package build type configured for this project (ALL, PACKAGE, BOTH). Returns \"BOTH\" for all Full Deployment projects.", params={})
    public String getPackageBuildType() {
    	return mCachedProjectSummary.getPackageBuildType();
    }
}
