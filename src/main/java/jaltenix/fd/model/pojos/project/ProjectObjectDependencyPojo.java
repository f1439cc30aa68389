package jaltenix.fd.model.pojos.project;

import jaltenix.ff.common.core.pojos.BasePOJO;

/**
 * A dependency link from one project object to a dependent object, with the dependent's type, type
 * id and path.
 */
public class ProjectObjectDependencyPojo extends BasePOJO
{
	private static final long serialVersionUID = -2032457804339088562L;

	/**
	 * Constructor.
	 */
	public ProjectObjectDependencyPojo()
	{
	}

	/**
	 * @param pProjectObjectId
	 *            the projectObjectId to set
	 */
	public void setProjectObjectId(Long pProjectObjectId)
	{
		mProjectObjectId = pProjectObjectId;
	}

	/**
	 * @return the projectObjectId
	 */
	public Long getProjectObjectId()
	{
		return mProjectObjectId;
	}

	/**
	 * @param pDependentProjectObjectId
	 *            the dependent ProjectObjectId to set
	 */
	public void setDependentProjectObjectId(Long pDependentProjectObjectId)
	{
		mDependentProjectObjectId = pDependentProjectObjectId;
	}

	/**
	 * @return the dependent ProjectObjectId
	 */
	public Long getDependentProjectObjectId()
	{
		return mDependentProjectObjectId;
	}
	
	/**
	 * @param pDependentObjectType
	 *            the dependent Object Type to set 
	 */
	public void setDependentObjectType(String pDependentObjectType)
	{
		mDependentObjectType = pDependentObjectType;
	}

	/**
	 * @return the Object Type
	 */
	public String getDependentObjectType()
	{
		return mDependentObjectType;
	}
	
	/**
	 * @param pDependentObjectPath
	 *            the dependent Object Path to set
	 */
	public void setDependentObjectPath(String pDependentObjectPath)
	{
		mDependentObjectPath = pDependentObjectPath;
	}

	/**
	 * @return the dependent Object Path
	 */
	public String getDependentObjectPath()
	{
		return mDependentObjectPath;
	}
	
	/**
	 * @param pProjectObjectPath
	 *            the Project Object Path for this dependency
	 */
	public void setProjectObjectPath(String pProjectObjectPath)
	{
		mProjectObjectPath = pProjectObjectPath;
	}

	/**
	 * @return the Project Object Path for this dependency
	 */
	public String getProjectObjectPath()
	{
		return mProjectObjectPath;
	}
	
    
	/**
	 * @param pDependentObjectTypeId
	 *            the Object Type Id of the Dependent Object for this dependency
	 */
	public void setDependentObjectTypeId(Long pDependentObjectTypeId)
	{
		mDependentObjectTypeId = pDependentObjectTypeId;
	}

	/**
	 * @return the Object Type Id of the Dependent Object for this dependency
	 */
	public Long getDependentObjectTypeId()
	{
		return mDependentObjectTypeId;
	}
	
	
	private Long mProjectObjectId;
	private Long mDependentProjectObjectId;
	private String mDependentObjectType;
	private String mDependentObjectPath;
	private String mProjectObjectPath;
	private Long mDependentObjectTypeId;
}
