package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data object for one source control revision of a project object, with commit details and
 * creation audit fields only.
 */
public class ProjectObjectRevisionDataObject extends FlexDataObject {

	/**
	 * The class has no updatedOn or updatedBy fields, so a revision record carries no update
	 * audit.
	 */
	private static final long serialVersionUID = -3329853275966075674L;

	private Long mProjectObjectId;

	private String mScmRevision;

	private Long mInstanceId;

	private String mCommitMessage;

	private Timestamp mCommitTime;

	private String mCommitUser;
	
	private Timestamp mCreatedOn;

	private String mCreatedBy;

	private Integer mVersionNumber;

	/**
	 * @return the projectObjectId
	 */
	public Long getProjectObjectId() {
		return mProjectObjectId;
	}

	/**
	 * @param pProjectObjectId the projectObjectId to set
	 */
	public void setProjectObjectId(Long pProjectObjectId) {
		mProjectObjectId = pProjectObjectId;
	}

	/**
	 * @return the scmRevision
	 */
	public String getScmRevision() {
		return mScmRevision;
	}

	/**
	 * @param pScmRevision the scmRevision to set
	 */
	public void setScmRevision(String pScmRevision) {
		mScmRevision = pScmRevision;
	}

	/**
	 * @return the instanceId
	 */
	public Long getInstanceId() {
		return mInstanceId;
	}

	/**
	 * @param pInstanceId the instanceId to set
	 */
	public void setInstanceId(Long pInstanceId) {
		mInstanceId = pInstanceId;
	}

	/**
	 * @return the commitMessage
	 */
	@GraphQueryFieldMeta(nullable = true)
	public String getCommitMessage() {
		return mCommitMessage;
	}

	/**
	 * @param pCommitMessage the commitMessage to set
	 */
	public void setCommitMessage(String pCommitMessage) {
		mCommitMessage = pCommitMessage;
	}

	/**
	 * @return the commitTime
	 */
	public Timestamp getCommitTime() {
		return mCommitTime;
	}

	/**
	 * @param pCommitTime the commitTime to set
	 */
	public void setCommitTime(Timestamp pCommitTime) {
		mCommitTime = pCommitTime;
	}

	/**
	 * @return the commitUser
	 */
	public String getCommitUser() {
		return mCommitUser;
	}

	/**
	 * @param pCommitUser the commitUser to set
	 */
	public void setCommitUser(String pCommitUser) {
		mCommitUser = pCommitUser;
	}

	/**
	 * @return the createdOn
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getCreatedOn() {
		return mCreatedOn;
	}

	/**
	 * @param pCreatedOn the createdOn to set
	 */
	public void setCreatedOn(Timestamp pCreatedOn) {
		mCreatedOn = pCreatedOn;
	}

	/**
	 * @return the createdBy
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getCreatedBy() {
		return mCreatedBy;
	}

	/**
	 * @param pCreatedBy the createdBy to set
	 */
	public void setCreatedBy(String pCreatedBy) {
		mCreatedBy = pCreatedBy;
	}

	/**
	 * @return the versionNumber
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Integer getVersionNumber() {
		return mVersionNumber;
	}

	/**
	 * @param pVersionNumber the versionNumber to set
	 */
	public void setVersionNumber(Integer pVersionNumber) {
		mVersionNumber = pVersionNumber;
	}

}
