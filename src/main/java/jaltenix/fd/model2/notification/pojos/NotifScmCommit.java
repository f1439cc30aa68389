/*
 * Groups SCM commit rows under one repository URL. It can list the commit users and committer
 * emails of those commits, with blank values skipped.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.pojo.ScmCommitDataObject;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class NotifScmCommit extends BasePOJO
{

    private static final long serialVersionUID = 5905459826788314889L;

    private String mRepoUrl;
    /**
     * Null until setScmCommits or addScmCommitDataObject supplies a list.
     */
    private List<ScmCommitDataObject> mScmCommits;

    public NotifScmCommit ()
    {}

    public NotifScmCommit ( String pRepoUrl )
    {
        mRepoUrl = pRepoUrl;
    }

    public void setRepoUrl ( String pRepoUrl )
    {
        this.mRepoUrl = pRepoUrl;
    }

    public String getRepoUrl ()
    {
        return this.mRepoUrl;
    }

    public void setScmCommits ( List<ScmCommitDataObject> pCmCommits )
    {
        this.mScmCommits = pCmCommits;
    }

    public List<ScmCommitDataObject> getScmCommits ()
    {
        return this.mScmCommits;
    }
    
    /**
     * When FlexCommonUtils.isEmpty reports the list as empty, a new ArrayList replaces it before
     * the add, so an empty list given to setScmCommits is not the one added to.
     */
    public void addScmCommitDataObject ( ScmCommitDataObject pScmCommitDataObject )
    {
        if ( FlexCommonUtils.isEmpty ( this.mScmCommits ) )
        {
            mScmCommits = new ArrayList<>();
        }
        this.mScmCommits.add ( pScmCommitDataObject );
    }

    /**
     * Returns one entry per commit with a non-empty user, in commit order; duplicates are kept, so
     * two commits by the same user give two entries.
     */
    public List<String> getCommitUsers ()
    {
        List<String> commitUsers = new ArrayList<>();
        for ( ScmCommitDataObject dobj : this.getScmCommits() )
        {
            String commitUser = dobj.getCommitUser();
            if ( FlexCommonUtils.isNotEmpty ( commitUser ) )
            {
                commitUsers.add ( commitUser );
            }
        }
        return commitUsers;
    }

    /**
     * Works like getCommitUsers but on committer emails, skipping empty values and keeping
     * duplicates.
     */
    public List<String> getCommitterEmails ()
    {
        List<String> commiterEmails = new ArrayList<>();
        for ( ScmCommitDataObject dobj : this.getScmCommits() )
        {
            String email = dobj.getCommitterEmail();
            if ( FlexCommonUtils.isNotEmpty ( email ) )
            {
                commiterEmails.add ( email );
            }
        }
        return commiterEmails;
    }

}
