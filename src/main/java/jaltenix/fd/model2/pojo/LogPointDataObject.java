package jaltenix.fd.model2.pojo;

import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ffi.scm.pojos.LogChange;
import jaltenix.ffi.scm.pojos.LogPoint;

import java.sql.Timestamp;
import java.util.List;

/**
 * This object contains a commit's information.
 * It is also the data container for a logPoint.
 * @see LogPoint
 */
public class LogPointDataObject extends BasePOJO {

    private static final long serialVersionUID = 7822348250994802055L;

    /**
     * The commit message.
     */
    private String mMessage = null;

    /**
     * The committer.
     */
    private String mCommitter = null;

    /**
     * The committer's email.
     */
    private String mCommitterEmail = null;

    /**
     * The date of the commit.
     */
    private Timestamp mCommitDate = null;

    /**
     * The commit hash.
     */
    private String mRevision = null;

    /**
     * The changes in this commit.
     */
    private List<LogChange> mLogChanges = null;

    /**
     * Default constructor.
     */
    public LogPointDataObject() {
        super();
    }

    /**
     * Sets the commit message.
     * @param pMessage the commit message
     */
    public void setMessage(String pMessage) {
        mMessage = pMessage;
    }

    /**
     * Gets the commit message.
     * @return mMessage the commit message
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * Sets the committer.
     * @param pCommitter the committer
     */
    public void setCommitter(String pCommitter) {
        mCommitter = pCommitter;
    }

    /**
     * Gets the committer.
     * @return mCommitter the committer
     */
    public String getCommitter() {
        return mCommitter;
    }

    /**
     * Sets the committer's email.
     * @param pCommitterEmail the committer's email
     */
    public void setCommitterEmail(String pCommitterEmail) {
        mCommitterEmail = pCommitterEmail;
    }

    /**
     * Gets the committer's email.
     * @return mCommitterEmail the committer's email
     */
    public String getCommitterEmail() {
        return mCommitterEmail;
    }

    /**
     * Sets the commit date.
     * @param pCommitDate the commit date
     */
    public void setCommitDate(Timestamp pCommitDate) {
        mCommitDate = pCommitDate;
    }

    /**
     * Gets the commit date.
     * @return mCommitDate the commit date
     */
    public Timestamp getCommitDate() {
        return mCommitDate;
    }

    /**
     * Sets the revision.
     * @param pRevision the revision
     */
    public void setRevision(String pRevision) {
        mRevision = pRevision;
    }

    /**
     * Gets the revision.
     * @return mRevision the revision
     */
    public String getRevision() {
        return mRevision;
    }

    /**
     * Sets the list of LogChanges.
     * @param pLogChanges the changes in this commit
     */
    public void setLogChanges(List<LogChange> pLogChanges) {
        mLogChanges = pLogChanges;
    }

    /**
     * Gets the list of LogChanges.
     * @return mLogChanges the changes in this commit
     */
    public List<LogChange> getLogChanges() {
        return mLogChanges;
    }

    /**
     * Copies the data from a logPoint.
     *
     * @param pLogPoint logPoint to get the data from
     */
    public void fromLogPoint(LogPoint pLogPoint) {
        this.setMessage(pLogPoint.getMessage());
        this.setCommitter(pLogPoint.getCommitter());
        this.setCommitterEmail(pLogPoint.getCommitterEmail());
        this.setCommitDate(new Timestamp(pLogPoint.getCommitDate().getTime()));
        this.setRevision(pLogPoint.getRevision());
        this.setLogChanges(pLogPoint.getLogChanges());
    }
}
