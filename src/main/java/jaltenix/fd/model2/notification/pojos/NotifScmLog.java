/*
 * Immutable value holder for one source-control commit record: revision, author, message and
 * commit time, all set once in the constructor and read back through getters that carry suggestion
 * metadata for notification use.
 */
package jaltenix.fd.model2.notification.pojos;

import jaltenix.fd.model2.suggestions.SuggestionMethodMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.sql.Timestamp;

public class NotifScmLog extends BasePOJO
{
    
    // ---------- Fields ---------- //
    
    private static final long   serialVersionUID = 3023664421173484896L;
    
    // ---------- Constructor ---------- //

    private final String scmRevision;
    private final String committedBy;
    private final String commitMessage;
    private final Timestamp committedOn;
    
    /**
     * Stores each argument as given with no checks, so any of the four may be null and the
     * matching getter then returns null.
     */
    public NotifScmLog(String pScmRevision, String pCommittedBy, String pCommitMessage, Timestamp pCommittedOn)
    {
        scmRevision   = pScmRevision;
        committedBy   = pCommittedBy;
        commitMessage = pCommitMessage;
        committedOn   = pCommittedOn;
    }    

    // ---------- Public Methods ---------- //
    
    @SuggestionMethodMeta
    (
        description   = "Returns the sequence number of the package file.",
        params        = { }
    )
    public String getScmRevision()
    {
        return scmRevision;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the committed user name of the package file.",
        params        = { }
    )
    public String getCommittedBy()
    {
        return committedBy;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the commit message of the package file.",
        params        = { }
    )
    public String getCommitMessage()
    {
        return commitMessage;
    }
    
    @SuggestionMethodMeta
    (
        description   = "Returns the committed time of the package file.",
        params        = { }
    )
    public Timestamp getCommittedOn()
    {
        // The Timestamp instance itself is returned, not a copy, so a caller that changes it
        // changes this record too.
        return committedOn;
    }
}
