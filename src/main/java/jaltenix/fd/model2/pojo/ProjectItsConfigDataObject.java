/*
 * Holds a project's issue-tracking settings: build and deploy flags with their comment patterns
 * and target statuses, a ticket number pattern, instance and issue tracking system ids, active and
 * overridden flags, and audit fields. It repeats the build and deploy fields of
 * ProjectEnvItsConfigDataObject. It has no id of its own and no environment id or
 * dont-deploy-until value, so the project id is its only identifying Long. Every member is a plain
 * field with a getter and setter, with no validation or derived values.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.media.Schema.AccessMode;

import java.sql.Timestamp;

public class ProjectItsConfigDataObject extends FlexDataObject {
	/**
	 * Java serialization checks this value when reading a serialized instance, so changing it
	 * breaks reading instances written earlier.
	 */
	private static final long serialVersionUID = 9105928147087637200L;

	private Long mProjectId;

	private String  mBuildnotifcommentpattern;
	private String  mChangeticketstatusonbuildto;
	private String  mChangeticketstatusondeployto;
	private String  mDeploynotifcommentpattern;
	/**
	 * Primitive booleans start as false and cannot be null, so an unset flag is indistinguishable
	 * from an explicit false.
	 */
	private boolean mDochangeticketstatusonbuild;
	private boolean mDochangeticketstatusondeploy;
	private Long    mInstanceId;
	private Long    mIssuetrackingsystemid;
	private boolean mIsActive;
	/**
	 * Stored like the other flags; nothing in this class reads it or switches to other values
	 * based on it.
	 */
	private boolean mIsOverridden;
	private boolean mNotifyticketsonbuild;
	private boolean mNotifyticketsondeploy;
	/**
	 * Stored as a plain string; the class never compiles or applies it, so an invalid pattern is
	 * accepted here without error.
	 */
	private String  mTicketnumberpattern;

	
	private Timestamp mCreatedOn;
	private String mCreatedBy;
	private Timestamp mUpdatedOn;
	private String mUpdatedBy;
	

	/**
	 * Wrapper Integer, null on a new instance and never incremented by this class.
	 */
	private Integer mVersionNumber;
	
	public Long getProjectId() {
		return mProjectId;
	}

	public void setProjectId(Long pProjectId) {
		this.mProjectId = pProjectId;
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


	public Long getInstanceId() {
		return mInstanceId;
	}

	public void setInstanceId(Long pInstanceId) {
		this.mInstanceId = pInstanceId;
	}


	public Long getIssuetrackingsystemid() {
		return mIssuetrackingsystemid;
	}

	public void setIssuetrackingsystemid(Long pIssuetrackingsystemid) {
		this.mIssuetrackingsystemid = pIssuetrackingsystemid;
	}

	public boolean getIsActive() {
		return this.mIsActive;
	}

	public void setIsActive(boolean pIsActive) {
		this.mIsActive = pIsActive;
	}

	/**
	 * JavaBeans introspection derives the property name isOverridden from this get-prefixed
	 * boolean getter, so renaming it changes the exposed property name.
	 */
	public boolean getIsOverridden() {
		return this.mIsOverridden;
	}

	public void setIsOverridden(boolean pIsOverridden) {
		this.mIsOverridden = pIsOverridden;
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

	/**
	 * Marked nullable for GraphQL field metadata, like the other pattern, status and change-status
	 * members; the ids and the active, overridden and notify flags carry no such marking.
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getTicketnumberpattern() {
		return mTicketnumberpattern;
	}

	public void setTicketnumberpattern(String pTicketnumberpattern) {
		this.mTicketnumberpattern = pTicketnumberpattern;
	}


	/**
	 * Read-only only in the OpenAPI schema; the public setters below still let server code assign
	 * audit values.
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

	/**
	 * Returns the stored Timestamp reference, so changes to the returned object show up in this
	 * instance.
	 */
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
