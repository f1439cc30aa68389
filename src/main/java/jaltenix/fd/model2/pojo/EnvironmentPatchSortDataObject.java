package jaltenix.fd.model2.pojo;

/**
 * Holds only an environment id and version number, the fields used to identify the environment
 * when its patch sort is set.
 */
public class EnvironmentPatchSortDataObject extends FlexDataObject
{

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 2732495785127686219L;

	/** The m environment id. */
	private Long mEnvironmentId;

	/** The Version Number */
	private Integer mVersionNumber;

	/**
	 * Sets the environment id
	 * 
	 * @param pEnvironmentId
	 */
	public void setEnvironmentId(Long pEnvironmentId)
	{
		// Stored without checks; null is allowed.
		mEnvironmentId = pEnvironmentId;
	}

	/**
	 * Gets the environment id
	 * @return the environment id
	 */
	public Long getEnvironmentId()
	{
		return mEnvironmentId;
	}

	/**
	 * Sets the Version Number
	 * 
	 * @param pVersionNumber
	 */
	public void setVersionNumber(Integer pVersionNumber)
	{
		// Stored as given; nothing here compares or increments it.
		mVersionNumber = pVersionNumber;
	}

	/**
	 * Gets the version number.
	 *
	 * @return the version number
	 */
	public Integer getVersionNumber()
	{
		return mVersionNumber;
	}
}
