package jaltenix.fd.core.enums;

/**
 * How a project is built and deployed. The classification is not stored; it is derived from the
 * container and partial deployment flags and the project type (see {@link #getInstance}).
 */
public enum ProjectClassificationEnum
{
	Standard("Standard", "Builds and deploys the whole project as one artifact set"),
	PackageBased("Package Based", "Builds and deploys packages of individual files (partial deployment)"),
	Container("Container", "Groups other projects and builds or deploys them together"),
	Utility("Utility", "Runs utility workflows that neither build nor deploy");

	private final String mDisplayName;
	private final String mDescription;

	ProjectClassificationEnum(String pDisplayName, String pDescription)
	{
		mDisplayName = pDisplayName;
		mDescription = pDescription;
	}

	public String getDisplayName()
	{
		return mDisplayName;
	}

	public String getDescription()
	{
		return mDescription;
	}

	/**
	 * Derives the classification. Precedence: Container, then PackageBased, then Utility (project
	 * type UTILITY), otherwise Standard.
	 */
	public static ProjectClassificationEnum getInstance(boolean pPartialDeployments, String pProjectType, boolean pContainerProject)
	{
		if (pContainerProject)
			return Container;
		if (pPartialDeployments)
			return PackageBased;
		if (ProjectTypeEnum.UTILITY.name().equals(pProjectType))
			return Utility;
		return Standard;
	}
}
