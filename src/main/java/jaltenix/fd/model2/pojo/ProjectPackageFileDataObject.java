package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

/**
 * Data object linking a project object into a package at a sequence position, with an optional
 * destructive flag.
 */
public class ProjectPackageFileDataObject extends FlexDataObject {

	private static final long serialVersionUID = -3168726888003183036L;

	private Long mProjectPackageFileId;

	private Long mProjectObjectId;

	private Long mProjectPackageId;

	/**
	 * The sequence number is stored as given. Nothing in this class checks its range or uniqueness
	 * within the package.
	 */
	private Integer mSequenceNumber;

	/**
	 * The destructive flag is a Boolean, so it may be null when it was never set. The schema marks
	 * it nullable for that reason.
	 */
	private Boolean mDestructive;

	private Timestamp mCreatedOn;

	private String mCreatedBy;

	private Timestamp mUpdatedOn;

	private String mUpdatedBy;

	private Integer mVersionNumber;

	/**
	 * @return the projectPackageFileId
	 */
	public Long getProjectPackageFileId() {
		return mProjectPackageFileId;
	}

	/**
	 * @param pProjectPackageFileId the projectPackageFileId to set
	 */
	public void setProjectPackageFileId(Long pProjectPackageFileId) {
		mProjectPackageFileId = pProjectPackageFileId;
	}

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
	 * @return the projectPackageId
	 */
	public Long getProjectPackageId() {
		return mProjectPackageId;
	}

	/**
	 * @param pProjectPackageId the projectPackageId to set
	 */
	public void setProjectPackageId(Long pProjectPackageId) {
		mProjectPackageId = pProjectPackageId;
	}

	/**
	 * @return the sequenceNumber
	 */
	public Integer getSequenceNumber() {
		return mSequenceNumber;
	}

	/**
	 * @param pSequenceNumber the sequenceNumber to set
	 */
	public void setSequenceNumber(Integer pSequenceNumber) {
		mSequenceNumber = pSequenceNumber;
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
	 * @return the updatedOn
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public Timestamp getUpdatedOn() {
		return mUpdatedOn;
	}

	/**
	 * @param pUpdatedOn the updatedOn to set
	 */
	public void setUpdatedOn(Timestamp pUpdatedOn) {
		mUpdatedOn = pUpdatedOn;
	}

	/**
	 * @return the updatedBy
	 */
	@Schema(accessMode = Schema.AccessMode.READ_ONLY)
	public String getUpdatedBy() {
		return mUpdatedBy;
	}

	/**
	 * @param pUpdatedBy the updatedBy to set
	 */
	public void setUpdatedBy(String pUpdatedBy) {
		mUpdatedBy = pUpdatedBy;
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

	/**
	 * @param pDestructive the destructive to set
	 */
	public void setDestructive(Boolean pDestructive) {
		mDestructive = pDestructive;
	}

	/**
	 * @return the destructive
	 */
	@GraphQueryFieldMeta(nullable = true)
	public Boolean getDestructive() {
		return mDestructive;
	}

}
