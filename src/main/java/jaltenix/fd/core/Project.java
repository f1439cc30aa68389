package jaltenix.fd.core;

import java.io.Serializable;

/**
 * The project a workflow runs for, as carried in the workflow execution context: id, name, type,
 * SCM type and the partial deployment and container flags.
 */
public class Project implements Serializable
{
	private static final long serialVersionUID = -2466530262395512837L;

	/**
	 * Workflow types of a project. The constant name is the value stored in the WORKFLOW_TYPE
	 * columns; the static helpers test a type given as enum or as stored text (null gives false).
	 */
	public enum ProjectWFTypeEnum
	{
		BUILD("Build"),
		DEPLOY("Deploy"),
		PREDEPLOY("Pre-deploy"),
		UTILITY("Utility"),
		TEST("Test"),
		TEST_DEFINITION("Test Definition"),
		SYNCSTATE("Sync State"),
		OTHER("Other");

		private final String mDisplayName;

		ProjectWFTypeEnum(String pDisplayName)
		{
			mDisplayName = pDisplayName;
		}

		public String getDisplayName()
		{
			return mDisplayName;
		}

		private static boolean is(String pType, ProjectWFTypeEnum pExpected)
		{
			return pExpected.name().equals(pType);
		}

		public static boolean isBuildProjectWFType(ProjectWFTypeEnum pType)
		{
			return pType == BUILD;
		}

		public static boolean isBuildProjectWFType(String pType)
		{
			return is(pType, BUILD);
		}

		public static boolean isDeployProjectWFType(ProjectWFTypeEnum pType)
		{
			return pType == DEPLOY;
		}

		public static boolean isDeployProjectWFType(String pType)
		{
			return is(pType, DEPLOY);
		}

		public static boolean isPreDeployProjectWFType(ProjectWFTypeEnum pType)
		{
			return pType == PREDEPLOY;
		}

		public static boolean isPreDeployProjectWFType(String pType)
		{
			return is(pType, PREDEPLOY);
		}

		public static boolean isUtilityProjectWFType(ProjectWFTypeEnum pType)
		{
			return pType == UTILITY;
		}

		public static boolean isUtilityProjectWFType(String pType)
		{
			return is(pType, UTILITY);
		}

		public static boolean isTestProjectWFType(ProjectWFTypeEnum pType)
		{
			return pType == TEST;
		}

		public static boolean isTestProjectWFType(String pType)
		{
			return is(pType, TEST);
		}

		public static boolean isDeployOrUtilityProjectWFType(ProjectWFTypeEnum pType)
		{
			return pType == DEPLOY || pType == UTILITY;
		}

		public static boolean isBuildOrUtilityProjectWFType(ProjectWFTypeEnum pType)
		{
			return pType == BUILD || pType == UTILITY;
		}

		public static boolean isDeployOrPreDeployProjectWFType(String pType)
		{
			return is(pType, DEPLOY) || is(pType, PREDEPLOY);
		}
	}

	private Long mProjectId;
	private String mName;
	private String mProjectType;
	private String mSCMType;
	private boolean mPartialDeployment;
	private boolean mContainerProject;

	public Project()
	{
	}

	public Long getProjectId()
	{
		return mProjectId;
	}

	public void setProjectId(Long pProjectId)
	{
		mProjectId = pProjectId;
	}

	public String getName()
	{
		return mName;
	}

	public void setName(String pName)
	{
		mName = pName;
	}

	/**
	 * The project type name (a ProjectTypeEnum name), or null.
	 */
	public String getProjectType()
	{
		return mProjectType;
	}

	public void setProjectType(String pProjectType)
	{
		mProjectType = pProjectType;
	}

	/**
	 * The SCM type name (a SCMTypeEnum name), or null.
	 */
	public String getSCMType()
	{
		return mSCMType;
	}

	public void setSCMType(String pSCMType)
	{
		mSCMType = pSCMType;
	}

	public boolean isPartialDeployment()
	{
		return mPartialDeployment;
	}

	public void setPartialDeployment(boolean pPartialDeployment)
	{
		mPartialDeployment = pPartialDeployment;
	}

	public boolean isContainerProject()
	{
		return mContainerProject;
	}

	public void setContainerProject(boolean pContainerProject)
	{
		mContainerProject = pContainerProject;
	}

	@Override
	public String toString()
	{
		return "Project[id=" + mProjectId + ", name=" + mName + ", type=" + mProjectType + ", scmType=" + mSCMType
				+ ", partial=" + mPartialDeployment + ", container=" + mContainerProject + "]";
	}
}
