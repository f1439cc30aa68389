/*
 * Bundles the SCM commits gathered for one instance with that instance's id, its name and the id
 * of its workflow execution. The commit list starts as an empty, mutable ArrayList that callers
 * can append to. setScmCommits replaces that list by reference, and passing null leaves
 * getScmCommits returning null.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * A pojo for Scm commits that are related to a workflow request instance, and maybe to its execution.
 */
public class WorkflowRequestInstanceScmCommitsPojo extends BasePOJO
{
   private static final long serialVersionUID = -7414050874198985576L;

   private Long mInstanceId;
   private String mInstanceName;
   private Long mWorkflowExecutionId;
   private List<ScmCommitDataObject> mScmCommits = new ArrayList<>();

   public void setInstanceId(Long pInstanceId)
   {
      mInstanceId = pInstanceId;
   }

   public Long getInstanceId()
   {
      return mInstanceId;
   }

   public void setInstanceName(String pInstanceName)
   {
      mInstanceName = pInstanceName;
   }

   public String getInstanceName()
   {
      return mInstanceName;
   }

   public void setWorkflowExecutionId(Long pWorkflowExecutionId)
   {
      mWorkflowExecutionId = pWorkflowExecutionId;
   }

   /**
    * Marked nullable because the commits need not be tied to an execution, so this id may be
    * absent.
    */
   @GraphQueryFieldMeta(nullable = true)
   public Long getWorkflowExecutionId()
   {
      return mWorkflowExecutionId;
   }

   /**
    * Keeps the caller's list itself, so later edits the caller makes to that list show here.
    */
   public void setScmCommits(List<ScmCommitDataObject> pCommits)
   {
      mScmCommits = pCommits;
   }

   public List<ScmCommitDataObject> getScmCommits()
   {
      return mScmCommits;
   }
}
