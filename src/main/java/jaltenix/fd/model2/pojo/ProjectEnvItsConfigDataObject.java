/*
 * Holds one set of issue-tracking settings, keyed by its own id plus project, environment and
 * issue tracking system ids. For both build and deploy it keeps a notify flag, a comment pattern,
 * a change-status flag and a target status, alongside a dont-deploy-until value and audit fields.
 * Every member is a plain field with a getter and setter, and nothing validates, copies or derives
 * values. Callers therefore keep the paired flags and strings consistent themselves.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class ProjectEnvItsConfigDataObject extends FlexDataObject {
	/**
	 * Java serialization checks this value when reading a serialized instance, so changing it
	 * makes instances written before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 7070757334171612802L;

	private Long mProjectEnvItsConfigId;

	/**
	 * Each flag and its matching pattern or status string are stored independently: setting a flag
	 * to true does not fill the string, which stays null until its own setter is called.
	 */
	private String  mBuildnotifcommentpattern;
	private String  mChangeticketstatusonbuildto;
	private String  mChangeticketstatusondeployto;
	private String  mDeploynotifcommentpattern;
	/**
	 * Primitive booleans start as false and can never be null, so an unset flag reads the same as
	 * an explicit false, while the Long ids and String fields start as null.
	 */
	private boolean mDochangeticketstatusonbuild;
	private boolean mDochangeticketstatusondeploy;
	/**
	 * Kept as free text; nothing here parses or checks it, so its format is whatever the caller
	 * stores.
	 */
	private String  mDontdeployuntil;
	private Long    mEnvironmentId;
	private Long    mIssuetrackingsystemid;
	private boolean mIsActive;
	private boolean mNotifyticketsonbuild;
	private boolean mNotifyticketsondeploy;
	private Long    mProjectId;

	
	/**
	 * Audit fields; their getters are marked read-only in the OpenAPI schema, but the setters stay
	 * public so server code can still fill them.
	 */
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	
	
	/**
	 * Wrapper Integer, null until set; the class only stores it and no setter increments it.
	 */
	private Integer mVersionNumber;


	public Long getProjectEnvItsConfigId() {
		return mProjectEnvItsConfigId;
	}

	public void setProjectEnvItsConfigId(Long pProjectEnvItsConfigId) {
		this.mProjectEnvItsConfigId = pProjectEnvItsConfigId;
	}
	
	@GraphQueryFieldMeta(nullable = true)
	public String getBuildnotifcommentpattern() {
		return mBuildnotifcommentpattern;
	}

	public void setBuildnotifcommentpattern(String pBuildnotifcommentpattern) {
		this.mBuildnotifcommentpattern = pBuildnotifcommentpattern;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getChangeticketstatusonbuildto() {
		return mChangeticketstatusonbuildto;
	}

	public void setChangeticketstatusonbuildto(String pChangeticketstatusonbuildto) {
		this.mChangeticketstatusonbuildto = pChangeticketstatusonbuildto;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getChangeticketstatusondeployto() {
		return mChangeticketstatusondeployto;
	}

	public void setChangeticketstatusondeployto(String pChangeticketstatusondeployto) {
		this.mChangeticketstatusondeployto = pChangeticketstatusondeployto;
	}


	@GraphQueryFieldMeta(nullable = true)
	public String getDeploynotifcommentpattern() {
		return mDeploynotifcommentpattern;
	}

	public void setDeploynotifcommentpattern(String pDeploynotifcommentpattern) {
		this.mDeploynotifcommentpattern = pDeploynotifcommentpattern;
	}

	@GraphQueryFieldMeta(nullable = true)
	public boolean getDochangeticketstatusonbuild() {
		return mDochangeticketstatusonbuild;
	}

	public void setDochangeticketstatusonbuild(boolean pDochangeticketstatusonbuild) {
		this.mDochangeticketstatusonbuild = pDochangeticketstatusonbuild;
	}

	@GraphQueryFieldMeta(nullable = true)
	public boolean getDochangeticketstatusondeploy() {
		return mDochangeticketstatusondeploy;
	}

	public void setDochangeticketstatusondeploy(boolean pDochangeticketstatusondeploy) {
		this.mDochangeticketstatusondeploy = pDochangeticketstatusondeploy;
	}

	@GraphQueryFieldMeta(nullable = true)
	public String getDontdeployuntil() {
		return mDontdeployuntil;
	}

	public void setDontdeployuntil(String pDontdeployuntil) {
		this.mDontdeployuntil = pDontdeployuntil;
	}

	public Long getEnvironmentId() {
		return mEnvironmentId;
	}

	public void setEnvironmentId(Long pEnvironmentId) {
		this.mEnvironmentId = pEnvironmentId;
	}

	public Long getIssuetrackingsystemid() {
		return mIssuetrackingsystemid;
	}

	public void setIssuetrackingsystemid(Long pIssuetrackingsystemid) {
		this.mIssuetrackingsystemid = pIssuetrackingsystemid;
	}

	/**
	 * With a get prefix on a boolean, JavaBeans introspection names this property isActive rather
	 * than active, so renaming the method changes the property name any bean-based mapper sees.
	 */
	public boolean getIsActive() {
		return this.mIsActive;
	}

	public void setIsActive(boolean pIsActive) {
		this.mIsActive = pIsActive;
	}

	public boolean getNotifyticketsonbuild() {
		return mNotifyticketsonbuild;
	}

	public void setNotifyticketsonbuild(boolean pNotifyticketsonbuild) {
		this.mNotifyticketsonbuild = pNotifyticketsonbuild;
	}

	public boolean getNotifyticketsondeploy() {
		return mNotifyticketsondeploy;
	}

	public void setNotifyticketsondeploy(boolean pNotifyticketsondeploy) {
		this.mNotifyticketsondeploy = pNotifyticketsondeploy;
	}

	public Long getProjectId() {
		return mProjectId;
	}

	public void setProjectId(Long pProjectId) {
		this.mProjectId = pProjectId;
	}

	/**
	 * Returns the stored Timestamp reference itself, so mutating the returned object also changes
	 * this instance's value.
	 */
	@Schema(accessMode = AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	public void setCreatedOn(Timestamp pCreatedOn) {
		this.mCreatedOn = pCreatedOn;
	}

	@Schema(accessMode = AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	public void setCreatedBy(String pCreatedBy) {
		this.mCreatedBy = pCreatedBy;
	}

	@Schema(accessMode = AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	public void setUpdatedOn(Timestamp pUpdatedOn) {
		this.mUpdatedOn = pUpdatedOn;
	}

	@Schema(accessMode = AccessMode.READ_ONLY)	
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	public void setUpdatedBy(String pUpdatedBy) {
		this.mUpdatedBy = pUpdatedBy;
	}

	
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	public void setVersionNumber(Integer pVersionNumber) {
		this.mVersionNumber = pVersionNumber;
	}
}
