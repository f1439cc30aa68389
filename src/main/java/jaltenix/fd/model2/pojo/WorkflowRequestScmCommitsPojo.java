/*
 * Pairs one workflow request ID with a list of per-instance SCM commit objects, as a plain
 * FlexDataObject bean whose methods only read or replace its two fields.
 */
package jaltenix.fd.model2.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The object that stores the relationship between workflow requests and their
 * scm commit(s), along with the instance level git commits
 *
 */
public class WorkflowRequestScmCommitsPojo extends FlexDataObject
{
     private static final long serialVersionUID = -1623486326222838207L;
     
     private Long                                          mWorkflowRequestId;    
     /**
      * Starts as an empty ArrayList, so the getter gives an empty list rather than null until the
      * setter replaces it.
      */
     private List<WorkflowRequestInstanceScmCommitsPojo>   mWorkflowRequestInstanceScmCommits  = new ArrayList<>();
     
     public void setWorkflowRequestId(final Long pWorkflowRequestId)
     {
          mWorkflowRequestId = pWorkflowRequestId;
     }
     public Long getWorkflowRequestId()
     {
          return (mWorkflowRequestId);
     }
 
     public void setWorkflowRequestInstanceScmCommits (final List<WorkflowRequestInstanceScmCommitsPojo> pWorkflowRequestInstanceScmCommits)
     {
          // Keeps the caller's list itself, not a copy; passing null makes the getter return null.
          mWorkflowRequestInstanceScmCommits = pWorkflowRequestInstanceScmCommits;
     }
     
     public List<WorkflowRequestInstanceScmCommitsPojo> getWorkflowRequestInstanceScmCommits()
     {
          return (mWorkflowRequestInstanceScmCommits);
     }
}
