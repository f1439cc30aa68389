package jaltenix.fd.model2.cache;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * Project summary held in a cache; setters for the core fields are package-private, so only this
 * package can change them.
 */
public class CachedProjectSummary extends BasePOJO
{
    private static final long serialVersionUID = 2563537701633998256L;
    private Long mProjectId;
    private String mProjectName;
    /**
     * Active and partial deployments are held as strings, not booleans, and are copied as given.
     */
    private String mActive;
    private String mProjectType;
    private String mPartialDeployments;
    private Long mFolderId;
    private String mScmType;
    private String mPackageBuildType;
    private String mContainerProject;
    private boolean mSecurityOverridden;
    private boolean mItsOverridden;

    public CachedProjectSummary()
    {
        
    }
        
    /**
     * @param row CachedProjectSummary to copy
     */
    public CachedProjectSummary(CachedProjectSummary row)
    {
        // Any field added to this class must also be copied here, or copies will lose it.
        this.setProjectId(row.getProjectId());
        this.setActive(row.getActive());
        this.setFolderId(row.getFolderId());
        this.setPartialDeployments(row.getPartialDeployments());
        this.setProjectName(row.getProjectName());
        this.setProjectType(row.getProjectType());
        this.setScmType(row.getScmType());
        this.setPackageBuildType(row.getPackageBuildType());
        this.setContainerProject(row.getContainerProject());
        this.setSecurityOverridden(row.isSecurityOverridden());
        this.setItsOverridden(row.isItsOverridden());
    }
    
    /**
     * @param pProjectId to set
     */
    void setProjectId(Long pProjectId)
    {
        mProjectId = pProjectId;
    }

    /**
     * @return Long
     */
    public Long getProjectId()
    {
        return mProjectId;
    }

    /**
     * Setter for Project Name
     * @param pProjectName to set
     */
    void setProjectName(String pProjectName)
    {
        mProjectName = pProjectName;
    }

    /**
     * @return String
     */
    public String getProjectName()
    {
        return mProjectName;
    }

    /**
     * Setter for Active
     * @param pActive to set
     */
    void setActive(String pActive)
    {
        mActive = pActive;
    }

    /**
     * @return String
     */
    public String getActive()
    {
        return mActive;
    }

    /**
     * Setter for ProjectType
     * @param pProjectType to set
     */
    void setProjectType(String pProjectType)
    {
        mProjectType = pProjectType;
    }

    /**
     * @return String
     */
    public String getProjectType()
    {
        return mProjectType;
    }

    /**
     * Setter for PartialDeployments
     * @param pPartialDeployments to set
     */
    void setPartialDeployments(String pPartialDeployments)
    {
        mPartialDeployments = pPartialDeployments;
    }

    /**
     * @return String
     */
    public String getPartialDeployments()
    {
        return mPartialDeployments;
    }

    /**
     * Setter for FolderId
     * @param pFolderId to set
     */
    void setFolderId(Long pFolderId)
    {
        mFolderId = pFolderId;
    }

    /**
     * @return FolderId
     */
    public Long getFolderId()
    {
        return mFolderId;
    }

    /**
     * SCM type
     * @param pScmType to set
     */
    public void setScmType(String pScmType)
    {
        mScmType = pScmType;
    }

    /**
     * SCM type
     * @return String
     */
    public String getScmType()
    {
        return mScmType;
    }

    /**
     * Package Build type
     * @param pPackageBuildType to set
     */
    public void setPackageBuildType(String pPackageBuildType)
    {
        mPackageBuildType = pPackageBuildType;
    }

    /**
     * Package build type
     * @return String
     */
    public String getPackageBuildType()
    {
        return mPackageBuildType;
    }

    /**
     * Container project
     * @param pContainerProject to set
     */
    public void setContainerProject(String pContainerProject)
    {
        mContainerProject = pContainerProject;
    }

    /**
     * Container project
     * @return String
     */
    public String getContainerProject()
    {
        return mContainerProject;
    }

    /**
     * @param pSecurityOverridden to set
     */
    public void setSecurityOverridden(boolean pSecurityOverridden)
    {
        mSecurityOverridden = pSecurityOverridden;
    }

    /**
     * @return boolean
     */
    public boolean isSecurityOverridden()
    {
        return mSecurityOverridden;
    }

    /**
     * @param pItsOverridden to set
     */
    public void setItsOverridden(boolean pItsOverridden)
    {
        mItsOverridden = pItsOverridden;
    }

    /**
     * @return boolean
     */
    public boolean isItsOverridden()
    {
        return mItsOverridden;
    }
}
