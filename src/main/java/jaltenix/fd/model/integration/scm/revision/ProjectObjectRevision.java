/*
 * Plain serializable holder that pairs a project object's id and path with an SCM revision; its
 * accessors only store and return the three fields, with no checks or defaults.
 */
package jaltenix.fd.model.integration.scm.revision;

import jaltenix.ff.common.core.pojos.BasePOJO;

public class ProjectObjectRevision extends BasePOJO {

	private static final long serialVersionUID = -6415348145281232566L;

	private Long mProjectObjectId;
	private String mObjectPath;
	/**
	 * Held as a String, so any revision format is kept exactly as given.
	 */
	private String mSCMRevision;

	public ProjectObjectRevision() {
		super();
	}
	
	public void setProjectObjectId(Long pProjectObjectId) {
		mProjectObjectId = pProjectObjectId;
	}

	public Long getProjectObjectId() {
		return mProjectObjectId;
	}

	public void setObjectPath(String pObjectPath) {
		mObjectPath = pObjectPath;
	}

	public String getObjectPath() {
		return mObjectPath;
	}

	public void setSCMRevision(String pSCMRevision) {
		mSCMRevision = pSCMRevision;
	}

	public String getSCMRevision() {
		return mSCMRevision;
	}

}
