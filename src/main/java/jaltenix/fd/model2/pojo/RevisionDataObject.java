package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ffi.scm.pojos.Revision;

import java.sql.Timestamp;

/**
 * One revision of a file in source control, copied from a Revision with the file URL filled in
 * separately.
 */
public class RevisionDataObject extends BasePOJO {
	
	private static final long serialVersionUID = -1488206618387673652L;
	private String mFileRevisionURL;

	private Timestamp mCommitDate;
	private String mRevision;
	private String mFullRevision;
	private String mMessage;
	private String mAuthor;
	
	/**
	 * Every field starts null, so a freshly built object reports no revision until fromRevision or
	 * the setters run.
	 */
	public RevisionDataObject(){
		mFileRevisionURL = null;
		mCommitDate = null;
		mRevision = null;
		mFullRevision = null;
		mMessage = null;
		mAuthor = null;
	}

	/**
	 * Set the URL as a String containing the requested file revision
	 * 
	 * @param pFileRevisionURL
	 */
	public void setFileRevisionURL(String pFileRevisionURL) {
		mFileRevisionURL = pFileRevisionURL;
	}

	/**
	 * Get a URL pointing to the specific revision requested
	 * 
	 * @return a string of a URL
	 */
	public String getFileRevisionURL() {
		return mFileRevisionURL;
	}

	/**
	 * Set the commit date of a revision
	 * 
	 * @param pCommitDate
	 */
	public void setCommitDate(Timestamp pCommitDate) {
		mCommitDate = pCommitDate;
	}

	/**
	 * Get the commit date of the file.
	 * 
	 * @return returns a Timestamp object of the date the file was pushed to the
	 *         SCM.
	 */
	public Timestamp getCommitDate() {
		return mCommitDate;
	}

	/**
	 * Set the revision
	 * 
	 * @param pRevision
	 */
	public void setRevision(String pRevision) {
		mRevision = pRevision;
	}

	/**
	 * Get the revision number.
	 * 
	 * @return returns the revision number as a String
	 */
	public String getRevision() {
		return mRevision;
	}

	/**
	 * set the full revision
	 * 
	 * @param pFullRevision
	 */
	public void setFullRevision(String pFullRevision) {
		mFullRevision = pFullRevision;
	}

	/**
	 * Get the Full revision of a file.
	 * 
	 * @return returns the full revision as a String
	 */
	public String getFullRevision() {
		return mFullRevision;
	}

	/**
	 * Set the message
	 * 
	 * @param pMessage
	 */
	public void setMessage(String pMessage) {
		mMessage = pMessage;
	}

	/**
	 * Get a message regarding the file revision.
	 * 
	 * @return returns the revision message as a String
	 */
	public String getMessage() {
		return mMessage;
	}

	/**
	 * Set the author of a revision
	 * 
	 * @param pAuthor
	 */
	public void setAuthor(String pAuthor) {
		mAuthor = pAuthor;
	}

	/**
	 * Get the alias of who pushed this revision to the SCM.
	 * 
	 * @return returns the alias of the persons who pushed the revision
	 */
	public String getAuthor() {
		return mAuthor;
	}

	/**
	 * Copies all fields except the file revision URL, which the caller must set on its own.
	 */
	public void fromRevision(Revision pRevision) {
		// FileRevisionURL is set independently.
		// Set everything else.
		setCommitDate(new Timestamp(pRevision.getCommitDate().getTime()));
		setRevision(pRevision.getRevision());
		setFullRevision(pRevision.getFullRevision());
		setMessage(pRevision.getMessage());
		setAuthor(pRevision.getAuthor());
	}
}
