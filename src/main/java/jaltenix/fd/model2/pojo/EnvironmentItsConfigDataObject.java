package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Holds issue tracking settings for one environment. The flag fields are primitive booleans, so an
 * unset flag reads as false, never null.
 */
public class EnvironmentItsConfigDataObject extends FlexDataObject
{
	/** The Constant serialVersionUID. */
	private static final long	serialVersionUID	= -6754280792785949590L;

	/** The m environment its config id. */
	private Long				mEnvironmentItsConfigId;

	/** The m buildnotifcommentpattern. */
	private String				mBuildnotifcommentpattern;

	/** The m changeticketstatusonbuildto. */
	private String				mChangeticketstatusonbuildto;

	/** The m changeticketstatusondeployto. */
	private String				mChangeticketstatusondeployto;

	/** The m deploynotifcommentpattern. */
	private String				mDeploynotifcommentpattern;

	/** The m dochangeticketstatusonbuild. */
	private boolean				mDochangeticketstatusonbuild;

	/** The m dochangeticketstatusondeploy. */
	private boolean				mDochangeticketstatusondeploy;

	/** The m dontdeployuntil. */
	private String				mDontdeployuntil;

	/** The m environment id. */
	private Long				mEnvironmentId;

	/** The m issuetrackingsystem id. */
	private Long				mIssuetrackingsystemId;

	/** The m is active. */
	private boolean				mIsActive;

	/** The m notifyticketsonbuild. */
	private boolean				mNotifyticketsonbuild;

	/** The m notifyticketsondeploy. */
	private boolean				mNotifyticketsondeploy;

	/** The m created on. */
	private Timestamp			mCreatedOn;

	/** The m created by. */
	private String				mCreatedBy;

	/** The m updated on. */
	private Timestamp			mUpdatedOn;

	/** The m updated by. */
	private String				mUpdatedBy;

	/** The m version number. */
	private Integer				mVersionNumber;

	/**
	 * Gets the environment its config id.
	 *
	 * @return the environment its config id
	 */
	public Long getEnvironmentItsConfigId()
	{
		// Returns null until the config has been saved.
		return mEnvironmentItsConfigId;
	}

	/**
	 * Sets the environment its config id.
	 *
	 * @param pEnvironmentItsConfigId
	 *            the new environment its config id
	 */
	public void setEnvironmentItsConfigId(Long pEnvironmentItsConfigId)
	{
		mEnvironmentItsConfigId = pEnvironmentItsConfigId;
	}

	/**
	 * Gets the buildnotifcommentpattern.
	 *
	 * @return the buildnotifcommentpattern
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getBuildnotifcommentpattern()
	{
		// Nullable in the GraphQL schema; empty when no build comment is set.
		return mBuildnotifcommentpattern;
	}

	/**
	 * Sets the buildnotifcommentpattern.
	 *
	 * @param pBuildnotifcommentpattern
	 *            the new buildnotifcommentpattern
	 */
	public void setBuildnotifcommentpattern(String pBuildnotifcommentpattern)
	{
		mBuildnotifcommentpattern = pBuildnotifcommentpattern;
	}

	/**
	 * Gets the changeticketstatusonbuildto.
	 *
	 * @return the changeticketstatusonbuildto
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getChangeticketstatusonbuildto()
	{
		// The status text set on a build; it is only used when the do-change-on-build flag is
		// true.
		return mChangeticketstatusonbuildto;
	}

	/**
	 * Sets the changeticketstatusonbuildto.
	 *
	 * @param pChangeticketstatusonbuildto
	 *            the new changeticketstatusonbuildto
	 */
	public void setChangeticketstatusonbuildto(String pChangeticketstatusonbuildto)
	{
		mChangeticketstatusonbuildto = pChangeticketstatusonbuildto;
	}

	/**
	 * Gets the changeticketstatusondeployto.
	 *
	 * @return the changeticketstatusondeployto
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getChangeticketstatusondeployto()
	{
		// The status text set on a deploy; it pairs with the do-change-on-deploy flag.
		return mChangeticketstatusondeployto;
	}

	/**
	 * Sets the changeticketstatusondeployto.
	 *
	 * @param pChangeticketstatusondeployto
	 *            the new changeticketstatusondeployto
	 */
	public void setChangeticketstatusondeployto(String pChangeticketstatusondeployto)
	{
		mChangeticketstatusondeployto = pChangeticketstatusondeployto;
	}

	/**
	 * Gets the deploynotifcommentpattern.
	 *
	 * @return the deploynotifcommentpattern
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getDeploynotifcommentpattern()
	{
		// Nullable in the GraphQL schema and stored as plain text.
		return mDeploynotifcommentpattern;
	}

	/**
	 * Sets the deploynotifcommentpattern.
	 *
	 * @param pDeploynotifcommentpattern
	 *            the new deploynotifcommentpattern
	 */
	public void setDeploynotifcommentpattern(String pDeploynotifcommentpattern)
	{
		mDeploynotifcommentpattern = pDeploynotifcommentpattern;
	}

	/**
	 * Gets the dochangeticketstatusonbuild.
	 *
	 * @return the dochangeticketstatusonbuild
	 */
	@GraphQueryFieldMeta(nullable = true)
	public boolean getDochangeticketstatusonbuild()
	{
		// Marked nullable, yet the primitive boolean can never be null, so clients always get true
		// or false.
		return mDochangeticketstatusonbuild;
	}

	/**
	 * Sets the dochangeticketstatusonbuild.
	 *
	 * @param pDochangeticketstatusonbuild
	 *            the new dochangeticketstatusonbuild
	 */
	public void setDochangeticketstatusonbuild(boolean pDochangeticketstatusonbuild)
	{
		mDochangeticketstatusonbuild = pDochangeticketstatusonbuild;
	}

	/**
	 * Gets the dochangeticketstatusondeploy.
	 *
	 * @return the dochangeticketstatusondeploy
	 */
	@GraphQueryFieldMeta(nullable = true)
	public boolean getDochangeticketstatusondeploy()
	{
		// Primitive as well, so the nullable annotation has no effect on the value returned.
		return mDochangeticketstatusondeploy;
	}

	/**
	 * Sets the dochangeticketstatusondeploy.
	 *
	 * @param pDochangeticketstatusondeploy
	 *            the new dochangeticketstatusondeploy
	 */
	public void setDochangeticketstatusondeploy(boolean pDochangeticketstatusondeploy)
	{
		mDochangeticketstatusondeploy = pDochangeticketstatusondeploy;
	}

	/**
	 * Gets the dontdeployuntil.
	 *
	 * @return the dontdeployuntil
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getDontdeployuntil()
	{
		// Kept as a String, not a timestamp, so any parsing or comparison happens in the code that
		// reads it.
		return mDontdeployuntil;
	}

	/**
	 * Sets the dontdeployuntil.
	 *
	 * @param pDontdeployuntil
	 *            the new dontdeployuntil
	 */
	public void setDontdeployuntil(String pDontdeployuntil)
	{
		mDontdeployuntil = pDontdeployuntil;
	}

	/**
	 * Gets the environment id.
	 *
	 * @return the environment id
	 */
	public Long getEnvironmentId()
	{
		// Links this config to its environment; nothing here checks that the environment exists.
		return mEnvironmentId;
	}

	/**
	 * Sets the environment id.
	 *
	 * @param pEnvironmentId
	 *            the new environment id
	 */
	public void setEnvironmentId(Long pEnvironmentId)
	{
		mEnvironmentId = pEnvironmentId;
	}

	/**
	 * Gets the issuetrackingsystem id.
	 *
	 * @return the issuetrackingsystem id
	 */
	public Long getIssuetrackingsystemId()
	{
		// Refers to the issue tracking system record; null when no system is linked.
		return mIssuetrackingsystemId;
	}

	/**
	 * Sets the issuetrackingsystem id.
	 *
	 * @param pIssuetrackingsystemId
	 *            the new issuetrackingsystem id
	 */
	public void setIssuetrackingsystemId(Long pIssuetrackingsystemId)
	{
		mIssuetrackingsystemId = pIssuetrackingsystemId;
	}

	/**
	 * Gets the checks if is active.
	 *
	 * @return the checks if is active
	 */
	public boolean getIsActive()
	{
		// Primitive, so a new object reads as inactive until set.
		return mIsActive;
	}

	/**
	 * Sets the checks if is active.
	 *
	 * @param pIsActive
	 *            the new checks if is active
	 */
	public void setIsActive(boolean pIsActive)
	{
		mIsActive = pIsActive;
	}

	/**
	 * Gets the notifyticketsonbuild.
	 *
	 * @return the notifyticketsonbuild
	 */
	public boolean getNotifyticketsonbuild()
	{
		// Primitive; defaults to false on a new object.
		return mNotifyticketsonbuild;
	}

	/**
	 * Sets the notifyticketsonbuild.
	 *
	 * @param pNotifyticketsonbuild
	 *            the new notifyticketsonbuild
	 */
	public void setNotifyticketsonbuild(boolean pNotifyticketsonbuild)
	{
		mNotifyticketsonbuild = pNotifyticketsonbuild;
	}

	/**
	 * Gets the notifyticketsondeploy.
	 *
	 * @return the notifyticketsondeploy
	 */
	public boolean getNotifyticketsondeploy()
	{
		// Primitive; defaults to false on a new object.
		return mNotifyticketsondeploy;
	}

	/**
	 * Sets the notifyticketsondeploy.
	 *
	 * @param pNotifyticketsondeploy
	 *            the new notifyticketsondeploy
	 */
	public void setNotifyticketsondeploy(boolean pNotifyticketsondeploy)
	{
		mNotifyticketsondeploy = pNotifyticketsondeploy;
	}

	/**
	 * Gets the created on.
	 *
	 * @return the created on
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn()
	{
		return mCreatedOn;
	}

	/**
	 * Sets the created on.
	 *
	 * @param pCreatedOn
	 *            the new created on
	 */
	public void setCreatedOn(Timestamp pCreatedOn)
	{
		mCreatedOn = pCreatedOn;
	}

	/**
	 * Gets the created by.
	 *
	 * @return the created by
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy()
	{
		return mCreatedBy;
	}

	/**
	 * Sets the created by.
	 *
	 * @param pCreatedBy
	 *            the new created by
	 */
	public void setCreatedBy(String pCreatedBy)
	{
		mCreatedBy = pCreatedBy;
	}

	/**
	 * Gets the updated on.
	 *
	 * @return the updated on
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn()
	{
		return mUpdatedOn;
	}

	/**
	 * Sets the updated on.
	 *
	 * @param pUpdatedOn
	 *            the new updated on
	 */
	public void setUpdatedOn(Timestamp pUpdatedOn)
	{
		mUpdatedOn = pUpdatedOn;
	}

	/**
	 * Gets the updated by.
	 *
	 * @return the updated by
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy()
	{
		return mUpdatedBy;
	}

	/**
	 * Sets the updated by.
	 *
	 * @param pUpdatedBy
	 *            the new updated by
	 */
	public void setUpdatedBy(String pUpdatedBy)
	{
		mUpdatedBy = pUpdatedBy;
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

	/**
	 * Sets the version number.
	 *
	 * @param pVersionNumber
	 *            the new version number
	 */
	public void setVersionNumber(Integer pVersionNumber)
	{
		mVersionNumber = pVersionNumber;
	}
}
