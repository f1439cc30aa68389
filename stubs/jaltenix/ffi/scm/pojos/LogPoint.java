// Stand-in for the outside SCM client library's log point: one commit with the files it changed.
package jaltenix.ffi.scm.pojos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One commit of a repository: revision, committer, date, message and changed files. The full
 * revision is the unabbreviated one; when none was set it is the revision itself.
 */
public class LogPoint implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long mInternalId;
	private String mRevision;
	private String mFullRevision;
	private String mCommitter;
	private String mCommitterEmail;
	private Date mCommitDate;
	private String mMessage;
	private List<LogChange> mLogChanges = new ArrayList<>();

	public LogPoint() {
	}

	public Long getInternalId() {
		return mInternalId;
	}

	public void setInternalId(Long pInternalId) {
		mInternalId = pInternalId;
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

	public String getCommitter() {
		return mCommitter;
	}

	public void setCommitter(String pCommitter) {
		mCommitter = pCommitter;
	}

	public String getCommitterEmail() {
		return mCommitterEmail;
	}

	public void setCommitterEmail(String pCommitterEmail) {
		mCommitterEmail = pCommitterEmail;
	}

	public Date getCommitDate() {
		return mCommitDate;
	}

	public void setCommitDate(Date pCommitDate) {
		mCommitDate = pCommitDate;
	}

	public String getMessage() {
		return mMessage;
	}

	public void setMessage(String pMessage) {
		mMessage = pMessage;
	}

	public List<LogChange> getLogChanges() {
		return mLogChanges;
	}

	public void addLogChange(LogChange pLogChange) {
		mLogChanges.add(pLogChange);
	}

	@Override
	public String toString() {
		return "LogPoint[" + mRevision + ", " + mCommitter + ", " + mCommitDate + ", " + mMessage + ", " + mLogChanges + "]";
	}
}
