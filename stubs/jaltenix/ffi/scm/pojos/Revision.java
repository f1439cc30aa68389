// Stand-in for the outside SCM client library's revision: one version of a file.
package jaltenix.ffi.scm.pojos;

import java.io.Serializable;
import java.util.Date;

/**
 * One version of a file: its revision, author, date and message. The full revision is the
 * unabbreviated one; when none was set it is the revision itself.
 */
public class Revision implements Serializable {
	private static final long serialVersionUID = 1L;

	private String mRevision;
	private String mFullRevision;
	private String mAuthor;
	private Date mCommitDate;
	private String mMessage;

	public Revision(String pRevision, String pAuthor, Date pCommitDate, String pMessage) {
		mRevision = pRevision;
		mAuthor = pAuthor;
		mCommitDate = pCommitDate;
		mMessage = pMessage;
	}

	public String getRevision() {
		return mRevision;
	}

	public void setRevision(String pRevision) {
		mRevision = pRevision;
	}

	public String getFullRevision() {
		return mFullRevision != null ? mFullRevision : mRevision;
	}

	public void setFullRevision(String pFullRevision) {
		mFullRevision = pFullRevision;
	}

	public String getAuthor() {
		return mAuthor;
	}

	public Date getCommitDate() {
		return mCommitDate;
	}

	public String getMessage() {
		return mMessage;
	}

	@Override
	public String toString() {
		return "Revision[" + mRevision + ", " + mAuthor + ", " + mCommitDate + ", " + mMessage + "]";
	}
}
